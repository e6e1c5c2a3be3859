/*
 * Fixes the payload to a List of IntegralRecord, adding no members.
 */
package com.mirario.model.response;

import com.mirario.model.IntegralRecord;
import com.mirario.net.BaseResponse;

import java.util.List;

public class IntegralRecordListResult extends BaseResponse<List<IntegralRecord>> {
}
