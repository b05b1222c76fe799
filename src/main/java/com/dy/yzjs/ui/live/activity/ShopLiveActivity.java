/*
 * Runs one live-stream room screen in two modes: anchor when liveData.liveType is 1, viewer
 * otherwise. It combines a TRTC video room, a Tencent IM group that carries chat and command
 * messages, and HTTP calls to the app backend. initView builds liveData from a deep-link URI or
 * the intent, sets up the lists and calls createRoom, which enters the TRTC room and then creates
 * the IM group (anchor) or joins it (viewer). onEnterRoom then starts the broadcast or announces
 * the viewer, and onNewMessages dispatches each incoming command to update counts, chat, gifts,
 * likes and the heartbeat watchdog. One Handler runs all timed work, and exitRoom, onBackPressed
 * and onDestroy share the stoped and exited flags so the room is left once and the backend learns
 * the session ended.
 */
package com.dy.yzjs.ui.live.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.custom.CustomLiveRatingBar;
import com.dy.yzjs.ui.goods.entity.CustomMsgData;
import com.dy.yzjs.ui.live.adapter.AudienceAdapter;
import com.dy.yzjs.ui.live.adapter.LiveChatAdapter;
import com.dy.yzjs.ui.live.adapter.LiveGiftAdapter;
import com.dy.yzjs.ui.live.data.ImCmd;
import com.dy.yzjs.ui.live.data.LiveData;
import com.dy.yzjs.ui.live.data.OnlineInfoData;
import com.dy.yzjs.ui.live.data.SendGiftBean;
import com.dy.yzjs.ui.live.fragment.ReportFragment;
import com.dy.yzjs.ui.live.window.BeautyPopup;
import com.dy.yzjs.ui.live.window.CommentLivePopup;
import com.dy.yzjs.ui.live.window.CurrencyPopup;
import com.dy.yzjs.ui.live.window.CustomEditTextEmojiPopup;
import com.dy.yzjs.ui.live.window.GiftPopup;
import com.dy.yzjs.ui.live.window.HomePagePopup;
import com.dy.yzjs.ui.live.window.LiveAudiencePopup;
import com.dy.yzjs.ui.live.window.LiveConfirmPopup;
import com.dy.yzjs.ui.live.window.LiveEndPopup;
import com.dy.yzjs.ui.live.window.LiveGoodsPopup;
import com.dy.yzjs.ui.live.window.SharePopup;
import com.dy.yzjs.ui.me.activity.RealNameActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ChatTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DialogUtils;
import com.example.mybase.utils.PhotoGallery.GlideEngine;
import com.example.mybase.utils.SPUtils;
import com.example.mybase.view.FlowLikeView;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;
import com.tencent.trtc.TRTCStatistics;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Registered as the IM message listener in createRoom and removed in onBackPressed and onDestroy;
 * onNewMessages sees every incoming IM message and keeps only those whose conversation peer is
 * this room's id.
 */
public class ShopLiveActivity extends BaseActivity implements TIMMessageListener {
    /**
     * The handler's floating-heart message: posting AUTO_CLICK starts the 500 ms heart loop.
     */
    private static final int AUTO_CLICK = 0x004;
    /**
     * lookCount is the local viewer count, starting at 1 and never going below 1. heartDelayed
     * counts watchdog ticks since the last heartbeat. clickNum is the like count shown on screen,
     * and clickNumSer is the last like count read from the server.
     */
    private int lookCount = 1, heartDelayed = 0, clickNum = 0, clickNumSer = 0;
    /**
     * injoinroom must be true before chat text is sent. stoped marks that the anchor has ended,
     * and onBackPressed then really leaves. exited is set by the TRTC exit callback so exitRoom is
     * not called twice. isTorch holds the flash state toggled by the light button.
     */
    private boolean injoinroom = false, stoped = false, isTorch, exited = false;
    @BindView(R.id.video_view)
    TXCloudVideoView videoView;
    @BindView(R.id.flowLikeView)
    FlowLikeView likeViewLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Backs the chat list; addChatMsg appends to it and scrolls to the newest row.
     */
    private LiveChatAdapter chatAdapter;

    // 房间配置信息
    private TRTCCloud trtcCloud;
    /**
     * Room configuration used by almost every method; liveType 1 selects anchor behaviour, and
     * roomId doubles as the TRTC room number and, as a string, the IM group id.
     */
    private LiveData liveData;

    @BindView(R.id.ll_host)
    LinearLayout llHost;

    @BindView(R.id.ll_audience)
    LinearLayout llAudience;

    //人气
    @BindView(R.id.tv_look_count)
    TextView tvLookCount;

    //主播美颜
    @BindView(R.id.tv_camer_beauty)
    TextView tvCamerBeauty;
    //商品数量
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;

    //开启美颜弹窗
    private BeautyPopup beautyPopup;

    //点赞数量
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;

    //商品按钮
    @BindView(R.id.iv_shop)
    ImageView imgShop;

    //消息按钮
    @BindView(R.id.tv_msg)
    TextView tvMsg;

