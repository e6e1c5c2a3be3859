/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the trial bid and TJB jobs.
 * Data (data/tjb.json): "tasteBidDetail" (the trial bid's terms; its sum and rate come from data.json's "tasteBid"),
 * "tjb" (the TJB product and the platform's withdraw quota of the day, leftMoney), "tjbHoldings" (per uid: capital,
 * incomes, pending withdrawals, funds and projects held) and "tjbBuyRecords" (every TJB purchase, newest first).
 * A user's trial cash is data.json's user "trialCash"; money moves between the user's account.balance_WL and
 * account.tjbBalance (= the holding's capital).
 */
package stub.server;

import static stub.server.Api.decimal;
import static stub.server.Api.fail;
import static stub.server.Api.ok;
import static stub.server.Api.page;
import static stub.server.Api.pick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

class TjbApi {

    static final String[] PRODUCT_DETAIL2 = {"interestRate", "dailyEarnings", "surplusAmount", "total", "singlePurchase",
            "way", "contractUrl", "detailUrl", "problemsUrl"};
    static final String[] USER_COUPON = {"id", "activityName", "amount", "getTime", "startDate", "endDate", "useDate",
            "investRecordId", "status"};
    static final String[] PAYMENT_RECORD = {"userName", "paymentTime", "paymentAmount", "investWay"};
    static final BigDecimal HUNDRED = new BigDecimal(100);

    static void register(Api api) {
        final Store store = api.store;

        // ---- trial bid (体验标) ----
        api.open("taste/enter/detail", r -> ok(tasteDetail(store)));
        api.user("taste/getTasteCash", r -> ok(validTasteCash(r.user)));
        api.user("taste/confirm/buy", r -> buyTasteBid(store, r));

        // ---- TJB (天玑宝) ----
        api.open("tjb/detail", r -> ok(pick(store.object("tjb"), PRODUCT_DETAIL2)));
        api.open("tjb/buy/record", r -> ok(page(buyRecords(store), r.intParam("offset", 1), r.intParam("pageSize", 10))));
        api.user("tjb/buy/confirm", r -> ok(buyInfo(store, r.user)));
        api.user("tjb/buy", r -> buyTjb(store, r));
        api.user("tjb/withdraw", r -> withdrawTjb(store, r));
        api.user("myAccount/myTjbMsg", r -> ok(tjbSummary(store, r.user)));
        api.user("myAccount/getTjbDrawMsg", r -> ok(drawMsg(store, r.user)));
        api.user("myAccount/getTjbDetail", r -> ok(tjbDetail(store, r.user)));
        api.user("myAccount/moneyFund/List", r -> ok(holding(store, r.user).getJSONArray("funds")));
        api.user("myAccount/current/bid", r -> ok(page(jsonList(holding(store, r.user).getJSONArray("bids")),
                Integer.parseInt(r.arg(0)), Integer.parseInt(r.arg(1)))));
    }

    // ---- trial bid ---------------------------------------------------------------------------

    /** The trial bid as an InvestSummary: the rate as a fraction; the valid trial cash of the logged-in user. */
    static JSONObject tasteDetail(Store store) {
        JSONObject bid = store.object("tasteBid");
        JSONObject detail = store.object("tasteBidDetail").clone();
        detail.put("interestRate", decimal(bid, "interestRate").divide(HUNDRED));
        detail.put("cycle", bid.getIntValue("cycle"));
        detail.put("investCapitalSum", decimal(bid, "hasInvestCapital"));
        JSONObject user = store.currentUser();
        detail.put("isLogin", user == null ? "N" : "Y");
        if (user != null) {
            BigDecimal cash = BigDecimal.ZERO;
            for (JSONObject c : validTasteCash(user)) {
                cash = cash.add(decimal(c, "amount"));
            }
            detail.put("userId", user.getIntValue("id"));
            detail.put("queryValidTasteCash", cash);
        }
        return detail;
    }

    /** The user's unused trial cash, as UserCoupons. */
    static List<JSONObject> validTasteCash(JSONObject user) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : Store.array(user, "trialCash")) {
            JSONObject c = (JSONObject) o;
            if ("WSY".equals(c.getString("status"))) {
                list.add(pick(c, USER_COUPON));
            }
        }
        return list;
    }

    /** Invests the given trial cash tickets (ids joined by ",") in the trial bid: they turn used. */
    static JSONObject buyTasteBid(Store store, Request r) {
        List<JSONObject> tickets = new ArrayList<JSONObject>();
        for (String id : r.param("tasteCashIdStr", "").split(",")) {
            JSONObject ticket = null;
            for (Object o : Store.array(r.user, "trialCash")) {
                if (String.valueOf(((JSONObject) o).get("id")).equals(id.trim())) {
                    ticket = (JSONObject) o;
                }
            }
            if (ticket == null || !"WSY".equals(ticket.getString("status"))) {
                return fail(4001, "体验金不存在或已使用");
            }
            tickets.add(ticket);
        }
        JSONObject bid = store.object("tasteBid");
        JSONObject detail = store.object("tasteBidDetail");
        int recordId = detail.getIntValue("recordCount") + 1;
        for (JSONObject ticket : tickets) {
            ticket.put("status", "YSY");
            ticket.put("useDate", System.currentTimeMillis());
            ticket.put("investRecordId", recordId);
            bid.put("hasInvestCapital", decimal(bid, "hasInvestCapital").add(decimal(ticket, "amount")));
        }
        detail.put("recordCount", recordId);
        return ok(buyResult());
    }

    static JSONObject buyResult() {
        JSONObject result = new JSONObject(true);
        result.put("couponNum", 0);
        return result;
    }

    // ---- TJB ---------------------------------------------------------------------------------

    static JSONObject holding(Store store, JSONObject user) {
        JSONObject all = store.object("tjbHoldings");
        JSONObject h = all.getJSONObject(user.getString("id"));
        if (h == null) {
            h = new JSONObject(true);
            h.put("capital", BigDecimal.ZERO);
            h.put("yesterdayIncome", BigDecimal.ZERO);
            h.put("historyIncome", BigDecimal.ZERO);
            h.put("lockBalance", BigDecimal.ZERO);
            h.put("funds", new JSONArray());
            h.put("bids", new JSONArray());
            all.put(user.getString("id"), h);
        }
        return h;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<JSONObject> jsonList(JSONArray a) {
        return (List) a;
    }

    /** What the user may still buy: the single-purchase limit, within the holding's maximum. */
    static BigDecimal canBuy(Store store, JSONObject user) {
        JSONObject tjb = store.object("tjb");
        BigDecimal room = decimal(tjb, "maxAccount").subtract(decimal(holding(store, user), "capital"));
        return room.max(BigDecimal.ZERO).min(decimal(tjb, "singlePurchase"));
    }

    /** The purchase terms as a ProductDetail. */
    static JSONObject buyInfo(Store store, JSONObject user) {
        JSONObject tjb = store.object("tjb");
        JSONObject info = new JSONObject(true);
        info.put("interestRate", tjb.getString("interestRate"));
        info.put("tjbSurplusAmount", decimal(tjb, "surplusAmount"));
        info.put("canBuyAmount", canBuy(store, user));
        info.put("wlAmount", decimal(user.getJSONObject("account"), "balance_WL"));
        info.put("agreementUrl", tjb.getString("agreementUrl"));
        info.put("certification", !user.getString("realName").isEmpty());
        return info;
    }

    static JSONObject buyTjb(Store store, Request r) {
        BigDecimal amount = r.decimalParam("amount");
        JSONObject tjb = store.object("tjb");
        JSONObject account = r.user.getJSONObject("account");
        if (amount == null || amount.signum() <= 0) {
            return fail(4001, "请输入正确的金额");
        } else if (r.user.getString("realName").isEmpty()) {
            return fail(4001, "请先完成实名认证");
        } else if (amount.compareTo(BigDecimal.ONE) < 0) {
            return fail(4001, "输入金额不能小于1元");
        } else if (amount.compareTo(decimal(tjb, "surplusAmount")) > 0) {
            return fail(4001, "天玑宝剩余可购金额不足");
        } else if (amount.compareTo(canBuy(store, r.user)) > 0) {
            return fail(4001, "输入金额超过个人可投限制");
        } else if (amount.compareTo(decimal(account, "balance_WL")) > 0) {
            return fail(4001, "账户余额不足");
        }
        JSONObject h = holding(store, r.user);
        h.put("capital", decimal(h, "capital").add(amount));
        account.put("balance_WL", decimal(account, "balance_WL").subtract(amount));
        account.put("tjbBalance", decimal(account, "tjbBalance").add(amount));
        tjb.put("surplusAmount", decimal(tjb, "surplusAmount").subtract(amount));
        tjb.put("total", decimal(tjb, "total").add(amount));
        JSONObject record = new JSONObject(true);
        record.put("uid", r.user.getIntValue("id"));
        record.put("userName", r.user.getString("userName"));
        record.put("paymentTime", System.currentTimeMillis());
        record.put("paymentAmount", amount);
        record.put("investWay", r.param("investWay", "ANDROID"));
        store.list("tjbBuyRecords").add(0, record);
        JSONObject fund = new JSONObject(true);
        fund.put("busiType", 2);
        fund.put("busiTypeName", "投资");
        fund.put("busiTime", System.currentTimeMillis());
        fund.put("income", BigDecimal.ZERO);
        fund.put("expenses", amount);
        fund.put("balance", decimal(account, "balance_WL"));
        fund.put("remark", "购买天玑宝");
        Store.array(r.user, "fundRecords").add(fund);
        return ok(buyResult());
    }

    static List<JSONObject> buyRecords(Store store) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject rec : store.list("tjbBuyRecords")) {
            list.add(pick(rec, PAYMENT_RECORD));
        }
        return list;
    }

    /** The holding as a FinancialSummary. */
    static JSONObject tjbSummary(Store store, JSONObject user) {
        JSONObject tjb = store.object("tjb");
        JSONObject h = holding(store, user);
        JSONObject s = new JSONObject(true);
        s.put("capital", decimal(h, "capital"));
        s.put("yesterdayIncome", decimal(h, "yesterdayIncome"));
        s.put("historyIncome", decimal(h, "historyIncome"));
        s.put("apr", tjb.getString("interestRate"));
        s.put("income", decimal(tjb, "minAmount"));
        s.put("totalBalance", decimal(h, "capital").add(decimal(h, "lockBalance")));
        s.put("lockBalance", decimal(h, "lockBalance"));
        s.put("maxAccount", decimal(tjb, "maxAccount"));
        s.put("useMoney", decimal(h, "capital"));
        return s;
    }

    /** The withdraw limits as a RepaymentPlan: the platform's quota left today and the user's holding. */
    static JSONObject drawMsg(Store store, JSONObject user) {
        JSONObject plan = new JSONObject(true);
        plan.put("leftMoney", decimal(store.object("tjb"), "leftMoney"));
        plan.put("userTQMoney", decimal(holding(store, user), "capital"));
        plan.put("planTime", planDate().toString());
        return plan;
    }

    /** The day a withdrawal arrives (14:00): a working day before noon is that day, else the next working day. */
    static LocalDate planDate() {
        LocalDateTime now = LocalDateTime.now();
        LocalDate day = now.toLocalDate();
        boolean workday = day.getDayOfWeek() != DayOfWeek.SATURDAY && day.getDayOfWeek() != DayOfWeek.SUNDAY;
        if (!workday || now.getHour() >= 12) {
            do {
                day = day.plusDays(1);
            } while (day.getDayOfWeek() == DayOfWeek.SATURDAY || day.getDayOfWeek() == DayOfWeek.SUNDAY);
        }
        return day;
    }

    /** Takes the amount out of the holding; it waits (lockBalance) until it reaches the account on the plan day. */
    static JSONObject withdrawTjb(Store store, Request r) {
        BigDecimal amount = r.decimalParam("amount");
        JSONObject tjb = store.object("tjb");
        JSONObject h = holding(store, r.user);
        if (amount == null || amount.signum() <= 0) {
            return fail(4001, "请输入正确的金额");
        } else if (amount.compareTo(decimal(tjb, "leftMoney").min(decimal(h, "capital"))) > 0) {
            return fail(4001, "输入金额不能大于可提取额度");
        }
        JSONObject account = r.user.getJSONObject("account");
        h.put("capital", decimal(h, "capital").subtract(amount));
        h.put("lockBalance", decimal(h, "lockBalance").add(amount));
        account.put("tjbBalance", decimal(account, "tjbBalance").subtract(amount));
        tjb.put("leftMoney", decimal(tjb, "leftMoney").subtract(amount));
        tjb.put("total", decimal(tjb, "total").subtract(amount));
        return ok(null);
    }

    /** The holding and the product's figures as a MessageInfo. */
    static JSONObject tjbDetail(Store store, JSONObject user) {
        JSONObject tjb = store.object("tjb");
        JSONObject h = holding(store, user);
        JSONObject userMsg = new JSONObject(true);
        userMsg.put("tjbBalance", decimal(h, "capital"));
        userMsg.put("notClearingMoney", decimal(h, "lockBalance"));
        BigDecimal funds = BigDecimal.ZERO;
        for (Object f : h.getJSONArray("funds")) {
            funds = funds.add(decimal((JSONObject) f, "fundAmout"));
        }
        BigDecimal bids = BigDecimal.ZERO;
        for (Object b : h.getJSONArray("bids")) {
            bids = bids.add(decimal((JSONObject) b, "amount"));
        }
        userMsg.put("fundsAmount", funds);
        userMsg.put("currentBidAmount", bids);
        List<Object> buyers = new ArrayList<Object>();
        for (JSONObject rec : store.list("tjbBuyRecords")) {
            if (!buyers.contains(rec.get("uid"))) {
                buyers.add(rec.get("uid"));
            }
        }
        JSONObject tjbMsg = new JSONObject(true);
        tjbMsg.put("total", decimal(tjb, "total"));
        tjbMsg.put("canWithdrawAmount", decimal(tjb, "leftMoney"));
        tjbMsg.put("buyCount", buyers.size());
        tjbMsg.put("investorInterest", decimal(tjb, "investorInterest"));
        JSONObject info = new JSONObject(true);
        info.put("userMsg", userMsg);
        info.put("tjbMsg", tjbMsg);
        return info;
    }
}
