/*
 * Drives the chat tab's square, circle and message pages and the chat and post screens, using
 * several users made with newUser. Each newUser replaces the logged-in user, so content is created
 * by earlier users, and the viewing user is always the last one made before a screen opens. Posts
 * made directly through ask send ass_content as Base64 text, and the server's list returns it in
 * the same encoding. Fragment pages are found through ChatFragment's child fragments, list rows by
 * climbing parents, and picture picks are answered as shadow activity results.
 */
package com.dy.yzjs.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.recyclerview.widget.RecyclerView;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.chat.activity.FriendCircleDetailActivity;
import com.dy.yzjs.ui.chat.activity.PushFriendCircleActivity;
import com.example.mybase.base.BaseActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.ChatFragment;
import com.dy.yzjs.ui.chat.activity.ChatActivity;
import com.dy.yzjs.ui.chat.activity.SquareDetailActivity;
import com.dy.yzjs.ui.chat.fragment.FriendCircleFragment;
import com.dy.yzjs.ui.chat.fragment.MessageFragment;
import com.dy.yzjs.ui.chat.fragment.SquareFragment;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.utils.BaseToolsUtil;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.friendship.TIMFriendRequest;

import org.junit.Test;

import java.util.Base64;

/** Square and circle feeds (comment, reply, delete), the conversation list, publishing a picture and a private post, the notices banner, circle pages and cover, and saving a video post's cover. */
public class CircleTest extends ChatTestBase {

    /**
     * Encodes UTF-8 text as standard Base64, the form ass_content takes in these Associate calls;
     * for example, "ab" (bytes 0x61 0x62) becomes "YWI=".
     */
    private String b64(String s) {
        return Base64.getEncoder().encodeToString(s.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** The view of the chat tab's page cls. */
    private View page(Activity main, Class<? extends Fragment> cls) {
        // Only ChatFragment's child fragments are searched. The method returns null while the chat
        // tab or the wanted page is not attached yet, which is why callers wait on it.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (!(f instanceof ChatFragment)) continue;
            for (Fragment p : f.getChildFragmentManager().getFragments()) if (cls.isInstance(p)) return p.getView();
        }
        return null;
    }

    private View waitIn(Activity main, Class<? extends Fragment> cls, String text) {
        // The page is looked up again on each check because it may not exist yet, and it is
        // null-checked before byText runs on it.
        waitFor("\"" + text + "\" in " + cls.getSimpleName(), () -> page(main, cls) != null && byText(page(main, cls), text) != null);
        return byText(page(main, cls), text);
    }

    @Test
    public void feedsCommentReplyAndDelete() {
        newUser();
        LoginInfoBean author = AppDiskCache.getLogin();
        // ass_all "2" makes a post the test expects on the square, while ass_all "1" makes one it
        // expects only in the friend circle.
        ask("Associate/apply", "ass_type", "1", "ass_content", b64("广场上的新帖"), "ass_all", "2");
        ask("Associate/apply", "ass_type", "1", "ass_content", b64("只给好友看"), "ass_all", "1");
        newUser();
        // The second user sends a friend request addressed by the MD5 of the author's user id.
        TIMFriendshipManager.getInstance().addFriend(new TIMFriendRequest(BaseToolsUtil.MD5(author.ID)), null);
        idle();

        Activity main = launch(new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.radio_circle));
        View post = waitIn(main, SquareFragment.class, "广场上的新帖");
        // The friends-only post must be missing from the square page.
        assertNull(byText(page(main, SquareFragment.class), "只给好友看"));
        click(inRow(post, R.id.layout_comment));
        type(screen(main).findViewById(R.id.edit_msg), "写得好");
        click(screen(main).findViewById(R.id.tv_send));
        // The post's row is found again on each check because the list may rebind its rows after
        // the comment is sent.
        waitFor("comment count", () -> "1".equals(((TextView) inRow(byText(page(main, SquareFragment.class), "广场上的新帖"), R.id.tv_comment)).getText().toString()));

        tab(main, "朋友圈");
        waitIn(main, FriendCircleFragment.class, "只给好友看");

        // The square page is still found in its fragment after the switch to the circle tab.
        clickRow(byText(page(main, SquareFragment.class), "广场上的新帖"));
        Activity detail = next(SquareDetailActivity.class);
        // A reply is started from the comment's own tv_comment, and it then shows with a leading
        // ": ".
        click(inRow(waitText(detail, "写得好"), R.id.tv_comment));
        type(screen(detail).findViewById(R.id.edit_msg), "谢谢");
        click(screen(detail).findViewById(R.id.tv_send));
        waitText(detail, ": 谢谢");
        // The comment is deleted through its row's tv_delete and the confirm prompt, and then its
        // text must disappear.
        click(inRow(waitText(detail, "写得好"), R.id.tv_delete));
        click(screen(detail).findViewById(R.id.prompt_sure));
        waitFor("comment removed", () -> byText(screen(detail), "写得好") == null);
    }

