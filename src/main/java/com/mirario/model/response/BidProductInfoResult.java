/*
 * Binds BaseResponse's payload to BidProductInfo and declares nothing else.
 */
package com.mirario.model.response;

import com.mirario.model.BidProductInfo;
import com.mirario.net.BaseResponse;

public class BidProductInfoResult extends BaseResponse<BidProductInfo> {
}
