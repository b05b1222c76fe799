/*
 * Checks the square post flow across two users. The first user posts through the server and keeps
 * its token as the author's. The second opens the post's detail, likes it and lists its likers.
 * The token is then switched back to the author's to read the notices and delete the post. Server
 * state is read with ask between steps, so each screen action is checked where it lands.
 */
package com.dy.yzjs.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.activity.FriendCircleMessageActivity;
import com.dy.yzjs.ui.chat.activity.SquareDetailActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.entity.BaseWebViewData;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Read a post, like it, its likers, the author's notices, delete a post. */
public class SquareTest extends ChatTestBase {

    @Test
    public void likeShowsOnPostAndInAuthorsNotices() {
        newUser();
        // Posts straight to the server, not through the UI, and keeps the reply's status for the
        // check below.
        String post = ask("Associate/apply", "ass_type", "1", "ass_content", "5paw55qE5Yqo5oCB", "ass_all", "2").get("status").getAsString();
        assertEquals("9999", post);
        // The author's newest post is first on page 1 of their own index, and it supplies the
        // ass_id.
        JsonObject mine = ask("Associate/index", "page", "1").getAsJsonObject("info").getAsJsonArray("list").get(0).getAsJsonObject();
        String assId = mine.get("ass_id").getAsString();
        // Keeps the author's token, because the next newUser replaces it.
        String author = token;

        newUser();
        BaseWebViewData data = new BaseWebViewData();
        // The detail screen takes the post id in title, with empty content.
        data.title = assId;
        data.content = "";
        Activity detail = open(SquareDetailActivity.class, data);
        waitText(detail, "新的动态");
        waitText(detail, "点赞 0");
        click(detail.findViewById(R.id.layout_good));
        waitText(detail, "已赞");
        View tab = waitText(detail, "点赞 1");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        click(tab);
        // The likers list shows the current user by the prefix and the part of the phone after its
        // first seven characters.
        waitText(detail, "用户" + AppDiskCache.getLogin().userName.substring(7));
        assertEquals("1", ask("Associate/info", "ass_id", assId, "id", "").getAsJsonObject("info").get("ass_click").getAsString());

        // Switches the token back to the author's for the checks that follow.
        token = author;
        assertEquals("1", ask("Associate/lookNews").getAsJsonObject("info").get("count").getAsString());
        Activity notices = open(FriendCircleMessageActivity.class, "1");
        waitFor("notice", () -> ((androidx.recyclerview.widget.RecyclerView) notices.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 1);
        assertEquals("9999", ask("Associate/delInfo", "ass_id", assId).get("status").getAsString());
        // Once the post is deleted, the info query returns a message instead of the post.
        assertEquals("该动态已删除", ask("Associate/info", "ass_id", assId, "id", "").get("message").getAsString());
    }
}
