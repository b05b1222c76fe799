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
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;
import com.dy.yzjs.ui.home.activity.SearchActivity;
import com.dy.yzjs.ui.home.adapter.SearchResultAdapter;
import com.dy.yzjs.ui.home.data.SearchGoodsListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Lists goods matching the text held by SearchActivity. page is the 1-based page last requested.
 * onRefresh sets it back to 1 and onLoadMore moves it up by one.
 */
public class SearchGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    public int page=1;
    private SearchResultAdapter adapter;
    public static SearchGoodsFragment newInstance() {
        Bundle args = new Bundle();
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected int intiLayout() {
        return R.layout.fragment_search_goods;
    }
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Override
    protected void onViewReallyCreated(View view) {
        // Kept hidden until the first non-empty search, so the empty-result layout does not show
        // before any query has run.
        recyclerView.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new SearchResultAdapter(R.layout.item_search_result);
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(R.layout.empty_search_result,recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }
    /**
     * Counts search requests; only the response of the most recent one is applied, so an earlier
     * keyword's late reply does not replace the list.
     */
    private int searchRequestSeq;

    public void getSearchData() {
        // The host must be a SearchActivity or this cast throws. Empty text only stops the refresh
        // and load spinners. No request is sent and a page moved up by load-more is moved back.
        String text=((SearchActivity)getActivity()).getText();
        if (TextUtils.isEmpty(text)){
            refreshLayout.finishRefresh().finishLoadMore();
            if (page > 1) page--;
            return;
        }
        // The key goes into search history before the request is made, so it is kept even when the
        // request fails.
        AppDiskCache.addSearchKey(text);
        recyclerView.setVisibility(View.VISIBLE);
        final int requestSeq = ++searchRequestSeq;
        HttpFactory.getInstance().searchGoods(text,String.valueOf(page)).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data->{
            if (requestSeq != searchRequestSeq) return;
            refreshLayout.finishRefresh().finishLoadMore();
            // "9999" is the success status. Any other status shows the server's message instead.
            if ("9999".equals(data.status)){
                setData(data.info);
            }else {
                if (page > 1) page--;
                showToast(data.message,2);
            }
        },e->{
            if (requestSeq != searchRequestSeq) return;
            refreshLayout.finishRefresh().finishLoadMore();
            if (page > 1) page--;

            showToast(e.getMessage(),2);
        }));
    }

    private void setData(SearchGoodsListData.InfoBean info) {
        // info.page must be numeric text, or parseInt throws NumberFormatException.
        SmartRefreshUtils.loadMore(adapter,page,Integer.parseInt(info.page),info.goodsList,refreshLayout);
        // The listener is installed again on every response and reads from the adapter's
        // data. A shopId of "1" opens the boutique detail with content "0". Every other shop
        // opens the clearance detail.
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if ("1".equals(adapter.getData().get(i).shopId)){
                BaseWebViewData data=new BaseWebViewData();
                data.title=adapter.getData().get(i).goodsId;
                data.content="0";
                data.orderUid="";
                startAct(getFragment(),BoutiqueShopDetailActivity.class,data);
            }else {
                startAct(getFragment(),TailClearnceDetailActivity.class,new BaseWebViewData(adapter.getData().get(i).goodsId,""));
            }
        });

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
page++;
getSearchData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
page=1;
getSearchData();
    }

}
