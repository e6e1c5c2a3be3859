/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the API endpoints.
 * Every answer is {"resultCode":2000,"msg":"成功","data":...}; a request that needs a user while
 * nobody is logged in gets {"resultCode":5001,"msg":"未登录"}; a rejected request gets 4001 and a
 * Chinese message. Payload keys are the bean property names of the app's model classes.
 *
 * Adding an endpoint: one line in register(), e.g.
 *     open("tools/getHelpUrl", r -> ok(store.object("urls").getString("HELP_URL")));
 *     user("myAccount/funds/stat", r -> ok(fundStat(r.user, r.arg(0))));   // + a fundStat method
 * open(...) for anyone, user(...) for a logged-in user (r.user). A route matches the endpoint
 * path or a prefix of it; the segments after the prefix are r.args (path parameters), so
 * "project/bid/detail" serves project/bid/detail/{id} with the id in r.arg(0).
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Api {

    public interface Handler {
        JSONObject handle(Request r) throws Exception;
    }

    // Property names of the app's model classes (com.mirario.model) that a payload carries.
    static final String[] USER_INFO = {"id", "realName", "userName", "userPhone", "userEmail", "userIdNumber",
            "headImg", "provinceId", "provinceName", "cityId", "cityName", "gradeValue", "toNextLevelMoney",
            "registerTime", "withdrawPwd", "paymentUser"};
    static final String[] BID_ITEM = {"id", "bidId", "title", "type", "status", "countdown", "progress",
            "interestRate", "addInterest", "surplusAmount", "isDay", "lendDays", "lendCycle", "isNewPerson",
            "isForVip", "isHx", "haveAward", "transferTip"};
    static final String[] NOTICE_ITEM = {"id", "title", "content", "type", "publishTime"};
    static final String[] BID_INFO2 = {"id", "bidTitle", "bidCode", "baseIncomeRate", "addIncomeRate",
            "remainClaimsAmount", "status", "bidRemainingDays", "buyProgress", "discount", "isHx"};

    /** Default bid list order: open bids first, then by status, then the newest. */
    static final List<String> STATUS_ORDER = Arrays.asList("TBZ", "YFB", "DFK", "HKZ", "YJQ");

    final Store store;
    private final Map<String, Handler> routes = new HashMap<String, Handler>();

    Api(Store store) {
        this.store = store;
        register();
    }

    private void register() {
        SecurityApi.register(this);
        ProfileApi.register(this);
        InvestApi.register(this);
        ClaimsApi.register(this);
        TjbApi.register(this);
        RecordsApi.register(this);
        SocialApi.register(this);
        SettingsApi.register(this);
        MoneyApi.register(this);
        BackgroundApi.register(this);
        open("tools/isMaintain", r -> ok(store.object("maintain")));
        open("tools/checkUpdate", r -> ok(store.object("appVersion")));
        open("index/adSpread", r -> ok(store.object("ad")));
        open("index/getUrlByCode", this::urlByCode);
        open("keepSession", r -> ok(null));

        open("loginRegist/login", this::login);
        open("loginRegist/logout", this::logout);
        open("loginRegist/logoutApp", this::logout);
        user("loginRegist/getUserMsg", r -> ok(userInfo(r.user)));

        user("myAccount/getAccountAssetInfo", r -> ok(accountInfo(r.user)));
        user("myAccount/getUserBankCardNew", r -> ok(r.user.getJSONObject("bankCard")));
        user("finance/getIsFinance", r -> ok(r.user.getJSONObject("master")));
        user("hxaccount/eaccountAndBalance", r -> ok(r.user.getJSONObject("hxAccount")));
        user("hxAutoRepayAuthor/isauto", r -> ok(r.user.getString("autoRepay")));

        open("project/initBannerImg", r -> ok(store.list("banners")));
        open("project/show/newPersonBid", r -> ok(newPersonBid()));
        open("taste/init/frontPage/tasteBid", r -> ok(store.object("tasteBid")));
        open("notice/getImportantNotice", r -> ok(importantNotices()));
        open("project/bid/list/load", this::bidList);
        open("project/vipbid/existOrNot", r -> ok(vipBidExists()));
        open("project/claims/list/load", this::claimsList);
    }

    // ---- routing --------------------------------------------------------------------------

    /** Registers an endpoint anyone may call. */
    public void open(String route, Handler handler) {
        routes.put(route, handler);
    }

    /** Registers an endpoint that needs a logged-in user; the handler finds it in r.user. */
    public void user(String route, final Handler handler) {
        routes.put(route, r -> {
            r.user = store.currentUser();
            if (r.user == null) {
                return fail(5001, "未登录");
            }
            return handler.handle(r);
        });
    }

    /** The JSON answer to a request, or null when no endpoint serves it. */
    String dispatch(Request r) throws Exception {
        List<String> segments = new ArrayList<String>(Arrays.asList(r.endpoint.split("/")));
        for (int n = segments.size(); n > 0; n--) {
            Handler handler = routes.get(String.join("/", segments.subList(0, n)));
            if (handler != null) {
                r.args = new ArrayList<String>(segments.subList(n, segments.size()));
                JSONObject answer;
                synchronized (store) {
                    answer = handler.handle(r);
                }
                return asciiOnly(JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect));
            }
        }
        return null;
    }

    /**
     * Non-ASCII characters written as backslash-u escapes: the app decodes the body with the platform's
     * default charset (new String(bytes)), which need not be UTF-8 in a test JVM.
     */
    static String asciiOnly(String json) {
        StringBuilder sb = new StringBuilder(json.length());
        for (char ch : json.toCharArray()) {
            if (ch < 0x80) {
                sb.append(ch);
            } else {
                sb.append(String.format("\\u%04x", (int) ch));
            }
        }
        return sb.toString();
    }

    // ---- answers and helpers --------------------------------------------------------------

    public static JSONObject ok(Object data) {
        JSONObject o = new JSONObject(true);
        o.put("resultCode", 2000);
        o.put("msg", "成功");
        o.put("data", data);
        return o;
    }

    public static JSONObject fail(int code, String msg) {
        JSONObject o = new JSONObject(true);
        o.put("resultCode", code);
        o.put("msg", msg);
        return o;
    }

    /** A copy of src with only the given keys (those present). */
    public static JSONObject pick(JSONObject src, String... keys) {
        if (src == null) {
            return null;
        }
        JSONObject o = new JSONObject(true);
        for (String k : keys) {
            if (src.containsKey(k)) {
                o.put(k, src.get(k));
            }
        }
        return o;
    }

    /** Page pageNo (1-based) of pageSize items of the list. */
    public static <T> List<T> page(List<T> all, int pageNo, int pageSize) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        if (pageSize <= 0 || from >= all.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static BigDecimal decimal(JSONObject o, String key) {
        BigDecimal v = o.getBigDecimal(key);
        return v == null ? BigDecimal.ZERO : v;
    }

    /**
     * The request the app posts to the custody bank's page (PayData): the page's address (data "hxBank" + "/" + page),
     * the request XML (form-encoded, as the app joins it into "RequestData=...&transCode=...") and the bank's
     * transaction code; the bank returns to .../app/hx/{returnName}. Each one is kept in the user's "_hxRequests".
     */
    static JSONObject bankRequest(Store store, JSONObject u, String transCode, String page, String returnName, String... fields) {
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        String flow = "P2P083" + now + String.format("%06d", new Random().nextInt(1000000));
        StringBuilder para = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            para.append('<').append(fields[i]).append('>').append(fields[i + 1] == null ? "" : fields[i + 1])
                    .append("</").append(fields[i]).append('>');
        }
        para.append("<RETURNURL>https://m.lender.example/app/hx/").append(returnName).append("</RETURNURL>");
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><Document><header><channelCode>P2P083</channelCode>"
                + "<channelFlow>" + flow + "</channelFlow><channelDate>" + now.substring(0, 8) + "</channelDate>"
                + "<channelTime>" + now.substring(8) + "</channelTime><encryptData></encryptData></header>"
                + "<body><TRANSCODE>" + transCode + "</TRANSCODE><XMLPARA>" + para + "</XMLPARA></body></Document>";
        JSONObject record = new JSONObject(true);
        record.put("transCode", transCode);
        record.put("channelFlow", flow);
        record.put("xml", xml);
        Store.array(u, "_hxRequests").add(record);

        JSONObject payData = new JSONObject(true);
        payData.put("hxUrl", store.object("hxBank").getString("url") + "/" + page);
        try {
            payData.put("requestXml", URLEncoder.encode(xml, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        payData.put("transCode", transCode);
        return payData;
    }

    // ---- tools, index ---------------------------------------------------------------------

    JSONObject urlByCode(Request r) {
        String url = store.object("urls").getString(r.param("requestCode", ""));
        return url == null ? fail(4001, "链接不存在") : ok(url);
    }

    // ---- log in / log out / user ----------------------------------------------------------

    JSONObject login(Request r) {
        JSONObject u = store.userByLoginName(r.param("uname"));
        if (u == null || !u.getString("password").equals(r.param("pwd"))) {
            return fail(4001, "用户名或密码错误");
        }
        store.login(u);
        return ok(u.getInteger("id"));
    }

    JSONObject logout(Request r) {
        store.logout();
        return ok(null);
    }

    JSONObject userInfo(JSONObject u) {
        JSONObject info = pick(u, USER_INFO);
        // the app only asks whether a withdraw password is set
        String pwd = u.getString("withdrawPwd");
        info.put("withdrawPwd", pwd == null || pwd.isEmpty() ? "" : "******");
        return info;
    }

    JSONObject accountInfo(JSONObject u) {
        JSONObject account = u.getJSONObject("account").clone();
        int unread = 0;
        for (Object m : Store.array(u, "messages")) {
            if (!"Y".equals(((JSONObject) m).getString("isReaded"))) {
                unread++;
            }
        }
        account.put("unReadCount", unread);
        return account;
    }

    // ---- bids -----------------------------------------------------------------------------

    /** The bid as a BidItem: a due pre-release bid turns TBZ; YFB bids carry the seconds left. */
    JSONObject bidItem(JSONObject bid) {
        Long releaseAt = bid.getLong("_releaseAt");
        if (releaseAt != null) {
            if (releaseAt <= System.currentTimeMillis()) {
                bid.remove("_releaseAt");
                if ("YFB".equals(bid.getString("status"))) {
                    bid.put("status", "TBZ");
                }
            }
        }
        JSONObject item = pick(bid, BID_ITEM);
        if ("YFB".equals(bid.getString("status")) && bid.containsKey("_releaseAt")) {
            item.put("countdown", (int) Math.max(0, (bid.getLongValue("_releaseAt") - System.currentTimeMillis() + 999) / 1000));
        }
        BigDecimal amount = decimal(bid, "amount");
        if (amount.signum() > 0) {
            BigDecimal sold = amount.subtract(decimal(bid, "surplusAmount"));
            item.put("progress", sold.multiply(BigDecimal.valueOf(100)).divide(amount, 0, RoundingMode.DOWN).intValue());
        }
        return item;
    }

    /** The open new-user bid, else the first new-user bid, else null. */
    JSONObject newPersonBid() {
        JSONObject found = null;
        for (JSONObject bid : store.list("bids")) {
            if ("Y".equals(bid.getString("isNewPerson"))) {
                JSONObject item = bidItem(bid);
                if ("TBZ".equals(item.getString("status"))) {
                    return item;
                } else if (found == null) {
                    found = item;
                }
            }
        }
        return found;
    }

    JSONObject bidList(Request r) {
        String vip = r.param("isForVip", "N");
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject bid : store.list("bids")) {
            if (vip.equals(bid.getString("isForVip"))) {
                items.add(bidItem(bid));
            }
        }
        Comparator<JSONObject> order = Comparator.comparingInt(Api::statusRank)
                .thenComparing(b -> -store.find("bids", "id", b.get("id")).getLongValue("publishTime"));
        String sort = r.param("sort", "");
        if ("cycle".equals(sort)) {
            order = Comparator.comparingInt(Api::termDays).thenComparing(order);
        } else if ("rate".equals(sort)) {
            order = Comparator.comparing((JSONObject b) -> decimal(b, "interestRate").add(decimal(b, "addInterest")))
                    .reversed().thenComparing(order);
        }
        items.sort(order);
        return ok(page(items, r.intParam("offset", 1), r.intParam("pageSize", 10)));
    }

    static int statusRank(JSONObject bid) {
        int i = STATUS_ORDER.indexOf(bid.getString("status"));
        return i < 0 ? STATUS_ORDER.size() : i;
    }

    static int termDays(JSONObject bid) {
        return "Y".equals(bid.getString("isDay")) ? bid.getIntValue("lendDays") : bid.getIntValue("lendCycle") * 30;
    }

    /** Whether a VIP bid is open or about to open. */
    boolean vipBidExists() {
        for (JSONObject bid : store.list("bids")) {
            String status = bidItem(bid).getString("status");
            if ("Y".equals(bid.getString("isForVip")) && ("TBZ".equals(status) || "YFB".equals(status))) {
                return true;
            }
        }
        return false;
    }

    // ---- notices --------------------------------------------------------------------------

    /** The important (ZYTZ) notices and, last, the newest other notice (the home page's bar). */
    JSONArray importantNotices() {
        JSONArray list = new JSONArray();
        JSONObject newest = null;
        for (JSONObject n : store.list("notices")) {
            if ("ZYTZ".equalsIgnoreCase(n.getString("type"))) {
                list.add(pick(n, NOTICE_ITEM));
            } else if (newest == null || n.getLongValue("publishTime") > newest.getLongValue("publishTime")) {
                newest = n;
            }
        }
        if (newest != null) {
            list.add(pick(newest, NOTICE_ITEM));
        }
        return list;
    }

    // ---- claims (transfers) ---------------------------------------------------------------

    JSONObject claimsList(Request r) {
        List<JSONObject> items = new ArrayList<JSONObject>();
        for (JSONObject c : store.list("claims")) {
            items.add(pick(c, BID_INFO2));
        }
        Comparator<JSONObject> order = Comparator.comparing((JSONObject c) -> !"N".equals(c.getString("status")));
        if ("rate".equals(r.param("sort", ""))) {
            order = order.thenComparing(Comparator.comparing(
                    (JSONObject c) -> decimal(c, "baseIncomeRate").add(decimal(c, "addIncomeRate"))).reversed());
        }
        items.sort(order);
        return ok(page(items, r.intParam("offset", 1), r.intParam("pageSize", 10)));
    }
}
