/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the profile jobs
 * (avatar, area, nickname, email, mobile, real name, quick bank card, bank custody account). Data: data/profile.json.
 * Email codes are made here, printed to the log and kept on the user ("_emailCode": {email, token, code}); SMS codes
 * are SecurityApi's; the custody requests handed to the bank's page (Api.bankRequest) are kept in "_hxRequests".
 */
package stub.server;

import static stub.server.Api.fail;
import static stub.server.Api.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.UUID;

class ProfileApi {

    private static final Random RANDOM = new Random();

    static void register(Api api) {
        ProfileApi p = new ProfileApi(api.store);
        api.user("base/uploadUserHeadImg", p::uploadHeadImg);
        api.open("head", p::headImg);
        api.open("area/getProvinces", r -> ok(p.provinces()));
        api.open("area/getCitiesByPid", r -> ok(p.cities(r.arg(0))));
        api.user("base/updateAreaInfo", p::updateArea);
        api.user("base/updateUserName", p::updateUserName);

        api.user("base/sendEmailMsg", p::sendEmailMsg);
        api.user("base/updateUserEmail", p::updateUserEmail);
        api.user("base/unBindEmail", p::unBindEmail);

        api.open("loginRegist/checkMobileIfBind", p::checkMobileIfBind);
        api.user("base/sendMobileMsg", p::sendMobileMsg);
        api.user("base/updateUserMobile", p::updateUserMobile);

        api.user("base/authRealNameIDCode", p::authRealName);
        api.user("myAccount/getRealNameAndIDCard", r -> ok(p.realNameInfo(r.user)));

        api.user("myAccount/getBankLimit", p::bankLimit);
        api.user("payment/appBank_query", p::bankQuery);
        api.user("myAccount/addUserBankCard", p::addBankCard);
        api.user("myAccount/modifyUserBankCard", p::modifyBankCard);

        api.user("hxaccount/createAccount", p::createHxAccount);
        api.user("hxBindBankCard/bindCard", p::bindHxCard);
    }

    private final Store store;

