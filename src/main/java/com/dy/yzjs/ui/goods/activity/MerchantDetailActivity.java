/*
 * Shows one shop's page. The shop id comes from the intent and is handed to the four tab
 * fragments. The header is filled from a shop-info request, and a second request fills the cart
 * count. initView checks the id, builds the tabs, then starts both requests. Each request needs a
 * stored login; without one it opens the login screen and closes this page. The shop-info reply is
 * stored in infoBean, which customer chat reads, so chat works only after that request has
 * succeeded. Following the shop calls collect, which on success reloads shop info so the follow
 * button is redrawn.
 */
package com.dy.yzjs.ui.goods.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dy.yzjs.R;
import com.dy.yzjs.common.BaseData;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.chat.activity.AddFriendDetailActivity;
import com.dy.yzjs.ui.chat.activity.ChatActivity;
import com.dy.yzjs.ui.chat.enity.AddFriendDetailData;
import com.dy.yzjs.ui.custom.CustomRatingBar;
import com.dy.yzjs.ui.goods.entity.GoodsIndexData;
import com.dy.yzjs.ui.goods.entity.MerchantDetailData;
import com.dy.yzjs.ui.goods.fragment.MerchantAllGoodsFragment;
import com.dy.yzjs.ui.goods.fragment.MerchantHomeFragment;
import com.dy.yzjs.ui.goods.fragment.MerchantInfoFragment;
import com.dy.yzjs.ui.goods.fragment.MerchantNewGoodsFragment;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

/**
 * 店铺详情
 */
