/*
 * Shows a paged list of live goods. initView sets up the adapter and loads the first page, the
 * refresh layout's pull-down and pull-up callbacks reload or extend the list, and tapping an item
 * opens its detail screen. The page field carries the current page number between a request and
 * its response. Each successful response goes with that number to SmartRefreshUtils.loadMore,
 * which fills the adapter and ends the refresh layout's loading state.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.adapter.LiveGoodsAdapter;
import com.dy.yzjs.ui.live.data.GoodsCommerceData;
import com.dy.yzjs.ui.me.entity.MeData;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.youth.banner.Banner;

import java.util.ArrayList;

public class LiveGoodsActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view_main_push)
    RecyclerView recyclerViewMainPush;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler)
    RecyclerView recyclerViewItem;
    private LiveGoodsAdapter goodsAdapter;

    private String type="2";

    private ArrayList<Fragment> fragments = new ArrayList<>();
    @Override
    public int intiLayout() {
        return R.layout.activity_live_goods;
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerViewItem.setNestedScrollingEnabled(false);
        goodsAdapter = new LiveGoodsAdapter(R.layout.adapter_live_goods);
        recyclerViewItem.setAdapter(goodsAdapter);
        goodsAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerViewItem);
        // Item clicks are routed to the child-click handler
        goodsAdapter.setOnItemClickListener(this::onItemChildClick);
        getBoutiqueData(true);
    }

    /**
     * Page number of the latest request, stepped back when a load-more fails: 1 after a refresh,
     * and one higher after each load-more.
     */
    private int page = 1;
    /**
     * Page is adjusted before the request so that the request and the later setData call both see
     * the same number; for example, two load-mores after a refresh request pages 2 and 3.
     */
    private void getBoutiqueData(boolean isRefresh) {
        if (isRefresh){
            page=1;
        }else {
            page++;
        }

        HttpFactory.getInstance().getLiveGoods(page)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Only status "9999" counts as success; any other status, or a network error,
                    // stops both loading states and shows the message as a toast, leaving the list
                    // unchanged.
                    if (data.status.equals("9999")) {
                        setData(data.info,isRefresh);
                    } else {
                        if (!isRefresh) page--;
                        refreshLayout.finishRefresh().finishLoadMore();
                        showToast(data.message, 2);
                    }
                }, e -> {
                    if (!isRefresh) page--;
                    showToast(e.getMessage(), 2);
                    refreshLayout.finishRefresh().finishLoadMore();
                }));
    }

    private void setData(GoodsCommerceData.InfoBean data,boolean isRefresh) {
        // data.page is parsed as an int and passed next to the current page; a non-numeric value
        // throws NumberFormatException here.
        SmartRefreshUtils.loadMore(goodsAdapter,page,Integer.parseInt(data.page),data.list,refreshLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests the user record each time the screen resumes; only a failed request has a
        // visible effect, shown as a toast.
        HttpFactory.getInstance()
                .getUser()
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MeData>(data -> {
                    if(data.status.equals("9999")){
                    }
                }, e -> {
                    showToast(e.getMessage(),2);
                }));
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getBoutiqueData(false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getBoutiqueData(true);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        BaseWebViewData data=new BaseWebViewData();
        // The position indexes the adapter's data list, and commerceId is parsed with
        // Integer.valueOf, so a non-numeric value throws NumberFormatException before the detail
        // screen starts.
        data.commerceId=Integer.valueOf(goodsAdapter.getData().get(position).commerceId);
        data.content="0";
        startAct(this,BoutiqueShopDetailActivity.class,data);
    }
}
