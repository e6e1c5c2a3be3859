/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the sign-in and security jobs.
 * Image codes (captchas) and SMS codes are made here and printed to the log; the latest ones are also in the
 * store under "lastCaptcha" and "lastSmsCode" for tests. Image keys live in "captchas" (key -> code), SMS keys in
 * "smsCodes" (key -> {code, phone, type}); both start empty with every server start. The picture of an image code
 * is a PNG drawn here at each request: its digits in seven segments.
 */
package stub.server;

import static stub.server.Api.fail;
import static stub.server.Api.ok;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;
import java.util.UUID;

import javax.imageio.ImageIO;

class SecurityApi {

    private static final Random RANDOM = new Random();

    static void register(Api api) {
        final Store store = api.store;
        api.open("tools/getAgreementUrl", r -> ok(store.object("security").getString("agreementUrl")));
        api.open("tools/getRegistImgUrl", r -> ok(store.object("security").getJSONObject("registAd")));

        // image code: a key, then the picture of its code: {loginRegist|forgetPassword}/createVerifyCode/{key}
        api.open("loginRegist/toRegister", r -> ok(newCaptcha(store)));
        api.open("loginRegist/createVerifyCode", r -> captchaPicture(store, r));
        api.open("forgetPassword/createVerifyCode", r -> captchaPicture(store, r));

        // register: loginRegist/sendMobileCode/{captchaKey}/{captcha}/{phone}
        api.open("loginRegist/sendMobileCode", r -> {
            String phone = r.arg(2);
            if (!captchaMatches(store, r.arg(0), r.arg(1))) {
                return fail(4001, "图形验证码错误");
            }
            if (store.userByLoginName(phone) != null) {
                return fail(4001, "该手机号已注册");
            }
            return ok(newSmsCode(store, phone, "register"));
        });
        // a code to the logged-in user's phone: loginRegist/sendMobileCode/{updateLoginPassword|updateWithrawPassword}
        api.user("loginRegist/sendMobileCode/updateLoginPassword",
                r -> ok(newSmsCode(store, r.user.getString("userPhone"), "updateLoginPassword")));
        api.user("loginRegist/sendMobileCode/updateWithrawPassword",
                r -> ok(newSmsCode(store, r.user.getString("userPhone"), "updateWithrawPassword")));
        api.open("loginRegist/checkMobileCode", r -> smsCode(store, r.arg(0), r.arg(1)) == null
                ? fail(4001, "短信验证码错误") : ok(null));

        api.open("loginRegist/register", r -> {
            String phone = r.param("mobile", "");
            String pwd = r.param("pwd", "");
            if (!captchaMatches(store, r.param("verifyCodeKey"), r.param("verifyCodeValue"))) {
                return fail(4001, "图形验证码错误");
            }
            JSONObject sms = smsCode(store, r.param("mobileCodeKey"), r.param("mobileCodeValue"));
            if (sms == null || !phone.equals(sms.getString("phone"))) {
                return fail(4001, "短信验证码错误");
            }
            if (store.userByLoginName(phone) != null) {
                return fail(4001, "该手机号已注册");
            }
            if (!pwd.matches(".{6,12}")) {
                return fail(4001, "密码不符合规范");
            }
            int id = 0;
            for (JSONObject u : store.list("users")) {
                id = Math.max(id, u.getIntValue("id"));
            }
            JSONObject user = JSON.parseObject(store.object("security").getJSONObject("newUser").toJSONString());
            user.put("id", id + 1);
            user.put("userPhone", phone);
            user.put("password", pwd);
            user.put("inviteCode", r.param("inviteCode", ""));
            user.put("registerTime", System.currentTimeMillis());
            store.list("users").add(user);
            map(store, "smsCodes").remove(r.param("mobileCodeKey"));
            store.login(user);
            return ok(id + 1);
        });

        api.user("base/updateUserLoginPwd", r -> {
            if (!smsFor(store, r, "ckey", "mobileCode", "updateLoginPassword")) {
                return fail(4001, "短信验证码错误");
            }
            if (!r.user.getString("password").equals(r.param("oldPwd"))) {
                return fail(4001, "旧密码错误");
            }
            return setPassword(store, r.user, "password", r.param("newPwd", ""), ".{6,12}", r.param("ckey"));
        });

        // forgotten login password: forgetPassword/sendMobileCode/{captchaKey}/{captcha}/{phone};
        // without arguments (withdraw password reset) a code to the logged-in user's phone
        api.open("forgetPassword/sendMobileCode", r -> {
            if (r.args.isEmpty()) {
                JSONObject u = store.currentUser();
                return u == null ? fail(5001, "未登录") : ok(newSmsCode(store, u.getString("userPhone"), "findbackWithdrawPwd"));
            }
            if (!captchaMatches(store, r.arg(0), r.arg(1))) {
                return fail(4001, "图形验证码错误");
            }
            if (store.userByLoginName(r.arg(2)) == null) {
                return fail(4001, "该手机号未注册");
            }
            return ok(newSmsCode(store, r.arg(2), "forgetPassword"));
        });
        api.open("forgetPassword/updateUserPassword", r -> {
            JSONObject sms = smsCode(store, r.param("verfyCode"), r.param("mobileCode"));
            String phone = r.param("mobile", "");
            if (sms == null || !"forgetPassword".equals(sms.getString("type")) || !phone.equals(sms.getString("phone"))) {
                return fail(4001, "短信验证码错误");
            }
            return setPassword(store, store.userByLoginName(phone), "password", r.param("password", ""), ".{6,12}",
                    r.param("verfyCode"));
        });
        api.user("forgetPassword/checkIdCardNumber", r -> {
            String id = r.user.getString("userIdNumber");
            return id == null || id.isEmpty() || !id.equalsIgnoreCase(r.arg(0)) ? fail(4001, "身份证号码不正确") : ok(null);
        });

        api.user("base/firstSetWithdrawPwd", r -> {
            if (!smsFor(store, r, "ckey", "mobileCode", "updateWithrawPassword")) {
                return fail(4001, "短信验证码错误");
            }
            String old = r.user.getString("withdrawPwd");
            if (old != null && !old.isEmpty()) {
                return fail(4001, "提现密码已设置");
            }
            return setPassword(store, r.user, "withdrawPwd", r.param("newPwd", ""), ".{6,18}", r.param("ckey"));
        });
        api.user("base/updateWithdrawPwd", r -> {
            if (!smsFor(store, r, "ckey", "mobileCode", "updateWithrawPassword")) {
                return fail(4001, "短信验证码错误");
            }
            if (!r.param("oldPwd", "").equals(r.user.getString("withdrawPwd"))) {
                return fail(4001, "原提现密码错误");
            }
            return setPassword(store, r.user, "withdrawPwd", r.param("newPwd", ""), ".{6,18}", r.param("ckey"));
        });
        api.user("base/findbackWithdrawPwd", r -> {
            if (!smsFor(store, r, "kcode", "code", "findbackWithdrawPwd")) {
                return fail(4001, "短信验证码错误");
            }
            return setPassword(store, r.user, "withdrawPwd", r.param("newPwd", ""), ".{6,18}", r.param("kcode"));
        });
    }

