/*
 * Shows the user's shop application as a one-row list. The data is fetched again each time the
 * screen resumes and on pull-to-refresh. initView wires up the refresh layout and the adapter.
 * Both onResume and refreshData call getData, which fetches one ShopApplyInfo, fills derived
 * display fields on its nested ShopApplyData and replaces the adapter contents with that one
 * record. Tapping the row's action view routes by the record's status, either to the business
 * school screen or to the join-shop screen carrying the record.
 */
package com.dy.yzjs.ui.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.ShopApplyAdapter;
import com.dy.yzjs.ui.me.entity.ShopApplyData;
import com.dy.yzjs.ui.me.entity.ShopApplyInfo;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpErrorListener;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.http.HttpSuccessListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe:extend shop - apply -record
 */
public class ShopApplyRecordActivity extends BaseActivity {

    /**
     * title
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * recycler view
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private int page = 1;
    private ShopApplyAdapter earnAdapter;
    private boolean hasNext = false;

    @Override
    public void initView() {
        // Only pull-down refresh is enabled, because each response yields at most one record and
        // nothing pages.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });

        earnAdapter = new ShopApplyAdapter(R.layout.item_shop_apply_record);
        recyclerView.setAdapter(earnAdapter);
        // The no-data layout shows while the adapter is empty. That stays the case as long as no
        // response has carried a shop name.
        earnAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);

        earnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_action) {
                    // getData only ever puts a single record in the list, so position is 0 here.
                    ShopApplyData mData = earnAdapter.getData().get(position);
                    if (mData.status.equals("2")) {
                        startAct(ShopApplyRecordActivity.this, MeBusinessSchoolActivity.class);
                    } else {
                        // The whole record goes along as a Serializable extra under "shopData".
                        startActivity(new Intent(ShopApplyRecordActivity.this, MejoinShopActivity.class).putExtra("shopData", earnAdapter.getData().get(position)));
                    }
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume rather than initView means the list is current again after the user
        // comes back from the join-shop or business school screen.
        getData();
    }

    private void refreshData() {
        page = 1;
        getData();
    }


    private void getData() {
        HttpFactory.getInstance().shopEdit().compose(HttpObserver.schedulers(this)).as(HttpObserver.life(this))
                .subscribe(new HttpObserver(new HttpSuccessListener<ShopApplyInfo>() {
                    @Override
                    public void success(ShopApplyInfo mData) {
                        // The refresh spinner is finished before the status is checked, so a
                        // non-success status still ends the pull-to-refresh.
                        refresh.finishRefresh();
                        if (TextUtils.equals(mData.status, "9999")) {
                            ShopApplyData list = mData.info.list;
                            // Only a status of "9999" with a record that has a non-empty shop name
                            // updates the list. Otherwise the adapter keeps whatever it showed
                            // before.
                            if (list != null && !TextUtils.isEmpty(list.shopName)) {
                                String cate = "";
                                // Joins every category name in the response with commas and then
                                // drops the final comma, if any. For example, "A" and "B" give "A,B,"
                                // and then "A,B".
                                for (int i = 0; i < mData.info.shopCats.size(); i++) {
                                    cate += mData.info.shopCats.get(i).catName + ",";
                                }
                                list.cate = cate.isEmpty() ? cate : cate.substring(0, cate.length() - 1);
                                // Finds the shop type whose id equals the record's shopType and
                                // copies its name. The first match wins, and with no match
                                // shopTypeName is left as it was.
                                for (int i = 0; i < mData.info.shopType.size(); i++) {
                                    if (mData.info.shopType.get(i).id.equals(list.shopType)) {
                                        list.shopTypeName = mData.info.shopType.get(i).name;
                                        break;
                                    }
                                }

                                // The record is wrapped in a new list because setNewData replaces
                                // the adapter's whole dataset.
                                List<ShopApplyData> mList = new ArrayList<>();
                                mList.add(list);
                                earnAdapter.setNewData(mList);
                                earnAdapter.loadMoreComplete();
                            }
                        }
                    }
                }, new HttpErrorListener() {
                    @Override
                    public void error(Throwable e) {
                        // The error path also ends the refresh, so the spinner does not stay up
                        // after a failed request.
                        refresh.finishRefresh();
                        showToast(e.getMessage(), 2);
                    }
                }));
    }

    @Override
    public int intiLayout() {
        return R.layout.activity_shop_apply_record;
    }
}
