/*
 * Lists goods in a searchable, paged list that picks one of two endpoints by type, and returns the
 * chosen item to the rest of the app. getData loads the page held in page with the current
 * keyword; pull-to-refresh and searchKey reset page to 1, and load-more increments it first.
 * Tapping a row's select button hands the item to the host GoodsListActivity, posts it as a
 * BaseGoodsData event and finishes the hosting activity. setActivity must be called before the
 * view is created, since the adapter and the click handler use that reference.
 */
package com.dy.yzjs.ui.live.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.activity.GoodsListActivity;
import com.dy.yzjs.ui.live.adapter.GoodsAdapter;
import com.dy.yzjs.ui.live.data.GoodsBringData;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseGoodsData;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

public class GoodsFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private GoodsAdapter goodsAdapter;
    private int page = 1;
    /**
     * Defaults to 1 when absent from the arguments; 1 selects getBringList and the plain empty
     * layout, any other value the shop list and the shop empty layout.
     */
    private int type;
    /**
     * Search text sent with every request; empty until searchKey sets it, and kept across
     * refreshes and later pages.
     */
    private String keyword = "";
    private int selectPosition = 0;
    private GoodsBringData.InfoBean.GoodsListBean selectGoodsListBean;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_goods_share;
    }

    public GoodsListActivity activity;

    public void setActivity(GoodsListActivity activity) {
        this.activity = activity;
    }

    public static GoodsFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        GoodsFragment fragment = new GoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores the new keyword and reloads from page 1.
     */
    public void searchKey(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    @Override
    protected void onViewReallyCreated(View view) {
        type = getArguments().getInt("type", 1);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        goodsAdapter = new GoodsAdapter(R.layout.item_goods_daihuo, type);
        // Passes the reference from setActivity, so it must be set before this point.
        goodsAdapter.setActivity(activity);
        if (type == 1) {
            goodsAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        } else {
            goodsAdapter.setEmptyView(R.layout.empty_nodata_layout_shop, recyclerView);
        }
        recyclerView.setAdapter(goodsAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_select) {
                    selectPosition = position;
                    selectGoodsListBean = goodsAdapter.getData().get(position);
                    activity.setSelectGoodsListBean(goodsAdapter.getData().get(position));

                    //发送eventBus
                    EventBus.getDefault().post(new BaseGoodsData(selectGoodsListBean.goodsName, selectGoodsListBean.bringPrice, selectGoodsListBean.scalePrice, selectGoodsListBean.goodsImg, selectGoodsListBean.goodsId, selectGoodsListBean.bringId));
                   // The host activity closes right after the selection has been handed to the
                   // activity and posted.
                   getActivity().finish();
                }

            }
        });
        getData();
    }


    private void refresh() {
        page = 1;
        getData();
    }

    private void getData() {
        Observable<GoodsBringData> observable;
        if (type == 1) {
            observable = HttpFactory.getInstance().getBringList(keyword, page);
        } else {
            observable = HttpFactory.getInstance().getShopBringList(keyword, page);
        }
        observable.compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<GoodsBringData>(new HttpSuccessListener<GoodsBringData>() {
                    @Override
                    public void success(GoodsBringData data) {
                        // Both the refresh and the load-more indicator are stopped, whichever one
                        // started the request.
                        refreshLayout.finishRefresh().finishLoadMore();
                        if (data.status.equals("9999")) {
                            // info.page arrives as text and is parsed to int, so it must be
                            // numeric or parseInt throws NumberFormatException; the helper
                            // receives the requested page, that number and the new rows.
                            SmartRefreshUtils.loadMore(goodsAdapter, page, Integer.parseInt(data.info.page), data.info.list, refreshLayout);
                        } else {
                            if (page > 1) page--;
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        refreshLayout.finishRefresh().finishLoadMore();
                        if (page > 1) page--;
                        showToast(e.getMessage(), 2);
                    }
                }));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is advanced before the request, so getData asks for the following page.
        page++;
        getData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }
}
