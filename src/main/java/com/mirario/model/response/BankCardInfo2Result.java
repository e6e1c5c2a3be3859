/*
 * Specializes BaseResponse with BankCardInfo2 as payload; declares no members.
 */
package com.mirario.model.response;

import com.mirario.model.BankCardInfo2;
import com.mirario.net.BaseResponse;

public class BankCardInfo2Result extends BaseResponse<BankCardInfo2> {
}
