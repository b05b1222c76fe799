/*
 * Lets the user pick several goods items across two pager tabs and then go on to
 * GoodsSelectActivity with the picks. Selection changes arrive as
 * GoodsCommerceData.InfoBean.ListBean events on the default EventBus, registered in initView and
 * unregistered in onDestroy. Each event adds or removes one entry in selectGoodsListBean, keyed by
 * commerceId. The event is then handed to both fragments and the count label is refreshed. Search
 * opens SearchGoodsActivity with the current picks, and the confirm button checks the count before
 * passing the list on.
 */
package com.dy.yzjs.ui.live.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.adapter.ViewPagerAdapter;
import com.dy.yzjs.ui.live.data.GoodsCommerceData;
import com.dy.yzjs.ui.live.fragment.GoodsLiveFragment;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.utils.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsLiveListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Page 0 and page 1 of the pager, matching the order of titles.
     */
    private GoodsLiveFragment allFragment;
    private GoodsLiveFragment upFragment;

    private List<String> titles = new ArrayList<>();

    /**
     * Public, so other code can read or change the picks directly. It starts as an ArrayList,
     * which the Serializable casts below rely on.
     */
    public List<GoodsCommerceData.InfoBean.ListBean> selectGoodsListBean = new ArrayList<>();


    @Override
    public int intiLayout() {
        return R.layout.activity_goods_list_daihuo_live;
    }

    @Override
    public void initView() {

        // Registered before any event can be handled; must be paired with the unregister in
        // onDestroy, or the bus keeps a reference to this activity.
        EventBus.getDefault().register(this);
        allFragment = GoodsLiveFragment.newInstance(1);
        upFragment = GoodsLiveFragment.newInstance(2);
        upFragment.setActivity(this);
        allFragment.setActivity(this);
        List<Fragment> list = new ArrayList<>();
        list.add(allFragment);
        list.add(upFragment);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));

        viewPager.addOnPageChangeListener(this);

        titles.add("带货商品");
        titles.add("我的店铺");

        setIndicator();

    }

    /**
     * Runs on the main thread whatever thread posted the event, so setSelectGoodsListBean can
     * touch views safely.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(GoodsCommerceData.InfoBean.ListBean data) {
        setSelectGoodsListBean(data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);

    }

    /**
     * Builds the tab strip; its adapter reads titles each time, so titles must be filled first.
     */
    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 2 here, one title per fragment.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(14);
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey_66666));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_fe3838));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a 26dp line instead of one as wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置指示器高度
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                //设置指示器宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_fe3838));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }


    /**
     * The pager forwards scroll and selection events here, which is the only way the indicator
     * follows swipes.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        magicIndicator.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        magicIndicator.onPageScrollStateChanged(state);
    }


    /**
     * 选择商品
     */
    public void setSelectGoodsListBean(GoodsCommerceData.InfoBean.ListBean selectGoodsListBean) {

        // The parameter shadows the field: selectGoodsListBean is the incoming item, and
        // this.selectGoodsListBean is the list. isSelect false means remove, true means add.
        if (selectGoodsListBean.isSelect == false) {
            //false去掉选择状态
            boolean result = false;
            int index = 0;
            // Finds the first entry with the same commerceId. Entries are matched by id, not by
            // object, so an equal id from another page still counts.
            for (int i = 0; i < this.selectGoodsListBean.size(); i++) {
                if (this.selectGoodsListBean.get(i).commerceId.equals(selectGoodsListBean.commerceId)) {
                    result = true;
                    index = i;
                    break;
                }
            }

            // Only removes when a match was found; an unpicked item that was never in the list
            // changes nothing.
            if (result) {
                this.selectGoodsListBean.remove(index);
            }
        } else {
            //选中状态
            if (this.selectGoodsListBean.size() > 0) {
                //已经有一些已经选好的商品
                //判断是否含有当前选择的商品,若有则不操作,否则就添加
                boolean result = false;

                // Skips duplicates: re-selecting an item already held leaves the list as it is.
                // With an empty list the loop finds nothing, giving the same result as the else
                // branch.
                for (int i = 0; i < this.selectGoodsListBean.size(); i++) {
                    if (this.selectGoodsListBean.get(i).commerceId.equals(selectGoodsListBean.commerceId)) {
                        result = true;
                        break;
                    }
                }
                if (result == false) {
                    this.selectGoodsListBean.add(selectGoodsListBean);

                }

            } else {
                this.selectGoodsListBean.add(selectGoodsListBean);
            }
        }

        // Both pages get the changed item, so an item that shows on both pages shows the same
        // state on each.
        allFragment.update(selectGoodsListBean);
        upFragment.update(selectGoodsListBean);

        // Example: picks A and B, then an event for B with isSelect false removes B, and the label
        // becomes "已选(1)".
        if (this.selectGoodsListBean.size() > 0) {
            tvGoods.setText("已选(" + this.selectGoodsListBean.size() + ")");
        } else {
            tvGoods.setText("已选(0)");
        }

    }

    /**
     * 清除数据
     */
    public void clearData() {
        // Empties the list and resets the label; the fragments are not told about it here.
        selectGoodsListBean.clear();
        tvGoods.setText("已选(0)");
    }


    /**
     * Returns the live list rather than a copy, so changes made by callers show up here.
     */
    public List<GoodsCommerceData.InfoBean.ListBean> getSelectGoodsListBean() {
        return selectGoodsListBean;
    }


    @OnClick({R.id.edit_search, R.id.tv_search, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            // Tapping the search box or the search button opens SearchGoodsActivity instead of
            // searching here. The current picks are passed along so that screen can see them.
            case R.id.edit_search:
            case R.id.tv_search:
                startActivity(new Intent(this, SearchGoodsActivity.class).putExtra("selectGoodsListBean", (Serializable) selectGoodsListBean));

                break;
            case R.id.tv_select:
                // With no picks, a toast asks the user to add goods and the screen stays open.
                if (selectGoodsListBean.size() == 0) {
                    ToastUtils.show(GoodsLiveListActivity.this, "请添加带货商品");
                    return;
                }
                // Allows at most 100 picks: 100 passes and 101 is refused with a toast.
                if (selectGoodsListBean.size() > 100) {
                    ToastUtils.show(GoodsLiveListActivity.this, "带货商品最高只可添加100款");
                    return;
                }
                // The list travels as a Serializable extra, so the next screen gets its own copy
                // of the picks.
                startActivity(new Intent(GoodsLiveListActivity.this, GoodsSelectActivity.class).putExtra("selectGoodsListBean", (Serializable) selectGoodsListBean));

                // Closes this screen once GoodsSelectActivity has been started.
                finish();
                break;
        }
    }
}
