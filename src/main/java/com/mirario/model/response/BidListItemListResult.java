/*
 * Specializes BaseResponse with a List of BidListItem as payload.
 */
package com.mirario.model.response;

import com.mirario.model.BidListItem;
import com.mirario.net.BaseResponse;

import java.util.List;

public class BidListItemListResult extends BaseResponse<List<BidListItem>> {
}
