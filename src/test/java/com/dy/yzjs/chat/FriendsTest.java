/*
 * Drives the friend flows end to end through the app's screens with two newly registered users,
 * and checks each step against the server through ask. The befriend helper registers b and then a.
 * As a, it finds b by phone number on the add-friend screen and sends a request with a greeting.
 * It then switches to b with as, finds the request badge and accepts the request. Both tests start
 * from that state, so they act as b. Switching users needs as, because the cached login, the token
 * and the IM session must all change together.
 */
package com.dy.yzjs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.activity.AddFriendActivity;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.chat.activity.BlackListActivity;
import com.dy.yzjs.ui.chat.activity.ChatActivity;
import com.dy.yzjs.ui.chat.activity.ContactBookActivity;
import com.dy.yzjs.ui.chat.activity.FriendDetailActivity;
import com.dy.yzjs.ui.chat.activity.FriendInfoSetActivity;
import com.dy.yzjs.ui.chat.activity.NewFriendActivity;
import com.dy.yzjs.ui.chat.activity.SetRemarkActivity;
import com.dy.yzjs.ui.chat.activity.VerifyNewFriendActivity;
import com.dy.yzjs.ui.chat.enity.ContactBookData;
import com.dy.yzjs.ui.chat.enity.NewFriendListData;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.utils.BaseToolsUtil;
import com.google.gson.JsonObject;
import com.tencent.imsdk.TIMManager;

import org.junit.Test;

/** Find a user, request, accept, the A–Z list, profile, remark, circle switches, blacklist, delete. */
public class FriendsTest extends ChatTestBase {

    /**
     * a is the user who sends the request and b the user who accepts it. befriend sets both, and
     * registers b first.
     */
    private LoginInfoBean a, b;

    /**
     * Switches the acting user by changing the cached login, the token field used by the server
     * calls and the IM session. The IM login gets a null callback, so idle is what lets it
     * complete before the next step.
     */
    private void as(LoginInfoBean who) {
        AppDiskCache.setLogin(who);
        token = who.token;
        TIMManager.getInstance().login(who.ImId, who.UserSig, null);
        idle();
    }

