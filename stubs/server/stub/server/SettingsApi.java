/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): the endpoints of the settings, help, web pages and the find tab.
 */
package stub.server;

import static stub.server.Api.fail;
import static stub.server.Api.ok;

import com.alibaba.fastjson.JSONObject;

class SettingsApi {

    static void register(Api api) {
        final Store store = api.store;
        api.open("tools/getHelpUrl", r -> ok(store.data.getString("helpUrl")));
        api.open("suggest/add", r -> suggest(store, r));
    }

    /** Feedback: kept in the store's "feedback" list with the sender's phone and source. */
    static JSONObject suggest(Store store, Request r) {
        String idea = r.param("idea", "").trim();
        if (idea.isEmpty()) {
            return fail(4001, "请填写内容");
        }
        if (idea.length() > 500) {
            return fail(4001, "内容不能超过500字符");
        }
        JSONObject item = new JSONObject(true);
        item.put("phone", r.param("phone", ""));
        item.put("idea", idea);
        item.put("source", r.param("source", ""));
        item.put("time", System.currentTimeMillis());
        store.list("feedback").add(item);
        return ok(null);
    }
}
