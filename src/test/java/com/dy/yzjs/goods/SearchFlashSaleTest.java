/*
 * Checks the home search and the flash-sale page end to end. The search test runs one
 * SearchActivity through a listed hot word, a typed shop search and the history panel. Its later
 * history checks depend on the earlier searches having added entries. The flash-sale test switches
 * a session's reminder on and off in the UI and reads the state back from the server through
 * tipStatus.
 */
package com.dy.yzjs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.activity.MerchantDetailActivity;
import com.dy.yzjs.ui.goods.activity.SecondKillActivity;
import com.dy.yzjs.ui.goods.activity.SecondKillDetailActivity;
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;
import com.dy.yzjs.ui.home.activity.SearchActivity;

import org.junit.Test;

/** Search goods and shops with history, flash-sale sessions, a flash-sale reminder. */
public class SearchFlashSaleTest extends GoodsTestBase {

    @Test
    public void searchFindsGoodsAndShopsAndKeepsTheHistory() {
        login();
        Activity main = home();
        click(main.findViewById(R.id.tv_search));
        Activity s = next(SearchActivity.class);
        // Tapping the listed word 耳机 runs a search for it, which also puts it into the history
        // checked below.
        clickRow(waitText(s, "耳机"));
        clickRow(waitText(s, "蓝牙降噪耳机"));
        assertNotNull(started(TailClearnceDetailActivity.class));
        type(s.findViewById(R.id.edit_search), "星河");
        click(s.findViewById(R.id.tv_search));
        clickRow(waitText(s, "星河优品尾货店"));
        // A shop row passes the merchant id to its detail as a bare string extra.
        assertEquals("2", started(MerchantDetailActivity.class).getSerializableExtra("Data"));
        // Clearing the field brings the history panel back, and both searched words must be listed
        // there.
        click(s.findViewById(R.id.iv_clean));
        View history = s.findViewById(R.id.follow_history);
        assertNotNull(byText(history, "耳机"));
        assertNotNull(byText(history, "星河"));
        click(s.findViewById(R.id.tv_clean));
        // After tv_clean, the history no longer holds the first searched word.
        assertNull(byText(history, "耳机"));
    }

    @Test
    public void flashSaleSessionsListTheirGoodsAndARemindIsKept() {
        login();
        Activity main = home();
        click(main.findViewById(R.id.tv_more));
        Activity kill = next(SecondKillActivity.class);
        clickRow(waitText(kill, "法式碎花连衣裙"));
        assertNotNull(started(SecondKillDetailActivity.class));
        // Selects the 23:30 session before setting the reminder; tipStatus queries that same
        // session.
        clickRow(waitText(kill, "23:30"));
        click(waitText(kill, "开抢提醒"));
        waitFor("the reminder reply", () -> "设置提醒成功".equals(lastToast()));
        waitText(kill, "取消提醒");
        // The server reports tipStatus "1" after the reminder is set and "0" after it is
        // cancelled.
        assertEquals("1", tipStatus());
        click(waitText(kill, "取消提醒"));
        waitFor("the cancel reply", () -> "已取消提醒".equals(lastToast()));
        assertEquals("0", tipStatus());
    }

    private String tipStatus() {
        // Reads the tipStatus of the first goods item on page 1 of the 23:30 session. The
        // assertions rely on that being the item whose reminder the test toggled.
        return post("goods/seckill", "token", token, "startTime", "23:30", "page", "1").getAsJsonObject("info")
                .getAsJsonArray("list").get(0).getAsJsonObject().get("tipStatus").getAsString();
    }
}
