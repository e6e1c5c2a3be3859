/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the tickets, coins, invitations, planner, messages.
 * Coupons, trial cash, cash-back vouchers and messages are the user's lists in data.json; the rest is
 * in data/social.json, keyed by uid. Notices are the shared "notices" list.
 */
package stub.server;

import static stub.server.Api.fail;
import static stub.server.Api.ok;
import static stub.server.Api.page;
import static stub.server.Api.pick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class SocialApi {

    static final String[] MESSAGE = {"id", "title", "content", "sendTime", "isReaded"};
    static final String[] INCOME_RECORD = {"investRecordName", "capital", "income", "investTime", "remark"};
    static final String[] TICKET_ACCOUNT = {"face", "surplusAmount", "createTime", "endDate", "shareUserName", "status"};
    static final String[] MASTER_INCOME = {"typeName", "dateTime", "status", "amount"};
    static final String[] CREDIT_INFO = {"fullName", "leverUserStr", "totalCredits"};

    static void register(Api api) {
        Store store = api.store;

        // tickets: rate-boost coupons, trial cash, cash-back vouchers, the red-packet vault
        api.user("coupon/list", r -> ok(byStatus(r, Store.array(r.user, "coupons"))));
        api.user("taste/cash/list/page", r -> ok(byStatus(r, Store.array(r.user, "trialCash"))));
        api.user("myAccount/tokenList", r -> ok(byStatus(r, Store.array(r.user, "cashVouchers"))));
        api.user("taste/getUserTasteIncomeInfo", r -> ok(mine(store, "tasteIncome", r.user)));
        api.user("taste/query/incomeRecord", r -> ok(page(picked(newestFirst(mine(store, "tasteIncomeRecords", r.user),
                "investTime"), INCOME_RECORD), r.intParam("offset", 1), r.intParam("pageSize", 10))));
        api.user("forcash/forCashStat", r -> ok(forCashStat(mine(store, "forCash", r.user))));
        api.user("forcash/userForCashInfo", r -> ok(page(picked(newestFirst(mine(store, "forCash", r.user), "createTime"),
                TICKET_ACCOUNT), r.intParam("offset", 1), r.intParam("pageSize", 10))));

        // coins
        api.user("integral/getUserIntegral", r -> ok(mine(store, "integral", r.user)));
        api.user("integral/getIntegralHistory", r -> {
            String type = r.param("changeType", "");
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (JSONObject o : newestFirst(mine(store, "integralRecords", r.user), "changeTime")) {
                if (type.isEmpty() || type.equals(o.getString("changeType"))) {
                    items.add(o);
                }
            }
            return ok(page(items, r.intParam("offset", 1), r.intParam("pageSize", 10)));
        });

        // invitations
        api.user("myAccount/enter/invite", r -> ok(null));
        api.user("base/getSpreadMsg", r -> ok(mine(store, "spread", r.user)));
        api.user("myAccount/invite/record", r -> ok(page(newestFirst(mine(store, "inviteRecords", r.user), "registerTime"),
                number(r.arg(0), 1), number(r.arg(1), 20))));

        // financial planner
        api.user("finance/getCurrLevel", r -> {
            JSONObject level = new JSONObject(true);
            level.put("amount", planner(store, r.user).get("nextLevelAmount"));
            level.put("levelNumber", r.user.getJSONObject("master").getIntValue("levelNumber"));
            return ok(level);
        });
        api.user("finance/income", r -> ok(planner(store, r.user).getJSONObject("income")));
        api.user("finance/myUnreceivedIncome/sumIncom", r -> ok(planner(store, r.user).getJSONObject("unreceived")));
        api.user("finance/myUnreceivedIncome", r -> ok(page(Store.array(planner(store, r.user), "customers"),
                number(r.arg(0), 1), number(r.arg(1), 10))));
        api.user("finance/rule", r -> ok(store.object("plannerRule")));
        api.user("finance/myReceiveIncomeByMonth", r -> ok(sum(ofMonth(planner(store, r.user), "receivedIncome", r.arg(0)), "amount")));
        api.user("finance/myReceiveIncome", r -> ok(page(picked(ofMonth(planner(store, r.user), "receivedIncome", r.arg(2)),
                MASTER_INCOME), number(r.arg(0), 1), number(r.arg(1), 10))));
        api.user("finance/myUnreceivedIncomeTotal", r -> ok(sum(ofMonth(planner(store, r.user), "unreceivedLog", r.arg(0)), "totalCredits")));
        api.user("finance/myUnreceivedIncomeLog", r -> ok(page(picked(ofMonth(planner(store, r.user), "unreceivedLog", r.arg(2)),
                CREDIT_INFO), number(r.arg(0), 1), number(r.arg(1), 10))));
        api.open("index/getSystemDateTime", r -> ok(System.currentTimeMillis()));

        // messages (the user's own) and notices (everyone's; the app names those it deleted locally)
        api.user("base/getAllLettersByUserId", r -> ok(page(picked(newestFirst(Store.array(r.user, "messages"), "sendTime"),
                MESSAGE), number(r.arg(0), 1), number(r.arg(1), 10))));
        api.user("base/updateSysLetterStatusById", r -> {
            JSONObject m = message(r.user, r.arg(0));
            if (m == null) {
                return fail(4001, "消息不存在");
            }
            m.put("isReaded", "Y");
            return ok(null);
        });
        api.user("base/batchDeleteSysLetter", r -> {
            List<JSONObject> found = new ArrayList<JSONObject>();
            for (String id : String.valueOf(r.arg(0)).split(",")) {
                JSONObject m = message(r.user, id.trim());
                if (m != null) {
                    found.add(m);
                }
            }
            if (found.isEmpty()) {
                return fail(4001, "消息不存在");
            }
            Store.array(r.user, "messages").removeAll(found);
            return ok(null);
        });
        api.open("notice/listAllNotice", r -> {
            List<String> deleted = r.arg(2) == null ? new ArrayList<String>() : Arrays.asList(r.arg(2).split(","));
            List<JSONObject> items = new ArrayList<JSONObject>();
            for (JSONObject n : newestFirst(store.list("notices"), "publishTime")) {
                if (!deleted.contains(n.getString("id"))) {
                    items.add(pick(n, Api.NOTICE_ITEM));
                }
            }
            return ok(page(items, number(r.arg(0), 1), number(r.arg(1), 10)));
        });
    }

    /** The page the request names (offset, pageSize) of the items with its status parameter. */
    static List<JSONObject> byStatus(Request r, JSONArray all) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (Object o : all) {
            if (((JSONObject) o).getString("status").equals(r.param("status"))) {
                items.add((JSONObject) o);
            }
        }
        return page(items, r.intParam("offset", 1), r.intParam("pageSize", 10));
    }

    /** The user's entry under the per-uid key of data/social.json (an empty list or object if none). */
    @SuppressWarnings("unchecked")
    static <T> T mine(Store store, String key, JSONObject user) {
        JSONObject perUser = store.object(key);
        Object v = perUser == null ? null : perUser.get(user.getString("id"));
        if (v == null) {
            v = key.endsWith("s") || key.equals("forCash") ? new JSONArray() : null;
        }
        return (T) v;
    }

    static JSONObject planner(Store store, JSONObject user) {
        JSONObject p = mine(store, "planner", user);
        return p == null ? new JSONObject() : p;
    }

    static List<JSONObject> newestFirst(List<?> all, String timeKey) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (Object o : all) {
            items.add((JSONObject) o);
        }
        items.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue(timeKey)).reversed());
        return items;
    }

    static List<JSONObject> picked(List<JSONObject> items, String... keys) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject o : items) {
            out.add(pick(o, keys));
        }
        return out;
    }

    static List<JSONObject> ofMonth(JSONObject planner, String key, String yyyyMM) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (Object o : Store.array(planner, key)) {
            if (((JSONObject) o).getString("month").equals(yyyyMM)) {
                items.add((JSONObject) o);
            }
        }
        return items;
    }

    static BigDecimal sum(List<JSONObject> items, String key) {
        BigDecimal total = BigDecimal.ZERO;
        for (JSONObject o : items) {
            total = total.add(Api.decimal(o, key));
        }
        return total;
    }

    /** The red-packet vault's totals: received, spent, expired unspent, spendable. */
    static JSONObject forCashStat(JSONArray packets) {
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal used = BigDecimal.ZERO;
        BigDecimal past = BigDecimal.ZERO;
        BigDecimal balance = BigDecimal.ZERO;
        for (Object o : packets) {
            JSONObject p = (JSONObject) o;
            BigDecimal face = Api.decimal(p, "face");
            BigDecimal surplus = Api.decimal(p, "surplusAmount");
            total = total.add(face);
            used = used.add(face.subtract(surplus));
            if ("YGQ".equals(p.getString("status"))) {
                past = past.add(surplus);
            } else {
                balance = balance.add(surplus);
            }
        }
        JSONObject stat = new JSONObject(true);
        stat.put("balance", balance);
        stat.put("count", packets.size());
        stat.put("totalAmount", total);
        stat.put("pastAmount", past);
        stat.put("usedAmount", used);
        return stat;
    }

    static JSONObject message(JSONObject user, String id) {
        for (Object o : Store.array(user, "messages")) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    static int number(String s, int defaultValue) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
