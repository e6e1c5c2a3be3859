/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the recharge and
 * withdraw jobs. The custody bank's pages are not rebuilt: its requests come back as PayData (the bank page's
 * URL and the request the web view posts to it). A quick-pay recharge raises the balance when the app reports
 * the payment SDK's success; a withdrawal to the quick card needs the SMS code and the withdraw password.
 */
package stub.server;

import static stub.server.Api.decimal;
import static stub.server.Api.fail;
import static stub.server.Api.ok;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.List;

public class MoneyApi {

    static void register(final Api api) {
        final Store store = api.store;
        api.user("payment/getPayMsg", r -> ok(store.object("rechargeConfig")));
        api.user("payment/saveAppRechargeRecord", r -> {
            BigDecimal amount = new BigDecimal(r.param("amount", "0"));
            if (amount.compareTo(store.object("rechargeConfig").getBigDecimal("minRecharge")) < 0) {
                return fail(4001, "充值金额过低");
            }
            List<JSONObject> recharges = store.list("recharges");
            JSONObject order = new JSONObject();
            order.put("id", 7000 + recharges.size() + 1);
            order.put("uid", r.user.getIntValue("id"));
            order.put("amount", amount);
            order.put("bank", r.param("bank"));
            order.put("status", "N");
            recharges.add(order);
            return ok(order.getIntValue("id"));
        });
        api.user("payment/appRechargeNotity", r -> {
            JSONObject order = store.find("recharges", "id", Integer.valueOf(r.param("id", "0")));
            if (order == null || order.getIntValue("uid") != r.user.getIntValue("id")) {
                return fail(4001, "充值订单不存在");
            }
            if ("N".equals(order.getString("status"))) {
                order.put("message", r.param("message"));
                order.put("status", "Y".equals(r.param("result")) ? "Y" : "F");
                if ("Y".equals(order.getString("status"))) {
                    addBalance(r.user, order.getBigDecimal("amount"));
                }
            }
            return ok(null);
        });
        api.user("hxrecharge/recharge", r -> bankRequest(store, r.user, "recharge", r.param("amount")));
        api.user("hxwithdraw/withdrawCount", r -> ok(r.user.getJSONObject("hxAccount") != null
                && "Y".equals(r.user.getJSONObject("hxAccount").getString("isAtv")) ? "Y" : "N"));
        api.user("hxwithdraw/withdraw", r -> {
            BigDecimal amount = new BigDecimal(r.param("amount", "0"));
            if (amount.compareTo(decimal(r.user.getJSONObject("hxAccount"), "balance")) > 0) {
                return fail(4001, "提现金额超过存管账户余额");
            }
            return bankRequest(store, r.user, "withDraw", amount.toPlainString());
        });

        api.user("myAccount/getCashMsg", r -> {
            JSONObject card = r.user.getJSONObject("bankCard");
            JSONObject info = new JSONObject();
            info.put("bankId", card.getString("bankId"));
            for (JSONObject bin : store.list("cardBins")) {
                if (bin.getString("bankId").equals(card.getString("bankId"))) {
                    info.put("bankName", bin.getString("bankName"));
                }
            }
            info.put("bankCard", card.getString("processedCode"));
            info.put("realName", r.user.getString("realName"));
            info.put("useMoney", decimal(r.user.getJSONObject("account"), "balance_WL"));
            return ok(info);
        });
        // the fee the server charges from 100 yuan up
        api.user("myAccount/getCashFee", r -> ok(new BigDecimal("2.00")));
        api.user("loginRegist/sendMobileCodeIfHasPhone",
                r -> ok(SecurityApi.newSmsCode(store, r.user.getString("userPhone"), "withdraw")));
        api.user("myAccount/withdraw", r -> {
            if (!SecurityApi.smsFor(store, r, "kcode", "code", "withdraw")) {
                return fail(4001, "验证码错误");
            }
            if (!r.param("pwd", "").equals(r.user.getString("withdrawPwd"))) {
                return fail(4001, "提现密码错误");
            }
            BigDecimal amount = new BigDecimal(r.param("amount", "0"));
            if (amount.compareTo(decimal(r.user.getJSONObject("account"), "balance_WL")) > 0) {
                return fail(4001, "余额不足");
            }
            addBalance(r.user, amount.negate());
            SecurityApi.map(store, "smsCodes").remove(r.param("kcode"));
            return ok(null);
        });
    }

    static void addBalance(JSONObject user, BigDecimal amount) {
        JSONObject account = user.getJSONObject("account");
        account.put("balance_WL", decimal(account, "balance_WL").add(amount));
    }

    /** The custody bank's recharge or withdrawal request for the web view to post. */
    static JSONObject bankRequest(Store store, JSONObject user, String op, String amount) {
        JSONObject account = user.getJSONObject("hxAccount");
        return ok(Api.bankRequest(store, user, "OGW00069", op, op + "_hxReturnUrl",
                "ACNO", account == null ? "" : account.getString("account"), "AMOUNT", amount));
    }
}
