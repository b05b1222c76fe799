/*
 * Shows a paged, pull-to-refresh list of users for one userId and lets each row be followed or
 * unfollowed. getMsg fetches the page held in page and either replaces or appends rows; refresh
 * resets page to 1 first, and the adapter's load-more callback calls getMsg again only while the
 * last response was a full page. Tapping a row's action button calls followUser, which on an
 * accepted reply rewrites that row's status and posts a FollowBus event. event() applies any
 * FollowBus posted while the fragment is registered, its own included, to the matching row.
 * Registration with EventBus happens on view creation and is undone in onDestroy.
 */
package com.dy.yzjs.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.activity.HomePageActivity;
import com.dy.yzjs.ui.live.adapter.FollowAdapter;
import com.dy.yzjs.ui.live.data.FollowBus;
import com.dy.yzjs.ui.live.data.FollowListData;
import com.dy.yzjs.utils.ViewUtils;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    FollowAdapter adapter;
    FollowListData followListData;
    /**
     * Read from the arguments; it chooses the empty view, feeds the follow-action rule in the
     * child click handler, is passed to the adapter and is sent with every list request.
     */
    int type;
    /**
     * Row index of the last child click; followUser captures it when the request is sent, and the
     * reply updates that row.
     */
    int mPosition;
    /**
     * Next page to request, starting at 1: getMsg advances it after each accepted load while more
     * pages remain, and refresh sets it back to 1.
     */
    int page = 1;
    /**
     * Sent with each request and also used as the full-page threshold in the load-more check.
     */
    int pageSize = 10;
    String userId = "";

    public static FollowFragment newInstance(int type, String userId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("userId", userId);
        FollowFragment fragment = new FollowFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onViewReallyCreated(View view) {
        // Registering the same object twice makes EventBus throw, so registration is skipped if it
        // has already happened.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = getArguments().getInt("type");
        userId = getArguments().getString("userId");
        // Paging is driven by the adapter's load-more listener below, so the refresh layout
        // handles only pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter = new FollowAdapter(R.layout.item_video_follow_list);
        if (type == 2) {
            adapter.setEmptyView(ViewUtils.getEmptyVideo(getActivity(), 5));
        } else {
            adapter.setEmptyView(ViewUtils.getEmptyVideo(getActivity(), 6));
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                FollowListData.InfoBean.ListBean bean = (FollowListData.InfoBean.ListBean) adapter.getData().get(position);
                if (view.getId() == R.id.tv_action) {
                    int status;
                    // && binds tighter than ||, so this reads status == 2 OR (status == 1 AND type
                    // != 1). Examples: status 2 gives action 2; status 1 with type 2 gives 2;
                    // status 1 with type 1 gives 1; status 0 gives 1.
                    if (bean.status == 2 || bean.status == 1 && type != 1) {
                        status = 2;
                    } else {
                        status = 1;
                    }
                    followUser(bean.userId, status);
                } else if (view.getId() == R.id.iv_user) {
                    startActivity(new Intent(getActivity(), HomePageActivity.class).putExtra("userId", bean.userId));
                }

            }
        });

        adapter.setType(type);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A missing response, a null list or fewer than pageSize rows means the last page
                // was short, so paging stops; for example 7 rows against pageSize 10 ends it.
                // Otherwise getMsg fetches the page that the previous accepted load already
                // advanced to.
                if (followListData == null || followListData.info.list == null || followListData.info.list.size() < pageSize) {
                    adapter.loadMoreEnd(false);
                    return;
                } else {
                    getMsg();
                }
            }
        }, recyclerView);
        recyclerView.setAdapter(adapter);
        getMsg();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewReallyCreated so the bus stops delivering events to
        // a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Object o) {
        if (o instanceof FollowBus) {
            FollowBus bus = (FollowBus) o;
            for (int i = 0; i < adapter.getData().size(); i++) {
                // userId is compared as text, and only the first matching row is changed before
                // returning. Type 2 maps to status 0 and type 1 to status 2, the same mapping
                // followUser applies, so this fragment's own post writes the same value again.
                if ((bus.userId).equals("" + adapter.getData().get(i).userId)) {
                    if (bus.type == 2) {
                        adapter.getData().get(i).status = 0;
                    } else if (bus.type == 1) {
                        adapter.getData().get(i).status = 2;
                    }
                    adapter.notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_message_video_list;
    }


    private void followUser(String userId, int action) {
        int position = mPosition;
        HttpFactory.getInstance().followUser(userId, action)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>(data -> {
                    // Only a reply whose status is "9999" changes the row and shows the message;
                    // any other reply leaves everything untouched.
                    if (TextUtils.equals(data.status, "9999")) {
                        if (action == 2) {
                            adapter.getData().get(position).status = 0;
                        } else {
                            adapter.getData().get(position).status = 2;
                        }
                        adapter.notifyItemChanged(position);
                        // action travels as the FollowBus type, which event() maps back to the
                        // same status.
                        EventBus.getDefault().post(new FollowBus("" + userId, action));
                        ToastUtils.show(getActivity(), data.getMessage());
                    }
                }, e -> ToastUtils.show(getActivity(), e.getMessage())));
    }


    public void refresh() {
        // Resetting to 1 makes getMsg replace the list instead of appending to it.
        page = 1;
        getMsg();
    }

    public void getMsg() {
        HttpFactory.getInstance().followDetail(userId, type, page, pageSize)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<FollowListData>(followListData -> {
                    dismissLoadingDialog();
                    refreshLayout.finishRefresh();
                    if (TextUtils.equals(followListData.status, "9999")) {
                        this.followListData = followListData;
                        // Page 1 replaces the list, as after a refresh; later pages are appended
                        // and the pending load-more is closed.
                        if (page != 1) {
                            adapter.addData(followListData.info.list);
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        } else {
                            adapter.setNewData(followListData.info.list);
                        }
                        // info.page is compared with the page just loaded; if larger, page moves
                        // on for the next load. Example with info.page 3: loading 1 moves page to
                        // 2, loading 2 moves it to 3, loading 3 ends paging.
                        if (this.followListData.info.page > page) {
                            page++;
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.loadMoreEnd(false);
                        }
                    } else if (page != 1) {
                        adapter.loadMoreFail();
                    }
                }, e -> {
                    // Failure also stops the refresh spinner; page is unchanged, so the next
                    // attempt asks for the same page.
                    dismissLoadingDialog();
                    refreshLayout.finishRefresh();
                    if (page != 1) {
                        adapter.loadMoreFail();
                    }
                    showToast(e.getMessage(), 2);
                }));
    }
}
