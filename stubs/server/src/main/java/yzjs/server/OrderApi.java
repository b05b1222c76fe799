/*
 * Stand-in for the shop's HTTP API server: my orders (as the cart's checkout stores them), their
 * cancel / receipt / parcels, reviews, refunds and returns, complaints and group-buy orders.
 */
package yzjs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static yzjs.server.Store.str;

final class OrderApi {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String[] KEYS = {"orderId", "orderNo", "orderStatus", "shopId", "shopName", "shopImg", "createTime", "payTime",
            "deliveryTime", "receiveTime", "isPay", "isAppraise", "deliverMoney", "complainId", "refundId", "refundStatus", "isGoods",
            "backMoney", "refundReson", "refundOtherReson", "refundCreateTime", "shopRejectReason", "orf_expressName", "orf_expressNo",
            "orf_expressCode", "grouponOrderId", "grouponsStatus", "cancelReason"};
    private static final String[] COMPLAIN = {"", "待处理", "仲裁中", "仲裁中", "仲裁中", "已仲裁"};

    static void register(Map<String, ShopServer.Route> routes) {
        routes.put("order/query", r -> {
            boolean refunds = r.s("refundApply").equals("1");
            JsonArray all = new JsonArray();
            for (JsonObject o : mine(r.user())) {
                if (refunds ? str(o, "refundId").isEmpty() : !str(o, "grouponOrderId").isEmpty()) continue;
                if (!refunds && !r.s("orderStatus").isEmpty() && !r.s("orderStatus").equals(str(o, "orderStatus"))) continue;
                if (!refunds && !r.s("isAppraise").isEmpty() && !r.s("isAppraise").equals(str(o, "isAppraise"))) continue;
                all.add(row(o));
            }
            return paged(all, r);
        });
        routes.put("group/query", r -> {
            JsonArray all = new JsonArray();
            for (JsonObject o : mine(r.user())) {
                if (str(o, "grouponOrderId").isEmpty()) continue;
                if (!r.s("grouponsStatus").isEmpty() && !r.s("grouponsStatus").equals(str(o, "grouponsStatus"))) continue;
                JsonObject row = row(o);
                row.add("grouponUserNum", groupon(o).get("userNum"));
                all.add(row);
            }
            return paged(all, r);
        });
        routes.put("order/info", r -> detail(order(r)));
        routes.put("group/info", r -> detail(order(r)));
        routes.put("order/reason", r -> Store.obj("orderReasons"));
        routes.put("order/express", r -> Store.list("expressCompanies"));
        routes.put("order/cancel", r -> {
            JsonObject o = order(r);
            if (!str(o, "orderStatus").equals("-2") && !str(o, "orderStatus").equals("0")) throw new ShopServer.Fail("订单状态已改变，无法取消");
            o.addProperty("cancelReason", reason("cancel", r.need("reason", "请选择取消原因")));
            if (str(o, "isPay").equals("1")) {
                JsonObject u = r.user();
                u.addProperty("userMoney", Store.money(Store.num(u, "userMoney") + Store.num(o, "totalMoney")));
            }
            o.addProperty("orderStatus", "-1");
            return ShopServer.reply("订单已取消", null);
        });
        routes.put("order/receive", r -> {
            JsonObject o = order(r);
            if (!str(o, "orderStatus").equals("1")) throw new ShopServer.Fail("订单未发货或已收货");
            o.addProperty("orderStatus", "2");
            o.addProperty("receiveTime", now());
            return ShopServer.reply("确认收货成功", null);
        });
        // The seller's shipment (the app has no seller side): status 0 -> 1 with a parcel and its first trace.
        routes.put("order/deliver", r -> {
            JsonObject o = Store.find("orders", "orderId", r.need("orderId", "订单不存在"));
            if (o == null || !str(o, "orderStatus").equals("0")) throw new ShopServer.Fail("订单不是待发货状态");
            JsonObject company = null;
            for (JsonElement e : Store.list("expressCompanies")) if (str(e.getAsJsonObject(), "expressCode").equals(r.s("expressCode"))) company = e.getAsJsonObject();
            if (company == null) throw new ShopServer.Fail("请选择物流公司");
            long id = 0;
            for (JsonElement e : Store.list("orders")) for (JsonElement x : parcels(e.getAsJsonObject())) id = Math.max(id, Long.parseLong(str(x.getAsJsonObject(), "id")));
            JsonObject p = Store.pick(company, "expressName", "expressCode");
            p.addProperty("id", String.valueOf(id + 1));
            p.addProperty("expressNo", r.need("expressNo", "请输入物流单号"));
            p.addProperty("State", "1");
            JsonObject t = new JsonObject();
            t.addProperty("AcceptTime", now());
            t.addProperty("AcceptStation", "商家已发货，" + str(company, "expressName") + "已揽收");
            p.add("Traces", new JsonArray());
            p.getAsJsonArray("Traces").add(t);
            if (!o.has("express")) o.add("express", new JsonArray());
            o.getAsJsonArray("express").add(p);
            o.addProperty("orderStatus", "1");
            o.addProperty("deliveryTime", now());
            return ShopServer.reply("发货成功", null);
        });
        routes.put("order/getkdinfo", r -> {
            for (JsonObject o : mine(r.user())) {
                for (JsonElement e : parcels(o)) {
                    JsonObject p = e.getAsJsonObject();
                    if (!str(p, "id").equals(r.s("id"))) continue;
                    JsonObject info = Store.pick(p, "State", "Traces");
                    info.addProperty("EBusinessID", "stand-in");
                    info.addProperty("ShipperCode", str(p, "expressCode"));
                    info.addProperty("LogisticCode", str(p, "expressNo"));
                    info.addProperty("Success", "true");
                    return info;
                }
            }
            throw new ShopServer.Fail("物流信息不存在");
        });
        routes.put("appraises/sub", r -> {
            JsonObject u = r.user();
            JsonObject o = order(r);
            if (!str(o, "orderStatus").equals("2")) throw new ShopServer.Fail("确认收货后才能评价");
            if (str(o, "isAppraise").equals("1")) throw new ShopServer.Fail("该订单已评价");
            String service = r.need("serviceScore", "请对店铺的服务态度进行评分！");
            String time = r.need("timeScore", "请对店铺的时效服务进行评分！");
            List<JsonObject> adds = new ArrayList<>();
            for (String gid : r.need("goodsId", "请选择评价的商品").split(",")) {
                JsonObject line = null;
                for (JsonElement e : o.getAsJsonArray("goods")) if (str(e.getAsJsonObject(), "goodsId").equals(gid)) line = e.getAsJsonObject();
                if (line == null) throw new ShopServer.Fail("订单中没有该商品");
                JsonObject a = new JsonObject();
                a.addProperty("id", String.valueOf(Long.parseLong(Store.nextId("appraises", "id")) + adds.size()));
                a.addProperty("goodsId", gid);
                a.addProperty("userId", str(u, "userId"));
                a.addProperty("orderId", str(o, "orderId"));
                a.addProperty("goodsScore", r.need("goodsScore_" + gid, "请对商品评分"));
                a.addProperty("serviceScore", service);
                a.addProperty("timeScore", time);
                a.addProperty("content", r.s("content_" + gid));
                a.add("images", split(r.s("images_" + gid)));
                a.addProperty("shopReply", "");
                a.addProperty("replyTime", "");
                a.addProperty("createTime", now());
                a.addProperty("goodsSpecNames", str(line, "specNamesVal"));
                adds.add(a);
            }
            for (JsonObject a : adds) Store.list("appraises").add(a);
            o.addProperty("isAppraise", "1");
            return ShopServer.reply("评价成功", null);
        });
        routes.put("appraises/my", r -> {
            JsonObject u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Store.list("appraises")) if (str(e.getAsJsonObject(), "userId").equals(str(u, "userId"))) list.add(e.getAsJsonObject());
            list.sort((a, b) -> str(b, "createTime").compareTo(str(a, "createTime")));
            JsonArray all = new JsonArray();
            for (JsonObject a : list) {
                JsonObject d = Store.pick(a, "goodsId", "goodsSpecNames", "content", "createTime", "replyTime", "shopReply", "timeScore", "goodsScore", "serviceScore");
                JsonObject g = Store.find("goods", "goodsId", str(a, "goodsId"));
                d.addProperty("orderNo", str(Store.find("orders", "orderId", str(a, "orderId")), "orderNo"));
                d.addProperty("goodsName", str(g, "goodsName"));
                d.addProperty("goodsImg", str(g, "goodsImg"));
                d.addProperty("goodsPrice", str(g, "shopPrice"));
                d.addProperty("shopName", str(Store.find("shops", "shopId", str(g, "shopId")), "shopName"));
                d.addProperty("userName", str(u, "userName"));
                StringBuilder images = new StringBuilder();
                for (JsonElement i : a.getAsJsonArray("images")) images.append(images.length() > 0 ? "," : "").append(i.getAsString().replace(Store.host + "/", ""));
                d.addProperty("images", images.toString());
                all.add(d);
            }
            return paged(all, r);
        });
        routes.put("order/refund", refund(false));
        routes.put("order/refund2", refund(true));
        routes.put("complain/sub", r -> {
            JsonObject o = order(r);
            if (!str(o, "orderStatus").equals("2")) throw new ShopServer.Fail("确认收货后才能投诉");
            if (!str(o, "complainId").isEmpty()) throw new ShopServer.Fail("该订单已投诉");
            JsonObject c = new JsonObject();
            c.addProperty("complainId", Store.nextId("complaints", "complainId"));
            c.addProperty("orderId", str(o, "orderId"));
            c.addProperty("userId", str(o, "userId"));
            c.addProperty("complainType", reason("complaint", r.need("complainType", "请选择投诉类型！")));
            c.addProperty("complainName", r.need("complainName", "请填写联系人信息！"));
            c.addProperty("complainPhone", r.need("complainPhone", "请填写联系人电话！"));
            c.addProperty("complainContent", r.s("complainContent"));
            c.add("complainAnnex", split(r.s("complainAnnex")));
            c.addProperty("complainStatus", "0");
            c.addProperty("complainTime", now());
            c.add("respondAnnex", new JsonArray());
            Store.list("complaints").add(c);
            o.addProperty("complainId", str(c, "complainId"));
            return ShopServer.reply("投诉已提交", null);
        });
        routes.put("complain/my", r -> {
            JsonObject u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : Store.list("complaints")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "userId").equals(str(u, "userId"))) continue;
                JsonObject o = Store.find("orders", "orderId", str(c, "orderId"));
                JsonObject line = o.getAsJsonArray("goods").get(0).getAsJsonObject();
                JsonObject d = Store.pick(c, "complainId", "complainTime", "complainContent", "orderId");
                d.addProperty("complainStatus", COMPLAIN[(int) Store.num(c, "complainStatus") + 1]);
                for (String k : new String[]{"orderNo", "shopId", "shopName"}) d.addProperty(k, str(o, k));
                d.addProperty("goodsName", str(line, "goodsName"));
                d.addProperty("goodsImg", str(line, "goodsImg"));
                d.addProperty("goodsPrice", str(line, "specPrice"));
                d.addProperty("goodsSpecNames", str(line, "specNamesVal"));
                list.add(0, d);
            }
            JsonArray all = new JsonArray();
            for (JsonObject d : list) all.add(d);
            return paged(all, r);
        });
        routes.put("complain/info", r -> {
            JsonObject c = Store.find("complaints", "complainId", r.need("id", "投诉不存在"));
            if (c == null || !str(c, "userId").equals(str(r.user(), "userId"))) throw new ShopServer.Fail("投诉不存在");
            JsonObject d = c.deepCopy();
            for (String k : new String[]{"respondTime", "respondContent", "finalResultTime", "finalResult"}) d.addProperty(k, str(c, k));
            JsonObject o = Store.find("orders", "orderId", str(c, "orderId"));
            d.addProperty("orderNo", str(o, "orderNo"));
            JsonArray goods = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("goods")) {
                JsonObject g = goodsLine(e.getAsJsonObject());
                g.add("shopPrice", g.get("goodsPrice"));
                goods.add(g);
            }
            d.add("goodsList", goods);
            return d;
        });
    }

    /** A refund (goods false) or a return with the parcel sent back (goods true). */
    private static ShopServer.Route refund(boolean goods) {
        return r -> {
            JsonObject o = order(r);
            if (!str(o, "isPay").equals("1") || !Arrays.asList("0", "1", "2").contains(str(o, "orderStatus"))) throw new ShopServer.Fail("该订单不能申请售后");
            if (!str(o, "refundId").isEmpty() && !str(o, "refundStatus").equals("-1")) throw new ShopServer.Fail("该订单已申请售后，请勿重复提交");
            double money;
            try {
                money = Double.parseDouble(r.need("money", "请填写退款金额"));
            } catch (NumberFormatException e) {
                throw new ShopServer.Fail("请填写正确的退款金额");
            }
            if (money <= 0 || money > Store.num(o, "totalMoney")) throw new ShopServer.Fail("退款金额不能超过订单实付金额");
            String reason = reason(goods ? "reject" : "refund", r.need("reason", "请选择退款原因"));
            if (goods) {
                o.addProperty("orf_expressName", r.need("expressName", "请选择物流公司！"));
                o.addProperty("orf_expressCode", r.s("expressCode"));
                o.addProperty("orf_expressNo", r.need("expressNo", "请输入物流单号！"));
            }
            o.addProperty("refundId", "TK" + System.currentTimeMillis());
            o.addProperty("refundStatus", "0");
            o.addProperty("isGoods", goods ? "1" : "0");
            o.addProperty("backMoney", Store.money(money));
            o.addProperty("refundReson", reason);
            o.addProperty("refundOtherReson", r.s("content"));
            o.addProperty("refundCreateTime", now());
            o.addProperty("shopRejectReason", "");
            o.add("image", split(r.s("image")));
            return ShopServer.reply("申请已提交，请等待商家处理", null);
        };
    }

    private static List<JsonObject> mine(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.list("orders")) if (str(e.getAsJsonObject(), "userId").equals(str(u, "userId"))) out.add(0, e.getAsJsonObject());
        return out;
    }

    private static JsonObject order(Req r) {
        String id = r.need("orderId", "订单不存在");
        for (JsonObject o : mine(r.user())) if (str(o, "orderId").equals(id)) return o;
        throw new ShopServer.Fail("订单不存在");
    }

    private static String reason(String kind, String value) {
        for (JsonElement e : Store.obj("orderReasons").getAsJsonArray(kind)) if (str(e.getAsJsonObject(), "dataVal").equals(value)) return value;
        throw new ShopServer.Fail("请选择原因");
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static long time(String time) {
        try {
            return new SimpleDateFormat(TIME).parse(time).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String later(String time, long millis) {
        return time.isEmpty() ? "" : new SimpleDateFormat(TIME).format(new Date(time(time) + millis));
    }

    private static JsonArray split(String list) {
        JsonArray out = new JsonArray();
        for (String s : list.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    private static JsonObject paged(JsonArray all, Req r) {
        JsonObject info = new JsonObject();
        info.addProperty("current_page", String.valueOf(Math.max(1, r.i("page", 1))));
        info.addProperty("last_page", Store.pages(all, r));
        info.addProperty("per_page", String.valueOf(r.i("pageSize", 10)));
        info.addProperty("total", String.valueOf(all.size()));
        info.add("data", Store.page(all, r));
        return info;
    }

    private static JsonArray parcels(JsonObject o) {
        return o.has("express") ? o.getAsJsonArray("express") : new JsonArray();
    }

    private static JsonObject goodsLine(JsonObject line) {
        JsonObject g = Store.pick(line, "goodsId", "goodsSpecId", "goodsName", "goodsImg");
        g.add("goodsNum", line.get("cartNum"));
        g.add("goodsPrice", line.get("specPrice"));
        g.add("goodsSpecNames", line.get("specNamesVal"));
        return g;
    }

    /** One row of the order lists: the order, its goods and its parcels (each with the order's goods). */
    private static JsonObject row(JsonObject o) {
        JsonObject d = new JsonObject();
        for (String k : KEYS) d.addProperty(k, str(o, k));
        d.addProperty("realTotalMoney", str(o, "totalMoney"));
        d.addProperty("endPayTime", later(str(o, "createTime"), 30 * 60 * 1000L));
        JsonArray list = new JsonArray();
        JsonArray parcelGoods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            JsonObject g = goodsLine(e.getAsJsonObject());
            list.add(g);
            parcelGoods.add(Store.pick(g, "goodsName", "goodsImg"));
        }
        d.add("list", list);
        JsonArray express = new JsonArray();
        for (JsonElement e : parcels(o)) {
            JsonObject p = Store.pick(e.getAsJsonObject(), "id", "expressName", "expressNo", "expressCode");
            p.add("express_goods", parcelGoods);
            express.add(p);
        }
        d.add("express", express);
        d.addProperty("hasExpress", express.size() > 0 ? "1" : "0");
        return d;
    }

    /** The detail of an order or a group-buy order, with its delivery address and after-sale data. */
    private static JsonObject detail(JsonObject o) {
        JsonObject d = row(o);
        JsonObject a = Store.find("addresses", "addressId", str(o, "addressId"));
        d.addProperty("userName", str(a, "userName"));
        d.addProperty("userPhone", str(a, "userPhone"));
        d.addProperty("userAddress", a == null ? "" : Store.areaPath(str(a, "areaId")) + str(a, "userAddress"));
        d.addProperty("endReceiveTime", later(str(o, "deliveryTime"), 10 * 24 * 3600 * 1000L));
        d.addProperty("payType", "1");
        d.addProperty("payFrom", str(o, "payType").equals("account") ? "wallets" : "");
        d.addProperty("orderRemarks", str(o, "remark"));
        d.addProperty("isRefund", str(o, "refundId").isEmpty() ? "0" : "1");
        for (String k : new String[]{"couponMoney", "scoreMoney", "gift_money"}) d.addProperty(k, "0");
        d.add("image", o.has("image") ? o.get("image") : new JsonArray());
        JsonObject shop = Store.find("shops", "shopId", str(o, "shopId"));
        JsonObject after = Store.find("afterSales", "shopId", str(o, "shopId"));
        d.addProperty("shopTel", str(shop, "shopTel"));
        for (String k : new String[]{"shopkeeper", "shopAddress", "serviceStartTime", "serviceEndTime"}) d.addProperty(k, str(after, k));
        JsonArray goods = d.getAsJsonArray("list");
        for (int i = 0; i < goods.size(); i++) {
            JsonObject g = goods.get(i).getAsJsonObject();
            String channel = str(Store.find("goods", "goodsId", str(g, "goodsId")), "channel");
            g.addProperty("id", str(o, "orderId") + "0" + (i + 1));
            g.addProperty("isBoutique", channel.equals("boutique") ? "1" : "0");
            g.addProperty("isExclusive", channel.equals("member") ? "1" : "0");
            g.addProperty("isOverseas", channel.equals("overseas") ? "1" : "0");
        }
        d.add("goods", goods);
        d.remove("list");
        if (goods.size() > 0) d.add("orderCodeTargetId", goods.get(0).getAsJsonObject().get("goodsId"));
        if (!str(o, "grouponOrderId").isEmpty()) d.add("groupon", groupon(o));
        return d;
    }

    /** The group of a group-buy order: members (the group's, plus this buyer), how many are still needed, its end. */
    private static JsonObject groupon(JsonObject o) {
        JsonObject team = Store.find("grouponOrders", "grouponOrderId", str(o, "grouponOrderId"));
        JsonObject deal = Store.find("groupons", "grouponId", str(o, "grouponId"));
        List<String> ids = new ArrayList<>();
        if (team != null) for (JsonElement e : team.getAsJsonArray("userIds")) ids.add(e.getAsString());
        if (!ids.contains(str(o, "userId"))) ids.add(str(o, "userId"));
        JsonObject g = new JsonObject();
        JsonArray list = new JsonArray();
        for (String id : ids) {
            JsonObject m = new JsonObject();
            m.addProperty("userPhoto", str(Store.find("users", "userId", id), "userPhoto"));
            m.addProperty("isCommander", list.size() == 0 ? "1" : "0");
            list.add(m);
        }
        g.add("list", list);
        g.addProperty("userName", str(Store.find("users", "userId", ids.get(0)), "userName"));
        g.addProperty("userNum", String.valueOf(Math.max(0, (int) Store.num(deal, "grouponNum") - ids.size())));
        long end = team != null ? System.currentTimeMillis() + (long) (Store.num(team, "hours") * 3600 * 1000)
                : time(later(str(o, "createTime"), (long) (Store.num(deal, "days") * 24 * 3600 * 1000)));
        g.addProperty("endTime", String.valueOf(end / 1000));
        return g;
    }
}
