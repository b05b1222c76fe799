/* Stand-in for the Tencent IM SDK's TIMMessage: a message of elements, kept by the in-process IMStore. */
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    List<TIMElem> elems = new ArrayList<>();
    TIMConversation conversation;
    String sender = "";
    long time;

    public int addElement(TIMElem elem) {
        if (elem == null) return 1;
        elems.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elems.size();
    }

    public TIMElem getElement(int i) {
        return elems.get(i);
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public String getSender() {
        return sender;
    }

    /** Seconds since the epoch at which the message was sent. */
    public long timestamp() {
        return time;
    }

    public boolean isSelf() {
        return sender.equals(TIMManager.getInstance().getLoginUser());
    }

    @Override
    public String toString() {
        return "TIMMessage{sender=" + sender + ", time=" + time + ", elems=" + elems.size() + "}";
    }
}
