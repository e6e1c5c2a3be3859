/*
 * Binds BaseResponse to an AdInfo payload, with no added fields or methods.
 */
package com.mirario.model.response;

import com.mirario.model.AdInfo;
import com.mirario.net.BaseResponse;

public class AdInfoResult extends BaseResponse<AdInfo> {
}
