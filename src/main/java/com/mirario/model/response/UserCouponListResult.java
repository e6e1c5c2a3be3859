/*
 * Specializes BaseResponse with a List of UserCoupon as payload.
 */
package com.mirario.model.response;

import com.mirario.model.UserCoupon;
import com.mirario.net.BaseResponse;

import java.util.List;

public class UserCouponListResult extends BaseResponse<List<UserCoupon>> {
}
