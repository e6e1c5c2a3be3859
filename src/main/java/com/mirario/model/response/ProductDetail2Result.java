/*
 * Fixes the payload to ProductDetail2 and declares nothing else.
 */
package com.mirario.model.response;

import com.mirario.model.ProductDetail2;
import com.mirario.net.BaseResponse;

public class ProductDetail2Result extends BaseResponse<ProductDetail2> {
}
