/*
 * Plays one short video inside a paged player and shows its overlay: publisher, title, address,
 * first product, like/comment/share counts and follow state. The video data arrives as the "data"
 * argument; onViewReallyCreated fills the views and builds a TXVodPlayer that starts only while
 * the fragment is the active page, as isPlay decides. Visibility changes, lifecycle callbacks,
 * EventBus messages and player events all go through isPlay to choose between resuming and
 * pausing, and watch time is reported to the host VideoPlayerActivity when a video stops being
 * shown. Like, follow and share go through HttpFactory; on success the shared list in
 * VideoPlayer2Fragment is updated and a bus event is posted so other pages refresh. A Timer drives
 * the seek bar from the player's duration, and touches on the frame are split into single tap,
 * double tap and long press.
 */
package com.dy.yzjs.ui.live.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.live.activity.ShangremenActivity;
import com.dy.yzjs.ui.live.activity.ShopLiveActivity;
import com.dy.yzjs.ui.live.activity.VideoPlayerActivity;
import com.dy.yzjs.ui.live.data.CommonBus;
import com.dy.yzjs.ui.live.data.FollowBus;
import com.dy.yzjs.ui.live.data.LiveData;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.ui.live.data.ZanBus;
import com.dy.yzjs.ui.live.util.MySeekBar;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ShareUtils;
import com.dy.yzjs.utils.ViewUtils;
import com.dy.yzjs.widget.CommonPopupWin;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.entity.EventBaseData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DataStatistics;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.ToastUtils;
import com.tencent.liteav.basic.log.TXCLog;
import com.tencent.qcloud.ugckit.utils.BitmapUtils;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.qcloud.xiaoshipin.play.PlayerInfo;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the VOD listener for playback events, the telephony listener to mute during calls,
 * and the touch listener that tells taps from double taps on the video frame.
 */
public class VideoPlayerItemFragment extends BaseFragment implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener, View.OnTouchListener {
    private final static String TAG = "VideoPlayerItemFragment";

