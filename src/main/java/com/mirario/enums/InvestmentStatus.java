/*
 * Three investment states with display labels; their declaration order fixes
 * InvestmentRecordPagerAdapter's tab order.
 */
package com.mirario.enums;

public enum InvestmentStatus {
    HKZ("还款中"), TBZ("投标中"), YJQ("已结清");

    private String label;

    InvestmentStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
