/*
 * Shows a dialog pinned to the bottom of the screen, a third of the screen tall, where the user
 * drills from province to city to district to town, with one TabLayout tab per level. Each level
 * has its own adapter and list; selecting a tab swaps the matching adapter into the single
 * RecyclerView. Tapping a row names its tab, requests the next level's rows, trims later tabs and
 * appends a placeholder tab. The final pick, either a town or the city whose name matches the
 * literal checked in onItemClick, is written into AppConstant and reported through
 * SelectAddressResultListener; the close button reports nulls.
 */
package com.dy.yzjs.ui.custom.dialog.town;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.dy.yzjs.ui.custom.dialog.SelectAddressResultListener;
import com.dy.yzjs.ui.password.entity.OneTownAreaData;
import com.example.mybase.http.HttpObserver;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TownAddressDialog extends Dialog implements View.OnClickListener, BaseItemClickListener {

    /**
     * Passed to HttpObserver.life for every request this dialog makes.
     */
    private LifecycleOwner lifecycleOwner;
    private RecyclerView rvTabExample;

    /**
     * The four adapters are created together in initRecyclerView, so upDataArray treats a non-null
     * province adapter as proof that all four exist.
     */
    private RecyclerViewTownAdapter recyclerViewTownAdapter;
    private RecyclerViewTownCityAdapter recyclerViewCityAdapter;
    private RecyclerViewTownAreaAdapter recyclerViewAreaAdapter;
    private RecyclerViewTownTabAdapter recyclerViewTabAdapter;

    private ImageView ivCloseDialog;
    private TabLayout mTabLayout;
    /**
     * One list per level, each handed to its adapter by reference; the fetch methods clear and
     * refill them in place so the adapters see new rows after a notify.
     */
    private List<OneTownAreaData.InfoBean> provinceList = new ArrayList<>();
    private List<OneTownAreaData.InfoBean> cityList = new ArrayList<>();
    private List<OneTownAreaData.InfoBean> areaList = new ArrayList<>();
    private List<OneTownAreaData.InfoBean> townList = new ArrayList<>();
    private SelectAddressResultListener selectAddressResultListener;
    /** The province id of the latest city request; older responses are ignored. */
    private String cityParentId;

    public TownAddressDialog(@NonNull Context context, LifecycleOwner lifecycleOwner) {
        super(context);
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_address);
        mTabLayout = findViewById(R.id.tb_head_indicator);
        rvTabExample = findViewById(R.id.rv_tab_example);
        ivCloseDialog = findViewById(R.id.iv_close_dialog);
        ivCloseDialog.setOnClickListener(this);

        initTabLayout();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sizes the window on each start: full screen width, one third of screen height, bottom
        // gravity, no decor padding and a plain white background.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight() / 3;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.getDecorView().setPadding(0,0,0,0);
        dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The province list is requested on every show until it has loaded, so a dialog closed
        // after a failure asks again when it is shown again. The province adapter is created only
        // when a fetch succeeds. Until then the list area stays empty.
        if (recyclerViewTabAdapter == null) {
            getProvinceList();
        }
    }

    /**
     * Runs once the province list has arrived: it creates all four adapters, routes their clicks
     * to this dialog and shows the province level first. onStart stops fetching provinces once
     * recyclerViewTabAdapter is set.
     */
    private void initRecyclerView() {
        rvTabExample.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTabExample.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerViewTabAdapter = new RecyclerViewTownTabAdapter(getContext());
        recyclerViewCityAdapter = new RecyclerViewTownCityAdapter(getContext());
        recyclerViewAreaAdapter = new RecyclerViewTownAreaAdapter(getContext());
        recyclerViewTownAdapter = new RecyclerViewTownAdapter(getContext());
        recyclerViewTabAdapter.setAddressList(provinceList);
        recyclerViewTabAdapter.setBaseItemClickListener(this);
        recyclerViewCityAdapter.setBaseItemClickListener(this);
        recyclerViewAreaAdapter.setBaseItemClickListener(this);
        recyclerViewTownAdapter.setBaseItemClickListener(this);
        rvTabExample.setAdapter(recyclerViewTabAdapter);
    }

    /**
     * Starts with one selected placeholder tab for the province level; the listener is attached
     * after that tab, so adding it does not run upDataArray.
     */
    private void initTabLayout() {
        mTabLayout.addTab(mTabLayout.newTab().setText("请选择"), true);
        // Every callback ignores the tab it receives and calls upDataArray, which reads the
        // selected position itself, so repeated calls just set the same adapter again.
        mTabLayout.addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //标题栏切换发生改变
                upDataArray();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //标题栏切换
                upDataArray();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //标题栏发生改变
                upDataArray();
            }
        });
    }

    /**
     * Maps the selected tab index to the level shown: 0 provinces, 1 cities, 2 districts, 3 towns;
     * any other index changes nothing. It returns early until the province fetch has succeeded,
     * because the adapters do not exist yet.
     */
    private void upDataArray() {
        int selectedTabPosition = mTabLayout.getSelectedTabPosition();
        if (recyclerViewTabAdapter == null)
            return;
        switch (selectedTabPosition) {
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

    /**
     * Handles a row tap from any level adapter; type is the level code the adapter sends, which
     * equals its tab index. The row's name becomes that tab's title and the check mark moves to
     * it, then the next level is requested or a final pick is published. Tabs after the selected
     * one are then removed and a selected placeholder is appended, which shows the next adapter.
     * Example: a province tapped on tab 0 of tabs [A, B, C] removes B and C, adds a placeholder at
     * index 1 and shows the city list.
     */
    @Override
    public void onItemClick(int type, int position) {
        switch (type) {
            case 0:
                mTabLayout.getTabAt(type).setText(recyclerViewTabAdapter.getAddressList().get(position).area_name);
                recyclerViewTabAdapter.setCurrentSelect(position);
                recyclerViewTabAdapter.notifyDataSetChanged();
                //访问市级网络数据
                getCityList(recyclerViewTabAdapter.getAddressList().get(position).area_id);
                break;
            case 1:
                mTabLayout.getTabAt(type).setText(recyclerViewCityAdapter.getAddressList().get(position).area_name);
                recyclerViewCityAdapter.setCurrentSelect(position);
                recyclerViewCityAdapter.notifyDataSetChanged();
                // Compares the title just set from the tapped row, so picking that city ends the
                // selection at the city level and sends no district request.
                if (mTabLayout.getTabAt(type).getText().toString().equals("东莞市")){
                    if(selectAddressResultListener!=null){
                        StringBuilder addressBuilder = new StringBuilder();
                        addressBuilder.append(mTabLayout.getTabAt(0).getText().toString() + " ");
                        addressBuilder.append(mTabLayout.getTabAt(1).getText().toString() + " ");
                        // The final name and id go into static AppConstant fields shared beyond
                        // this dialog; the listener gets only the picked level's name with a
                        // trailing space, plus its area_id.
                        AppConstant.townArea= mTabLayout.getTabAt(1).getText().toString();
                        AppConstant.townId=  recyclerViewCityAdapter.getAddressList().get(position).area_id;

                        selectAddressResultListener.selectAddressResult(mTabLayout.getTabAt(1).getText().toString()+" ", recyclerViewCityAdapter.getAddressList().get(position).area_id);
                    }


                }else {
                    //访问区级网络数据
                    getAreaLsit(recyclerViewCityAdapter.getAddressList().get(position).area_id);
                }
                break;
            case 2:
                mTabLayout.getTabAt(type).setText(recyclerViewAreaAdapter.getAddressList().get(position).area_name);
                recyclerViewAreaAdapter.setCurrentSelect(position);
                recyclerViewAreaAdapter.notifyDataSetChanged();
                //访问镇级网络数据
                getTownList(recyclerViewAreaAdapter.getAddressList().get(position).area_id);
                break;
            case 3:
                mTabLayout.getTabAt(type).setText(recyclerViewTownAdapter.getAddressList().get(position).area_name);
                recyclerViewTownAdapter.setCurrentSelect(position);
                recyclerViewTownAdapter.notifyDataSetChanged();
                if (selectAddressResultListener != null) {
                    StringBuilder addressBuilder = new StringBuilder();
                    addressBuilder.append(mTabLayout.getTabAt(0).getText().toString() + " ");
                    addressBuilder.append(mTabLayout.getTabAt(1).getText().toString() + " ");
                    addressBuilder.append(mTabLayout.getTabAt(2).getText().toString() + " ");
                    addressBuilder.append(mTabLayout.getTabAt(3).getText().toString() + " ");
                    // Publishes like the city shortcut, but with the town tab's title and the town
                    // row's id; this branch does not dismiss the dialog.
                    AppConstant.townArea= mTabLayout.getTabAt(3).getText().toString();

                    AppConstant.townId= recyclerViewTownAdapter.getAddressList().get(position).area_id;
                    selectAddressResultListener.selectAddressResult(mTabLayout.getTabAt(3).getText().toString()+" ", recyclerViewTownAdapter.getAddressList().get(position).area_id);
                }
                break;

        }
        // Counts down from the last tab, so a removal never shifts an index still to be visited;
        // the selected index stays put because only later tabs are removed.
        int tabCount = mTabLayout.getTabCount();
        for (int i = tabCount - 1; i > mTabLayout.getSelectedTabPosition(); i--) {
            if (mTabLayout.getTabAt(i) != null) {
                mTabLayout.removeTabAt(i);

            }

        }
        // Tab 3 is the deepest level, so no placeholder follows a town pick. The city shortcut
        // also ends the selection, so no placeholder follows it either.
        if (mTabLayout.getSelectedTabPosition() < 3
                && !(type == 1 && mTabLayout.getTabAt(1).getText().toString().equals("东莞市"))) {
            // Passing true selects the new tab, which runs upDataArray through the listener and
            // swaps in the next level's adapter.
            mTabLayout.addTab(mTabLayout.newTab().setText("请选择"), true);

        }
    }

    /**
     * 获取省级目录，默认
     */
    private void getProvinceList() {
        // On success the list is filled before the adapters are created, so the province adapter's
        // first bind already has rows.
        HttpFactory.getInstance().indexArea("1","0").compose(HttpObserver.schedulers()).as(HttpObserver.life(lifecycleOwner)).subscribe(new HttpObserver<>(data -> {

            // Only status "9999" fills the list. Any other status or an error shows a message and
            // closes the dialog.
            if (data.status.equals("9999")) {
                provinceList.clear();
                provinceList.addAll(data.info);
                initRecyclerView();
            } else {
                ToastUtils.showShort("地址加载失败");
                dismiss();
            }
        }, e -> {
            ToastUtils.showShort("地址加载失败");
            dismiss();
        }));
    }

    /**
     * 获取县级目录
     */
    private void getAreaLsit(String area_id) {
        // Fills areaList for the tapped city's area_id; the district adapter already holds this
        // list, so a notify is enough to refresh it.
        HttpFactory.getInstance().indexArea("2",area_id ).compose(HttpObserver.schedulers()).as(HttpObserver.life(lifecycleOwner)).subscribe(new HttpObserver<>(data -> {

            // Only status "9999" replaces the list. Any other status leaves the previous rows in
            // place; an error clears them.
            if (data.status.equals("9999")) {
                areaList.clear();
                areaList.addAll(data.info);
               recyclerViewAreaAdapter.notifyDataSetChanged();
            }
        }, e -> {
            areaList.clear();
            recyclerViewAreaAdapter.notifyDataSetChanged();
        }));

    }

    private void getTownList(String area_id) {
        // Works like getAreaLsit for the town level, writing into townList and notifying the town
        // adapter.
        HttpFactory.getInstance().indexArea("2",area_id ).compose(HttpObserver.schedulers()).as(HttpObserver.life(lifecycleOwner)).subscribe(new HttpObserver<>(data -> {

            // Only status "9999" replaces the list. Any other status leaves the previous rows in
            // place; an error clears them.
            if (data.status.equals("9999")) {
                townList.clear();
                townList.addAll(data.info);
                recyclerViewTownAdapter.notifyDataSetChanged();
            }
        }, e -> {
            townList.clear();
            recyclerViewTownAdapter.notifyDataSetChanged();
        }));
    }

    /**
     * 获取市级目录
     */
    private void getCityList(String area_id) {
        // Records the latest requested province before subscribing; each callback compares its own
        // area_id with it and drops a reply for an earlier tap. Example: tapping province A and
        // then B sets the id to B, and a late reply for A returns without touching cityList.
        cityParentId = area_id;
        HttpFactory.getInstance().indexArea("2",area_id ).compose(HttpObserver.schedulers()).as(HttpObserver.life(lifecycleOwner)).subscribe(new HttpObserver<>(data -> {

            // Only status "9999" replaces the list, and only for the latest request. Any other
            // status leaves the previous rows in place; an error clears them.
            if (!Objects.equals(area_id, cityParentId)) {
                return;
            }
            if (data.status.equals("9999")) {
                cityList.clear();
                cityList.addAll(data.info);
                // Clears the city check mark, since a position in the old list does not apply to
                // the new rows.
                recyclerViewCityAdapter.setCurrentSelect(-1);
                recyclerViewCityAdapter.notifyDataSetChanged();
            }
        }, e -> {
            if (Objects.equals(area_id, cityParentId)) {
                cityList.clear();
                recyclerViewCityAdapter.notifyDataSetChanged();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        // Closes first, then reports a null name and id, so the caller can tell a cancel from a
        // pick.
        dismiss();
        if (selectAddressResultListener != null) {
            selectAddressResultListener.selectAddressResult(null, null);
        }
    }


    public void setSelectAddressResultListener(SelectAddressResultListener selectAddressResultListener) {
        this.selectAddressResultListener = selectAddressResultListener;
    }


}
