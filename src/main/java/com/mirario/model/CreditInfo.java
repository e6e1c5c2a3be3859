/*
 * Mutable holder for a credit record: a BigDecimal totalCredits and two strings, leverUserStr and
 * fullName, accessed only through plain getters and setters. Each field stays null until its
 * setter is called.
 */
package com.mirario.model;

import java.math.BigDecimal;

public class CreditInfo {
    //额度
    private BigDecimal totalCredits;
    //额度等级
    private String leverUserStr;
    //真实姓名
    private String fullName;

    public String getFullName() {
        return fullName;
    }

    public String getLeverUserStr() {
        return leverUserStr;
    }

    public BigDecimal getTotalCredits() {
        return totalCredits;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLeverUserStr(String leverUserStr) {
        this.leverUserStr = leverUserStr;
    }

    public void setTotalCredits(BigDecimal totalCredits) {
        this.totalCredits = totalCredits;
    }
}
