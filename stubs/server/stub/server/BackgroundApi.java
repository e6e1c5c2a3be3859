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
     * cookie for that site, recorded in the store's "wapLogins" list; a wrong name or password gets an error text.
     */
    static JSONObject wapLogin(Store store, Request r) {
        JSONObject u = store.userByLoginName(r.param("userName"));
        if (u == null || !u.getString("password").equals(r.param("userPwd"))) {
            r.answerText = "用户名或密码错误";
            return null;
        }
        String sid = "wap-" + u.getInteger("id") + "-" + Long.toHexString(System.nanoTime());
        JSONObject login = new JSONObject(true);
        login.put("uid", u.getInteger("id"));
        login.put("sid", sid);
        store.list("wapLogins").add(login);
        r.answerHeaders.put("Set-Cookie", "WAPSESSIONID=" + sid + "; Path=/");
        r.answerText = "success";
        return null;
    }
}
