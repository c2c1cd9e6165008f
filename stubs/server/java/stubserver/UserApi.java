// Stand-in for the app's own server: accounts, sessions, SMS codes, profile, uploads, coins, withdrawals, stocks,
// fans and commission orders.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.Server.Req;
import stubserver.Store.User;

import static stubserver.Server.bad;
import static stubserver.Server.obj;
import static stubserver.Server.page;

/**
 * Serves the account, session, profile, upload, coin, withdrawal, stock, fan and order routes on
 * the Server. Handlers read and change the users kept in the shared Store and answer with JSON
 * built through obj and page. Coins turn into yuan at 10000 per yuan. Fans are found through
 * inviterId: a user's direct fans were invited by that user, and team fans were invited by those
 * direct fans.
 */
class UserApi {
    static final int COINS_PER_YUAN = 10000;

    static void routes(Server s) {
        Store db = s.db;
        s.on("GET", "Fans/Register/Check", r -> check(r, db));
        s.on("POST", "Fans/Register", r -> register(r, db));
        s.on("POST", "Fans/connect/token", r -> token(r, db));
        s.on("POST", "Service/sms/code", r -> sms(r, db));
        s.on("GET", "Fans/app/userinfo/wechat/auth/{code}", r -> weChat(s, r.var(0)));
        s.on("GET", "Fans/app/userinfo/wechat/{code}", r -> {
            User u = r.user();
            JsonObject wx = weChat(s, r.var(0));
            u.wxWithdrawName = wx.get("nickname").getAsString();
            return wx;
        });
        s.on("GET", "Fans/app/userinfo/ali/{code}", r -> alipay(r.user(), r.var(0)));
        s.on("POST", "Fans/devicetoken", r -> {
            User u = r.user();
            if (r.b("devicetoken") == null) throw bad("InvalidDeviceToken", "设备号为空");
            u.deviceToken = r.b("devicetoken");
            u.deviceType = r.bi("lastDeviceType", 1);
            return obj("fanId", u.id, "devicetoken", u.deviceToken);
        });
        s.on("GET", "Fans/info", r -> info(r.user()));
        s.on("PUT", "Fans/me", r -> me(r, db));
        s.on("GET", "Fans/account", r -> account(r.user()));
        s.on("PUT", "Settings/Password", r -> password(r, db));
        s.on("PUT", "Settings/Mobile", r -> mobile(r, db));
        s.on("GET", "Fans/byinvitation", r -> {
            User u = db.byInvitation(r.q("InvitationCode"));
            if (u == null) throw bad("InvalidInvitationCode", "邀请码不存在");
            return obj("fanId", u.id, "nickName", u.nickName, "avatar", u.avatar, "mobile", u.mobile);
        });
        s.on("POST", "Fans/taobao/auth", r -> {
            User u = r.user();
            if (r.b("code") == null) throw bad("InvalidCode", "授权失败");
            u.tbCode = r.b("code");
            return obj("fanId", u.id);
        });
        s.on("GET", "Service/aliyun/oss/token", r -> oss(r, db));
        s.on("POST", "oss", r -> upload(r, db));
        s.on("GET", "oss/{dir}/{name}", r -> {
            byte[] f = db.files.get(r.var(0) + "/" + r.var(1));
            if (f == null) throw new Server.Fail(404, Server.err("NotFound", "no file"));
            // Files always come back as image/jpeg, whatever was uploaded, whereas Aliyun OSS
            // answers with the Content-Type stored for the object.
            return new Server.Reply(200, "image/jpeg", f);
        });
        s.on("GET", "fans/score", r -> {
            User u = r.user();
            int got = u.scoreRecords.stream().filter(x -> x.get("eventTime").getAsString().startsWith(db.today().toString()))
                    .mapToInt(x -> Math.max(0, x.get("increment").getAsInt())).sum();
            return obj("score", u.score, "money", money(u.score), "scoreFull", u.score, "scoreToday", got, "level", u.level);
        });
        s.on("GET", "fans/score/record", r -> {
            List<JsonObject> l = inMonths(r.user().scoreRecords, "eventTime", r.q("BeginTime"), r.q("EndTime"));
            String type = r.q("Type");
            if (type != null) l = l.stream().filter(x -> type.equals(x.get("type").getAsString())).collect(Collectors.toList());
            return obj("record", page(l, r.qi("Page", 1), r.qi("Limit", 20)));
        });
        s.on("GET", "fans/Withdraw", r -> {
            List<JsonObject> l = inMonths(r.user().withdrawals, "createdTime", r.q("BeginTime"), r.q("EndTime"));
            double total = l.stream().filter(x -> x.get("status").getAsInt() <= 2).mapToDouble(x -> x.get("amount").getAsDouble()).sum();
            return obj("record", page(l, r.qi("page", 1), 20), "totalAmount", String.format("%.2f", total));
        });
        s.on("POST", "fans/Withdraw", r -> withdraw(r, db));
        s.on("GET", "Stocks/record", r -> obj("record", page(r.user().stockRecords, r.qi("Page", 1), r.qi("Limit", 20))));
        s.on("GET", "Stocks/bounty/record", r -> {
            User u = r.user();
            return obj("record", page(u.bounties, r.qi("Page", 1), r.qi("Limit", 20)),
                    "total", String.valueOf(u.bounties.stream().mapToInt(x -> x.get("score").getAsInt()).sum()));
        });
        s.on("GET", "Stocks/ranking", r -> ranking(r, db));
        s.on("POST", "Stocks/Give", r -> give(r, db));
        s.on("GET", "Fans/fans/info", r -> fansInfo(r.user(), db));
        s.on("GET", "Fans/fans", r -> fans(r, db));
        s.on("GET", "Orders", r -> orders(r));
        s.on("GET", "Orders/fans", r -> fansOrders(r, db));
        s.on("GET", "Orders/estimated", r -> estimated(r.user(), db));
        s.on("GET", "System/invitation/pic", r -> {
            r.user();
            return obj("list", db.list("invitationPics"));
        });
    }

