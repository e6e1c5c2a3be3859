/*
 * Fixes the payload to a List of FundInfo and adds nothing.
 */
package com.mirario.model.response;

import com.mirario.model.FundInfo;
import com.mirario.net.BaseResponse;

import java.util.List;

public class FundInfoListResult extends BaseResponse<List<FundInfo>> {
}
