/*
 * Puts a new or logged-in user into a live room as a viewer and checks chat, likes, follows,
 * gifts, recharge, goods, the viewer list, sharing and the room's end. Most tests enter through
 * viewerRoom and then check the room both in its views and on the server through info and post.
 * Actions wired by android:onClick in the layout are called directly on ShopLiveActivity. Other
 * users' room messages are injected through inRoom. positionOf, online and coins read adapter data
 * or server replies for the assertions.
 */
package com.dy.yzjs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.chat.activity.ShareFriendListActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.live.activity.CashierDeskLiveActivity;
import com.dy.yzjs.ui.live.activity.ShopLiveActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.utils.BaseToolsUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.bean.LiveShareData;
import com.xl.ratingbar.MyRatingBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** A viewer in a live room. */
public class LiveRoomTest extends LiveTestBase {

    @Test
    public void aViewerOpensARecommendedRoomAndIsCountedOnline() {
        newUser();
        Activity main = liveTab();
        // Opens the first room in the live tab's list.
        click(row(main.getWindow().getDecorView(), R.id.recycler_view, 0));
        Activity room = calm(next(ShopLiveActivity.class));
        View decor = room.getWindow().getDecorView();
        // The count text is filled in only after the room data arrives, so the test waits for its
        // "观看:" prefix.
        waitFor("the viewer count", () -> text(decor, R.id.tv_look_count).startsWith("观看:"));
        assertEquals("星河优品尾货店", text(decor, R.id.tv_shop_name));
        // Being counted online is checked on the server: room 1's online list must hold this
        // user's id as a JSON field.
        assertTrue(online().contains("\"userId\":\"" + userId + "\""));
    }

    /** Opens the room's chat input; the chat lines hold tv_msg views too, so the button is tapped by its text. */
    private View chatInput(Activity room) {
        click(byText(room.getWindow().getDecorView(), "跟主播聊点什么"));
        return screen(room);
    }

    @Test
    public void aViewerChatsWithTextAndEmojiInTheRoom() {
        newUser();
        Activity room = viewerRoom();
        View pop = chatInput(room);
        type(pop.findViewById(R.id.edit_msg), "主播晚上好");
        click(pop.findViewById(R.id.iv_emoji));
        click(row(pop, R.id.rv_emoji, 0));
        pause(100); // the field puts its cursor after the emoji 50 ms later
        click(pop.findViewById(R.id.tv_send));
        // The sent line must carry both the typed text and the first emoji's image path, which
        // ends in "*&".
        waitFor("my line", () -> chat(room).contains("主播晚上好") && chat(room).contains("/img/emoji1.png*&"));
    }

    @Test
    public void deletingAnEmojiSendsTheOneLeft() {
        newUser();
        Activity room = viewerRoom();
        View pop = chatInput(room);
        android.widget.EditText field = pop.findViewById(R.id.edit_msg);
        type(field, "好物");
        // With the cursor at index 2, after the two typed characters, the two emoji go in at
        // positions 2 and 3.
        field.setSelection(2); // the cursor after the text
        click(pop.findViewById(R.id.iv_emoji));
        click(row(pop, R.id.rv_emoji, 0));
        pause(100); // the field puts its cursor after the emoji 50 ms later
        click(row(pop, R.id.rv_emoji, 1));
        pause(100);
        // Removing the character at 2 drops the first emoji and leaves the text followed by the
        // second emoji, so the sent line must not mention emoji1.
        field.getText().delete(2, 3); // the first emoji goes
        click(pop.findViewById(R.id.tv_send));
        waitFor("my line", () -> chat(room).contains("好物*&") && chat(room).contains("/img/emoji2.png*&"));
        assertFalse(chat(room).contains("emoji1.png"));
    }

    @Test
    public void aLikeIsCountedByTheServer() {
        newUser();
        Activity room = viewerRoom();
        // The server's click count for live 1 is read first, so the wait can expect exactly one
        // more.
        int before = Integer.parseInt(info("Live/live_info", "liveId", "1").get("click").getAsString());
        // activity_shop_live's heart area calls addLikeView (android:onClick).
        ((ShopLiveActivity) room).addLikeView(room.findViewById(R.id.flowLikeView));
        waitFor("the like", () -> Integer.parseInt(info("Live/live_info", "liveId", "1").get("click").getAsString()) == before + 1);
    }

    @Test
    public void followingTheRoomPutsItUnderFollowed() {
        newUser();
        Activity room = viewerRoom();
        View decor = room.getWindow().getDecorView();
        click(room.findViewById(R.id.tv_attend));
        waitFor("已关注", () -> "已关注".equals(text(decor, R.id.tv_attend)));
        // While followed, the room must appear in the followed listing (is_recom 2).
        assertTrue(info("live/listing", "page", "1", "is_recom", "2").toString().contains("尾货好物直播"));
        pause(2500); // the room learns its follow state from its next poll of the server
        click(room.findViewById(R.id.tv_attend));
        waitFor("关注", () -> "关注".equals(text(decor, R.id.tv_attend)));
        // This new user follows nothing else, so after unfollowing, the followed listing must be
        // empty.
        assertEquals(0, info("live/listing", "page", "1", "is_recom", "2").getAsJsonArray("list").size());
    }

