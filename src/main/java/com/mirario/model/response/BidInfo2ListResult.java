/*
 * Fixes the payload to a List of BidInfo2; the body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.BidInfo2;
import com.mirario.net.BaseResponse;

import java.util.List;

public class BidInfo2ListResult extends BaseResponse<List<BidInfo2>> {
}