    /** Coins in yuan, two decimals. */
    static BigDecimal money(double coins) {
        return BigDecimal.valueOf(coins / COINS_PER_YUAN).setScale(2, RoundingMode.HALF_UP);
    }

    static JsonObject check(Req r, Store db) {
        User u = r.q("Mobile") != null ? db.byMobile(r.q("Mobile")) : db.byOpenId(r.q("WeChatCode") != null ? Store.openIdOf(r.q("WeChatCode")) : r.q("WeChatId"));
        return obj("mobile", u != null && u.mobile != null, "weChat", u != null && u.weChatOpenId != null,
                "invitationCode", u != null && u.inviterId > 0, "dxVerify", true);
    }

    static JsonObject register(Req r, Store db) {
        String mobile = r.b("mobile"), wx = r.b("wechatCode");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw bad("InvalidMobile", "手机号格式不正确");
        db.checkSms(mobile, 0, r.b("smsCode"));
        User inviter = db.byInvitation(r.b("invitationCode"));
        if (inviter == null) throw bad("InvalidInvitationCode", "邀请码不存在");
        String openId = wx == null ? null : Store.openIdOf(wx);
        User u = db.byMobile(mobile), other = db.byOpenId(openId);
        if (other != null && other != u) throw bad("WeChatRegistered", "该微信已绑定其他账号");
        if (u == null) u = db.newUser(mobile, inviter);
        else if (u.inviterId == 0 && inviter != u) u.inviterId = inviter.id;
        if (openId != null) {
            u.weChatOpenId = openId;
            u.weChatName = r.b("weChatName");
            if (u.avatar == null) u.avatar = r.b("weChatAvatarUrl");
        }
        return obj("registerOver", true, "fanId", u.id);
    }