    @Test
    public void aGiftCostsCoinsAndShowsInTheChat() {
        login("13800138000", "123456");
        // The balance is read before entering the room so the first gift's cost of 1 coin can be
        // checked.
        int before = coins();
        Activity room = viewerRoom();
        click(room.findViewById(R.id.iv_gift));
        click(row(screen(room), R.id.rv_emoji, 0).findViewById(R.id.tv_give));
        waitFor("the gift line", () -> chat(room).contains("宇宙旅人赠送了小星星"));
        assertEquals(before - 1, coins());
    }

    @Test
    public void tooFewCoinsLeadToARechargeThatStaysUnpaid() {
        newUser();
        Activity room = viewerRoom();
        click(room.findViewById(R.id.iv_gift));
        // A new user has no coins, so giving the second gift brings up recharge options in a popup
        // that reuses the rv_emoji id.
        click(row(screen(room), R.id.rv_emoji, 1).findViewById(R.id.tv_give));
        waitFor("the recharge options", () -> byText(screen(room), "0币") != null);
        // The first recharge option opens the cashier desk at ¥6.00.
        click(row(screen(room), R.id.rv_emoji, 0));
        Activity desk = next(CashierDeskLiveActivity.class);
        assertEquals("实付： ¥6.00", text(desk.getWindow().getDecorView(), R.id.tv_need_pay));
        click(desk.findViewById(R.id.tv_pay_atonce));
        // Paying before choosing a method is refused with a toast.
        assertEquals("请选择支付方式！", lastToast());
        click(desk.findViewById(R.id.lin_alipay));
        click(desk.findViewById(R.id.tv_pay_atonce));
        // The Alipay attempt ends with a toast starting 支付失败, and the balance must stay 0.
        waitFor("the unpaid answer", () -> lastToast() != null && lastToast().startsWith("支付失败"));
        assertEquals(0, coins());
    }

    @Test
    public void theRoomsGoodsOpenTheGoodsDetail() {
        newUser();
        Activity room = viewerRoom();
        waitFor("the goods count", () -> "2".equals(text(room.getWindow().getDecorView(), R.id.tv_goods_num)));
        click(room.findViewById(R.id.iv_shop));
        // The header 推荐商品(2) matches the count of 2 shown on the room's goods button.
        waitFor("the goods list", () -> byText(screen(room), "推荐商品(2)") != null);
        click(row(screen(room), R.id.rv_audience, 0));
        BaseWebViewData data = (BaseWebViewData) started(BoutiqueShopDetailActivity.class).getSerializableExtra("Data");
        assertEquals("4", data.title);
        assertEquals("3-1", data.content);
    }

    @Test
    public void theViewerListLetsMeAddAnotherViewer() {
        newUser();
        verifyRealName();
        String anchor = userId;
        // The first new user, once verified, starts a room through live/start; its id and anchor
        // are kept for the third user.
        String liveId = info("live/start", "title", "新开的直播间").get("liveId").getAsString();
        newUser();
        String other = userId;
        String otherName = info("user/home").get("userName").getAsString();
        // The second user becomes an online viewer of that room through the API only, so they
        // appear in its viewer list.
        post("live/online", "liveId", liveId, "type", "1");
        newUser();
        // A third user enters the room, so the viewer list shows another viewer who can be added.
        Activity room = viewerRoom(liveId, anchor, "新开的直播间");
        waitFor("the viewer strip", () -> room.findViewById(R.id.rv_audience).getVisibility() == View.VISIBLE);
        // The strip's rows get no height in activity_shop_live yet: its "more" tap is the adapter's child click.
        BaseQuickAdapter strip = (BaseQuickAdapter) ((RecyclerView) room.findViewById(R.id.rv_audience)).getAdapter();
        BaseQuickAdapter.OnItemChildClickListener more = ReflectionHelpers.getField(strip, "mOnItemChildClickListener");
        // The strip's last position is its "more" entry; the listener is called with a null view
        // to open the full viewer list.
        more.onItemChildClick(strip, null, strip.getItemCount() - 1);
        // Lets the popup show before its list is looked up.
        idle();
        RecyclerView list = screen(room).findViewById(R.id.rv_audience);
        int[] at = {-1};
        // Polls the list's data for the other viewer's name and keeps the position so the row can
        // be scrolled into view.
        waitFor("the other viewer", () -> (at[0] = positionOf(list, otherName)) >= 0);
        // Scrolling binds the row, so row() can find it and its tv_add button.
        list.scrollToPosition(at[0]);
        click(row(list, R.id.rv_audience, at[0]).findViewById(R.id.tv_add));
        // The friend detail must receive the MD5 of the other user's id, not the plain id.
        assertEquals(BaseToolsUtil.MD5(other), started(AddFriendDetailActivity.class).getSerializableExtra("Data"));
    }

