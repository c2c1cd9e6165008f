// Stand-in for the app's own server: version info, sign-in, tasks, home coins (ads, red-packet rain), levels,
// notices and messages.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubserver.Store.User;

import static stubserver.Server.bad;
import static stubserver.Server.obj;
import static stubserver.Server.page;

class GameApi {
    static void routes(Server s) {
        Store db = s.db;
        JsonObject set = db.data.getAsJsonObject("settings");
        s.on("GET", "app/version", r -> version(s, set));
        // Any name gets a few bytes of text that only name the file, not its real content. The
        // type is an APK for names ending in .apk and video/mp4 for every other name.
        s.on("GET", "media/{name}", r -> new Server.Reply(200, r.var(0).endsWith(".apk") ? "application/vnd.android.package-archive" : "video/mp4",
                ("stand-in file " + r.var(0)).getBytes(StandardCharsets.UTF_8)));
        s.on("GET", "signin/info", r -> signList(r.user(), db, set));
        s.on("POST", "signin/info", r -> {
            User u = r.user();
            String today = db.today().toString();
            if (u.signDays.contains(today)) throw bad("SignedIn", "今天已经签到过了");
            int day = streak(u, db.today().minusDays(1)) % 7;
            u.signDays.add(today);
            db.addScore(u, set.getAsJsonArray("signRewards").get(day).getAsInt(), 1, "签到奖励");
            return obj("dayId", day + 1);
        });
        s.on("POST", "signin/info/video", r -> {
            r.signed();
            User u = r.user();
            String today = db.today().toString();
            int day = (streak(u, db.today()) - 1) % 7 + 1;
            if (!u.signDays.contains(today) || r.bi("dayId", 0) != day) throw bad("NotSignedIn", "请先签到");
            if (!u.doubledDays.add(today)) throw bad("Doubled", "今天已经翻倍过了");
            db.addScore(u, set.getAsJsonArray("signRewards").get(day - 1).getAsInt(), 1, "签到翻倍奖励");
            return obj("dayId", day);
        });
        s.on("GET", "Task", r -> obj("tasks", tasks(r.user(), db)));
        s.on("POST", "Task/finish", r -> {
            User u = r.user();
            JsonObject t = task(tasks(u, db), r.bi("taskId", 0));
            if (t.get("status").getAsInt() != 0 || t.get("times").getAsInt() < t.get("maxTimes").getAsInt())
                throw bad("TaskNotFinished", "任务未完成");
            u.finishedTasks.add(t.get("key").getAsString());
            db.addScore(u, t.get("score").getAsInt(), 4, "任务奖励：" + t.get("remark").getAsString());
            return obj("score", t.get("score").getAsInt());
        });
        s.on("POST", "Task/do", r -> {
            r.signed();
            User u = r.user();
            JsonObject t = task(tasks(u, db), r.bi("taskId", 0));
            if (!"do".equals(t.get("counter").getAsString())) throw bad("InvalidTask", "任务不存在");
            if (t.get("times").getAsInt() < t.get("maxTimes").getAsInt()) u.taskTimes.merge(db.today() + "#" + t.get("taskId"), 1, Integer::sum);
            return obj("taskId", t.get("taskId").getAsInt());
        });
        s.on("GET", "Main", r -> {
            User u = r.user();
            JsonArray levels = set.getAsJsonArray("levelScores");
            JsonArray ads = new JsonArray();
            for (JsonElement e : set.getAsJsonArray("ads")) ads.add(ad(u, db, e.getAsJsonObject()));
            List<String[]> news = new ArrayList<>();
            for (User x : db.users)
                for (JsonObject w : x.withdrawals)
                    if (w.get("status").getAsInt() == 2) news.add(new String[]{w.get("createdTime").getAsString(), mask(x.nickName) + " 成功提现 " + w.get("amount").getAsString() + " 元"});
            news.sort(Comparator.comparing((String[] n) -> n[0]).reversed());
            JsonArray headers = new JsonArray();
            for (String[] n : news.subList(0, Math.min(5, news.size()))) headers.add(obj("content", n[1]));
            return obj("score", u.score, "level", u.level, "v1Score", levels.get(0).getAsInt(), "v2Score", levels.get(1).getAsInt(),
                    "ads", ads, "headers", headers);
        });
        s.on("POST", "Main/watchad", r -> {
            r.signed();
            User u = r.user();
            JsonObject cfg = null;
            for (JsonElement e : set.getAsJsonArray("ads")) if (e.getAsJsonObject().get("id").getAsString().equals(r.b("id"))) cfg = e.getAsJsonObject();
            if (cfg == null) throw bad("InvalidAd", "广告不存在");
            if (ad(u, db, cfg).get("status").getAsInt() != 0) throw bad("AdNotReady", "金币还在路上，请稍后再来");
            u.adTimes.computeIfAbsent(cfg.get("id").getAsString(), k -> new ArrayList<>()).add(nowSeconds(db));
            int score = cfg.get("amountNew").getAsInt() * ("true".equals(r.b("withAd")) ? 2 : 1);
            db.addScore(u, score, 5, "看视频领金币");
            return obj("score", score);
        });
        s.on("GET", "Main/redpacket/rain", r -> {
            User u = r.user();
            JsonObject rain = set.getAsJsonObject("redRain");
            long start = db.today().atTime(LocalTime.parse(rain.get("start").getAsString())).atZone(ZoneId.systemDefault()).toEpochSecond();
            return obj("itemAmount", rain.get("itemAmount").getAsInt(), "isPlay", !db.today().toString().equals(u.redRainDay),
                    "isCutdown", nowSeconds(db) < start, "beginTime", String.valueOf(nowSeconds(db)), "endTime", String.valueOf(start),
                    "androidCodebit", rain.get("codebit").getAsString(), "iosCodebit", rain.get("codebit").getAsString());
        });
        s.on("POST", "Main/redpacket/rain", r -> {
            r.signed();
            User u = r.user();
            JsonObject rain = set.getAsJsonObject("redRain");
            int item = rain.get("itemAmount").getAsInt(), amount = r.bi("amount", 0);
            if (db.today().toString().equals(u.redRainDay)) throw bad("RainPlayed", "今天的红包雨已经抢过了，明天再来");
            if (db.today().atTime(LocalTime.parse(rain.get("start").getAsString())).isAfter(db.today().atTime(LocalTime.now())))
                throw bad("RainNotStarted", "红包雨还没开始");
            if (amount < 0 || amount % item != 0 || amount > item * rain.get("maxBoxes").getAsInt()) throw bad("InvalidAmount", "金币数量有误");
            u.redRainDay = db.today().toString();
            db.addScore(u, amount, 6, "红包雨");
            return obj("amount", amount);
        });
        s.on("POST", "Fans/levelup", r -> {
            User u = r.user();
            if (u.level >= 2) throw bad("MaxLevel", "已是最高等级");
            int need = set.getAsJsonArray("levelScores").get(u.level).getAsInt();
            if (u.score < need) throw bad("InsufficientScore", "您的金币不足");
            db.addScore(u, -need, 7, "升级");
            u.level++;
            return obj("level", u.level);
        });
        s.on("GET", "System/notice/system", r -> obj("notices", page(db.objects("notices"), r.qi("Page", 1), r.qi("Limit", 20))));
        s.on("GET", "Message/system", r -> {
            r.user();
            List<JsonObject> n = db.objects("notices");
            return obj("content", n.isEmpty() ? "" : n.get(0).get("title").getAsString() + "：" + n.get(0).get("content").getAsString());
        });
    }

