/*
 * Specializes BaseResponse with an IncomeSummary payload and nothing else.
 */
package com.mirario.model.response;

import com.mirario.model.IncomeSummary;
import com.mirario.net.BaseResponse;

public class IncomeSummaryResult extends BaseResponse<IncomeSummary> {
}
