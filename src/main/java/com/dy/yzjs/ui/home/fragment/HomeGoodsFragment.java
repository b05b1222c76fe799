/*
 * Shows the goods of one category as a paged list, with a strip of subcategories above it, both
 * fetched from the server for the catId given to newInstance. The four sort radios set index, and
 * getGoodsList turns index into the isBest, saleNum, is_new and shopPrice request flags. page goes
 * back to 1 on each sort change and each pull-to-refresh, rises by one on load-more, and steps
 * back after a failed load. The price radio keeps its two-way state in its content description:
 * onCheckedChanged writes it and onViewClicked reads and flips it. Tapping a subcategory or a
 * goods item opens another activity, with the ids packed into BaseWebViewData.
 */
package com.dy.yzjs.ui.home.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.home.activity.CategoryGoodsActivity;
import com.dy.yzjs.ui.home.adapter.HomeCategoryAdapter;
import com.dy.yzjs.ui.home.adapter.HomeCategoryListAdapter;
import com.dy.yzjs.ui.home.data.HomeCategoryData;
import com.dy.yzjs.ui.home.data.HomeCategoryListData;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.functions.Consumer;

/**
 * class desc：商品列表
 */
public class HomeGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener, CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.recycler_view_category)
    RecyclerView recyclerViewCategory;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.radio_select)
    RadioButton radioSelect;
    @BindView(R.id.radio_sale)
    RadioButton radioSale;
    @BindView(R.id.radio_new)
    RadioButton radioNew;
    @BindView(R.id.radio_price)
    RadioButton radioPrice;
    @BindView(R.id.iv_price)
    ImageView imgPrice;
    /**
     * Server id of the category shown here. It is read from the arguments in onViewReallyCreated
     * and sent with both the category request and the goods request.
     */
    private String catId = "";
    /**
     * Page number of goods to request, starting at 1. Both the goods request and
     * SmartRefreshUtils.loadMore use it to decide between replacing and appending the list.
     */
    private int page = 1;
    private HomeCategoryListAdapter listAdapter;
    private HomeCategoryAdapter categoryAdapter;
    /**
     * getGoodsList turns 3 into shopPrice 1 and 4 into shopPrice 2, and sends shopPrice 0 for
     * every other index.
     */
    private int index = 0;//0 销量, 1 精选, 2 新品, 3/4 价格

    /**
     * Stores catId in the arguments bundle so that the fragment framework can hand it back when it
     * recreates the fragment.
     */
    public static HomeGoodsFragment newInstance(String catId) {
        Bundle arguments = new Bundle();
        arguments.putString("catId", catId);
        HomeGoodsFragment fragment = new HomeGoodsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_home_goods;
    }

    @Override
    protected void onViewReallyCreated(View v) {
        // Bundle.getString gives the default "0" when the key is missing or holds null, so a null
        // passed to newInstance becomes "0" here.
        catId = getArguments().getString("catId", "0");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        categoryAdapter = new HomeCategoryAdapter(R.layout.item_home_category);
        recyclerViewCategory.setAdapter(categoryAdapter);
        // Adds the 7dp white spacing only when no decoration is attached yet, so running this
        // setup twice on the same RecyclerView does not stack the gaps.
        if (recyclerViewCategory.getItemDecorationCount() == 0)
            recyclerViewCategory.addItemDecoration(CommItemDecoration.createVertical(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), ConvertUtils.dp2px(7)));
        categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The subcategory name goes in title and its id in content. startAct hands both to
                // CategoryGoodsActivity.
                BaseWebViewData webViewData = new BaseWebViewData();
                webViewData.title = categoryAdapter.getData().get(position).catName + "";
                webViewData.content = categoryAdapter.getData().get(position).catId + "";
                startAct(getFragment(), CategoryGoodsActivity.class, webViewData);
            }
        });
        listAdapter = new HomeCategoryListAdapter(R.layout.item_home_recommendgoods);
        recyclerViewGoods.setAdapter(listAdapter);
        // The no-data layout is shown whenever the adapter's list is empty, both after the first
        // load and after a refresh returns nothing.
        listAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerViewGoods);
        listAdapter.setOnItemClickListener(this);
        // Adds the vertical and horizontal 5dp gaps together, and only once, for the same reason
        // as the category spacing above.
        if (recyclerViewGoods.getItemDecorationCount() == 0) {
            recyclerViewGoods.addItemDecoration(CommItemDecoration.createVertical(getActivity(), ContextCompat.getColor(getActivity(), R.color.bg_color), ConvertUtils.dp2px(5)));
            recyclerViewGoods.addItemDecoration(CommItemDecoration.createHorizontal(getActivity(), ContextCompat.getColor(getActivity(), R.color.bg_color), ConvertUtils.dp2px(5)));
        }
        // All four radios share onCheckedChanged. The price radio also reaches onViewClicked
        // through the click binding, which runs after the check change in the same tap.
        radioSelect.setOnCheckedChangeListener(this);
        radioSale.setOnCheckedChangeListener(this);
        radioNew.setOnCheckedChangeListener(this);
        radioPrice.setOnCheckedChangeListener(this);
        // Both requests start at once with page 1 and index 0, so the first list is requested with
        // saleNum=1.
        getCategoryData();
        getGoodsList();
    }

    /**
     * CompoundButton toggles its checked state before it calls the click listener. So on the first
     * tap on the price radio, onCheckedChanged has already set the description to "1", this method
     * reads "1" and picks index 3, and each later tap switches between index 4 and index 3.
     */
    @OnClick(R.id.radio_price)
    void onViewClicked(View view) {
        if (view.getId() == R.id.radio_price) {
            switch (radioPrice.getContentDescription().toString()) {
                // With "0" the index is left as it is, and the list below is still reloaded from
                // page 1.
                case "0":
                    break;
                // Turns "1" into "2" and picks index 3, so the next tap takes the "2" branch.
                case "1":
                    imgPrice.setImageResource(R.mipmap.ic_jiagetwo);
                    radioPrice.setContentDescription("2");
                    index = 3;
                    break;
                case "2":
                    imgPrice.setImageResource(R.mipmap.ic_jiageone);
                    radioPrice.setContentDescription("1");
                    index = 4;
                    break;
            }
            // Any new sort order starts again from the first page.
            page = 1;
            getGoodsList();
        }
    }

    private void getGoodsList() {
        // For example, index 3 gives priceAsc 1 and price 1, and index 4 gives price 2. Any other
        // index gives price 0.
        int priceAsc = index == 3 ? 1 : 0;
        int price = index == 4 ? 2 : priceAsc;
        // Exactly one of isBest, saleNum and is_new is 1 when index is 0, 1 or 2. All three are 0
        // when index is 3 or 4, and only shopPrice is non-zero then.
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("catId", catId);
        map.put("page", page);
        map.put("isBest", index == 1 ? 1 : 0);
        map.put("saleNum", index == 0 ? 1 : 0);
        map.put("is_new", index == 2 ? 1 : 0);
        map.put("shopPrice", price);
        HttpFactory.getInstance().indexGoodsCateInfo(map).
                compose(HttpObserver.schedulers(getActivity())).
                as(HttpObserver.life(this)).
                subscribe(new HttpObserver<>(bean -> {
                    refreshLayout.finishRefresh().finishRefresh();
                    // goodsPage is parsed as an int and passed as the page count, together with
                    // the current page and the new list. SmartRefreshUtils uses them to fill
                    // listAdapter and to update the refresh layout.
                    SmartRefreshUtils.loadMore(listAdapter, page, Integer.parseInt(bean.info.goodsPage), bean.info.list, refreshLayout);
                }, throwable -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    // Steps page back after a failed load-more, so the next load-more asks for the
                    // same page again. A failed first page stays at 1.
                    if (page > 1) page--;
                    showToast(throwable.getMessage(), 2);
                }));
    }

    private void getCategoryData() {
        HttpFactory.getInstance().indexGoodsCats(catId)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(new Consumer<HomeCategoryData>() {
                    @Override
                    public void accept(HomeCategoryData bean) throws Exception {
                        // A null or empty category list hides the strip. The adapter then keeps
                        // whatever data it already had.
                        if (bean.info == null) {
                            recyclerViewCategory.setVisibility(View.GONE);
                        } else {
                            if (bean.info.size() == 0) {
                                recyclerViewCategory.setVisibility(View.GONE);
                            } else {
                                recyclerViewCategory.setVisibility(View.VISIBLE);
                                // Replaces the whole strip with the new list, so a refresh never
                                // leaves stale subcategories behind.
                                categoryAdapter.setNewData(bean.info);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On a network error only a toast appears, and the strip keeps its
                        // visibility and its data.
                        showToast(throwable.getMessage(), 2);
                    }
                }));

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised before the request is made. If the request fails, the error handler in
        // getGoodsList lowers it again.
        page++;
        getGoodsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh reloads both the subcategories and the first page of goods, keeping
        // the current sort.
        page = 1;
        getCategoryData();
        getGoodsList();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the price radio reacts to being unchecked: its arrow turns gray and its state goes
        // back to "0", so the next time it is chosen it starts at index 3.
        if (!isChecked) {
            if (buttonView.getId() == R.id.radio_price) {
                imgPrice.setImageResource(R.mipmap.ic_jiagegray);
                radioPrice.setContentDescription("0");
            }
        } else {
            page = 1;
            // Checking a radio resets page to 1. The select, sale and new radios set their index
            // and fetch at once.
            switch (buttonView.getId()) {
                case R.id.radio_select:
                    index = 1;
                    getGoodsList();
                    break;
                case R.id.radio_sale:
                    index = 0;
                    getGoodsList();
                    break;
                case R.id.radio_new:
                    index = 2;
                    getGoodsList();
                    break;
                case R.id.radio_price:
                    // Checking the price radio only arms the state at "1". onViewClicked, which
                    // runs next in the same tap, then chooses the index and fetches the list.
                    radioPrice.setContentDescription("1");
                    break;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseWebViewData webViewData = new BaseWebViewData();
        // The goods id travels in title, and content is set to "0", when the item is handed to
        // BoutiqueShopDetailActivity.
        webViewData.title = listAdapter.getData().get(position).goodsId + "";
        webViewData.content = "0";
        startAct(getFragment(), BoutiqueShopDetailActivity.class, webViewData);
    }
}
