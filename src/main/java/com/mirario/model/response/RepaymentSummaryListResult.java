/*
 * Fixes the payload to a List of RepaymentSummary; the body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.RepaymentSummary;
import com.mirario.net.BaseResponse;

import java.util.List;

public class RepaymentSummaryListResult extends BaseResponse<List<RepaymentSummary>> {
}
