/*
 * Stand-in for the shop's HTTP API server: "me" endpoints part 3 (income, withdrawals, money and coin
 * logs, red envelopes, wallet, sign-in and tasks, coin goods, coupons, shopping cards, favourites,
 * follows, invites, live showcase goods, room profile and sessions, fans, messages, shop types, shop
 * and agent applications, business school, FAQ, feedback and smart-life orders), kept in the state
 * seeded from me3.json.
 */
package yzjs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Date;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import static yzjs.server.Store.find;
import static yzjs.server.Store.money;
import static yzjs.server.Store.num;
import static yzjs.server.Store.str;

final class Me3Api {

    static void register(Map<String, ShopServer.Route> routes) {
        routes.put("user/money", r -> Store.pick(r.user(), "userMoney", "userScore", "redMoney", "cityMoney", "saleMoney",
                "bonusMoney", "recommendMoney", "bondMoney", "backMoney", "backBondMoney"));
        routes.put("user/moneybag", r -> {
            JsonObject u = r.user();
            JsonObject info = Store.pick(u, "userMoney", "userScore");
            info.addProperty("banks", String.valueOf(mine(u, "cards").size()));
            info.addProperty("coupon", String.valueOf(count(mine(u, "userCoupons"), c -> str(c, "status").equals("0"))));
            return info;
        });
        routes.put("user/docash", r -> {
            JsonObject u = r.user();
            checkPay(u, r);
            if (find("cards", "id", r.s("accId")) == null || !mine(u, "cards").contains(find("cards", "id", r.s("accId")))) throw new ShopServer.Fail("请选择银行卡");
            double m = amount(r.s("money"));
            JsonObject c = Store.obj("payConfig");
            if (m < num(c, "minMoney")) throw new ShopServer.Fail("提现金额不能低于" + str(c, "minMoney") + "元");
            if (m > num(u, "userMoney")) throw new ShopServer.Fail("可提现余额不足");
            double fee = m * num(c, "feeMoney") / 100;
            u.addProperty("userMoney", money(num(u, "userMoney") - m));
            JsonObject w = entry(u, "cashLogs");
            w.addProperty("money", money(m));
            w.addProperty("feeMoney", money(fee));
            w.addProperty("cashSatus", "0");
            w.addProperty("cashRemarks", "提现到银行卡尾号" + str(find("cards", "id", r.s("accId")), "accNo").replaceAll(".*(\\d{4})$", "$1"));
            moneyLog(u, "-" + money(m), money(fee), "1", "余额提现");
            return ShopServer.reply("提现申请已提交", null);
        });
        routes.put("user/doscore", r -> {
            JsonObject u = r.user();
            checkPay(u, r);
            double s = amount(r.s("userScore"));
            if (s > num(u, "userScore")) throw new ShopServer.Fail("宇宙币不足");
            u.addProperty("userScore", String.valueOf((long) (num(u, "userScore") - s)));
            u.addProperty("userMoney", money(num(u, "userMoney") + s / 100));
            scoreLog(u, "-" + (long) s, "宇宙币提现");
            JsonObject c = entry(u, "scoreCashLogs");
            c.addProperty("score", String.valueOf((long) s));
            c.addProperty("fee", "0");
            c.addProperty("scoreType", "1");
            moneyLog(u, money(s / 100), "0.00", "2", "宇宙币提现");
            return ShopServer.reply("提现成功", null);
        });
        routes.put("user/cashlog", r -> paged(mine(r.user(), "cashLogs"), r));
        routes.put("user/scorelog", r -> paged(mine(r.user(), "scoreCashLogs"), r));
        routes.put("score/log", r -> paged(mine(r.user(), "scoreLogs"), r));
        routes.put("user/redmoney", r -> {
            String today = LocalDate.now().toString();
            String type = r.s("type");
            return paged(filter(mine(r.user(), "redMoneys"), e -> {
                boolean expired = str(e, "endDate").compareTo(today) < 0;
                boolean used = str(e, "status").equals("1");
                return type.equals("2") ? used : type.equals("3") ? !used && expired : !used && !expired;
            }), r);
        });
        routes.put("pay/usertransaction", r -> paged(map(mine(r.user(), "moneyLogs"), e -> {
            JsonObject o = new JsonObject();
            o.addProperty("create_time", str(e, "createTime"));
            o.addProperty("amount", str(e, "money"));
            o.addProperty("fee", str(e, "fee"));
            o.addProperty("state", str(e, "type").equals("1") ? "1" : "0");
            o.addProperty("remarks", str(e, "remark"));
            return o;
        }), r));
        routes.put("money/type", r -> Store.list("moneyTypes"));
        routes.put("money/log", r -> {
            String from = r.s("startTime"), to = r.s("endTime").trim();
            return paged(filter(mine(r.user(), "moneyLogs"), e -> (r.s("type").isEmpty() || r.s("type").equals(str(e, "type")))
                    && (from.isEmpty() || str(e, "createTime").compareTo(from) >= 0)
                    && (to.isEmpty() || to.startsWith("23:") || str(e, "createTime").compareTo(to) <= 0)), r);
        });
        routes.put("money/info", r -> own(r, "moneyLogs", r.s("id")));
        routes.put("user/permitrecord", r -> {
            JsonObject info = paged(mine(r.user(), "permitLogs"), r);
            double all = 0, today = 0;
            for (JsonElement e : mine(r.user(), "permitLogs")) {
                JsonObject p = e.getAsJsonObject();
                if (!str(p, "state").equals("1")) continue;
                all += num(p, "money");
                if (str(p, "create_time").startsWith(LocalDate.now().toString())) today += num(p, "money");
            }
            info.addProperty("all_money", money(all));
            info.addProperty("today_money", money(today));
            return info;
        });

        routes.put("task/index", r -> taskIndex(r.user()));
        routes.put("task/sign", r -> {
            JsonObject u = r.user();
            String today = LocalDate.now().toString();
            if (signed(u, today)) throw new ShopServer.Fail("今天已签到");
            int days = streak(u, LocalDate.now().minusDays(1)) + 1;
            String score = Store.obj("taskConfig").getAsJsonArray("signScores").get((days - 1) % 7).getAsString();
            JsonObject s = entry(u, "signs");
            s.addProperty("date", today);
            s.addProperty("pigMoney", score);
            addScore(u, score, "每日签到");
            JsonObject info = new JsonObject();
            info.addProperty("score", score);
            return info;
        });
        routes.put("task/collect", r -> claim(r.user(), "collect", "收藏商品任务"));
        routes.put("task/cart", r -> claim(r.user(), "addCart", "加购商品任务"));
        // The app reports a successful share here (and asks task/index first, so the share task
        // needs no shares before this report): the share is counted, its reward paid once a day.
        routes.put("task/share", r -> {
            entry(r.user(), "appShares");
            return claim(r.user(), "shareApp", "分享任务");
        });
        routes.put("task/signlog", r -> paged(mine(r.user(), "signs"), r));
        routes.put("task/info", r -> {
            JsonObject u = r.user();
            JsonObject info = new JsonObject();
            JsonObject cfg = Store.obj("taskConfig");
            info.addProperty("rule", str(cfg, "rule"));
            double total = 0;
            for (JsonElement e : mine(u, "moneyLogs")) if (str(e.getAsJsonObject(), "type").equals("3")) total += num(e.getAsJsonObject(), "money");
            info.addProperty("total_money", money(total));
            info.addProperty("sum_money", str(u, "userMoney"));
            String[] keys = {"week", "day", "newX"};
            for (int i = 0; i < 3; i++) {
                String type = String.valueOf(i + 1);
                info.add(keys[i], map(filter(Store.list("tasks"), t -> str(t, "type").equals(type)), t -> {
                    JsonObject o = t.deepCopy();
                    int done = taskDone(u, o);
                    o.addProperty("complete", String.valueOf(Math.min(done, (int) num(o, "conditions"))));
                    o.addProperty("status", done >= num(o, "conditions") ? 2 : 1);
                    return o;
                }));
            }
            return info;
        });

        routes.put("score/goods", r -> {
            JsonObject u = r.user();
            JsonObject info = new JsonObject();
            JsonArray all = Store.list("scoreGoods");
            info.add("goods_list", Store.page(all, r));
            info.addProperty("goods_page", Store.pages(all, r));
            info.add("hot_goods", filter(all, g -> str(g, "hot").equals("1")));
            info.addProperty("userScore", str(u, "userScore"));
            double total = 0;
            for (JsonElement e : mine(u, "scoreLogs")) if (str(e.getAsJsonObject(), "scoreType").equals("1")) total += num(e.getAsJsonObject(), "score");
            info.addProperty("userTotalScore", String.valueOf((long) total));
            return info;
        });
        routes.put("score/goods_info", r -> {
            JsonObject g = find("scoreGoods", "id", r.s("id"));
            if (g == null) throw new ShopServer.Fail("商品不存在");
            return g;
        });
        routes.put("score/convert", r -> {
            JsonObject u = r.user();
            JsonObject g = find("scoreGoods", "id", r.s("goodsId"));
            if (g == null) throw new ShopServer.Fail("商品不存在");
            JsonObject a = find("addresses", "addressId", r.s("addressId"));
            if (a == null || !str(a, "userId").equals(str(u, "userId"))) throw new ShopServer.Fail("请选择收货地址");
            if (num(g, "stock") <= 0) throw new ShopServer.Fail("商品已兑完");
            if (count(mine(u, "scoreConverts"), c -> str(c, "goodsId").equals(str(g, "id"))) >= num(g, "limitNum") && num(g, "limitNum") > 0) {
                throw new ShopServer.Fail("已达兑换上限");
            }
            if (num(u, "userScore") < num(g, "pigMoney")) throw new ShopServer.Fail("宇宙币不足");
            g.addProperty("stock", String.valueOf((long) num(g, "stock") - 1));
            addScore(u, "-" + str(g, "pigMoney"), "兑换" + str(g, "name"));
            JsonObject c = entry(u, "scoreConverts");
            for (String k : new String[]{"name", "image", "pigMoney"}) c.add(k, g.get(k));
            c.addProperty("goodsId", str(g, "id"));
            c.addProperty("addressId", str(a, "addressId"));
            c.addProperty("status", "0");
            c.addProperty("expressNo", "");
            c.addProperty("expressName", "");
            return ShopServer.reply("兑换成功", null);
        });
        routes.put("score/convert_log", r -> paged(mine(r.user(), "scoreConverts"), r));

        routes.put("user/coupon", r -> {
            String today = LocalDate.now().toString();
            String type = r.s("type");
            return paged(map(filter(mine(r.user(), "userCoupons"), uc -> {
                JsonObject c = find("coupons", "couponId", str(uc, "couponId"));
                boolean used = str(uc, "status").equals("1");
                boolean expired = str(c, "endDate").compareTo(today) < 0;
                return type.equals("2") ? used : type.equals("3") ? !used && expired : !used && !expired;
            }), uc -> {
                JsonObject c = find("coupons", "couponId", str(uc, "couponId"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(uc, "id"));
                o.addProperty("money", str(c, "couponValue"));
                o.addProperty("orderMoney", str(c, "spendMoney"));
                o.addProperty("startTime", str(c, "startDate"));
                o.addProperty("endDate", str(c, "endDate") + " 23:59:59");
                o.addProperty("dataSrc", str(find("shops", "shopId", str(c, "shopId")), "shopName"));
                o.addProperty("createTime", str(uc, "createTime"));
                return o;
            }), r);
        });
        routes.put("coupon/coupon", r -> {
            JsonObject u = r.user();
            String today = LocalDate.now().toString();
            return Store.page(map(filter(Store.list("coupons"), c -> str(c, "endDate").compareTo(today) >= 0), c -> {
                JsonObject s = find("shops", "shopId", str(c, "shopId"));
                JsonObject o = new JsonObject();
                o.addProperty("couponId", str(c, "couponId"));
                o.addProperty("couponTitle", "满" + str(c, "spendMoney") + "减" + str(c, "couponValue"));
                o.addProperty("minOrderMoney", str(c, "spendMoney"));
                o.addProperty("couponMoney", str(c, "couponValue"));
                o.addProperty("startDate", str(c, "startDate"));
                o.addProperty("endDate", str(c, "endDate"));
                o.addProperty("shopName", str(s, "shopName"));
                o.addProperty("shopImg", str(s, "shopImg"));
                boolean has = count(mine(u, "userCoupons"), uc -> str(uc, "couponId").equals(str(c, "couponId"))) > 0;
                o.addProperty("status", has ? "1" : "0");
                return o;
            }), r);
        });
        routes.put("coupon/get_coupon", r -> {
            JsonObject u = r.user();
            JsonObject c = find("coupons", "couponId", r.need("couponId", "参数有误"));
            if (c == null) throw new ShopServer.Fail("优惠券不存在");
            if (count(mine(u, "userCoupons"), uc -> str(uc, "couponId").equals(str(c, "couponId"))) > 0) throw new ShopServer.Fail("您已领取过该优惠券");
            JsonObject uc = entry(u, "userCoupons");
            uc.addProperty("couponId", str(c, "couponId"));
            uc.addProperty("status", "0");
            return ShopServer.reply("领取成功", null);
        });

        routes.put("user/shopcard", r -> paged(map(mine(r.user(), "shopCards"), c -> {
            JsonObject o = c.deepCopy();
            JsonObject k = find("cardKeys", "cardId", str(c, "id"));
            if (k != null) for (String key : new String[]{"card_name", "card_code", "card_limit_money", "use_start_time", "use_end_time"}) o.add(key, k.get(key));
            return o;
        }), r));
        routes.put("user/cardinfo", r -> {
            r.user();
            JsonObject info = new JsonObject();
            info.addProperty("info", str(Store.obj("taskConfig"), "cardHelp"));
            return info;
        });
        routes.put("user/takecard", r -> {
            JsonObject u = r.user();
            JsonObject k = find("cardKeys", "card_password", r.need("card_pwd", "请输入购物卡密码"));
            if (k == null) throw new ShopServer.Fail("购物卡密码错误");
            if (!str(k, "cardId").isEmpty()) throw new ShopServer.Fail("该购物卡已被使用");
            JsonObject c = entry(u, "shopCards");
            c.add("card_money", k.get("card_money"));
            c.add("surplus_money", k.get("card_money"));
            k.addProperty("cardId", str(c, "id"));
            return ShopServer.reply("添加成功", null);
        });

        routes.put("user/collect", r -> paged(map(mine(r.user(), "favGoods"), f -> {
            JsonObject g = find("goods", "goodsId", str(f, "goodsId"));
            return Store.pick(g, "shopId", "goodsId", "goodsImg", "goodsSn", "goodsName", "marketPrice", "shopPrice");
        }), r));
        routes.put("user/follow", r -> paged(map(mine(r.user(), "followShops"), f -> {
            JsonObject s = find("shops", "shopId", str(f, "shopId"));
            JsonObject o = Store.pick(s, "shopId", "shopName", "shopImg");
            o.addProperty("shopSn", str(s, "shopId"));
            o.addProperty("followNum", String.valueOf(count(Store.list("followShops"), x -> str(x, "shopId").equals(str(s, "shopId")))));
            o.addProperty("goodsNum", String.valueOf(count(Store.list("goods"), g -> str(g, "shopId").equals(str(s, "shopId")))));
            return o;
        }), r));
        routes.put("live/follow_list", r -> {
            String uid = str(r.user(), "userId");
            return paged(map(filter(Store.list("lives"), l -> l.getAsJsonArray("followers") != null && l.getAsJsonArray("followers").toString().contains("\"" + uid + "\"")),
                    l -> Store.pick(l, "liveId", "shopId", "is_live", "live_nick", "live_head", "live_background", "follow_sum")), r);
        });
        routes.put("live/fen_list", r -> {
            JsonObject l = find("lives", "userId", str(r.user(), "userId"));
            JsonArray fans = new JsonArray();
            if (l != null && l.getAsJsonArray("followers") != null) {
                for (JsonElement f : l.getAsJsonArray("followers")) {
                    JsonObject u = find("users", "userId", f.getAsString());
                    JsonObject theirs = find("lives", "userId", f.getAsString());
                    JsonObject o = new JsonObject();
                    o.addProperty("userId", f.getAsString());
                    o.addProperty("liveId", str(theirs, "liveId"));
                    o.addProperty("live_nick", theirs == null ? str(u, "userName") : str(theirs, "live_nick"));
                    o.addProperty("live_head", theirs == null ? str(u, "userPhoto") : str(theirs, "live_head"));
                    o.addProperty("live_background", str(theirs, "live_background"));
                    o.addProperty("follow_sum", theirs == null ? "0" : String.valueOf(theirs.getAsJsonArray("followers").size()));
                    o.addProperty("star_level", str(theirs, "star_level"));
                    o.addProperty("is_live", theirs == null ? "0" : str(theirs, "is_live"));
                    fans.add(o);
                }
            }
            return paged(fans, r);
        });

        routes.put("live/liveinfo", r -> {
            JsonObject u = r.user();
            String uid = str(u, "userId");
            JsonObject l = find("lives", "userId", uid);
            JsonObject info = new JsonObject();
            info.addProperty("userId", uid);
            info.addProperty("live_nick", l != null ? str(l, "live_nick") : str(u, "live_nick").isEmpty() ? str(u, "userName") : str(u, "live_nick"));
            info.addProperty("live_head", l != null ? str(l, "live_head") : str(u, "live_head").isEmpty() ? str(u, "userPhoto") : str(u, "live_head"));
            info.addProperty("live_background", str(l, "live_background"));
            info.addProperty("star_level", str(l, "star_level"));
            info.addProperty("directId", l == null ? "" : str(l, "liveId"));
            info.addProperty("rankId", str(u, "rankId"));
            info.addProperty("realnameStatus", str(u, "realnameStatus"));
            info.addProperty("is_shop", str(u, "shopId").isEmpty() ? "0" : "1");
            info.addProperty("follow_count", String.valueOf(count(Store.list("lives"), x -> x.getAsJsonArray("followers") != null && x.getAsJsonArray("followers").contains(new com.google.gson.JsonPrimitive(uid)))));
            info.addProperty("fen_count", String.valueOf(l == null || l.getAsJsonArray("followers") == null ? 0 : l.getAsJsonArray("followers").size()));
            info.addProperty("gift_money", l == null ? "0.00" : money(num(l, "total_money")));
            double sold = 0;
            for (JsonElement e : mine(u, "socials")) sold += num(e.getAsJsonObject(), "sold_money");
            info.addProperty("goods_money", money(sold));
            JsonArray all = new JsonArray(), rest = new JsonArray();
            for (JsonElement e : Store.list("goods")) {
                JsonObject g = e.getAsJsonObject();
                JsonObject so = social(u, str(g, "goodsId"), false);
                if (so != null && str(so, "hidden").equals("1")) continue;
                JsonObject o = Store.pick(g, "goodsId", "goodsName", "goodsImg", "goodsSn", "marketPrice", "shopPrice", "isGroupons", "saleNum", "isSeckill", "cashMoney");
                o.addProperty("shopBasePrice", str(g, "shopPrice"));
                o.addProperty("is_up", so == null ? "0" : str(so, "is_up"));
                o.addProperty("is_social", str(o, "is_up"));
                o.addProperty("social_price", str(so, "social_price"));
                o.addProperty("social_is_top", so == null ? "0" : str(so, "social_is_top"));
                o.addProperty("addPrice", (int) num(so, "social_price"));
                (str(o, "social_is_top").equals("1") ? all : rest).add(o);
            }
            all.addAll(rest);
            JsonArray up = filter(all, o -> str(o, "is_up").equals("1"));
            info.addProperty("all_goods", String.valueOf(all.size()));
            info.addProperty("up_goods", String.valueOf(up.size()));
            JsonArray list = r.s("type").equals("2") ? up : all;
            JsonObject live = new JsonObject();
            live.addProperty("goodsPage", Store.pages(list, r));
            live.add("goodsList", Store.page(list, r));
            info.add("liveList", live);
            return info;
        });
        routes.put("live/addsocial", r -> {
            JsonObject so = social(r.user(), r.need("goodsId", "参数有误"), true);
            if (str(so, "is_up").equals("1")) throw new ShopServer.Fail("该商品已上架");
            so.addProperty("is_up", "1");
            so.addProperty("social_price", money(Math.max(0, num(so, "social_price"))));
            roomGoods(r.user(), str(so, "goodsId"), true);
            return ShopServer.reply("上架成功", null);
        });
        routes.put("live/upsocial", r -> {
            JsonObject so = social(r.user(), r.need("goodsId", "参数有误"), true);
            double price;
            try {
                price = Double.parseDouble(r.s("social_price"));
            } catch (NumberFormatException e) {
                price = -1;
            }
            if (price < 0) throw new ShopServer.Fail("加价不能小于0");
            so.addProperty("social_price", money(price));
            return ShopServer.reply("修改成功", null);
        });
        routes.put("live/topsocial", r -> {
            JsonObject so = social(r.user(), r.need("goodsId", "参数有误"), true);
            so.addProperty("social_is_top", r.s("social_is_top").equals("1") ? "1" : "0");
            return ShopServer.reply(r.s("social_is_top").equals("1") ? "置顶成功" : "已取消置顶", null);
        });
        routes.put("live/delgoods", r -> {
            JsonObject so = social(r.user(), r.need("goodsId", "参数有误"), true);
            so.addProperty("is_up", "0");
            so.addProperty("social_is_top", "0");
            if (r.s("type").equals("1")) so.addProperty("hidden", "1");
            roomGoods(r.user(), str(so, "goodsId"), false);
            return ShopServer.reply(r.s("type").equals("1") ? "删除成功" : "下架成功", null);
        });
        routes.put("live/setlive", r -> {
            JsonObject u = r.user();
            JsonObject l = find("lives", "userId", str(u, "userId"));
            boolean any = false;
            for (String k : new String[]{"live_nick", "live_head"}) {
                if (r.s(k).isEmpty()) continue;
                u.addProperty(k, r.s(k));
                if (l != null) l.addProperty(k, r.s(k));
                any = true;
            }
            if (!any) throw new ShopServer.Fail("请输入要修改的内容");
            return ShopServer.reply("修改成功", null);
        });
        routes.put("live/liveactive", r -> {
            JsonObject u = r.user();
            JsonArray all = new JsonArray();
            JsonObject l = find("lives", "userId", str(u, "userId"));
            if (l != null && !str(l, "startTime").isEmpty()) {
                JsonObject o = Store.pick(l, "liveId", "title", "startTime", "live_background");
                o.addProperty("endTime", str(l, "endTime").isEmpty() ? new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) : str(l, "endTime"));
                JsonArray seen = l.getAsJsonArray(l.has("seen") ? "seen" : "viewers");
                o.addProperty("follow_num", String.valueOf(seen == null ? 0 : seen.size()));
                o.addProperty("goods_num", String.valueOf(l.getAsJsonArray("goodsIds") == null ? 0 : l.getAsJsonArray("goodsIds").size()));
                o.addProperty("gift_money", money(num(l, "total_money")));
                o.addProperty("goods_money", "0.00");
                o.addProperty("up_follow", String.valueOf(l.getAsJsonArray("followers") == null ? 0 : l.getAsJsonArray("followers").size()));
                o.addProperty("comment_num", "0");
                all.add(o);
            }
            for (JsonElement e : mine(u, "liveSessions")) all.add(e);
            return paged(all, r);
        });

        routes.put("user/invite", r -> {
            JsonObject u = r.user();
            JsonObject info = invited(u);
            info.remove("list");
            info.addProperty("sysCode", str(u, "inviteCode"));
            info.addProperty("inviteUrl", Store.host + "/invite?code=" + str(u, "inviteCode"));
            info.addProperty("inviteInfo", str(u, "userName") + "邀您注册宇宙集市");
            return info;
        });
        routes.put("user/invitelog", r -> {
            JsonObject info = invited(r.user());
            JsonArray all = info.getAsJsonArray("list");
            info.add("list", Store.page(all, r));
            info.addProperty("page", Store.pages(all, r));
            return info;
        });

        for (String kind : new String[]{"system", "activity", "order", "server"}) {
            routes.put("message/" + kind, r -> {
                JsonObject u = r.user();
                return paged(map(filter(Store.list("messages"), m -> str(m, "kind").equals(kind)
                        && (str(m, "userId").isEmpty() || str(m, "userId").equals(str(u, "userId")))), m -> {
                    JsonObject o = m.deepCopy();
                    o.addProperty("msgStatus", read(u, m) ? "1" : "0");
                    return o;
                }), r);
            });
        }
        routes.put("message/info", r -> {
            JsonObject u = r.user();
            JsonObject m = find("messages", "id", r.s("id"));
            if (m == null || !(str(m, "userId").isEmpty() || str(m, "userId").equals(str(u, "userId")))) throw new ShopServer.Fail("消息不存在");
            if (!read(u, m)) {
                JsonObject readMark = entry(u, "messageReads");
                readMark.addProperty("msgId", str(m, "id"));
            }
            return Store.pick(m, "msgTitle", "msgContent", "createTime");
        });

        routes.put("setting/wechats", r -> Store.list("joinWeChats"));
        routes.put("shop/shoptype", r -> Store.obj("shopTypes"));
        routes.put("shop/applyshop", r -> {
            JsonObject u = r.user();
            String type = r.s("shopType");
            if (count(Store.obj("shopTypes").getAsJsonArray("shopType"), t -> str(t, "id").equals(type)) == 0) throw new ShopServer.Fail("请选择店铺类型");
            r.need("shopName", "请填写店铺名称！");
            r.need("logo", "请上传店铺logo！");
            r.need("category", "请选择店铺经营类目！");
            Store.checkCode(r.need("phone", "请输入登录手机号码！"), r.s("code"));
            for (String k : new String[]{"password", "name", "tel", "wx", "urgentName", "urgentPhone", "wkTime", "address", "resDetail", "bank", "bankh", "bankName", "cardNumber"}) {
                r.need(k, "请填写完整的申请信息");
            }
            String[] images = type.equals("1") ? new String[]{"cardZimg", "cardFimg"} : type.equals("4") ? new String[]{"busImg", "markImg", "liImg"} : new String[]{"busImg"};
            for (String k : images) r.need(k, "请上传资质照片！");
            JsonArray mine = mine(u, "shopApplies");
            JsonObject a = mine.size() == 0 ? null : mine.get(0).getAsJsonObject();
            if (a != null && !str(a, "status").equals("1") && !str(a, "status").equals("3")) throw new ShopServer.Fail("您的店铺申请已审核通过");
            if (a != null && !r.s("id").equals(str(a, "id"))) throw new ShopServer.Fail("您已提交过店铺申请，请在申请记录中修改");
            if (a == null) {
                a = entry(u, "shopApplies");
                a.addProperty("addtime", str(a, "createTime"));
            }
            for (String k : new String[]{"shopType", "shopName", "logo", "category", "biing", "phone", "password", "name", "tel", "wkTime", "wx", "qq",
                    "urgentName", "urgentPhone", "address", "resDetail", "bank", "bankres", "bankh", "bankName", "cardNumber", "bankPhone", "idCard",
                    "types", "cardZimg", "cardFimg", "busImg", "markImg", "liImg", "qlctImg", "lat", "long"}) {
                a.addProperty(k, r.s(k));
            }
            a.addProperty("status", "1");
            a.addProperty("reason", "");
            a.addProperty("userName", str(u, "userName"));
            a.addProperty("userPhoto", str(u, "userPhoto"));
            a.addProperty("editTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return ShopServer.reply("申请已提交，请等待审核", null);
        });
        routes.put("shop/shopedit", r -> {
            JsonArray mine = mine(r.user(), "shopApplies");
            JsonObject shopTypes = Store.obj("shopTypes");
            JsonObject info = new JsonObject();
            JsonArray cats = new JsonArray();
            if (mine.size() > 0) {
                JsonObject a = mine.get(0).getAsJsonObject();
                info.add("list", a);
                java.util.List<String> ids = java.util.Arrays.asList(str(a, "category").split(","));
                cats = filter(shopTypes.getAsJsonArray("shopCats"), c -> ids.contains(str(c, "catId")));
            }
            info.add("shopCats", cats);
            info.add("shopType", shopTypes.getAsJsonArray("shopType"));
            info.addProperty("page", "1");
            return info;
        });
        routes.put("setting/apply", r -> {
            JsonObject u = r.user();
            String name = r.need("realname", "请输入姓名");
            if (!r.s("contact").matches("1\\d{10}")) throw new ShopServer.Fail("请输入正确的手机号");
            JsonObject a = entry(u, "areaApplies");
            a.addProperty("realname", name);
            a.addProperty("contact", r.s("contact"));
            a.addProperty("type", r.s("type"));
            return ShopServer.reply("提交成功，请等待工作人员联系", null);
        });
        routes.put("setting/feedback", r -> {
            JsonObject u = r.user();
            String content = r.need("content", "请输入反馈内容");
            JsonObject f = entry(u, "feedbacks");
            f.addProperty("content", content);
            for (String k : new String[]{"contact", "image1", "image2", "image3", "image4"}) f.addProperty(k, r.s(k));
            return ShopServer.reply("感谢您的反馈", null);
        });

        routes.put("article/type", r -> Store.list("articleTypes"));
        routes.put("article/list", r -> paged(map(filter(Store.list("articles"), a -> str(a, "catId").equals(r.s("type"))),
                a -> Store.pick(a, "articleId", "articleTitle", "visitorNum", "createTime", "coverImg")), r));
        routes.put("article/info", r -> {
            JsonObject a = find("articles", "articleId", r.s("articleId"));
            if (a == null) throw new ShopServer.Fail("文章不存在");
            a.addProperty("visitorNum", String.valueOf((long) num(a, "visitorNum") + 1));
            JsonObject o = a.deepCopy();
            o.addProperty("catName", str(find("articleTypes", "catId", str(a, "catId")), "catName"));
            return o;
        });
        routes.put("question/type", r -> Store.list("questionTypes"));
        routes.put("question/list", r -> paged(map(filter(Store.list("questions"), q -> str(q, "type").equals(r.s("type"))),
                q -> Store.pick(q, "id", "question", "answer")), r));
        routes.put("question/info", r -> {
            JsonObject q = find("questions", "id", r.s("id"));
            if (q == null) throw new ShopServer.Fail("问题不存在");
            return Store.pick(q, "question", "answer");
        });

        routes.put("life/orders", r -> paged(mine(r.user(), "lifeOrders"), r));
        routes.put("life/order_info", r -> own(r, "lifeOrders", r.s("id")));
    }

    /** The user's showcase entry for a goods (made when make is set and the goods exists). */
    private static JsonObject social(JsonObject u, String goodsId, boolean make) {
        for (JsonElement e : mine(u, "socials")) if (str(e.getAsJsonObject(), "goodsId").equals(goodsId)) return e.getAsJsonObject();
        if (!make) return null;
        if (find("goods", "goodsId", goodsId) == null) throw new ShopServer.Fail("商品不存在");
        JsonObject so = entry(u, "socials");
        so.addProperty("goodsId", goodsId);
        so.addProperty("is_up", "0");
        so.addProperty("social_price", "0.00");
        so.addProperty("social_is_top", "0");
        return so;
    }

    /** Puts a goods into (or takes it out of) the user's live room, if the user has one. */
    private static void roomGoods(JsonObject u, String goodsId, boolean in) {
        JsonObject l = find("lives", "userId", str(u, "userId"));
        if (l == null || l.getAsJsonArray("goodsIds") == null) return;
        com.google.gson.JsonPrimitive id = new com.google.gson.JsonPrimitive(goodsId);
        l.getAsJsonArray("goodsIds").remove(id);
        if (in) l.getAsJsonArray("goodsIds").add(id);
    }

    private static JsonObject taskIndex(JsonObject u) {
        JsonObject cfg = Store.obj("taskConfig");
        LocalDate today = LocalDate.now();
        JsonObject info = new JsonObject();
        info.addProperty("userScore", str(u, "userScore"));
        boolean signedToday = signed(u, today.toString());
        int days = streak(u, signedToday ? today : today.minusDays(1));
        info.addProperty("signDays", String.valueOf(days));
        JsonArray signs = mine(u, "signs");
        info.addProperty("signDate", signs.size() == 0 ? "" : str(signs.get(0).getAsJsonObject(), "date"));
        LocalDate start = today.minusDays(signedToday ? (days - 1) % 7 : days % 7);
        JsonArray week = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject d = new JsonObject();
            d.addProperty("date", start.plusDays(i).toString());
            d.addProperty("pigMoney", cfg.getAsJsonArray("signScores").get(i).getAsString());
            d.addProperty("status", signed(u, start.plusDays(i).toString()) ? "1" : "0");
            week.add(d);
        }
        info.add("sign_days", week);
        for (String task : new String[]{"collect", "addCart", "shareApp"}) {
            String up = Character.toUpperCase(task.charAt(0)) + task.substring(1);
            info.add(task + "Num", cfg.get(task + "Num"));
            info.add(task + "Score", cfg.get(task + "Score"));
            info.addProperty("has" + up + "Num", String.valueOf(Math.min(progress(u, task), (int) num(cfg, task + "Num"))));
            info.addProperty("has" + up + "Score", claimed(u, task) ? str(cfg, task + "Score") : "0");
        }
        info.add("inviteScore", cfg.get("inviteScore"));
        return info;
    }

