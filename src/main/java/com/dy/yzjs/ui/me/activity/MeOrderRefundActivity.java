/*
 * Shows the signed-in user's after-sale orders as a paged list with pull-to-refresh and load-more,
 * fetched by getList into MeOrderRefundAdapter. The page field is shared by both refresh callbacks
 * and the response handlers. Refresh resets it to 1, load-more increments it, and a failure rolls
 * it back. Tapping a row opens the order detail screen. Tapping a child view first downloads the
 * full order info and hands it to MeOrderRefundInfoActivity.
 */
package com.dy.yzjs.ui.me.activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeOrderRefundAdapter;
import com.dy.yzjs.ui.me.entity.OrderInfoData;
import com.dy.yzjs.ui.me.entity.OrderListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 退货/退款
 */
public class MeOrderRefundActivity extends BaseActivity{

    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * The 1-based page to request next; it is stepped back after a failed load but never below 1.
     */
    private int page = 1;
    private MeOrderRefundAdapter mAdapter;

    @Override
    public void initView() {
        mAdapter = new MeOrderRefundAdapter(R.layout.item_order_refund_list_layout);
        mRecycler.setAdapter(mAdapter);
        // Shows the empty layout whenever the adapter has no rows.
        mAdapter.setEmptyView(R.layout.empty_order_layout,mRecycler);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances before fetching; if the request fails, the handlers step it back so the
                // same page is retried next time.
                page++;
                getList();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startAct(getAty(), MeOrderDetailActivity.class, mAdapter.getData().get(position).getOrderId());
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Fetches the order's info rather than passing the row, so the refund screen receives
            // the full OrderInfoData payload.
            getDetail(mAdapter.getData().get(position).getOrderId());
        });
        getList();
    }

    private void getList() {
        // No request is sent when no login is stored.
        if (AppDiskCache.getLogin()==null){
            return;
        }
        ConcurrentHashMap<String,String> params = new ConcurrentHashMap<>();
        params.put("token",AppDiskCache.getLogin().token);
        // The page number travels as text; every call also sends an empty orderStatus and
        // refundApply set to 1.
        params.put("page",page+"");
        params.put("orderStatus","");
        params.put("refundApply","1");
        showLoadingDialog();
        HttpFactory.getInstance().getOrderList(params).compose(HttpObserver.schedulers(getAty())).as(HttpObserver.life(this)).subscribe(new HttpObserver<OrderListData>(data -> {
            dismissLoadingDialog();
            if (data.status.equals("9999")){
                // A success response with no info ends both refresh and load-more and marks the
                // list as having no further pages.
                if (data.getInfo() == null){
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMoreWithNoMoreData();
                }else{
                    // last_page arrives as text and is parsed here. SmartRefreshUtils receives the
                    // current page, the last page, the new rows and the layout to finish.
                    SmartRefreshUtils.loadMore(mAdapter, page, Integer.parseInt(data.getInfo().getLast_page()),data.getInfo().getData(),mRefresh);
                }
            }else{
                showToast(data.message,2);
                mRefresh.finishLoadMore();
                mRefresh.finishRefresh();
                // Undoes the increment from onLoadMore; on page 1 there is nothing to undo. For
                // example, a failed load of page 3 leaves page at 2.
                if (page > 1) page--;
            }
        },throwable -> {
            dismissLoadingDialog();
            showToast(throwable.getMessage(),2);
            mRefresh.finishLoadMore();
            mRefresh.finishRefresh();
            if (page > 1) page--;
        }));
    }

    private void getDetail(String order) {
        if (AppDiskCache.getLogin()==null){
            return;
        }
        showLoadingDialog();
        HttpFactory.getInstance().getOrderInfo(AppDiskCache.getLogin().token,order).compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this)).subscribe(new HttpObserver<OrderInfoData>(data -> {
            dismissLoadingDialog();
            if (data.status.equals("9999")){
                startAct(getAty(),MeOrderRefundInfoActivity.class,data.getInfo());
            }else{
                showToast(data.message,2);
            }
        },throwable -> {
            dismissLoadingDialog();
            showToast(throwable.getMessage(),2);
        }));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_me_order_refund;
    }
}
