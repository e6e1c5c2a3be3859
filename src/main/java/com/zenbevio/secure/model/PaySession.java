/*
 * Holds one calling process's basic info, order, result and window. The service stores the order,
 * and pay polls getPayResult until some other code sets the result.
 */
package com.zenbevio.secure.model;

public class PaySession {

	private BasicInfo payContext = null;
	private PayOrder payOrder = null;
	private PayResult payResult = null;
	private PayWindow payWindow = null;
	private BankCard card = null;

    public PayWindow getPayWindow() {
        return payWindow;
    }

    public void setPayResult(PayResult payResult) {
		this.payResult = payResult;
	}

	public void setPayContext(BasicInfo payContext) {
		this.payContext = payContext;
	}

	public void setPayOrder(PayOrder payOrder) {
		this.payOrder = payOrder;
	}

    public void setPayWindow(PayWindow payWindow) {
        this.payWindow = payWindow;
    }

	public BasicInfo getPayContext() {
		return payContext;
	}

	public PayResult getPayResult() {
		return payResult;
	}

	public PayOrder getPayOrder() {
		return payOrder;
	}

	/**
	 * The card currently chosen for this payment.
	 */
	public BankCard getCard() {
		return card;
	}

	public void setCard(BankCard card) {
		this.card = card;
	}

	/**
	 * Clears only the result and the order; payContext and payWindow keep their values.
	 */
	public void reset() {
		payResult = null;
		payOrder = null;
	}

}
