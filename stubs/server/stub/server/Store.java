/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): its state, in memory.
 * Loaded from the JSON data file at start (users, bids, claims, notices, banners, ...: see
 * data.json); handlers change it in place, so later reads show every write. The session is the
 * server's own: one current user, set by logging in and cleared by logging out (the app calls
 * several host names, so a cookie would not follow it).
 */
package stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class Store {

    /** The whole data set; payload objects keep the app's model property names. */
    public final JSONObject data;
    private Integer currentUid;

    private Store(JSONObject data) {
        this.data = data;
    }

    public static Store load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        Store store = new Store(JSON.parseObject(text, Feature.OrderedField));
        // each job area keeps its own top-level keys in data/<area>.json beside the data file
        File[] parts = new File(file.getParentFile(), "data").listFiles();
        if (parts != null) {
            java.util.Arrays.sort(parts);
            for (File part : parts) {
                store.data.putAll(JSON.parseObject(new String(Files.readAllBytes(part.toPath()),
                        StandardCharsets.UTF_8), Feature.OrderedField));
            }
        }
        long now = System.currentTimeMillis();
        for (JSONObject bid : store.list("bids")) {
            if (bid.containsKey("countdown")) {
                // a pre-release bid opens this many seconds after the server's start
                bid.put("_releaseAt", now + bid.getLongValue("countdown") * 1000L);
                bid.remove("countdown");
            }
        }
        return store;
    }

    public JSONObject object(String key) {
        return data.getJSONObject(key);
    }

    /** The array under key (created empty when missing), typed for iteration. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public java.util.List<JSONObject> list(String key) {
        return (java.util.List) array(data, key);
    }

    /** The array under key of the given object (created empty when missing). */
    public static JSONArray array(JSONObject owner, String key) {
        JSONArray a = owner.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            owner.put(key, a);
        }
        return a;
    }

    /** The element of list key whose property idKey equals id, or null. */
    public JSONObject find(String key, String idKey, Object id) {
        for (JSONObject o : list(key)) {
            if (String.valueOf(o.get(idKey)).equals(String.valueOf(id))) {
                return o;
            }
        }
        return null;
    }

    public JSONObject user(int uid) {
        return find("users", "id", uid);
    }

    /** The user whose phone or user name is the given login name, or null. */
    public JSONObject userByLoginName(String name) {
        for (JSONObject u : list("users")) {
            if (name != null && (name.equals(u.getString("userPhone")) || name.equals(u.getString("userName")))) {
                return u;
            }
        }
        return null;
    }

    public synchronized JSONObject currentUser() {
        return currentUid == null ? null : user(currentUid);
    }

    public synchronized void login(JSONObject user) {
        currentUid = user.getInteger("id");
    }

    public synchronized void logout() {
        currentUid = null;
    }
}
