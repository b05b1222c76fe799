/*
 * Stand-in for TUIKit's ConversationManagerKit: loads the logged-in user's conversations from the
 * IM SDK stand-in (IMStore) into one shared ConversationProvider, pinned ones first, and keeps the
 * pins (in memory, per user).
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.IMStore;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConversationManagerKit {
    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();
    private final ConversationProvider provider = new ConversationProvider();
    /**
     * Pins live only in this map and are lost when the process ends, whereas TUIKit keeps the
     * pinned list in SharedPreferences for each user.
     */
    private final Map<String, Set<String>> tops = new HashMap<>();

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    ConversationProvider getProvider() {
        return provider;
    }

    /** Reloads at once and then answers callBack (may be null) with the provider. */
    public void loadConversation(IUIKitCallBack callBack) {
        List<ConversationInfo> top = new ArrayList<>(), rest = new ArrayList<>();
        for (TIMConversation c : IMStore.conversations()) {
            TIMMessage last = c.getLastMsg();
            boolean isTop = isTopConversation(c.getPeer());
            ConversationInfo info = new ConversationInfo(c.getPeer(), IMStore.title(c), c.getType() == TIMConversationType.Group,
                    (int) c.getUnreadMessageNum(), text(last), last == null ? 0 : last.timestamp(), isTop);
            (isTop ? top : rest).add(info);
        }
        List<ConversationInfo> data = provider.getDataSource();
        data.clear();
        data.addAll(top);
        data.addAll(rest);
        if (callBack != null) callBack.onSuccess(provider);
    }

    private static String text(TIMMessage msg) {
        if (msg == null || msg.getElementCount() == 0) return "";
        TIMElem elem = msg.getElement(0);
        switch (elem.getType()) {
            case Text:
                return ((TIMTextElem) elem).getText();
            case Custom:
                return "[自定义消息]";
            default:
                return "[群提示]";
        }
    }

    private Set<String> tops() {
        return tops.computeIfAbsent(TIMManager.getInstance().getLoginUser(), k -> new HashSet<>());
    }

    public boolean isTopConversation(String id) {
        return tops().contains(id);
    }

    public void setConversationTop(String id, boolean top) {
        if (top) tops().add(id);
        else tops().remove(id);
        loadConversation(null);
    }

    public void deleteConversation(ConversationInfo info) {
        IMStore.deleteConversation(info.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C, info.getId());
        tops().remove(info.getId());
        loadConversation(null);
    }
}
