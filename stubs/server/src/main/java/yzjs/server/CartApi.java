/*
 * Stand-in for the shop's HTTP API server: cart, order and cashier endpoints.
 */
package yzjs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static yzjs.server.Store.str;

final class CartApi {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    static void register(Map<String, ShopServer.Route> routes) {
        routes.put("cart/goods", r -> {
            JsonArray carts = mine(r.user(), "carts");
            JsonObject info = group(carts, null);
            info.remove("deliverMoney");
            return info;
        });
        routes.put("cart/add", r -> {
            JsonObject u = r.user();
            JsonObject g = Store.find("goods", "goodsId", r.need("goodsId", "商品不存在"));
            JsonObject spec = spec(g, r.s("goodsSpecId"));
            if (spec == null) throw new ShopServer.Fail("请选择规格");
            int num = Math.max(1, r.i("buyNum", 1));
            JsonObject c = null;
            for (JsonElement e : mine(u, "carts")) if (str(e.getAsJsonObject(), "goodsSpecId").equals(str(spec, "id"))) c = e.getAsJsonObject();
            if (c != null) num += (int) Store.num(c, "cartNum");
            if (num > Store.num(spec, "specStock")) throw new ShopServer.Fail("库存不足");
            if (c == null) {
                c = new JsonObject();
                c.addProperty("cartId", Store.nextId("carts", "cartId"));
                c.addProperty("userId", str(u, "userId"));
                c.addProperty("goodsId", str(g, "goodsId"));
                c.addProperty("goodsSpecId", str(spec, "id"));
                c.addProperty("isCheck", "1");
                Store.list("carts").add(c);
            }
            c.addProperty("cartNum", String.valueOf(num));
            return ShopServer.reply("加入购物车成功", null);
        });
        routes.put("cart/check", r -> {
            List<String> ids = Arrays.asList(r.need("cartId", "请选择商品").split(","));
            for (JsonElement e : mine(r.user(), "carts")) {
                if (ids.contains(str(e.getAsJsonObject(), "cartId"))) e.getAsJsonObject().addProperty("isCheck", r.s("check"));
            }
            return ShopServer.reply("操作成功", null);
        });
        routes.put("cart/mod", r -> {
            JsonObject c = cart(r.user(), r.s("id"));
            String specId = r.s("goodsSpecId").isEmpty() ? str(c, "goodsSpecId") : r.s("goodsSpecId");
            JsonObject spec = spec(Store.find("goods", "goodsId", str(c, "goodsId")), specId);
            int num = r.i("buyNum", 1);
            if (spec == null) throw new ShopServer.Fail("规格不存在");
            if (num < 1 || num > Store.num(spec, "specStock")) throw new ShopServer.Fail("库存不足");
            c.addProperty("goodsSpecId", specId);
            c.addProperty("cartNum", String.valueOf(num));
            if (!r.s("isCheck").isEmpty()) c.addProperty("isCheck", r.s("isCheck"));
            return ShopServer.reply("修改成功", null);
        });
        routes.put("cart/del", r -> {
            String uid = str(r.user(), "userId");
            List<String> ids = Arrays.asList(r.need("cartId", "请先选择要删除的商品").split(","));
            for (Iterator<JsonElement> it = Store.list("carts").iterator(); it.hasNext(); ) {
                JsonObject c = it.next().getAsJsonObject();
                if (str(c, "userId").equals(uid) && ids.contains(str(c, "cartId"))) it.remove();
            }
            return ShopServer.reply("删除成功", null);
        });
        routes.put("order/preview", r -> {
            JsonObject u = r.user();
            JsonObject info = group(lines(r, u), u);
            JsonObject a = address(u, r.s("addressId"));
            if (a == null) info.addProperty("address", "");
            else info.add("address", a);
            double total = Store.num(info, "orderTotalMoney");
            int score = (int) Math.min(Store.num(u, "userScore"), total * 10);
            info.addProperty("payScore", String.valueOf(score));
            info.addProperty("payScoreMoney", Store.money(score / 100.0));
            info.add("cardGiftMoney", Store.obj("payConfig").get("cardGiftMoney"));
            JsonArray reds = new JsonArray(), cards = new JsonArray();
            for (JsonElement e : mine(u, "redPackets")) if (str(e.getAsJsonObject(), "status").equals("0")) reds.add(Store.pick(e.getAsJsonObject(), "id", "money", "redMoney_limit"));
            for (JsonElement e : mine(u, "shopCards")) if (Store.num(e.getAsJsonObject(), "surplus_money") > 0) cards.add(Store.pick(e.getAsJsonObject(), "id", "card_money", "surplus_money"));
            info.add("redmoney", reds);
            info.add("shopcard_list", cards);
            JsonObject next = Store.find("ranks", "rankId", String.valueOf(Integer.parseInt(str(u, "rankId")) + 1));
            if (next != null) {
                JsonObject n = Store.pick(next, "rankId", "rankName");
                n.addProperty("cashMoney", Store.money(total * 0.05));
                n.addProperty("deliverMoney", "0.00");
                info.add("nextRank", n);
            }
            return info;
        });
        routes.put("order/submit", r -> {
            JsonObject u = r.user();
            JsonArray lines = lines(r, u);
            JsonObject address = address(u, r.need("addressId", "请设置您的收货地址~"));
            if (address == null) throw new ShopServer.Fail("收货地址不存在");
            JsonObject preview = group(lines, u);
            JsonObject red = r.s("red_id").isEmpty() ? null : mineOne(u, "redPackets", r.s("red_id"));
            JsonObject card = r.s("card_id").isEmpty() ? null : mineOne(u, "shopCards", r.s("card_id"));
            if (red != null && card != null) throw new ShopServer.Fail("红包券与购物卡不可同时使用");
            if (red != null && (!str(red, "status").equals("0") || Store.num(preview, "orderTotalMoney") < Store.num(red, "redMoney_limit"))) throw new ShopServer.Fail("红包券不可用");
            if (r.s("isInvoice").equals("1")) {
                if (!r.s("invoiceMail").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ShopServer.Fail("请填写有效的邮箱地址！");
                if (r.s("invoiceType").equals("2") && (r.s("invoiceHead").isEmpty() || r.s("invoiceCode").isEmpty())) throw new ShopServer.Fail("请填写单位名称和企业税号");
            }
            String unique = "U" + System.currentTimeMillis();
            String now = new SimpleDateFormat(TIME).format(new Date());
            for (JsonElement e : preview.getAsJsonArray("carts")) {
                JsonObject shop = e.getAsJsonObject();
                JsonObject order = Store.pick(shop, "shopId", "shopName", "shopImg", "goods", "deliverMoney", "totalMoney");
                String id = Store.nextId("orders", "orderId");
                order.addProperty("orderId", id);
                order.addProperty("orderNo", "D" + System.currentTimeMillis() + id);
                order.addProperty("orderunique", unique);
                order.addProperty("userId", str(u, "userId"));
                order.addProperty("orderStatus", "-2");
                order.addProperty("isPay", "0");
                order.addProperty("isAppraise", "0");
                order.addProperty("addressId", str(address, "addressId"));
                order.addProperty("remark", r.s("remark_" + str(shop, "shopId")));
                order.addProperty("createTime", now);
                for (JsonElement c : shop.getAsJsonArray("coupon")) {
                    JsonObject cp = c.getAsJsonObject();
                    if (!str(cp, "id").equals(r.s("coupon_" + str(shop, "shopId"))) || Store.num(cp, "orderMoney") > Store.num(order, "totalMoney")) continue;
                    order.addProperty("totalMoney", Store.money(Store.num(order, "totalMoney") - Store.num(cp, "money")));
                    Store.find("userCoupons", "id", str(cp, "id")).addProperty("status", "1");
                }
                if (r.s("isUseScore").equals("1")) {
                    double score = Math.min(Store.num(u, "userScore"), Store.num(order, "totalMoney") * 10);
                    u.addProperty("userScore", String.valueOf((int) (Store.num(u, "userScore") - score)));
                    order.addProperty("totalMoney", Store.money(Store.num(order, "totalMoney") - score / 100));
                }
                if (red != null && Store.num(order, "totalMoney") >= Store.num(red, "money")) {
                    order.addProperty("totalMoney", Store.money(Store.num(order, "totalMoney") - Store.num(red, "money")));
                    red.addProperty("status", "1");
                    red = null;
                }
                if (card != null) {
                    double m = Math.min(Math.min(Store.num(card, "surplus_money"), Store.num(Store.obj("payConfig"), "cardGiftMoney")), Math.floor(Store.num(order, "totalMoney")));
                    order.addProperty("totalMoney", Store.money(Store.num(order, "totalMoney") - m));
                    card.addProperty("surplus_money", String.valueOf((int) (Store.num(card, "surplus_money") - m)));
                    card = null;
                }
                for (String k : new String[]{"isInvoice", "invoiceType", "invoiceHead", "invoiceCode", "invoiceMail"}) order.addProperty(k, r.s(k));
                Store.list("orders").add(order);
            }
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                JsonObject spec = spec(Store.find("goods", "goodsId", str(l, "goodsId")), str(l, "goodsSpecId"));
                spec.addProperty("specStock", String.valueOf((int) (Store.num(spec, "specStock") - Store.num(l, "cartNum"))));
                if (l.has("cartId")) Store.list("carts").remove(cart(u, str(l, "cartId")));
            }
            JsonObject info = new JsonObject();
            info.addProperty("orderunique", unique);
            return ShopServer.reply("下单成功", info);
        });
        routes.put("order/payments", r -> {
            JsonObject u = r.user();
            double need = 0;
            String created = "";
            for (JsonObject o : unpaid(u, r)) {
                need += Store.num(o, "totalMoney");
                created = str(o, "createTime");
            }
            JsonObject info = new JsonObject();
            JsonArray pays = new JsonArray();
            for (String code : new String[]{"wallets", "alipays", "weixinpays"}) {
                JsonObject p = new JsonObject();
                p.addProperty("payCode", code);
                pays.add(p);
            }
            info.add("payments", pays);
            info.addProperty("needPay", Store.money(need));
            info.addProperty("userMoney", str(u, "userMoney"));
            try {
                info.addProperty("endTime", new SimpleDateFormat(TIME).format(new Date(new SimpleDateFormat(TIME).parse(created).getTime() + 30 * 60 * 1000L)));
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
            return info;
        });
        routes.put("order/pay", r -> {
            JsonObject u = r.user();
            List<JsonObject> orders = unpaid(u, r);
            if (r.s("payType").equals("alipay")) {
                // This stub answers an Alipay request with a fixed string built from the order
                // number. A real Alipay order string is signed, and this one is not.
                return ShopServer.reply("请求成功", new JsonPrimitive("alipay_sdk=stand-in&out_trade_no=" + r.s("orderNo")));
            }
            if (r.s("payType").equals("wechat")) {
                // The WeChat pay fields are fixed strings here and prepayid is the order number.
                // With WeChat app pay, the prepay id comes from WeChat and the fields carry a real
                // signature.
                JsonObject w = new JsonObject();
                for (String k : new String[]{"appid", "partnerid", "noncestr", "timestamp", "sign"}) w.addProperty(k, "stand-in");
                w.addProperty("prepayid", r.s("orderNo"));
                w.addProperty("package", "Sign=WXPay");
                return ShopServer.reply("请求成功", w);
            }
            if (str(u, "payPass").isEmpty()) throw new ShopServer.Fail("请先设置支付密码");
            if (!str(u, "payPass").equals(r.s("payPwd"))) throw new ShopServer.Fail("支付密码错误");
            double need = 0;
            for (JsonObject o : orders) need += Store.num(o, "totalMoney");
            if (need > Store.num(u, "userMoney")) throw new ShopServer.Fail("余额不足");
            u.addProperty("userMoney", Store.money(Store.num(u, "userMoney") - need));
            for (JsonObject o : orders) {
                o.addProperty("orderStatus", "0");
                o.addProperty("isPay", "1");
                o.addProperty("payType", "account");
                o.addProperty("payTime", new SimpleDateFormat(TIME).format(new Date()));
            }
            return ShopServer.reply("支付成功", null);
        });
    }

