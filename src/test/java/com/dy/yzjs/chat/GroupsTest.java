/*
 * Exercises group flows with a creator and two friends, checking each screen's effect on the
 * server through ask and in the IM SDK's local state. twoFriends registers friend and other, then
 * the creator, and adds both as IM friends from the creator's side. The first test runs as the
 * creator, except for one step that leaves the group as friend and then switches back. A group has
 * two ids: the IM group id from the chat intent and the server's id from listingGroup. Screens and
 * queries each take one or the other. The second test sends a live-room card to a friend and opens
 * it from the friend's chat.
 */
package com.dy.yzjs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.activity.ChatActivity;
import com.dy.yzjs.ui.chat.activity.CreateGroupActivity;
import com.dy.yzjs.ui.chat.activity.GroupInfoActivity;
import com.dy.yzjs.ui.chat.activity.GroupMemberManagerActivity;
import com.dy.yzjs.ui.chat.activity.SetGroupNameActivity;
import com.dy.yzjs.ui.chat.activity.SetGroupNickActivity;
import com.dy.yzjs.ui.chat.activity.ShareFriendListActivity;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.BaseToolsUtil;
import com.google.gson.JsonObject;
import com.tencent.imsdk.IMStore;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.friendship.TIMFriendRequest;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.bean.LiveShareData;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;

import org.junit.Test;

import java.util.HashMap;

/** Groups (create, info, name, nickname, add/remove, leave, dissolve), group chat and pin, a live card to a friend. */
public class GroupsTest extends ChatTestBase {

    /**
     * friend is in the group from its creation; other is added and removed later.
     */
    private LoginInfoBean friend, other;

    /** Two friends (made through IM, which tells the server) and then the logged-in user. */
    private void twoFriends() {
        newUser();
        friend = AppDiskCache.getLogin();
        newUser();
        other = AppDiskCache.getLogin();
        newUser();
        // Requests go through the IM SDK, using the MD5 of each server ID as the IM identifier.
        // The callback is null, so the idle below lets them complete.
        for (LoginInfoBean f : new LoginInfoBean[]{friend, other}) {
            TIMFriendshipManager.getInstance().addFriend(new TIMFriendRequest(BaseToolsUtil.MD5(f.ID)), null);
        }
        idle();
    }

    /**
     * Changes the cached login, the token and the IM session together, then idles until the IM
     * login settles.
     */
    private void as(LoginInfoBean who) {
        AppDiskCache.setLogin(who);
        token = who.token;
        TIMManager.getInstance().login(who.ImId, who.UserSig, null);
        idle();
    }

    /** Taps the row that shows who's name, as the user does. */
    private void tap(Activity a, LoginInfoBean who) {
        // Rows show a fixed prefix and the part of the phone after its first seven characters.
        // clickRow then climbs from that text to the clickable row.
        clickRow(waitText(a, "用户" + who.userName.substring(7)));
    }

    /**
     * Counts adapter items, not laid-out views, so it works when the list gets no height.
     */
    private int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private JsonObject users(String serverId) {
        return ask("Friends/listingGroupUser", "groupsId", serverId).getAsJsonObject("info");
    }

