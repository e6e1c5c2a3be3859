/*
 * Types the payload as plain Object, so readers must cast it themselves.
 */
package com.mirario.model.response;

import com.mirario.net.BaseResponse;

public class ObjectResult extends BaseResponse<Object> {
}
