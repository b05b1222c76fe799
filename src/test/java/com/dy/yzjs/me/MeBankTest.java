/*
 * Tests the bank-card screens against the test server. One test adds a card from MeSetActivity,
 * going through the field checks, an SMS code, the bank list and the area dialog. It then opens
 * the list in picking mode and catches the SELECT_BANK_CARD event that a tap posts. Pick keeps the
 * last event posted while registered, and cards waits until the list both holds and lays out a
 * given number of rows. Two further tests drive the list's SmartRefreshLayout: a pull-up during
 * the first fetch must not list the card twice, and a refresh while logged out must end.
 */
package com.dy.yzjs.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.pay.ui.activity.MeAddBankActivity;
import com.dy.yzjs.pay.ui.activity.MeBankListActivity;
import com.dy.yzjs.ui.me.activity.MeSetActivity;
import com.dy.yzjs.ui.me.entity.CardListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.BaseEventData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import yzjs.server.ShopServer;

/** The me area's bank cards: add a bank card, then pick it for a withdrawal. */
public class MeBankTest extends MeTestBase {

    /**
     * Keeps only the most recent event, which is enough for the single pick below.
     */
    public static class Pick {
        BaseEventData event;

        @Subscribe
        public void on(BaseEventData e) {
            event = e;
        }
    }

    private RecyclerView cards(Activity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.recycler);
        // Requires child views as well as data, because callers read the rows through getChildAt.
        waitFor(rows + " cards", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == rows && rv.getChildCount() >= rows);
        return rv;
    }

    @Test
    public void addACardAndPickIt() {
        newUser("");
        Activity set = launch(new Intent(app, MeSetActivity.class));
        click(set.findViewById(R.id.tv_bank));
        Activity list = next(MeBankListActivity.class);
        cards(list, 0);
        click(list.findViewById(R.id.tv_add_bank));

        Activity add = next(MeAddBankActivity.class);
        type(add.findViewById(R.id.et_name), "钱七");
        // A five-digit number is refused on submit with the wrong-card-number toast, before any
        // code is requested.
        type(add.findViewById(R.id.et_number), "12345");
        type(add.findViewById(R.id.et_phone), phone);
        type(add.findViewById(R.id.et_bank_sub), "招商银行北京分行");
        click(add.findViewById(R.id.tv_submit));
        assertEquals("银行卡号有误", lastToast());
        type(add.findViewById(R.id.et_number), "6222020000001111");
        // The code from registration is kept, so the wait below can tell when a new code has been
        // issued to the same phone.
        String registerCode = ShopServer.lastCode(phone);
        click(add.findViewById(R.id.tv_code));
        waitFor("the SMS code", () -> !registerCode.equals(ShopServer.lastCode(phone)));
        type(add.findViewById(R.id.et_code), ShopServer.lastCode(phone));

        click(add.findViewById(R.id.tv_bank));
        RecyclerView banks = view(add, R.id.rc_canuse_info);
        // Waits for three rows in the bank list; the third is the bank whose name the tv_bank
        // label must then show.
        waitFor("the banks", () -> banks.getChildCount() == 3);
        click(banks.getChildAt(2));
        assertEquals("招商银行", ((TextView) add.findViewById(R.id.tv_bank)).getText().toString());
        click(add.findViewById(R.id.tv_submit));
        // With the bank now set but no area, the submit still fails with the set-area toast.
        assertEquals("请设置银行地区", lastToast());
        click(add.findViewById(R.id.tv_city));
        // The same name is picked twice because it appears both in the first list and in the next
        // one; pickAreas takes one name per successive list.
        pickAreas("北京市", "北京市", "海淀区");
        click(add.findViewById(R.id.tv_submit));
        waitFor("the card to be added", add::isFinishing);

        // An int extra of 1 opens the list in picking mode, where the tap below posts the card on
        // the bus.
        Intent picking = new Intent(app, MeBankListActivity.class).putExtra(BaseActivity.INTENT_DATA, 1);
        Activity pick = launch(picking);
        RecyclerView rv = cards(pick, 1);
        // Only the last four digits of the card number stay visible; the rest is masked in groups
        // of four.
        assertEquals("**** **** **** 1111", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_card_number)).getText().toString());
        Pick got = new Pick();
        EventBus.getDefault().register(got);
        try {
            // Unregistered in finally, so a failing click leaves no subscriber on the default bus.
            click(rv.getChildAt(0));
        } finally {
            EventBus.getDefault().unregister(got);
        }
        assertEquals(Flag.Event.SELECT_BANK_CARD, got.event.key);
        // The event carries the card's list entry, whose bankName comes from the bank picked
        // earlier.
        assertEquals("招商银行", ((CardListData.ListBean) got.event.value).bankName);
    }

    @Test
    public void pullingUpWhileTheCardsLoadListsEachCardOnce() {
        newUser("");
        // Seeds one card directly through the server, skipping the add screen.
        bindCard("2", "20101", "6217000010005678", "钱七");
        // Created and started but not yet resumed, so the load-more below fires before the screen
        // reaches its resumed state.
        ActivityController<MeBankListActivity> c = Robolectric.buildActivity(MeBankListActivity.class).create().start().postCreate(null);
        // the pull-up comes while the first page is being fetched
        assertTrue(((SmartRefreshLayout) c.get().findViewById(R.id.refresh)).autoLoadMore());
        RecyclerView rv = cards(c.resume().visible().get(), 1);
        // A fixed one second of real time gives a second reply the chance to arrive, so a
        // duplicated card would show in the count.
        long end = System.currentTimeMillis() + 1000;
        waitFor("both replies", () -> System.currentTimeMillis() > end);
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
    }

    @Test
    public void aRefreshWhileLoggedOutEnds() {
        // Clearing the stored user means the list's requests go out with no login.
        AppDiskCache.clearUser();
        SmartRefreshLayout layout = launch(new Intent(app, MeBankListActivity.class)).findViewById(R.id.refresh);
        assertTrue(layout.autoRefresh());
        idle();
        // A second autoRefresh returns true only if the first has finished, so this shows the
        // refresh did not get stuck.
        assertTrue("the refresh ended", layout.autoRefresh());
    }
}
