/*
 * Tests the shop application: the record of a rejected application, the end-time picker on the
 * form, and resubmitting with an SMS code. The demo user reaches the form from the me tab through
 * newShopForm. A second seeded account goes through the record screen, where the action button
 * reopens the form with the stored application. application reads the stored application back from
 * the server, so a resubmission can be checked against what was saved.
 */
package com.dy.yzjs.me3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.activity.MeJoinActivity;
import com.dy.yzjs.ui.me.activity.MejoinShopActivity;
import com.dy.yzjs.ui.me.activity.ShopApplyRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import yzjs.server.ShopServer;

/** Applying to open a shop (resubmitting a rejected application) and tracking it. */
public class ShopApplyTest extends Me3TestBase {

    /**
     * Returns info.list of the shop-edit data for the logged-in token: the application as the
     * server stores it, including status and image paths.
     */
    private JsonObject application() {
        return post("shop/shopEdit", "token", token).getAsJsonObject("info").getAsJsonObject("list");
    }

    /** The demo user's shop form for a sole-trader shop, as the me tab opens it. */
    private Activity newShopForm() {
        // The demo user has a rejected application on file, which the record test reads.
        demo();
        Activity join = open(R.id.tv_shop, MeJoinActivity.class);
        tapRow(join, R.id.recycler_type, "个体店");
        click(join.findViewById(R.id.tv_join));
        return next(MejoinShopActivity.class);
    }

    @Test
    public void theRecordShowsWhyTheApplicationWasRejected() {
        Activity apply = newShopForm();
        click(apply.findViewById(R.id.tv_record));
        Activity record = next(ShopApplyRecordActivity.class);
        waitText(record, "营业执照照片不清晰");
        assertNotNull(shown(record, "店铺类型：个体店"));
        assertNotNull(shown(record, "经营类目：服饰,食品"));
        click(record.findViewById(R.id.tv_action));
        Intent edit = started(MejoinShopActivity.class);
        // The form opened from the record receives the stored application as the serializable
        // "shopData" extra, carrying the shop name.
        assertEquals("宇宙小铺", ((com.dy.yzjs.ui.me.entity.ShopApplyData) edit.getSerializableExtra("shopData")).shopName);
    }

    @Test
    public void closingAtHour24LeavesNoHalfHour() {
        Activity apply = newShopForm();
        click(apply.findViewById(R.id.tv_time_end));
        // Picks the second minute entry before choosing hour 24, so that the final "24:00" shows
        // the minutes were reset by the choice of hour.
        click(((ViewGroup) ((ViewGroup) view(apply, R.id.pk_min)).getChildAt(0)).getChildAt(1));
        // The wheel's items are the children of its first child; index 24 is the last hour.
        click(((ViewGroup) ((ViewGroup) view(apply, R.id.pk_hour)).getChildAt(0)).getChildAt(24));
        click(view(apply, R.id.wheel_finish));
        assertEquals("24:00", text(apply, R.id.tv_time_end));
    }

    @Test
    public void aRejectedApplicationIsResubmittedWithTheSmsCode() {
        login("13900139000", "654321");
        Activity record = launch(new Intent(app, ShopApplyRecordActivity.class));
        waitText(record, "修改提交");
        click(record.findViewById(R.id.tv_action));
        Activity apply = next(MejoinShopActivity.class);
        // Waits for the service phone, which arrives with the shop types, so the form is loaded
        // before it is submitted.
        waitFor("the shop types", () -> "400-800-8866".equals(text(apply, R.id.tv_service_tel)));
        click(apply.findViewById(R.id.iv_agree));
        click(apply.findViewById(R.id.tv_submit));
        // With the terms accepted but no code entered, submitting is refused locally with a toast.
        assertEquals("请输入验证码！", lastToast());
        click(apply.findViewById(R.id.tv_get_code));
        // ShopServer records the code it sends for the logged-in phone; the test waits until it
        // exists and then types it in.
        waitFor("the code", () -> ShopServer.lastCode(phone) != null);
        type(apply.findViewById(R.id.et_code), ShopServer.lastCode(phone));
        click(apply.findViewById(R.id.tv_submit));
        // The success note is a dialog whose close button appears only after the submit succeeds.
        waitFor("the success note", () -> view(apply, R.id.iv_close) != null);
        assertEquals("1", application().get("status").getAsString());
        // The front-card image from the rejected application is kept, because the resubmission
        // picked no new photo.
        assertEquals("upload/front.png", application().get("cardZimg").getAsString());
    }
}
