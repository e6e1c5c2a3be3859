/*
 * Binds the payload to MasterInfo, with no added fields or methods.
 */
package com.mirario.model.response;

import com.mirario.model.MasterInfo;
import com.mirario.net.BaseResponse;

public class MasterInfoResult extends BaseResponse<MasterInfo> {
}
