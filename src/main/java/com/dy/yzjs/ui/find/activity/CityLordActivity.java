/*
 * Shows the user's total city lord income above a list of lord rows, each with a city name, the
 * lord's avatar and name, and the amount. initView sets up the list and starts one request. The
 * response fills the income label and replaces the adapter data; a failure only shows a toast.
 */
package com.dy.yzjs.ui.find.activity;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.find.entity.CityLordListData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;

/**
 * 城市领主：我的领主收益和各城市的领主
 */
public class CityLordActivity extends BaseActivity {

    private TextView mTvCityMoney;
    /**
     * Created in initView before getList runs, so the response callback always has an adapter to
     * fill.
     */
    private BaseQuickAdapter<CityLordListData.ListBean, BaseViewHolder> mAdapter;

    @Override
    public int intiLayout() {
        return R.layout.activity_city_lord;
    }

    @Override
    public void initView() {
        mTvCityMoney = findViewById(R.id.tv_city_money);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BaseQuickAdapter<CityLordListData.ListBean, BaseViewHolder>(R.layout.item_city_lord) {
            @Override
            protected void convert(BaseViewHolder helper, CityLordListData.ListBean item) {
                // If the avatar fails to load, the default head image is shown instead.
                Glide.with(mContext).load(item.userPhoto).apply(new RequestOptions().error(R.mipmap.default_head))
                        .into((ImageView) helper.getView(R.id.iv_photo));
                helper.setText(R.id.tv_city, item.areaName);
                helper.setText(R.id.tv_name, item.userName);
                helper.setText(R.id.tv_money, item.money);
            }
        };
        recycler.setAdapter(mAdapter);
        getList();
    }

    private void getList() {
        // Without a login there is no token to send, so nothing is requested and the list stays
        // empty.
        if (AppDiskCache.getLogin() == null) {
            return;
        }
        HttpFactory.getInstance().getCityLordList(AppDiskCache.getLogin().token)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // "9999" is the success status. Any other status shows the server's message
                    // and leaves the screen as it was.
                    if (data.status.equals("9999")) {
                        mTvCityMoney.setText(data.info.cityMoney);
                        mAdapter.setNewData(data.info.list);
                    } else {
                        showToast(data.message, 2);
                    }
                }, throwable -> showToast(throwable.getMessage(), 2)));
    }
}