    @Test
    public void sharingTheRoomPrivatelyHandsItsCardToTheFriendPicker() {
        newUser();
        Activity room = viewerRoom();
        // activity_shop_live's share button calls share (android:onClick).
        ((ShopLiveActivity) room).share(null);
        click(screen(room).findViewById(R.id.tv_sixin));
        LiveShareData card = (LiveShareData) started(ShareFriendListActivity.class).getSerializableExtra("Data");
        assertEquals("1", card.liveId);
        assertEquals("尾货好物直播", card.shopName);
    }

    @Test
    public void sharingTheRoomToWeChatEarnsTheShareRewardOnceADay() {
        newUser();
        Activity room = viewerRoom();
        long score = info("task/index").get("userScore").getAsLong();
        ((ShopLiveActivity) room).share(null);
        click(screen(room).findViewById(R.id.tv_we_chat_friend));
        // The first WeChat share must raise hasShareAppScore to 5.
        waitFor("the share reward", () -> info("task/index").get("hasShareAppScore").getAsString().equals("5"));
        // Clears earlier toasts so the wait below can only match the second share's toast.
        ShadowToast.reset();
        ((ShopLiveActivity) room).share(null);
        click(screen(room).findViewById(R.id.tv_we_chat_friend));
        waitFor("the second share", () -> "分享成功".equals(lastToast()));
        // Across the two shares the score rose by 5 only once, so the second share earned nothing.
        assertEquals(score + 5, info("task/index").get("userScore").getAsLong());
    }

    @Test
    public void whenTheAnchorFallsSilentTheViewerRatesAndLeaves() {
        newUser();
        Activity room = viewerRoom();
        // The rating popup appears on its own in a room with no anchor heartbeats, so the test
        // only waits for it.
        waitFor("the rating popup", () -> screen(room).findViewById(R.id.tv_commit) != null);
        View pop = screen(room);
        click(pop.findViewById(R.id.tv_commit));
        // Submitting without a star rating is refused with a toast.
        assertEquals("请选择评价星级", lastToast());
        ((MyRatingBar) pop.findViewById(R.id.rating_bar)).setRating(3);
        type(pop.findViewById(R.id.et_content), "讲解很清楚");
        click(pop.findViewById(R.id.tv_commit));
        // A rated submission closes the room.
        waitFor("the room to close", room::isFinishing);
    }

    @Test
    public void anotherViewersEntryLineAndGiftShowInMyRoom() {
        newUser();
        Activity room = viewerRoom();
        // Three messages come from the same sender, each type code paired with the chat line it
        // must produce in the wait below.
        inRoom("viewer-b", "路人乙", "0", "");
        inRoom("viewer-b", "路人乙", "3", "主播好");
        inRoom("viewer-b", "路人乙", "5", "{\"userName\":\"路人乙\",\"giftName\":\"小星星\"}");
        waitFor("B's entry, line and gift", () -> chat(room).contains("系统消息:路人乙进入直播间")
                && chat(room).contains("路人乙 主播好") && chat(room).contains("系统消息:路人乙赠送了小星星"));
        // tv_new_name shows the latest person to enter the room.
        assertEquals("路人乙", text(room.getWindow().getDecorView(), R.id.tv_new_name));
    }

    @Test
    public void theRoomStaysOpenWhileTheAnchorsHeartbeatsComeAndEndsWhenTheyStop() {
        newUser();
        Activity room = viewerRoom();
        for (int i = 0; i < 5; i++) {
            // Five messages two seconds apart, sent as BaseToolsUtil.MD5("2"), keep the room open
            // for about ten seconds.
            inRoom(BaseToolsUtil.MD5("2"), "星河", "4", "");
            pause(2000);
        }
        // No rating popup may appear while those messages arrived; once they stop, it must appear.
        assertNull(screen(room).findViewById(R.id.tv_commit));
        waitFor("the rating popup", () -> screen(room).findViewById(R.id.tv_commit) != null);
    }

    private static int positionOf(RecyclerView list, String userName) {
        // Searches the adapter's data instead of its views, so rows that are not yet on screen are
        // found too.
        java.util.List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (userName.equals(((com.dy.yzjs.ui.live.data.OnlineInfoData.InfoBean.ListBean) data.get(i)).getUserName())) return i;
        }
        // -1 keeps the caller's waitFor polling until the other viewer shows up.
        return -1;
    }

    private String online() {
        // Returns room 1's online list from page 1 as JSON text for a substring check.
        return info("live/onlineInfo", "liveId", "1", "page", "1").getAsJsonArray("list").toString();
    }

    private int coins() {
        // The userScore from user/currency is the coin balance that the gift and recharge tests
        // compare.
        return Integer.parseInt(info("user/currency").get("userScore").getAsString());
    }
}
