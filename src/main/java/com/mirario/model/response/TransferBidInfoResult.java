/*
 * Specializes BaseResponse with a TransferBidInfo payload; the body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.TransferBidInfo;
import com.mirario.net.BaseResponse;

public class TransferBidInfoResult extends BaseResponse<TransferBidInfo> {
}
