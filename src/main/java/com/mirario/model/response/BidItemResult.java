/*
 * Fixes the payload to a single BidItem; the class body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.BidItem;
import com.mirario.net.BaseResponse;

public class BidItemResult extends BaseResponse<BidItem> {
}
