/*
 * Binds the payload to a List of InvestRecord2; adds nothing else.
 */
package com.mirario.model.response;

import com.mirario.model.InvestRecord2;
import com.mirario.net.BaseResponse;

import java.util.List;

public class InvestRecord2ListResult extends BaseResponse<List<InvestRecord2>> {
}