    /** The view id in the list row that holds v. */
    private View inRow(View v, int id) {
        while (v.findViewById(id) == null) v = (View) v.getParent();
        // The loop above climbs parents until one of them holds id; the caller must pass a view
        // inside a row that has that id.
        return v.findViewById(id);
    }

    /** Taps the chat tab's page title name. */
    private void tab(Activity main, String name) {
        // The title text is found in ChatFragment's tabLayout, and the code then climbs to the
        // first clickable ancestor because the text view itself is not the one that takes taps.
        // ChatFragment must already be attached.
        View v = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof ChatFragment) v = byText(f.getView().findViewById(R.id.tabLayout), name);
        }
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    @Test
    public void aPostSwitchedToPrivateShowsInTheCircleOnly() {
        newUser();
        // The post screen gets intent data 1 here and 2 in publish, where a picture is added.
        Activity push = open(PushFriendCircleActivity.class, 1);
        type(push.findViewById(R.id.edit_content), "周末去爬山");
        // img_rule is the switch the test name says makes the post private.
        click(push.findViewById(R.id.img_rule));
        click(push.findViewById(R.id.tv_send));
        waitFor("posted", push::isFinishing);

        Activity main = launch(new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.radio_circle));
        waitFor("the chat tab", () -> page(main, SquareFragment.class) != null);
        tab(main, "朋友圈");
        waitIn(main, FriendCircleFragment.class, "周末去爬山");
        // The square list is checked in encoded form because its ass_content carries Base64, so a
        // private post must not appear there.
        assertFalse(ask("Associate/index", "page", "1").toString().contains(b64("周末去爬山")));
    }

    @Test
    public void noticeBannerShowsTheTime() {
        newUser();
        String liker = token;
        newUser();
        ask("Associate/apply", "ass_type", "1", "ass_content", b64("新的动态"), "ass_all", "2");
        // The list's first entry is taken as the post just made, and its ass_id is read from it.
        String assId = ask("Associate/index", "page", "1").getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject().get("ass_id").getAsString();
        // The liker's saved token is used directly, so the like comes from the first user while
        // the second stays logged in and gets the notice.
        post("Associate/assClick", "token", liker, "ass_id", assId);

        Activity main = launch(new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.radio_circle));
        waitFor("the chat tab", () -> page(main, SquareFragment.class) != null);
        tab(main, "消息");
        // The notice time must read as a four-digit year, two-digit month and day joined by
        // dashes, then hh:mm:ss.
        waitFor("the notice time", () -> ((TextView) page(main, MessageFragment.class).findViewById(R.id.tv_time)).getText().toString()
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void conversationListOpensAndDeletesAChat() {
        newUser();
        LoginInfoBean friend = AppDiskCache.getLogin();
        newUser();
        // The second user sends a C2C text to the first user's IM id; idle lets the send finish.
        TIMManager.getInstance().getConversation(TIMConversationType.C2C, friend.ImId).sendMessage(text("晚上一起吃饭"), null);
        idle();

        Activity main = launch(new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.radio_circle));
        waitFor("the chat tab", () -> page(main, SquareFragment.class) != null);
        tab(main, "消息");
        View chat = waitIn(main, MessageFragment.class, "晚上一起吃饭");
        clickRow(chat);
        Intent open = started(ChatActivity.class);
        assertNotNull(open);
        // Tapping the conversation must start ChatActivity with a ChatInfo whose id is the
        // friend's IM id.
        assertEquals(friend.ImId, ((com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo) open.getSerializableExtra(
                com.example.mybase.base.BaseActivity.INTENT_DATA)).getId());

        View row = chat;
        while (!row.isLongClickable()) row = (View) row.getParent();
        // The long click goes to the nearest long-clickable ancestor of the message text, which
        // opens the delete prompt.
        row.performLongClick();
        idle();
        click(screen(main).findViewById(R.id.prompt_sure));
        waitFor("chat removed", () -> byText(page(main, MessageFragment.class), "晚上一起吃饭") == null);
    }

    @Test
    public void anOpenChatShowsTheOtherUsersNewMessage() {
        LoginInfoBean friend = newFriend();
        Activity chat = openChatWith(friend);
        // The message is sent through the server-side IM call from the friend to the logged-in
        // user, so it reaches a chat that is already open.
        com.dy.yzjs.live.LiveTestBase.imSend("openim/sendmsg", friend.ImId, "To_Account", AppDiskCache.getLogin().ImId, "TIMTextElem", "Text", "到楼下了");
        waitText(chat, "到楼下了");
    }

    @Test
    public void aCustomMessageThatIsNoCardLeavesTheChatOpen() {
        LoginInfoBean friend = newFriend();
        Activity chat = openChatWith(friend);
        // A custom element that is not a card is sent first, and a text follows; seeing the text
        // proves the chat screen is still open.
        com.dy.yzjs.live.LiveTestBase.imSend("openim/sendmsg", friend.ImId, "To_Account", AppDiskCache.getLogin().ImId, "TIMCustomElem", "Data", "typing");
        com.dy.yzjs.live.LiveTestBase.imSend("openim/sendmsg", friend.ImId, "To_Account", AppDiskCache.getLogin().ImId, "TIMTextElem", "Text", "还在吗");
        waitText(chat, "还在吗");
    }

    /** Makes a user to chat with, then logs in as a second new user. */
    private LoginInfoBean newFriend() {
        newUser();
        LoginInfoBean friend = AppDiskCache.getLogin();
        newUser();
        return friend;
    }

    private Activity openChatWith(LoginInfoBean friend) {
        com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo info = new com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo();
        // The chat is identified by the friend's IM id; the chat name is fixed display text.
        info.setId(friend.ImId);
        info.setChatName("好友");
        return open(ChatActivity.class, info);
    }

    private com.tencent.imsdk.TIMMessage text(String s) {
        com.tencent.imsdk.TIMMessage m = new com.tencent.imsdk.TIMMessage();
        TIMTextElem e = new TIMTextElem();
        e.setText(s);
        m.addElement(e);
        return m;
    }

    private int posts(Activity a) {
        // Counts the adapter's data items, not the rows laid out on screen.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(R.id.recycler_view)).getAdapter()).getData().size();
    }

    /** Picks 相册 in the shown chooser and answers the photo picker with one picture. */
    private void pick(Activity a) {
        pick(a, true);
    }

    /** As pick(a); a picture under the picker's minimum compress size comes back uncompressed. */
    private void pick(Activity a, boolean compressed) {
        LocalMedia media = new LocalMedia();
        try {
            Thread.sleep(850); // the picker ignores a second open within 800 ms
            // Tapping the album choice starts the picker for a result, and that result is answered
            // below.
            click(screen(a).findViewById(R.id.dialog_choose_album));
            File png = File.createTempFile("pick", ".png");
            // A small temp file named .png stands in as the picked picture.
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            media.setPath(png.getPath());
            // A compressed pick carries the file as its compress path; an uncompressed one carries
            // it only as its path and its Android Q path.
            if (compressed) media.setCompressPath(png.getPath());
            else media.setAndroidQToPath(png.getPath());
        } catch (IOException | InterruptedException e) {
            throw new AssertionError(e);
        }
        media.setCompressed(compressed);
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picker intent is taken and answered with RESULT_OK and a list holding the single
        // media.
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle();
    }

    @Test
    public void publishAPicture() {
        JsonObject post = publish("今天的晚霞", true);
        // The stored content is decoded from Base64 and compared with the typed text.
        assertEquals("今天的晚霞", new String(Base64.getDecoder().decode(post.get("ass_content").getAsString()), java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(1, post.getAsJsonArray("ass_image").size());
    }

    @Test
    public void aSmallPictureLeftUncompressedIsPublishedAsAPicture() {
        JsonObject post = publish("小图", false);
        // ass_type "2" is expected even though the picture was left uncompressed.
        assertEquals("2", post.get("ass_type").getAsString());
        assertEquals(1, post.getAsJsonArray("ass_image").size());
    }

    /** A video's cover that cannot be written (its folder is missing) gives no path; a plain name is saved and its path returned. */
    @Test
    public void aVideoCoverThatCannotBeSavedGivesNoPath() {
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // A name inside a folder that does not exist gives an empty string.
        assertEquals("", ThirdTools.saveImggetPath(frame, "没有的文件夹/1", app));
        String cover = ThirdTools.saveImggetPath(frame, "2", app);
        // A plain name is saved under the EXTERNAL_STORAGE folder plus "/宇宙集市/"; for example, name
        // "2" gives EXTERNAL_STORAGE + "/宇宙集市/2".
        assertEquals(System.getenv("EXTERNAL_STORAGE") + "/宇宙集市/2", cover);
        assertTrue(new File(cover).length() > 0);
    }

    /** A new user posts text with one picture (compressed or not) and gets the newest post back. */
    private JsonObject publish(String text, boolean compressed) {
        newUser();
        // Camera and storage permissions are granted so the chooser can open the picker.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity push = open(PushFriendCircleActivity.class, 2);
        type(push.findViewById(R.id.edit_content), text);
        clickItem(push, R.id.recycler_view, 0);
        pick(push, compressed);
        // After the pick the grid holds 2 items: the picked picture and one other.
        assertEquals(2, ((RecyclerView) push.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        click(push.findViewById(R.id.tv_send));
        waitFor("posted", push::isFinishing);
        // The newest post is expected first in page 1 of the list.
        return ask("Associate/index", "page", "1").getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject();
    }

    @Test
    public void myCoverChangesAndOthersPageOffersAdding() {
        newUser();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ask("Associate/apply", "ass_type", "1", "ass_content", b64("今天的晚霞"), "ass_all", "2");
        // The circle page is opened with the user's own id, so it is the user's own page.
        Activity mine = open(FriendCircleDetailActivity.class, AppDiskCache.getLogin().ID);
        waitFor("my posts", () -> posts(mine) == 1);
        click(mine.findViewById(R.id.iv_add));
        pick(mine);
        // Success is read from the server: the user's showfriendList entry must gain a backImage.
        waitFor("cover saved", () -> ask("Associate/showfriendList", "ass_uid", AppDiskCache.getLogin().ID, "page", "1")
                .getAsJsonObject("info").getAsJsonObject("user").has("backImage"));

        String me = AppDiskCache.getLogin().ID;
        newUser();
        // A new user opens the first user's page, where iv_add must turn visible and lead to
        // adding that user.
        Activity theirs = open(FriendCircleDetailActivity.class, me);
        waitFor("their posts", () -> posts(theirs) == 1);
        waitFor("add button", () -> theirs.findViewById(R.id.iv_add).getVisibility() == View.VISIBLE);
        click(theirs.findViewById(R.id.iv_add));
        // The add screen receives the MD5 of the page owner's id.
        assertEquals(BaseToolsUtil.MD5(me), started(AddFriendDetailActivity.class).getSerializableExtra(BaseActivity.INTENT_DATA));
    }
}
