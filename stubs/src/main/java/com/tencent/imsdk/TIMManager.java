/* Stand-in for the Tencent IM SDK's TIMManager: login state and conversations, kept in IMStore. */
package com.tencent.imsdk;

public class TIMManager {
    private static final TIMManager INSTANCE = new TIMManager();

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (identifier == null || identifier.isEmpty()) {
            IMStore.fail(callBack, 6017, "invalid identifier");
            return;
        }
        synchronized (IMStore.class) {
            IMStore.loginUser = identifier;
        }
        IMStore.ok(callBack);
    }

    public void logout(TIMCallBack callBack) {
        synchronized (IMStore.class) {
            IMStore.loginUser = "";
        }
        IMStore.ok(callBack);
    }

    /** The logged-in user's id, or "" when no one is logged in. */
    public String getLoginUser() {
        return IMStore.loginUser;
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return IMStore.conversation(IMStore.loginUser, type, peer);
    }

    public void addMessageListener(TIMMessageListener listener) {
        IMStore.listeners.add(listener);
    }

    public void removeMessageListener(TIMMessageListener listener) {
        IMStore.listeners.remove(listener);
    }
}
