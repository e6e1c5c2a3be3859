/*
 * Specializes BaseResponse with a BidSummary payload; the body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.BidSummary;
import com.mirario.net.BaseResponse;

public class BidSummaryResult extends BaseResponse<BidSummary> {
}