    private static int progress(JsonObject u, String task) {
        if (task.equals("collect")) return mine(u, "favGoods").size();
        if (task.equals("addCart")) return mine(u, "carts").size();
        if (task.equals("shareApp")) return count(mine(u, "appShares"), e -> str(e, "createTime").startsWith(LocalDate.now().toString()));
        return 0;
    }

    private static JsonObject claim(JsonObject u, String task, String name) {
        JsonObject cfg = Store.obj("taskConfig");
        if (claimed(u, task)) throw new ShopServer.Fail("今日奖励已领取");
        if (progress(u, task) < num(cfg, task + "Num")) throw new ShopServer.Fail("任务未完成");
        JsonObject c = entry(u, "taskClaims");
        c.addProperty("task", task);
        c.addProperty("date", LocalDate.now().toString());
        addScore(u, str(cfg, task + "Score"), name);
        return ShopServer.reply("领取成功，宇宙币+" + str(cfg, task + "Score"), null);
    }

    private static boolean claimed(JsonObject u, String task) {
        String today = LocalDate.now().toString();
        return count(mine(u, "taskClaims"), c -> str(c, "task").equals(task) && str(c, "date").equals(today)) > 0;
    }

    private static int taskDone(JsonObject u, JsonObject task) {
        switch ((int) num(task, "sclass")) {
            case 6:
                return invited(u).getAsJsonArray("list").size();
            default:
                return 0;
        }
    }

