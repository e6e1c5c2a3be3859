/*
 * Specializes BaseResponse with a List of MasterIncome as payload.
 */
package com.mirario.model.response;

import com.mirario.model.MasterIncome;
import com.mirario.net.BaseResponse;

import java.util.List;

public class MasterIncomeListResult extends BaseResponse<List<MasterIncome>> {
}
