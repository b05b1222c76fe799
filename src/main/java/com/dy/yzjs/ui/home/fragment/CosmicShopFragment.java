/*
 * Lists the brand shops of one category. The category id goes in through the fragment arguments
 * and is read back in onViewReallyCreated, which builds an empty list and starts the first
 * request. Each pull-down refresh runs the same request again. A reply with status 9999 replaces
 * the whole list instead of adding to it, so paging has no part here.
 */
package com.dy.yzjs.ui.home.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.SmartLifeListAdapter;
import com.dy.yzjs.ui.home.data.SmartLifeData;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

/**
 * 宇宙商城：一个分类下的品牌店铺（CosmicShopActivity 的一个标签页），下拉刷新重新请求整个列表。
 */
public class CosmicShopFragment extends BaseFragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private String catId;
    private SmartLifeListAdapter myAdapter;

    /**
     * This factory stores catId under the key that onViewReallyCreated reads, so the fragment must
     * be created here for that read to find its arguments.
     */
    public static CosmicShopFragment newInstance(String catId) {
        Bundle args = new Bundle();
        args.putString("catId", catId);
        CosmicShopFragment fragment = new CosmicShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_smartlife_recycle;
    }

    @Override
    protected void onViewReallyCreated(View mRootView) {
        catId = getArguments().getString("catId");
        // The adapter starts with an empty list, so the empty view shows until the first
        // successful reply fills it.
        myAdapter = new SmartLifeListAdapter(R.layout.item_smartlife_list, new ArrayList<>(), getActivity());
        rvList.setAdapter(myAdapter);
        myAdapter.setEmptyView(R.layout.empty_nodata_layout, rvList);
        // Load-more is switched off because getShops sends only catId, with no page, and gets the
        // full list for the category.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(refreshLayout -> getShops());
        getShops();
    }

    private void getShops() {
        HttpFactory.getInstance().getCosmicShops(catId).compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<SmartLifeData>(data -> {
                    // The refresh is finished before the status check, so the spinner stops on
                    // success and on a failed status alike.
                    refresh.finishRefresh();
                    // Only status 9999 counts as success here; any other status shows the server's
                    // message and keeps the list as it was.
                    if (data.status.equals("9999")) {
                        myAdapter.setNewData(data.getInfo().getBrandsList());
                    } else {
                        showToast(data.message, 1);
                    }
                }, e -> {
                    // A network or parsing error also stops the refresh indicator and leaves the
                    // current list unchanged.
                    refresh.finishRefresh();
                    showToast(e.getMessage(), 1);
                }));
    }
}
