/*
 * Fixes the payload to a List of UserListItem; the body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.UserListItem;
import com.mirario.net.BaseResponse;

import java.util.List;

public class UserListItemListResult extends BaseResponse<List<UserListItem>> {
}
