/*
 * Searches one shop's goods by keyword and shows the results as a paged list with pull-to-refresh
 * and load-more. Every query goes through getSearchData, which sends the shop id, current page,
 * sort order and keyword, then either hands the reply to SmartRefreshUtils or rolls back via
 * finishLoading. The fields page, order and priceType are shared by the click handler, the refresh
 * callbacks and the request. Sort tabs mark their selected state only through text color, and
 * later taps read that color back to decide what to do.
 */
package com.dy.yzjs.ui.goods.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.SearchResultAdapter;
import com.dy.yzjs.ui.home.data.SearchGoodsListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * TextWatcher is implemented only to show or hide the clear icon. OnRefreshLoadMoreListener drives
 * paging.
 */
public class ShopSearchActivity extends BaseActivity implements TextWatcher, OnRefreshLoadMoreListener {

    @BindView(R.id.edit_search)
    EditText editText;
    @BindView(R.id.iv_clean)
    ImageView imgClean;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_compare)
    TextView tvCompare;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_price_status)
    ImageView ivPriceStatus;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Taken from the intent and sent as the shopId request parameter.
     */
    private String shopId;
    private SearchResultAdapter adapter;

    /**
     * Either 0 or 1, and read only while the price tab is selected. 0 pairs with order "money1"
     * and 1 pairs with "money2".
     */
    private int priceType = 0;
    /**
     * One-based page number. Load-more raises it before the request, and every new query resets it
     * to 1.
     */
    private int page = 1;
    /**
     * The sort key sent to the server: "sale", "money1", "money2", or the empty string that the
     * compare tab also sends.
     */
    private String order = "";


    @Override
    public int intiLayout() {
        return R.layout.activity_shop_search;
    }

    @Override
    public void initView() {
        // Cast to String, so the intent data must be a String. A null here later makes the
        // ConcurrentHashMap put in getSearchData throw.
        shopId = (String) getIntentData();
        editText.addTextChangedListener(this);
        // A span count of 1 makes the grid a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getAty(), 1));
        adapter = new SearchResultAdapter(R.layout.item_search_result);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_search_result, recyclerView);

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Opens TailClearnceDetailActivity with the goodsId of the tapped row at position i and an
        // empty second argument.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            startAct(getAty(), TailClearnceDetailActivity.class, new BaseWebViewData(adapter.getData().get(i).goodsId, ""));
        });

    }

    @OnClick({R.id.iv_clean, R.id.tv_sales_volume, R.id.tv_compare, R.id.tv_search, R.id.layout_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean:
                // Clearing the text fires onTextChanged with length 0, which hides the clear icon.
                // The list is hidden, but the adapter keeps its data until the next search.
                editText.getText().clear();
                QMUIKeyboardHelper.hideKeyboard(editText);
                recyclerView.setVisibility(View.GONE);
                break;
            case R.id.layout_price:
                //当前状态不是选中状态
                if (tvPrice.getCurrentTextColor() != ContextCompat.getColor(getAty(), R.color._e07a3e)) {
                    tvPrice.setTextColor(ContextCompat.getColor(getAty(), R.color._e07a3e));
                    ivPriceStatus.setImageResource(R.mipmap.ic_jiageone);
                    tvSalesVolume.setTextColor(ContextCompat.getColor(getAty(), R.color.font_ff66));
                    tvCompare.setTextColor(ContextCompat.getColor(getAty(), R.color.font_ff66));

                    priceType = 0;
                    page = 1;
                    order = "money1";
                    getSearchData();
                    return;
                }

                // Repeat taps alternate. For example, taps 1, 2 and 3 on the price tab send
                // money1, money2 and money1, each from page 1 with the matching arrow icon.
                if (priceType == 0) {
                    priceType = 1;
                    page = 1;
                    order = "money2";
                    ivPriceStatus.setImageResource(R.mipmap.ic_jiagetwo);
                    getSearchData();
                } else {
                    ivPriceStatus.setImageResource(R.mipmap.ic_jiageone);
                    priceType = 0;
                    page = 1;
                    order = "money1";
                    getSearchData();

                }

                break;
            case R.id.tv_sales_volume:

                // A tap on an already selected sales tab is ignored, with no reload. Selecting it
                // greys the price icon and greys the other two labels.
                if (tvSalesVolume.getCurrentTextColor() != ContextCompat.getColor(getAty(), R.color._e07a3e)) {
                    tvSalesVolume.setTextColor(ContextCompat.getColor(getAty(), R.color._e07a3e));
                    tvCompare.setTextColor(ContextCompat.getColor(getAty(), R.color.font_ff66));
                    tvPrice.setTextColor(ContextCompat.getColor(getAty(), R.color.font_ff66));
                    ivPriceStatus.setImageResource(R.mipmap.ic_jiagegray);
                    order = "sale";
                    page = 1;
                    getSearchData();
                }


                break;
            case R.id.tv_compare:

                // The compare tab sorts by the empty order string and, like the sales tab, does
                // nothing when tapped while already selected.
                if (tvCompare.getCurrentTextColor() != ContextCompat.getColor(getAty(), R.color._e07a3e)) {
                    tvCompare.setTextColor(ContextCompat.getColor(getAty(), R.color._e07a3e));
                    tvSalesVolume.setTextColor(ContextCompat.getColor(getAty(), R.color.font_ff66));
                    tvPrice.setTextColor(ContextCompat.getColor(getAty(), R.color.font_ff66));
                    ivPriceStatus.setImageResource(R.mipmap.ic_jiagegray);
                    order = "";
                    page = 1;
                    getSearchData();
                }


                break;
            // A new search keeps whatever sort order is active and restarts at page 1.
            case R.id.tv_search:
                page = 1;
                getSearchData();
                break;
            default:
                break;
        }
    }


    private void getSearchData() {
        // An empty keyword gets a toast and no request. A page advanced by load-more is stepped
        // back.
        if (TextUtils.isEmpty(editText.getText().toString())) {
            showToast("请输入关键字", 4);
            finishLoading();
            return;
        }
        // Makes the list visible again, since the clear action hides it.
        recyclerView.setVisibility(View.VISIBLE);
        // The keyword is recorded on every request, including load-more pages and sort changes.
        AppDiskCache.addSearchKey(editText.getText().toString());
        // ConcurrentHashMap rejects null values with a NullPointerException, so shopId must be
        // non-null before any search.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("shopId", shopId);
        map.put("page", page);
        map.put("order", order);
        map.put("keyword", editText.getText().toString());

        HttpFactory.getInstance()
                .shopSearch(map)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(searchGoodsListData -> {

                    // Only a status equal to the string "9999" reaches setData. Any other status
                    // stops the refresh or load indicators, rolls back page and shows the server's
                    // message.
                    if ("9999".equals(searchGoodsListData.status)) {
                        setData(searchGoodsListData.info);
                    } else {
                        finishLoading();
                        showToast(searchGoodsListData.message, 2);
                    }
                }, throwable -> {
                    // A failed request gets the same rollback, and the toast shows the throwable's
                    // message.
                    finishLoading();
                    showToast(throwable.getMessage(), 2);
                }));
    }

    /**
     * Stops both indicators whatever started the request. The page rollback means a failed
     * load-more from page 2 returns to 1, while page 1 stays 1.
     */
    private void finishLoading() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (page > 1) {
            page--;
        }
    }

    private void setData(SearchGoodsListData.InfoBean bean) {
        // The total page count comes from parsing bean.goodsPage, and Integer.parseInt throws
        // NumberFormatException if that string is null or not a decimal integer. The current page
        // and new goodsList go to SmartRefreshUtils along with the adapter and layout.
        SmartRefreshUtils.loadMore(adapter, page, Integer.parseInt(bean.goodsPage), bean.goodsList, refreshLayout);
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Shows the clear icon only while the field holds at least one character.
        imgClean.setVisibility(charSequence.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raises page before the request. finishLoading lowers it again if the keyword is empty or
        // the request fails.
        page++;
        getSearchData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the first page with the current keyword and order.
        page = 1;
        getSearchData();
    }
}
