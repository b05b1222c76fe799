/*
 * Drives the address screens end to end against the test server and checks each result both on
 * screen and in the server's address/list reply. Each test registers a fresh user through newUser,
 * then either seeds addresses with addAddress or creates them through AddOrEditAddressActivity.
 * The list helper opens MeAddressListActivity in a given mode and waits for its rows, and row
 * reaches into those rows. Picks collects EventBus events so the picking test can read which key
 * and address id each mode posted. The tests cover listing and deleting, picking in two modes,
 * adding with validation and then editing, refusing a half-chosen area, and reloading a paged
 * list.
 */
package com.dy.yzjs.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.activity.AddOrEditAddressActivity;
import com.dy.yzjs.ui.me.activity.MeAddressListActivity;
import com.dy.yzjs.ui.me.activity.MeSetActivity;
import com.example.mybase.Flag;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.BaseEventData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.google.gson.JsonArray;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The me area's addresses: my addresses, picking one for another flow, adding and editing. */
public class MeAddressTest extends MeTestBase {

    /**
     * Records, in arrival order, every BaseEventData posted while registered; the picking test
     * reads entries 0 and 1, so the order of its two taps fixes which entry is which.
     */
    public static class Picks {
        final List<BaseEventData> events = new ArrayList<>();

        @Subscribe
        public void on(BaseEventData e) {
            events.add(e);
        }
    }

    /**
     * Fetches page 1 of the current user's addresses straight from the server as a JSON array,
     * bypassing the UI.
     */
    private JsonArray addresses() {
        return post("address/list", "token", token, "page", "1").getAsJsonObject("info").getAsJsonArray("list");
    }

    /**
     * Adds an address with a fixed name, phone and area id, then returns the addressId of the last
     * entry in page 1; each call to addresses() is a separate round trip.
     */
    private String addAddress(String street) {
        post("address/add", "token", token, "userName", "赵六", "userPhone", "13500135000", "areaId", "10201", "userAddress", street);
        return addresses().get(addresses().size() - 1).getAsJsonObject().get("addressId").getAsString();
    }

    /** The address list opened with mode (null as the settings screen opens it), once its rows show. */
    private Activity list(String mode, int rows) {
        Intent intent = new Intent(app, MeAddressListActivity.class);
        // A null mode adds no extra, which is how the settings screen opens the list, as
        // seeAndDeleteMyAddresses asserts.
        if (mode != null) intent.putExtra(BaseActivity.INTENT_DATA, mode);
        Activity a = launch(intent);
        RecyclerView rv = a.findViewById(R.id.recycler);
        // Waits for the laid-out children as well as the adapter data, because row() reads through
        // getChildAt and would get null if only the data had arrived.
        waitFor(rows + " addresses", () -> ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() == rows && rv.getChildCount() >= rows);
        return a;
    }

    private View row(Activity a, int i, int id) {
        View row = ((RecyclerView) a.findViewById(R.id.recycler)).getChildAt(i);
        // An id of 0 returns the whole row view, which picking mode needs so the row itself can be
        // tapped.
        return id == 0 ? row : row.findViewById(id);
    }

