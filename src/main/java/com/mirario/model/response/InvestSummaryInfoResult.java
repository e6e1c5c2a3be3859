/*
 * Binds the payload to InvestSummary, not InvestSummary2, adding no members.
 */
package com.mirario.model.response;

import com.mirario.model.InvestSummary;
import com.mirario.net.BaseResponse;

public class InvestSummaryInfoResult extends BaseResponse<InvestSummary> {
}
