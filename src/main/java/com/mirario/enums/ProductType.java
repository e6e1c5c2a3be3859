/*
 * Product kinds as bare constants with no labels or extra data.
 */
package com.mirario.enums;

public enum ProductType {
    ZT, ZR, TJB, /** 体验标 */ TRY_BID,

    TRANSFER
}
