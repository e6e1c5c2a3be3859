/*
 * Holds one account flow entry and implements Serializable so instances can be written through
 * Java serialization; every field type used, int, Date, String and BigDecimal, is itself
 * serializable.
 */
package com.mirario.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 交易记录实体(TransactionRecord)，交易记录实体
 */
public class TransactionRecord implements Serializable {

	/**
	 * Fixed so that serialized instances stay readable after compatible edits; changing it makes
	 * previously serialized records fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 4425688672165215448L;
	/**
	 * busiType and busiTypeName are set separately, so nothing here keeps the name matching the
	 * numeric type.
	 */
	private int busiType;// 交易类型
	private Date busiTime;// 日期
	private String remark;// 资金流水备注
	private BigDecimal income;// 收入
	private BigDecimal expenses;// 支出
	private BigDecimal balance;// 余额
	private String busiTypeName;// 交易类型名称

	public BigDecimal getBalance() {
		return balance;
	}

	public Date getBusiTime() {
		return busiTime;
	}

	public int getBusiType() {
		return busiType;
	}

	public String getBusiTypeName() {
		return busiTypeName;
	}

	public BigDecimal getExpenses() {
		return expenses;
	}

	public BigDecimal getIncome() {
		return income;
	}

	public String getRemark() {
		return remark;
	}

	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}

	public void setBusiTime(Date busiTime) {
		this.busiTime = busiTime;
	}

	public void setBusiType(int busiType) {
		this.busiType = busiType;
	}

	public void setBusiTypeName(String busiTypeName) {
		this.busiTypeName = busiTypeName;
	}

	public void setExpenses(BigDecimal expenses) {
		this.expenses = expenses;
	}

	public void setIncome(BigDecimal income) {
		this.income = income;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

}
