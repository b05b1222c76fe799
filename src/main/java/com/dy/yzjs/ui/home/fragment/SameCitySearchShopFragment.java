/*
 * Shows the shop results of a same-city search as a paged list with pull-to-refresh and load-more.
 * The keyword is read from the host activity on every request, so setActivity must be called
 * before any refresh or load-more, and setAreaId sets the area sent with the query. onRefresh
 * resets page to 1 and onLoadMore advances it, and both then call getSearchData. That method
 * records the keyword, fetches that page of shops and hands the rows and the total page count to
 * SmartRefreshUtils.loadMore. Tapping a row opens the merchant detail screen for that shop's id.
 */
package com.dy.yzjs.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.MerchantDetailActivity;
import com.dy.yzjs.ui.home.activity.SameCitySearchActivity;
import com.dy.yzjs.ui.home.adapter.SearchShopAdapter;
import com.dy.yzjs.ui.home.data.SearchShopData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Acts as its own refresh/load-more listener and row click listener, so all paging and navigation
 * flow through this one object.
 */
public class SameCitySearchShopFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Current 1-based page number, read again inside the response callback when paging is applied;
     * it is public, so other code can set it before calling getSearchData.
     */
    public int page = 1;
    private SearchShopAdapter shopAdapter;
    /**
     * Always sent with the shop query; "0" goes out when setAreaId has never been called.
     */
    private String areaId = "0";
    private SameCitySearchActivity activity;

    /**
     * The bundle carries no values; the activity and area reach the fragment only through the
     * setters.
     */
    public static SameCitySearchShopFragment newInstance() {
        Bundle args = new Bundle();
        SameCitySearchShopFragment fragment = new SameCitySearchShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_search_shop;
    }

    /**
     * getSearchData dereferences this reference, so it must be set before the first refresh or
     * load-more fires.
     */
    public void setActivity(SameCitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        shopAdapter = new SearchShopAdapter(R.layout.item_search_shop);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        // Without this guard, running this setup again on the same RecyclerView would stack a
        // second 1dp divider.
        if (recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(CommItemDecoration.createVertical(getActivity(),
                    ContextCompat.getColor(getActivity(),R.color.bg_color), ConvertUtils.dp2px(1)));
        }
        shopAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request, so after page 1 has loaded, load-more asks for page 2.
        page ++;
        getSearchData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getSearchData();
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void getSearchData() {
        String text = activity.getText();
        // With no keyword, no request is made and nothing is saved to history: both indicators
        // stop and setNewData(null) empties the list so the no-data view shows.
        if (TextUtils.isEmpty(text)){
            refreshLayout.finishRefresh().finishLoadMore();
            shopAdapter.setNewData(null);
            return;
        }
        // The keyword is saved to disk history before the request, so searches that later fail are
        // still recorded.
        AppDiskCache.addSearchKey(text);
        HttpFactory.getInstance().getShopList(text,page+"",areaId)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(new HttpSuccessListener<SearchShopData>() {
                    @Override
                    public void success(SearchShopData data) {
                        // Both indicators stop first, whatever status comes back.
                        refreshLayout.finishRefresh().finishLoadMore();
                        // Only status "9999" takes the data path; any other status shows the
                        // server's message instead.
                        if (TextUtils.equals(data.getStatus(),"9999")){
                            // Passes the current page, the total page count parsed from shopsPage
                            // and this page's rows.
                            SmartRefreshUtils.loadMore(shopAdapter,page,Integer.parseInt(data.info.shopsPage),data.info.shopsList,refreshLayout);
                        }else {
                            if (page > 1) {
                                page--;
                            }
                            showToast(data.getMessage(),2);
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        refreshLayout.finishRefresh().finishLoadMore();
                        if (page > 1) {
                            page--;
                        }
                        showToast(e.getMessage(),2);
                    }
                }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Position indexes the adapter's current data; the shop id is passed with request code
        // 101.
        startAct(getFragment(), MerchantDetailActivity.class, shopAdapter.getData().get(position).shopId,101);
    }

}
