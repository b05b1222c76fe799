/*
 * Exercises the short-video screens against seeded data in which author 2, named 星河, has the works
 * 清洁剂实测 at position 0 and 开箱坚果大礼包 at position 1. Most tests follow one path: homePage opens an
 * author's page and waits for the nickname, player taps a work through the grid's adapter and
 * waits for the player to bind, and page narrows the view to the pager page that shows one title.
 * Each action taken in the UI is then checked against the server's own data through post or info.
 * Tests on the user's own videos first publish one with myVideo, and mine reads it back.
 */
package com.dy.yzjs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.live.activity.FollowListActivity;
import com.dy.yzjs.ui.live.activity.HomePageActivity;
import com.dy.yzjs.ui.live.activity.MsgListActivity;
import com.dy.yzjs.ui.live.activity.ShangremenActivity;
import com.dy.yzjs.ui.live.activity.ShopLiveActivity;
import com.dy.yzjs.ui.live.activity.VideoPlayerActivity;
import com.dy.yzjs.ui.live.activity.VideoPlayerOneActivity;
import com.dy.yzjs.ui.live.data.LiveData;
import com.example.mybase.entity.BaseWebViewData;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Short-video home pages, the player and its actions, follows, notifications. */
public class VideoTest extends LiveTestBase {

    @Test
    public void aHomePageShowsTheAuthorAndSwipingPlaysTheWorks() {
        newUser();
        // The home page comes back from homePage only once its nickname is filled.
        Activity home = homePage("2");
        assertEquals("星河", text(home.getWindow().getDecorView(), R.id.tv_nick));
        // Position 0 is the first work in the author's grid, 清洁剂实测.
        Activity player = player(home, 0);
        assertEquals("@星河", text(player.getWindow().getDecorView(), R.id.player_tv_publisher_name));
        assertTrue(texts(player.getWindow().getDecorView()).contains("清洁剂实测"));
    }

    @Test
    public void likingAVideoCountsMyLike() {
        newUser();
        Activity player = player(homePage("2"), 0);
        // The like button is taken from the page of this video, because the pager also holds its
        // neighbours, which have their own tv_zan.
        click(page(player, "清洁剂实测").findViewById(R.id.tv_zan));
        // The wait is on collect, and give is checked once collect is 1; both counts for video 2
        // are expected to be 1 after this single tap.
        waitFor("the like", () -> video("2").get("collect").getAsInt() == 1);
        assertEquals(1, video("2").get("give").getAsInt());
    }

    @Test
    public void followingTheAuthorFromThePlayer() {
        newUser();
        Activity player = player(homePage("2"), 0);
        click(page(player, "清洁剂实测").findViewById(R.id.iv_follow));
        // The follow counts only when the server's home data for author 2 reports status 2 for
        // this user.
        waitFor("the follow", () -> info("video/home", "userId", "2").getAsJsonObject("list").get("status").getAsInt() == 2);
    }

    @Test
    public void commentingOnAVideoShowsInItsComments() {
        newUser();
        Activity player = player(homePage("2"), 0);
        click(page(player, "清洁剂实测").findViewById(R.id.tv_common));
        // The sheet holds two inputs: the reply one stays hidden until a reply starts.
        View input = shown(screen(player), R.id.edit_msg);
        TextView total = (TextView) screen(player).findViewById(R.id.tv_common_total);
        waitFor("the comment total", () -> total.getText().toString().endsWith("条评论"));
        // The count is parsed out of the label, so 3条评论 gives 3, and the wait after sending
        // expects 4条评论.
        int before = Integer.parseInt(total.getText().toString().replace("条评论", ""));
        type(input, "求链接");
        click(((View) input.getParent()).findViewById(R.id.iv_send));
        waitFor("my comment", () -> byText(screen(player), "求链接") != null);
        waitFor("the total with mine", () -> ((before + 1) + "条评论").equals(total.getText().toString()));
        assertTrue(info("video/evaList", "videoId", "2", "page", "1", "pageSize", "10").toString().contains("求链接"));
        // On my own comment the row's action deletes it.
        View mine = byText(screen(player), "求链接");
        while (mine.findViewById(R.id.tv_action) == null) mine = (View) mine.getParent();
        assertEquals("删除", text(mine, R.id.tv_action));
        click(mine.findViewById(R.id.tv_action));
        waitFor("the deletion", () -> byText(screen(player), "求链接") == null);
        // After the deletion the label returns to exactly the count from before sending.
        assertEquals(before + "条评论", total.getText().toString());
        assertFalse(info("video/evaList", "videoId", "2", "page", "1", "pageSize", "10").toString().contains("求链接"));
    }

