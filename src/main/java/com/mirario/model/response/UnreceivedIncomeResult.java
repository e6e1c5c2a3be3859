/*
 * Binds the payload to UnreceivedIncome; the class body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.UnreceivedIncome;
import com.mirario.net.BaseResponse;

public class UnreceivedIncomeResult extends BaseResponse<UnreceivedIncome> {
}
