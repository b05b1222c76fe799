/*
 * A dialog pinned to the bottom of the screen that lets the user pick an address level by level.
 * TabLayout holds one tab per level picked so far, plus a "请选择" tab while the pick goes on. A
 * single RecyclerView swaps among three adapters as the selected tab changes. The province list is
 * fetched on start. Each tap names its tab, requests the next level by the tapped areaId, then
 * trims and extends the tabs. A tap on the last level, or on the city name checked at tab 1,
 * writes the names and id to AppConstant and reports them through SelectAddressResultListener.
 */
package com.dy.yzjs.ui.custom.dialog.address;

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
import android.widget.LinearLayout;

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
import com.dy.yzjs.ui.password.entity.RegisterAreaData;
import com.example.mybase.http.HttpObserver;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SelectAddressDialog extends Dialog implements View.OnClickListener, BaseItemClickListener {

    private TabLayout mTabLayout;
    private RecyclerView rvTabExample;
    private RecyclerViewTabAdapter recyclerViewTabAdapter;//省份
    private RecyclerViewCityAdapter recyclerViewCityAdapter;//城市
    private RecyclerViewAreaAdapter recyclerViewAreaAdapter;//区县
    /**
     * The three level lists are created once and refilled in place, since the adapters hold these
     * same list objects.
     */
    private List<RegisterAreaData.InfoBean> provinceList = new ArrayList<>();
    private List<RegisterAreaData.InfoBean> cityList = new ArrayList<>();
    private List<RegisterAreaData.InfoBean> areaList = new ArrayList<>();
    private ImageView ivCloseDialog;
    /**
     * Every area request is bound through HttpObserver.life with this owner.
     */
    private LifecycleOwner lifecycleOwner;
    private SelectAddressResultListener selectAddressResultListener;
    /** The province id of the latest city request; older responses are ignored. */
    private String cityParentId;

    public SelectAddressDialog(Context context,LifecycleOwner lifecycleOwner) {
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
        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // The window takes the full screen width and a third of its height; for example, a
        // 1080x2340 screen gives a 1080x780 window at the bottom with no decor padding.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ScreenUtils.getScreenHeight() / 3;
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);
        win.getDecorView().setPadding(0, 0, 0, 0);
        win.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // The province list is requested on every show until it has loaded, so a dialog closed
        // after a failure asks again when it is shown again. The adapters are created only once
        // it has loaded, in initRecyclerView.
        if (recyclerViewTabAdapter == null) {
            getProvinceList();
        }
    }


    /**
     * Runs after a successful province load. It creates all three adapters, routes their taps to
     * this dialog and shows the province adapter.
     */
    private void initRecyclerView() {
        rvTabExample.setLayoutManager(new LinearLayoutManager(getContext()));
        rvTabExample.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        recyclerViewTabAdapter = new RecyclerViewTabAdapter(getContext());
        recyclerViewCityAdapter = new RecyclerViewCityAdapter(getContext());
        recyclerViewAreaAdapter = new RecyclerViewAreaAdapter(getContext());
        recyclerViewTabAdapter.setAddressList(provinceList);
        recyclerViewTabAdapter.setBaseItemClickListener(this);
        recyclerViewCityAdapter.setBaseItemClickListener(this);
        recyclerViewAreaAdapter.setBaseItemClickListener(this);
        rvTabExample.setAdapter(recyclerViewTabAdapter);
    }


    private void initTabLayout() {
        // This tab is selected before the listener below exists, so its selection makes no
        // upDataArray call; initRecyclerView attaches the province adapter instead.
        mTabLayout.addTab(mTabLayout.newTab().setText("请选择"), true);
        // All three callbacks call upDataArray, which reads the selected position itself, so the
        // list shown follows whichever tab ends up selected.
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
        int selectedTabPosition = mTabLayout.getSelectedTabPosition();
        // Until the province list has loaded the adapters do not exist, so tab changes are
        // ignored.
        if (recyclerViewTabAdapter == null)
            return;
        // Each case hands its level's list to its adapter and swaps that adapter in; any other
        // position leaves the view as it is.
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
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int tabPosition, int itemPosition) {
        switch (tabPosition) {
            case 0:
                // The tab takes the picked name and that row gets the check mark, then the city
                // list for its areaId is requested. The reply arrives later and fills the list
                // shown by the tab added below.
                mTabLayout.getTabAt(tabPosition).setText(recyclerViewTabAdapter.getAddressList().get(itemPosition).areaName);
                recyclerViewTabAdapter.setCurrentSelect(itemPosition);
                recyclerViewTabAdapter.notifyDataSetChanged();
                getCityList(recyclerViewTabAdapter.getAddressList().get(itemPosition).areaId);
                break;
            case 1:
                mTabLayout.getTabAt(tabPosition).setText(recyclerViewCityAdapter.getAddressList().get(itemPosition).areaName);
                recyclerViewCityAdapter.setCurrentSelect(itemPosition);
                recyclerViewCityAdapter.notifyDataSetChanged();
                TabLayout.Tab tabAt = mTabLayout.getTabAt(tabPosition);
                // this city has no district level, so the selection ends here
                if (tabAt.getText().toString().equals("东莞市")) {
                    // AppConstant is written only when a listener is set. The text is the province
                    // and city names, each followed by a space, and the dialog is not dismissed
                    // here.
                    if (selectAddressResultListener != null) {
                        String province = mTabLayout.getTabAt(0).getText().toString() + " ";
                        String city = mTabLayout.getTabAt(1).getText().toString() + " ";
                        AppConstant.mProvince = mTabLayout.getTabAt(0).getText().toString();
                        AppConstant.mCity = mTabLayout.getTabAt(1).getText().toString();
                        AppConstant.areaId = recyclerViewCityAdapter.getAddressList().get(itemPosition).areaId;
                        selectAddressResultListener.selectAddressResult(province + city, recyclerViewCityAdapter.getAddressList().get(itemPosition).areaId);
                    }
                } else {
                    // For any other city, the next level is requested with the picked city's
                    // areaId.
                    getAreaLsit(recyclerViewCityAdapter.getAddressList().get(itemPosition).areaId);
                }
                break;
            case 2:
                mTabLayout.getTabAt(tabPosition).setText(recyclerViewAreaAdapter.getAddressList().get(itemPosition).areaName);
                recyclerViewAreaAdapter.setCurrentSelect(itemPosition);
                recyclerViewAreaAdapter.notifyDataSetChanged();
                // The text joins the three tab names with a space after each; for example, tabs P,
                // C and D give "P C D ", and the id is the third level's areaId.
                if (selectAddressResultListener != null) {
                    String province = mTabLayout.getTabAt(0).getText().toString() + " ";
                    String city = mTabLayout.getTabAt(1).getText().toString() + " ";
                    String area = mTabLayout.getTabAt(2).getText().toString() + " ";
                    AppConstant.mProvince = mTabLayout.getTabAt(0).getText().toString();
                    AppConstant.mCity = mTabLayout.getTabAt(1).getText().toString();
                    AppConstant.mDistrict = mTabLayout.getTabAt(2).getText().toString();
                    AppConstant.areaId = recyclerViewAreaAdapter.getAddressList().get(itemPosition).areaId;
                    selectAddressResultListener.selectAddressResult(province + city + area, recyclerViewAreaAdapter.getAddressList().get(itemPosition).areaId);
                }
                break;
            default:
                break;
        }
        // Drops every tab after the selected one, from the end down. For example, with tabs [P, C,
        // D] and tab 0 selected, indices 2 and then 1 are removed, so picking a province again
        // discards the old city and district.
        for (int i = (mTabLayout.getTabCount() - 1); i > mTabLayout.getSelectedTabPosition(); i--) {
            if (mTabLayout.getTabAt(i) != null)
                mTabLayout.removeTabAt(i);
        }
        // This holds the selected index, not a count. Below level 2, except after the city that has
        // no district level, a new "请选择" tab is added and selected, which triggers upDataArray,
        // e.g. after a province pick the tabs become [province, 请选择] and the city list is shown.
        int tabCount = mTabLayout.getSelectedTabPosition();
        if (tabCount < 2 && !(tabCount == 1 && "东莞市".equals(mTabLayout.getTabAt(1).getText().toString())))
            mTabLayout.addTab(mTabLayout.newTab().setText("请选择"), true);
    }

    /**
     * 获取省级数据
     */
    private void getProvinceList() {
        // Requested with "0" in place of a parent areaId.
        HttpFactory.getInstance().getAreaList("0")
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<>(data -> {
                    // The list is filled only on status "9999"; any other status or an error
                    // shows a message and closes the dialog.
                    if (data.status.equals("9999")) {
                        provinceList.clear();
                        provinceList.addAll(data.info);
                        initRecyclerView();
                    } else {
                        ToastUtils.showShort("地址加载失败");
                        dismiss();
                    }
                }, (e) -> {
                    ToastUtils.showShort("地址加载失败");
                    dismiss();
                }));
    }

    /**
     * 获取区级列表
     */
    private void getAreaLsit(String pid) {
        HttpFactory.getInstance().getAreaList(pid)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<>(data -> {
                    // Only status "9999" refills the list; other statuses and errors leave its old
                    // contents and the view unchanged.
                    if (data.status.equals("9999")) {
                        areaList.clear();
                        areaList.addAll(data.info);
                        // A notify is enough because areaList is the same object upDataArray gave
                        // the adapter when tab 2 was selected.
                        recyclerViewAreaAdapter.notifyDataSetChanged();
                    }
                }, (e) -> {

                }));
    }

    /**
     * 获取市级列表
     */
    private void getCityList(String pid) {
        // Recorded before the request so the callbacks can tell whether a newer province was
        // tapped meanwhile. For example, tapping A then B leaves B here, and A's late reply is
        // dropped.
        cityParentId = pid;
        HttpFactory.getInstance().getAreaList(pid)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(lifecycleOwner))
                .subscribe(new HttpObserver<>(data -> {
                    if (!Objects.equals(pid, cityParentId)) {
                        return;
                    }
                    if (data.status.equals("9999")) {
                        cityList.clear();
                        cityList.addAll(data.info);
                        // The check mark is reset because row indexes in the new province's cities
                        // do not match the old ones.
                        recyclerViewCityAdapter.setCurrentSelect(-1);
                        recyclerViewCityAdapter.notifyDataSetChanged();
                    }
                }, (e) -> {
                    // A failed latest request empties the list, so cities of an earlier province
                    // are not left on screen.
                    if (Objects.equals(pid, cityParentId)) {
                        cityList.clear();
                        recyclerViewCityAdapter.notifyDataSetChanged();
                    }
                }));
    }


    @Override
    public void onClick(View v) {
        // The close icon dismisses first, then reports null text and id, so the caller can tell a
        // cancel from a pick.
        dismiss();
        if (selectAddressResultListener != null)
            selectAddressResultListener.selectAddressResult(null, null);
    }

    /**
     * Without a listener, picks neither update AppConstant nor report anything.
     */
    public void setSelectAddressResultListener(SelectAddressResultListener selectAddressResultListener) {
        this.selectAddressResultListener = selectAddressResultListener;
    }
}
