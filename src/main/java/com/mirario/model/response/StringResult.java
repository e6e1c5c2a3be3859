/*
 * Specializes BaseResponse with a plain String payload; declares no members.
 */
package com.mirario.model.response;

import com.mirario.net.BaseResponse;

public class StringResult extends BaseResponse<String> {
}
