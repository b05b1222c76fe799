/*
 * Full-screen vertical pager over a list of videos, opened at a chosen index and able to load more
 * pages as the user swipes. The list comes from CacheListLive for the list type, or else from the
 * arguments, and is passed to VideoPlayerAdapter, which shows each item. Each page change may
 * trigger getList, which picks a request by type and appends the results to the same list. Before
 * an item is shown, its video URL is preloaded through MyApp's proxy. upateALL, upateZan and
 * delAction let other screens change or remove items in the shared list.
 */
package com.dy.yzjs.ui.live.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.common.MyApp;
import com.dy.yzjs.ui.live.activity.CacheListLive;
import com.dy.yzjs.ui.live.activity.VideoPlayerActivity;
import com.dy.yzjs.ui.live.adapter.VideoPlayerAdapter;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.ui.live.data.VideoListData;
import com.dy.yzjs.widget.VerticalViewPager;
import com.example.mybase.base.RecycledBaseFragment;
import com.example.mybase.entity.EventBaseData;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.ToastUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 视频播放
 * ===============================
 */
public class VideoPlayer2Fragment extends RecycledBaseFragment {

    @BindView(R.id.viewPager)
    VerticalViewPager viewPager;
    public int mCurrentPosition;//当前播放的位置
    /**
     * Backing list shared with playerAdapter; getList appends to it and delAction removes from it
     * through the adapter.
     */
    public List<VideoDetailData> mTCLiveInfoList;
    /**
     * Set when the last response reported more pages; onPageSelected reads it before asking for
     * another page.
     */
    private boolean hasNext;
    private boolean isLoading;
    public int type;
    int page = 1;
    int pageSize = 20;
    String userId = "";
    @BindView(R.id.player_tv_back)
    TextView playerTvBack;
    VideoPlayerAdapter playerAdapter;
    public VideoPlayerActivity playerActivity;
    private String keyword = "";

    public void setPlayerActivity(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    /**
     * The list is put in the bundle as a Serializable, so the caller must pass a list type that
     * implements Serializable or the cast fails.
     */
    public static VideoPlayer2Fragment newInstance(boolean hasNext, List<VideoDetailData> data, int index, int page, int type, String userId, String keyword) {
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) data);
        args.putInt("index", index);
        args.putInt("page", page);
        args.putInt("type", type);
        args.putBoolean("hasNext", hasNext);
        args.putString("userId", userId);
        args.putString("keyword", keyword);
        VideoPlayer2Fragment fragment = new VideoPlayer2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_video_player2;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        isLoading = false;
        page = getArguments().getInt("page");
        type = getArguments().getInt("type");
        keyword = getArguments().getString("keyword", "");
        hasNext = getArguments().getBoolean("hasNext", false);
        userId = getArguments().getString("userId", "");
        mCurrentPosition = getArguments().getInt("index");
        // The cached list for this type takes priority, and the serialized copy in the arguments
        // is used only when there is none.
        mTCLiveInfoList = CacheListLive.get(type);
        if (mTCLiveInfoList == null) {
            mTCLiveInfoList = (List<VideoDetailData>) getArguments().getSerializable("list");
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                // 倒数第二个时加载下一页，到最后一个时提示
                if (i == mTCLiveInfoList.size() - 2) {
                    if (hasNext) {
                        getList();
                    }
                } else if (i == mTCLiveInfoList.size() - 1) {
                    ToastUtils.show(getActivity(), "已经到底啦", 2);
                }
                mCurrentPosition = i;
                if (null != playerActivity) {
                    playerActivity.setUserId(mTCLiveInfoList.get(mCurrentPosition).userId);
                }
                // Preloads the next video and gives it a proxy URL, so swiping forward can play
                // from the proxy cache.
                if (mCurrentPosition + 1 < mTCLiveInfoList.size()) {
                    MyApp.getProxy(getActivity()).preLoad(mTCLiveInfoList.get(mCurrentPosition + 1).videoURL, 10);
                    mTCLiveInfoList.get(mCurrentPosition + 1).videoURLCache = MyApp.getProxy(getActivity()).getProxyUrl(mTCLiveInfoList.get(mCurrentPosition + 1).videoURL);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


        // The starting item is preloaded before the adapter is attached, so the first page has a
        // proxy URL ready.
        if (mCurrentPosition < mTCLiveInfoList.size()) {
            MyApp.getProxy(getActivity()).preLoad(mTCLiveInfoList.get(mCurrentPosition).videoURL, 10);
            mTCLiveInfoList.get(mCurrentPosition).videoURLCache = MyApp.getProxy(getActivity()).getProxyUrl(mTCLiveInfoList.get(mCurrentPosition).videoURL);
        }
        playerAdapter = new VideoPlayerAdapter(getChildFragmentManager());
        playerAdapter.setPlayerActivity(playerActivity);
        playerAdapter.setType(type);
        playerAdapter.setVideoPlayer2Fragment(this);
        playerAdapter.setList(mTCLiveInfoList);
        viewPager.setAdapter(playerAdapter);
        // The pager opens at the stored index; the player activity then gets that item's author.
        viewPager.setCurrentItem(mCurrentPosition);
        if (null != playerActivity) {
            playerActivity.setUserId(mTCLiveInfoList.get(mCurrentPosition).userId);
        }
        // Loads the page given in the arguments right away and appends it after the items that are
        // already in the list.
        getList();
    }

    private void getList() {
        if (isLoading) {
            return;
        }
        isLoading = true;
        Observable<VideoListData> observable;
        // Type 4 runs a search with keyword, 3 loads the follow page, 0 loads getVideoGetinfo, and
        // any other type loads the user's works as the grid did.
        if (type == 4) {
            observable = HttpFactory.getInstance().getVideoSearch(keyword, 2, page, pageSize);
        } else if (type == 3) {
            observable = HttpFactory.getInstance().getFollowPage(page, pageSize);
        } else if (type == 0) {
            observable = HttpFactory.getInstance().getVideoGetinfo(page, pageSize);
        } else {
            observable = HttpFactory.getInstance().getVideoWorksMeList(userId, type, page, pageSize);
        }
        observable
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<VideoListData>(o -> {
                    isLoading = false;
                    if (TextUtils.equals(o.status, "9999")) {
                        // For type 0 the new page is shuffled when info.order is "1", before it is
                        // added.
                        if (type == 0 && o.info.list != null && !TextUtils.isEmpty(o.info.order) && o.info.order.equals("1")) {
                            Collections.shuffle(o.info.list);
                        }
                        //预加载缓存
                        if (o.info.list != null && o.info.list.size() > 0) {
                            // Only the first new item gets a proxy URL here; the rest get one in
                            // onPageSelected just before they are reached.
                            o.info.list.get(0).videoURLCache = MyApp.getProxy(getActivity()).getProxyUrl(o.info.list.get(0).videoURL);
                        }
                        if (o.info.list != null) {
                            mTCLiveInfoList.addAll(o.info.list);
                        }
                        playerAdapter.notifyDataSetChanged();
                        // hasNext stays true while page is below the reported page count; with
                        // page 2 and a count of "2", paging stops.
                        if (page < MsStringUtils.str2int(o.info.page)) {
                            page++;
                            hasNext = true;
                        } else {
                            hasNext = false;
                        }
                    }
                }, e -> {
                    isLoading = false;
                }));
    }

