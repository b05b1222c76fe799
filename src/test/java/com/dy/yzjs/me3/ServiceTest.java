/*
 * Tests three service screens: the agent application, feedback with an attached photo, and voucher
 * orders of the smart-life screen. Validation is checked through toasts read right after a click;
 * server effects are checked through ShopServer counts or through the screen closing. The feedback
 * test fakes the photo picker by answering its started-for-result intent with a PictureSelector
 * result built around a temporary file.
 */
package com.dy.yzjs.me3;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.activity.FeedBackActivity;
import com.dy.yzjs.ui.me.activity.MeSmartLifeActivity;
import com.dy.yzjs.ui.me.activity.MeSmartLifeDetailActivity;
import com.dy.yzjs.ui.me.activity.RegionalAgentActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import yzjs.server.ShopServer;

/** Applying as agent, feedback with a photo, smart-life voucher orders. */
public class ServiceTest extends Me3TestBase {

    @Test
    public void agentApplicationChecksThePhoneAndIsSent() {
        newUser("");
        Activity agent = open(R.id.tv_join, RegionalAgentActivity.class);
        // Waits for the hotline text, which shows that the screen's data has loaded before the
        // form is filled in.
        waitFor("the hotline", () -> "热线电话：400-800-8866".equals(text(agent, R.id.tv_plat_phone)));
        type(agent.findViewById(R.id.et_phone), "12345");
        click(agent.findViewById(R.id.tv_submit));
        // A five-digit phone is refused locally, so the toast is there at once without any wait.
        assertEquals("手机号码格式不正确", lastToast());
        type(agent.findViewById(R.id.et_phone), "13712345678");
        type(agent.findViewById(R.id.et_name), "王五");
        click(agent.findViewById(R.id.tv_submit));
        // The screen closes once the application is accepted, and the success toast is read
        // afterwards.
        waitFor("the application", agent::isFinishing);
        assertEquals("提交成功，请等待工作人员联系", lastToast());
    }

    @Test
    public void feedbackIsSentWithItsPhoto() throws IOException {
        newUser("");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity feedback = open(R.id.tv_feed_back, FeedBackActivity.class);
        // Feedback rows stored before any submit, so the test can check that a refused submit adds
        // none and an accepted one adds exactly one.
        int stored = ShopServer.count("feedbacks");
        click(feedback.findViewById(R.id.tv_submit));
        waitFor("the refusal", () -> "请输入反馈内容".equals(lastToast()));
        assertEquals(stored, ShopServer.count("feedbacks"));
        type(feedback.findViewById(R.id.et_content), "希望增加夜间模式");
        // The first cell of the photo list is the add button, and tapping it starts the picker for
        // a result.
        click(((RecyclerView) feedback.findViewById(R.id.recycler)).getChildAt(0));
        LocalMedia media = new LocalMedia();
        File png = File.createTempFile("pick", ".png");
        // Writes a small file that begins with the PNG signature, enough to serve as a picked
        // image path.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        media.setPath(png.getPath());
        media.setCompressPath(png.getPath());
        Intent picker = shadowOf(feedback).getNextStartedActivityForResult().intent;
        // Answers the picker's intent with RESULT_OK and a PictureSelector result that holds the
        // single media item.
        shadowOf(feedback).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload shows a dialog; once it closes, the photo has been sent and the form can be
        // submitted.
        waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(feedback.findViewById(R.id.tv_submit));
        waitFor("the feedback", feedback::isFinishing);
        assertEquals("感谢您的反馈", lastToast());
        assertEquals(stored + 1, ShopServer.count("feedbacks"));
    }

    @Test
    public void voucherOrdersOpenTheirDetail() {
        demo();
        Activity life = open(R.id.tv_life, MeSmartLifeActivity.class);
        tapRow(life, R.id.recycler, "星巴克中杯咖啡券");
        Activity detail = next(MeSmartLifeDetailActivity.class);
        // The detail screen of the voucher order shows its serial number and its expiry line.
        waitText(detail, "流水单号：L20240101001");
        waitText(detail, "有效期至2099-12-31");
    }
}
