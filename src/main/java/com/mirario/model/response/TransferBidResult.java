/*
 * Binds the payload to TransferBid, with no added fields or methods.
 */
package com.mirario.model.response;

import com.mirario.model.TransferBid;
import com.mirario.net.BaseResponse;

public class TransferBidResult extends BaseResponse<TransferBid> {
}
