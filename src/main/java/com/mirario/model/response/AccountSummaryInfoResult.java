/*
 * Binds BaseResponse's type argument to AccountSummary and adds nothing else.
 */
package com.mirario.model.response;

import com.mirario.model.AccountSummary;
import com.mirario.net.BaseResponse;

public class AccountSummaryInfoResult extends BaseResponse<AccountSummary> {
}
