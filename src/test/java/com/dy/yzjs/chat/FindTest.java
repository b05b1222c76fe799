/*
 * Drives the entries of AddFriend2Activity: the user's own code, the scanner, people nearby, phone
 * contacts and the team. Each test logs in new users through ChatTestBase and answers platform
 * services with Robolectric shadows: location fixes, a registered contacts provider and activity
 * results. The checks look at shown rows, toasts, and the id sent to AddFriendDetailActivity,
 * which is the MD5 of a user id.
 */
package com.dy.yzjs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.activity.AddFriend2Activity;
import com.dy.yzjs.ui.chat.activity.AddFriendContractActivity;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.chat.activity.AddFriendNearActivity;
import com.dy.yzjs.ui.chat.activity.AddFriendTeamActivity;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.BaseToolsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import yzjs.server.ShopServer;

/** My add-friend code, scanning a friend's code, people nearby, phone contacts, my team. */
public class FindTest extends ChatTestBase {

    /** Taps 扫一扫 and answers the scanner with text. */
    private void scan(Activity a, String text) {
        // ll_newfriends2 starts the scanner for a result, and the scanned text is returned in the
        // "SCAN_RESULT" extra.
        click(a.findViewById(R.id.ll_newfriends2));
        Intent scanner = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        idle();
    }

    /** The phone's contacts app: its phone numbers (number, name), one unregistered. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor uses the caller's projection while each row has two values, so it answers
            // only two-column queries of number then name.
            MatrixCursor c = new MatrixCursor(projection);
            // The number has spaces and a dash, and the name has a space; the contacts screen is
            // expected to show them as 13900139000 and 星河.
            c.addRow(new Object[]{"139 0013-9000", "星 河"});
            // This number belongs to no registered user, and the test expects it to be hidden.
            c.addRow(new Object[]{"13500000000", "路人"});
            return c;
        }

        @Override
        public boolean onCreate() {
            // Returning true lets Robolectric treat the provider as ready.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Opens the find screen's entry id and the screen it starts. */
    private Activity entry(int id, Class<? extends Activity> cls) {
        // The find screen opens with null intent data before the entry is tapped.
        click(open(AddFriend2Activity.class, null).findViewById(id));
        return next(cls);
    }

    @Test
    public void nearbyPeopleShowFilterOpenAndClear() {
        newUser();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // the GPS is on, and gets a fix once the screen asks
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled so the screen can ask it for a location.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Activity near = entry(R.id.ll_newfriends1, AddFriendNearActivity.class);
        waitFor("people nearby", () -> {
            // A fresh fix at a fixed point is sent on every check, with the current wall and
            // elapsed times, so it arrives after the screen asks and does not look stale.
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLongitude(113.93);
            fix.setLatitude(22.54);
            fix.setAccuracy(5);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(fix);
            return byText(screen(near), "星河") != null;
        });
        // The nearby row must show the distance as "349m".
        waitText(near, "349m");

        click(byText(near.getWindow().getDecorView(), "更多"));
        click(screen(near).findViewById(R.id.tv_boy));
        // Filtering to boys must hide 星河, and filtering to girls must show 星河 again.
        waitFor("no boys nearby", () -> byText(screen(near), "星河") == null);
        click(byText(near.getWindow().getDecorView(), "更多"));
        click(screen(near).findViewById(R.id.tv_girl));
        clickRow(waitText(near, "星河"));
        // The detail screen gets the MD5 of user id "2", the id the test expects 星河 to have.
        assertEquals(BaseToolsUtil.MD5("2"), started(AddFriendDetailActivity.class).getSerializableExtra(BaseActivity.INTENT_DATA));

        click(byText(near.getWindow().getDecorView(), "更多"));
        click(screen(near).findViewById(R.id.tv_clean));
        // Clearing the location is expected to finish the nearby screen.
        waitFor("cleared", near::isFinishing);
    }

    @Test
    public void phoneContactsOnTheAppShowAndOpenTheirScreens() {
        newUser();
        // The Contacts provider is registered under the contacts authority, so the screen's
        // contact query reaches it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity contacts = entry(R.id.ll_newfriends3, AddFriendContractActivity.class);
        waitText(contacts, "手机：13900139000");
        assertNotNull(byText(screen(contacts), "星河"));
        assertEquals(null, byText(screen(contacts), "路人"));
        click(contacts.findViewById(R.id.tv_add));
        // tv_add opens the detail screen for user "2", the registered contact.
        assertEquals(BaseToolsUtil.MD5("2"), started(AddFriendDetailActivity.class).getSerializableExtra(BaseActivity.INTENT_DATA));
    }

    @Test
    public void myTeamShowsSearchesAndOpensAMember() {
        newUser();
        LoginInfoBean me = AppDiskCache.getLogin();
        post("regsiter/sms", "userPhone", "17720000001");
        // The new member registers with invite code "YZ" plus the logged-in user's id, which puts
        // the member in that user's team; lastCode reads the SMS code the server issued.
        post("regsiter/sub", "userPhone", "17720000001", "mobileCode", ShopServer.lastCode("17720000001"), "password", "123456", "inviteCode", "YZ" + me.ID);
        // The member's id comes from the direct login reply.
        String member = post("login/sub", "userPhone", "17720000001", "type", "pass", "code", "123456").getAsJsonObject("info").get("ID").getAsString();
        Activity team = entry(R.id.ll_newfriends4, AddFriendTeamActivity.class);
        // The member is listed as "用户" plus the last four digits of the phone: "17720000001" gives
        // 用户0001.
        clickRow(waitText(team, "用户0001"));
        assertEquals(BaseToolsUtil.MD5(member), started(AddFriendDetailActivity.class).getSerializableExtra(BaseActivity.INTENT_DATA));

        click(team.findViewById(R.id.tv_search));
        // The editor's search action is fired after typing, and a query matching no one must empty
        // the list.
        type(team.findViewById(R.id.edit_search), "nobody");
        ((EditText) team.findViewById(R.id.edit_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("no match", () -> byText(screen(team), "用户0001") == null);
    }

    @Test
    public void myCodeShowsAndScannedCodesOpenTheirScreens() {
        newUser();
        LoginInfoBean other = AppDiskCache.getLogin();
        newUser();
        LoginInfoBean me = AppDiskCache.getLogin();

        Activity find = open(AddFriend2Activity.class, null);
        click(find.findViewById(R.id.tv_my_id));
        // The code dialog shows "用户" plus userName from index 7; for an 11-character name such as
        // "17720000001" that is "0001".
        waitText(find, "用户" + me.userName.substring(7));
        assertNotNull(((ImageView) screen(find).findViewById(R.id.iv_code)).getDrawable());
        // The code dialog is dismissed so that the scanner entry on the activity can be tapped.
        ShadowDialog.getLatestDialog().dismiss();

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        scan(find, "type=addFriend:userId=" + me.ID);
        // Scanning one's own add-friend code gives a toast instead of opening a screen.
        assertEquals("这是您自己的二维码~", lastToast());
        scan(find, "hello");
        // Text that is not an add-friend code gives the invalid-code toast.
        assertEquals("无效的二维码！", lastToast());
        scan(find, "type=addFriend:userId=" + other.ID);
        // The other user's code opens the detail screen with the MD5 of that user's id; the test
        // waits for it because it may start later.
        assertEquals(BaseToolsUtil.MD5(other.ID), waitStarted(AddFriendDetailActivity.class).getSerializableExtra(BaseActivity.INTENT_DATA));
    }
}
