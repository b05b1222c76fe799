/*
 * Shows the user's one-yuan raffle records as a paged list with pull-to-refresh and load-more.
 * initView requires a login, keeps its token and fetches page 1; later pages come from the refresh
 * listeners. currentPage and totalPage are shared between the listeners and the response handler.
 * Each reply's page of records goes to SmartRefreshUtils.loadMore together with the current page
 * number.
 */
package com.dy.yzjs.ui.home.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.OneYuanRecordAdapter;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OneYuanRecordsActivity extends BaseActivity {

    @BindView(R.id.rc_oneyuan_record)
    RecyclerView rcOneyuanRecord;
    @BindView(R.id.sfresh_oneyuan_record)
    SmartRefreshLayout sfreshOneyuanRecord;
    private OneYuanRecordAdapter oneYuanRecordAdapter;
    private int currentPage=1;
    private int totalPage=1;
    /**
     * Read once in initView and sent with every page request.
     */
    private String token;
    @Override
    public int intiLayout() {
        return R.layout.activity_oneyuan_records;
    }

    @Override
    public void initView() {
        // With no login, the activity finishes and opens LoginActivity, and sends no request.
        if (AppDiskCache.getLogin()==null){
            showToast("请您先登录~",5);
            finish();
            startAct(this, LoginActivity.class);
            return;
        }else {
            token=AppDiskCache.getLogin().token;
        }

        oneYuanRecordAdapter=new OneYuanRecordAdapter(R.layout.item_oneyuan_records,this);
        // The adapter shows the empty layout when it has no records.
        oneYuanRecordAdapter.setEmptyView(R.layout.empty_nodata_layout, rcOneyuanRecord);
        rcOneyuanRecord.setAdapter(oneYuanRecordAdapter);
        //上拉加载
        sfreshOneyuanRecord.setOnLoadMoreListener(layout -> {
            // Requests the next page only while currentPage is below totalPage; otherwise it just
            // stops the indicator.
            if (currentPage < totalPage) {
                currentPage++;
                getOneYuanRecord();
            } else {
                sfreshOneyuanRecord.finishLoadMore();
            }
        });
        sfreshOneyuanRecord.setOnRefreshListener(layout -> {
            // Refresh only resets the page number; the adapter is not cleared here, and page 1
            // goes to SmartRefreshUtils.loadMore like any other page.
            currentPage = 1;
            getOneYuanRecord();
        });
        getOneYuanRecord();
    }

    private void getOneYuanRecord() {
        HttpFactory.getInstance()
                .getOneYuanRecords(token,String.valueOf(currentPage))
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (data.status.equals("9999")) {
                        // totalPage comes from the server's page string; for example, "2" lets
                        // load-more request page 2 once.
                        totalPage = Integer.parseInt(data.getInfo().getPage());
                        SmartRefreshUtils.loadMore(oneYuanRecordAdapter,currentPage,totalPage,data.getInfo().getList(),sfreshOneyuanRecord);
                    } else {
                        // Any status other than "9999" shows the server message and stops both
                        // indicators; the error path below does the same.
                        showToast(data.message, 2);
                        sfreshOneyuanRecord.finishLoadMore();
                        sfreshOneyuanRecord.finishRefresh();
                    }

                }, e -> {
                    showToast(e.getMessage(), 2);
                    sfreshOneyuanRecord.finishLoadMore();
                    sfreshOneyuanRecord.finishRefresh();
                }));
    }
}
