/*
 * Specializes BaseResponse with a List of OperationLog as payload.
 */
package com.mirario.model.response;

import com.mirario.model.OperationLog;
import com.mirario.net.BaseResponse;

import java.util.List;

public class OperationLogListResult extends BaseResponse<List<OperationLog>> {
}
