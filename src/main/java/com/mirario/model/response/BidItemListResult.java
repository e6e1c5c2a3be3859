/*
 * Binds the payload to a List of BidItem, declaring no members.
 */
package com.mirario.model.response;

import com.mirario.model.BidItem;
import com.mirario.net.BaseResponse;

import java.util.List;

public class BidItemListResult extends BaseResponse<List<BidItem>> {
}
