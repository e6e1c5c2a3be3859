/*
 * Describes one product: rate and daily earnings as Strings, amounts as BigDecimal, an exit method
 * and three link strings. It only stores values, and every getter returns its field unchanged.
 * Nothing is derived between fields; for example, dailyEarnings is not computed from interestRate.
 */
package com.mirario.model;

import java.math.BigDecimal;

/**
 * 产品详情
 *
 */
public class ProductDetail2 {
    // 预期利率
    private String interestRate;
    // 日收益
    private String dailyEarnings;
    // 本期剩余加入
    private BigDecimal surplusAmount;

    // 总加入额
    private BigDecimal total;

    // 单笔金额
    private BigDecimal singlePurchase;
    // 退出方式
    private String way;
    // 合同
    private String contractUrl;
    // 详情url
    private String detailUrl;
    // 常见问题
    private String problemsUrl;

    /**
     * interestRate is a String here, unlike the BigDecimal rates elsewhere in the model, so no
     * arithmetic can be done on it without parsing.
     */
    public String getInterestRate() {
        return interestRate;
    }
    public BigDecimal getSurplusAmount() {
        return surplusAmount;
    }
    public BigDecimal getTotal() {
        return total;
    }
    /**
     * singlePurchase, surplusAmount and total are independent, and nothing here checks that one
     * fits within another.
     */
    public BigDecimal getSinglePurchase() {
        return singlePurchase;
    }
    public String getWay() {
        return way;
    }
    public String getContractUrl() {
        return contractUrl;
    }
    public String getDetailUrl() {
        return detailUrl;
    }
    public String getProblemsUrl() {
        return problemsUrl;
    }

	public void setInterestRate(String interestRate) {
		this.interestRate = interestRate;
	}
	public String getDailyEarnings() {
		return dailyEarnings;
	}
	public void setDailyEarnings(String dailyEarnings) {
		this.dailyEarnings = dailyEarnings;
	}
	public void setSurplusAmount(BigDecimal surplusAmount) {
		this.surplusAmount = surplusAmount;
	}
	public void setTotal(BigDecimal total) {
		this.total = total;
	}
	public void setSinglePurchase(BigDecimal singlePurchase) {
		this.singlePurchase = singlePurchase;
	}
	public void setWay(String way) {
		this.way = way;
	}
	public void setContractUrl(String contractUrl) {
		this.contractUrl = contractUrl;
	}
	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}
	public void setProblemsUrl(String problemsUrl) {
		this.problemsUrl = problemsUrl;
	}

}