    private static JsonArray mine(JsonObject u, String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list(list)) if (str(e.getAsJsonObject(), "userId").equals(str(u, "userId"))) out.add(e);
        return out;
    }

    private static JsonObject mineOne(JsonObject u, String list, String id) {
        for (JsonElement e : mine(u, list)) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        throw new ShopServer.Fail("优惠不存在");
    }

    private static JsonObject cart(JsonObject u, String cartId) {
        for (JsonElement e : mine(u, "carts")) if (str(e.getAsJsonObject(), "cartId").equals(cartId)) return e.getAsJsonObject();
        throw new ShopServer.Fail("购物车商品不存在");
    }

    private static JsonObject spec(JsonObject goods, String specId) {
        if (goods == null) throw new ShopServer.Fail("商品不存在");
        for (JsonElement e : goods.getAsJsonArray("saleSpec")) if (str(e.getAsJsonObject(), "id").equals(specId)) return e.getAsJsonObject();
        return null;
    }

    private static JsonArray lines(Req r, JsonObject u) {
        JsonArray out = new JsonArray();
        if (r.s("type").equals("carts")) {
            for (JsonElement e : mine(u, "carts")) if (str(e.getAsJsonObject(), "isCheck").equals("1")) out.add(e.getAsJsonObject().deepCopy());
            if (out.size() == 0) throw new ShopServer.Fail("请先选择商品");
            return out;
        }
        JsonObject g = Store.find("goods", "goodsId", r.need("goodsId", "商品不存在"));
        JsonObject spec = spec(g, r.s("goodsSpecId"));
        if (spec == null) spec = g.getAsJsonArray("saleSpec").get(0).getAsJsonObject();
        JsonObject l = new JsonObject();
        l.addProperty("goodsId", str(g, "goodsId"));
        l.addProperty("goodsSpecId", str(spec, "id"));
        l.addProperty("cartNum", String.valueOf(Math.max(1, r.i("buyNum", 1))));
        out.add(l);
        return out;
    }

