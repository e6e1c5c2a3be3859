/*
 * Specializes BaseResponse with an InvestSummaryDetail payload; declares nothing else.
 */
package com.mirario.model.response;

import com.mirario.model.InvestSummaryDetail;
import com.mirario.net.BaseResponse;

public class InvestSummaryDetailResult extends BaseResponse<InvestSummaryDetail> {
}
