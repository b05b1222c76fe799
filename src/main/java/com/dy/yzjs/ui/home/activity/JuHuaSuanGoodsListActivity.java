/*
 * Shows a paged list of goods fetched from the server and opens a tapped item either in the Taobao
 * app or in a browser. initView wires the refresh layout and adapter, then loads page 1 through
 * getData. onRefresh resets the page to 1 and onLoadMore advances it, and both then call getData
 * again. The page field is the shared cursor: it moves before each request and steps back when a
 * request fails, so the next load-more retries the same page.
 */
package com.dy.yzjs.ui.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.JuHuaSuanListAdapter;
import com.dy.yzjs.ui.home.data.JuHuaSuanData;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class JuHuaSuanGoodsListActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private JuHuaSuanListAdapter goodsListAdapter;
    /**
     * Page to request next; it starts at 1 and the rollbacks in getData never take it below 1.
     */
    private int page = 1;

    @Override
    public int intiLayout() {
        return R.layout.activity_jhs_goods_list;
    }

    @Override
    public void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        goodsListAdapter = new JuHuaSuanListAdapter(R.layout.item_third_goods);
        recyclerView.setAdapter(goodsListAdapter);
        goodsListAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        goodsListAdapter.setOnItemClickListener(this);
        getData();
    }


    private void getData() {
        // The page goes to the server as a string, so page 3 is sent as "3".
        HttpFactory.getInstance().getJHSListing("" + page)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<JuHuaSuanData>(data -> {
                    // Both indicators are stopped before the status check, so success and
                    // server-side failure alike leave the layout idle.
                    refreshLayout.finishLoadMore().finishRefresh();
                    if ("9999".equals(data.status)) {
                        // Only status "9999" feeds the adapter, with the requested page, the
                        // server's page value parsed to an int, and the returned rows.
                        SmartRefreshUtils.loadMore(goodsListAdapter, page, Integer.parseInt(data.info.page), data.info.list, refreshLayout);
                    } else {
                        // Undoes the increment from onLoadMore: if loading page 3 fails, page goes
                        // back to 2, so the next load-more asks for page 3 again.
                        if (page > 1) page--;
                        showToast(data.message, 2);
                    }
                }, e -> {
                    refreshLayout.finishLoadMore().finishRefresh();
                    if (page > 1) page--;
                    showToast(e.getMessage(), 2);
                }));
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced before the request; getData rolls it back if the request fails.
        page += 1;
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getData();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The link comes from the row at the tapped position in the adapter's current data.
        String wap_url = goodsListAdapter.getData().get(position).wap_url;
        if (ThirdTools.isTaoBaoClientAvailable(getAty())) {
            // With the Taobao client present, the link gets the "taobao:" scheme so the view
            // intent can be handled by that app; NEW_TASK is added to the intent.
            String url = "taobao:" + wap_url;
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            String url = wap_url;
            if (!url.contains("http")) {
                url = "http:" + url;
            }
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(url);
            intent.setData(content_url);
            startActivity(intent);
        }
    }
}
