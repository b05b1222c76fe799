/*
 * Shows the conversation list from the Tencent TIM UI kit above a friend-circle notice row. Each
 * resume reloads the conversations and fetches an unread count and time from the server; both
 * labels are hidden when the count is "0". Tapping a conversation opens ChatActivity as a group or
 * one-to-one chat, a long press asks before deleting it, and tapping the circle row opens the
 * circle message screen with the current count text.
 */
package com.dy.yzjs.ui.chat.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.activity.ChatActivity;
import com.dy.yzjs.ui.chat.activity.FriendCircleMessageActivity;
import com.dy.yzjs.ui.chat.enity.LookNewsData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DialogUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

public class MessageFragment extends BaseFragment implements ConversationListLayout.OnItemClickListener, ConversationListLayout.OnItemLongClickListener {

    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_time)
    TextView tvTime;

    public static MessageFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageFragment mFragment = new MessageFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_message;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // The kit's own title bar is hidden. initDefault runs before the list is fetched and given
        // this fragment as its tap and long-press listener.
        conversationLayout.getTitleBar().setVisibility(View.GONE);
        conversationLayout.initDefault();
        ConversationListLayout listLayout = conversationLayout.getConversationList();
        listLayout.setOnItemClickListener(this);
        listLayout.setOnItemLongClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The conversations are reloaded with no callback, and then the adapter is told to redraw.
        ConversationManagerKit.getInstance().loadConversation(null);
        conversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
        getData();
    }

    @OnClick(R.id.layout_circle)
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_circle:
                // Passes the count label's current text, which is the count from the last
                // successful getData, including "0" while the label is hidden.
                startAct(getFragment(), FriendCircleMessageActivity.class, tvCount.getText().toString());
                break;
        }
    }

    private void getData() {
        // Without a cached login there is no token, so no request is made.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().lookNews(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<LookNewsData>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        // A count of "0" hides both labels and leaves the time text as it was.
                        if (TextUtils.equals(data.info.count, "0")) {
                            tvCount.setVisibility(View.GONE);
                            tvTime.setVisibility(View.GONE);
                            tvCount.setText(data.info.count);
                        } else {
                            tvCount.setVisibility(View.VISIBLE);
                            tvTime.setVisibility(View.VISIBLE);
                            tvTime.setText(data.info.time);
                            tvCount.setText(data.info.count);
                        }
                        conversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                    } else {
                        showToast(data.message, 5);
                    }
                }, e -> showToast(e.getMessage(), 5)));
    }

    @Override
    public void onItemClick(View view, int position, ConversationInfo messageInfo) {
        LogUtils.e(messageInfo.toString());
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(messageInfo.getTitle());
        chatInfo.setId(messageInfo.getId());
        // isGroup chooses Group; every other conversation opens as C2C.
        chatInfo.setType(messageInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        startAct(getFragment(), ChatActivity.class, chatInfo);
    }

    @Override
    public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
        DialogUtils.getInstance().with(getActivity())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(60, 0, 60, 0)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_prompt)
                .setOnChildViewclickListener((v, p) -> {
                    TextView title = v.findViewById(R.id.prompt_title);
                    TextView content = v.findViewById(R.id.prompt_content);
                    TextView cancel = v.findViewById(R.id.prompt_cancel);
                    TextView sure = v.findViewById(R.id.prompt_sure);
                    sure.setText("删除");

                    title.setText("提示");
                    content.setText("确认删除该会话吗？");

                    cancel.setOnClickListener(v1 -> DialogUtils.dismiss());
                    sure.setOnClickListener(v12 -> {
                        DialogUtils.dismiss();
                        // Deletes using the position and info captured when the long press
                        // happened.
                        conversationLayout.deleteConversation(position, messageInfo);
                    });
                })
                .show();
    }
}
