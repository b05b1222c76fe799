/*
 * Lists videos from followed users in a two-column staggered grid, with a header row of those
 * users' live rooms, loaded from the server 20 at a time. refresh resets page to 1, and getList
 * then either replaces or appends the data. After each success getList moves page on to the next
 * page to fetch while the server reports more pages. EventBus messages from other screens either
 * patch rows in place (deletes, play, share, collect and comment counts) or trigger a full reload.
 * Every row update adds 1 to the data index, because the header takes adapter position 0.
 */
package com.dy.yzjs.ui.live.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.activity.CacheListLive;
import com.dy.yzjs.ui.live.activity.LiveMoreActivity;
import com.dy.yzjs.ui.live.activity.ShopLiveActivity;
import com.dy.yzjs.ui.live.activity.VideoPlayerActivity;
import com.dy.yzjs.ui.live.adapter.FollowLiveAdapter;
import com.dy.yzjs.ui.live.adapter.VideoListAdapter;
import com.dy.yzjs.ui.live.data.CommonBus;
import com.dy.yzjs.ui.live.data.FollowBus;
import com.dy.yzjs.ui.live.data.LiveData;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.ui.live.data.VideoListData;
import com.dy.yzjs.ui.live.data.ZanBus;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ViewUtils;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.EventBaseData;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.MsStringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFollowFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private VideoListAdapter listAdapter;

    /**
     * After a successful load, this holds the next page to request while hasNext is true;
     * otherwise it holds the last page loaded.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Set only from the server's page count in getList; the adapter's load-more callback reads it
     * before requesting.
     */
    private boolean hasNext = false;
    TextView tvMore;
    RecyclerView recycler;
    LinearLayout llHeader;
    FollowLiveAdapter followLiveAdapter;
    /**
     * Last successful response, kept so setHeader can read its live list.
     */
    VideoListData videoListData;

    public static VideoFollowFragment getInstance() {
        Bundle bundle = new Bundle();

        VideoFollowFragment videoFragment = new VideoFollowFragment();
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_video_list;
    }

    @Override
    protected void onViewReallyCreated(View view) {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // The header is inflated without a parent and passed to addHeaderView; its live list
        // scrolls horizontally inside the vertical grid.
        View headerView = View.inflate(mContext, R.layout.item_video_header, null);
        llHeader = headerView.findViewById(R.id.ll_header);
        recycler = headerView.findViewById(R.id.recycler);
        tvMore = headerView.findViewById(R.id.tv_more);
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct(getFragment(), LiveMoreActivity.class, "4");
            }
        });
        followLiveAdapter = new FollowLiveAdapter(R.layout.item_video_header_item);
        // Builds the LiveData that ShopLiveActivity receives. The room id is the streamer's user
        // id and the title is the user name. The star level is parsed from a string, and liveType
        // is always 0.
        followLiveAdapter.setOnItemClickListener((adapter, view2, position) -> {
            VideoDetailData.LiveInfo item = followLiveAdapter.getItem(position);
            LiveData liveData = new LiveData();
            liveData.starLevel = MsStringUtils.str2int(item.star_level);
            liveData.roomId = item.userId;
            liveData.liveId = item.liveId;
            liveData.liveType = 0;
            liveData.title = item.userName;
            liveData.logo = item.userPhoto;
            liveData.bg = item.live_background;
            startAct(getFragment(), ShopLiveActivity.class, liveData);

        });
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        recycler.setAdapter(followLiveAdapter);

        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        listAdapter = new VideoListAdapter(R.layout.item_video_list);
        listAdapter.addHeaderView(headerView);
        listAdapter.setType(3);
        recyclerView.setAdapter(listAdapter);

        listAdapter.setEmptyView(ViewUtils.getEmptyVideo(getActivity(), 5));

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Load-more on the refresh layout is off, so paging runs through the adapter's load-more
        // listener below and the layout only handles pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);

        //瀑布流
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        //GAP_HANDLING_NONE  瀑布流图片会闪烁或者留白的问题
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        //RecyclerView 设置上面配置好的  StaggeredGridLayoutManager 即可
        recyclerView.setLayoutManager(layoutManager);

        // Gap handling is disabled on the staggered manager set just above, so span assignments
        // are recomputed by hand each time scrolling changes state.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();// 防止第一个和最后一个 item闪烁或者留白
            }
        });

        listAdapter.setOnItemClickListener(this);

        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When hasNext is true, getList has already moved page forward, so it is called
                // without changing page. Otherwise the footer shows that there is nothing more.
                if (hasNext) {
                    getList();
                } else {
                    listAdapter.loadMoreEnd(false);
                }

            }
        }, recyclerView);
        // The first load runs as soon as the view is built.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Object data) {
        if (data instanceof String) {
            // Only this exact string triggers a reload; any other string is ignored.
            if (data.equals("VIDEO_REFRESH")) {
                refresh();
            }
        } else if (data instanceof FollowBus) {
            //关注
            refresh();
        } else if (data instanceof EventBaseData) {
            EventBaseData baseData = (EventBaseData) data;
            // Type 4 is a deletion. Its info carries the video id as text, and str2int turns it
            // into a number to compare with each row's id.
            if (baseData.type == 4) {
                //删除
                if (baseData.index <= listAdapter.getData().size()) {
                    if (listAdapter.getData().size() > 1) {
                        boolean isDelete = false;
                        int position = 0;
                        for (int i = 0; i < listAdapter.getData().size(); i++) {
                            if (MsStringUtils.str2int(baseData.info) ==
                                    listAdapter.getData().get(i).id) {
                                isDelete = true;
                                position = i;
                                break;
                            }
                        }


                        if (isDelete) {
                            // A match in the first ten rows reloads from page 1; further down, the
                            // row is removed in place. For example, a match at index 12 removes
                            // data index 12 and notifies adapter position 13.
                            if (position < 10) {
                                refresh();
                            } else {
                                listAdapter.getData().remove(position);
                                // the header view occupies adapter position 0
                                listAdapter.notifyItemRemoved(position + 1);
                            }
                        }
                    } else if (listAdapter.getData().size() == 1
                            && MsStringUtils.str2int(baseData.info) == listAdapter.getData().get(0).id) {
                        // Reached when one row remains and its id matches: the list is cleared.
                        listAdapter.getData().clear();
                        listAdapter.notifyDataSetChanged();
                    }
                }
            } else if (baseData.type == 7) {
                //播放量 +1
                if (listAdapter.getData().size() > 0) {
                    boolean is = false;
                    int l = 0;
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        if (MsStringUtils.str2int(baseData.info) == listAdapter.getData().get(i).id) {
                            l = i;
                            is = true;
                            break;
                        }
                    }
                    if (is) {
                        // playNum is a string, so it is parsed, increased by one and turned back
                        // into text, e.g. "41" becomes "42".
                        listAdapter.getData().get(l).playNum = MsStringUtils.str2int(listAdapter.getData().get(l).playNum) + 1 + "";
                        listAdapter.notifyItemChanged(l + 1);
                    }

                }

            } else if (baseData.type == 10) {
                //主页-关注 下载状态更新
                if (listAdapter.getData().size() > 0) {
                    for (int i = 0; i < listAdapter.getData().size(); i++) {
                        if (MsStringUtils.str2int(baseData.info) == listAdapter.getData().get(i).id) {
                            //修改 download 状态值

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

        } else if (data instanceof ZanBus) {
            ZanBus bus = (ZanBus) data;
            //更新 视频列表详情 收藏 or 点赞
            if (listAdapter.getData().size() > 0) {
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (bus.id == listAdapter.getData().get(i).id) {
                        // Only the first row with a matching id changes. Type 3 adds a share.
                        // Types 2 and 1 act only when collect is in the opposite state, so a
                        // repeated message never moves give twice.
                        if (bus.type == 3) {
                            //分享
                            Log.e("event: ", i + "" + "-------xxxx-------" + listAdapter.getData().get(i).shareNum);
                            listAdapter.getData().get(i).shareNum++;
                        } else if (bus.type == 2 && listAdapter.getData().get(i).collect == 1) {
                            listAdapter.getData().get(i).collect = 0;
                            listAdapter.getData().get(i).give--;
                        } else if (bus.type == 1 && listAdapter.getData().get(i).collect == 0) {
                            listAdapter.getData().get(i).collect = 1;
                            listAdapter.getData().get(i).give++;
                        }
                        // Runs even when no branch changed anything, e.g. a type 1 message for a
                        // row that is already collected.
                        listAdapter.notifyItemChanged(i + 1);
                        break;
                    }
                }
            }
        } else if (data instanceof CommonBus) {
            CommonBus bus = (CommonBus) data;
            if (listAdapter.getData().size() > 0) {
                for (int i = 0; i < listAdapter.getData().size(); i++) {
                    if (listAdapter.getData().get(i).id == bus.id) {
                        // The comment count is overwritten with the sender's value, not increased.
                        listAdapter.getData().get(i).evaNum = bus.num;
                        listAdapter.notifyItemChanged(i + 1);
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

    /**
     * Resets paging before fetching, so getList replaces the data because page is 1.
     */
    private void refresh() {
        page = 1;
        getList();

    }


    private void getList() {
        // With no login record, no request is made and the login screen opens instead.
        if (null == AppDiskCache.getLogin()) {
            refreshLayout.finishRefresh();
            startAct(getFragment(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getFollowPage(page, pagesize).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<VideoListData>(new HttpSuccessListener<VideoListData>() {
            @Override
            public void success(VideoListData data) {
                // The refresh indicator is finished first on every response, whatever its status.
                refreshLayout.finishRefresh();
                if ("9999".equals(data.status)) {
                    videoListData = data;
                    // The header is rebuilt on every page, from that page's live list.
                    setHeader();
                    if (page == 1) {
                        listAdapter.setNewData(data.info.list);
                    } else {
                        listAdapter.addData(data.info.list);
                        listAdapter.notifyItemRangeChanged(listAdapter.getData().size(), listAdapter.getData().size());
                        listAdapter.loadMoreComplete();
                    }
                    // info.page is read as the server's page count. With "3" and page 1, page
                    // becomes 2 and load-more is enabled. Once page 3 has loaded, 3 is not greater
                    // than 3, so hasNext turns false and the footer shows the end.
                    if (MsStringUtils.str2int(data.info.page) > page) {
                        page++;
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
                    showToast(data.message, 2);
                }
                // Runs for every response, including those with a status other than "9999". It
                // stores the current list under key FAVOR_PERSON_LIST, the same number (3) sent as
                // the "type" extra in onItemClick.
                CacheListLive.put(CacheListLive.FAVOR_PERSON_LIST, listAdapter.getData());
            }
        }, new HttpErrorListener() {
            @Override
            public void error(Throwable e) {
                // Both indicators are finished, because the failed call may have come from a
                // refresh or from a paged load.
                refreshLayout.finishLoadMore().finishRefresh();
                if (page > 1) {
                    listAdapter.loadMoreFail();
                }
                showToast(e.getMessage(), 2);

            }
        }));

    }

    private void setHeader() {
        // The header shows only when the live list exists and is non-empty. The more link needs
        // ten or more entries: 9 hides it and 10 shows it.
        if (null != videoListData.info.live && videoListData.info.live.size() > 0) {
            followLiveAdapter.setNewData(videoListData.info.live);
            llHeader.setVisibility(View.VISIBLE);
            if (videoListData.info.live.size() >= 10) {
                tvMore.setVisibility(View.VISIBLE);
            } else {
                tvMore.setVisibility(View.GONE);
            }
        } else {
            llHeader.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //加载更多
        page++;
        // Reached only through the refresh layout's load-more, which setup turns off.
        getList();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //视频详情
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        // The player gets the clicked position, hasNext, the value 3 that also keys CacheListLive
        // here, and page as the last load left it.
        intent.putExtra("position", position);//当前位置
        intent.putExtra("hasNext", hasNext);
        intent.putExtra("type", 3);
        intent.putExtra("page", page);
        startActivity(intent);
    }


}
