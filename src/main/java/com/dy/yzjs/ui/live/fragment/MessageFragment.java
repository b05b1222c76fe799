/*
 * Shows the IM conversation list inside a ConversationLayout with its title bar hidden, and opens
 * ChatActivity when a conversation is tapped. The list is reloaded every time the fragment
 * resumes, and a no-data view appears when the adapter has no rows. A long press opens a centered
 * confirmation dialog whose confirm button deletes that conversation from the layout.
 */
package com.dy.yzjs.ui.live.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.chat.activity.ChatActivity;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.utils.DialogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

/**
 * 消息的fragment
 * 实现了腾讯云IM对话类
 */
public class MessageFragment extends BaseFragment
        implements ConversationListLayout.OnItemClickListener, ConversationListLayout.OnItemLongClickListener {
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;

    /**
     * 初始化
     */
    public static MessageFragment newInstance() {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_message_video;
    }

    @Override
    protected void onViewReallyCreated(View v) {
        //将头部去掉
        this.conversationLayout.getTitleBar().setVisibility(View.GONE);
        //初始化对话内容
        this.conversationLayout.initDefault();
        //得到对话列表
        ConversationListLayout listLayout = conversationLayout.getConversationList();
        //监听点击事件
        listLayout.setOnItemClickListener(this);
        //监听长按事件
        listLayout.setOnItemLongClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up conversations that changed while another screen, such
        // as ChatActivity, was in front.
        loadConversation();
    }

    /**
     * 加载聊天会话列表
     */
    private void loadConversation() {
        //更新对话列表
        ConversationManagerKit.getInstance().loadConversation(null);
        conversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
        // The no-data view is chosen from the adapter's item count at this moment, right after the
        // load call returns.
        if (conversationLayout.getConversationList().getAdapter().getItemCount() == 0) {
            llNodata.setVisibility(View.VISIBLE);
        } else {
            llNodata.setVisibility(View.GONE);
        }
    }

    /**
     * 点击会话item
     */
    @Override
    public void onItemClick(View view, int position, ConversationInfo messageInfo) {
        // Logs the whole conversation at error level.
        LogUtils.e(messageInfo.toString());
        //设置聊天对象的相关数据
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(messageInfo.getTitle());
        chatInfo.setId(messageInfo.getId());
        //区分群聊单聊
        chatInfo.setType(messageInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        // ChatInfo carries the title, the id and the group or C2C type to the chat screen.
        startAct(getFragment(), ChatActivity.class, chatInfo);
    }

    @Override
    public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
        // The dialog reuses the shared prompt layout, centered with padding of 60 on the left and
        // right; its texts and buttons are filled in inside the callback below.
        DialogUtils.getInstance().with(getActivity())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0).setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((v, position1) -> {
                    TextView title = v.findViewById(R.id.prompt_title);
                    TextView content = v.findViewById(R.id.prompt_content);
                    TextView cancel = v.findViewById(R.id.prompt_cancel);
                    TextView sure = v.findViewById(R.id.prompt_sure);
                    // The confirm button is relabeled and the texts are set every time, because
                    // the prompt layout is shared.
                    sure.setText("删除");
                    title.setText("提示");
                    content.setText("确认删除该会话吗？");
                    cancel.setOnClickListener(view1 -> DialogUtils.dismiss());
                    sure.setOnClickListener(view12 -> {
                        // The dialog closes first, then position and messageInfo captured from the
                        // long-pressed row pick the conversation to delete.
                        DialogUtils.dismiss();
                        conversationLayout.deleteConversation(position, messageInfo);
                    });
                }).show();
    }
}
