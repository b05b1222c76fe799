/*
 * Stand-in for the shop's HTTP API server: the other home channels (carry-goods, Taobao/JD/PDD lists,
 * smart life and the cosmic shop, smart university, health steward, finance offers), one-yuan raffles,
 * the lucky wheel, pig red packets, membership ranks and deposits, one-town welfare, and permits.
 */
package yzjs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import static yzjs.server.Store.str;

final class ChannelApi {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";
    private static Random RANDOM = new SecureRandom();
    private static final long START = System.currentTimeMillis();

    /** Draws repeat from seed from now on (ShopServer.seedDraws). */
    static void seed(long seed) {
        RANDOM = new Random(seed);
    }

    static void register(Map<String, ShopServer.Route> routes) {
        routes.put("goods/socialgoods", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : Store.list("socialGoods")) {
                JsonObject g = GoodsApi.goods(e.getAsString());
                if (g != null) all.add(Store.pick(g, "goodsId", "goodsImg", "goodsName", "marketPrice", "shopPrice", "goodsSn"));
            }
            JsonObject info = new JsonObject();
            info.addProperty("goodsPage", Store.pages(all, r));
            info.add("goodsList", Store.page(all, r));
            return info;
        });

        // ---- Taobao / JD / Pinduoduo
        for (String p : new String[]{"taobao", "jingdong", "pinduoduo"}) {
            routes.put(p + "/cates", r -> {
                JsonArray out = new JsonArray();
                for (JsonObject c : where("thirdCates", "platform", p)) {
                    JsonObject o = Store.pick(c, "id", "name");
                    o.addProperty("cat_id", str(c, "id"));
                    o.addProperty("cat_name", str(c, "name"));
                    out.add(o);
                }
                return out;
            });
        }
        routes.put("taobao/listing", r -> third(r, "taobao", g -> str(Store.find("thirdCates", "id", str(g, "cateId")), "name").equals(r.s("cateName")), g -> {
            JsonObject o = new JsonObject();
            o.addProperty("num_iid", str(g, "id"));
            o.addProperty("title", str(g, "title"));
            o.addProperty("pict_url", str(g, "image"));
            o.addProperty("shop_title", str(g, "shop"));
            o.addProperty("reserve_price", str(g, "price"));
            o.addProperty("zk_final_price", str(g, "finalPrice"));
            o.addProperty("coupon_amount", str(g, "coupon"));
            o.addProperty("coupon_share_url", str(g, "url"));
            o.addProperty("url", str(g, "url"));
            return o;
        }));
        routes.put("jingdong/listing", r -> third(r, "jingdong", g -> str(g, "cateId").equals(r.s("cateId")), g -> {
            JsonObject o = new JsonObject();
            o.addProperty("skuId", str(g, "id"));
            o.addProperty("skuName", str(g, "title"));
            o.addProperty("materialUrl", str(g, "url"));
            o.addProperty("brandName", str(g, "shop"));
            o.addProperty("isHot", "1");
            o.add("imageInfo", obj("imageList", arr(obj("url", new JsonPrimitive(str(g, "image"))))));
            JsonObject shop = new JsonObject();
            shop.addProperty("shopId", str(g, "id"));
            shop.addProperty("shopName", str(g, "shop"));
            o.add("shopInfo", shop);
            o.add("priceInfo", obj("price", new JsonPrimitive(str(g, "price"))));
            o.add("couponInfo", obj("couponList", arr(obj("link", new JsonPrimitive(str(g, "url"))))));
            return o;
        }));
        routes.put("pinduoduo/listing", r -> third(r, "pinduoduo", g -> str(g, "cateId").equals(r.s("cateId")), g -> {
            JsonObject o = new JsonObject();
            o.addProperty("goods_name", str(g, "title"));
            o.addProperty("goods_image_url", str(g, "image"));
            o.addProperty("goods_thumbnail_url", str(g, "image"));
            o.addProperty("min_group_price", fen(str(g, "finalPrice")));
            o.addProperty("min_normal_price", fen(str(g, "price")));
            o.addProperty("coupon_discount", fen(str(g, "coupon")));
            o.addProperty("mall_name", str(g, "shop"));
            JsonObject url = new JsonObject();
            url.addProperty("goods_id", str(g, "id"));
            url.addProperty("url", str(g, "url"));
            url.addProperty("mobile_url", str(g, "url"));
            url.addProperty("short_url", str(g, "url"));
            url.addProperty("we_app_web_view_url", str(g, "url"));
            url.addProperty("schema_url", "pinduoduo://com.xunmeng.pinduoduo/goods.html?goods_id=" + str(g, "id"));
            o.add("url", arr(url));
            return o;
        }));

        // ---- smart life, cosmic shop, smart university, health steward
        routes.put("life/brands", r -> brands("life", r.s("catId")));
        routes.put("third/brands", r -> brands("cosmic", r.s("catId")));
        routes.put("life/goods", r -> {
            r.user();
            JsonArray list = new JsonArray();
            for (JsonObject t : where("lifeTickets", "brandId", r.need("brandId", "参数有误"))) {
                JsonObject o = t.deepCopy();
                o.remove("brandId");
                list.add(o);
            }
            return obj("goodsList", list);
        });
        routes.put("life/buy", r -> {
            JsonObject t = Store.find("lifeTickets", "id", r.need("id", "请选择服务券"));
            if (t == null) throw new ShopServer.Fail("服务券不存在");
            int num = r.i("num", 0);
            if (num < 1) throw new ShopServer.Fail("购买数量有误");
            return buy(r.user(), "life", str(t, "id"), num, Store.num(t, "shopPrice") * num);
        });
        routes.put("university/goods", r -> listing(r, "universities", "universityId", "universityTitle", "universityKey", "coverImg", "cashMoney", "shopPrice", "marketPrice"));
        routes.put("university/info", r -> {
            r.user();
            return one("universities", "universityId", r.need("id", "参数有误"), "课程不存在");
        });
        routes.put("university/buy", r -> {
            JsonObject c = one("universities", "universityId", r.need("id", "参数有误"), "课程不存在");
            return buy(r.user(), "university", str(c, "universityId"), 1, Store.num(c, "shopPrice"));
        });
        routes.put("healthy/goods", r -> listing(r, "healthies", "healthyId", "healthyTitle", "healthyKey", "coverImg", "cashMoney", "shopPrice", "marketPrice"));
        routes.put("healthy/info", r -> {
            r.user();
            return one("healthies", "healthyId", r.need("id", "参数有误"), "项目不存在");
        });
        routes.put("healthy/buy", r -> {
            JsonObject c = one("healthies", "healthyId", r.need("id", "参数有误"), "项目不存在");
            return buy(r.user(), "health", str(c, "healthyId"), 1, Store.num(c, "shopPrice"));
        });
        for (String[] k : new String[][]{{"life", "life"}, {"university", "university"}, {"healthy", "health"}}) {
            routes.put(k[0] + "/payments", r -> {
                JsonObject u = r.user();
                JsonObject o = serviceOrder(u, k[1], r.s("orderNo"));
                JsonObject info = payments(u);
                info.addProperty("needPay", str(o, "money"));
                try {
                    info.addProperty("endTime", new SimpleDateFormat(TIME).format(new Date(new SimpleDateFormat(TIME).parse(str(o, "createTime")).getTime() + 30 * 60 * 1000L)));
                } catch (java.text.ParseException e) {
                    throw new IllegalStateException(e);
                }
                return info;
            });
            routes.put(k[0] + "/pay", r -> {
                JsonObject u = r.user();
                JsonObject o = serviceOrder(u, k[1], r.s("orderNo"));
                JsonObject sdk = unpaidSdk(r, r.s("orderNo"));
                if (sdk != null) return sdk;
                if (str(u, "payPass").isEmpty()) throw new ShopServer.Fail("请先设置支付密码");
                if (!str(u, "payPass").equals(r.s("pass"))) throw new ShopServer.Fail("支付密码错误");
                charge(u, Store.num(o, "money"));
                o.addProperty("status", "1");
                return ShopServer.reply("支付成功", null);
            });
        }
        routes.put("index/financelist", r -> Store.list("finances"));

        // ---- one-yuan raffles
        routes.put("raffle/index", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : Store.list("raffles")) {
                JsonObject ra = e.getAsJsonObject();
                JsonObject g = GoodsApi.goods(str(ra, "goodsId"));
                JsonObject o = Store.pick(g, "goodsName", "goodsImg");
                o.addProperty("raffleId", str(ra, "raffleId"));
                o.addProperty("rafflePrice", str(ra, "rafflePrice"));
                o.addProperty("rate", String.valueOf((int) (100 * Store.num(ra, "sold") / Store.num(ra, "raffleNum"))));
                o.addProperty("residualNum", residual(ra));
                o.addProperty("endTime", raffleEnd(ra));
                all.add(o);
            }
            JsonObject info = new JsonObject();
            info.addProperty("page", Store.pages(all, r));
            info.addProperty("raffleRule", Store.data.get("raffleRule").getAsString());
            info.add("banner", Store.list("raffleBanner"));
            info.add("msg", Store.list("raffleWinners"));
            info.add("list", Store.page(all, r));
            return info;
        });
        routes.put("raffle/info", r -> {
            JsonObject ra = raffle(r.need("raffleId", "参数有误"));
            JsonObject g = GoodsApi.goods(str(ra, "goodsId"));
            JsonObject info = Store.pick(g, "goodsId", "goodsName", "shopPrice");
            info.add("goodsImgs", arr(g.get("goodsImg")));
            info.addProperty("rafflePrice", str(ra, "rafflePrice"));
            info.addProperty("orderNum", str(ra, "sold"));
            info.addProperty("raffleNum", str(ra, "raffleNum"));
            info.addProperty("residualNum", residual(ra));
            info.addProperty("endTime", raffleEnd(ra));
            info.addProperty("goodsDesc", "<p>" + str(g, "goodsName") + "</p>");
            return info;
        });
        routes.put("raffle/sub", r -> {
            JsonObject u = r.user();
            JsonObject ra = raffle(r.need("raffleId", "参数有误"));
            JsonObject address = Store.find("addresses", "addressId", r.need("addressId", "请选择收货地址"));
            if (address == null || !str(address, "userId").equals(str(u, "userId"))) throw new ShopServer.Fail("收货地址不存在");
            int num = r.i("buyNum", 0);
            if (num < 1) throw new ShopServer.Fail("购买数量有误");
            if (System.currentTimeMillis() > time(raffleEnd(ra))) throw new ShopServer.Fail("活动已结束");
            if (num > Integer.parseInt(residual(ra))) throw new ShopServer.Fail("剩余名额不足");
            JsonObject g = GoodsApi.goods(str(ra, "goodsId"));
            JsonObject shop = Store.find("shops", "shopId", str(g, "shopId"));
            JsonObject order = Store.pick(shop, "shopId", "shopName", "shopImg");
            JsonObject line = Store.pick(g, "goodsId", "goodsName", "goodsImg");
            line.addProperty("goodsSpecId", "");
            line.addProperty("cartNum", String.valueOf(num));
            line.addProperty("specPrice", str(ra, "rafflePrice"));
            line.addProperty("specNamesVal", "");
            order.add("goods", arr(line));
            String id = Store.nextId("orders", "orderId");
            String no = "R" + System.currentTimeMillis() + id;
            order.addProperty("deliverMoney", "0.00");
            order.addProperty("totalMoney", Store.money(Store.num(ra, "rafflePrice") * num));
            order.addProperty("orderId", id);
            order.addProperty("orderNo", no);
            order.addProperty("orderunique", no);
            order.addProperty("userId", str(u, "userId"));
            order.addProperty("orderStatus", "-2");
            order.addProperty("isPay", "0");
            order.addProperty("isAppraise", "0");
            order.addProperty("addressId", str(address, "addressId"));
            order.addProperty("remark", "");
            order.addProperty("createTime", now());
            order.add("express", new JsonArray());
            order.addProperty("raffleId", str(ra, "raffleId"));
            Store.list("orders").add(order);
            ra.addProperty("sold", String.valueOf((int) Store.num(ra, "sold") + num));
            return obj("orderNo", new JsonPrimitive(no));
        });
        routes.put("raffle/log", r -> {
            JsonObject u = r.user();
            JsonArray all = new JsonArray();
            for (JsonObject o : where("orders", "userId", str(u, "userId"))) {
                if (!o.has("raffleId")) continue;
                JsonObject line = o.getAsJsonArray("goods").get(0).getAsJsonObject();
                JsonObject row = Store.pick(o, "orderNo", "orderStatus");
                row.addProperty("goodsName", str(line, "goodsName"));
                row.addProperty("goodsImg", str(line, "goodsImg"));
                row.addProperty("goodsPrice", str(line, "specPrice"));
                row.addProperty("goodsNum", str(line, "cartNum"));
                row.addProperty("isRaffle", "0");
                JsonArray ex = o.getAsJsonArray("express");
                row.add("express", ex == null || ex.size() == 0 ? new JsonArray() : ex.get(0));
                all.add(row);
            }
            JsonObject info = new JsonObject();
            info.addProperty("page", Store.pages(all, r));
            info.add("list", Store.page(reverse(all), r));
            return info;
        });

        // ---- lucky wheel
        routes.put("lucky/info", r -> {
            JsonObject u = r.user();
            JsonObject cfg = Store.obj("luckyConfig");
            JsonObject info = new JsonObject();
            info.addProperty("userPhoto", str(u, "userPhoto"));
            info.addProperty("userScore", String.valueOf((int) Store.num(u, "userScore")));
            info.addProperty("luckyPigMoney", str(cfg, "luckyPigMoney"));
            info.addProperty("luckyDayNum", str(cfg, "luckyDayNum"));
            info.addProperty("canDayNum", String.valueOf(Math.max(0, (int) Store.num(cfg, "luckyDayNum") - spinsToday(u))));
            JsonArray luckys = new JsonArray();
            for (JsonElement e : Store.list("luckys")) luckys.add(Store.pick(e.getAsJsonObject(), "id", "title", "image"));
            info.add("luckys", luckys);
            JsonArray log = new JsonArray();
            for (JsonElement e : reverse(Store.list("luckyLogs"))) {
                JsonObject l = e.getAsJsonObject();
                if (str(l, "type").equals("0")) continue;
                JsonObject w = Store.find("users", "userId", str(l, "userId"));
                JsonObject o = Store.pick(w, "userName", "userPhoto", "rankId");
                o.addProperty("title", str(l, "title"));
                log.add(o);
            }
            info.addProperty("page", Store.pages(log, r));
            info.add("luckyLog", Store.page(log, r));
            return info;
        });
        routes.put("lucky/get", r -> {
            JsonObject u = r.user();
            JsonObject cfg = Store.obj("luckyConfig");
            if (spinsToday(u) >= Store.num(cfg, "luckyDayNum")) throw new ShopServer.Fail("今日抽奖次数已用完");
            double cost = Store.num(cfg, "luckyPigMoney");
            if (Store.num(u, "userScore") < cost) throw new ShopServer.Fail("您的宇宙币余额不足~");
            u.addProperty("userScore", String.valueOf((int) (Store.num(u, "userScore") - cost)));
            int total = 0;
            for (JsonElement e : Store.list("luckys")) total += (int) Store.num(e.getAsJsonObject(), "weight");
            int n = RANDOM.nextInt(total);
            JsonObject prize = null;
            for (JsonElement e : Store.list("luckys")) {
                prize = e.getAsJsonObject();
                n -= (int) Store.num(prize, "weight");
                if (n < 0) break;
            }
            String type = str(prize, "type");
            if (type.equals("2")) u.addProperty("userScore", String.valueOf((int) (Store.num(u, "userScore") + Store.num(prize, "value"))));
            if (type.equals("3")) {
                JsonObject red = new JsonObject();
                red.addProperty("id", Store.nextId("redPackets", "id"));
                red.addProperty("userId", str(u, "userId"));
                red.addProperty("money", Store.money(Store.num(prize, "value")));
                red.addProperty("redMoney_limit", Store.money(Store.num(prize, "value") * 10));
                red.addProperty("status", "0");
                Store.list("redPackets").add(red);
            }
            JsonObject log = new JsonObject();
            log.addProperty("logId", Store.nextId("luckyLogs", "logId"));
            log.addProperty("userId", str(u, "userId"));
            log.addProperty("luckyId", str(prize, "id"));
            log.addProperty("title", str(prize, "title"));
            log.addProperty("image", str(prize, "image"));
            log.addProperty("type", type);
            log.addProperty("status", type.equals("1") ? "0" : "1");
            log.addProperty("createTime", now());
            Store.list("luckyLogs").add(log);
            JsonObject info = Store.pick(log, "logId", "type", "title");
            info.addProperty("id", str(prize, "id"));
            return info;
        });
        routes.put("lucky/receive", r -> {
            JsonObject u = r.user();
            JsonObject log = Store.find("luckyLogs", "logId", r.need("id", "参数有误"));
            if (log == null || !str(log, "userId").equals(str(u, "userId")) || !str(log, "type").equals("1")) throw new ShopServer.Fail("奖品不存在");
            if (!str(log, "status").equals("0")) throw new ShopServer.Fail("奖品已领取");
            JsonObject address = Store.find("addresses", "addressId", r.need("addressId", "请选择收货地址"));
            if (address == null || !str(address, "userId").equals(str(u, "userId"))) throw new ShopServer.Fail("收货地址不存在");
            log.addProperty("status", "1");
            log.addProperty("addressId", str(address, "addressId"));
            return ShopServer.reply("领取成功，等待发货", null);
        });
        routes.put("lucky/log", r -> {
            JsonObject u = r.user();
            JsonArray all = new JsonArray();
            for (JsonObject l : where("luckyLogs", "userId", str(u, "userId"))) {
                if (str(l, "type").equals("0")) continue;
                JsonObject o = Store.pick(l, "title", "image", "createTime", "type", "status");
                o.addProperty("expressName", "");
                o.addProperty("expressNo", "");
                all.add(o);
            }
            all = reverse(all);
            JsonObject info = new JsonObject();
            info.addProperty("page", Store.pages(all, r));
            info.add("list", Store.page(all, r));
            return info;
        });

        // ---- pig red packets
        routes.put("pigmoney/ranking", r -> {
            JsonObject u = r.user();
            JsonObject round = Store.obj("pigRound");
            String no = round();
            JsonObject mine = grab(u, no);
            JsonObject red = new JsonObject();
            if (mine != null) red.addProperty("money", str(mine, "money"));
            red.addProperty("endTime", roundEnd());
            red.addProperty("status", left(no) > 0.005 ? "1" : "0");
            JsonArray all = new JsonArray();
            List<JsonObject> grabs = where("pigGrabs", "round", no);
            grabs.sort((a, b) -> Double.compare(Store.num(b, "money"), Store.num(a, "money")));
            for (JsonObject g : grabs) {
                JsonObject w = Store.find("users", "userId", str(g, "userId"));
                JsonObject o = Store.pick(w, "userName", "userPhoto", "rankId");
                o.addProperty("money", str(g, "money"));
                o.addProperty("redMoney_limit", str(round, "limit"));
                all.add(o);
            }
            JsonObject info = new JsonObject();
            info.addProperty("page", Store.pages(all, r));
            info.addProperty("nextTime", roundEnd());
            info.add("redMoney", red);
            info.add("list", Store.page(all, r));
            return info;
        });
        routes.put("pigmoney/get", r -> {
            JsonObject u = r.user();
            String no = round();
            if (grab(u, no) != null) throw new ShopServer.Fail("本轮红包您已抢过");
            double left = left(no);
            if (left < 0.01) throw new ShopServer.Fail("红包已抢完，请等待下一轮");
            double money = Math.max(0.01, Math.min(left, Math.round(left * (0.05 + RANDOM.nextDouble() * 0.1) * 100) / 100.0));
            JsonObject g = new JsonObject();
            g.addProperty("round", no);
            g.addProperty("userId", str(u, "userId"));
            g.addProperty("money", Store.money(money));
            Store.list("pigGrabs").add(g);
            u.addProperty("redMoney", Store.money(Store.num(u, "redMoney") + money));
            return obj("money", new JsonPrimitive(Store.money(money)));
        });

        // ---- membership ranks, deposit and entity card
        routes.put("rank/index", r -> {
            JsonObject u = r.user();
            JsonObject info = Store.pick(u, "rankId", "userName", "userPhoto");
            info.addProperty("rankName", str(Store.find("ranks", "rankId", str(u, "rankId")), "rankName"));
            double spent = 0;
            for (JsonObject o : where("orders", "userId", str(u, "userId"))) if (str(o, "isPay").equals("1")) spent += Store.num(o, "totalMoney");
            info.addProperty("salesMoney", Store.money(spent));
            int invited = 0;
            double groupSpent = 0;
            for (JsonElement e : Store.list("users")) {
                JsonObject f = e.getAsJsonObject();
                if (!str(f, "inviterId").equals(str(u, "userId"))) continue;
                invited++;
                for (JsonObject o : where("orders", "userId", str(f, "userId"))) if (str(o, "isPay").equals("1")) groupSpent += Store.num(o, "totalMoney");
            }
            JsonArray ranks = new JsonArray();
            for (JsonElement e : Store.list("rankBenefits")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject o = Store.pick(b, "rankId", "payMoney", "bonusMonth", "inviteRate", "cashRate", "link_phone");
                o.addProperty("rankName", str(Store.find("ranks", "rankId", str(b, "rankId")), "rankName"));
                o.addProperty("isApply", card(u) == null ? "0" : "1");
                JsonObject up = new JsonObject();
                up.addProperty("shopMoney", Store.money(spent));
                up.addProperty("shopMoney_total", str(b, "shopMoney_total").isEmpty() ? "0" : str(b, "shopMoney_total"));
                up.addProperty("intvalNum", String.valueOf(invited));
                up.addProperty("intvalNum_total", str(b, "intvalNum_total").isEmpty() ? "0" : str(b, "intvalNum_total"));
                up.addProperty("groupNum", Store.money(groupSpent));
                up.addProperty("groupNum_total", str(b, "groupNum_total").isEmpty() ? "0" : str(b, "groupNum_total"));
                o.add("upgrade", up);
                ranks.add(o);
            }
            info.add("ranks", ranks);
            JsonArray goods = new JsonArray();
            for (JsonElement e : GoodsApi.goods(g -> str(g, "channel").equals("member"), "")) goods.add(Store.pick(e.getAsJsonObject(), "goodsId", "goodsName", "goodsImg", "shopPrice", "marketPrice"));
            info.add("goodsList", goods);
            return info;
        });
        routes.put("rank/get_card", r -> {
            JsonObject u = r.user();
            if (!str(u, "rankId").equals("3")) throw new ShopServer.Fail("升级为合伙人后才可申请实体卡");
            if (card(u) != null) throw new ShopServer.Fail("您已申请过实体卡");
            JsonObject address = Store.find("addresses", "addressId", r.need("addressId", "请选择收货地址"));
            if (address == null || !str(address, "userId").equals(str(u, "userId"))) throw new ShopServer.Fail("收货地址不存在");
            JsonObject c = new JsonObject();
            c.addProperty("userId", str(u, "userId"));
            c.addProperty("addressId", str(address, "addressId"));
            c.addProperty("createTime", now());
            Store.list("rankCards").add(c);
            return ShopServer.reply("申请成功，实体卡将寄往您的地址", null);
        });
        routes.put("rank/payments", r -> payments(r.user()));
        routes.put("shop/online", r -> {
            JsonObject u = r.user();
            JsonObject b = Store.find("rankBenefits", "rankId", "2");
            if (Store.num(u, "rankId") >= 2) throw new ShopServer.Fail("您已是" + str(Store.find("ranks", "rankId", str(u, "rankId")), "rankName"));
            JsonObject sdk = unpaidSdk(r, "RANK" + str(u, "userId"));
            if (sdk != null) return sdk;
            if (str(u, "payPass").isEmpty()) throw new ShopServer.Fail("请先设置支付密码");
            if (!str(u, "payPass").equals(r.s("pass"))) throw new ShopServer.Fail("支付密码错误");
            charge(u, Store.num(b, "payMoney"));
            JsonObject d = new JsonObject();
            d.addProperty("userId", str(u, "userId"));
            d.addProperty("money", str(b, "payMoney"));
            d.addProperty("createTime", now());
            Store.list("deposits").add(d);
            u.addProperty("bondMoney", Store.money(Store.num(u, "bondMoney") + Store.num(b, "payMoney")));
            u.addProperty("rankId", "2");
            return ShopServer.reply("支付成功", null);
        });

        // ---- one-town products, welfare fund, map and news
        routes.put("goods/overseas", r -> {
            // type "0" says no area was matched, so countryId is not read then.
            String area = r.s("type").equals("0") ? "" : r.s("countryId");
            JsonArray all = new JsonArray();
            for (JsonElement e : Store.list("oneTownGoods")) {
                JsonObject t = e.getAsJsonObject();
                if (!area.isEmpty() && !within(str(t, "areaId"), area)) continue;
                JsonObject g = GoodsApi.goods(str(t, "goodsId"));
                JsonObject o = Store.pick(g, "marketPrice", "goodsImg", "shopPrice", "goodsName", "goodsSn", "saleNum", "goodsId", "cashMoney");
                o.addProperty("benefitMoney", str(t, "benefitMoney"));
                o.addProperty("countryId", str(t, "areaId"));
                o.addProperty("countryName", Store.areaPath(str(t, "areaId")));
                o.addProperty("orderUid", str(t, "orderUid"));
                all.add(o);
            }
            JsonObject fund = new JsonObject();
            for (String k : new String[]{"billMoney", "notBillMoney", "useBillMoney", "dayBillMoney"}) {
                double sum = 0;
                for (JsonElement e : Store.list("oneTown")) {
                    JsonObject f = e.getAsJsonObject();
                    if (area.isEmpty() ? str(Store.find("areas", "areaId", str(f, "areaId")), "parentId").equals("0") : str(f, "areaId").equals(area)) sum += Store.num(f, k);
                }
                fund.addProperty(k, Store.money(sum));
            }
            JsonObject info = new JsonObject();
            info.add("country", fund);
            info.addProperty("benefitContent", Store.data.get("benefitContent").getAsString());
            info.addProperty("goodsPage", Store.pages(all, r));
            info.add("goodsList", Store.page(all, r));
            info.add("banner", new JsonArray());
            return info;
        });
        routes.put("live/total", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : Store.list("welfareTotals")) all.add(e.getAsJsonObject());
            all.sort((a, b) -> Double.compare(Store.num(b, "value"), Store.num(a, "value")));
            JsonArray total = new JsonArray();
            JsonArray top = new JsonArray();
            for (JsonObject o : all) {
                total.add(o);
                if (top.size() < 10) top.add(o);
            }
            JsonObject info = new JsonObject();
            info.add("total", total);
            info.add("top_10", top);
            return info;
        });
        routes.put("live/communal", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : Store.list("welfareNews")) all.add(Store.pick(e.getAsJsonObject(), "id", "title", "image", "add_time"));
            JsonObject info = new JsonObject();
            info.addProperty("page", Store.pages(all, r));
            info.add("list", Store.page(all, r));
            return info;
        });
        routes.put("live/communal_info", r -> {
            JsonObject n = one("welfareNews", "id", r.need("id", "参数有误"), "资讯不存在");
            n.addProperty("dataFlag", "1");
            return n;
        });

        // ---- permits (通证)
        routes.put("user/yzpermit_statistics", r -> {
            JsonObject p = permit(r.user());
            JsonObject info = new JsonObject();
            info.addProperty("today", str(p, "today"));
            info.addProperty("total", str(p, "total"));
            info.addProperty("permit_money", str(p, "permit_money"));
            return info;
        });
        routes.put("score/exchangescore", r -> {
            JsonObject u = r.user();
            JsonObject p = permit(u);
            double num = amount(r.s("num"), Store.num(p, "permit_money"));
            p.addProperty("permit_money", Store.money(Store.num(p, "permit_money") - num));
            double score = num * Store.num(Store.obj("permitConfig"), "exchangeRatio");
            u.addProperty("userScore", String.valueOf((int) (Store.num(u, "userScore") + score)));
            exchange(u, "score", num, "");
            return ShopServer.reply("兑换成功", null);
        });
        routes.put("score/changecoin", r -> {
            JsonObject u = r.user();
            JsonObject p = permit(u);
            String address = r.s("address").trim();
            if (!address.matches("T[1-9A-HJ-NP-Za-km-z]{33}")) {
                JsonObject o = new JsonObject();
                o.addProperty("status", "1001");
                o.addProperty("message", "钱包地址有误");
                return o;
            }
            double num = amount(r.s("num"), Store.num(p, "permit_money"));
            p.addProperty("permit_money", Store.money(Store.num(p, "permit_money") - num));
            exchange(u, "coin", num, address);
            return ShopServer.reply("兑换申请已提交", null);
        });
    }

    // ---- helpers

    private static List<JsonObject> where(String list, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.list(list)) if (str(e.getAsJsonObject(), key).equals(value)) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonArray arr(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    private static JsonArray reverse(JsonArray a) {
        JsonArray out = new JsonArray();
        for (int i = a.size() - 1; i >= 0; i--) out.add(a.get(i));
        return out;
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static long time(String s) {
        try {
            return new SimpleDateFormat(TIME).parse(s).getTime();
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject one(String list, String key, String id, String missing) {
        JsonObject o = Store.find(list, key, id);
        if (o == null) throw new ShopServer.Fail(missing);
        return o.deepCopy();
    }

    private static JsonObject third(Req r, String platform, Predicate<JsonObject> in, java.util.function.Function<JsonObject, JsonObject> shape) {
        JsonArray all = new JsonArray();
        for (JsonObject g : where("thirdGoods", "platform", platform)) if (in.test(g)) all.add(shape.apply(g));
        JsonObject info = new JsonObject();
        info.addProperty("page", Store.pages(all, r));
        info.add("list", Store.page(all, r));
        return info;
    }

    /** Pinduoduo's API gives prices in fen: "15.90" yuan is "1590". */
    private static String fen(String yuan) {
        return new java.math.BigDecimal(yuan).movePointRight(2).toBigInteger().toString();
    }

    private static JsonObject brands(String kind, String catId) {
        JsonArray cate = new JsonArray();
        for (JsonObject c : where("lifeCates", "kind", kind)) cate.add(Store.pick(c, "catId", "catName"));
        String cat = catId.isEmpty() && cate.size() > 0 ? str(cate.get(0).getAsJsonObject(), "catId") : catId;
        JsonArray brands = new JsonArray();
        for (JsonObject b : where("lifeBrands", "catId", cat)) brands.add(Store.pick(b, "brandId", "brandName", "brandImg"));
        JsonObject info = new JsonObject();
        info.add("cate", cate);
        info.add("brandsList", brands);
        return info;
    }

    private static JsonObject listing(Req r, String list, String... keys) {
        r.user();
        JsonArray all = new JsonArray();
        for (JsonElement e : Store.list(list)) all.add(Store.pick(e.getAsJsonObject(), keys));
        JsonObject info = new JsonObject();
        info.addProperty("page", Store.pages(all, r));
        info.add("list", Store.page(all, r));
        return info;
    }

    /** An unpaid order for a life ticket, a course or a health item, paid at the cashier. */
    private static JsonObject buy(JsonObject u, String kind, String itemId, int num, double money) {
        JsonObject o = new JsonObject();
        String no = kind.substring(0, 1).toUpperCase() + System.currentTimeMillis() + Store.list("serviceOrders").size();
        o.addProperty("orderNo", no);
        o.addProperty("userId", str(u, "userId"));
        o.addProperty("kind", kind);
        o.addProperty("itemId", itemId);
        o.addProperty("num", String.valueOf(num));
        o.addProperty("money", Store.money(money));
        o.addProperty("status", "0");
        o.addProperty("createTime", now());
        Store.list("serviceOrders").add(o);
        return obj("orderNo", new JsonPrimitive(no));
    }

    private static JsonObject serviceOrder(JsonObject u, String kind, String orderNo) {
        for (JsonObject o : where("serviceOrders", "orderNo", orderNo)) {
            if (str(o, "userId").equals(str(u, "userId")) && str(o, "kind").equals(kind) && str(o, "status").equals("0")) return o;
        }
        throw new ShopServer.Fail("订单不存在或已支付");
    }

    private static JsonObject payments(JsonObject u) {
        JsonArray pays = new JsonArray();
        for (String code : new String[]{"wallets", "alipays", "weixinpays"}) pays.add(obj("payCode", new JsonPrimitive(code)));
        JsonObject info = new JsonObject();
        info.add("payments", pays);
        info.addProperty("userMoney", str(u, "userMoney"));
        return info;
    }

    /** Alipay and WeChat get the data their SDKs start with; they answer unpaid here. Null for the balance. */
    private static JsonObject unpaidSdk(Req r, String orderNo) {
        // A real Alipay app payment starts from an order string that the merchant signs and that
        // carries app_id and biz_content; this fixed string carries only out_trade_no, so the SDK
        // gets nothing it can pay, and the order stays unpaid.
        if (r.s("payType").equals("alipay")) return ShopServer.reply("请求成功", new JsonPrimitive("alipay_sdk=stand-in&out_trade_no=" + orderNo));
        if (r.s("payType").equals("wechat")) {
            JsonObject w = new JsonObject();
            // Here these WeChat fields are fixed strings and prepayid is the shop's own order
            // number. A real WeChat Pay app payment takes prepayid from WeChat's unified order and
            // needs a valid sign over these fields, so this answer cannot open a real payment.
            for (String k : new String[]{"appid", "partnerid", "noncestr", "timestamp", "sign"}) w.addProperty(k, "stand-in");
            w.addProperty("prepayid", orderNo);
            w.addProperty("package", "Sign=WXPay");
            return ShopServer.reply("请求成功", w);
        }
        if (!r.s("payType").equals("account")) throw new ShopServer.Fail("请选择支付方式");
        return null;
    }

    private static void charge(JsonObject u, double money) {
        if (money > Store.num(u, "userMoney")) throw new ShopServer.Fail("余额不足");
        u.addProperty("userMoney", Store.money(Store.num(u, "userMoney") - money));
    }

    private static JsonObject raffle(String id) {
        JsonObject ra = Store.find("raffles", "raffleId", id);
        if (ra == null) throw new ShopServer.Fail("活动不存在");
        return ra;
    }

    private static String residual(JsonObject ra) {
        return String.valueOf(Math.max(0, (int) (Store.num(ra, "raffleNum") - Store.num(ra, "sold"))));
    }

    private static String raffleEnd(JsonObject ra) {
        return new SimpleDateFormat(TIME).format(new Date(START + (long) (Store.num(ra, "days") * 86400000L)));
    }

    private static int spinsToday(JsonObject u) {
        String day = now().substring(0, 10);
        int n = 0;
        for (JsonObject l : where("luckyLogs", "userId", str(u, "userId"))) if (str(l, "createTime").startsWith(day)) n++;
        return n;
    }

    /** Rounds of the pig red packet run back to back for pigRound.hours each from the server's start. */
    private static String round() {
        long len = (long) (Store.num(Store.obj("pigRound"), "hours") * 3600000L);
        return String.valueOf((System.currentTimeMillis() - START) / len);
    }

    private static String roundEnd() {
        long len = (long) (Store.num(Store.obj("pigRound"), "hours") * 3600000L);
        return new SimpleDateFormat(TIME).format(new Date(START + (Long.parseLong(round()) + 1) * len));
    }

    private static JsonObject grab(JsonObject u, String round) {
        for (JsonObject g : where("pigGrabs", "round", round)) if (str(g, "userId").equals(str(u, "userId"))) return g;
        return null;
    }

    private static double left(String round) {
        double left = Store.num(Store.obj("pigRound"), "money");
        for (JsonObject g : where("pigGrabs", "round", round)) left -= Store.num(g, "money");
        return left;
    }

    private static JsonObject card(JsonObject u) {
        List<JsonObject> c = where("rankCards", "userId", str(u, "userId"));
        return c.isEmpty() ? null : c.get(0);
    }

    /** Whether area lies in (or is) the area ancestor. */
    private static boolean within(String area, String ancestor) {
        for (JsonObject a = Store.find("areas", "areaId", area); a != null; a = Store.find("areas", "areaId", str(a, "parentId"))) {
            if (str(a, "areaId").equals(ancestor)) return true;
        }
        return false;
    }

    private static JsonObject permit(JsonObject u) {
        List<JsonObject> p = where("permits", "userId", str(u, "userId"));
        if (!p.isEmpty()) return p.get(0);
        JsonObject o = new JsonObject();
        o.addProperty("userId", str(u, "userId"));
        for (String k : new String[]{"permit_money", "today", "total"}) o.addProperty(k, "0.00");
        Store.list("permits").add(o);
        return o;
    }

    private static double amount(String num, double balance) {
        double n;
        try {
            n = Double.parseDouble(num.trim());
        } catch (NumberFormatException e) {
            throw new ShopServer.Fail("请输入兑换数量");
        }
        if (n <= 0) throw new ShopServer.Fail("请输入兑换数量");
        if (n > balance) throw new ShopServer.Fail("通证余额不足");
        return n;
    }

    private static void exchange(JsonObject u, String kind, double num, String address) {
        JsonObject exchange = new JsonObject();
        exchange.addProperty("userId", str(u, "userId"));
        exchange.addProperty("kind", kind);
        exchange.addProperty("num", Store.money(num));
        exchange.addProperty("address", address);
        exchange.addProperty("createTime", now());
        Store.list("permitExchanges").add(exchange);
    }
}
