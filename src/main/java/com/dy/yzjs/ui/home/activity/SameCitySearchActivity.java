/*
 * Same-city search screen that switches between a keyword panel and a goods/shop results pager.
 * The panel shows saved search history from AppDiskCache and popular keywords fetched from the
 * server. Choosing a keyword, pressing the search key or tapping the search button hides the
 * panel, shows the tabs and calls refreshData. refreshData records the term in history and
 * restarts both result fragments from page 1. The fragments read the query through getText and the
 * area id passed in the intent.
 */
package com.dy.yzjs.ui.home.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import com.dy.yzjs.ui.home.fragment.SameCitySearchGoodsFragment;
import com.dy.yzjs.ui.home.fragment.SameCitySearchShopFragment;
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

public class SameCitySearchActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.edit_search)
    EditText editText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.follow_history)
    AutoFlowLayout flowLayoutHistory;
    @BindView(R.id.follow_all)
    AutoFlowLayout flowLayoutAll;
    @BindView(R.id.iv_clean)
    ImageView imgClean;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.layout_key)
    LinearLayout layoutKey;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * Both fragments are created in initView and kept here, so that refreshData can reset their
     * paging and reload them directly.
     */
    private SameCitySearchGoodsFragment goodsFragment;
    private SameCitySearchShopFragment shopFragment;

    @Override
    public int intiLayout() {
        return R.layout.activity_search_samecity;
    }

    @Override
    public void initView() {
        initToolBar(true);
        setHistoryData();
        getKeyWord();
        // The keyword panel is shown at start, while the tabs and pager are only revealed by a
        // search.
        layoutKey.setVisibility(View.VISIBLE);
        editText.addTextChangedListener(this);
        // Handles the keyboard's search action. An empty query only shows a prompt, but the event
        // is still reported as handled. Other actions return false and get their default
        // behaviour.
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (getText().length() == 0) {
                        showToast("请输入搜索关键词", 5);
                    } else {
                        QMUIKeyboardHelper.hideKeyboard(editText);
                        layoutKey.setVisibility(View.GONE);
                        mTabLayout.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.VISIBLE);
                        refreshData();
                    }
                    flag = true;
                }
                return flag;
            }
        });
        goodsFragment = SameCitySearchGoodsFragment.newInstance();
        goodsFragment.setActivity(this);
        // The intent data must be a String area id. Any other type fails this cast when the screen
        // opens.
        goodsFragment.setAreaId((String) getIntentData());
        shopFragment = SameCitySearchShopFragment.newInstance();
        shopFragment.setActivity(this);
        shopFragment.setAreaId((String) getIntentData());
        String[] mTitle = new String[]{"商品", "商家"};
        ArrayList<Fragment> mFragment = new ArrayList<>();
        mFragment.add(goodsFragment);
        mFragment.add(shopFragment);
        TabLayoutVPAdapter mAdapter = new TabLayoutVPAdapter(getSupportFragmentManager(), mFragment, mTitle);
        // A limit of 2 keeps both fragments alive, so refreshData can call each fragment's
        // getSearchData even when its tab is not visible.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(mAdapter);
        // Must run after setAdapter, because the tabs are created from the adapter's titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Current query text. The result fragments are given this activity, presumably so they can
     * read it for their searches.
     */
    public String getText() {
        return editText.getText().toString();
    }

    @OnClick({R.id.tv_search, R.id.iv_clean, R.id.tv_clean})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                // When the button reads 取消 it works as a cancel: the query is cleared and the
                // keyword panel comes back. With any other label it runs the search.
                if (tvSearch.getText().equals("取消")) {
                    tvSearch.setText("搜索");
                    editText.getText().clear();
                    layoutKey.setVisibility(View.VISIBLE);
                    mTabLayout.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.GONE);
                } else {
                    layoutKey.setVisibility(View.GONE);
                    mTabLayout.setVisibility(View.VISIBLE);
                    mViewPager.setVisibility(View.VISIBLE);
                    refreshData();
                }
                break;
            // Clears the query and goes back to the keyword panel. It still calls refreshData, but
            // with empty text nothing is added to history, and the fragments simply reload.
            case R.id.iv_clean:
                editText.getText().clear();
                QMUIKeyboardHelper.hideKeyboard(editText);
                tvSearch.setText("搜索");
                layoutKey.setVisibility(View.VISIBLE);
                mTabLayout.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                refreshData();
                break;
            case R.id.tv_clean:
                // After the stored keys are wiped, redrawing the history shows the empty hint and
                // hides the clear button.
                AppDiskCache.cleanSearchKey();
                setHistoryData();
                break;
        }
    }

    /**
     * Only non-empty text is recorded. For example, searching for "tea" adds it through
     * addSearchKey and redraws the chips, while an empty box skips history and only reloads.
     */
    public void refreshData() {
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            AppDiskCache.addSearchKey(editText.getText().toString());
            setHistoryData();
        }
        KeyboardUtils.hideSoftInput(this);
        // The goods fragment's list is also cleared before it fetches, so its new results are not
        // appended to the old ones. The shop fragment only has its page reset here.
        goodsFragment.page = 1;
        goodsFragment.goodsList.clear();
        goodsFragment.getSearchData();
        shopFragment.page = 1;
        shopFragment.getSearchData();
    }

    private void getKeyWord() {
        HttpFactory.getInstance()
                .searchKeyWord()
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            if ("9999".equals(data.status)) {
                                setAllData(data.info);
                            } else {
                                showToast(data.message, 2);
                            }

                        },
                        throwable -> {
                            showToast(throwable.getMessage(), 2);
                        }));
    }

    private void setAllData(final List<String> list) {
        // Integer.MAX_VALUE lifts the line limit, so every keyword chip is shown.
        flowLayoutAll.setMaxLines(Integer.MAX_VALUE);
        FlowAdapter flowAdapter = new FlowAdapter(list) {
            @Override
            public View getView(int index) {
                View view = LayoutInflater.from(getAty()).inflate(R.layout.item_key_flow, null);
                TextView text = view.findViewById(R.id.tv_name);
                DrawableUtil.setTextStrokeTheme(text,
                        0,
                        ConvertUtils.dp2px(2),
                        ContextCompat.getColor(getAty(), R.color.grey_333333),
                        ContextCompat.getColor(getAty(), R.color._efefef));
                text.setText(list.get(index));
                return view;
            }
        };
        flowLayoutAll.setAdapter(flowAdapter);
        // Tapping a chip puts its text in the box and runs the same path as a typed search, which
        // also records it in history.
        flowLayoutAll.setOnItemClickListener((position, view) -> {
            editText.setText(list.get(position));
            layoutKey.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            refreshData();
        });
    }

    private void setHistoryData() {
        final List<String> list = AppDiskCache.getSearchKey();
        // With an empty history, the clear button is hidden and the empty hint is shown. Otherwise
        // the reverse applies.
        tvClean.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        // Removes the previous chips before the new adapter is set. Without this, repeated redraws
        // would pile up duplicate chips.
        flowLayoutHistory.clearViews();
        flowLayoutHistory.setMaxLines(Integer.MAX_VALUE);
        FlowAdapter flowAdapter = new FlowAdapter(list) {
            @Override
            public View getView(int index) {
                View view = LayoutInflater.from(getAty()).inflate(R.layout.item_key_flow, null);
                TextView text = view.findViewById(R.id.tv_name);
                DrawableUtil.setTextStrokeTheme(text,
                        0,
                        ConvertUtils.dp2px(2),
                        ContextCompat.getColor(getAty(), R.color.grey_333333),
                        ContextCompat.getColor(getAty(), R.color._efefef));
                text.setText(list.get(index));
                return view;
            }
        };
        flowLayoutHistory.setAdapter(flowAdapter);
        flowLayoutHistory.setOnItemClickListener((position, view) -> {
            editText.setText(list.get(position));
            layoutKey.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
            refreshData();
        });

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The clear icon shows while the field holds text.
        imgClean.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
