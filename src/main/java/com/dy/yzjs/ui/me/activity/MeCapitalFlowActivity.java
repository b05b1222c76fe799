/*
 * Shows the signed-in user's paged money-flow records, with a filter panel for record type and
 * date range, and opens a record's detail on tap. initView wires the list, the refresh callbacks
 * and the type chips, then starts both the type request and the first page request. The fields
 * page, type, startTime and endTime are shared: callbacks and panel buttons change them, and
 * getList reads all four into every request.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeCapitalFlowAdapter;
import com.dy.yzjs.ui.me.entity.MoneyListData;
import com.dy.yzjs.ui.me.entity.MoneyTypeData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.library.AutoFlowLayout;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.DrawableUtil;
import com.example.mybase.utils.SmartRefreshUtils;
import com.example.mybase.utils.WheelPickerUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

//资金流水
public class MeCapitalFlowActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.afl_spec)
    AutoFlowLayout mAflSpec;
    @BindView(R.id.tv_start)
    TextView mTvStart;
    @BindView(R.id.tv_end)
    TextView mTvEnd;
    @BindView(R.id.lin_select)
    LinearLayout mLinSelect;
    /**
     * One-based page to request next; load-more increments it before the request and a failed
     * request steps it back.
     */
    private int page = 1;
    /**
     * Filters sent with every list request; all start empty and only the panel's controls change
     * them.
     */
    private String type ="", startTime = "", endTime = "";
    private MeCapitalFlowAdapter mAdapter;
    /**
     * Type entries in the same order as the chips in mAflSpec, so a chip's click position indexes
     * straight into this list; index 0 is the "全部" entry with an empty type.
     */
    private ArrayList<MoneyTypeData.InfoBean> mList = new ArrayList<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_me_capital_flow;
    }

    @Override
    public void initView() {
        mAflSpec.setMaxLines(Integer.MAX_VALUE);
        DrawableUtil.setTextStrokeTheme(mTvStart, 1, 10, ContextCompat.getColor(getAty(), R.color.main_color));
        DrawableUtil.setTextStrokeTheme(mTvEnd, 1, 10, ContextCompat.getColor(getAty(), R.color.main_color));
        mAdapter = new MeCapitalFlowAdapter(R.layout.item_capital_flow_layout);
        mRecycler.setAdapter(mAdapter);
        // The tapped record's id is passed on, and the detail screen reads it back as String
        // intent data.
        mAdapter.setOnItemClickListener((adapter, view, position) -> startAct(getAty(), MeCapitalFlowDetailActivity.class,mAdapter.getData().get(position).id));
        // Runs asynchronously; the chips appear when its response arrives, independently of the
        // first list request below.
        getMoneyType();
        mAdapter.setEmptyView(R.layout.empty_nodata_layout,mRecycler);
        mRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                getList();
            }
        });
        getList();
        // Only records the choice; the list reloads when confirm (tv_ok) or a refresh calls
        // getList.
        mAflSpec.setOnItemClickListener((position, view) -> type = mList.get(position).type);
        // Swallow touches so they don't reach the list under the filter panel
        mLinSelect.setOnTouchListener((v, event) -> true);
    }

    private void getList() {
        // Without a stored login no request is sent and nothing else changes.
        if (AppDiskCache.getLogin() == null){
            return;
        }
        ConcurrentHashMap<String,Object> parms = new ConcurrentHashMap<>(5);
        parms.put("token",AppDiskCache.getLogin().token);
        parms.put("page",page);
        parms.put("type",type);
        parms.put("startTime",startTime);
        // The end date gets the last second of its day appended, so "yyyy-MM-dd" becomes
        // "yyyy-MM-dd 23:59:59" and records from the whole end day fall inside the range.
        parms.put("endTime",endTime+" 23:59:59");
        HttpFactory.getInstance().getMoneyList(parms)
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MoneyListData>(data -> {
                    if (data.status.equals("9999")){
                        // A success with no info body ends the refresh and marks the list as
                        // having no more data, so further load-more gestures stop.
                        if (data.info == null){
                            mRefresh.finishRefresh();
                            mRefresh.finishLoadMoreWithNoMoreData();
                        }else {
                            // The page count arrives as a string in info.page and must parse as an
                            // integer; SmartRefreshUtils.loadMore gets it with the current page
                            // and the new rows.
                            SmartRefreshUtils.loadMore(mAdapter,page,Integer.parseInt(data.info.page),data.info.list,mRefresh);
                        }
                    }else {
                        showToast(data.message,2);
                        mRefresh.finishRefresh();
                        mRefresh.finishLoadMore();
                        // Undoes the increment from onLoadMore so the next attempt asks for the
                        // same page, e.g. a failed page 3 returns page to 2; page 1 is never
                        // lowered.
                        if (page > 1) page--;
                    }
                }, throwable -> {
                    showToast(throwable.getMessage(),2);
                    mRefresh.finishRefresh();
                    mRefresh.finishLoadMore();
                    if (page > 1) page--;
                }));
    }

    /**
     * Called once from initView; mList is appended to, not cleared, so each chip built below lines
     * up with one entry.
     */
    private void getMoneyType() {
        HttpFactory.getInstance().getMoneyType()
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<MoneyTypeData>(data -> {
                    if (data.status.equals("9999")){
                        mAflSpec.clearViews();
                        mList.add(new MoneyTypeData.InfoBean("","全部"));
                        mList.addAll(data.info);
                        for (MoneyTypeData.InfoBean bean : mList){
                            // One chip per entry in list order keeps view position i matched to
                            // mList.get(i).
                            View view = LayoutInflater.from(getBaseContext()).inflate(R.layout.inflate_search_key,null,false);
                            TextView mTextView =  view.findViewById(R.id.tv_key_content);
                            mTextView.setText(bean.name);
                            mAflSpec.addView(view);
                        }
                    }else {
                        showToast(data.message,2);
                    }
                }, throwable -> showToast(throwable.getMessage(),2)));
    }

    @OnClick({R.id.tv_start, R.id.tv_end, R.id.tv_reset, R.id.tv_ok, R.id.tv_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_start:
                WheelPickerUtils.getInstance().showTimeWheelPicker(MeCapitalFlowActivity.this, "", true, date -> {
                    // Formatted as yyyy-MM-dd, the form getList extends with the end-of-day time.
                    String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    mTvStart.setText(dateStr);
                    startTime = dateStr;
                });
                break;
            case R.id.tv_end:
                WheelPickerUtils.getInstance().showTimeWheelPicker(MeCapitalFlowActivity.this, "", true, date -> {
                    String dateStr = new SimpleDateFormat("yyyy-MM-dd").format(date);
                    mTvEnd.setText(dateStr);
                    endTime = dateStr;
                });
                break;
            // Reset clears only the two dates and their labels; the chosen type stays.
            case R.id.tv_reset:
                mTvStart.setText("");
                mTvEnd.setText("");
                startTime = "";
                endTime = "";
                break;
            case R.id.tv_ok:
                // Confirm hides the panel and reloads from the first page with the current type
                // and dates.
                mLinSelect.setVisibility(View.GONE);
                page = 1;
                getList();
                break;
            case R.id.tv_screen:
                if (mLinSelect.getVisibility() == View.VISIBLE){
                    mLinSelect.setVisibility(View.GONE);
                }else {
                    mLinSelect.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
