/*
 * Specializes BaseResponse with a ProductDetail payload; the body is empty.
 */
package com.mirario.model.response;

import com.mirario.model.ProductDetail;
import com.mirario.net.BaseResponse;

public class ProductDetailResult extends BaseResponse<ProductDetail> {
}
