package com.dy.yzjs.ui.live.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.chat.activity.ChatActivity;
import com.dy.yzjs.ui.goods.activity.MerchantDetailActivity;
import com.dy.yzjs.ui.live.activity.CacheListLive;
import com.dy.yzjs.ui.live.activity.FollowListActivity;
import com.dy.yzjs.ui.live.activity.MsgListActivity;
import com.dy.yzjs.ui.live.activity.ShopLiveActivity;
import com.dy.yzjs.ui.live.activity.VideoPlayerActivity;
import com.dy.yzjs.ui.live.data.FollowBus;
import com.dy.yzjs.ui.live.data.HomePageData;
import com.dy.yzjs.ui.live.data.LiveData;
import com.dy.yzjs.ui.live.data.VideoMsgData;
import com.dy.yzjs.ui.me.activity.MeInfoActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.dy.yzjs.utils.ViewUtils;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.EventBaseData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.MsStringUtils;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryActivity;
import com.example.mybase.utils.PhotoGallery.PhotoGalleryData;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.example.mybase.utils.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageFragment extends BaseFragment {
    @BindView(R.id.app_barLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.tv_zan)
    TextView tvZan;
    @BindView(R.id.tv_fen)
    TextView tvFen;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapseToolbar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_zan2)
    TextView tvZan2;
    @BindView(R.id.tv_fen2)
    TextView tvFen2;
    @BindView(R.id.tv_follow2)
    TextView tvFollow2;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_follow3)
    TextView tvFollow3;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_follow)
    LinearLayout llFollow;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.iv_follow)
    ImageView ivFollow;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    @BindView(R.id.iv_msg_total)
    ImageView ivMsgTotal;
    TabLayoutVPAdapter adapter;
    private boolean isGet = false;
    private boolean isOwner = false;
    HomePageData homePageData;
    private String[] title = new String[2];
    List<Fragment> list = new ArrayList<>();
    public String showUserId = "";
    public String userId = "";
    public VideoPlayerActivity playerActivity;
    private VideoHomePageFragment onwerFragment;
    private VideoHomePageFragment likeFragment;
    public void setPlayerActivity(VideoPlayerActivity playerActivity){
        this.playerActivity = playerActivity;
    }


    public static HomePageFragment newInstance() {
        return new HomePageFragment();
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_home_page;
    }

    public void setUserId(String userId){
        showUserId = userId;
        Log.e("setUserId: ",userId+"--------1111----------------" );
        this.userId = showUserId;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Show the title bar once the header has collapsed far enough
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if ((Math.abs(verticalOffset) + appBarLayout.getTotalScrollRange()) >= ConvertUtils.dp2px(420)) {
                rlTitle.setBackgroundColor(getResources().getColor(R.color.color_fe3838));
                tvTitle.setText(homePageData.info.list.userName);
            } else {
                tvTitle.setText("");
                rlTitle.setBackgroundColor(0);
            }
        });
        if (playerActivity==null){
            getUser();
        }
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getUser();
            }
        });
    }

    private boolean is_follow = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        CacheListLive.remove(2);
        CacheListLive.remove(1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(Object data) {
        if (data instanceof FollowBus) {
            is_follow = true;
            getUser();
        } else if (data instanceof EventBaseData) {
            EventBaseData baseData = (EventBaseData) data;
            if (baseData.type == 1) {
                tvSign.setText(baseData.info);
            }
        }
    }

    public void scrollToTop() {
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        if (behavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
            int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
            if (topAndBottomOffset != 0) {
                appBarLayoutBehavior.setTopAndBottomOffset(0);
            }
        }
    }

    public void getUser() {
        isGet = false;
        if (userId != null) {
            if (!AppDiskCache.getLogin().ID.equals("" + userId)) {
                tvMsgNum.setVisibility(View.GONE);
                ivMsgTotal.setVisibility(View.GONE);
            } else {
                userId = "";
            }
        } else {
            userId = "";
        }
        if (userId.length() == 0) {
            getMsg();
        }
        HttpFactory.getInstance().getVideoHome(userId)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<HomePageData>((homePageData -> {
                    refreshLayout.finishRefresh();
                    if (TextUtils.equals(homePageData.status, "9999")) {
                        this.homePageData = homePageData;
                        setUser();
                    }
                }), (throwable) -> {
                    refreshLayout.finishRefresh();
                    is_follow = false;
                    dismissLoadingDialog();
                    refreshLayout.finishRefresh();
                }));
    }

    int unreadTotal = 0;

    public void getMsg() {
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        ivMsgTotal.setVisibility(View.VISIBLE);
        unreadTotal = 0;
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {

            @Override
            public void onSuccess(Object data) {
                ConversationProvider provider = (ConversationProvider) data;
                List<ConversationInfo> list = provider.getDataSource();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        unreadTotal += list.get(i).getUnRead();
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });
        HttpFactory.getInstance()
                .getMessage()
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<VideoMsgData>((baseData -> {
                    if (TextUtils.equals(baseData.status, "9999")) {
                        if (unreadTotal > 0 || MsStringUtils.str2int(baseData.info.evaNum) > 0 || MsStringUtils.str2int(baseData.info.giveNum) > 0 || MsStringUtils.str2int(baseData.info.replyNum) > 0) {
                            int total = unreadTotal + MsStringUtils.str2int(baseData.info.evaNum) +MsStringUtils.str2int(baseData.info.giveNum) + MsStringUtils.str2int(baseData.info.replyNum) ;
                            if (total > 99) {
                                tvMsgNum.setText("99");
                            } else {
                                tvMsgNum.setText("" + total);
                            }
                            tvMsgNum.setVisibility(View.VISIBLE);
                        } else {
                            tvMsgNum.setVisibility(View.GONE);
                        }
                    }
                }), throwable -> {
                }));

    }

    private void setUser() {
        Glide.with(getActivity()).load(homePageData.info.list.userPhoto).error(R.mipmap.default_head).into(ivAvatar);
        tvNick.setText(homePageData.info.list.userName);
        if (!TextUtils.isEmpty(homePageData.info.list.sign) && homePageData.info.list.sign.length() > 0) {
            tvSign.setText("个性签名：" + homePageData.info.list.sign);
        } else {
            tvSign.setText("个性签名：还没添加个性签名哦");
        }

        if (homePageData.info.list.realnameStatus == 1) {
            ivAuth.setVisibility(View.VISIBLE);
        } else {
            ivAuth.setVisibility(View.GONE);
        }
        tvId.setText("UID：" + homePageData.info.list.UID);
        tvZan.setText(ViewUtils.getText2(homePageData.info.list.give));
        tvFen.setText(ViewUtils.getText2(homePageData.info.list.fans));
        tvFollow.setText(ViewUtils.getText2(homePageData.info.list.follow));
        if (TextUtils.isEmpty(homePageData.info.list.shopId) || homePageData.info.list.shopId.equals("0")) {
            llShop.setVisibility(View.GONE);
        } else {
            llShop.setVisibility(View.VISIBLE);
        }

        if (AppDiskCache.getLogin().ID.equals("" + homePageData.info.list.userId)) {
            tvEdit.setVisibility(View.VISIBLE);
            llFollow.setVisibility(View.GONE);
            ivMsg.setVisibility(View.GONE);
            ivLive.setVisibility(View.GONE);
        } else {
            if (homePageData.info.list.isLive != null && homePageData.info.list.isLive.equals("1")) {
                ivLive.setVisibility(View.VISIBLE);
            } else {
                ivLive.setVisibility(View.GONE);
            }

            tvEdit.setVisibility(View.GONE);
            llFollow.setVisibility(View.VISIBLE);
            setFollow();
        }
        if (!TextUtils.isEmpty(homePageData.info.list.worksCount) && homePageData.info.list.worksCount.length() > 0) {
            title[0] = "作品(" + homePageData.info.list.worksCount + ")";
        } else {
            title[0] = "作品(0)";
        }
        if (!TextUtils.isEmpty(homePageData.info.list.likeCount) && homePageData.info.list.likeCount.length() > 0) {
            title[1] = "喜欢(" + homePageData.info.list.likeCount + ")";
        } else {
            title[1] = "喜欢(0)";
        }
        if (is_follow) {
            is_follow = false;
            onwerFragment.refresh();
            likeFragment.refresh();
        } else {
            setIndicator();
        }
    }

    private void setFollow() {
        if (homePageData.info.list.status == 2) {
            ivFollow.setVisibility(View.GONE);
            tvFollow2.setText("已关注");
            llFollow.setBackground(getResources().getDrawable(R.drawable.shape_bg_btn_20));
        } else {
            ivFollow.setVisibility(View.VISIBLE);
            tvFollow2.setText("关注");
            llFollow.setBackground(getResources().getDrawable(R.drawable.shape_bg_btn));
        }
    }

    public HomePageData getHomePageData() {
        return homePageData;
    }

    private void setIndicator() {
        onwerFragment = VideoHomePageFragment.getInstance(1);
        onwerFragment.setPageFragment(this);
        likeFragment = VideoHomePageFragment.getInstance(2);
        likeFragment.setPageFragment(this);
        list.clear();
        list.add(onwerFragment);
        list.add(likeFragment);
        adapter = new TabLayoutVPAdapter(getChildFragmentManager(), list, title);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @OnClick({R.id.iv_msg_total, R.id.iv_avatar, R.id.iv_copy, R.id.tv_zan, R.id.tv_fen, R.id.tv_follow,
            R.id.tv_zan2, R.id.tv_fen2, R.id.tv_follow3, R.id.ll_shop, R.id.tv_back, R.id.tv_edit, R.id.ll_follow, R.id.iv_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                if (playerActivity!= null){
                    playerActivity.setCurrent(0);
                }else {
                    getActivity().finish();
                }
                break;
            case R.id.iv_avatar:
                if (homePageData.info.list.isLive != null && homePageData.info.list.isLive.equals("1")) {
                    LiveData liveData = new LiveData();
                    liveData.starLevel = MsStringUtils.str2int(homePageData.info.list.star_level);
                    liveData.roomId = MsStringUtils.str2int(homePageData.info.list.userId);
                    liveData.liveId = homePageData.info.list.liveId;
                    liveData.liveType = 0;
                    liveData.title = homePageData.info.list.shopName;
                    liveData.logo = homePageData.info.list.live_head;
                    liveData.bg = homePageData.info.list.live_background;
                    startAct(getFragment(), ShopLiveActivity.class, liveData);
                } else {
                    List<String> images = new ArrayList<>();
                    images.add(homePageData.info.list.userPhoto);
                    PhotoGalleryData galleryData = new PhotoGalleryData(false, 0, images);
                    Intent intent = new Intent(getActivity(), PhotoGalleryActivity.class);
                    intent.putExtra("Data", galleryData);
                    startActivity(intent);
                }
                break;
            case R.id.tv_edit:
                startActivity(new Intent(getActivity(), MeInfoActivity.class));
                break;
            case R.id.tv_fen:
            case R.id.tv_fen2:
                startActivity(new Intent(getActivity(), FollowListActivity.class).putExtra("homePageData", homePageData).putExtra("type", 1));
                break;
            case R.id.tv_follow:
            case R.id.tv_follow3:
                startActivity(new Intent(getActivity(), FollowListActivity.class).putExtra("homePageData", homePageData).putExtra("type", 0));
                break;
            case R.id.iv_msg:
                final ChatInfo chatInfo = new ChatInfo();
                chatInfo.setChatName(homePageData.info.list.userName);
                chatInfo.setId(BaseToolsUtil.MD5("" + homePageData.info.list.userId));
                chatInfo.setType(TIMConversationType.C2C);
                startAct(getFragment(), ChatActivity.class, chatInfo);
                break;
            case R.id.ll_follow:
                int type = 1;
                if (homePageData.info.list.status == 2) {
                    type = 2;
                }
                followUser(userId, type);
                break;
            case R.id.iv_copy:
                ThirdTools.copyLabel(getActivity(), "" + homePageData.info.list.UID);
                break;
            case R.id.iv_msg_total:
                startActivity(new Intent(getActivity(), MsgListActivity.class));
                break;
            case R.id.ll_shop:
                startAct(getFragment(), MerchantDetailActivity.class, homePageData.info.list.shopId, 101);
                break;
        }
    }

    private void followUser(String id, int type) {
        HttpFactory.getInstance().followUser(id, type)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData>((baseData -> {
                    if (TextUtils.equals(baseData.status, "9999")) {
                        if (type == 2) {
                            homePageData.info.list.status = 0;
                        } else {
                            homePageData.info.list.status = 2;
                        }
                        setFollow();
                        EventBus.getDefault().post(new FollowBus("" + id, type));
                        ToastUtils.show(getActivity(), baseData.getMessage());
                    }
                }), (throwable) -> {
                    ToastUtils.show(getActivity(), throwable.getMessage());
                }));
    }
}
