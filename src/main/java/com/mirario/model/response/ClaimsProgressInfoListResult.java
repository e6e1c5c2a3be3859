/*
 * Fixes the payload to a List of ClaimsProgressInfo and declares no members.
 */
package com.mirario.model.response;

import com.mirario.model.ClaimsProgressInfo;
import com.mirario.net.BaseResponse;

import java.util.List;

public class ClaimsProgressInfoListResult extends BaseResponse<List<ClaimsProgressInfo>> {
}
