/*
 * Fixes the payload to UserAccountInfo, declaring no members of its own.
 */
package com.mirario.model.response;

import com.mirario.model.UserAccountInfo;
import com.mirario.net.BaseResponse;

public class UserAccountInfoResult extends BaseResponse<UserAccountInfo> {
}
