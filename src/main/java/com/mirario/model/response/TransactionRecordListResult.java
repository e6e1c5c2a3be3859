/*
 * Fixes the payload to a List of TransactionRecord and declares no members.
 */
package com.mirario.model.response;

import com.mirario.model.TransactionRecord;
import com.mirario.net.BaseResponse;

import java.util.List;

public class TransactionRecordListResult extends BaseResponse<List<TransactionRecord>> {
}
