/*
 * Shows a single-column goods list for one catId and loads it a page at a time from an endpoint
 * chosen by the type argument. Paging is driven by the host. This fragment's own refresh layout is
 * switched off, the host calls onRefresh and onLoadMore, and every result is finished against the
 * host's refresh layout, so the host must be a BoutiqueShopActivity. Tapping an item opens
 * BoutiqueShopDetailActivity with the goods id and type.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.adapter.BoutiqueShopGoodsAdapter;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoutiqueShopFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    private BoutiqueShopGoodsAdapter goodsAdapter;
    /**
     * catId starts empty but is overwritten from the arguments, and it becomes null if no catId
     * was passed.
     */
    private String catId = "";
    private String type;
    /**
     * page is the next page to request; failed loads roll it back so that the same page is asked
     * for again.
     */
    private int page = 1;

    /**
     * The arguments go in a Bundle so that they survive the fragment being recreated; catId and
     * type are read back in onViewReallyCreated.
     */
    public static BoutiqueShopFragment newInstance(String catId,String type) {
        Bundle args = new Bundle();
        args.putString("catId",catId);
        args.putString("type",type);
        BoutiqueShopFragment fragment = new BoutiqueShopFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onViewReallyCreated(View view) {
        type =  getArguments().getString("type");
        recyclerView.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.white));

        recyclerView.setPadding(ConvertUtils.dp2px(12),0,ConvertUtils.dp2px(12),0);
        catId =  getArguments().getString("catId");
        // Both gestures are off here because refresh and load-more arrive from the host through
        // onRefresh and onLoadMore.
        refreshLayout.setEnableRefresh(false).setEnableLoadMore(false);
        goodsAdapter = new BoutiqueShopGoodsAdapter(R.layout.item_boutique_goods);
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        goodsAdapter.setEmptyView(R.layout.empty_nodata_layout,recyclerView);
        goodsAdapter.setOnItemClickListener((adapter, view1, position) -> {
            BaseWebViewData data = new BaseWebViewData();
            // The detail screen receives the goods id in title and the type in content of the
            // BaseWebViewData object.
            data.title = goodsAdapter.getData().get(position).goodsId;
            data.content = type;
            startAct(getFragment(), BoutiqueShopDetailActivity.class,data);
        });
        getBoutiqueData();
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_smart_recycle;
    }

    private void getBoutiqueData() {
        // Without a stored login there is no token, so no request is made and the list stays as it
        // is.
        if (AppDiskCache.getLogin()==null){
            return;
        }
        // A type of "0" selects "boutique", and any other value, null included, selects
        // "shop_list"; type is also sent as its own parameter.
        HttpFactory.getInstance().getBoutiqueShop(TextUtils.equals("0",type)?"boutique":"shop_list", AppDiskCache.getLogin().token,catId,page+"",type)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Only status "9999" counts as success. Anything else finishes the host
                    // refresh and load-more, steps a load-more page back and shows the message.
                    if (data.status.equals("9999")) {
                        setData(data.info);
                    } else {
                        ((BoutiqueShopActivity)getActivity()).getSmartRefreshLayout().finishRefresh();
                        ((BoutiqueShopActivity)getActivity()).getSmartRefreshLayout().finishLoadMore();
                        // Rolling the page back means that a failed load-more at page 3 leaves
                        // page at 2, so the next load-more asks for 3 again.
                        if (page > 1) page -= 1;
                        showToast(data.message, 2);
                    }
                }, e -> {
                    ((BoutiqueShopActivity)getActivity()).getSmartRefreshLayout().finishRefresh();
                    ((BoutiqueShopActivity)getActivity()).getSmartRefreshLayout().finishLoadMore();
                    if (page > 1) page -= 1;
                    showToast(e.getMessage(), 2);
                }));
    }

    private void setData(BoutiqueShopData.InfoBean info) {
        // goodsPage is parsed as the page total and passed with the current page and list to
        // SmartRefreshUtils; a non-numeric value throws NumberFormatException.
        SmartRefreshUtils.loadMore(goodsAdapter,page, Integer.parseInt(info.goodsPage),info.goodsList, ((BoutiqueShopActivity)getActivity()).getSmartRefreshLayout());
    }

    public void onLoadMore() {
        page+=1;
        getBoutiqueData();
    }

    public void onRefresh() {
        page=1;
        getBoutiqueData();
    }
}
