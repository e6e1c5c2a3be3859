/*
 * Fixes the payload to a bare BigDecimal value, adding no members.
 */
package com.mirario.model.response;

import com.mirario.net.BaseResponse;

import java.math.BigDecimal;

public class BigDecimalResult extends BaseResponse<BigDecimal> {
}
