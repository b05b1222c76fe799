/*
 * Lets the user choose one goods item from two pager tabs and send it back to the caller. initView
 * builds two GoodsFragment pages, each holding a reference to this activity, plus a MagicIndicator
 * tab strip that follows the pager through the page-change callbacks below. A search typed in the
 * edit box goes to both fragments at once, so they always filter by the same key. The current
 * choice lives in selectGoodsListBean. Confirming posts that choice as a BaseGoodsData on the
 * default EventBus and closes the screen.
 */
package com.dy.yzjs.ui.live.activity;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.adapter.ViewPagerAdapter;
import com.dy.yzjs.ui.live.data.GoodsBringData;
import com.dy.yzjs.ui.live.fragment.GoodsFragment;
import com.dy.yzjs.ui.me.entity.GoodsShareData;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseGoodsData;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.ToastUtils;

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

public class GoodsListActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.edit_search)
    EditText editSearch;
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

    /**
     * Both fragments live for the whole activity, so search and selection can reach them directly.
     */
    private GoodsFragment allFragment;
    private GoodsFragment upFragment;

    /**
     * Tab titles, in the same order as the fragments in the pager.
     */
    private List<String> titles = new ArrayList<>();

    /**
     * The single chosen item; null means nothing is chosen, and the confirm button refuses to
     * continue in that case.
     */
    private GoodsBringData.InfoBean.GoodsListBean selectGoodsListBean;


    @Override
    public int intiLayout() {
        return R.layout.activity_goods_list_daihuo;
    }

    @Override
    public void initView() {

        // allFragment is page 0 and upFragment is page 1, matching the two titles added below.
        allFragment = GoodsFragment.newInstance(1);
        upFragment = GoodsFragment.newInstance(2);
        // Each fragment gets this activity so it can call back, for example to
        // setSelectGoodsListBean.
        upFragment.setActivity(this);
        allFragment.setActivity(this);
        List<Fragment> list = new ArrayList<>();
        list.add(allFragment);
        list.add(upFragment);
        viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), list));

        // Without this listener the indicator would never see swipes, because page changes reach
        // it only through the forwarding methods below.
        viewPager.addOnPageChangeListener(this);

        titles.add("带货商品");
        titles.add("我的店铺");

        // Titles must be filled before this call, because the navigator adapter counts and reads
        // them.
        setIndicator();

        // The keyboard's search key does the same as the tv_search button: it hides the keyboard,
        // sends the text to both pages, and returns true so the key is consumed. Other editor
        // actions return false and keep their default handling.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    String searchText = editSearch.getText().toString();
                    KeyboardUtils.hideSoftInput(GoodsListActivity.this);

                    // An empty box sends an empty string to both pages.
                    upFragment.searchKey(searchText);
                    allFragment.searchKey(searchText);
                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Builds a new CommonNavigator whose adapter reads titles every time it asks for them.
     */
    private void setIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count decides how many title views the navigator asks for; here it is 2.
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
                        // A click on a title only moves the pager; the indicator then updates
                        // through onPageSelected.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed width set below rather than at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置指示器高度
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                //设置指示器宽度
                indicator.setLineWidth(UIUtil.dip2px(context, 26));
                // A rounded line: 2dp radius on a 2dp-high, 26dp-wide bar, in the same red as the
                // selected title.
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_fe3838));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    private void getData() {
        HttpFactory.getInstance().getLiveInfo(1, 1)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<GoodsShareData>(new HttpSuccessListener<GoodsShareData>() {
                    @Override
                    public void success(GoodsShareData data) {

                        titles.add("带货商品)");
                        titles.add("我的店铺)");

                        setIndicator();
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        showToast(e.getMessage(), 2);
                    }
                }));
    }


    /**
     * These three callbacks pass the pager's scroll and selection events straight to the
     * indicator, so the line slides along with the finger.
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
    public void setSelectGoodsListBean(GoodsBringData.InfoBean.GoodsListBean selectGoodsListBean) {
        // Replaces any earlier choice, so at most one item is ever held; passing null clears it
        // and the label goes back to 0.
        this.selectGoodsListBean = selectGoodsListBean;
        if (selectGoodsListBean != null) {
            tvGoods.setText("已选(1)");
        } else {
            tvGoods.setText("已选(0)");
        }
    }

    public GoodsBringData.InfoBean.GoodsListBean getSelectGoodsListBean() {
        return selectGoodsListBean;
    }


    /**
     * Both ids are wired to this method by the binding class, with rapid repeat clicks debounced.
     */
    @OnClick({R.id.tv_search, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // Same flow as the keyboard search action: hide the keyboard, then filter both
                // pages by the text.
                String searchText = editSearch.getText().toString();
                KeyboardUtils.hideSoftInput(GoodsListActivity.this);

                upFragment.searchKey(searchText);
                allFragment.searchKey(searchText);
                break;
            case R.id.tv_select:
                // Without a choice, a toast asks the user to add a goods item and the screen stays
                // open.
                if (selectGoodsListBean == null) {
                    ToastUtils.show(GoodsListActivity.this, "请添加带货商品", 0);
                    return;
                }
                // Sends the chosen item's name, prices, image, goodsId and bringId to whatever
                // screen is subscribed on the default EventBus.
                EventBus.getDefault().post(new BaseGoodsData(selectGoodsListBean.goodsName, selectGoodsListBean.bringPrice, selectGoodsListBean.scalePrice, selectGoodsListBean.goodsImg, selectGoodsListBean.goodsId, selectGoodsListBean.bringId));
                // Closes the screen only after posting, so a subscriber gets the item before this
                // activity goes away.
                finish();
                break;
        }
    }
}