    @Test
    public void reportingAVideoNeedsAReasonAndText() {
        newUser();
        Activity player = player(homePage("2"), 0);
        click(page(player, "清洁剂实测").findViewById(R.id.iv_more));
        click(topWindow().findViewById(R.id.ll_report));
        View sheet = screen(player);
        // The first submit has no reason chosen, so only the toast is expected and nothing is
        // sent.
        click(sheet.findViewById(R.id.tv_sub));
        assertEquals("请选择举报原因", lastToast());
        // Row 1 is the second reason in the sheet's list.
        click(row(sheet, R.id.recyclerView, 1));
        type(sheet.findViewById(R.id.ed_info), "夸大功效");
        click(sheet.findViewById(R.id.tv_sub));
        waitFor("the report", () -> "举报成功，我们会尽快处理".equals(lastToast()));
    }

    @Test
    public void deletingMyVideoRemovesIt() {
        newUser();
        // The id is kept so that the deleted video can be looked up directly at the end.
        int id = myVideo("要删除的视频");
        Activity player = player(homePage(userId), 0);
        // The more button is taken from the whole player, since this user's page has just one
        // video.
        click(player.findViewById(R.id.iv_more));
        click(topWindow().findViewById(R.id.ll_del));
        click(screen(player).findViewById(R.id.prompt_sure));
        waitFor("the deletion", () -> !info("video/worksMeList", "userId", userId, "type", "1", "page", "1", "pageSize", "10").toString().contains("要删除的视频"));
        waitFor("the player to close", player::isFinishing);
        // Asking for the deleted id makes the server answer with status -1.
        assertEquals(-1, post("video/getinfoDetail", "id", "" + id).get("status").getAsInt());
    }

    @Test
    public void iCanForbidDownloadsOfMyVideo() {
        newUser();
        myVideo("可下载的视频");
        Activity player = player(homePage(userId), 0);
        click(player.findViewById(R.id.iv_more));
        click(topWindow().findViewById(R.id.ll_auth));
        Switch download = screen(player).findViewById(R.id.sw_download);
        // The video was published with download set to 1, so the switch starts checked, and one
        // click should store 0.
        assertTrue(download.isChecked());
        download.performClick();
        // Idling lets the switch's request go out before the works list is polled.
        idle();
        waitFor("the flag", () -> mine().get("download").getAsInt() == 0);
    }

    @Test
    public void theAttachedProductOpensItsDetail() {
        newUser();
        Activity player = player(homePage("2"), 1);
        click(page(player, "开箱坚果大礼包").findViewById(R.id.tv_buy));
        // started reads the intent the app sent without launching the detail screen.
        BaseWebViewData data = (BaseWebViewData) started(BoutiqueShopDetailActivity.class).getSerializableExtra("Data");
        assertEquals(1, data.vId);
        assertEquals(4, data.bringId);
    }

    @Test
    public void promotingMyVideoCostsATenthOfThePeopleInCoins() {
        // An existing account is logged in here, and its coins are read before the purchase, so
        // the cost is checked as a difference.
        login("13800138000", "123456");
        myVideo("上热门的视频");
        int coins = Integer.parseInt(info("user/currency").get("userScore").getAsString());
        Activity player = player(homePage(userId), 0);
        click(player.findViewById(R.id.iv_more));
        click(topWindow().findViewById(R.id.ll_shangremen));
        Activity hot = next(ShangremenActivity.class);
        click(hot.findViewById(R.id.right1));
        // This list reacts to touches rather than clicks, so row 0 gets a finger tap, and left2
        // then shows its price, 10.
        tap(row(hot.getWindow().getDecorView(), R.id.recycleview, 0));
        assertEquals("10", text(hot.getWindow().getDecorView(), R.id.left2));
        click(hot.findViewById(R.id.right1));
        // Confirming the prompt makes the purchase, and the screen finishes once the server has
        // accepted it.
        click(screen(hot).findViewById(R.id.prompt_sure));
        waitFor("the purchase", hot::isFinishing);
        assertEquals(coins - 10, Integer.parseInt(info("user/currency").get("userScore").getAsString()));
    }

    @Test
    public void aLiveAuthorsAvatarOpensTheLiveRoom() {
        newUser();
        Activity player = player(homePage("2"), 0);
        click(page(player, "清洁剂实测").findViewById(R.id.player_civ_avatar));
        // Author 2 is live, so the avatar opens room 2 with liveId 1 and liveType 0.
        LiveData data = (LiveData) started(ShopLiveActivity.class).getSerializableExtra("Data");
        assertEquals("1", data.liveId);
        assertEquals(2, data.roomId);
        assertEquals(0, data.liveType);
    }

