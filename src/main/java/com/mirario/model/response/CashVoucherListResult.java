/*
 * Specializes BaseResponse with a List of CashVoucher as payload.
 */
package com.mirario.model.response;

import com.mirario.model.CashVoucher;
import com.mirario.net.BaseResponse;

import java.util.List;

public class CashVoucherListResult extends BaseResponse<List<CashVoucher>> {
}
