/*
 * Fixes the payload type to a List of Banner, with an empty body.
 */
package com.mirario.model.response;

import com.mirario.model.Banner;
import com.mirario.net.BaseResponse;

import java.util.List;

public class ClaimsRecordListResult extends BaseResponse<List<Banner>> {
}
