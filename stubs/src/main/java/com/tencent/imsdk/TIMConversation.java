/* Stand-in for the Tencent IM SDK's TIMConversation: one user's conversation, its messages kept in IMStore. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
    final String owner;
    final TIMConversationType type;
    final String peer;
    final List<TIMMessage> messages = new ArrayList<>();
    int unread;

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public long getUnreadMessageNum() {
        return unread;
    }

    /** The newest message, or null. */
    public TIMMessage getLastMsg() {
        synchronized (IMStore.class) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        int code = IMStore.send(this, msg);
        if (code == 0) IMStore.ok(callBack, msg);
        else IMStore.fail(callBack, code, code == 6014 ? "not logged in" : "send failed");
    }

    /** Up to count messages older than lastMsg (newest when null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        List<TIMMessage> out = new ArrayList<>();
        synchronized (IMStore.class) {
            int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
            for (int i = end - 1; i >= 0 && out.size() < count; i--) out.add(messages.get(i));
            unread = 0;
        }
        IMStore.ok(callBack, out);
    }
}
