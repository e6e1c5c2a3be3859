/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the claims transfer jobs.
 * State (data/claims.json): "claims" are the transfers (the market list of Api.claimsList reads them too; a
 * cancelled one moves to "claimsClosed", off the market), "claimsHoldings" the users' claims by uid,
 * "claimsForCash" each user's deduction balance. Publishing adds a transfer, buying moves shares and money,
 * cancelling gives the unsold shares back to the holding.
 */
package stub.server;

import static stub.server.Api.decimal;
import static stub.server.Api.fail;
import static stub.server.Api.ok;
import static stub.server.Api.page;
import static stub.server.Api.pick;

import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

class ClaimsApi {

    static final BigDecimal HUNDRED = BigDecimal.valueOf(100);
    static final String PAGE = "https://m.lender.example/topic/claims/";

    final Store store;

    ClaimsApi(Store store) {
        this.store = store;
    }

    static void register(Api api) {
        ClaimsApi c = new ClaimsApi(api.store);
        long now = System.currentTimeMillis();
        for (JSONObject t : api.store.list("claims")) {
            if (t.containsKey("endsInHours")) {
                t.put("endTime", now + t.getLongValue("endsInHours") * 3600000L);
                t.remove("endsInHours");
            }
        }
        api.open("project/claims/detail", r -> c.detail(r));
        api.user("project/claims/invest", r -> c.invest(r));
        api.user("project/getUserMaxForCashAmount/ZR", r -> ok(c.maxForCash(r.user, decimalArg(r, 0))));
        api.user("project/claims/buy", r -> c.buy(r));
        api.user("claims/canTransfer", r -> c.canTransfer(r));
        api.user("claims/inTransfer", r -> c.inTransfer(r));
        api.user("claims/hasTransfer", r -> c.hasTransfer(r));
        api.user("claims/enter/transferPublish", r -> c.publishInfo(r));
        api.user("claims/transfer/publish", r -> c.publish(r));
        api.user("claims/show/transferInfo", r -> c.transferInfo(r));
        api.user("claims/transfer/cancel", r -> c.cancel(r));
    }

    // ---- lookups ----------------------------------------------------------------------------

    /** The transfer with the id, on the market or closed, or null. */
    JSONObject transfer(String id) {
        JSONObject t = store.find("claims", "id", id);
        return t != null ? t : store.find("claimsClosed", "id", id);
    }