    static JsonObject token(Req r, Store db) {
        Map<String, String> f = r.form();
        if (!"android".equals(f.get("client_id")) || !"secret".equals(f.get("client_secret"))) throw bad("invalid_client", "客户端无效");
        String grant = String.valueOf(f.get("grant_type"));
        User u;
        if (grant.equals("mobile")) {
            db.checkSms(f.get("mobile"), 0, f.get("code"));
            u = db.byMobile(f.get("mobile"));
            if (u == null) throw bad("UserNotRegistered", "该手机号未注册");
        } else if (grant.equals("wechat")) {
            u = f.get("wechat_code") == null ? null : db.byOpenId(Store.openIdOf(f.get("wechat_code")));
            if (u == null || u.mobile == null) throw bad("UserNotRegistered", "该微信未注册");
        } else if (grant.equals("refresh_token")) {
            u = db.takeRefreshToken(f.get("refresh_token"));
            if (u == null) throw bad("invalid_grant", "登录已失效");
        } else {
            throw bad("unsupported_grant_type", "不支持的登录方式");
        }
        String[] t = db.session(u);
        return obj("access_token", t[0], "expires_in", Store.TOKEN_TTL_S, "token_type", "Bearer", "refresh_token", t[1], "fanId", u.id,
                "mobile", u.mobile, "nickname", u.nickName, "avatar", u.avatar, "weChatName", u.weChatName, "level", u.level,
                "invitationCode", u.invitationCode);
    }

    static JsonObject sms(Req r, Store db) {
        String phone = r.b("phone"), verify = r.b("verify");
        int type = r.bi("type", 0);
        if (phone == null || !phone.matches("1\\d{10}")) throw bad("InvalidMobile", "手机号格式不正确");
        if (type == 1 || type == 2) r.user();
        else if (verify == null || !verify.startsWith("dx-")) throw bad("InvalidCaptcha", "请先完成安全验证");
        if (type == 1 && !phone.equals(r.user().mobile)) throw bad("InvalidMobile", "手机号与账号不符");
        db.issueSms(phone, type);
        return obj("phone", phone, "type", type);
    }

    /** The WeChat account an auth code stands for. */
    static JsonObject weChat(Server s, String code) {
        return obj("nickname", "微信用户" + code, "avatar", s.url() + "img/wx-" + code + ".png");
    }

    static JsonObject alipay(User u, String code) {
        if (code == null || code.isEmpty()) throw bad("InvalidCode", "授权失败");
        u.alipayId = "2088" + String.format("%012d", Math.abs((long) code.hashCode()));
        u.alipayName = "支付宝用户" + code;
        u.aliWithdrawName = u.alipayName;
        u.audit = true;
        return obj("alipayUserId", u.alipayId, "nickName", u.alipayName);
    }

    static JsonObject info(User u) {
        return obj("nickName", u.nickName, "avatar", u.avatar, "mobile", u.mobile, "weChatName", u.weChatName, "weChatNo", u.weChatNo,
                "qqNo", u.qqNo, "invitationCode", u.invitationCode, "level", u.level, "score", String.valueOf(u.score),
                "money", money(u.score), "stocks", String.valueOf(u.stocks), "goldSeller", u.goldSeller, "audit", u.audit);
    }

    static JsonObject me(Req r, Store db) {
        User u = r.user();
        if (r.b("nickName") != null) u.nickName = r.b("nickName").trim();
        if (r.b("avatar") != null) u.avatar = r.b("avatar");
        if (r.b("weChatCode") != null) {
            String openId = Store.openIdOf(r.b("weChatCode"));
            User other = db.byOpenId(openId);
            if (other != null && other != u) throw bad("WeChatRegistered", "该微信已绑定其他账号");
            u.weChatOpenId = openId;
            u.weChatName = weChat(r.srv, r.b("weChatCode")).get("nickname").getAsString();
        }
        return obj("nickName", u.nickName, "avatar", u.avatar, "weChatName", u.weChatName);
    }

