/*
 * Shows same-city goods as category tabs for an area worked out from the cached device location.
 * Setup is posted to the main looper after the view is created. It wires the featured-goods and
 * search buttons, then starts location matching. matchLocation reads province, city and district
 * from the disk cache, and getAreaId walks the area tree one level per request, updating pid, the
 * shared AppConstant town fields and the picker fields. When a district matches, getGoodsData
 * shows the label and loadCategoryTabs loads that area's tabs. A city picked in LocActy enters the
 * same path from onResume, and an "initlocation" broadcast restarts location and sets cityrequest
 * so the result is broadcast back.
 */
package com.dy.yzjs.ui.me.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.auto.runner.base.BroadcastBuilder;
import app.auto.runner.base.GpsUtil;
import app.auto.runner.base.intf.FunCallback;
import app.auto.runner.base.intf.MapBuilder;
import app.auto.runner.base.intf.json.JsonToMapUtils;
import app.auto.runner.base.utility.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.dialog.town.TownAddressSameCityDialog;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.HehuorenShopDetailActivity;
import com.dy.yzjs.ui.goods.entity.BoutiqueShopData;
import com.dy.yzjs.ui.home.activity.LocActy;
import com.dy.yzjs.ui.home.activity.SameCitySearchActivity;
import com.dy.yzjs.ui.home.adapter.HomeCategoryAdapter;
import com.dy.yzjs.ui.home.adapter.HomeSameCityCategoryListAdapter;
import com.dy.yzjs.ui.home.fragment.HomeGoodsSameCityFragment;
import com.dy.yzjs.ui.password.entity.OneTownAreaData;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.LocationContext;
import com.dy.yzjs.utils.NetCheckUtil;
import com.example.mybase.base.BaseFragment;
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

/**
 * 附近商品
 */
