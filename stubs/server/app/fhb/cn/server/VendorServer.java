/*
 * Stand-in for the vendor's server (Api.HOST and Api.Marketing_Api), which cannot be had here.
 * It serves, on a port of this machine, every endpoint the app's presenters call, from its own
 * data (vendor-data.json beside this file), answering from the request: the token's user, the
 * store, the figures asked for, the word checked, the payment polled. What a request changes
 * (an address, a registered device) is kept for later requests. Started in-process by the tests
 * and by the start command; start() points the app at it through RetrofitClient's settings.
 */
package app.fhb.cn.server;

import app.fhb.cn.model.database.MySharedPreferences;
import app.fhb.cn.model.entity.Login;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class VendorServer extends Dispatcher {

    public static final String DEPT_ID = "1556836891523338241";

    private final MockWebServer server = new MockWebServer();
    private final JsonObject data;
    /** Each request that reached the server, as path?query (decoded). */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private VendorServer() {
        data = JsonParser.parseReader(new InputStreamReader(
                VendorServer.class.getResourceAsStream("vendor-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts a server with fresh data and points the app at it. */
    public static VendorServer start() throws IOException {
        VendorServer vendor = new VendorServer();
        vendor.server.setDispatcher(vendor);
        vendor.server.start();
        System.setProperty("fhb.api.host", vendor.server.url("/api/").toString());
        System.setProperty("fhb.marketing.host", vendor.server.url("/marketing").toString());
        return vendor;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /** The server's live data. */
    public JsonObject data() {
        return data;
    }

    /**
     * Signs the account in as the app's login screen does: the token endpoint's Login saved under
     * Login.sharedPreferences, and for store staff their store and permissions.
     */
    public Login signIn(String account) {
        JsonObject user = find("users", u -> account.equals(str(u, "account")));
        Login login = new Gson().fromJson(loginJson(user), Login.class);
        login.setLogin(true);
        MySharedPreferences.setData(Login.sharedPreferences, login);
        MySharedPreferences.setData("StoreId", str(user, "storeId"));
        MySharedPreferences.setData("StoreMenAuth", str(user, "auth"));
        Login.setInstance(login);
        return login;
    }

    private JsonObject loginJson(JsonObject user) {
        JsonObject login = new JsonObject();
        String account = str(user, "account");
        login.addProperty("code", 200);
        login.addProperty("access_token", "tk-" + account);
        login.addProperty("refresh_token", "rt-" + account);
        login.addProperty("user_id", str(user, "user_id"));
        login.addProperty("user_name", account);
        login.addProperty("account", account);
        login.addProperty("real_name", str(user, "real_name"));
        login.addProperty("role_name", str(user, "role_name"));
        login.addProperty("merchant_id", str(user, "merchant_id"));
        login.addProperty("phone", str(user, "phone"));
        login.addProperty("dept_id", DEPT_ID);
        login.addProperty("tenant_id", "000000");
        login.addProperty("avatar", "");
        return login;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().replaceFirst("^/(api|marketing)/", "");
        requests.add(path + (url.query() == null ? "" : "?" + url.query()));
        String auth = request.getHeader("Authorization");
        JsonObject user = auth == null ? null : find("users", u -> auth.equals("bearer tk-" + str(u, "account")));
        JsonObject body = request.getBodySize() > 0 ? JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject() : null;
        if (user == null && !path.equals("auth/token") && !path.equals("app/version")) {
            return reply(401, "{\"code\":401,\"message\":\"登录已过期，请重新登录\"}");
        }
        switch (path) {
            case "merchant/store/list": {
                String name = url.queryParameter("storeName");
                String merchantId = str(user, "merchant_id");
                JsonObject list = new JsonObject();
                list.addProperty("merchantId", merchantId);
                list.add("storeList", filter("stores", s -> merchantId.equals(str(s, "merchantId"))
                        && (name == null || str(s, "storeName").contains(name))));
                return ok(list);
            }
            case "merchant/info":
                return found(named(find("merchants", m -> str(m, "merchantId").equals(url.queryParameter("merchantId"))), "merchant"), "商户不存在");
            case "store/detail":
                return found(named(find("stores", s -> str(s, "storeId").equals(url.queryParameter("storeId"))), "store"), "门店不存在");
            case "store/wechat-auth": {
                JsonObject store = find("stores", s -> str(s, "storeNo").equals(url.queryParameter("storeNo")));
                JsonObject merchant = store == null ? null : merchantOf(str(store, "merchantId"));
                JsonObject auth2 = new JsonObject();
                if (merchant != null) {
                    for (String key : new String[]{"merchantId", "registerStatus", "wechatStatus", "zfbCreditStatus"}) {
                        auth2.add(key, merchant.get(key));
                    }
                }
                return ok(auth2);
            }
            case "lamp/list":
                return ok(data.get("tips"));
            case "trade/data-board":
                return ok(dataBoard(url.queryParameter("storeId"), "1".equals(url.queryParameter("include")), url.queryParameter("userType")));
            case "message/red-dot":
                return ok(data.getAsJsonArray("unreadMessages").contains(user.get("account")));
            case "equip/is-bind": {
                boolean bound = data.getAsJsonArray("boundEquip").contains(new Gson().toJsonTree(url.queryParameter("storeNo")));
                return reply(200, "{\"code\":200,\"data\":" + bound + ",\"msg\":\"" + (bound ? "已绑定" : "未绑定收款设备，先去绑定收款设备吧") + "\"}");
            }
            case "bank-act/list":
                return ok(filter("bankActs", a -> str(a, "deptId").equals(url.queryParameter("deptId"))));
            case "slideshow/list":
                return ok(filter("slides", s -> str(s, "type").equals(url.queryParameter("type"))));
            case "auth/token": {
                JsonObject owner = find("users", u -> ("rt-" + str(u, "account")).equals(url.queryParameter("refresh_token")));
                return owner == null ? reply(400, "{\"error\":\"invalid_grant\",\"error_description\":\"登录已失效\"}")
                        : reply(200, loginJson(owner).toString());
            }
            case "merc/login": {
                JsonObject token = new JsonObject();
                token.addProperty("token", "mk-" + url.queryParameter("merchantId"));
                return ok(token);
            }
            case "merchant/account-status": {
                JsonObject merchant = merchantOf(url.queryParameter("merchantId"));
                int status = merchant == null ? 1 : merchant.get("marketingStatus").getAsInt();
                return reply(200, "{\"code\":" + status + ",\"msg\":\"" + (status == 0 ? "正常" : "未开通") + "\"}");
            }
            case "bank-act/qry-apply": {
                JsonObject apply = find("bankApplies", a -> str(a, "storeId").equals(str(body, "storeId")));
                return apply != null ? ok(apply) : reply(200, "{\"code\":200,\"data\":{\"appStatus\":\"N\"}}");
            }
            case "equip/pay-query": {
                JsonObject payment = find("payments", p -> str(p, "payId").equals(url.queryParameter("payId")));
                if (payment == null) return fail("支付记录不存在");
                String status = str(payment, "status");
                return reply(200, "{\"code\":200,\"data\":\"" + status + "\",\"msg\":\"" + ("2".equals(status) ? "支付成功" : "暂无承载数据") + "\"}");
            }
            case "device/save":
                body.addProperty("account", str(user, "account"));
                data.getAsJsonArray("devices").add(body);
                return ok(true);
            case "device/delete": {
                JsonArray devices = data.getAsJsonArray("devices");
                devices.asList().removeIf(d -> str(d.getAsJsonObject(), "deviceId").equals(url.queryParameter("registrationId")));
                return ok(true);
            }
            case "sensitive/check": {
                String word = url.queryParameter("word");
                JsonArray found = new JsonArray();
                for (JsonElement w : data.getAsJsonArray("sensitiveWords")) {
                    if (word != null && word.contains(w.getAsString())) found.add(w);
                }
                return ok(found);
            }
            case "merchant/change":
                return change(merchantOf(str(body, "merchantId")), "merchant", body);
            case "store/change":
                return change(find("stores", s -> str(s, "storeId").equals(str(body, "storeId"))), "store", body);
            case "settle/tx-type":
                return ok(merchantOf(str(user, "merchant_id")).get("txType"));
            case "app/version": {
                JsonObject latest = data.getAsJsonObject("latestVersion").deepCopy();
                String current = url.queryParameter("versionNo");
                if (current != null && compareVersions(str(latest, "versionNo"), current) <= 0) {
                    latest.addProperty("downloadURL", "");
                    latest.addProperty("versionNo", current);
                }
                return ok(latest);
            }
            default:
                return reply(404, "{\"code\":404,\"msg\":\"Not Found\"}");
        }
    }

    private JsonObject dataBoard(String id, boolean include, String userType) {
        JsonObject store = find("stores", s -> str(s, "storeId").equals(id));
        String merchantId = store == null ? id : str(store, "merchantId");
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            boolean mine = "2".equals(userType) ? str(o, "cashierId").equals(id)
                    : include ? merchantId.equals(str(find("stores", s -> str(s, "storeId").equals(str(o, "storeId"))), "merchantId"))
                    : str(o, "storeId").equals(id);
            if (mine) orders.add(o);
        }
        orders.sort((a, b) -> str(b, "transTime").compareTo(str(a, "transTime")));
        BigDecimal paid = BigDecimal.ZERO;
        BigDecimal refunded = BigDecimal.ZERO;
        int refunds = 0;
        JsonArray last = new JsonArray();
        for (JsonObject o : orders) {
            paid = paid.add(new BigDecimal(str(o, "orderAmount")));
            BigDecimal refund = new BigDecimal(str(o, "refundAmount"));
            refunded = refunded.add(refund);
            if (refund.signum() > 0) refunds++;
            JsonObject row = o.deepCopy();
            row.addProperty("orderStatusZh", refund.signum() > 0 ? "已退款" : "支付成功");
            if (last.size() < 5) last.add(row);
        }
        JsonObject board = new JsonObject();
        board.addProperty("moneyPaid", orders.isEmpty() ? "" : paid.toPlainString());
        board.addProperty("refundAmount", orders.isEmpty() ? "" : refunded.toPlainString());
        board.addProperty("tradeNum", orders.isEmpty() ? "" : String.valueOf(orders.size()));
        board.addProperty("refundNum", orders.isEmpty() ? "" : String.valueOf(refunds));
        board.add("lastTransOrderList", last);
        return board;
    }

    /** Keeps a new address; the region names follow the codes. */
    private MockResponse change(JsonObject target, String prefix, JsonObject body) {
        if (target == null) return fail("记录不存在");
        for (String part : new String[]{"Province", "City", "District"}) {
            String code = str(body, "merchant" + part);
            target.addProperty(prefix + part, code);
        }
        target.addProperty(prefix + "Address", str(body, "merchantAddress"));
        target.addProperty("latitude", str(body, "latitude"));
        target.addProperty("longitude", str(body, "longitude"));
        return reply(200, "{\"code\":200,\"msg\":\"地址修改成功\"}");
    }

    /** The record with its region names filled in from the codes. */
    private JsonObject named(JsonObject record, String prefix) {
        if (record == null) return null;
        JsonObject copy = record.deepCopy();
        for (String part : new String[]{"Province", "City", "District"}) {
            JsonElement name = data.getAsJsonObject("regions").get(str(record, prefix + part));
            copy.addProperty(prefix + part + "Name", name == null ? "" : name.getAsString());
        }
        return copy;
    }

    private JsonObject merchantOf(String merchantId) {
        return find("merchants", m -> str(m, "merchantId").equals(merchantId));
    }

    private JsonObject find(String table, Predicate<JsonObject> test) {
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonArray filter(String table, Predicate<JsonObject> test) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (test.test(e.getAsJsonObject())) rows.add(e);
        }
        return rows;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private MockResponse found(JsonObject record, String missing) {
        return record == null ? fail(missing) : ok(record);
    }

    private static MockResponse ok(Object payload) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 200);
        json.addProperty("msg", "操作成功");
        json.add("data", new Gson().toJsonTree(payload));
        return reply(200, json.toString());
    }

    private static MockResponse fail(String msg) {
        return reply(200, "{\"code\":400,\"msg\":\"" + msg + "\"}");
    }

    private static MockResponse reply(int status, String body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body);
    }
}
