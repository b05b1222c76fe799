/*
 * Shows keyword search results for videos in a two-column staggered grid, loads them page by page
 * from a server endpoint, and keeps the loaded items in sync with events posted on the default
 * EventBus. searchKey sets the keyword and goes back to page 1. getList fetches one page: it
 * replaces the adapter data on page 1, appends on later pages, and moves page forward while the
 * server reports more pages. Each response also stores the adapter's list in CacheListLive under
 * key 4. A click on an item opens VideoPlayerActivity with the paging state and keyword, so the
 * player can continue the same search.
 */
package com.dy.yzjs.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.activity.CacheListLive;
import com.dy.yzjs.ui.live.activity.VideoPlayerActivity;
import com.dy.yzjs.ui.live.adapter.VideoListAdapter;
import com.dy.yzjs.ui.live.data.CommonBus;
import com.dy.yzjs.ui.live.data.FollowBus;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.ui.live.data.VideoListData;
import com.dy.yzjs.ui.live.data.ZanBus;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.EventBaseData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.MsStringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoSearchFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private VideoListAdapter listAdapter;
    VideoListData videoListData;

    /**
     * page is the next page to request, starting at 1, and it moves forward only when a response
     * shows more pages. pagesize 20 is sent with every request.
     */
    private int page = 1, pagesize = 20;
    /**
     * Controls the adapter's load-more callback and is passed on to the player; it starts false,
     * so no extra page is requested before a response arrives.
     */
    private boolean hasNext = false;
    /**
     * Empty by default, so onViewReallyCreated skips the first load until searchKey has supplied a
     * term.
     */
    private String keyword = "";

    public static VideoSearchFragment getInstance() {
        Bundle args = new Bundle();
        VideoSearchFragment fragment = new VideoSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Going back to page 1 makes the next response replace the list instead of adding to it. The
     * stored keyword also lets onViewReallyCreated start the load if the view is created after
     * this call.
     */
    public void searchKey(String key) {
        keyword = key;
        page = 1;
        getList();
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_video_search;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // EventBus throws when the same subscriber registers twice. Unregistering happens only in
        // onDestroy, so a recreated view still finds this instance registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listAdapter = new VideoListAdapter(R.layout.item_video_list);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pull-to-refresh stays enabled, but SmartRefreshLayout's own load-more is turned off;
        // paging is driven by the adapter's load-more listener set below.
        refreshLayout.setEnableLoadMore(false);

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not rebalance columns on its own, so the scroll
        // listener invalidates span assignments on every scroll state change.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });

        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When no further page exists, loadMoreEnd(false) keeps the end-of-list footer
                // visible instead of requesting again.
                if (hasNext) {
                    getList();
                } else {
                    listAdapter.loadMoreEnd(false);
                }
            }
        }, recyclerView);
        if (!TextUtils.isEmpty(keyword)) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Object object) {
        // Reloads the current keyword from page 1.
        if (object instanceof String && object.equals("VIDEO_REFRESH")) {
            page = 1;
            getList();
        } else if (object instanceof FollowBus) {
            FollowBus msg = (FollowBus) object;
            for (VideoDetailData data : listAdapter.getData()) {
                if (data.userId.equals(msg.userId)) {
                    if (msg.type == 2) {
                        data.fllow = 0;
                    } else if (msg.type == 1) {
                        data.fllow = 1;
                    }
                }
            }
            listAdapter.notifyDataSetChanged();
        } else if (object instanceof EventBaseData) {
            EventBaseData data = (EventBaseData) object;
            // data.info is parsed as an item id, and data.index serves only as a bounds check.
            // With more than one item, a match at position 3 reloads from page 1, while a match at
            // position 12 is removed in place. With a single item, the list is cleared when its id
            // matches.
            if (data.type == 4) {
                if (data.index < listAdapter.getData().size()) {
                    if (listAdapter.getData().size() > 1) {
                        int index = 0;
                        boolean b = false;
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            if (MsStringUtils.str2int(data.info) == listAdapter.getData().get(i).id) {
                                index = i;
                                b = true;
                                break;
                            }
                        }
                        if (b) {
                            if (index < 10) {
                                refresh();
                            } else {
                                listAdapter.getData().remove(index);
                                listAdapter.notifyItemRemoved(index);
                            }
                        }
                    } else if (MsStringUtils.str2int(data.info) == listAdapter.getData().get(0).id) {
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                    }

                }
            } else if (data.type == 7) {
                if (listAdapter.getData().size() > 0) {
                    int _index = 0;
                    boolean b = false;
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        if (MsStringUtils.str2int(data.info) == listAdapter.getData().get(i).id) {
                            _index = i;
                            b = true;
                            break;
                        }
                    }
                    if (b) {
                        listAdapter.getData().get(_index).playNum = (MsStringUtils.str2int(listAdapter.getData().get(_index).playNum) + 1) + "";
                        listAdapter.notifyItemChanged(_index);
                    }
                }
            } else if (data.type == 10) {
                if (listAdapter.getData().size() > 0) {
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        if (MsStringUtils.str2int(data.info) == listAdapter.getData().get(i).id) {
                            if (listAdapter.getData().get(i).download == 1) {
                                listAdapter.getData().get(i).download = 0;
                            } else {
                                listAdapter.getData().get(i).download = 1;
                            }
                            break;
                        }
                    }
                }
            }
        } else if (object instanceof ZanBus) {
            ZanBus msg = (ZanBus) object;

            for (int i = 0; i < listAdapter.getData().size(); i++) {
                if (msg.id == listAdapter.getData().get(i).id) {
                    if (msg.type == 3) {
                        listAdapter.getData().get(i).shareNum++;
                    } else if (msg.type == 2) {
                        if (listAdapter.getData().get(i).collect == 1) {
                            listAdapter.getData().get(i).collect = 0;
                            listAdapter.getData().get(i).give--;
                        }
                    } else if (msg.type == 1) {
                        if (listAdapter.getData().get(i).collect == 0) {
                            listAdapter.getData().get(i).collect = 1;
                            listAdapter.getData().get(i).give++;
                        }
                    }
                    listAdapter.notifyItemChanged(i);
                    break;
                }
            }
        } else if (object instanceof CommonBus) {
            CommonBus commonBus = (CommonBus) object;
            listAdapter.getData();
            int _position = 0;
            for (int i = 0; i < listAdapter.getData().size(); i++) {
                if (listAdapter.getData().get(i).id == commonBus.id) {
                    _position = i;
                    listAdapter.getData().get(i).evaNum = commonBus.num;
                    break;
                }
            }
            listAdapter.notifyItemChanged(_position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void refresh() {
        page = 1;
        getList();
    }

    /**
     * Without a stored login the request is skipped and LoginActivity opens instead. The
     * subscription runs on the schedulers from HttpObserver and is tied to this fragment's
     * lifecycle.
     */
    private void getList() {
        if (AppDiskCache.getLogin() == null) {
            startAct(getFragment(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getVideoSearch(keyword, 2, page, pagesize)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(VideoSearchFragment.this))
                .subscribe(new HttpObserver<>(result -> {
                    // The refresh spinner stops on every result, including ones whose status is
                    // not the expected code.
                    refreshLayout.finishRefresh();
                    if ("9999".equals(result.status)) {
                        videoListData = result;
                        if (page == 1) {
                            listAdapter.setNewData(result.info.list);
                        } else {
                            listAdapter.addData(result.info.list);
                            // Later pages are appended, and loadMoreComplete lets the adapter ask
                            // for the next page.
                            listAdapter.notifyItemRangeChanged(listAdapter.getData().size(), listAdapter.getData().size());
                            listAdapter.loadMoreComplete();
                        }

                        // The server's page value is compared with the page just loaded. If page
                        // is 1 and it reports "3", page becomes 2 and hasNext becomes true. Once
                        // page 3 is loaded, hasNext becomes false and the end footer is shown.
                        if (MsStringUtils.str2int(result.info.page) > page) {
                            page += 1;
                            listAdapter.setEnableLoadMore(true);
                            hasNext = true;
                        } else {
                            hasNext = false;
                            listAdapter.loadMoreEnd(false);
                        }
                    } else {
                        if (page > 1) {
                            listAdapter.loadMoreFail();
                        }
                        showToast(result.message, 2);
                    }
                    // Runs after every result, so the cache always matches what the adapter
                    // currently holds. It uses the same key VIDEO_SEARCH (4) that is sent to the
                    // player as "type".
                    CacheListLive.put(CacheListLive.VIDEO_SEARCH, listAdapter.getData());
                }, e -> {
                    // Both indicators are stopped, because the failed request may have come from
                    // either gesture.
                    refreshLayout.finishLoadMore().finishRefresh();
                    if (page > 1) {
                        listAdapter.loadMoreFail();
                    }
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page += 1;
        getList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the clicked position together with page and hasNext, where page is already the
        // next page to fetch, so the player can keep loading the same search.
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("hasNext", hasNext);
        intent.putExtra("page", page);
        intent.putExtra("type", 4);
        intent.putExtra("keyword", keyword);
        startActivity(intent);
    }
}
