/*
 * Shows the shop results for the keyword held by the hosting SearchActivity, one server page at a
 * time. Pull-to-refresh resets page to 1 and load-more raises it. Both then call getSearchData,
 * which needs a stored login, adds the keyword to the cached search keys and sends the request
 * with the current page. Replies are checked against searchRequestSeq so only the latest request
 * updates the list. A failed page is moved back so the next load-more asks for it again. Tapping a
 * row opens that shop's merchant detail.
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
import com.dy.yzjs.ui.home.activity.SearchActivity;
import com.dy.yzjs.ui.home.adapter.SearchShopAdapter;
import com.dy.yzjs.ui.home.data.SearchShopData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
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

public class SearchShopFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * The page the next request asks for. It starts at 1 and is lowered again when a load-more
     * past page 1 fails or is blocked. For example, load-more moves it from 2 to 3, and an error
     * puts it back to 2.
     */
    public int page=1;
    /**
     * Counts search requests; only the response of the most recent one is applied, so an earlier
     * keyword's late reply does not replace the list.
     */
    private int searchRequestSeq;
    private SearchShopAdapter shopAdapter;
    public static SearchShopFragment newInstance() {
        Bundle args = new Bundle();
        SearchShopFragment fragment = new SearchShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_search_shop;
    }
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @Override
    protected void onViewReallyCreated(View view) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        shopAdapter = new SearchShopAdapter(R.layout.item_search_shop);
        recyclerView.setAdapter(shopAdapter);
        shopAdapter.setEmptyView(R.layout.empty_nodata_layout,recyclerView);
        // The 1dp divider is added only when none is present, so running this setup again on the
        // same list does not stack dividers.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(CommItemDecoration.createVertical(getActivity(),
                    ContextCompat.getColor(getActivity(),R.color.bg_color), ConvertUtils.dp2px(1)));
        }
        shopAdapter.setOnItemClickListener(this);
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
    public void getSearchData() {
        // The host must be a SearchActivity or this cast throws.
        String text=((SearchActivity)getActivity()).getText();
        if (TextUtils.isEmpty(text)){
            // Empty text bumps the counter so a reply still in flight is ignored. It also stops
            // the spinners and clears the list so the empty view shows. Page is left as it is.
            searchRequestSeq++;
            refreshLayout.finishRefresh().finishLoadMore();
            shopAdapter.setNewData(null);
        }else {
            // Without a stored login no request is sent. The spinners stop, a raised page is moved
            // back and the login screen opens.
            if (AppDiskCache.getLogin()==null){
                refreshLayout.finishRefresh().finishLoadMore();
                if (page > 1) {
                    page--;
                }
                startAct(getFragment(), LoginActivity.class);
                return;
            }
            AppDiskCache.addSearchKey(text);
            final int requestSeq = ++searchRequestSeq;
            HttpFactory.getInstance().getShopList(AppDiskCache.getLogin().token,text, String.valueOf(page)).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(new HttpSuccessListener<SearchShopData>() {
                @Override
                public void success(SearchShopData data) {
                    if (requestSeq != searchRequestSeq) return;
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (TextUtils.equals(data.getStatus(),"9999")){
                        // shopsPage from the reply is parsed as an int and handed with the current
                        // page to SmartRefreshUtils.loadMore, so it must be a numeric string.
                        SmartRefreshUtils.loadMore(shopAdapter,page,Integer.parseInt(data.info.shopsPage),data.info.shopsList,refreshLayout);
                    }else {
                        if (page > 1) page--;
                        showToast(data.getMessage(),2);
                    }
                }
            }, new HttpErrorListener() {
                @Override
                public void error(Throwable e) {
                    if (requestSeq != searchRequestSeq) return;
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (page > 1) page--;
                    showToast(e.getMessage(),2);
                }
            }));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the shop from the adapter's data at the tapped position and passes its shopId
        // together with 101.
        startAct(getFragment(), MerchantDetailActivity.class,shopAdapter.getData().get(position).shopId,101);
    }
}
