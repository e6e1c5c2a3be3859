/*
 * Stand-in for the payment gateway (the billing service behind the payment SDK com.zenbevio); it is
 * not the real gateway and moves no money. A plain HTTP server on 127.0.0.1 (port: system property
 * "pay.gateway.port", default 8089) answering two POST requests with JSON bodies:
 *   /paycontext  the order -> the pay context: the user's sign type and password type and his saved
 *                cards, from the gateway's records; an order's card_no not saved yet is built from the
 *                order's card_no, acct_name, id_no and the phone in risk_item
 *   /pay         {order, card, type, password, sms_code, flag_addinfo} -> a saved card whose holder's
 *                name or ID number is missing is answered add_pay_para (those two to fill) until a
 *                request with flag_addinfo "1" brings them, which fills the record; then without
 *                sms_code an SMS code is sent (printed to the log); with it the code is checked and the
 *                payment is answered UNPAID ({ret_code 1101}) unless a test has called setPaid(true).
 * Both check partner_sign: SHA1withRSA over the merchant's order (the other fields sorted by name,
 * key=value joined by &, sign_type as the merchant sent it), verified with the merchant's public key.
 * The records (merchants' keys, users, saved cards) are read from the data file (system property
 * "pay.gateway.data", default stubs/gateway/data.json) at every start.
 * Every answer carries ret_code and ret_msg; "0000" means success.
 */
package gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

public class PayGatewayStub {

    public static final String SUCCESS = "0000";
    public static final String SMS_SENT = "8888";
    public static final String UNPAID = "1101";

    // Only tests switch the answer to paid.
    private static volatile boolean paid = false;

    // no_order -> last SMS code sent
    private static final Map<String, String> smsCodes = new ConcurrentHashMap<String, String>();

    private static final Random random = new Random();

    // the gateway's records: merchants' public keys, users' sign and password types, saved cards
    private static JSONObject records;

    private HttpServer server;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static String getSmsCode(String orderNo) {
        return smsCodes.get(orderNo);
    }

    public static void main(String[] args) throws IOException {
        new PayGatewayStub().start(Integer.getInteger("pay.gateway.port", 8089));
    }

