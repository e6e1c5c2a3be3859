/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the account and records jobs.
 * Fund records come from the user's fundRecords; investment records are the user's investRecords (RepaymentPlan2
 * properties) plus the purchases the invest job adds to the user's investments; each record's receipts (the refund
 * calendar) follow from its term: a bid in days pays principal and interest once, a bid in months pays the interest
 * monthly and the principal with the last period, the first (totalPeriods - surplusPeriods) periods being paid.
 * Loans (data/records.json, per uid) carry their periods; the repayment calendar and the loan screens read them.
 */
package stub.server;

import static stub.server.Api.decimal;
import static stub.server.Api.fail;
import static stub.server.Api.ok;
import static stub.server.Api.page;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class RecordsApi {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter MONTH = DateTimeFormatter.ofPattern("yyyyMM");
    static final BigDecimal HUNDRED = BigDecimal.valueOf(100);

    static void register(Api api) {
        Store store = api.store;
        startLoans(store);

        // fund records (资金记录)
        api.user("myAccount/funds/stat", r -> ok(fundStat(r.user, r.arg(0))));
        api.user("myAccount/funds/log", r -> ok(fundLog(r.user, r.arg(0), r.arg(1))));

        // investment records (我的投资)
        api.user("myAccount/myInvest/stat", r -> ok(investStat(store, r.user)));
        api.user("myAccount/myInvest/investRecordList", r -> ok(page(plansByStatus(store, r.user, r.arg(0)),
                parse(r.arg(1), 1), parse(r.arg(2), 10))));
        api.user("myAccount/investDetail", r -> investDetail(store, r.user, r.arg(0), parse(r.arg(1), -1)));
        api.user("myAccount/queryOpHistory", r -> opHistory(store, r.user, parse(r.arg(1), -1)));

        // investor's receipt calendar (回款日历)
        api.user("myAccount/getRepaymentTotal", r -> ok(dayMarks(receipts(store, r.user), r.arg(0), false)));
        api.user("myAccount/getTotalAmount", r -> ok(monthTotal(receipts(store, r.user), r.arg(0))));
        api.user("myAccount/selUserRepayListByYearMonth", r -> ok(monthItems(receipts(store, r.user), r.arg(0))));

        // borrower's repayment calendar (还款日历)
        api.user("myAccount/getDayRepaymentByMonth", r -> ok(dayMarks(repayments(store, r.user), r.arg(0), true)));
        api.user("myAccount/getRepaymentByMonth", r -> ok(monthTotal(repayments(store, r.user), r.arg(0))));
        api.user("myAccount/getRepaymentDetailByMonth", r -> ok(monthItems(repayments(store, r.user), r.arg(0))));

        // loans (我的借款)
        api.user("myLoan/getDate", r -> ok(loanStat(store, r.user)));
        api.user("myLoan/repayDetails", r -> ok(page(loanRows(store, r.user, r.param("status", "N")),
                r.intParam("offset", 1), r.intParam("pageSize", 10))));
        api.user("myLoan/repayPeriodDetail", r -> repayPeriodDetail(store, r));
        api.user("myLoan/repayDetailsIgnpart", r -> repayPlan(store, r));
    }

    static int parse(String s, int defaultValue) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    static LocalDate day(long millis) {
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    static long millis(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    static String yearMonth(LocalDate d) {
        return d.format(MONTH);
    }

    // ---- fund records ---------------------------------------------------------------------

    static List<JSONObject> fundRecords(JSONObject u, String yyyyMM) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : Store.array(u, "fundRecords")) {
            JSONObject f = (JSONObject) o;
            if (yearMonth(day(f.getLongValue("busiTime"))).equals(yyyyMM)) {
                list.add(f);
            }
        }
        list.sort(Comparator.comparingLong((JSONObject f) -> f.getLongValue("busiTime")).reversed());
        return list;
    }

    static JSONObject fundStat(JSONObject u, String yyyyMM) {
        BigDecimal income = BigDecimal.ZERO;
        BigDecimal expenses = BigDecimal.ZERO;
        for (JSONObject f : fundRecords(u, yyyyMM)) {
            income = income.add(decimal(f, "income"));
            expenses = expenses.add(decimal(f, "expenses"));
        }
        JSONObject o = new JSONObject(true);
        o.put("income", income);
        o.put("expenses", expenses);
        return o;
    }

    /** The month's records of the type (0 all, 1 refund, 2 investment, 3 recharge, 4 withdraw, 5 reward, 6 other). */
    static List<JSONObject> fundLog(JSONObject u, String yyyyMM, String type) {
        int t = parse(type, 0);
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject f : fundRecords(u, yyyyMM)) {
            if (t == 0 || f.getIntValue("busiType") == t) {
                list.add(f);
            }
        }
        return list;
    }

    // ---- investment records ---------------------------------------------------------------

    /** The bid of a record or purchase: by its numeric id, else by its code. */
    static JSONObject bidOf(Store store, Object id) {
        JSONObject bid = store.find("bids", "id", id);
        return bid != null ? bid : store.find("bids", "bidId", id);
    }

    /** The user's investment records (RepaymentPlan2 properties): the shipped ones, then the purchases. */
    static List<JSONObject> plans(Store store, JSONObject u) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : Store.array(u, "investRecords")) {
            list.add((JSONObject) o);
        }
        JSONArray bought = Store.array(u, "investments");
        for (int i = 0; i < bought.size(); i++) {
            list.add(purchase(store, bought.getJSONObject(i), i));
        }
        return list;
    }

    /** A purchase {bidId, title, amount, rate, time, status} as an investment record. */
    static JSONObject purchase(Store store, JSONObject p, int index) {
        JSONObject bid = bidOf(store, p.get("bidId"));
        if (bid == null) {
            bid = new JSONObject();
        }
        boolean days = "Y".equals(bid.getString("isDay"));
        int periods = days ? 1 : Math.max(1, bid.getIntValue("lendCycle"));
        String date = day(p.getLongValue("time")).format(DAY);
        int id = p.containsKey("id") ? p.getIntValue("id") : 9901 + index;
        JSONObject plan = new JSONObject(true);
        plan.put("id", id);
        plan.put("bid", bid.getIntValue("id"));
        plan.put("bidRecordId", id);
        plan.put("title", p.getString("title") != null ? p.getString("title") : bid.getString("title"));
        plan.put("bidNo", bid.getString("bidId"));
        plan.put("cycle", days ? bid.getIntValue("lendDays") + "天" : periods + "个月");
        plan.put("amount", decimal(p, "amount"));
        plan.put("interestRate", p.containsKey("rate") ? decimal(p, "rate") : decimal(bid, "interestRate"));
        plan.put("claimsType", bid.getString("type") != null ? bid.getString("type") : "ZT");
        plan.put("status", p.getString("status") != null ? p.getString("status") : "TBZ");
        plan.put("redPacket", p.get("redPacket"));
        plan.put("investDate", date);
        plan.put("startDate", "");
        plan.put("endDate", "");
        plan.put("totalPeriods", periods);
        plan.put("surplusPeriods", periods);
        plan.put("isForVip", bid.getString("isForVip"));
        plan.put("isNewPerson", bid.getString("isNewPerson"));
        plan.put("isHx", bid.getString("isHx"));
        plan.put("_time", p.getLongValue("time"));
        List<JSONObject> rs = receiptsOf(store, plan);
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject rc : rs) {
            total = total.add(rc.getBigDecimal("amount"));
        }
        plan.put("interest", total);
        plan.put("waitTotal", total);
        plan.put("nextRepayDate", rs.get(0).getString("date"));
        plan.put("nextRepayAmount", rs.get(0).getBigDecimal("amount"));
        return plan;
    }

    /**
     * The receipts of a record: {date, amount, interest, paid, periodNum}. Interest runs from the start date (the
     * invest date while the bid is open).
     */
    static List<JSONObject> receiptsOf(Store store, JSONObject plan) {
        JSONObject bid = bidOf(store, plan.get("bid"));
        String start = plan.getString("startDate");
        LocalDate from = LocalDate.parse(start == null || start.isEmpty() ? plan.getString("investDate") : start, DAY);
        BigDecimal amount = decimal(plan, "amount");
        BigDecimal rate = decimal(plan, "interestRate").divide(HUNDRED);
        int periods = Math.max(1, plan.getIntValue("totalPeriods"));
        int paid = periods - plan.getIntValue("surplusPeriods");
        List<JSONObject> list = new ArrayList<JSONObject>();
        if (bid != null && "Y".equals(bid.getString("isDay"))) {
            int days = bid.getIntValue("lendDays");
            BigDecimal interest = amount.multiply(rate).multiply(BigDecimal.valueOf(days))
                    .divide(BigDecimal.valueOf(365), 2, RoundingMode.HALF_UP);
            list.add(receipt(from.plusDays(days), amount.add(interest), interest, paid >= 1, 1));
        } else {
            BigDecimal interest = amount.multiply(rate).divide(BigDecimal.valueOf(12), 2, RoundingMode.HALF_UP);
            for (int n = 1; n <= periods; n++) {
                list.add(receipt(from.plusMonths(n), n == periods ? amount.add(interest) : interest, interest, n <= paid, n));
            }
        }
        return list;
    }

    static JSONObject receipt(LocalDate date, BigDecimal amount, BigDecimal interest, boolean paid, int periodNum) {
        JSONObject o = new JSONObject(true);
        o.put("date", date.format(DAY));
        o.put("amount", amount);
        o.put("interest", interest);
        o.put("paid", paid);
        o.put("periodNum", periodNum);
        return o;
    }

    static List<JSONObject> plansByStatus(Store store, JSONObject u, String status) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject p : plans(store, u)) {
            if (p.getString("status").equals(status)) {
                JSONObject row = p.clone();
                row.remove("_time");
                list.add(row);
            }
        }
        return list;
    }

    static JSONObject investStat(Store store, JSONObject u) {
        BigDecimal investSum = BigDecimal.ZERO;
        BigDecimal daishouSum = BigDecimal.ZERO;
        BigDecimal daishouIncome = BigDecimal.ZERO;
        BigDecimal yijieIncome = BigDecimal.ZERO;
        for (JSONObject p : plans(store, u)) {
            investSum = investSum.add(decimal(p, "amount"));
            for (JSONObject rc : receiptsOf(store, p)) {
                if (rc.getBooleanValue("paid")) {
                    yijieIncome = yijieIncome.add(rc.getBigDecimal("interest"));
                } else {
                    daishouSum = daishouSum.add(rc.getBigDecimal("amount"));
                    daishouIncome = daishouIncome.add(rc.getBigDecimal("interest"));
                }
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("daishouIncome", daishouIncome);
        o.put("yijieIncome", yijieIncome);
        o.put("investSum", investSum);
        o.put("daishouSum", daishouSum);
        return o;
    }

    /** The record with the id the list gave (bidRecordId for an open bid, else the record id). */
    static JSONObject plan(Store store, JSONObject u, String type, int id) {
        for (JSONObject p : plans(store, u)) {
            int pid = "TBZ".equals(type) ? p.getIntValue("bidRecordId") : p.getIntValue("id");
            if (pid == id && (type == null || type.equals(p.getString("status")))) {
                return p;
            }
        }
        return null;
    }

    static long investTime(JSONObject p) {
        return p.containsKey("_time") ? p.getLongValue("_time") : millis(LocalDate.parse(p.getString("investDate"), DAY));
    }

    static JSONObject investDetail(Store store, JSONObject u, String type, int id) {
        JSONObject p = plan(store, u, type, id);
        if (p == null) {
            return fail(4001, "投资记录不存在");
        }
        JSONObject bid = bidOf(store, p.get("bid"));
        List<JSONObject> rs = receiptsOf(store, p);
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal unpaid = BigDecimal.ZERO;
        JSONObject next = null;
        for (JSONObject rc : rs) {
            if (rc.getBooleanValue("paid")) {
                paid = paid.add(rc.getBigDecimal("amount"));
            } else {
                unpaid = unpaid.add(rc.getBigDecimal("amount"));
                if (next == null) {
                    next = rc;
                }
            }
        }
        JSONObject detail = new JSONObject(true);
        detail.put("id", bid.getIntValue("id"));
        detail.put("title", bid.getString("title"));
        detail.put("bidId", bid.getString("bidId"));
        detail.put("isForVip", bid.getString("isForVip"));
        detail.put("isNewPerson", bid.getString("isNewPerson"));
        detail.put("isHx", bid.getString("isHx"));
        detail.put("isDay", bid.getString("isDay"));
        detail.put("lendCycle", bid.getIntValue("lendCycle"));
        detail.put("lendDays", bid.getIntValue("lendDays"));
        // rates as fractions here: the screen shows them times 100
        detail.put("interestRate", decimal(p, "interestRate").divide(HUNDRED));
        detail.put("addInterest", decimal(bid, "addInterest").divide(HUNDRED));
        detail.put("repayPeriods", p.getIntValue("totalPeriods"));
        detail.put("remainingMonths", p.getIntValue("surplusPeriods"));
        if (next != null) {
            detail.put("nextRepayDay", millis(LocalDate.parse(next.getString("date"), DAY)));
        }
        String start = p.getString("startDate");
        if (start != null && !start.isEmpty()) {
            detail.put("completeTime", millis(LocalDate.parse(start, DAY)));
        }
        String end = p.getString("endDate");
        if (end != null && !end.isEmpty()) {
            detail.put("clearTime", millis(LocalDate.parse(end, DAY)));
        }
        BigDecimal bidAmount = decimal(bid, "amount");
        detail.put("progress", bidAmount.signum() > 0 ? bidAmount.subtract(decimal(bid, "surplusAmount"))
                .multiply(HUNDRED).divide(bidAmount, 0, RoundingMode.DOWN).intValue() : 0);
        detail.put("surplusAmount", decimal(bid, "surplusAmount"));

        JSONObject bidRecord = new JSONObject(true);
        bidRecord.put("id", p.getIntValue("bidRecordId"));
        bidRecord.put("bidTime", investTime(p));
        bidRecord.put("claimsAmount", decimal(p, "amount"));
        bidRecord.put("paymentAmount", decimal(p, "amount"));
        JSONObject claimsRecord = new JSONObject(true);
        claimsRecord.put("claimsType", p.getString("claimsType"));
        claimsRecord.put("orignalClaimsAmount", decimal(p, "amount"));
        claimsRecord.put("createTime", investTime(p));

        JSONObject o = new JSONObject(true);
        o.put("recordId", p.getIntValue("id"));
        o.put("projectType", p.getString("claimsType"));
        o.put("bidDetail", detail);
        o.put("bidRecord", bidRecord);
        o.put("claimsRecord", claimsRecord);
        o.put("yijieSum", paid);
        o.put("daishouSum", unpaid);
        o.put("nextRepayAmount", next == null ? BigDecimal.ZERO : next.getBigDecimal("amount"));
        o.put("hasTransferClaimsPrinciple", BigDecimal.ZERO);
        o.put("cashUseSum", BigDecimal.ZERO);
        o.put("forCashUseSum", BigDecimal.ZERO);
        o.put("couponRate", p.getBigDecimal("couponRate"));
        // a purchase that the campaign rewarded shows its red packet to share
        JSONObject packet = p.getJSONObject("redPacket");
        o.put("fissionShow", packet != null);
        if (packet != null) {
            o.putAll(packet);
        }
        return ok(o);
    }

    /** The record's operations, newest first: the purchase, the start of interest, each receipt. */
    static JSONObject opHistory(Store store, JSONObject u, int recordId) {
        JSONObject p = plan(store, u, null, recordId);
        if (p == null) {
            return fail(4001, "投资记录不存在");
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        String name = p.getString("title") + p.getString("bidNo");
        list.add(op(u, p, "投资", "投资" + name + "，金额" + decimal(p, "amount").setScale(2) + "元", investTime(p)));
        String start = p.getString("startDate");
        if (start != null && !start.isEmpty()) {
            list.add(op(u, p, "开始计息", name + "满标放款，开始计息", millis(LocalDate.parse(start, DAY))));
        }
        for (JSONObject rc : receiptsOf(store, p)) {
            if (rc.getBooleanValue("paid")) {
                list.add(op(u, p, "回款", "第" + rc.getIntValue("periodNum") + "期回款" + rc.getBigDecimal("amount") + "元",
                        millis(LocalDate.parse(rc.getString("date"), DAY))));
            }
        }
        list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("opTime")).reversed());
        return ok(list);
    }

    static JSONObject op(JSONObject u, JSONObject p, String name, String remarks, long time) {
        JSONObject o = new JSONObject(true);
        o.put("id", p.getIntValue("id") * 100 + (int) (time / 86400000L % 100));
        o.put("userId", u.getIntValue("id"));
        o.put("opName", name);
        o.put("opRemarks", remarks);
        o.put("opTime", time);
        o.put("projectType", p.getString("claimsType"));
        o.put("recordId", p.getIntValue("id"));
        return o;
    }

    // ---- calendars ------------------------------------------------------------------------

    /** Every receipt of the user's records as a calendar entry {date, amount, paid, title, busiTypeName}. */
    static List<JSONObject> receipts(Store store, JSONObject u) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject p : plans(store, u)) {
            List<JSONObject> rs = receiptsOf(store, p);
            for (JSONObject rc : rs) {
                JSONObject e = rc.clone();
                e.put("title", p.getString("title") + " " + p.getString("bidNo"));
                e.put("busiTypeName", (rc.getIntValue("periodNum") == rs.size() ? "本息" : "利息")
                        + (rc.getBooleanValue("paid") ? "已回款" : "待回款"));
                list.add(e);
            }
        }
        return list;
    }

    /** Every period of the user's loans as a calendar entry. */
    static List<JSONObject> repayments(Store store, JSONObject u) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject loan : loans(store, u)) {
            for (Object o : loan.getJSONArray("periods")) {
                JSONObject period = (JSONObject) o;
                JSONObject e = new JSONObject(true);
                e.put("date", day(period.getLongValue("payEndTime")).format(DAY));
                e.put("amount", periodTotal(period));
                e.put("paid", "Y".equals(period.getString("lowerStatus")));
                e.put("title", loan.getString("title") + " " + loan.getString("bidCode"));
                e.put("busiTypeName", period.getIntValue("periodNum") + "/" + loan.getJSONArray("periods").size()
                        + ("Y".equals(period.getString("lowerStatus")) ? "期已还" : "期待还"));
                list.add(e);
            }
        }
        return list;
    }

    /**
     * Per day of the month: {payAmount, payEndTime, status}; status Y when all of the day is paid. The investor's
     * calendar reads payEndTime as yyyy-MM-dd, the borrower's as epoch millis.
     */
    static List<JSONObject> dayMarks(List<JSONObject> entries, String yyyyMM, boolean epoch) {
        Map<String, JSONObject> days = new TreeMap<String, JSONObject>();
        for (JSONObject e : entries) {
            String date = e.getString("date");
            if (!date.replace("-", "").startsWith(yyyyMM)) {
                continue;
            }
            JSONObject d = days.get(date);
            if (d == null) {
                d = new JSONObject(true);
                d.put("payAmount", BigDecimal.ZERO);
                d.put("payEndTime", epoch ? String.valueOf(millis(LocalDate.parse(date, DAY))) : date);
                d.put("status", "Y");
                days.put(date, d);
            }
            d.put("payAmount", d.getBigDecimal("payAmount").add(e.getBigDecimal("amount")));
            if (!e.getBooleanValue("paid")) {
                d.put("status", "N");
            }
        }
        return new ArrayList<JSONObject>(days.values());
    }

    static BigDecimal monthTotal(List<JSONObject> entries, String yyyyMM) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject e : entries) {
            if (e.getString("date").replace("-", "").startsWith(yyyyMM)) {
                total = total.add(e.getBigDecimal("amount"));
            }
        }
        return total;
    }

    /** The month's entries as RefundCalendarItem {title, busiTypeName, amount, time "d日"}, by day. */
    static List<JSONObject> monthItems(List<JSONObject> entries, String yyyyMM) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject e : entries) {
            if (e.getString("date").replace("-", "").startsWith(yyyyMM)) {
                JSONObject item = new JSONObject(true);
                item.put("title", e.getString("title"));
                item.put("busiTypeName", e.getString("busiTypeName"));
                item.put("amount", e.getBigDecimal("amount"));
                item.put("time", LocalDate.parse(e.getString("date"), DAY).getDayOfMonth() + "日");
                item.put("_date", e.getString("date"));
                list.add(item);
            }
        }
        list.sort(Comparator.comparing((JSONObject i) -> i.getString("_date")));
        for (JSONObject i : list) {
            i.remove("_date");
        }
        return list;
    }

    // ---- loans ----------------------------------------------------------------------------

    /** Turns each period's dueInDays (from the server's start) into its due time, and a paid period's payTime. */
    static void startLoans(Store store) {
        JSONObject all = store.object("loans");
        if (all == null) {
            return;
        }
        LocalDate today = LocalDate.now();
        for (String uid : all.keySet()) {
            for (Object l : all.getJSONArray(uid)) {
                for (Object o : ((JSONObject) l).getJSONArray("periods")) {
                    JSONObject period = (JSONObject) o;
                    if (period.containsKey("dueInDays")) {
                        long due = millis(today.plusDays(period.getIntValue("dueInDays")));
                        period.remove("dueInDays");
                        period.put("payEndTime", due);
                        boolean paid = period.getBooleanValue("paid");
                        period.remove("paid");
                        period.put("payTime", paid ? due : 0L);
                        period.put("lowerStatus", paid ? "Y" : "N");
                    }
                }
            }
            // the account's seven-day figure (近七日待还金额) is what the loans ask for
            JSONObject u = store.user(Integer.parseInt(uid));
            if (u != null && u.getJSONObject("account") != null) {
                u.getJSONObject("account").put("senvenDayBorrowMoney", dueWithin(loans(store, u), 7));
            }
        }
    }

    static List<JSONObject> loans(Store store, JSONObject u) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONObject all = store.object("loans");
        JSONArray mine = all == null ? null : all.getJSONArray(String.valueOf(u.getIntValue("id")));
        if (mine != null) {
            for (Object o : mine) {
                list.add((JSONObject) o);
            }
        }
        return list;
    }

    static BigDecimal periodTotal(JSONObject period) {
        return decimal(period, "principal").add(decimal(period, "interest")).add(decimal(period, "penalty"));
    }

    static boolean overdue(JSONObject period) {
        return !"Y".equals(period.getString("lowerStatus")) && period.getLongValue("payEndTime") < millis(LocalDate.now());
    }

    /** What the unpaid periods due before the end of the day in n days ask for (overdue ones included). */
    static BigDecimal dueWithin(List<JSONObject> loans, int days) {
        long end = millis(LocalDate.now().plusDays(days + 1));
        BigDecimal sum = BigDecimal.ZERO;
        for (JSONObject loan : loans) {
            for (Object o : loan.getJSONArray("periods")) {
                JSONObject period = (JSONObject) o;
                if (!"Y".equals(period.getString("lowerStatus")) && period.getLongValue("payEndTime") < end) {
                    sum = sum.add(periodTotal(period));
                }
            }
        }
        return sum;
    }

    static JSONObject loanStat(Store store, JSONObject u) {
        List<JSONObject> loans = loans(store, u);
        BigDecimal all = BigDecimal.ZERO;
        for (JSONObject loan : loans) {
            all = all.add(decimal(loan, "amount"));
        }
        JSONObject o = new JSONObject(true);
        o.put("topUpToday", dueWithin(loans, 0));
        o.put("senvenDayBorrowMoney", dueWithin(loans, 7));
        o.put("thirDayBorrowMoney", dueWithin(loans, 30));
        o.put("notBorrowMoney", dueWithin(loans, 36500));
        o.put("allBorrowMoney", all);
        return o;
    }

    /** BorrowedMoney rows: N, each loan's next unpaid period; Y, every repaid period. */
    static List<JSONObject> loanRows(Store store, JSONObject u, String status) {
        List<JSONObject> rows = new ArrayList<JSONObject>();
        for (JSONObject loan : loans(store, u)) {
            for (Object o : loan.getJSONArray("periods")) {
                JSONObject period = (JSONObject) o;
                boolean paid = "Y".equals(period.getString("lowerStatus"));
                if (paid == "Y".equals(status)) {
                    JSONObject row = new JSONObject(true);
                    row.put("bidId", loan.getIntValue("bidId"));
                    row.put("bidCode", loan.getString("bidCode"));
                    row.put("title", loan.getString("title"));
                    row.put("overdue", overdue(period) ? "是" : "否");
                    row.put("amount", decimal(loan, "amount"));
                    row.put("payEndTime", period.getLongValue("payEndTime"));
                    row.put("totalAmount", periodTotal(period));
                    row.put("paymentUser", String.valueOf(u.getIntValue("id")));
                    row.put("lowerStatus", period.getString("lowerStatus"));
                    row.put("periodNum", period.getIntValue("periodNum"));
                    row.put("isHxrepayAuto", loan.getString("isHxrepayAuto"));
                    row.put("isHx", loan.getString("isHx"));
                    rows.add(row);
                    if (!paid) {
                        break;
                    }
                }
            }
        }
        return rows;
    }

    static JSONObject loanOf(Store store, Request r) {
        if (!String.valueOf(r.user.getIntValue("id")).equals(r.param("paymentUser"))) {
            return null;
        }
        for (JSONObject loan : loans(store, r.user)) {
            if (String.valueOf(loan.getIntValue("bidId")).equals(r.param("bidId"))) {
                return loan;
            }
        }
        return null;
    }

    static JSONObject repayPeriodDetail(Store store, Request r) {
        JSONObject loan = loanOf(store, r);
        if (loan != null) {
            for (Object o : loan.getJSONArray("periods")) {
                JSONObject period = (JSONObject) o;
                if (period.getIntValue("periodNum") == r.intParam("periodNum", -1)) {
                    BigDecimal paid = BigDecimal.ZERO;
                    for (Object q : loan.getJSONArray("periods")) {
                        if ("Y".equals(((JSONObject) q).getString("lowerStatus"))) {
                            paid = paid.add(periodTotal((JSONObject) q));
                        }
                    }
                    JSONObject d = new JSONObject(true);
                    d.put("repayPeriods", loan.getJSONArray("periods").size());
                    d.put("title", loan.getString("title"));
                    d.put("bidCode", loan.getString("bidCode"));
                    d.put("lowerStatus", period.getString("lowerStatus"));
                    d.put("overdue", overdue(period) ? "是" : "否");
                    d.put("isDay", loan.getString("isDay"));
                    d.put("lendCycle", loan.getIntValue("lendCycle"));
                    d.put("lendDays", loan.getIntValue("lendDays"));
                    d.put("interestRate", decimal(loan, "interestRate"));
                    d.put("totalAmount", periodTotal(period));
                    d.put("periodPrincipal", decimal(period, "principal"));
                    d.put("periodInterest", decimal(period, "interest"));
                    d.put("periodPenaltyInterest", decimal(period, "penalty"));
                    d.put("amount", decimal(loan, "amount"));
                    d.put("aleradyPayment", paid);
                    d.put("payEndTime", period.getLongValue("payEndTime"));
                    d.put("periodNum", period.getIntValue("periodNum"));
                    return ok(d);
                }
            }
        }
        return fail(4001, "还款记录不存在");
    }

    /** The loan's periods as RepaymentPeriod, as stored. */
    static JSONObject repayPlan(Store store, Request r) {
        JSONObject loan = loanOf(store, r);
        if (loan == null) {
            return fail(4001, "借款不存在");
        }
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : loan.getJSONArray("periods")) {
            JSONObject period = (JSONObject) o;
            JSONObject p = new JSONObject(true);
            p.put("bidId", loan.getIntValue("bidId"));
            p.put("totalAmount", periodTotal(period));
            p.put("repayPeriods", loan.getJSONArray("periods").size());
            p.put("payTime", period.getLongValue("payTime"));
            p.put("payEndTime", period.getLongValue("payEndTime"));
            p.put("periodNum", period.getIntValue("periodNum"));
            p.put("periodInterest", decimal(period, "interest"));
            p.put("periodPenaltyInterest", decimal(period, "penalty"));
            p.put("lowerStatus", period.getString("lowerStatus"));
            list.add(p);
        }
        return ok(list);
    }
}
