/*
 * Stand-in for the shop's HTTP API server: "me" endpoints (profile, mentor WeChat, passwords, bound
 * phone, WeChat bind, settings, about us, real name, addresses, bank cards, city lords, app version).
 */
package yzjs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static yzjs.server.Store.find;
import static yzjs.server.Store.str;

final class MeApi {

    static void register(Map<String, ShopServer.Route> routes) {
        ShopServer.Route home = routes.get("user/home");
        routes.put("user/home", r -> {
            JsonObject out = (JsonObject) home.handle(r);
            JsonObject u = r.user();
            JsonObject info = out.getAsJsonObject("info");
            info.addProperty("wxOpenId", str(u, "wxOpenId").isEmpty() ? "0" : "1");
            if (!info.has("nextRank")) info.add("nextRank", new JsonObject());
            JsonArray advisors = new JsonArray();
            JsonObject mentor = find("users", "userId", str(u, "inviterId"));
            if (mentor != null) {
                JsonObject a = new JsonObject();
                a.addProperty("nick", str(mentor, "userName"));
                a.addProperty("userPhoto", str(mentor, "userPhoto"));
                a.addProperty("userPhone", str(mentor, "userPhone"));
                a.addProperty("advisorInfo", str(mentor, "advisor"));
                a.addProperty("advisorImage", str(mentor, "advisorImage"));
                a.addProperty("desc", str(Store.obj("about"), "advisorDesc"));
                advisors.add(a);
            }
            info.add("advisorInfo", advisors);
            JsonArray circle = new JsonArray();
            JsonArray posts = Store.list("posts");
            for (int i = posts.size() - 1; i >= 0; i--) {
                JsonObject p = posts.get(i).getAsJsonObject();
                if (str(p, "userId").equals(str(u, "userId"))) circle.add(Store.pick(p, "ass_id", "ass_image"));
            }
            info.add("friendList", circle);
            return out;
        });
        routes.put("setting/avatar", r -> {
            JsonObject u = r.user();
            if (r.files.isEmpty()) throw new ShopServer.Fail("请选择图片");
            u.addProperty("userPhoto", Store.saveUpload(r.files.get(0)));
            return ShopServer.reply("头像修改成功", null);
        });
        routes.put("setting/username", r -> set(r, "userName", r.need("userName", "请输入昵称"), "昵称修改成功"));
        routes.put("setting/sex", r -> {
            if (!r.s("userSex").matches("[012]")) throw new ShopServer.Fail("性别有误");
            return set(r, "userSex", r.s("userSex"), "性别修改成功");
        });
        routes.put("setting/brithday", r -> set(r, "brithday", r.need("brithday", "请选择生日"), "生日修改成功"));
        routes.put("user/advisorinfo", r -> {
            if (r.s("type").equals("1")) return set(r, "advisor", r.need("advisorInfo", "请输入微信号"), "保存成功");
            if (r.s("type").equals("2")) return set(r, "advisorImage", image(r.need("advisorImage", "请上传微信二维码")), "保存成功");
            throw new ShopServer.Fail("类型有误");
        });
        routes.put("pass/sms", r -> {
            Store.sendCode(str(r.user(), "userPhone"));
            return ShopServer.reply("验证码已发送", null);
        });
        routes.put("pass/verfiy", r -> {
            JsonObject u = r.user();
            Store.checkCode(str(u, "userPhone"), r.s("smsCode"));
            u.addProperty("verified", passType(r));
            return ShopServer.reply("验证成功", null);
        });
        routes.put("pass/mod", r -> {
            JsonObject u = r.user();
            String type = passType(r);
            String pass = r.need("newPass", "请输入新密码");
            if (!type.equals(str(u, "verified"))) throw new ShopServer.Fail("请先验证手机号");
            if (type.equals("modPaypass") && !pass.matches("\\d{6}")) throw new ShopServer.Fail("支付密码为6位数字");
            if (pass.length() < 6) throw new ShopServer.Fail("密码不能少于6位");
            u.remove("verified");
            u.addProperty(type.equals("modPaypass") ? "payPass" : "password", pass);
            return ShopServer.reply("密码修改成功", null);
        });
        routes.put("phone/old", r -> {
            Store.sendCode(str(r.user(), "userPhone"));
            return ShopServer.reply("验证码已发送", null);
        });
        routes.put("phone/verfiy", r -> {
            JsonObject u = r.user();
            Store.checkCode(str(u, "userPhone"), r.s("smsCode"));
            u.addProperty("verified", "oldPhone");
            return ShopServer.reply("验证成功", null);
        });
        routes.put("phone/new", r -> {
            r.user();
            Store.sendCode(newPhone(r));
            return ShopServer.reply("验证码已发送", null);
        });
        routes.put("phone/mod", r -> {
            JsonObject u = r.user();
            String phone = newPhone(r);
            if (!str(u, "verified").equals("oldPhone")) throw new ShopServer.Fail("请先验证原手机号");
            Store.checkCode(phone, r.s("smsCode"));
            u.remove("verified");
            u.addProperty("userPhone", phone);
            return ShopServer.reply("手机号修改成功，请重新登录", null);
        });
        routes.put("setting/wechat", r -> {
            JsonObject other = r.s("wxOpenId").isEmpty() ? null : find("users", "wxOpenId", r.s("wxOpenId"));
            if (other != null && other != r.user()) throw new ShopServer.Fail("该微信已绑定其他账号");
            return set(r, "wxOpenId", r.s("wxOpenId"), r.s("wxOpenId").isEmpty() ? "解绑成功" : "绑定成功");
        });
        routes.put("user/setfriend", r -> {
            if (!r.s("is_show_friend").matches("[01]")) throw new ShopServer.Fail("参数有误");
            return set(r, "is_show_friend", r.s("is_show_friend"), "设置成功");
        });
        routes.put("setting/msg", r -> {
            JsonObject u = r.user();
            u.addProperty("sendSmsStatus", str(u, "sendSmsStatus").equals("1") ? "0" : "1");
            return ShopServer.reply("设置成功", Store.pick(u, "sendSmsStatus"));
        });
        routes.put("setting/about", r -> Store.obj("about"));
        routes.put("setting/realname", r -> {
            JsonObject u = r.user();
            if (str(u, "realnameStatus").equals("1")) throw new ShopServer.Fail("已提交认证信息，请勿重复认证！");
            if (r.files.size() < 2) throw new ShopServer.Fail("请上传身份证正反面照片");
            String name = r.need("trueName", "请填写您的真实姓名！");
            if (!r.s("idcard").matches("\\d{17}[\\dXx]")) throw new ShopServer.Fail("身份证号格式不正确");
            u.addProperty("trueName", name);
            u.addProperty("idcard", r.s("idcard"));
            u.addProperty("idcardImages", Store.saveUpload(r.files.get(0)) + "," + Store.saveUpload(r.files.get(1)));
            u.addProperty("realnameStatus", "1");
            return ShopServer.reply("认证成功", null);
        });
        routes.put("address/info", r -> {
            JsonObject a = address(r).deepCopy();
            a.addProperty("city", Store.areaPath(str(a, "areaId")));
            a.addProperty("areaIdPath", areaIdPath(str(a, "areaId")));
            return a;
        });
        routes.put("address/add", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("addressId", Store.nextId("addresses", "addressId"));
            a.addProperty("userId", str(r.user(), "userId"));
            a.addProperty("isDefault", "0");
            fill(r, a);
            Store.list("addresses").add(a);
            return ShopServer.reply("添加成功", null);
        });
        routes.put("address/edit", r -> {
            fill(r, address(r));
            return ShopServer.reply("修改成功", null);
        });
        routes.put("address/del", r -> {
            JsonObject a = address(r);
            Store.list("addresses").remove(a);
            return ShopServer.reply("删除成功", null);
        });
        routes.put("card/banks", r -> {
            JsonObject info = new JsonObject();
            info.add("list", Store.page(Store.list("banks"), r));
            info.addProperty("page", Store.pages(Store.list("banks"), r));
            return info;
        });
        routes.put("card/list", r -> {
            JsonArray mine = new JsonArray();
            for (JsonElement e : Store.list("cards")) {
                JsonObject c = e.getAsJsonObject();
                if (!str(c, "userId").equals(str(r.user(), "userId"))) continue;
                JsonObject o = Store.pick(c, "id", "accNo");
                JsonObject bank = find("banks", "bankId", str(c, "accTargetId"));
                o.addProperty("bankName", str(bank, "bankName"));
                o.addProperty("bankLogo", str(bank, "bankLogo"));
                mine.add(o);
            }
            JsonObject info = new JsonObject();
            info.add("list", Store.page(mine, r));
            info.addProperty("page", Store.pages(mine, r));
            return info;
        });
        routes.put("card/sms", r -> {
            r.user();
            Store.sendCode(r.need("accPhone", "请输入手机号码"));
            return ShopServer.reply("验证码已发送", null);
        });
        routes.put("card/add", r -> {
            JsonObject u = r.user();
            Store.checkCode(r.need("accPhone", "请输入手机号码"), r.s("smsCode"));
            if (find("banks", "bankId", r.s("accTargetId")) == null) throw new ShopServer.Fail("请选择发卡银行");
            if (find("areas", "areaId", r.s("accAreaId")) == null) throw new ShopServer.Fail("请设置银行地区");
            if (!r.s("accNo").matches("62\\d{13,17}")) throw new ShopServer.Fail("银行卡号有误");
            JsonObject c = new JsonObject();
            c.addProperty("id", Store.nextId("cards", "id"));
            c.addProperty("userId", str(u, "userId"));
            for (String k : new String[]{"accTargetId", "accAreaId", "accNo", "accUser", "accPhone"}) c.addProperty(k, r.need(k, "请填写完整信息"));
            Store.list("cards").add(c);
            return ShopServer.reply("添加成功", null);
        });
        routes.put("castellan/index", r -> {
            JsonObject u = r.user();
            JsonArray list = new JsonArray();
            for (JsonElement e : Store.list("cityLords")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject lord = find("users", "userId", str(c, "userId"));
                JsonObject o = Store.pick(c, "areaId", "money");
                o.addProperty("areaName", Store.areaPath(str(c, "areaId")));
                o.addProperty("userName", str(lord, "userName"));
                o.addProperty("userPhoto", str(lord, "userPhoto"));
                list.add(o);
            }
            JsonObject info = new JsonObject();
            info.addProperty("cityMoney", str(u, "cityMoney"));
            info.add("list", list);
            return info;
        });
        routes.put("index/version", r -> Store.obj("appVersion"));
    }

    private static JsonObject set(Req r, String key, String value, String message) {
        r.user().addProperty(key, value);
        return ShopServer.reply(message, null);
    }

    /** An image path as the app sends it: "/" + the path an upload returned (here already a URL). */
    private static String image(String path) {
        return path.matches("^/https?://.*") ? path.substring(1) : path.startsWith("/") ? Store.host + path : path;
    }

    private static String passType(Req r) {
        if (!r.s("type").matches("modPassword|modPaypass")) throw new ShopServer.Fail("类型有误");
        return r.s("type");
    }

    private static String newPhone(Req r) {
        String phone = r.need("userPhone", "请输入新手机号");
        if (!phone.matches("1\\d{10}")) throw new ShopServer.Fail("手机号码格式不正确");
        if (find("users", "userPhone", phone) != null) throw new ShopServer.Fail("该手机号已注册");
        return phone;
    }

    private static JsonObject address(Req r) {
        JsonObject a = find("addresses", "addressId", r.need("addressId", "地址不存在"));
        if (a == null || !str(a, "userId").equals(str(r.user(), "userId"))) throw new ShopServer.Fail("地址不存在");
        return a;
    }

    private static void fill(Req r, JsonObject a) {
        String name = r.need("userName", "请输入收货人");
        String phone = r.need("userPhone", "请输入手机号码");
        if (!phone.matches("1\\d{10}")) throw new ShopServer.Fail("手机号码格式不正确");
        if (find("areas", "areaId", r.s("areaId")) == null) throw new ShopServer.Fail("请选择所在地区");
        a.addProperty("userName", name);
        a.addProperty("userPhone", phone);
        a.addProperty("areaId", r.s("areaId"));
        a.addProperty("userAddress", r.need("userAddress", "请输入详细地址"));
        if (r.s("isDefault").equals("1")) {
            for (JsonElement e : Store.list("addresses")) {
                if (str(e.getAsJsonObject(), "userId").equals(str(a, "userId"))) e.getAsJsonObject().addProperty("isDefault", "0");
            }
        }
        if (!r.s("isDefault").isEmpty()) a.addProperty("isDefault", r.s("isDefault"));
    }

    private static String areaIdPath(String areaId) {
        JsonObject a = find("areas", "areaId", areaId);
        if (a == null) return "";
        String parent = areaIdPath(str(a, "parentId"));
        return parent.isEmpty() ? areaId : parent + "_" + areaId;
    }
}