    public void start(int port) throws IOException {
        records = JSON.parseObject(new String(Files.readAllBytes(Paths.get(System.getProperty("pay.gateway.data",
                "stubs/gateway/data.json"))), StandardCharsets.UTF_8));
        smsCodes.clear();
        server = HttpServer.create(new InetSocketAddress(System.getProperty("stub.bind", "127.0.0.1"), port), 0);
        server.createContext("/paycontext", new JsonHandler() {
            JSONObject answer(JSONObject order) {
                return payContext(order);
            }
        });
        server.createContext("/pay", new JsonHandler() {
            JSONObject answer(JSONObject request) {
                return pay(request);
            }
        });
        server.start();
        System.out.println("[pay-gateway] listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    static JSONObject payContext(JSONObject order) {
        String missing = missing(order, "oid_partner", "no_order", "user_id", "partner_sign");
        if (missing != null) {
            return result("1004", "缺少参数[" + missing + "]");
        }
        if (!signedByPartner(order)) {
            return result("1005", "商户签名验证失败");
        }
        JSONArray cards = new JSONArray();
        for (Object saved : records.getJSONArray("cards")) {
            if (order.getString("user_id").equals(((JSONObject) saved).getString("user_id"))) {
                cards.add(saved);
            }
        }
        if (!isEmpty(order.getString("card_no")) && savedCard(order.getString("card_no")) == null) {
            String cardNo = order.getString("card_no");
            JSONObject riskItem = isEmpty(order.getString("risk_item")) ? new JSONObject()
                    : JSONObject.parseObject(order.getString("risk_item"));
            JSONObject card = new JSONObject();
            card.put("no_agree", "AG" + order.getString("user_id") + cardNo.substring(cardNo.length() - 4));
            card.put("card_no", cardNo);
            card.put("bank_code", "01020000");
            card.put("bank_name", "银行卡");
            card.put("card_type", "0");
            card.put("acct_name", order.getString("acct_name"));
            card.put("id_type", "0");
            card.put("id_no", order.getString("id_no"));
            card.put("bind_mob", riskItem.getString("user_info_bind_phone"));
            card.put("status", "0");
            cards.add(card);
        }
        JSONObject user = records.getJSONObject("users").getJSONObject(order.getString("user_id"));
        JSONObject answer = result(SUCCESS, "交易成功");
        answer.put("sign_type", user == null ? "1" : user.getString("sign_type"));
        answer.put("type_passwd", user == null ? "1" : user.getString("type_passwd"));
        answer.put("cards", cards);
        return answer;
    }

    static JSONObject pay(JSONObject request) {
        JSONObject order = request.getJSONObject("order");
        JSONObject card = request.getJSONObject("card");
        if (order == null || card == null) {
            return result("1004", "缺少参数[" + (order == null ? "order" : "card") + "]");
        }
        String missing = missing(order, "oid_partner", "no_order", "money_order", "partner_sign");
        if (missing == null) {
            missing = missing(card, "card_no");
        }
        if (missing == null && ("2".equals(request.getString("type")) || "5".equals(request.getString("type")))) {
            missing = missing(request, "password");
        }
        if (missing != null) {
            return result("1004", "缺少参数[" + missing + "]");
        }
        if (!signedByPartner(order)) {
            return result("1005", "商户签名验证失败");
        }
        JSONObject saved = savedCard(card.getString("card_no"));
        if (saved != null && (isEmpty(saved.getString("acct_name")) || isEmpty(saved.getString("id_no")))) {
            if (!"1".equals(request.getString("flag_addinfo")) || isEmpty(card.getString("acct_name")) || isEmpty(card.getString("id_no"))) {
                JSONObject answer = result("1008", "请补全持卡人信息");
                answer.put("add_pay_para", "0101000");
                return answer;
            }
            saved.put("acct_name", card.getString("acct_name"));
            saved.put("id_no", card.getString("id_no"));
        }
        String orderNo = order.getString("no_order");
        String smsCode = request.getString("sms_code");
        if (isEmpty(smsCode)) {
            if (isEmpty(card.getString("bind_mob"))) {
                return result("1004", "缺少参数[bind_mob]");
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(orderNo, code);
            System.out.println("[pay-gateway] SMS to " + card.getString("bind_mob") + " for order " + orderNo + ": " + code);
            return result(SMS_SENT, "短信验证码已发送");
        }
        if (!smsCode.equals(smsCodes.get(orderNo))) {
            return result("1102", "短信验证码错误");
        }
        smsCodes.remove(orderNo);
        if (!paid) {
            return result(UNPAID, "支付未完成，订单未扣款");
        }
        JSONObject answer = result(SUCCESS, "交易成功");
        answer.put("no_order", orderNo);
        answer.put("money_order", order.getString("money_order"));
        answer.put("no_agree", isEmpty(card.getString("no_agree")) ? "AG" + orderNo : card.getString("no_agree"));
        return answer;
    }

    /** The saved card of that number in the records, or null. */
    static JSONObject savedCard(String cardNo) {
        for (Object saved : records.getJSONArray("cards")) {
            if (((JSONObject) saved).getString("card_no").equals(cardNo)) {
                return (JSONObject) saved;
            }
        }
        return null;
    }

    /** Whether partner_sign is the signature of the merchant's order by the key of its oid_partner. */
    static boolean signedByPartner(JSONObject order) {
        String key = records.getJSONObject("merchants").getString(order.getString("oid_partner"));
        TreeMap<String, Object> fields = new TreeMap<String, Object>(order);
        for (String added : new String[] {"partner_sign", "partner_sign_type", "extra", "latitude", "longitude"}) {
            fields.remove(added);
        }
        fields.put("sign_type", order.getString("partner_sign_type"));
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            content.append(content.length() > 0 ? "&" : "").append(field.getKey()).append('=').append(field.getValue());
        }
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(key))));
            signature.update(content.toString().getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.getDecoder().decode(order.getString("partner_sign")));
        } catch (Exception e) {
            // no key for the merchant, or a signature that is no base64 of the key's size
            return false;
        }
    }

    private static String missing(JSONObject json, String... keys) {
        for (String key : keys) {
            if (isEmpty(json.getString(key))) {
                return key;
            }
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    private static JSONObject result(String code, String msg) {
        JSONObject json = new JSONObject();
        json.put("ret_code", code);
        json.put("ret_msg", msg);
        return json;
    }

    abstract static class JsonHandler implements HttpHandler {

        abstract JSONObject answer(JSONObject request);

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            JSONObject answer;
            try {
                answer = answer(JSONObject.parseObject(read(exchange.getRequestBody())));
            } catch (Exception e) {
                answer = result("1004", "请求格式错误[json]");
            }
            System.out.println("[pay-gateway] " + exchange.getRequestURI().getPath() + " -> " + answer.getString("ret_code")
                    + " " + answer.getString("ret_msg"));
            byte[] body = answer.toJSONString().getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }

        private static String read(InputStream in) throws IOException {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), "UTF-8");
        }
    }
}
