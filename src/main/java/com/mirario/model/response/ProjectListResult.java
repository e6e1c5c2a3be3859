/*
 * Fixes the payload to a List of FindItem, adding no members.
 */
package com.mirario.model.response;

import com.mirario.model.FindItem;
import com.mirario.net.BaseResponse;

import java.util.List;

public class ProjectListResult extends BaseResponse<List<FindItem>> {
}
