/*
 * Binds the payload to a List of CreditInfo; adds no members.
 */
package com.mirario.model.response;

import com.mirario.model.CreditInfo;
import com.mirario.net.BaseResponse;

import java.util.List;

public class CreditInfoListResult extends BaseResponse<List<CreditInfo>> {
}
