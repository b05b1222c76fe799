/*
 * Stand-in for the shop's HTTP API server: withdrawal, the payment (merchant) account and its bank
 * cards. Each user's account lives in payAccounts (state 04 = open), the identity sent with the
 * account's bank card in identities. Bound cards are the user's cards (MeApi's card/list).
 */
package yzjs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import static yzjs.server.Store.find;
import static yzjs.server.Store.num;
import static yzjs.server.Store.str;

final class PayApi {

    static void register(Map<String, ShopServer.Route> routes) {
        ShopServer.Route home = routes.get("user/home");
        routes.put("user/home", r -> {
            JsonObject out = (JsonObject) home.handle(r);
            JsonObject a = account(r.user());
            JsonObject info = out.getAsJsonObject("info");
            info.addProperty("is_ys_open", str(a, "state").equals("04") ? "1" : "0");
            for (String k : new String[]{"ys_money", "yz_money", "also_money"}) info.add(k, a.get(k));
            return out;
        });
        routes.putIfAbsent("user/cash", r -> {
            JsonObject u = r.user();
            JsonObject a = account(u);
            JsonObject c = Store.obj("payConfig");
            JsonObject info = Store.pick(u, "userMoney", "userScore");
            info.addProperty("userScore_money", Store.money(num(u, "userScore") / 100));
            info.addProperty("CashScore", str(u, "userScore"));
            info.addProperty("ScoreCashFee", str(c, "scoreCashFee"));
            for (String k : new String[]{"minMoney", "feeMoney", "adFeeMoney", "minimum"}) info.add(k, c.get(k));
            info.add("also_money", a.get("also_money"));
            info.add("adBalance", a.get("adBalance"));
            info.add("cashArray", Store.list("cashArray"));
            return info;
        });
        routes.put("pay/merchantbalancequery", r -> {
            JsonObject d = new JsonObject();
            d.addProperty("account_type", "一般消费类账户");
            d.add("account_amount", openAccount(r.user()).get("ys_money"));
            JsonArray all = new JsonArray();
            all.add(d);
            JsonObject info = new JsonObject();
            info.add("account_detail", all);
            return info;
        });
        routes.put("pay/merchantwithdrawal", r -> withdraw(r, "ys_money", "total_amount", "钱包余额提现", "提现申请已提交"));
        routes.put("pay/scpaycreateorder", r -> withdraw(r, "yz_money", "amount", "宇宙分红提现", "提现申请已提交"));
        routes.put("pay/docash", r -> withdraw(r, "also_money", "total_amount", "保证金提现", "提现申请已提交"));
        routes.put("pay/askcash", r -> {
            JsonObject o = find("cashArray", "adMoneyId", r.s("adMoneyId"));
            if (o == null || !str(o, "status").equals("1") || !str(o, "moneyContent").equals(r.s("money"))) throw new ShopServer.Fail("请选择提现金额");
            return withdraw(r, "adBalance", "money", "广告余额提现", "提现申请已提交");
        });
        routes.put("pay/advtransferaccount", r -> {
            withdraw(r, "adBalance", "amount", "广告余额转入钱包", null);
            JsonObject a = account(r.user());
            a.addProperty("ys_money", Store.money(num(a, "ys_money") + Double.parseDouble(r.s("amount"))));
            return ShopServer.reply("已转入钱包余额", null);
        });
        routes.put("pay/querymerchant", r -> {
            JsonObject a = account(r.user());
            JsonObject info = new JsonObject();
            info.addProperty("state", str(a, "state"));
            info.addProperty("msg", str(a, "state").isEmpty() ? "尚未开户" : "");
            return info;
        });
        routes.put("pay/merchantregistry", r -> {
            JsonObject u = r.user();
            if (!r.need("mobile", "请先绑定手机号").equals(str(u, "userPhone"))) throw new ShopServer.Fail("手机号与账号不一致");
            if (!str(u, "realnameStatus").equals("1")) throw new ShopServer.Fail("请先完成实名认证");
            if (find("identities", "userId", str(u, "userId")) == null) throw new ShopServer.Fail("请先添加银行卡");
            JsonObject a = account(u);
            if (str(a, "state").equals("04")) throw new ShopServer.Fail("账户已开通");
            a.addProperty("state", "04");
            return ShopServer.reply("开户成功", null);
        });
        routes.put("pay/identityinfo", r -> {
            JsonObject id = find("identities", "userId", str(r.user(), "userId"));
            if (id == null) throw new ShopServer.Fail("请先添加银行卡");
            JsonObject info = id.deepCopy();
            JsonObject bank = find("banks", "bankId", str(id, "accTargetId"));
            info.addProperty("bankId", str(id, "accTargetId"));
            info.addProperty("bankName", str(bank, "bankName"));
            info.addProperty("trueName", str(id, "accUser"));
            info.addProperty("userPhone", str(id, "accPhone"));
            JsonArray area = new JsonArray();
            for (JsonObject region = find("areas", "areaId", str(id, "accAreaId")); region != null; region = find("areas", "areaId", str(region, "parentId"))) {
                JsonArray up = new JsonArray();
                up.add(str(region, "areaName"));
                up.addAll(area);
                area = up;
            }
            info.add("area", area);
            return info;
        });
        routes.put("card/addcard_thirdparty", r -> identity(r, true));
        routes.put("card/card_update", r -> identity(r, false));
        routes.put("pay/bankname", r -> {
            JsonArray out = new JsonArray();
            for (String branch : new String[]{"营业部", "分行", "支行"}) {
                String name = r.s("bank") + r.s("name") + branch;
                if (!r.s("bank").isEmpty()) out.add(name);
            }
            return out;
        });
        routes.put("pay/userbindingcardlist", r -> ((JsonObject) routes.get("card/list").handle(r)).get("list"));
        routes.put("pay/unbindbankcard", r -> {
            String uid = str(r.user(), "userId");
            for (Iterator<JsonElement> it = Store.list("cards").iterator(); it.hasNext(); ) {
                JsonObject c = it.next().getAsJsonObject();
                if (str(c, "userId").equals(uid) && str(c, "id").equals(r.s("cardToken"))) {
                    it.remove();
                    return ShopServer.reply("解绑成功", null);
                }
            }
            throw new ShopServer.Fail("银行卡不存在");
        });
        routes.put("pay/bindingbankcard", r -> {
            JsonObject u = r.user();
            for (JsonElement e : Store.list("cards")) {
                if (str(e.getAsJsonObject(), "userId").equals(str(u, "userId"))) throw new ShopServer.Fail("只能绑定一张银行卡");
            }
            if (!r.need("bankAccountNo", "请输入银行卡号").matches("62\\d{13,17}")) throw new ShopServer.Fail("银行卡号有误");
            JsonObject card = new JsonObject();
            card.addProperty("userId", str(u, "userId"));
            card.addProperty("accNo", r.s("bankAccountNo"));
            card.addProperty("accPhone", r.need("mobile", "请输入手机号码"));
            String sn = "SN" + System.nanoTime();
            card.addProperty("sn", sn);
            Store.list("pendingCards").add(card);
            Store.sendCode(r.s("mobile"));
            JsonObject info = new JsonObject();
            info.addProperty("sn", sn);
            return ShopServer.reply("验证码已发送", info);
        });
        routes.put("pay/confirmandbindingcard", r -> {
            JsonObject card = find("pendingCards", "sn", r.need("sn", "请先获取验证码"));
            if (card == null || !str(card, "userId").equals(str(r.user(), "userId"))) throw new ShopServer.Fail("请先获取验证码");
            Store.checkCode(str(card, "accPhone"), r.s("smsCode"));
            if (find("banks", "bankId", r.s("accTargetId")) == null) throw new ShopServer.Fail("请选择发卡银行");
            if (find("areas", "areaId", r.s("accAreaId")) == null) throw new ShopServer.Fail("请设置银行地区");
            if (!r.s("bankAccountNo").equals(str(card, "accNo"))) throw new ShopServer.Fail("银行卡号与验证时不一致");
            for (String k : new String[]{"accTargetId", "accAreaId", "accUser"}) card.addProperty(k, r.need(k, "请填写完整信息"));
            Store.list("pendingCards").remove(card);
            card.remove("sn");
            card.addProperty("id", Store.nextId("cards", "id"));
            Store.list("cards").add(card);
            return ShopServer.reply("绑定成功", null);
        });
    }

