/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the home and investing jobs.
 * The home tab and bid lists are Api's (bidList, newPersonBid, ...). Here: a bid's detail (BidDetail2) and buy view
 * (BidDetail), the deduction a purchase may use, the purchase itself, the ticket lists of the buy screen, a bid's
 * purchase records and the investment calculator. State (data/invest.json): "bidDetails" (detail extras by bid id),
 * "bidForCash" (each user's deduction balance), "bidRecords" (purchases by bid id). A purchase lowers the user's
 * balance by amount - deduction and the bid's surplusAmount by the amount, and is kept under the user's
 * "investments" ({bidId, bidNo, title, amount, rate, time, status}), in his "fundRecords" and in "bidRecords".
 * Custody (isHx) purchases answer the bank page's request data and are confirmed there.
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
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

class InvestApi {

    static final BigDecimal HUNDRED = BigDecimal.valueOf(100);
    static final String PAGE = "https://m.lender.example/projects/bid/";
    /** VIP extra rates (percent) by tier 1-4: terms under 6 months, then 6 months and more. */
    static final String[][] VIP_TIERS = {{"0.1", "0.2", "0.3", "0.5"}, {"0.2", "0.3", "0.4", "0.6"}};

    final Api api;
    final Store store;

    InvestApi(Api api) {
        this.api = api;
        this.store = api.store;
    }

    static void register(Api api) {
        InvestApi i = new InvestApi(api);
        long now = System.currentTimeMillis();
        for (JSONObject bid : api.store.list("bids")) {
            JSONObject extra = i.extra(bid);
            if (extra.containsKey("raiseHours")) {
                bid.put("_raiseEndAt", now + extra.getLongValue("raiseHours") * 3600000L);
            }
        }
        api.open("project/bid/detail", r -> i.detail(r));
        api.user("project/bid/invest", r -> i.invest(r));
        api.user("project/getUserMaxForCashAmount/ZT", r -> ok(i.maxForCash(r.user, decimalArg(r, 0))));
        api.user("project/bid/buy", r -> i.buy(r));
        api.user("project/coupon/list", r -> ok(i.unused(r.user, "coupons")));
        api.user("project/cash/list", r -> ok(i.unused(r.user, "cashVouchers")));
        api.open("project/records", r -> i.records(r));
        api.open("tools/calculator", r -> i.calculator(r));
    }

    // ---- lookups ----------------------------------------------------------------------------

    JSONObject extra(JSONObject bid) {
        JSONObject all = store.object("bidDetails");
        JSONObject e = all == null ? null : all.getJSONObject(bid.getString("id"));
        return e == null ? new JSONObject() : e;
    }

    /** The user's purchases of all bids: the shipped records and those made here. */
    static int investCount(JSONObject user) {
        return user == null ? 0 : list(user, "investRecords").size() + list(user, "investments").size();
    }

    /** The array under key of the object, or an empty one (not added). */
    static JSONArray list(JSONObject owner, String key) {
        JSONArray a = owner.getJSONArray(key);
        return a == null ? new JSONArray() : a;
    }

    BigDecimal forCash(JSONObject user) {
        BigDecimal v = store.object("bidForCash").getBigDecimal(user.getString("id"));
        return v == null ? BigDecimal.ZERO : v;
    }

    static BigDecimal decimalArg(Request r, int i) {
        try {
            return new BigDecimal(r.arg(i));
        } catch (Exception e) {
            return null;
        }
    }

    static String balanceKey(JSONObject bid) {
        return "Y".equals(bid.getString("isHx")) ? "balance_HXWL" : "balance_WL";
    }

    // ---- detail and buy view ----------------------------------------------------------------

    /** BidDetail2: times left in seconds (preTime until release, raiseTime until the raising ends). */
    JSONObject detail(Request r) {
        JSONObject bid = store.find("bids", "id", r.arg(0));
        if (bid == null) {
            return fail(4001, "标的不存在");
        }
        JSONObject item = api.bidItem(bid);
        JSONObject user = store.currentUser();
        JSONObject extra = extra(bid);
        JSONObject d = pick(bid, "id", "title", "bidId", "interestRate", "surplusAmount", "isDay", "lendCycle",
                "lendDays", "amount", "publishTime", "repayMode", "isNewPerson", "isForVip", "transferTip",
                "haveAward", "addInterest", "isHx");
        d.put("status", item.getString("status"));
        d.put("progress", item.getIntValue("progress"));
        d.put("preTime", item.getIntValue("countdown"));
        long raiseLeft = bid.getLongValue("_raiseEndAt") - System.currentTimeMillis();
        d.put("raiseTime", "TBZ".equals(item.getString("status")) ? Math.max(0, raiseLeft / 1000) : 0);
        d.putAll(pick(extra, "assureShortName", "paidPeriod", "completeTime", "haveAwardUrl"));
        d.put("userId", user == null ? 0 : user.getIntValue("id"));
        d.put("certification", false);
        d.put("userInvestNum", investCount(user));
        String id = bid.getString("id");
        d.put("bidDetailUrl", PAGE + "detail/" + id + ".html");
        d.put("repayPlanUrl", PAGE + "repayPlan/" + id + ".html");
        d.put("riskControlUrl", PAGE + "riskControl/" + id + ".html");
        d.put("contractUrl", PAGE + "contract/" + id + ".html");
        d.put("aboutUrl", PAGE + "about/" + id + ".html");
        d.put("tenderLogUrl", PAGE + "tenderLog/" + id + ".html");
        return ok(d);
    }

    /** BidDetail for the buy screen: the bid and what the user may spend on it. */
    JSONObject invest(Request r) {
        JSONObject bid = store.find("bids", "id", r.arg(0));
        if (bid == null) {
            return fail(4001, "标的不存在");
        }
        api.bidItem(bid);
        JSONObject d = pick(bid, "id", "title", "bidId", "isNewPerson", "isHx", "interestRate", "isDay", "lendCycle",
                "lendDays", "addInterest", "amount", "surplusAmount");
        d.put("isLimit", "N");
        d.put("wlMoney", decimal(r.user.getJSONObject("account"), balanceKey(bid)));
        d.put("forCashBalance", forCash(r.user));
        int cash = 0;
        for (JSONObject v : unused(r.user, "cashVouchers")) {
            if (v.getIntValue("cashType") == 1) {
                cash++;
            }
        }
        d.put("cashNum", cash);
        d.put("couponNum", unused(r.user, "coupons").size());
        d.put("userId", r.user.getIntValue("id"));
        d.put("certification", !r.user.getString("realName").isEmpty());
        BigDecimal invested = BigDecimal.ZERO;
        for (Object o : list(r.user, "investments")) {
            if (bid.getString("id").equals(((JSONObject) o).getString("bidId"))) {
                invested = invested.add(decimal((JSONObject) o, "amount"));
            }
        }
        d.put("investmentAmount", invested);
        d.put("agreementUrl", "https://m.lender.example/topic/agreement.html");
        return ok(d);
    }

    /** The deduction a purchase of the amount may use: the user's deduction balance, at most 1 % of the amount. */
    BigDecimal maxForCash(JSONObject user, BigDecimal amount) {
        if (amount == null || amount.signum() <= 0) {
            return BigDecimal.ZERO;
        }
        return forCash(user).min(amount.divide(HUNDRED, 2, RoundingMode.DOWN));
    }

    /** The user's unused (WSY) tickets of the kind ("coupons" or "cashVouchers"). */
    List<JSONObject> unused(JSONObject user, String kind) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : list(user, kind)) {
            if ("WSY".equals(((JSONObject) o).getString("status"))) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    // ---- purchase ---------------------------------------------------------------------------

    JSONObject buy(Request r) {
        JSONObject bid = store.find("bids", "id", r.param("bid"));
        if (bid == null || !"TBZ".equals(api.bidItem(bid).getString("status"))) {
            return fail(4001, "该标的当前不可投资");
        }
        BigDecimal amount = r.decimalParam("amount");
        BigDecimal surplus = decimal(bid, "surplusAmount");
        if (amount == null || amount.signum() <= 0 || amount.remainder(HUNDRED).signum() != 0) {
            return fail(4001, "投资金额须为100元的整数倍");
        }
        if (amount.compareTo(surplus) > 0) {
            return fail(4001, "投资金额不能大于剩余可投金额");
        }
        if ("Y".equals(bid.getString("isNewPerson")) && investCount(r.user) >= 3) {
            return fail(4001, "新手标仅限投资少于3次的用户购买");
        }
        boolean vip = "Y".equals(bid.getString("isForVip"));
        if (vip && amount.compareTo(BigDecimal.valueOf(1000)) < 0 && amount.compareTo(surplus) != 0) {
            return fail(4001, "购买金额不能小于1000元");
        }
        BigDecimal deduct = maxForCash(r.user, amount);
        BigDecimal pay = amount.subtract(deduct);
        JSONObject account = r.user.getJSONObject("account");
        String balanceKey = balanceKey(bid);
        if (pay.compareTo(decimal(account, balanceKey)) > 0) {
            return fail(4001, "账户余额不足，请先充值");
        }
        if ("Y".equals(bid.getString("isHx"))) {
            // custody purchases are confirmed on the bank's page
            return ok(Api.bankRequest(store, r.user, "OGW00052", "invest", "singleInvestBid_hxReturnUrl",
                    "LOANNO", bid.getString("id"), "AMOUNT", amount.toPlainString()));
        }
        useTicket(r.user, "cashVouchers", r.param("userSelCashIds", ""));
        useTicket(r.user, "coupons", r.param("userSelCouponIds", ""));

        BigDecimal balance = decimal(account, balanceKey).subtract(pay);
        account.put(balanceKey, balance);
        store.object("bidForCash").put(r.user.getString("id"), forCash(r.user).subtract(deduct));
        surplus = surplus.subtract(amount);
        bid.put("surplusAmount", surplus);
        if (surplus.signum() == 0) {
            bid.put("status", "DFK");
        }

        long now = System.currentTimeMillis();
        BigDecimal rate = decimal(bid, "interestRate").add(decimal(bid, "addInterest"));
        int tier = r.intParam("privilegeInterest", 0);
        if (vip && tier >= 1 && tier <= 4) {
            rate = rate.add(new BigDecimal(VIP_TIERS[bid.getIntValue("lendCycle") < 6 ? 0 : 1][tier - 1]));
        }
        JSONObject inv = new JSONObject(true);
        inv.put("bidId", bid.getIntValue("id"));
        inv.put("bidNo", bid.getString("bidId"));
        inv.put("title", bid.getString("title"));
        inv.put("amount", amount);
        inv.put("rate", rate);
        inv.put("time", now);
        inv.put("status", "TBZ");
        Store.array(r.user, "investments").add(inv);

        JSONObject fund = new JSONObject(true);
        fund.put("busiType", 2);
        fund.put("busiTypeName", "投资");
        fund.put("busiTime", now);
        fund.put("income", BigDecimal.ZERO);
        fund.put("expenses", pay);
        fund.put("balance", balance);
        fund.put("remark", "投资" + bid.getString("title") + bid.getString("bidId"));
        Store.array(r.user, "fundRecords").add(fund);

        JSONObject rec = new JSONObject(true);
        rec.put("id", (int) (now % 1000000000L));
        rec.put("username", r.user.getString("userName"));
        String name = r.user.getString("realName");
        rec.put("uname", name.isEmpty() ? r.user.getString("userName") : name.charAt(0) + "*");
        rec.put("paymentAmount", amount);
        rec.put("investWay", r.param("investWay", "ANDROID"));
        rec.put("bidTime", now);
        bidRecords(bid.getString("id")).add(0, rec);

        JSONObject result = rewards(store, r.user, bid.get("id"), amount);
        if (result.getBooleanValue("forCashAct")) {
            inv.put("redPacket", store.object("campaign").getJSONObject("redPacket"));
        }
        return ok(result);
    }

    /**
     * The rewards of the data's campaign for buying (or transferring) the amount of the bid: from its amount up, the
     * campaign's coupons go to the user, and the answer carries how many and the red packet the user may share.
     */
    static JSONObject rewards(Store store, JSONObject user, Object bidId, BigDecimal amount) {
        JSONObject campaign = store.object("campaign");
        boolean covered = amount.compareTo(decimal(campaign, "fromAmount")) >= 0
                && Store.array(campaign, "bids").toJavaList(String.class).contains(String.valueOf(bidId));
        JSONObject result = new JSONObject(true);
        result.put("couponNum", covered ? Store.array(campaign, "coupons").size() : 0);
        result.put("forCashAct", covered);
        if (covered) {
            int id = 0;
            for (JSONObject u : store.list("users")) {
                for (Object c : Store.array(u, "coupons")) {
                    id = Math.max(id, ((JSONObject) c).getIntValue("id"));
                }
            }
            for (Object c : Store.array(campaign, "coupons")) {
                JSONObject coupon = ((JSONObject) c).clone();
                coupon.put("id", ++id);
                coupon.put("createDate", System.currentTimeMillis());
                coupon.put("status", "WSY");
                Store.array(user, "coupons").add(coupon);
            }
            result.putAll(campaign.getJSONObject("redPacket"));
        }
        return result;
    }

    static void useTicket(JSONObject user, String kind, String id) {
        for (Object o : list(user, kind)) {
            JSONObject t = (JSONObject) o;
            if (!id.isEmpty() && id.equals(t.getString("id"))) {
                t.put("status", "YSY");
            }
        }
    }

    JSONArray bidRecords(String bidId) {
        JSONObject all = store.object("bidRecords");
        JSONArray list = all.getJSONArray(bidId);
        if (list == null) {
            list = new JSONArray();
            all.put(bidId, list);
        }
        return list;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    JSONObject records(Request r) {
        if (store.find("bids", "id", r.arg(0)) == null) {
            return fail(4001, "标的不存在");
        }
        return ok(page((List) bidRecords(r.arg(0)), r.intParam("offset", 1), r.intParam("pageSize", 10)));
    }

    // ---- calculator -------------------------------------------------------------------------

    /**
     * The repayment schedule (RepaymentSummary per period; every item carries the total interest as sumInterest).
     * interestRate is a yearly fraction; periodNum is months, or days for YCFQ (a 360-day year).
     */
    JSONObject calculator(Request r) {
        BigDecimal amount = r.decimalParam("amount");
        BigDecimal rate = r.decimalParam("interestRate");
        int n = r.intParam("periodNum", 0);
        String mode = r.param("paymentMode", "");
        if (amount == null || amount.signum() <= 0 || rate == null || rate.signum() <= 0 || n <= 0) {
            return fail(4001, "请输入正确的计算参数");
        }
        BigDecimal monthRate = rate.divide(BigDecimal.valueOf(12), MathContext.DECIMAL64);
        List<BigDecimal[]> rows = new ArrayList<BigDecimal[]>();   // {principal, interest}
        switch (mode) {
            case "YCFQ":
                rows.add(new BigDecimal[] {amount, money(amount.multiply(rate).multiply(BigDecimal.valueOf(n))
                        .divide(BigDecimal.valueOf(360), MathContext.DECIMAL64))});
                break;
            case "MYFX":
                for (int k = 1; k <= n; k++) {
                    rows.add(new BigDecimal[] {k == n ? amount : BigDecimal.ZERO, money(amount.multiply(monthRate))});
                }
                break;
            case "DEBX": {
                BigDecimal f = BigDecimal.ONE.add(monthRate).pow(n, MathContext.DECIMAL64);
                BigDecimal installment = money(amount.multiply(monthRate).multiply(f)
                        .divide(f.subtract(BigDecimal.ONE), MathContext.DECIMAL64));
                BigDecimal left = amount;
                for (int k = 1; k <= n; k++) {
                    BigDecimal interest = money(left.multiply(monthRate));
                    BigDecimal principal = k == n ? left : installment.subtract(interest);
                    rows.add(new BigDecimal[] {principal, interest});
                    left = left.subtract(principal);
                }
                break;
            }
            case "DEBJ": {
                BigDecimal each = amount.divide(BigDecimal.valueOf(n), 2, RoundingMode.DOWN);
                BigDecimal left = amount;
                for (int k = 1; k <= n; k++) {
                    BigDecimal principal = k == n ? left : each;
                    rows.add(new BigDecimal[] {principal, money(left.multiply(monthRate))});
                    left = left.subtract(principal);
                }
                break;
            }
            default:
                return fail(4001, "还款方式不正确");
        }
        BigDecimal sum = BigDecimal.ZERO;
        for (BigDecimal[] row : rows) {
            sum = sum.add(row[1]);
        }
        JSONArray list = new JSONArray();
        BigDecimal left = amount;
        for (BigDecimal[] row : rows) {
            left = left.subtract(row[0]);
            JSONObject o = new JSONObject(true);
            o.put("sumInterest", sum);
            o.put("chPrincipal", row[0].setScale(2));
            o.put("chInterest", row[1]);
            o.put("chBx", row[0].add(row[1]).setScale(2));
            o.put("surplusPrincipal", left.setScale(2));
            list.add(o);
        }
        return ok(list);
    }

    static BigDecimal money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP);
    }
}
