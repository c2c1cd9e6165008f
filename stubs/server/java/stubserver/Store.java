// Stand-in for the app's own server: its in-memory state (catalogue and users seeded from stubs/server/data.json,
// sessions, SMS codes, uploads), shared by the endpoint classes.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final long SMS_TTL_MS = 10 * 60 * 1000, TOKEN_TTL_S = 7200;

    /** A user as the server keeps it; seeded users come from data.json's "users" with these field names. */
    static final class User {
        int id, inviterId, level, score, stocks, deviceType;
        String mobile, nickName, avatar, invitationCode, weChatOpenId, weChatName, weChatNo, qqNo, password;
        String alipayId, alipayName, wxWithdrawName, aliWithdrawName, registrationTime, deviceToken, tbCode;
        boolean goldSeller, kuaiFan, withdrew1RMB, audit;
        /** Records, each with the field names of the app's model bean it is listed as. */
        List<JsonObject> orders = new ArrayList<>(), scoreRecords = new ArrayList<>(), stockRecords = new ArrayList<>(),
                bounties = new ArrayList<>(), withdrawals = new ArrayList<>(), addresses = new ArrayList<>(),
                mallOrders = new ArrayList<>(), messages = new ArrayList<>();
        /** Days signed in (yyyy-MM-dd), days whose reward was doubled, task progress, ad ids watched per day. */
        Set<String> signDays = new HashSet<>(), doubledDays = new HashSet<>(), finishedTasks = new HashSet<>();
        Map<String, Integer> taskTimes = new HashMap<>();
        Map<String, List<Long>> adTimes = new HashMap<>();
        String redRainDay;
    }

    final JsonObject data;
    final List<User> users = new ArrayList<>();
    private final Map<String, User> access = new ConcurrentHashMap<>(), refresh = new ConcurrentHashMap<>();
    private final Map<String, Long> accessExpiry = new ConcurrentHashMap<>();
    private final Map<String, String[]> sms = new ConcurrentHashMap<>();
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Set<String> ossPolicies = ConcurrentHashMap.newKeySet();
    final Random random = new Random();
    int dayOffset, nextId = 1;

    Store(Server srv) throws IOException {
        Matcher m = Pattern.compile("\\{today([+-]\\d+)}").matcher(readData().replace("{root}", srv.url()));
        StringBuilder json = new StringBuilder();
        while (m.find()) m.appendReplacement(json, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString());
        data = JsonParser.parseString(m.appendTail(json).toString()).getAsJsonObject();
        for (String p : ShopApi.PLATFORMS)
            for (JsonElement e : data.getAsJsonObject("goods").getAsJsonArray(p))
                for (String k : new String[]{"goods_gallery_urls", "goods_detail_urls"})
                    if (!e.getAsJsonObject().has(k)) {
                        JsonArray a = new JsonArray();
                        a.add(e.getAsJsonObject().get("goods_thumbnail_url"));
                        e.getAsJsonObject().add(k, a);
                    }
        List<User> seeded = Server.GSON.fromJson(data.get("users"), new TypeToken<List<User>>() {}.getType());
        for (User u : seeded) {
            users.add(u);
            nextId = Math.max(nextId, u.id + 1);
        }
    }

    /** data.json beside the sources (stubs/server, from the working directory or the class path). */
    private static String readData() throws IOException {
        for (Path p : new Path[]{Paths.get("stubs/server/data.json"), Paths.get("data.json")})
            if (Files.isRegularFile(p)) return Files.readString(p, StandardCharsets.UTF_8);
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/data.json")) {
            if (in == null) throw new IOException("stubs/server/data.json not found (run from the project folder)");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    LocalDate today() { return LocalDate.now().plusDays(dayOffset); }

    String now() { return LocalDateTime.now().plusDays(dayOffset).format(TIME); }

    JsonArray list(String key) { return data.getAsJsonArray(key); }

    List<JsonObject> objects(String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(key)) out.add(e.getAsJsonObject());
        return out;
    }

    User byId(int id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    User byMobile(String mobile) {
        for (User u : users) if (mobile != null && mobile.equals(u.mobile)) return u;
        return null;
    }

    User byOpenId(String openId) {
        for (User u : users) if (openId != null && openId.equals(u.weChatOpenId)) return u;
        return null;
    }

    User byInvitation(String code) {
        for (User u : users) if (code != null && code.equalsIgnoreCase(u.invitationCode)) return u;
        return null;
    }

    /** The WeChat account an auth code stands for: the same code always names the same account. */
    static String openIdOf(String code) { return "openid-" + code; }

    User newUser(String mobile, User inviter) {
        User u = new User();
        u.id = nextId++;
        u.mobile = mobile;
        u.inviterId = inviter == null ? 0 : inviter.id;
        u.nickName = "用户" + (mobile == null ? u.id : mobile.substring(Math.max(0, mobile.length() - 4)));
        String code;
        do code = Integer.toString(100000 + random.nextInt(900000), 36).toUpperCase(); while (byInvitation(code) != null);
        u.invitationCode = code;
        u.registrationTime = now();
        users.add(u);
        return u;
    }

    /** Issues an access and a refresh token for the user. */
    String[] session(User u) {
        String a = UUID.randomUUID().toString().replace("-", ""), r = UUID.randomUUID().toString().replace("-", "");
        access.put(a, u);
        accessExpiry.put(a, System.currentTimeMillis() + TOKEN_TTL_S * 1000);
        refresh.put(r, u);
        return new String[]{a, r};
    }

    /** The user of an access token still within its lifetime. */
    User byAccessToken(String token) {
        Long until = accessExpiry.get(token);
        return until != null && until > System.currentTimeMillis() ? access.get(token) : null;
    }

    /** Uses up a refresh token (one refresh each), answering its user or null. */
    User takeRefreshToken(String token) { return token == null ? null : refresh.remove(token); }

    void expireAccessTokens() { accessExpiry.clear(); }

    String issueSms(String phone, int type) {
        String code = String.format("%06d", random.nextInt(1000000));
        sms.put(phone + "#" + type, new String[]{code, String.valueOf(System.currentTimeMillis())});
        System.out.println("SMS to " + phone + " (type " + type + "): " + code);
        return code;
    }

    String smsCode(String phone, int type) {
        String[] c = sms.get(phone + "#" + type);
        return c == null ? null : c[0];
    }

    void expireSmsCodes() { sms.replaceAll((k, v) -> new String[]{v[0], "0"}); }

    /** Checks a code sent to the phone for the type: wrong gives InvalidVerificationCode, stale ExpireCode. */
    void checkSms(String phone, int type, String code) {
        String[] c = phone == null ? null : sms.get(phone + "#" + type);
        if (c == null || code == null || !c[0].equals(code)) throw Server.bad("InvalidVerificationCode", "验证码错误");
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > SMS_TTL_MS) throw Server.bad("ExpireCode", "验证码已过期，请重新获取");
    }

    /** Adds coins to a user and keeps a score record of it. */
    void addScore(User u, int amount, int type, String title) {
        u.score += amount;
        u.scoreRecords.add(0, Server.obj("event", title, "increment", amount, "type", type, "eventTime", now()));
    }
}
