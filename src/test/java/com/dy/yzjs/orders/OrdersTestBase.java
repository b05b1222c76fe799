package com.dy.yzjs.orders;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.me.MeTestBase;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Orders' shared steps: the demo buyer (who has money and a pay password), an order placed, paid and shipped. */
public abstract class OrdersTestBase extends MeTestBase {

    /** Logs in the seeded buyer 13800138000 as LoginActivity keeps a login. */
    protected void demoUser() {
        String info = post("login/sub", "userPhone", "13800138000", "type", "pass", "code", "123456").getAsJsonObject("info").toString();
        LoginInfoBean login = new Gson().fromJson(info, LoginInfoBean.class);
        login.phone = "13800138000";
        AppDiskCache.setLogin(login);
        token = login.token;
    }

    /** Buys one of a goods spec now, as the checkout does; returns the new unpaid order (its list row). */
    protected JsonObject placeOrder(String goodsId, String specId, String addressId) {
        assertEquals("9999", post("order/submit", "token", token, "type", "quick", "goodsId", goodsId, "goodsSpecId", specId, "buyNum", "1", "addressId", addressId).get("status").getAsString());
        return post("order/query", "token", token, "orderStatus", "-2", "page", "1").getAsJsonObject("info").getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** A demo-user order, paid by balance and shipped by the seller with SF tracking number no. */
    protected String shippedOrder(String goodsId, String specId, String no) {
        JsonObject o = placeOrder(goodsId, specId, "1");
        post("order/pay", "token", token, "orderNo", o.get("orderNo").getAsString(), "payType", "wallets", "payPwd", "123456");
        post("order/deliver", "orderId", o.get("orderId").getAsString(), "expressCode", "SF", "expressNo", no);
        return o.get("orderId").getAsString();
    }

    protected JsonObject order(String orderId) {
        return post("order/info", "token", token, "orderId", orderId).getAsJsonObject("info");
    }

    protected Activity launch(Class<? extends Activity> cls, Serializable data) {
        return launch(new Intent(app, cls).putExtra(BaseActivity.INTENT_DATA, data));
    }

    /** The list of a tab page (order list, group-buy list) once it holds rows. */
    protected RecyclerView page(Activity a, int tab, int rows) {
        ViewPager vp = a.findViewById(R.id.viewPager);
        vp.setCurrentItem(tab);
        idle();
        RecyclerView rv = ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab).getView().findViewById(R.id.recycler);
        waitFor(rows + " rows", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() >= rows && rv.getChildCount() >= rows);
        return rv;
    }

    /** The list of a screen once it holds rows. */
    protected RecyclerView list(Activity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.recycler);
        waitFor(rows + " rows", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() >= rows && rv.getChildCount() >= rows);
        return rv;
    }

    /** Picks row i of the reason dialog that is showing and confirms it. */
    protected void pickReason(Activity a, int i) {
        RecyclerView reasons = view(a, R.id.rv_cancle_cause);
        waitFor("the reasons", () -> reasons.getChildCount() > i);
        click(reasons.getChildAt(i));
        click(view(a, R.id.tv_cancel_confirm));
    }

    /** Launches the activity the app starts once a reply lands. */
    protected Activity opened(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName(), () -> (found[0] = started(cls)) != null);
        return launch(found[0]);
    }

    /** Taps opener, answers the photo picker it opens with one picture, and waits for its upload. */
    protected void photo(Activity a, View opener) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        try {
            Thread.sleep(850);
            click(opener);
            LocalMedia media = new LocalMedia();
            File png = File.createTempFile("pick", ".png");
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            media.setPath(png.getPath());
            media.setCompressPath(png.getPath());
            media.setCompressed(true);
            Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
            shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        } catch (InterruptedException | IOException e) {
            throw new AssertionError(e);
        }
        waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    protected void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(lastToast()));
    }

    protected View shown(Activity a, String text) {
        return byText(screen(a), text);
    }
}
