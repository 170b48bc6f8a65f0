// Stand-in for the shop's cloud server (not available here): a JDK HTTP server on a loopback port that answers the app's calls from its own data file and from what was posted.
package cloudserver;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

public class CloudServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();

    /** shops: accounts that may register; tables: rows served by CustomQuery/QueryPosData. */
    public final List<Map<String, Object>> shops;
    public final Map<String, List<Map<String, Object>>> tables;
    /** Every request received: its path plus its form fields. */
    public final List<Map<String, String>> received = new CopyOnWriteArrayList<>();
    private final Map<String, String> tickets = new TreeMap<>(); // id_shop -> ticket issued
    private static final String DOOR_KEY = "YOUR_OPEN_DOOR_TICKET"; // the key door openings are signed with
    /** Exchange packages: Init's by id, and the update packages queued per shop by MessageId. */
    private final Map<String, byte[]> packages = new ConcurrentHashMap<>();
    private final Map<String, Map<String, byte[]>> queued = new ConcurrentHashMap<>();
    private long lastMessageId;
    private HttpServer http;
    /** While a test holds this permit, the gateway's pay answers are held back. */
    public final java.util.concurrent.Semaphore payGate = new java.util.concurrent.Semaphore(1);

    public CloudServer() {
        Map<String, Object> data = load("data.json");
        shops = cast(data.get("shops"));
        tables = cast(data.get("tables"));
    }

    public String start() throws IOException {
        // Listens only on loopback at a port the system picks, so only this machine reaches it,
        // unlike a shop's cloud server, which terminals reach over the network.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.endsWith("MQDataService.asmx")) {
            handleExchange(ex);
            return;
        }
        Map<String, String> form = parseForm(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
        if (ex.getRequestURI().getRawQuery() != null) form.putAll(parseForm(ex.getRequestURI().getRawQuery()));
        Map<String, String> logged = new LinkedHashMap<>(form);
        logged.put("path", path);
        received.add(logged);
        Object reply;
        try {
            reply = answer(path.substring(path.lastIndexOf('/', path.lastIndexOf('/') - 1) + 1), form);
        } catch (RuntimeException e) {
            reply = result("Error", null, "S0001");
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The XML data exchange: a package file by its id (GET ?file=), else a SOAP call. */
    private void handleExchange(HttpExchange ex) throws IOException {
        String query = ex.getRequestURI().getQuery();
        byte[] body = query != null && query.startsWith("file=") ? packages.get(query.substring(5))
                : exchange(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().add("Content-Type", query != null ? "application/zip" : "text/xml; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Init answers with the address of a package holding the shop's rows of every table the posted
     * database lists; Send stores the posted rows, or for a query (each table's highest nlast)
     * queues a package of newer rows; Get hands on the next queued package after MessageId; Remove
     * drops it.
     */
    private String exchange(String xml) throws IOException {
        String action = xml.replaceAll("(?s).*<soap:Body>\\s*<(\\w+).*", "$1");
        String branch = field(xml, "Branch"), mode = field(xml, "Mode"), messageId = field(xml, "MessageId");
        Map<String, String> logged = new LinkedHashMap<>();
        logged.put("path", "MQDataService.asmx/" + action);
        logged.put("Branch", branch);
        logged.put("Mode", mode);
        received.add(logged);
        if (find(shops, "id_shop", branch) == null || find(table("ts_lszd"), "id", field(xml, "ValidCode")) == null) {
            return envelope(action, "<State>Fail</State><Message>A0003</Message>");
        }
        switch (action) {
            case "Init": {
                String id = UUID.randomUUID().toString().replace("-", "");
                packages.put(id, pack(unzip(field(xml, "Body")), branch, false));
                return envelope(action, "<State>Done</State><Message></Message><Number></Number><Data>"
                        + baseUrl() + "MQDataService.asmx?file=" + id + "</Data>");
            }
            case "Send": {
                File db = unzip(field(xml, "Body"));
                String stored = "0";
                if ("query".equals(mode)) {
                    byte[] update = pack(db, branch, true);
                    if (update != null) queued.computeIfAbsent(branch, k -> new LinkedHashMap<>()).put(String.valueOf(++lastMessageId), update);
                } else {
                    stored = String.valueOf(store(db));
                }
                return envelope(action, "<State>Done</State><Message>" + stored + "</Message><Number></Number>");
            }
            case "Get": {
                long after = messageId.matches("\\d+") ? Long.parseLong(messageId) : 0;
                for (Map.Entry<String, byte[]> e : queued.getOrDefault(branch, new LinkedHashMap<>()).entrySet()) {
                    if (Long.parseLong(e.getKey()) > after) {
                        return envelope(action, "<MessageId>" + e.getKey() + "</MessageId><Mode>update</Mode><Data>"
                                + Base64.getEncoder().encodeToString(e.getValue()) + "</Data>");
                    }
                }
                return envelope(action, null);
            }
            case "Remove": {
                queued.getOrDefault(branch, new LinkedHashMap<>()).remove(messageId);
                return envelope(action, "<State>Done</State>");
            }
            default: return envelope(action, "<State>Fail</State><Message>A0006</Message>");
        }
    }

    /**
     * Fills the posted database with this shop's rows (and those for all shops, id_shop "0") of
     * each table its tablelist names (only those newer than the listed nlast when newerOnly) and
     * returns it zipped; null when newerOnly finds none.
     */
    private byte[] pack(File file, String branch, boolean newerOnly) throws IOException {
        int rows = 0;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        try (Cursor list = db.rawQuery("SELECT name, val FROM tablelist", null)) {
            while (list.moveToNext()) {
                String name = list.getString(0);
                long since = newerOnly && list.getString(1) != null ? Long.parseLong(list.getString(1)) : Long.MIN_VALUE;
                List<String> columns = new ArrayList<>();
                for (Map<String, Object> row : table(name.toLowerCase())) {
                    long n = row.get("nlast") == null ? 0 : Long.parseLong(String.valueOf(row.get("nlast")));
                    Object shop = row.get("id_shop"); // "0": a row for all shops
                    if ((shop != null && !"0".equals(shop) && !branch.equals(shop)) || n <= since) continue;
                    if (columns.isEmpty()) { // the table as the posted database has it, if it has it
                        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + name + "\" (id TEXT PRIMARY KEY)");
                        try (Cursor c = db.rawQuery("PRAGMA table_info(\"" + name + "\")", null)) {
                            while (c.moveToNext()) columns.add(c.getString(1));
                        }
                    }
                    ContentValues values = new ContentValues();
                    withAddress(row).forEach((k, v) -> {
                        if (!columns.contains(k)) {
                            db.execSQL("ALTER TABLE \"" + name + "\" ADD COLUMN \"" + k + "\"");
                            columns.add(k);
                        }
                        values.put(k, v == null ? null : String.valueOf(v));
                    });
                    db.insertWithOnConflict('"' + name + '"', null, values, SQLiteDatabase.CONFLICT_REPLACE);
                    rows++;
                }
            }
        } finally {
            db.close();
        }
        if (newerOnly && rows == 0) return null;
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("yunposcs.db"));
            out.write(Files.readAllBytes(file.toPath()));
        }
        return zip.toByteArray();
    }

    /** Keeps the rows of each table the posted database lists (uploaded bills), by id; returns how many. */
    private int store(File file) {
        int rows = 0;
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor list = db.rawQuery("SELECT name FROM tablelist", null)) {
            while (list.moveToNext()) {
                List<Map<String, Object>> kept = table(list.getString(0));
                try (Cursor c = db.rawQuery("SELECT * FROM \"" + list.getString(0) + "\"", null)) {
                    while (c.moveToNext()) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        for (int i = 0; i < c.getColumnCount(); i++) row.put(c.getColumnName(i), c.getString(i));
                        kept.removeIf(r -> String.valueOf(r.get("id")).equals(row.get("id")));
                        kept.add(row);
                        rows++;
                    }
                }
            }
        } finally {
            db.close();
        }
        return rows;
    }

    private static File unzip(String base64) throws IOException {
        File file = File.createTempFile("exchange", ".db");
        try (ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64)))) {
            in.getNextEntry();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    private static String field(String xml, String tag) {
        int start = xml.indexOf("<" + tag + ">"), end = xml.indexOf("</" + tag + ">");
        return start < 0 || end < start ? "" : xml.substring(start + tag.length() + 2, end);
    }

    /** A SOAP reply: ACTIONResponse holding ACTIONResult with the given fields, or no result. */
    private static String envelope(String action, String result) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><"
                + action + "Response xmlns=\"http://tempuri.org/\">"
                + (result == null ? "" : "<" + action + "Result>" + result + "</" + action + "Result>")
                + "</" + action + "Response></soap:Body></soap:Envelope>";
    }

    private Object answer(String call, Map<String, String> form) {
        if (call.equals("SystemService/ShopRegister")) return registerShop(form);
        if (call.equals("UnifiedPay/Gateway")) return unifiedPay(form);
        if (call.equals("ESB.axd/Upgrade")) return upgrade(form);
        if (call.startsWith("Coupon/")) return coupon(call, form);
        if (call.startsWith("MemberService/") || call.startsWith("WXMemberCard/")) return member(call, form);
        if (call.equals("Member/SelfOpenDoor")) return selfOpenDoor(form);
        if (call.equals("selfstore/gettempgzhqrcode")) return tempQrCode(form);
        Map<String, Object> shop = find(shops, "id_shop", form.get("id_shop"));
        if (shop == null) return result("Fail", null, "A0003");
        if (!signed(form, tickets.get(form.get("id_shop")))) return result("Fail", null, "A0002");
        if (Boolean.TRUE.equals(shop.get("expired"))) return result("Fail", null, "A0010");
        switch (call) {
            case "SystemService/LszdRegister": return registerTerminal(form);
            case "SystemService/GetPosLszd": {
                Map<String, Object> terminal = find(table("ts_lszd"), "mac", form.get("mac"));
                return terminal == null ? result("Fail", null, "A0007") : result("Done", terminal, "");
            }
            case "AccountService/UserLogin": return login(form);
            case "SystemService/GetMemberSysInfo":
            case "SystemService/GetCouponSysInfo": {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("APPID", shop.get("APPID"));
                info.put("APPKEY", shop.get("APPKEY"));
                info.put("URL", baseUrl());
                return result("Done", info, "");
            }
            case "CustomQuery/QueryPosData": return queryTable(form);
            case "LsService/AddPosLs":
            case "LsService/AddPosSk":
            case "LsService/AddPos": return storeBill(form);
            default: return result("Fail", null, "A0006");
        }
    }

    private Object registerShop(Map<String, String> form) {
        Map<String, Object> shop = find(shops, "username", form.get("username"));
        if (shop == null || form.get("yzm") == null || !form.get("yzm").equalsIgnoreCase(md5((String) shop.get("code")))) {
            return result("Fail", null, "A0008");
        }
        String ticket = UUID.randomUUID().toString().replace("-", "");
        tickets.put((String) shop.get("id_shop"), ticket);
        Map<String, Object> store = new LinkedHashMap<>(shop);
        store.remove("code");
        store.put("yzm", form.get("yzm"));
        store.put("ticket", ticket);
        store.put("appserviceadress", baseUrl());
        store.put("data_url", baseUrl());
        return result("Done", store, "");
    }

    private Object registerTerminal(Map<String, String> form) {
        Map<String, Object> terminal = find(table("ts_lszd"), "mac", form.get("mac"));
        if (terminal == null) {
            terminal = new LinkedHashMap<>();
            terminal.put("id", UUID.randomUUID().toString());
            terminal.put("flag_stop", 0);
            terminal.put("nlast", 0);
            table("ts_lszd").add(terminal);
        }
        for (String key : new String[]{"id_shop", "mac", "computer", "os", "osversion", "screen"}) {
            terminal.put(key, form.get(key));
        }
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("id", terminal.get("id"));
        device.put("discern_no", form.get("mac"));
        return result("Done", device, "");
    }

    private Object login(Map<String, String> form) {
        for (Map<String, Object> user : table("tb_user")) {
            if (String.valueOf(user.get("username")).equals(form.get("username"))
                    && String.valueOf(user.get("id_shop")).equals(form.get("id_shop"))) {
                if (!String.valueOf(user.get("password")).equalsIgnoreCase(form.get("pwd"))) {
                    return result("Fail", null, "密码错误");
                }
                Map<String, Object> account = new LinkedHashMap<>(user);
                account.put("id_masteruser", form.get("id_masteruser"));
                return result("Done", account, "");
            }
        }
        return result("Fail", null, "账号不存在");
    }

    /** Rows of one table for one shop (or all shops, id_shop "0"), newer than the caller's nlast, a page at a time. */
    private Object queryTable(Map<String, String> form) {
        long nlast = Long.parseLong(form.getOrDefault("nlast", "0"));
        int page = Integer.parseInt(form.getOrDefault("page", "0"));
        int size = Integer.parseInt(form.getOrDefault("pageSize", "3000"));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : table(form.get("table"))) {
            Object shop = row.get("id_shop");
            long n = row.get("nlast") == null ? 0 : Long.parseLong(String.valueOf(row.get("nlast")));
            if ((shop == null || "0".equals(shop) || shop.equals(form.get("id_shop"))) && n > nlast) rows.add(withAddress(row));
        }
        Map<String, Object> download = new LinkedHashMap<>();
        download.put("list", rows.subList(Math.min(rows.size(), page * size), Math.min(rows.size(), (page + 1) * size)));
        download.put("outstr", String.valueOf(rows.size()));
        return result("Done", download, "");
    }

    /**
     * A sale uploaded by the terminal: the bill header (ls_1_data), its lines (ls_2_data) and its
     * payments (sk_data) are kept by id in td_ls_1, td_ls_2 and td_ls_sk.
     */
    private Object storeBill(Map<String, String> form) {
        Map<String, Object> head = null;
        for (String[] part : new String[][]{{"ls_1_data", "td_ls_1"}, {"ls_2_data", "td_ls_2"}, {"sk_data", "td_ls_sk"}}) {
            String json = form.get(part[0]);
            if (json == null || json.isEmpty()) continue;
            Object parsed = GSON.fromJson(json, Object.class);
            List<Map<String, Object>> rows = new ArrayList<>();
            if (parsed instanceof List) rows.addAll(cast(parsed)); else rows.add(cast(parsed));
            for (Map<String, Object> row : rows) {
                table(part[1]).removeIf(r -> r.get("id") != null && r.get("id").equals(row.get("id")));
                table(part[1]).add(row);
                if (head == null && part[1].equals("td_ls_1")) head = row;
            }
        }
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("id", head == null ? form.get("id") : head.get("id"));
        bill.put("dh", head == null ? null : head.get("dh"));
        return result("Done", bill, "");
    }

    /**
     * The unified-pay gateway: a pay with a merchant id, an amount and a payment code of the chosen
     * channel's form succeeds and is kept; an order query answers from what was kept; getfaceauth
     * authorises a face merchant's device and facepay keeps a face payment like pay.
     */
    private Object unifiedPay(Map<String, String> form) {
        Map<String, Object> reply = new LinkedHashMap<>();
        Map<String, Object> order = null;
        if ("orderquery".equals(form.get("method"))) {
            order = find(table("pay_orders"), "transaction_id", form.get("transaction_id"));
            if (order == null) order = find(table("pay_orders"), "out_trade_no", form.get("out_trade_no"));
        }
        if ("pay".equals(form.get("method"))) {
            payGate.acquireUninterruptibly();
            payGate.release();
            String code = form.getOrDefault("auth_code", "");
            boolean codeFits = "WECHAT".equals(form.get("paytype")) ? code.matches("1[0-5]\\d{16}")
                    : "ALIPAY".equals(form.get("paytype")) ? code.matches("(2[5-9]|30)\\d{14,22}") : code.matches("\\d{16,24}");
            if (codeFits && !form.getOrDefault("mch_id", "").isEmpty() && Long.parseLong(form.getOrDefault("total_fee", "0")) > 0) {
                order = new LinkedHashMap<>(form);
                order.put("transaction_id", UUID.randomUUID().toString().replace("-", ""));
                table("pay_orders").add(order);
            } else {
                reply.put("msg", codeFits ? "商户或金额不正确" : "付款码无效");
            }
        }
        if ("getfaceauth".equals(form.get("method"))) { // a shop's face merchant authorises a device's raw data
            Map<String, Object> face = null, appid = null;
            for (Map<String, Object> row : table("tb_pay_config")) {
                if ("pay_wx_mch_id_face".equals(row.get("parmcode")) && String.valueOf(row.get("parmvalue")).equals(form.get("mch_id"))) face = row;
            }
            for (Map<String, Object> row : table("tb_pay_config")) {
                if (face != null && "pay_wx_appid".equals(row.get("parmcode")) && face.get("id_shop").equals(row.get("id_shop"))) appid = row;
            }
            if (appid != null && !form.getOrDefault("rawdata", "").isEmpty() && !form.getOrDefault("device_id", "").isEmpty()) {
                order = new LinkedHashMap<>(form);
                order.put("authinfo", UUID.randomUUID().toString().replace("-", ""));
                table("face_auths").add(order);
                reply.putAll(Map.of("authinfo", order.get("authinfo"), "expires_in", "7200", "appid", appid.get("parmvalue"), "mch_id", form.get("mch_id")));
            } else {
                reply.put("msg", "商户或设备数据不正确");
            }
        }
        if ("facepay".equals(form.get("method"))) { // a face code and openid, for a merchant that authorised a device
            if (find(table("face_auths"), "mch_id", form.get("mch_id")) != null && !form.getOrDefault("face_code", "").isEmpty()
                    && !form.getOrDefault("openid", "").isEmpty() && Long.parseLong(form.getOrDefault("total_fee", "0")) > 0) {
                order = new LinkedHashMap<>(form);
                order.put("transaction_id", UUID.randomUUID().toString().replace("-", ""));
                table("pay_orders").add(order);
            } else {
                reply.put("msg", "刷脸支付数据不正确");
            }
        }
        reply.put("code", "10000");
        reply.put("state", order != null ? "SUCCESS" : "FAIL");
        reply.put("trade_state", order != null ? "SUCCESS" : "PAYERROR");
        if (order != null) reply.put("transaction_id", order.get("transaction_id"));
        return reply;
    }

    /**
     * The upgrade service: for a client whose clientvalid is md5(client + bm_soft + clientcode), the
     * latest version of its bm_soft in the upgrade table when newer than the one it runs, else none.
     */
    private Object upgrade(Map<String, String> form) {
        Map<String, Object> obj = cast(GSON.fromJson(form.get("obj"), Object.class));
        Object posted = GSON.fromJson(String.valueOf(obj.get("Soft")), Object.class); // the app sends it as a list of one
        Map<String, Object> soft = cast(posted instanceof List ? ((List<?>) posted).get(0) : posted);
        Map<String, Object> valid = cast(GSON.fromJson(form.get("valid"), Object.class));
        if (!md5("" + valid.get("client") + soft.get("bm_soft") + valid.get("clientcode")).equalsIgnoreCase(String.valueOf(valid.get("clientvalid")))) {
            return result("Fail", null, "A0002");
        }
        Map<String, Object> latest = null;
        for (Map<String, Object> row : table("upgrade")) {
            if (row.get("bm_soft").equals(soft.get("bm_soft"))
                    && newer(String.valueOf(row.get("version")), latest == null ? String.valueOf(soft.get("version")) : String.valueOf(latest.get("version")))) {
                latest = row;
            }
        }
        return result("Done", null, GSON.toJson(latest == null ? List.of() : List.of(withAddress(latest))));
    }

    /** Whether dotted version a is after b. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d > 0;
        }
        return false;
    }

    /**
     * The coupon service: a sale reported to it (ConsumeById) is kept; a coupon is known only when
     * this server's data holds it.
     */
    private Object coupon(String call, Map<String, String> form) {
        boolean known = call.equals("Coupon/ConsumeById") || find(table("coupons"), "id", form.get("couponId")) != null;
        if (call.equals("Coupon/ConsumeById")) table("coupon_orders").add(new LinkedHashMap<>(form));
        return msgResult(null, known ? null : "卡券不存在");
    }

    /**
     * The member service, signed with the APPKEY of the APPID posted (GetMemberSysInfo hands both
     * out): BaseQuery finds a tb_hy member by phone, with its level's (tb_hyfl) price type and
     * discount, or answers no data; CheckHY checks the member's password as the app sends it;
     * JeConsume takes the amount off the member's stored value and keeps the consumption (in
     * hy_je_consume); SendTpMsg keeps the message.
     */
    private Object member(String call, Map<String, String> form) {
        Map<String, Object> shop = find(shops, "APPID", form.get("APPID"));
        if (shop == null) return result("Fail", null, "A0003");
        if (!signed(form, "&APPKEY=", (String) shop.get("APPKEY"))) return result("Fail", null, "A0002");
        if (Boolean.TRUE.equals(shop.get("expired"))) return result("Fail", null, "A0010");
        if (call.equals("WXMemberCard/SendTpMsg")) {
            table("member_messages").add(new LinkedHashMap<>(form));
            return result("Done", null, "");
        }
        boolean query = call.equals("MemberService/BaseQuery");
        Map<String, Object> hy = find(table("tb_hy"), query ? "phone" : "id", form.get(query ? "phone" : "id_hy"));
        if (hy == null) return query ? result("Done", null, "") : result("Fail", null, "会员不存在"); // no member by that phone: no data
        Map<String, Object> je = new LinkedHashMap<>();
        if (query) {
            Map<String, Object> base = new LinkedHashMap<>(hy);
            Map<String, Object> level = find(table("tb_hyfl"), "id", String.valueOf(hy.get("id_hyfl")));
            if (level != null) {
                base.put("flag_yhlx", level.get("flag_yhlx"));
                base.put("zk", level.get("zk"));
            }
            for (String k : new String[]{"password", "je_qm", "je_qm_zs", "jf_qm"}) base.remove(k);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("baseinfo", base);
            je.put("je_qm", hy.get("je_qm"));
            je.put("je_qm_zs", hy.get("je_qm_zs"));
            info.put("je", je);
            info.put("jf", Collections.singletonMap("jf_qm", hy.get("jf_qm")));
            return result("Done", info, "");
        }
        if (!String.valueOf(hy.get("password")).equalsIgnoreCase(form.get("password"))) return result("Fail", null, "密码错误");
        if (call.equals("MemberService/CheckHY")) return result("Done", null, "");
        if (!call.equals("MemberService/JeConsume")) return result("Fail", null, "A0006");
        // a refund (LS020) comes as a negative amount; the stored value is spent before the bonus
        BigDecimal qm = new BigDecimal(String.valueOf(hy.get("je_qm"))), zs = new BigDecimal(String.valueOf(hy.get("je_qm_zs")));
        BigDecimal amount = new BigDecimal(form.get("je"));
        if (qm.add(zs).compareTo(amount) < 0) return result("Fail", null, "余额不足");
        BigDecimal fromZs = amount.subtract(qm).max(BigDecimal.ZERO);
        hy.put("je_qm", qm.subtract(amount.subtract(fromZs)).doubleValue());
        hy.put("je_qm_zs", zs.subtract(fromZs).doubleValue());
        Map<String, Object> consume = new LinkedHashMap<>(form);
        consume.remove("password");
        table("hy_je_consume").add(consume);
        je.put("je_qm", hy.get("je_qm"));
        je.put("je_qm_zs", hy.get("je_qm_zs"));
        return result("Done", je, "");
    }

    /** The self-store service: a door opening signed with the door key is recorded with its shop, direction and payment. */
    private Object selfOpenDoor(Map<String, String> form) {
        String error = selfStoreError(form, DOOR_KEY);
        if (error != null) return msgResult(null, error);
        Map<String, Object> opening = new LinkedHashMap<>();
        for (String key : new String[]{"id_shop", "flag_door", "flag_pay"}) opening.put(key, form.get(key));
        opening.put("time", System.currentTimeMillis());
        table("door_openings").add(opening);
        return msgResult(opening, null);
    }

    /**
     * The self-store service: a temporary ticket for the shop's door (the app signs this call with an
     * empty key), expiring after expire_seconds; its URL is what the app draws as a QR.
     */
    private Object tempQrCode(Map<String, String> form) {
        String error = selfStoreError(form, "");
        if (error != null) return msgResult(null, error);
        Map<String, Object> ticket = new LinkedHashMap<>();
        ticket.put("id_shop", form.get("id_shop"));
        ticket.put("flag_door", form.get("flag_door"));
        ticket.put("expires", System.currentTimeMillis() + 1000 * Long.parseLong(form.get("expire_seconds")));
        ticket.put("url", baseUrl() + "selfstore/door?ticket=" + UUID.randomUUID().toString().replace("-", ""));
        table("door_tickets").add(ticket);
        return msgResult(ticket.get("url"), null);
    }

    private String selfStoreError(Map<String, String> form, String key) {
        return find(shops, "id_shop", form.get("id_shop")) == null ? "A0003" : signed(form, key) ? null : "A0002";
    }

    /** A self-store or coupon answer: Success, the data, and the error as its message. */
    private static Map<String, Object> msgResult(Object data, String error) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("Success", error == null);
        r.put("Data", data);
        r.put("Message", error == null ? List.of() : List.of(error));
        return r;
    }

    /** A value "{server}" in a row stands for this server's own address. */
    private Map<String, Object> withAddress(Map<String, Object> row) {
        Map<String, Object> copy = new LinkedHashMap<>(row);
        copy.replaceAll((k, v) -> "{server}".equals(v) ? baseUrl() : v);
        return copy;
    }

    private static boolean signed(Map<String, String> form, String ticket) {
        return signed(form, "&key=", ticket);
    }

    /** The app signs with md5 of the sorted non-empty fields joined as k=v&..., then &key=ticket (&APPKEY=key for members). */
    private static boolean signed(Map<String, String> form, String name, String key) {
        if (key == null || form.get("sign") == null) return false;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(form).entrySet()) {
            if (e.getKey().equals("sign") || e.getValue().trim().isEmpty()) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(e.getKey()).append('=').append(e.getValue().trim());
        }
        return form.get("sign").equalsIgnoreCase(md5(sb.append(name).append(key).toString()));
    }

    private static Map<String, Object> result(String state, Object data, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("State", state);
        r.put("Data", data);
        r.put("Message", message);
        r.put("Number", "");
        return r;
    }

    private static Map<String, Object> find(List<Map<String, Object>> rows, String key, String value) {
        for (Map<String, Object> row : rows) {
            if (value != null && value.equals(String.valueOf(row.get(key)))) return row;
        }
        return null;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new TreeMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static Map<String, Object> load(String name) {
        try (InputStream in = CloudServer.class.getResourceAsStream(name)) {
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, Object>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }
}
