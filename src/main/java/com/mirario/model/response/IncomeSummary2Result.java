/*
 * Fixes BaseResponse's type argument to IncomeSummary2; the body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.IncomeSummary2;
import com.mirario.net.BaseResponse;

public class IncomeSummary2Result extends BaseResponse<IncomeSummary2> {
}
