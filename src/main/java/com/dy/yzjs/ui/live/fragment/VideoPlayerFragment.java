/*
 * Shows a vertical, swipeable feed of short videos, each page with its own Tencent VOD player, and
 * handles likes, follows, shares, comments, reports and deletes for whichever page is on screen.
 * The pager adapter makes a page view and a PlayerInfo, which starts loading its video, whenever
 * the pager builds a page. The transformer rebinds the shared view fields and mTXVodPlayer to the
 * page that settles at offset zero. Every click handler and network callback indexes the list with
 * mCurrentPosition, so that field and the list have to stay in step. New pages are fetched near
 * the end of the list, and follow state is kept in sync across fragments through EventBus.
 */
package com.dy.yzjs.ui.live.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.activity.VideoPlayerActivity;
import com.dy.yzjs.ui.live.data.CommonBus;
import com.dy.yzjs.ui.live.data.FollowBus;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ShareUtils;
import com.dy.yzjs.utils.ViewUtils;
import com.dy.yzjs.widget.CommonPopupWin;
import com.example.mybase.entity.EventBaseData;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.ToastUtils;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.utils.BitmapUtils;
import com.tencent.qcloud.ugckit.utils.LogReport;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.tencent.qcloud.xiaoshipin.play.PlayerInfo;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the VOD listener for every player the adapter creates, and as the phone-state listener
 * that mutes the current player during calls.
 */
public class VideoPlayerFragment extends Fragment implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener {
    private static final String TAG            = "VideoplayerFragment";
    private View                rootView;
    private VerticalViewPager   mVerticalViewPager;
    private int mInitTCLiveInfoPosition;//传过来的初始位置
    /**
     * Owns one PlayerInfo per live page and is queried by player or by position to find the
     * current player.
     */
    MyPagerAdapter           mPagerAdapter;
    TXCloudVideoView mTXCloudVideoView; //自定义渲染View
    public VideoPlayerActivity playerActivity;

    public void setPlayerActivity(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }

    /**
     * Shared backing list for the pager, cast from the serialized "list" argument; getList appends
     * to it and removeItem shrinks it, and both are followed by notifyDataSetChanged.
     */
    List<VideoDetailData> mTCLiveInfoList;
    /**
     * mCurrentPosition is the selected page index used by every handler; page is the next page
     * number to request and pagesize is fixed at 10 items per request.
     */
    int                      mCurrentPosition, page = 1, pagesize = 10;
    /**
     * Cleared once the last server page has been loaded, which stops further getList calls from
     * onPageSelected.
     */
    private boolean isLoadMore = true;
    String           userId    = "";


