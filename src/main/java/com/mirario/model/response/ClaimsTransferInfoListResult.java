/*
 * Specializes BaseResponse with a List of ClaimsTransferInfo payload; declares no members.
 */
package com.mirario.model.response;

import com.mirario.model.ClaimsTransferInfo;
import com.mirario.net.BaseResponse;

import java.util.List;

public class ClaimsTransferInfoListResult extends BaseResponse<List<ClaimsTransferInfo>> {
}
