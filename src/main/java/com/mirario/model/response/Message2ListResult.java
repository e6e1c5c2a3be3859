/*
 * Fixes the payload to a List of Message2; adds nothing else.
 */
package com.mirario.model.response;

import com.mirario.model.Message2;
import com.mirario.net.BaseResponse;

import java.util.List;

public class Message2ListResult extends BaseResponse<List<Message2>> {
}
