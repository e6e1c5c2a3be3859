/*
 * Mutable holder for three strings, bankType, bankId and bankCard, exposed through plain getters
 * and setters. No setter checks its argument, so any field may hold null or an empty string.
 */
package com.mirario.model;

//银行卡
public class BankCardInfo {
    private String bankType;
    private String bankId;
    private String bankCard;

    public String getBankType() {
        return bankType;
    }

    public String getBankId() {
        return bankId;
    }

    public String getBankCard() {
        return bankCard;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }

    public void setBankCard(String bankCard) {
        this.bankCard = bankCard;
    }
}
