/*
 * Fixes the payload to a java.util.Date, declaring nothing else.
 */
package com.mirario.model.response;

import com.mirario.net.BaseResponse;

import java.util.Date;

public class DateResult extends BaseResponse<Date> {
}
