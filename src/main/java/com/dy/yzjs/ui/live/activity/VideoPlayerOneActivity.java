/*
 * Shows one short video by the id passed in the intent "vId": after a login check it loads the
 * video's details from the server, fills in the publisher, title, address, goods and counters,
 * then creates a Tencent VOD player that starts playing the URL and loops it. Taps drive like,
 * follow, share, comment, report, delete and buying the goods, each sent to the server. The result
 * updates the local videoInfo and the views, and is broadcast on EventBus so other screens can
 * follow. Watch time is kept per video in mapLook and sent when playback ends and when the screen
 * is destroyed.
 */
package com.dy.yzjs.ui.live.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.live.data.FollowBus;
import com.dy.yzjs.ui.live.data.LiveData;
import com.dy.yzjs.ui.live.data.VideoDetailData;
import com.dy.yzjs.ui.live.data.ZanBus;
import com.dy.yzjs.ui.live.fragment.AuthFragment;
import com.dy.yzjs.ui.live.fragment.ReportFragment;
import com.dy.yzjs.ui.live.fragment.VideoBaseFullBottomSheetFragment;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ShareUtils;
import com.dy.yzjs.utils.ViewUtils;
import com.dy.yzjs.widget.CommonPopupWin;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.entity.EventBaseData;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.example.mybase.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.ugckit.utils.BitmapUtils;
import com.tencent.qcloud.ugckit.utils.TelephonyUtil;
import com.tencent.qcloud.xiaoshipin.play.PlayerInfo;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.socialize.UMShareAPI;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered as the player's VOD listener in instantiatePlayerInfo, and as a phone-state listener
 * so that calls mute the sound.
 */