    /** The object under key in the store (created empty when missing). */
    static JSONObject map(Store store, String key) {
        JSONObject o = store.object(key);
        if (o == null) {
            o = new JSONObject(true);
            store.data.put(key, o);
        }
        return o;
    }

    static String newCaptcha(Store store) {
        String key = UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%04d", RANDOM.nextInt(10000));
        map(store, "captchas").put(key, code);
        store.data.put("lastCaptcha", code);
        System.out.println("stub server: 图形验证码 " + code + " (key " + key + ")");
        return key;
    }

    /** Lit segments (a-g as bits 0-6) of each digit, and each segment's rectangle (x, y, w, h) in a 14x28 cell. */
    static final int[] DIGITS = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
    static final int[] SEGMENTS = {0, 0, 14, 3, 11, 0, 3, 15, 11, 13, 3, 15, 0, 25, 14, 3, 0, 13, 3, 15, 0, 0, 3, 15, 0, 12, 14, 3};

    /** The picture of the key's code: a PNG drawn now (no fonts needed). */
    static JSONObject captchaPicture(Store store, Request r) throws IOException {
        String code = r.arg(0) == null ? null : map(store, "captchas").getString(r.arg(0));
        if (code == null) {
            return fail(4001, "图形验证码已失效");
        }
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 100, 40);
        g.setColor(new Color(0x3baccc));
        for (int i = 0; i < code.length(); i++) {
            for (int s = 0; s < 7; s++) {
                if ((DIGITS[code.charAt(i) - '0'] >> s & 1) != 0) {
                    g.fillRect(12 + i * 20 + SEGMENTS[4 * s], 6 + SEGMENTS[4 * s + 1], SEGMENTS[4 * s + 2], SEGMENTS[4 * s + 3]);
                }
            }
        }
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        r.answerImage = png.toByteArray();
        r.answerImageType = "image/png";
        return ok(null);
    }

    static boolean captchaMatches(Store store, String key, String code) {
        String expected = key == null ? null : map(store, "captchas").getString(key);
        return expected != null && expected.equalsIgnoreCase(code);
    }

    static String newSmsCode(Store store, String phone, String type) {
        String key = UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        JSONObject sms = new JSONObject(true);
        sms.put("code", code);
        sms.put("phone", phone);
        sms.put("type", type);
        map(store, "smsCodes").put(key, sms);
        store.data.put("lastSmsCode", code);
        System.out.println("stub server: 短信验证码 " + code + " 发往 " + phone + " (" + type + ")");
        return key;
    }

    /** The SMS entry of the key when the code is its code, else null. */
    static JSONObject smsCode(Store store, String key, String code) {
        JSONObject sms = key == null ? null : map(store, "smsCodes").getJSONObject(key);
        return sms != null && sms.getString("code").equals(code) ? sms : null;
    }

    /** Whether the request's key and code params name a code of this type sent to the user's phone. */
    static boolean smsFor(Store store, Request r, String keyParam, String codeParam, String type) {
        JSONObject sms = smsCode(store, r.param(keyParam), r.param(codeParam));
        return sms != null && type.equals(sms.getString("type")) && r.user.getString("userPhone").equals(sms.getString("phone"));
    }

    /** Stores the new password (of the given rule) and uses up the SMS key. */
    static JSONObject setPassword(Store store, JSONObject user, String field, String pwd, String rule, String smsKey) {
        if (user == null) {
            return fail(4001, "该手机号未注册");
        }
        if (!pwd.matches(rule)) {
            return fail(4001, "密码不符合规范");
        }
        user.put(field, pwd);
        map(store, "smsCodes").remove(smsKey);
        return ok(null);
    }
}
