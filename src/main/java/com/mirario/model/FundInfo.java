/*
 * Describes a fund: an int id, the cooperating agency, the investable total and the fund's name.
 */
package com.mirario.model;

import java.math.BigDecimal;

public class FundInfo {
    /** 主键ID **/
    private int Id;

    /** 合作机构 **/
    private String cooperationAgency;

    /** 可投总额 **/
    private BigDecimal fundAmout;

    /** 资金名称 **/
    private String fundName;

    public int getId() {
        return Id;
    }

    public String getCooperationAgency() {
        return cooperationAgency;
    }

    public BigDecimal getFundAmout() {
        return fundAmout;
    }

    public String getFundName() {
        return fundName;
    }

    /**
     * The field is spelled Id with a capital letter while the parameter is id, so the bare
     * assignment is not shadowed and needs no this prefix; the bean property is still id through
     * getId and setId.
     */
    public void setId(int id) {
        Id = id;
    }

    public void setCooperationAgency(String cooperationAgency) {
        this.cooperationAgency = cooperationAgency;
    }

    public void setFundAmout(BigDecimal fundAmout) {
        this.fundAmout = fundAmout;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }
}
