// Stand-in for the app's own server: the Taobao, PDD and JD catalogue (lists, search, details, categories, video
// goods), promotion links, text and URL lookups, banners and share material.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import stubserver.Server.Req;
import stubserver.Store.User;

import static stubserver.Server.bad;
import static stubserver.Server.obj;
import static stubserver.Server.page;

class ShopApi {
    static final String[] PLATFORMS = {"tb", "pdd", "jd"};

    static void routes(Server s) {
        Store db = s.db;
        s.on("GET", "taobao/ranking/{rank}", r -> tbList(r, filter(db, "tb", r.q("Cid"), null, Integer.parseInt(r.var(0))), r.q("Sort")));
        s.on("GET", "taobao/all/goods", r -> tbList(r, filter(db, "tb", r.q("Cid"), null, 0), r.q("sort")));
        s.on("GET", "taobao/goods/search", r -> tbList(r, filter(db, "tb", null, r.q("keyWords"), 0), r.q("sort")));
        s.on("GET", "taobao/guess", r -> tbList(r, similar(db, "tb", r.q("GoodsId")), r.q("Sort")));
        s.on("GET", "taobao/{id}", r -> detail(db, "tb", r.var(0)));
        s.on("GET", "pdd/goods/detail", r -> detail(db, "pdd", r.q("GoodsId")));
        s.on("GET", "jd/goods/info", r -> need(db, "jd", r.q("ID")));
        s.on("GET", "pdd/goods", r -> pddList(r, filter(db, "pdd", r.q("cat_id"), r.q("keyword"), 0), r.q("sort_type")));
        s.on("GET", "pdd/recommend", r -> pddList(r, "3".equals(r.q("PddChannelType")) ? similar(db, "pdd", r.q("GoodsId"))
                : filter(db, "pdd", r.q("CatId"), null, 0), "5".equals(r.q("PddChannelType")) ? "6" : null));
        s.on("GET", "jd/query", r -> {
            List<JsonObject> l = filter(db, "jd", r.q("Cid1"), r.q("Keyword"), 0);
            for (String c : new String[]{"cid2", "cid3"}) {
                String v = r.q("C" + c.substring(1));
                if (v != null) l = l.stream().filter(g -> v.equals(str(g, c))).collect(Collectors.toList());
            }
            return obj("list", page(sort(l, r.q("SortName"), r.q("Sort")), r.qi("Page", 1), r.qi("Limit", 20)));
        });
        s.on("GET", "jd/jingfen", r -> obj("list", page(sort(filter(db, "jd", null, null, r.qi("EliteId", 0)), r.q("SortName"), r.q("Sort")),
                r.qi("Page", 1), r.qi("Limit", 20))));
        s.on("GET", "taobao/Goods", r -> {
            List<JsonObject> l = filter(db, "tb", r.q("CategoryId") == null || "0".equals(r.q("CategoryId")) ? null : r.q("CategoryId"), null, 0)
                    .stream().filter(g -> g.has("dy_video_url")).collect(Collectors.toList());
            int p = r.qi("MinId", 1);
            return obj("minid", p + 1, "data", page(l, p, r.qi("Limit", 20)));
        });
        s.on("GET", "taobao/goods/promotion", r -> tbLink(r, db));
        s.on("GET", "taobao/shopconvert", r -> {
            User u = tbUser(r);
            return obj("click_url", "https://shop.taobao.com/shop/view_shop.htm?user_number_id=" + r.q("SellerId") + "&relationId=" + u.id);
        });
        s.on("GET", "pdd/goods/promotion", r -> {
            User u = r.user();
            JsonObject g = need(db, "pdd", r.q("GoodsId"));
            String url = "https://mobile.yangkeduo.com/duo_coupon_landing.html?goods_id=" + str(g, "goods_id") + "&pid=" + u.id;
            return obj("short_url", "https://p.pinduoduo.com/" + code(str(g, "goods_id"), u), "mobile_url", url);
        });
        s.on("GET", "pdd/mall/promotion", r -> {
            User u = r.user();
            return obj("mobile_url", "https://mobile.yangkeduo.com/mall_page.html?mall_id=" + r.q("SellerId") + "&pid=" + u.id);
        });
        s.on("GET", "pdd/isbijia", r -> {
            User u = r.user();
            JsonObject g = need(db, "pdd", r.q("GoodsId"));
            boolean cheaper = num(g, "coupon_price") < num(g, "price");
            return obj("isAuth", true, "authUrl", "", "isBijia", cheaper, "bijiadesc", cheaper ? "全网比价，此商品券后更低 ￥" + str(g, "coupon_price") : "");
        });
        s.on("POST", "jd/goods/promotion", r -> {
            User u = r.user();
            Matcher m = Pattern.compile("(\\d+)\\.html").matcher(String.valueOf(r.b("materialid")));
            JsonObject g = need(db, "jd", m.find() ? m.group(1) : null);
            String id = str(g, "goods_id");
            return obj("shortURL", "https://u.jd.com/" + code(id, u), "clickURL", "https://union-click.jd.com/jdc?sku=" + id + "&unionId=" + u.id);
        });
        s.on("GET", "taobao/text/promotion", r -> byText(r, db));
        s.on("GET", "taobao/url/resolve", r -> {
            JsonObject g = byUrl(db, "tb", String.valueOf(r.q("Url")));
            if (g == null) throw bad("GoodsNotFound", "未识别到商品");
            return obj("goodsid", str(g, "goods_id"));
        });
        s.on("GET", "taobao/category/parent", r -> obj("data", r.qi("Type", 1) == 1 ? db.list("tbCategories") : new JsonArray()));
        s.on("GET", "pdd/category", r -> obj("data", db.list("pddCategories")));
        s.on("GET", "jd/category", r -> obj("data", db.list("jdCategories")));
        s.on("GET", "taobao/Category", r -> obj("data", db.list("videoCategories")));
        s.on("GET", "taobao/HotSearch", r -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : db.list("hotSearch")) l.add(obj("keyword", e.getAsString()));
            return obj("data", l);
        });
        s.on("GET", "taobao/SuggestSearch", r -> {
            String key = r.q("key") == null ? "" : r.q("key").trim();
            List<String> l = new ArrayList<>();
            for (JsonElement e : db.list("hotSearch")) l.add(e.getAsString());
            for (String p : PLATFORMS) for (JsonObject g : all(db, p)) l.add(str(g, "goods_name"));
            return obj("data", key.isEmpty() ? new ArrayList<>() : l.stream().filter(x -> x.contains(key)).distinct().limit(10).collect(Collectors.toList()));
        });
        s.on("GET", "System/banner", r -> {
            JsonArray b = db.data.getAsJsonObject("banners").getAsJsonArray(String.valueOf(r.q("Type")));
            return obj("banners", b == null ? new JsonArray() : b);
        });
        s.on("GET", "Settings/app/modal", r -> db.data.getAsJsonObject("settings").get("modal"));
        s.on("GET", "taobao/app/act", r -> db.data.getAsJsonObject("settings").get("act"));
        s.on("GET", "meituan/promotion", r -> obj("url", db.data.getAsJsonObject("settings").get("meituan").getAsString() + "&sid=" + r.user().id));
        s.on("GET", "material", r -> obj("list", page(db.objects("material"), r.qi("Page", 1), r.qi("Limit", 20))));
        s.on("GET", "taobao/salutation", r -> obj("list", page(db.objects("salutation"), r.qi("Page", 1), r.qi("Limit", 20))));
        s.on("GET", "taobao/friendgroup", r -> {
            int p = r.qi("Page", 1);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject f : db.objects("friendgroup")) {
                JsonObject g = goods(db, "tb", str(f, "goods_id"));
                if (g == null) continue;
                JsonObject o = f.deepCopy();
                for (String k : new String[]{"goods_name", "goods_thumbnail_url", "coupon", "coupon_price", "promotion"}) o.add(k, g.get(k));
                o.add("shareImgs", g.get("goods_gallery_urls"));
                l.add(o);
            }
            return obj("min_id", p + 1, "data", page(l, p, r.qi("Limit", 20)));
        });
        s.on("GET", "img/{name}", r -> image(r.var(0)));
        s.on("GET", "taobao/friendtext", r -> {
            JsonObject g = need(db, "tb", r.q("GoodsId"));
            return obj("text", str(g, "goods_name") + "\n原价￥" + str(g, "price") + "，券后￥" + str(g, "coupon_price") + "\n" + str(g, "goods_desc"));
        });
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static double num(JsonObject o, String k) {
        String v = str(o, k);
        return v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    /** Catalogue goods of a platform (their picture lists filled from the thumbnail when read). */
    static List<JsonObject> all(Store db, String platform) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.data.getAsJsonObject("goods").getAsJsonArray(platform)) l.add(e.getAsJsonObject());
        return l;
    }

    static JsonObject goods(Store db, String platform, String id) {
        for (JsonObject g : all(db, platform)) if (str(g, "goods_id").equals(id)) return g;
        return null;
    }

    static JsonObject need(Store db, String platform, String id) {
        JsonObject g = goods(db, platform, id);
        if (g == null) throw bad("GoodsNotFound", "商品不存在或已下架");
        return g;
    }

    /** A Taobao or PDD detail answer: the original price in yuan as min_group_price, the shop name as mall_name. */
    static JsonObject detail(Store db, String platform, String id) {
        JsonObject g = need(db, platform, id).deepCopy();
        g.addProperty("min_group_price", str(g, "price"));
        if (!g.has("mall_name")) g.add("mall_name", g.get("shopname"));
        return g;
    }

    /** Goods of a category (null or "0": all), whose name holds the keyword, on the ranking or channel list (0: any). */
    static List<JsonObject> filter(Store db, String platform, String cat, String keyword, int rank) {
        String key = keyword == null ? null : keyword.trim().toLowerCase();
        return all(db, platform).stream().filter(g -> (cat == null || "0".equals(cat) || cat.equals(str(g, "cid1")) || cat.equals(str(g, "cid2")))
                && (key == null || str(g, "goods_name").toLowerCase().contains(key) || str(g, "shopname").toLowerCase().contains(key))
                && (rank == 0 || g.has("ranks") && g.getAsJsonArray("ranks").contains(new JsonPrimitive(rank))))
                .collect(Collectors.toList());
    }

    /** Other goods of the same category as the given one. */
    static List<JsonObject> similar(Store db, String platform, String id) {
        JsonObject g = goods(db, platform, id);
        if (g == null) return filter(db, platform, null, null, 0);
        return filter(db, platform, str(g, "cid1"), null, 0).stream().filter(x -> !str(x, "goods_id").equals(id)).collect(Collectors.toList());
    }

    /**
     * Sorts by the app's sort names: Taobao total_sales_des / price_des / price_asc, PDD sort_type 6 (sales) / 3
     * (price up) / 4 (price down), JD SortName inOrderCount30Days or price with Sort asc/desc; others keep the
     * catalogue order (newest first).
     */
    static List<JsonObject> sort(List<JsonObject> l, String name, String dir) {
        String s = name == null ? "" : name;
        boolean sales = s.equals("total_sales_des") || s.equals("6") || s.equals("inOrderCount30Days");
        boolean price = s.startsWith("price") || s.equals("3") || s.equals("4");
        if (!sales && !price) return l;
        boolean asc = s.equals("price_asc") || s.equals("3") || "asc".equals(dir);
        Comparator<JsonObject> c = Comparator.comparingDouble(g -> sales ? num(g, "sold_quantity") : num(g, "coupon_price"));
        List<JsonObject> out = new ArrayList<>(l);
        out.sort(asc ? c : c.reversed());
        return out;
    }

    /** Taobao lists page by a cursor (the Page value) and answer the next one as min_id. */
    static JsonObject tbList(Req r, List<JsonObject> l, String sort) {
        int p = r.qi("Page", 1);
        return obj("min_id", p + 1, "data", page(sort(l, sort, null), p, r.qi("Limit", 20)));
    }

    /** PDD lists carry a list id that names the query, sent back with the next pages. */
    static JsonObject pddList(Req r, List<JsonObject> l, String sort) {
        String listId = r.q("list_id") != null ? r.q("list_id") : r.q("ListId");
        if (listId == null) listId = Integer.toHexString((r.path + r.q).hashCode());
        return obj("listId", listId, "list", page(sort(l, sort != null ? sort : r.q("sort_type"), null), r.qi("Page", 1), r.qi("Limit", 20)));
    }

    /** A short code for a goods and a user, as the platforms' link shorteners give. */
    static String code(String id, User u) {
        return Long.toString(Math.abs((long) (id + "-" + u.id).hashCode()), 36);
    }

    /** The signed-in user with Taobao authorised (else 406, after which the app runs the Taobao authorisation). */
    static User tbUser(Req r) {
        User u = r.user();
        if (u.tbCode == null) throw new Server.Fail(406, Server.err("NoTaobaoAuthorization", "请先授权淘宝"));
        return u;
    }

    static JsonObject tbLink(Req r, Store db) {
        User u = tbUser(r);
        JsonObject g = need(db, "tb", r.q("GoodsId"));
        String id = str(g, "goods_id"), pwd = "￥" + code(id, u) + "￥";
        String coupon = "https://uland.taobao.com/coupon/edetail?itemId=" + id + "&relationId=" + u.id;
        String text = str(g, "goods_name") + "\n【原价】" + str(g, "price") + "元\n【券后价】" + str(g, "coupon_price") + "元";
        return obj("item_url", "https://item.taobao.com/item.htm?id=" + id, "coupon_url", coupon, "tk_passwd", pwd, "tk_text", text,
                "tk_text_all", text + "\n复制这条信息" + pwd + "，打开手机淘宝领券下单");
    }

    /** The goods a link names: a Taobao/PDD id= or itemId= / goods_id= parameter, a JD item page, or a password we issued. */
    static JsonObject byUrl(Store db, String platform, String text) {
        Matcher m = Pattern.compile("(?:[?&](?:id|itemId|goods_id)=|item\\.jd\\.com/)(\\d+)").matcher(text);
        while (m.find()) {
            JsonObject g = goods(db, platform, m.group(1));
            if (g != null) return g;
        }
        return null;
    }

    static JsonObject byText(Req r, Store db) {
        r.user();
        String t = String.valueOf(r.q("Text"));
        try {
            t = URLDecoder.decode(t, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException ignored) {
            // already plain text
        }
        JsonObject out = new JsonObject();
        String[] names = {"taobao", "pdd", "jd"};
        for (int i = 0; i < 3; i++) {
            JsonObject found = byUrl(db, PLATFORMS[i], t);
            for (JsonObject g : all(db, PLATFORMS[i]))
                if (found == null && (t.contains(str(g, "goods_name")) || carriesPassword(db, str(g, "goods_id"), t))) found = g;
            out.addProperty("is" + names[i] + "goods", found != null);
            if (found != null) out.add(names[i] + "goods", found);
        }
        return out;
    }

    /** Whether the text carries a Taobao password issued for the goods to some user. */
    static boolean carriesPassword(Store db, String id, String text) {
        return db.users.stream().anyMatch(u -> text.contains("￥" + code(id, u) + "￥"));
    }

    /** A plain placeholder picture for an image URL of the catalogue, its colour taken from the name. */
    static Server.Reply image(String name) throws IOException {
        BufferedImage im = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = im.createGraphics();
        g.setColor(new Color(name.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 200, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return new Server.Reply(200, "image/png", out.toByteArray());
    }
}
