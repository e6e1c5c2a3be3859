/*
 * Fixes the payload to a List of InvestRecord, with no members.
 */
package com.mirario.model.response;

import com.mirario.model.InvestRecord;
import com.mirario.net.BaseResponse;

import java.util.List;

public class InvestRecordListResult extends BaseResponse<List<InvestRecord>> {
}