    //关闭按钮
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.iv_close)
    ImageView imgClose;
    //切换前置后置摄像头
    @BindView(R.id.tv_switch_camer)
    TextView tvSwitchCamer;

    //开关闪光灯
    @BindView(R.id.tv_switch_light)
    TextView tvSwitchLight;

    // 礼物动效控件
    @BindView(R.id.iv_svg)
    SVGAImageView imgSvg;

    //货币弹窗
    private CurrencyPopup currencyPopup;
    /**
     * Kept so that onUserVideoAvailable can dismiss the viewer's end-of-live popup when the
     * anchor's video comes back.
     */
    private BasePopupView commentLivePopup;
    /**
     * Built once on the first tap of the message button and reused; the keyboard listener in
     * initView only calls it when it already exists.
     */
    private CustomEditTextEmojiPopup emojiPop;
    /**
     * Created in initView and shared by both decode paths in addGiftMsg.
     */
    private SVGAParser parser;
    //直播等级
    @BindView(R.id.rating_bar)
    CustomLiveRatingBar ratingBar;

    //主播头像
    @BindView(R.id.shop_logo)
    ImageView imgShopLogo;
    //主播昵称
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    /**
     * The new-viewer banner (sex icon, name, container) is shown on each USER_JOIN_ROOM and hidden
     * by handler message 3 five seconds after the latest join.
     */
    @BindView(R.id.iv_new_sex)
    ImageView ivNewSex;
    @BindView(R.id.tv_new_name)
    TextView tvNewName;
    @BindView(R.id.ll_new)
    LinearLayout llNew;

    //关注按钮
    @BindView(R.id.tv_attend)
    TextView tvAttend;
    /**
     * Mirrors tvLikeNum; both are written together by changeLickNum and getLiveInfo, so the same
     * count shows in the anchor and viewer layouts.
     */
    @BindView(R.id.tv_host_like_num)
    TextView tvHostLikeNum;

    //礼物弹窗
    private GiftPopup giftPopup;
    /**
     * Created on the first click in the audience row; its page requests go to getOnlineInfo with
     * isUpdate true, which is the only path that pushes data into it.
     */
    private LiveAudiencePopup audiencePopup;
    private LiveGiftAdapter giftAdapter;
    //礼物
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    //观众列表
    @BindView(R.id.rv_audience)
    RecyclerView rvAudience;
    /**
     * Shows at most four viewers, and the last one carries the show-more flag set in
     * getOnlineInfo.
     */
    private AudienceAdapter audienceAdapter;

    //直播商品
    private LiveGoodsPopup goodsPopup;

    //分享弹窗
    private SharePopup sharePopup;

    /**
     * One handler for all timed work: 0 is the room watchdog, 1 the anchor heartbeat, 2 the
     * live-info poll, 3 hides the new-viewer banner, AUTO_CLICK (4) drives floating hearts, and 5
     * refreshes live info after a burst of likes. onDestroy removes codes 0 to 5.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    //进入房间
                    heartDelayed++;
                    // Ticks once a second. An anchor whose counter passes 3 (fourth tick) applies
                    // to join its own group with no callback, and the loop stops. A viewer's
                    // counter is reset to 0 by every LIVE_HEART. After seven ticks with no
                    // heartbeat (counter 7 > 6) the end-of-live popup opens and the loop is not
                    // re-posted. Otherwise the next tick is queued.
                    if (liveData.liveType == 1 && heartDelayed > 3) {
                        //主播加群
                        TIMGroupManager.getInstance().applyJoinGroup(liveData.roomId + "", "", null);
                    } else if (heartDelayed > 6) {
                        showEndLive();
                    } else {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                case 1:
                    //心跳
                    ChatTools.getInstance().sendMessage(liveData.roomId, ImCmd.LIVE_HEART, "");
                    // First posted by onEnterRoom for the anchor, then repeats every 2 s; each
                    // heartbeat resets the viewers' watchdog counter well before it reaches 7.
                    handler.sendEmptyMessageDelayed(1, 2000);
                    break;
                case 2:
                    //获取直播详情
                    getLiveInfo(true);
                    break;
                case 3:
                    //新用户消失
                    llNew.setVisibility(View.INVISIBLE);
                    break;
                case AUTO_CLICK:
                    likeViewLayout.addLikeView();
                    handler.sendEmptyMessageDelayed(AUTO_CLICK, 500);
                    break;
                case 5:
                    // Posted one second after the latest LIKE_CLICK, so a burst of likes ends in
                    // one server refresh.
                    getLiveInfo(false);
                    break;

            }
            // Returning false hands the message on to Handler.handleMessage, which this plain
            // Handler leaves empty.
            return false;
        }
    });

    @Override
    public int intiLayout() {
        return R.layout.activity_shop_live;
    }

    @Override
    public void initView() {
        parser = new SVGAParser(this);

        // Only the keyboard-open event is used, and only once emojiPop has been created; the close
        // event does nothing.
        SoftKeyBoardUtil.SoftKeyboardStateHelper(findViewById(R.id.ll_root),
                new SoftKeyBoardUtil.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeight) {
                        if (emojiPop != null) {
                            emojiPop.onKeyboardHide(false);
                        }
                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                    }
                });

        // A data URI means the screen was opened from a link, so the user is always a viewer
        // (liveType 0) and every field comes from query parameters. Otherwise the whole LiveData
        // object comes from the intent.
        Uri uri = getIntent().getData();
        if (uri != null) {
            try {
                liveData = new LiveData();
                liveData.liveType = 0;
                liveData.bg = uri.getQueryParameter("live_background");
                liveData.logo = uri.getQueryParameter("live_head");
                liveData.title = uri.getQueryParameter("shopName");
                // parseInt throws on a missing or non-numeric shopId. The catch below opens
                // MainActivity and closes this screen.
                liveData.roomId = Integer.parseInt(uri.getQueryParameter("shopId"));
                liveData.liveId = uri.getQueryParameter("liveId");
                // A missing or empty star_level becomes 0. A non-numeric value still throws and
                // takes the MainActivity fallback in the catch.
                String starLevel = uri.getQueryParameter("star_level");
                if (TextUtils.isEmpty(starLevel)) {
                    starLevel = "0";
                }
                liveData.starLevel = Integer.parseInt(starLevel);
            } catch (Exception e) {
                e.printStackTrace();
                startAct(getAty(), MainActivity.class);
                finish();
                return;
            }
        } else {
            // The cast assumes the caller put a LiveData into the intent; if getIntentData returns
            // null, the liveType read below throws.
            liveData = (LiveData) getIntentData();
        }

        // Anchors hide the follow button; the hint text set here is later passed to the emoji
        // popup as its prompt.
        if (liveData.liveType == 1) {
            //主播模式
            tvAttend.setVisibility(View.GONE);
            tvMsg.setText("跟观众聊点什么");
        } else {
            //观众模式
            tvMsg.setText("跟主播聊点什么");
        }

        tvShopName.setText(liveData.title + "");
        // Keeps the display on for the whole stream.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        //评论列表
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // The chat list takes a third of the screen height and two thirds of the width with
        // integer division. For example, 1920 × 1080 gives 640 high and 1080 / 3 × 2 = 720 wide,
        // and a width of 1000 gives 333 × 2 = 666.
        params.height = ScreenUtils.getAppScreenHeight() / 3;
        params.width = ScreenUtils.getAppScreenWidth() / 3 * 2;
        recyclerView.setLayoutParams(params);
        chatAdapter = new LiveChatAdapter(R.layout.item_live_chat);
        recyclerView.setAdapter(chatAdapter);

        giftAdapter = new LiveGiftAdapter(R.layout.item_receive_gift);
        rvGift.setAdapter(giftAdapter);

        audienceAdapter = new AudienceAdapter(R.layout.item_audience);
        // Any child click in the audience row opens the full audience popup, built once. Its page
        // callback reloads through getOnlineInfo, and addFriend opens the friend-detail screen
        // with the MD5 of the value it is given.
        audienceAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (audiencePopup == null) {
                audiencePopup = (LiveAudiencePopup) new XPopup.Builder(getAty()).asCustom(new LiveAudiencePopup(getAty(), new LiveAudiencePopup.AudienceCallBack() {
                    @Override
                    public void getAudienceList(int page) {
                        getOnlineInfo(page, true);
                    }

                    @Override
                    public void addFriend(String blood) {
                        startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(blood));
                    }
                }));
            }
            audiencePopup.show();
        });
        rvAudience.setAdapter(audienceAdapter);

        // Appending "" turns a null logo into the text "null" rather than passing null to Glide; a
        // failed load falls back to the default head, cropped to a circle.
        Glide.with(this).load(liveData.logo + "").apply(new RequestOptions().error(R.mipmap.default_head).circleCrop()).into(imgShopLogo);

        // Runs last because the room and IM callbacks write to chatAdapter and the views set up
        // above.
        createRoom();
    }

    /**
     * The heart animation starts at once, whatever the server replies. Only a 9999 reply to
     * liveClick goes on to changeLickNum, and for a viewer that adds a second heart.
     */
    public void addLikeView(View view) {
        HttpFactory.getInstance().liveClick(AppDiskCache.getLogin().token, liveData.liveId)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals("9999", data.status)) {
                        LogUtils.e("LIKE_CLICK");
                        changeLickNum();
                    }
                }, e -> {
                    e.printStackTrace();
                }));

        likeViewLayout.addLikeView();
    }

    /**
     * Takes the server count when it is ahead, otherwise adds one. For example, with clickNumSer
     * 10 and clickNum 8 the display jumps to 10, and with clickNum 10 it becomes 11. clickNumSer
     * changes only in getLiveInfo, so local increments last until the next poll overwrites both
     * values.
     */
    private void changeLickNum() {
        if (clickNumSer > clickNum) {
            clickNum = clickNumSer;
        } else {
            clickNum++;
        }
        if (liveData.liveType != 1) {
            likeViewLayout.addLikeView();
        }
        tvLikeNum.setText(clickNum + "");
        tvHostLikeNum.setText(clickNum + "");
    }

    /**
     * Can run more than once, because loginIm calls it again after a successful IM login. The
     * listener is set before enterRoom so that onEnterRoom reaches this activity, and the anchor's
     * local preview starts before entering so the camera shows at once.
     */
    private void createRoom() {
        trtcCloud = TRTCCloud.sharedInstance(this);
        trtcCloud.setListener(new TRTCCloudListenerImpl(this));
        // Remote audio and video are received automatically, so onUserVideoAvailable only needs to
        // attach the view.
        trtcCloud.setDefaultStreamRecvMode(true, true);
        if (liveData.liveType == 1) {
            trtcCloud.startLocalPreview(true, videoView);
            trtcCloud.setLocalViewFillMode(TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        }
        llHost.setVisibility(liveData.liveType == 1 ? View.VISIBLE : View.GONE);
        likeViewLayout.setVisibility(liveData.liveType == 1 ? View.GONE : View.VISIBLE);
        llAudience.setVisibility(liveData.liveType == 1 ? View.GONE : View.VISIBLE);
        // The join result arrives asynchronously in TRTCCloudListenerImpl.onEnterRoom, which
        // starts the broadcast or sends the join notice.
        trtcCloud.enterRoom(getParams_2(), TRTCCloudDef.TRTC_APP_SCENE_LIVE);

        TIMManager.getInstance().addMessageListener(this);
        tvClose.setVisibility(liveData.liveType == 1 ? View.VISIBLE : View.GONE);
        imgClose.setVisibility(liveData.liveType == 1 ? View.GONE : View.VISIBLE);
        if (liveData.liveType == 1) {
            // The anchor's beauty, whiteness and ruddy levels come from authConfig; BeautyPopup
            // can change them later through its callbacks.
            trtcCloud.getBeautyManager().setBeautyStyle(liveData.authConfig.beautyStyle);//设置美颜风格
            trtcCloud.getBeautyManager().setBeautyLevel(liveData.authConfig.beautyLevel);//设置美颜程度
            trtcCloud.getBeautyManager().setWhitenessLevel(liveData.authConfig.whiteLevel);//美白程度
            trtcCloud.getBeautyManager().setRuddyLevel(liveData.authConfig.ruddyLevel);  //红润程度
            // The torch follows authConfig.isLight, but the icon is picked from isTorch, which is
            // still false here.
            trtcCloud.enableTorch(liveData.authConfig.isLight);
            Drawable right;
            right = ContextCompat.getDrawable(this, isTorch ? R.mipmap.live_light_off : R.mipmap.live_light_on);
            tvSwitchLight.setCompoundDrawablesWithIntrinsicBounds(null, right, null, null);
            tvSwitchLight.setCompoundDrawablePadding(4);
            // authConfig.isForntCamer false means the camera is switched once from its default and
            // the light button is made visible.
            if (!liveData.authConfig.isForntCamer) {
                trtcCloud.switchCamera();
                tvSwitchLight.setVisibility(View.VISIBLE);
            }
            tvCamerBeauty.setVisibility(View.VISIBLE);
            tvSwitchCamer.setVisibility(View.VISIBLE);

            TIMGroupManager.CreateGroupParam param = getGroupParams();
            //创建直播间
            TIMGroupManager.getInstance().createGroup(param, new TIMValueCallBack<String>() {
                @Override
                public void onError(int i, String s) {
                    // On any error with no IM user logged in, loginIm runs, and its success calls
                    // createRoom again. Two blank chat rows are added in every case. Code 10025 is
                    // treated like success for the joined flag, but the watchdog is not started on
                    // this path.
                    LogUtils.e(i + "     " + s);
                    if (StringUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                        showToast("正在连接，请稍候...", 2);
                        loginIm();
                    }
                    addChatMsg(false, "", "");
                    addChatMsg(false, "", "");
                    if (i == 10025) {
                        injoinroom = true;
                        addChatMsg(false, "", "创建房间成功");
                    }
                }

                @Override
                public void onSuccess(String s) {
                    // Marks the room joined so chat can be sent, and starts the handler-0 watchdog
                    // one second later.
                    injoinroom = true;
                    addChatMsg(false, "", "");
                    addChatMsg(false, "", "创建房间成功");
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            });
        } else {
            tvCamerBeauty.setVisibility(View.GONE);
            tvSwitchCamer.setVisibility(View.GONE);
            tvSwitchLight.setVisibility(View.GONE);
            ratingBar.setActiveSize(liveData.starLevel);
            tvAttend.setText(TextUtils.equals(liveData.isFollow, "1") ? "已关注" : "关注");
            // Viewers never create the group; they only join the anchor's group with the same id.
            inJoinRoom();
        }
    }


    /**
     * Does nothing without a cached login. Success re-runs the mode's room setup. Error 6208 calls
     * loginIm again right away, and any other error shows a toast and closes the screen.
     */
    private void loginIm() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        TUIKit.login(AppDiskCache.getLogin().ImId, AppDiskCache.getLogin().UserSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object o) {
                if (liveData.liveType == 1) {
                    createRoom();
                } else {
                    inJoinRoom();
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("im login  status:" + errCode + " ,msg:" + errMsg);
                if (errCode == 6208) {
                    loginIm();
                } else {
                    showToast("连接失败,请稍后再试...", 2);
                    finish();
                }
            }
        });
    }

    private void inJoinRoom() {
        // Only viewers reach this method, from createRoom and from loginIm.
        TIMGroupManager.getInstance().applyJoinGroup(liveData.roomId + "", "", new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                // With no logged-in IM user the join is retried through loginIm, whose success
                // calls inJoinRoom again; otherwise the SDK's error text is shown and the screen
                // stays open without injoinroom.
                if (StringUtils.isEmpty(TIMManager.getInstance().getLoginUser())) {
                    showToast("正在连接，请稍候...", 2);
                    loginIm();
                } else {
                    showToast(s, 2);
                }
            }

            @Override
            public void onSuccess() {
                // Starts the watchdog, enables chat, posts a blank row and the fixed welcome
                // notice, then for liveType 0 loads the goods count and reports the viewer online.
                handler.sendEmptyMessageDelayed(0, 1000);
                injoinroom = true;
                addChatMsg(false, "", "");
                addChatMsg(false, "公告:", "欢迎来到直播间！示例商城倡导绿色直播，为保障购物安全，请点击下方官方渠道选购商品，禁止第三方交易，谨防上当受骗。直播间内严禁出现违法违规行为，若有上述情况请及时举报。");
                if (liveData.liveType == 0) {
                    //当前为观众，加载商品列表
                    getGoodsList(1, false);
                    online("1");
                }
            }
        });
    }

    /**
     * The room id string is both the group name and the group id, and onNewMessages filters on
     * that same string.
     */
    private TIMGroupManager.CreateGroupParam getGroupParams() {
        TIMGroupManager.CreateGroupParam createGroupParam = new TIMGroupManager.CreateGroupParam("AVChatRoom", liveData.roomId + "");
        createGroupParam.setGroupId(liveData.roomId + "");
        return createGroupParam;
    }

    /**
     * Needs a cached login, because userId and userSig come from it; the role decides whether this
     * client publishes (anchor) or only plays (audience).
     */
    private TRTCCloudDef.TRTCParams getParams_2() {
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = AppConstant.Live_SDKAppID;
        params.userId = AppDiskCache.getLogin().ImId;
        params.userSig = AppDiskCache.getLogin().UserSig;
        params.roomId = liveData.roomId;
        params.role = liveData.liveType == 1 ? TRTCCloudDef.TRTCRoleAnchor : TRTCCloudDef.TRTCRoleAudience;
        return params;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        // The whole batch is always walked; the return value is false whatever the messages
        // contain.
        for (TIMMessage msg : list) {
            // Messages from another conversation are skipped, and the rest of the batch is still
            // handled.
            if (!TextUtils.equals(msg.getConversation().getPeer(), liveData.roomId + "")) {
                continue;
            }
            LogUtils.e("receive_message=" + msg.toString());
            for (int i = 0; i < msg.getElementCount(); i++) {
                TIMElem ele = msg.getElement(i);
                TIMElemType elementType = ele.getType();
                switch (elementType) {
                    case Custom:
                        TIMCustomElem tce = (TIMCustomElem) ele;
                        LogUtils.e(new String(tce.getData()));
                        // Each custom element's bytes are read as a JSON CustomMsgData. Elements
                        // whose cmd is null are ignored, and malformed JSON throws out of this
                        // method because nothing here catches it.
                        CustomMsgData data = new Gson().fromJson(new String(tce.getData()), CustomMsgData.class);
                        if (data.data.cmd != null) {
                            switch (data.data.cmd) {
                                case ImCmd.USER_JOIN_ROOM:
                                    // For example, a count of 1 becomes 2. The anchor then sends
                                    // the new count to the room, and every client shows the
                                    // joiner's name in the banner and a system chat line.
                                    lookCount++;
                                    if (liveData.liveType == 1) {
                                        // The anchor broadcasts the count after it changes, so
                                        // the value sent matches the local one.
                                        ChatTools.getInstance().sendMessage(liveData.roomId, ImCmd.SEND_ROOM_COUNT, lookCount + "");
                                    }
                                    tvLookCount.setText("观看:" + lookCount);
                                    tvNewName.setText(data.userName);
                                    llNew.setVisibility(View.VISIBLE);
                                    handler.removeMessages(3);
                                    handler.sendEmptyMessageDelayed(3, 5000);
                                    addChatMsg(false, "", "系统消息:" + data.userName + "进入直播间");
                                    break;
                                case ImCmd.USER_EXIT_ROOM:
                                    // The count is floored at 1: a count of 1 drops to 0 and is
                                    // raised back to 1, so the anchor always counts as watching.
                                    lookCount--;
                                    lookCount = lookCount > 1 ? lookCount : 1;
                                    if (liveData.liveType == 1) {
                                        ChatTools.getInstance().sendMessage(liveData.roomId, ImCmd.SEND_ROOM_COUNT, lookCount + "");
                                    }
                                    tvLookCount.setText("观看:" + lookCount);
                                    addChatMsg(false, "", "系统消息:" + data.userName + "离开直播间");
                                    break;
                                case ImCmd.SEND_ROOM_COUNT:
                                    // Viewers show the anchor's broadcast text as it is and leave
                                    // their own lookCount unchanged.
                                    tvLookCount.setText("观看:" + data.data.msg);
                                    break;
                                case ImCmd.SEND_MESSAGE:
                                    // The message is marked as the anchor's when the sender id
                                    // equals the MD5 of the room id string.
                                    addChatMsg(TextUtils.equals(msg.getSender(), BaseToolsUtil.MD5(liveData.roomId + "")), data.userName, data.data.msg + "");
                                    break;
                                case ImCmd.LIVE_HEART:
                                    heartDelayed = 0;
                                    break;
                                case ImCmd.SEND_GIFT:
                                    addGiftMsg(data.data.msg + "");
                                    break;
                                case ImCmd.LIKE_CLICK:
                                    // Any pending refresh is cancelled before the count changes,
                                    // so only the last like in a burst is followed by a server
                                    // refresh.
                                    handler.removeMessages(5);
                                    changeLickNum();
                                    handler.sendEmptyMessageDelayed(5, 1000);
                                    LogUtils.e("LIKE_CLICK" + clickNum);
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return false;
    }

    private void addChatMsg(boolean isAnchor, String userName, String msg) {
        com.dy.yzjs.ui.live.data.Message message = new com.dy.yzjs.ui.live.data.Message(isAnchor, userName, msg);
        // Each message becomes one row, and the list scrolls to the last index so the newest line
        // is visible.
        chatAdapter.addData(message);
        recyclerView.scrollToPosition(chatAdapter.getData().size() - 1);
    }

    /**
     * 添加礼物消息
     */
    private void addGiftMsg(String msg) {
        try {
            // The payload is the same JSON string that sendGift broadcasts. The gift row and chat
            // line are added before the animation step, so they appear even when no animation
            // plays.
            SendGiftBean bean = new Gson().fromJson(msg, SendGiftBean.class);
            giftAdapter.addData(bean);
            rvGift.scrollToPosition(giftAdapter.getData().size() - 1);
            addChatMsg(false, "", "系统消息:" + bean.getUserName() + "赠送了" + bean.getGiftName());

            //显示礼物动画
            if (TextUtils.isEmpty(bean.getFilePath())) {
                return;
            }
            // The cached animation lives under the app's external files dir, in the Downloads
            // subfolder, named after the gift. A null external dir or a bad file URL throws and
            // ends up in the catch below.
            String path = this.getExternalFilesDir("").getAbsoluteFile() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + bean.getGiftName() + ".svga";
            File file = new File(path);
            if (file.exists()) {
                // The gift name is also the parser's cache key; each animation plays once in
                // imgSvg and replaces any animation already shown.
                parser.decodeFromInputStream(new FileInputStream(file), bean.getGiftName() + ".svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                        imgSvg.setLoops(1);
                        imgSvg.setImageDrawable(svgaDrawable);
                        imgSvg.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, true);
            } else {
                // Without a local file the animation is fetched from the gift's filePath; decode
                // errors are ignored in both branches.
                parser.decodeFromURL(new URL(bean.getFilePath()), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                        SVGADrawable svgaDrawable = new SVGADrawable(svgaVideoEntity);
                        imgSvg.setLoops(1);
                        imgSvg.setImageDrawable(svgaDrawable);
                        imgSvg.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关注/取消直播间
     */
    private void followLive() {
        // The current follow state picks the action: "1" follows and "2" unfollows. For example,
        // isFollow "1" sends "2", and on a 9999 reply the button reads 关注. liveData.isFollow is
        // left unchanged here and is refreshed by the next getLiveInfo poll.
        String action = "1";
        if ("1".equals(liveData.isFollow)) {
            action = "2";
        }
        // Copied into an effectively final local so the response lambda can read the action it
        // sent.
        String finalAction = action;
        HttpFactory.getInstance().followLive(AppDiskCache.getLogin().token, liveData.liveId + "", action)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals("9999", data.status)) {
                        if ("1".equals(finalAction)) {
                            tvAttend.setText("已关注");
                        } else {
                            tvAttend.setText("关注");
                        }
                        showToast(data.message, 1);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    e.printStackTrace();
                }));
    }

    @OnClick({R.id.tv_msg, R.id.iv_shop, R.id.tv_switch_camer, R.id.tv_switch_light, R.id.iv_close, R.id.tv_close, R.id.iv_gift, R.id.tv_attend, R.id.tv_camer_beauty})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_gift://礼物
                showGiftPopup();
                break;
            case R.id.iv_close://关闭
                // The viewer's close icon goes through onBackPressed, which sends the exit notice
                // and leaves.
                onBackPressed();
                break;
            case R.id.tv_close://关闭
                // Only the anchor layout shows this button; it opens the end-live confirmation,
                // not an immediate exit.
                showEndLive();
                break;
            case R.id.iv_shop://商品
                if (goodsPopup == null) {
                    // Built once; each page the popup asks for is loaded by getGoodsList with
                    // isUpdate true, which is what feeds the popup.
                    goodsPopup = (LiveGoodsPopup) new XPopup.Builder(getAty()).asCustom(new LiveGoodsPopup(this, liveData.liveId + "", page -> {
                        getGoodsList(page, true);
                    }));
                }
                goodsPopup.show();
                break;
            case R.id.tv_switch_camer://切换摄像头
                if (trtcCloud != null) {
                    trtcCloud.switchCamera();
                    // Each switch resets the light icon to its "on" picture and toggles the light
                    // button between VISIBLE and INVISIBLE. isTorch is left as it was.
                    Drawable right = ContextCompat.getDrawable(this, R.mipmap.live_light_on);
                    tvSwitchLight.setCompoundDrawablesWithIntrinsicBounds(null, right, null, null);
                    tvSwitchLight.setCompoundDrawablePadding(4);
                    tvSwitchLight.setVisibility(tvSwitchLight.getVisibility() != View.VISIBLE ? View.VISIBLE : View.INVISIBLE);
                }
                break;
            case R.id.tv_switch_light://切换闪光灯
                if (trtcCloud != null) {
                    // The torch flag and icon flip together: torch on shows the "off" picture.
                    isTorch = !isTorch;
                    trtcCloud.enableTorch(isTorch);
                    Drawable right = ContextCompat.getDrawable(this, isTorch ? R.mipmap.live_light_off : R.mipmap.live_light_on);
                    tvSwitchLight.setCompoundDrawablesWithIntrinsicBounds(null, right, null, null);
                    tvSwitchLight.setCompoundDrawablePadding(4);
                }
                break;
            case R.id.tv_msg://发送消息
                // The current hint text is passed only when the popup is first built, so later
                // calls reuse the first hint.
                showEmojiPopup(tvMsg.getText().toString());
                break;
            case R.id.tv_camer_beauty://主播美颜
                if (trtcCloud != null) {
                    showBeautyDialog();
                }
                break;
            case R.id.tv_attend://关注直播间
                followLive();
                break;
        }
    }

    /**
     * 展示表情评论框
     */
    private void showEmojiPopup(String name) {
        if (emojiPop == null) {
            // The callback runs for every submitted text; empty text is dropped before any
            // connection check.
            emojiPop = (CustomEditTextEmojiPopup) new XPopup.Builder(getAty()).autoOpenSoftInput(true).asCustom(new CustomEditTextEmojiPopup(getAty(), name
                    , this,
                    text -> {
                        if (TextUtils.isEmpty(text)) {
                            return;
                        }
                        // The text is sent only after the joined check. When not yet joined, it
                        // is neither sent nor added to the local chat list, and IM login is
                        // retried.
                        // The anchor posts under the room title and audience members under their
                        // login name.
                        String userName = liveData.liveType == 1 ? liveData.title : AppDiskCache.getLogin().userName;
                        if (!injoinroom) {
                            showToast("正在连接,请稍候...", 2);
                            loginIm();
                            return;
                        }
                        ChatTools.getInstance().sendMessage(liveData.roomId, ImCmd.SEND_MESSAGE, text);
                        addChatMsg(liveData.liveType == 1, userName, text);
                    }));
        }
        // The keyboard is requested before the popup shows, and the popup is also built to open
        // soft input itself.
        KeyboardUtils.showSoftInput(getAty());
        emojiPop.show();
    }

    /**
     * 展示礼物dialog
     */
    private void showGiftPopup() {
        if (giftPopup == null) {
            // Built once for the room's liveId; the popup gets this activity both as context and
            // as its second argument.
            giftPopup = (GiftPopup) new XPopup.Builder(getAty()).asCustom(new GiftPopup(this, this, liveData.liveId, new GiftPopup.GiftCallBack() {

                /**
                 * 送礼物操作
                 */
                @Override
                public void sendGift(String giftbean) {
                    if (TextUtils.isEmpty(giftbean)) {
                        return;
                    }
                    // The gift is broadcast to the room and also rendered locally through
                    // addGiftMsg; unlike chat, it is sent without checking injoinroom.
                    ChatTools.getInstance().sendMessage(liveData.roomId, ImCmd.SEND_GIFT, giftbean);
                    addGiftMsg(giftbean);
                }

                /**
                 * 立即充值操作
                 */
                @Override
                public void reCharge() {
                    // Recharging opens the currency list, whose selection leads to the cashier
                    // screen.
                    showCurrency();
                }
            }));
        }
        giftPopup.show();
    }

    /**
     * 展示美颜dialog
     */
    private void showBeautyDialog() {
        if (beautyPopup == null) {
            // Opened without a dimmed background so the preview stays visible. It starts from
            // authConfig, and each callback applies its value to the TRTC beauty manager at once.
            beautyPopup = (BeautyPopup) new XPopup.Builder(getAty())
                    .hasShadowBg(false)
                    .asCustom(new BeautyPopup(this, liveData.authConfig, new BeautyPopup.BeautyCallBack() {
                        @Override
                        public void beautyStyle(int style) {
                            trtcCloud.getBeautyManager().setBeautyStyle(style);
                        }

                        @Override
                        public void beautyLevel(int level) {
                            trtcCloud.getBeautyManager().setBeautyLevel(level);
                        }

                        @Override
                        public void whitenessLevel(int level) {
                            trtcCloud.getBeautyManager().setWhitenessLevel(level);
                        }

                        @Override
                        public void ruddyLevel(int level) {
                            trtcCloud.getBeautyManager().setRuddyLevel(level);
                        }
                    }));
        }
        beautyPopup.show();
    }

    /**
     * 展示货币列表dialog
     */
    private void showCurrency() {
        if (currencyPopup == null) {
            // Built once; choosing an item opens CashierDeskLiveActivity with that item.
            currencyPopup = (CurrencyPopup) new XPopup.Builder(getAty()).autoOpenSoftInput(true).
                    asCustom(new CurrencyPopup(getAty(), this,
                            bean -> startAct(getAty(), CashierDeskLiveActivity.class, bean)));
        }
        currencyPopup.show();
    }


    public void share(View view) {
        if (sharePopup == null) {
            // Built once with the shared liveData object, so share_link values written later by
            // getLiveInfo are visible to it.
            sharePopup = (SharePopup) new XPopup.Builder(getAty()).autoOpenSoftInput(true).
                    asCustom(new SharePopup(getAty(), liveData));
        }
        sharePopup.show();
    }

    //用户卡片（HomePagePopup 关闭时清空）
    public HomePagePopup homePagePopup;
    //举报弹窗
    private ReportFragment reportFragment;

    /**
     * 举报直播间：一个举报弹窗反复用，选图时回到本页的 choosePicture
     */
    public void showReport() {
        // One report fragment is reused. Its target (liveId with type 2) and the back-reference
        // are set again before each show, so choosePicture and the upload result reach this
        // activity.
        if (reportFragment == null) {
            reportFragment = new ReportFragment();
        }
        reportFragment.setId(liveData.liveId + "", 2);
        reportFragment.setShopLiveActivity(this);
        reportFragment.show(getSupportFragmentManager(), "report");
    }

    /**
     * 举报配图：相册或拍照，选好后上传，地址交给举报弹窗
     */
    public void choosePicture() {
        // The album and camera buttons both request one compressed image under CHOOSE_REQUEST, and
        // onActivityResult handles the result; each button dismisses the dialog first.
        DialogUtils.getInstance().with(this)
                .setlayoutPosition(Gravity.BOTTOM)
                .setlayoutAnimaType(0)
                .setlayoutId(R.layout.dialog_choose_photo)
                .setOnChildViewclickListener((view, position) -> {
                    view.findViewById(R.id.dialog_choose_album).setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).maxSelectNum(1)
                                .loadImageEngine(GlideEngine.createGlideEngine()).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                    });
                    view.findViewById(R.id.dialog_choose_camera).setOnClickListener(v -> {
                        DialogUtils.dismiss();
                        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
                                .loadImageEngine(GlideEngine.createGlideEngine()).compress(true).forResult(PictureConfig.CHOOSE_REQUEST);
                    });
                    view.findViewById(R.id.dialog_choose_cancel).setOnClickListener(v -> DialogUtils.dismiss());
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picture-selector result is handled; any other result or request code
        // is ignored.
        if (resultCode != RESULT_OK || requestCode != PictureConfig.CHOOSE_REQUEST) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        // An empty selection ends here without uploading.
        if (selectList.size() < 1) {
            return;
        }
        LocalMedia media = selectList.get(0);
        // The compressed copy is used when there is one, otherwise the original path.
        File file = new File(media.isCompressed() ? media.getCompressPath() : media.getPath());
        // The file is sent as the form part "image" with an image/jpeg type, whatever the actual
        // format.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("image", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file)).build();
        HttpFactory.getInstance().upLoadNewImage(body)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(up -> {
                    if (TextUtils.equals("9999", up.status)) {
                        // On a 9999 reply the uploaded image address goes to the report fragment;
                        // any other status or a network error shows a toast with the reason.
                        reportFragment.setPath(up.getInfo().getImage());
                    } else {
                        showToast("图片上传失败！" + up.getMessage(), 2);
                    }
                }, e -> showToast("图片上传失败！" + e.getMessage(), 2)));
    }

    //开始直播
    private void startLive() {
        // Called from onEnterRoom once the anchor is in the TRTC room. On a 9999 reply the
        // server's live id, star level, background, head and nick replace the local values, the
        // onlive preference is set, and getLiveInfo starts the repeating poll.
        HttpFactory.getInstance().liveStart(AppDiskCache.getLogin().token, liveData.nick + "", liveData.bg)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals("9999", data.getStatus())) {
                        liveData.liveId = data.getInfo().getLiveId();
                        // A non-numeric star_level from the server throws here, after liveId has
                        // already been updated.
                        liveData.starLevel = Integer.parseInt(data.getInfo().getStar_level());
                        liveData.bg = data.getInfo().getLive_background();
                        liveData.logo = data.getInfo().getLive_head();
                        liveData.title = data.getInfo().getLive_nick();
                        ratingBar.setActiveSize(liveData.starLevel);
                        SPUtils.put(this, "onlive", true);
                        getLiveInfo(false);
                    } else if (TextUtils.equals(data.getStatus(), "1008")) {
                        //未实名认证
                        startAct(getAty(), RealNameActivity.class);
                        finish();
                    } else {
                        // On any other status or a network error, the TRTC room is left unless
                        // already exited, and stoped is set before onBackPressed so the anchor
                        // really leaves instead of seeing the end-live confirmation.
                        showToast(data.getMessage(), 2);
                        if (!exited) {
                            trtcCloud.exitRoom();
                        }
                        stoped = true;
                        onBackPressed();
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                    stoped = true;
                    if (!exited) {
                        trtcCloud.exitRoom();
                    }
                    onBackPressed();
                }));
    }

    /**
     * Status "1" is sent when a viewer joins and "2" from onDestroy. Only a 9999 reply to "1"
     * loads the audience row and starts the live-info poll.
     */
    private void online(String status) {
        HttpFactory.getInstance().online(AppDiskCache.getLogin().token, liveData.liveId, status)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals("9999", data.status)) {
                        if ("1".equals(status)) {
                            getOnlineInfo(1, false);
                            getLiveInfo(false);
                        }
                    }
                }, e -> {
                    e.printStackTrace();
                }));
    }

    /**
     * Runs on every anchor poll from getLiveInfo. A 7777 status stops all remote views, leaves the
     * room without the end popup, and shows the warning dialog, all only while trtcCloud exists.
     */
    public void isLive() {
        HttpFactory.getInstance().isLive(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals("7777", data.getStatus())) {
                        if (trtcCloud != null) {
                            trtcCloud.stopAllRemoteView();
                            exitRoom(false);
                            showWarnDialog();
                        }
                    }
                }, e -> {
                    e.printStackTrace();
                }));
    }

    private void showWarnDialog() {
        // The dialog cannot be cancelled by back or outside touch; its only button closes the
        // screen.
        DialogUtils.getInstance().with(getAty())
                .setlayoutPosition(Gravity.CENTER)
                .setlayoutPading(80, 0, 80, 0)
                .setlayoutAnimaType(1).setlayoutId(R.layout.dialog_one_key)
                .setOnChildViewclickListener(new DialogUtils.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutRes) {
                        TextView bt_sure = view.findViewById(R.id.prompt_sure);
                        TextView title = view.findViewById(R.id.prompt_title);
                        title.setText("提示");
                        TextView content = view.findViewById(R.id.prompt_content);
                        content.setText("您的直播已被管理员终止~,\n详情请联系管理员！");
                        bt_sure.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dismiss();
                                finish();
                            }
                        });
                    }
                })
                .show().setCancelable(false).setCanceledOnTouchOutside(false);
    }

    /**
     * Every call also runs isLive for the anchor and re-posts handler message 2 (replacing a pending
     * one), so the whole set repeats about every 1.8 s.
     */
    private void getLiveInfo(boolean isUpdate) {
        HttpFactory.getInstance().liveInfo(AppDiskCache.getLogin().token, liveData.liveId)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals("9999", data.getStatus())) {
                        // Only a 9999 reply updates the screen: follow state, like counts, share
                        // link and online count are all taken from the server.
                        liveData.isFollow = data.getInfo().getIs_follow();
                        tvAttend.setText(TextUtils.equals(liveData.isFollow, "1") ? "已关注" : "关注");
                        // Both counters are overwritten, so a like counted locally since the last
                        // poll is replaced by the server value.
                        clickNumSer = Integer.parseInt(data.getInfo().getClick());
                        clickNum = Integer.parseInt(data.getInfo().getClick());
                        tvLikeNum.setText(data.getInfo().getClick());
                        tvHostLikeNum.setText(data.getInfo().getClick());
                        liveData.share_link = data.getInfo().getShare_link();
                        tvLookCount.setText("观看:" + data.getInfo().getOnline_num());
                        // With fewer than four online, the audience row is reloaded, since it
                        // shows at most four; a non-numeric online_num throws here.
                        if (Integer.parseInt(data.getInfo().getOnline_num()) < 4) {
                            getOnlineInfo(1, false);
                        }
                    }
                }, e -> {
                    e.printStackTrace();
                }));
        if (liveData.liveType == 1) {
            isLive();
        }
        // Removing first keeps at most one pending poll, so calls from several paths do not stack
        // into parallel loops.
        handler.removeMessages(2);
        handler.sendEmptyMessageDelayed(2, 1800);
    }

    /**
     * @param audicencePageNum 获取对应的页数
     * @param isUpdate         true 刷新数据，false 打开直播间获取数据
     */
    final void getOnlineInfo(int audicencePageNum, boolean isUpdate) {
        HttpFactory.getInstance().onlineInfo(AppDiskCache.getLogin().token, liveData.liveId, audicencePageNum + "")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals("9999", data.getStatus())) {
                        // For example, a page of 7 viewers shows the first 4 and marks the fourth
                        // as show-more, and a page of 2 shows both with the second marked. An
                        // empty page hides the row and leaves the popup as it was.
                        List<OnlineInfoData.InfoBean.ListBean> datas = new ArrayList<>();
                        // 显示 4 条数据
                        if (data.getInfo().getList().size() > 4) {
                            datas.addAll(data.getInfo().getList().subList(0, 4));
                        } else {
                            datas.addAll(data.getInfo().getList());
                        }
                        if (datas.size() < 1) {
                            rvAudience.setVisibility(View.GONE);
                        } else {
                            // 最后一条数据展示查看更多
                            datas.get(datas.size() - 1).setShowMore(true);
                            rvAudience.setVisibility(View.VISIBLE);
                            audienceAdapter.setNewData(datas);
                            // isUpdate is true only when the audience popup asks for a page, so
                            // audiencePopup exists on those paths; the popup receives the full
                            // page, not the trimmed four.
                            if (audiencePopup != null && isUpdate) {
                                audiencePopup.setAudienceList(data.getInfo().getList(), data.getInfo().getPage());
                            }
                        }
                    } else {
                        if (isUpdate) {
                            // On a failed status or error the popup gets an empty list with the
                            // next page number. For example, a failed page 2 passes "3".
                            audiencePopup.setAudienceList(new ArrayList<>(), String.valueOf(audicencePageNum + 1));
                        }
                    }
                }, e -> {
                    if (isUpdate) {
                        audiencePopup.setAudienceList(new ArrayList<>(), String.valueOf(audicencePageNum + 1));
                    }
                    e.printStackTrace();
                }));
    }

    private void getGoodsList(int page, boolean isUpdate) {
        HttpFactory.getInstance().liveGoods(AppDiskCache.getLogin().token, liveData.liveId + "", page + "")
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (TextUtils.equals("9999", data.getStatus())) {
                        // An empty list hides the goods button and count. Otherwise the badge
                        // shows the size of the page just loaded.
                        if (data.getInfo().getList() != null && data.getInfo().getList().size() == 0) {
                            tvGoodsNum.setVisibility(View.GONE);
                            imgShop.setVisibility(View.GONE);
                        } else {
                            tvGoodsNum.setText(data.getInfo().getList().size() + "");
                            tvGoodsNum.setVisibility(View.VISIBLE);
                            imgShop.setVisibility(View.VISIBLE);
                        }
                        // Only requests from the goods popup refresh it; a failure sends it an
                        // empty list and an empty goods count.
                        if (isUpdate && goodsPopup != null) {
                            goodsPopup.setGoodsList(data.getInfo().getList(), data.getInfo().getGoods_num());
                        }
                    } else {
                        if (isUpdate) {
                            goodsPopup.setGoodsList(new ArrayList<>(), "");
                        }
                    }
                }, e -> {
                    if (isUpdate) {
                        goodsPopup.setGoodsList(new ArrayList<>(), "");
                    }
                    e.printStackTrace();
                }));
    }

    private void showEndLive() {
        // The anchor confirms before exitRoom shows the end popup. A viewer, reaching here from
        // the watchdog, gets the comment popup, which is kept so returning video can dismiss it
        // and whose callback leaves through onBackPressed.
        if (liveData.liveType == 1) {
            new XPopup.Builder(getAty()).asCustom(new LiveConfirmPopup(this, () -> {
                exitRoom(true);
            })).show();
        } else {
            commentLivePopup = new XPopup.Builder(getAty()).asCustom(new CommentLivePopup(this, this, liveData, () -> onBackPressed())).show();
        }
    }

    private void exitRoom(boolean isShowEnd) {
        // exited guards against leaving the TRTC room twice. stoped is set whatever happens, so a
        // later onBackPressed leaves instead of asking again.
        if (!exited) {
            trtcCloud.stopLocalPreview();
            trtcCloud.exitRoom();
        }
        stoped = true;
        ChatTools.getInstance().sendMessage(liveData.roomId, ImCmd.USER_EXIT_ROOM, "");
        if (liveData.liveType == 1) {
            // Only the anchor ends the live on the server; the onlive flag is cleared when a
            // response arrives.
            HttpFactory.getInstance().liveEnd(AppDiskCache.getLogin().token).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
                SPUtils.put(this, "onlive", false);
            }, e -> {
                // A failed liveEnd call leaves the onlive flag set.
                e.printStackTrace();
            }));
        }
        if (isShowEnd) {
            // The end popup's callback calls onBackPressed, which now passes because stoped is
            // already true.
            new XPopup.Builder(getAty()).asCustom(new LiveEndPopup(this, this, liveData, () -> onBackPressed())).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (liveData.liveType != 1) {
            // Viewers get floating hearts every 500 ms while the screen is in front; onPause
            // removes them, so each resume starts one loop.
            handler.sendEmptyMessageDelayed(AUTO_CLICK, 200);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(this);
        if (liveData.liveType != 1) {
            handler.removeMessages(AUTO_CLICK);
        }
    }

    @Override
    protected void onDestroy() {
        // An anchor who never ended is stopped here without the end popup; a viewer is reported
        // offline with status "2".
        if (liveData.liveType == 1 && !stoped) {
            exitRoom(false);
        } else if (liveData.liveType != 1) {
            online("2");
        }
        // Codes 0 to 5 cover every message this handler posts, AUTO_CLICK included.
        for (int i = 0; i < 6; i++) {
            handler.removeMessages(i);
        }
        if (emojiPop != null) {
            emojiPop.onDismiss();
        }
        TIMManager.getInstance().removeMessageListener(this);
        // The shared TRTC instance is released after the listener removal, so no callbacks reach
        // this activity after it is destroyed.
        TRTCCloud.destroySharedInstance();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // While an anchor is still live, back only opens the end-live confirmation.
        if (liveData.liveType == 1 && !stoped) {
            showEndLive();
            return;
        }
        // Everyone else broadcasts the exit notice, stops listening and clears all pending handler
        // work before the activity finishes.
        ChatTools.getInstance().sendMessage(liveData.roomId, ImCmd.USER_EXIT_ROOM, "");
        TIMManager.getInstance().removeMessageListener(this);
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }

    /**
     * A static class holding a weak reference, so the SDK's listener does not keep the activity
     * alive by itself; each callback reads the activity through mContext.get().
     */
    private static class TRTCCloudListenerImpl extends TRTCCloudListener {

        private WeakReference<ShopLiveActivity> mContext;

        public TRTCCloudListenerImpl(ShopLiveActivity context) {
            super();
            mContext = new WeakReference<>(context);
        }

        @Override
        public void onError(int errCode, String errMsg, Bundle extraInfo) {
            super.onError(errCode, errMsg, extraInfo);
        }

        @Override
        public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {
            super.onWarning(warningCode, warningMsg, extraInfo);
        }

        @Override
        public void onEnterRoom(long l) {
            super.onEnterRoom(l);
            LogUtils.e(l);
            // A negative result means the room was not entered: the preview stops and a failure
            // toast is shown. Otherwise the anchor opens the mic, calls startLive and starts the 2
            // s heartbeat, and a viewer announces its arrival with USER_JOIN_ROOM.
            if (l < 0) {
                mContext.get().trtcCloud.stopLocalPreview();
                mContext.get().showToast("创建房间失败", 2);
            } else {
                if (mContext.get().liveData.liveType == 1) {
                    mContext.get().trtcCloud.startLocalAudio();//开启本地音频输入
                    mContext.get().startLive();
                    mContext.get().handler.sendEmptyMessageDelayed(1, 2000);
                } else {
                    ChatTools.getInstance().sendMessage(mContext.get().liveData.roomId, ImCmd.USER_JOIN_ROOM, "");
                }
            }
        }

        @Override
        public void onExitRoom(int i) {
            super.onExitRoom(i);
            // Once set, later calls to exitRoom and the startLive failure paths skip exitRoom on
            // the SDK.
            mContext.get().exited = true;
        }

        @Override
        public void onSwitchRole(int i, String s) {
            super.onSwitchRole(i, s);
        }

        @Override
        public void onConnectOtherRoom(String s, int i, String s1) {
            super.onConnectOtherRoom(s, i, s1);
        }

        @Override
        public void onDisConnectOtherRoom(int i, String s) {
            super.onDisConnectOtherRoom(i, s);
        }

        @Override
        public void onRemoteUserEnterRoom(String s) {
            super.onRemoteUserEnterRoom(s);
        }

        @Override
        public void onRemoteUserLeaveRoom(String s, int i) {
            super.onRemoteUserLeaveRoom(s, i);
        }

        @Override
        public void onUserVideoAvailable(String s, boolean b) {
            super.onUserVideoAvailable(s, b);
            // When the anchor's video becomes available, a visible end-of-live popup is closed and
            // the stream is shown in FIT mode. When it goes away the remote view stops and the
            // video view is hidden.
            if (b) {
                if (mContext.get().commentLivePopup != null && mContext.get().commentLivePopup.isShow()) {
                    mContext.get().commentLivePopup.dismiss();
                }
                mContext.get().videoView.setVisibility(View.VISIBLE);
                mContext.get().trtcCloud.setRemoteViewFillMode(s, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FIT);
                mContext.get().trtcCloud.startRemoteView(s, mContext.get().videoView);
            } else {
                mContext.get().trtcCloud.stopRemoteView(s);
                mContext.get().videoView.setVisibility(View.GONE);
            }
        }

        @Override
        public void onUserSubStreamAvailable(String s, boolean b) {
            super.onUserSubStreamAvailable(s, b);
        }

        @Override
        public void onUserAudioAvailable(String s, boolean b) {
            super.onUserAudioAvailable(s, b);
        }

        @Override
        public void onFirstVideoFrame(String s, int i, int i1, int i2) {
            super.onFirstVideoFrame(s, i, i1, i2);
            // The first decoded frame switches the view from FIT to FILL, so the stream fills the
            // screen from then on.
            mContext.get().trtcCloud.setRemoteViewFillMode(s, TRTCCloudDef.TRTC_VIDEO_RENDER_MODE_FILL);
        }

        @Override
        public void onFirstAudioFrame(String s) {
            super.onFirstAudioFrame(s);
        }

        @Override
        public void onSendFirstLocalVideoFrame(int i) {
            super.onSendFirstLocalVideoFrame(i);
        }

        @Override
        public void onSendFirstLocalAudioFrame() {
            super.onSendFirstLocalAudioFrame();
        }

        @Override
        public void onUserEnter(String s) {
            super.onUserEnter(s);
        }

        @Override
        public void onUserExit(String s, int i) {
            super.onUserExit(s, i);
        }

        @Override
        public void onNetworkQuality(TRTCCloudDef.TRTCQuality trtcQuality, ArrayList<TRTCCloudDef.TRTCQuality> arrayList) {
            super.onNetworkQuality(trtcQuality, arrayList);
        }

        @Override
        public void onStatistics(TRTCStatistics trtcStatistics) {
            super.onStatistics(trtcStatistics);
            // Logs the local statistics array on each statistics callback.
            LogUtils.e("--->" + trtcStatistics.localArray);
        }

        @Override
        public void onConnectionLost() {
            super.onConnectionLost();
        }

        @Override
        public void onTryToReconnect() {
            super.onTryToReconnect();
        }

        @Override
        public void onConnectionRecovery() {
            super.onConnectionRecovery();
        }

        @Override
        public void onSpeedTest(TRTCCloudDef.TRTCSpeedTestResult trtcSpeedTestResult, int i, int i1) {
            super.onSpeedTest(trtcSpeedTestResult, i, i1);
        }

        @Override
        public void onCameraDidReady() {
            super.onCameraDidReady();
        }

        @Override
        public void onMicDidReady() {
            super.onMicDidReady();
        }

        @Override
        public void onAudioRouteChanged(int i, int i1) {
            super.onAudioRouteChanged(i, i1);
        }

        @Override
        public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> arrayList, int i) {
            super.onUserVoiceVolume(arrayList, i);
        }

        @Override
        public void onRecvCustomCmdMsg(String s, int i, int i1, byte[] bytes) {
            super.onRecvCustomCmdMsg(s, i, i1, bytes);
        }

        @Override
        public void onMissCustomCmdMsg(String s, int i, int i1, int i2) {
            super.onMissCustomCmdMsg(s, i, i1, i2);
        }

        @Override
        public void onRecvSEIMsg(String s, byte[] bytes) {
            super.onRecvSEIMsg(s, bytes);
        }

        @Override
        public void onStartPublishCDNStream(int i, String s) {
            super.onStartPublishCDNStream(i, s);
        }

        @Override
        public void onStopPublishCDNStream(int i, String s) {
            super.onStopPublishCDNStream(i, s);
        }

        @Override
        public void onSetMixTranscodingConfig(int i, String s) {
            super.onSetMixTranscodingConfig(i, s);
        }

        @Override
        public void onAudioEffectFinished(int i, int i1) {
            super.onAudioEffectFinished(i, i1);
        }
    }
}
