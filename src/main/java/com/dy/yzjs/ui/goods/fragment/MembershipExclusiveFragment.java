/*
 * Shows membership-exclusive goods for one category, page by page, and opens a detail screen for a
 * tapped item. The category id comes from the arguments and the refresh layout from the host
 * activity, while the page counter lives here. onRefresh resets the counter to 1 and onLoadMore
 * advances it before each getMembershipGoods call. The goods, current page and total page count go
 * to SmartRefreshUtils.loadMore with the host's refresh layout.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.MembershipExclusiveActivity;
import com.dy.yzjs.ui.goods.activity.MembershipExclusiveDetailActivity;
import com.dy.yzjs.ui.goods.adapter.MembershipExclusiveAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommonItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MembershipExclusiveFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.rv_part_classify)
    RecyclerView recyclerView;
    /**
     * Not bound from this fragment's layout; it is taken from the host activity in
     * onViewReallyCreated.
     */
    private  SmartRefreshLayout refreshLayout;
    private MembershipExclusiveAdapter exclusiveAdapter;
    private String catId = "";
    /**
     * 1-based page sent with each request; moved by onRefresh and onLoadMore and stepped back on
     * failure.
     */
    private int page = 1;

    public static MembershipExclusiveFragment newInstance(String catId) {
        Bundle args = new Bundle();
        args.putString("catId",catId);
        MembershipExclusiveFragment fragment = new MembershipExclusiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // The cast requires the host to be a MembershipExclusiveActivity; any other host throws
        // ClassCastException here.
        refreshLayout = ((MembershipExclusiveActivity)getActivity()).getSmartRefreshLayout();
        exclusiveAdapter = new MembershipExclusiveAdapter(R.layout.item_membership_exclusive);
        recyclerView.setAdapter(exclusiveAdapter);
        exclusiveAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        recyclerView.addItemDecoration(new CommonItemDecoration(12, 12));
        catId= getArguments().getString("catId");
        exclusiveAdapter.setOnItemClickListener(this);
        getMembershipGoods();
    }

    public void getMembershipGoods(){
        // Without a stored login no request is sent, and the page counter stays as the caller set
        // it.
        if (AppDiskCache.getLogin() ==null){
            return;
        }
        HttpFactory.getInstance()
                .getMembershipGoods(AppDiskCache.getLogin().token,page+"",catId)
                .compose(HttpObserver.schedulers(getContext()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // goodsPage is parsed as the total page count; a non-numeric value makes
                        // parseInt throw NumberFormatException.
                        SmartRefreshUtils.loadMore(exclusiveAdapter,page,
                                Integer.parseInt(data.info.goodsPage),data.info.goodsList,refreshLayout);
                    } else {
                        // Failure paths close the pull-to-refresh and load-more indicators so they
                        // do not keep spinning, and step a load-more page back.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Only load-more pages step back: after a failed load of page 3 the
                        // counter returns to 2, while page 1 stays 1.
                        if (page > 1) page--;
                        showToast(data.message, 2);
                    }
                }, e ->{
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    if (page > 1) page--;
                    showToast(e.getMessage(), 2);
                }));

    }

    /**
     * The page is advanced before the request, so the failure paths in getMembershipGoods are what
     * undo the increment.
     */
    public void onLoadMore(){
        page++;
        getMembershipGoods();
    }
    public void onRefresh(){
        page =1;
        getMembershipGoods();
    }
    @Override
    protected int intiLayout() {
        return R.layout.fragment_second_kill_item;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped item's goodsId is the first constructor argument, with an empty string as the
        // second.
        BaseWebViewData data = new BaseWebViewData(exclusiveAdapter.getData().get(position).goodsId,"");
        startAct(getFragment(), MembershipExclusiveDetailActivity.class,data);
    }
}
