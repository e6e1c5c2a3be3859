/*
 * Fixes the payload to a List of ActivityCoupon; declares no members.
 */
package com.mirario.model.response;

import com.mirario.model.ActivityCoupon;
import com.mirario.net.BaseResponse;

import java.util.List;

public class ActivityCouponListResult extends BaseResponse<List<ActivityCoupon>> {
}