    private static boolean signed(JsonObject u, String date) {
        return count(mine(u, "signs"), s -> str(s, "date").equals(date)) > 0;
    }

    /** Days signed in a row, ending on last. */
    private static int streak(JsonObject u, LocalDate last) {
        int n = 0;
        while (signed(u, last.minusDays(n).toString())) n++;
        return n;
    }

    private static JsonObject invited(JsonObject u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : Store.list("users")) {
            JsonObject invitee = e.getAsJsonObject();
            if (!str(invitee, "inviterId").equals(str(u, "userId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ID", str(invitee, "userId"));
            o.addProperty("userId", str(invitee, "userId"));
            o.addProperty("userName", str(invitee, "userName"));
            o.addProperty("userPhoto", str(invitee, "userPhoto"));
            o.addProperty("rankId", str(invitee, "rankId"));
            o.addProperty("rankName", str(find("ranks", "rankId", str(invitee, "rankId")), "rankName"));
            o.addProperty("createTime", str(invitee, "createTime"));
            o.addProperty("inviteScore", str(Store.obj("taskConfig"), "inviteScore"));
            list.add(o);
        }
        JsonObject info = new JsonObject();
        info.addProperty("inviteNum", String.valueOf(list.size()));
        info.addProperty("userTotalScore", String.valueOf((long) (list.size() * num(Store.obj("taskConfig"), "inviteScore"))));
        info.add("list", list);
        return info;
    }

    private static boolean read(JsonObject u, JsonObject m) {
        return count(mine(u, "messageReads"), x -> str(x, "msgId").equals(str(m, "id"))) > 0;
    }

    private static void checkPay(JsonObject u, Req r) {
        if (str(u, "payPass").isEmpty()) throw new ShopServer.Fail("请先设置支付密码");
        if (!str(u, "payPass").equals(r.s("payPwd"))) throw new ShopServer.Fail("支付密码错误");
    }

    private static double amount(String s) {
        try {
            double v = Double.parseDouble(s);
            if (v > 0) return v;
        } catch (NumberFormatException ignored) {
        }
        throw new ShopServer.Fail("请输入正确的金额");
    }

    private static void addScore(JsonObject u, String score, String src) {
        u.addProperty("userScore", String.valueOf((long) (num(u, "userScore") + Double.parseDouble(score))));
        scoreLog(u, score, src);
    }

    private static void scoreLog(JsonObject u, String score, String src) {
        JsonObject l = entry(u, "scoreLogs");
        l.addProperty("score", score.replace("-", ""));
        l.addProperty("scoreType", score.startsWith("-") ? "0" : "1");
        l.addProperty("fee", "0");
        l.addProperty("dataSrc", src);
        l.addProperty("dataRemarks", src);
    }

    private static void moneyLog(JsonObject u, String m, String fee, String type, String src) {
        JsonObject l = entry(u, "moneyLogs");
        l.addProperty("money", m.replace("-", ""));
        l.addProperty("fee", fee);
        l.addProperty("moneyType", m.startsWith("-") ? "0" : "1");
        l.addProperty("type", type);
        l.addProperty("dataSrc", src);
        l.addProperty("remark", src);
        l.addProperty("tradeNo", "T" + System.currentTimeMillis() + str(l, "id"));
    }

    /** A new entry of the user's in list, with id, userId and createTime. */
    private static JsonObject entry(JsonObject u, String list) {
        JsonObject o = new JsonObject();
        o.addProperty("id", Store.nextId(list, "id"));
        o.addProperty("userId", str(u, "userId"));
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Store.list(list).add(o);
        return o;
    }

    /** The user's entries of list, newest first. */
    private static JsonArray mine(JsonObject u, String list) {
        JsonArray out = new JsonArray();
        JsonArray all = Store.list(list);
        for (int i = all.size() - 1; i >= 0; i--) {
            if (str(all.get(i).getAsJsonObject(), "userId").equals(str(u, "userId"))) out.add(all.get(i));
        }
        return out;
    }

    private static JsonObject own(Req r, String list, String id) {
        JsonObject o = find(list, "id", id);
        if (o == null || !str(o, "userId").equals(str(r.user(), "userId"))) throw new ShopServer.Fail("记录不存在");
        return o;
    }

    private static JsonObject paged(JsonArray all, Req r) {
        JsonObject info = new JsonObject();
        info.add("list", Store.page(all, r));
        info.addProperty("page", Store.pages(all, r));
        return info;
    }

    private static JsonArray filter(JsonArray all, Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) if (p.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    private static JsonArray map(JsonArray all, Function<JsonObject, JsonObject> f) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) out.add(f.apply(e.getAsJsonObject()));
        return out;
    }

    private static int count(JsonArray all, Predicate<JsonObject> p) {
        return filter(all, p).size();
    }
}
