/*
 * Bottom-anchored dialog for picking an address level by level. Each TabLayout tab is one level,
 * and a single RecyclerView swaps between four adapters as the selected tab changes. Provinces
 * load on each show until they have loaded. Picking an item stores its name, id and level,
 * relabels the tab, may fetch the child list from HttpFactory, trims the deeper tabs and may open
 * a new placeholder tab. Results
 * go to SelectAddressResultListener and to the static AppConstant.townArea and townId fields. The
 * province request must succeed before any adapter exists, because initRecyclerView creates them
 * all.
 */
package com.dy.yzjs.ui.custom.dialog.town;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.dialog.BaseItemClickListener;
import com.dy.yzjs.ui.password.entity.OneTownAreaData;
import com.example.mybase.http.HttpObserver;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TownAddressSameCityDialog extends Dialog implements View.OnClickListener, BaseItemClickListener {
    private TabLayout mTabLayout;
    private RecyclerView rvTabExample;
    private ImageView ivCloseDialog;
    /**
     * Adapters by tab position are recyclerViewTabAdapter 0, recyclerViewCityAdapter 1,
     * recyclerViewAreaAdapter 2 and recyclerViewTownAdapter 3. All are null until the province
     * list arrives.
     */
    private RecyclerViewTownAdapter recyclerViewTownAdapter;
    private RecyclerViewTownCityAdapter recyclerViewCityAdapter;
    private RecyclerViewTownAreaAdapter recyclerViewAreaAdapter;
    private RecyclerViewTownTabAdapter recyclerViewTabAdapter;
    private SelectAddressResultListener selectAddressResultListener;
    /**
     * Latest pick from onItemClick; level is "1" to "4" according to the tab the pick came from,
     * and onClick reports these three.
     */
    private String address;
    private String areaId;
    private String level;
    /**
     * Backing lists for the four levels are cleared and refilled in place rather than replaced, so
     * upDataArray always hands the same list objects to the adapters.
     */
    private List<OneTownAreaData.InfoBean> provinceList = new ArrayList<>();
    private List<OneTownAreaData.InfoBean> cityList = new ArrayList<>();
    private List<OneTownAreaData.InfoBean> areaList = new ArrayList<>();
    private List<OneTownAreaData.InfoBean> townList = new ArrayList<>();
    /**
     * Passed to HttpObserver.life for every request this dialog makes.
     */
    private LifecycleOwner lifecycleOwner;
    /** The province id of the latest city request; older responses are ignored. */
    private String cityParentId;

    public TownAddressSameCityDialog(Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_address);
        mTabLayout = (TabLayout) this.findViewById(R.id.tb_head_indicator);
        rvTabExample = (RecyclerView) this.findViewById(R.id.rv_tab_example);
        ivCloseDialog = (ImageView) this.findViewById(R.id.iv_close_dialog);
        // The close icon is the only view using this dialog as its click listener, so onClick
        // always means closing.
        ivCloseDialog.setOnClickListener(this);
        initTabLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full screen width and one third of screen height; for example, a 2400 px tall screen
        // gives an 800 px sheet anchored to the bottom edge.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight() / 3;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Zero decor padding plus a solid background lets the content reach the window edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The province list is requested on every show until it has loaded, so a dialog closed
        // after a failure asks again when it is shown again. The request is asynchronous; no
        // adapter is set on the RecyclerView until its response arrives.
        if (recyclerViewTabAdapter == null) {
            getProvinceList();
        }
    }

    private void initRecyclerView() {
        rvTabExample.setLayoutManager(new LinearLayoutManager(getContext()));
        // 1 is DividerItemDecoration.VERTICAL, which draws a line between rows.
        rvTabExample.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recyclerViewTabAdapter = new RecyclerViewTownTabAdapter(getContext());
        recyclerViewCityAdapter = new RecyclerViewTownCityAdapter(getContext());
        recyclerViewAreaAdapter = new RecyclerViewTownAreaAdapter(getContext());
        recyclerViewTownAdapter = new RecyclerViewTownAdapter(getContext());
        recyclerViewTabAdapter.setAddressList(provinceList);
        // Every adapter reports taps back to onItemClick along with its own tab position.
        recyclerViewTabAdapter.setBaseItemClickListener(this);
        recyclerViewCityAdapter.setBaseItemClickListener(this);
        recyclerViewAreaAdapter.setBaseItemClickListener(this);
        recyclerViewTownAdapter.setBaseItemClickListener(this);
        rvTabExample.setAdapter(recyclerViewTabAdapter);
    }


    private void initTabLayout() {
        // The first tab is added and selected before the listener is registered, so this initial
        // selection does not call upDataArray while the adapters are still null.
        mTabLayout.addTab(mTabLayout.newTab().setText("请选择"), true);
        // All three callbacks call upDataArray, which reads the selected position itself, so
        // unselect and reselect repeat the same work as select.
        mTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                upDataArray();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                upDataArray();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                upDataArray();
            }
        });
    }

    private void upDataArray() {
        // Reattaching an adapter replaces whatever the RecyclerView showed; a position outside 0
        // to 3 leaves it unchanged.
        if (recyclerViewTabAdapter == null)
            return;
        switch (mTabLayout.getSelectedTabPosition()) {
            case 0:
                recyclerViewTabAdapter.setAddressList(provinceList);
                rvTabExample.setAdapter(recyclerViewTabAdapter);
                break;
            case 1:
                recyclerViewCityAdapter.setAddressList(cityList);
                rvTabExample.setAdapter(recyclerViewCityAdapter);
                break;
            case 2:
                recyclerViewAreaAdapter.setAddressList(areaList);
                rvTabExample.setAdapter(recyclerViewAreaAdapter);
                break;
            case 3:
                recyclerViewTownAdapter.setAddressList(townList);
                rvTabExample.setAdapter(recyclerViewTownAdapter);
                break;
        }
    }

    @Override
    public void onItemClick(int tabPosition, int adapterPosition) {
        switch (tabPosition) {
            case 0:
                // A province pick records level "1", marks the row in the adapter and requests its
                // cities. The city tab is added further down, once the old tabs are trimmed.
                address = (recyclerViewTabAdapter.getAddressList().get(adapterPosition)).area_name;
                areaId = (recyclerViewTabAdapter.getAddressList().get(adapterPosition)).area_id;
                level = "1";
                mTabLayout.getTabAt(tabPosition).setText(address);
                recyclerViewTabAdapter.setCurrentSelect(adapterPosition);
                recyclerViewTabAdapter.notifyDataSetChanged();
                getCityList(areaId);
                break;
            case 1:
                address = (recyclerViewCityAdapter.getAddressList().get(adapterPosition)).area_name;
                areaId = (recyclerViewCityAdapter.getAddressList().get(adapterPosition)).area_id;
                level = "2";
                mTabLayout.getTabAt(tabPosition).setText(address);
                recyclerViewCityAdapter.setCurrentSelect(adapterPosition);
                recyclerViewCityAdapter.notifyDataSetChanged();
                // A city name containing "市辖" loads the area list for that id and sends no result.
                // Every other name, the "东莞市" case included, goes to the listener as a level "2"
                // result with a trailing space after the name.
                if (mTabLayout.getTabAt(tabPosition).getText().toString().contains("市辖")) {
                    getAreaLsit(recyclerViewCityAdapter.getAddressList().get(adapterPosition).area_id);
                } else if (mTabLayout.getTabAt(tabPosition).getText().toString().equals("东莞市")) {
                    if (selectAddressResultListener != null) {
                        AppConstant.townArea = address;
                        AppConstant.townId = areaId;
                        selectAddressResultListener.selectAddressResult(address + " ", areaId, level);
                    }
                } else if (!mTabLayout.getTabAt(tabPosition).getText().toString().contains("市辖")) {
                    if (selectAddressResultListener != null) {
                        AppConstant.townArea = address;
                        AppConstant.townId = areaId;
                        selectAddressResultListener.selectAddressResult(address + " ", areaId, level);
                    }
                }
                break;
            case 2:
                // Area and town picks always end with a report, since no further list is fetched
                // for them.
                address = (recyclerViewAreaAdapter.getAddressList().get(adapterPosition)).area_name;
                areaId = (recyclerViewAreaAdapter.getAddressList().get(adapterPosition)).area_id;
                level = "3";
                mTabLayout.getTabAt(tabPosition).setText(address);
                recyclerViewAreaAdapter.setCurrentSelect(adapterPosition);
                recyclerViewAreaAdapter.notifyDataSetChanged();
                if (selectAddressResultListener != null) {
                    AppConstant.townArea = address;
                    AppConstant.townId = areaId;
                    selectAddressResultListener.selectAddressResult(address + " ", areaId, level);
                }
                break;
            case 3:
                address = (recyclerViewTownAdapter.getAddressList().get(adapterPosition)).area_name;
                areaId = (recyclerViewTownAdapter.getAddressList().get(adapterPosition)).area_id;
                level = "4";
                mTabLayout.getTabAt(tabPosition).setText(address);
                recyclerViewTownAdapter.setCurrentSelect(adapterPosition);
                recyclerViewTownAdapter.notifyDataSetChanged();
                if (selectAddressResultListener != null) {
                    AppConstant.townArea = address;
                    AppConstant.townId = areaId;
                    selectAddressResultListener.selectAddressResult(address + " ", areaId, level);
                }
                break;
        }

        // Drops every tab after the selected one, walking from the end so the remaining indexes
        // stay valid; for example, with 3 tabs and tab 0 selected, tab 2 and then tab 1 are
        // removed.
        for (int i = mTabLayout.getTabCount() - 1; i > mTabLayout.getSelectedTabPosition(); i--) {
            if (mTabLayout.getTabAt(i) != null)
                mTabLayout.removeTabAt(i);
        }
        // A placeholder tab is added and selected after a "市辖" city or after a province, so
        // upDataArray shows the next level. A pick on tab 1 of any other city leaves the selected
        // position at 1, so no tab follows and the city is final.
        if (mTabLayout.getTabAt(tabPosition).getText().toString().contains("市辖")) {
            mTabLayout.addTab(mTabLayout.newTab().setText("请选择"), true);
        } else if (mTabLayout.getSelectedTabPosition() < 1) {
            mTabLayout.addTab(mTabLayout.newTab().setText("请选择"), true);
        }
    }

    private void getProvinceList() {
        // The top list is requested with "1","0"; every child list below uses "2" with the parent
        // area_id.
        HttpFactory.getInstance().indexArea("1","0")
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<OneTownAreaData>(data -> {
                    // The list is filled only when status equals "9999"; any other status or a
                    // failed request shows a message and closes the dialog.
                    if (data.status.equals("9999")) {
                        provinceList.clear();
                        provinceList.addAll(data.info);
                        // Adapters are created here, once the first list is in, and only the
                        // province adapter is attached.
                        initRecyclerView();
                    } else {
                        ToastUtils.showShort("地址加载失败");
                        dismiss();
                    }
                }, throwable -> {
                    ToastUtils.showShort("地址加载失败");
                    dismiss();
                }));
    }

    private void getAreaLsit(String areaId) {
        areaList.clear();
        recyclerViewAreaAdapter.notifyDataSetChanged();
        HttpFactory.getInstance().indexArea("2",areaId)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<OneTownAreaData>(data -> {
                    if (data.status.equals("9999")) {
                        areaList.clear();
                        areaList.addAll(data.info);
                        // The response may come back after upDataArray already attached this
                        // adapter, hence the notify.
                        recyclerViewAreaAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    ToastUtils.showShort("地址加载失败");
                }));
    }
    private void getTownList(String areaId) {
        // Same request shape as getCityList, but it fills townList and notifies the town adapter.
        HttpFactory.getInstance().indexArea("2",areaId)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<OneTownAreaData>(data -> {
                    if (data.status.equals("9999")) {
                        townList.clear();
                        townList.addAll(data.info);
                        recyclerViewTownAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {

                }));
    }

    private void getCityList(String parent) {
        // Called from onItemClick with the chosen province's area_id.
        cityList.clear();
        recyclerViewCityAdapter.notifyDataSetChanged();
        cityParentId = parent;
        HttpFactory.getInstance().indexArea("2",parent)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<OneTownAreaData>(data -> {
                    if (!Objects.equals(parent, cityParentId)) {
                        return;
                    }
                    if (data.status.equals("9999")) {
                        cityList.clear();
                        cityList.addAll(data.info);
                        recyclerViewCityAdapter.setCurrentSelect(-1);
                        recyclerViewCityAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    ToastUtils.showShort("地址加载失败");
                }));
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, then reports the last pick without the trailing space onItemClick adds.
        // It sends three nulls when any field is still empty, for example after closing before any
        // tap.
        dismiss();
        if (selectAddressResultListener != null) {
            if (!TextUtils.isEmpty(address) && !TextUtils.isEmpty(areaId) && !TextUtils.isEmpty(level)) {
                AppConstant.townArea = address;
                AppConstant.townId = areaId;
                selectAddressResultListener.selectAddressResult(address, areaId, level);
            } else {
                selectAddressResultListener.selectAddressResult(null, null, null);
            }
        }
    }

    /**
     * Picks made while no listener is set are still recorded in the fields, but are not reported.
     */
    public void setSelectAddressResultListener(SelectAddressResultListener selectAddressResultListener) {
        this.selectAddressResultListener = selectAddressResultListener;
    }
}