    /**
     * Read from the fragment arguments in onViewReallyCreated; nearly every method reads it, so
     * none may run before that. Its collect, fllow, give and shareNum fields are changed here
     * after successful requests.
     */
    VideoDetailData videoInfo;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.ll_goods)
    RelativeLayout llGoods;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.player_tv_publisher_name)
    TextView playerTvPublisherName;
    @BindView(R.id.player_civ_avatar)
    CircleImageView playerCivAvatar;
    @BindView(R.id.iv_live_bg)
    ImageView ivLiveBg;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    /**
     * Owner of the shared video list; set through setVideoPlayer2Fragment and needed before follow
     * events, likes or deletes arrive, since those paths call it without a null check.
     */
    VideoPlayer2Fragment videoPlayer2Fragment;
    @BindView(R.id.player_cloud_view)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.tx_video_review_status)
    TextView txVideoReviewStatus;

    /**
     * Holds the player and URL built by instantiatePlayerInfo; mTXVodPlayer refers to the same
     * player.
     */
    PlayerInfo playerInfo;
    private TXVodPlayer mTXVodPlayer;

    @BindView(R.id.player_iv_cover)
    ImageView mIvCover;

    LinearLayout llRight;
    private View margin;

    /**
     * Host activity; isPlay treats this page as active only while this is set and its view pager
     * is on page 0.
     */
    public VideoPlayerActivity playerActivity;

    /**
     * When 1, videos in status 1 or 3 hide the right-hand buttons and goods block, and their likes
     * are ignored.
     */
    public int typeFrom;

    /**
     * Playback position in milliseconds as tracked for the seek bar; set from a drag in
     * onProgressChanged and advanced by the countdown task.
     */
    long time;
    private Handler mHandler = new Handler();

    /**
     * Seek bar percent last computed by the countdown task.
     */
    int prg;
    /**
     * Set when the first frame renders so the next progress event is skipped.
     */
    boolean start;
    public void setType(int type){
        typeFrom=type;
    }

    /**
     * increment counts progress events where prg is under 100, above the seek bar's shown value
     * and above the prg seen at the previous such event, which is kept here.
     */
    int prepgr;
    int increment;
    public void setPlayerActivity(VideoPlayerActivity playerActivity){
        this.playerActivity=playerActivity;
    }

    public void setVideoPlayer2Fragment(VideoPlayer2Fragment videoPlayer2Fragment){
        this.videoPlayer2Fragment=videoPlayer2Fragment;
    }
    @Override
    protected void onViewReallyCreated(View view) {
        // Registers for call-state callbacks before anything plays, so onRinging and onOffhook can
        // mute this player; onDestroy removes the listener.
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();
        // EventBus throws if the same subscriber registers twice, so the check guards a view that
        // is created again for this instance.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        llRight= (LinearLayout) view.findViewById(R.id.ll_right);
        margin= view.findViewById(R.id.margin);
        // Must come before setInfo, which reads videoInfo for every view and for the player URL.
        videoInfo= (VideoDetailData) getArguments().getSerializable("data");
        // Frame touches go to onTouch, which returns true, so the frame's click binding in
        // onViewClicked is not reached by ordinary taps.
        frame.setOnTouchListener(this);
        setInfo();
        // Drags on the bar seek the player through mSeekBarListener; during playback the countdown
        // task moves it.
        mSeekBar = (MySeekBar)view.findViewById( R.id.seek_progress);
        mSeekBar.setOnSeekBarChangeListener(mSeekBarListener);

    }

    /**
     * Runs on the main thread for every object posted to the default EventBus and dispatches by
     * type: comment counts, follow changes, share requests and the play/pause strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Object object){
        if (object instanceof CommonBus){
            CommonBus common= (CommonBus) object;
            // Only the page showing the commented video updates its count.
            if (common.id==videoInfo.id){
                tvCommon.setText(ViewUtils.getText(common.num));

            }
        }else   if (object instanceof FollowBus){
            FollowBus bus= (FollowBus) object;

            // Sets the follow flag on every list entry by the same user, 2 clearing it and 1
            // setting it, so pages not yet created start with the right state.
            for (VideoDetailData data:videoPlayer2Fragment.mTCLiveInfoList){
                if (data.userId.equals(bus.userId)){
                    if (bus.type==2){
                        data.fllow=0;
                    }else if (bus.type==1){
                        data.fllow=1;
                    }

                }
            }
            // The icon is chosen from videoInfo.fllow as it stands after the loop; a followed user
            // hides the button.
            if (bus.userId.equals(""+videoInfo.userId)){
                if (videoInfo.fllow==1){
                    ivFollow.setBackground(getActivity().getResources().getDrawable(R.mipmap.video_follow_on));
                    ivFollow.setVisibility(View.INVISIBLE);
                }else {
                    ivFollow.setBackground(getActivity().getResources().getDrawable(R.mipmap.video_follow_no));
                    ivFollow.setVisibility(View.VISIBLE);
                }
            }
        }else if (object instanceof EventBaseData){
            // Type 3 asks for a share to be counted; only the page the user sees sends it, so one
            // share is not recorded by every loaded page.
            if (((EventBaseData) object).type==3) {
                if (getUserVisibleHint()) {
                    giveEdit(videoInfo.id, 3);
                }
            }
        }else if (object instanceof String){
            // A pause always stops; a start resumes only on the active page and otherwise keeps
            // this page paused.
            if (object.equals("VIDEO_PAUSE")){
                Log.e(TAG, "setUserVisibleHint: pause"+ videoInfo.id );
                pause();
            } else if (object.equals("VIDEO_START")){
                if (isPlay()){
                    Log.e(TAG, "setUserVisibleHint: restartPlay"+ videoInfo.id );
                    restartPlay();
                }else {
                    pause();
                }
            }
        }
    }

    /**
     * True only when the fragment is user-visible, has a host activity, and that activity's pager
     * shows page 0; every play or resume path checks this first.
     */
    private boolean isPlay(){

        if (getUserVisibleHint()&&playerActivity!=null&&playerActivity.viewPager.getCurrentItem()==0){
            return true;
        }
        return false;
    }
    /**
     * Fills the overlay from videoInfo, then creates the player and starts it at once only if
     * already visible; otherwise setUserVisibleHint or a VIDEO_START message starts it later.
     */
    private void setInfo(){
        if (!TextUtils.isEmpty(videoInfo.addres)) {
            tvAddress.setText(videoInfo.addres);
            llAddress.setVisibility(View.VISIBLE);
        } else {
            llAddress.setVisibility(View.GONE);
        }
        tvTitle.setText(videoInfo.title + "");

        // Only the first goods entry is shown; a null or empty list hides both the goods block and
        // its spacer.
        if (videoInfo.goodsList != null && videoInfo.goodsList.size() > 0) {
            Glide.with(getActivity()).load(videoInfo.goodsList.get(0).goodsImg).into(ivGoods);
            tvGoodsName.setText(videoInfo.goodsList.get(0).goodsName);
            tvPrice.setText(videoInfo.goodsList.get(0).bringPrice+"");

            llGoods.setVisibility(View.VISIBLE);


            margin.setVisibility(View.VISIBLE);


        } else {
            llGoods.setVisibility(View.GONE);

            margin.setVisibility(View.GONE);



        }

        // Runs after the goods step, so it can hide goods that step showed. Example: typeFrom 1
        // and status 3 hide the right column and goods even when goods exist.
        if (typeFrom == 1) {
            if (videoInfo.status == 3||videoInfo.status == 1){
                llRight.setVisibility(View.GONE);
                llGoods.setVisibility(View.GONE);
            }else {
                llRight.setVisibility(View.VISIBLE);
            }

        }
        // The logged-in user's own video never shows follow or live badges; the ids are compared
        // as strings.
        if (AppDiskCache.getLogin().ID.equals(""+videoInfo.userId)){
            ivFollow.setVisibility(View.INVISIBLE);
            ivLiveBg.setVisibility(View.GONE);
            ivLive.setVisibility(View.GONE);
        }else {

            if (videoInfo.isLive != null && videoInfo.isLive.equals("1")) {
                ivLiveBg.setVisibility(View.VISIBLE);
                ivLive.setVisibility(View.VISIBLE);
            } else {
                ivLiveBg.setVisibility(View.GONE);
                ivLive.setVisibility(View.GONE);
            }

            if (videoInfo.fllow == 1){
                ivFollow.setBackground(getActivity().getResources().getDrawable(R.mipmap.video_follow_on));
                ivFollow.setVisibility(View.INVISIBLE);
            }else {
                ivFollow.setBackground(getActivity().getResources().getDrawable(R.mipmap.video_follow_no));
                ivFollow.setVisibility(View.VISIBLE);
            }
        }
        Drawable drawable = null;
        // collect 1 means the current user has liked the video, giving the highlighted icon.
        if (videoInfo.collect == 1){
            drawable=getResources().getDrawable(R.mipmap.video_zan_action_on);
        }else {
            drawable=getResources().getDrawable(R.mipmap.video_zan_action);
        }

// / 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvZan.setCompoundDrawables(null, drawable, null, null);

        tvZan.setText(ViewUtils.getText(videoInfo.give));
        tvCommon.setText(ViewUtils.getText(videoInfo.evaNum));
        tvShare.setText(ViewUtils.getText(videoInfo.shareNum));


        // The blurred cover stays over the video until the first frame renders or playback begins.
        BitmapUtils.blurBgPic(getActivity(),mIvCover,videoInfo.coverURL,R.drawable.bg);
        Glide.with(getActivity()).load(videoInfo.userPhoto).error(R.mipmap.default_head).into(playerCivAvatar);
        playerTvPublisherName.setText("@" + videoInfo.userName);
        // The player view is attached before startPlay so frames have a surface to draw on.
        playerInfo = instantiatePlayerInfo();
        playerInfo.playerView = mTXCloudVideoView;
        playerInfo.vodPlayer.setPlayerView(mTXCloudVideoView);

        if (playerInfo.vodPlayer != null) {
            // Playback events reach this fragment through the VOD listener set in
            // instantiatePlayerInfo, not through this listener.
            playerInfo.vodPlayer.setPlayListener(new ITXLivePlayListener() {
                @Override
                public void onPlayEvent(int i, Bundle bundle) {

                }

                @Override
                public void onNetStatus(Bundle bundle) {

                }
            });

        }
        mTXVodPlayer = playerInfo.vodPlayer;

        // If not visible, nothing starts here.
        if (getUserVisibleHint()){
            Log.e(TAG, "setUserVisibleHint: getUserVisibleHint startPlay"+ videoInfo.id );
            playerInfo.vodPlayer.startPlay(playerInfo.playURL);
        }

    }
    /**
     * Builds a player for videoInfo.videoURL with progress events every 200 ms and a disk cache of
     * at most 10 items, reporting its events to this fragment. Needs videoInfo and an attached
     * activity.
     */
    protected PlayerInfo instantiatePlayerInfo() {
        PlayerInfo playerInfo = new PlayerInfo();
        TXVodPlayer vodPlayer = new TXVodPlayer(getActivity());
        vodPlayer.setRenderRotation(0);
        vodPlayer.setRenderMode(1);

        vodPlayer.setVodListener(this);


        TXVodPlayConfig playConfig = new TXVodPlayConfig();
        playConfig.setProgressInterval(200);
        File dir = getActivity().getExternalFilesDir(null);
        // getExternalFilesDir returns null when external storage is unavailable; then no cache
        // folder is set.
        if (dir != null) {
            playConfig.setCacheFolderPath(dir.getAbsolutePath()+"/txcache");
        }

        playConfig.setMaxCacheItems(10);
        vodPlayer.setConfig(playConfig);

        // With autoplay on, startPlay begins playback without a separate resume call.
        vodPlayer.setAutoPlay(true);

        playerInfo.playURL = videoInfo.videoURL;
        playerInfo.vodPlayer = vodPlayer;
        return playerInfo;
    }

    private MySeekBar mSeekBar;
    /**
     * Turns user drags into player seeks, treating the bar value as a percentage of the duration.
     */
    private SeekBar.OnSeekBarChangeListener mSeekBarListener = new SeekBar.OnSeekBarChangeListener() {
        private static final int PROGRESS_SEEKTO = 0;

        private int sDefaultTimeout = 3000;
        private boolean isTouchSeeked;

        // Marks a drag so onProgressChanged seeks only for the user, not for the timer's
        // setProgress calls.
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            showControlView(60 * 60 * 1000);
            isTouchSeeked = true;

        }

        // Clears the drag flag so later timer updates do not seek.
        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            Message msg = Message.obtain();
            msg.what = PROGRESS_SEEKTO;
            msg.arg1 = seekBar.getProgress();
            mHandler.removeMessages(PROGRESS_SEEKTO);
            mHandler.sendMessageAtTime(msg, 1000);
            isTouchSeeked=false;
            showControlView(sDefaultTimeout);
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Example: progress 40 on a 30-second video seeks to 0.4 × 30 = 12 s and sets time to
            // 0.4 × 30000 = 12000 ms, so the timer continues from the new point.
            if (isTouchSeeked) {
                Float pro = new Float(progress);

                Float dr = new Float(mTXVodPlayer.getDuration());
                Float m = pro / new Float(100);
                Float f = m * dr;
                mTXVodPlayer.seek(f);
                Float price = Float.valueOf(pro);
                Float f1 = price / new Float(100);
                Float dd = new Float(1000* mTXVodPlayer.getDuration());
                time = new Float(f1 * dd).longValue();
            }
        }
    };
    /**
     * Called by the pager as pages change, possibly before the view exists; the null check on the
     * video view skips that early call.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mTXCloudVideoView==null)
            return;
            if (isPlay()){
                // Starts only when not already playing, so returning to a page that still plays
                // does not restart it.
                if (!mTXVodPlayer.isPlaying()){
                    Log.e(TAG, "setUserVisibleHint: mTXVodPlayer.isPlaying()"+ videoInfo.id );
                    playerInfo.vodPlayer.startPlay(playerInfo.playURL);
                }
            }else {
                Log.e(TAG, "setUserVisibleHint: mTXVodPlayer.pause()"+ videoInfo.id+"----"+mTXVodPlayer.getCurrentPlaybackTime());
                // Leaving a page after more than one second of playback records history and
                // reports the watched seconds; the seek to 0 makes the next visit start from the
                // beginning.
                if (mTXVodPlayer.getCurrentPlaybackTime()>1){
                    videoPlay();
                    putTime(videoInfo.id,mTXVodPlayer.getCurrentPlaybackTime());
                }
                mTXVodPlayer.pause();
                mTXVodPlayer.seek(0);
                if (ivPause!=null){
                    ivPause.setVisibility(View.GONE);
                }
            }
    }
    @OnClick({R.id.tv_zan, R.id.tv_common, R.id.tv_share, R.id.ll_goods, R.id.tv_buy,R.id.iv_more,R.id.frame,R.id.iv_follow,R.id.player_civ_avatar,R.id.iv_pause})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frame:
            case R.id.iv_pause:
                playOrStart();break;
            case R.id.iv_more:
                // Popup type 1 is for the user's own video, 2 for others'; one listener handles
                // report, delete, auth and the ShangremenActivity entry.
                int type =2;
                if (AppDiskCache.getLogin().ID.equals(""+videoInfo.userId)){
                    type=1;
                }
                commonPopupWin=new CommonPopupWin(getActivity(), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId()==R.id.ll_report){
                            commonPopupWin.dismiss();
                            if (playerActivity!=null){
                                playerActivity.showReport(videoInfo.id);
                            }
                        }else if(view.getId()==R.id.ll_del){
                            showDel (videoInfo.id, 1);
                        }else if(view.getId()==R.id.ll_auth){
                            commonPopupWin.dismiss();
                            if (playerActivity!=null){
                                playerActivity.showAuth(videoInfo);
                            }
                        }else if(view.getId()==R.id.ll_shangremen){
                            commonPopupWin.dismiss();
                            if (playerActivity!=null){
                                startAct(getFragment(), ShangremenActivity.class,videoInfo);
                            }
                        }
                    }
                },type);
                commonPopupWin.showAtLocation(ivMore, Gravity.TOP, 0, 0);
                break;
            case R.id.player_civ_avatar:

                // A publisher who is live opens the live room built from liveList; otherwise the
                // host activity switches to page 1.
                if (videoInfo.isLive != null && videoInfo.isLive.equals("1")) {
                    LiveData data =new LiveData();
                    data.starLevel= MsStringUtils.str2int(videoInfo.liveList.star_level);
                    data.roomId=videoInfo.liveList.userId;
                    data.liveId=videoInfo.liveList.liveId;
                    data.liveType=0;
                    data.title=videoInfo.liveList.shopName;
                    data.logo=videoInfo.liveList.live_head;
                    data.bg=videoInfo.liveList.live_background;

                    startAct(getFragment(), ShopLiveActivity.class, data);
                }else {
                    if (playerActivity!=null){
                        playerActivity.setCurrent(1);
                    }
                }


                break;
            case R.id.iv_follow:
                // Disabled until followUser's success or error re-enables it, so repeated taps do
                // not send overlapping requests. Type 1 follows when not yet followed, 2
                // unfollows.
                ivFollow.setEnabled(false);
                int type1=2;
                if (videoInfo.fllow !=1 ){
                    type1=1;
                }
                followUser(videoInfo.userId,type1);
                break;
            case R.id.ll_goods:
            case R.id.tv_buy:
                // Relies on goodsList having an entry; the goods block is visible only when
                // setInfo found one.
                startAct(getFragment(), BoutiqueShopDetailActivity.class,new BaseWebViewData(videoInfo.id,videoInfo.goodsList.get(0).bringId,1,""));
                break;
            case R.id.tv_zan:
                // Re-enabled in giveEdit's success or error callback.
                tvZan.setEnabled(false);

                give();
                break;
            case R.id.tv_common:
                if (playerActivity!=null){
                    playerActivity.showCommon(videoInfo.id);
                }
                break;
            case R.id.tv_share:
                // The share link carries the video id and the login's sysCode.
                ShareUtils.share(playerActivity, videoInfo,videoInfo.title,videoInfo.userName,videoInfo.coverURL,"https://app.videoshop.example/home/News/video?vid="+videoInfo.id+"&sysCode="+ AppDiskCache.getLogin().sysCode+"&share=1");
                break;
        }
    }

    /**
     * 点赞/取消点赞
     */
    private void give(){

        // Matches setInfo, which hides the buttons for these statuses when typeFrom is 1.
        if (typeFrom == 1) {
            if (videoInfo.status == 1||videoInfo.status == 3){
                return;
            }
        }

        // Toggles: an unliked video sends 1, a liked one sends 2.
        int type=1;
        if (videoInfo.collect==1){
            type=2;
        }
        giveEdit(videoInfo.id,type);
    }


    /**
     * Single-tap handler. On the active page it toggles pause and resume; pausing cancels the seek
     * bar task and sets timerpause, resuming clears it and starts a new countdown. Off the active
     * page it only pauses.
     */
    private void playOrStart(){

        if (isPlay()) {
            if (mTXVodPlayer != null) {
                if (mTXVodPlayer.isPlaying()) {
                    mTXVodPlayer.pause();
                    ivPause.setVisibility(View.VISIBLE);

                    if (timerTask!=null){
                        timerTask.cancel();
                        timerpause=true;
                    }
                } else {
                    mTXVodPlayer.resume();
                    ivPause.setVisibility(View.GONE);
                    timerpause=false;
                    countdown();

                }

            }
        }else {
            if (mTXVodPlayer!=null){
                mTXVodPlayer.pause();
            }
        }
    }

    CommonPopupWin commonPopupWin;

    /**
     * Dismisses the more-menu popup first, so that popup must already exist; the confirm button
     * hands deletion to videoPlayer2Fragment.delAction with the same id and type.
     */
    private void showDel(final int videoId, final int type) {
        commonPopupWin.dismiss();
        DialogUtils.getInstance().with(getActivity()).setlayoutPosition(Gravity.CENTER).setlayoutAnimaType(1).setlayoutId(R.layout.dialog_video_del).setOnChildViewclickListener(new DialogUtils.ViewInterface() {
            @Override
            public void getChildView(View view, int layoutResId) {

                TextView cancel = (TextView) view.findViewById(R.id.prompt_cancel);
                TextView confirm = (TextView) view.findViewById(R.id.prompt_sure);

                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dismiss();
                    }
                });
                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dismiss();
                        videoPlayer2Fragment.delAction(videoId,type);
                    }
                });
            }
        }).show();

    }

    /**
     * 点赞、取消点赞、分享
     * @param videoId
     * @param type 1 点赞，2 取消点赞，3 分享
     */
    private void giveEdit(final int videoId, final int type) {
        // Only share and like are reported to analytics; an unlike sends nothing.
        if (type==3){
            DataStatistics.getInstance(getContext()).addUmengAction("app_shortlist_share");
        }else if (type==1){
            DataStatistics.getInstance(getContext()).addUmengAction("app_shortList_like");

        }
        HttpFactory.getInstance().giveEdit(videoId,type)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    tvZan.setEnabled(true);

                    // All changes happen only on this status; any other reply leaves state and
                    // views untouched apart from re-enabling the button.
                    if (TextUtils.equals(data.status, "9999") ) {

                        // The shared list and other pages are updated first; the share branch then
                        // redraws its count from videoInfo.shareNum without touching the like
                        // state.
                        videoPlayer2Fragment.upateZan(videoId,type);
                        EventBus.getDefault().post(new ZanBus(videoId,type));
                        if (type==3){

                            tvShare.setText(ViewUtils.getText(videoInfo.shareNum));
                        }else {
                            // Example: unlike (2) sets collect 0 and the plain icon; like (1) sets
                            // collect 1 and the highlighted icon. The count shown is
                            // videoInfo.give as it stands.
                            if (type==2){
                                videoInfo.collect=0;
                            }else {
                                videoInfo.collect=1;
                            }
                            Drawable drawable = null;
                            if (videoInfo.collect==1){
                                drawable=getResources().getDrawable(R.mipmap.video_zan_action_on);
                            }else {
                                drawable=getResources().getDrawable(R.mipmap.video_zan_action);
                            }
                          // / 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvZan.setCompoundDrawables(null, drawable, null, null);
                            tvZan.setText(ViewUtils.getText(videoInfo.give));
                            ToastUtils.show(getActivity(), data.getMessage());
                        }

                    }
                }, e -> {
                    // On error the like button is re-enabled and the message shown, with collect
                    // unchanged.
                    tvZan.setEnabled(true);
                    ToastUtils.show(getActivity(), e.getMessage());
                }));
    }


    /**
     * 关注/取消关注
     * @param toUserId
     * @param type   (关注，取消关注,关注:收藏、 取消关注:取消  type为：1或2)
     */
    private void followUser(final String toUserId, final int type) {
        HttpFactory.getInstance().followUser(toUserId,type)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    ivFollow.setEnabled(true);

                    // On success the local flag, icon, shared list and a FollowBus are updated;
                    // the bus also reaches this fragment's refresh, which applies the same state
                    // again.
                    if (TextUtils.equals(data.status, "9999") ) {
                        if (type == 2) {
                            videoInfo.fllow =0;
                            ivFollow.setBackground(getActivity().getResources().getDrawable(R.mipmap.video_follow_no));
                            ivFollow.setVisibility(View.VISIBLE);

                        } else {
                            videoInfo.fllow =1;
                            ivFollow.setVisibility(View.INVISIBLE);
                            ivFollow.setBackground(getActivity().getResources().getDrawable(R.mipmap.video_follow_on));
                        }
                        videoPlayer2Fragment.upateALL(toUserId,type);
                        EventBus.getDefault().post(new FollowBus(toUserId+"",type));
                        ToastUtils.show(getActivity(), data.getMessage());
                    }
                }, e -> {
                    ivFollow.setEnabled(true);
                    ToastUtils.show(getActivity(), e.getMessage());
                }));
    }
    /**
     * app 创建视频历史播放
     */
    private void videoPlay(){
        // Without a login no history is recorded.
        if (AppDiskCache.getLogin()==null){
            return;
        }
        HttpFactory.getInstance().videoPlay(""+ videoInfo.id)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {

                    if (TextUtils.equals(data.status, "9999") ) {
                        // Posts type 7 with the video id so other screens can refresh history;
                        // failures are ignored.
                        EventBus.getDefault().post(new EventBaseData(""+videoInfo.id,7));
                    }
                }, e -> {
                }));
    }
    /**
     * Gesture state shared between onTouch and the 500 ms check it posts.
     */
    private long firstClickTime;
    private long secondClickTime;
    private long stillTime;
    private boolean isUp = false;
    private boolean isDoubleClick = false;
    private boolean isLongClick = false;

    @Override
    public boolean onTouch(View v, MotionEvent event) {



        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isUp = false;


                // First press opens a 500 ms window. If the finger is still down when it ends, the
                // press is long and playback is not toggled; if it was lifted and no second press
                // came, it is a single tap and toggles playback.
                if (firstClickTime == 0 && secondClickTime == 0) {
                    firstClickTime = System.currentTimeMillis();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!isUp) {
                                isLongClick = true;
                                firstClickTime = 0;
                                secondClickTime = 0;
                                isDoubleClick = false;
                            } else {
                                if (!isDoubleClick) {
                                    playOrStart();
                                }
                                isDoubleClick = false;
                                firstClickTime = 0;
                                secondClickTime = 0;
                            }
                        }
                    }, 500);
                } else {
                    // A second press within 500 ms is a double tap: it likes the video on the
                    // active page and marks isDoubleClick so the pending check skips the toggle.
                    // Example: presses at 1000 and 1300 ms give stillTime 300, a double tap.
                    secondClickTime = System.currentTimeMillis();
                    stillTime = secondClickTime - firstClickTime;
                    if (stillTime < 500) {
                        isDoubleClick = true;
                        firstClickTime = 0;
                        secondClickTime = 0;
                        if (isPlay()) {
                            give();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                isUp = true;
                if (isLongClick) {
                    isLongClick = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                isUp = true;
                if (isLongClick) {
                    isLongClick = false;

                }


                break;
        }

        // Consumes every event, so the frame's click handling never runs for touches.
        return true;
    }
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {

        // Any event from a page that is not active only pauses its player.
        if (isPlay()){
            if (event == 2009) {//2009分辨率改变
                int width = param.getInt("EVT_PARAM1");
                int height = param.getInt("EVT_PARAM2");
            } else if (event == 2006) {//2006播放结束
                // At the end the full duration is reported as watched before playback resumes.
                if (isPlay()){
                    putTime(videoInfo.id,mTXVodPlayer.getDuration());
                    restartPlay();
                }

            } else if (event == 2003) {//2003当第一帧图像被渲染时触发
                // On the first frame the bar restarts at 0 and start makes the next progress event
                // be skipped.
                if (playerInfo != null) {
                    playerInfo.isBegin = true;
                    start=true;
                    time=0;
                    mSeekBar.setProgress(0);
                }
                if(mTXVodPlayer == player) {
                    TXLog.i(TAG, "onPlayEvent, event I FRAME, player = " + player);
                    if (mIvCover != null) {
                        mIvCover.postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                if (mIvCover != null) {
                                    mIvCover.setVisibility(View.GONE);
                                }
                            }
                        },10);
                    }
                    // Duration is in seconds; videos over 60 s get the timer-driven bar, shorter
                    // ones hide it.
                    if (mTXVodPlayer.getDuration()>60){
                        countdown();
                    }else {
                        mSeekBar.setVisibility(View.GONE);
                    }
                }
            } else if(event == 2013) {//2013视频准备完成
                if (isPlay()){
                    if (mTXVodPlayer == player) {
                        TXLog.e(TAG, "onPlayEvent, event prepared, player ===== "+videoInfo.id);
                        mTXVodPlayer.resume();
                    }
                }
            }else if(event == 2004) {//2004播放成功
                // The cover is removed only once the first frame flag is set.
                if (playerInfo != null && playerInfo.isBegin) {
                    if (mIvCover != null) {
                        mIvCover.postDelayed(() -> mIvCover.setVisibility(View.GONE),10);
                    }
                    TXCLog.e(TAG, "onPlayEvent, event begin, cover remove------"+videoInfo.id);

                }
                if (!isPlay()&&mTXVodPlayer == player){

                        mTXVodPlayer.pause();
                    TXCLog.e(TAG, "onPlayEvent, event begin, cover pause------"+videoInfo.id);

                }
            }else if (event < 0) {
                Log.e(TAG, "onPlayEvent: xxx播放失败xxxxxx");

            }else if(event == 2005) {//2005播放进度
                // The first progress event after the first frame only clears start.
                if (start){
                    start=false;
                }else {
                    if (prg>mSeekBar.getProgress()){
                        if (prg<100){
                            if (prg>prepgr){
                                increment++;
                            }
                            prepgr=prg;
                        }
                    }
                    Log.i("time",mTXVodPlayer+" "+System.currentTimeMillis()+" == "+prg);
                }


            }


        }else {
            pause();
        }
    }
    /**
     * Replaced on each countdown call; the old timer is cancelled first so only one task advances
     * time.
     */
    Timer timer = new Timer();
    /**
     * Schedules a task every 100 ms, starting now, that adds 100 to time and sets the bar to time
     * as a percent of the duration in milliseconds. Example: an 80 s video at time 40000 gives prg
     * 50. At 100 or more it resets time to 0 and starts again.
     */
    private void countdown(){

        if (timer!=null){
            timer.cancel();
            timer=null;
        }
        timer = new Timer();
        timerTask=new TimerTask() {
            @Override
            public void run() {
                // A pause request makes the task cancel itself and clear the flag.
                if (timerpause){
                    timerpause=false;
                    cancel();
                }

                time=time+100;
                if (mTXVodPlayer==null){
                    cancel();
                    return;
                }

                // Exceptions here are swallowed; prg then keeps its last value.
                try {
                    Float pro = new Float(time);
                    Float dr = new Float(1000 * mTXVodPlayer.getDuration());
                    prg = new Float(pro / dr * 100).intValue();
                } catch (Exception e) {
                }
                mSeekBar.setProgress(prg );
                if (prg >= 100) {
                    cancel();

                    time = 0;
                    countdown();

                }
            }
        };
        timer.schedule(timerTask, 0, 100 );
    }
    TimerTask timerTask;

    boolean timerpause=false;
    @Override
    public void onNetStatus(TXVodPlayer txVodPlayer, Bundle bundle) {
    }


    @Override
    public void onRinging() {
        // Mutes while the phone rings; onIdle unmutes.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }    }

    @Override
    public void onOffhook() {
        // Stays muted for the whole call.
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(true);
        }
    }

    @Override
    public void onIdle() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(false);
        }
    }

    @Override
    protected int intiLayout() {
        return R.layout.view_player_video;
    }
    // 开始播放
    public void restartPlay() {
        // Resumes rather than restarting from zero, and only on the active page; elsewhere it
        // pauses.
        if (isPlay()&&mTXVodPlayer!=null){
            mTXVodPlayer.resume();
        }else {
            pause();
        }
    }
    /**
     * Pauses the player and cancels the current timer task; does nothing when no player exists.
     */
    public void pause(){
        if (mTXVodPlayer!=null){
            mTXVodPlayer.pause();
            if (timerTask!=null){
                timerTask.cancel();
            }
        }
    }
    /**
     * Resumes the video view, then resumes playback and restarts the timer only on the active
     * page; other pages are paused so one video plays when the activity returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mTXCloudVideoView!=null)
            mTXCloudVideoView.onResume();
        if (mTXVodPlayer != null) {
            if (isPlay()){
                Log.e(TAG, "setUserVisibleHint: playerActivity  onResume"+ videoInfo.id );
                mTXVodPlayer.resume();
                if (ivPause!=null){
                    ivPause.setVisibility(View.GONE);
                }

                countdown();
            }else {

                pause();
            }
        }
    }

    /**
     * Pauses every page's player when the activity leaves the foreground, active or not.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mTXCloudVideoView!=null)
            mTXCloudVideoView.onPause();


            Log.e(TAG, "setUserVisibleHint: onPause  "+ videoInfo.id );
            if (mTXVodPlayer != null) {
                mTXVodPlayer.pause();
            }
            if (timerTask!=null){
                timerTask.cancel();
            }


    }

    /**
     * Unregisters from EventBus and call events and releases the view and player. An active page
     * first reports watched time if past one second and calls subMapLook on the host; mTXVodPlayer
     * is then cleared so later callbacks skip it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        if (isPlay()){
            if (mTXVodPlayer.getCurrentPlaybackTime()>1) {
                putTime(videoInfo.id,mTXVodPlayer.getCurrentPlaybackTime());
            }
            playerActivity.subMapLook();
        }
        if (timer!=null){
            timer.cancel();
        }
        stopPlay(true);
        mTXVodPlayer = null;
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    protected void stopPlay(boolean clear) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clear);
        }
    }

    /**
     * Reports watched seconds for videoInfo.id, truncated: 12.7 becomes 12. Needs playerActivity
     * to be set.
     */
    private void  putTime(int positioin,float time){
       playerActivity.putLookRecord(videoInfo.id,new Float(time).intValue());
    }
    private void showControlView(int timeout) {

    }
}