public class GoodsSameCityFragment extends BaseFragment implements OnRefreshLoadMoreListener, CompoundButton.OnCheckedChangeListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * The binding class also routes taps on this label to onViewClicked, which opens the city
     * picker.
     */
    @BindView(R.id.tv_city)
    TextView mTvCity;
    //商家分类
    private HomeCategoryAdapter categoryAdapter;
    //商家商品
    private HomeSameCityCategoryListAdapter listAdapter;
    //选择的分类id
    private String catId = "";
    //店铺类型 1雲掌柜商家 2普通商品
    private String type;
    //页码
    private int page = 1;
    //排序索引
    private int index = 0;
    private TownAddressSameCityDialog addressDialog;
    /**
     * Set only when location is restarted by the "initlocation" broadcast; while it is true,
     * getGoodsData sends the resolved area out as "reinitlocation".
     */
    boolean cityrequest;
    @BindView(R.id.same_city_tec_goods)
    View same_city_tec_goods;
    /**
     * Depth of the last area match: "1" province, "2" city, "3" district, or "0" when nothing at
     * the current level matched; the address dialog listener can also set it from its selection.
     */
    private String queryType;


    @Override
    public int intiLayout() {
        return R.layout.fragment_home_goods_samecity_all;
    }

    /**
     * Retries left while the cached district is empty: four runs at 3 s spacing, so the error text
     * appears about 12 s after the first empty read; each location pass starts it again.
     */
    int locationCount = 4;
    /**
     * Parent area id for the next area request; each matching pass restarts it at "0" and it ends
     * as the deepest matched id, which is also handed to the search screen.
     */
    private String pid;
    View root;
    /**
     * Parsed from the "locinfo" cache entry on first use and again whenever the last district read
     * was empty, so retries see a district that arrives later.
     */
    Map locMap;
    /**
     * True once setup has been queued or run for the current view.
     */
    private boolean setupPosted;
    private String mProvince;
    private String mCity;
    private String mDistrict;



    /**
     * Without a location the GPS settings screen opens and setup waits until onStart finds a
     * location. Otherwise setup is queued as a message and runs after the current main-thread work
     * returns.
     */
    @Override
    protected void onViewReallyCreated(View root) {
        this.root = root;
        if (GpsUtil.getLocation(getActivity()) == null) {
            setupPosted = false;
            GpsUtil.openGPSSettings(getActivity());
            return;
        }
        setupPosted = true;
        new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                onViewCreatedTask();
                return false;
            }
        }).sendEmptyMessage(0);

    }

    private void onViewCreatedTask() {
        // A missing argument gives "0", and the check below also turns an empty value into "0".
        if (getArguments() != null) {
            catId = getArguments().getString("catId", "0");
        }
        if (TextUtils.isEmpty(catId)) {
            catId = "0";
        }

        //同城好货
        same_city_tec_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sent with an empty parameter map; the reply's first goods item supplies the id
                // for the detail screen, and the current type is passed as content.
                ConcurrentHashMap<String, Object> goodsPlus = new ConcurrentHashMap<>();
                HttpFactory.getInstance().partnerGoodsPlus(goodsPlus)
                        .compose(HttpObserver.schedulers(getActivity()))
                        .as(HttpObserver.life(getActivity()))
                        .subscribe(new HttpObserver<>(data -> {
                            BaseWebViewData webViewData = new BaseWebViewData();
                            webViewData.title = data.info.goodsList.get(0).goodsId;
                            webViewData.content = type;
                            Intent intent = new Intent();
                            intent.setClass(getContext(), HehuorenShopDetailActivity.class);
                            // If the detail activity is already in the task, the activities above
                            // it are cleared and it is reused.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("Data", webViewData);
                            intent.putExtra("hideTuanzhangbar", true);
                            startActivity(intent);
                        }, e -> showToast(e.getMessage(), 2)));
            }
        });

        //获取商品分类
        getCategoryData();
        //获取商品列表数据
        getGoodsList();

        //获取定位
        BroadcastBuilder.build().receive("initlocation", "", getContext(), new FunCallback() {
            @Override
            public void onCallback(Object message, Object args) {
                super.onCallback(message, args);
                LocationContext.getInstance(getContext()).onStart(new FunCallback() {
                    @Override
                    public void onCallback(Object message, Object args) {
                        super.onCallback(message, args);
                        cityrequest = true;
                        initLocation();
                    }
                });
            }
        });

        //初始化定位
        initLocation();

        //搜索监听
        root.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current pid is passed, so search uses whichever area level has matched so
                // far.
                startAct(getFragment(), SameCitySearchActivity.class, pid);
            }
        });

        // Only warns; the loads above have already been started.
        if (!NetCheckUtil.checkNet(getActivity())) {
            ToastUtil.live(getActivity()).toast("请检查网络连接是否畅通");
        }

    }

    /**
     * Clearing LocActy's selected city stops a stale pick from being applied again by onResume in
     * a later instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BroadcastBuilder.remove("initlocation", getActivity());
        LocActy.Companion.setCityCode("");
        LocActy.Companion.setCityName("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty name means a city was picked in LocActy; its code replaces pid and the
        // shared town fields, then goods reload. Only onDestroy clears the name, so every resume
        // until then reloads.
        if (!TextUtils.isEmpty(LocActy.Companion.getCityName())) {
            AppConstant.townArea = LocActy.Companion.getCityName();
            pid = LocActy.Companion.getCityCode();
            AppConstant.townId = pid;
            getGoodsData();
        }
    }

    private void initLocation() {
        // Matching only runs once both location permissions are granted; on refusal the city label
        // shows the failure text instead.
        BaseToolsUtil.askPermissions(getActivity(), new PermissionInterface() {
            @Override
            public void ok() {
                // Each pass gets its own retries.
                locationCount = 4;
                matchLocation();
            }

            @Override
            public void error() {
                mTvCity.setText("定位失败");
                dismissLoadingDialog();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Reads the cached location and either starts the area walk or, while the district is still
     * empty, schedules a retry in 3 s.
     */
    private void matchLocation() {
        if (locMap == null || TextUtils.isEmpty(mDistrict))
            locMap = JsonToMapUtils.parseJsonToMap(AppDiskCache.getValue("locinfo"));
        mProvince = locMap.get("province").toString();
        mCity = locMap.get("city").toString();
        mDistrict = locMap.get("district").toString();

        // Each pass restarts the walk at the province level with parent "0", discarding any
        // earlier partial match.
        type = "1";
        pid = "0";
        if (mDistrict.isEmpty()) {
            //定位还在进行中，也就是数据还等于0，别急执行下一步
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    locationCount--;
                    if (locationCount <= 0) {
                        // Posted to the main looper so the error text is set on the UI thread.
                        new Handler(Looper.getMainLooper(), new Handler.Callback() {
                            @Override
                            public boolean handleMessage(Message msg) {
                                ((TextView) root.findViewById(R.id.error_info)).setText("GPS 定位失败");
                                return false;
                            }
                        }).sendEmptyMessage(0);
                        return;
                    }
                    matchLocation();
                }
            }, 3 * 1000);
        } else {
            getAreaId();
        }
    }

    private void getAreaId() {
        // Requests the children of pid; the first argument is "1" at province level and "2"
        // otherwise. Each reply moves down one level and calls this method again, so a full match
        // takes three requests in order: province sets type "2", city sets type "3", district
        // calls getGoodsData. A name matches when either string contains the other, so area "Foo"
        // matches cached "Foo Province".
        HttpFactory.getInstance().indexAreas(TextUtils.equals(type, "1") ? "1" : "2", pid)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(getActivity()))
                .subscribe(new HttpObserver<>(data -> {
                    dismissLoadingDialog();
                    boolean findArea = false;
                    for (OneTownAreaData.InfoBean model : data.info) {
                        if ("1".equals(type)) {
                            if (model.area_name.contains(mProvince) || mProvince.contains(model.area_name)) {
                                findArea = true;
                                pid = model.area_id;
                                // type and pid must be updated before the recursive call, because
                                // the next request is built from them.
                                type = "2";

                                AppConstant.townArea = model.area_name;
                                AppConstant.townId = pid;
                                popupcityid = pid;
                                popupcity = model.area_name;
                                // city1/cityid1 keep the province level for the city picker, while
                                // popupcity moves to each deeper match.
                                city1 = model.area_name;
                                cityid1 = pid;
                                setCity();

                                //继续下一层
                                getAreaId();
                                // Runs right after the next request is issued; its reply is
                                // handled later, so that level then overwrites this value.
                                queryType = "1";
                                break;
                            }
                        } else if ("2".equals(type)) {
                            if (model.area_name.contains(mCity) || mCity.contains(model.area_name)) {
                                findArea = true;
                                pid = model.area_id;
                                type = "3";

                                AppConstant.townArea = model.area_name;
                                AppConstant.townId = pid;
                                popupcityid = pid;
                                popupcity = model.area_name;
                                city2 = model.area_name;
                                cityid2 = pid;

                                //继续下一层
                                getAreaId();
                                queryType = "2";
                                break;
                            }
                        } else {
                            if (model.area_name.contains(mDistrict) || mDistrict.contains(model.area_name)) {
                                findArea = true;
                                pid = model.area_id;

                                AppConstant.townArea = model.area_name;
                                AppConstant.townId = pid;
                                popupcityid = pid;
                                popupcity = model.area_name;

                                // A new district starts its listing from the first page.
                                page = 1;

                                queryType = "3";

                                //得到areaId
                                getGoodsData();
                                break;
                            }
                        }
                    }
                    // Only the current level failed; fields set by the levels above keep their
                    // values.
                    if (!findArea) {
                        //所有地区均查不到GPS获取到的市区
                        queryType = "0";
                    }
                }, e -> {
                    // Errors close the loading dialog and show a toast; the walk stops at this
                    // level with no retry.
                    dismissLoadingDialog();
                    showToast(e.getMessage(), 2);
                }));
    }

    private void getGoodsData() {
        // When relocation was requested, the resolved city level and final area are sent out
        // before the label and tabs refresh.
        if (cityrequest) {
            //重新定位时，重定位
            BroadcastBuilder.build().sendAction("reinitlocation", "", getActivity(), MapBuilder.build().add("city2", city2).add("cityid2", cityid2).add("city", AppConstant.townArea).add("cityid", AppConstant.townId), BroadcastBuilder.Starttype.broadcast);
        }
        setCity();
        loadCategoryTabs(pid);
    }

    private void setCity() {
        // Shows the shared town name, or blank when it is unset.
        mTvCity.setText(TextUtils.isEmpty(AppConstant.townArea) ? "" : AppConstant.townArea);
    }

    @OnClick(R.id.tv_city)
    void onViewClicked(View view) {
        switch (view.getId()) {
            //选择城市定位
            case R.id.tv_city:
                // The current picks go in as strings; "" + null yields "null" for any level that
                // has not matched yet.
                startActivity(new Intent(getActivity(), LocActy.class)
                        .putExtra("city", "" + popupcity)
                        .putExtra("cityid", "" + popupcityid)
                        .putExtra("city1", "" + city1)
                        .putExtra("cityid1", "" + cityid1)
                        .putExtra("city2", "" + city2)
                        .putExtra("cityid2", "" + cityid2)
                );
                break;
        }
    }

    /**
     * The dialog is created once and reused. A selection needs both a city and a province name;
     * then it sets the label and queryType and restarts getAreaId from the current type and pid.
     */
    private void showAddressDialog() {
        if (addressDialog != null && addressDialog instanceof TownAddressSameCityDialog) {
            addressDialog.show();
            return;
        }

        addressDialog = new TownAddressSameCityDialog(getActivity(), this.getViewLifecycleOwner());
        addressDialog.setCancelable(false);
        addressDialog.show();

        addressDialog.setSelectAddressResultListener((cityName, provinceName, type) -> {
            addressDialog.dismiss();
            if (TextUtils.isEmpty(cityName) || TextUtils.isEmpty(provinceName)) {
                showToast("位置信息不全~", 3);
            } else {
                mTvCity.setText("" + cityName);
                queryType = type;
                getAreaId();
            }
        });
    }

    /**
     * city2/cityid2 hold the city level and are also sent in the "reinitlocation" broadcast.
     */
    public String city1, cityid1, city2, cityid2;
    String popupcity = "";
    String popupcityid = "";
    /**
     * Pages for the tabs; if empty, the next area load builds tabs, otherwise it only refreshes
     * the pages already here.
     */
    List<Fragment> fragmentList = new ArrayList<>();


    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    /**
     * 按地区加载商品分类标签页
     *
     * @param areaid 地区id
     */
    private void loadCategoryTabs(String areaid) {
        ConcurrentHashMap<String, Object> map = new ConcurrentHashMap<>();
        // A null area id is sent as the number 0.
        map.put("areaId", areaid == null ? 0 : areaid);
        HttpFactory.getInstance().goods_boutique_area(map)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(getViewLifecycleOwner()))
                .subscribe(new HttpObserver<>(data -> {
                    List<String> titles = new ArrayList<>();
                    // The first load builds an "全部" page for category "0" at sequence 0, then one
                    // page per returned category numbered from 1; two categories give sequences 0,
                    // 1 and 2.
                    if (fragmentList.size() == 0) {
                        titles.add("全部");
                        fragmentList.add(HomeGoodsSameCityFragment.newInstance(areaid, "0").setSequence(0));
                        int index = 1;
                        for (BoutiqueShopData.InfoBean.CategoryBean model : data.info.category) {
                            titles.add(model.catName);
                            fragmentList.add(HomeGoodsSameCityFragment.newInstance(areaid, model.catId).setSequence(index++));
                        }
                        String[] titleArray = titles.toArray(new String[titles.size()]);
                        // A previous adapter's list is emptied and the child back stack popped
                        // before the new adapter is installed.
                        if (viewPager != null && viewPager.getAdapter() != null) {
                            ((TabLayoutVPAdapter) viewPager.getAdapter()).getList().clear();
                            ((TabLayoutVPAdapter) viewPager.getAdapter()).notifyDataSetChanged();
                            getChildFragmentManager().popBackStackImmediate("", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        }
                        viewPager.setAdapter(new TabLayoutVPAdapter(getChildFragmentManager(), fragmentList, titleArray));
                        tabLayout.setupWithViewPager(viewPager);
                    } else {
                        int j = 0;
                        for (int i = 0; i < fragmentList.size(); i++) {
                            ((HomeGoodsSameCityFragment) fragmentList.get(j)).setAreaId(areaid).onRefresh(null);
                            j++;
                        }
                    }
                    dismissLoadingDialog();
                }, e -> {
                    showToast(e.getMessage(), 2);
                }));
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The next page is requested; onRefresh resets it to 1.
        page++;
        getGoodsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getCategoryData();
        getGoodsList();
    }

    private void getCategoryData() {
    }

    private void getGoodsList() {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking is ignored, and an unknown button returns without reloading; the index is
        // also read by loadCategoryTabs.
        if (!isChecked) return;
        switch (buttonView.getId()) {
            case R.id.radio_sale:   //销量
                index = 0;
                break;
            case R.id.radio_select: //精选
                index = 1;
                break;
            case R.id.radio_new:    //最新
                index = 2;
                break;
            default:
                return;
        }
        getGoodsList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //选择商品
        BaseWebViewData data = new BaseWebViewData();
        // The goods id is taken from the list adapter's item at the tapped position and opened
        // with content "0".
        data.title = listAdapter.getData().get(position).goodsId + "";
        data.content = "0";
        startAct(getFragment(), BoutiqueShopDetailActivity.class, data);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Prompts for GPS on every start while no location is available; once a location exists,
        // runs setup if it was skipped for this view.
        if (GpsUtil.getLocation(getActivity()) == null) {
            GpsUtil.openGPSSettings(getActivity());
        } else if (root != null && !setupPosted) {
            setupPosted = true;
            onViewCreatedTask();
        }
    }
}
