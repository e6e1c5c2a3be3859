package com.mirario.model.response;

import com.mirario.model.BidDetail;
import com.mirario.net.BaseResponse;

/**
 * Payload is top-level com.mirario.model.BidDetail, not ProjectDetail.BidDetail.
 */
public class BidDetailResult extends BaseResponse<BidDetail> {
}
