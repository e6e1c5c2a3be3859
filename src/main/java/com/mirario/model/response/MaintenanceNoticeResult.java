/*
 * Fixes the payload to a MaintenanceNotice and declares no members.
 */
package com.mirario.model.response;

import com.mirario.model.MaintenanceNotice;
import com.mirario.net.BaseResponse;

public class MaintenanceNoticeResult extends BaseResponse<MaintenanceNotice> {
}
