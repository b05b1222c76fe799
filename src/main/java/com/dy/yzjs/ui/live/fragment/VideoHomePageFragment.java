/*
 * Shows one user's videos as a two-column grid for a profile page, loading them 20 at a time
 * through getVideoWorksMeList and keeping the list in step with app-wide EventBus messages.
 * onViewReallyCreated wires the adapter, resolves the user id from the parent HomePageFragment and
 * calls refresh, which resets page and calls getList. The event method patches adapter items in
 * place when follow state, play count or deletion messages arrive, and reloads on refresh
 * messages. Every response copies the adapter's data into CacheListLive under the list type, and
 * tapping an item opens VideoPlayerActivity with the position, paging state, type and user id.
 */
package com.dy.yzjs.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.activity.CacheListLive;
import com.dy.yzjs.ui.live.activity.VideoPlayerActivity;
import com.dy.yzjs.ui.live.adapter.VideoListAdapter;
import com.dy.yzjs.ui.live.data.FollowBus;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.ui.live.data.VideoListData;
import com.dy.yzjs.ui.live.data.ZanBus;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.EventBaseData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.MsStringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述: 主页视频列表
 * ===============================
 */
public class VideoHomePageFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request: refresh resets it to 1, and getList advances it only when the response
     * reports more pages than the current one.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * List type read from the arguments; it is passed to the request and the adapter, and only
     * values 1 and 2 are written to CacheListLive.
     */
    private int type;
    private VideoListAdapter listAdapter;
    /**
     * Must be set through setPageFragment before the view is created, because onViewReallyCreated
     * reads the profile's userId from it.
     */
    HomePageFragment pageFragment;

    /**
     * Stores type in the arguments so it survives fragment recreation; onViewReallyCreated reads
     * it back with 1 as the default.
     */
    public static VideoHomePageFragment getInstance(int type) {
        VideoHomePageFragment fragment = new VideoHomePageFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_video_homepage_list;
    }

    public void setPageFragment(HomePageFragment pageFragment) {
        this.pageFragment = pageFragment;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // view creation from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        type = getArguments().getInt("type", 1);
        // Pull-to-refresh and the layout's own load-more are switched off, so paging runs only
        // through the adapter's load-more listener.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        listAdapter = new VideoListAdapter(R.layout.item_video_home_page_list);
        listAdapter.setType(type);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.empty_nodata_video_home_page, recyclerView);
        listAdapter.setOnItemClickListener(this);
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests another page only if the last response returned at least pagesize
                // items; for example, 20 items asks for more, while 7 ends loading.
                if (videoListData != null && videoListData.info.list != null && videoListData.info.list.size() >= pagesize) {
                    getList();
                } else {
                    listAdapter.loadMoreEnd(false);
                }
            }
        }, recyclerView);
        // Without a parent fragment userId stays "", the same value getList sends for the
        // logged-in user's own videos.
        if (pageFragment != null) {
            this.userId = pageFragment.getHomePageData().info.list.userId + "";
        }
        refresh();
    }

    public String userId = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives every posted object on the main thread and tells the message kinds apart by runtime
     * type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Object event) {
        if (event instanceof String) {
            if (event.equals("VIDEO_REFRESH")) {
                refresh();
            }
        } else if (event instanceof FollowBus) {
            FollowBus bus = (FollowBus) event;
            // Each item by the given author gets its fllow flag set to 0 for bus type 2 or 1 for
            // bus type 1; any other bus type leaves the items unchanged.
            for (VideoDetailData totalBean : listAdapter.getData()) {
                if (totalBean.userId.equals(bus.userId)) {
                    if (bus.type == 2) {
                        totalBean.fllow = 0;
                    } else if (bus.type == 1) {
                        totalBean.fllow = 1;
                    }

                }
            }
            listAdapter.notifyDataSetChanged();
        } else if (event instanceof EventBaseData) {
            EventBaseData eventBus = (EventBaseData) event;
            // Type 4 is what VideoPlayer2Fragment.delAction posts after a delete, and only the
            // type 1 list handles it; the search below matches info, parsed as an int, against
            // item ids.
            if (type == 1 && eventBus.type == 4) {
                if (eventBus.index < listAdapter.getData().size()) {
                    if (listAdapter.getData().size() > 1) {
                        int position = 0;
                        boolean is = false;
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            if(MsStringUtils.str2int(eventBus.info) == listAdapter.getData().get(i).id){
                                is=true;
                                position = i;
                                break;
                            }
                        }
                        if(is) {
                            listAdapter.getData().remove(position);
                            listAdapter.notifyItemRemoved(position);
                        }
                    } else if (MsStringUtils.str2int(eventBus.info) == listAdapter.getData().get(0).id) {
                        // With a single item left the list is cleared when its id matches.
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                    }
                }
            } else if (eventBus.type == 7) {
                if(listAdapter.getData().size()>0){
                    boolean is = false;
                    int position =0;
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        if(MsStringUtils.str2int(eventBus.info) == listAdapter.getData().get(i).id){
                            is=true;
                            position = i;
                            break;
                        }
                    }
                    if(is){
                        // playNum is a string, so it is parsed, incremented and stored back as
                        // text; "12" becomes "13".
                        listAdapter.getData().get(position).playNum = (MsStringUtils.str2int(listAdapter.getData().get(position).playNum) + 1) + "";
                        listAdapter.notifyItemChanged(position);
                    }
                }
            } else if (eventBus.type == 10 && listAdapter.getData().size() > 0) {
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        if (MsStringUtils.str2int(eventBus.info) == listAdapter.getData().get(i).id) {
                            if (listAdapter.getData().get(i).download == 1) {
                                listAdapter.getData().get(i).download = 0;
                            } else {
                                listAdapter.getData().get(i).download = 1;
                            }
                            break;
                        }
                    }
            }
        } else if (event instanceof ZanBus) {
            refresh();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Restarts paging; getList's page == 1 branch then replaces the adapter data rather than
     * appending.
     */
    public void refresh() {
        page = 1;
        getList();
    }

    /**
     * Last successful response, kept so the load-more listener can check how many items the
     * previous page returned.
     */
    VideoListData videoListData;

    private void getList() {
        // Requests for the logged-in user's own id are sent with an empty userId; the field stays
        // cleared afterwards, so onItemClick also passes "".
        if (AppDiskCache.getLogin().ID.equals(userId + "")) {
            userId = "";
        }
        HttpFactory.getInstance()
                .getVideoWorksMeList(userId, type, page, pagesize)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<VideoListData>(o -> {
                    // Both spinners are stopped on every response, whatever its status.
                    refreshLayout.finishRefresh().finishLoadMore();
                    if ("9999".equals(o.status)) {
                        videoListData = o;
                        // The first page replaces the data; an empty first page clears the old
                        // items and sets the empty view again.
                        if (page == 1) {
                            if (o.info.list.size() == 0) {
                                listAdapter.setEmptyView(R.layout.empty_nodata_video_home_page, recyclerView);
                                listAdapter.setNewData(o.info.list);
                            } else {
                                listAdapter.setNewData(o.info.list);
                            }
                        } else {
                            listAdapter.addData(o.info.list);
                            listAdapter.notifyDataSetChanged();
                            listAdapter.loadMoreComplete();
                        }
                        // info.page is compared as an int with the page just loaded: on page 1 a
                        // value of "3" moves page to 2 and keeps load-more on, while "1" ends it.
                        if (MsStringUtils.str2int(o.info.page) > page) {
                            page++;
                            listAdapter.setEnableLoadMore(true);
                        } else {
                            listAdapter.loadMoreEnd(false);
                        }
                    } else {
                        if (page > 1) {
                            listAdapter.loadMoreFail();
                        }
                        showToast(o.message, 2);
                    }
                    // The player screen reads CacheListLive by the same type number, so it opens
                    // with the list shown here.
                    if(type==1){
                        CacheListLive.put(CacheListLive.HOME_SELF,listAdapter.getData());
                    }else if(type==2){
                        CacheListLive.put(CacheListLive.FAVOR,listAdapter.getData());
                    }

                }, e -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (page > 1) {
                        listAdapter.loadMoreFail();
                    }
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * page has already been advanced past the last loaded page, so the player gets page + 1; after
     * a first load reporting more pages that is 3.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("page", page + 1);
        intent.putExtra("type", type);
        intent.putExtra("userId", userId);
        startActivity(intent);
    }
}
