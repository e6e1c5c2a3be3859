/*
 * Binds the payload to a List of NoticeItem, declaring no members.
 */
package com.mirario.model.response;

import com.mirario.model.NoticeItem;
import com.mirario.net.BaseResponse;

import java.util.List;

public class NoticeItemListResult extends BaseResponse<List<NoticeItem>> {
}
