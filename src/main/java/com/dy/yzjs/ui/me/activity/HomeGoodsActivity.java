/*
 * Shows boutique goods for the user's area. It gets a device location, then sends repeated
 * indexAreas requests to match the province, then the city, then the district against server area
 * names. It then loads that area's categories as tabs, each a HomeGoodsSameCityFragment. Matching
 * progress lives in type and pid, and the matched area is also written to the global
 * AppConstant.townArea and townId. A city picked in LocActy is read back through LocActy.Companion
 * in onResume, and it is cleared in onDestroy. The "initlocation" broadcast restarts location and
 * turns on the "reinitlocation" broadcast for each later goods load.
 */
package com.dy.yzjs.ui.me.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.utility.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.dialog.town.TownAddressSameCityDialog;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopData;
import com.dy.yzjs.ui.home.activity.LocActy;
import com.dy.yzjs.ui.home.activity.SameCitySearchActivity;
import com.dy.yzjs.ui.home.adapter.HomeCategoryAdapter;
import com.dy.yzjs.ui.home.adapter.HomeSameCityCategoryListAdapter;
import com.dy.yzjs.ui.home.fragment.HomeGoodsSameCityFragment;
import com.dy.yzjs.ui.password.entity.OneTownAreaData;
import com.dy.yzjs.utils.AmapLocationUils;
import com.dy.yzjs.utils.NetCheckUtil;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.TabLayoutVPAdapter;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HomeGoodsActivity extends BaseActivity implements OnRefreshLoadMoreListener,
        CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener {

    private TownAddressSameCityDialog addressDialog;
    /**
     * type is the level the next indexAreas response is matched against: "1" province, "2" city,
     * anything else district. pid is the parent id sent with that request, and after a district
     * match it is the area id used for goods.
     */
    private String mProvince, mCity, mDistrict, type,pid;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    private HomeCategoryAdapter categoryAdapter;
    private HomeSameCityCategoryListAdapter listAdapter;
    /**
     * catId falls back to "0" when the intent has none. queryType records how far matching got:
     * "1", "2" or "3" for a province, city or district match, and "0" when a response matched
     * nothing.
     */
    private String catId = "", queryType;
    /**
     * page is the paging counter. index is the sort tab (0, 1 or 2) chosen by the radio buttons.
     */
    private int page = 1, index = 0;

    @Override
    public int intiLayout() {
        return R.layout.fragment_home_goods_samecity_all;
    }

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Last matched city or district name and district id, passed to LocActy as its "city" and
     * "cityid" extras.
     */
    String popupcity = "", popupcityid = "";

    @Override
    public void initView() {

        // Posts onViewCreatedTask as a main-thread message, so it runs after initView has returned
        // rather than inside it.
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                onViewCreatedTask();
                return false;
            }
        }).sendEmptyMessage(0);
    }

    /**
     * 页面任务
     */
    private void onViewCreatedTask() {
        // A missing or empty "catId" extra becomes "0".
        catId = getIntent().getStringExtra("catId");
        if (TextUtils.isEmpty(catId)) {
            catId = "0";
        }

        getCategoryData();
        getGoodsList();

        // A later "initlocation" broadcast reruns location and sets cityrequest. From then on
        // every getGoodsData call also broadcasts the resolved area.
        BroadcastBuilder.build().receive("initlocation", "", this, new FunCallback() {
            @Override
            public void onCallback(Object data, Object data2) {
                super.onCallback(data, data2);
                initLocation();
                cityrequest = true;
            }
        });

        // First location attempt. Its result arrives through the callback inside initLocation,
        // then through getAreaId.
        initLocation();

        findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startAct((Activity) view.getContext(), SameCitySearchActivity.class, pid);
            }
        });

        // Only a toast. The requests above are issued whether or not the network check passes.
        if (!NetCheckUtil.checkNet(this)) {
            ToastUtil.live(getAty()).toast("请检查网络连接是否畅通");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver and clears the LocActy selection, so the next instance's
        // onResume does not pick up a stale city.
        BroadcastBuilder.remove("initlocation", this);
        LocActy.Companion.setCityCode("");
        LocActy.Companion.setCityName("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A city chosen in LocActy overrides the located area: its code becomes pid and the goods
        // tabs reload. With no chosen name, the located area stays.
        if (!TextUtils.isEmpty(LocActy.Companion.getCityName())) {
            AppConstant.townArea = LocActy.Companion.getCityName();
            pid = AppConstant.townId = LocActy.Companion.getCityCode();
            getGoodsData();
        }
    }

    private void initLocation() {
        // Stops any running location first, so repeated calls, such as from the broadcast, do not
        // leave several requests active.
        AmapLocationUils.stopLocation();
        BaseToolsUtil.askPermissions(this, new PermissionInterface() {
            @Override
            public void ok() {
                // An error code of 0 is success. Location is then stopped and destroyed, so only
                // this one fix is used.
                AmapLocationUils.initLocation(getAty(), location -> {
                    if (location != null) {
                        if (location.getErrorCode() == 0) {
                            AmapLocationUils.stopLocation();
                            AmapLocationUils.destroyLocation();
                            LogUtils.e("onLocationChanged: " + location.getProvince());
                            LogUtils.e("onLocationChanged: " + location.getCity());
                            LogUtils.e("onLocationChanged: " + location.getDistrict());

                            mProvince = location.getProvince();
                            mCity = location.getCity();
                            mDistrict = location.getDistrict();
                            // type "1" and pid "0" restart the province-city-district matching
                            // from the top level for the new fix.
                            type = "1";

                            pid = "0";

                            getAreaId();
                        } else {
                            // The location service returned an error code, so the city label shows
                            // the failure text and the loading dialog closes.
                            mTvCity.setText("定位失败");
                            LogUtils.e("location Error, ErrCode:"
                                    + location.getErrorCode() + ", errInfo:"
                                    + location.getErrorInfo());
                            dismissLoadingDialog();
                        }
                    }
                });
            }

            @Override
            public void error() {
                // The location permissions were refused, so no request is made.
                mTvCity.setText("定位失败");
                dismissLoadingDialog();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    //根据省、市、区逐级匹配获取地区code,到区一级后加载商品
    private void getAreaId() {
        // Sends level "1" while type is "1" and level "2" otherwise, with pid as the parent. Names
        // match if either contains the other. For example, a server name "Guangdong" matches a
        // located province "Guangdong Province". Each province or city match advances type and
        // calls getAreaId again with the matched id as pid.
        HttpFactory.getInstance().indexAreas(TextUtils.equals(type, "1") ? "1" : "2", pid)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<OneTownAreaData>(
                        addAreaIdData -> {
                            dismissLoadingDialog();
                            boolean isid = false;
                            for (OneTownAreaData.InfoBean infoBean : addAreaIdData.info) {
                                // A province match moves the level to city and stores the province
                                // as the global area before asking for its children.
                                if ("1".equals(type)) {//type为1，先根据省份匹配
                                    if (infoBean.area_name.contains(mProvince) || mProvince.contains(infoBean.area_name)) {
                                        pid = infoBean.area_id;
                                        type = "2";
                                        AppConstant.townArea = infoBean.area_name;
                                        AppConstant.townId = infoBean.area_id;
                                        isid = true;
                                        getAreaId();
                                        queryType = "1";
                                        break;
                                    }
                                } else if ("2".equals(type)) {
                                    // A city match moves on to the district level and remembers
                                    // the city name for the LocActy extras.
                                    if (infoBean.area_name.contains(mCity) || mCity.contains(infoBean.area_name)) {
                                        pid = infoBean.area_id;
                                        type = "3";
                                        popupcity = infoBean.area_name;
                                        AppConstant.townArea = infoBean.area_name;
                                        AppConstant.townId = infoBean.area_id;
                                        isid = true;
                                        getAreaId();
                                        queryType = "2";
                                        break;
                                    }
                                } else {
                                    // A district match is the last level. It resets page to 1 and
                                    // loads the goods tabs for the district id.
                                    if (infoBean.area_name.contains(mDistrict) || mDistrict.contains(infoBean.area_name)) {
                                        isid = true;
                                        pid = infoBean.area_id;
                                        AppConstant.townArea = infoBean.area_name;
                                        AppConstant.townId = infoBean.area_id;
                                        popupcityid = infoBean.area_id;
                                        popupcity = infoBean.area_name;
                                        page = 1;
                                        queryType = "3";
                                        getGoodsData();
                                        break;
                                    }
                                }
                            }
                            // When no entry matched, type and pid keep their values, so no further
                            // request is sent and the chain stops here.
                            if (!isid) {
                                queryType = "0";
                            }
                        }, e -> {
                            dismissLoadingDialog();
                            showToast(e.getMessage(), 2);
                        }));
    }

    /**
     * Set only by the "initlocation" receiver.
     */
    boolean cityrequest;

    private void getGoodsData() {
        //广播通知更新地址
        if (cityrequest) {
            // Tells other receivers which area is now in use, sending the "city" and "cityid"
            // entries.
            BroadcastBuilder.build().sendAction("reinitlocation", "", this,
                    MapBuilder.build().add("city", AppConstant.townArea)
                            .add("cityid", AppConstant.townId), BroadcastBuilder.Starttype.broadcast);
        }
        // A null or empty global area shows as an empty label.
        mTvCity.setText(TextUtils.isEmpty(AppConstant.townArea) ? "" : AppConstant.townArea);
        // pid here is either the matched district id or the code chosen in LocActy.
        loadCategoryTabs(pid);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load more advances the page counter by one.
        page++;
        getGoodsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh resets the page counter to 1.
        page = 1;
        getCategoryData();
        getGoodsList();
    }

    private void getCategoryData() {

    }

    private void getGoodsList() {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecking the previous radio button also fires this listener, so only the newly checked
        // button acts.
        if (!b) return;
        switch (compoundButton.getId()) {
            case R.id.radio_sale://销量
                index = 0;
                getGoodsList();
                break;
            case R.id.radio_select://精选
                index = 1;
                getGoodsList();
                break;
            case R.id.radio_new://最新
                index = 2;
                getGoodsList();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        BaseWebViewData webViewData = new BaseWebViewData();
        // The detail page gets the tapped item's goodsId as the title, with content "0".
        webViewData.title = "" + listAdapter.getData().get(i).goodsId;
        webViewData.content = "0";
        startAct((Activity) getActivity(), BoutiqueShopDetailActivity.class, webViewData);
    }

    private Context getActivity() {
        return this;
    }

    /**
     * Built once, by the first successful loadCategoryTabs. Later loads refresh these same fragments
     * instead of rebuilding them.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @OnClick({R.id.tv_city})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city: {
                // Opens the city picker with the current name and district id. The choice comes
                // back through LocActy.Companion in onResume.
                startActivity(new Intent(getActivity(), LocActy.class)
                        .putExtra("city", "" + popupcity).putExtra("cityid", "" + popupcityid));
            }
            break;
        }
    }

    //地址选择器
    private void showAddressDialog() {
        if (addressDialog != null && addressDialog instanceof TownAddressSameCityDialog) {
            addressDialog.show();
        } else {
            addressDialog = new TownAddressSameCityDialog(this, this);
            addressDialog.setCancelable(false);
            addressDialog.show();
            addressDialog.setSelectAddressResultListener((provinceName, cityName, type) -> {
                addressDialog.dismiss();
                if (TextUtils.isEmpty(provinceName) || TextUtils.isEmpty(cityName)) {
                    showToast("位置信息不全~", 3);
                    return;
                }
                mTvCity.setText("" + provinceName);

                this.queryType = type;
                getAreaId();
            });
        }
    }

    private void loadCategoryTabs(String areaId) {
        // A null areaId is sent as the integer 0.
        Map<String, Object> map = new ConcurrentHashMap<>();
        map.put("areaId", areaId == null ? Integer.valueOf(0) : areaId);
        HttpFactory.getInstance().goods_boutique_area(map)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this)).subscribe(new HttpObserver<BoutiqueShopData>(
                data -> {
                    List<String> list = new ArrayList<>();
                    // The first tab title always stands for the all-categories fragment, which
                    // uses catId "0".
                    list.add("全部");
                    // First load: tab 0 is all categories, then one tab per returned category.
                    // Sequences run 0, 1, 2 and so on, so with three categories there are four
                    // fragments numbered 0 to 3.
                    if (fragmentList.size() == 0) {
                        //默认全部
                        Fragment fragment = HomeGoodsSameCityFragment.newInstance(areaId, "0").setSequence(0);
                        fragmentList.add(fragment);

                        int sequence = 1;
                        for (BoutiqueShopData.InfoBean.CategoryBean categoryBean : data.info.category) {
                            list.add(categoryBean.catName);
                            Fragment fragment2 = HomeGoodsSameCityFragment.newInstance(areaId, categoryBean.catId).setSequence(sequence);
                            fragmentList.add(fragment2);
                            sequence++;
                        }

                        // The titles array lines up by index with fragmentList.
                        String[] titleArray = new String[list.size()];

                        titleArray = list.toArray(titleArray);

                        // If an adapter was already set, it clears the adapter's list and pops the
                        // back stack before the new adapter replaces it.
                        if (viewPager != null && viewPager.getAdapter() != null) {
                            ((TabLayoutVPAdapter) viewPager.getAdapter()).getList().clear();
                            ((TabLayoutVPAdapter) viewPager.getAdapter()).notifyDataSetChanged();

                            getSupportFragmentManager().popBackStackImmediate("", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }

                        viewPager.setAdapter(new TabLayoutVPAdapter(getSupportFragmentManager(), fragmentList, titleArray));
                        // Ties the tabs to the pager, so tab titles come from the adapter's array.
                        tabLayout.setupWithViewPager(viewPager);
                    } else {
                        // Later loads keep the tabs from the first response. Each existing
                        // fragment gets the new area id and refreshes itself, and this response's
                        // category list is not used.
                        int vlen = 0;
                        for (int i = 0; i < fragmentList.size(); i++) {
                            ((HomeGoodsSameCityFragment) fragmentList.get(vlen)).setAreaId(areaId).onRefresh(null);
                            vlen++;
                        }
                    }

                }, e -> showToast(e.getMessage(), 2)));
    }
}
