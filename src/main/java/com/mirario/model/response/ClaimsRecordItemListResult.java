/*
 * Binds the payload to a List of com.mirario.model.ClaimsRecord; adds nothing.
 */
package com.mirario.model.response;

import com.mirario.model.ClaimsRecord;
import com.mirario.net.BaseResponse;

import java.util.List;

public class ClaimsRecordItemListResult extends BaseResponse<List<ClaimsRecord>> {
}
