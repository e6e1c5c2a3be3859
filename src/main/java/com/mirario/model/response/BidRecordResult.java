/*
 * Fixes the payload type to AmountLimit and adds no members here.
 */
package com.mirario.model.response;

import com.mirario.model.AmountLimit;
import com.mirario.net.BaseResponse;

public class BidRecordResult extends BaseResponse<AmountLimit> {
}
