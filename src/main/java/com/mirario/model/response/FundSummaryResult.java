/*
 * Specializes BaseResponse with a FundSummary payload; declares no members.
 */
package com.mirario.model.response;

import com.mirario.model.FundSummary;
import com.mirario.net.BaseResponse;

public class FundSummaryResult extends BaseResponse<FundSummary> {
}
