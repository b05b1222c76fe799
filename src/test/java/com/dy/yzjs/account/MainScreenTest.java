/*
 * Checks how MainActivity reacts to input from outside its own screens. The inputs are an IM
 * forced-offline callback, a JUMP_LOGIN event on the EventBus, scanner results delivered through
 * onActivityResult, a deep link resolved by the package manager, and the location found at
 * start-up that a cart spec change later reads. Each test launches MainActivity through main(),
 * which waits until the cached login has its ID (or there is no login), so later steps see a ready
 * user. Outcomes are read from started intents, toasts, AppDiskCache and the static AppConstant
 * area fields, and server state is checked by direct posts.
 */
package com.dy.yzjs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.me.MeTestBase;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.OverseasShopDetailActivity;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.utils.BaseEventData;
import com.example.mybase.utils.BaseToolsUtil;
import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.List;

/** Forced offline, QR-code results, shared links into MainActivity; the area located at the start. */
public class MainScreenTest extends MeTestBase {

    private Activity main(Intent intent) {
        Activity main = launch(intent);
        // Start-up fills the cached login's ID asynchronously; with no login there is nothing to
        // wait for.
        waitFor("the user's id", () -> AppDiskCache.getLogin() == null || AppDiskCache.getLogin().ID != null);
        return main;
    }

    @Test
    public void forcedOfflineSendsTheUserToLogIn() throws Exception {
        newUser("");
        Activity main = main(new Intent(app, MainActivity.class));
        // The start-up's last dialog, the update notice, is up before the kick, so it can't come over the offline notice.
        waitFor("the update notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // The IM server kicks this login: TUIKit tells the listener MainActivity registered.
        Field f = TUIKit.class.getDeclaredField("listeners");
        // listeners is a private static field, hence the reflection and get(null).
        f.setAccessible(true);
        List<?> listeners = (List<?>) f.get(null);
        ((IMEventListener) listeners.get(listeners.size() - 1)).onForceOffline();
        idle();
        assertNotNull(byText(screen(main), "您的帐号于另一台手机上登录。"));
        // Confirming the offline prompt clears the cached login and opens login.
        click(screen(main).findViewById(R.id.prompt_sure));
        assertNull(AppDiskCache.getLogin());
        assertNotNull(started(LoginActivity.class));

        newUser("");
        main(new Intent(app, MainActivity.class));
        // A JUMP_LOGIN event on the default EventBus is a second path to the same logout, this
        // time announced only by toast.
        EventBus.getDefault().post(new BaseEventData(Flag.Event.JUMP_LOGIN));
        idle();
        assertEquals("账户被其他用户登录或账户发生异常，请重新登录！", lastToast());
        assertNull(AppDiskCache.getLogin());
        assertNotNull(started(LoginActivity.class));
    }

    @Test
    public void scannedCodesOpenGoodsOrAreRefused() {
        newUser("");
        Activity main = main(new Intent(app, MainActivity.class));
        // Type 2 opens the boutique detail screen, and the goodsId 3 travels as the data title.
        scan(main, "http://shop/goods?(type=2&goodsId=3)");
        BaseWebViewData data = (BaseWebViewData) started(BoutiqueShopDetailActivity.class).getSerializableExtra(BaseActivity.INTENT_DATA);
        assertEquals("3", data.title);

        // A friend code with the user's own ID is refused; any other ID opens the friend screen
        // with the MD5 of that ID as data.
        scan(main, "type=addFriend:userId=" + AppDiskCache.getLogin().ID);
        assertEquals("这是您自己的二维码~", lastToast());
        scan(main, "type=addFriend:userId=1");
        Intent[] add = new Intent[1];
        // The friend screen starts only after an asynchronous check, hence the wait.
        waitFor("the friend check", () -> (add[0] = started(AddFriendDetailActivity.class)) != null);
        assertEquals(BaseToolsUtil.MD5("1"), add[0].getStringExtra(BaseActivity.INTENT_DATA));
        scan(main, "hello");
        // Text that matches neither the goods nor the friend form is refused with a toast.
        assertEquals("请扫描本商城内的商品二维码！", lastToast());
    }

    /** The scanner (GoodScanActivity, started by the home tab) returns text to MainActivity. */
    private void scan(Activity main, String text) {
        // Delivers a scan result straight to MainActivity's onActivityResult, using the
        // integrator's request code and result extra.
        shadowOf(main).callOnActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, text));
        idle();
    }

    @Test
    public void aSharedLinkOpensItsGoodsPage() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("scheme://com.dy.yzjs/home/goods/goods_info?goodsID=4&type=3&goodsId=4&liveId=&areaId=&orderUid=7"));
        // Resolving through the package manager proves that the manifest routes this scheme link
        // to MainActivity.
        String target = app.getPackageManager().resolveActivity(link, 0).activityInfo.name;
        assertEquals(MainActivity.class.getName(), target);
        link.setClassName(app, target);

        main(new Intent(link));
        // While logged out, the link opens login instead of the goods.
        assertNotNull(started(LoginActivity.class));

        newUser("");
        main(new Intent(link));
        // With a user, type 3 opens the overseas detail screen, carrying goodsId 4 as title and
        // orderUid 7 as content.
        BaseWebViewData data = (BaseWebViewData) started(OverseasShopDetailActivity.class).getSerializableExtra(BaseActivity.INTENT_DATA);
        assertEquals("4", data.title);
        assertEquals("7", data.content);

        Activity typeless = main(new Intent(link).setData(Uri.parse("scheme://com.dy.yzjs/home/goods/goods_info?goodsId=4")));
        // A link without a type is dropped: MainActivity clears the intent's data.
        assertNull(typeless.getIntent().getData());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theStartLocatesTheAreaThatTheCartsSpecChangeReads() {
        newUser("");
        // Puts one item of goods 2 with spec 1201 in the server cart through the API.
        post("cart/add", "token", token, "goodsId", "2", "goodsSpecId", "1201", "buyNum", "1");
        locate("广东省", "深圳市", "福田区");
        main(new Intent(app, MainActivity.class));
        // Once start-up has located, the district's area id 10102 lands in AppConstant.
        waitFor("the located area", () -> "10102".equals(AppConstant.areaId));
        assertEquals("广东省深圳市福田区", AppConstant.mProvince + AppConstant.mCity + AppConstant.mDistrict);

        Activity cart = launch(new Intent(app, BuyCarActivity.class));
        RecyclerView rv = cart.findViewById(R.id.rv_buycar);
        waitFor("the cart", () -> rv.getChildCount() == 1);
        click(rv.getChildAt(0).findViewById(R.id.tv_good_attribute));
        RecyclerView[] groups = new RecyclerView[1];
        waitFor("the specs", () -> (groups[0] = screen(cart).findViewById(R.id.recycler_view)) != null && groups[0].getChildCount() > 0);
        // The second chip in the first spec group picks the other colour, after which the server
        // cart must hold spec 1202.
        click(((ViewGroup) groups[0].getChildAt(0).findViewById(R.id.spec_flow)).getChildAt(1));
        click(screen(cart).findViewById(R.id.tv_sure));
        waitFor("the other colour in the cart", () -> post("cart/goods", "token", token).getAsJsonObject("info").getAsJsonArray("carts")
                .get(0).getAsJsonObject().getAsJsonArray("goods").get(0).getAsJsonObject().get("goodsSpecId").getAsString().equals("1202"));
    }
}
