/*
 * Specializes BaseResponse with an AccountBalance payload; declares no members of its own.
 */
package com.mirario.model.response;

import com.mirario.model.AccountBalance;
import com.mirario.net.BaseResponse;

public class AccountBalanceResult extends BaseResponse<AccountBalance> {
}
