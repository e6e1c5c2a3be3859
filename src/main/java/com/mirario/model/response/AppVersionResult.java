package com.mirario.model.response;

import com.mirario.model.AppVersion;
import com.mirario.net.BaseResponse;

/**
 * Payload is a single AppVersion object.
 */
public class AppVersionResult extends BaseResponse<AppVersion> {
}
