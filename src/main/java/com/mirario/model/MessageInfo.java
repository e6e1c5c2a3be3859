/*
 * Groups two nested records, TjbMsg and UserMsg, into one object; each is reachable through a
 * getter and replaceable through a setter. TjbMsg holds a buyCount int and three BigDecimal
 * amounts, and UserMsg holds four BigDecimal amounts including tjbBalance. The nested classes are
 * static, so each can be built and filled on its own and attached later with setTjbMsg or
 * setUserMsg. No method derives one figure from another.
 */
package com.mirario.model;

import java.math.BigDecimal;

public class MessageInfo {
    /**
     * 理财师信息
     */
    private TjbMsg tjbMsg;
    /**
     * 个人信息
     */
    private UserMsg userMsg;

    /**
     * Returns null until setTjbMsg is called, so callers must check before reading its fields.
     */
    public TjbMsg getTjbMsg() {
        return tjbMsg;
    }

    /**
     * Likewise returns null until setUserMsg is called.
     */
    public UserMsg getUserMsg() {
        return userMsg;
    }

    public void setTjbMsg(TjbMsg tjbMsg) {
        this.tjbMsg = tjbMsg;
    }

    public void setUserMsg(UserMsg userMsg) {
        this.userMsg = userMsg;
    }

    /**
     * Static nested class: it holds no reference to an enclosing MessageInfo, so instances can be
     * created on their own; buyCount starts at 0 and the amounts start null.
     */
    public static class TjbMsg {

        /**
         * 客户数
         */
        private int buyCount;
        /**
         * 收益可提现
         */
        private BigDecimal canWithdrawAmount;
        /**
         * 收益总额
         */
        private BigDecimal investorInterest;
        /**
         * 总佣金
         */
        private BigDecimal total;


        public int getBuyCount() {
            return buyCount;
        }

        public BigDecimal getCanWithdrawAmount() {
            return canWithdrawAmount;
        }

        public BigDecimal getInvestorInterest() {
            return investorInterest;
        }

        public BigDecimal getTotal() {
            return total;
        }

        public void setBuyCount(int buyCount) {
            this.buyCount = buyCount;
        }

        public void setCanWithdrawAmount(BigDecimal canWithdrawAmount) {
            this.canWithdrawAmount = canWithdrawAmount;
        }

        public void setInvestorInterest(BigDecimal investorInterest) {
            this.investorInterest = investorInterest;
        }

        public void setTotal(BigDecimal total) {
            this.total = total;
        }
    }

    /**
     * Static like TjbMsg and independent of any MessageInfo instance; all four amounts start null.
     */
    public static class UserMsg {

        private BigDecimal tjbBalance;
        private BigDecimal currentBidAmount;
        private BigDecimal fundsAmount;
        private BigDecimal notClearingMoney;

        public BigDecimal getFundsAmount() {
            return fundsAmount;
        }

        public BigDecimal getCurrentBidAmount() {
            return currentBidAmount;
        }

        public BigDecimal getTjbBalance() {
            return tjbBalance;
        }

        public BigDecimal getNotClearingMoney() {
            return notClearingMoney;
        }

        public void setFundsAmount(BigDecimal fundsAmount) {
            this.fundsAmount = fundsAmount;
        }

        public void setCurrentBidAmount(BigDecimal currentBidAmount) {
            this.currentBidAmount = currentBidAmount;
        }

        public void setTjbBalance(BigDecimal tjbBalance) {
            this.tjbBalance = tjbBalance;
        }

        public void setNotClearingMoney(BigDecimal notClearingMoney) {
            this.notClearingMoney = notClearingMoney;
        }
    }
}
