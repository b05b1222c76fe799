/* Stand-in for TUIKit's ConversationInfo: one row of the conversation list. */
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ConversationInfo {
    private final String id, title, lastMessage;
    private final boolean group, top;
    private final int unRead;
    private final long lastMessageTime;

    public ConversationInfo(String id, String title, boolean group, int unRead, String lastMessage, long lastMessageTime, boolean top) {
        this.id = id;
        this.title = title;
        this.group = group;
        this.unRead = unRead;
        this.lastMessage = lastMessage;
        this.lastMessageTime = lastMessageTime;
        this.top = top;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isGroup() {
        return group;
    }

    public int getUnRead() {
        return unRead;
    }

    /**
     * Gives the preview text here, where TUIKit's ConversationInfo gives the last message as a
     * MessageInfo.
     */
    public String getLastMessage() {
        return lastMessage;
    }

    /** Seconds since the epoch, 0 without messages. */
    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public boolean isTop() {
        return top;
    }

    @Override
    public String toString() {
        return "ConversationInfo{id=" + id + ", title=" + title + ", group=" + group + ", unRead=" + unRead
                + ", lastMessage=" + lastMessage + ", top=" + top + "}";
    }
}
