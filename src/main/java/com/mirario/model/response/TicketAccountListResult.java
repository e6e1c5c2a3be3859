/*
 * Binds the payload to a List of TicketAccount, adding nothing else.
 */
package com.mirario.model.response;

import com.mirario.model.TicketAccount;
import com.mirario.net.BaseResponse;

import java.util.List;

public class TicketAccountListResult extends BaseResponse<List<TicketAccount>> {
}