    static JsonObject version(Server s, JsonObject set) {
        JsonArray ratios = new JsonArray();
        JsonArray r = set.getAsJsonArray("bountyRatio");
        for (int i = 0; i < r.size(); i++) ratios.add(obj("level", i, "bountyRatio", r.get(i).getAsString()));
        String v = Server.versionName;
        JsonObject android = obj("version", v, "versionName", v + " (" + Server.versionCode + ")",
                "description", set.get("versionDescription").getAsString(), "downloadUrl", s.url() + "media/lovediscount-" + v + ".apk",
                "forcedUpdate", false, "shareDomain", s.url() + "share/", "h5Domain", s.url() + "h5/");
        JsonObject orders = obj("receiptUrlTaobao", s.url() + "h5/order/taobao", "receiptUrlPdd", s.url() + "h5/order/pdd",
                "receiptUrlJingdong", s.url() + "h5/order/jd");
        return obj("android", android, "thirdPartyOrder", orders, "tbShareType", set.get("tbShareType").getAsString(), "bountyRatio", ratios);
    }

    static long nowSeconds(Store db) {
        return System.currentTimeMillis() / 1000 + db.dayOffset * 86400L;
    }

    static String mask(String name) {
        return name == null || name.isEmpty() ? "用户" : name.charAt(0) + "**";
    }

