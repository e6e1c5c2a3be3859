/*
 * Binds the payload to RealNameInfo, with an empty class body.
 */
package com.mirario.model.response;

import com.mirario.model.RealNameInfo;
import com.mirario.net.BaseResponse;

public class RealNameInfoResult extends BaseResponse<RealNameInfo> {
}
