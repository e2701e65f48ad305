/*
 * Stand-in for the app's own backend (the server behind net/api/HomeApi): one small HTTP server on
 * a loopback port, state in memory, seeded from stubs/backend/seed.json. This file holds the core:
 * server, router, request parsing, token check, envelope, served files, the certification page, log
 * and the test-only calls.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/** The backend stand-in: start it, point mmy.api.base at baseUrl(), stop it. */
public class Backend {

    /** A request handler; returns the bean-shaped object put under "response". */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    /** Any failure answered in the envelope with its code and message. */
    public static class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One parsed request: merged query/form/multipart fields, uploaded files, the caller. */
    public static class Req {
        public String method;
        public String path;
        public final Map<String, String> p = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();
        public String token;
        public JsonObject me;
        public int meId;

        public String s(String k) {
            String v = p.get(k);
            return v == null || v.equals("null") ? null : v;
        }

        public String s(String k, String def) {
            String v = s(k);
            return v == null || v.isEmpty() ? def : v;
        }

        public String need(String k) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(1, "缺少参数 " + k);
            }
            return v;
        }

        public int i(String k) {
            return i(k, 0);
        }

        public int i(String k, int def) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public Integer opt(String k) {
            String v = s(k);
            return v == null || v.trim().isEmpty() ? null : i(k);
        }

        public double d(String k) {
            String v = s(k);
            try {
                return v == null || v.trim().isEmpty() ? 0 : Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public boolean b(String k) {
            String v = s(k);
            return v != null && (v.equalsIgnoreCase("true") || v.equals("1"));
        }

        public boolean has(String k) {
            return s(k) != null;
        }

        public int page() {
            return Math.max(1, i("page", 1));
        }

        public int pageSize() {
            int n = i("pageSize", i("pagesize", 10));
            return n <= 0 ? 10 : n;
        }
    }

    private static class Route {
        final boolean open;
        final Handler h;

        Route(boolean open, Handler h) {
            this.open = open;
            this.h = h;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private ImHub hub;
    private String base;
    private final String logFile = System.getProperty("mmy.backend.log");

    /** Tables of the state; each row a JsonObject, most with an "id". */
    final Map<String, List<JsonObject>> db = new HashMap<>();
    /** The non-list parts of the seed (config, areas ...). */
    JsonObject seed = new JsonObject();
    final Map<String, Integer> seq = new HashMap<>();
    /** token -> member id; a member's older tokens stay here to answer "signed in elsewhere". */
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<Integer, String> currentToken = new HashMap<>();
    /** Stored files by path under /files/ (uploads; placeholders are made on demand). */
    final Map<String, byte[]> files = new HashMap<>();

    private Backend() {
    }

    public static Backend start(int port) {
        Backend b = new Backend();
        try {
            b.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            b.base = "http://127.0.0.1:" + b.server.getAddress().getPort() + "/";
            b.load(System.getProperty("mmy.backend.seed", "stubs/backend/seed.json"));
            b.hub = new ImHub();
            b.hub.mount(b.server);
            b.server.createContext("/", b::serve);
            b.executor = Executors.newCachedThreadPool();
            b.server.setExecutor(b.executor);
            b.register();
            b.server.start();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        b.log("backend stand-in listening on " + b.base);
        return b;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public ImHub hub() {
        return hub;
    }

    public static void main(String[] args) {
        Backend b = start(Integer.getInteger("mmy.backend.port", 0));
        System.out.println(b.baseUrl());
    }

    // ---- test-only calls (never reachable over HTTP) ----

    /** Marks an order paid and grants what it bought. */
    public synchronized boolean markPaid(String orderNo) {
        return new Wallet(this).markPaid(orderNo);
    }

    /** Makes a member VIP for a year. */
    public synchronized void grantVip(int memberId) {
        new Wallet(this).grantVip(memberId, 12);
    }

    /** Turns the server's setting isUseAlipayCertification on or off (the seed keeps it off). */
    public synchronized void useCertification(boolean on) {
        seed.getAsJsonObject("config").getAsJsonObject("result").addProperty("isUseAlipayCertification", on);
    }

    // ---- handler groups: each registers its routes here ----

    private void register() {
        new Accounts(this).routes();
        new Accounts(this).profiles();
        new Members(this).routes();
        new Square(this).routes();
        new Dates(this).routes();
        new Shops(this).routes();
        new Wallet(this).routes();
        new Misc(this).routes();
        new Agents(this).routes();
        new Rooms(this).routes();
    }

    /** Registers a handler that needs a signed-in member; key is "GET /path" or "POST /path". */
    void on(String key, Handler h) {
        routes.put(key, new Route(false, h));
    }

    /** Registers a handler open to signed-out callers. */
    void open(String key, Handler h) {
        routes.put(key, new Route(true, h));
    }

    // ---- log ----

    /** A line for stdout and the log file (the SMS gateway's codes go here). */
    synchronized void log(String line) {
        System.out.println(line);
        trace(line);
    }

    /** A line for the log file only (each request). */
    synchronized void trace(String line) {
        if (logFile != null && !logFile.isEmpty()) {
            try (FileOutputStream out = new FileOutputStream(logFile, true)) {
                out.write((line + "\n").getBytes(StandardCharsets.UTF_8));
            } catch (IOException ignored) {
                // the log file is a convenience; stdout has the line too
            }
        }
    }

    // ---- seed ----

    private void load(String path) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        JsonObject root = absolute(JsonParser.parseString(text)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray() && !e.getKey().startsWith("_")) {
                List<JsonObject> rows = new ArrayList<>();
                int max = 0;
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    if (row.isJsonObject()) {
                        rows.add(row.getAsJsonObject());
                        JsonElement id = row.getAsJsonObject().get("id");
                        if (id != null && id.isJsonPrimitive() && id.getAsJsonPrimitive().isNumber()) {
                            max = Math.max(max, id.getAsInt());
                        }
                    }
                }
                if (rows.size() == e.getValue().getAsJsonArray().size()) {
                    db.put(e.getKey(), rows);
                    seq.put(e.getKey(), max);
                    continue;
                }
            }
            seed.add(e.getKey(), e.getValue());
        }
        // relative times of the seed become times from now
        long now = System.currentTimeMillis(), day = 24L * 3600 * 1000;
        for (List<JsonObject> rows : db.values()) {
            for (JsonObject row : rows) {
                long time = now - 30 * day;
                if (row.has("ageDays")) {
                    time = now - row.remove("ageDays").getAsLong() * day;
                }
                row.addProperty("time", time);
                if (row.has("registrationDeadlineDays")) {
                    row.addProperty("registrationDeadline", now + row.remove("registrationDeadlineDays").getAsLong() * day);
                }
                if (row.has("vipMonths")) {
                    row.addProperty("vipExpire", now + row.remove("vipMonths").getAsLong() * 30 * day);
                }
                if (row.has("mobile")) {
                    row.addProperty("lastLogin", now - (row.get("id").getAsInt() % 48) * 3600 * 1000L);
                }
            }
        }
    }

    /** Seed paths "/files/..." become URLs of this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/files/")) {
            return new JsonPrimitive(base + e.getAsString().substring(1));
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) {
                a.add(absolute(x));
            }
            return a;
        }
        if (e.isJsonObject()) {
            JsonObject o = new JsonObject();
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                o.add(x.getKey(), absolute(x.getValue()));
            }
            return o;
        }
        return e;
    }

    List<JsonObject> table(String name) {
        return db.computeIfAbsent(name, k -> new ArrayList<>());
    }

    synchronized int nextId(String table) {
        int n = seq.getOrDefault(table, 0) + 1;
        seq.put(table, n);
        return n;
    }

    // ---- serving ----

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring("/files/".length()));
                return;
            }
            if (path.startsWith("/certify/")) {
                certify(ex, path.substring("/certify/".length()));
                return;
            }
            Req r = new Req();
            r.method = ex.getRequestMethod().toUpperCase();
            r.path = path;
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            parseBody(ex, r);
            r.token = ex.getRequestHeaders().getFirst("token");
            Route route = routes.get(r.method + " " + path);
            if (route == null) {
                trace(r.method + " " + path + " -> 404");
                send(ex, 404, "{\"code\":404,\"message\":\"no such request\"}".getBytes(StandardCharsets.UTF_8), "application/json");
                return;
            }
            JsonObject env = new JsonObject();
            synchronized (this) {
                try {
                    auth(r, route.open);
                    Object res = route.h.handle(r);
                    env.addProperty("code", 0);
                    env.addProperty("message", "成功");
                    env.add("response", res instanceof JsonElement ? (JsonElement) res : GSON.toJsonTree(res));
                } catch (Fail f) {
                    env.addProperty("code", f.code);
                    env.addProperty("message", f.getMessage());
                    // callers that read every code still find a response to look into
                    JsonObject inner = new JsonObject();
                    inner.addProperty("code", f.code);
                    inner.addProperty("message", f.getMessage());
                    env.add("response", inner);
                } catch (Exception e) {
                    e.printStackTrace();
                    env.addProperty("code", 500);
                    env.addProperty("message", "服务器错误: " + e);
                }
            }
            trace(r.method + " " + path + " " + r.p + " -> " + env.get("code") + (env.get("code").getAsInt() != 0 ? " " + env.get("message").getAsString() : ""));
            send(ex, 200, GSON.toJson(env).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, new byte[0], "text/plain");
        }
    }

    /** Token check: 4 unknown, 6 replaced by a later sign-in, 5 frozen account. */
    private void auth(Req r, boolean open) {
        Integer id = r.token == null || r.token.isEmpty() ? null : tokens.get(r.token);
        if (id == null) {
            if (open) {
                return;
            }
            throw new Fail(4, "登录已失效，请重新登录");
        }
        if (!r.token.equals(currentToken.get(id))) {
            if (open) {
                return;
            }
            throw new Fail(6, "您的账号已在其他设备登录");
        }
        JsonObject m = null;
        for (JsonObject x : table("members")) {
            if (x.get("id").getAsInt() == id) {
                m = x;
            }
        }
        if (m == null) {
            throw new Fail(4, "登录已失效，请重新登录");
        }
        if (!open && m.has("isFrozen") && m.get("isFrozen").getAsBoolean()) {
            throw new Fail(5, "您的账号已被冻结，请联系客服");
        }
        r.me = m;
        r.meId = id;
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }

    private static void parseQuery(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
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

    private static void parseBody(HttpExchange ex, Req r) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (body.length == 0 || type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), r.p);
        } else if (type.startsWith("multipart/")) {
            int bi = type.indexOf("boundary=");
            if (bi < 0) {
                return;
            }
            String boundary = type.substring(bi + 9).replace("\"", "");
            parseMultipart(body, ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1), r);
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void parseMultipart(byte[] body, byte[] delim, Req r) {
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = Math.max(dataStart, next - 2);
            byte[] data = new byte[dataEnd - dataStart];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    r.files.put(name, data);
                    r.fileNames.put(name, fileName);
                } else {
                    r.p.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static String attr(String head, String key) {
        String k = " " + key + "=\"";
        int i = head.indexOf(k);
        if (i < 0) {
            k = ";" + key + "=\"";
            i = head.indexOf(k);
        }
        if (i < 0) {
            return null;
        }
        int s = i + k.length();
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    // ---- files ----

    /** Keeps uploaded bytes and answers their URL on this server. */
    synchronized String store(String name, byte[] data) {
        String ext = name != null && name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')).toLowerCase() : ".png";
        String key = "up/" + nextId("_files") + ext;
        files.put(key, data);
        return base + "files/" + key;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        byte[] data;
        synchronized (this) {
            data = files.get(name);
        }
        String lower = name.toLowerCase();
        if (data == null) {
            if (lower.endsWith(".mp4") || lower.endsWith(".mp3") || lower.endsWith(".m3u8")) {
                send(ex, 404, new byte[0], "text/plain");
                return;
            }
            data = placeholder(name);
            synchronized (this) {
                files.put(name, data);
            }
        }
        String type = lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".mp4") ? "video/mp4" : lower.endsWith(".gif") ? "image/gif" : "image/png";
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            // an uploaded jpg is sent as is; a generated placeholder is always a png
            type = data.length > 8 && data[1] == 'P' ? "image/png" : type;
        }
        send(ex, 200, data, type);
    }

    /**
     * The outside certification service's page, a plain stand-in: a browser opening it certifies
     * its bizNo for the name and ID number the app sent (no token: it is not the app's request).
     */
    private void certify(HttpExchange ex, String bizNo) throws IOException {
        JsonObject biz = null;
        synchronized (this) {
            for (JsonObject x : table("certifications")) {
                if (String.valueOf(x.get("id").getAsInt()).equals(bizNo)) {
                    biz = x;
                    biz.addProperty("certified", true);
                }
            }
        }
        trace("GET /certify/" + bizNo + " -> " + (biz == null ? "404" : "certified"));
        String text = biz == null ? "认证不存在" : "认证完成，请返回应用";
        byte[] page = ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
        send(ex, biz == null ? 404 : 200, page, "text/html;charset=utf-8");
    }

    /** A small PNG in a colour taken from the name, with a lighter square in the middle. */
    static byte[] placeholder(String name) {
        int h = name.hashCode();
        int cr = 80 + ((h >> 16) & 0x7f), cg = 80 + ((h >> 8) & 0x7f), cb = 80 + (h & 0x7f);
        int w = 120;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < w; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                boolean in = x > w / 3 && x < 2 * w / 3 && y > w / 3 && y < 2 * w / 3;
                raw.write(in ? Math.min(255, cr + 90) : cr);
                raw.write(in ? Math.min(255, cg + 90) : cg);
                raw.write(in ? Math.min(255, cb + 90) : cb);
            }
        }
        try {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            ihdr.write(new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) w, 8, 2, 0, 0, 0});
            chunk(png, "IHDR", ihdr.toByteArray());
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            }
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(new byte[]{(byte) (data.length >>> 24), (byte) (data.length >>> 16), (byte) (data.length >>> 8), (byte) data.length});
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
