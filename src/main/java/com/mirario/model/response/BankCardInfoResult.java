/*
 * Fixes BaseResponse's type argument to BankCardInfo, with an empty body.
 */
package com.mirario.model.response;

import com.mirario.model.BankCardInfo;
import com.mirario.net.BaseResponse;

public class BankCardInfoResult extends BaseResponse<BankCardInfo> {
}