public class VideoPlayerOneActivity extends BaseActivity implements ITXVodPlayListener, TelephonyUtil.OnTelephoneListener {
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.player_cloud_view)
    TXCloudVideoView mTXCloudVideoView;

    @BindView(R.id.player_civ_avatar)
    CircleImageView playerCivAvatar;

    @BindView(R.id.player_tv_publisher_name)
    TextView playerTvPublisherName;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.iv_live_bg)
    ImageView ivLiveBg;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.ll_goods)
    RelativeLayout llGoods;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_common)
    TextView tvCommon;
    @BindView(R.id.tv_share)
    TextView tvShare;

    @BindView(R.id.iv_pause)
    ImageView ivPause;
    /**
     * Set only in setInfo, so a non-null player also means videoInfo has been loaded; onDestroy
     * and onPlayEvent rely on this.
     */
    private TXVodPlayer mTXVodPlayer;
    @BindView(R.id.player_iv_cover)
    ImageView playerIvCover;
    /**
     * Holds the player, its view, the play URL and the isBegin flag that onPlayEvent uses to
     * decide when to hide the cover image.
     */
    PlayerInfo playerInfo;
    @BindView(R.id.tx_video_review_status)
    TextView txVideoReviewStatus;

    @BindView(R.id.player_tv_back)
    TextView playerTvBack;

    /**
     * Filled by getDetail; every click handler and server callback reads it, so they assume the
     * details have already loaded.
     */
    VideoDetailData videoInfo;
    /**
     * Video id from the intent, 0 when the extra is missing; used for the detail request and in
     * the share link.
     */
    int vId;
    CommonPopupWin commonPopupWin;
    ReportFragment reportFragment;
    AuthFragment authFragment;
    VideoBaseFullBottomSheetFragment fullBottomSheetFragment;
    /**
     * Server path of the last uploaded report image; it is also handed to reportFragment.
     */
    String subPath;
    /**
     * Watch time per video id, as whole units of playback time; putLookRecord keeps the longer
     * value, and subMapLook sends every entry.
     */
    Map<Integer, Integer> mapLook = new HashMap<>();
    @Override
    public int intiLayout() {
        // Keeps the screen on while this layout is shown, so the display does not sleep during
        // playback.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_video_player_one;
    }

    @Override
    public void initView() {
        initToolBar(false);
        // Guarded because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        TelephonyUtil.getInstance().setOnTelephoneListener(this);
        TelephonyUtil.getInstance().initPhoneListener();
        // Without a login, every request below would need AppDiskCache.getLogin().ID, so the
        // detail load is skipped and the login screen is opened instead.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            finish();
            return;
        }
        initDatas();
    }

    private void initDatas() {
        // Defaults to 0 when the caller did not pass "vId".
        vId = getIntent().getIntExtra("vId", 0);
        showLoadingDialog();
        getDetail();
    }

    private void getDetail() {
        // The detail request carries the current user's ID, so the response can include this
        // user's follow and like state for the video.
        HttpFactory.getInstance().videoGetinfoDetail(vId, AppDiskCache.getLogin().ID)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    // Status "9999" is treated as success throughout this class; any other status,
                    // or an empty list, closes the screen after a toast.
                    if (TextUtils.equals(data.status, "9999")) {
                        videoInfo = data.info.list;
                        if (videoInfo == null) {
                            showToast("视频已下架", 2);
                            finish();
                        } else {
                            setInfo();
                        }
                    } else {
                        showToast(data.getMessage(), 2);
                        finish();
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                    finish();
                }));
    }

    /**
     * Called on the main thread for every EventBus post; only an EventBaseData of type 3 is
     * handled here. It is sent to giveEdit as type 3, which adds one to the share count, and it
     * needs videoInfo to be loaded already.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(Object object) {
        if (object instanceof EventBaseData) {
            if (((EventBaseData) object).type == 3) {
                giveEdit(videoInfo.id, 3);
            }
        }
    }

    String mPhotoPath;

    /**
     * Image picker results for CHOOSE_REQUEST are handled here; every other result is passed to
     * UMShareAPI so the share SDK can finish its own flows.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(0);
                // Only the compressed path is taken, which getPhoto requests with compress(true);
                // if the media is not compressed, mPhotoPath keeps its earlier value.
                if (media.isCompressed()) {
                    mPhotoPath = media.getCompressPath();
                }
                if (mPhotoPath != null)
                    upLoadNewImage(mPhotoPath);
            }
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Uploads the chosen image as the multipart form field "image"; on success the returned server
     * path is stored and passed to the report sheet.
     */
    private void upLoadNewImage(String filePath) {
        File file = new File(filePath);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();

        showLoadingDialog();
        HttpFactory.getInstance().upLoadNewImage(multipartBody)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        subPath = data.getInfo().getImage();
                        // reportFragment is created in showReport, so this line expects the report
                        // sheet to have been opened before the picker.
                        reportFragment.setPath(subPath);
                    } else {
                        showToast("图片上传失败！" + data.getMessage(),2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast("图片上传失败！" + e.getMessage(),2);
                }));
    }

    /**
     * Bottom-sheet dialog with album, camera and cancel; each button closes the dialog first and
     * then opens the chosen picker.
     */
    public void choosePicture() {
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutPading(30, 0, 30, 60)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((view, position) -> {
                    TextView tvAlbum = view.findViewById(R.id.dialog_choose_album);
                    TextView tvCamera = view.findViewById(R.id.dialog_choose_camera);
                    TextView tvCancel = view.findViewById(R.id.dialog_choose_cancel);
                    tvAlbum.setOnClickListener(view1 -> {
                        DialogUtils.dismiss();
                        getPhoto(false);
                    });
                    tvCamera.setOnClickListener(view12 -> {
                        DialogUtils.dismiss();
                        getPhoto(true);
                    });
                    tvCancel.setOnClickListener(view13 -> {
                        DialogUtils.dismiss();
                    });
                }).show();
    }

    /**
     * Both branches request CHOOSE_REQUEST with one compressed PNG image, so onActivityResult
     * handles camera and gallery results the same way.
     */
    public void getPhoto(boolean backCamera) {
        if (backCamera) {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewImage(true)// 是否可预览图片
                    .isCamera(false)// 是否显示拍照按钮
                    .imageFormat(".png")
                    .compress(true)// 是否压缩 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(1)
                    .imageSpanCount(4)
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .previewImage(true)// 是否可预览图片
                    .isCamera(false)// 是否显示拍照按钮
                    .imageFormat(".png")
                    .compress(true)// 是否压缩 true or false
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    /**
     * Moves the loaded videoInfo into the views and then starts playback; it must run only after
     * getDetail succeeds.
     */
    private void setInfo() {
        if (!TextUtils.isEmpty(videoInfo.addres)) {
            tvAddress.setText(videoInfo.addres);
            llAddress.setVisibility(View.VISIBLE);
        } else {
            llAddress.setVisibility(View.GONE);
        }

        tvTitle.setText("@" + videoInfo.title);

        // Only the first goods entry is shown; the goods click handler also reads index 0, and
        // that block is visible only when the list is not empty.
        if (videoInfo.goodsList != null && videoInfo.goodsList.size() > 0) {
            Glide.with(this).load(videoInfo.goodsList.get(0).goodsImg).into(ivGoods);
            tvGoodsName.setText(videoInfo.goodsList.get(0).goodsName);
            tvPrice.setText(videoInfo.goodsList.get(0).bringPrice);
            llGoods.setVisibility(View.VISIBLE);
        } else {
            llGoods.setVisibility(View.GONE);
        }

        // The login ID is a string, so userId is compared as text; when it matches (for example
        // "42" and "42") this is the viewer's own video, and the follow and live badges are
        // hidden.
        if (AppDiskCache.getLogin().ID.equals(videoInfo.userId + "")) {
            ivFollow.setVisibility(View.INVISIBLE);
            ivLiveBg.setVisibility(View.GONE);
            ivLive.setVisibility(View.GONE);
        } else {
            if (videoInfo.isLive != null && videoInfo.isLive.equals("1")) {
                ivLiveBg.setVisibility(View.VISIBLE);
                ivLive.setVisibility(View.VISIBLE);
            } else {
                ivLiveBg.setVisibility(View.GONE);
                ivLive.setVisibility(View.GONE);
            }

            // An already followed publisher gets the "on" icon, but the button is hidden, so
            // following can only be started from this screen, not undone.
            if (videoInfo.fllow ==1) {
                ivFollow.setBackground(getResources().getDrawable(R.mipmap.video_follow_on));
                ivFollow.setVisibility(View.INVISIBLE);
            } else {
                ivFollow.setBackground(getResources().getDrawable(R.mipmap.video_follow_no));
                ivFollow.setVisibility(View.VISIBLE);
            }
        }

        Drawable drawableTop;
        if (videoInfo.collect ==1) {
            drawableTop = getResources().getDrawable(R.mipmap.video_zan_action_on);
        } else {
            drawableTop = getResources().getDrawable(R.mipmap.video_zan_action);
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // the drawable's own minimum size first.
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        tvZan.setCompoundDrawables(null, drawableTop, null, null);

        tvZan.setText(ViewUtils.getText(videoInfo.give));

        tvCommon.setText(ViewUtils.getText(videoInfo.evaNum));

        tvShare.setText(ViewUtils.getText(videoInfo.shareNum));

        BitmapUtils.blurBgPic(this, playerIvCover, videoInfo.coverURL, R.drawable.bg);
        Glide.with(this).load(videoInfo.userPhoto).error(R.mipmap.default_head).into(playerCivAvatar);
        playerTvPublisherName.setText("@" + videoInfo.userName);

        // The player is created only now, because instantiatePlayerInfo reads videoInfo.videoURL.
        playerInfo = instantiatePlayerInfo();
        playerInfo.playerView = mTXCloudVideoView;
        playerInfo.vodPlayer.setPlayerView(mTXCloudVideoView);
        if (playerInfo.vodPlayer != null) {
            playerInfo.vodPlayer.setPlayListener(new ITXLivePlayListener() {
                @Override
                public void onPlayEvent(int i, Bundle bundle) {

                }

                @Override
                public void onNetStatus(Bundle bundle) {

                }
            });
        }
        // The player is kept in a field so that the lifecycle, click and phone callbacks can reach
        // it.
        mTXVodPlayer = playerInfo.vodPlayer;
        playerInfo.vodPlayer.startPlay(playerInfo.playURL);
    }

    /**
     * Builds a new TXVodPlayer that fits the video to the view. It keeps up to 10 cached items in
     * a "txcache" folder under the app's external files dir, when that dir exists, and starts
     * playing on its own once loaded.
     */
    protected PlayerInfo instantiatePlayerInfo() {
        PlayerInfo playerInfo = new PlayerInfo();
        TXVodPlayer vodPlayer = new TXVodPlayer(this);
        vodPlayer.setRenderRotation(0);
        vodPlayer.setRenderMode(TXLiveConstants.RENDER_MODE_ADJUST_RESOLUTION);
        // This activity gets the player events in onPlayEvent, which handles looping and hiding
        // the cover.
        vodPlayer.setVodListener(this);
        TXVodPlayConfig config = new TXVodPlayConfig();
        File sdcardDir = getExternalFilesDir(null);
        if (sdcardDir != null) {
            config.setCacheFolderPath(sdcardDir.getAbsolutePath() + "/txcache");
        }
        config.setMaxCacheItems(10);
        vodPlayer.setConfig(config);
        vodPlayer.setAutoPlay(true);
        TextUtils.isEmpty(videoInfo.videoURL);
        playerInfo.playURL = videoInfo.videoURL;
        playerInfo.vodPlayer = vodPlayer;
        return playerInfo;
    }

    @OnClick({R.id.player_tv_back, R.id.iv_follow, R.id.player_civ_avatar, R.id.iv_more, R.id.tv_buy, R.id.tv_zan, R.id.tv_common, R.id.tv_share, R.id.ll_goods, R.id.frame, R.id.iv_pause})
    public void onViewClicked(View view) {
        // Each case reads videoInfo, so clicks are meant to come after the details have loaded.
        switch (view.getId()) {
            case R.id.player_tv_back:
                finish();
                break;
            // A tap on the video or on the pause icon toggles playback, and the pause icon is
            // shown only while paused.
            case R.id.frame:
            case R.id.iv_pause:
                if (mTXVodPlayer !=null){
                    if (mTXVodPlayer.isPlaying()){
                        mTXVodPlayer.pause();
                        ivPause.setVisibility(View.VISIBLE);
                    }else{
                        mTXVodPlayer.resume();
                        ivPause.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.iv_follow:
                // Disabled until followUser's response or error enables it again, so a quick
                // double tap cannot send two requests; type 2 unfollows a followed user, and type
                // 1 follows.
                ivFollow.setEnabled(false);
                followUser(videoInfo.userId, videoInfo.fllow ==1 ? 2 : 1);
                break;
            case R.id.player_civ_avatar:
                // If the publisher is live, the live room is opened instead; the break inside this
                // branch skips the profile page below.
                if (videoInfo.isLive != null && videoInfo.isLive.equals("1")) {
                    LiveData liveData = new LiveData();
                    liveData.starLevel = MsStringUtils.str2int(videoInfo.star_level);
                    liveData.roomId=MsStringUtils.str2int(videoInfo.userId);
                    liveData.liveId= videoInfo.liveId;
                    liveData.liveType=0;
                    liveData.title=videoInfo.userName;
                    liveData.logo=videoInfo.live_head;
                    liveData.bg=videoInfo.live_background;
                    startAct(getAty(), ShopLiveActivity.class,liveData );
                    break;
                }
                startActivity(new Intent(getAty(), HomePageActivity.class)
                        .putExtra("userId", videoInfo.userId));


                break;
            case R.id.iv_more:
                // Popup mode 1 is for the viewer's own video and 2 for someone else's; the report,
                // delete and auth items are matched by view id below.
                int type = AppDiskCache.getLogin().ID.equals(videoInfo.userId + "") ? 1 : 2;
                commonPopupWin = new CommonPopupWin(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.ll_report) {
                            commonPopupWin.dismiss();
                            // The popup is dismissed before the report or auth sheet opens;
                            // showDel dismisses it itself.
                            showReport(videoInfo.id);
                        } else if (view.getId() == R.id.ll_del) {
                            showDel(videoInfo.id, 1);
                        } else if (view.getId() == R.id.ll_auth) {
                            commonPopupWin.dismiss();
                            showAuth(videoInfo);
                        }
                    }
                }, type);
                commonPopupWin.showAtLocation(ivMore, Gravity.TOP, 0, 0);
                break;
            case R.id.tv_common:
                showCommon(videoInfo.id);
                break;
            case R.id.tv_share:
                // The share link puts together the video id and the login's sysCode.
                ShareUtils.share(this, videoInfo, videoInfo.title, videoInfo.userName, videoInfo.coverURL, "https://app.video-mall.example/home/News/video?vid=" + vId + "&sysCode=" + AppDiskCache.getLogin().sysCode);
                break;
            case R.id.tv_zan:
                // Disabled until giveEdit answers; type 2 removes a like that is already there,
                // and type 1 adds one.
                tvZan.setEnabled(false);
                giveEdit(videoInfo.id, videoInfo.collect == 1 ? 2 : 1);
                break;
            case R.id.ll_goods:
            case R.id.tv_buy:
                // Opens the goods detail screen for the first goods entry.
                startAct(this, BoutiqueShopDetailActivity.class, new BaseWebViewData(videoInfo.id, videoInfo.goodsList.get(0).bringId, 1, ""));
                break;
        }
    }

    /**
     * Reuses one comment sheet, sets the video id on it and shows it only when no fragment tagged
     * "common" exists and it is not already added, so repeated taps do not stack sheets.
     */
    public void showCommon(int id) {
        if (fullBottomSheetFragment == null) {
            fullBottomSheetFragment = new VideoBaseFullBottomSheetFragment();
        }
        fullBottomSheetFragment.setVideo(id);
        if (getSupportFragmentManager().findFragmentByTag("common") == null) {
            if (!fullBottomSheetFragment.isAdded()) {
                getSupportFragmentManager().beginTransaction().remove(fullBottomSheetFragment).commit();
                fullBottomSheetFragment.show(getSupportFragmentManager(), "common");
            }
        }
    }

    /**
     * Reuses one report sheet and gives it the video id as text, mode 1 and a reference to this
     * activity, which it needs to call back, for example to choosePicture or to get the uploaded
     * image path.
     */
    public void showReport(int id) {
        if (reportFragment == null) {
            reportFragment = new ReportFragment();
        }
        reportFragment.setId(id + "", 1);
        reportFragment.setPlayerOneActivity(this);
        reportFragment.show(getSupportFragmentManager(), "report");
    }

    /**
     * Reuses one auth sheet and gives it the whole detail object and this activity.
     */
    public void showAuth(VideoDetailData detailData) {
        if (authFragment == null) {
            authFragment = new AuthFragment();
        }
        authFragment.setData(detailData);
        authFragment.setPlayerOneActivity(this);
        authFragment.show(getSupportFragmentManager(), "auth");

    }

    /**
     * Asks the server to delete the video; on success it posts EventBaseData with the id and type
     * 4 so that lists can drop the video, then closes the screen. Otherwise it shows the server
     * message, or a default failure text when the message is empty.
     */
    public void delAction(int id, int from) {
        HttpFactory.getInstance().delVideo(id, from)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(new HttpSuccessListener<BaseData>() {
                    @Override
                    public void success(BaseData data) {
                        if (data.status.equals("9999")) {
                            EventBus.getDefault().post(new EventBaseData(id + "", 0, 4));
                            finish();

                        } else if (!TextUtils.isEmpty(data.message)) {
                            ToastUtils.show(getAty(), data.message);
                        } else {
                            ToastUtils.show(getAty(), "删除视频失败");
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable throwable) {
                        ToastUtils.show(getAty(), "删除视频失败");
                    }
                }));
    }

    /**
     * Closes the "more" popup and asks for confirmation first; only the confirm button calls
     * delAction, with the same id and type.
     */
    private void showDel(int id, int type) {
        commonPopupWin.dismiss();
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutAnimaType(1)
                .setlayoutId(R.layout.dialog_video_del)
                .setOnChildViewclickListener(new DialogUtils.ViewInterface() {
                    @Override
                    public void getChildView(View view, int position) {
                        TextView tv_cancel = view.findViewById(R.id.prompt_cancel);
                        TextView tv_ok = view.findViewById(R.id.prompt_sure);
                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtils.dismiss();
                            }
                        });
                        tv_ok.setOnClickListener(new View.OnClickListener() {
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
     * Sends like (1), unlike (2) or share count (3) for a video, then updates the local counters.
     * For example, with give at 10, a like sets collect to 1 and give to 11, and an unlike sets
     * collect to 0 and give to 9. Type 3 only adds one to shareNum.
     */
    private void giveEdit(int id, int type) {
        HttpFactory.getInstance().giveEdit(id, type)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Enabled again before the status check, so the like button becomes usable
                    // after both a failed status and a successful one.
                    tvZan.setEnabled(true);
                    if (TextUtils.equals(data.status, "9999")) {
                        // Broadcast on every successful call, including type 3, so other screens
                        // can update the same video.
                        EventBus.getDefault().post(new ZanBus(id, type));

                        if (type == 3) {
                            videoInfo.shareNum++;
                            tvShare.setText(ViewUtils.getText(videoInfo.shareNum));
                        } else {
                            if (type == 2) {
                                videoInfo.collect = 0;
                                videoInfo.give--;
                            } else {
                                videoInfo.collect = 1;
                                videoInfo.give++;
                            }

                            Drawable drawableTop;
                            if (videoInfo.collect ==1) {
                                drawableTop = getResources().getDrawable(R.mipmap.video_zan_action_on);
                            } else {
                                drawableTop = getResources().getDrawable(R.mipmap.video_zan_action);
                            }
                            drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                            tvZan.setCompoundDrawables(null, drawableTop, null, null);

                            tvZan.setText(ViewUtils.getText(videoInfo.give));
                            ToastUtils.show(this,data.getMessage());
                        }
                    }
                }, e -> {
                    tvZan.setEnabled(true);
                    ToastUtils.show(this,e.getMessage());
                }));
    }

    /**
     * Follows (type 1) or unfollows (type 2) the publisher. On success it stores the new state in
     * videoInfo.fllow, so the next tap sends the opposite type, swaps the icon and posts a
     * FollowBus for other screens.
     */
    private void followUser(String id, int type) {
        HttpFactory.getInstance().followUser(id, type)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    ivFollow.setEnabled(true);
                    if (TextUtils.equals(data.status, "9999")) {
                        if (type == 2) {
                            videoInfo.fllow = 0;
                        } else {
                            videoInfo.fllow = 1;
                        }
                        if (type == 2) {
                            ivFollow.setBackground(getResources().getDrawable(R.mipmap.video_follow_no));
                        } else {
                            ivFollow.setBackground(getResources().getDrawable(R.mipmap.video_follow_on));
                        }
                        EventBus.getDefault().post(new FollowBus(id + "", type));
                        ToastUtils.show(this,data.getMessage());
                    }
                }, e -> {
                    ivFollow.setEnabled(true);
                    ToastUtils.show(this,e.getMessage());
                }));
    }

    /**
     * Reports to the server that the video was played; on success it posts EventBaseData with the
     * id and type 7, and errors are ignored.
     */
    private void videoPlay() {
        HttpFactory.getInstance().videoPlay(videoInfo.id + "")
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        EventBus.getDefault().post(new EventBaseData(videoInfo.id + "", 7));
                    }
                }, e -> {
                }));
    }

    /**
     * 视频播放回调事件通知
     */
    @Override
    public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
        if (event == TXLiveConstants.PLAY_EVT_CHANGE_RESOLUTION) {
            param.getInt(TXLiveConstants.EVT_PARAM1);
            param.getInt(TXLiveConstants.EVT_PARAM2);
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            // At the end of playback the full duration is recorded as watch time and sent, and
            // then resume starts the video again, so it plays in a loop.
            putTime(videoInfo.id, mTXVodPlayer.getDuration());
            restartPlay();
        } else if (event == TXLiveConstants.PLAY_EVT_RCV_FIRST_I_FRAME) {
            // isBegin marks that the first frame has been drawn; PLAY_EVT_PLAY_BEGIN later hides
            // the cover only when this has happened.
            if (playerInfo != null) {
                playerInfo.isBegin = true;
            }
            // Only this activity's own player may hide the cover, so events from another player
            // instance are ignored.
            if (mTXVodPlayer == player) {
                playerIvCover.getVisibility();
                playerIvCover.setVisibility(View.GONE);
            }
        } else if (event == TXLiveConstants.PLAY_EVT_VOD_PLAY_PREPARED) {
            // Once prepared, the player is resumed so that playback starts even if it was paused
            // before it was ready.
            if (mTXVodPlayer == player) {
                mTXVodPlayer.resume();
            }
        } else if (event == TXLiveConstants.PLAY_EVT_PLAY_BEGIN) {
            if (playerInfo != null && playerInfo.isBegin) {
                playerIvCover.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sound is muted while the phone rings or a call is active, and onIdle turns it back on;
     * playback itself keeps going.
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

    @Override
    public void onIdle() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.setMute(false);
        }
    }

    @Override
    public void onNetStatus(TXVodPlayer player, Bundle status) {

    }
    /**
     * Used to loop the video after PLAY_EVT_PLAY_END.
     */
    private void restartPlay() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.resume();
        }
    }

    /**
     * The video view and player follow the activity lifecycle: resumed here, paused in onPause.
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
     * 界面销毁处理，销毁播放器，停止播放，释放播放器相关资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here to match the registration in initView.
        EventBus.getDefault().unregister(this);
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
            mTXCloudVideoView = null;
        }
        // Only a playback position above 1 is counted, and it is reported as a play and saved as
        // watch time before the player is stopped; a non-null player means videoInfo is set.
        if (null != mTXVodPlayer && mTXVodPlayer.getCurrentPlaybackTime()>1) {
            videoPlay();
            putTime(videoInfo.id, mTXVodPlayer.getCurrentPlaybackTime());
        }
        // Stops playback and clears the last frame, then drops the player reference so later
        // callbacks skip it.
        stopPlay(true);
        mTXVodPlayer = null;
        // Removes the phone-state listener so calls no longer reach this finished activity.
        TelephonyUtil.getInstance().uninitPhoneListener();
    }

    /**
     * clearLastFrame is passed to the player's stopPlay; onDestroy uses true to clear the image.
     */
    protected void stopPlay(boolean clearLastFrame) {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(clearLastFrame);
        }
    }


    /**
     * Drops the fraction of the playback time (12.9 becomes 12), records it for the video and then
     * sends the whole map.
     */
    private void putTime(int id,float duration){
        int time=Float.valueOf(duration).intValue();
        putLookRecord(id, time);
        subMapLook();
    }
    /**
     * Sends every entry in mapLook as a JSON array of {"vid", "length_time"} objects; with an
     * empty map nothing is sent. Entries are never removed in this class, so each call sends all
     * videos recorded so far.
     */
    public void subMapLook(){
        if (mapLook.size() == 0 )
            return;
        JSONArray array = new JSONArray();
        try {
            for (Integer id: mapLook.keySet()) {
                JSONObject object = new JSONObject();
                object.put("vid", id);
                object.put("length_time", mapLook.get(id));
                array.put(object);
            }
        } catch (Exception e) {
        }
        HttpFactory.getInstance().lookVideo(array.toString())
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(result -> {
                    // The answer is not read; both success and error only close any loading
                    // dialog.
                    dismissLoadingDialog();
                }, error -> {
                    dismissLoadingDialog();
                }));
    }
    public void putLookRecord(int id, int time){
        //记录每个视频的观看时长，已有非零记录时只保留更长的
        if (mapLook.size() >0){
            // Scans the keys for this id; key stays 0 when the id is absent, so ids of 0 or below
            // always take the plain put path.
            int key = 0;
            for (Integer k: mapLook.keySet()) {
                if (k==id){
                    key=k;
                    break;
                }
            }
            // For example, with {5: 30} a new time of 20 keeps 30, and 45 replaces it; a stored 0
            // is always overwritten.
            if (key>0){
                int old=mapLook.get(key);
                if (old != 0){

                    if (time> old)
                        mapLook.put(key, time);
                }else{
                    mapLook.put(id, time);
                }
            }else {
                // A video not recorded yet, or the first entry in an empty map, is stored as
                // given.
                mapLook.put(id, time);
            }
        }else {
            mapLook.put(id, time);
        }
    }

}
