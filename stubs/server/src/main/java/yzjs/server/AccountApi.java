/*
 * Stand-in for the shop's HTTP API server: account endpoints (login, register, forgotten password,
 * WeChat bind, profile, addresses, areas, uploads).
 */
package yzjs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static yzjs.server.Store.find;
import static yzjs.server.Store.str;

final class AccountApi {

    static void register(Map<String, ShopServer.Route> routes) {
        routes.put("login/sms", r -> sms(str(registered(r), "userPhone")));
        routes.put("login/sub", r -> {
            JsonObject u = registered(r);
            if (r.s("type").equals("sms")) Store.checkCode(str(u, "userPhone"), r.s("code"));
            else if (!str(u, "password").equals(r.s("code"))) throw new ShopServer.Fail("密码错误");
            return ShopServer.reply("登录成功", Store.login(u));
        });
        routes.put("regsiter/sms", r -> sms(unregistered(r)));
        routes.put("regsiter/agree", r -> {
            JsonObject o = Store.obj("agreement").deepCopy();
            o.addProperty("userPhone", r.s("userPhone"));
            return o;
        });
        routes.put("regsiter/sub", r -> {
            String phone = unregistered(r);
            Store.checkCode(phone, r.s("mobileCode"));
            newUser(r, phone);
            return ShopServer.reply("注册成功", null);
        });
        routes.put("foget/sms", r -> sms(str(registered(r), "userPhone")));
        routes.put("foget/verify", r -> {
            JsonObject u = registered(r);
            Store.checkCode(str(u, "userPhone"), r.s("smsCode"));
            u.addProperty("resetAllowed", "1");
            return ShopServer.reply("验证成功", null);
        });
        routes.put("foget/reset", r -> {
            JsonObject u = registered(r);
            if (u.remove("resetAllowed") == null) throw new ShopServer.Fail("请先验证手机号");
            u.addProperty("password", r.need("password", "请输入新密码"));
            return ShopServer.reply("密码重置成功", null);
        });
        routes.put("login/quick_sms", r -> sms(r.need("userPhone", "请输入手机号码")));
        routes.put("login/quick_sub", r -> {
            JsonObject u = find("users", "wxOpenId", r.need("wxOpenId", "微信授权失败"));
            if (u == null) {
                JsonObject o = new JsonObject();
                o.addProperty("status", "1001");
                o.addProperty("message", "请绑定手机号");
                return o;
            }
            return ShopServer.reply("登录成功", Store.login(u));
        });
        routes.put("login/quick_reg", r -> {
            String phone = r.need("userPhone", "请输入手机号码");
            Store.checkCode(phone, r.s("mobileCode"));
            JsonObject u = find("users", "userPhone", phone);
            if (u == null) u = newUser(r, phone);
            u.addProperty("wxOpenId", r.s("wxOpenId"));
            return ShopServer.reply("登录成功", Store.login(u));
        });
        routes.put("user/home", r -> me(r.user()));
        routes.put("address/list", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : Store.list("addresses")) {
                JsonObject a = e.getAsJsonObject();
                if (str(a, "userId").equals(str(r.user(), "userId"))) {
                    JsonObject o = a.deepCopy();
                    o.addProperty("city", Store.areaPath(str(a, "areaId")));
                    mine.add(o);
                }
            }
            JsonObject info = new JsonObject();
            info.add("list", Store.page(mine, r));
            info.addProperty("page", Store.pages(mine, r));
            return info;
        });
        routes.put("areas/query", r -> {
            JsonArray out = new JsonArray();
            String pid = r.s("pid").isEmpty() ? "0" : r.s("pid");
            for (JsonElement e : Store.list("areas")) {
                if (str(e.getAsJsonObject(), "parentId").equals(pid)) out.add(Store.pick(e.getAsJsonObject(), "areaId", "areaName"));
            }
            return out;
        });
        ShopServer.Route upload = r -> {
            r.user();
            if (r.files.isEmpty()) throw new ShopServer.Fail("请选择图片");
            JsonObject info = new JsonObject();
            info.addProperty("image", Store.saveUpload(r.files.get(0)));
            return ShopServer.reply("上传成功", info);
        };
        routes.put("order/image", upload);
        routes.put("associate/uploadimage", upload);
        routes.put("associate/uploadimages", upload);
    }

    private static JsonObject registered(Req r) {
        JsonObject u = find("users", "userPhone", r.need("userPhone", "请输入手机号码"));
        if (u == null) throw new ShopServer.Fail("该手机号未注册");
        return u;
    }

    private static String unregistered(Req r) {
        String phone = r.need("userPhone", "请输入手机号码");
        if (find("users", "userPhone", phone) != null) throw new ShopServer.Fail("该手机号已注册");
        return phone;
    }

    private static JsonObject sms(String phone) {
        Store.sendCode(phone);
        return ShopServer.reply("验证码已发送", null);
    }

    private static JsonObject newUser(Req r, String phone) {
        JsonObject inviter = null;
        if (!r.s("inviteCode").isEmpty()) {
            inviter = find("users", "inviteCode", r.s("inviteCode"));
            if (inviter == null) throw new ShopServer.Fail("邀请码不存在");
        }
        JsonObject u = Store.obj("userDefaults").deepCopy();
        String id = Store.nextId("users", "userId");
        u.addProperty("userId", id);
        u.addProperty("userPhone", phone);
        u.addProperty("password", r.need("password", "请设置登录密码"));
        u.addProperty("userName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("areaId", r.s("areaId"));
        u.addProperty("inviterId", inviter == null ? "" : str(inviter, "userId"));
        u.addProperty("inviteCode", "YZ" + id);
        u.addProperty("ImId", GoodsApi.md5(id));
        u.addProperty("UserSig", "sig-yz" + id);
        Store.list("users").add(u);
        return u;
    }

    private static JsonObject me(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        o.remove("payPass");
        String id = str(u, "userId");
        o.addProperty("ID", id);
        o.addProperty("user_Id", id);
        o.addProperty("payPwd", str(u, "payPass").isEmpty() ? "0" : "1");
        int invited = 0;
        for (JsonElement e : Store.list("users")) if (str(e.getAsJsonObject(), "inviterId").equals(id)) invited++;
        o.addProperty("inviteNum", String.valueOf(invited));
        JsonObject next = find("ranks", "rankId", String.valueOf(Integer.parseInt(str(u, "rankId")) + 1));
        if (next != null) o.add("nextRank", Store.pick(next, "rankId", "rankName"));
        CartApi.counts(u, o);
        return ShopServer.reply("请求成功", o);
    }
}
