/*
 * Shows a paged list of the signed-in user's shop cards with pull-to-refresh and load-more, and
 * opens a help screen or an add-card screen. The shared page field drives every list request:
 * onResume and onRefresh reset it to 1, onLoadMore increments it, and getCardList sends it.
 * getCardList then passes the reply to SmartRefreshUtils.loadMore together with the requested page
 * and the server's page count. A failed request steps page back, so the next load-more asks for
 * the same page again. The help button fetches text from the server and passes it in a map to
 * CardInfoHelpActivity.
 */
package com.dy.yzjs.ui.me.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MyShopCardAdapter;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

public class MyShopCardActivity extends BaseActivity implements OnRefreshLoadMoreListener {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private MyShopCardAdapter shopCardAdapter;
    /**
     * This is the page number that getCardList sends. It stays 0 until onResume first sets it to
     * 1.
     */
    private int page;

    @Override
    public void initView() {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        shopCardAdapter = new MyShopCardAdapter(R.layout.item_my_shop_card);
        recyclerView.setAdapter(shopCardAdapter);
        shopCardAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads from the first page each time the screen returns to the foreground, for
        // example after AddShopCardActivity closes.
        page = 1;
        getCardList();
    }

    private void getCardList() {
        // Without a cached login there is no token, so no request is sent.
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance().getShopCard(AppDiskCache.getLogin().token, page)
                .compose(HttpObserver.schedulers(getAty()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Both animations are stopped, whichever one started the request, before the
                    // status is checked.
                    refreshLayout.finishLoadMore().finishRefresh();
                    // "9999" is the status this code treats as success.
                    if (TextUtils.equals("9999", data.status)) {
                        // The server sends its page count as a string, which is parsed to an int
                        // here. A non-numeric value would throw NumberFormatException inside this
                        // callback.
                        SmartRefreshUtils.loadMore(shopCardAdapter, page, Integer.parseInt(data.info.page), data.info.list, refreshLayout);
                    } else {
                        showToast(data.message, 2);
                        // This undoes the increment from onLoadMore. For example, a failed request
                        // for page 3 leaves page at 2, so the next load-more asks for 3 again.
                        // Page 1 is never lowered.
                        if (page > 1) page--;
                    }
                }, e -> {
                    refreshLayout.finishLoadMore().finishRefresh();
                    if (page > 1) page--;
                    showToast(e.getMessage(), 2);
                }));
    }

    @OnClick({R.id.tv_help, R.id.layout_add})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_help:
                getHelpInfo();
                break;
            case R.id.layout_add:
                startAct(getAty(), AddShopCardActivity.class);
                break;
        }
    }

    private void getHelpInfo() {
        if (AppDiskCache.getLogin() == null) return;
        HttpFactory.getInstance().getCardInfo(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // The help text travels as string extras. Because of data.info.info + "", a
                    // null value becomes the text "null" instead of failing.
                    if ("9999".equals(data.status)) {
                        Map<String, String> map = new HashMap<>();
                        map.put("title", "帮助说明");
                        map.put("content", data.info.info + "");
                        map.put("type", "1");
                        startAct(this, CardInfoHelpActivity.class, map);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_my_shop_card;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // page is advanced before the request is sent, and the failure paths in getCardList step
        // it back.
        page++;
        getCardList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getCardList();
    }
}
