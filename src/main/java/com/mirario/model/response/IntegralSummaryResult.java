/*
 * Specializes BaseResponse with an IntegralSummary payload; the body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.IntegralSummary;
import com.mirario.net.BaseResponse;

public class IntegralSummaryResult extends BaseResponse<IntegralSummary> {
}
