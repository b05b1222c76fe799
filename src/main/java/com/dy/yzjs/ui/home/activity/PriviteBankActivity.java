/*
 * Lists finance entries in a pull-to-refresh RecyclerView and reloads them from the server each
 * time the screen resumes and on each pull. Tapping an entry acts on its url_type: "0" opens its
 * URL in WebViewActivity, and "1" launches another installed app. Entries with any other url_type
 * are ignored.
 */
package com.dy.yzjs.ui.home.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.FinanceListAdapter;
import com.dy.yzjs.ui.home.data.FinanceListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.ThirdTools;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PriviteBankActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    private FinanceListAdapter listAdapter;


    @Override
    public void initView() {
        // Only pull-to-refresh is enabled, because the whole list comes back in a single request.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        listAdapter = new FinanceListAdapter(R.layout.item_finace_list);
        recyclerView.setAdapter(listAdapter);
        // The adapter shows this placeholder layout while its data is empty.
        listAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        listAdapter.setOnItemClickListener(this);

    }

    /**
     * Reloading in onResume brings the list up to date whenever the user comes back to this
     * screen, not just on first creation.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // With no saved login the request is sent with an empty token rather than skipped.
        String token = AppDiskCache.getLogin() == null ? "" : AppDiskCache.getLogin().token;
        HttpFactory.getInstance().financeList(token)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<FinanceListData>((data) -> {
                    if (TextUtils.equals("9999", data.status)) {
                        // The list is loaded as one page: both page arguments are 1, and this
                        // helper also receives the refresh layout.
                        SmartRefreshUtils.loadMore(listAdapter, 1, 1, data.info, refreshLayout);
                    } else {
                        showToast(data.message, 2);
                    }
                }, (e) -> {
                    showToast(e.getMessage(), 2);
                }));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_privite_bank;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getData();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        // All three values come from the entry at the tapped position in the adapter's current
        // data.
        String url_type = listAdapter.getData().get(position).url_type;
        String title = listAdapter.getData().get(position).title;
        String url = listAdapter.getData().get(position).url;

        // A null or empty url_type leaves the tap with no effect.
        if (TextUtils.isEmpty(url_type))
            return;

        switch (url_type) {
            case "0"://自定义URL
                // An entry of type "0" with no URL only shows a "coming soon" toast.
                if (TextUtils.isEmpty(url)) {
                    showToast("敬请期待", 5);
                    return;
                }
                startAct(getAty(), WebViewActivity.class, new BaseWebViewData(title, url));
                break;
            case "1"://畅咔通跳转
                // Availability is checked first because getLaunchIntentForPackage returns null
                // when the package is not installed.
                if (ThirdTools.isCKTClientAvailable(getAty())) {
                    startActivity(getPackageManager().getLaunchIntentForPackage("com.dy.unobstructedcard"));
                } else {
                    showToast("您尚未安装畅咔通APP", 5);
                }
                break;
        }

    }
}
