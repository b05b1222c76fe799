/*
 * Shows the goods list for a resolved area, plus a quota summary and a two-part ring chart. At
 * start it asks for location permission and reads the cached province, city and district. It then
 * walks the area tree through indexArea: each matching level stores its id and name in the static
 * AppConstant town fields, asks for the next level, and loads goods at that level. Goods come from
 * goodsOverseas one page at a time, keyed by page, AppConstant.townId and queryType. Refresh,
 * load-more, the address dialog and the help button all feed back into getGoodsData.
 */
package com.dy.yzjs.ui.welfare;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.auto.runner.base.intf.json.JsonToMapUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.RingView;
import com.dy.yzjs.ui.custom.dialog.town.TownAddressDialog;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.home.adapter.OverSeasListAdapter;
import com.dy.yzjs.ui.me.activity.CardInfoHelpActivity;
import com.dy.yzjs.ui.me.entity.OverSeasListData;
import com.dy.yzjs.ui.password.entity.OneTownAreaData;
import com.dy.yzjs.utils.AmapLocationUils;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.BaseToolsUtil;
import com.example.mybase.utils.PermissionInterface;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 一镇商品
 */
public class OneTownProductActivity extends BaseActivity implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_money_unuse)
    TextView tvMoneyUnUse;
    @BindView(R.id.tv_money_all)
    TextView tvMoneyAll;
    @BindView(R.id.tv_money_used)
    TextView tvMoneyUsed;
    @BindView(R.id.tv_money_add)
    TextView tvMoneyAdd;
    @BindView(R.id.ring_view)
    RingView ringView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;

    /**
     * Holds the paged goods list; SmartRefreshUtils.loadMore fills it from each goodsOverseas
     * response.
     */
    private OverSeasListAdapter listAdapter;
    /**
     * A 1-based page number for goodsOverseas. Refresh and a district match reset it to 1, and
     * load-more adds one.
     */
    private int page = 1;
    /**
     * The parent area id sent to indexArea. It starts at "0" for the top level, then takes the id
     * of each matched area.
     */
    private String pid;
    /**
     * Parsed once from the "locinfo" disk entry; later calls to loc() reuse this same map.
     */
    private Map<String, Object> locMap;
    /**
     * The province, city and district names are matched against area names by substring, in either
     * direction.
     */
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * The area level being resolved: "1" is province, "2" is city, and anything else is district.
     */
    private String type;
    /**
     * The scope sent to goodsOverseas. It is "1", "2" or "3" for the matched level, "0" when
     * nothing matched, or the level of an address-dialog pick ("2" for 东莞市, "4" for a town).
     */
    private String queryType;
    private String countryId = "";
    /**
     * Help text from the last successful goods response. While it is empty, the help button
     * reloads the goods instead of opening the help screen.
     */
    private String benefitContent = "";
    /**
     * Counts goods requests; only the response of the most recent one is applied.
     */
    private int goodsRequestSeq;
    /**
     * Set by onLoadMore so the next goods request knows it advanced the page.
     */
    private boolean loadingMore;

    /**
     * Sets up the title, list and refresh listener, draws a placeholder ring, and opens the
     * loading dialog before the location flow starts.
     */
    @Override
    public void initView() {
        initToolBar(true);
        tvTitle.setText("公益");
        rlTop.setBackgroundColor(getResources().getColor(R.color.main_color));
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listAdapter = new OverSeasListAdapter(R.layout
                .item_overseas_list);
        recyclerView.setAdapter(listAdapter);
        listAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        listAdapter.setOnItemClickListener(this);

        // Zero angles keep the ring empty until getGoodsData supplies the real quota amounts.
        ringView.setAnglesData(new String[]{"0", "0"});
        ringView.initPaint(new String[]{"#FFA931", "#F84B04"});  //这个是初始化的背景环的颜色
        ringView.showViewWithAnimation();

        // This dialog is closed by a refused permission, or by the indexArea success or error
        // handler.
        showLoadingDialog();
        initLocation();
    }

    /**
     * Stops any running location updates, then asks for fine and coarse location. A grant
     * continues in loc(); a refusal shows the failure text and closes the loading dialog.
     */
    private void initLocation() {

        AmapLocationUils.stopLocation();
        BaseToolsUtil.askPermissions(this, new PermissionInterface() {
            @Override
            public void ok() {
                loc();
            }

            @Override
            public void error() {
                mTvCity.setText("定位失败");
                dismissLoadingDialog();

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission
                .ACCESS_COARSE_LOCATION);
    }

    /**
     * Starts the area lookup at the top level: type "1" with pid "0" asks indexArea for provinces.
     */
    private void loc() {
        if (locMap == null) {
            locMap = JsonToMapUtils.parseJsonToMap(AppDiskCache.getValue("locinfo"));
        }
        mProvince = locMap.get("province").toString();//省
        mCity = locMap.get("city").toString();//市
        mDistrict = locMap.get("district").toString();//区
        type = "1";
        pid = "0";
        getAreaId();
    }


    /**
     * Resolves the cached location one level at a time. For example, the location name "Abc City"
     * matches the area "Abc" because the location contains the area name. type and pid change
     * before the next call, because the next response is read against them.
     */
    private void getAreaId() {
        // indexArea gets level "1" only while type is "1"; it gets "2" for both the city and
        // district lookups, with pid as the parent.
        HttpFactory.getInstance().indexArea(!TextUtils.equals(type, "1") ? "2" : "1", pid).compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this)).subscribe(new HttpObserver<>(data -> {
            dismissLoadingDialog();
            boolean isValid = false;

            for (OneTownAreaData.InfoBean item : data.info) {
                // A province match moves type to "2" and pid to that province's id, then requests
                // its cities and loads the province's goods at once.
                if ("1".equals(type)) {
                    if (item.area_name.contains(mProvince) || mProvince.contains(item.area_name)) {
                        //上传标识id
                        pid = item.area_id;
                        type = "2";
                        // These static fields are what setCity shows and what getGoodsData sends
                        // as the area.
                        AppConstant.townArea = item.area_name;
                        AppConstant.townId = pid;
                        getAreaId();
                        queryType = "1";
                        getGoodsData();
                        isValid = true;
                        break;

                    }
                } else if ("2".equals(type)) {
                    // A city match moves type to "3", requests its districts, and loads goods with
                    // queryType "2".
                    if (item.area_name.contains(mCity) || mCity.contains(item.area_name)) {
                        //上传标识id
                        pid = item.area_id;
                        type = "3";
                        AppConstant.townArea = item.area_name;
                        AppConstant.townId = pid;
                        getAreaId();
                        queryType = "2";
                        getGoodsData();
                        isValid = true;
                        break;
                    }
                } else {
                    // District is the last level, so no further lookup is made; page goes back to
                    // 1 for the district's goods.
                    if (item.area_name.contains(mDistrict) || mDistrict.contains(item.area_name)) {
                        //上传标识id
                        pid = item.area_id;
                        AppConstant.townArea = item.area_name;
                        AppConstant.townId = pid;
                        page = 1;
                        queryType = "3";
                        getGoodsData();
                        isValid = true;
                        break;
                    }
                }
            }
            // If no area at this level matched, goods load with queryType "0", and townId keeps
            // whatever value it already had.
            if (!isValid) {//说明所有都不合法，到此无法获取到位置信息
                queryType = "0";
                getGoodsData();

            }
        }, e -> {
            // On failure only the loading dialog closes, and no goods request is made.
            dismissLoadingDialog();
        }));


    }

    /**
     * Shows the shared area name, or clears the label when that name is empty.
     */
    private void setCity() {
        if (TextUtils.isEmpty(AppConstant.townArea)) {
            mTvCity.setText("");
        } else {
            mTvCity.setText(AppConstant.townArea);
        }
    }

    /**
     * Loads one page of goods for AppConstant.townId at the current queryType, and updates the
     * quota labels and the ring.
     */
    private void getGoodsData() {
        setCity();

        if (TextUtils.isEmpty(AppConstant.townArea)) {
            mTvCity.setText("");
        } else {
            mTvCity.setText(AppConstant.townArea);

        }
        final boolean isLoadMore = loadingMore;
        loadingMore = false;
        // When no login is saved, no request is made; only the refresh and load-more indicators
        // stop.
        if (AppDiskCache.getLogin()==null){
                if (isLoadMore) page--;
                refreshLayout.finishLoadMore().finishRefresh();
                return;
        }
        final int requestSeq = ++goodsRequestSeq;

        HttpFactory.getInstance().goodsOverseas(page, AppConstant.townId, queryType).compose(HttpObserver.schedulers(this))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    if (requestSeq != goodsRequestSeq) return;
                    dismissLoadingDialog();
                    refreshLayout.finishLoadMore().finishRefresh();
                    // Status "9999" means success; any other status shows the server's message.
                    if (TextUtils.equals("9999", data.status)) {
                        //赋值
                        benefitContent = data.info.benefitContent;
                        OverSeasListData.InfoBean.CountryBean country = data.info.country;
                        if (country != null) {
                            //总额度
                            country.billMoney = TextUtils.isEmpty(country.billMoney) ? "0" : country.billMoney;
                            tvMoneyAll.setText("￥" + country.billMoney);
                            //未使用额度
                            country.notBillMoney = TextUtils.isEmpty(country.notBillMoney) ? "0" : country.notBillMoney;
                            tvMoneyUnUse.setText("￥" + country.notBillMoney);
                            //每日新增额度
                            country.dayBillMoney = TextUtils.isEmpty(country.dayBillMoney) ? "0" : country.dayBillMoney;
                            tvMoneyAdd.setText("￥" + country.dayBillMoney);
                            //已使用额度
                            country.useBillMoney = TextUtils.isEmpty(country.useBillMoney) ? "0" : country.useBillMoney;
                            tvMoneyUsed.setText("￥" + country.useBillMoney);

                            // The ring gets the unused amount, then the used amount, in the same
                            // two colours as the placeholder; updates are drawn without animation.
                            ringView.setAnglesData(new String[]{country.notBillMoney+"", country.useBillMoney+""});
                            ringView.initPaint(new String[]{"#FFA931", "#F84B04"});
                            ringView.showViewWithoutAnimation();
                        }

                        // goodsPage is parsed as an integer and passed, with the current page and
                        // the new goods, to SmartRefreshUtils.loadMore.
                        SmartRefreshUtils.loadMore(listAdapter, page, Integer.parseInt(data.info.goodsPage),
                                data.info.goodsList, refreshLayout);
                    } else {
                        if (page > 1) page--;
                        showToast(data.message, 2);
                    }
                }, e -> {
                    if (requestSeq != goodsRequestSeq) return;
                    // A failure stops both indicators and shows the error text as a toast.
                    refreshLayout.finishLoadMore().finishRefresh();
                    if (page > 1) page--;
                    showToast(e.getMessage(), 2);
                    dismissLoadingDialog();
                }));
    }


    /**
     * Help opens CardInfoHelpActivity with the benefit text and type "2", or refetches the goods
     * when that text is not loaded yet. The map icon opens WelfareMapActivity, and the city label
     * opens the address dialog.
     */
    @OnClick({R.id.tv_city, R.id.tv_help, R.id.iv_map})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_help:
                if (TextUtils.isEmpty(benefitContent)){
                    getGoodsData();
                    return;
                }
                Map map = new HashMap();
                map.put("title", "公益说明");
                map.put("content", ""+benefitContent);
                map.put("type", "2");
                startAct(this, CardInfoHelpActivity.class, map);

                break;
            case R.id.iv_map:
                startAct(this, WelfareMapActivity.class);
                break;
            case R.id.tv_city: //地址选择
                showAddressDialog();

                break;
        }
    }

    /**
     * Created on first use and reused, so its listener is registered only once.
     */
    private TownAddressDialog addressDialog;

    /**
     * The first call builds a dialog that cannot be cancelled and attaches the result listener;
     * later calls show the same instance again.
     */
    private void showAddressDialog() {
        if (addressDialog != null && addressDialog instanceof TownAddressDialog) {
            addressDialog.show();
        } else {
            addressDialog = new TownAddressDialog(this,
                    this);
            addressDialog.setCancelable(false);
            addressDialog.show();
            addressDialog.setSelectAddressResultListener((city, pickedAreaId) -> {
                addressDialog.dismiss();
                // An empty city or area id stops here with a toast. Otherwise the label shows the
                // city and the list reloads from page 1 for the picked area (the dialog has put its
                // id in AppConstant.townId): queryType "2" for the city-level pick 东莞市, "4" for a
                // town.
                if (TextUtils.isEmpty(city) || TextUtils.isEmpty(pickedAreaId)) {
                    showToast("位置信息不全~", 3);
                    return;
                }
                mTvCity.setText(city + "");
                queryType = TextUtils.equals(city.trim(), "东莞市") ? "2" : "4";
                onRefresh(refreshLayout);
            });
        }
    }

    /**
     * Advances to the next page; the result is appended through SmartRefreshUtils.loadMore.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        page++;
        loadingMore = true;
        getGoodsData();
    }

    /**
     * Resets to the first page before reloading.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        getGoodsData();
    }

    /**
     * Builds the detail request from the tapped goods bean: goodsId goes into title, countryId
     * into areaId, and orderUid into orderUid.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseWebViewData baseWebViewData=new BaseWebViewData();
        baseWebViewData.title =listAdapter.getData().get(position).goodsId;
        baseWebViewData.areaId =listAdapter.getData().get(position).countryId;
        baseWebViewData.orderUid =listAdapter.getData().get(position).orderUid;
       startAct(getAty(), BoutiqueShopDetailActivity.class, baseWebViewData);
    }

    /**
     * The layout resource BaseActivity inflates for this screen.
     */
    @Override
    public int intiLayout() {
        return R.layout.fragment_one_town_product;
    }

}
