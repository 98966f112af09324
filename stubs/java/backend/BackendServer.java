/*
 * Stand-in for the shop's backend API (shop_core/, shop_box/, shop_user/, shop_extra/,
 * shop_message/): the real server is not available, so this small HTTP server on 127.0.0.1 does
 * the same work in memory for the app, its tests and a launcher. Port: system property
 * "shop.backend.port" (default 18080), the one NetWorkManager builds the base URL from.
 *
 * Every answer is the envelope that base/net/CustomResponse (and CustomNewResponse) read:
 * {"success", "errCode", "errMsg", "code", "message", "data"}. Requests are the JSON bodies of
 * base/net/CustomBody; the caller is the user whose token is in phead.accessToken (body, or the
 * "phead" header). Config, tabs, exports, pop-ups, categories, boxes, coupons and reopen cards
 * come from data/*.json next to this class on the class path (stubs/java/backend/data, read from
 * that folder when it is not on the class path).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public class BackendServer {
    private static BackendServer instance;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private final HttpServer server;
    private final int port;
    private final JsonObject config;
    private final JsonObject exports;
    private final JsonObject shop;

    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByTaobao = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, String[]> items = new HashMap<>(); // item id -> {order id, index}
    private final List<JsonObject> statLogs = new ArrayList<>();
    private final Map<String, JsonObject> pushRegistrations = new LinkedHashMap<>();
    private final List<byte[]> uploads = new ArrayList<>();
    private int nextId = 1;

    /** One account: a phone user or a Taobao user, with its coins, balance and receipts. */
    static class User {
        int id;
        String phone = "";
        String taobaoId = "";
        String taobaoRelationId = "";
        String nickName;
        String headImage = "";
        int gender = -1;
        int accountType;
        String registerDate;
        int coins;
        int balance; // fen
        String token;
        final Set<String> checkInDays = new HashSet<>();
        final Set<String> completedTasks = new HashSet<>();
        final Map<String, String> coupons = new LinkedHashMap<>(); // user coupon id -> coupon id
        final Set<String> usedCoupons = new HashSet<>();
        final Set<Integer> receivedCards = new HashSet<>();
        int reopenCards;
        final List<JsonObject> walletRecords = new ArrayList<>();
        final List<JsonObject> coinRecords = new ArrayList<>();
    }

    /** A box order: its amount in fen, paid flag and, once opened, the drawn items. */
    static class Order {
        String id;
        String payOrderId;
        int userId;
        JsonObject box;
        int orderType;
        int count;
        int amount;
        int couponAmount;
        String userCouponId; // marked used in its buyer's coupons once the order is paid
        User buyer;
        boolean paid;
        int status; // 0 unpaid, 1 paid and opened, 2 recycled
        String createTime;
        List<JsonObject> items;
        JsonArray coupons; // welfare coupons its opening gave
    }

    private BackendServer(int port) throws IOException {
        config = load("config.json");
        exports = load("exports.json");
        shop = load("shop.json");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        this.port = server.getAddress().getPort();
        System.out.println("[backend] listening on http://127.0.0.1:" + this.port + "/");
    }

    /** Starts the server once (later calls return the running one). */
    public static synchronized BackendServer start() {
        if (instance == null) {
            try {
                instance = new BackendServer(Integer.getInteger("shop.backend.port", 18080));
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in could not start", e);
            }
        }
        return instance;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.server.stop(0);
            instance = null;
        }
    }

    public static void main(String[] args) {
        start();
    }

    public int getPort() {
        return port;
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Marks an order paid, as the payment provider's notification would; false if unknown. */
    public synchronized boolean markPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) {
            return false;
        }
        order.paid = true;
        if (!order.userCouponId.isEmpty()) {
            order.buyer.usedCoupons.add(order.userCouponId);
        }
        return true;
    }

    /** Balance in fen of the user with this phone (0 if none). */
    public synchronized int balanceOf(String phone) {
        User user = usersByPhone.get(phone);
        return user == null ? 0 : user.balance;
    }

    /** Coins of the user with this phone (0 if none). */
    public synchronized int coinsOf(String phone) {
        User user = usersByPhone.get(phone);
        return user == null ? 0 : user.coins;
    }

    public synchronized List<JsonObject> statLogs() {
        return new ArrayList<>(statLogs);
    }

    public synchronized Map<String, JsonObject> pushRegistrations() {
        return new LinkedHashMap<>(pushRegistrations);
    }

    private static JsonObject load(String name) throws IOException {
        InputStream in = BackendServer.class.getResourceAsStream("data/" + name);
        if (in == null) {
            in = new FileInputStream(new File("stubs/java/backend/data", name));
        }
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /** Thrown by a handler to answer success=false with this code and message. */
    static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        byte[] raw = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        int status = 200;
        byte[] out;
        String outType = "application/json;charset=UTF-8";
        try {
            if ("GET".equals(exchange.getRequestMethod()) && path.equals("shop_box/manager/upload/image")) {
                out = upload(exchange.getRequestURI().getQuery());
                outType = "image/jpeg";
            } else if ("GET".equals(exchange.getRequestMethod()) && path.equals("shop_user/user/second_auth")) {
                out = secondAuthPage(exchange.getRequestURI().getQuery());
                outType = "text/html;charset=UTF-8";
            } else {
                JsonObject body = new JsonObject();
                if (contentType.contains("json") && raw.length > 0) {
                    JsonElement parsed = new JsonParser().parse(new String(raw, StandardCharsets.UTF_8));
                    if (parsed.isJsonObject()) {
                        body = parsed.getAsJsonObject();
                    }
                }
                String token = token(body, exchange.getRequestHeaders().getFirst("phead"));
                JsonElement data;
                try {
                    synchronized (this) {
                        data = route(path, body, token, raw, contentType);
                    }
                    out = envelope(true, 0, "", data);
                } catch (Fail fail) {
                    out = envelope(fail instanceof Received, fail.code, fail.getMessage(), null);
                }
            }
        } catch (UnknownPath e) {
            status = 404;
            out = envelope(false, 404, "no such endpoint: " + path, null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = envelope(false, 500, String.valueOf(e), null);
        }
        exchange.getResponseHeaders().set("Content-Type", outType);
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static class UnknownPath extends RuntimeException {
    }

    private byte[] envelope(boolean success, int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("errCode", code);
        o.addProperty("errMsg", message);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return gson.toJson(o).getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** accessToken from the body's phead, else from the phead header (JSON). */
    private String token(JsonObject body, String pheadHeader) {
        JsonObject phead = body.has("phead") && body.get("phead").isJsonObject() ? body.getAsJsonObject("phead") : null;
        if ((phead == null || str(phead, "accessToken").isEmpty()) && pheadHeader != null) {
            try {
                JsonElement parsed = new JsonParser().parse(pheadHeader);
                phead = parsed.isJsonObject() ? parsed.getAsJsonObject() : null;
            } catch (RuntimeException ignored) {
                phead = null;
            }
        }
        return phead == null ? "" : str(phead, "accessToken");
    }

    private JsonElement route(String path, JsonObject b, String token, byte[] raw, String contentType) {
        User user = usersByToken.get(token);
        if (path.startsWith("shop_core/export/exports/")) {
            JsonElement list = exports.getAsJsonObject("exports").get(path.substring("shop_core/export/exports/".length()));
            return list == null ? new JsonArray() : list;
        }
        if (path.startsWith("shop_core/save/home/push/template_task/")) {
            JsonObject result = new JsonObject();
            result.addProperty("id", Integer.parseInt(path.substring(path.lastIndexOf('/') + 1)));
            return result;
        }
        switch (path) {
            // ---- account ----
            case "shop_core/user/send/sms": return sendSms(str(b, "phone"));
            case "shop_core/user/login": return login(b);
            case "shop_core/user/associate":
            case "shop_user/user/associate": return associate(need(user), b);
            case "shop_core/user/info/update": return updateUser(need(user), b);
            case "shop_user/user/second_auth_result": return loginResult(need(user), 1);
            case "shop_core/user/get": return userInfoBean(need(user));
            case "shop_user/user/untie": {
                usersByTaobao.remove(need(user).taobaoId);
                user.taobaoId = "";
                user.taobaoRelationId = "";
                return new JsonObject();
            }
            // the device's magic-stone account, which the app opens at consent, before any login
            case "shop_box/box/account/init": return new JsonPrimitive(true);
            case "shop_box/box/account/updateInfo": {
                if (!str(b, "nickName").isEmpty()) need(user).nickName = str(b, "nickName");
                if (!str(b, "headImgUrl").isEmpty()) need(user).headImage = str(b, "headImgUrl");
                return accountInfo(need(user));
            }
            case "shop_box/box/account/info": return accountInfo(need(user));
            case "shop_box/manager/upload/image":
                need(user);
                return uploadImage(raw, contentType);
            case "shop_extra/selfrun/login": return new JsonObject();
            case "shop_extra/selfrun/logout":
            case "shop_core/auth/lively":
            case "shop_core/auth/activation": return new JsonPrimitive("ok");
            // ---- config, tabs, exports ----
            case "shop_core/project/config/version":
            case "shop_core/project/config/load": return config.get("config");
            case "shop_core/project/config/constraintlogin": return config.get("constraint_login");
            case "shop_core/export/pop_ups": {
                JsonElement guide = exports.getAsJsonObject("pop_ups").get(str(b, "from_id"));
                if (guide != null) return guide;
                JsonObject none = new JsonObject();
                none.addProperty("display_pop_ups", 0);
                none.add("pop_ups_info_list", new JsonArray());
                return none;
            }
            case "shop_core/classify/all/1": return shop.get("categories");
            case "shop_core/classify/all/2": return subCategories(str(b, "category_id"));
            case "shop_core/save/home/refresh/fastbuy": return fastBuy();
            case "shop_core/save/home/mood":
            case "shop_core/opening/screen/advert":
            case "shop_box/box/order/v2/push": return new JsonObject();
            case "shop_box/box/home/video": return config.get("home_video");
            // ---- boxes and orders ----
            case "shop_box/box/list": return boxList();
            case "shop_box/box/detail": return boxDetail(box(str(b, "boxId")));
            case "shop_box/box/order/submit": return submitOrder(need(user), b);
            case "shop_extra/payment/query/order": return queryOrder(need(user), str(b, "bizId"));
            case "shop_box/box/order/detail": return orderDetail(need(user), order(user, str(b, "orderId")));
            case "shop_box/box/recycle/confirm": return recycleConfirm(order(need(user), str(b, "orderId")));
            case "shop_box/box/recycle/submit": return recycleSubmit(need(user), order(user, str(b, "orderId")));
            case "shop_box/box/try/try_submit": return trySubmit();
            case "shop_box/box/reopen_card/reopen": return reopen(need(user), b.has("orderItemId") ? b.get("orderItemId").getAsInt() : 0);
            case "shop_box/box/coupon/list": return couponList(need(user), str(b, "boxId"));
            case "shop_box/box/coupon/activity/list": return couponActivities(user);
            case "shop_box/box/coupon/receive": return receiveCoupons(need(user), b.getAsJsonArray("couponIds"));
            case "shop_box/box/reopen_card/list": return reopenCardList(user);
            case "shop_box/box/reopen_card/receive": return receiveReopenCard(need(user), b.has("reopenCardId") ? b.get("reopenCardId").getAsInt() : 0);
            // ---- mine ----
            case "shop_user/my_page": return myPage(user);
            // the balance in yuan, as the my tab shows it
            case "shop_box/box/wallet/queryOrders": return records("balance", new JsonPrimitive(yuan(need(user).balance)), user.walletRecords);
            case "shop_box/box/coin/queryOrders": return records("coin", new JsonPrimitive(need(user).coins), user.coinRecords);
            case "shop_box/box/reward/balance/cal": {
                JsonObject o = new JsonObject();
                o.addProperty("balance", need(user).balance);
                o.addProperty("coin", user.coins);
                return o;
            }
            case "shop_box/box/order/v2/myPage/orderNum": {
                int count = 0;
                for (Order order : orders.values()) {
                    if (order.userId == need(user).id && order.status == 1) count += order.items.size();
                }
                JsonObject o = new JsonObject();
                o.addProperty("num", count);
                return o;
            }
            // ---- tasks ----
            case "shop_user/activity/check_in": return checkIn(need(user));
            case "shop_user/mission_center/completed": return completeTask(need(user), str(b, "task_type"));
            case "shop_user/double_eleven_2020/completeTask": {
                addCoins(need(user), "double_eleven:" + str(b, "task_enum"), coinsFor("default"));
                return new JsonPrimitive("ok");
            }
            // ---- stats and push ----
            case "shop_core/base/stat/log": {
                statLogs.add(b);
                return new JsonPrimitive("ok");
            }
            case "shop_core/base/pushDevice":
            case "shop_message/message/push/register": {
                JsonObject reg = b.deepCopy();
                reg.remove("phead");
                reg.remove("sign");
                reg.addProperty("userId", user == null ? 0 : user.id);
                pushRegistrations.put(path + ":" + (user == null ? token : String.valueOf(user.id)), reg);
                return new JsonPrimitive("ok");
            }
            case "shop_message/message/push/unbind":
                pushRegistrations.remove("shop_message/message/push/register:" + (user == null ? token : String.valueOf(user.id)));
                return new JsonPrimitive("ok");
            default:
                throw new UnknownPath();
        }
    }

    // ------------------------------------------------------------------ accounts

    private static User need(User user) {
        if (user == null) {
            throw new Fail(401, "请先登录");
        }
        return user;
    }

    private JsonElement sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail(1001, "手机号格式不正确");
        }
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        // No SMS is sent to the phone. The code is only kept in smsCodes and printed to standard
        // output, and callers in the same process read it back with lastSmsCode.
        System.out.println("[backend] SMS code for " + phone + ": " + code);
        return null;
    }

    private void checkCode(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Fail(1002, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private User newUser(int accountType) {
        User user = new User();
        user.id = nextId++;
        user.accountType = accountType;
        user.nickName = "用户" + user.id;
        user.registerDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return user;
    }

    private User phoneUser(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = newUser(1);
            user.phone = phone;
            usersByPhone.put(phone, user);
        }
        return user;
    }

    /** type 1: username + SMS code; 2: Taobao user; 3: one-click token "jv-" + phone. */
    private JsonElement login(JsonObject b) {
        int type = b.has("type") ? b.get("type").getAsInt() : 0;
        User user;
        if (type == 1) {
            String phone = str(b, "username");
            checkCode(phone, str(b, "code"));
            user = phoneUser(phone);
        } else if (type == 3) {
            String loginToken = str(b, "loginToken");
            if (!loginToken.matches("jv-1\\d{10}")) {
                throw new Fail(1003, "一键登录失败");
            }
            user = phoneUser(loginToken.substring(3));
        } else if (type == 2) {
            String taobaoId = str(b, "username");
            if (taobaoId.isEmpty()) {
                throw new Fail(1004, "淘宝授权失败");
            }
            user = usersByTaobao.get(taobaoId);
            if (user == null) {
                user = newUser(2);
                user.taobaoId = taobaoId;
                usersByTaobao.put(taobaoId, user);
            }
            social(user, b);
        } else {
            throw new Fail(1000, "不支持的登录方式");
        }
        if (user.token != null) {
            usersByToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(user.token, user);
        return loginResult(user, 0);
    }

    private void social(User user, JsonObject b) {
        JsonObject info = b.has("social_user_info") && b.get("social_user_info").isJsonObject() ? b.getAsJsonObject("social_user_info") : null;
        if (info != null) {
            String id = first(info, "id", "tb_id", "taobao_id");
            if (!id.isEmpty()) {
                User other = usersByTaobao.get(id);
                if (other != null && other != user) {
                    throw new Fail(1005, "该淘宝账号已绑定其他用户");
                }
                user.taobaoId = id;
                user.taobaoRelationId = id;
                usersByTaobao.put(id, user);
            }
            String nick = first(info, "nick_name", "nick", "tb_nick_name");
            if (!nick.isEmpty()) user.nickName = nick;
            String head = first(info, "head_image", "avatar", "tb_img");
            if (!head.isEmpty()) user.headImage = head;
        }
    }

    /** Binds a phone (checked by SMS code) and/or a Taobao account to the caller. */
    private JsonElement associate(User user, JsonObject b) {
        String phone = first(b, "phone", "phone_number", "phoneNumber");
        if (!phone.isEmpty()) {
            checkCode(phone, str(b, "code"));
            User other = usersByPhone.get(phone);
            if (other != null && other != user) {
                throw new Fail(1006, "该手机号已绑定其他账号");
            }
            usersByPhone.remove(user.phone);
            user.phone = phone;
            usersByPhone.put(phone, user);
        }
        social(user, b);
        // A binding that must record the Taobao relation ("record" 1) gets it on the second
        // authorization page, whose address the answer carries.
        boolean secondAuth = b.has("record") && b.get("record").getAsInt() == 1;
        if (secondAuth) {
            user.taobaoRelationId = "";
        }
        JsonObject result = loginResult(user, 0);
        if (secondAuth) {
            result.addProperty("second_auth_url", "http://127.0.0.1:" + port + "/shop_user/user/second_auth?token=" + user.token);
        }
        return result;
    }

    /** The second authorization page: records the relation and hands the login to the app's Platform.saveUserInfo. */
    private synchronized byte[] secondAuthPage(String query) {
        User user = usersByToken.get(String.valueOf(query).replaceFirst("^token=", ""));
        JsonObject result = new JsonObject();
        result.addProperty("status", 0);
        if (user != null && !user.taobaoId.isEmpty()) {
            user.taobaoRelationId = user.taobaoId;
            result = loginResult(user, 1);
        }
        return ("<html><body><script>Platform.saveUserInfo(JSON.stringify(" + gson.toJson(result) + "));</script></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private JsonElement updateUser(User user, JsonObject b) {
        if (b.has("gender")) user.gender = b.get("gender").getAsInt();
        String name = first(b, "nick_name", "name", "nickName");
        if (!name.isEmpty()) user.nickName = name;
        String head = first(b, "head_image_base64", "head_image", "head_img", "headImgUrl");
        if (!head.isEmpty()) user.headImage = head;
        return loginResult(user, 0);
    }

    private JsonObject userInfo(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("account_type", user.accountType);
        o.addProperty("phone_number", user.phone);
        o.addProperty("nick_name", user.nickName);
        o.addProperty("gender", user.gender);
        o.addProperty("is_member", 0);
        o.addProperty("register_date", user.registerDate);
        o.addProperty("taobao_relation_id", user.taobaoRelationId);
        o.addProperty("taobao_special_id", user.taobaoId);
        o.addProperty("withdraw_action", "");
        o.addProperty("access_token", user.token);
        return o;
    }

    private JsonObject loginResult(User user, int status) {
        JsonObject o = new JsonObject();
        o.addProperty("access_token", user.token);
        o.add("user_info", userInfo(user));
        o.addProperty("second_auth_url", "");
        o.addProperty("logged_out", 0);
        o.addProperty("status", status);
        return o;
    }

    private JsonObject userInfoBean(User user) {
        JsonObject o = new JsonObject();
        o.add("userInfo", userInfo(user));
        o.addProperty("autoUrl", "");
        return o;
    }

    private JsonObject accountInfo(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("nickName", user.nickName);
        o.addProperty("headImgUrl", user.headImage);
        o.addProperty("balance", user.balance);
        o.addProperty("coin", user.coins);
        return o;
    }

    /** Keeps the uploaded multipart file and answers the address it can be fetched from. */
    private JsonElement uploadImage(byte[] raw, String contentType) {
        if (!contentType.contains("multipart") || raw.length == 0) {
            throw new Fail(1007, "没有上传文件");
        }
        uploads.add(raw);
        String url = "http://127.0.0.1:" + port + "/shop_box/manager/upload/image?id=" + (uploads.size() - 1);
        return new JsonPrimitive(url);
    }

    private synchronized byte[] upload(String query) {
        int id = query == null ? -1 : Integer.parseInt(query.replaceFirst("^id=", ""));
        if (id < 0 || id >= uploads.size()) {
            throw new UnknownPath();
        }
        byte[] part = uploads.get(id);
        String text = new String(part, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n");
        int end = text.lastIndexOf("\r\n--");
        return start < 0 || end <= start ? part : text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    // ------------------------------------------------------------------ categories, mine

    /** The app pages the first returned category's children: that category, or all with no id. */
    private JsonElement subCategories(String categoryId) {
        JsonArray found = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("categories")) {
            if (categoryId.isEmpty() || str(e.getAsJsonObject(), "id").equals(categoryId)) {
                found.add(e);
            }
        }
        return found;
    }

    /** The flash sale, as the app reads it: a draw_data JSON string; the boxes at their price, next round on the hour. */
    private JsonElement fastBuy() {
        JsonArray products = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("boxes")) {
            JsonObject box = e.getAsJsonObject();
            JsonObject p = new JsonObject();
            p.addProperty("shop_name", str(box, "shortTitle"));
            p.addProperty("picture_url", str(box, "bodyImg"));
            p.addProperty("final_price", yuan(box.get("realPrice").getAsInt()));
            p.addProperty("discount_price", yuan(box.get("price").getAsInt()));
            p.addProperty("status", 1);
            products.add(p);
        }
        JsonObject sale = new JsonObject();
        sale.addProperty("next_start_time_android", 3600000L - System.currentTimeMillis() % 3600000L);
        sale.add("products", products);
        JsonObject o = new JsonObject();
        o.addProperty("draw_data", sale.toString());
        return o;
    }

    /** The page also answers a logged-out app (nothing held). */
    private JsonElement myPage(User user) {
        int fen = user == null ? 0 : user.balance;
        JsonObject page = new JsonObject();
        JsonObject balance = new JsonObject();
        balance.addProperty("balance", yuan(fen));
        balance.addProperty("coin", user == null ? 0 : user.coins);
        page.add("user_balance_info", balance);
        JsonObject member = new JsonObject();
        member.addProperty("save_money_amount", yuan(fen));
        page.add("member_desc_info", member);
        page.add("modules", shop.get("mine_modules"));
        return page;
    }

    private JsonObject records(String key, JsonElement total, List<JsonObject> list) {
        JsonObject o = new JsonObject();
        o.add(key, total);
        o.add("list", gson.toJsonTree(list));
        return o;
    }

    // ------------------------------------------------------------------ tasks

    private int coinsFor(String task) {
        JsonObject coins = config.getAsJsonObject("task_coins");
        return coins.has(task) ? coins.get(task).getAsInt() : coins.get("default").getAsInt();
    }

    private void addCoins(User user, String key, int coins) {
        if (!user.completedTasks.add(key)) {
            throw new Fail(2001, "任务已完成");
        }
        user.coins += coins;
        JsonObject record = new JsonObject();
        record.addProperty("task", key);
        record.addProperty("amount", coins);
        record.addProperty("time", now());
        user.coinRecords.add(record);
    }

    private JsonElement checkIn(User user) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        if (user.checkInDays.contains(today)) {
            throw new Fail(2002, "今天已经签到过了");
        }
        int coins = config.get("check_in_coins").getAsInt();
        addCoins(user, "check_in:" + today, coins);
        user.checkInDays.add(today);
        JsonObject o = new JsonObject();
        o.addProperty("amount", coins);
        o.addProperty("checked_in_days", user.checkInDays.size());
        o.addProperty("signTitle", config.get("sign_title").getAsString().replace("{days}", String.valueOf(user.checkInDays.size())));
        o.addProperty("signDescribe", "已获得<font color='#FF5000'>" + coins + "</font>金币");
        o.add("ad_config_list", new JsonArray());
        return o;
    }

    private JsonElement completeTask(User user, String taskType) {
        if (taskType.isEmpty()) {
            throw new Fail(2003, "缺少任务类型");
        }
        int coins = coinsFor(taskType);
        addCoins(user, "task:" + taskType, coins);
        JsonObject o = new JsonObject();
        o.addProperty("rewardValue", String.valueOf(coins));
        o.addProperty("rewardDesc", "完成任务奖励");
        return o;
    }

    // ------------------------------------------------------------------ boxes

    private JsonObject box(String boxId) {
        for (JsonElement e : shop.getAsJsonArray("boxes")) {
            if (str(e.getAsJsonObject(), "id").equals(boxId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(3001, "盲盒不存在");
    }

    private JsonObject boxSummary(JsonObject box) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(box, "id"));
        o.addProperty("shortTitle", str(box, "shortTitle"));
        o.addProperty("bodyImg", str(box, "bodyImg"));
        for (String key : new String[]{"price", "realPrice", "fivePrice", "fiveRealPrice"}) {
            o.addProperty(key, box.get(key).getAsString()); // fen, as the box screens read it
        }
        int bought = 0;
        for (Order order : orders.values()) {
            if (order.paid && str(order.box, "id").equals(str(box, "id"))) bought += order.count;
        }
        o.addProperty("buyCount", bought);
        return o;
    }

    private JsonElement boxList() {
        JsonArray list = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("boxes")) {
            list.add(boxSummary(e.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("payDesc", str(shop, "pay_desc"));
        return o;
    }

    private String labelName(JsonObject box, int label) {
        for (JsonElement g : box.getAsJsonArray("grades")) {
            if (g.getAsJsonObject().get("label").getAsInt() == label) return str(g.getAsJsonObject(), "desc");
        }
        return "";
    }

    private JsonElement boxDetail(JsonObject box) {
        JsonObject o = new JsonObject();
        o.add("box", boxSummary(box));
        JsonArray products = new JsonArray();
        int sort = 0;
        for (JsonElement e : box.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject v = new JsonObject();
            v.addProperty("id", str(p, "id"));
            v.addProperty("boxId", str(box, "id"));
            v.addProperty("title", str(p, "title"));
            v.addProperty("content", str(p, "content"));
            v.addProperty("icon", str(p, "icon"));
            v.addProperty("price", p.get("price").getAsString());
            v.addProperty("realPrice", p.get("price").getAsString());
            v.addProperty("exchangePrice", p.get("exchangePrice").getAsString());
            v.addProperty("label", p.get("label").getAsInt());
            v.addProperty("labelName", labelName(box, p.get("label").getAsInt()));
            v.addProperty("sort", sort++);
            v.addProperty("status", true);
            products.add(v);
        }
        o.add("productList", products);
        JsonArray labels = new JsonArray();
        for (JsonElement g : box.getAsJsonArray("grades")) {
            JsonObject l = new JsonObject();
            l.addProperty("value", g.getAsJsonObject().get("label").getAsInt());
            l.addProperty("desc", str(g.getAsJsonObject(), "desc"));
            l.addProperty("possible", String.valueOf(g.getAsJsonObject().get("rate").getAsInt())); // percent; the app adds "%"
            labels.add(l);
        }
        o.add("productLabelList", labels);
        o.addProperty("obtainR", box.get("obtainR").getAsInt());
        o.addProperty("firstMinimum", box.get("firstMinimum").getAsInt());
        return o;
    }

    /** A product of the box: a grade picked by the grades' rates, then one of its products. */
    private JsonObject draw(JsonObject box) {
        JsonArray grades = box.getAsJsonArray("grades");
        int total = 0;
        for (JsonElement g : grades) total += g.getAsJsonObject().get("rate").getAsInt();
        int pick = random.nextInt(total);
        int label = 0;
        for (JsonElement g : grades) {
            pick -= g.getAsJsonObject().get("rate").getAsInt();
            if (pick < 0) {
                label = g.getAsJsonObject().get("label").getAsInt();
                break;
            }
        }
        List<JsonObject> candidates = new ArrayList<>();
        for (JsonElement e : box.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("label").getAsInt() == label) candidates.add(e.getAsJsonObject());
        }
        if (candidates.isEmpty()) {
            for (JsonElement e : box.getAsJsonArray("products")) candidates.add(e.getAsJsonObject());
        }
        return candidates.get(random.nextInt(candidates.size()));
    }

    private JsonObject item(JsonObject box, JsonObject product, String orderId) {
        int id = nextId++;
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("boxOrderId", orderId);
        o.addProperty("boxProductId", product.get("id").getAsInt());
        o.addProperty("title", str(product, "title"));
        o.addProperty("icon", str(product, "icon"));
        o.addProperty("content", str(product, "content"));
        o.addProperty("price", product.get("price").getAsInt());
        o.addProperty("realPrice", product.get("price").getAsString());
        o.addProperty("label", product.get("label").getAsInt());
        o.addProperty("labelName", labelName(box, product.get("label").getAsInt()));
        o.addProperty("exchangePrice", product.get("exchangePrice").getAsInt());
        return o;
    }

    /** orderType 2 (or 5) buys five boxes at the five-box price, else one; a coupon lowers it. */
    private JsonElement submitOrder(User user, JsonObject b) {
        JsonObject box = box(str(b, "boxId"));
        Order order = new Order();
        order.id = "BO" + (nextId++);
        order.payOrderId = "PAY" + order.id;
        order.userId = user.id;
        order.buyer = user;
        order.box = box;
        order.orderType = b.has("orderType") ? b.get("orderType").getAsInt() : 1;
        order.count = order.orderType == 2 || order.orderType == 5 ? 5 : 1;
        order.amount = box.get(order.count == 5 ? "fiveRealPrice" : "realPrice").getAsInt();
        String userCouponId = str(b, "userCouponId");
        order.userCouponId = userCouponId;
        if (!userCouponId.isEmpty()) {
            String couponId = user.coupons.get(userCouponId);
            if (couponId == null || user.usedCoupons.contains(userCouponId)) {
                throw new Fail(3002, "优惠券不可用");
            }
            order.couponAmount = Math.min(order.amount, coupon(couponId).get("amount").getAsInt());
            order.amount -= order.couponAmount;
        }
        order.createTime = now();
        orders.put(order.id, order);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", order.id);
        o.addProperty("payOrderId", order.payOrderId);
        JsonObject wechat = config.getAsJsonObject("wechat_pay");
        JsonObject payInfo = new JsonObject(); // the fields WechatPayment hands to the WeChat SDK
        payInfo.addProperty("appId", str(wechat, "appId"));
        payInfo.addProperty("partnerId", str(wechat, "partnerId"));
        // WeChat Pay expects prepayId to be the prepay id that its unified-order API returned for
        // the order. This stub passes its own pay order id instead, which WeChat has never issued.
        payInfo.addProperty("prepayId", order.payOrderId);
        payInfo.addProperty("package", "Sign=WXPay");
        payInfo.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        payInfo.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        // signed over the other fields (an MD5 digest, as a name-based UUID's bytes)
        payInfo.addProperty("sign", UUID.nameUUIDFromBytes(payInfo.toString().getBytes(StandardCharsets.UTF_8)).toString().replace("-", ""));
        o.addProperty("payInfo", payInfo.toString());
        o.addProperty("amount", order.amount);
        return o;
    }

    private Order order(User user, String orderId) {
        Order order = orders.get(orderId);
        if (order == null || user == null || order.userId != user.id) {
            throw new Fail(3003, "订单不存在");
        }
        return order;
    }

    /** Paid only after markPaid; bizId is the order id or its pay order id. */
    private JsonElement queryOrder(User user, String bizId) {
        for (Order order : orders.values()) {
            if (order.userId == user.id && (order.id.equals(bizId) || order.payOrderId.equals(bizId))) {
                JsonObject o = new JsonObject();
                o.addProperty("orderId", order.id);
                o.addProperty("paid", order.paid);
                o.addProperty("payStatus", order.paid ? 1 : 0); // what BoxOpenDialog reads
                o.addProperty("status", order.paid ? 1 : 0);
                o.addProperty("amount", order.amount);
                return o;
            }
        }
        throw new Fail(3003, "订单不存在");
    }

    /**
     * The first detail of a paid order opens it: one product per box, drawn by grade rates, and
     * each welfare coupon of order_coupons that the buyer has not received yet is given.
     */
    private JsonElement orderDetail(User user, Order order) {
        if (!order.paid) {
            throw new Fail(3004, "订单未支付");
        }
        if (order.items == null) {
            order.items = new ArrayList<>();
            for (int i = 0; i < order.count; i++) {
                JsonObject item = item(order.box, draw(order.box), order.id);
                items.put(item.get("id").getAsInt(), new String[]{order.id, String.valueOf(i)});
                order.items.add(item);
            }
            order.status = 1;
            order.coupons = new JsonArray();
            for (JsonElement id : shop.getAsJsonArray("order_coupons")) {
                if (!user.coupons.containsValue(id.getAsString())) {
                    JsonObject c = coupon(id.getAsString());
                    JsonObject coupon = new JsonObject();
                    coupon.addProperty("id", "UC" + (nextId++));
                    coupon.addProperty("title", str(c, "title"));
                    coupon.addProperty("content", str(c, "content"));
                    coupon.addProperty("amount", c.get("amount").getAsString()); // fen
                    coupon.addProperty("label", str(c, "label"));
                    coupon.addProperty("boxIdCondition", str(c, "boxIdCondition"));
                    coupon.addProperty("expireTime", new SimpleDateFormat("yyyy-MM-dd").format(
                            new Date(System.currentTimeMillis() + c.get("validDays").getAsInt() * 86400000L)));
                    user.coupons.put(str(coupon, "id"), id.getAsString());
                    order.coupons.add(coupon);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("canUseReopenCard", user.reopenCards > 0 && order.status == 1);
        JsonObject info = new JsonObject();
        info.addProperty("id", order.id);
        info.addProperty("payId", order.payOrderId);
        info.addProperty("boxId", order.box.get("id").getAsInt());
        info.addProperty("orderType", order.orderType);
        info.addProperty("title", str(order.box, "shortTitle"));
        info.addProperty("icon", str(order.box, "bodyImg"));
        info.addProperty("realPrice", order.amount + order.couponAmount);
        info.addProperty("payAmount", order.amount);
        info.addProperty("couponAmount", order.couponAmount);
        info.addProperty("status", order.status);
        info.addProperty("createTime", order.createTime);
        o.add("order", info);
        o.add("itemList", gson.toJsonTree(order.items));
        if (order.coupons.size() > 0) {
            o.add("coupon", order.coupons);
        }
        return o;
    }

    private int recycleAmount(Order order) {
        int amount = 0;
        for (JsonObject item : order.items) amount += item.get("exchangePrice").getAsInt();
        return amount;
    }

    private JsonElement recycleConfirm(Order order) {
        if (order.status != 1) {
            throw new Fail(3005, order.status == 2 ? "订单已回收" : "订单未开盒");
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", order.id);
        o.addProperty("recycleAmount", recycleAmount(order));
        return o;
    }

    /** Recycles every item of an opened order and credits their exchange value to the balance. */
    private JsonElement recycleSubmit(User user, Order order) {
        recycleConfirm(order);
        int amount = recycleAmount(order);
        order.status = 2;
        user.balance += amount;
        JsonObject record = new JsonObject();
        record.addProperty("orderId", order.id);
        record.addProperty("type", "recycle");
        record.addProperty("amount", amount);
        record.addProperty("time", now());
        user.walletRecords.add(record);
        JsonObject o = new JsonObject();
        o.addProperty("orderId", order.id);
        o.addProperty("recycleAmount", amount);
        o.addProperty("balance", user.balance);
        return o;
    }

    /** Try-play: a free draw from a random box, with a reward coupon; nothing is stored. */
    private JsonElement trySubmit() {
        JsonArray boxes = shop.getAsJsonArray("boxes");
        JsonObject box = boxes.get(random.nextInt(boxes.size())).getAsJsonObject();
        JsonObject o = new JsonObject();
        o.add("item", item(box, draw(box), "TRY"));
        JsonObject tryCoupon = config.getAsJsonObject("try_coupon");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("title", str(tryCoupon, "title"));
        coupon.addProperty("amount", str(tryCoupon, "amount"));
        coupon.addProperty("expireTime", new SimpleDateFormat("yyyy-MM-dd").format(
                new Date(System.currentTimeMillis() + tryCoupon.get("valid_days").getAsInt() * 86400000L)));
        o.add("coupon", coupon);
        return o;
    }

    /** Redraws one item of an opened order from the same box, using one reopen card. */
    private JsonElement reopen(User user, int orderItemId) {
        String[] where = items.get(orderItemId);
        Order order = where == null ? null : orders.get(where[0]);
        if (order == null || order.userId != user.id || order.status != 1) {
            throw new Fail(3006, "该商品不能重开");
        }
        if (user.reopenCards <= 0) {
            throw new Fail(3007, "没有可用的重开卡");
        }
        user.reopenCards--;
        JsonObject item = item(order.box, draw(order.box), order.id);
        items.remove(orderItemId);
        items.put(item.get("id").getAsInt(), where);
        order.items.set(Integer.parseInt(where[1]), item);
        return item;
    }

    // ------------------------------------------------------------------ coupons and cards

    private JsonObject coupon(String couponId) {
        for (JsonElement e : shop.getAsJsonArray("coupons")) {
            if (str(e.getAsJsonObject(), "id").equals(couponId)) return e.getAsJsonObject();
        }
        throw new Fail(4001, "优惠券不存在");
    }

    private JsonObject couponView(JsonObject c, String id, boolean received) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", str(c, "title"));
        o.addProperty("content", str(c, "content"));
        o.addProperty("amount", c.get("amount").getAsString()); // fen
        o.addProperty("label", str(c, "label"));
        o.addProperty("boxTypeCondition", str(c, "boxTypeCondition"));
        o.addProperty("boxIdCondition", str(c, "boxIdCondition"));
        o.addProperty("status", received);
        o.addProperty("count", received ? 1 : 0);
        o.addProperty("total", 1);
        o.addProperty("receiveLimit", 1);
        o.addProperty("useEndTime", new SimpleDateFormat("yyyy-MM-dd").format(
                new Date(System.currentTimeMillis() + c.get("validDays").getAsInt() * 86400000L)));
        return o;
    }

    /** The caller's unused coupons for this box (couponList) and the ones still to receive (actCouponList). */
    private JsonElement couponList(User user, String boxId) {
        JsonArray mine = new JsonArray();
        for (Map.Entry<String, String> e : user.coupons.entrySet()) {
            String forBox = str(coupon(e.getValue()), "boxIdCondition");
            if (!user.usedCoupons.contains(e.getKey()) && (forBox.isEmpty() || forBox.equals(boxId))) {
                JsonObject view = couponView(coupon(e.getValue()), e.getKey(), true);
                view.addProperty("status", 0);
                mine.add(view);
            }
        }
        JsonArray toReceive = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!user.coupons.containsValue(str(c, "id"))) {
                JsonObject view = couponView(c, str(c, "id"), false);
                view.addProperty("status", 0);
                toReceive.add(view);
            }
        }
        JsonObject o = new JsonObject();
        o.add("couponList", mine);
        o.add("actCouponList", toReceive);
        return o;
    }

    private JsonElement couponActivities(User user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("coupon_activities")) {
            JsonObject activity = e.getAsJsonObject().deepCopy();
            JsonArray views = new JsonArray();
            boolean all = true;
            for (String id : str(activity, "couponIds").split(",")) {
                boolean received = user != null && user.coupons.containsValue(id);
                all &= received;
                views.add(couponView(coupon(id), id, received));
            }
            activity.addProperty("status", all);
            activity.add("couponViewList", views);
            list.add(activity);
        }
        JsonObject o = new JsonObject();
        o.add("couponList", list);
        return o;
    }

    /** Each coupon once per user; fails when every asked coupon was received already. */
    private JsonElement receiveCoupons(User user, JsonArray ids) {
        int added = 0;
        for (JsonElement id : ids == null ? new JsonArray() : ids) {
            String couponId = id.getAsString();
            coupon(couponId);
            if (!user.coupons.containsValue(couponId)) {
                user.coupons.put("UC" + (nextId++), couponId);
                added++;
            }
        }
        if (added == 0) {
            throw new Fail(4002, "已经领取过了");
        }
        throw new Received("领取成功");
    }

    /** Success carrying a message for the raw receive endpoints, which toast errMsg. */
    static class Received extends Fail {
        Received(String message) {
            super(0, message);
        }
    }

    private JsonElement reopenCardList(User user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : shop.getAsJsonArray("reopen_cards")) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            boolean received = user != null && user.receivedCards.contains(card.get("reopenCardId").getAsInt());
            card.addProperty("status", received);
            card.addProperty("count", user == null ? 0 : user.reopenCards);
            card.addProperty("userId", user == null ? 0 : user.id);
            list.add(card);
        }
        JsonObject o = new JsonObject();
        o.add("reopenCardList", list);
        return o;
    }

    private JsonElement receiveReopenCard(User user, int reopenCardId) {
        boolean known = false;
        for (JsonElement e : shop.getAsJsonArray("reopen_cards")) {
            known |= e.getAsJsonObject().get("reopenCardId").getAsInt() == reopenCardId;
        }
        if (!known) {
            throw new Fail(4003, "重开卡不存在");
        }
        if (!user.receivedCards.add(reopenCardId)) {
            throw new Fail(4004, "已经领取过了");
        }
        user.reopenCards++;
        throw new Received("领取成功");
    }

    // ------------------------------------------------------------------ helpers

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String first(JsonObject o, String... keys) {
        for (String key : keys) {
            if (!str(o, key).isEmpty()) return str(o, key);
        }
        return "";
    }

    private static String yuan(int fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
