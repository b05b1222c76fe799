/*
 * Shows a paged list of third-party goods for the ThirdData passed to newInstance and refreshes it
 * on pull and load-more. getGoodsList takes the page to fetch as an argument, while the page field
 * tracks the last page asked for and is stepped back when a load fails or the response status does
 * not match. Tapping an item hands a link to any app that handles ACTION_VIEW: the first coupon's
 * link when there is one, and materialUrl otherwise.
 */
package com.dy.yzjs.ui.home.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.JingDongGoodsListAdapter;
import com.dy.yzjs.ui.home.data.JingDongGoodsData;
import com.dy.yzjs.ui.home.data.ThirdData;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.functions.Consumer;

public class JingDongGoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private JingDongGoodsListAdapter goodsListAdapter;
    private ThirdData thirdData;
    private int page = 1;

    /**
     * ThirdData is stored as a Serializable under "data". onViewReallyCreated casts it back and
     * reads its id for every request.
     */
    public static JingDongGoodsFragment newInstance(ThirdData thirdData) {
        Bundle arguments = new Bundle();
        arguments.putSerializable("data", thirdData);
        JingDongGoodsFragment fragment = new JingDongGoodsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_third_goods_list;
    }

    @Override
    protected void onViewReallyCreated(View v) {
        // thirdData must be set before getGoodsList runs, because the request reads thirdData.id.
        thirdData = (ThirdData) getArguments().getSerializable("data");
        refreshLayout.setOnRefreshLoadMoreListener(this);
        goodsListAdapter = new JingDongGoodsListAdapter(R.layout.item_third_goods);
        recyclerView.setAdapter(goodsListAdapter);
        goodsListAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        goodsListAdapter.setOnItemClickListener(this);
        // The first load passes 1 directly, and page already starts at 1.
        getGoodsList(1);
    }


    private void getGoodsList(int pageNum) {
        // The page number is sent as a string together with the id taken from thirdData.
        HttpFactory.getInstance().getJDListing(thirdData.id, pageNum + "")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(new Consumer<JingDongGoodsData>() {
                    @Override
                    public void accept(JingDongGoodsData goodsData) throws Exception {
                        // Both the refresh and the load-more indicator are stopped whatever the
                        // outcome, since this method serves both actions.
                        refreshLayout.finishLoadMore().finishRefresh();
                        // The list is merged only when status equals "9999". Any other status is
                        // treated like a failure and shows the server's message.
                        if ("9999".equals(goodsData.status)) {
                            // The pageNum this request was made with is passed on, and info.page
                            // is parsed as an int and given as the page count.
                            SmartRefreshUtils.loadMore(goodsListAdapter, pageNum, Integer.parseInt(goodsData.info.page), goodsData.info.list, refreshLayout);
                        } else {
                            // Undoes the increment from onLoadMore, so the next load-more asks for
                            // the same page again.
                            if (page > 1) page--;
                            showToast(goodsData.message, 2);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        refreshLayout.finishLoadMore().finishRefresh();
                        if (page > 1) page--;
                        showToast(throwable.getMessage(), 2);
                    }
                }));
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is raised first and that new value is the one requested. For example, from page 2
        // the request asks for 3, and a failure returns page to 2.
        getGoodsList(++page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh goes back to page 1 before it reloads, so later load-mores continue from 2.
        page = 1;
        getGoodsList(1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        JingDongGoodsData.InfoBean.ListBean listBean = goodsListAdapter.getData().get(position);
        // With no couponInfo, or with an empty couponList, materialUrl is opened. Otherwise the
        // link of the first coupon is opened.
        String uri = listBean.couponInfo == null ? listBean.materialUrl : (listBean.couponInfo != null && listBean.couponInfo.couponList.size() == 0) ? listBean.materialUrl : listBean.couponInfo.couponList.get(0).link;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(uri);
        intent.setData(content_url);
        // The link is parsed into a Uri and sent as ACTION_VIEW, so whichever installed app
        // handles that link opens it.
        startActivity(intent);
    }
}
