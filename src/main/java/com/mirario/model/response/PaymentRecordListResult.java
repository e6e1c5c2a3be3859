/*
 * Binds the payload to a List of PaymentRecord; adds no members.
 */
package com.mirario.model.response;

import com.mirario.model.PaymentRecord;
import com.mirario.net.BaseResponse;

import java.util.List;

public class PaymentRecordListResult extends BaseResponse<List<PaymentRecord>> {
}
