/*
 * Loads the user's groups, grouped by category, from the server on every onResume and on
 * pull-to-refresh, and opens the group chat when an item is tapped. Load-more is turned off, so
 * the whole list arrives in one request.
 */
package com.dy.yzjs.ui.chat.activity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.adapter.GroupChatListAdapter;
import com.dy.yzjs.ui.chat.enity.GroupChatListData;
import com.dy.yzjs.ui.custom.EmptyDataView;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

public class GroupChatListActivity extends BaseActivity implements OnRefreshListener, GroupChatListAdapter.onClick {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private GroupChatListAdapter chatListAdapter;

    @Override
    public void initView() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        chatListAdapter = new GroupChatListAdapter(R.layout.item_group_chat_list, this);
        recyclerView.setAdapter(chatListAdapter);
        // The empty view is shown when the adapter's data is empty, before the first load and
        // after an empty reply.
        chatListAdapter.setEmptyView(EmptyDataView.getInstance().getBaseView());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        HttpFactory.getInstance().listingGroup(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<GroupChatListData>(data -> {
                    // The refresh indicator is stopped on both success and failure, so a pull
                    // never keeps spinning.
                    refreshLayout.finishRefresh();
                    // Only status "9999" replaces the list; on any other status the previous rows
                    // stay and the message is shown.
                    if (TextUtils.equals("9999", data.status)) {
                        chatListAdapter.setNewData(data.info);
                    } else {
                        showToast(data.message, 5);
                    }
                }, e -> {
                    refreshLayout.finishRefresh();
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_group_chat_list;
    }

    @Override
    public void click(int categoryPosition, int adapterPosition) {
        // categoryPosition picks the category and adapterPosition the entry within it, e.g. (1, 2)
        // opens the third group of the second category.
        GroupChatListData.InfoBean.ListBean listBean = chatListAdapter.getData().get(categoryPosition).list.get(adapterPosition);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setChatName(listBean.nickName);
        chatInfo.setId(listBean.GroupId);
        // The Group type together with GroupId as the ID tells ChatActivity to open a group
        // conversation.
        chatInfo.setType(TIMConversationType.Group);
        startAct(getAty(), ChatActivity.class, chatInfo);
    }
}
