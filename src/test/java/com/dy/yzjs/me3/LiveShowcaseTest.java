/*
 * Covers the screens of the user's live room: showcase goods, the room's nickname and avatar,
 * earnings, and fans. Each test works the screens through the shared helpers. It then confirms the
 * effect either on a label of the screen or through liveInfo, which reads the room data straight
 * from the server. Shelf changes are polled on the radio label's count, because every action
 * updates it asynchronously.
 */
package com.dy.yzjs.me3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.activity.GoodsShareActivity;
import com.dy.yzjs.ui.me.activity.LiveEarnActivity;
import com.dy.yzjs.ui.me.activity.LiveEditActivity;
import com.dy.yzjs.ui.me.activity.MyFansActivity;
import com.dy.yzjs.ui.me.activity.NickNameActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Live-room showcase goods, the room's avatar and nickname, live earnings, fans. */
public class LiveShowcaseTest extends Me3TestBase {

    /**
     * The type picks the part of the room data that is returned: "1" carries live_nick and
     * live_head, and "2" carries liveList.goodsList, as the tests below read them.
     */
    private JsonObject liveInfo(String type) {
        return post("live/liveInfo", "token", token, "type", type, "page", "1").getAsJsonObject("info");
    }

    /** Taps the button id in the shown showcase row of goods. */
    private void tapIn(Activity a, String goods, int id) {
        // Waits first because the showcase list fills asynchronously, so the row may not exist
        // yet.
        waitText(a, goods);
        View row = shown(a, goods);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        click(row.findViewById(id));
    }

    @Test
    public void showcaseGoodsGoUpGetAPriceAndAreDeleted() {
        demo();
        Activity share = open(R.id.tv_goods_share, GoodsShareActivity.class);
        // The shelf count is part of the radio button's label; the demo room starts with no goods
        // on the shelf.
        waitFor("the counts", () -> "已上架(0)".equals(text(share, R.id.radio_add)));
        assertEquals(liveInfo("1").get("live_nick").getAsString(), text(share, R.id.tv_name));
        tapIn(share, "法式碎花连衣裙", R.id.iv_up);
        waitFor("the shelf", () -> "已上架(1)".equals(text(share, R.id.radio_add)));
        tapIn(share, "法式碎花连衣裙", R.id.iv_add);
        // After the add button, the first showcase goods on the server must carry a social price
        // of "1.00"; the value is polled because the request is asynchronous.
        waitFor("the price", () -> "1.00".equals(liveInfo("2").getAsJsonObject("liveList").getAsJsonArray("goodsList").get(0).getAsJsonObject().get("social_price").getAsString()));
        tapIn(share, "法式碎花连衣裙", R.id.iv_delete);
        waitFor("the delete", () -> "已上架(0)".equals(text(share, R.id.radio_add)));
        // The count dropping to zero is not enough, so the test also waits until the goods' row
        // has left the screen.
        waitFor("the row to go", () -> shown(share, "法式碎花连衣裙") == null);
    }

    @Test
    public void roomAvatarAndNicknameAreSaved() {
        demo();
        // Grants camera and storage permissions before the screens open, so the photo step is not
        // held up by a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity share = launch(new Intent(app, GoodsShareActivity.class));
        click(share.findViewById(R.id.iv_edit));
        Activity edit = next(LiveEditActivity.class);
        // Waits for the loaded room name so that the edit screen has its data before the nickname
        // step starts.
        waitFor("the name", () -> text(edit, R.id.tv_name).length() > 0);
        click(edit.findViewById(R.id.layout_nick));
        Activity nick = next(NickNameActivity.class);
        type(nick.findViewById(R.id.et_name), "星光主播");
        click(nick.findViewById(R.id.tv_preservation));
        // The nickname screen closes once the save has gone through, after which the server
        // returns the new nickname.
        waitFor("the nickname", nick::isFinishing);
        assertEquals("星光主播", liveInfo("1").get("live_nick").getAsString());
        pickPhoto(edit, edit.findViewById(R.id.layout_head));
        // The avatar counts as saved once the server's live_head path contains "/upload/".
        waitFor("the avatar", () -> liveInfo("1").get("live_head").getAsString().contains("/upload/"));
    }

    @Test
    public void earningsListTheRoomsShows() {
        // This seeded account owns the room whose header name is "星河", with earnings on file.
        login("13900139000", "654321");
        Activity share = launch(new Intent(app, GoodsShareActivity.class));
        waitFor("the header", () -> "星河".equals(text(share, R.id.tv_name)));
        click(share.findViewById(R.id.layout_earn));
        Activity earn = next(LiveEarnActivity.class);
        assertEquals("累计打赏:0.00", text(earn, R.id.tv_gift));
        waitText(earn, "20:00场");
    }

    @Test
    public void fansListWhoFollowsMyRoom() {
        demo();
        // The demo user follows room 1 through the API, and then the room's owner logs in, so the
        // owner's fan count becomes 1.
        post("live/followlive", "token", token, "liveId", "1", "type", "1");
        login("13900139000", "654321");
        Activity share = launch(new Intent(app, GoodsShareActivity.class));
        waitFor("the fans", () -> "1".equals(text(share, R.id.tv_fans)));
        click(share.findViewById(R.id.layout_fans));
        Activity fans = next(MyFansActivity.class);
        waitText(fans, "宇宙旅人");
    }
}
