/*
 * Specializes BaseResponse with a List of RefundCalendarItem payload; adds nothing.
 */
package com.mirario.model.response;

import com.mirario.model.RefundCalendarItem;
import com.mirario.net.BaseResponse;

import java.util.List;

public class RefundCalendarItemListResult extends BaseResponse<List<RefundCalendarItem>> {
}
