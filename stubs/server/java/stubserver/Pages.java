// Stand-in for the app's own server: the plain H5 pages the app opens under h5/, share/ and wechat/ (titles and texts
// from data.json "pages"; the invitation, shared-goods and payment pages filled from the request and the state; the
// Taobao authorisation page links to itself with a new authorisation code, as Taobao's redirect carries one).
package stubserver;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

class Pages {
    static Object page(Server.Req r) {
        JsonObject p = r.srv.db.data.getAsJsonObject("pages").getAsJsonObject(r.path);
        if (p == null) return html(404, "页面不存在", "/" + r.path);
        StringBuilder b = new StringBuilder("<p>" + esc(p.get("text").getAsString()) + "</p>");
        Store db = r.srv.db;
        if (r.path.equals("share/invitation/friend")) {
            Store.User u = db.byInvitation(r.q("invitation_code"));
            b.append(u == null ? "<p>邀请码无效</p>" : "<p>" + esc(u.nickName) + " 邀请您加入，注册时填写邀请码 " + esc(u.invitationCode) + "</p>");
        } else if (r.path.equals("share/thirdgoods/taobao")) {
            JsonObject g = ShopApi.goods(db, "tb", r.q("goodsId"));
            b.append(g == null ? "<p>商品不存在</p>" : "<p>" + esc(g.get("goods_name").getAsString()) + " 券后价 ￥" + g.get("coupon_price").getAsString() + "</p>")
                    .append("<p>复制口令 ").append(esc(r.q.getOrDefault("command", ""))).append(" 打开淘宝</p>");
        } else if (r.path.equals("h5/taobao/auth")) {
            b.append("<p><a href=\"?code=tb").append(Integer.toHexString(db.random.nextInt())).append("\">同意授权</a></p>");
        } else if (r.path.equals("wechat/order/payment")) {
            JsonObject g = MallApi.goods(db, r.q("goodsId"));
            JsonObject a = MallApi.address(db, r.q("addressId"));
            if (g == null || a == null) return html(400, p.get("title").getAsString(), "<p>订单信息有误</p>");
            b.append("<p>").append(esc(g.get("title").getAsString())).append("</p><p>应付 ￥").append(esc(r.q.getOrDefault("orderMoney", "")))
                    .append("</p><p>收货人 ").append(esc(a.get("consignee").getAsString())).append("</p><p>支付服务未开通，订单未支付</p>");
        }
        return html(200, p.get("title").getAsString(), b.toString());
    }

    static Server.Reply html(int status, String title, String body) {
        String s = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1>" + body + "</body></html>";
        return new Server.Reply(status, "text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
