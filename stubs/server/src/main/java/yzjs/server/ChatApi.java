/*
 * Stand-in for the shop's HTTP API server: the chat area. The square and friend circle (posts,
 * likes, comments, replies, notices, covers), friends (requests, remarks, circle visibility,
 * blacklist), groups (members, names, nicknames, avatars), people nearby, phone contacts and the
 * team; and Im/callback, where the IM SDK stand-in reports what changed in IM (friends accepted or
 * deleted, blacklists, groups created, members joined or gone), so both keep the same friends and
 * groups; a group the owner dissolves here is dissolved in IM through IM's REST API. Users are
 * named by their id, or by the MD5 of it (their IM id).
 */
package yzjs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;

import static yzjs.server.Store.str;

final class ChatApi {
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    /** The first character of each pinyin initial in LETTERS, in the Chinese collation order. */
    private static final String BOUNDS = "啊芭擦搭蛾发噶哈击喀垃妈拿哦啪期然撒塌挖昔压匝";
    private static final Collator ZH = Collator.getInstance(Locale.CHINA);

    private ChatApi() {
    }

    static void register(Map<String, ShopServer.Route> routes) {
        // ---- square and friend circle ----
        routes.put("associate/index", r -> feed(r, p -> str(p, "ass_all").equals("2")));
        routes.put("associate/friendlist", r -> {
            String me = uid(r);
            return feed(r, p -> {
                String a = str(p, "userId");
                if (a.equals(me)) return true;
                JsonObject mine = friend(me, a), theirs = friend(a, me);
                return mine != null && !str(mine, "isLook").equals("1") && !str(theirs, "isLookMy").equals("1");
            });
        });
        routes.put("associate/showfriendlist", r -> {
            String me = uid(r);
            JsonObject u = user(r.need("ass_uid", "参数有误"));
            JsonObject out = list(r, filter("posts", p -> str(p, "userId").equals(str(u, "userId"))), me);
            out.add("user", Store.pick(u, "userId", "userName", "userPhoto", "backImage"));
            return out;
        });
        routes.put("associate/info", r -> {
            String me = uid(r);
            JsonObject p = post(r.s("ass_id"));
            JsonObject n = Store.find("news", "id", r.s("id"));
            if (n != null && str(n, "toId").equals(me)) n.addProperty("is_look", "1");
            JsonObject o = show(p, me);
            JsonArray comments = new JsonArray();
            for (JsonObject c : filter("comments", c -> str(c, "ass_id").equals(str(p, "ass_id")) && str(c, "ass_comment_id").equals("0"))) {
                JsonObject co = comment(c, me, p);
                JsonArray replies = new JsonArray();
                for (JsonObject x : filter("comments", x -> str(x, "ass_comment_id").equals(str(c, "id")))) replies.add(comment(x, me, p));
                co.add("info_comment", replies);
                comments.add(co);
            }
            o.add("ass_comments", comments);
            return o;
        });
        routes.put("associate/clicklist", r -> {
            uid(r);
            JsonArray out = new JsonArray();
            for (JsonObject l : filter("likes", l -> str(l, "ass_id").equals(r.s("ass_id")))) {
                JsonObject o = Store.pick(l, "id", "ass_id", "ass_uid", "ass_add_time");
                JsonObject u = Store.find("users", "userId", str(l, "ass_uid"));
                o.add("userName", u.get("userName"));
                o.add("userPhoto", u.get("userPhoto"));
                out.add(o);
            }
            JsonObject info = new JsonObject();
            info.addProperty("page", "1");
            info.add("list", out);
            return info;
        });
        routes.put("associate/assclick", r -> {
            String me = uid(r);
            JsonObject p = post(r.s("ass_id"));
            Iterator<JsonElement> it = Store.list("likes").iterator();
            while (it.hasNext()) {
                JsonObject l = it.next().getAsJsonObject();
                if (str(l, "ass_id").equals(str(p, "ass_id")) && str(l, "ass_uid").equals(me)) {
                    it.remove();
                    p.addProperty("ass_click", count("likes", str(p, "ass_id")));
                    return ShopServer.reply("已取消点赞", null);
                }
            }
            JsonObject l = new JsonObject();
            l.addProperty("id", Store.nextId("likes", "id"));
            l.addProperty("ass_id", str(p, "ass_id"));
            l.addProperty("ass_uid", me);
            l.addProperty("ass_add_time", now());
            Store.list("likes").add(l);
            p.addProperty("ass_click", count("likes", str(p, "ass_id")));
            news(p, me, "1", "");
            return ShopServer.reply("点赞成功", null);
        });
        routes.put("associate/subcomment", r -> {
            String me = uid(r);
            JsonObject p = post(r.s("ass_id"));
            addComment(p, me, r.need("ass_content", "请输入评论内容"), "0", "", "1");
            return ShopServer.reply("评论成功", null);
        });
        routes.put("associate/replycomment", r -> {
            String me = uid(r);
            JsonObject p = post(r.s("ass_id"));
            JsonObject c = Store.find("comments", "id", r.s("id"));
            if (c == null) throw new ShopServer.Fail("评论不存在");
            String top = str(c, "ass_comment_id").equals("0") ? str(c, "id") : str(c, "ass_comment_id");
            addComment(p, me, r.need("ass_content", "请输入回复内容"), top, r.s("ass_reply_uid"), r.s("ass_is_comment"));
            return ShopServer.reply("回复成功", null);
        });
        routes.put("associate/delassociate", r -> {
            String me = uid(r);
            JsonObject c = Store.find("comments", "id", r.s("id"));
            if (c == null) throw new ShopServer.Fail("评论不存在");
            JsonObject p = post(str(c, "ass_id"));
            if (!str(c, "ass_uid").equals(me) && !str(p, "userId").equals(me)) throw new ShopServer.Fail("无权删除该评论");
            removeIf(Store.list("comments"), x -> x == c || str(x, "ass_comment_id").equals(str(c, "id")));
            p.addProperty("ass_comment", count("comments", str(p, "ass_id")));
            return ShopServer.reply("删除成功", null);
        });
        routes.put("associate/delinfo", r -> {
            String me = uid(r);
            JsonObject p = post(r.s("ass_id"));
            if (!str(p, "userId").equals(me)) throw new ShopServer.Fail("只能删除自己的动态");
            Store.list("posts").remove(p);
            return ShopServer.reply("删除成功", null);
        });
        routes.put("associate/apply", r -> {
            String me = uid(r);
            String type = r.s("ass_type");
            if (!type.matches("[125]")) throw new ShopServer.Fail("类型有误");
            if (type.equals("1") && decode(r.s("ass_content")).trim().isEmpty()) throw new ShopServer.Fail("请输入内容");
            if (type.equals("2") && r.s("ass_image").isEmpty() || type.equals("5") && r.s("ass_video").isEmpty()) throw new ShopServer.Fail("请选择图片或视频");
            JsonObject p = new JsonObject();
            p.addProperty("ass_id", Store.nextId("posts", "ass_id"));
            p.addProperty("userId", me);
            for (String k : new String[]{"ass_type", "ass_content", "ass_video", "ass_video_image", "ass_video_hw", "ass_share_url"}) p.addProperty(k, r.s(k));
            JsonArray images = new JsonArray();
            for (String s : r.s("ass_image").split(",")) if (!s.isEmpty()) images.add(s);
            p.add("ass_image", images);
            p.addProperty("ass_all", r.s("ass_all").equals("1") ? "1" : "2");
            p.addProperty("ass_add_time", now());
            p.addProperty("ass_click", "0");
            p.addProperty("ass_comment", "0");
            Store.list("posts").add(p);
            return ShopServer.reply("发布成功", null);
        });
        routes.put("associate/uploadimages", r -> {
            r.user();
            if (r.files.isEmpty()) throw new ShopServer.Fail("请选择图片");
            List<String> urls = new ArrayList<>();
            for (Req.Upload u : r.files) urls.add(Store.saveUpload(u));
            JsonObject info = new JsonObject();
            info.addProperty("image", String.join(",", urls));
            return ShopServer.reply("上传成功", info);
        });
        routes.put("associate/backimage", r -> {
            r.user().addProperty("backImage", r.need("backImage", "请上传图片"));
            return ShopServer.reply("设置成功", null);
        });
        routes.put("associate/looknews", r -> {
            String me = uid(r);
            List<JsonObject> unread = filter("news", n -> str(n, "toId").equals(me) && str(n, "is_look").equals("0"));
            JsonObject info = new JsonObject();
            info.addProperty("count", String.valueOf(unread.size()));
            info.addProperty("time", unread.isEmpty() ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(str(unread.get(unread.size() - 1), "ass_add_time")) * 1000)));
            return info;
        });
        routes.put("associate/showcomment", r -> {
            String me = uid(r);
            JsonArray all = new JsonArray();
            List<JsonObject> mine = filter("news", n -> str(n, "toId").equals(me));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject n = mine.get(i), p = Store.find("posts", "ass_id", str(n, "ass_id"));
                if (p == null) continue;
                JsonObject o = Store.pick(p, "ass_id", "ass_type", "ass_video", "ass_video_hw", "ass_video_image", "ass_image");
                o.add("ass_content", p.get("ass_content"));
                o.add("id", n.get("id"));
                o.add("news_type", n.get("news_type"));
                o.add("is_look", n.get("is_look"));
                o.add("ass_comment", n.get("ass_comment"));
                o.add("ass_add_time", n.get("ass_add_time"));
                JsonObject from = Store.find("users", "userId", str(n, "fromId"));
                o.add("ass_uid_name", from.get("userName"));
                o.add("userPhoto", from.get("userPhoto"));
                all.add(o);
            }
            if (all.size() == 0) return ShopServer.reply("暂无消息", null);
            JsonObject info = new JsonObject();
            info.addProperty("page", Store.pages(all, r));
            info.add("list", Store.page(all, r));
            return info;
        });
        routes.put("associate/allnewsdel", r -> {
            String me = uid(r);
            removeIf(Store.list("news"), n -> str(n, "toId").equals(me));
            return ShopServer.reply("清空成功", null);
        });

        // ---- friends ----
        routes.put("friends/listing", r -> letters(friendsOf(r, uid(r), r.s("keyword")), "userName"));
        routes.put("friends/listingsearch", r -> {
            String me = uid(r);
            String k = r.need("keyword", "请输入手机号或昵称");
            JsonArray all = new JsonArray();
            for (JsonObject u : filter("users", u -> !str(u, "userId").equals(me) && (str(u, "userPhone").contains(k) || str(u, "userName").contains(k)))) {
                all.add(Store.pick(u, "userId", "userName", "userPhoto", "userPhone"));
            }
            JsonObject info = new JsonObject();
            info.addProperty("page", Store.pages(all, r));
            info.add("list", Store.page(all, r));
            return info;
        });
        routes.put("friends/infosearch", r -> {
            String me = uid(r);
            JsonObject u = user(r.need("youId", "参数有误"));
            String you = str(u, "userId");
            JsonObject info = Store.pick(u, "userId", "userName", "userPhoto", "userSex");
            info.addProperty("isF", friend(me, you) != null ? "1" : "0");
            info.addProperty("isFB", friend(you, me) != null ? "1" : "0");
            info.addProperty("isB", "0");
            info.addProperty("isBlack", black(me, you) ? "1" : "0");
            info.addProperty("isBlackB", black(you, me) ? "1" : "0");
            info.add("image", wall(you));
            return info;
        });
        routes.put("friends/infofriends", r -> {
            String me = uid(r);
            JsonObject u = user(r.need("youId", "参数有误"));
            JsonObject f = friend(me, str(u, "userId"));
            if (f == null && !black(me, str(u, "userId"))) throw new ShopServer.Fail("对方不是您的好友");
            JsonObject info = Store.pick(u, "userId", "userName", "userPhoto", "userSex");
            info.addProperty("nickName", f == null || str(f, "nickName").isEmpty() ? str(u, "userName") : str(f, "nickName"));
            info.addProperty("isTop", "0");
            info.addProperty("isBlack", black(me, str(u, "userId")) ? "1" : "0");
            info.addProperty("isLook", f == null ? "0" : str(f, "isLook"));
            info.addProperty("isLookMy", f == null ? "0" : str(f, "isLookMy"));
            info.add("image", wall(str(u, "userId")));
            return info;
        });
        routes.put("user/is_friend", r -> {
            JsonObject info = new JsonObject();
            info.addProperty("status", friend(uid(r), str(user(r.need("youId", "参数有误")), "userId")) != null ? "1" : "0");
            return ShopServer.reply("请求成功", info);
        });
        routes.put("friends/addapply", r -> {
            String me = uid(r);
            String you = str(user(r.need("youId", "参数有误")), "userId");
            if (you.equals(me)) throw new ShopServer.Fail("不能添加自己为好友");
            if (friend(me, you) != null) throw new ShopServer.Fail("对方已是您的好友");
            if (black(me, you)) throw new ShopServer.Fail("您已拉黑该好友，请去黑名单中解除");
            if (black(you, me)) throw new ShopServer.Fail("您已被对方拉黑,无法添加");
            String content = r.need("content", "请输入验证信息");
            JsonObject a = apply(me, you);
            if (a == null) {
                a = new JsonObject();
                a.addProperty("fromId", me);
                a.addProperty("toId", you);
                Store.list("applies").add(a);
            }
            a.addProperty("content", content);
            a.addProperty("isUse", "1");
            return ShopServer.reply("好友申请已发送", null);
        });
        routes.put("friends/applycount", r -> {
            String me = uid(r);
            JsonObject info = new JsonObject();
            info.addProperty("count", String.valueOf(filter("applies", a -> str(a, "toId").equals(me) && str(a, "isUse").equals("1")).size()));
            return info;
        });
        routes.put("friends/listingapply", r -> {
            String me = uid(r);
            String k = r.s("keyword");
            JsonArray all = new JsonArray();
            List<JsonObject> mine = filter("applies", a -> str(a, "toId").equals(me));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject a = mine.get(i), u = Store.find("users", "userId", str(a, "fromId"));
                if (!str(u, "userName").contains(k) && !str(u, "userPhone").contains(k)) continue;
                JsonObject o = Store.pick(u, "userId", "userPhoto", "userName", "userPhone");
                o.add("content", a.get("content"));
                o.add("isUse", a.get("isUse"));
                all.add(o);
            }
            JsonObject info = new JsonObject();
            info.addProperty("page", Store.pages(all, r));
            info.add("list", Store.page(all, r));
            return info;
        });
        routes.put("friends/infoapply", r -> {
            String me = uid(r);
            JsonObject u = user(r.need("youId", "参数有误"));
            JsonObject a = apply(str(u, "userId"), me);
            if (a == null) throw new ShopServer.Fail("好友申请不存在");
            JsonObject info = Store.pick(u, "userId", "userName", "userPhoto", "userSex");
            info.add("content", a.get("content"));
            info.add("isUse", a.get("isUse"));
            info.add("image", wall(str(u, "userId")));
            return info;
        });
        routes.put("friends/applyfail", r -> {
            JsonObject a = apply(str(user(r.need("youId", "参数有误")), "userId"), uid(r));
            if (a == null || !str(a, "isUse").equals("1")) throw new ShopServer.Fail("好友申请不存在");
            a.addProperty("isUse", "0");
            return ShopServer.reply("已拒绝", null);
        });
        routes.put("friends/setnickname", r -> {
            String nick = r.need("nickName", "请输入备注名");
            if (nick.length() > 10) throw new ShopServer.Fail("最多输入10个字符");
            myFriend(r).addProperty("nickName", nick);
            return ShopServer.reply("备注设置成功", null);
        });
        routes.put("friends/setlook", r -> flag(r, "isLook"));
        routes.put("friends/setlookmy", r -> flag(r, "isLookMy"));
        routes.put("friends/setblack", r -> {
            String me = uid(r);
            String you = str(user(r.need("youId", "参数有误")), "userId");
            if (r.s("type").equals("1")) block(me, you);
            else removeIf(Store.list("blacks"), b -> str(b, "userId").equals(me) && str(b, "blackId").equals(you));
            return ShopServer.reply("操作成功", null);
        });
        routes.put("friends/listingblack", r -> {
            String me = uid(r);
            JsonArray out = new JsonArray();
            for (JsonObject b : filter("blacks", b -> str(b, "userId").equals(me))) {
                JsonObject o = Store.pick(Store.find("users", "userId", str(b, "blackId")), "userId", "userName", "userPhoto", "userPhone");
                o.add("nickName", o.get("userName"));
                out.add(o);
            }
            return letters(out, "nickName");
        });
        routes.put("user/mygroup", r -> {
            JsonObject me = r.user();
            String k = r.s("search");
            JsonArray out = new JsonArray();
            for (JsonObject u : filter("users", u -> str(u, "inviterId").equals(str(me, "userId")) || str(me, "inviterId").equals(str(u, "userId")))) {
                if (!str(u, "userName").contains(k) && !str(u, "userPhone").contains(k)) continue;
                JsonObject o = Store.pick(u, "userId", "userPhone", "userPhoto");
                o.add("user_name", u.get("userName"));
                o.addProperty("is_friend", friend(str(me, "userId"), str(u, "userId")) != null ? "1" : "0");
                out.add(o);
            }
            return charts(out, "user_name");
        });
        routes.put("user/contactinfo", r -> {
            String me = uid(r);
            JsonObject contacts = r.s("contact").isEmpty() ? new JsonObject() : ShopServer.GSON.fromJson(r.s("contact"), JsonObject.class);
            String k = r.s("search");
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonElement> e : contacts.entrySet()) {
                JsonObject c = e.getValue().getAsJsonObject();
                String phone = str(c, "contact_phone").replaceAll("[^0-9]", "");
                JsonObject u = Store.find("users", "userPhone", phone);
                if (u == null || str(u, "userId").equals(me) || !str(c, "contact_name").contains(k) && !phone.contains(k)) continue;
                JsonObject o = new JsonObject();
                o.add("userId", u.get("userId"));
                o.add("userPhoto", u.get("userPhoto"));
                o.add("contact_name", c.get("contact_name"));
                o.add("contact_phone", c.get("contact_phone"));
                o.addProperty("is_friend", friend(me, str(u, "userId")) != null ? "1" : "0");
                out.add(o);
            }
            JsonArray charts = charts(out, "contact_name");
            // names go back Base64-coded, as the app decodes them
            for (JsonElement c : charts) for (JsonElement e : c.getAsJsonObject().getAsJsonArray("list")) {
                JsonObject o = e.getAsJsonObject();
                o.addProperty("contact_name", Base64.getEncoder().encodeToString(str(o, "contact_name").getBytes(StandardCharsets.UTF_8)));
            }
            return charts;
        });
        routes.put("user/nearperson", r -> {
            String me = uid(r);
            String[] seat = r.need("seat", "定位失败").split(",");
            double lng = Double.parseDouble(seat[0]), lat = Double.parseDouble(seat[1]);
            JsonObject mine = Store.find("nearSeats", "userId", me);
            if (mine == null) Store.list("nearSeats").add(mine = new JsonObject());
            mine.addProperty("userId", me);
            mine.addProperty("lng", lng);
            mine.addProperty("lat", lat);
            TreeMap<Double, JsonObject> near = new TreeMap<>();
            for (JsonObject s : filter("nearSeats", s -> !str(s, "userId").equals(me))) {
                JsonObject u = Store.find("users", "userId", str(s, "userId"));
                if (u == null || !r.s("userSex").matches("0?") && !r.s("userSex").equals(str(u, "userSex"))) continue;
                double km = distance(lng, lat, Store.num(s, "lng"), Store.num(s, "lat"));
                JsonObject o = Store.pick(u, "userId", "userName", "userPhoto", "userSex");
                o.addProperty("distance", km < 1 ? Math.round(km * 1000) + "m" : String.format("%.1fkm", km));
                o.addProperty("is_friend", friend(me, str(u, "userId")) != null ? "1" : "0");
                near.put(km + near.size() * 1e-9, o);
            }
            JsonArray all = new JsonArray();
            near.values().forEach(all::add);
            JsonObject info = new JsonObject();
            info.addProperty("pagenum", Store.pages(all, r));
            info.add("list", Store.page(all, r));
            return info;
        });
        routes.put("user/dealstatus", r -> {
            String me = uid(r);
            removeIf(Store.list("nearSeats"), s -> str(s, "userId").equals(me));
            return ShopServer.reply("已清除位置信息", null);
        });

        // ---- groups ----
        routes.put("friends/listinggroup", r -> {
            String me = uid(r);
            JsonArray out = new JsonArray();
            for (String kind : new String[]{"我创建的群", "我加入的群"}) {
                JsonArray list = new JsonArray();
                for (JsonObject g : filter("chatGroups", g -> member(g, me) != null && str(g, "owner").equals(me) == kind.equals("我创建的群"))) {
                    JsonObject o = Store.pick(g, "id", "GroupId", "nickName", "image");
                    o.addProperty("PY", letter(str(g, "nickName")));
                    list.add(o);
                }
                if (list.size() == 0) continue;
                JsonObject c = new JsonObject();
                c.addProperty("name", kind);
                c.add("list", list);
                out.add(c);
            }
            return out;
        });
        routes.put("friends/transformgroup", r -> {
            uid(r);
            JsonObject g = Store.find("chatGroups", "GroupId", r.s("groupsId"));
            if (g == null) throw new ShopServer.Fail("群不存在");
            JsonObject info = new JsonObject();
            info.add("groupsId", g.get("id"));
            return info;
        });
        routes.put("friends/listinggroupuser", r -> {
            String me = uid(r);
            JsonObject g = group(r, me);
            JsonArray users = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("members")) users.add(memberView(g, e.getAsJsonObject()));
            JsonObject info = new JsonObject();
            info.addProperty("userCount", String.valueOf(users.size()));
            info.addProperty("ifZ", str(g, "owner").equals(me) ? "1" : "0");
            info.add("userList", users);
            return info;
        });
        routes.put("friends/listinggroupusertwo", r -> {
            String me = uid(r);
            JsonObject g = group(r, me);
            JsonArray users = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("members")) {
                if (!str(e.getAsJsonObject(), "userId").equals(me)) users.add(memberView(g, e.getAsJsonObject()));
            }
            JsonObject info = new JsonObject();
            info.addProperty("userCount", String.valueOf(g.getAsJsonArray("members").size()));
            info.addProperty("ifZ", str(g, "owner").equals(me) ? "1" : "0");
            info.add("userList", letters(users, "nickName"));
            return info;
        });
        routes.put("friends/addgroupsuserlisting", r -> {
            String me = uid(r);
            JsonObject g = group(r, me);
            JsonArray out = new JsonArray();
            for (JsonElement e : friendsOf(r, me, "")) if (member(g, str(e.getAsJsonObject(), "userId")) == null) out.add(e);
            return letters(out, "userName");
        });
        routes.put("friends/setgroupusernickname", r -> {
            String me = uid(r);
            String nick = r.need("nickName", "请输入群昵称");
            if (nick.length() > 10) throw new ShopServer.Fail("最多输入10个字符");
            member(group(r, me), me).addProperty("nickName", nick);
            return ShopServer.reply("设置成功", null);
        });
        routes.put("friends/setgroupname", r -> {
            String name = r.need("nickName", "请输入群名称");
            if (name.length() > 10) throw new ShopServer.Fail("最多输入10个字符");
            owned(r).addProperty("nickName", name);
            return ShopServer.reply("群名称设置成功", null);
        });
        routes.put("friends/setgroupimage", r -> {
            JsonObject g = owned(r);
            if (r.files.isEmpty()) throw new ShopServer.Fail("请选择图片");
            g.addProperty("image", Store.saveUpload(r.files.get(0)));
            return ShopServer.reply("上传成功", g.get("image"));
        });
        routes.put("im/delgroup", r -> {
            JsonObject g = owned(r);
            Store.list("chatGroups").remove(g);
            destroyImGroup(str(g, "GroupId"));
            return ShopServer.reply("群已解散", null);
        });

        // ---- what the IM SDK reports ----
        routes.put("im/callback", r -> {
            String from = imUser(r.s("From_Account")), to = imUser(r.s("To_Account"));
            JsonObject g = Store.find("chatGroups", "GroupId", r.s("GroupId"));
            switch (r.s("CallbackCommand")) {
                case "Sns.CallbackFriendAdd":
                    for (String[] p : new String[][]{{from, to}, {to, from}}) {
                        if (friend(p[0], p[1]) == null) Store.list("friends").add(friendRow(p[0], p[1]));
                    }
                    for (String[] p : new String[][]{{from, to}, {to, from}}) {
                        JsonObject a = apply(p[0], p[1]);
                        if (a != null) a.addProperty("isUse", "2");
                    }
                    break;
                case "Sns.CallbackFriendDelete":
                    unfriend(from, to);
                    break;
                case "Sns.CallbackBlackListAdd":
                    block(from, to);
                    break;
                case "Sns.CallbackBlackListDelete":
                    removeIf(Store.list("blacks"), b -> str(b, "userId").equals(from) && str(b, "blackId").equals(to));
                    break;
                case "Group.CallbackAfterCreateGroup":
                    if ("AVChatRoom".equals(r.s("Type")) || g != null) break;
                    g = new JsonObject();
                    g.addProperty("id", Store.nextId("chatGroups", "id"));
                    g.addProperty("GroupId", r.s("GroupId"));
                    g.addProperty("nickName", r.s("Name"));
                    g.addProperty("image", "");
                    g.addProperty("owner", imUser(r.s("Owner_Account")));
                    g.addProperty("add_time", now());
                    g.add("members", new JsonArray());
                    Store.list("chatGroups").add(g);
                    // fall through: the members join
                case "Group.CallbackAfterNewMemberJoin":
                    if (g == null) break;
                    for (String m : r.s("MemberList").split(",")) {
                        String id = imUser(m);
                        if (id.isEmpty() || member(g, id) != null) continue;
                        JsonObject o = new JsonObject();
                        o.addProperty("userId", id);
                        o.addProperty("nickName", "");
                        g.getAsJsonArray("members").add(o);
                    }
                    break;
                case "Group.CallbackAfterMemberExit":
                    if (g == null) break;
                    for (String m : r.s("MemberList").split(",")) {
                        String id = imUser(m);
                        removeIf(g.getAsJsonArray("members"), o -> str(o, "userId").equals(id));
                    }
                    break;
                default:
                    break;
            }
            JsonObject o = new JsonObject();
            o.addProperty("ActionStatus", "OK");
            o.addProperty("ErrorCode", 0);
            o.addProperty("status", "9999");
            return o;
        });
    }

    // ---- helpers ----

    /** Dissolves the group in IM through its REST API (the IM stand-in's, port yzjs.im.port); IM not running: nothing. */
    private static void destroyImGroup(String groupId) {
        JsonObject body = new JsonObject();
        body.addProperty("GroupId", groupId);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Integer.getInteger("yzjs.im.port", 18967)
                    + "/v4/group_open_http_svc/destroy_group?identifier=admin&contenttype=json").openConnection();
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            c.getResponseCode();
            c.disconnect();
        } catch (IOException ignored) {
            // no IM server
        }
    }

    private static String uid(Req r) {
        return str(r.user(), "userId");
    }

    /** The user named by id, by MD5 of the id, or by IM id. */
    private static JsonObject user(String who) {
        for (JsonObject u : filter("users", u -> true)) {
            if (str(u, "userId").equals(who) || GoodsApi.md5(str(u, "userId")).equals(who) || str(u, "ImId").equals(who)) return u;
        }
        throw new ShopServer.Fail("用户不存在");
    }

    private static String imUser(String imId) {
        if (imId.isEmpty()) return "";
        for (JsonObject u : filter("users", u -> true)) {
            if (GoodsApi.md5(str(u, "userId")).equals(imId) || str(u, "ImId").equals(imId)) return str(u, "userId");
        }
        return "";
    }

    private static List<JsonObject> filter(String list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : Store.list(list)) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static void removeIf(JsonArray list, Predicate<JsonObject> p) {
        for (Iterator<JsonElement> it = list.iterator(); it.hasNext(); ) if (p.test(it.next().getAsJsonObject())) it.remove();
    }

    /** Seconds since the epoch, the form the app's time helpers read. */
    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private static String decode(String b64) {
        try {
            return new String(Base64.getMimeDecoder().decode(b64), "UTF-8");
        } catch (Exception e) {
            return b64;
        }
    }

    private static String count(String list, String assId) {
        return String.valueOf(filter(list, x -> str(x, "ass_id").equals(assId)).size());
    }

    private static JsonObject post(String assId) {
        JsonObject p = Store.find("posts", "ass_id", assId);
        if (p == null) throw new ShopServer.Fail("该动态已删除");
        return p;
    }

    /** A post as the viewer me sees it: author's name and photo, me as userId, my like. */
    private static JsonObject show(JsonObject p, String me) {
        JsonObject o = p.deepCopy();
        JsonObject a = Store.find("users", "userId", str(p, "userId"));
        o.addProperty("ass_uid", str(p, "userId"));
        o.addProperty("userId", me);
        o.add("userName", a.get("userName"));
        o.add("userPhoto", a.get("userPhoto"));
        o.addProperty("ass_dataFlag", "1");
        o.addProperty("is_click", filter("likes", l -> str(l, "ass_id").equals(str(p, "ass_id")) && str(l, "ass_uid").equals(me)).isEmpty() ? "0" : "1");
        for (String k : new String[]{"ass_video", "ass_video_image", "ass_video_hw", "ass_share_url"}) if (!o.has(k)) o.addProperty(k, "");
        if (!o.has("ass_all")) o.addProperty("ass_all", "2");
        return o;
    }

    /** Posts matching p, newest first, paged. */
    private static JsonObject feed(Req r, Predicate<JsonObject> p) {
        return list(r, filter("posts", p), uid(r));
    }

    private static JsonObject list(Req r, List<JsonObject> posts, String me) {
        JsonArray all = new JsonArray();
        for (int i = posts.size() - 1; i >= 0; i--) all.add(show(posts.get(i), me));
        JsonObject info = new JsonObject();
        info.addProperty("page", Store.pages(all, r));
        info.add("list", Store.page(all, r));
        return info;
    }

    /** Up to 4 images of the user's latest posts (the photo wall of a profile). */
    private static JsonArray wall(String userId) {
        JsonArray out = new JsonArray();
        List<JsonObject> posts = filter("posts", p -> str(p, "userId").equals(userId));
        for (int i = posts.size() - 1; i >= 0 && out.size() < 4; i--) {
            JsonArray images = posts.get(i).getAsJsonArray("ass_image");
            for (int j = 0; images != null && j < images.size() && out.size() < 4; j++) out.add(images.get(j));
        }
        return out;
    }

    private static JsonObject comment(JsonObject c, String me, JsonObject p) {
        JsonObject o = c.deepCopy();
        JsonObject u = Store.find("users", "userId", str(c, "ass_uid"));
        JsonObject to = Store.find("users", "userId", str(c, "ass_reply_uid"));
        o.add("ass_uid_name", u.get("userName"));
        o.add("userPhoto", u.get("userPhoto"));
        o.addProperty("ass_reply_uid_name", to == null ? "" : str(to, "userName"));
        o.addProperty("is_one", str(c, "ass_uid").equals(me) || str(p, "userId").equals(me) ? "1" : "0");
        o.add("info_comment", new JsonArray());
        return o;
    }

    private static void addComment(JsonObject p, String me, String content, String parent, String replyUid, String isComment) {
        JsonObject c = new JsonObject();
        c.addProperty("id", Store.nextId("comments", "id"));
        c.addProperty("ass_comment_id", parent);
        c.addProperty("ass_id", str(p, "ass_id"));
        c.addProperty("ass_uid", me);
        c.addProperty("ass_content", content);
        c.addProperty("ass_reply_uid", replyUid);
        c.addProperty("ass_dataFlag", "1");
        c.addProperty("ass_add_time", now());
        c.addProperty("ass_reply_time", parent.equals("0") ? "" : now());
        c.addProperty("ass_is_comment", isComment);
        Store.list("comments").add(c);
        p.addProperty("ass_comment", count("comments", str(p, "ass_id")));
        news(p, me, "2", content);
    }

    /** A notice to the post's author: news_type "1" like, "2" comment. */
    private static void news(JsonObject p, String from, String type, String content) {
        if (str(p, "userId").equals(from)) return;
        JsonObject n = new JsonObject();
        n.addProperty("id", Store.nextId("news", "id"));
        n.addProperty("ass_id", str(p, "ass_id"));
        n.addProperty("fromId", from);
        n.addProperty("toId", str(p, "userId"));
        n.addProperty("news_type", type);
        n.addProperty("type", type);
        n.addProperty("ass_comment", content);
        n.addProperty("is_look", "0");
        n.addProperty("ass_add_time", now());
        Store.list("news").add(n);
    }

    /** me's row for friend you (remark, circle flags), or null. */
    private static JsonObject friend(String me, String you) {
        for (JsonObject f : filter("friends", f -> true)) if (str(f, "userId").equals(me) && str(f, "friendId").equals(you)) return f;
        return null;
    }

    private static JsonObject friendRow(String me, String you) {
        JsonObject f = new JsonObject();
        f.addProperty("userId", me);
        f.addProperty("friendId", you);
        f.addProperty("nickName", "");
        f.addProperty("isLook", "0");
        f.addProperty("isLookMy", "0");
        return f;
    }

    private static JsonObject myFriend(Req r) {
        JsonObject f = friend(uid(r), str(user(r.need("youId", "参数有误")), "userId"));
        if (f == null) throw new ShopServer.Fail("对方不是您的好友");
        return f;
    }

    private static JsonObject flag(Req r, String key) {
        if (!r.s("type").matches("[01]")) throw new ShopServer.Fail("参数有误");
        myFriend(r).addProperty(key, r.s("type"));
        return ShopServer.reply("设置成功", null);
    }

    private static void unfriend(String a, String b) {
        removeIf(Store.list("friends"), f -> str(f, "userId").equals(a) && str(f, "friendId").equals(b) || str(f, "userId").equals(b) && str(f, "friendId").equals(a));
    }

    private static boolean black(String me, String you) {
        return !filter("blacks", b -> str(b, "userId").equals(me) && str(b, "blackId").equals(you)).isEmpty();
    }

    /** Blacklisting ends the friendship, as it does in IM. */
    private static void block(String me, String you) {
        if (!black(me, you)) {
            JsonObject b = new JsonObject();
            b.addProperty("userId", me);
            b.addProperty("blackId", you);
            Store.list("blacks").add(b);
        }
        unfriend(me, you);
    }

    private static JsonObject apply(String from, String to) {
        for (JsonObject a : filter("applies", a -> true)) if (str(a, "fromId").equals(from) && str(a, "toId").equals(to)) return a;
        return null;
    }

    /** me's friends (not blacklisted) whose name, remark or phone holds keyword; nickName is the remark or the name. */
    private static JsonArray friendsOf(Req r, String me, String keyword) {
        JsonArray out = new JsonArray();
        for (JsonObject f : filter("friends", f -> str(f, "userId").equals(me))) {
            JsonObject u = Store.find("users", "userId", str(f, "friendId"));
            if (u == null || black(me, str(u, "userId"))) continue;
            String nick = str(f, "nickName").isEmpty() ? str(u, "userName") : str(f, "nickName");
            if (!nick.contains(keyword) && !str(u, "userName").contains(keyword) && !str(u, "userPhone").contains(keyword)) continue;
            JsonObject o = Store.pick(u, "userId", "userName", "userPhoto", "userPhone");
            o.addProperty("nickName", nick);
            out.add(o);
        }
        return out;
    }

    /** The pinyin initial of a name's first character (A–Z), "#" for anything else. */
    private static String letter(String name) {
        if (name.isEmpty()) return "#";
        String c = name.substring(0, 1);
        if (c.matches("[A-Za-z]")) return c.toUpperCase(Locale.ROOT);
        if (!c.matches("[\\u4e00-\\u9fa5]")) return "#";
        String out = "#";
        for (int i = 0; i < BOUNDS.length(); i++) if (ZH.compare(c, BOUNDS.substring(i, i + 1)) >= 0) out = LETTERS.substring(i, i + 1);
        return out;
    }

    /** Rows grouped by the initial of key: [{name: letter, list: [...with PY]}], A–Z then #. */
    private static JsonArray letters(JsonArray rows, String key) {
        return grouped(rows, key, "name", "list");
    }

    /** As letters, in the {chart, list} form of the contacts and team lists. */
    private static JsonArray charts(JsonArray rows, String key) {
        return grouped(rows, key, "chart", "list");
    }

    private static JsonArray grouped(JsonArray rows, String key, String nameKey, String listKey) {
        TreeMap<String, JsonArray> groups = new TreeMap<>((a, b) -> a.equals("#") ? (b.equals("#") ? 0 : 1) : b.equals("#") ? -1 : a.compareTo(b));
        for (JsonElement e : rows) {
            JsonObject o = e.getAsJsonObject();
            String l = letter(str(o, key));
            o.addProperty("PY", l);
            groups.computeIfAbsent(l, k -> new JsonArray()).add(o);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> g : groups.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty(nameKey, g.getKey());
            o.add(listKey, g.getValue());
            out.add(o);
        }
        return out;
    }

    private static JsonObject member(JsonObject g, String userId) {
        for (JsonElement e : g.getAsJsonArray("members")) if (str(e.getAsJsonObject(), "userId").equals(userId)) return e.getAsJsonObject();
        return null;
    }

    /** The group of groupsId (server id) that me is a member of. */
    private static JsonObject group(Req r, String me) {
        JsonObject g = Store.find("chatGroups", "id", r.s("groupsId"));
        if (g == null) throw new ShopServer.Fail("群不存在");
        if (member(g, me) == null) throw new ShopServer.Fail("您不是该群成员");
        return g;
    }

    private static JsonObject owned(Req r) {
        String me = uid(r);
        JsonObject g = group(r, me);
        if (!str(g, "owner").equals(me)) throw new ShopServer.Fail("只有群主可以操作");
        return g;
    }

    private static JsonObject memberView(JsonObject g, JsonObject m) {
        JsonObject u = Store.find("users", "userId", str(m, "userId"));
        JsonObject o = Store.pick(u, "userId", "userPhoto");
        o.addProperty("nickName", str(m, "nickName").isEmpty() ? str(u, "userName") : str(m, "nickName"));
        o.addProperty("ifZ", str(g, "owner").equals(str(m, "userId")) ? "1" : "0");
        return o;
    }

    private static double distance(double lng1, double lat1, double lng2, double lat2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