    static JsonObject account(User u) {
        return obj("mobile", u.mobile, "weChat", u.weChatOpenId != null, "alipay", u.alipayId != null, "alipay_Id", u.alipayId,
                "alipayName", u.alipayName, "weChatNo", u.weChatNo, "paymentPassword", u.password != null,
                "withdraw1RMB", u.withdrew1RMB, "isWechatWithdrawAuth", u.wxWithdrawName != null, "lastWechatWithDrawName", u.wxWithdrawName,
                "isAliWithdrawAuth", u.aliWithdrawName != null, "lastAliWithDrawName", u.aliWithdrawName);
    }

    static JsonObject password(Req r, Store db) {
        User u = r.user();
        String pwd = r.b("newPassword");
        if (r.b("code") != null) db.checkSms(u.mobile, 1, r.b("code"));
        else if (u.password == null || !u.password.equals(r.b("oldPassword"))) throw bad("InvalidPassword", "原密码错误");
        if (pwd == null || !pwd.matches("\\d{6}")) throw bad("InvalidNewPassword", "请输入6位数字密码");
        u.password = pwd;
        return obj("fanId", u.id);
    }

    static JsonObject mobile(Req r, Store db) {
        User u = r.user();
        String m = r.b("newMobile");
        db.checkSms(u.mobile, 2, r.b("oldCode"));
        if (m == null || !m.matches("1\\d{10}")) throw bad("InvalidMobile", "手机号格式不正确");
        db.checkSms(m, 2, r.b("newCode"));
        if (db.byMobile(m) != null) throw bad("MobileRegistered", "该手机号已注册");
        u.mobile = m;
        return obj("mobile", m);
    }

    static JsonObject oss(Req r, Store db) {
        User u = r.user();
        String policy = UUID.randomUUID().toString();
        db.ossPolicies.add(policy);
        // Aliyun OSS expects the policy as base64-encoded JSON carrying an expiration and
        // conditions, and the signature as a base64 HMAC-SHA1 of that policy under the access key
        // secret. Here the policy is a bare UUID and the signature is the hex of a Java hashCode,
        // which the upload route never checks.
        return obj("accessid", "stand-in", "policy", policy, "signature", Integer.toHexString((policy + u.id).hashCode()),
                "dir", "avatar/", "host", r.srv.url() + "oss", "expire", System.currentTimeMillis() / 1000 + 1800);
    }

    /** The OSS form upload: checks the policy issued by the token call, keeps the file under its key, answers 204. */
    static Object upload(Req r, Store db) {
        Map<String, Object> parts = Multipart.parse(r);
        Object key = parts.get("key"), file = parts.get("file");
        // Aliyun OSS rejects a form whose signature does not match its policy or whose policy has
        // expired. Here a policy issued earlier passes with any signature or none, and the expire
        // time is never looked at.
        if (!(key instanceof String) || !db.ossPolicies.contains(String.valueOf(parts.get("policy"))) || !(file instanceof byte[]))
            return new Server.Reply(403, "text/plain", "AccessDenied".getBytes());
        db.files.put((String) key, (byte[]) file);
        return new Server.Reply(204, null, null);
    }

    static JsonObject withdraw(Req r, Store db) {
        User u = r.user();
        double amount = Double.parseDouble(String.valueOf(r.body().get("amount")));
        int type = r.bi("accountType", -1);
        String account = type == 0 ? u.wxWithdrawName : type == 1 ? u.aliWithdrawName : null;
        if (account == null) throw bad("AccountNotAuthorized", "请先授权提现账号");
        int coins = (int) Math.round(amount * COINS_PER_YUAN);
        if (amount <= 0) throw bad("InvalidAmount", "提现金额有误");
        if (amount < 1 && u.withdrew1RMB) throw bad("WithdrawLimited", "提现0.3元仅限一次，您已提现过");
        if (u.score < coins) throw bad("InsufficientBalance", "金币不足");
        if (amount < 1) u.withdrew1RMB = true;
        db.addScore(u, -coins, 2, "提现");
        u.withdrawals.add(0, obj("account", account, "accountType", type, "amount", amount, "createdTime", db.now(), "status", 0, "remark", ""));
        return obj("amount", amount, "status", 0);
    }

