/*
 * Binds BaseResponse's payload to LevelAmount; the class body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.LevelAmount;
import com.mirario.net.BaseResponse;

public class LevelAmountResult extends BaseResponse<LevelAmount> {
}
