/*
 * Takes a fresh, real-name-verified user through the anchor side of live streaming. The go-live
 * test runs from the live tab through the statement dialog and LivePlanActivity, and feeds the
 * cover picker's result back through returnTo and the one-file list from photo. The ending test
 * launches ShopLiveActivity with a LiveData built by hand and checks the end summary's zero
 * figures. myRoom finds the user's room in the recommended listing and otherwise falls back to
 * live/liveMess, marking that result as not live.
 */
package com.dy.yzjs.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.live.activity.LivePlanActivity;
import com.dy.yzjs.ui.live.activity.ShopLiveActivity;
import com.dy.yzjs.ui.live.data.LiveData;
import com.dy.yzjs.ui.live.window.LiveEndPopup;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Go live as the anchor, end the broadcast and see its summary. */
public class AnchorTest extends LiveTestBase {

    @Test
    public void theAnchorAgreesPicksACoverAndGoesLive() {
        newUser();
        verifyRealName();
        // Grants the camera, microphone and storage permissions up front, so going live and
        // picking a cover need no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = liveTab();
        waitFor("the go-live button", () -> main.findViewById(R.id.iv_live).isShown());
        click(main.findViewById(R.id.iv_live));
        waitFor("the live statement", () -> byText(screen(main), "严禁违法违规") != null);
        click(screen(main).findViewById(R.id.tv_confirm));
        Activity plan = next(LivePlanActivity.class);
        pause(1000); // the last live's title and cover load into the form
        type(plan.findViewById(R.id.edit_title), "今晚好物");
        click(plan.findViewById(R.id.tv_start));
        // This runs before any cover is picked, so starting is refused with a toast even though a
        // title was typed.
        assertEquals("请设置直播封面", lastToast());

        click(plan.findViewById(R.id.iv_head));
        click(screen(plan).findViewById(R.id.dialog_choose_album));
        // Returns the temp PNG to plan as the album's OK result, in the picker's own intent
        // format.
        returnTo(plan, Activity.RESULT_OK, PictureSelector.putIntentResult(photo()));
        Intent[] live = new Intent[1];
        // The start button keeps refusing until the cover upload has finished, so it is clicked
        // again on each poll until ShopLiveActivity is started. The one-element array lets the
        // lambda hand the captured intent back out.
        waitFor("the cover upload", () -> {
            plan.findViewById(R.id.tv_start).performClick();
            return (live[0] = started(ShopLiveActivity.class)) != null;
        });
        // started only records the intent; launch actually creates the room so its views can be
        // checked.
        Activity room = launch(live[0]);
        // is_live "1" can only come from the recommended listing, because myRoom sets the liveMess
        // fallback to "0".
        waitFor("the room on the server", () -> myRoom() != null && "1".equals(myRoom().get("is_live").getAsString()));
        assertEquals("今晚好物", myRoom().get("title").getAsString());
        assertTrue(myRoom().get("live_background").getAsString().endsWith(".png"));
        assertEquals(View.VISIBLE, room.findViewById(R.id.tv_close).getVisibility());
    }

