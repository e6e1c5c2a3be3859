/*
 * Fixes the payload as a List of AreaInfo, adding no members.
 */
package com.mirario.model.response;

import com.mirario.model.AreaInfo;
import com.mirario.net.BaseResponse;

import java.util.List;

public class AreaInfoListResult extends BaseResponse<List<AreaInfo>> {
}
