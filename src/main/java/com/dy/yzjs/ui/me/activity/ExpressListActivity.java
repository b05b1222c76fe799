/*
 * Lists the parcels handed over as intent data and opens the logistics screen for whichever one is
 * tapped. The list is built once in initView, and the item click looks up the tapped entry's id in
 * the adapter's data. An empty list shows the shared no-data layout.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.ui.me.adapter.ExpressListAdapter;
import com.dy.yzjs.ui.me.entity.OrderListData;
import com.example.mybase.base.BaseActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ExpressListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    private ExpressListAdapter listAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_express_list;
    }

    @Override
    public void initView() {
        // The intent data (an order's or a group-buy order's parcel list) is converted to the entry list.
        List<OrderListData.InfoBean.DataBean.ExpressBean> mList = new Gson().fromJson(new Gson().toJson(getIntentData()), new TypeToken<List<OrderListData.InfoBean.DataBean.ExpressBean>>() {}.getType());
        listAdapter = new ExpressListAdapter(R.layout.item_express_list, mList);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        listAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped parcel's id as the logistics screen's intent data.
        startAct(getAty(), MeLookLogisticsActivity.class, listAdapter.getData().get(position).id);
    }
}