public class MerchantDetailActivity extends BaseActivity {
    @BindView(R.id.tv_care)
    TextView tvCare;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_shop_logo)
    ImageView imgShopLogo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.rating_bar)
    CustomRatingBar ratingBar;
    @BindView(R.id.tv_sale_num)
    TextView tvSaleNum;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;

    /**
     * Starts empty, and initView replaces it with the intent value. TextUtils.isEmpty treats a
     * null value and an empty one the same way.
     */
    private String shopId = "";
    /**
     * Stays null until getShopInfo gets a "9999" reply, and customerChat refuses to run while it
     * is null.
     */
    private MerchantDetailData.InfoBean infoBean;
    /**
     * Keeps the four tab pages. initView clears the list before filling it, so it holds exactly
     * four entries.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_marchant_detail;
    }

    @Override
    public void initView() {
        shopId = (String) getIntentData();
        initToolBar(false);
        // With no id, the method returns after the toast: the pager gets no adapter and no request
        // is sent, but the page stays open.
        if (TextUtils.isEmpty(shopId)) {
            showToast("参数有误", 2);
            return;
        }
        // Gives the follow button the same red style that setData uses for the not-followed state,
        // so it looks right before shop info arrives.
        DrawableUtil.setTextSolidTheme(tvCare, 0, ConvertUtils.dp2px(13), ContextCompat.getColor(getAty(), R.color._f54141));

        // These titles are passed to the adapter together with the fragment list below, so keep
        // both in the same order.
        String[] titles = new String[]{"首页", "全部", "上新", "店铺信息"};
        fragments.clear();
        fragments.add(MerchantHomeFragment.newInstance(shopId));
        fragments.add(MerchantAllGoodsFragment.newInstance(shopId));
        fragments.add(MerchantNewGoodsFragment.newInstance(shopId));
        fragments.add(MerchantInfoFragment.newInstance(shopId));
        TabLayoutVPAdapter adapter = new TabLayoutVPAdapter(getSupportFragmentManager(),
                fragments, titles);
        viewPager.setAdapter(adapter);

        // Called after the adapter is set, so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);

        getShopInfo();
        getGoodsIndexData();
    }

    private void getShopInfo() {
        // getGoodsIndexData repeats this same login check, and both are called from initView.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }
        HttpFactory.getInstance().getShopIndex(AppDiskCache.getLogin().token, shopId)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MerchantDetailData>(data -> {
                    // "9999" is the only status treated as success; any other status shows the
                    // server's message.
                    if (data.status.equals("9999")) {
                        // Stored before setData so that customerChat can later read the owner's
                        // user data.
                        infoBean = data.info;
                        setData(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    @OnClick({R.id.tv_care, R.id.iv_customer,R.id.iv_shop_car,R.id.tv_search})
    public void onViewClicked(View view) {
        // The follow button stays clickable even when initView stopped early on a missing id, so
        // that case checks the id again.
        switch (view.getId()) {
            case R.id.iv_customer:
                customerChat();
                break;
            case R.id.iv_shop_car:
                startAct(getAty(), BuyCarActivity.class);
                break;
            case R.id.tv_care:
                if (TextUtils.isEmpty(shopId)) {
                    showToast("参数有误", 2);
                    return;
                }
                collect();
                break;
            case R.id.tv_search:
                startAct(getAty(), ShopSearchActivity.class,shopId);
                break;
        }
    }

    /**
     * 客服聊天
     */
    private void customerChat() {
        // Needs both the shop info and its nested userId object, because the owner's id and name
        // are read from it.
        if (infoBean == null || infoBean.userId == null) {
            showToast("客服信息查询失败", 2);
            return;
        }
        // No login check is made here, because infoBean is only set by getShopInfo, which requires
        // a login. The owner's id is sent, and later used as the chat id, only in its
        // BaseToolsUtil.MD5 form.
        String userId = infoBean.userId.userId;
        //判断是否是好友
        HttpFactory.getInstance().infoSearch(AppDiskCache.getLogin().token, BaseToolsUtil.MD5(userId))
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<AddFriendDetailData>(data -> {
                    if (TextUtils.equals(data.status, "9999")) {
                        // An isF of "1" opens a one-to-one (C2C) chat named after the owner. Any
                        // other value opens the add-friend page with the same hashed id.
                        if (TextUtils.equals(data.info.isF,"1")) {
                            //好友
                            ChatInfo info = new ChatInfo();
                            info.setChatName(infoBean.userId.userName);
                            info.setId(BaseToolsUtil.MD5(userId));
                            info.setType(TIMConversationType.C2C);
                            startAct(getAty(), ChatActivity.class, info);
                        } else {
                            //不是好友，需要申请添加好友
                            startAct(getAty(), AddFriendDetailActivity.class, BaseToolsUtil.MD5(userId));
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));

    }

    /**
     * 店铺收藏
     */
    private void collect() {

        // Unlike getShopInfo, this does not finish the page, so the user comes back to it after
        // logging in.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getShopCollect(AppDiskCache.getLogin().token, shopId)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<BaseData<String>>(data -> {
                    if (data.status.equals("9999")) {
                        showToast(data.message, 1);
                        // Reloads shop info after a successful request so that isfollow and the
                        // fan count are read again and the button restyles.
                        getShopInfo();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    private void setData(MerchantDetailData.InfoBean bean) {
        Glide.with(getAty()).load(bean.shopImg).into(imgShopLogo);
        //店铺背景
        Glide.with(getAty())
                .asDrawable()
                .load(bean.shopStreetImg)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // Runs in post so the height is read after layout. That height is captured
                        // before the background is set, then pinned in new LayoutParams, so the
                        // image's own size does not change the header height. The params are
                        // CollapsingToolbarLayout ones, so layoutBg must sit directly inside a
                        // CollapsingToolbarLayout.
                        layoutBg.post(() -> {
                            int height = layoutBg.getHeight();
                            layoutBg.setBackground(resource);
                            layoutBg.setLayoutParams(new CollapsingToolbarLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    height));
                        });
                    }
                });

        tvShopName.setText(bean.shopName);
        tvScore.setText(bean.scores + "分");
        // scores must parse as an int. For example "4" works, but "4.5" or null throws
        // NumberFormatException here, after the name and score text have already been set.
        ratingBar.setActiveSize(Integer.parseInt(bean.scores));
        tvFans.setText("粉丝数 " + bean.followNum);
        tvSaleNum.setText("总销量 " + bean.goodsNum);
        // The two states use inverse styles. "1" gives a white background with main-colour "已关注"
        // text; anything else gives a red background with white "关注" text.
        if (bean.isfollow.equals("1")) {
            DrawableUtil.setTextSolidTheme(tvCare,
                    0,
                    ConvertUtils.dp2px(13),
                    ContextCompat.getColor(getAty(), R.color.white));
            tvCare.setText("已关注");
            tvCare.setTextColor(ContextCompat.getColor(getAty(), R.color.main_color));
        } else {
            tvCare.setText("关注");
            tvCare.setTextColor(ContextCompat.getColor(getAty(), R.color.white));
            DrawableUtil.setTextSolidTheme(tvCare, 0, ConvertUtils.dp2px(13), ContextCompat.getColor(getAty(), R.color._f54141));
        }

    }

    /**
     * 获取购物车数量
     */
    private void getGoodsIndexData() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            finish();
            return;
        }
        // Sends the token and the literal 1; only cartCount from the reply is used.
        HttpFactory.getInstance().getGoodsIndex(AppDiskCache.getLogin().token,1)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<GoodsIndexData>(data -> {
                    if (data.status.equals("9999")) {
                        // Any exception while showing the count, such as a null info, falls back
                        // to showing "0".
                        try {
                            tvCarCount.setText(data.info.cartCount);
                        } catch (Exception e) {
                            e.printStackTrace();
                            tvCarCount.setText("0");
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to UMShareAPI after the base handling, so flows that return
        // through onActivityResult reach the Umeng SDK.
        UMShareAPI.get(getAty()).onActivityResult(requestCode, resultCode, data);

    }
}