    @OnClick({R.id.player_tv_back})
    public void onViewClicked() {
        getActivity().finish();
    }

    /**
     * Returns the item at mCurrentPosition, which onPageSelected updates on every swipe.
     */
    public VideoDetailData getBean() {
        return mTCLiveInfoList.get(mCurrentPosition);
    }


    /**
     * Updates the follow flag of every item by this author: type 2 sets it to 0, and any other
     * type sets it to 1.
     */
    public void upateALL(String userId, int type) {

        for (VideoDetailData totalBean : mTCLiveInfoList) {
            if (totalBean.userId.equals(userId)) {
                if (type == 2) {
                    totalBean.fllow = 0;
                } else {
                    totalBean.fllow = 1;
                }
            }

        }
    }

    /**
     * Applies to every item with this id: type 3 adds a share, type 2 clears collect and subtracts
     * one from give, and any other type sets collect and adds one to give.
     */
    public void upateZan(int id, int type) {
        for (VideoDetailData totalBean : mTCLiveInfoList) {
            if (id == totalBean.id) {

                if (type == 3) {
                    totalBean.shareNum += 1;
                } else if (type == 2) {
                    totalBean.collect = 0;
                    totalBean.give -= 1;
                } else {
                    totalBean.collect = 1;
                    totalBean.give += 1;
                }
            }
        }
    }

    /**
     * Deletes on the server, then updates the pager and notifies other lists through EventBus.
     */
    public void delAction(int id, int type) {

        HttpFactory.getInstance()
                .delVideo(id, type)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        if (data.status.equals("9999")) {
                            // Removing the only item would leave the pager empty, so the activity
                            // is closed instead.
                            if (mTCLiveInfoList.size() == 1) {
                                playerActivity.finish();
                            } else {
                                playerAdapter.removeList(mCurrentPosition);
                            }
                            // The message carries the deleted id as text and type 4, which
                            // VideoHomePageFragment uses to drop that item from its grid.
                            EventBus.getDefault().post(new EventBaseData(id + "", mCurrentPosition, 4));

                        } else if (!TextUtils.isEmpty(data.message)) {
                            ToastUtils.show(getActivity(), data.message);
                        } else {
                            ToastUtils.show(getActivity(), "删除视频失败");
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        ToastUtils.show(getActivity(), "删除视频失败");

                    }
                }));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != playerAdapter) {
            playerAdapter.notifyDataSetChanged();
        }
    }
}
