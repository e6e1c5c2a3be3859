/*
 * A list row holding a rate-increase figure as text and a remaining amount.
 */
package com.mirario.model;

import java.math.BigDecimal;

public class RateListItem implements ItemViewTypeProvider {
    /**
     * Fixed at 0 for every instance, unlike BidListItem, which returns 2 or 3.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    /** 加息利率 **/
    private String interestRate;

    /** 剩余金额 **/
    private BigDecimal surplusAmount;

    public String getInterestRate() {
        return interestRate;
    }

    public BigDecimal getSurplusAmount() {
        return surplusAmount;
    }

    public void setInterestRate(String interestRate) {
        this.interestRate = interestRate;
    }

    public void setSurplusAmount(BigDecimal surplusAmount) {
        this.surplusAmount = surplusAmount;
    }
}
