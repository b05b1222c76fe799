/*
 * Lists the logged-in user's prize records from the lucky wheel, page by page. initView sends the
 * user to the login screen when no login is cached. Otherwise it stores the token and wires
 * refresh (page reset to 1) and load-more (page advanced) to getRecordInfo. getRecordInfo requests
 * currentPage with that token, and a failed request shows a message and steps currentPage back.
 */
package com.dy.yzjs.ui.home.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.LuckyRecordAdapter;
import com.dy.yzjs.ui.home.data.LuckyRecordData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 转盘 -我的中奖纪录，我的奖品
 */
public class LuckyPrizeRecordActivity extends BaseActivity {


    @BindView(R.id.rc_prize_record)
    RecyclerView rcPrizeRecord;
    private LuckyRecordAdapter luckyRecordAdapter;
    /**
     * Page cursor shared by the refresh and load-more listeners and getRecordInfo.
     */
    private int currentPage = 1;

    @BindView(R.id.sfresh_lucky_wheel)
    SmartRefreshLayout sfreshLuckyWheel;
    private String token;

    @Override
    public void initView() {
        // Without a login, this screen closes and the login screen opens, and the return skips all
        // adapter and listener setup.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            finish();
            startAct(this, LoginActivity.class);
            return;
        } else {
            // The token is read once here, and every later request in this screen sends this
            // stored value.
            token = AppDiskCache.getLogin().token;
        }
        luckyRecordAdapter = new LuckyRecordAdapter(R.layout.item_lucky_myrecords, this);
        luckyRecordAdapter.setEmptyView(R.layout.empty_nodata_layout, rcPrizeRecord);
        rcPrizeRecord.setAdapter(luckyRecordAdapter);
        sfreshLuckyWheel.setOnLoadMoreListener(refreshLayout -> {
            currentPage = currentPage + 1;
            getRecordInfo();
        });
        sfreshLuckyWheel.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getRecordInfo();
        });
        getRecordInfo();
    }

    private void getRecordInfo() {
        // Login is checked again before each request; without one, login opens and no request is
        // sent.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(getAty(), LoginActivity.class);
            return;
        }
        HttpFactory.getInstance()
                .luckyPrizeRecord(token, String.valueOf(currentPage))
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<LuckyRecordData>(data -> {
                    if (data.status.equals("9999")) {
                        // On status "9999" the server's page string is parsed to an int and passed
                        // with the rows and the layout to the shared paging helper.
                        SmartRefreshUtils.loadMore(luckyRecordAdapter, currentPage, Integer.parseInt(data.getInfo().getPage()),
                                data.getInfo().getList(), sfreshLuckyWheel);
                    } else {
                        showToast(data.message, 2);
                        // Rolls back the load-more step: if page 2 fails, currentPage returns to 1
                        // so the next load-more asks for page 2 again.
                        if (currentPage > 1) {
                            currentPage = currentPage - 1;
                        }
                        // On this path the indicators are stopped here, because the paging helper
                        // is not called.
                        sfreshLuckyWheel.finishLoadMore();
                        sfreshLuckyWheel.finishRefresh();
                    }
                }, e -> {
                    showToast(e.getMessage(), 2);
                    if (currentPage > 1) {
                        currentPage = currentPage - 1;
                    }
                    sfreshLuckyWheel.finishLoadMore();
                    sfreshLuckyWheel.finishRefresh();
                }));
    }


    @Override
    public int intiLayout() {
        return R.layout.activity_lucky_myrecords;
    }
}
