/*
 * Binds the payload to a boxed Integer; declares no members of its own.
 */
package com.mirario.model.response;

import com.mirario.net.BaseResponse;

public class IntegerResult extends BaseResponse<Integer> {
}
