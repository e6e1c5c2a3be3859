/*
 * Three coupon states with labels; the adapters use this declaration order for tab positions.
 */
package com.mirario.enums;

public enum CouponStatus {
    WSY("未使用"), YSY("已使用"), YGQ("已过期");

    private String label;

    CouponStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
