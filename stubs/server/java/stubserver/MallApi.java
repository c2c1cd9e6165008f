// Stand-in for the app's own server: the points mall (goods, addresses, regions, orders, receipt).
package stubserver;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import stubserver.Server.Req;
import stubserver.Store.User;

import static stubserver.Server.bad;
import static stubserver.Server.obj;
import static stubserver.Server.page;

class MallApi {
    static final String[] ADDRESS_FIELDS = {"consignee", "mobile", "province", "city", "county", "address"};

    static void routes(Server s) {
        Store db = s.db;
        s.on("GET", "Goods", r -> obj("goods", page(db.objects("mallGoods"), r.qi("Page", 1), r.qi("Limit", 20))));
        s.on("GET", "Goods/{id}", r -> {
            JsonObject g = goods(db, r.var(0));
            if (g == null) throw bad("GoodsNotFound", "商品不存在");
            return g;
        });
        s.on("GET", "Goods/address", r -> {
            String id = r.q("Id");
            return obj("address", r.user().addresses.stream().filter(a -> id == null || id.equals(a.get("id").getAsString()))
                    .sorted((a, b) -> Boolean.compare(b.get("isDefault").getAsBoolean(), a.get("isDefault").getAsBoolean())) // the default first
                    .collect(Collectors.toList()));
        });
        s.on("PUT", "Goods/address", r -> save(r));
        s.on("POST", "Goods/address/delete", r -> {
            List<JsonObject> l = r.user().addresses;
            JsonObject a = find(l, r.b("addressId"));
            if (a == null) throw bad("AddressNotFound", "地址不存在");
            l.remove(a);
            if (a.get("isDefault").getAsBoolean() && !l.isEmpty()) l.get(0).addProperty("isDefault", true);
            return obj("addressId", r.b("addressId"));
        });
        s.on("GET", "Goods/city", r -> {
            String parent = r.q("parentid") == null ? "" : r.q("parentid");
            return obj("region", db.objects("regions").stream().filter(x -> x.get("parent").getAsString().equals(parent))
                    .map(x -> obj("id", x.get("id").getAsString(), "name", x.get("name").getAsString(), "status", false))
                    .collect(Collectors.toList()));
        });
        s.on("GET", "Goods/orders", r -> {
            String status = r.q("Status");
            return obj("orders", page(r.user().mallOrders.stream().filter(o -> status == null || status.equals(o.get("status").getAsString()))
                    .collect(Collectors.toList()), r.qi("Page", 1), r.qi("Limit", 20)));
        });
        s.on("POST", "Goods/receipt", r -> {
            JsonObject o = null;
            for (JsonObject x : r.user().mallOrders) if (x.get("orderId").getAsString().equals(r.b("orderId"))) o = x;
            if (o == null) throw bad("OrderNotFound", "订单不存在");
            if (o.get("status").getAsInt() != 2) throw bad("InvalidOrderStatus", "该订单不能确认收货");
            o.addProperty("status", 3);
            return obj("orderId", r.b("orderId"), "status", 3);
        });
    }

    static JsonObject goods(Store db, String id) {
        return find(db.objects("mallGoods"), id);
    }

    static JsonObject find(List<JsonObject> l, String id) {
        for (JsonObject x : l) if (x.get("id").getAsString().equals(id)) return x;
        return null;
    }

    /** The address with that id, whoever keeps it (the payment page is opened without a session). */
    static JsonObject address(Store db, String id) {
        for (User u : db.users) {
            JsonObject a = find(u.addresses, id);
            if (a != null) return a;
        }
        return null;
    }

    /** Adds (no id) or updates an address; a default one makes the others not default, the first one is default. */
    static JsonObject save(Req r) {
        User u = r.user();
        for (String k : ADDRESS_FIELDS) if (r.b(k) == null) throw bad("InvalidAddress", "请填写完整的收货地址");
        if (!r.b("mobile").matches("1\\d{10}")) throw bad("InvalidMobile", "手机号格式不正确");
        JsonObject a = r.b("id") == null ? null : find(u.addresses, r.b("id"));
        if (r.b("id") != null && a == null) throw bad("AddressNotFound", "地址不存在");
        if (a == null) {
            a = obj("id", UUID.randomUUID().toString().substring(0, 8));
            u.addresses.add(a);
        }
        for (String k : ADDRESS_FIELDS) a.addProperty(k, r.b(k));
        boolean def = u.addresses.size() == 1 || "true".equals(r.b("isDefault"));
        if (def) for (JsonObject x : u.addresses) x.addProperty("isDefault", x == a);
        else a.addProperty("isDefault", false);
        return a;
    }
}
