/*
 * Lists the logged-in user's collected goods page by page with pull-to-refresh and load-more,
 * requesting them with the cached login token. Each gesture sets the page and calls getList, which
 * hands results to the shared paging helper, clears the list when page one comes back empty, and
 * undoes the page bump on failure. A tap opens one of two detail screens, chosen by the row's
 * shopId.
 */
package com.dy.yzjs.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.TailClearnceDetailActivity;
import com.dy.yzjs.ui.me.adapter.CollectionGoodsAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class CollectionGoodsFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView mRecycler;

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;

    private CollectionGoodsAdapter mAdapter;

    /**
     * Next page to fetch, starting at 1; the success and failure paths of getList keep it in step
     * with what the adapter holds.
     */
    private int page = 1;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_smart_recycle;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        mAdapter = new CollectionGoodsAdapter(R.layout.item_collection_goods_layout);
        mAdapter.setEmptyView(R.layout.empty_nodata_layout, mRecycler);
        mRecycler.setAdapter(mAdapter);

        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });

        mAdapter.setOnItemClickListener(((adapter, view1, position) -> {
            // Only a shopId equal to "1" takes this branch; every other value opens the second
            // detail screen. A null shopId would throw here.
            if (mAdapter.getData().get(position).shopId.equals("1")) {//店铺
                BaseWebViewData data = new BaseWebViewData();
                // The goodsId travels in the title field, and content is fixed to "0" for the shop
                // detail screen.
                data.title = mAdapter.getData().get(position).goodsId;
                data.content = "0";
                startAct(getFragment(), BoutiqueShopDetailActivity.class, data);
            } else {
                // Other rows pass the goodsId wrapped in a BaseWebViewData.
                startAct(getFragment(), TailClearnceDetailActivity.class, new BaseWebViewData(mAdapter.getData().get(position).goodsId, ""));
            }
        }));
        getList();
    }

    private void getList() {
        // Without a cached login no request is made, and page, list and refresh state are left
        // untouched.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getCollection(AppDiskCache.getLogin().token, page + "")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(CollectionGoodsFragment.this))
                .subscribe(new HttpObserver<>(
                        data -> {
                            if (data.status.equals("9999")) {
                                if (data.info == null) {
                                    mRefresh.finishRefresh();
                                    mRefresh.finishLoadMoreWithNoMoreData();
                                    // An empty first page clears old rows so the empty view shows;
                                    // on later pages the loaded rows stay.
                                    if (page == 1) {
                                        mAdapter.setNewData(null);
                                    }
                                } else {
                                    SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.info.page), data.info.list, mRefresh);
                                }
                            } else {
                                showToast(data.message, 2);
                                mRefresh.finishRefresh();
                                mRefresh.finishLoadMore();
                                // Undo the load-more increment so a retry asks for the same page;
                                // page 1 is never lowered.
                                if (page > 1) page--;
                            }
                        }, e -> {
                    showToast(e.getMessage(), 2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }
}
