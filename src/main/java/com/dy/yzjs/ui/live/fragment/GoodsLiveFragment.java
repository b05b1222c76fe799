/*
 * Shows a searchable, paged list of commerce items where tapping a row toggles its selection, and
 * keeps those selections in step with the host GoodsLiveListActivity. getData picks one of two
 * endpoints by type and, before showing each page, marks rows whose commerceId the activity holds
 * as selected, so selections carry across refresh, search and paging. update lets the activity
 * push a selection change back into the matching row. setActivity must be called before the view
 * is created and before any load succeeds, because the click handler and the merge step read it.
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
import com.dy.yzjs.ui.live.activity.GoodsLiveListActivity;
import com.dy.yzjs.ui.live.adapter.GoodsLiveAdapter;
import com.dy.yzjs.ui.live.data.GoodsCommerceData;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;

public class GoodsLiveFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private GoodsLiveAdapter goodsAdapter;
    private int page = 1;
    /**
     * Defaults to 1 when absent; 1 selects getCommerceList and the plain empty layout, any other
     * value the shop list and shop empty layout.
     */
    private int type;
    private String keyword = "";
    private int selectPosition = 0;
    private GoodsCommerceData goodsCommerceData;
    private GoodsCommerceData.InfoBean.ListBean selectGoodsListBean;

    @Override
    protected int intiLayout() {
        return R.layout.fragment_goods_share;
    }

    public GoodsLiveListActivity activity;

    public void setActivity(GoodsLiveListActivity activity) {
        this.activity = activity;
    }

    public static GoodsLiveFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        GoodsLiveFragment fragment = new GoodsLiveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void searchKey(String keyword) {
        this.keyword = keyword;
        refresh();
    }

    @Override
    protected void onViewReallyCreated(View view) {
        type = getArguments().getInt("type", 1);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        goodsAdapter = new GoodsLiveAdapter(R.layout.item_goods_daihuo, type);
        if (type == 1) {
            goodsAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        } else {
            goodsAdapter.setEmptyView(R.layout.empty_nodata_layout_shop, recyclerView);
        }
        recyclerView.setAdapter(goodsAdapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    selectPosition = position;
                    selectGoodsListBean = goodsAdapter.getData().get(position);
                    // isSelect is flipped on the adapter's own bean, and that same object is then
                    // handed to the activity.
                    selectGoodsListBean.isSelect=!selectGoodsListBean.isSelect;
                    activity.setSelectGoodsListBean(selectGoodsListBean);

            }
        });
        getData();
    }

    /**
     * Copies isSelect from listBean onto the first row with the same commerceId and redraws only
     * that row. Nothing happens for a null listBean, an empty list or no match; for example a bean
     * with commerceId A and isSelect false clears isSelect on row A.
     */
    public void update(GoodsCommerceData.InfoBean.ListBean listBean) {
        boolean isHad = false;
        int hadPosition = 0;
        if (listBean != null && goodsAdapter.getData().size() > 0) {
            for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                // equals is called on each row's commerceId, so rows are expected to carry a
                // non-null commerceId.
                if (goodsAdapter.getData().get(i).commerceId.equals(listBean.commerceId)) {
                    isHad = true;
                    hadPosition = i;
                    goodsAdapter.getData().get(i).isSelect = listBean.isSelect;
                    break;
                }
            }
            if (isHad) {
                goodsAdapter.notifyItemChanged(hadPosition);
            }
        }
    }

    private void refresh() {
        page = 1;
        getData();
    }

    private void getData() {
        Observable<GoodsCommerceData> observable;
        if (type == 1) {
            observable = HttpFactory.getInstance().getCommerceList(keyword, page);
        } else {
            observable = HttpFactory.getInstance().getShopCommerceList(keyword, page);
        }
        observable.compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<GoodsCommerceData>(new HttpSuccessListener<GoodsCommerceData>() {
                    @Override
                    public void success(GoodsCommerceData data) {
                        refreshLayout.finishRefresh().finishLoadMore();
                        if (data.status.equals("9999")) {
                            goodsCommerceData = data;
                            // The merge runs only when the activity holds selections and the page
                            // has rows; otherwise the page is shown as received.
                            if (activity.selectGoodsListBean != null && activity.selectGoodsListBean.size() > 0 && goodsCommerceData.info.list != null && goodsCommerceData.info.list.size() > 0) {
                                for (int i = 0; i < activity.selectGoodsListBean.size(); i++) {
                                    for (int j = 0; j < goodsCommerceData.info.list.size(); j++) {
                                        if (activity.selectGoodsListBean.get(i).commerceId.equals(goodsCommerceData.info.list.get(j).commerceId)) {
                                            // Only true is copied: an item the activity holds as
                                            // unselected leaves the row as received. Example: the
                                            // activity holds A selected and B unselected; a page
                                            // with A and B shows A selected and B unchanged.
                                            if (activity.selectGoodsListBean.get(i).isSelect) {
                                                goodsCommerceData.info.list.get(j).isSelect = true;
                                            }
                                        }
                                    }
                                }
                            }

                            // info.page is parsed from text, so non-numeric text makes parseInt
                            // throw NumberFormatException.
                            SmartRefreshUtils.loadMore(goodsAdapter, page, Integer.parseInt(goodsCommerceData.info.page), goodsCommerceData.info.list, refreshLayout);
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
