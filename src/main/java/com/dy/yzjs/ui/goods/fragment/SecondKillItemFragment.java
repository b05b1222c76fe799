/*
 * Shows one pageable list of flash-sale goods for a single start time, fetched for today's date
 * and the logged-in token. The arguments stored by newInstance drive all of it. The time goes into
 * each request, and the status label decides what a row's child view does. The refresh flag turns
 * on both pull-to-refresh and load-more, and makes requests carry the current page. Refresh and
 * load-more adjust page and then reuse the same fetch, whose response goes into setData.
 */
package com.dy.yzjs.ui.goods.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.goods.activity.SecondKillDetailActivity;
import com.dy.yzjs.ui.goods.adapter.SecondKillAdapter;
import com.dy.yzjs.ui.goods.entity.GoodsSecondKillData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.concurrent.ConcurrentHashMap;

public class SecondKillItemFragment extends BaseFragment implements OnLoadMoreListener, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_part_classify)
    RecyclerView recyclerViewSecKill;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private SecondKillAdapter secondKillAdapter;
    /**
     * Current page in paged mode. It starts at 1, is raised by onLoadMore before the request, and
     * is lowered again if that request fails.
     */
    private int page = 1;

    /**
     * Stores the three values under the keys read back everywhere else. Passing false for
     * authRefresh gives a single-shot list that always asks for page 1.
     */
    public static SecondKillItemFragment newInstance(String startTime, String status, boolean authRefresh) {

        Bundle args = new Bundle();
        args.putString("time", startTime);
        args.putString("status", status);
        args.putBoolean("isRefresh", authRefresh);
        SecondKillItemFragment fragment = new SecondKillItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_second_kill_item;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        // Both gestures follow the same flag, so a fragment either pages fully or shows one fixed
        // response.
        refreshLayout.setEnableRefresh(getArguments().getBoolean("isRefresh",false));
        refreshLayout.setEnableLoadMore(getArguments().getBoolean("isRefresh",false));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recyclerViewSecKill.setLayoutManager(new GridLayoutManager(getActivity(), 1));//创建布局管理
        secondKillAdapter = new SecondKillAdapter(R.layout.item_second_kill);
        recyclerViewSecKill.setAdapter(secondKillAdapter);//设置Adapter
        recyclerViewSecKill.addItemDecoration(CommItemDecoration.createVertical(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), 10));//添加分割线
        // The empty view is set before the first fetch, so a response with no goods shows it
        // instead of a blank list.
        secondKillAdapter.setEmptyView(R.layout.empty_nodata_layout,recyclerViewSecKill);

        getSecondKillGoods(getArguments().getString("time"));

    }

    //获取秒杀商品
    private void getSecondKillGoods(String startTime) {
        // With no login the fetch is skipped without any message, and the list stays as it is.
        if (AppDiskCache.getLogin() == null) return;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Today's date in the device's default time zone, as year-month-day with dashes, so only
        // the start time differs between instances.
        String date = formatter.format(System.currentTimeMillis());
        ConcurrentHashMap<String, Object> objectHashMap = new ConcurrentHashMap<>(3);
        objectHashMap.put("token", AppDiskCache.getLogin().token);
        objectHashMap.put("startDate", date);
        objectHashMap.put("startTime", startTime);
        // In single-shot mode page 1 is sent whatever the page field holds.
        objectHashMap.put("page", getArguments().getBoolean("isRefresh",false) ? page : 1);

        LogUtils.e("startTime="+startTime+"  status="+getArguments().getString("status"));

        HttpFactory.getInstance().getGoodsSecKill(objectHashMap).compose(HttpObserver.schedulers(getContext())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(result -> {
            // Only the status string 9999 counts as success; any other status shows the server's
            // message instead.
            if (result.status.equals("9999")) {
                setData(result.info);
            } else {
                showToast(result.message, 2);
            }
            // Both indicators are finished on every outcome, so whichever spinner started this
            // request stops.
            refreshLayout.finishRefresh().finishLoadMore();
        }, err -> {
            // Undoes the increment from onLoadMore. If page 3 fails, page drops back to 2 and the
            // next load-more asks for 3 again.
            if (page > 1) page--;
            showToast(err.getMessage(), 2);
            refreshLayout.finishRefresh().finishLoadMore();
        }));

    }

    private void setData(GoodsSecondKillData.InfoBean info) {
        // The adapter gets the status before the rows so they are drawn with it.
        secondKillAdapter.setStatus(getArguments().getString("status"));
        if (getArguments().getBoolean("isRefresh",false)) {
            // Paged mode passes the requested page, the total taken from info.page, and the new
            // rows to SmartRefreshUtils.loadMore. info.page must be a numeric string for
            // Integer.parseInt.
            SmartRefreshUtils.loadMore(secondKillAdapter, page, Integer.parseInt(info.page), info.list, refreshLayout);
        } else {
            // Single-shot mode replaces the whole list with this response.
            secondKillAdapter.setNewData(info.list);
        }

        // Both listeners are set again on every response and replace the earlier ones. A row opens
        // the detail screen by its seckillId.
        secondKillAdapter.setOnItemClickListener((adapter, view, position) -> {
            startAct(getFragment(), SecondKillDetailActivity.class, new BaseWebViewData(secondKillAdapter.getData().get(position).seckillId,""));
        });

        secondKillAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // For the one status label compared here, the child view toggles a start reminder; for
            // any other status it opens the detail screen like a row click.
            if ("即将开始".equals(getArguments().getString("status"))) {
                setSeckillTip(position);
            } else {
                startAct(getFragment(), SecondKillDetailActivity.class, new BaseWebViewData(secondKillAdapter.getData().get(position).seckillId,""));
            }
        });
    }




    /**
     * Flips one row's reminder flag on the server and copies the new value into the row only after
     * the server reports success.
     */
    private void setSeckillTip(int position) {
        if (AppDiskCache.getLogin() == null) return;
        String isChecked;
        // A tipStatus of "0" asks to switch the reminder on ("1"); any other value, null included,
        // asks to switch it off ("0").
        if ("0".equals(secondKillAdapter.getData().get(position).tipStatus)) {
            isChecked = "1";
        } else {
            isChecked = "0";
        }
        // An effectively final copy, so the success lambda can store the value that was sent.
        String finalIsChecked = isChecked;
        HttpFactory.getInstance().seckillTip(AppDiskCache.getLogin().token, secondKillAdapter.getData().get(position).seckillId, isChecked).compose(HttpObserver.schedulers(getActivity())).as(HttpObserver.life(this)).subscribe(new HttpObserver<>(result -> {
            if (result.status.equals("9999")) {
                showToast(result.message, 1);
                secondKillAdapter.getData().get(position).tipStatus = finalIsChecked;
                // The whole list is redrawn even though only one row changed.
                secondKillAdapter.notifyDataSetChanged();
            } else {
                showToast(result.message, 2);
            }
        }, error -> showToast(error.getMessage(), 2)));
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the fetch so that the request carries the next page.
        page++;
        getSecondKillGoods(getArguments().getString("time"));
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the paged request start again from the first page.
        page = 1;
        getSecondKillGoods(getArguments().getString("time"));
    }
}
