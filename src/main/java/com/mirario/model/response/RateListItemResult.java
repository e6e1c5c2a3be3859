/*
 * Specializes BaseResponse with a single RateListItem, not a List.
 */
package com.mirario.model.response;

import com.mirario.model.RateListItem;
import com.mirario.net.BaseResponse;

public class RateListItemResult extends BaseResponse<RateListItem> {
}
