/*
 * Fixes BaseResponse's payload type to PayData and adds no members.
 */
package com.mirario.model.response;

import com.mirario.model.PayData;
import com.mirario.net.BaseResponse;

public class AccountSummaryResult extends BaseResponse<PayData> {
}
