/*
 * Binds the payload to ProjectDetail, including its three nested record types.
 */
package com.mirario.model.response;

import com.mirario.model.ProjectDetail;
import com.mirario.net.BaseResponse;

public class ProjectDetailResult extends BaseResponse<ProjectDetail> {
}
