/*
 * Bottom sheet listing the products promoted in a live stream, reusing the audience popup layout
 * with its title changed. Like the audience list, it only requests pages through GoodsCallBack and
 * receives them through setGoodsList. setGoodsList appends rows, adds the count to the title and
 * ends refreshing with no more data. Tapping a product opens the product detail screen, passing
 * the goods id and the live id in a BaseWebViewData.
 */
package com.dy.yzjs.ui.live.window;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.live.adapter.LiveGoodsAdapter;
import com.dy.yzjs.ui.live.data.LiveGoodsData;
import com.example.mybase.entity.BaseWebViewData;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveGoodsPopup extends BottomPopupView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rvAudience;
    private LiveGoodsAdapter adapter;
    /**
     * Backing list shared with the adapter, cleared on each show and each refresh.
     */
    private List<LiveGoodsData.ListBean> goodsList = new ArrayList<>();
    private int page = 1;
    private GoodsCallBack audienceBack;
    private String liveId;

    public LiveGoodsPopup(Context context, String id, GoodsCallBack callBack) {
        super(context);
        this.audienceBack = callBack;
        liveId = id;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ((TextView) findViewById(R.id.tv_title)).setText("推荐商品");
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refresh_layout);
        // Load-more starts disabled and nothing in this class enables it, so pull-to-refresh is
        // the usual way to request data again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                audienceBack.getGoodsList(++page);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                goodsList.clear();
                page = 1;
                audienceBack.getGoodsList(page);
                adapter.notifyDataSetChanged();
            }
        });
        rvAudience = (RecyclerView) findViewById(R.id.rv_audience);
        adapter = new LiveGoodsAdapter(R.layout.item_live_info_goods);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            BaseWebViewData data = new BaseWebViewData();
            // The title field carries the goods id, and content carries the live id prefixed with
            // "3-".
            data.title = goodsList.get(position).getGoodsId();
            data.content = "3-"+liveId;
            startAct(BoutiqueShopDetailActivity.class, data);
        });
        adapter.setNewData(goodsList);
        rvAudience.setAdapter(adapter);

    }

    private void startAct(Class<?> cls, Object object) {
        Intent intent = new Intent();
        intent.setClass(getContext(), cls);
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target activity to the top,
        // finishing the ones above it, instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (object != null) {
            // The object is cast to Serializable, so anything passed must implement it or a
            // ClassCastException is thrown.
            intent.putExtra("Data", (Serializable) object);
        }
        getContext().startActivity(intent);
    }

    @Override
    protected void onShow() {
        super.onShow();
        goodsList.clear();
        page = 1;
        audienceBack.getGoodsList(1);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public void setGoodsList(List<LiveGoodsData.ListBean> list, String num) {
        // An empty count leaves the previous title in place. Otherwise the title gets the count in
        // brackets, for example "(5)".
        if (!StringUtils.isEmpty(num)) {
            ((TextView) findViewById(R.id.tv_title)).setText("推荐商品" + "(" + num + ")");
        }
        goodsList.addAll(list);
        adapter.notifyDataSetChanged();
        // Every delivery ends refreshing in the no-more-data state, so the list behaves as a
        // single page.
        refreshLayout.finishRefreshWithNoMoreData();
    }

    public interface GoodsCallBack {

        void getGoodsList(int page);

    }

    @Override
    protected int getImplLayoutId() {
        // Uses the audience popup's layout, which is why the tv_title and rv_audience ids are
        // looked up here.
        return R.layout.custom_live_audience_popup;
    }

}
