/*
 * Shows membership-exclusive goods as tabs, one MembershipExclusiveFragment per category returned
 * by getMembershipGoods, under a cart-count badge and a cart icon that opens BuyCarActivity.
 * initView attaches the single SmartRefreshLayout to this activity and loads the categories.
 * setData then builds the fragments list and the tab titles in the same order, so that pulls on
 * the shared layout can be handed to the selected tab's fragment by position. Each resume fetches
 * the user's cart count again to refresh the badge. With no stored login, the first load sends the
 * user to LoginActivity and finishes this screen; onResume only redirects.
 */
package com.dy.yzjs.ui.goods.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.buycar.activity.BuyCarActivity;
import com.dy.yzjs.ui.goods.entity.MembershipExclusiveData;
import com.dy.yzjs.ui.goods.fragment.MembershipExclusiveFragment;
import com.dy.yzjs.ui.me.entity.MeData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class MembershipExclusiveActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    @BindView(R.id.layout_expand)
    RelativeLayout layoutExpand;
    @BindView(R.id.layout_closed)
    LinearLayout layoutClosed;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_car_count)
    TextView tvCarCount;

    /**
     * Element i belongs to tab i; onLoadMore and onRefresh rely on that pairing, and setData
     * clears the list before refilling it.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_membership_exclusive;
    }

    @Override
    public void initView() {
        initToolBar(false);
        // All pulls on the one refresh layout arrive here first, whichever tab is showing, and are
        // routed in onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        getMembershipGoods();
    }

    @OnClick({R.id.iv_shop_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shop_car:
                startAct(getAty(), BuyCarActivity.class);
                break;
        }
    }

    /**
     * Returns the one refresh layout shared by every tab; onRefresh and onLoadMore finish it
     * themselves only when no tab exists yet.
     */
    public SmartRefreshLayout getSmartRefreshLayout() {
        return refreshLayout;
    }

    /**
     * Requests the category list with the stored token and the fixed arguments "1" and "". A
     * status of "9999" is treated as success and fills the tabs. Any other status toasts the
     * server's message, and a failed request toasts the exception message.
     */
    private void getMembershipGoods() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(MembershipExclusiveActivity.this, LoginActivity.class);
            // Finishing means this screen is not left open with no data behind the login page.
            finish();
            return;
        }
        HttpFactory.getInstance().getMembershipGoods(AppDiskCache.getLogin().token, "1", "")
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MembershipExclusiveData>(data -> {
                    if (data.status.equals("9999")) {
                        setData(data.info);
                    } else {
                        showToast(data.message,2);
                    }
                }, e -> showToast(e.getMessage(),2)));

    }

    private void setData(MembershipExclusiveData.InfoBean info) {
        // The badge hides only for the exact string "0"; any other count, including an empty
        // string, stays visible.
        tvCarCount.setText(info.cartCount);
        tvCarCount.setVisibility(TextUtils.equals(info.cartCount,"0")?View.GONE:View.VISIBLE);
        // With an empty category list this builds zero tabs, so getSelectedTabPosition returns -1
        // and the bounds checks in onLoadMore and onRefresh take their early exit.
        String[] title = new String[info.cate.size()];
        fragments.clear();
        for (int i = 0; i < info.cate.size(); i++) {
            title[i] = info.cate.get(i).catName;
            fragments.add(MembershipExclusiveFragment.newInstance(info.cate.get(i).catId));
        }
        TabLayoutVPAdapter adapter = new TabLayoutVPAdapter(getSupportFragmentManager(), fragments, title);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // verticalOffset goes from 0 down to -getTotalScrollRange() as the bar collapses, so the
        // sum is the height still showing. For example, with a range of 600px and an offset of
        // -560, 40px remains; at a density of 3, dp2px(30) is 90px, and 40 < 90 shows the closed
        // layout.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if ((verticalOffset + appBarLayout.getTotalScrollRange()) < (ConvertUtils.dp2px(30))) {
                layoutClosed.setVisibility(View.VISIBLE);
                layoutExpand.setVisibility(View.GONE);
            } else {
                layoutClosed.setVisibility(View.GONE);
                layoutExpand.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // No finish() here, unlike getMembershipGoods, so coming back from the login page resumes
        // this screen and tries the count again.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(MembershipExclusiveActivity.this, LoginActivity.class);
            return;
        }
        HttpFactory.getInstance().getUser(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MeData>(data -> {
                    if (data.status.equals("9999")) {
                        // Same badge rule as setData, but read from the user record's cartNum, so
                        // the badge follows cart changes made on other screens.
                        tvCarCount.setText(data.info.cartNum);
                        tvCarCount.setVisibility(TextUtils.equals(data.info.cartNum,"0")?View.GONE:View.VISIBLE);
                    }
                }, e -> showToast(e.getMessage(),2)));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Until setData has filled fragments there is no tab to pass to; otherwise the selected
        // tab position indexes them in the same order the tabs were built.
        int position = tabLayout.getSelectedTabPosition();
        if (position < 0 || position >= fragments.size()) {
            refreshLayout.finishLoadMore();
            return;
        }
        // The cast holds because setData adds only MembershipExclusiveFragment instances.
        MembershipExclusiveFragment fragment = (MembershipExclusiveFragment) fragments.get(position);
        fragment.onLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Until setData has filled fragments a pull asks for the categories again.
        int position = tabLayout.getSelectedTabPosition();
        if (position < 0 || position >= fragments.size()) {
            // The spinner is stopped first because getMembershipGoods never finishes the refresh
            // layout itself.
            refreshLayout.finishRefresh();
            getMembershipGoods();
            return;
        }
        MembershipExclusiveFragment fragment = (MembershipExclusiveFragment) fragments.get(position);
        fragment.onRefresh();
    }
}