    /** Records whose time lies in the months from begin's to end's (yyyy-M, yyyy-M-d, zero-padded or not); all when none given. */
    static List<JsonObject> inMonths(List<JsonObject> all, String field, String begin, String end) {
        if (begin == null && end == null) return all;
        String from = begin == null ? "" : month(begin), to = end == null ? "9999-12" : month(end);
        return all.stream().filter(x -> {
            String m = x.get(field).getAsString().substring(0, 7);
            return m.compareTo(from) >= 0 && m.compareTo(to) <= 0;
        }).collect(Collectors.toList());
    }

    /** The yyyy-MM of a date given as yyyy-M[-d] (the app's month picker sends no leading zero). */
    static String month(String date) {
        String[] p = date.split("-");
        return p[0] + "-" + (p[1].length() < 2 ? "0" : "") + p[1];
    }

    static JsonObject ranking(Req r, Store db) {
        r.user();
        List<User> l = new ArrayList<>(db.users);
        l.sort(Comparator.comparingInt((User x) -> -x.stocks));
        JsonArray ranks = new JsonArray();
        for (int i = 0; i < l.size(); i++) {
            User x = l.get(i);
            ranks.add(obj("rank", i + 1, "nickName", x.nickName, "avatar", x.avatar, "stocks", x.stocks,
                    "score", x.bounties.stream().mapToInt(b -> b.get("score").getAsInt()).sum()));
        }
        return obj("yesterday", obj("updatedTimeStr", db.today().minusDays(1).toString(), "ranks", ranks));
    }

    static JsonObject give(Req r, Store db) {
        User u = r.user(), to = db.byId(r.bi("fanId", 0));
        int n = r.bi("stocks", 0);
        if (to == null) throw bad("UserNotFound", "用户不存在");
        if (to == u) throw bad("GiveToSelf", "不能送给自己");
        if (n <= 0) throw bad("InvalidAmount", "请输入赠送数量");
        if (u.stocks < n) throw bad("InsufficientBalance", "金豆不足");
        u.stocks -= n;
        to.stocks += n;
        u.stockRecords.add(0, obj("event", "赠送给" + to.nickName, "eventTime", db.now(), "increment", -n));
        to.stockRecords.add(0, obj("event", u.nickName + "赠送", "eventTime", db.now(), "increment", n));
        return obj("stocks", u.stocks);
    }

    static List<User> fansOf(Store db, User u, boolean team) {
        List<User> direct = db.users.stream().filter(x -> x.inviterId == u.id).collect(Collectors.toList());
        if (!team) return direct;
        return db.users.stream().filter(x -> direct.stream().anyMatch(d -> d.id == x.inviterId)).collect(Collectors.toList());
    }

    static JsonObject fansInfo(User u, Store db) {
        User i = db.byId(u.inviterId);
        JsonObject o = obj("fanId", u.id, "directlyFansNum", fansOf(db, u, false).size(), "normalFansNum", fansOf(db, u, true).size(),
                "amount", money(u.score), "registrationTime", u.registrationTime, "weChatNo", u.weChatNo, "goldSeller", u.goldSeller);
        if (i != null) {
            JsonObject inv = obj("inviterId", i.id, "inviterNickName", i.nickName, "inviterAvatar", i.avatar, "inviterMobile", i.mobile,
                    "inviterLevel", i.level, "inviterWeChatNo", i.weChatNo, "inviterQQNo", i.qqNo, "inviterInvitationCode", i.invitationCode,
                    "inviterAmount", String.valueOf(i.score), "inviterDirectlyFansNum", fansOf(db, i, false).size(),
                    "inviterNormalFansNum", fansOf(db, i, true).size(), "inviterGoldSeller", i.goldSeller, "inviterKuaiFan", i.kuaiFan);
            inv.entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        }
        return o;
    }

