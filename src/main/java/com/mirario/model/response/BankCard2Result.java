/*
 * Binds the response payload to BankCard2; the class body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.BankCard2;
import com.mirario.net.BaseResponse;

public class BankCard2Result extends BaseResponse<BankCard2> {
}
