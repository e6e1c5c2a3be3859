/*
 * Specializes BaseResponse with a List of DayRepayment as payload.
 */
package com.mirario.model.response;

import com.mirario.model.DayRepayment;
import com.mirario.net.BaseResponse;

import java.util.List;

public class DayRepaymentListResult extends BaseResponse<List<DayRepayment>> {
}
