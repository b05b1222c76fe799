/*
 * Stand-in for the shop's HTTP API server: goods channels, categories, search, flash sales, group
 * buys, goods details, reviews, shops, favourites, follows, reminders and shop coupons.
 */
package yzjs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static yzjs.server.Store.str;

final class GoodsApi {

    private static final String[] BRIEF = {"goodsId", "goodsSn", "goodsName", "goodsImg", "marketPrice", "shopPrice", "cashMoney", "saleNum", "shopId"};
    private static final long START = System.currentTimeMillis() / 1000;

    static void register(Map<String, ShopServer.Route> routes) {
        routes.put("index/goodscats", r -> children(r.s("catId")));
        routes.put("index/goodscateinfo", GoodsApi::cateGoods);
        routes.put("index/goodslist", GoodsApi::cateGoods);
        routes.put("search/keywords", r -> Store.list("keywords"));
        routes.put("search/goods", r -> {
            JsonArray all = goods(g -> str(g, "goodsName").contains(r.s("keyword")), r.s("order"));
            JsonObject info = new JsonObject();
            info.addProperty("page", Store.pages(all, r));
            info.addProperty("goodsPage", Store.pages(all, r));
            info.add("goodsList", brief(Store.page(all, r)));
            return info;
        });
        routes.put("shop/listing", r -> {
            JsonArray all = new JsonArray();
            for (JsonElement e : Store.list("shops")) {
                JsonObject s = e.getAsJsonObject();
                if (!str(s, "shopName").contains(r.s("keyword"))) continue;
                JsonObject o = Store.pick(s, "shopId", "shopName", "shopImg");
                JsonObject profile = shopInfo(str(s, "shopId"));
                o.addProperty("shopCompany", str(profile, "shopCompany"));
                o.add("accreds", profile == null ? new JsonArray() : profile.get("accreds"));
                all.add(o);
            }
            JsonObject info = new JsonObject();
            info.addProperty("shopsPage", Store.pages(all, r));
            info.add("shopsList", Store.page(all, r));
            return info;
        });

        routes.put("goods/seckill", r -> {
            JsonObject u = r.user();
            JsonArray times = new JsonArray();
            JsonArray all = new JsonArray();
            for (JsonElement e : Store.list("seckills")) {
                JsonObject k = e.getAsJsonObject();
                if (!contains(times, str(k, "startTime"))) times.add(str(k, "startTime"));
                if (!r.s("startTime").isEmpty() && !r.s("startTime").equals(str(k, "startTime"))) continue;
                JsonObject g = goods(str(k, "seckillId"));
                JsonObject o = Store.pick(g, "seckillPrice", "goodsImg", "goodsName", "shopPrice", "cashMoney");
                o.addProperty("seckillId", str(k, "seckillId"));
                o.addProperty("status", Store.num(g, "seckillSold") < Store.num(g, "seckillNum") ? "1" : "0");
                o.addProperty("tipStatus", tip(u, str(k, "seckillId")) == null ? "0" : "1");
                all.add(o);
            }
            JsonObject info = new JsonObject();
            info.addProperty("cartCount", cartCount(u));
            info.addProperty("page", Store.pages(all, r));
            info.add("list", Store.page(all, r));
            info.add("times", times);
            return info;
        });
        routes.put("goods/seckill_tip", r -> {
            JsonObject u = r.user();
            String id = r.need("seckillId", "参数有误");
            if (Store.find("seckills", "seckillId", id) == null) throw new ShopServer.Fail("秒杀活动不存在");
            JsonObject t = tip(u, id);
            if (r.s("type").equals("1")) {
                if (t != null) throw new ShopServer.Fail("您已设置过提醒");
                t = new JsonObject();
                t.addProperty("userId", str(u, "userId"));
                t.addProperty("seckillId", id);
                Store.list("seckillTips").add(t);
                return ShopServer.reply("设置提醒成功", null);
            }
            if (t != null) Store.list("seckillTips").remove(t);
            return ShopServer.reply("已取消提醒", null);
        });
        routes.put("goods/seckill_info", r -> {
            JsonObject u = r.user();
            JsonObject k = Store.find("seckills", "seckillId", r.need("seckillId", "参数有误"));
            if (k == null) throw new ShopServer.Fail("秒杀活动不存在");
            JsonObject g = goods(str(k, "seckillId"));
            JsonObject info = detail(g, u, r.s("areaId"));
            String day = new SimpleDateFormat("yyyy-MM-dd ").format(new Date());
            long start = parse(day + str(k, "startTime"));
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            info.addProperty("seckillId", str(k, "seckillId"));
            info.addProperty("startTime", f.format(new Date(start)));
            info.addProperty("endTime", f.format(new Date(start + (long) Store.num(k, "hours") * 3600000)));
            info.addProperty("seckillPrice", str(g, "seckillPrice"));
            info.addProperty("seckillNum", str(g, "seckillNum"));
            info.addProperty("orderNum", str(g, "seckillSold"));
            info.addProperty("orderRate", String.valueOf((int) (100 * Store.num(g, "seckillSold") / Store.num(g, "seckillNum"))));
            info.addProperty("economizePrice", Store.money(Store.num(g, "shopPrice") - Store.num(g, "seckillPrice")));
            return info;
        });

        for (String p : new String[]{"boutique_info", "exclusive_info", "direct_info", "overseas_info", "tail_info"}) {
            routes.put("goods/" + p, r -> {
                JsonObject g = goods(r.need("goodsId", "参数有误"));
                if (g == null) throw new ShopServer.Fail("商品不存在或已下架");
                JsonObject info = detail(g, r.user(), r.s("areaId"));
                JsonObject c = Store.find("countries", "goodsId", str(g, "goodsId"));
                info.add("country", c == null ? JsonNull.INSTANCE : Store.pick(c, "countryName", "countryImg"));
                if (p.equals("tail_info")) {
                    JsonArray hot = goods(x -> str(x, "shopId").equals(str(g, "shopId")) && x != g, "sale");
                    info.add("hotGoods", Store.page(hot, r));
                }
                return info;
            });
        }
        routes.put("goods/groupons_info", r -> {
            JsonObject gp = Store.find("groupons", "grouponId", r.need("grouponId", "参数有误"));
            if (gp == null) throw new ShopServer.Fail("拼团活动不存在");
            JsonObject info = detail(goods(str(gp, "goodsId")), r.user(), r.s("areaId"));
            info.add("grouponId", gp.get("grouponId"));
            info.add("grouponPrice", gp.get("grouponPrice"));
            info.add("grouponNum", gp.get("grouponNum"));
            info.add("limitNum", gp.get("limitNum"));
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            info.addProperty("startTime", f.format(new Date(START * 1000)));
            info.addProperty("endTime", f.format(new Date((START + (long) Store.num(gp, "days") * 86400) * 1000)));
            JsonArray open = openGroups(str(gp, "grouponId"));
            int users = 0;
            for (JsonElement e : open) users += Integer.parseInt(str(e.getAsJsonObject(), "joined"));
            for (JsonElement e : open) e.getAsJsonObject().remove("joined");
            info.addProperty("grouponsUserNum", String.valueOf(users));
            info.addProperty("orderNum", String.valueOf(users));
            JsonArray first = new JsonArray();
            for (int i = 0; i < open.size() && i < 2; i++) first.add(open.get(i));
            info.add("groupons", first);
            return info;
        });
        routes.put("goods/grouponing", r -> {
            JsonArray all = openGroups(r.need("grouponId", "参数有误"));
            for (JsonElement e : all) e.getAsJsonObject().remove("joined");
            JsonObject info = new JsonObject();
            info.addProperty("page", Store.pages(all, r));
            info.add("list", Store.page(all, r));
            return info;
        });
        routes.put("goods/grouponing_info", r -> {
            JsonObject o = Store.find("grouponOrders", "grouponOrderId", r.need("grouponOrderId", "参数有误"));
            if (o == null) throw new ShopServer.Fail("拼单不存在");
            JsonObject gp = Store.find("groupons", "grouponId", str(o, "grouponId"));
            JsonArray ids = o.getAsJsonArray("userIds");
            JsonObject head = Store.find("users", "userId", ids.get(0).getAsString());
            JsonObject info = new JsonObject();
            info.addProperty("userName", str(head, "userName"));
            info.addProperty("userNum", String.valueOf(Math.max(0, (int) Store.num(gp, "grouponNum") - ids.size())));
            info.addProperty("endTime", String.valueOf(START + (long) Store.num(o, "hours") * 3600));
            JsonArray list = new JsonArray();
            for (int i = 0; i < ids.size(); i++) {
                JsonObject m = new JsonObject();
                m.addProperty("isCommander", i == 0 ? "1" : "0");
                m.addProperty("userPhoto", str(Store.find("users", "userId", ids.get(i).getAsString()), "userPhoto"));
                list.add(m);
            }
            info.add("list", list);
            return info;
        });

        routes.putIfAbsent("cart/add", r -> {
            JsonObject u = r.user();
            JsonObject g = goods(r.need("goodsId", "参数有误"));
            if (g == null) throw new ShopServer.Fail("商品不存在或已下架");
            String specId = r.s("goodsSpecId");
            JsonObject spec = null;
            for (JsonElement e : g.getAsJsonArray("saleSpec")) {
                JsonObject s = e.getAsJsonObject();
                if (specId.isEmpty() ? str(s, "isDefault").equals("1") : str(s, "id").equals(specId)) spec = s;
            }
            if (spec == null) throw new ShopServer.Fail("请选择商品规格");
            int num = r.i("buyNum", 1);
            JsonObject cart = null;
            for (JsonElement e : Store.list("carts")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "userId").equals(str(u, "userId")) && str(c, "goodsId").equals(str(g, "goodsId")) && str(c, "goodsSpecId").equals(str(spec, "id"))) cart = c;
            }
            int total = num + (cart == null ? 0 : (int) Store.num(cart, "cartNum"));
            if (num < 1 || total > Store.num(spec, "specStock")) throw new ShopServer.Fail("库存不足");
            if (cart == null) {
                cart = new JsonObject();
                cart.addProperty("cartId", Store.nextId("carts", "cartId"));
                cart.addProperty("userId", str(u, "userId"));
                cart.addProperty("goodsId", str(g, "goodsId"));
                cart.addProperty("isCheck", "1");
                cart.addProperty("goodsSpecId", str(spec, "id"));
                Store.list("carts").add(cart);
            }
            cart.addProperty("cartNum", String.valueOf(total));
            return ShopServer.reply("加入购物车成功", null);
        });
        routes.put("goods/collect", r -> {
            JsonObject u = r.user();
            String id = r.need("goodsId", "参数有误");
            if (goods(id) == null) throw new ShopServer.Fail("商品不存在或已下架");
            return toggle(u, "favGoods", "goodsId", id, "goodsNum", "收藏成功", "已取消收藏");
        });
        routes.put("shop/collect", r -> {
            JsonObject u = r.user();
            String id = r.need("shopId", "参数有误");
            if (Store.find("shops", "shopId", id) == null) throw new ShopServer.Fail("店铺不存在");
            return toggle(u, "followShops", "shopId", id, "shopsNum", "关注成功", "已取消关注");
        });
        routes.put("shop/coupon", r -> coupons(r.user(), r.need("shopId", "参数有误")));
        routes.put("shop/get_coupon", r -> {
            JsonObject u = r.user();
            JsonObject c = Store.find("coupons", "couponId", r.need("couponId", "参数有误"));
            if (c == null) throw new ShopServer.Fail("优惠券不存在");
            if (claimed(u, str(c, "couponId"))) throw new ShopServer.Fail("您已领取过该优惠券");
            JsonObject uc = new JsonObject();
            uc.addProperty("id", Store.nextId("userCoupons", "id"));
            uc.addProperty("userId", str(u, "userId"));
            uc.addProperty("couponId", str(c, "couponId"));
            uc.addProperty("status", "0");
            Store.list("userCoupons").add(uc);
            return ShopServer.reply("领取成功", null);
        });
        routes.putIfAbsent("friends/infosearch", r -> {
            JsonObject me = r.user();
            String you = r.need("youId", "参数有误");
            JsonObject u = null;
            for (JsonElement e : Store.list("users")) {
                JsonObject candidate = e.getAsJsonObject();
                if (md5(str(candidate, "userId")).equals(you) || str(candidate, "ImId").equals(you)) u = candidate;
            }
            if (u == null) throw new ShopServer.Fail("用户不存在");
            JsonObject info = Store.pick(u, "userId", "userName", "userPhoto", "userSex");
            boolean friend = false;
            for (JsonElement e : Store.list("friends")) {
                JsonObject f = e.getAsJsonObject();
                String a = str(f, "userId"), b = str(f, "friendId");
                if (a.equals(str(me, "userId")) && b.equals(str(u, "userId")) || b.equals(str(me, "userId")) && a.equals(str(u, "userId"))) friend = true;
            }
            for (String k : new String[]{"isB", "isFB", "isBlack", "isBlackB"}) info.addProperty(k, "0");
            info.addProperty("isF", friend ? "1" : "0");
            info.add("image", new JsonArray());
            return info;
        });
        routes.put("appraises/goods", r -> {
            String id = r.need("goodsId", "参数有误");
            JsonArray all = appraises(id, false);
            JsonArray shown = r.s("type").equals("pic") ? appraises(id, true) : all;
            int size = r.i("pageSize", 10);
            JsonObject info = counts(all);
            info.addProperty("current_page", String.valueOf(Math.max(1, r.i("page", 1))));
            info.addProperty("last_page", Store.pages(shown, r));
            info.addProperty("per_page", String.valueOf(size));
            info.addProperty("total", String.valueOf(shown.size()));
            info.add("data", Store.page(shown, r));
            return info;
        });

        routes.put("shop/index", r -> {
            JsonObject u = r.user();
            JsonObject s = shop(r.need("shopId", "参数有误"));
            JsonObject profile = shopInfo(str(s, "shopId"));
            JsonObject info = Store.pick(s, "shopId", "shopName", "shopImg");
            info.add("userId", owner(s));
            info.addProperty("followNum", String.valueOf((int) Store.num(profile, "followNum") + count("followShops", "shopId", str(s, "shopId"))));
            info.add("scores", profile.get("scores"));
            info.add("shopStreetImg", profile.get("shopStreetImg"));
            info.add("shopNotice", profile.get("shopNotice"));
            info.add("shopAds", profile.get("shopAds"));
            JsonArray mine = goods(g -> str(g, "shopId").equals(str(s, "shopId")), "");
            int sales = 0;
            for (JsonElement e : mine) sales += (int) Store.num(e.getAsJsonObject(), "saleNum");
            info.addProperty("goodsNum", String.valueOf(sales));
            info.addProperty("isfollow", find(u, "followShops", "shopId", str(s, "shopId")) == null ? "0" : "1");
            info.add("coupon", coupons(u, str(s, "shopId")));
            info.add("hotGoods", brief(first(goods(g -> str(g, "shopId").equals(str(s, "shopId")), "sale"), 6)));
            info.add("recomGoods", brief(first(goods(g -> str(g, "shopId").equals(str(s, "shopId")) && str(g, "isRecom").equals("1"), ""), 6)));
            return info;
        });
        routes.put("shop/info", r -> {
            JsonObject s = shop(r.need("shopId", "参数有误"));
            JsonObject profile = shopInfo(str(s, "shopId"));
            JsonObject info = Store.pick(s, "shopName", "shopImg", "shopTel");
            for (String k : new String[]{"catshops", "serviceStartTime", "serviceEndTime", "address", "shopQQ", "createTime"}) info.add(k, profile.get(k));
            info.addProperty("area", Store.areaPath(str(profile, "areaId")));
            JsonArray acc = new JsonArray();
            for (JsonElement e : profile.getAsJsonArray("accreds")) {
                JsonObject a = Store.find("accreds", "accredName", e.getAsString());
                if (a != null) acc.add(a);
            }
            info.add("accreds", acc);
            return info;
        });
        routes.put("shop/goods", r -> shopGoods(r, shop(r.need("shopId", "参数有误")), r.s("order"), ""));
        routes.put("shop/goods_new", r -> shopGoods(r, shop(r.need("shopId", "参数有误")), "new", ""));
        routes.put("shop/search", r -> shopGoods(r, shop(r.need("shopId", "参数有误")), r.s("order"), r.s("keyword")));
        routes.put("goods/index", r -> {
            JsonObject u = r.user();
            JsonArray like = goods(g -> str(g, "isLike").equals("1"), "");
            JsonObject info = new JsonObject();
            info.addProperty("mallLogo", str(Store.obj("home"), "mallLogo"));
            info.addProperty("cartCount", cartCount(u));
            info.addProperty("goodsPage", Store.pages(like, r));
            info.add("banner", ads("GOODS_BANNER"));
            info.add("likeGoods", pickAll(Store.page(like, r), "goodsId", "goodsName", "goodsSn", "goodsImg", "marketPrice", "shopPrice", "cashMoney", "isGroupons", "isSeckill"));
            JsonArray top = children("");
            info.add("goods_cats_limit3", first(top, 3));
            info.add("goods_cats_limit5", first(top, 5));
            return info;
        });

        routes.put("goods/boutique", r -> channel(r, g -> str(g, "channel").equals("boutique"), "BOUTIQUE_BANNER"));
        // Same-city goods: those of the shops in areaId (every goods when it has none, with
        // goodsAvailable "0"), sorted by the same flags as the category lists.
        routes.put("goods/boutique_area", r -> {
            String order = r.s("shopPrice").equals("1") ? "money1" : r.s("shopPrice").equals("2") ? "money2"
                    : r.s("saleNum").equals("1") ? "sale" : r.s("is_new").equals("1") ? "new" : r.s("isBest").equals("1") ? "best" : "";
            String area = Store.areaPath(r.s("areaId"));
            JsonArray near = goods(g -> Store.areaPath(str(shopInfo(str(g, "shopId")), "areaId")).startsWith(area), "");
            Predicate<JsonObject> in = g -> (near.size() == 0 || near.contains(g)) && (r.s("catId").isEmpty() || under(g, r.s("catId")));
            JsonArray all = goods(in, order);
            JsonObject info = new JsonObject();
            info.addProperty("goodsPage", Store.pages(all, r));
            info.add("goodsList", brief(Store.page(all, r)));
            info.addProperty("goodsAvailable", near.size() == 0 ? "0" : "1");
            info.add("banner", ads("BOUTIQUE_BANNER"));
            info.add("category", cates(near.size() == 0 ? goods(g -> true, "") : near));
            return info;
        });
        routes.put("goods/shop_list", r -> channel(r, g -> inShopList(r.s("type"), str(g, "goodsId")), "SHOPLIST_BANNER"));
        routes.put("goods/exclusive", r -> channel(r, g -> str(g, "channel").equals("member"), null));
        routes.put("goods/direct", r -> {
            JsonObject info = channel(r, g -> str(g, "channel").equals("overseas"), "DIRECT_BANNER");
            for (JsonElement e : info.getAsJsonArray("goodsList")) {
                JsonObject c = Store.find("countries", "goodsId", str(e.getAsJsonObject(), "goodsId"));
                e.getAsJsonObject().add("country", c == null ? JsonNull.INSTANCE : Store.pick(c, "countryName", "countryImg"));
            }
            info.add("hotGoods", pickAll(first(goods(g -> str(g, "channel").equals("overseas"), "sale"), 6), "goodsName", "goodsSn", "goodsImg", "shopPrice", "goodsId"));
            JsonArray brands = new JsonArray();
            for (JsonElement e : Store.list("brands")) {
                JsonObject b = e.getAsJsonObject();
                if (goods(g -> str(g, "channel").equals("overseas") && brandOf(g).equals(str(b, "brandId")), "").size() > 0) brands.add(Store.pick(b, "brandId", "brandName", "brandImg"));
            }
            info.add("brands", brands);
            return info;
        });
        routes.put("goods/groupons", r -> {
            JsonObject u = r.user();
            JsonArray all = new JsonArray();
            for (JsonElement e : Store.list("groupons")) {
                JsonObject gp = e.getAsJsonObject();
                JsonObject g = goods(str(gp, "goodsId"));
                if (!r.s("catId").isEmpty() && !under(g, r.s("catId"))) continue;
                JsonObject o = Store.pick(g, BRIEF);
                o.add("grouponId", gp.get("grouponId"));
                o.add("grouponPrice", gp.get("grouponPrice"));
                all.add(o);
            }
            JsonObject info = new JsonObject();
            info.addProperty("cartCount", cartCount(u));
            info.addProperty("goodsPage", Store.pages(all, r));
            info.add("goodsList", Store.page(all, r));
            info.add("cate", cates(all));
            info.add("banner", ads("GROUPON_BANNER"));
            info.add("hotGoods", pickAll(first(all, 6), "goodsId", "goodsName", "goodsSn", "goodsImg", "shopPrice", "grouponId"));
            return info;
        });
        routes.put("goods/tail", r -> {
            JsonObject u = r.user();
            JsonArray all = goods(g -> str(g, "channel").equals("tail"), "");
            JsonArray list = brief(Store.page(all, r));
            for (JsonElement e : list) e.getAsJsonObject().add("shops", Store.pick(shop(str(e.getAsJsonObject(), "shopId")), "shopName", "shopImg"));
            JsonObject info = new JsonObject();
            info.addProperty("cartCount", cartCount(u));
            info.addProperty("goodsPage", Store.pages(all, r));
            info.add("banner", ads("TAIL_BANNER"));
            info.add("brands", pickAll(first(Store.list("brands"), 9), "brandId", "brandName", "brandImg"));
            info.add("goodsList", list);
            return info;
        });
        routes.put("goods/brands", r -> {
            JsonArray all = new JsonArray();
            JsonArray cate = new JsonArray();
            for (JsonElement e : Store.list("brands")) {
                JsonObject b = e.getAsJsonObject();
                JsonObject c = Store.find("categories", "catId", str(b, "catId"));
                if (c != null && !contains(cate, str(c, "catId"))) cate.add(Store.pick(c, "catId", "catName"));
                if (r.s("catId").isEmpty() || str(b, "catId").equals(r.s("catId"))) all.add(Store.pick(b, "brandId", "brandName", "brandImg"));
            }
            JsonObject info = new JsonObject();
            info.addProperty("brandsPage", Store.pages(all, r));
            info.add("banner", ads("BRAND_BANNER"));
            info.add("brandsList", Store.page(all, r));
            info.add("cate", cate);
            return info;
        });
        routes.put("goods/brand_goods", r -> {
            JsonObject b = Store.find("brands", "brandId", r.need("brandId", "参数有误"));
            if (b == null) throw new ShopServer.Fail("品牌不存在");
            JsonArray all = goods(g -> brandOf(g).equals(str(b, "brandId")), "");
            JsonObject info = new JsonObject();
            info.add("brand", Store.pick(b, "brandId", "brandName", "brandImg"));
            info.add("banner", ads("BRAND_BANNER"));
            info.addProperty("goodsPage", Store.pages(all, r));
            info.add("goodsList", brief(Store.page(all, r)));
            return info;
        });
    }

    // ---- categories and lists

    static JsonArray children(String catId) {
        String parent = catId == null || catId.isEmpty() ? "0" : catId;
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("categories")) {
            if (str(e.getAsJsonObject(), "parentId").equals(parent)) out.add(Store.pick(e.getAsJsonObject(), "catId", "catName", "catImg"));
        }
        return out;
    }

    private static Object cateGoods(Req r) {
        String catId = r.s("catId");
        String order = r.s("shopPrice").equals("1") ? "money1" : r.s("shopPrice").equals("2") ? "money2"
                : r.s("saleNum").equals("1") ? "sale" : r.s("is_new").equals("1") ? "new" : r.s("isBest").equals("1") ? "best" : "";
        JsonArray all = goods(g -> catId.isEmpty() || under(g, catId), order);
        JsonArray list = brief(Store.page(all, r));
        for (JsonElement e : list) e.getAsJsonObject().addProperty("goodsCatIdPath", catPath(str(goods(str(e.getAsJsonObject(), "goodsId")), "catId")));
        JsonObject info = new JsonObject();
        info.addProperty("goodsPage", Store.pages(all, r));
        info.add("category", children(catId));
        info.add("list", list);
        return info;
    }

    private static JsonObject channel(Req r, Predicate<JsonObject> in, String banner) {
        JsonObject u = r.user();
        JsonArray every = goods(in, "");
        JsonArray all = goods(g -> in.test(g) && (r.s("catId").isEmpty() || under(g, r.s("catId"))), r.s("order"));
        JsonObject info = new JsonObject();
        info.addProperty("cartCount", cartCount(u));
        info.addProperty("goodsPage", Store.pages(all, r));
        info.add("goodsList", brief(Store.page(all, r)));
        info.add("cate", cates(every));
        if (banner != null) info.add("banner", ads(banner));
        info.add("recomGoods", brief(first(goods(g -> in.test(g) && str(g, "isRecom").equals("1"), ""), 6)));
        return info;
    }

    private static JsonArray cates(JsonArray goods) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("categories")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "parentId").equals("0")) continue;
            for (JsonElement g : goods) {
                if (under(goods(str(g.getAsJsonObject(), "goodsId")), str(c, "catId"))) {
                    out.add(Store.pick(c, "catId", "catName"));
                    break;
                }
            }
        }
        return out;
    }

    private static Object shopGoods(Req r, JsonObject s, String order, String keyword) {
        JsonArray all = goods(g -> str(g, "shopId").equals(str(s, "shopId")) && str(g, "goodsName").contains(keyword), order);
        JsonObject info = new JsonObject();
        info.addProperty("goodsPage", Store.pages(all, r));
        info.add("goodsList", brief(Store.page(all, r)));
        return info;
    }

    /** The goods passing the filter, sorted by order: sale, new, best, money1 (price up), money2 (price down). */
    static JsonArray goods(Predicate<JsonObject> filter, String order) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.list("goods")) if (filter.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        Comparator<JsonObject> c = null;
        switch (order == null ? "" : order) {
            case "sale": c = Comparator.comparingDouble(g -> -Store.num(g, "saleNum")); break;
            case "new": c = Comparator.comparingDouble(g -> -Store.num(g, "goodsId")); break;
            case "best": c = Comparator.comparingDouble(g -> -Store.num(g, "cashMoney")); break;
            case "money1": c = Comparator.comparingDouble(g -> Store.num(g, "shopPrice")); break;
            case "money2": c = Comparator.comparingDouble(g -> -Store.num(g, "shopPrice")); break;
        }
        if (c != null) list.sort(c);
        JsonArray out = new JsonArray();
        for (JsonObject g : list) out.add(g);
        return out;
    }

    private static JsonArray brief(JsonArray goods) {
        return pickAll(goods, BRIEF);
    }

    private static JsonArray pickAll(JsonArray list, String... keys) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) out.add(Store.pick(e.getAsJsonObject(), keys));
        return out;
    }

    private static JsonArray first(JsonArray list, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < list.size() && i < n; i++) out.add(list.get(i));
        return out;
    }

    private static boolean under(JsonObject g, String catId) {
        return ("_" + catPath(str(g, "catId"))).contains("_" + catId + "_");
    }

    private static String catPath(String catId) {
        JsonObject c = Store.find("categories", "catId", catId);
        return c == null ? "" : catPath(str(c, "parentId")) + catId + "_";
    }

    private static boolean inShopList(String type, String goodsId) {
        for (JsonElement e : Store.list("shopLists")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "type").equals(type) && str(o, "goodsId").equals(goodsId)) return true;
        }
        return false;
    }

    private static String brandOf(JsonObject g) {
        return str(Store.find("goodsBrand", "goodsId", str(g, "goodsId")), "brandId");
    }

    private static JsonArray ads(String position) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("channelAds")) {
            if (str(e.getAsJsonObject(), "position").equals(position)) out.add(Store.pick(e.getAsJsonObject(), "adName", "adFile", "adURL", "goType"));
        }
        return out;
    }

    private static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) {
            String s = e.isJsonObject() ? str(e.getAsJsonObject(), "catId") : e.getAsString();
            if (s.equals(v)) return true;
        }
        return false;
    }

    // ---- goods detail

    static JsonObject goods(String id) {
        return Store.find("goods", "goodsId", id);
    }

    private static JsonObject shop(String id) {
        JsonObject s = Store.find("shops", "shopId", id);
        if (s == null) throw new ShopServer.Fail("店铺不存在");
        return s;
    }

    private static JsonObject shopInfo(String id) {
        return Store.find("shopInfo", "shopId", id);
    }

    private static JsonElement owner(JsonObject shop) {
        JsonObject u = Store.find("users", "userId", str(shop, "userId"));
        if (u == null) return JsonNull.INSTANCE;
        return Store.pick(u, "userId", "userName");
    }

    private static String province(String areaId) {
        JsonObject a = Store.find("areas", "areaId", areaId);
        return a == null ? "" : str(a, "parentId").equals("0") ? areaId : province(str(a, "parentId"));
    }

    private static JsonObject detail(JsonObject g, JsonObject u, String areaId) {
        JsonObject s = shop(str(g, "shopId"));
        JsonObject profile = shopInfo(str(s, "shopId"));
        JsonObject info = Store.pick(g, "goodsId", "goodsName", "goodsSn", "goodsImg", "marketPrice", "shopPrice", "cashMoney", "saleNum", "isSpec", "spec", "saleSpec", "shopId");
        double price = Store.num(g, "shopPrice");
        info.addProperty("goodsDesc", "<p>" + str(g, "goodsName") + "</p><img src=\"" + str(g, "goodsImg") + "\"/>");
        info.addProperty("cashScore", String.valueOf((int) (price / 10)));
        info.addProperty("share_Price", Store.money(Store.num(g, "cashMoney") / 2));
        info.addProperty("social_price", "0");
        info.addProperty("payScore", Store.money(Math.min(Store.num(u, "userScore") / 100, price / 10)));
        boolean near = !province(areaId).isEmpty() && province(areaId).equals(province(str(profile, "areaId")));
        info.addProperty("isFreeShipping", near ? "1" : "0");
        info.addProperty("deliverMoney", near ? "0.00" : str(profile, "deliverMoney"));
        info.addProperty("areaInfo", Store.areaPath(areaId));
        info.add("userId", owner(s));
        info.addProperty("shopName", str(s, "shopName"));
        info.addProperty("is_show", "1");
        JsonObject si = Store.pick(s, "shopName", "shopTel", "shopImg");
        int sales = 0;
        for (JsonElement e : goods(o -> str(o, "shopId").equals(str(s, "shopId")), "")) sales += (int) Store.num(e.getAsJsonObject(), "saleNum");
        si.addProperty("saleNum", String.valueOf(sales));
        si.addProperty("followNum", String.valueOf((int) Store.num(profile, "followNum") + count("followShops", "shopId", str(s, "shopId"))));
        info.add("shop_info", si);
        info.addProperty("cartCount", cartCount(u));
        info.addProperty("favGood", find(u, "favGoods", "goodsId", str(g, "goodsId")) == null ? "0" : "1");
        JsonObject next = Store.find("ranks", "rankId", String.valueOf((int) Store.num(u, "rankId") + 1));
        if (next != null) {
            JsonObject n = Store.pick(next, "rankId", "rankName");
            n.addProperty("cashMoney", Store.money(price * 0.05));
            n.addProperty("deliverMoney", "0.00");
            info.add("nextRank", n);
        }
        JsonArray gallery = new JsonArray();
        gallery.add(str(g, "goodsImg"));
        info.add("gallery", gallery);
        JsonArray coupon = new JsonArray();
        for (JsonElement e : Store.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "shopId").equals(str(s, "shopId"))) continue;
            JsonObject o = new JsonObject();
            o.add("couponMoney", c.get("couponValue"));
            o.add("minOrderMoney", c.get("spendMoney"));
            coupon.add(o);
        }
        info.add("coupon", coupon);
        JsonArray all = appraises(str(g, "goodsId"), false);
        if (all.size() > 0) {
            JsonObject a = all.get(0).getAsJsonObject().deepCopy();
            for (Map.Entry<String, JsonElement> e : counts(all).entrySet()) a.add(e.getKey(), e.getValue());
            info.add("goodsApprInfo", a);
        }
        info.add("accreds", Store.list("accreds"));
        return info;
    }

    private static JsonArray appraises(String goodsId, boolean withPics) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : Store.list("appraises")) {
            JsonObject a = e.getAsJsonObject();
            if (!str(a, "goodsId").equals(goodsId) || withPics && a.getAsJsonArray("images").size() == 0) continue;
            JsonObject o = a.deepCopy();
            o.remove("goodsId");
            JsonObject u = Store.find("users", "userId", str(a, "userId"));
            JsonObject rank = Store.find("ranks", "rankId", str(u, "rankId"));
            o.addProperty("userName", str(u, "userName"));
            o.addProperty("userPhoto", str(u, "userPhoto"));
            o.addProperty("rankId", str(u, "rankId"));
            o.addProperty("rankName", str(rank, "rankName"));
            o.addProperty("rankImg", str(rank, "userrankImg"));
            o.addProperty("avgScore", String.valueOf(Math.round((Store.num(a, "goodsScore") + Store.num(a, "serviceScore") + Store.num(a, "timeScore")) / 3)));
            o.addProperty("userTotalScore", o.get("avgScore").getAsString());
            JsonObject g = goods(goodsId);
            o.addProperty("shopId", str(g, "shopId"));
            o.addProperty("shopName", str(Store.find("shops", "shopId", str(g, "shopId")), "shopName"));
            list.add(o);
        }
        list.sort(Comparator.comparing((JsonObject o) -> str(o, "createTime")).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    private static JsonObject counts(JsonArray all) {
        int best = 0, good = 0, bad = 0, pic = 0;
        for (JsonElement e : all) {
            JsonObject a = e.getAsJsonObject();
            double s = Store.num(a, "avgScore");
            if (s >= 5) best++;
            if (s >= 4) good++;
            if (s <= 2) bad++;
            if (a.getAsJsonArray("images").size() > 0) pic++;
        }
        JsonObject o = new JsonObject();
        o.addProperty("sum", String.valueOf(all.size()));
        o.addProperty("bestNum", String.valueOf(best));
        o.addProperty("goodNum", String.valueOf(good));
        o.addProperty("badNum", String.valueOf(bad));
        o.addProperty("picNum", String.valueOf(pic));
        return o;
    }

    // ---- per-user state

    private static String cartCount(JsonObject u) {
        return String.valueOf(count("carts", "userId", str(u, "userId")));
    }

    private static int count(String list, String key, String value) {
        int n = 0;
        for (JsonElement e : Store.list(list)) if (str(e.getAsJsonObject(), key).equals(value)) n++;
        return n;
    }

    private static JsonObject find(JsonObject u, String list, String key, String value) {
        for (JsonElement e : Store.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "userId").equals(str(u, "userId")) && str(o, key).equals(value)) return o;
        }
        return null;
    }

    private static JsonObject tip(JsonObject u, String seckillId) {
        return find(u, "seckillTips", "seckillId", seckillId);
    }

    private static JsonObject toggle(JsonObject u, String list, String key, String id, String counter, String on, String off) {
        JsonObject o = find(u, list, key, id);
        int n = (int) Store.num(u, counter);
        if (o != null) {
            Store.list(list).remove(o);
            u.addProperty(counter, String.valueOf(Math.max(0, n - 1)));
            return ShopServer.reply(off, null);
        }
        o = new JsonObject();
        o.addProperty("userId", str(u, "userId"));
        o.addProperty(key, id);
        Store.list(list).add(o);
        u.addProperty(counter, String.valueOf(n + 1));
        return ShopServer.reply(on, null);
    }

    private static boolean claimed(JsonObject u, String couponId) {
        return find(u, "userCoupons", "couponId", couponId) != null;
    }

    private static JsonArray coupons(JsonObject u, String shopId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!str(c, "shopId").equals(shopId)) continue;
            JsonObject o = Store.pick(c, "couponId", "startDate", "endDate");
            o.add("couponMoney", c.get("couponValue"));
            o.add("minOrderMoney", c.get("spendMoney"));
            o.addProperty("status", claimed(u, str(c, "couponId")) ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    /** Open groups of a group buy, each with its starter, places left (userNum) and end (epoch seconds). */
    private static JsonArray openGroups(String grouponId) {
        JsonObject gp = Store.find("groupons", "grouponId", grouponId);
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("grouponOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (!str(o, "grouponId").equals(grouponId)) continue;
            JsonArray ids = o.getAsJsonArray("userIds");
            JsonObject head = Store.find("users", "userId", ids.get(0).getAsString());
            JsonObject g = new JsonObject();
            g.add("grouponOrderId", o.get("grouponOrderId"));
            g.addProperty("userName", str(head, "userName"));
            g.addProperty("userPhoto", str(head, "userPhoto"));
            g.addProperty("endTime", String.valueOf(START + (long) Store.num(o, "hours") * 3600));
            g.addProperty("userNum", String.valueOf(Math.max(0, (int) Store.num(gp, "grouponNum") - ids.size())));
            g.addProperty("joined", String.valueOf(ids.size()));
            out.add(g);
        }
        return out;
    }

    private static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (java.text.ParseException e) {
            throw new ShopServer.Fail("时间有误");
        }
    }

    static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
