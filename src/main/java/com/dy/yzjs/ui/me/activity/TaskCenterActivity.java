/*
 * Task center screen with a header of totals and links, a title bar whose background fades in as
 * the page scrolls, and three tabs each shown by a TaskItemFragment. initView finds the views,
 * wires the scroll fade and header links, builds the tab strip and shows the middle tab. onResume
 * then calls getTask, which stores the response in infoData and pushes it into all three
 * fragments. A tab tap moves the indicator through FragmentContainerHelper and swaps fragments
 * with switchPages, which hides the others instead of replacing them. The rules dialog reads
 * infoData, so its text appears only after a fetch has succeeded.
 */
package com.dy.yzjs.ui.me.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.pay.ui.activity.CashWithdrawalActivity;
import com.dy.yzjs.ui.me.entity.TaskInfoData;
import com.dy.yzjs.ui.me.fragment.TaskItemFragment;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.widget.ScaleTransitionPagerTitleView;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DataStatistics;
import com.example.mybase.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @Describe:用户的任务中心
 */
public class TaskCenterActivity extends BaseActivity {
    //顶部描述
    TextView tvDesc;
    //推广返现
    TextView tvPush;
    //收益总金额
    TextView tvTotal;
    //已领取收益金额
    TextView tvGet;
    MagicIndicator magicIndicator;
    ViewPager viewPager;
    NestedScrollView scrollView;

    /**
     * The title bar's alpha runs from START_ALPHA when the page is at the top to END_ALPHA once
     * the page has scrolled fadingHeight pixels.
     */
    private static final int START_ALPHA = 0;
    private static final int END_ALPHA = 255;
    private RelativeLayout rlTitle;
    private Drawable drawable;
    /**
     * Scroll distance, in pixels, over which the title bar goes from transparent to opaque. Past
     * it the bar stays opaque.
     */
    private int fadingHeight = 300;
    private List<String> titles = new ArrayList<>();
    private FragmentContainerHelper mFragmentContainerHelper = new FragmentContainerHelper();


    /**
     * List positions 0 to 2 match the tab indexes, and each fragment's task type is its position
     * plus one.
     */
    ArrayList<TaskItemFragment> fragments = new ArrayList<>();
    TaskItemFragment fragmentNew;
    TaskItemFragment fragmentDay;
    TaskItemFragment fragmentWeek;

    /**
     * Stays null until getTask first gets a success status. showDesc and setData both check for
     * that.
     */
    TaskInfoData infoData;

    private void showDesc() {
        DialogUtils.getInstance().with(getAty()).setlayoutPosition(Gravity.CENTER)
                .setlayoutId(R.layout.layout_task_desc)
                .setlayoutPading(0, 0, 0, 0)
                .setOnChildViewclickListener((v, position) -> {
                    ImageView iv_close = v.findViewById(R.id.iv_close);
                    TextView tvDesc = v.findViewById(R.id.tv_desc);
                    // task info may not have loaded yet
                    if (infoData != null) {
                        tvDesc.setText(infoData.info.rule);
                    }
                    iv_close.setOnClickListener(view1 -> DialogUtils.dismiss());
                }).show().setCancelable(false);
    }


    @Override
    public void initView() {
        DataStatistics.getInstance(this).addUmengAction("app_mission_center");
        initToolBar(false);
        tvDesc = (TextView) findViewById(R.id.tv_desc);
        tvPush = (TextView) findViewById(R.id.tv_push);
        tvTotal = (TextView) findViewById(R.id.tv_total);
        tvGet = (TextView) findViewById(R.id.tv_get);
        rlTitle = (RelativeLayout) findViewById(R.id.rl_title);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);