    private static JsonObject group(JsonArray lines, JsonObject u) {
        boolean order = u != null;
        Map<String, JsonObject> shops = new LinkedHashMap<>();
        double total = 0;
        int count = 0;
        for (JsonElement e : lines) {
            JsonObject c = e.getAsJsonObject();
            JsonObject g = Store.find("goods", "goodsId", str(c, "goodsId"));
            JsonObject spec = spec(g, str(c, "goodsSpecId"));
            if (order && Store.num(c, "cartNum") > Store.num(spec, "specStock")) throw new ShopServer.Fail(str(g, "goodsName") + " 库存不足");
            JsonObject line = Store.pick(c, "cartId", "goodsId", "goodsSpecId", "cartNum", "isCheck");
            line.add("goodsName", g.get("goodsName"));
            line.add("goodsImg", g.get("goodsImg"));
            line.add("specPrice", spec.get("specPrice"));
            line.addProperty("specNamesVal", specNames(g, str(spec, "itemIds")));
            JsonObject shop = shops.get(str(g, "shopId"));
            if (shop == null) {
                shop = Store.pick(Store.find("shops", "shopId", str(g, "shopId")), "shopId", "shopName", "shopImg");
                shop.add("goods", new JsonArray());
                shop.addProperty("totalMoney", "0");
                shops.put(str(g, "shopId"), shop);
            }
            shop.getAsJsonArray("goods").add(line);
            if (!order && !str(c, "isCheck").equals("1")) continue;
            double m = Store.num(spec, "specPrice") * Store.num(c, "cartNum");
            shop.addProperty("totalMoney", Store.money(Store.num(shop, "totalMoney") + m));
            total += m;
            count += (int) Store.num(c, "cartNum");
        }
        JsonArray carts = new JsonArray();
        for (JsonObject shop : shops.values()) {
            JsonArray coupons = new JsonArray();
            for (JsonElement e : Store.list("coupons")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "shopId").equals(str(shop, "shopId"))) continue;
                for (JsonElement h : order ? mine(u, "userCoupons") : new JsonArray()) {
                    if (!str(h.getAsJsonObject(), "couponId").equals(str(c, "couponId")) || !str(h.getAsJsonObject(), "status").equals("0")) continue;
                    JsonObject cp = Store.pick(h.getAsJsonObject(), "id", "couponId");
                    cp.add("money", c.get("couponValue"));
                    cp.add("orderMoney", c.get("spendMoney"));
                    coupons.add(cp);
                }
                if (!order) coupons.add(c);
            }
            if (order) shop.add("coupon", coupons);
            else shop.addProperty("coupon", coupons.size() > 0 ? "1" : "0");
            shop.addProperty("isFreeShipping", "1");
            shop.addProperty("deliverMoney", "0.00");
            carts.add(shop);
        }
        JsonObject info = new JsonObject();
        info.add("carts", carts);
        info.addProperty(order ? "orderTotalMoney" : "goodsTotalMoney", Store.money(total));
        info.addProperty("goodsTotalNum", String.valueOf(count));
        return info;
    }

    private static String specNames(JsonObject g, String itemIds) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement s : g.getAsJsonArray("spec")) {
            for (JsonElement it : s.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject item = it.getAsJsonObject();
                if (Arrays.asList(itemIds.split(":")).contains(str(item, "itemId"))) sb.append(sb.length() > 0 ? " " : "").append(str(item, "catName")).append("：").append(str(item, "itemName"));
            }
        }
        return sb.toString();
    }

    private static JsonObject address(JsonObject u, String addressId) {
        JsonObject pick = null;
        for (JsonElement e : mine(u, "addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (addressId.isEmpty() ? str(a, "isDefault").equals("1") : str(a, "addressId").equals(addressId)) pick = a;
        }
        if (pick == null) return null;
        JsonObject a = pick.deepCopy();
        a.addProperty("area", Store.areaPath(str(a, "areaId")));
        return a;
    }

    private static List<JsonObject> unpaid(JsonObject u, Req r) {
        String key = r.s("isBatch").equals("1") ? "orderunique" : "orderNo";
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : mine(u, "orders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, key).equals(r.s("orderNo")) && str(o, "orderStatus").equals("-2")) out.add(o);
        }
        if (out.isEmpty()) throw new ShopServer.Fail("订单不存在或已支付");
        return out;
    }

    static void counts(JsonObject u, JsonObject into) {
        String id = str(u, "userId");
        int cart = 0, waitPay = 0, waitDelivery = 0, delivered = 0, waitComment = 0, waitService = 0, coupons = 0;
        for (JsonElement e : Store.list("carts")) if (str(e.getAsJsonObject(), "userId").equals(id)) cart++;
        for (JsonElement e : Store.list("userCoupons")) if (str(e.getAsJsonObject(), "userId").equals(id) && str(e.getAsJsonObject(), "status").equals("0")) coupons++;
        for (JsonElement e : Store.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "userId").equals(id)) continue;
            String s = str(o, "orderStatus");
            if (s.equals("-2")) waitPay++;
            if (s.equals("0")) waitDelivery++;
            if (s.equals("1")) delivered++;
            if (s.equals("2") && !str(o, "isAppraise").equals("1")) waitComment++;
            if (str(o, "refundStatus").equals("0")) waitService++;
        }
        into.addProperty("cartNum", String.valueOf(cart));
        into.addProperty("couponNum", String.valueOf(coupons));
        into.addProperty("coupon_count", String.valueOf(coupons));
        into.addProperty("waitPay", String.valueOf(waitPay));
        into.addProperty("waitDelivery", String.valueOf(waitDelivery));
        into.addProperty("delivered", String.valueOf(delivered));
        into.addProperty("waitcomment", String.valueOf(waitComment));
        into.addProperty("waitservice", String.valueOf(waitService));
    }
}
