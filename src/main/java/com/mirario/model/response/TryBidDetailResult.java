/*
 * Fixes the payload to TryBidDetail and declares nothing else.
 */
package com.mirario.model.response;

import com.mirario.model.TryBidDetail;
import com.mirario.net.BaseResponse;

public class TryBidDetailResult extends BaseResponse<TryBidDetail> {
}