    /**
     * Returns the list's adapter as a BaseQuickAdapter so the tests can read its data list. This
     * fails with a ClassCastException if id is not a RecyclerView or its adapter is of another
     * kind.
     */
    private BaseQuickAdapter<?, ?> adapter(Activity act, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) act.findViewById(id)).getAdapter();
    }

    /** Makes a a friend of b the way the user does: search, request, accept. */
    private void befriend() {
        // Each newUser leaves the new user as the cached login, so b is read right away, before
        // the second call replaces it with a.
        newUser();
        b = AppDiskCache.getLogin();
        // The phone number is the login name, and the search box finds b by it.
        String bPhone = b.userName;
        newUser();
        a = AppDiskCache.getLogin();

        Activity search = open(AddFriendActivity.class, null);
        EditText edit = search.findViewById(R.id.edit_search);
        type(edit, bPhone);
        // The search starts from the keyboard's search action, not from a button tap.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one row means only b matched the phone number.
        waitFor("search result", () -> adapter(search, R.id.recycler_view).getData().size() == 1);

        // The detail screen takes the MD5 of the numeric ID. The infoFriends query and the IM
        // friend id use the same form.
        Activity detail = open(AddFriendDetailActivity.class, BaseToolsUtil.MD5(b.ID));
        // The profile shows the part of the phone after its first seven characters, so this wait
        // proves b's profile loaded.
        waitText(detail, bPhone.substring(7));
        type(detail.findViewById(R.id.edit_content), "我是你的同事");
        click(detail.findViewById(R.id.tv_send));
        // The screen closes itself once the request is sent, so its finishing is the success
        // signal.
        waitFor("request sent", detail::isFinishing);

        as(b);
        Activity book = open(ContactBookActivity.class, null);
        // The badge counts pending requests, so "1" shows that a's request reached b.
        waitFor("request badge", () -> "1".equals(((TextView) book.findViewById(R.id.tv_number)).getText().toString()));
        Activity requests = open(NewFriendActivity.class, null);
        waitFor("request listed", () -> adapter(requests, R.id.recycler_view).getData().size() == 1);
        NewFriendListData.InfoBean.ListBean row = (NewFriendListData.InfoBean.ListBean) adapter(requests, R.id.recycler_view).getData().get(0);
        assertEquals("1", row.isUse);
        // The verify screen is keyed by the requester's userId taken from the row. It shows a's
        // greeting after a label.
        Activity verify = open(VerifyNewFriendActivity.class, row.userId);
        waitText(verify, "验证信息：我是你的同事");
        click(verify.findViewById(R.id.tv_pass));
        waitFor("accepted", verify::isFinishing);
        assertEquals("已添加到好友列表", lastToast());
    }

    @Test
    public void requestAcceptedShowsInBothListsAndOpensChat() {
        // After befriend the test runs as b, so the contact book is b's and its only friend must
        // be a.
        befriend();
        Activity book = open(ContactBookActivity.class, null);
        waitFor("friend listed", () -> adapter(book, R.id.recycler_view).getData().size() == 1);
        // The adapter's items are groups, and each group holds its own list of friends. With one
        // friend there is one group, and its first entry is a.
        ContactBookData.InfoBean group = (ContactBookData.InfoBean) adapter(book, R.id.recycler_view).getData().get(0);
        assertEquals(a.ID, group.list.get(0).userId);
        // Accepting uses up the request, so the server's pending count is back to 0.
        assertEquals("0", ask("Friends/applyCount").getAsJsonObject("info").get("count").getAsString());

        Activity friend = open(FriendDetailActivity.class, BaseToolsUtil.MD5(a.ID));
        waitText(friend, a.userName.substring(7));
        // started returns the chat intent the app asked for. The chat is not launched here.
        click(friend.findViewById(R.id.tv_send));
        assertNotNull(started(ChatActivity.class));

        // b deletes a from the still-open detail screen. The result is then checked as a, to show
        // the friendship is gone from that side too.
        click(friend.findViewById(R.id.tv_delete));
        waitFor("deleted", friend::isFinishing);
        as(a);
        // is_Friend takes the plain ID, not the MD5 form.
        assertEquals("0", ask("user/is_Friend", "youId", b.ID).getAsJsonObject("info").get("status").getAsString());
    }

    @Test
    public void remarkCircleSwitchesBlacklistAndDelete() {
        befriend();
        // SetRemarkActivity takes the friend's ID in the title field of a BaseWebViewData.
        BaseWebViewData remark = new BaseWebViewData();
        remark.title = a.ID;
        Activity set = open(SetRemarkActivity.class, remark);
        type(set.findViewById(R.id.edit_remark), "老同学");
        click(set.findViewById(R.id.tv_save));
        waitFor("remark saved", set::isFinishing);
        // After the save, the server's nickName for a returns b's remark.
        assertEquals("老同学", info(a.ID).get("nickName").getAsString());

        // The settings screen takes the plain ID. It shows the remark once loaded, and that is
        // what the wait checks.
        Activity settings = open(FriendInfoSetActivity.class, a.ID);
        waitText(settings, "老同学");
        click(settings.findViewById(R.id.iv_switch_see_it));
        // The switch is saved on the server, and one tap turns isLook to "1".
        waitFor("circle hidden", () -> info(a.ID).get("isLook").getAsString().equals("1"));
        click(settings.findViewById(R.id.iv_switch_black));
        // Blocking closes the settings screen.
        waitFor("blocked", settings::isFinishing);
        Activity blacks = open(BlackListActivity.class, null);
        // Goes from the row text to the window root and takes the first tv_remove under it. This
        // is the row's button only because the blacklist has one entry.
        click(waitText(blacks, a.userName.substring(7)).getRootView().findViewById(R.id.tv_remove));
        // Removing from the blacklist must both empty it and restore the friendship, so both
        // server lists are polled in one condition.
        waitFor("unblocked and friends again", () -> ask("Friends/listingBlack").getAsJsonArray("info").size() == 0
                && ask("Friends/listing", "keyword", "").getAsJsonArray("info").size() == 1);
        Activity book = open(ContactBookActivity.class, null);
        View list = book.findViewById(R.id.recycler_view);
        waitFor("friend's row shown again", () -> byText(list, a.userName.substring(7)) != null);
        // The text must sit in the name view, so the match is a friend row and not some other
        // label.
        assertEquals(R.id.tv_name, byText(list, a.userName.substring(7)).getId());
    }

    /**
     * Server record of the friendship between the current user and id, queried by the MD5 form of
     * id.
     */
    private JsonObject info(String id) {
        return ask("Friends/infoFriends", "youId", BaseToolsUtil.MD5(id)).getAsJsonObject("info");
    }
}
