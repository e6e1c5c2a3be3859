/*
 * Specializes BaseResponse with a MessageInfo payload; the body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.MessageInfo;
import com.mirario.net.BaseResponse;

public class MessageInfoResult extends BaseResponse<MessageInfo> {
}
