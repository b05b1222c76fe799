/*
 * Stand-in for TUIKit's ConversationLayout: a title bar above the ConversationListLayout;
 * initDefault loads the conversations into the list.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class ConversationLayout extends LinearLayout {
    private final TextView titleBar;
    private final ConversationListLayout list;

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TextView(context);
        titleBar.setText("会话");
        titleBar.setGravity(Gravity.CENTER);
        titleBar.setTextSize(18);
        int h = (int) (48 * context.getResources().getDisplayMetrics().density);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, h));
        list = new ConversationListLayout(context);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Hands back a plain TextView, where TUIKit's ConversationLayout gives its TitleBarLayout.
     */
    public View getTitleBar() {
        return titleBar;
    }

    public ConversationListLayout getConversationList() {
        return list;
    }

    public void initDefault() {
        ConversationManagerKit.getInstance().loadConversation(null);
        list.getAdapter().notifyDataSetChanged();
    }

    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(conversation);
        list.getAdapter().notifyDataSetChanged();
    }
}
