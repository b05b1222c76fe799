/*
 * Lists universities page by page, with pull-to-refresh and load-more, and opens the detail screen
 * for a tapped row. currentPage is the page to request and totalPage comes from each response.
 * getUniversityInfo appends each page it receives to shoolLists, which the adapter shows directly.
 * Refresh empties the list and starts over at page 1, and a failed request steps currentPage back
 * so the next load-more asks for the same page.
 */
package com.dy.yzjs.ui.home.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.home.adapter.SmartUniversityAdapter;
import com.dy.yzjs.ui.home.data.CommonData;
import com.dy.yzjs.ui.home.data.SmartUniversityData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SmartUniversityActivity extends BaseActivity {

    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rc_smart_university)
    RecyclerView rcSmartUniversity;
    @BindView(R.id.sfresh_smart_university)
    SmartRefreshLayout sfreshSmartUniversity;

    private SmartUniversityAdapter smartLifeListAdapter;
    /**
     * Last page requested; stepped back on a failed request.
     */
    private int currentPage = 1;
    /**
     * Page count reported by the server; 1 until the first response arrives.
     */
    private int totalPage = 1;
    private List<SmartUniversityData.InfoBean.ListBean> shoolLists = new ArrayList<>();


    @Override
    public void initView() {


        tvTitleName.setText("宇宙大学");
        smartLifeListAdapter = new SmartUniversityAdapter(R.layout.item_smart_university,shoolLists);
        rcSmartUniversity.setAdapter(smartLifeListAdapter);
        sfreshSmartUniversity.setOnRefreshListener(refreshLayout -> {
            // The list is emptied before the request so the page-1 result is not appended after
            // stale rows.
            shoolLists.clear();
            smartLifeListAdapter.notifyDataSetChanged();
            currentPage = 1;
            getUniversityInfo();
        });
        sfreshSmartUniversity.setOnLoadMoreListener(refreshLayout -> {
            // E.g. with totalPage 3, pages 2 and 3 are fetched, and at page 3 a further pull only
            // ends the load-more indicator.
            if (currentPage < totalPage) {
                currentPage++;
                getUniversityInfo();
            } else {
                sfreshSmartUniversity.finishLoadMore();
            }
        });
        smartLifeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            CommonData mData = new CommonData();
            mData.setThingId(shoolLists.get(position).getUniversityId());
            startAct(this,UniversityDetailActivity.class,mData);
        });
        // A tap on a child view opens the same detail screen as a tap on the row, keyed by the
        // university id.
        smartLifeListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommonData mData = new CommonData();
            mData.setThingId(shoolLists.get(position).getUniversityId());
            startAct(this,UniversityDetailActivity.class,mData);
        });
        getUniversityInfo();
    }

    private void getUniversityInfo() {
        // Without a login this screen is replaced by the login screen.
        if (AppDiskCache.getLogin() == null) {
            showToast("请您先登录~", 5);
            startAct(this, LoginActivity.class);
            finish();
            return;
        }
        showLoadingDialog();
        HttpFactory.getInstance()
                .getSmartUniversity(AppDiskCache.getLogin().token,String.valueOf(currentPage))
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<SmartUniversityData>(data -> {
                    dismissLoadingDialog();
                    sfreshSmartUniversity.finishLoadMore();
                    sfreshSmartUniversity.finishRefresh();

                    if (data.status.equals("9999")) {
                        // Rows are appended, never replaced; refresh relies on the earlier clear.
                        shoolLists.addAll(data.getInfo().getList());
                        // The page count arrives as text and is parsed on every response, so it
                        // follows the server if it changes.
                        totalPage = Integer.parseInt(data.getInfo().getPage());
                        SmartRefreshUtils.loadMore(smartLifeListAdapter, currentPage, totalPage,shoolLists,sfreshSmartUniversity);
                    } else {
                        showToast(data.message,2);
                    }
                }, throwable -> {
                    // Undoing the load-more increment lets the user retry the same page; page 1 is
                    // never stepped below.
                    if (currentPage > 1) {
                        currentPage--;
                    }
                    dismissLoadingDialog();
                    showToast(throwable.getMessage(),2);
                    sfreshSmartUniversity.finishLoadMore();
                    sfreshSmartUniversity.finishRefresh();
                }));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views to this activity after the base setup has run.
        ButterKnife.bind(this);
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_smart_university;
    }
}
