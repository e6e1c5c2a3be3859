/*
 * Specializes BaseResponse with a TryBidItem payload; adds no members.
 */
package com.mirario.model.response;

import com.mirario.model.TryBidItem;
import com.mirario.net.BaseResponse;

public class TryBidItemResult extends BaseResponse<TryBidItem> {
}
