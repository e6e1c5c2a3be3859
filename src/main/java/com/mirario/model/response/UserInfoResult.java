/*
 * Binds the payload to UserInfo and adds nothing else.
 */
package com.mirario.model.response;

import com.mirario.model.UserInfo;
import com.mirario.net.BaseResponse;

public class UserInfoResult extends BaseResponse<UserInfo> {
}
