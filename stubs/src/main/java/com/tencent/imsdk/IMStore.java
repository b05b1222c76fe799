/*
 * Part of the Tencent IM SDK stand-in: the in-process "server". It keeps the logged-in user,
 * profiles, friends, blacklists, groups, conversations and messages in memory for the life of the
 * process, so whatever one screen sends or changes is what the others read. Callbacks are posted
 * to the main looper, since the code touches views in them. Friend, blacklist, group and member
 * changes made here are reported to the app server's IM callback URL, as Tencent IM's third-party
 * callbacks are, and the change waits for that report so later server reads see it. The app
 * server reaches IM through its REST API (destroy_group, when an owner dissolves a group), served
 * here on 127.0.0.1, port from the system property yzjs.im.port (default 18967). Other users'
 * devices send there too (send_group_msg, openim/sendmsg, with From_Account): each new message of
 * a conversation the logged-in user is in goes to the registered TIMMessageListeners, as IM's
 * server pushes it; the user's own messages are never echoed back.
 */
package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMStore {
    static String loginUser = "";
    static final Map<String, Map<String, Object>> profiles = new HashMap<>();
    /** user -> friend id -> remark */
    static final Map<String, Map<String, String>> friends = new HashMap<>();
    static final Map<String, Set<String>> blacklists = new HashMap<>();
    static final Map<String, Group> groups = new LinkedHashMap<>();
    /** user -> type:peer -> conversation */
    static final Map<String, Map<String, TIMConversation>> conversations = new HashMap<>();
    static final List<TIMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private static int nextGroup = 1;
    private static String callbackUrl = "";
    private static HttpServer rest;

    static class Group {
        String id, type, name = "", faceUrl = "", owner = "";
        /** member id -> name card */
        final Map<String, String> members = new LinkedHashMap<>();
    }

    private IMStore() {
    }

    static boolean loggedIn() {
        return loginUser != null && !loginUser.isEmpty();
    }

    static synchronized Map<String, String> friendsOf(String user) {
        return friends.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    static synchronized Set<String> blacklistOf(String user) {
        return blacklists.computeIfAbsent(user, k -> new HashSet<>());
    }

    static synchronized TIMConversation conversation(String user, TIMConversationType type, String peer) {
        return conversations.computeIfAbsent(user, k -> new LinkedHashMap<>())
                .computeIfAbsent(type + ":" + peer, k -> new TIMConversation(user, type, peer));
    }

    static synchronized String newGroupId() {
        String id;
        do {
            id = "@TGS#" + (nextGroup++);
        } while (groups.containsKey(id));
        return id;
    }

    /** Sends msg from the logged-in user; 0 or an error code. */
    static int send(TIMConversation conv, TIMMessage msg) {
        return loggedIn() ? send(loginUser, conv.type, conv.peer, msg) : 6014;
    }

    /**
     * Stores msg in the sender's conversation and in each receiver's (live-room messages are not
     * kept), and tells the listeners when the logged-in user is a receiver; 0 or an error code.
     * A live room's viewers on other devices are not known here, so anyone may speak in one.
     */
    static synchronized int send(String from, TIMConversationType type, String peer, TIMMessage msg) {
        List<String> receivers = new ArrayList<>();
        Group g = groups.get(peer);
        boolean room = type == TIMConversationType.Group && g != null && "AVChatRoom".equals(g.type);
        if (type == TIMConversationType.Group) {
            if (g == null) return 10010;
            if (!room && !g.members.containsKey(from)) return 10007;
            receivers.addAll(g.members.keySet());
        } else {
            if (blacklistOf(peer).contains(from)) return 20007;
            receivers.add(peer);
        }
        msg.sender = from;
        msg.time = System.currentTimeMillis() / 1000;
        msg.conversation = conversation(from, type, peer);
        if (!room) msg.conversation.messages.add(msg);
        for (String r : receivers) {
            if (r.equals(from)) continue;
            TIMConversation rc = conversation(r, type, type == TIMConversationType.Group ? peer : from);
            TIMMessage copy = new TIMMessage();
            copy.elems = msg.elems;
            copy.sender = msg.sender;
            copy.time = msg.time;
            copy.conversation = rc;
            if (!room) {
                rc.messages.add(copy);
                rc.unread++;
            }
            if (r.equals(loginUser)) post(() -> {
                // A listener that answers true ends the chain, as in the SDK.
                for (TIMMessageListener l : listeners) if (l.onNewMessages(Collections.singletonList(copy))) break;
            });
        }
        return 0;
    }

    /**
     * The logged-in user's listed conversations, newest first: one-to-one chats with messages, and
     * the groups (other than live rooms) the user is a member of.
     */
    public static synchronized List<TIMConversation> conversations() {
        List<TIMConversation> out = new ArrayList<>();
        Map<String, TIMConversation> mine = conversations.get(loginUser);
        if (!loggedIn() || mine == null) return out;
        for (TIMConversation c : mine.values()) {
            if (c.type == TIMConversationType.C2C ? !c.messages.isEmpty() : isListedGroup(c.peer)) out.add(c);
        }
        Collections.sort(out, (a, b) -> Long.compare(time(b), time(a)));
        return out;
    }

    private static boolean isListedGroup(String id) {
        Group g = groups.get(id);
        return g != null && !"AVChatRoom".equals(g.type) && g.members.containsKey(loginUser);
    }

    private static long time(TIMConversation c) {
        return c.messages.isEmpty() ? 0 : c.messages.get(c.messages.size() - 1).time;
    }

    /** Drops one of the logged-in user's conversations with its messages. */
    public static synchronized void deleteConversation(TIMConversationType type, String peer) {
        Map<String, TIMConversation> mine = conversations.get(loginUser);
        if (mine != null) mine.remove(type + ":" + peer);
    }

    /** Group name, or the friend's remark, or the peer's own nick, or the peer id. */
    public static synchronized String title(TIMConversation c) {
        if (c.type == TIMConversationType.Group) {
            Group g = groups.get(c.peer);
            return g == null || g.name.isEmpty() ? c.peer : g.name;
        }
        String remark = friendsOf(loginUser).get(c.peer);
        if (remark != null && !remark.isEmpty()) return remark;
        Map<String, Object> p = profiles.get(c.peer);
        Object nick = p == null ? null : p.get("Tag_Profile_IM_Nick");
        return nick == null || nick.toString().isEmpty() ? c.peer : nick.toString();
    }

    /** Group face, or the peer's own image, or null. */
    public static synchronized String faceUrl(TIMConversation c) {
        if (c.type == TIMConversationType.Group) {
            Group g = groups.get(c.peer);
            return g == null ? null : g.faceUrl;
        }
        Map<String, Object> p = profiles.get(c.peer);
        Object url = p == null ? null : p.get(TIMUserProfile.TIM_PROFILE_TYPE_KEY_FACEURL);
        return url == null ? null : url.toString();
    }

    /** Where IM changes are reported (the "third-party callback" URL of the IM console). */
    public static void setCallbackUrl(String url) {
        callbackUrl = url == null ? "" : url;
        if (rest != null || callbackUrl.isEmpty()) return;
        try {
            rest = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("yzjs.im.port", 18967)), 0);
        } catch (IOException e) {
            return;
        }
        serve("/v4/group_open_http_svc/destroy_group", req -> destroyGroup(req.optString("GroupId")));
        serve("/v4/group_open_http_svc/send_group_msg", req -> send(req.optString("From_Account", "administrator"), TIMConversationType.Group, req.optString("GroupId"), message(req)));
        serve("/v4/openim/sendmsg", req -> send(req.optString("From_Account", "administrator"), TIMConversationType.C2C, req.optString("To_Account"), message(req)));
        rest.start();
    }

    private interface Call {
        int answer(JSONObject req) throws JSONException;
    }

    /** Answers the REST calls to path with the error code that call gives for the JSON body. */
    private static void serve(String path, Call call) {
        rest.createContext(path, ex -> {
            int code;
            try (InputStream in = ex.getRequestBody()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                for (int b; (b = in.read()) != -1; ) body.write(b);
                code = call.answer(new JSONObject(body.toString("UTF-8")));
            } catch (JSONException e) {
                code = 10004;
            }
            byte[] out = ("{\"ActionStatus\":\"" + (code == 0 ? "OK" : "FAIL") + "\",\"ErrorCode\":" + code + "}").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(out);
            }
        });
    }

    /** The message of a REST call's MsgBody: its text and custom elements. */
    private static TIMMessage message(JSONObject req) throws JSONException {
        TIMMessage msg = new TIMMessage();
        JSONArray body = req.getJSONArray("MsgBody");
        for (int i = 0; i < body.length(); i++) {
            JSONObject content = body.getJSONObject(i).getJSONObject("MsgContent");
            String type = body.getJSONObject(i).optString("MsgType");
            if (type.equals("TIMTextElem")) {
                TIMTextElem text = new TIMTextElem();
                text.setText(content.optString("Text"));
                msg.addElement(text);
            } else if (type.equals("TIMCustomElem")) {
                TIMCustomElem custom = new TIMCustomElem();
                custom.setData(content.optString("Data").getBytes(StandardCharsets.UTF_8));
                custom.setDesc(content.optString("Desc"));
                msg.addElement(custom);
            }
        }
        return msg;
    }

    /** Dissolves a group: it and its members' conversations of it are gone. */
    private static synchronized int destroyGroup(String id) {
        Group g = groups.remove(id);
        if (g == null) return 10010;
        for (String m : g.members.keySet()) {
            Map<String, TIMConversation> theirs = conversations.get(m);
            if (theirs != null) theirs.remove(TIMConversationType.Group + ":" + id);
        }
        return 0;
    }

    /** Posts CallbackCommand and the field pairs as a form to the callback URL and waits for the answer. */
    static void callback(String command, String... fields) {
        if (callbackUrl.isEmpty()) return;
        StringBuilder form = new StringBuilder("CallbackCommand=").append(command);
        try {
            for (int i = 0; i + 1 < fields.length; i += 2) form.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread t = new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(callbackUrl).openConnection();
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
                c.getResponseCode();
                c.disconnect();
            } catch (IOException ignored) {
                // the app server is not running: IM goes on without it
            }
        });
        t.start();
        try {
            t.join(5000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    static void ok(TIMCallBack cb) {
        if (cb != null) post(cb::onSuccess);
    }

    static void fail(TIMCallBack cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }

    static <T> void ok(TIMValueCallBack<T> cb, T value) {
        if (cb != null) post(() -> cb.onSuccess(value));
    }

    static void fail(TIMValueCallBack<?> cb, int code, String desc) {
        if (cb != null) post(() -> cb.onError(code, desc));
    }
}
