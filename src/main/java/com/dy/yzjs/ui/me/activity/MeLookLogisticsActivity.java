/*
 * Shows the tracking history of one parcel whose id comes as the intent data. A loading dialog is
 * shown for the single request and dismissed in both outcomes. On success, hmState turns the state
 * code into a label, the waybill number is shown and the trace list fills the adapter. The
 * adapter's empty view covers a parcel with no traces.
 */
package com.dy.yzjs.ui.me.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeLookLogisticsAdapter;
import com.dy.yzjs.ui.me.entity.ExpressListBean;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;

import java.util.HashMap;

/**
 * 查看物流：包裹的物流轨迹，intent 数据是包裹 id
 */
public class MeLookLogisticsActivity extends BaseActivity {

    private TextView tvState;
    private TextView tvNo;
    private MeLookLogisticsAdapter mAdapter;
    /**
     * Maps state codes "0" to "4" to display labels; it is filled in initView before the request
     * is sent.
     */
    private HashMap<String, String> hmState = new HashMap<>();

    @Override
    public int intiLayout() {
        return R.layout.activity_me_look_logistics;
    }

    @Override
    public void initView() {
        hmState.put("0", "暂无轨迹");
        hmState.put("1", "已揽收");
        hmState.put("2", "运输中");
        hmState.put("3", "已签收");
        hmState.put("4", "问题件");
        tvState = findViewById(R.id.tv_logistics_state);
        tvNo = findViewById(R.id.tv_logistics_no);
        RecyclerView recycler = findViewById(R.id.recycler);
        mAdapter = new MeLookLogisticsAdapter(R.layout.item_me_look_logistics);
        recycler.setAdapter(mAdapter);
        mAdapter.setEmptyView(R.layout.empty_nodata_layout, recycler);
        getKdInfo();
    }

    private void getKdInfo() {
        // Returning before showLoadingDialog means no dialog is left open when there is no login.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        showLoadingDialog();
        HttpFactory.getInstance().getKdInfo(AppDiskCache.getLogin().token, (String) getIntentData())
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<ExpressListBean>(data -> {
                    dismissLoadingDialog();
                    if (data.status.equals("9999")) {
                        // A code outside the map falls back to the same label as "0". For example,
                        // "2" shows the in-transit label, while "5" or null shows the no-trace
                        // label.
                        tvState.setText(hmState.containsKey(data.info.State) ? hmState.get(data.info.State) : "暂无轨迹");
                        tvNo.setText("运单号：" + data.info.LogisticCode);
                        mAdapter.setNewData(data.info.Traces);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }
}