    /** The user's transfers, newest first. */
    List<JSONObject> transfersOf(JSONObject user) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (String key : new String[] {"claims", "claimsClosed"}) {
            for (JSONObject t : store.list(key)) {
                if (t.getIntValue("userId") == user.getIntValue("id")) {
                    list.add(t);
                }
            }
        }
        list.sort((a, b) -> Long.compare(b.getLongValue("startTime"), a.getLongValue("startTime")));
        return list;
    }

    /** The user's holdings (created empty when missing). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    List<JSONObject> holdings(Object uid) {
        return (List) Store.array(store.object("claimsHoldings"), String.valueOf(uid));
    }

    JSONObject holding(Object uid, Object claimsId) {
        for (JSONObject h : holdings(uid)) {
            if (String.valueOf(claimsId).equals(h.getString("claimsId"))) {
                return h;
            }
        }
        return null;
    }

    /** Shares of the holding not offered in an open transfer. */
    int canTransferNum(JSONObject h) {
        int shares = decimal(h, "nowClaimsAmount").divide(HUNDRED, 0, RoundingMode.DOWN).intValue();
        for (JSONObject t : store.list("claims")) {
            if ("N".equals(t.getString("status")) && h.getIntValue("claimsId") == t.getIntValue("claimsId")) {
                shares -= t.getIntValue("remainBuyNum");
            }
        }
        return shares;
    }

    BigDecimal balance(JSONObject user, boolean hx) {
        return decimal(user.getJSONObject("account"), hx ? "balance_HXWL" : "balance_WL");
    }

    void addBalance(JSONObject user, boolean hx, BigDecimal amount) {
        JSONObject account = user.getJSONObject("account");
        String key = hx ? "balance_HXWL" : "balance_WL";
        account.put(key, decimal(account, key).add(amount));
    }

    BigDecimal forCash(JSONObject user) {
        BigDecimal v = store.object("claimsForCash").getBigDecimal(user.getString("id"));
        return v == null ? BigDecimal.ZERO : v;
    }

    static boolean verified(JSONObject user) {
        String name = user.getString("realName");
        return name != null && !name.isEmpty();
    }

    static boolean hx(JSONObject o) {
        return "Y".equals(o.getString("isHx"));
    }

    // ---- market: detail, buy --------------------------------------------------------------

    JSONObject detail(Request r) {
        JSONObject t = transfer(r.arg(0));
        if (t == null) {
            return fail(4001, "转让标不存在");
        }
        JSONObject d = pick(t, "id", "bidId", "userId", "bidTitle", "bidCode", "realIncomeRate", "baseIncomeRate",
                "addIncomeRate", "buyProgress", "transferPrice", "bidRemainingDays", "lendCycle", "remainBuyNum",
                "nextRepayDay", "bidRepayWay", "assureShortName", "endTime", "status", "isHx");
        d.put("transferClaimsAmount", t.get("transferClaimsAmount"));
        d.put("totalBuyNum", t.get("transferNum"));
        d.put("currentTimeMillis", System.currentTimeMillis());
        JSONObject user = store.currentUser();
        d.put("certification", user != null && verified(user));
        d.put("wlMoney", user == null ? BigDecimal.ZERO : balance(user, hx(t)));
        String q = "?id=" + t.get("id");
        d.put("aboutUrl", PAGE + "about.html" + q);
        d.put("tenderLogUrl", PAGE + "tender-log.html" + q);
        d.put("riskControlUrl", PAGE + "risk-control.html" + q);
        d.put("contractzrUrl", PAGE + "contract.html" + q);
        d.put("bidDetailUrl", PAGE + "bid-detail.html" + q);
        d.put("repayPlanUrl", PAGE + "repay-plan.html" + q);
        return ok(d);
    }

    JSONObject invest(Request r) {
        JSONObject t = transfer(r.arg(0));
        if (t == null) {
            return fail(4001, "转让标不存在");
        }
        JSONObject b = pick(t, "id", "bidId", "bidTitle", "bidCode", "realIncomeRate", "transferPrice",
                "transferClaimsAmount", "bidRemainingDays", "remainBuyNum", "isHx");
        b.put("userId", r.user.get("id"));
        b.put("transferorUserId", t.get("userId"));
        b.put("transferClaimsValue", decimal(t, "transferClaimsAmount").add(decimal(t, "yjlxSum")));
        b.put("certification", verified(r.user));
        b.put("forCashBalance", forCash(r.user));
        int cashNum = 0;
        for (Object v : Store.array(r.user, "cashVouchers")) {
            if ("WSY".equals(((JSONObject) v).getString("status"))) {
                cashNum++;
            }
        }
        b.put("cashNum", cashNum);
        b.put("wlMoney", balance(r.user, hx(t)));
        b.put("agreementUrl", PAGE + "agreement.html");
        return ok(b);
    }

    /** The most of the user's deduction balance a purchase of this amount may use. */
    BigDecimal maxForCash(JSONObject user, BigDecimal amount) {
        if (amount == null || amount.signum() <= 0) {
            return BigDecimal.ZERO;
        }
        return forCash(user).min(amount);
    }

    /** Capital (price share) and interest of n shares of the transfer, as the app computes them. */
    static BigDecimal[] costOf(JSONObject t, int n) {
        BigDecimal face = BigDecimal.valueOf(n * 100L);
        BigDecimal amount = decimal(t, "transferClaimsAmount");
        BigDecimal capital = decimal(t, "transferPrice").multiply(face).divide(amount, 2, RoundingMode.DOWN);
        BigDecimal interest = face.multiply(decimal(t, "yjlxSum")).divide(amount, 2, RoundingMode.DOWN);
        return new BigDecimal[] {capital, interest};
    }

    JSONObject buy(Request r) {
        JSONObject t = store.find("claims", "id", r.param("transferId"));
        if (t == null || !"N".equals(t.getString("status"))) {
            return fail(4001, "该债权已不可购买");
        }
        if (t.getIntValue("userId") == r.user.getIntValue("id")) {
            return fail(4001, "不能购买自己的债权");
        }
        int n = r.intParam("buyNum", 0);
        if (n <= 0 || n > t.getIntValue("remainBuyNum")) {
            return fail(4001, "购买份数不正确");
        }
        BigDecimal deduct = r.decimalParam("forCashAmount");
        deduct = deduct == null ? BigDecimal.ZERO : deduct;
        if (deduct.compareTo(maxForCash(r.user, BigDecimal.valueOf(n * 100L))) > 0) {
            return fail(4001, "抵扣金额不正确");
        }
        boolean hx = hx(t);
        if (hx) {
            // custody purchases are confirmed on the bank's page
            return ok(Api.bankRequest(store, r.user, "OGW00063", "transferBuy", "singleInvestBid_hxReturnUrl",
                    "TRANSFERID", t.getString("id"), "BUYNUM", String.valueOf(n)));
        }
        BigDecimal[] cost = costOf(t, n);
        BigDecimal payable = cost[0].add(cost[1]).subtract(deduct);
        if (payable.compareTo(balance(r.user, false)) > 0) {
            return fail(4001, "账户余额不足，请先充值");
        }
        String cashIds = r.param("cashIds", "");
        for (Object v : Store.array(r.user, "cashVouchers")) {
            JSONObject voucher = (JSONObject) v;
            if (!cashIds.isEmpty() && cashIds.equals(voucher.getString("id"))) {
                voucher.put("status", "YSY");
            }
        }
        // the buyer pays, the transferor gets the price and interest less his share of the fee
        addBalance(r.user, false, payable.negate());
        store.object("claimsForCash").put(r.user.getString("id"), forCash(r.user).subtract(deduct));
        BigDecimal fee = decimal(t, "transferFee").multiply(BigDecimal.valueOf(n))
                .divide(BigDecimal.valueOf(t.getIntValue("transferNum")), 2, RoundingMode.DOWN);
        JSONObject seller = store.user(t.getIntValue("userId"));
        if (seller != null) {
            addBalance(seller, false, cost[0].add(cost[1]).subtract(fee));
        }
        // the shares move from the transferor's holding to a new holding of the buyer
        BigDecimal face = BigDecimal.valueOf(n * 100L);
        JSONObject from = holding(t.get("userId"), t.get("claimsId"));
        JSONObject to = new JSONObject(true);
        if (from != null) {
            to.putAll(from);
            BigDecimal before = decimal(from, "nowClaimsAmount");
            to.put("baseYJLX", decimal(from, "baseYJLX").multiply(face).divide(before, 2, RoundingMode.DOWN));
            to.put("payedInterest", BigDecimal.ZERO);
            from.put("baseYJLX", decimal(from, "baseYJLX").subtract(to.getBigDecimal("baseYJLX")));
            from.put("nowClaimsAmount", before.subtract(face));
        } else {
            to.put("bidId", t.get("bidId"));
            to.put("title", t.get("bidTitle"));
            to.put("bidCode", t.get("bidCode"));
            to.put("isHx", t.get("isHx"));
        }
        to.put("claimsId", nextClaimsId());
        to.put("nowClaimsAmount", face);
        to.put("claimsCreateTime", System.currentTimeMillis());
        holdings(r.user.get("id")).add(to);

        int remain = t.getIntValue("remainBuyNum") - n;
        t.put("remainBuyNum", remain);
        t.put("remainClaimsAmount", BigDecimal.valueOf(remain * 100L));
        int total = t.getIntValue("transferNum");
        t.put("buyProgress", (total - remain) * 100 / total);
        t.put("totalBuyClaimsAmount", decimal(t, "totalBuyClaimsAmount").add(face));
        t.put("totalBuyPrice", decimal(t, "totalBuyPrice").add(cost[0]));
        t.put("totalBuyInterest", decimal(t, "totalBuyInterest").add(cost[1]));
        t.put("totalBuyFee", decimal(t, "totalBuyFee").add(fee));
        if (remain == 0) {
            t.put("status", "Y");
        }
        return ok(InvestApi.rewards(store, r.user, t.get("bidId"), face));
    }

    int nextClaimsId() {
        int max = 0;
        for (Object list : store.object("claimsHoldings").values()) {
            for (Object h : (List<?>) list) {
                max = Math.max(max, ((JSONObject) h).getIntValue("claimsId"));
            }
        }
        return max + 1;
    }

    // ---- my claims ------------------------------------------------------------------------

    JSONObject canTransfer(Request r) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject h : holdings(r.user.get("id"))) {
            if (canTransferNum(h) > 0) {
                items.add(pick(h, "claimsId", "title", "nowClaimsAmount", "claimsCreateTime", "isHx"));
            }
        }
        return ok(page(items, intArg(r, 0, 1), intArg(r, 1, 10)));
    }

    JSONObject inTransfer(Request r) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject t : transfersOf(r.user)) {
            if ("N".equals(t.getString("status"))) {
                JSONObject o = pick(t, "id", "claimsId", "transferClaimsAmount", "endTime", "buyProgress", "isHx");
                o.put("title", t.get("bidTitle"));
                o.put("claimsCreateTime", createTime(t));
                o.put("serversTime", System.currentTimeMillis());
                items.add(o);
            }
        }
        return ok(page(items, intArg(r, 0, 1), intArg(r, 1, 10)));
    }

    JSONObject hasTransfer(Request r) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject t : transfersOf(r.user)) {
            int sold = t.getIntValue("transferNum") - t.getIntValue("remainBuyNum");
            if (!"N".equals(t.getString("status")) && sold > 0) {
                JSONObject o = pick(t, "id", "claimsId", "transferClaimsAmount", "endTime", "isHx");
                o.put("title", t.get("bidTitle"));
                o.put("claimsCreateTime", createTime(t));
                o.put("status", "Y".equals(t.getString("status")) ? "转让完成" : "部分转让");
                items.add(o);
            }
        }
        return ok(page(items, intArg(r, 0, 1), intArg(r, 1, 10)));
    }

    Object createTime(JSONObject t) {
        JSONObject h = holding(t.get("userId"), t.get("claimsId"));
        return h != null ? h.get("claimsCreateTime") : t.get("startTime");
    }

    static BigDecimal decimalArg(Request r, int i) {
        try {
            return new BigDecimal(r.arg(i));
        } catch (Exception e) {
            return null;
        }
    }

    static int intArg(Request r, int i, int def) {
        try {
            return Integer.parseInt(r.arg(i));
        } catch (Exception e) {
            return def;
        }
    }

    JSONObject transferInfo(Request r) {
        JSONObject t = transfer(r.arg(0));
        if (t == null || t.getIntValue("userId") != r.user.getIntValue("id")) {
            return fail(4001, "转让记录不存在");
        }
        JSONObject o = pick(t, "bidTitle", "bidCode", "endTime", "transferClaimsAmount", "transferNum", "yjlxSum",
                "transferPrice", "transferFee", "startTime", "remainBuyNum", "totalBuyClaimsAmount", "totalBuyFee",
                "totalBuyInterest", "totalBuyPrice", "isHx");
        int total = t.getIntValue("transferNum");
        o.put("buyProgress", BigDecimal.valueOf(total - t.getIntValue("remainBuyNum"))
                .divide(BigDecimal.valueOf(total), 2, RoundingMode.DOWN));
        o.put("currentTimeMillis", System.currentTimeMillis());
        return ok(o);
    }

    // ---- publish, cancel ------------------------------------------------------------------

    JSONObject publishInfo(Request r) {
        JSONObject h = holding(r.user.get("id"), r.arg(0));
        if (h == null) {
            return fail(4001, "债权不存在");
        }
        JSONObject o = pick(h, "claimsId", "title", "apr", "payedInterest", "baseYJLX", "nowClaimsAmount",
                "transferRate", "addInterest", "couponRate", "bidRemainingDays", "agreementUrl");
        o.put("canTransferNum", canTransferNum(h));
        return ok(o);
    }

    JSONObject publish(Request r) {
        JSONObject h = holding(r.user.get("id"), r.arg(0));
        if (h == null) {
            return fail(4001, "债权不存在");
        }
        int n = r.intParam("transferNum", 0);
        BigDecimal price = r.decimalParam("price");
        if (n <= 0 || n > canTransferNum(h)) {
            return fail(4001, "转让份数不正确");
        }
        BigDecimal face = BigDecimal.valueOf(n * 100L);
        if (price == null || price.compareTo(face) > 0) {
            return fail(4001, "转让价格不能大于转让金额");
        }
        if (price.compareTo(face.multiply(new BigDecimal("0.9"))) < 0) {
            return fail(4001, "转让价格不能小于转让金额9折");
        }
        if (hx(h)) {
            // a custody transfer is applied for on the bank's page
            return ok(Api.bankRequest(store, r.user, "OGW00061", "transferApply", "transferApply_hxReturnUrl",
                    "CLAIMSID", h.getString("claimsId"), "TRANSFERNUM", String.valueOf(n), "PRICE", price.toPlainString()));
        }
        JSONObject bid = store.find("bids", "id", h.get("bidId"));
        int id = 0;
        for (String key : new String[] {"claims", "claimsClosed"}) {
            for (JSONObject t : store.list(key)) {
                id = Math.max(id, t.getIntValue("id"));
            }
        }
        long now = System.currentTimeMillis();
        JSONObject t = new JSONObject(true);
        t.put("id", id + 1);
        t.put("bidId", h.get("bidId"));
        t.put("userId", r.user.get("id"));
        t.put("claimsId", h.get("claimsId"));
        t.put("bidTitle", h.get("title"));
        t.put("bidCode", h.get("bidCode"));
        BigDecimal add = decimal(h, "addInterest");
        t.put("baseIncomeRate", decimal(h, "apr").subtract(add));
        t.put("addIncomeRate", add);
        t.put("realIncomeRate", h.get("apr"));
        t.put("remainClaimsAmount", face);
        t.put("status", "N");
        t.put("bidRemainingDays", h.get("bidRemainingDays"));
        t.put("lendCycle", bid == null ? null : bid.get("lendCycle"));
        t.put("buyProgress", 0);
        t.put("discount", BigDecimal.ONE.subtract(price.divide(face, 4, RoundingMode.DOWN)));
        t.put("isHx", h.get("isHx"));
        t.put("transferNum", n);
        t.put("remainBuyNum", n);
        t.put("transferClaimsAmount", face);
        t.put("transferPrice", price);
        t.put("yjlxSum", face.multiply(decimal(h, "baseYJLX")).divide(decimal(h, "nowClaimsAmount"), 2, RoundingMode.DOWN));
        t.put("transferFee", price.multiply(decimal(h, "transferRate")));
        for (String k : new String[] {"totalBuyClaimsAmount", "totalBuyPrice", "totalBuyInterest", "totalBuyFee"}) {
            t.put(k, BigDecimal.ZERO);
        }
        t.put("bidRepayWay", bid == null ? "MYFX" : bid.get("repayMode"));
        t.put("assureShortName", "");
        t.put("startTime", now);
        t.put("endTime", now + 72 * 3600000L);
        store.list("claims").add(t);
        return ok(InvestApi.rewards(store, r.user, h.get("bidId"), price));
    }

    JSONObject cancel(Request r) {
        JSONObject t = store.find("claims", "id", r.arg(0));
        if (t == null || t.getIntValue("userId") != r.user.getIntValue("id")) {
            return fail(4001, "转让记录不存在");
        }
        if (!"N".equals(t.getString("status"))) {
            return fail(4001, "该转让已结束，不能撤销");
        }
        if (hx(t)) {
            return fail(4001, "存管债权不能撤销");
        }
        // the unsold shares go back to the holding; the transfer leaves the market
        t.put("status", "C");
        store.list("claims").remove(t);
        store.list("claimsClosed").add(t);
        return ok(null);
    }
}