    @Test
    public void seeAndDeleteMyAddresses() {
        newUser("");
        addAddress("体育西路1号");
        Activity set = launch(new Intent(app, MeSetActivity.class));
        click(set.findViewById(R.id.tv_address));
        // The settings row starts the list with no extras at all, which is why list(null, 1)
        // stands in for that launch below.
        assertEquals(null, started(MeAddressListActivity.class).getExtras());
        Activity a = list(null, 1);
        // The row shows the area text followed by the street that was passed to addAddress.
        assertEquals("广东省广州市天河区体育西路1号", ((android.widget.TextView) row(a, 0, R.id.tv_add_info)).getText().toString());
        click(row(a, 0, R.id.tv_del));
        // Deleting asks for confirmation first, and the prompt's button is found through view()
        // rather than findViewById on the activity.
        click(view(a, R.id.prompt_sure));
        waitFor("the empty list", () -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recycler)).getAdapter()).getData().isEmpty());
        // Confirms on the server, not only in the adapter, that the address was removed.
        assertEquals(0, addresses().size());
    }

    @Test
    public void pickAnAddressForOtherFlows() {
        newUser("");
        String first = addAddress("体育西路1号");
        Picks picks = new Picks();
        // Registered before either list opens so both picks are caught; the finally unregisters
        // even if an assertion fails, so no subscriber lingers on the default bus for later tests.
        EventBus.getDefault().register(picks);
        try {
            // Mode "1" posts SELECT_ADDRESS and mode "3" posts SELECT_ADDRESS_INTEGRAL, as the
            // asserts below check; in both modes a tap closes the list.
            Activity a = list("1", 1);
            click(row(a, 0, 0));
            // Checked straight after the click with no wait, so the pick is handled within the tap
            // itself.
            assertTrue(a.isFinishing());
            Activity b = list("3", 1);
            click(row(b, 0, 0));
            assertTrue(b.isFinishing());
        } finally {
            EventBus.getDefault().unregister(picks);
        }
        // The posted value is the addressId string that addAddress returned.
        assertEquals(Flag.Event.SELECT_ADDRESS, picks.events.get(0).key);
        assertEquals(first, picks.events.get(0).value);
        assertEquals(Flag.Event.SELECT_ADDRESS_INTEGRAL, picks.events.get(1).key);
        assertEquals(first, picks.events.get(1).value);
    }

    @Test
    public void addThenEditAnAddress() {
        newUser("");
        Activity a = list(null, 0);
        click(a.findViewById(R.id.tv_add_address));
        Activity add = next(AddOrEditAddressActivity.class);
        type(add.findViewById(R.id.et_name), "钱七");
        // A seven-digit phone is refused on save with the bad-format toast, before any area has
        // been chosen.
        type(add.findViewById(R.id.et_phone), "1350013");
        click(add.findViewById(R.id.tv_save));
        assertEquals("手机号码格式不正确", lastToast());
        type(add.findViewById(R.id.et_phone), "13500135000");
        click(add.findViewById(R.id.tv_area));
        // pickAreas waits for each name to appear in the latest dialog before tapping it, so each
        // level's list has loaded before it is used.
        pickAreas("广东省", "深圳市", "南山区");
        // the last level is kept once the server answers that it has no lower level
        waitFor("the whole area", () -> text(add, R.id.tv_area).equals("广东省深圳市南山区")
                && !ReflectionHelpers.<String>getField(add, "mAreaId").isEmpty());
        type(add.findViewById(R.id.et_address), "科技园1号");
        click(add.findViewById(R.id.tv_save));
        // The screen finishes only after the save; the server list is then read at index 0, the
        // user's only address.
        waitFor("the address to be saved", add::isFinishing);
        assertEquals("科技园1号", addresses().get(0).getAsJsonObject().get("userAddress").getAsString());

        // A fresh list is opened because the first one was opened expecting zero rows.
        Activity again = list(null, 1);
        click(row(again, 0, R.id.tv_edit));
        Activity edit = next(AddOrEditAddressActivity.class);
        // Waiting for the saved street shows the screen opened in edit mode with the stored
        // address before the new text is typed.
        waitFor("the address", () -> text(edit, R.id.et_address).equals("科技园1号"));
        type(edit.findViewById(R.id.et_address), "科技园2号");
        click(edit.findViewById(R.id.tv_save));
        waitFor("the change to be saved", edit::isFinishing);
        assertEquals("科技园2号", addresses().get(0).getAsJsonObject().get("userAddress").getAsString());
        // Still one address, so the edit replaced the entry instead of adding another.
        assertEquals(1, addresses().size());
    }

    @Test
    public void anAreaLeftHalfChosenIsNotSaved() {
        newUser("");
        // Opened directly with no extras, which is add mode.
        Activity add = launch(new Intent(app, AddOrEditAddressActivity.class));
        type(add.findViewById(R.id.et_name), "钱七");
        type(add.findViewById(R.id.et_phone), "13500135000");
        type(add.findViewById(R.id.et_address), "科技园1号");
        click(add.findViewById(R.id.tv_area));
        pickAreas("广东省");
        // Waiting for the city list shows the dialog has moved past the province; dismissing it
        // then leaves the area half chosen.
        waitFor("the cities", () -> Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems()).contains("深圳市"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(add.findViewById(R.id.tv_save));
        idle();
        // The save is refused with the choose-area toast, and nothing reaches the server.
        assertEquals("请选择所在地区", lastToast());
        assertEquals(0, addresses().size());
    }

    @Test
    public void returningToALongListShowsEachAddressOnce() {
        newUser("");
        // Eleven addresses is one more than the first page of ten that the list shows, so a second
        // page is needed.
        for (int i = 1; i <= 11; i++) addAddress("体育西路" + i + "号");
        // Built through a controller so that the same instance can be paused and resumed later.
        ActivityController<MeAddressListActivity> c = Robolectric.buildActivity(MeAddressListActivity.class).setup();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) ((RecyclerView) c.get().findViewById(R.id.recycler)).getAdapter();
        waitFor("the first page", () -> adapter.getData().size() == 10);
        // autoLoadMore returns true when it starts a load; the second page then brings the count
        // from 10 to 11.
        assertTrue(((SmartRefreshLayout) c.get().findViewById(R.id.refresh)).autoLoadMore());
        waitFor("the second page", () -> adapter.getData().size() == 11);
        // After resuming, the count drops back to 10 rather than 21 or 11, so the reload replaces
        // the data with page 1 instead of appending to it.
        c.pause().resume();
        waitFor("the first page again", () -> adapter.getData().size() == 10);
    }
}
