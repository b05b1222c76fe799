/*
 * Covers the payment account. Opening it is checked against a real-name step, a card step, and a
 * separately added account card. The card screen adds and then edits that card. Bound withdrawal
 * cards are picked on the withdrawal screen and unbound from settings. Steps with their own
 * screens elsewhere are done straight against ShopServer: upload() sends multipart posts with two
 * pictures, and bindCard or post send plain forms, so each test reaches the state it checks. SMS
 * codes are requested and then read back through ShopServer.lastCode.
 */
package com.dy.yzjs.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.me.MeTestBase;
import com.dy.yzjs.pay.ui.activity.CashWithdrawalActivity;
import com.dy.yzjs.pay.ui.activity.MeAddBankActivity2;
import com.dy.yzjs.pay.ui.activity.MeBankListActivity;
import com.dy.yzjs.pay.ui.activity.OpenAccountActivity;
import com.dy.yzjs.ui.me.activity.MeSetActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import yzjs.server.ShopServer;

/** Open the payment account, its bank card (add / edit), pick and unbind bound cards. */
@Config(qualifiers = "w411dp-h891dp")
public class PayAccountTest extends MeTestBase {

    /** Posts a form with two pictures (image1, image2), as the real-name and card screens upload. */
    private JsonObject upload(String path, String... keyValues) {
        // keyValues come in key, value pairs, added as text parts. An odd count makes keyValues[i
        // + 1] throw ArrayIndexOutOfBoundsException.
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < keyValues.length; i += 2) form.addFormDataPart(keyValues[i], keyValues[i + 1]);
        // Both pictures carry the same short byte body typed image/png, under part names image1
        // and image2 with file names built from them.
        for (String name : new String[]{"image1", "image2"}) {
            form.addFormDataPart(name, name + ".png", RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'}));
        }
        // The token goes in the query string, not the form, appended to ShopServer.start() plus
        // path.
        Request request = new Request.Builder().url(ShopServer.start() + path + "?token=" + token).post(form.build()).build();
        // try-with-resources closes the response. An I/O failure becomes an AssertionError, so the
        // test fails without declaring IOException.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A card for withdrawals (the me area's bank-card screen does this). */
    private void addWithdrawalCard() {
        bindCard("2", "20101", "6217000000003333", "钱七");
    }


    @Test
    public void openTheAccountOnceBothStepsAreDone() {
        newUser("");
        Activity open = launch(new Intent(app, OpenAccountActivity.class));
        // With neither step done, opening is refused at once.
        click(open.findViewById(R.id.tv_open));
        assertEquals("您有认证步骤还未完成", lastToast());

        // A real name plus a withdrawal card mark both steps as 去修改, yet opening is still refused
        // until a card is added through card/addcard_thirdparty. The withdrawal card alone is not
        // enough.
        upload("setting/realname", "trueName", "钱七", "idcard", "110101199001011234");
        addWithdrawalCard();
        Activity again = launch(new Intent(app, OpenAccountActivity.class));
        waitFor("both steps done", () -> text(again, R.id.l1_status).equals("去修改") && text(again, R.id.l21_status).equals("去修改"));
        click(again.findViewById(R.id.tv_open));
        waitFor("a refusal", () -> "请先添加银行卡".equals(lastToast()));

        // The SMS code is requested first, so lastCode returns the code this card post must carry.
        post("card/sms", "token", token, "accPhone", phone);
        upload("card/addcard_thirdparty", "accTargetId", "3", "accAreaId", "20102", "accNo", "6214000000004444", "addres", "招商银行北京分行",
                "accUser", "钱七", "accPhone", phone, "smsCode", ShopServer.lastCode(phone));
        click(again.findViewById(R.id.tv_open));
        waitFor("the account", () -> "开户成功".equals(lastToast()));
        // The server records is_ys_open as 1, and a new open-account screen finishes itself
        // straight away.
        assertEquals("1", me("is_ys_open"));
        Activity done = launch(new Intent(app, OpenAccountActivity.class));
        waitFor("the screen to close on an open account", done::isFinishing);
    }

    @Test
    public void addThenEditTheAccountCard() {
        newUser("");
        Activity open = launch(new Intent(app, OpenAccountActivity.class));
        // With no account card yet, r21 opens the card screen in add mode, titled for a new card.
        click(open.findViewById(R.id.r21));
        Activity add = next(MeAddBankActivity2.class);
        assertEquals("新增银行卡", text(add, R.id.title));
        // The card-photo tap yields the bank and number given as JSON in stub.ocr.response. The
        // finally clears the property even when the wait fails, so no later test sees it.
        System.setProperty("stub.ocr.response", "{\"CardNo\":\"6214000000004444\",\"BankInfo\":\"招商银行(03080000)\"}");
        try {
            click(add.findViewById(R.id.iv_idcard_head));
            waitFor("the scanned card", () -> text(add, R.id.tv_bank).equals("招商银行") && text(add, R.id.et_number).equals("6214000000004444"));
        } finally {
            System.clearProperty("stub.ocr.response");
        }
        type(add.findViewById(R.id.et_name), "钱七");
        type(add.findViewById(R.id.et_phone), phone);
        // Submitting with only the front photo is refused for the missing back, so pickPhoto fills
        // iv_idcard_text before going on.
        click(add.findViewById(R.id.tv_submit));
        assertEquals("请上传银行卡反面照片！", lastToast());
        pickPhoto(add, add.findViewById(R.id.iv_idcard_text));

        // The branches come up in an AlertDialog. The wait holds until its list has three entries,
        // then item 1 is clicked through the Robolectric shadow, and its name fills et_bank_sub.
        click(add.findViewById(R.id.et_bank_sub));
        waitFor("the branches", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ((ListView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.listview)).getCount() == 3);
        AlertDialog branches = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf((ListView) branches.findViewById(R.id.listview)).performItemClick(1);
        assertEquals("招商银行分行", text(add, R.id.et_bank_sub));
        click(add.findViewById(R.id.tv_city));
        pickAreas("北京市", "北京市", "海淀区");
        // The last code is remembered before tapping, so the wait ends only once a new code has
        // been issued; that new code is then typed.
        String registerCode = ShopServer.lastCode(phone);
        click(add.findViewById(R.id.tv_code));
        waitFor("the SMS code", () -> !registerCode.equals(ShopServer.lastCode(phone)));
        type(add.findViewById(R.id.et_code), ShopServer.lastCode(phone));
        click(add.findViewById(R.id.tv_submit));
        waitFor("the card to be added", add::isFinishing);

        // Once a withdrawal card is also bound, the card step reads 未认证. r21 now opens edit mode,
        // filled from the stored card: the number, the three area names joined together, and both
        // photos.
        addWithdrawalCard();
        Activity again = launch(new Intent(app, OpenAccountActivity.class));
        waitFor("the card step done", () -> text(again, R.id.l21_status).equals("未认证"));
        click(again.findViewById(R.id.r21));
        Activity edit = next(MeAddBankActivity2.class);
        assertEquals("修改银行卡", text(edit, R.id.title));
        waitFor("the stored card", () -> text(edit, R.id.et_number).equals("6214000000004444") && text(edit, R.id.tv_city).equals("北京市北京市海淀区"));
        waitFor("the stored photos", () -> ((ImageView) edit.findViewById(R.id.iv_idcard_head)).getDrawable() != null
                && ((ImageView) edit.findViewById(R.id.iv_idcard_text)).getDrawable() != null);
        // Only the holder name changes. A fresh SMS code is awaited the same way, and after the
        // edit the server's identity info must carry the new name.
        type(edit.findViewById(R.id.et_name), "钱七七");
        String addCode = ShopServer.lastCode(phone);
        click(edit.findViewById(R.id.tv_code));
        waitFor("the SMS code", () -> !addCode.equals(ShopServer.lastCode(phone)));
        type(edit.findViewById(R.id.et_code), ShopServer.lastCode(phone));
        click(edit.findViewById(R.id.tv_submit));
        waitFor("the card to be changed", edit::isFinishing);
        assertEquals("修改成功", lastToast());
        assertEquals("钱七七", post("pay/identityinfo", "token", token).getAsJsonObject("info").get("trueName").getAsString());
    }

    @Test
    public void pickAndUnbindBoundCards() {
        newUser("");
        addWithdrawalCard();
        // Two withdrawal cards are bound. The withdrawal screen preselects the first, recognised
        // by its bank name.
        bindCard("1", "20101", "6212000000005555", "钱七");
        Activity cash = launch(new Intent(app, CashWithdrawalActivity.class));
        waitFor("the first card", () -> text(cash, R.id.tv_bank_name).equals("中国建设银行"));
        // The picker is started with INTENT_DATA 1. Launched from that intent, tapping the second
        // card finishes it, and the withdrawal screen then shows that card's bank and masked last
        // four digits 5555.
        click(cash.findViewById(R.id.tv_select_bank_card));
        Intent picking = started(MeBankListActivity.class);
        assertEquals(1, picking.getSerializableExtra(com.example.mybase.base.BaseActivity.INTENT_DATA));
        Activity list = launch(picking);
        RecyclerView rv = list.findViewById(R.id.recycler);
        waitFor("two cards", () -> rv.getChildCount() == 2);
        click(rv.getChildAt(1));
        assertTrue(list.isFinishing());
        assertEquals("中国工商银行", text(cash, R.id.tv_bank_name));
        assertEquals("* * * *   * * * *   * * * *   5555", text(cash, R.id.tv_bank_card_number));

        // Opened from settings, the same list manages cards. Adding is refused by the one-card
        // rule even with two bound. Unbinding row 0 leaves one adapter entry and one row, the 5555
        // card, shown here with the unspaced mask.
        Activity set = launch(new Intent(app, MeSetActivity.class));
        click(set.findViewById(R.id.tv_bank));
        Activity manage = next(MeBankListActivity.class);
        RecyclerView cards = manage.findViewById(R.id.recycler);
        waitFor("two cards", () -> cards.getChildCount() == 2);
        click(manage.findViewById(R.id.tv_add_bank));
        waitFor("the one-card rule", () -> "目前只能绑1张银行卡".equals(lastToast()));
        click(cards.getChildAt(0));
        click(view(manage, R.id.tv_unbind));
        waitFor("one card left", () -> ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getData().size() == 1 && cards.getChildCount() == 1
                && byText(cards, "**** **** **** 5555") != null);
        assertEquals("解绑成功", lastToast());
    }
}
