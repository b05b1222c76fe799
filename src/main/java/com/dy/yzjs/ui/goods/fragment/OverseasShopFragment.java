/*
 * Shows a paged list of goods for one category id, fetched with the saved login token and appended
 * to a list the fragment keeps. newInstance stores the category in the arguments, and
 * onViewReallyCreated sets up the adapter and requests page 1. The host then calls refresh or
 * loadMore, which reset or advance the shared page counter before each request. Each response
 * either replaces or extends listBeans; a failed or skipped request moves page back so the next
 * loadMore asks for the same page again.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.OverseasShopDetailActivity;
import com.dy.yzjs.ui.goods.adapter.OverseasShopAdapter;
import com.dy.yzjs.ui.goods.entity.OverseasData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class OverseasShopFragment extends BaseFragment {

    @BindView(R.id.recycler_view_list)
    RecyclerView recyclerViewList;

    private String catId;
    private OverseasShopAdapter shopAdapter;
    private int page = 1;
    /**
     * Items accumulated across pages; cleared only when a page-1 response succeeds, then handed
     * whole to the adapter.
     */
    private List<OverseasData.InfoBean.GoodsListBean> listBeans = new ArrayList<>();

    public static OverseasShopFragment newInstance(String catId) {
        Bundle args = new Bundle();
        args.putString("catId", catId);
        OverseasShopFragment fragment = new OverseasShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_overseas_shop;
    }

    @Override
    protected void onViewReallyCreated(View mView) {
        shopAdapter = new OverseasShopAdapter(R.layout.item_overseas_shop);
        recyclerViewList.setAdapter(shopAdapter);

        recyclerViewList.addItemDecoration(
                CommItemDecoration.createHorizontal(getActivity(),
                        ContextCompat.getColor(getActivity(), R.color.white),
                        12));

        shopAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerViewList);
        // Read after the adapter is set up but before the first request, which needs it; falls
        // back to "" when the argument is missing.
        catId = getArguments().getString("catId", "");
        getGoodsList();
    }

    private void getGoodsList() {
        // With no saved login nothing is sent, and the increment from loadMore is undone so page
        // still names the last page shown.
        if (AppDiskCache.getLogin() == null) {
            if (page > 1) page--;
            return;
        }
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        map.put("catId", catId);
        map.put("page", page);
        map.put("token", AppDiskCache.getLogin().token);
        HttpFactory.getInstance().getGoodsOverSeas(map)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // Page 1 means a refresh, so earlier pages are dropped; e.g. with items
                        // from pages 1 and 2 on screen, a refresh leaves only the new page-1
                        // items.
                        if (page == 1) listBeans.clear();
                        if (data.info.goodsList != null) {
                            listBeans.addAll(data.info.goodsList);
                        }
                        shopAdapter.setNewData(listBeans);
                        // Position indexes the adapter's current data, so the tapped item's
                        // goodsId opens the detail screen.
                        shopAdapter.setOnItemClickListener((adapter, view, position) -> startAct(getFragment(), OverseasShopDetailActivity.class, new BaseWebViewData(shopAdapter.getData().get(position).goodsId, "")));
                    } else {
                        // On any status other than "9999", step back: a failed page 3 leaves page
                        // at 2, and the next loadMore requests 3 again; page never drops below 1.
                        if (page > 1) page--;
                        showToast(data.message, 2);
                    }
                }, throwable -> {
                    if (page > 1) page--;
                    showToast(throwable.getMessage(), 2);
                }));
    }

    public void refresh(RefreshLayout refreshLayout) {
        page = 1;
        getGoodsList();
        // The indicator closes 500 ms after this call, counted from the call and not from the
        // arrival of the response.
        refreshLayout.finishRefresh(500);
    }

    public void loadMore(RefreshLayout refreshLayout) {
        page++;
        getGoodsList();
        refreshLayout.finishLoadMore(500);
    }
}
