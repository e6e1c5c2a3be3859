/*
 * Binds BaseResponse's type argument to BuyResultData with no added members.
 */
package com.mirario.model.response;

import com.mirario.model.BuyResultData;
import com.mirario.net.BaseResponse;

public class BuyResultDataResult extends BaseResponse<BuyResultData> {
}
