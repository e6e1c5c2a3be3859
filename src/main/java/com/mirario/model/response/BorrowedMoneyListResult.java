/*
 * Fixes the payload to a List of BorrowedMoney; the body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.BorrowedMoney;
import com.mirario.net.BaseResponse;

import java.util.List;

public class BorrowedMoneyListResult extends BaseResponse<List<BorrowedMoney>> {
}
