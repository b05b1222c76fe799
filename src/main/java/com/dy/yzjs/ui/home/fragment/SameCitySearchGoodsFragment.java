/*
 * Shows paged same-city search results for the keyword typed in the host SameCitySearchActivity,
 * using the same goods endpoint with keyword, areaId and page. setActivity must be called before
 * any refresh or search, because getSearchData reads the keyword from that activity.
 * Pull-to-refresh resets page to 1 and load-more increments it. Every successful page with goods
 * is added to goodsList.
 */
package com.dy.yzjs.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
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

public class SameCitySearchGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Public so the host can reset it to 1 before starting a new search.
     */
    public int page = 1;
    /**
     * Grows with each page that returns goods and is cleared only when a response has none.
     */
    public List<BoutiqueShopData.InfoBean.GoodsListBean> goodsList = new ArrayList<>();

    private SameCitySearchResultAdapter adapter;
    private SameCitySearchActivity activity;
    /**
     * Sent as areaId when non-empty; otherwise the search is not limited to an area.
     */
    String areaId = "";

    /**
     * The arguments Bundle is empty; keyword, area and activity are supplied later through
     * setters.
     */
    public static SameCitySearchGoodsFragment newInstance() {
        Bundle args = new Bundle();
        SameCitySearchGoodsFragment fragment = new SameCitySearchGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setAreaId(String id){
        this.areaId = id;
    }

    @Override protected int intiLayout() {
        return R.layout.fragment_search_goods;
    }

    public void setActivity(SameCitySearchActivity activity) {
        this.activity = activity;
    }

    @Override protected void onViewReallyCreated(View view) {
        // Hidden until the first search with a non-empty keyword, so the empty-result view does
        // not show beforehand.
        recyclerView.setVisibility(View.GONE);
        // A one-column grid, so results stack as a single list.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new SameCitySearchResultAdapter(R.layout.item_search_result);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_search_result, recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
    }

    public void getSearchData() {
        String trim = activity.getText();
        // An empty keyword stops the refresh indicators and sends no request; a page moved up by
        // load-more is moved back.
        if (TextUtils.isEmpty(trim)) {
            refreshLayout.finishRefresh().finishLoadMore();
            if (page > 1) page--;
            return;
        }
        // Every keyword actually searched, load-more pages included, is passed to
        // AppDiskCache.addSearchKey.
        AppDiskCache.addSearchKey(trim);
        recyclerView.setVisibility(View.VISIBLE);
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        if(!TextUtils.isEmpty(areaId)){
            map.put("areaId",areaId);
        }
        map.put("page", page);
        map.put("keyword", trim);
        HttpFactory.getInstance().goods_boutique_area(map)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    // Only status "9999" is treated as success; any other status shows the server
                    // message and leaves the list as it is.
                    if ("9999".equals(data.status)) {
                        setData(data.info);
                    } else {
                        if (page > 1) page--;
                        showToast(data.message,2);
                    }
                }, e -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (page > 1) page--;
                    showToast(e.getMessage(),2);
                }));
    }

    /**
     * Null info is ignored and no paging update follows. A page with goods is appended to
     * goodsList; an empty page clears goodsList and redraws the adapter.
     * SmartRefreshUtils.loadMore then gets the page, the goodsPage total parsed with
     * Integer.parseInt, and this page's goods.
     */
    private void setData(BoutiqueShopData.InfoBean data) {
        if (data == null) return;
        if (data.goodsList != null&&data.goodsList.size()>0) {
            goodsList.addAll(data.goodsList);
            setItemClick(goodsList);
        } else {
            goodsList.clear();
            adapter.notifyDataSetChanged();
        }
        SmartRefreshUtils.loadMore(adapter, page, Integer.parseInt(data.goodsPage), data.goodsList,refreshLayout);
    }

    private void setItemClick(List<BoutiqueShopData.InfoBean.GoodsListBean> goodsList) {
        if (goodsList == null) return;
        // Replaced on every page with goods. The item is read from the adapter's own data at the
        // clicked position and opened with goodsId as title, "0" as content and an empty orderUid.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BoutiqueShopData.InfoBean.GoodsListBean gListBean = (BoutiqueShopData.InfoBean.GoodsListBean) adapter.getData().get(position);
            BaseWebViewData item = new BaseWebViewData();
            item.title = gListBean.goodsId;
            item.content = "0";
            item.orderUid = "";
            startAct(getFragment(), BoutiqueShopDetailActivity.class, item);
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getSearchData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getSearchData();
    }
}
