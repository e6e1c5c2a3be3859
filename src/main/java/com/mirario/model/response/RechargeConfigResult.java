/*
 * Fixes the payload to RechargeConfig and declares no members.
 */
package com.mirario.model.response;

import com.mirario.model.RechargeConfig;
import com.mirario.net.BaseResponse;

public class RechargeConfigResult extends BaseResponse<RechargeConfig> {
}
