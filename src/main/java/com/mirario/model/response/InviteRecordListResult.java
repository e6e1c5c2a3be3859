/*
 * Specializes BaseResponse with a List of InviteRecord as payload.
 */
package com.mirario.model.response;

import com.mirario.model.InviteRecord;
import com.mirario.net.BaseResponse;

import java.util.List;

public class InviteRecordListResult extends BaseResponse<List<InviteRecord>> {
}
