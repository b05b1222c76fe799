/*
 * Shows a paged list of health items; tapping a row opens HealthDetailActivity for that item.
 * stewardLists backs the adapter. Pull-to-refresh empties it and goes back to page 1, load-more
 * moves currentPage forward while it is below totalPage, and each successful response appends its
 * page and updates totalPage. getHealthInfo checks the cached login on every call and sends the
 * user to LoginActivity if there is none. When a request fails, the page counter is stepped back
 * so the same page can be requested again.
 */
package com.dy.yzjs.ui.home.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.HealthStewardAdapter;
import com.dy.yzjs.ui.home.data.CommonData;
import com.dy.yzjs.ui.home.data.HealthStewardData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HealthStewardActivity extends BaseActivity {

    @BindView(R.id.rc_smart_university)
    RecyclerView rcSmartUniversity;
    @BindView(R.id.sfresh_smart_university)
    SmartRefreshLayout sfreshSmartUniversity;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    /**
     * The 1-based page number sent to the server. Load-more raises it before a request, and a
     * failure lowers it again.
     */
    private int currentPage = 1;
    /**
     * The page count from the last successful response. It starts at 1, so load-more only stops
     * the indicator until the first response arrives.
     */
    private int totalPage = 1;
    private HealthStewardAdapter healthStewardAdapter;
    /**
     * The adapter shares this list by reference, so clear and addAll change what it displays once
     * it is notified.
     */
    private List<HealthStewardData.InfoBean.ListBean> stewardLists = new ArrayList<>();

    @Override
    public void initView() {
        tvTitleName.setText("健康管家");
        healthStewardAdapter = new HealthStewardAdapter(R.layout.item_smart_university, stewardLists, this);
        rcSmartUniversity.setAdapter(healthStewardAdapter);
        //下拉刷新
        sfreshSmartUniversity.setOnRefreshListener(refreshLayout -> {
            // The list is emptied and the adapter notified before the request, so page 1 replaces
            // the old rows instead of being added after them.
            stewardLists.clear();
            healthStewardAdapter.notifyDataSetChanged();
            currentPage = 1;
            getHealthInfo();
        });
        sfreshSmartUniversity.setOnLoadMoreListener(refreshLayout -> {
            // For example, on page 2 of 3 the next pull loads page 3; on page 3 of 3 it only stops
            // the indicator.
            if (currentPage < totalPage) {
                currentPage += 1;
                getHealthInfo();
            } else {
                sfreshSmartUniversity.finishLoadMore();
            }
        });
        // Row clicks and child-view clicks both open the detail screen for the item at that
        // position.
        healthStewardAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommonData data = new CommonData();
            // HealthDetailActivity reads this id from CommonData as its item id.
            data.setThingId(stewardLists.get(position).getHealthyId());
            startAct(this, HealthDetailActivity.class, data);
        });
        healthStewardAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommonData data = new CommonData();
            data.setThingId(stewardLists.get(position).getHealthyId());
            startAct(this, HealthDetailActivity.class, data);
        });
        getHealthInfo();
    }

    private void getHealthInfo() {
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~",5);
            startAct(this, LoginActivity.class);
            finish();
        } else {
            showLoadingDialog();
            HttpFactory.getInstance().getHealthSteward(AppDiskCache.getLogin().token,String.valueOf(currentPage))
                    .compose(HttpObserver.schedulers())
                    .as(HttpObserver.life(this))
                    .subscribe(new HttpObserver<HealthStewardData>(data -> {
                        dismissLoadingDialog();
                        sfreshSmartUniversity.finishLoadMore();
                        sfreshSmartUniversity.finishRefresh();
                        if (data.status.equals("9999")) {
                            stewardLists.addAll(data.getInfo().getList());
                            // The page count arrives as a string and is parsed here; a non-numeric
                            // value makes parseInt throw.
                            totalPage = Integer.parseInt(data.getInfo().getPage());
                            SmartRefreshUtils.loadMore(healthStewardAdapter, currentPage, totalPage,
                                    stewardLists, sfreshSmartUniversity);
                        } else {
                            showToast(data.message, 2);
                        }
                    }, throwable -> {
                        dismissLoadingDialog();
                        showToast(throwable.getMessage(), 2);
                        // Undoing the load-more increment lets the next pull retry the same page,
                        // and the counter never drops below 1.
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }
                        sfreshSmartUniversity.finishLoadMore();
                        sfreshSmartUniversity.finishRefresh();
                    }));
        }
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_smart_university;
    }
}
