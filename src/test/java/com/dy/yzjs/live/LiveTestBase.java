package com.dy.yzjs.live;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.AppTestBase;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.password.entity.LoginInfoBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import yzjs.server.ShopServer;

/** The live/video tests' shared steps: a logged-in user, the live tab, the server's view, list taps. */
public abstract class LiveTestBase extends AppTestBase {

    private static int users;
    protected String token;
    protected String userId;
    protected LoginInfoBean login;

    @Before
    public void enableClicks() throws ReflectiveOperationException {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Registers a new user and keeps its login as LoginActivity does. */
    protected void newUser() {
        String phone = String.format("1772000%04d", ++users);
        post("regsiter/sms", "userPhone", phone);
        post("regsiter/sub", "userPhone", phone, "mobileCode", ShopServer.lastCode(phone), "password", "123456", "inviteCode", "");
        login(phone, "123456");
    }

    /** Logs in as LoginActivity does and keeps the login. */
    protected void login(String phone, String password) {
        JsonObject info = post("login/sub", "userPhone", phone, "type", "pass", "code", password).getAsJsonObject("info");
        LoginInfoBean bean = new LoginInfoBean();
        bean.token = info.get("token").getAsString();
        bean.ID = info.get("ID").getAsString();
        bean.userName = info.get("userName").getAsString();
        bean.realnameStatus = info.get("realnameStatus").getAsString();
        bean.ImId = info.get("ImId").getAsString();
        bean.UserSig = info.get("UserSig").getAsString();
        bean.phone = phone;
        use(bean);
    }

    /** Switches to a login kept earlier (as a login on this device would). */
    protected void use(LoginInfoBean bean) {
        AppDiskCache.setLogin(bean);
        login = bean;
        token = bean.token;
        userId = bean.ID;
    }

    /** Passes the real-name check (two ID card photos, name, number) as the me area's screen does. */
    protected void verifyRealName() {
        RequestBody png = RequestBody.create(MediaType.parse("image/png"), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token).addFormDataPart("trueName", "张三").addFormDataPart("idcard", "11010119900101123X")
                .addFormDataPart("front", "front.png", png).addFormDataPart("back", "back.png", png).build();
        Request request = new Request.Builder().url(ShopServer.start() + "setting/realname").post(body).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            response.body().string();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        login.realnameStatus = "1";
        use(login);
    }

    /** Posts a form to the backend stand-in (with this user's token) and returns its reply. */
    protected JsonObject post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        if (token != null) form.add("token", token);
        Request request = new Request.Builder().url(ShopServer.start() + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    protected JsonObject info(String path, String... keyValues) {
        return post(path, keyValues).getAsJsonObject("info");
    }

    /** MainActivity showing the live tab. */
    protected Activity liveTab() {
        Activity main = launch(new Intent(app, MainActivity.class));
        click(main.findViewById(R.id.radio_live));
        return main;
    }

    /** Launches the activity the app started last for cls. */
    protected Activity next(Class<? extends Activity> cls) {
        Intent[] found = new Intent[1];
        waitFor(cls.getSimpleName(), () -> (found[0] = started(cls)) != null);
        return launch(found[0]);
    }

    /** Lets ms of app time pass (each idle is 20 ms of it, however slow the machine), with real time for server replies. */
    protected void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        for (long idled = 0; idled < ms || System.currentTimeMillis() < end; idled += 20) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Answers the screen that a started for a result (the album, say) and comes back to a as
     * Android does: a stops while that screen shows, then restarts, gets the result and resumes.
     */
    protected void returnTo(Activity a, int resultCode, Intent data) {
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = org.robolectric.Shadows.shadowOf(a).getNextStartedActivityForResult();
        android.app.Instrumentation i = org.robolectric.shadows.ShadowInstrumentation.getInstrumentation();
        i.callActivityOnPause(a);
        i.callActivityOnStop(a);
        i.callActivityOnRestart(a);
        i.callActivityOnStart(a);
        org.robolectric.Shadows.shadowOf(a).receiveResult(asked.intent, resultCode, data);
        i.callActivityOnResume(a);
        idle();
    }

    /** Waits for row position of the list with id under root and returns the row's view. */
    protected View row(View root, int id, int position) {
        RecyclerView[] rv = new RecyclerView[1];
        waitFor("list rows", () -> (rv[0] = shown(root, id)) != null && rv[0].getAdapter() != null
                && rv[0].getAdapter().getItemCount() > position && rv[0].findViewHolderForAdapterPosition(position) != null);
        return rv[0].findViewHolderForAdapterPosition(position).itemView;
    }

    /** A viewer in room 1 (星河's), opened through the app's link scheme://com.dy.yzjs/live/shoplive. */
    protected Activity viewerRoom() {
        return viewerRoom("1", "2", "尾货好物直播");
    }

    /** A viewer in room liveId of the anchor with id anchorId, opened through the app's link. */
    protected Activity viewerRoom(String liveId, String anchorId, String name) {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("scheme://com.dy.yzjs/live/shoplive?shopId=" + anchorId + "&liveId=" + liveId + "&shopName=" + name + "&star_level=4"));
        link.setPackage(app.getPackageName());
        ResolveInfo target = app.getPackageManager().resolveActivity(link, 0);
        link.setClassName(app, target.activityInfo.name);
        Activity room = calm(launch(link));
        waitFor("the room's notice", () -> chat(room).contains("公告:"));
        return room;
    }

    /**
     * Stops the room's floating-heart loop (handler message 4, every 500 ms): under Robolectric each
     * heart's animation frames run back to back and the looper never gets past them.
     */
    protected Activity calm(Activity room) {
        android.os.Handler handler = org.robolectric.util.ReflectionHelpers.getField(room, "handler");
        handler.removeMessages(4);
        return room;
    }

    /**
     * The room's chat lines ("name msg"), from its list's adapter: activity_shop_live gives the
     * chat list no height of its own yet, so its rows are not laid out.
     */
    protected String chat(Activity room) {
        StringBuilder out = new StringBuilder();
        RecyclerView rv = room.findViewById(R.id.recycler_view);
        for (Object o : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData()) {
            com.dy.yzjs.ui.live.data.Message m = (com.dy.yzjs.ui.live.data.Message) o;
            out.append(m.name).append(' ').append(m.msg).append('\n');
        }
        return out.toString();
    }

    /**
     * Taps item position of list rv through its adapter's item-click listener, for lists that the
     * current placeholder layouts give no height (their rows are never laid out).
     */
    protected void tapItem(RecyclerView rv, int position) {
        // The item count holds the empty view too, so the wait is on the data.
        waitFor("list items", () -> rv.getAdapter() != null
                && ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size() > position);
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> a = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rv.getAdapter();
        com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener l = org.robolectric.util.ReflectionHelpers.getField(a, "mOnItemClickListener");
        l.onItemClick(a, null, position);
        idle();
    }

    /** The last row the list view rv shows. */
    protected View lastRow(View rv) {
        RecyclerView list = (RecyclerView) rv;
        return list.getChildAt(list.getChildCount() - 1);
    }

    /** The row of list rv that shows text. */
    protected View rowWith(View rv, String text) {
        RecyclerView list = (RecyclerView) rv;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (byText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    /** The first view with id under root that the user sees (hidden tabs hold views with the same ids). */
    @SuppressWarnings("unchecked")
    protected <T extends View> T shown(View root, int id) {
        if (root.getId() == id && root.isShown()) return (T) root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = shown(g.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The window shown last (a popup window, a dialog or an activity). */
    @SuppressWarnings("unchecked")
    protected View topWindow() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = (List<View>) views.get(instance);
            return shown.get(shown.size() - 1);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps v with a finger (down and up), for lists that listen to touches rather than clicks. */
    protected void tap(View v) {
        int[] at = new int[2];
        View parent = (View) v.getParent();
        float x = v.getLeft() + v.getWidth() / 2f, y = v.getTop() + v.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 10, android.view.MotionEvent.ACTION_UP, x, y, 0);
        parent.dispatchTouchEvent(down);
        parent.dispatchTouchEvent(up);
        idle();
    }

    /**
     * Sends as user from on another device, through the IM stand-in's port (Tencent IM's REST API,
     * e.g. api "openim/sendmsg" with toKey "To_Account"): one element of type whose content key
     * holds value.
     */
    public static void imSend(String api, String from, String toKey, String to, String type, String key, String value) {
        JsonObject content = new JsonObject(), elem = new JsonObject(), body = new JsonObject();
        content.addProperty(key, value);
        elem.addProperty("MsgType", type);
        elem.add("MsgContent", content);
        body.addProperty("From_Account", from);
        body.addProperty(toKey, to);
        body.add("MsgBody", new com.google.gson.JsonArray());
        body.getAsJsonArray("MsgBody").add(elem);
        Request request = new Request.Builder().url("http://127.0.0.1:" + Integer.getInteger("yzjs.im.port", 18967) + "/v4/" + api)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            org.junit.Assert.assertTrue(response.body().string().contains("\"OK\""));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The room message (cmd, msg) that user from, named name, sends in room 2 (viewerRoom's) from their device. */
    protected void inRoom(String from, String name, String cmd, String msg) {
        JsonObject data = new JsonObject(), sent = new JsonObject();
        data.addProperty("cmd", cmd);
        data.addProperty("msg", msg);
        sent.addProperty("userName", name);
        sent.add("data", data);
        imSend("group_open_http_svc/send_group_msg", from, "GroupId", "2", "TIMCustomElem", "Data", sent.toString());
    }

    protected String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
