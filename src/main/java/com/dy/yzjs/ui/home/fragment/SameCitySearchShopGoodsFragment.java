/*
 * Shows the goods results of a same-city search in a single-column grid with pull-to-refresh and
 * load-more. Like the shop list, it reads the keyword from the host activity, so setActivity must
 * come first; onRefresh resets page and onLoadMore advances it before getSearchData runs. The
 * request is built as a parameter map that includes areaId only when it is non-empty. Successful
 * results go through setData, which appends rows to goodsList, installs the click handler and
 * passes the paging details to SmartRefreshUtils.loadMore. A tapped row opens the boutique detail
 * screen with that item's goods id.
 */
package com.dy.yzjs.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopData;
import com.dy.yzjs.ui.home.activity.SameCitySearchActivity;
import com.dy.yzjs.ui.home.adapter.SameCitySearchResultAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class SameCitySearchShopGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    public int page = 1;
    private SameCitySearchActivity activity;
    private SameCitySearchResultAdapter adapter;
    /**
     * Collects rows across pages; it is cleared only when a response has no goods.
     */
    public List<BoutiqueShopData.InfoBean.GoodsListBean> goodsList = new ArrayList<>();
    /**
     * An empty value means the areaId parameter is left out of the request.
     */
    String areaId = "";

    public static SameCitySearchShopGoodsFragment newInstance() {
        Bundle args = new Bundle();
        SameCitySearchShopGoodsFragment fragment = new SameCitySearchShopGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_search_goods;
    }

    public void setAreaId(String areaId){
        this.areaId = areaId;
    }

    public void setActivity(SameCitySearchActivity activity) {
        this.activity = activity;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // Kept hidden until the first non-empty search, so the empty-result view does not appear
        // before anything has been searched.
        recyclerView.setVisibility(View.GONE);
        // A span count of 1 lays the grid out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
        adapter = new SameCitySearchResultAdapter(R.layout.item_search_result);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_search_result,recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void getSearchData() {
        String text = activity.getText();
        // Unlike the shop list, an empty keyword leaves the current rows and visibility as they
        // were; a page moved up by load-more is moved back.
        if (TextUtils.isEmpty(text)){
            refreshLayout.finishRefresh().finishLoadMore();
            if (page > 1) page--;
            return;
        }
        AppDiskCache.addSearchKey(text);
        recyclerView.setVisibility(View.VISIBLE);
        // ConcurrentHashMap throws on null values; the isEmpty checks on text and areaId keep
        // nulls out of the map.
        ConcurrentHashMap<String, Object> params = new ConcurrentHashMap<>();
        if (!TextUtils.isEmpty(areaId)){
            params.put("areaId",areaId);
        }
        // Page goes out as an Integer here, while the shop query sends it as a string.
        params.put("page",page);
        params.put("keyword_sj",text);
        HttpFactory.getInstance().goods_boutique_area(params)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    if ("9999".equals(data.status)) {
                        setData(data.info);
                    } else {
                        if (page > 1) page--;
                        showToast(data.message, 2);
                    }
                }, e -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (page > 1) page--;
                    showToast(e.getMessage(), 2);
                }));
    }

    private void setData(BoutiqueShopData.InfoBean info) {
        // A null info does nothing more, because the indicators were already stopped in the
        // callback.
        if (info == null) return;
        if (info.goodsList != null && info.goodsList.size() > 0) {
            goodsList.addAll(info.goodsList);
            setItemClick(goodsList);
        }else {
            goodsList.clear();
            adapter.notifyDataSetChanged();
        }
        // Runs on both branches, so paging is applied even when goodsList is null or empty.
        SmartRefreshUtils.loadMore(adapter,page,Integer.parseInt(info.goodsPage),info.goodsList,refreshLayout);
    }

    private void setItemClick(List<BoutiqueShopData.InfoBean.GoodsListBean> list){
        if (list == null)return;
        // Replaces any earlier listener and reads the item from the adapter's data, not from
        // goodsList.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BoutiqueShopData.InfoBean.GoodsListBean bean = (BoutiqueShopData.InfoBean.GoodsListBean) adapter.getData().get(position);
            BaseWebViewData data = new BaseWebViewData();
            // The goods id travels in the title field, with content "0" and an empty orderUid.
            data.title = bean.goodsId;
            data.content = "0";
            data.orderUid = "";
            startAct(getFragment(), BoutiqueShopDetailActivity.class,data);
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request, so load-more after page 1 fetches page 2.
        page ++;
        getSearchData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getSearchData();
    }
}
