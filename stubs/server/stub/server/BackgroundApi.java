/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the background jobs.
 * The app's update (tools/checkUpdate) and keepSession are served by Api; the update file by pages/download.
 */
package stub.server;

import com.alibaba.fastjson.JSONObject;

class BackgroundApi {

    static void register(Api api) {
        final Store store = api.store;
        api.open("loginRegist/mobile/login", r -> wapLogin(store, r));
    }

    /**
     * The mobile site's log-in form (WapLoginRetryThread): answers the text "success" and a session
     * cookie for that site; a wrong name or password gets an error text. Every attempt is recorded in the
     * store's "wapLogins" list (userName, ok, sid).
     */
    static JSONObject wapLogin(Store store, Request r) {
        JSONObject u = store.userByLoginName(r.param("userName"));
        JSONObject login = new JSONObject(true);
        login.put("userName", r.param("userName"));
        store.list("wapLogins").add(login);
        if (u == null || !u.getString("password").equals(r.param("userPwd"))) {
            login.put("ok", false);
            r.answerText = "用户名或密码错误";
            return null;
        }
        String sid = "wap-" + u.getInteger("id") + "-" + Long.toHexString(System.nanoTime());
        login.put("ok", true);
        login.put("sid", sid);
        r.answerHeaders.put("Set-Cookie", "WAPSESSIONID=" + sid + "; Path=/");
        r.answerText = "success";
        return null;
    }
}
