/*
 * Builds a merchant payment order from request JSON, mapping its snake_case keys to fields with
 * empty-string defaults. The constructor records a local start time, which is later used for the
 * busy and timeout checks. It also keeps a copy of the request with the signature keys renamed in
 * partnerParams. validate returns null for a valid order, or a ret_code 1004 PayResult that names
 * the first bad field.
 */
package com.zenbevio.secure.model;

import com.zenbevio.secure.util.AmountValidator;
import com.zenbevio.secure.util.DialogUtils;
import com.zenbevio.secure.util.IdCardValidator;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PayOrder implements Serializable {

	public String signType; // 签名类型
	public String sign; // 签名数据
	public String partnerId; // 商户编号
	public String businessPartner; // 业务类型
	public String orderNo; // 唯一订单号
	public String orderTime; // 商户订单时间
	public String orderAmount; // 交易金额
	public String notifyUrl; // 商户后台服务接收支付结果通知的URL
	public String goodsName; // 商品名称
	public String orderInfo; // 订单描述
	public String partnerUserId; // 商户对用户的唯一编号
	public String validOrder; // 订单有效时间
	public String collectUserId; // 收款方的用户标识
	public String riskItem; // 风险控制的参数清单
	public String noAgreeCode; // 用户协议的唯一编号
	public String idType; // 证件类型
	public String idNo; // 证件号码
	public String cardNo; // 银行卡卡号
	public String userId; // 用户标识
	public String accountName; // 账户名称
	public String flagModify; // 是否允许修改金额
	public String payProduct = "0"; // 支付产品
	public String extra = ""; // 设备信息
	public String platform; // 平台
	public String payType = ""; // 支付类型，"2" 为预付
	public boolean testMode; // 测试标识。 要测试为 1
	public boolean signMode; // 为 1 时跳过部分参数校验
	public long startTime; // 计算时用到的本地启动时间
	public double latitude = 0; // 纬度
	public double longitude = 0; // 经度

	/**
	 * start should come from SystemClock.elapsedRealtime, because PayServiceStub subtracts
	 * startTime from that clock for its 1 second busy check and its 30 minute timeout.
	 */
	public PayOrder(JSONObject json, long start) {
		signType = json.optString("sign_type", "");
		sign = json.optString("sign", "");
		partnerId = json.optString("oid_partner", "");
		businessPartner = json.optString("busi_partner", "");
		orderNo = json.optString("no_order", "");
		orderTime = json.optString("dt_order", "");
		orderAmount = json.optString("money_order", "");
		notifyUrl = json.optString("notify_url", "");
		goodsName = json.optString("name_goods", "");
		orderInfo = json.optString("info_order", "");
		partnerUserId = json.optString("oid_userno", "");
		validOrder = json.optString("valid_order", "");
		collectUserId = json.optString("col_userno", "");
		riskItem = json.optString("risk_item", "");
		noAgreeCode = json.optString("no_agree", "");
		idType = json.optString("id_type", "0");
		idNo = json.optString("id_no", "");
		cardNo = json.optString("card_no", "");
		userId = json.optString("user_id", "");
		accountName = json.optString("acct_name", "");
		flagModify = json.optString("flag_modify", "");
		// Only the string "1" turns these flags on; a numeric 1 also reads back as "1", but "true"
		// leaves them false.
		testMode = json.optString("test_mode", "").equals("1");
		signMode = json.optString("sign_mode", "").equals("1");
		payProduct = json.optString("pay_product", "0");
		platform = json.optString("platform", "");

		// 固定配置的比较：结果总是将 pay_product 置为 1
		if ("1".equals("0") && payProduct.equals("1")) {
			payProduct = "0";
		}
		// Because both comparisons are between constants, validate always takes the branch that
		// demands a valid ID number and an account name.
		if ("1".equals("1")) {
			payProduct = "1";
		}

		startTime = start;

		// Runs last and copies the untouched request JSON.
		rewriteSignFields(json);
	}

	/**
	 * Checks run in a fixed order, and the first failure decides the result. With signMode set,
	 * only sign_type, sign and oid_partner are still checked among the header fields, but the ID,
	 * name and card checks still apply. After trimming, oid_partner must be exactly 18 characters,
	 * busi_partner 6 and dt_order 14.
	 */
	public static PayResult validate(PayOrder order) {
		PayResult result = null;

		if (DialogUtils.isEmpty(order.signType)) {
			result = PayResult.invalidParam("sign_type");
		} else if (DialogUtils.isEmpty(order.sign)) {
			result = PayResult.invalidParam("sign");
		} else if (DialogUtils.isEmpty(order.partnerId) || order.partnerId.trim().length() != 18) {
			result = PayResult.invalidParam("商户编号 oid_partner");
		} else if ((DialogUtils.isEmpty(order.businessPartner) || order.businessPartner.trim().length() != 6)
				&& !order.signMode) {
			result = PayResult.invalidParam("业务类型 busi_partner");
		} else if (DialogUtils.isEmpty(order.orderNo) && !order.signMode) {
			result = PayResult.invalidParam("唯一订单号 no_order");
		} else if ((DialogUtils.isEmpty(order.orderTime) || order.orderTime.trim().length() != 14) && !order.signMode) {
			result = PayResult.invalidParam("订单时间  dt_order");
		} else if (!AmountValidator.isValid(order.orderAmount) && !order.signMode) {
			result = PayResult.invalidParam("交易金额  money_order");
		} else if (DialogUtils.isEmpty(order.notifyUrl) && !order.signMode) {
			result = PayResult.invalidParam("异步通知地址 notify_url");
		} else {

            // ID and name failures return at once, while a card failure is stored in result and
            // returned at the end; the caller sees the same kind of result either way.
            if (order.payProduct.equals("1")) {// 需要验证 身份证号码和姓名
                if (!IdCardValidator.isValid(order.idNo)) {
                    return PayResult.invalidParam("身份证号码 ");
                } else if (DialogUtils.isEmpty(order.accountName)) {
                    return PayResult.invalidParam("姓名 ");
                }
            } else if (!DialogUtils.isEmpty(order.idNo) && !IdCardValidator.isValid(order.idNo)) {
                return PayResult.invalidParam("身份证号码 ");
            }
            // A card number is optional, but if present its length must be 14 to 19 inclusive: 13
            // digits fail, while 14 and 19 pass.
            if (!DialogUtils.isEmpty(order.cardNo)
					&& (order.cardNo.length() < 14 || order.cardNo.length() > 19)) {// 如果传入银行卡号参数
                result = PayResult.invalidParam("银行卡卡号 card_no");
			}


		}

		return result;
	}

	/**
	 * Copy of the request in which sign becomes partner_sign, sign_type becomes partner_sign_type
	 * and test_mode is dropped. It stays null if the copy fails.
	 */
	public JSONObject partnerParams = null;

	private void rewriteSignFields(JSONObject json) {
		try {
			// Copying through a string builds a separate object, so the edits below never touch
			// the caller's JSONObject.
			partnerParams = new JSONObject(json.toString());
			// optString on a missing key yields an empty string, so partner_sign and
			// partner_sign_type are present even when the originals were absent.
			partnerParams.put("partner_sign", partnerParams.optString("sign"));
			partnerParams.remove("sign");

			partnerParams.put("partner_sign_type", partnerParams.optString("sign_type"));
			partnerParams.remove("sign_type");

			partnerParams.remove("test_mode");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