    private JsonObject myGroup() {
        // Takes the first entry of the first section of listingGroup. Each test creates at most
        // one group, so this is that group.
        return ask("Friends/listingGroup").getAsJsonArray("info").get(0).getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void createChatRenameNicknamePinAddRemoveLeaveAndDissolve() {
        twoFriends();
        Activity create = open(CreateGroupActivity.class, null);
        tap(create, friend);
        click(create.findViewById(R.id.tv_save));
        // Saving with one friend picked creates the group and asks to start its chat. The ChatInfo
        // extra carries the IM group id.
        Intent chatIntent = started(ChatActivity.class);
        ChatInfo info = (ChatInfo) chatIntent.getSerializableExtra(BaseActivity.INTENT_DATA);
        String imGroup = info.getId();
        // The server's GroupId equals the IM id, so the creation reached both sides.
        assertEquals(imGroup, myGroup().get("GroupId").getAsString());

        Activity chat = launch(chatIntent);
        // The input bar is found by position: the last child of the content's first layout, with
        // the text field first and the send button second. A change to that layout breaks these
        // casts.
        LinearLayout root = (LinearLayout) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        LinearLayout bar = (LinearLayout) root.getChildAt(root.getChildCount() - 1);
        type(bar.getChildAt(0), "大家好");
        click(bar.getChildAt(1));
        waitText(chat, "大家好");
        // The chat's group-info entry is found by its text in the window.
        click(byText(chat.getWindow().getDecorView(), "群资料"));

        Activity groupInfo = launch(started(GroupInfoActivity.class));
        // Two members: the creator and friend.
        waitText(groupInfo, "2人");
        // Pinning is checked in the local conversation list, not on the server.
        click(groupInfo.findViewById(R.id.iv_switch_top));
        assertTrue(ConversationManagerKit.getInstance().isTopConversation(imGroup));

        // The rename and nickname screens take a map with the server id, the IM id and the current
        // name, which is empty here.
        String serverId = myGroup().get("id").getAsString();
        HashMap<String, String> names = new HashMap<>();
        names.put("id", serverId);
        names.put("groupId", imGroup);
        names.put("name", "");
        Activity rename = open(SetGroupNameActivity.class, names);
        type(rename.findViewById(R.id.edit_remark), "周末爬山群");
        click(rename.findViewById(R.id.tv_save));
        waitFor("renamed", rename::isFinishing);
        assertEquals("周末爬山群", myGroup().get("nickName").getAsString());
        Activity nick = open(SetGroupNickActivity.class, names);
        type(nick.findViewById(R.id.edit_remark), "领队");
        click(nick.findViewById(R.id.tv_save));
        waitFor("nickname", nick::isFinishing);
        // The nickname is the current user's own in the group. The test expects the creator as the
        // first userList entry.
        assertEquals("领队", users(serverId).getAsJsonArray("userList").get(0).getAsJsonObject().get("nickName").getAsString());

        // the member grid gets no height in the stand-in layout, so its "+" and "-" rows are tapped through the screen's row handler
        waitFor("member rows", () -> rows(groupInfo) == 4);
        ((GroupInfoActivity) groupInfo).onItemClick(null, null, 2);
        // The grid holds one item per member and then two action items. With two members, position
        // 2 opens the add screen. With three members, position 4 opens the remove screen.
        Activity add = next(GroupMemberManagerActivity.class);
        tap(add, other);
        click(add.findViewById(R.id.tv_save));
        waitFor("added", add::isFinishing);
        assertEquals("3", users(serverId).get("userCount").getAsString());

        // A newly opened info screen loads the three-member grid, with five items.
        Activity members = open(GroupInfoActivity.class, imGroup);
        waitFor("member rows", () -> rows(members) == 5);
        ((GroupInfoActivity) members).onItemClick(null, null, 4);
        Activity remove = next(GroupMemberManagerActivity.class);
        tap(remove, other);
        click(remove.findViewById(R.id.tv_save));
        waitFor("removed", remove::isFinishing);
        assertEquals("2", users(serverId).get("userCount").getAsString());

        // Keeps the creator's login so it can be restored after friend leaves.
        LoginInfoBean ownerLogin = AppDiskCache.getLogin();
        as(friend);
        Activity leave = open(GroupInfoActivity.class, imGroup);
        // For a plain member the delete button offers to leave. For the owner it offers to
        // dissolve, as checked further down.
        waitText(leave, "删除并退出");
        click(leave.findViewById(R.id.tv_delete));
        // The button only opens a prompt. The confirm button is found in whatever screen() returns
        // for it.
        click(screen(leave).findViewById(R.id.prompt_sure));
        waitFor("left", leave::isFinishing);
        // After leaving, friend has no groups on the server and no local conversations.
        assertEquals(0, ask("Friends/listingGroup").getAsJsonArray("info").size());
        assertTrue(IMStore.conversations().isEmpty());
        as(ownerLogin);
        // Only the owner is left in the group.
        assertEquals("1", users(serverId).get("userCount").getAsString());

        Activity owner = open(GroupInfoActivity.class, imGroup);
        waitText(owner, "解散该群");
        click(owner.findViewById(R.id.tv_delete));
        click(screen(owner).findViewById(R.id.prompt_sure));
        waitFor("dissolved", owner::isFinishing);
        assertEquals(0, ask("Friends/listingGroup").getAsJsonArray("info").size());
        assertTrue(IMStore.conversations().isEmpty());
    }

    @Test
    public void liveCardSentToFriendOpensTheRoom() {
        twoFriends();
        LiveShareData card = new LiveShareData();
        // liveId must come back as the room link's query parameter. The shop name is what the
        // receiving chat shows.
        card.liveId = "7";
        card.shopId = "2";
        card.shopName = "星河的直播间";
        card.star_level = "3";
        Activity share = open(ShareFriendListActivity.class, card);
        // With nobody picked, sending is refused with a toast.
        click(share.findViewById(R.id.tv_send));
        assertEquals("请选择好友", lastToast());
        tap(share, friend);
        click(share.findViewById(R.id.tv_send));
        assertEquals("分享成功", lastToast());

        // The sender's IM id names the C2C conversation on the friend's side.
        String me = AppDiskCache.getLogin().ImId;
        // Only the IM session changes here; the cached login and token stay the sender's.
        TIMManager.getInstance().login(friend.ImId, friend.UserSig, null);
        idle();
        TIMMessage got = TIMManager.getInstance().getConversation(TIMConversationType.C2C, me).getLastMsg();
        // The custom element carries the card as bytes. Turned into a string with the default
        // charset, it must contain the shop name.
        assertTrue(new String(((TIMCustomElem) got.getElement(0)).getData()).contains("星河的直播间"));
        ChatInfo info = new ChatInfo();
        info.setId(me);
        info.setChatName("好友");
        Activity chat = open(ChatActivity.class, info);
        // The card row shows a live label and the shop name, and tapping it starts the room.
        click(waitText(chat, "[直播] 星河的直播间"));
        Intent room = nextStarted();
        // The room is started with a URI, and its liveId query parameter comes from the card.
        assertEquals("7", room.getData().getQueryParameter("liveId"));
    }
}
