/*
 * Binds the payload to one RepaymentPlan, with no added members.
 */
package com.mirario.model.response;

import com.mirario.model.RepaymentPlan;
import com.mirario.net.BaseResponse;

public class RepaymentPlanResult extends BaseResponse<RepaymentPlan> {
}