    static JsonObject fans(Req r, Store db) {
        User u = r.user();
        String name = r.q("NickName"), level = r.q("Level");
        List<JsonObject> l = new ArrayList<>();
        for (User f : fansOf(db, u, "1".equals(r.q("FanType")))) {
            if (name != null && (f.nickName == null || !f.nickName.contains(name))) continue;
            if (level != null && !level.equals(String.valueOf(f.level))) continue;
            l.add(obj("nickName", f.nickName, "avatar", f.avatar, "invitationCode", f.invitationCode, "weChatNo", f.weChatNo, "qqNo", f.qqNo,
                    "registrationTime", f.registrationTime, "amount", String.valueOf(f.score), "directlyFansNum", fansOf(db, f, false).size(),
                    "normalFansNum", fansOf(db, f, true).size(), "goldSeller", f.goldSeller, "kuaiFan", f.kuaiFan));
        }
        return obj("fans", page(l, r.qi("Page", 1), r.qi("Limit", 20)));
    }

    static JsonObject orders(Req r) {
        String id = r.q("OrderId"), type = r.q("Type"), status = r.q("Status");
        List<JsonObject> l = r.user().orders.stream().filter(o -> (id == null || o.get("realOrderId").getAsString().contains(id))
                && (type == null || type.equals(o.get("type").getAsString())) && (status == null || status.equals(o.get("status").getAsString())))
                .collect(Collectors.toList());
        return obj("orders", page(l, r.qi("Page", 1), r.qi("Limit", 20)));
    }

    /** Orders of the direct (bountyType 0) and team (1) fans, each with the user's reward at their level's ratio. */
    static List<JsonObject> fansOrderList(User u, Store db) {
        int ratio = db.data.getAsJsonObject("settings").getAsJsonArray("bountyRatio").get(u.level).getAsInt();
        List<JsonObject> l = new ArrayList<>();
        for (int team = 0; team < 2; team++)
            for (User f : fansOf(db, u, team == 1))
                for (JsonObject o : f.orders) {
                    JsonObject c = o.deepCopy();
                    c.addProperty("nickName", f.nickName);
                    c.addProperty("avatar", f.avatar);
                    c.addProperty("bountyType", team);
                    c.addProperty("score", String.valueOf(o.get("score").getAsInt() * ratio / 100));
                    l.add(c);
                }
        l.sort(Comparator.comparing((JsonObject o) -> o.get("paymentTime").getAsString()).reversed());
        return l;
    }

    static JsonObject fansOrders(Req r, Store db) {
        return obj("orders", page(fansOrderList(r.user(), db), r.qi("Page", 1), r.qi("Limit", 20)));
    }

    static JsonObject estimated(User u, Store db) {
        List<JsonObject> fans = fansOrderList(u, db);
        return obj("today", earnings(u.orders, fans, db.today()), "yesterday", earnings(u.orders, fans, db.today().minusDays(1)));
    }

    /** A day's own and fans' orders (failed ones left out) and the coins they bring. */
    static JsonObject earnings(List<JsonObject> own, List<JsonObject> fans, LocalDate day) {
        List<JsonObject> o = paidOn(own, day), f = paidOn(fans, day);
        return obj("orders", o.size(), "orderBounty", o.stream().mapToInt(x -> x.get("score").getAsInt()).sum(),
                "fansOrders", f.size(), "fansOrderBounty", f.stream().mapToInt(x -> x.get("score").getAsInt()).sum());
    }

    static List<JsonObject> paidOn(List<JsonObject> l, LocalDate day) {
        return l.stream().filter(o -> o.get("paymentTime").getAsString().startsWith(day.toString()) && o.get("status").getAsInt() != 9)
                .collect(Collectors.toList());
    }
}
