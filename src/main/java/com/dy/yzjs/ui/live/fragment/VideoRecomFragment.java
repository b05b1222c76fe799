/*
 * Shows a two-column staggered grid of short videos fetched page by page, and keeps the loaded
 * items in step with changes made elsewhere. getList is the only loader. refresh resets page to 1
 * and calls it, and pull-to-refresh, the VIDEO_REFRESH event and the refresh_shortvideo broadcast
 * all go through refresh; the adapter's load-more callback calls getList directly. Each successful
 * response either replaces or extends the adapter data, decides from its page value whether more
 * can be loaded, and stores the list in CacheListLive. EventBus events edit follow state, likes,
 * shares, comment counts, play counts and deletions in place, and tapping an item opens
 * VideoPlayerActivity.
 */
package com.dy.yzjs.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.intf.FunCallback;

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
import com.dy.yzjs.utils.ViewUtils;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.EventBaseData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.MsStringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频列表
 */

public class VideoRecomFragment extends BaseFragment  implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    public static List<VideoDetailData> mTCLiveInfoList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Page to request next. It is reset to 1 on every refresh and advanced when a response reports
     * a higher page value or when onLoadMore runs.
     */
    private int page = 1;
    private int pagesize = 20;
    private VideoListAdapter listAdapter;
    /**
     * Whether the last response allowed another page; read by the adapter's load-more callback and
     * passed to the player screen.
     */
    private boolean hasNext=false;
    /**
     * Bumped on every refresh so that responses to requests sent before it are ignored.
     */
    private int loadSeq = 0;
    VideoListData videoListData;

    public static VideoRecomFragment getInstance() {
        Bundle args = new Bundle();
        VideoRecomFragment fragment = new VideoRecomFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void onViewReallyCreated(View root) {
        // The isRegistered check stops a second pass through here from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2 ));
        listAdapter = new VideoListAdapter(R.layout.item_video_list);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setEmptyView(ViewUtils.getEmptyVideo(getActivity(),7));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The refresh layout only handles pull-to-refresh; paging is driven by the adapter's
        // load-more listener set below.
        refreshLayout.setEnableLoadMore(false);

        // With GAP_HANDLING_NONE the grid does not move items to close gaps on its own. Instead,
        // the scroll listener below recomputes span assignments whenever scrolling starts or
        // stops.
        final StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // 设置瀑布流不slide
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        listAdapter.setOnItemClickListener(this);
        // Called by the adapter near the end of the list. When there is no further page it shows
        // the end state instead of sending a request, and false keeps the end footer visible.
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (hasNext) {
                    getList();
                }else {
                    listAdapter.loadMoreEnd(false);
                }
            }
        },recyclerView);
        refresh();
        // Any refresh_shortvideo broadcast reloads from page 1; onDestroy removes the receiver by
        // the same key.
        BroadcastBuilder.build().receive("refresh_shortvideo", "", getActivity(), new FunCallback() {
            @Override
            public void onCallback(Object p1, Object p2) {
                super.onCallback(p1, p2);
                refresh();
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        BroadcastBuilder.remove("refresh_shortvideo",getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Object event) {
        if (event instanceof String && event.equals("VIDEO_REFRESH")) {
            refresh();
        } else if (event instanceof FollowBus) {
            FollowBus followBus = (FollowBus) event;
            // Every item by the same user is updated, not just the first, and the whole list is
            // redrawn because matches can be anywhere. A follow type other than 1 or 2 changes
            // nothing.
            for (VideoDetailData mTCLiveInfo : listAdapter.getData()) {
                if (mTCLiveInfo.userId.equals(followBus.userId)) {
                    if (followBus.type == 2) {
                        mTCLiveInfo.fllow = 0;
                    } else if (followBus.type == 1) {
                        mTCLiveInfo.fllow = 1;
                    }
                }
            }
            listAdapter.notifyDataSetChanged();
        } else if (event instanceof EventBaseData) {
            EventBaseData data = (EventBaseData) event;
            if (data.type == 4) {//删除
                // Ignored unless data.index falls inside the current list. With only one item
                // left, the list is cleared when that item's id matches.
                if (data.index < listAdapter.getData().size()) {
                    if (listAdapter.getData().size() > 1) {
                        boolean isFind= false;
                        int k = 0;
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            // data.info carries the video id as text and is parsed on each
                            // comparison; the loop stops at the first item whose id matches.
                            if (MsStringUtils.str2int(data.info) == listAdapter.getData().get(i).id) {
                                isFind = true;
                                k = i;
                                break;
                            }
                        }
                        if (isFind) {
                            // For example, a match at position 12 is removed in place with a
                            // removal animation, while a match at position 3 reloads from page 1.
                            // No match leaves the list alone.
                            if (k >= 10) {//前10条内则刷新，否则直接删除
                                listAdapter.getData().remove(k);
                                listAdapter.notifyItemRemoved(k);
                            }else {
                                refresh();
                            }
                        }
                    } else if (MsStringUtils.str2int(data.info) == listAdapter.getData().get(0).id) {
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }else if (data.type == 7) {
                if (listAdapter.getData().size() > 0){
                    boolean isFind = false;
                    int k = 0;
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        if (MsStringUtils.str2int(data.info) == listAdapter.getData().get(i).id) {
                            isFind = true;
                            k = i;
                            break;
                        }
                    }
                    if (isFind){
                        // playNum is stored as a string, so it is parsed, incremented and turned
                        // back into text; for example, "41" becomes "42".
                        listAdapter.getData().get(k).playNum = MsStringUtils.str2int(listAdapter.getData().get(k).playNum)+1+"";
                        listAdapter.notifyItemChanged(k);
                    }
                }
            }else if (data.type == 10) {
                if (listAdapter.getData().size() > 0){
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        if (MsStringUtils.str2int(data.info) == listAdapter.getData().get(i).id) {
                            // The download flag of the first matching item is flipped between 0
                            // and 1, and the method returns at once without requesting a redraw.
                            if (listAdapter.getData().get(i).download == 1) {
                                listAdapter.getData().get(i).download = 0;
                            }else {
                                listAdapter.getData().get(i).download = 1;
                            }
                            return;
                        }
                    }
                }
            }
        } else if (event instanceof ZanBus) {//点赞
            ZanBus zanBus = (ZanBus) event;
            if (listAdapter.getData().size() > 0){
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    // Only the first item with the event's id is changed and redrawn. Types 1 and
                    // 2 check collect first, so repeating the same event does not change give a
                    // second time.
                    if (zanBus.id == listAdapter.getData().get(i).id) {
                        if (zanBus.type == 3) {//分享
                            listAdapter.getData().get(i).shareNum++;
                        } else if (zanBus.type == 2) {//取消点赞
                            if (listAdapter.getData().get(i).collect ==1){
                                listAdapter.getData().get(i).collect = 0;
                                listAdapter.getData().get(i).give = listAdapter.getData().get(i).give-1;

                            }
                        } else if (zanBus.type == 1) {//点赞
                            if (listAdapter.getData().get(i).collect == 0){
                                listAdapter.getData().get(i).collect = 1;
                                listAdapter.getData().get(i).give = listAdapter.getData().get(i).give +1;
                            }
                        }
                        Log.e("event: ", "--zanBus-----------"+i);
                        listAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        } else if (event instanceof CommonBus) {//评论
            CommonBus commonBus = (CommonBus) event;
            if (listAdapter.getData().size() > 0){
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    // The comment count is replaced with the event's total rather than
                    // incremented, on the first matching item only.
                    if (listAdapter.getData().get(i).id == commonBus.id) {
                        listAdapter.getData().get(i).evaNum = commonBus.num;
                        listAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void refresh() {
        page = 1;
        loadSeq++;
        getList();
    }

    private void getList() {
        // Without a stored login no request is sent and the login screen opens instead; page and
        // the loaded list stay as they were.
        if (AppDiskCache.getLogin() == null) {
            startAct(getFragment(), LoginActivity.class);
            refreshLayout.finishRefresh();
            listAdapter.loadMoreComplete();
            return;
        }
        final int seq = loadSeq;
        HttpFactory.getInstance().getVideoGetinfo(page,pagesize)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(video -> {
                    if (seq != loadSeq) {
                        return;
                    }
                    refreshLayout.finishRefresh();
                    // Only status "9999" counts as success; any other status just shows the server
                    // message.
                    if ("9999".equals(video.status)) {
                        videoListData = video;
                        // Page 1 swaps in the new list; later pages are appended and close the
                        // adapter's load-more state.
                        if (page == 1) {
                            if (!TextUtils.isEmpty(video.info.order) && video.info.order.equals("1")) {
                            }

                            listAdapter.setNewData(video.info.list);
                        } else {
                            if (!TextUtils.isEmpty(video.info.order) && video.info.order.equals("1")) {
                            }
                            listAdapter.addData(video.info.list);
                            listAdapter.notifyItemRangeChanged(listAdapter.getData().size(), listAdapter.getData().size());
                            listAdapter.loadMoreComplete();
                        }
                        // The response's page value, parsed as an int, is compared with the page
                        // just loaded. With "3" after page 1, page becomes 2 and hasNext turns
                        // true; with "1", hasNext turns false and the end footer is shown.
                        if (MsStringUtils.str2int(video.info.page)>page){
                            page++;
                            listAdapter.setEnableLoadMore(true);
                            hasNext = true;
                        }else {
                            hasNext = false;
                            listAdapter.loadMoreEnd(false);
                        }
                        // The whole adapter list, not just this page, is stored in CacheListLive
                        // under RECOM after every successful load.
                        CacheListLive.put(CacheListLive.RECOM,listAdapter.getData());
                    } else {
                        showToast(video.message,2);
                        if (page > 1) {
                            listAdapter.loadMoreFail();
                        }
                    }
                }, throwable -> {
                    if (seq != loadSeq) {
                        return;
                    }
                    // On failure both indicators stop and the error message is shown; page keeps
                    // whatever value it had.
                    refreshLayout.finishLoadMore().finishRefresh();
                    if (page > 1) {
                        listAdapter.loadMoreFail();
                    }
                    showToast(throwable.getMessage(),2);
                }));
    }




    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        page++;
        getList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            Log.e("shortvideo", "=============" + " 00");
            Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
            intent.putExtra("position", position);
            intent.putExtra("hasNext", hasNext);
            intent.putExtra("page", page);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
            Log.e("shortvideo", "=============" + " 01" +" "+ e.getCause()+" "+e.getMessage());

        }
    }

}
