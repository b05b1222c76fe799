/*
 * Drives the welfare tab's area pickers and a push broadcast through the real screens, using the
 * base class to register users, launch activities and poll until the server's replies have been
 * shown. Both picker tests rely on pick, which waits until a level's list shows a name and then
 * clicks that name's row, so the levels have to be picked from province downwards. The push test
 * reads what the notification manager recorded and the intent the notification would open.
 */
package com.dy.yzjs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.SplashActivity;
import com.dy.yzjs.ui.me.entity.OverSeasListData;
import com.dy.yzjs.ui.welfare.OneTownProductDetailActivity;
import com.dy.yzjs.utils.AppDiskCache;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** The province/city/district picker, the town picker and push notifications. */
public class PickerPushTest extends LiveTestBase {

    @Test
    public void oneTownGoodsWithoutAnAreaAskForOneOrClose() {
        // A freshly registered user gives this test its own token and login.
        newUser();
        welfareTab();
        // The detail screen is opened only after the main screen's loading has put the app's
        // settings into the disk cache.
        waitFor("the app's settings", () -> AppDiskCache.getConfig() != null);
        // The one-town list opens a goods item's detail with the item (a town pick elsewhere may leave that list empty).
        OverSeasListData.InfoBean.GoodsListBean item = new OverSeasListData.InfoBean.GoodsListBean();
        item.goodsId = "4";
        item.countryId = "10101";
        // The same intent serves both launches, so each one opens goods 4 with countryId 10101.
        Intent open = new Intent(app, OneTownProductDetailActivity.class).putExtra("Data", item);
        Activity detail = launch(open);
        // Closing the area dialog without choosing anything should make the screen toast and
        // finish.
        click(screen(detail).findViewById(R.id.iv_close_dialog));
        assertEquals("位置信息不全，暂不能查看~", lastToast());
        assertTrue(detail.isFinishing());
        // A second launch shows the dialog again, this time to be answered.
        Activity again = launch(open);
        View picker = screen(again);
        for (String level : new String[]{"广东省", "深圳市", "南山区"}) pick(picker, level);
        assertEquals("广东省 深圳市 南山区 ", text(again.getWindow().getDecorView(), R.id.tv_address));
        // The saved area id matches the item's countryId, 10101.
        assertEquals("10101", AppDiskCache.getSetArea().setAreaId);
    }

    @Test
    public void theTownPickerWalksDownToATown() {
        newUser();
        Activity main = welfareTab();
        // Only a visible tv_city is taken, so the welfare tab's own label is the one clicked.
        TextView city = shown(main.getWindow().getDecorView(), R.id.tv_city);
        click(city);
        View picker = screen(main);
        // This picker goes one level deeper than the detail screen's and ends at a street.
        for (String level : new String[]{"广东省", "深圳市", "南山区", "粤海街道"}) pick(picker, level);
        // The label is trimmed before the comparison, so padding around the town name does not
        // fail the wait.
        waitFor("the town", () -> "粤海街道".equals(city.getText().toString().trim()));
        // Picking the last level should also have closed the picker dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aPushShowsANotificationThatOpensTheApp() {
        // JPush hands a push to the receivers the manifest declares for its action.
        Intent push = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MSG_ID, "1001")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "订单通知")
                .putExtra(JPushInterface.EXTRA_ALERT, "您的订单已发货");
        app.sendBroadcast(push);
        // Idling lets the receiver run and post its notification before the manager is queried.
        idle();
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Only this push is expected, because this test starts no screens and registers no user.
        assertEquals(1, shown.size());
        assertEquals("订单通知", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("您的订单已发货", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent is the one inside the notification's PendingIntent, and it is read
        // without sending that PendingIntent.
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());
    }

    private Activity welfareTab() {
        Activity main = launch(new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.radio_welfare));
        return main;
    }

    /** Taps the picker's row with name once the level's list shows it. */
    private void pick(View picker, String name) {
        // The list is looked up again on every pick, and the wait covers each level's rows loading
        // after the previous click.
        View list = picker.findViewById(R.id.rv_tab_example);
        waitFor(name, () -> byText(list, name) != null);
        View row = byText(list, name);
        while (row.getId() != R.id.ll_content_root) row = (View) row.getParent();
        click(row);
    }
}
