/*
 * Checks the me tab's account header and the mentor's contact sheet. The mentor test registers one
 * user, stores a WeChat id for it, then registers a second user with the first one's invite code,
 * so that the leader entry shows the first user.
 */
package com.dy.yzjs.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.find.activity.CityLordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The me area's account: the account overview and the mentor's contact. */
public class MeAccountTest extends MeTestBase {

    @Test
    public void theMeTabShowsMyAccountAndOpensCityLords() {
        // An empty invite code registers a user with no mentor, and the returned object carries
        // its ID.
        JsonObject me = newUser("");
        Activity main = meTab();
        assertEquals("ID：" + me.get("ID").getAsString(), text(main, R.id.tv_id));
        // A newly registered account shows a balance of 0.00.
        assertEquals("0.00", text(main, R.id.tv_money));

        click(main.findViewById(R.id.tv_taxi_record));
        assertEquals("敬请期待...", lastToast());
        click(main.findViewById(R.id.tv_city_load));
        Activity lords = next(CityLordActivity.class);
        // The city lords list comes from seeded data, 星河 in 广东省深圳市.
        waitFor("the city lords", () -> byText(screen(lords), "广东省深圳市") != null);
        assertNotNull(byText(screen(lords), "星河"));
    }

    @Test
    public void myMentorsWeChatCanBeCopied() {
        String mentorCode = newUser("").get("inviteCode").getAsString();
        // The phone is copied now, because the second newUser overwrites it.
        String mentorPhone = phone;
        // The WeChat id is stored with the mentor's token, before the second registration replaces
        // that token.
        post("user/advisorInfo", "token", token, "type", "1", "advisorInfo", "wx_mentor");
        newUser(mentorCode);
        Activity main = meTab();

        click(main.findViewById(R.id.tv_leader));
        // The sheet's number should be the mentor's phone, recorded at registration.
        assertEquals(mentorPhone, ((TextView) view(main, R.id.tv_phone_number)).getText().toString());
        click(view(main, R.id.tv_copy));
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_mentor", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(lastToast().contains("已复制"));
    }
}