    /** The user's payment account, made (not yet opened) on first use. */
    static JsonObject account(JsonObject u) {
        JsonObject a = find("payAccounts", "userId", str(u, "userId"));
        if (a == null) {
            a = Store.obj("payConfig").getAsJsonObject("newUser").deepCopy();
            a.addProperty("userId", str(u, "userId"));
            a.addProperty("state", "");
            Store.list("payAccounts").add(a);
        }
        return a;
    }

    private static JsonObject openAccount(JsonObject u) {
        JsonObject a = account(u);
        if (!str(a, "state").equals("04")) throw new ShopServer.Fail("您还未开户");
        return a;
    }

    /**
     * Takes amount (field amountKey) from the account's balance after checking the pay password and,
     * when a card (accId) is sent, that it is one of the user's; the withdrawal keeps that card.
     */
    private static JsonObject withdraw(Req r, String balance, String amountKey, String subject, String message) {
        JsonObject u = r.user();
        JsonObject a = openAccount(u);
        if (str(u, "payPass").isEmpty()) throw new ShopServer.Fail("请先设置支付密码");
        if (!str(u, "payPass").equals(r.s("payPwd"))) throw new ShopServer.Fail("支付密码错误");
        JsonObject card = find("cards", "id", r.s("accId"));
        if (!r.s("accId").isEmpty() && (card == null || !str(card, "userId").equals(str(u, "userId")))) throw new ShopServer.Fail("请选择银行卡");
        double amount;
        try {
            amount = Double.parseDouble(r.need(amountKey, "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new ShopServer.Fail("请输入正确的金额");
        }
        if (amount <= 0) throw new ShopServer.Fail("请输入正确的金额");
        if (amount < num(Store.obj("payConfig"), "minMoney")) throw new ShopServer.Fail("提现金额不能低于" + str(Store.obj("payConfig"), "minMoney") + "元");
        if (amount > num(a, balance)) throw new ShopServer.Fail("提现余额不足");
        a.addProperty(balance, Store.money(num(a, balance) - amount));
        JsonObject w = new JsonObject();
        w.addProperty("userId", str(u, "userId"));
        w.addProperty("source", balance);
        w.addProperty("subject", subject);
        w.addProperty("accId", r.s("accId"));
        w.addProperty("amount", Store.money(amount));
        w.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        // In this stub a withdrawal is only deducted from the balance and recorded in the
        // withdrawals list; no money is paid out to the chosen card.
        Store.list("withdrawals").add(w);
        return ShopServer.reply(message, null);
    }

    /** Adds (add) or replaces the payment account's bank card with its two photos. */
    private static JsonObject identity(Req r, boolean add) {
        JsonObject u = r.user();
        JsonObject old = find("identities", "userId", str(u, "userId"));
        if (add && old != null) throw new ShopServer.Fail("已添加过银行卡");
        if (!add && old == null) throw new ShopServer.Fail("请先添加银行卡");
        Store.checkCode(r.need("accPhone", "请输入手机号码"), r.s("smsCode"));
        if (find("banks", "bankId", r.s("accTargetId")) == null) throw new ShopServer.Fail("请选择发卡银行");
        if (find("areas", "areaId", r.s("accAreaId")) == null) throw new ShopServer.Fail("请设置银行地区");
        if (!r.s("accNo").matches("62\\d{13,17}")) throw new ShopServer.Fail("银行卡号有误");
        if (r.files.size() < 2) throw new ShopServer.Fail("请上传银行卡正反面照片");
        JsonObject id = new JsonObject();
        id.addProperty("userId", str(u, "userId"));
        for (String k : new String[]{"accTargetId", "accAreaId", "accNo", "addres", "accUser", "accPhone"}) id.addProperty(k, r.need(k, "请填写完整信息"));
        for (Req.Upload f : r.files) id.addProperty(f.name.equals("image1") ? "card_photo_1" : "card_photo_2", Store.saveUpload(f));
        if (old != null) Store.list("identities").remove(old);
        Store.list("identities").add(id);
        return ShopServer.reply(add ? "添加成功" : "修改成功", null);
    }
}