    /** Consecutive signed days ending on the given day. */
    static int streak(User u, LocalDate last) {
        int n = 0;
        while (u.signDays.contains(last.minusDays(n).toString())) n++;
        return n;
    }

    static JsonObject signList(User u, Store db, JsonObject set) {
        boolean signed = u.signDays.contains(db.today().toString());
        LocalDate last = signed ? db.today() : db.today().minusDays(1);
        int done = streak(u, last) % 7;
        if (signed && done == 0) done = 7;
        JsonArray rewards = set.getAsJsonArray("signRewards"), list = new JsonArray();
        for (int i = 0; i < 7; i++) {
            String day = last.minusDays(done - 1 - i).toString();
            int amount = rewards.get(i).getAsInt();
            list.add(obj("dayId", i + 1, "amount", amount, "videoAmount", amount, "mark", (i + 1) + "天", "doubleMark", "已翻倍",
                    "isDouble", i < done && u.doubledDays.contains(day), "isSignIn", i < done));
        }
        return obj("canSign", !signed, "signText", signed ? "今日已签到" : "立即签到", "list", list);
    }

    /** An ad slot for the user: 0 can be watched, 1 waiting (nextSeconds), 2 done for today. */
    static JsonObject ad(User u, Store db, JsonObject cfg) {
        String id = cfg.get("id").getAsString();
        long now = nowSeconds(db), dayStart = db.today().atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        List<Long> times = u.adTimes.getOrDefault(id, new ArrayList<>());
        long today = times.stream().filter(t -> t >= dayStart).count(), last = times.isEmpty() ? 0 : times.get(times.size() - 1);
        long wait = last + cfg.get("intervalSeconds").getAsLong() - now;
        int status = today >= cfg.get("maxTimes").getAsInt() ? 2 : wait > 0 ? 1 : 0;
        return obj("id", id, "status", status, "amountNew", cfg.get("amountNew").getAsInt(), "nextSeconds", status == 1 ? wait : 0,
                "adType", cfg.get("adType").getAsInt(), "androidCode", cfg.get("androidCode").getAsString());
    }

    /** The user's tasks with today's progress; "key" marks a claim (per day for daily tasks). */
    static List<JsonObject> tasks(User u, Store db) {
        String today = db.today().toString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db.objects("tasks")) {
            int id = t.get("taskId").getAsInt();
            String counter = t.get("counter").getAsString();
            long times;
            if (counter.equals("realname")) times = u.audit ? 1 : 0;
            else if (counter.equals("sign")) times = u.signDays.contains(today) ? 1 : 0;
            else if (counter.equals("order")) times = u.orders.stream().filter(o -> o.get("paymentTime").getAsString().startsWith(today)).count();
            else if (counter.equals("invite")) times = db.users.stream().filter(x -> x.inviterId == u.id && String.valueOf(x.registrationTime).startsWith(today)).count();
            else times = u.taskTimes.getOrDefault(today + "#" + id, 0);
            int max = t.get("maxTimes").getAsInt();
            String key = t.get("daily").getAsBoolean() ? today + "#" + id : String.valueOf(id);
            JsonObject o = t.deepCopy();
            o.addProperty("times", Math.min(times, max));
            o.addProperty("status", u.finishedTasks.contains(key) ? 1 : 0);
            o.addProperty("key", key);
            out.add(o);
        }
        return out;
    }

    static JsonObject task(List<JsonObject> tasks, int id) {
        for (JsonObject t : tasks) if (t.get("taskId").getAsInt() == id) return t;
        throw bad("InvalidTask", "任务不存在");
    }
}
