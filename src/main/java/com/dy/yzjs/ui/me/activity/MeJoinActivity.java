/*
 * Shows shop categories with their descriptions and a WeChat contact list, and passes the chosen
 * category to the application form. Two independent requests fill the category list and the
 * contact list. Once categories arrive, the first is selected by default. selectType keeps
 * selectCurrent, the isSelect flags and the detail text and image in step. The join button does
 * nothing until categories have loaded; after that it sends the index and the whole list to
 * MejoinShopActivity.
 */
package com.dy.yzjs.ui.me.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.me.adapter.MeJoinAdapter;
import com.dy.yzjs.ui.me.adapter.ShopTypeAdapter;
import com.dy.yzjs.ui.me.entity.ShopTypeData;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.http.HttpObserver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//商家入驻：店铺类型与说明、招商微信，选好类型后去填写入驻申请
public class MeJoinActivity extends BaseActivity {
    /**
     * Stays null until the category request succeeds; selectType uses it, so selectType must only
     * run after that.
     */
    private ShopTypeAdapter typeAdapter;
    /**
     * Starts empty and is replaced by the server list; the empty check in the join handler relies
     * on this initial value.
     */
    private List<ShopTypeData> shopTypeData = new ArrayList<>();
    /**
     * Index of the highlighted category, sent to the next screen together with the list it
     * indexes.
     */
    private int selectCurrent;

    @Override
    public int intiLayout() {
        return R.layout.activity_me_join;
    }

    @Override
    public void initView() {
        MeJoinAdapter joinAdapter = new MeJoinAdapter(R.layout.item_me_join);
        ((RecyclerView) findViewById(R.id.recycler)).setAdapter(joinAdapter);
        findViewById(R.id.tv_join).setOnClickListener(v -> {
            if (shopTypeData.isEmpty()) {
                return;
            }
            Intent intent = new Intent(this, MejoinShopActivity.class);
            intent.putExtra("selectCurrent", selectCurrent);
            // The extra is written as Serializable, so the list and its items must be serializable
            // at runtime.
            intent.putExtra("shopTypeData", (Serializable) shopTypeData);
            startActivity(intent);
        });
        HttpFactory.getInstance().getShopType()
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if ("9999".equals(data.status)) {
                        shopTypeData = data.info.shopType;
                        // The adapter is given the item count when it is created.
                        typeAdapter = new ShopTypeAdapter(R.layout.item_shop_type, shopTypeData.size());
                        typeAdapter.setOnItemClickListener((adapter, view, position) -> selectType(position));
                        ((RecyclerView) findViewById(R.id.recycler_type)).setAdapter(typeAdapter);
                        typeAdapter.setNewData(shopTypeData);
                        // Selecting index 0 right away gives the join button a valid choice
                        // without a tap.
                        if (!shopTypeData.isEmpty()) {
                            selectType(0);
                        }
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
        HttpFactory.getInstance().weChats()
                .compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if ("9999".equals(data.status)) {
                        joinAdapter.setNewData(data.info);
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> showToast(e.getMessage(), 2)));
    }

    /**
     * Exactly one item ends with isSelect true. For example, position 2 of four sets items 0, 1
     * and 3 to false and item 2 to true before the adapter redraws.
     */
    private void selectType(int position) {
        selectCurrent = position;
        for (int i = 0; i < shopTypeData.size(); i++) {
            shopTypeData.get(i).isSelect = i == position;
        }
        typeAdapter.notifyDataSetChanged();
        ShopTypeData type = shopTypeData.get(position);
        ((TextView) findViewById(R.id.tv_detail)).setText(type.detail);
        Glide.with(this).load(type.img).into((ImageView) findViewById(R.id.iv_image));
    }
}
