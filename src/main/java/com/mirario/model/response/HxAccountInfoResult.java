/*
 * Binds the payload to HxAccountInfo, with no added fields or methods.
 */
package com.mirario.model.response;

import com.mirario.model.HxAccountInfo;
import com.mirario.net.BaseResponse;

public class HxAccountInfoResult extends BaseResponse<HxAccountInfo> {
}