        // A color resource comes back as a drawable whose alpha the scroll listener changes in
        // place, so this same instance has to stay the title background.
        drawable = getResources().getDrawable(R.color._ef1b1b);
        drawable.setAlpha(START_ALPHA);
        rlTitle.setBackgroundDrawable(drawable);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrollY is clamped to 0..fadingHeight before the blend. For example, scrollY 150
                // gives 255*150/300 = 127 after integer division, and anything from 300 up gives
                // 255.
                if (scrollY > fadingHeight) {
                    scrollY = fadingHeight;
                }
                if (scrollY < 0) {
                    scrollY = 0;
                }
                drawable.setAlpha(START_ALPHA + (END_ALPHA - START_ALPHA) * scrollY / fadingHeight);
            }
        });
        tvDesc.setOnClickListener(view -> showDesc());
        tvPush.setOnClickListener(view -> {
            startAct(this, CashWithdrawalActivity.class);
        });
        tvTotal.setOnClickListener(view -> {
            startAct(getAty(), MeCapitalFlowActivity.class, 0);
        });
        tvGet.setOnClickListener(view -> {
            startAct(this, MeWalletActivity.class);
        });
        //初始化tab
        magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator);
        // Titles must stay in the same order as the fragments, since both lists are indexed by tab
        // index.
        titles.add("新手任务");
        titles.add("每日任务");
        titles.add("周任务成就");
        //初始化fragment
        fragmentNew = TaskItemFragment.newInstance(1);
        fragmentDay = TaskItemFragment.newInstance(2);
        fragmentWeek = TaskItemFragment.newInstance(3);
        fragments.add(fragmentNew);
        fragments.add(fragmentDay);
        fragments.add(fragmentWeek);
        //初始化tab
        setIndicator();

        // Selects tab 1 in the indicator without animation, and switchPages(1) shows the matching
        // fragment. Both calls must use the same index to stay in step.
        mFragmentContainerHelper.handlePageSelected(1, false);
        switchPages(1);
        // The loading dialog is closed in both the success and error callbacks of getTask.
        showLoadingDialog();

    }

    @Override
    public int intiLayout() {
        return R.layout.activity_task_center;
    }


    private long mStatisticStartTime;

    @Override
    public void onResume() {
        super.onResume();
        mStatisticStartTime = System.currentTimeMillis();
        // Fetching on every resume refreshes the totals and task lists after the user returns from
        // any of the linked screens.
        getTask();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    private void getTask() {
        // With no stored login, no request is sent.
        if (AppDiskCache.getLogin() == null) {
            dismissLoadingDialog();
            return;
        }
        HttpFactory.getInstance().getTaskInfo().compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this)).subscribe(new HttpObserver<>(mData -> {
            dismissLoadingDialog();
            if (mData.status.equals("9999")) {
                infoData = mData;
                tvTotal.setText(infoData.info.sum_money + "");
                tvGet.setText(infoData.info.total_money + "");
                // All three fragments get the same response with their own type from 1 to 3, so
                // switching tabs later needs no new request.
                fragmentNew.setInfoData(mData, 1);
                fragmentDay.setInfoData(mData, 2);
                fragmentWeek.setInfoData(mData, 3);
            } else
                showToast(mData.message, 2);
        }, e -> {
            dismissLoadingDialog();
            showToast(e.getMessage(), 2);
        }));
    }


    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the full width by weight instead of letting the
        // strip scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(titles.get(index));
                titleView.setTextSize(16);
                titleView.setNormalColor(Color.parseColor("#ffffff"));
                // Normal and selected colors are the same white, so color never marks the selected
                // tab; the line indicator does.
                titleView.setSelectedColor(Color.parseColor("#ffffff"));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moves the indicator first, then swaps the fragment, then stores the
                        // 1-based task type for setData.
                        mFragmentContainerHelper.handlePageSelected(index);
                        switchPages(index);
                        // currentIndex holds index plus one, which is the fragment's task type. It
                        // stays 0 until a tab is tapped, because the initial selection in initView
                        // does not set it.
                        currentIndex = index + 1;
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.5));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.0f));
                indicator.setColors(Color.parseColor("#ffffff"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                // Weights are 1 : 1.4 : 1, so the middle title gets 1.4/3.4, about 41% of the
                // width.
                if (index == 0) {
                    return 1.0f;
                } else if (index == 1) {
                    return 1.4f;
                }
                return 1.0f;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Attaching lets the handlePageSelected calls drive the indicator's selection and
        // animation even though no ViewPager is connected.
        mFragmentContainerHelper.attachMagicIndicator(magicIndicator);
    }

    /**
     * Hides every other fragment that is already added and shows the chosen one, adding it on
     * first use, all in one transaction. Fragments therefore keep their views and state across tab
     * changes.
     */
    private void switchPages(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0, j = fragments.size(); i < j; i++) {
            if (i == index) {
                continue;
            }
            TaskItemFragment pollAdapterItemFragment = fragments.get(i);
            if (pollAdapterItemFragment.isAdded()) {
                ft.hide(pollAdapterItemFragment);
            }
        }

        TaskItemFragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(R.id.fragment_container, fragment);
        }
        // Allowing state loss lets the switch commit even after the activity has saved its state,
        // but such a change may be dropped if the activity is recreated.
        ft.commitAllowingStateLoss();
    }

    int currentIndex;

    /**
     * Sends the stored task info again to the fragment for currentIndex. With no data yet, or
     * currentIndex outside 1 to 3, it does nothing.
     */
    public void setData() {
        if (infoData == null) return;

        switch (currentIndex) {
            case 1:
                fragmentNew.setInfoData(infoData, currentIndex);
                break;
            case 2:
                fragmentDay.setInfoData(infoData, currentIndex);
                break;
            case 3:
                fragmentWeek.setInfoData(infoData, currentIndex);
                break;
        }
    }
}
