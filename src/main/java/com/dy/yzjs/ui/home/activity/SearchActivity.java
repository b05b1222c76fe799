/*
 * Runs a search screen with two states, toggled by visibility: a keyword panel (layoutKey) holding
 * saved history tags and hot-keyword tags fetched from the server, and a results area of a
 * TabLayout over a ViewPager with a goods fragment and a shop fragment. Clicking a tag, the search
 * button or the clear icon moves between these states. Every search runs through refreshData. It
 * saves non-empty text to AppDiskCache, rebuilds the history tags, resets both fragments to page 1
 * and asks each to search again. The fragments are created in initView, so refreshData must not
 * run before initView.
 */
package com.dy.yzjs.ui.home.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.data.SearchKeyWordData;
import com.dy.yzjs.ui.home.fragment.SearchGoodsFragment;
import com.dy.yzjs.ui.home.fragment.SearchShopFragment;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.library.AutoFlowLayout;
import com.example.library.FlowAdapter;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索活动
 */
public class SearchActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.edit_search)
    EditText editText;//搜索框
    @BindView(R.id.tv_search)
    TextView tvSearch;//搜索/取消
    @BindView(R.id.iv_clean)
    ImageView imgClean;//清空搜索框
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_clean)
    TextView tvClean;//清空历史搜索记录
    @BindView(R.id.follow_history)
    AutoFlowLayout flowLayoutHistory;//历史搜索列表
    @BindView(R.id.follow_all)
    AutoFlowLayout flowLayoutAll;//热门搜索列表
    @BindView(R.id.tv_empty)
    TextView tvEmpty;//历史为空
    @BindView(R.id.layout_key)
    LinearLayout layoutKey;//搜索热词列表

    /**
     * Both are created in initView and used directly by refreshData, so any search path that runs
     * before initView would hit null.
     */
    private SearchGoodsFragment goodsFragment;
    private SearchShopFragment shopFragment;

    @Override
    public int intiLayout() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        initToolBar(true);

        // History is drawn at once from the disk cache, while the hot keywords arrive later from
        // the network request in getKeyWord.
        setHistoryData();
        getKeyWord();
        layoutKey.setVisibility(View.VISIBLE);

        //编辑框文本变化监听
        editText.addTextChangedListener(this);

        //商品  商家fragment
        goodsFragment = SearchGoodsFragment.newInstance();
        // The titles array and the pagers list are matched by index: position 0 is goods ("商品")
        // and position 1 is shops ("商家").
        shopFragment = SearchShopFragment.newInstance();
        //添加tablayout标题
        String[] title = new String[]{"商品", "商家"};
        //tablayout显示fragment页面
        ArrayList<Fragment> pagers = new ArrayList<>();
        pagers.add(goodsFragment);
        pagers.add(shopFragment);
        TabLayoutVPAdapter adapter = new TabLayoutVPAdapter(getSupportFragmentManager(), pagers, title);
        // With two pages, a limit of 2 keeps both fragments attached while either tab is showing,
        // so refreshData can reload both.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    //获取搜索内容
    public String getText() {
        // Returns the current box text, which may be an empty string; it is not trimmed.
        return editText.getText().toString();
    }

    /**
     * 清空，搜索
     *
     * @param view
     */
    @OnClick({R.id.tv_search, R.id.iv_clean, R.id.tv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clean://清空搜索历史
                // Rebuilding from the cache also toggles tvClean and tvEmpty by the new list size.
                AppDiskCache.cleanSearchKey();
                setHistoryData();
                break;
            case R.id.tv_search://搜索/取消
                if (tvSearch.getText().equals("取消")) {//返回待搜索页面
                    tvSearch.setText("搜索");
                    editText.getText().clear();
                    layoutKey.setVisibility(View.VISIBLE);
                    mTabLayout.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.GONE);
                } else {
                    // Any other button text switches to the results area and searches with
                    // whatever is typed, including empty text.
                    layoutKey.setVisibility(View.GONE);
                    mTabLayout.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.VISIBLE);
                    refreshData();
                }
                break;
            case R.id.iv_clean://清空编辑框
                // Clearing the box triggers onTextChanged with length 0, which hides this clear
                // icon.
                editText.getText().clear();
                QMUIKeyboardHelper.hideKeyboard(editText);
                tvSearch.setText("搜索");
                layoutKey.setVisibility(View.VISIBLE);
                mTabLayout.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                // With the box now empty, refreshData saves nothing but still reloads both
                // fragments from page 1.
                refreshData();
                break;
        }
    }

    //刷新数据
    public void refreshData() {
        // Only non-empty text is saved: "" is skipped, but a single space is not empty for
        // TextUtils.isEmpty and is stored as a history keyword.
        if (!TextUtils.isEmpty(editText.getText().toString())) {//保存此次搜索关键字
            AppDiskCache.addSearchKey(editText.getText().toString());
            setHistoryData();
        }
        KeyboardUtils.hideSoftInput(this);
        // Each page counter is reset before its reload, so a new query starts from the first page
        // instead of appending to the last one.
        goodsFragment.page = 1;
        goodsFragment.getSearchData();
        shopFragment.page = 1;
        shopFragment.getSearchData();
    }

    //获取热门搜索关键字
    private void getKeyWord() {
        // The request is bound to this activity's lifecycle through HttpObserver.life, and its
        // threading comes from HttpObserver.schedulers.
        HttpFactory.getInstance().searchKeyWord()
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<SearchKeyWordData>(data -> {
                    // Only status "9999" fills the hot tags; any other status shows the server
                    // message, and a request error shows the exception message.
                    if ("9999".equals(data.status)) {
                        setAllData(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(), 2);
                }));
    }

    private void setAllData(List<String> list) {
        // An unlimited line count lets every tag show however many rows they need.
        flowLayoutAll.setMaxLines(Integer.MAX_VALUE);

        // Each position inflates a new item_key_flow view, styled through DrawableUtil with a 2dp
        // value and two colours, and labelled with the list entry at that position.
        FlowAdapter flowAdapter = new FlowAdapter(list) {
            @Override
            public View getView(int pos) {
                View inflate = LayoutInflater.from(getAty()).inflate(R.layout.item_key_flow, null);
                TextView tv_name = inflate.findViewById(R.id.tv_name);
                DrawableUtil.setTextStrokeTheme(tv_name, 0, ConvertUtils.dp2px(2), ContextCompat.getColor(getAty(), R.color.grey_333333), ContextCompat.getColor(getAty(), R.color._efefef));
                tv_name.setText(list.get(pos));
                return inflate;
            }
        };
        flowLayoutAll.setAdapter(flowAdapter);
        // Tapping a hot tag copies it into the box and shows results; refreshData then also adds
        // it to the search history.
        flowLayoutAll.setOnItemClickListener((position, view) -> {
            editText.setText(list.get(position));
            layoutKey.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            refreshData();
        });
    }

    private void setHistoryData() {
        // The list is raw, so entries are cast to CharSequence where they are shown or copied into
        // the box.
        List list = AppDiskCache.getSearchKey();
        // An empty history hides the clear-history button and shows the empty hint; a non-empty
        // history does the opposite.
        tvClean.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        // This runs on every rebuild, after history is cleared and after each non-empty search, so
        // old tags are removed before the new adapter is set.
        flowLayoutHistory.clearViews();
        flowLayoutHistory.setMaxLines(Integer.MAX_VALUE);

        //历史搜索标签
        FlowAdapter flowAdapter = new FlowAdapter(list) {
            @Override
            public View getView(int pos) {
                View inflate = LayoutInflater.from(getAty()).inflate(R.layout.item_key_flow, null);
                TextView tv_name = inflate.findViewById(R.id.tv_name);
                DrawableUtil.setTextStrokeTheme(tv_name, 0, ConvertUtils.dp2px(2), ContextCompat.getColor(getAty(), R.color.grey_333333), ContextCompat.getColor(getAty(), R.color._efefef));
                tv_name.setText((CharSequence) list.get(pos));
                return inflate;
            }
        };

        flowLayoutHistory.setAdapter(flowAdapter);
        flowLayoutHistory.setOnItemClickListener((position, view) -> {
            // A tapped history keyword goes through refreshData and is passed to addSearchKey
            // again.
            editText.setText((CharSequence) list.get(position));
            layoutKey.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            refreshData();
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The watcher fires for every edit, including setText from tag clicks and clear(), so the
        // icon is visible only while the box holds at least one character.
        imgClean.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
