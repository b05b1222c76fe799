/*
 * Stand-in for the shop's HTTP API server: live rooms (list, start/end, viewers, likes, follows,
 * gifts, coins, goods, ratings), short videos (home pages, feeds, likes, follows, comments,
 * reports, downloads, promotion, notifications) and the town-level area picker.
 */
package yzjs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.Predicate;

import static yzjs.server.Store.find;
import static yzjs.server.Store.num;
import static yzjs.server.Store.str;

final class LiveApi {

    static void register(Map<String, ShopServer.Route> routes) {
        /* ---------- live rooms ---------- */
        routes.put("live/listing", r -> {
            String me = uid(r.user());
            boolean followed = r.s("is_recom").equals("2");
            JsonArray all = new JsonArray();
            for (JsonElement e : Store.list("lives")) {
                JsonObject l = e.getAsJsonObject();
                if (!str(l, "is_live").equals("1")) continue;
                if (followed ? !has(l.getAsJsonArray("followers"), me) : !str(l, "isRecom").equals("1")) continue;
                all.add(room(l));
            }
            JsonObject info = paged(all, r, "page", "pageSize", 10);
            info.addProperty("live_set", str(Store.obj("liveText"), "live_set"));
            return info;
        });
        routes.put("live/islive", r -> {
            JsonObject u = r.user();
            JsonObject l = find("lives", "userId", uid(u));
            if (str(u, "liveBan").equals("1")) return status("8888", "您暂无直播权限", null);
            if (l != null && str(l, "adminStop").equals("1")) return status("7777", "您的直播已被管理员终止", null);
            JsonObject info = new JsonObject();
            info.addProperty("userId", uid(u));
            JsonObject shop = find("shops", "shopId", str(u, "shopId"));
            info.addProperty("shopId", str(u, "shopId"));
            info.addProperty("shopName", str(shop, "shopName"));
            info.addProperty("shopImg", str(shop, "shopImg"));
            return info;
        });
        routes.put("live/live_agree", r -> {
            r.user();
            return Store.pick(Store.obj("liveText"), "messages", "liveInfo");
        });
        routes.put("live/livemess", r -> {
            JsonObject l = find("lives", "userId", uid(r.user()));
            if (l != null) return Store.pick(l, "liveId", "startTime", "endTime", "title", "live_background");
            JsonObject info = new JsonObject();
            info.addProperty("title", "");
            info.addProperty("live_background", "");
            return info;
        });
        routes.put("live/start", r -> {
            JsonObject u = r.user();
            if (!str(u, "realnameStatus").equals("1")) return status("1008", "请先完成实名认证", null);
            String title = r.need("title", "请输入直播标题");
            JsonObject l = find("lives", "userId", uid(u));
            if (l == null) {
                l = new JsonObject();
                l.addProperty("liveId", Store.nextId("lives", "liveId"));
                l.addProperty("userId", uid(u));
                l.addProperty("shopId", str(u, "shopId"));
                l.addProperty("star_level", "0");
                l.addProperty("isRecom", "1");
                l.add("goodsIds", new JsonArray());
                l.add("followers", new JsonArray());
                Store.list("lives").add(l);
            }
            l.addProperty("title", title);
            l.addProperty("live_nick", str(u, "userName"));
            l.addProperty("live_head", str(u, "userPhoto"));
            if (!r.s("live_background").isEmpty()) l.addProperty("live_background", r.s("live_background"));
            l.addProperty("is_live", "1");
            l.addProperty("adminStop", "0");
            l.addProperty("click", "0");
            l.addProperty("total_money", "0.00");
            l.addProperty("startTime", now());
            l.addProperty("endTime", "");
            l.add("viewers", new JsonArray());
            l.add("seen", new JsonArray());
            return Store.pick(l, "live_background", "shopId", "liveId", "live_head", "live_nick", "star_level");
        });
        routes.put("live/live_info", r -> {
            String me = uid(r.user());
            JsonObject l = live(r);
            JsonObject info = Store.pick(l, "click", "total_money");
            // The end summary reads the times as whole seconds; a live still on ends now.
            info.addProperty("startTime", seconds(str(l, "startTime")));
            info.addProperty("endTime", seconds(str(l, "endTime")));
            info.addProperty("online_num", String.valueOf(str(l, "is_live").equals("1") ? l.getAsJsonArray("viewers").size() : seen(l).size()));
            info.addProperty("is_follow", has(l.getAsJsonArray("followers"), me) ? "1" : "0");
            info.addProperty("share_link", Store.host + str(Store.obj("liveText"), "shareHost") + str(l, "liveId"));
            info.addProperty("live_info", str(Store.obj("liveText"), "liveInfo"));
            return info;
        });
        routes.put("live/live_goods", r -> {
            r.user();
            JsonArray all = new JsonArray();
            for (JsonElement id : live(r).getAsJsonArray("goodsIds")) {
                JsonObject g = find("goods", "goodsId", id.getAsString());
                if (g == null) continue;
                JsonObject o = Store.pick(g, "goodsId", "goodsName", "goodsImg", "shopPrice", "marketPrice");
                o.addProperty("social_price", "0.00");
                all.add(o);
            }
            JsonObject info = new JsonObject();
            info.addProperty("goods_num", String.valueOf(all.size()));
            info.add("list", Store.page(all, r));
            return info;
        });
        routes.put("live/click", r -> {
            r.user();
            JsonObject l = live(r);
            l.addProperty("click", String.valueOf((int) num(l, "click") + 1));
            return ShopServer.reply("点赞成功", null);
        });
        routes.put("live/followlive", r -> {
            String me = uid(r.user());
            JsonObject l = live(r);
            if (me.equals(str(l, "userId"))) throw new ShopServer.Fail("不能关注自己的直播间");
            boolean follow = r.s("type").equals("1");
            set(l.getAsJsonArray("followers"), me, follow);
            return ShopServer.reply(follow ? "关注成功" : "已取消关注", null);
        });
        routes.put("live/online", r -> {
            String me = uid(r.user());
            JsonObject l = live(r);
            boolean in = r.s("type").equals("1");
            if (in && !str(l, "is_live").equals("1")) throw new ShopServer.Fail("直播已结束");
            set(l.getAsJsonArray("viewers"), me, in);
            if (in) set(seen(l), me, true);
            return ShopServer.reply(in ? "进入直播间" : "离开直播间", null);
        });
        routes.put("live/onlineinfo", r -> {
            r.user();
            JsonArray all = new JsonArray();
            for (JsonElement id : live(r).getAsJsonArray("viewers")) {
                JsonObject u = find("users", "userId", id.getAsString());
                if (u == null) continue;
                JsonObject o = Store.pick(u, "userId", "userName", "userPhoto", "userSex");
                o.addProperty("is_friend", "0");
                all.add(o);
            }
            r.fields.putIfAbsent("pageSize", "20");
            return paged(all, r, "page", "pageSize", 20);
        });
        routes.put("live/gift", r -> {
            JsonObject info = new JsonObject();
            info.add("list", Store.list("liveGifts"));
            return info;
        });
        routes.put("live/dopay", r -> {
            JsonObject u = r.user();
            JsonObject l = live(r);
            JsonObject g = find("liveGifts", "id", r.need("gift_id", "请选择礼物"));
            if (g == null) throw new ShopServer.Fail("礼物不存在");
            int price = (int) num(g, "money");
            int coins = (int) num(u, "userScore");
            if (coins < price) return status("1000", "集市币不足", null);
            u.addProperty("userScore", String.valueOf(coins - price));
            l.addProperty("total_money", Store.money(num(l, "total_money") + price / 10.0));
            return ShopServer.reply("赠送成功", null);
        });
        routes.put("user/currency", r -> {
            JsonObject u = r.user();
            JsonObject info = new JsonObject();
            info.addProperty("agree", str(Store.obj("liveText"), "currencyAgree"));
            info.addProperty("userScore", str(u, "userScore"));
            info.add("list", Store.list("currencies"));
            return info;
        });
        routes.put("user/dopay", r -> {
            JsonObject u = r.user();
            JsonObject c = find("currencies", "id", r.need("currency_id", "请选择充值金额"));
            if (c == null) throw new ShopServer.Fail("充值金额不存在");
            String type = r.s("type");
            if (!type.equals("alipay") && !type.equals("wechat")) throw new ShopServer.Fail("请选择支付方式");
            String orderNo = "CZ" + System.currentTimeMillis();
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", orderNo);
            order.addProperty("userId", uid(u));
            order.addProperty("currencyId", str(c, "id"));
            order.addProperty("payType", type);
            order.addProperty("isPay", "0");
            Store.list("currencyOrders").add(order);
            if (type.equals("alipay")) {
                // Alipay's app payment checks the sign in this order string against the merchant's
                // key, but here sign is fixed text rather than a signature over the parameters, so
                // a real Alipay payment cannot start from it.
                return ShopServer.reply("下单成功", new JsonPrimitive("app_id=stand-in&biz_content=%7B%22out_trade_no%22%3A%22" + orderNo
                        + "%22%2C%22total_amount%22%3A%22" + str(c, "money") + "%22%7D&method=alipay.trade.app.pay&sign=stand-in"));
            }
            // WeChat Pay's app call needs a prepayid issued by WeChat's unified order API and a
            // sign computed over these fields, but here appid, partnerid and sign are fixed text
            // and prepayid is only the local order number, so no real WeChat payment can start.
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wx-stand-in");
            wx.addProperty("partnerid", "stand-in");
            wx.addProperty("prepayid", orderNo);
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("noncestr", orderNo);
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "stand-in");
            return ShopServer.reply("下单成功", wx);
        });
        routes.put("live/stoplive", r -> {
            JsonObject l = live(r);
            if (!uid(r.user()).equals(str(l, "userId"))) throw new ShopServer.Fail("无权操作");
            end(l);
            return ShopServer.reply("直播已结束", null);
        });
        routes.put("live/end", r -> {
            JsonObject l = find("lives", "userId", uid(r.user()));
            if (l == null || !str(l, "is_live").equals("1")) throw new ShopServer.Fail("您当前没有在直播");
            end(l);
            return ShopServer.reply("直播已结束", null);
        });
        routes.put("live/endlive", r -> {
            JsonObject u = r.user();
            JsonObject l = live(r);
            int star = r.i("star_level", 0);
            if (star < 1 || star > 5) throw new ShopServer.Fail("请为主播评分");
            JsonObject rating = new JsonObject();
            rating.addProperty("liveId", str(l, "liveId"));
            rating.addProperty("userId", uid(u));
            rating.addProperty("star_level", star);
            rating.addProperty("live_comment", r.s("live_comment"));
            Store.list("liveRatings").add(rating);
            int sum = 0, n = 0;
            for (JsonElement e : Store.list("liveRatings")) {
                if (str(e.getAsJsonObject(), "liveId").equals(str(l, "liveId"))) {
                    sum += e.getAsJsonObject().get("star_level").getAsInt();
                    n++;
                }
            }
            l.addProperty("star_level", String.valueOf(Math.round((float) sum / n)));
            return ShopServer.reply("评价成功", null);
        });
        routes.put("live/expresse", r -> {
            JsonObject info = new JsonObject();
            info.add("list", Store.list("emojis"));
            JsonObject out = ShopServer.reply("请求成功", info);
            out.add("list", Store.list("emojis"));
            return out;
        });

