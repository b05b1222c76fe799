/*
 * Shows paged search results for a keyword and lets the user follow or unfollow authors from the
 * list. The keyword starts empty, so nothing loads until searchKey supplies one. searchKey,
 * refresh and load-more all go through getMsg, with the page field holding the next page to
 * request. A follow tap stores the row in mPosition and calls followUser. On success, followUser
 * flips that row's status, redraws the row and posts a FollowBus event.
 */
package com.dy.yzjs.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.activity.HomePageActivity;
import com.dy.yzjs.ui.live.adapter.MsgSearchAdapter;
import com.dy.yzjs.ui.live.data.FollowBus;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.ui.live.data.VideoListData;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

public class MessageVideoSearchFragment extends BaseFragment {
    MsgSearchAdapter adapter;
    /**
     * Holds the last successful response; after it is stored, only its info.page is read.
     */
    VideoListData msgListData;
    boolean isLordMore = false;
    int page = 1;
    int pageSize = 10;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private String keyword = "";
    /**
     * This is the row index of the last follow tap, which followUser's callback reads to know
     * which row to update.
     */
    int mPosition;

    public static MessageVideoSearchFragment newInstance() {
        Bundle bundle = new Bundle();
        MessageVideoSearchFragment fragment = new MessageVideoSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Starts a new search from page 1. The request callbacks use adapter and refreshLayout, which
     * are set up only in onViewReallyCreated.
     */
    public void searchKey(String key) {
        this.keyword = key;
        page = 1;
        if (adapter != null) {
            getMsg();
        }
    }

    @Override
    protected void onViewReallyCreated(View view) {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        refreshLayout.setBackgroundResource(R.color.bg_color);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new MsgSearchAdapter(R.layout.item_video_follow_list);
        // The empty view is set once here and appears whenever a result leaves the adapter with no
        // rows.
        adapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                VideoDetailData detailData = (VideoDetailData) adapter.getData().get(position);
                if (view.getId() == R.id.tv_action) {
                    // Status 1 or 2 sends 2 and anything else sends 1; for example, a row with
                    // status 2 sends 2 and is set to 0 on success.
                    int status = detailData.status == 1 || detailData.status == 2 ? 2 : 1;
                    followUser("" + detailData.userId, status);
                } else if (view.getId() == R.id.iv_user) {
                    startActivity(new Intent(getActivity(), HomePageActivity.class).putExtra("userId", detailData.userId));
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (isLordMore) {
                    getMsg();
                } else {
                    adapter.loadMoreEnd(false);
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        // The list loads at once only if searchKey has already set a keyword; with the empty
        // default, it waits for the first search.
        if (!TextUtils.isEmpty(keyword)) {
            refresh();
        }
    }

    public void refresh() {
        page = 1;
        getMsg();
    }

    public void getMsg() {
        final int reqPage = page;
        final String reqKey = keyword;
        HttpFactory.getInstance()
                .getVideoSearch(keyword, 3, page, pageSize)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(msgListData -> {
                    if (reqPage != page || !TextUtils.equals(reqKey, keyword)) {
                        return;
                    }
                    dismissLoadingDialog();
                    refreshLayout.finishRefresh();
                    if (TextUtils.equals(msgListData.status, "9999")) {
                        this.msgListData = msgListData;
                        // Page 1 replaces the data, so results for a new keyword never mix with
                        // results for the previous one.
                        if (page == 1) {
                            adapter.setNewData(this.msgListData.info.list);
                        } else {
                            adapter.addData(msgListData.info.list);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        }
                        // info.page arrives as a string and is converted before the comparison.
                        // For example, "2" after loading page 1 moves page to 2 and enables
                        // load-more, and once page 2 loads, the end is shown.
                        if (MsStringUtils.str2int(this.msgListData.info.page) > page) {
                            page++;
                            isLordMore = true;
                            adapter.setEnableLoadMore(true);
                        } else {
                            isLordMore = false;
                            adapter.loadMoreEnd(false);
                        }
                    } else if (page > 1) {
                        adapter.loadMoreFail();
                    }
                }, e -> {
                    dismissLoadingDialog();
                    refreshLayout.finishRefresh();
                    if (page > 1) {
                        adapter.loadMoreFail();
                    }
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_message_video_list;
    }

    //关注/取关
    private void followUser(String uid, int status) {
        final VideoDetailData item = adapter.getData().get(mPosition);
        HttpFactory.getInstance().followUser(uid, status)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(baseData -> {
                    if (TextUtils.equals(baseData.status, "9999")) {
                        // A sent 2 leaves the row at status 0 and a sent 1 sets it to 1, so the
                        // next tap on that row sends the other value.
                        if (status == 2) {
                            item.status = 0;
                        } else {
                            item.status = 1;
                        }
                        int index = adapter.getData().indexOf(item);
                        if (index >= 0) {
                            adapter.notifyItemChanged(index);
                        }
                        // Receivers on the default EventBus get the user id and the status that
                        // was sent.
                        EventBus.getDefault().post(new FollowBus("" + uid, status));
                        ToastUtils.show(getActivity(), baseData.getMessage());
                    }
                }, throwable -> {
                    ToastUtils.show(getActivity(), throwable.getMessage());
                }));
    }
}