    /**
     * Packs the list, start index, page number, type and userId into arguments; onCreateView reads
     * them back, so the list must be Serializable at runtime for the cast to hold.
     */
    public static VideoPlayerFragment newInstance(List<VideoDetailData> mLiveList, int position, int page, int type, String userId) {
        Bundle args = new Bundle();
        args.putSerializable("list", (Serializable) mLiveList);
        args.putInt("index", position);
        args.putInt("page", page);
        args.putInt("type", type);
        args.putString("userId", userId);
        VideoPlayerFragment fragment = new VideoPlayerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses the list endpoint in getList: 3 requests the follow page, 0 the general info list,
     * and any other value the per-user works list with this type.
     */
    private int type;

    /**
     * Restores the arguments, builds the pager, jumps to the start index, starts listening for
     * phone state and registers for bus events, all before returning the root view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_video_player, container, false);
        mTCLiveInfoList = (List<VideoDetailData>) getArguments().getSerializable("list");
        page = getArguments().getInt("page");
        type = getArguments().getInt("type");
        userId = getArguments().getString("userId", "");
        mInitTCLiveInfoPosition = getArguments().getInt("index");
        // For index 0 the pager is already on page 0, so setCurrentItem does not fire
        // onPageSelected; the owner id of the first video is passed to the activity here instead.
        if (playerActivity != null) {
            if (mInitTCLiveInfoPosition == 0) {
                Log.e(TAG, "onCreateView: ------1111---------" + mTCLiveInfoList.get(mInitTCLiveInfoPosition).userId);
                playerActivity.setUserId(mTCLiveInfoList.get(mInitTCLiveInfoPosition).userId);
            }
        }
        player_tv_back = rootView.findViewById(R.id.player_tv_back);
        player_tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        // initViews has to run before initPlayerSDK, because setCurrentItem needs the pager and
        // its adapter to be in place.
        initViews();
        //设置初始位置
        initPlayerSDK();

        // The listener is set before initPhoneListener so that the first phone-state callback
        // already reaches this fragment.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();

        // 主线程等待500ms
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Registration happens last, once the list and views exist, because refresh reads
        // mTCLiveInfoList and the bound view fields.
        EventBus.getDefault().register(this);//注册事件总线
        return rootView;
    }

    /**
     * Bus handler on the main thread: CommonBus updates the comment count of the current page,
     * FollowBus syncs follow flags, and EventBaseData with type 3 counts a share through giveEdit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Object object) {
        if (object instanceof CommonBus) {
            CommonBus commonBus = (CommonBus) object;
            tvCommon.setText(ViewUtils.getText(commonBus.num));
        } else if (object instanceof FollowBus) {
            FollowBus commonBus = (FollowBus) object;
            Log.e(TAG, "refresh: " + commonBus.userId + "---------------");
            // Every item by the same author gets the new flag: type 2 sets fllow to 0, type 1 sets
            // it to 1, and any other type leaves it unchanged.
            for (VideoDetailData videoDetailData : mTCLiveInfoList) {
                if (videoDetailData.userId.equals(commonBus.userId)) {
                    if (commonBus.type == 2) {
                        videoDetailData.fllow = 0;
                    } else if (commonBus.type == 1) {
                        videoDetailData.fllow = 1;
                    }
                }
            }
            // The icon is redrawn only when the event's user owns the page on screen; other pages
            // pick up their flag when transformPage binds them.
            if (commonBus.userId.equals(mTCLiveInfoList.get(mCurrentPosition).userId + "")) {
                Log.e(TAG, "refresh: " + userId + "---------------");
                if (mTCLiveInfoList.get(mCurrentPosition).fllow == 1) {
                    ivFollow.setBackground(getActivity().getResources().getDrawable(R.mipmap.video_follow_on));
                } else {
                    ivFollow.setBackground(getActivity().getResources().getDrawable(R.mipmap.video_follow_no));
                }
                ivFollow.setVisibility(View.VISIBLE);
            }
        } else if (object instanceof EventBaseData) {
            // Type 3 sent to giveEdit means a share count, not a like.
            if (((EventBaseData) object).type == 3) {
                giveEdit(mTCLiveInfoList.get(mCurrentPosition).id, 3);
            }
        }

    }

    /**
     * Views of the page currently on screen; transformPage reassigns them each time a page
     * settles, so they always point into the visible page.
     */
    View            ivPause;
    FrameLayout     frame;
    ImageView       ivFollow;
    ImageView       mIvCover;
    ImageView       ivMore;
    TextView        tvZan;
    TextView        tvShare;
    TextView        player_tv_back;
    TextView        tvCommon;
    CircleImageView ivAvatar;
    boolean isDel;

    /**
     * Fetches the next page from the endpoint chosen by type and appends it to the list. When type
     * is 0 and order is "1" the new batch is shuffled before it is appended. Failures are ignored,
     * and isLoadMore keeps its value.
     */
    private void getList() {
        (type == 3 ? HttpFactory.getInstance().getFollowPage(page, pagesize)
                : type == 0 ? HttpFactory.getInstance().getVideoGetinfo(page, pagesize)
                : HttpFactory.getInstance().getVideoWorksMeList(userId, type, page, pagesize))
                .compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            // The list is changed only when status equals "9999"; any other status leaves the
            // list, page and isLoadMore untouched.
            if (TextUtils.equals(data.status, "9999")) {
                if (type == 0 && !TextUtils.isEmpty(data.info.order) && data.info.order.equals("1")) {
                    Collections.shuffle(data.info.list); // 集合打乱
                }
                mTCLiveInfoList.addAll(data.info.list);
                // Because getItemPosition returns POSITION_NONE, this rebuilds every live page and
                // its player, not only the new ones.
                mPagerAdapter.notifyDataSetChanged();
                // Example: page 1 with a server page value of "3" moves page to 2 and keeps
                // loading on; once page reaches 3 the comparison fails and isLoadMore turns false.
                if (page < MsStringUtils.str2int(data.info.page)) {
                    page = page + 1;
                    isLoadMore = true;
                } else {
                    isLoadMore = false;

                }
            }
        }, e -> {

        }));
    }

    /**
     * Holds the view last inflated by instantiateItem; it is overwritten for every page built.
     */
    View                view;
    private TextView mTvBack;
    /**
     * Player of the page currently on screen; it is set only in transformPage and is used by
     * tap-to-pause, lifecycle, replay and phone-state handling.
     */
    TXVodPlayer mTXVodPlayer;

    /**
     * 初始化控件
     */
    private void initViews() {
        // Builds the pager, hooks page selection for paging and pausing, and installs a
        // transformer that binds the visible page's views and handlers.
        tvZan = rootView.findViewById(R.id.tv_zan);
        mTXCloudVideoView = rootView.findViewById(R.id.player_cloud_view);
        mVerticalViewPager = rootView.findViewById(R.id.vertical_view_pager);
        mVerticalViewPager.setOffscreenPageLimit(2);//本页面的左右两边都缓存2个页面
        // Selection handling moves mCurrentPosition to the new page and pauses the player that was
        // on screen before.
        mVerticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                TXLog.d(TAG, "mVerticalViewPager, onPageScrolled position = " + i);
            }

            @Override
            public void onPageSelected(int position) {
                // With 10 items, selecting index 8 requests more if isLoadMore is set, and index 9
                // shows the end-of-list toast; a list of two items triggers the load at index 0.
                Log.e(TAG, "onClick1: " + mCurrentPosition);
                //滑到倒数第二页时加载更多
                if (position == mTCLiveInfoList.size() - 2) {
                    if (isLoadMore) {
                        getList();
                    }
                } else if (position == mTCLiveInfoList.size() - 1) {
                    ToastUtils.show(getActivity(), "已经到底啦", 2);
                }
                // The index is updated before anything below reads mCurrentPosition, so the
                // activity gets the new page's owner.
                mCurrentPosition = position;
                Log.e(TAG, "onClick2: " + mCurrentPosition);

                if(playerActivity != null){
                    Log.e(TAG, "onCreateView: -------2222--------"+mTCLiveInfoList.get(mCurrentPosition).userId);
                    playerActivity.setUserId(mTCLiveInfoList.get(mCurrentPosition).userId);
                }


                TXLog.d(TAG, "mVerticalViewPager, onPageSelected position = " + position);
                TXLog.d(TAG, "滑动后，让之前的播放器暂停，mTXVodPlayer = " + mTXVodPlayer);
                // mTXVodPlayer still points at the previous page's player at this point, so that
                // player is rewound and paused; transformPage later swaps in the new page's
                // player.
                if (mTXVodPlayer != null) {
                    mTXVodPlayer.seek(0);
                    mTXVodPlayer.pause();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Runs for every page on each scroll frame; the binding below happens only for the page at
        // offset exactly 0, which is the settled current page.
        mVerticalViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                TXLog.d(TAG, "mVerticalViewPager, transformPage pisition = " + position + " mCurrentPosition-----" + mCurrentPosition);
                // Pages partly off screen are skipped, so the view fields never point at a page in
                // mid-swipe.
                if (position != 0) {
                    return;
                }
                // 当前页面
                ViewGroup vg = (ViewGroup) view;
                ivMore = vg.findViewById(R.id.iv_more);

                mIvCover = vg.findViewById(R.id.player_iv_cover);
                mIvCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e(TAG, "onClick: xxxxmIvCoverxxxxxxxxx");
                    }
                });
                mTXCloudVideoView = vg.findViewById(R.id.player_cloud_view);
                mTXCloudVideoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.e(TAG, "onClick: xxxxxxxmTXCloudVideoViewxxxxxx");
                    }
                });
                ivFollow = vg.findViewById(R.id.iv_follow);
                tvZan = vg.findViewById(R.id.tv_zan);
                tvCommon = vg.findViewById(R.id.tv_common);
                ivPause = vg.findViewById(R.id.iv_pause);
                ivPause.setVisibility(View.GONE);
                ivAvatar = vg.findViewById(R.id.player_civ_avatar);
                tvShare = vg.findViewById(R.id.tv_share);
                tvShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Shares the current item with the app name, title and cover, plus a link
                        // built from the video id and the logged-in user's sysCode.
                        ShareUtils.share(playerActivity, mTCLiveInfoList.get(mCurrentPosition), getString(R.string.app_name), mTCLiveInfoList.get(mCurrentPosition).title, mTCLiveInfoList.get(mCurrentPosition).coverURL, "https://app.shop.example/home/News/video?vid=" + mTCLiveInfoList.get(mCurrentPosition).id + "&sysCode=" + AppDiskCache.getLogin().sysCode);
                    }
                });
                ivAvatar.setOnClickListener(v -> {
                    if (playerActivity != null)
                        playerActivity.setCurrent(1);
                });
                ivMore.setOnClickListener(v -> {
                    // mType is 1 when the logged-in ID equals the video owner's id and 2
                    // otherwise; it is passed to the popup, whose click handler handles report and
                    // delete.
                    int mType = AppDiskCache.getLogin().ID.equals("" + mTCLiveInfoList.get(mCurrentPosition).userId) ? 1 : 2;
                    commonPopupWin = new CommonPopupWin(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (v.getId() == R.id.ll_report) {
                                if (playerActivity != null)
                                    playerActivity.showReport(mTCLiveInfoList.get(mCurrentPosition).id);
                            } else if (v.getId() == R.id.ll_del) {
                                Log.e(TAG, "onClick: " + mCurrentPosition);
                                showDel(mTCLiveInfoList.get(mCurrentPosition).id, 1);
                            }
                        }
                    }, mType);
                    commonPopupWin.showAtLocation(ivMore, Gravity.TOP, 0, 0);
                });
                frame = vg.findViewById(R.id.frame);
                // Tapping the page toggles the current player and shows the pause icon only while
                // paused.
                frame.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mTXVodPlayer != null) {
                            if (mTXVodPlayer.isPlaying()) {
                                Log.e(TAG, "onClick: frame-----1111--------");
                                mTXVodPlayer.pause();
                                ivPause.setVisibility(View.VISIBLE);
                            } else {
                                Log.e(TAG, "onClick: frame------33333-------");
                                mTXVodPlayer.resume();
                                ivPause.setVisibility(View.GONE);
                            }
                        } else {
                            Log.e(TAG, "onClick: frame-------------");
                        }
                    }
                });
                // The follow button is hidden on the user's own videos; otherwise its background
                // shows the stored fllow flag.
                if (AppDiskCache.getLogin().ID.equals(mTCLiveInfoList.get(mCurrentPosition).userId + "")) {//如果是自己
                    ivFollow.setVisibility(View.INVISIBLE);
                } else {//不是自己
                    if (mTCLiveInfoList.get(mCurrentPosition).fllow == 1) {
                        ivFollow.setBackground(getActivity().getResources().getDrawable(R.mipmap.video_follow_on));
                    } else {
                        ivFollow.setBackground(getActivity().getResources().getDrawable(R.mipmap.video_follow_no));
                    }
                    ivFollow.setVisibility(View.VISIBLE);
                }
                Drawable drawable;
                if (mTCLiveInfoList.get(mCurrentPosition).collect == 1) {
                    drawable = getResources().getDrawable(R.mipmap.video_zan_action_on);
                } else {
                    drawable = getResources().getDrawable(R.mipmap.video_zan_action);
                }
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvZan.setCompoundDrawables(null, drawable, null, null);
                tvZan.setText(ViewUtils.getText(mTCLiveInfoList.get(mCurrentPosition).give));

                tvZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Disabled until giveEdit's callback re-enables it, which blocks repeat
                        // requests; the action is 2 when already liked and 1 otherwise.
                        tvZan.setEnabled(false);
                        int type = 1;
                        if (mTCLiveInfoList.get(mCurrentPosition).collect == 1) {
                            type = 2;
                        }
                        giveEdit(mTCLiveInfoList.get(mCurrentPosition).id, type);
                    }
                });
                ivFollow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivFollow.setEnabled(false);
                        int type = 1;
                        if (mTCLiveInfoList.get(mCurrentPosition).fllow == 1) {
                            type = 2;
                        }
                        followUser(mTCLiveInfoList.get(mCurrentPosition).userId, type);
                    }
                });
                tvCommon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (playerActivity != null)
                            playerActivity.showCommon(mTCLiveInfoList.get(mCurrentPosition).id);
                    }
                });
                //恢复当前页的播放器
                PlayerInfo pagerInfo = mPagerAdapter.findPlayerInfo(mCurrentPosition);
                // Resumes the player built for this index and makes it the current player; with no
                // PlayerInfo at this index, mTXVodPlayer stays as it was.
                if (pagerInfo != null) {
                    pagerInfo.vodPlayer.resume();
                    mTXVodPlayer = pagerInfo.vodPlayer;
                }
            }
        });
        // The transformer above reads mPagerAdapter lazily, so setting the adapter after it is
        // installed is fine.
        mPagerAdapter = new MyPagerAdapter();
        mVerticalViewPager.setAdapter(mPagerAdapter);
    }

    /**
     * Created by the more-options click; showDel dismisses it, so a delete can only follow a popup
     * being shown.
     */
    CommonPopupWin commonPopupWin;

    /**
     * Dismisses the options popup and asks for confirmation; only the confirm button goes on to
     * delAction with the same id and type.
     */
    final void showDel(int id, int type) {
        commonPopupWin.dismiss();
        DialogUtils.getInstance().with(getActivity())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_video_del)
                .setOnChildViewclickListener(new DialogUtils.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView tvCancel = view.findViewById(R.id.prompt_cancel);
                        TextView tvSure = view.findViewById(R.id.prompt_sure);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dismiss();
                            }
                        });
                        tvSure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dismiss();
                                delAction(id, type);
                            }
                        });

                    }
                }).show();
    }

    /**
     * Deletes the video on the server; on success it closes the activity when this was the last
     * item, otherwise it moves to a neighbouring page and removes an entry from the list.
     */
    private void delAction(int id, int type) {
        HttpFactory.getInstance().delVideo(id, type).
                compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(
                new HttpObserver<BaseData>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        if (data.status.equals("9999")) {
                            int delPosition = mCurrentPosition;
                            // With a single item nothing is left to show, so the activity itself
                            // is finished; this path needs playerActivity to be set.
                            if (mTCLiveInfoList.size() == 1) {
                                playerActivity.finish();
                            } else {
                                // The last page moves back one and any other page moves forward
                                // one; setCurrentItem fires onPageSelected, which updates
                                // mCurrentPosition before removeItem runs.
                                if (mCurrentPosition == mTCLiveInfoList.size() - 1) {
                                    mVerticalViewPager.setCurrentItem(mCurrentPosition - 1);
                                } else {
                                    mVerticalViewPager.setCurrentItem(mCurrentPosition + 1);
                                }
                            }
                            mPagerAdapter.removeItem(delPosition);
                        } else {
                            // A non-empty server message is shown; otherwise a fixed failure text
                            // is shown.
                            if (!TextUtils.isEmpty(data.message)) {
                                ToastUtils.show(getActivity(), data.message);
                            } else {
                                ToastUtils.show(getActivity(), "删除视频失败");
                            }
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        ToastUtils.show(getActivity(), "删除视频失败");
                    }
                }));
    }

    //点赞、分享计数

    final void giveEdit(int crid, int type) {
        // Sends a like, an unlike or a share for video crid and updates the current item: type 3
        // adds one to shareNum, type 2 clears collect and lowers give, and any other type sets
        // collect and raises give.
        HttpFactory.getInstance().giveEdit(crid, type).compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            // Re-enabled on success, on a non-matching status and on error alike, pairing with the
            // disable in the like click.
            tvZan.setEnabled(true);
            if (TextUtils.equals(data.status, "9999")) {
                if (type == 3) {
                    mTCLiveInfoList.get(mCurrentPosition).shareNum++;
                    tvShare.setText(ViewUtils.getText(mTCLiveInfoList.get(mCurrentPosition).shareNum));
                } else {
                    if (type == 2) {
                        mTCLiveInfoList.get(mCurrentPosition).collect = 0;
                        mTCLiveInfoList.get(mCurrentPosition).give--;
                    } else {
                        mTCLiveInfoList.get(mCurrentPosition).collect = 1;
                        // Example: give 10 with collect 0 and type 1 becomes collect 1 and give
                        // 11, and the icon switches to the filled drawable.
                        mTCLiveInfoList.get(mCurrentPosition).give++;
                    }
                    // Redraws the like icon and count from the updated item, the same way
                    // transformPage draws them.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Drawable drawable;
                            if (mTCLiveInfoList.get(mCurrentPosition).collect == 1) {
                                drawable = getResources().getDrawable(R.mipmap.video_zan_action_on);
                            } else {
                                drawable = getResources().getDrawable(R.mipmap.video_zan_action);
                            }
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvZan.setCompoundDrawables(null, drawable, null, null);
                            tvZan.setText(ViewUtils.getText(mTCLiveInfoList.get(mCurrentPosition).give));
                            ToastUtils.show(getActivity(), data.getMessage());
                        }
                    });

                }
            }
        }, e -> {
            tvZan.setEnabled(true);
            ToastUtils.show(getActivity(), e.getMessage());
        }));
    }

    final void followUser(String followID, int type) {
        // Follows or unfollows followID (2 unfollows, anything else follows), updates the current
        // item and icon, then spreads the change to the other items and other listeners.
        HttpFactory.getInstance().followUser(followID, type).compose(HttpObserver.schedulers()).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            ivFollow.setEnabled(true);
            if (TextUtils.equals(data.status, "9999")) {
                if (type == 2) {
                    mTCLiveInfoList.get(mCurrentPosition).fllow = 0;
                    ivFollow.setBackground(getActivity().getResources().getDrawable(R.mipmap.video_follow_no));
                } else {
                    mTCLiveInfoList.get(mCurrentPosition).fllow = 1;
                    ivFollow.setBackground(getActivity().getResources().getDrawable(R.mipmap.video_follow_on));
                }
                // Every other video by the same author in this list gets the same flag, so swiping
                // to it shows the new state.
                upateALL(followID, type);
                // Other subscribers, this fragment included since it is registered, receive the
                // change through refresh.
                EventBus.getDefault().post(new FollowBus(followID + "", type));
                ToastUtils.show(getActivity(), data.getMessage());
            }
        }, e -> {
            ivFollow.setEnabled(true);
            ToastUtils.show(getActivity(), e.getMessage());
        }));
    }

    /**
     * Sets fllow on every item whose userId equals followID: 0 when type is 2 and 1 otherwise.
     */
    public void upateALL(String followID, int type) {
        for (VideoDetailData videoDetailData : mTCLiveInfoList) {
            if (videoDetailData.userId.equals(followID)) {
                if (type == 2) {
                    videoDetailData.fllow = 0;
                } else {
                    videoDetailData.fllow = 1;
                }
            }
        }
    }

    //*************************播放器*************************//

    private void initPlayerSDK() {
        //设置初始的滑动位置
        mVerticalViewPager.setCurrentItem(mInitTCLiveInfoPosition);

    }



    /**
     * Resumes the current player and does nothing when there is none.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }


    /**
     * Forwards the resume to the render view and resumes the current player; both can be null
     * before any page has settled.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    /**
     * Pauses rendering and the current player while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onPause();
        }

        if (mTXVodPlayer != null) {
            mTXVodPlayer.pause();
        }
    }

    /**
     * Tears down in order: bus, render view, every adapter player, then the current player and the
     * phone listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register at the end of onCreateView.
        EventBus.getDefault().unregister(this);//注销事件总线

        // 退出时，需要将 mTXCloudVideoView 手动进行 onDestroy
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        // Stops every player the adapter still tracks, the current one included, and clears the
        // list.
        mPagerAdapter.onDestroy();
        stopPlay(true);
        mTXVodPlayer = null;
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    /**
     * clearLastFrame decides whether the last decoded frame stays on the view after the stop.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame); // true 是清除最后一帧画面
        }
    }

    //*********************************点播回调*****************************//
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        // Events from all players arrive here: resolution changes are read and not used; play end
        // resumes the current player, so videos loop.
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            int width = param.getInt(TXLiveConstants.EVT_PARAM1);
            int height = param.getInt(TXLiveConstants.EVT_PARAM2);
            // 分辨率发生变化

        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // 视频结束，重播
            restartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // Marks that a frame has arrived for this player so a later begin event can remove the
            // cover.
            PlayerInfo pagerInfo = mPagerAdapter.findPlayerInfo(player);
            if (pagerInfo != null) {
                pagerInfo.isBegin = true;
            }
            // The cover is hidden only for the player on screen; preloaded neighbours keep their
            // covers until they become current.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                mIvCover.setVisibility(View.GONE);
                LogReport.getInstance().reportVodPlaySucc(event);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Only the current player is resumed once prepared.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                mTXVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            // Begin removes the cover only after a first frame was received, which avoids showing
            // an empty view.
            PlayerInfo pagerInfo = mPagerAdapter.findPlayerInfo(player);
            if (pagerInfo != null && pagerInfo.isBegin) {
                mIvCover.setVisibility(View.GONE);
                TXCLog.i(TAG, "onPlayEvent, event begin, cover remove");
            }
        } else if (event < 0) {
            // Negative events are errors; only the current player's failures are reported, but a
            // toast shows the code for any player.
            if (mTXVodPlayer == player) {
                TXLog.i(TAG, "onPlayEvent, event prepared, player = " + player);
                LogReport.getInstance().reportVodPlayFail(event);
            }
            ToastUtil.toastShortMessage("event:" + event);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle bundle) {

    }


    /**
     * Ringing and an active call mute the current player; onIdle unmutes it.
     */
    @Override
    public void onRinging() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onOffhook() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    /**
     * Unmutes when the call state returns to idle.
     */
    @Override
    public void onIdle() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(false);
        }
    }

    /**
     * Builds a page view and a player for each page the pager asks for, tracks them in
     * playerInfoList, and stops and drops them when a page is destroyed.
     */
    class MyPagerAdapter extends PagerAdapter {

        /**
         * One entry per live page, matched by pos or by player; after a rebuild it can briefly
         * hold several entries with the same pos.
         */
        ArrayList<PlayerInfo> playerInfoList;

        public MyPagerAdapter() {
            playerInfoList = new ArrayList<>();
        }

        /**
         * Creates a portrait player with autoplay and a disk cache, picks its URL, and records it
         * under the given position.
         */
        protected PlayerInfo instantiatePlayerInfo(int position) {
            TXCLog.d(TAG, "instantiatePlayerInfo " + position);
            PlayerInfo playerInfo = new PlayerInfo();

            TXVodPlayer vodPlayer = new TXVodPlayer(getActivity());
            vodPlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
            vodPlayer.setVodListener(VideoPlayerFragment.this);
            TXVodPlayConfig config = new TXVodPlayConfig();
            // The cache folder is set only when external app storage is available; the limit of 10
            // cached items applies either way.
            File sdcardDir = getActivity().getExternalFilesDir(null);
            if (sdcardDir != null) {
                config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
            }
            config.setMaxCacheItems(10);
            vodPlayer.setConfig(config);
            vodPlayer.setAutoPlay(true);
            VideoDetailData itemInfo = mTCLiveInfoList.get(position);
            // The cached URL is used when it is non-empty, and the plain videoURL otherwise.
            playerInfo.playURL = TextUtils.isEmpty(itemInfo.videoURLCache) ? itemInfo.videoURL : itemInfo.videoURLCache;
            playerInfo.vodPlayer = vodPlayer;
            playerInfo.pos = position;

            // Recording the entry here is what lets the findPlayerInfo lookups and onDestroy reach
            // this player later.
            playerInfoList.add(playerInfo);

            return playerInfo;
        }

        /**
         * Stops and removes every entry for this position, not only the first, since a rebuild can
         * leave duplicates.
         */
        protected void destroyPlayerInfo(int position) {
            PlayerInfo playerInfo = null;
            // Ends when findPlayerInfo returns null; each pass removes one entry, so the loop
            // always terminates.
            for (; ; ) {
                playerInfo = findPlayerInfo(position);
                if (playerInfo == null) {
                    break;
                }
                playerInfo.vodPlayer.stopPlay(true);

                playerInfoList.remove(playerInfo);
                TXCLog.d(TAG, "destroyPlayerInfo " + position);
            }
        }

        /**
         * Returns the first entry whose pos matches, or null when that page has no player.
         */
        public PlayerInfo findPlayerInfo(int position) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.pos == position) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Matches by object identity, which is how player callbacks are traced back to their page.
         */
        public PlayerInfo findPlayerInfo(TXVodPlayer player) {
            for (int i = 0; i < playerInfoList.size(); ++i) {
                PlayerInfo playerInfo = playerInfoList.get(i);
                if (playerInfo.vodPlayer == player) {
                    return playerInfo;
                }
            }
            return null;
        }

        /**
         * Stops every tracked player and clears the list; later lookups then return null.
         */
        public void onDestroy() {
            for (PlayerInfo playerInfo : playerInfoList) {
                playerInfo.vodPlayer.stopPlay(true);
            }
            playerInfoList.clear();
        }

        /**
         * Removes the entry and rebuilds all pages; POSITION_NONE makes the pager recreate views
         * and players for the new indices.
         */
        public void removeItem(int position) {
            mTCLiveInfoList.remove(position);
            this.notifyDataSetChanged();
        }

        /**
         * 返回要滑动的VIew的个数
         */
        @Override
        public int getCount() {
            // Sized from the shared list, so items appended by getList appear after
            // notifyDataSetChanged.
            return mTCLiveInfoList.size();
        }

        /**
         * Inflates a page, fills in address, title, first goods item, counts, blurred cover,
         * avatar and publisher, then starts its player so neighbours load ahead of time.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TXCLog.i(TAG, "MyPagerAdapter instantiateItem, position = " + position);
            final VideoDetailData itemInfo = mTCLiveInfoList.get(position);
            // The inflated page is both the child added to the container and the key returned to
            // the pager.
            view = View.inflate(getActivity(), R.layout.view_player_video, null);
            // The page's id is set to its list index.
            view.setId(position);
            LinearLayout ll_address = view.findViewById(R.id.ll_address);
            TextView tv_address = view.findViewById(R.id.tv_address);
            TextView tvTitle = view.findViewById(R.id.tv_title);
            RelativeLayout rl_goods = view.findViewById(R.id.ll_goods);
            ImageView ivGoods = view.findViewById(R.id.iv_goods);
            TextView tvGoodsName = view.findViewById(R.id.tv_goods_name);
            TextView tvPrice = view.findViewById(R.id.tv_price);
            TextView tvBuy = view.findViewById(R.id.tv_buy);
            ImageView ivFollow = view.findViewById(R.id.iv_follow);
            TextView tvZan = view.findViewById(R.id.tv_zan);
            TextView tvCommon = view.findViewById(R.id.tv_common);
            TextView tvShare = view.findViewById(R.id.tv_share);
            rl_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            tvBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            if (TextUtils.isEmpty(itemInfo.addres)) {
                ll_address.setVisibility(View.GONE);
            } else {
                tv_address.setText(itemInfo.addres);
                ll_address.setVisibility(View.VISIBLE);
            }

            tvTitle.setText("@"+itemInfo.title);
            // Only the first goods entry is shown; the goods row is hidden when the list is null
            // or empty.
            if (itemInfo.goodsList != null && itemInfo.goodsList.size() > 0) {
                Glide.with(getActivity()).load(itemInfo.goodsList.get(0).goodsImg).into(ivGoods);
                tvGoodsName.setText(itemInfo.goodsList.get(0).goodsName);
                tvPrice.setText(itemInfo.goodsList.get(0).bringPrice);
                rl_goods.setVisibility(View.VISIBLE);
            } else {
                rl_goods.setVisibility(View.GONE);
            }
            tvCommon.setText(ViewUtils.getText(itemInfo.evaNum));
            tvShare.setText(ViewUtils.getText(itemInfo.shareNum));
            ImageView coverImageView = view.findViewById(R.id.player_iv_cover);

            // The blurred cover stays over the video until onPlayEvent hides it once frames
            // arrive.
            BitmapUtils.blurBgPic(getActivity(), coverImageView, itemInfo.coverURL, R.drawable.bg);
            CircleImageView crlHeader = view.findViewById(R.id.player_civ_avatar);
            Glide.with(getActivity())
                    .load(itemInfo.userPhoto)
                    .error(R.mipmap.default_head)
                    .into(crlHeader);
            TextView org_name = view.findViewById(R.id.player_tv_publisher_name);

            org_name.setText("@"+itemInfo.userName);

            //初始化视频播放控件
            TXCloudVideoView videoView = view.findViewById(R.id.player_cloud_view);

            // The player is recorded under this position before it starts, so events it fires can
            // be matched back to this page.
            final PlayerInfo pagerInfo = instantiatePlayerInfo(position);
            pagerInfo.playerView = videoView;

            pagerInfo.vodPlayer.setPlayerView(videoView);

            if (pagerInfo.vodPlayer != null) {
                pagerInfo.vodPlayer.setPlayListener(new ITXLivePlayListener() {
                    @Override
                    public void onPlayEvent(int event, Bundle param) {
                    }
                    @Override
                    public void onNetStatus(Bundle status) {
                    }
                });
            }

            // Starting here, and not on selection, lets the off-screen pages buffer; transformPage
            // resumes the player of the page that becomes current.
            pagerInfo.vodPlayer.startPlay(pagerInfo.playURL);

            // The view must be added to the container before it is returned, because
            // isViewFromObject compares the two by identity.
            container.addView(view);
            return view;
        }

        /**
         * 销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来就是position
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Stops and forgets this page's players before removing its view, so no player keeps
            // rendering into a detached view.
            TXCLog.i(TAG, "MyPagerAdapter destroyItem, position = " + position);
            destroyPlayerInfo(position);
            container.removeView((View) object);
        }

        /**
         * 如果在Adapter中调用notifyDataSetChanged（）方法，是通过该方法来判断
         * item是否要重新加载，这里可以返回POSITION_NONE
         */
        @Override
        public int getItemPosition(Object object) {
            // Every page is treated as changed, so any notifyDataSetChanged destroys and recreates
            // all live pages and their players.
            return POSITION_NONE;
        }


        /**
         * 判断instantiateItem(ViewGroup, int)函数所返回来的Key与一个页面视图是否是 相同的，
         * 该方法是必须实现的
         *
         * @param arg0 Page视图
         * @param arg1 instantiateItem(ViewGroup, int)函数所返回来的Key
         * @return true or false
         */
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so identity is enough to
            // match them.
            return arg0 == arg1;
        }
    }
}
