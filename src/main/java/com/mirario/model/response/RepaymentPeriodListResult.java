/*
 * Fixes the payload to a List of RepaymentPeriod, declaring nothing else.
 */
package com.mirario.model.response;

import com.mirario.model.RepaymentPeriod;
import com.mirario.net.BaseResponse;

import java.util.List;

public class RepaymentPeriodListResult extends BaseResponse<List<RepaymentPeriod>> {
}
