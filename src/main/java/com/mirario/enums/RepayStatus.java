/*
 * Two repayment states with labels, passed in a Bundle as a Serializable value by
 * BorrowedMoneyPagerAdapter.
 */
package com.mirario.enums;

import java.io.Serializable;

public enum RepayStatus implements Serializable {
    N("待还款"), Y("已还款");

    private String label;

    RepayStatus(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
