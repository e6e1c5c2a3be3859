/*
 * Specializes BaseResponse with a BorrowStatistics payload; declares nothing else.
 */
package com.mirario.model.response;

import com.mirario.model.BorrowStatistics;
import com.mirario.net.BaseResponse;

public class BorrowStatisticsResult extends BaseResponse<BorrowStatistics> {
}
