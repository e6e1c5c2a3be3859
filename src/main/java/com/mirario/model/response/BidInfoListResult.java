/*
 * Specializes BaseResponse with a List of BidInfo payload; adds nothing.
 */
package com.mirario.model.response;

import com.mirario.model.BidInfo;
import com.mirario.net.BaseResponse;

import java.util.List;

public class BidInfoListResult extends BaseResponse<List<BidInfo>> {
}
