// Stand-in for the app's own server, which can't be had: serves ApiService's endpoints, Marco's absolute URLs
// (app/version, pdd/category, jd/category) and the H5 pages under h5/, share/ and wechat/ from in-memory state
// seeded by stubs/server/data.json. JDK HttpServer + Gson only.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Server {
    interface Handler { Object handle(Req r) throws Exception; }

    /** Ends a request with a status and a JSON body ({errorCode, message} for 400s, as ErrorModel reads it). */
    static final class Fail extends RuntimeException {
        final int status; final Object body;
        Fail(int status, Object body) { super(String.valueOf(body)); this.status = status; this.body = body; }
    }

    /** A non-JSON answer: an HTML page, a stored file or an empty status. */
    static final class Reply {
        final int status; final String type; final byte[] body;
        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static volatile String versionName = "1.0.0";
    static volatile int versionCode = 1;

    /** Test hook: the version that app/version announces (the app compares versionName with its own). */
    public static void setLatestVersion(String name, int code) { versionName = name; versionCode = code; }

    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    final Store db;
    private final Map<String, Handler> exact = new HashMap<>();
    private final List<Object[]> patterns = new ArrayList<>();

    private Server(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        db = new Store(this);
        UserApi.routes(this);
        ShopApi.routes(this);
        MallApi.routes(this);
        GameApi.routes(this);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public static Server start(int port) {
        try {
            return new Server(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public String url() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook: the last SMS code issued to a phone for a type (0 login/register, 1 password, 2 phone change). */
    public String smsCode(String phone, int type) { return db.smsCode(phone, type); }

    /** Test hook: makes every issued SMS code stale (then answered with ExpireCode). */
    public void expireSmsCodes() { db.expireSmsCodes(); }

    /** Test hook: invalidates every access token, so the next call answers 401 and the app refreshes. */
    public void expireAccessTokens() { db.expireAccessTokens(); }

    /** Test hook: moves the server's day by n days (sign-in streaks, daily limits). */
    public void shiftDays(int n) { db.dayOffset += n; }

    /** Test hook: n more goods of a platform (copies of its first with new ids and names), for lists past one page. */
    public void addGoods(String platform, int n) {
        synchronized (db) {
            com.google.gson.JsonArray l = db.data.getAsJsonObject("goods").getAsJsonArray(platform);
            JsonObject first = l.get(0).getAsJsonObject();
            for (int i = 1; i <= n; i++) {
                JsonObject g = first.deepCopy();
                g.addProperty("goods_id", first.get("goods_id").getAsString() + String.format("%03d", i));
                g.addProperty("goods_name", first.get("goods_name").getAsString() + " " + i);
                l.add(g);
            }
        }
    }

    /** Test hook: a seeded user's coins, read or set (home tab, tasks, levels). */
    public int score(String phone) { return db.byMobile(phone).score; }

    public void setScore(String phone, int score) { db.byMobile(phone).score = score; }

    /** Test hook: the time of day ("HH:mm") from which today's red-packet rain can be played. */
    public void setRedRainStart(String time) { db.data.getAsJsonObject("settings").getAsJsonObject("redRain").addProperty("start", time); }

    /** Test hook: appends a notice to System/notice/system. */
    public void addNotice(String title, String content) {
        db.list("notices").add(obj("title", title, "subTitle", title, "content", content, "createdTime", db.now()));
    }

    /** Test hook: registers n new users invited by a seeded user. */
    public void addFans(String phone, int n) {
        for (int i = 0; i < n; i++) db.newUser(null, db.byMobile(phone));
    }

    public static void main(String[] args) throws InterruptedException {
        Server s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + s.url());
        Thread.currentThread().join();
    }

    /** Registers a route; "{x}" path segments are taken as variables in order. */
    void on(String method, String path, Handler h) {
        if (path.contains("{")) patterns.add(new Object[]{method, path.split("/"), h});
        else exact.put(method + " " + path, h);
    }

    private Handler find(Req r) {
        Handler h = exact.get(r.method + " " + r.path);
        if (h != null) return h;
        String[] segs = r.path.split("/");
        for (Object[] p : patterns) {
            String[] ps = (String[]) p[1];
            if (!p[0].equals(r.method) || ps.length != segs.length) continue;
            List<String> vars = new ArrayList<>();
            for (int i = 0; i < ps.length && vars != null; i++) {
                if (ps[i].startsWith("{")) vars.add(segs[i]);
                else if (!ps[i].equals(segs[i])) vars = null;
            }
            if (vars != null) {
                r.vars.addAll(vars);
                return (Handler) p[2];
            }
        }
        String top = r.path.contains("/") ? r.path.substring(0, r.path.indexOf('/')) : r.path;
        if ("GET".equals(r.method) && (top.equals("h5") || top.equals("share") || top.equals("wechat"))) return Pages::page;
        return null;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] out;
        try {
            Req r = new Req(this, ex);
            Handler h = find(r);
            if (h == null) throw new Fail(404, err("NotFound", "no endpoint " + r.method + " /" + r.path));
            Object res;
            synchronized (db) {
                res = h.handle(r);
            }
            if (res instanceof Reply) {
                Reply rp = (Reply) res;
                status = rp.status;
                type = rp.type;
                out = rp.body;
            } else {
                out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.status;
            out = GSON.toJson(f.body).getBytes(StandardCharsets.UTF_8);
        } catch (NumberFormatException | IllegalStateException | ClassCastException e) {
            status = 400;
            out = GSON.toJson(err("InvalidRequest", String.valueOf(e.getMessage()))).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(err("ServerError", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        boolean empty = out == null || status == 204;
        ex.sendResponseHeaders(status, empty ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!empty) os.write(out);
        }
    }

    static JsonObject err(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("message", message);
        return o;
    }

    /** 400 with an ErrorModel body. */
    static Fail bad(String code, String message) { return new Fail(400, err(code, message)); }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    /** The slice of a list for a 1-based page of the given size. */
    static <T> List<T> page(List<T> all, int page, int limit) {
        int size = limit > 0 ? limit : 20, from = Math.max(page, 1) * size - size;
        return from >= all.size() ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static final class Req {
        final Server srv;
        final String method, path;
        final Map<String, String> q = new LinkedHashMap<>();
        final List<String> vars = new ArrayList<>();
        final HttpExchange ex;
        final byte[] raw;
        private JsonObject json;

        Req(Server srv, HttpExchange ex) throws IOException {
            this.srv = srv;
            this.ex = ex;
            method = ex.getRequestMethod();
            String p = ex.getRequestURI().getRawPath();
            path = p.replaceAll("^/+|/+$", "");
            parseForm(ex.getRequestURI().getRawQuery(), q);
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream bo = new ByteArrayOutputStream();
                in.transferTo(bo);
                raw = bo.toByteArray();
            }
        }

        static void parseForm(String s, Map<String, String> into) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        /** A query value, null when missing or empty. */
        String q(String k) {
            String v = q.get(k);
            return v == null || v.isEmpty() ? null : v;
        }

        int qi(String k, int def) {
            String v = q(k);
            return v == null ? def : Integer.parseInt(v.trim());
        }

        String header(String k) { return ex.getRequestHeaders().getFirst(k); }

        String var(int i) { return URLDecoder.decode(vars.get(i), StandardCharsets.UTF_8); }

        String text() { return new String(raw, StandardCharsets.UTF_8); }

        JsonObject body() {
            if (json == null) {
                JsonElement e = raw.length == 0 ? null : JsonParser.parseString(text());
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        /** A body field as text, null when missing, JSON null or empty. */
        String b(String k) {
            JsonElement e = body().get(k);
            String v = e == null || e.isJsonNull() ? null : e.getAsString();
            return v == null || v.isEmpty() ? null : v;
        }

        int bi(String k, int def) {
            String v = b(k);
            return v == null ? def : (int) Double.parseDouble(v);
        }

        Map<String, String> form() {
            Map<String, String> m = new HashMap<>();
            parseForm(text(), m);
            return m;
        }

        /** The signed-in user named by the Authorization header ("Bearer <token>" or the bare token), else 401. */
        Store.User user() {
            String a = header("Authorization");
            Store.User u = a == null ? null : srv.db.byAccessToken(a.replaceFirst("(?i)^bearer\\s+", "").trim());
            if (u == null) throw new Fail(401, err("Unauthorized", "invalid_token"));
            return u;
        }

        /** Checks the applicationId, timestamp and sign headers that the app's signed calls carry. */
        void signed() {
            JsonObject set = srv.db.data.getAsJsonObject("settings");
            String app = header("applicationId"), ts = header("timestamp"), sign = header("sign");
            if (app == null || ts == null || !app.equals(set.get("applicationId").getAsString())
                    || !hmacMd5(app + "-" + ts, set.get("signKey").getAsString()).equalsIgnoreCase(String.valueOf(sign)))
                throw bad("InvalidSign", "签名错误");
        }
    }

    static String hmacMd5(String data, String key) {
        try {
            Mac mac = Mac.getInstance("HmacMD5");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
            StringBuilder sb = new StringBuilder();
            for (byte b : mac.doFinal(data.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
