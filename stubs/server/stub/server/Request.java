/*
 * Part of the plain stand-in for the platform's back-end (see StubServer): one API request as the
 * handlers see it. Parameters come from the query string and, for a form POST, from the body
 * (both URL-decoded as UTF-8); a multipart body is left in body().
 */
package stub.server;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Request {

    /** GET or POST. */
    public final String method;
    /** The endpoint path: the URL path without its first segment, e.g. "loginRegist/login". */
    public final String endpoint;
    /** The path segments after the route that matched, e.g. ["12"] for project/bid/detail/12. */
    public List<String> args = new ArrayList<String>();
    /** The logged-in user for routes that need one (Api.user), else null. */
    public JSONObject user;
    /** Headers to send with the answer (e.g. Set-Cookie). */
    public final Map<String, String> answerHeaders = new LinkedHashMap<String, String>();
    /** A plain-text answer sent instead of the handler's JSON (a web site's form reply), or null. */
    public String answerText;
    /** A picture sent instead of the handler's JSON, or null; answerImageType is its content type. */
    public byte[] answerImage;
    public String answerImageType;

    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final byte[] body;
    private final String contentType;

    Request(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceAll("^/|/$", "");
        int slash = path.indexOf('/');
        endpoint = slash < 0 ? "" : decode(path.substring(slash + 1));
        contentType = ex.getRequestHeaders().getFirst("Content-Type");
        body = readAll(ex.getRequestBody());
        parse(ex.getRequestURI().getRawQuery());
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
    }

    public String param(String name) {
        return params.get(name);
    }

    public String param(String name, String defaultValue) {
        String v = params.get(name);
        return v == null ? defaultValue : v;
    }

    public int intParam(String name, int defaultValue) {
        try {
            return Integer.parseInt(params.get(name).trim());
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /** A decimal parameter, or null when missing or not a number. */
    public BigDecimal decimalParam(String name) {
        try {
            return new BigDecimal(params.get(name).trim());
        } catch (Exception e) {
            return null;
        }
    }

    /** Path argument i (after the matched route), or null. */
    public String arg(int i) {
        return i < args.size() ? args.get(i) : null;
    }

    public byte[] body() {
        return body;
    }

    public String contentType() {
        return contentType;
    }

    private void parse(String query) throws UnsupportedEncodingException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            params.put(formDecode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : formDecode(pair.substring(eq + 1)));
        }
    }

    /** Form decoding; a value the app sent without encoding (a stray "%") is taken as it is. */
    private static String formDecode(String s) throws UnsupportedEncodingException {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String decode(String s) throws UnsupportedEncodingException {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    @Override
    public String toString() {
        return method + " " + endpoint + " " + args + " " + params + (body.length > 0 && params.isEmpty()
                ? " (" + body.length + " bytes " + contentType + ")" : "");
    }
}