        /* ---------- short videos ---------- */
        routes.put("video/addvideo", r -> {
            JsonObject u = r.user();
            JsonObject v = new JsonObject();
            int id = 1;
            for (JsonElement e : Store.list("videos")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            v.addProperty("id", id);
            v.addProperty("title", r.need("title", "请输入标题"));
            v.addProperty("videoURL", r.need("videoURL", "请上传视频"));
            v.addProperty("coverURL", r.need("coverURL", "请上传封面"));
            v.addProperty("userId", uid(u));
            v.addProperty("addres", r.s("addres"));
            v.addProperty("playNum", "0");
            v.addProperty("shareNum", 0);
            v.addProperty("download", r.i("download", 0));
            v.addProperty("status", 0);
            v.add("likes", new JsonArray());
            JsonArray goods = new JsonArray();
            JsonObject g = find("goods", "goodsId", r.s("goodsId"));
            if (g != null) {
                JsonObject b = new JsonObject();
                b.addProperty("bringId", Integer.parseInt(str(g, "goodsId")));
                b.addProperty("goodsImg", str(g, "goodsImg"));
                b.addProperty("goodsName", str(g, "goodsName"));
                b.addProperty("bringPrice", str(g, "shopPrice"));
                goods.add(b);
            }
            v.add("goodsList", goods);
            Store.list("videos").add(v);
            return ShopServer.reply("发布成功", null);
        });
        routes.put("video/home", r -> {
            JsonObject me = r.user();
            JsonObject u = r.s("userId").isEmpty() ? me : userOf(r.s("userId"));
            String id = uid(u);
            JsonObject o = Store.pick(u, "userId", "userName", "userPhoto", "shopId");
            o.addProperty("UID", Integer.parseInt(id));
            o.addProperty("sign", str(u, "sign"));
            o.addProperty("status", follows(uid(me), id) ? 2 : 0);
            o.addProperty("fans", count("videoFollows", f -> str(f, "toUserId").equals(id)));
            o.addProperty("follow", count("videoFollows", f -> str(f, "userId").equals(id)));
            int works = 0, likes = 0;
            for (JsonElement e : Store.list("videos")) {
                JsonObject v = e.getAsJsonObject();
                if (str(v, "userId").equals(id)) {
                    works++;
                    likes += v.getAsJsonArray("likes").size();
                }
            }
            o.addProperty("worksCount", String.valueOf(works));
            o.addProperty("likeCount", String.valueOf(likes));
            o.addProperty("give", likes);
            JsonObject l = find("lives", "userId", id);
            o.addProperty("isLive", l != null && str(l, "is_live").equals("1") ? "1" : "0");
            o.addProperty("liveId", str(l, "liveId"));
            o.addProperty("star_level", l == null ? "0" : str(l, "star_level"));
            o.addProperty("live_head", str(u, "userPhoto"));
            o.addProperty("live_background", str(l, "live_background"));
            JsonObject shop = find("shops", "shopId", str(u, "shopId"));
            o.addProperty("is_shop", shop == null ? "0" : "1");
            o.addProperty("shopName", str(shop, "shopName"));
            o.addProperty("shopImg", str(shop, "shopImg"));
            o.addProperty("realnameStatus", str(u, "realnameStatus").equals("1") ? 1 : 0);
            o.addProperty("userType", 0);
            JsonObject info = new JsonObject();
            info.add("list", o);
            return info;
        });
        routes.put("video/message", r -> {
            String me = uid(r.user());
            JsonObject info = new JsonObject();
            String[] keys = {"evaNum", "giveNum", "replyNum"};
            for (int t = 2; t <= 4; t++) {
                final String type = String.valueOf(t);
                info.addProperty(keys[t - 2], String.valueOf(count("videoMsgs", m -> str(m, "toUserId").equals(me) && str(m, "type").equals(type) && str(m, "read").equals("0"))));
            }
            return info;
        });
        routes.put("video/msglist", r -> {
            String me = uid(r.user());
            JsonArray all = new JsonArray();
            JsonArray msgs = Store.list("videoMsgs");
            for (int i = msgs.size() - 1; i >= 0; i--) {
                JsonObject m = msgs.get(i).getAsJsonObject();
                if (!str(m, "toUserId").equals(me) || !str(m, "type").equals(r.s("type"))) continue;
                m.addProperty("read", "1");
                JsonObject from = userOf(str(m, "fromUserId"));
                JsonObject v = video(str(m, "videoId"));
                JsonObject o = new JsonObject();
                o.addProperty("pId", str(m, "fromUserId"));
                o.addProperty("userId", str(m, "fromUserId"));
                o.addProperty("userName", str(from, "userName"));
                o.addProperty("userPhoto", str(from, "userPhoto"));
                o.addProperty("realnameStatus", str(from, "realnameStatus").equals("1") ? 1 : 0);
                o.addProperty("eid", m.get("commentId") == null ? 0 : m.get("commentId").getAsInt());
                o.addProperty("vid", Integer.parseInt(str(m, "videoId")));
                o.addProperty("content", str(m, "content"));
                o.addProperty("videoURL", media(str(v, "videoURL")));
                o.addProperty("coverURL", str(v, "coverURL"));
                o.addProperty("svatime", str(m, "time"));
                o.addProperty("create_time", str(m, "time"));
                all.add(o);
            }
            return pagedInt(all, r, all.size());
        });
        routes.put("video/worksmelist", r -> {
            String me = uid(r.user());
            String id = r.s("userId").isEmpty() ? me : r.s("userId");
            boolean liked = r.s("type").equals("2");
            return videos(r, me, v -> liked ? has(v.getAsJsonArray("likes"), id) : str(v, "userId").equals(id));
        });
        routes.put("video/getinfo", r -> videos(r, uid(r.user()), v -> true));
        routes.put("video/followpage", r -> {
            String me = uid(r.user());
            return videos(r, me, v -> follows(me, str(v, "userId")));
        });
        routes.put("video/search", r -> {
            String me = uid(r.user());
            String key = r.s("keyword").trim();
            if (!r.s("type").equals("3")) return videos(r, me, v -> !key.isEmpty() && str(v, "title").contains(key));
            JsonArray all = new JsonArray();
            for (JsonElement e : Store.list("users")) {
                JsonObject u = e.getAsJsonObject();
                String id = uid(u);
                if (key.isEmpty() || id.equals(me) || !(str(u, "userName").contains(key) || id.equals(key))) continue;
                JsonObject o = Store.pick(u, "userId", "userName", "userPhoto");
                o.addProperty("UID", Integer.parseInt(id));
                o.addProperty("fansNum", count("videoFollows", f -> str(f, "toUserId").equals(id)));
                o.addProperty("status", followStatus(me, id));
                all.add(o);
            }
            return paged(all, r, "page", "pageSize", 10);
        });
        routes.put("video/getinfodetail", r -> {
            JsonObject info = new JsonObject();
            info.add("list", detail(video(r.s("id")), uid(r.user())));
            return info;
        });
        routes.put("video/followdetail", r -> {
            String me = uid(r.user());
            String id = r.s("userId").isEmpty() ? me : r.s("userId");
            boolean fans = r.s("type").equals("1");
            JsonArray all = new JsonArray();
            for (JsonElement e : Store.list("videoFollows")) {
                JsonObject f = e.getAsJsonObject();
                if (!str(f, fans ? "toUserId" : "userId").equals(id)) continue;
                JsonObject u = userOf(str(f, fans ? "userId" : "toUserId"));
                String other = uid(u);
                JsonObject o = Store.pick(u, "userId", "userName", "userPhoto");
                o.addProperty("UID", Integer.parseInt(other));
                o.addProperty("fansNum", count("videoFollows", x -> str(x, "toUserId").equals(other)));
                o.addProperty("status", followStatus(me, other));
                all.add(o);
            }
            return pagedInt(all, r, all.size());
        });
        routes.put("video/followuser", r -> {
            String me = uid(r.user());
            String id = uid(userOf(r.need("id", "参数有误")));
            if (id.equals(me)) throw new ShopServer.Fail("不能关注自己");
            boolean follow = r.s("type").equals("1");
            if (follow && !follows(me, id)) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", me);
                f.addProperty("toUserId", id);
                Store.list("videoFollows").add(f);
            } else if (!follow) {
                Store.list("videoFollows").remove(findFollow(me, id));
            }
            return ShopServer.reply(follow ? "关注成功" : "已取消关注", null);
        });
        routes.put("video/giveedit", r -> {
            String me = uid(r.user());
            JsonObject v = video(r.s("id"));
            switch (r.s("type")) {
                case "1":
                    if (has(v.getAsJsonArray("likes"), me)) throw new ShopServer.Fail("您已点过赞了");
                    set(v.getAsJsonArray("likes"), me, true);
                    message(v, me, "3", "赞了你的作品", 0);
                    return ShopServer.reply("点赞成功", null);
                case "2":
                    set(v.getAsJsonArray("likes"), me, false);
                    return ShopServer.reply("已取消点赞", null);
                case "3":
                    v.addProperty("shareNum", v.get("shareNum").getAsInt() + 1);
                    return ShopServer.reply("分享成功", null);
                default:
                    throw new ShopServer.Fail("参数有误");
            }
        });
        routes.put("video/delvideo", r -> {
            String me = uid(r.user());
            if (r.s("type").equals("2")) {
                JsonObject c = comment(r.s("id"));
                if (!str(c, "userId").equals(me)) throw new ShopServer.Fail("只能删除自己的评论");
                Store.list("videoComments").remove(c);
                JsonArray all = Store.list("videoComments");
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (str(all.get(i).getAsJsonObject(), "pid").equals(str(c, "id"))) all.remove(i);
                }
                return ShopServer.reply("删除成功", null);
            }
            JsonObject v = video(r.s("id"));
            if (!str(v, "userId").equals(me)) throw new ShopServer.Fail("只能删除自己的作品");
            Store.list("videos").remove(v);
            return ShopServer.reply("删除成功", null);
        });
        routes.put("video/play", r -> {
            r.user();
            JsonObject v = video(r.s("id"));
            v.addProperty("playNum", String.valueOf((int) num(v, "playNum") + 1));
            return ShopServer.reply("请求成功", null);
        });
        routes.put("video/lookvideo", r -> {
            r.user();
            return ShopServer.reply("请求成功", null);
        });
        routes.put("video/downloadvideo", r -> {
            JsonObject v = video(r.s("id"));
            if (!str(v, "userId").equals(uid(r.user()))) throw new ShopServer.Fail("只能设置自己的作品");
            int d = r.i("download", -1);
            if (d != 0 && d != 1) throw new ShopServer.Fail("参数有误");
            v.addProperty("download", d);
            return ShopServer.reply(d == 1 ? "已允许下载" : "已禁止下载", null);
        });
        routes.put("video/node_watermark", r -> {
            r.user();
            JsonObject v = video(r.s("id").isEmpty() ? r.s("vid") : r.s("id"));
            if (v.get("download").getAsInt() != 1) throw new ShopServer.Fail("作者未允许下载");
            JsonObject out = ShopServer.reply("请求成功", null);
            out.addProperty("info", media(str(v, "videoURL")));
            return out;
        });
        routes.put("video/evalist", r -> {
            r.user();
            String vid = String.valueOf(video(r.s("videoId")).get("id").getAsInt());
            JsonArray all = new JsonArray();
            JsonArray comments = Store.list("videoComments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                JsonObject c = comments.get(i).getAsJsonObject();
                if (!str(c, "videoId").equals(vid) || !str(c, "pid").equals("0")) continue;
                JsonObject o = commentOut(c);
                JsonArray replies = replies(str(c, "id"));
                o.addProperty("levelCount", replies.size());
                JsonArray first = new JsonArray();
                if (replies.size() > 0) first.add(replies.get(0));
                o.add("levelList", first);
                all.add(o);
            }
            return pagedInt(all, r, count("videoComments", c -> str(c, "videoId").equals(vid)));
        });
        routes.put("video/morelist", r -> {
            r.user();
            JsonArray replies = replies(str(comment(r.s("pid")), "id"));
            return pagedInt(replies, r, replies.size());
        });
        routes.put("video/addeva", r -> {
            String me = uid(r.user());
            JsonObject v = video(r.s("videoId"));
            String content = r.need("content", "请输入评论内容").trim();
            if (content.isEmpty()) throw new ShopServer.Fail("请输入评论内容");
            // A top-level comment comes with no pid, an empty one or the app's unset "null".
            String pid = r.s("pid").matches("\\d+") ? r.s("pid") : "0";
            JsonObject parent = pid.equals("0") ? null : comment(pid);
            JsonObject c = new JsonObject();
            int id = 1;
            for (JsonElement e : Store.list("videoComments")) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
            c.addProperty("id", id);
            c.addProperty("videoId", v.get("id").getAsInt());
            c.addProperty("pid", parent == null ? 0 : parent.get("pid").getAsInt() == 0 ? parent.get("id").getAsInt() : parent.get("pid").getAsInt());
            c.addProperty("userId", me);
            c.addProperty("content", content);
            c.addProperty("svatime", now());
            Store.list("videoComments").add(c);
            if (parent == null) message(v, me, "2", content, id);
            else messageTo(str(parent, "userId"), v, me, "4", content, id);
            return ShopServer.reply("评论成功", null);
        });
        routes.put("video/report", r -> Store.list("reportReasons"));
        routes.put("video/reportadd", r -> {
            JsonObject u = r.user();
            String detail = r.need("detail", "请选择举报原因");
            String info = r.need("info", "请填写举报理由");
            JsonObject rep = new JsonObject();
            rep.addProperty("userId", uid(u));
            rep.addProperty("type", r.s("type"));
            rep.addProperty("targetId", r.need("id", "参数有误"));
            rep.addProperty("detail", detail);
            rep.addProperty("info", info);
            rep.addProperty("image", r.s("image"));
            Store.list("videoReports").add(rep);
            return ShopServer.reply("举报成功，我们会尽快处理", null);
        });
        routes.put("video/buyhit", r -> {
            JsonObject u = r.user();
            if (r.s("video_id").isEmpty()) return Store.list("hitOptions");
            JsonObject v = video(r.s("video_id"));
            int cost = r.i("user_score", 0);
            if (cost < 5 || cost > 50000) throw new ShopServer.Fail("请选择推广人数");
            int coins = (int) num(u, "userScore");
            if (coins < cost) return status("1008", "集市币不足", null);
            u.addProperty("userScore", String.valueOf(coins - cost));
            JsonObject hit = new JsonObject();
            hit.addProperty("userId", uid(u));
            hit.addProperty("videoId", v.get("id").getAsInt());
            hit.addProperty("people", cost * 10);
            Store.list("videoHits").add(hit);
            return ShopServer.reply("购买成功", null);
        });
        routes.putIfAbsent("shop/uploadnewimage", r -> {
            r.user();
            if (r.files.isEmpty()) throw new ShopServer.Fail("请选择图片");
            JsonObject info = new JsonObject();
            info.addProperty("image", Store.saveUpload(r.files.get(0)));
            return info;
        });

        /* ---------- town-level area picker ---------- */
        routes.putIfAbsent("index/area", r -> {
            String parent = r.s("type").equals("1") ? "0" : r.need("pid", "参数有误");
            JsonArray out = new JsonArray();
            JsonArray all = new JsonArray();
            all.addAll(Store.list("areas"));
            all.addAll(Store.list("towns"));
            for (JsonElement e : all) {
                JsonObject a = e.getAsJsonObject();
                if (!str(a, "parentId").equals(parent)) continue;
                JsonObject o = new JsonObject();
                o.addProperty("area_id", str(a, "areaId"));
                o.addProperty("area_name", str(a, "areaName"));
                out.add(o);
            }
            return out;
        });
    }

    /* ---------- helpers ---------- */

    private static String uid(JsonObject u) {
        return str(u, "userId");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A stored "yyyy-MM-dd HH:mm:ss" time (now when empty) as whole seconds since the epoch. */
    private static String seconds(String time) {
        try {
            return String.valueOf((time.isEmpty() ? new Date() : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)).getTime() / 1000);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject status(String status, String message, JsonElement info) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        if (info != null) o.add("info", info);
        return o;
    }

    private static boolean has(JsonArray a, String id) {
        return a != null && a.contains(new JsonPrimitive(id));
    }

    private static void set(JsonArray a, String id, boolean in) {
        JsonPrimitive p = new JsonPrimitive(id);
        if (in && !a.contains(p)) a.add(p);
        if (!in) a.remove(p);
    }

    private static int count(String list, Predicate<JsonObject> p) {
        int n = 0;
        for (JsonElement e : Store.list(list)) if (p.test(e.getAsJsonObject())) n++;
        return n;
    }

    private static JsonObject paged(JsonArray all, Req r, String pageKey, String sizeKey, int size) {
        r.fields.putIfAbsent(sizeKey, String.valueOf(size));
        JsonObject info = new JsonObject();
        info.addProperty("page", Store.pages(all, r));
        info.add("list", Store.page(all, r));
        return info;
    }

    /** As paged, with the page count as a number and pageSize holding total, which the app reads as the total count. */
    private static JsonObject pagedInt(JsonArray all, Req r, int total) {
        JsonObject info = paged(all, r, "page", "pageSize", 10);
        info.addProperty("page", Integer.parseInt(info.get("page").getAsString()));
        info.addProperty("pageSize", total);
        return info;
    }

    private static JsonObject userOf(String id) {
        JsonObject u = find("users", "userId", id);
        if (u == null) throw new ShopServer.Fail("用户不存在");
        return u;
    }

    private static JsonObject live(Req r) {
        JsonObject l = find("lives", "liveId", r.s("liveId"));
        if (l == null) throw new ShopServer.Fail("直播间不存在");
        if (!l.has("viewers")) l.add("viewers", new JsonArray());
        if (!l.has("followers")) l.add("followers", new JsonArray());
        return l;
    }

    private static JsonArray seen(JsonObject l) {
        if (!l.has("seen")) l.add("seen", new JsonArray());
        return l.getAsJsonArray("seen");
    }

    private static void end(JsonObject l) {
        l.addProperty("is_live", "0");
        l.addProperty("endTime", now());
        l.add("viewers", new JsonArray());
    }

    private static JsonObject room(JsonObject l) {
        JsonObject o = Store.pick(l, "liveId", "userId", "shopId", "title", "live_nick", "live_head", "live_background", "is_live", "star_level", "startTime", "endTime");
        o.addProperty("online_num", String.valueOf(l.has("viewers") ? l.getAsJsonArray("viewers").size() : 0));
        o.addProperty("follow_sum", String.valueOf(l.has("followers") ? l.getAsJsonArray("followers").size() : 0));
        JsonObject shop = find("shops", "shopId", str(l, "shopId"));
        o.addProperty("shopName", shop == null ? str(l, "live_nick") : str(shop, "shopName"));
        o.addProperty("shopImg", str(shop, "shopImg"));
        o.addProperty("isLive", str(l, "is_live"));
        return o;
    }

    private static boolean follows(String from, String to) {
        return findFollow(from, to) != null;
    }

    private static JsonObject findFollow(String from, String to) {
        for (JsonElement e : Store.list("videoFollows")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "userId").equals(from) && str(f, "toUserId").equals(to)) return f;
        }
        return null;
    }

    /** 2 关注了对方且对方也关注我，1 只是我关注对方，0 未关注 */
    private static int followStatus(String me, String other) {
        if (!follows(me, other)) return 0;
        return follows(other, me) ? 2 : 1;
    }

    private static String media(String path) {
        return path.startsWith("/") ? Store.host + path : path;
    }

    private static JsonObject video(String id) {
        for (JsonElement e : Store.list("videos")) {
            if (String.valueOf(e.getAsJsonObject().get("id").getAsInt()).equals(id)) return e.getAsJsonObject();
        }
        throw new ShopServer.Fail("视频不存在或已删除");
    }

    private static JsonObject comment(String id) {
        for (JsonElement e : Store.list("videoComments")) {
            if (String.valueOf(e.getAsJsonObject().get("id").getAsInt()).equals(id)) return e.getAsJsonObject();
        }
        throw new ShopServer.Fail("评论不存在或已删除");
    }

    private static JsonObject commentOut(JsonObject c) {
        JsonObject u = find("users", "userId", str(c, "userId"));
        JsonObject o = Store.pick(c, "id", "userId", "content", "svatime");
        o.addProperty("userName", str(u, "userName"));
        o.addProperty("userPhoto", str(u, "userPhoto"));
        o.addProperty("levelCount", 0);
        o.add("levelList", new JsonArray());
        return o;
    }

    private static JsonArray replies(String pid) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.list("videoComments")) {
            if (str(e.getAsJsonObject(), "pid").equals(pid)) out.add(commentOut(e.getAsJsonObject()));
        }
        return out;
    }

    private static JsonObject videos(Req r, String me, Predicate<JsonObject> p) {
        JsonArray all = new JsonArray();
        JsonArray vs = Store.list("videos");
        for (int i = vs.size() - 1; i >= 0; i--) {
            JsonObject v = vs.get(i).getAsJsonObject();
            if (p.test(v)) all.add(detail(v, me));
        }
        return paged(all, r, "page", "pageSize", 10);
    }

    private static JsonObject detail(JsonObject v, String me) {
        String owner = str(v, "userId");
        JsonObject u = find("users", "userId", owner);
        JsonObject o = Store.pick(v, "id", "title", "coverURL", "userId", "addres", "playNum", "shareNum", "download", "status", "goodsList");
        o.addProperty("videoURL", media(str(v, "videoURL")));
        o.addProperty("userName", str(u, "userName"));
        o.addProperty("userPhoto", str(u, "userPhoto"));
        o.addProperty("UID", Integer.parseInt(owner));
        o.addProperty("give", v.getAsJsonArray("likes").size());
        o.addProperty("collect", has(v.getAsJsonArray("likes"), me) ? 1 : 0);
        o.addProperty("fllow", follows(me, owner) ? 1 : 0);
        o.addProperty("fansNum", count("videoFollows", f -> str(f, "toUserId").equals(owner)));
        String vid = String.valueOf(v.get("id").getAsInt());
        o.addProperty("evaNum", count("videoComments", c -> str(c, "videoId").equals(vid)));
        JsonObject l = find("lives", "userId", owner);
        boolean live = l != null && str(l, "is_live").equals("1");
        o.addProperty("isLive", live ? "1" : "0");
        if (live) {
            JsonObject li = room(l);
            li.addProperty("userId", Integer.parseInt(owner));
            o.add("liveList", li);
            o.addProperty("liveId", str(l, "liveId"));
        }
        return o;
    }

    private static void message(JsonObject v, String from, String type, String content, int commentId) {
        messageTo(str(v, "userId"), v, from, type, content, commentId);
    }

    private static void messageTo(String to, JsonObject v, String from, String type, String content, int commentId) {
        if (to.equals(from)) return;
        JsonObject m = new JsonObject();
        m.addProperty("toUserId", to);
        m.addProperty("fromUserId", from);
        m.addProperty("type", type);
        m.addProperty("videoId", String.valueOf(v.get("id").getAsInt()));
        m.addProperty("commentId", commentId);
        m.addProperty("content", content);
        m.addProperty("time", now());
        m.addProperty("read", "0");
        Store.list("videoMsgs").add(m);
    }
}