    ProfileApi(Store store) {
        this.store = store;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- avatar -----------------------------------------------------------------------------

    /** The multipart part "file" becomes the user's new avatar; its address is the answer. */
    JSONObject uploadHeadImg(Request r) {
        byte[] image = multipartFile(r, "file");
        if (image == null || image.length == 0) {
            return fail(4001, "请选择图片");
        }
        int uid = r.user.getIntValue("id");
        String url = "https://mportal.example/images/head/" + uid + "_" + System.currentTimeMillis() + ".jpg";
        r.user.put("headImg", url);
        r.user.put("_headImgBytes", image);
        return ok(url);
    }

    /** images/head/{name}: the uploaded picture at the address that uploadHeadImg answered. */
    JSONObject headImg(Request r) {
        for (JSONObject u : store.list("users")) {
            if (u.getString("headImg") != null && u.getString("headImg").endsWith("/images/head/" + r.arg(0))) {
                r.answerImage = (byte[]) u.get("_headImgBytes");
                r.answerImageType = "image/jpeg";
                return ok(null);
            }
        }
        return fail(4001, "图片不存在");
    }

    /** The content of the named part of a multipart/form-data body, or null. */
    static byte[] multipartFile(Request r, String name) {
        String type = r.contentType();
        if (type == null || !type.startsWith("multipart/") || !type.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so indexes in the text are indexes in the body
        String body = new String(r.body(), StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"" + name + "\"")) {
                continue;
            }
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    // ---- area ---------------------------------------------------------------------------------

    JSONArray provinces() {
        JSONArray list = new JSONArray();
        for (JSONObject p : store.list("areas")) {
            list.add(Api.pick(p, "provinceId", "areaName"));
        }
        return list;
    }

    JSONObject province(Object provinceId) {
        return store.find("areas", "provinceId", provinceId);
    }

    JSONObject city(JSONObject province, Object cityId) {
        for (Object c : Store.array(province, "cities")) {
            if (String.valueOf(((JSONObject) c).get("cityId")).equals(String.valueOf(cityId))) {
                return (JSONObject) c;
            }
        }
        return null;
    }

    JSONArray cities(String provinceId) {
        JSONArray list = new JSONArray();
        JSONObject p = province(provinceId);
        if (p != null) {
            for (Object c : Store.array(p, "cities")) {
                JSONObject city = Api.pick((JSONObject) c, "cityId", "areaName");
                city.put("provinceId", p.get("provinceId"));
                list.add(city);
            }
        }
        return list;
    }

    JSONObject updateArea(Request r) {
        JSONObject p = province(r.arg(0));
        JSONObject c = p == null ? null : city(p, r.arg(1));
        if (c == null) {
            return fail(4001, "请选择正确的省市");
        }
        r.user.put("provinceId", p.getIntValue("provinceId"));
        r.user.put("provinceName", p.getString("areaName"));
        r.user.put("cityId", c.getIntValue("cityId"));
        r.user.put("cityName", c.getString("areaName"));
        return ok(null);
    }

    // ---- nickname -----------------------------------------------------------------------------

    /** Byte length as the app counts it: a Chinese character counts 2. */
    static int byteLength(String s) {
        int n = 0;
        for (char ch : s.toCharArray()) {
            n += ch >= '\u0391' && ch <= '\uFFE5' ? 2 : 1;
        }
        return n;
    }

    /** The nickname can be set once: while the user name is unset or still the phone number. */
    JSONObject updateUserName(Request r) {
        String name = r.arg(0);
        if (blank(name) || r.args.size() != 1 || byteLength(name) < 4 || byteLength(name) > 12) {
            return fail(4001, "昵称不合法");
        }
        String current = r.user.getString("userName");
        if (!blank(current) && !current.equals(r.user.getString("userPhone"))) {
            return fail(4001, "昵称已设置，不能修改");
        }
        JSONObject other = store.userByLoginName(name);
        if (other != null && other != r.user) {
            return fail(4001, "该昵称已被使用");
        }
        r.user.put("userName", name);
        return ok(null);
    }

    // ---- email --------------------------------------------------------------------------------

    static String newCode() {
        return String.format("%06d", RANDOM.nextInt(1000000));
    }

    JSONObject sendEmailMsg(Request r) {
        String email = r.param("email", "");
        if (!email.matches("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$")) {
            return fail(4001, "邮箱格式不正确");
        }
        for (JSONObject u : store.list("users")) {
            if (u != r.user && email.equalsIgnoreCase(u.getString("userEmail"))) {
                return fail(4001, "该邮箱已被绑定");
            }
        }
        JSONObject pending = new JSONObject(true);
        pending.put("email", email);
        pending.put("token", UUID.randomUUID().toString().replace("-", ""));
        pending.put("code", newCode());
        r.user.put("_emailCode", pending);
        System.out.println("stub server: 邮件验证码 " + pending.getString("code") + " 发往 " + email);
        return ok(pending.getString("token"));
    }

    JSONObject updateUserEmail(Request r) {
        JSONObject pending = r.user.getJSONObject("_emailCode");
        if (pending == null || !pending.getString("token").equals(r.arg(1))) {
            return fail(4001, "验证码已失效，请重新获取");
        }
        if (!pending.getString("email").equals(r.arg(0))) {
            return fail(4001, "邮箱与接收验证码的邮箱不一致");
        }
        if (!pending.getString("code").equals(r.arg(2))) {
            return fail(4001, "验证码错误");
        }
        r.user.put("userEmail", pending.getString("email"));
        r.user.remove("_emailCode");
        return ok(null);
    }

    JSONObject unBindEmail(Request r) {
        if (blank(r.user.getString("userEmail"))) {
            return fail(4001, "您尚未绑定邮箱");
        }
        r.user.put("userEmail", "");
        return ok(null);
    }

    // ---- mobile -------------------------------------------------------------------------------

    JSONObject checkMobileIfBind(Request r) {
        String phone = r.arg(0);
        if (phone == null || !phone.matches("^1\\d{10}$")) {
            return fail(4001, "手机号不合法");
        }
        if (store.userByLoginName(phone) != null) {
            return fail(4001, "该手机号已被绑定");
        }
        return ok(null);
    }

    JSONObject sendMobileMsg(Request r) {
        JSONObject check = checkMobileIfBind(r);
        if (check.getIntValue("resultCode") != 2000) {
            return check;
        }
        return ok(SecurityApi.newSmsCode(store, r.arg(0), "updateUserMobile"));
    }

    /** base/updateUserMobile/{token}/{code}/{phone}. */
    JSONObject updateUserMobile(Request r) {
        JSONObject pending = SecurityApi.map(store, "smsCodes").getJSONObject(r.arg(0));
        if (pending == null || !"updateUserMobile".equals(pending.getString("type"))) {
            return fail(4001, "验证码已失效，请重新获取");
        }
        if (!pending.getString("phone").equals(r.arg(2))) {
            return fail(4001, "手机号与接收验证码的手机号不一致");
        }
        if (!pending.getString("code").equals(r.arg(1))) {
            return fail(4001, "验证码错误");
        }
        if (store.userByLoginName(r.arg(2)) != null) {
            return fail(4001, "该手机号已被绑定");
        }
        String old = r.user.getString("userPhone");
        if (old != null && old.equals(r.user.getString("userName"))) {
            // a nickname never set is the phone number, and follows it
            r.user.put("userName", r.arg(2));
        }
        r.user.put("userPhone", r.arg(2));
        SecurityApi.map(store, "smsCodes").remove(r.arg(0));
        return ok(null);
    }

    // ---- real name ------------------------------------------------------------------------------

    /** A 15-digit number, or 18 characters whose last one is the check digit of the first 17. */
    static boolean validIdNumber(String id) {
        if (id == null) {
            return false;
        }
        if (id.matches("\\d{15}")) {
            return true;
        }
        if (!id.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static boolean verified(JSONObject u) {
        return !blank(u.getString("realName")) && !blank(u.getString("userIdNumber"));
    }

    /** base/authRealNameIDCode/{name}/{idNumber}. */
    JSONObject authRealName(Request r) {
        String name = r.arg(0);
        String id = r.arg(1);
        if (verified(r.user)) {
            return fail(4001, "您已完成实名认证");
        }
        if (blank(name) || !name.trim().matches("[\\u4e00-\\u9fa5·]{2,15}")) {
            return fail(4001, "姓名不合法");
        }
        if (!validIdNumber(id == null ? null : id.trim())) {
            return fail(4001, "身份证号码不合法");
        }
        for (JSONObject u : store.list("users")) {
            if (u != r.user && id.trim().equalsIgnoreCase(u.getString("userIdNumber"))) {
                return fail(4001, "该身份证号已被认证");
            }
        }
        r.user.put("realName", name.trim());
        r.user.put("userIdNumber", id.trim().toUpperCase());
        return ok(null);
    }

    JSONObject realNameInfo(JSONObject u) {
        JSONObject info = new JSONObject(true);
        info.put("realName", u.getString("realName"));
        info.put("idCard", u.getString("userIdNumber"));
        return info;
    }

    // ---- quick bank card ----------------------------------------------------------------------

    /** myAccount/getBankLimit/{card id}: the quick-pay limits of the bank of the user's card. */
    JSONObject bankLimit(Request r) {
        JSONObject card = r.user.getJSONObject("bankCard");
        if (card == null || !String.valueOf(card.get("id")).equals(r.arg(0))) {
            return fail(4001, "未找到银行卡");
        }
        JSONObject limit = store.object("bankLimits").getJSONObject(String.valueOf(card.get("bankId")));
        return limit == null ? fail(4001, "暂无该银行的限额信息") : ok(limit);
    }

    /** The card-number prefix entry for the number, or null. */
    JSONObject cardBin(String cardNo) {
        for (JSONObject bin : store.list("cardBins")) {
            if (cardNo.startsWith(bin.getString("prefix"))) {
                return bin;
            }
        }
        return null;
    }

    /** payment/appBank_query/{channel}/{cardNo}: the bank that issued the card. */
    JSONObject bankQuery(Request r) {
        String cardNo = r.arg(r.args.size() - 1);
        if (cardNo == null || !cardNo.matches("\\d{16,19}")) {
            return fail(4001, "银行卡号不合法");
        }
        JSONObject bin = cardBin(cardNo);
        if (bin == null) {
            return fail(4001, "暂不支持该银行卡");
        }
        JSONObject info = new JSONObject(true);
        info.put("bankType", bin.getString("bankType"));
        info.put("bankId", bin.getString("bankId"));
        info.put("bankCard", cardNo);
        return ok(info);
    }

    /** A regionId (province + city + "00") the area tree holds, as an int; 0 for none, -1 if unknown. */
    int regionId(String region) {
        if (blank(region) || region.matches("0+")) {
            return 0;
        }
        if (!region.matches("\\d{6}")) {
            return -1;
        }
        JSONObject p = province(Integer.parseInt(region.substring(0, 2)));
        if (p == null || city(p, Integer.parseInt(region.substring(2, 4))) == null) {
            return -1;
        }
        return Integer.parseInt(region);
    }

    static String processedCode(String cardNo) {
        return cardNo.substring(0, 4) + " **** **** " + cardNo.substring(cardNo.length() - 4);
    }

    /** myAccount/addUserBankCard?cardCode&bankId&regionId&subBank: binds the quick card, or completes it. */
    JSONObject addBankCard(Request r) {
        if (!verified(r.user)) {
            return fail(4001, "请先完成实名认证");
        }
        String cardCode = r.param("cardCode", "");
        JSONObject bin = cardCode.matches("\\d{16,19}") ? cardBin(cardCode) : null;
        if (bin == null || !bin.getString("bankId").equals(r.param("bankId"))) {
            return fail(4001, "银行卡号不合法");
        }
        int region = regionId(r.param("regionId"));
        if (region < 0) {
            return fail(4001, "分行所在地有误");
        }
        JSONObject card = r.user.getJSONObject("bankCard");
        if (card != null && "Y".equals(card.getString("isUse"))) {
            if (!cardCode.equals(card.getString("cardCode"))) {
                return fail(4001, "您已绑定快捷卡，如需更换请联系客服");
            }
            // completing the branch of the card on file
            card.put("regionId", region);
            card.put("subBank", r.param("subBank", ""));
            return ok(null);
        }
        card = new JSONObject(true);
        card.put("id", nextCardId());
        card.put("bankId", Integer.parseInt(bin.getString("bankId")));
        card.put("cardCode", cardCode);
        card.put("decodeCard", cardCode);
        card.put("processedCode", processedCode(cardCode));
        card.put("isMobile", "Y");
        card.put("isUse", "Y");
        card.put("regionId", region);
        card.put("subBank", r.param("subBank", ""));
        r.user.put("bankCard", card);
        return ok(null);
    }

    int nextCardId() {
        int max = 0;
        for (JSONObject u : store.list("users")) {
            JSONObject card = u.getJSONObject("bankCard");
            if (card != null) {
                max = Math.max(max, card.getIntValue("id"));
            }
        }
        return max + 1;
    }

    /** myAccount/modifyUserBankCard?id&bankCard&bankId&regionId&subBank: the branch of the card on file. */
    JSONObject modifyBankCard(Request r) {
        JSONObject card = r.user.getJSONObject("bankCard");
        if (card == null || !String.valueOf(card.get("id")).equals(r.param("id"))
                || !card.getString("decodeCard").equals(r.param("bankCard"))) {
            return fail(4001, "未找到银行卡");
        }
        int region = regionId(r.param("regionId"));
        if (region <= 0) {
            return fail(4001, "分行所在地有误");
        }
        if (blank(r.param("subBank"))) {
            return fail(4001, "分行名称不能为空");
        }
        card.put("regionId", region);
        card.put("subBank", r.param("subBank"));
        return ok(null);
    }

    // ---- bank custody (华兴) account ------------------------------------------------------------

    /** hxaccount/createAccount: opening needs the real name; the bank opens the account from its page. */
    JSONObject createHxAccount(Request r) {
        if (!verified(r.user)) {
            return fail(4001, "请先完成实名认证");
        }
        JSONObject account = r.user.getJSONObject("hxAccount");
        if (account != null && !blank(account.getString("account"))) {
            return fail(4001, "您已开通存管账户");
        }
        return ok(Api.bankRequest(store, r.user, "OGW00041", "createAccount", "createAccount_hxReturnUrl",
                "ACNAME", r.user.getString("realName"), "IDTYPE", "1010",
                "IDNO", r.user.getString("userIdNumber"), "MOBILE", r.user.getString("userPhone")));
    }

    /** hxBindBankCard/bindCard: activating the account (binding its card) on the bank's page. */
    JSONObject bindHxCard(Request r) {
        JSONObject account = r.user.getJSONObject("hxAccount");
        if (account == null) {
            return fail(4001, "请先开通存管账户");
        }
        if ("Y".equals(account.getString("isAtv"))) {
            return fail(4001, "您的存管账户已激活");
        }
        return ok(Api.bankRequest(store, r.user, "OGW00044", "bindCard", "bindCard_hxReturnUrl",
                "ACNO", account.getString("account"), "ACNAME", r.user.getString("realName")));
    }
}
