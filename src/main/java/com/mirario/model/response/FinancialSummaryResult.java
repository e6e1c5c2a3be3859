/*
 * Binds BaseResponse's payload to FinancialSummary; the class body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.FinancialSummary;
import com.mirario.net.BaseResponse;

public class FinancialSummaryResult extends BaseResponse<FinancialSummary> {
}
