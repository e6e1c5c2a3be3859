/*
 * Fixes the payload to InvestSummary2, whose four totals start null.
 */
package com.mirario.model.response;

import com.mirario.model.InvestSummary2;
import com.mirario.net.BaseResponse;

public class InvestSummaryResult extends BaseResponse<InvestSummary2> {
}
