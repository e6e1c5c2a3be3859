/*
 * Specializes BaseResponse for an AppUpdateInfo payload and adds nothing further.
 */
package com.mirario.model.response;

import com.mirario.model.AppUpdateInfo;
import com.mirario.net.BaseResponse;

public class AppUpdateInfoResult extends BaseResponse<AppUpdateInfo> {
}
