/*
 * Specializes BaseResponse with a List of RepaymentPlan2 as payload.
 */
package com.mirario.model.response;

import com.mirario.model.RepaymentPlan2;
import com.mirario.net.BaseResponse;

import java.util.List;

public class RepaymentPlan2ListResult extends BaseResponse<List<RepaymentPlan2>> {
}
