/*
 * Binds BaseResponse to a BidDetail2 payload and adds no members.
 */
package com.mirario.model.response;

import com.mirario.model.BidDetail2;
import com.mirario.net.BaseResponse;

public class BidDetail2Result extends BaseResponse<BidDetail2> {
}