    @Test
    public void aFanIsListedAndCanBeFollowedBack() {
        newUser();
        LoginInfoBean fan = login;
        newUser();
        LoginInfoBean me = login;
        // The fan's token makes the follow on its own behalf, and then the test switches back to
        // me.
        use(fan);
        post("video/followUser", "id", me.ID, "type", "1");
        use(me);
        Activity home = homePage(me.ID);
        click(home.findViewById(R.id.tv_fen));
        Activity fans = next(FollowListActivity.class);
        View list = fans.findViewById(R.id.recycler_view);
        waitFor("my fan", () -> byText(list, fan.userName) != null);
        click(rowWith(list, fan.userName).findViewById(R.id.tv_action));
        // The follow back shows up as the fan's name in my follow list, which is type 2 of
        // followDetail.
        waitFor("the follow back", () -> info("video/followDetail", "userId", me.ID, "type", "2", "page", "1", "pageSize", "10").toString().contains(fan.userName));
    }

    @Test
    public void aCommentOnMyVideoShowsInMyNotificationsAndOpensTheVideo() {
        newUser();
        // My login is saved now, because the next newUser replaces it.
        LoginInfoBean me = login;
        int id = myVideo("等评论的视频");
        newUser();
        // The second user's token sends this comment, so it reaches my notifications as someone
        // else's comment.
        post("video/addEva", "videoId", "" + id, "pid", "", "content", "拍得真好");
        use(me);
        Activity home = homePage(me.ID);
        click(home.findViewById(R.id.iv_msg_total));
        Activity msgs = next(MsgListActivity.class);
        View decor = msgs.getWindow().getDecorView();
        waitFor("the comment notice", () -> byText(decor, "拍得真好") != null);
        // The notice list also shows a count, 评论 1, for the single comment.
        assertTrue(byText(decor, "评论 1") != null);
        View row = byText(decor, "拍得真好");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        click(row);
        // The notice opens the single-video player with the commented video's id as vId.
        assertEquals(id, started(VideoPlayerOneActivity.class).getIntExtra("vId", 0));
    }

    /* ---------- steps ---------- */

    private Activity homePage(String uid) {
        Activity home = launch(new Intent(app, HomePageActivity.class).putExtra("userId", uid));
        // An empty nickname means the author's data has not been bound yet.
        waitFor("the home page", () -> text(home.getWindow().getDecorView(), R.id.tv_nick).length() > 0);
        return home;
    }

    /** Taps work number position on a home page and returns the player it opens. */
    private Activity player(Activity home, int position) {
        // fragment_home_page gives the works pager no height yet, so the grid's rows are tapped through its adapter.
        tapItem(home.findViewById(R.id.view_pager).findViewById(R.id.recycler_view), position);
        Activity player = next(VideoPlayerActivity.class);
        // The publisher label gets its leading @ only once a video's data is bound, so this wait
        // covers loading as well.
        waitFor("the video", () -> player.findViewById(R.id.player_tv_publisher_name) != null
                && text(player.getWindow().getDecorView(), R.id.player_tv_publisher_name).startsWith("@"));
        return player;
    }

    /** Publishes a video as the logged-in user (video/addVideo, as the publish flow would) and returns its id. */
    private int myVideo(String title) {
        // Download is published as 1, and the download-switch test relies on that starting state.
        post("video/addVideo", "videoId", "v", "videoURL", "/media/mine.mp4", "coverURL", "/img/video3.png", "title", title, "download", "1");
        // The id comes from the first item of the user's works list, which for a new user with one
        // published video is that video.
        return mine().get("id").getAsInt();
    }

    /** The player's page that shows the video titled title (the pager holds its neighbours too). */
    private View page(Activity player, String title) {
        // The title is climbed up to the first ancestor that contains a tv_zan, the single page
        // that title is on.
        View v = byText(player.getWindow().getDecorView(), title);
        while (v.findViewById(R.id.tv_zan) == null) v = (View) v.getParent();
        return v;
    }

    private JsonObject mine() {
        // Works list type 1 for the logged-in user, first page of 10, and its first entry.
        return info("video/worksMeList", "userId", userId, "type", "1", "page", "1", "pageSize", "10").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    private JsonObject video(String id) {
        // The server's detail of one video, as the like and delete tests read it.
        return info("video/getinfoDetail", "id", id).getAsJsonObject("list");
    }

}
