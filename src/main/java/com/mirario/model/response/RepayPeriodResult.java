/*
 * Binds the payload to a single RepayPeriod; the body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.RepayPeriod;
import com.mirario.net.BaseResponse;

public class RepayPeriodResult extends BaseResponse<RepayPeriod> {
}
