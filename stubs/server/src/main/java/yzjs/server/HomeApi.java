/*
 * Stand-in for the shop's HTTP API server: home index, ad images and recommended goods.
 */
package yzjs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static yzjs.server.Store.str;

final class HomeApi {

    private static final String[] GOODS = {"goodsId", "goodsSn", "goodsName", "goodsImg", "marketPrice", "shopPrice", "saleNum", "isSeckill", "isGroupons", "cashMoney"};

    static void register(Map<String, ShopServer.Route> routes) {
        routes.put("index/index", r -> {
            JsonObject info = Store.obj("home").deepCopy();
            info.add("user_ranks", Store.list("ranks"));
            info.add("banner", ads("HOME_BANNER"));
            info.add("life", ads("HOME_LIFE"));
            JsonArray popup = ads("HOME_POPUP");
            if (popup.size() > 0) info.add("ads", popup.get(0));
            for (int i = 1; i <= 4; i++) {
                JsonArray slot = ads("HOME_ADS" + i);
                if (slot.size() > 0) info.addProperty("ads" + i, ShopServer.GSON.toJson(slot.get(0)));
                else info.add("ads" + i, new JsonArray());
            }
            JsonArray cats = new JsonArray();
            for (JsonElement e : Store.list("categories")) {
                if (str(e.getAsJsonObject(), "parentId").equals("0")) cats.add(Store.pick(e.getAsJsonObject(), "catId", "catName"));
            }
            info.add("category", cats);
            info.add("likeGoods", goods("isLike"));
            info.add("recomGoods", goods("isRecom"));
            long end = System.currentTimeMillis() / 1000 + (long) (Store.num(info, "seckillHours") * 3600);
            info.remove("seckillHours");
            if (str(info.getAsJsonObject("config"), "isOpenSeckill").equals("1")) info.add("act", seckill(end));
            JsonObject u = r.userOrNull();
            if (u != null) {
                JsonObject ui = Store.pick(u, "rankId", "userName", "loginSecret", "userPhoto");
                ui.addProperty("rankName", str(Store.find("ranks", "rankId", str(u, "rankId")), "rankName"));
                info.add("userInfo", ui);
                info.addProperty("msgNum", str(u, "msgNum"));
            }
            return info;
        });
        routes.put("index/images", r -> ads(r.need("type", "参数有误")));
        routes.put("index/recomgoods", r -> {
            JsonArray all = goods("isRecom");
            JsonObject info = new JsonObject();
            info.addProperty("page", Store.pages(all, r));
            info.add("list", Store.page(all, r));
            return info;
        });
    }

    static JsonArray ads(String position) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("ads")) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "position").equals(position)) out.add(Store.pick(a, "adName", "adFile", "adURL", "goType"));
        }
        return out;
    }

    private static JsonArray goods(String flag) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("goods")) {
            if (str(e.getAsJsonObject(), flag).equals("1")) out.add(Store.pick(e.getAsJsonObject(), GOODS));
        }
        return out;
    }

    private static JsonObject seckill(long end) {
        JsonObject act = new JsonObject();
        act.addProperty("end_time", String.valueOf(end));
        act.addProperty("isOpenSeckill", "1");
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (!str(g, "isSeckill").equals("1")) continue;
            JsonObject o = Store.pick(g, "seckillPrice", "goodsName", "goodsImg", "shopPrice", "seckillNum");
            o.addProperty("seckillId", str(g, "goodsId"));
            o.addProperty("orderNum", str(g, "seckillSold"));
            list.add(o);
        }
        act.add("goods", list);
        return act;
    }
}
