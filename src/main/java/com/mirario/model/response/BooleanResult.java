/*
 * Binds the payload to a boxed Boolean rather than a primitive, adding nothing.
 */
package com.mirario.model.response;

import com.mirario.net.BaseResponse;

public class BooleanResult extends BaseResponse<Boolean> {
}