    @Test
    public void endingTheBroadcastShowsItsSummary() {
        newUser();
        verifyRealName();
        LiveData data = new LiveData();
        // The room id is the numeric user id, so userId must parse as an int.
        data.roomId = Integer.parseInt(userId);
        data.liveType = 1;
        data.nick = "收尾直播";
        data.title = login.userName;
        data.bg = "http://127.0.0.1/img/live1.png";
        data.authConfig = new LiveData.AuthConfig();
        data.authConfig.isForntCamer = true;
        Activity room = launch(new Intent(app, ShopLiveActivity.class).putExtra("Data", data));
        // The server title is compared with nick, not with the title field set above.
        waitFor("the room on the server", () -> myRoom() != null && "收尾直播".equals(myRoom().get("title").getAsString())
                && "1".equals(myRoom().get("is_live").getAsString()));
        click(room.findViewById(R.id.tv_close));
        // tv_close asks for confirmation, and tv_commit confirms the end, which brings up the
        // summary.
        click(screen(room).findViewById(R.id.tv_commit));
        // Polls until the viewer count has text, so the summary's figures have loaded before they
        // are compared.
        waitFor("the summary", () -> screen(room).findViewById(R.id.tv_look_num) != null
                && text(screen(room), R.id.tv_look_num).length() > 0);
        assertEquals("0", text(screen(room), R.id.tv_click_num));
        assertEquals("0", text(screen(room), R.id.tv_look_num));
        assertEquals("￥0.00", text(screen(room), R.id.tv_benefit));
        // The broadcast lasts under a minute, so its length reads 00:00 followed by two digits of
        // seconds.
        assertTrue(text(screen(room), R.id.tv_time).matches("00:00:\\d\\d"));
        assertNotNull(myRoom().get("endTime"));
        // The expression gives 1 if the ended room still appears in the recommended listing, so 0
        // means it has left it.
        assertEquals(0, info("live/listing", "page", "1", "is_recom", "1").toString().contains("收尾直播") ? 1 : 0);
    }

    @Test
    public void aSmallCoverThatThePickerLeftUncompressedIsUploaded() {
        newUser();
        verifyRealName();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity plan = launch(new Intent(app, LivePlanActivity.class));
        pause(1000); // the last live's title and cover load into the form
        type(plan.findViewById(R.id.edit_title), "小图封面");
        // Below 100 KB the picker leaves the photo as it is: no compressed copy.
        ArrayList<LocalMedia> small = photo();
        // With no compressed copy set, only the original path is left, and the start must still
        // succeed with that.
        small.get(0).setCompressed(false);
        small.get(0).setCompressPath(null);
        click(plan.findViewById(R.id.iv_head));
        click(screen(plan).findViewById(R.id.dialog_choose_album));
        returnTo(plan, Activity.RESULT_OK, PictureSelector.putIntentResult(small));
        // Same polling as the go-live test: the room starts only after the cover upload succeeds.
        waitFor("the cover upload", () -> {
            plan.findViewById(R.id.tv_start).performClick();
            return started(ShopLiveActivity.class) != null;
        });
    }

    /**
     * 90061 s is 86400 + 3600 + 60 + 1, so the day count 1 is printed once before the 1:01:01
     * part.
     */
    @Test
    public void aBroadcastOfOverADayShowsItsLengthOnce() {
        // One day, one hour, one minute and one second.
        assertEquals("1 1:01:01", LiveEndPopup.dateDiff("0", "90061"));
    }

    private JsonObject myRoom() {
        // Scans page 1 of the recommended listing for the entry whose userId matches the current
        // user.
        for (com.google.gson.JsonElement e : info("live/listing", "page", "1", "is_recom", "1").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(userId)) return e.getAsJsonObject();
        }
        JsonObject mess = info("live/liveMess");
        // No liveId in the reply means the user has no room at all, so the result is null.
        if (!mess.has("liveId")) return null;
        // A room found only through liveMess is reported as not live, which lets callers wait on
        // is_live "1".
        mess.addProperty("is_live", "0");
        return mess;
    }

    private static ArrayList<LocalMedia> photo() {
        LocalMedia media = new LocalMedia();
        try {
            File png = File.createTempFile("cover", ".png");
            // Writes a tiny temp file with a .png name; both the path and the compress path point
            // at it.
            Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            media.setPath(png.getPath());
            media.setCompressPath(png.getPath());
        } catch (IOException e) {
            // An I/O failure fails the test as an assertion error.
            throw new AssertionError(e);
        }
        media.setCompressed(true);
        // Returns a mutable ArrayList because the picker result takes an ArrayList and one test
        // edits the element afterwards.
        return new ArrayList<>(Collections.singletonList(media));
    }
}
