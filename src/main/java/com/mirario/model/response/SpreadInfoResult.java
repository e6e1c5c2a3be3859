package com.mirario.model.response;

import com.mirario.model.SpreadInfo;
import com.mirario.net.BaseResponse;

/**
 * Payload is the user's SpreadInfo (invite/share data).
 */
public class SpreadInfoResult extends BaseResponse<SpreadInfo> {
}
