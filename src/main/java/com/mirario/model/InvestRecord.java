/*
 * One investment record, extending InvestItemBase with a title, invested capital, income, the
 * investment time and a status text.
 */
package com.mirario.model;

import java.math.BigDecimal;
import java.util.Date;

/** 投资记录 **/
public class InvestRecord extends InvestItemBase {

    /** 投资记录的标题 **/
    private String investRecordName;

    /** 投资金额 **/
    private BigDecimal capital;

    /** 投资收益 **/
    private BigDecimal income;

    /** 投资时间 **/
    private Date investTime;

    /** 投资状态描述 **/
    private String remark;

    public String getInvestRecordName() {
        return investRecordName;
    }

    /**
     * Capital and income are BigDecimal, so amounts add without binary rounding; both are null
     * until set.
     */
    public BigDecimal getCapital() {
        return capital;
    }

    public BigDecimal getIncome() {
        return income;
    }

    /**
     * The status is free text rather than an enum, so branching on it has to compare strings.
     */
    public String getRemark() {
        return remark;
    }

    public Date getInvestTime() {
        return investTime;
    }

    public void setInvestTime(Date investTime) {
        this.investTime = investTime;
    }

    public void setInvestRecordName(String investRecordName) {
        this.investRecordName = investRecordName;
    }

    public void setCapital(BigDecimal capital) {
        this.capital = capital;
    }

    public void setIncome(BigDecimal income) {
        this.income = income;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
