/*
 * Shows a paged list of goods for one area, plus four fund amounts and a ring chart, with the area
 * found from the device location or picked in a dialog. onViewReallyCreated sets up the list and
 * asks for goods at once, then starts location. A location fix starts getAreaId, which walks the
 * province, city and district lists one request per level. Each match rewrites the shared
 * AppConstant.townArea and townId and the queryType field, then calls getGoodsData again. page,
 * queryType and those AppConstant fields are read by getGoodsData, so they must be set before each
 * call, and goodsRequestSeq lets only the newest response reach the views.
 */
package com.dy.yzjs.ui.welfare;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AppConstant;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.custom.RingView;
import com.dy.yzjs.ui.custom.dialog.town.TownAddressDialog;
import com.dy.yzjs.ui.home.adapter.OverSeasListAdapter;
import com.dy.yzjs.ui.me.activity.CardInfoHelpActivity;
import com.dy.yzjs.ui.me.entity.OverSeasListData;
import com.dy.yzjs.ui.password.entity.OneTownAreaData;
import com.dy.yzjs.utils.AmapLocationUils;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 名称:一镇商品
 */
public class OneTownProductFragment extends BaseFragment implements OnRefreshLoadMoreListener, BaseQuickAdapter.OnItemClickListener {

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
    /**
     * Page number of the goods list: it starts at 1, onLoadMore raises it, refreshes and area
     * matches reset it, and a failed load steps it back.
     */
    private int page = 1;
    private OverSeasListAdapter listAdapter;
    /**
     * Level that getAreaId is matching: "1" compares against provinces, "2" against cities, and
     * any other value against districts.
     */
    private String type;
    /**
     * Parent area id sent with the area request; it is "0" at the top level and then the id of the
     * last matched area.
     */
    private String pid;
    private String mProvince;
    private String mCity;
    private String mDistrict;
    /**
     * Mode sent with the goods request: "3" at start and for a district match, "1" for a province
     * match, "2" for a city match or the picked city 东莞市, and "4" for any other picked city.
     */
    private String queryType;
    private TownAddressDialog addressDialog;
    private String countryId = "";
    /**
     * Help text from the last successful goods response; while it is empty, the help button
     * requests goods again instead of opening the page.
     */
    private String benefitContent = "";
    /**
     * Counts goods requests; only the response of the most recent one is applied.
     */
    private int goodsRequestSeq;

    @Override
    protected void onViewReallyCreated(View view) {
        refreshLayout.setOnRefreshLoadMoreListener(this);
        listAdapter = new OverSeasListAdapter(R.layout.item_overseas_list);
        recyclerView.setAdapter(listAdapter);
        // Guard so the two decorations are added to this RecyclerView only once.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(CommItemDecoration.createVertical(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), ConvertUtils.dp2px(16)));
            recyclerView.addItemDecoration(CommItemDecoration.createHorizontal(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), ConvertUtils.dp2px(11)));
        }
        listAdapter.setEmptyView(R.layout.empty_nodata_layout, recyclerView);
        listAdapter.setOnItemClickListener(this);
        // Goods are asked for right away in mode "3" with whatever area AppConstant already holds,
        // before location resolves.
        queryType = "3";
        getGoodsData();
        // The ring shows zero for both parts until a goods response brings real amounts.
        ringView.setAnglesData(new String[]{"0", "0"});
        ringView.initPaint(new String[]{"#FFA931", "#F84B04"});
        ringView.showViewWithAnimation();// 开启动画效果展示
        initLocation();
    }

    private void initLocation() {
        // Runs on each location update. The first fix with error code 0 stops updates and starts
        // area matching at province level (type "1", pid "0"); any other code only shows a failure
        // label, and a null location is ignored.
        AmapLocationUils.initLocation(getActivity(), (location) -> {
            if (location != null) {
                if (location.getErrorCode() == 0) {
                    AmapLocationUils.stopLocation();
                    showLog("onLocationChanged: " + location.getProvince());
                    showLog("onLocationChanged: " + location.getCity());
                    showLog("onLocationChanged: " + location.getDistrict());
                    mProvince = location.getProvince();
                    mCity = location.getCity();
                    mDistrict = location.getDistrict();
                    type = "1";
                    pid = "0";
                    //匹配省市县ID Start
                    getAreaId();
                } else {//定位失败
                    mTvCity.setText("定位失败");
                    showLog("location Error, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                }
            }
        });
    }

    /**
     * Turns the located province, city and district into area ids, one level per request. The
     * returned list is scanned for the first name that contains, or is contained in, the located
     * name for the current level; on a match the level moves on and the method calls itself with
     * the matched id as parent. Example: a fix inside a district leads to three requests, with
     * parents "0", the province id and the city id.
     */
    private void getAreaId() {
        // Type "1" asks for level "1"; types "2" and "3" both ask for level "2", and pid picks
        // whose children come back.
        HttpFactory.getInstance().indexArea(TextUtils.equals(type, "1") ? "1" : "2", pid)
                .compose(HttpObserver.schedulers())
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((data) -> {
                    for (OneTownAreaData.InfoBean bean : data.info) {
                        if ("1".equals(type)) {//定位屏幕顶部所在区域，所在省份ID
                            // Checking containment both ways lets a short located name match a
                            // longer list name, and the reverse.
                            if (bean.area_name.contains(mProvince) ||
                                    mProvince.contains(bean.area_name)) {//所在区域：省列表
                                pid = bean.area_id;
                                type = "2";
                                // Each match overwrites the shared area name and id that
                                // getGoodsData shows and sends.
                                AppConstant.townArea = bean.area_name;
                                AppConstant.townId = pid;
                                // The next level's lookup starts before the goods for this level
                                // are asked for, so goods requests from several levels can be in
                                // flight at once.
                                getAreaId();
                                page = 1;
                                queryType = "1";
                                getGoodsData();
                                break;
                            }
                        } else if ("2".equals(type)) {//定位屏幕顶部所在区域，所在城市ID
                            if (bean.area_name.contains(mCity) ||
                                    mCity.contains(bean.area_name)) {//所在区域：市列表
                                pid = bean.area_id;
                                type = "3";
                                AppConstant.townArea = bean.area_name;
                                AppConstant.townId = pid;
                                getAreaId();
                                queryType = "2";
                                getGoodsData();
                                break;
                            }
                        } else {//定位屏幕顶部所在区域，所在区域ID
                            if (bean.area_name.contains(mDistrict) ||
                                    mDistrict.contains(bean.area_name)) {//所在区域：区列表
                                pid = bean.area_id;
                                AppConstant.townArea = bean.area_name;
                                AppConstant.townId = pid;
                                page = 1;
                                queryType = "3";
                                getGoodsData();//获得指定区域下，海外列表
                                break;
                            }
                        }
                    }
                }, (throwable) -> {

                }));
    }

    /**
     * Asks for one page of goods for AppConstant.townId with the current page and queryType. It
     * fills the four money labels and the ring, then hands the list to SmartRefreshUtils.loadMore.
     */
    private void getGoodsData() {
        // The city label is reset from the shared area name on every call, even when no request
        // follows.
        mTvCity.setText(TextUtils.isEmpty(AppConstant.townArea) ? "" : AppConstant.townArea);
        // Without a login there is no token to send, so the refresh indicators are stopped and
        // nothing is requested.
        if (AppDiskCache.getLogin() == null) {
            refreshLayout.finishLoadMore().finishRefresh();
            return;
        }
        // Each request takes a new number, and both callbacks drop their result if a later request
        // has started. Example: a province match sends request 5 and a city match sends 6; if 5
        // answers last, it is ignored.
        final int requestSeq = ++goodsRequestSeq;
        HttpFactory.getInstance().goodsOverseas(AppDiskCache.getLogin().token,
                page,
                AppConstant.townId,
                queryType)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>((data) -> {
                    if (requestSeq != goodsRequestSeq) return;
                    refreshLayout.finishLoadMore().finishRefresh();
                    // Status "9999" is taken as success; any other status only shows the server
                    // message.
                    if (TextUtils.equals("9999", data.status)) {
                        benefitContent = data.info.benefitContent;
                        OverSeasListData.InfoBean.CountryBean bean = data.info.country;
                        if (bean != null) {
                            // An empty amount is replaced by "0" in the bean itself before
                            // display, so the ring also gets "0" instead of an empty string.
                            bean.billMoney = TextUtils.isEmpty(bean.billMoney) ? "0" : bean.billMoney;
                            tvMoneyAll.setText("￥" + bean.billMoney);
                            bean.notBillMoney = TextUtils.isEmpty(bean.notBillMoney) ? "0" : bean.notBillMoney;
                            tvMoneyUnUse.setText("￥" + bean.notBillMoney);
                            bean.dayBillMoney = TextUtils.isEmpty(bean.dayBillMoney) ? "0" : bean.dayBillMoney;
                            tvMoneyAdd.setText("￥" + bean.dayBillMoney);
                            bean.useBillMoney = TextUtils.isEmpty(bean.useBillMoney) ? "0" : bean.useBillMoney;
                            tvMoneyUsed.setText("￥" + bean.useBillMoney);
                            // The ring is split between the unused and used amounts; the total and
                            // daily amounts only go to labels.
                            ringView.setAnglesData(new String[]{bean.notBillMoney + "", bean.useBillMoney + ""});
                            ringView.initPaint(new String[]{"#FFA931", "#F84B04"});
                            // 不带动画展示
                            ringView.showViewWithoutAnimation();
                        }
                        // The helper gets the current page, goodsPage parsed as an int, the new
                        // items and the layout whose load state it sets.
                        SmartRefreshUtils.loadMore(listAdapter, page, Integer.parseInt(data.info.goodsPage), data.info.goodsList, refreshLayout);
                    } else {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again; page never drops below 1.
                        if (page > 1) page--;
                        showToast(data.message, 2);
                    }
                }, (throwable) -> {
                    // A stale failure is dropped like a stale success, so it cannot step back the
                    // page of a newer request.
                    if (requestSeq != goodsRequestSeq) return;
                    refreshLayout.finishLoadMore().finishRefresh();
                    if (page > 1) page--;
                    showToast(throwable.getMessage(), 2);
                }));
    }

    @OnClick({R.id.tv_city, R.id.tv_help, R.id.iv_map})
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_city://切换城市
                showAddressDialog();
                break;
            case R.id.iv_map:
                startAct(getFragment(), WelfareMapActivity.class);
                break;
            case R.id.tv_help:
                // With no help text yet, a tap only repeats the goods request, which fills
                // benefitContent on success; the next tap opens the help page.
                if (TextUtils.isEmpty(benefitContent)) {
                    getGoodsData();
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("title", "公益说明");
                    map.put("content", benefitContent + "");
                    map.put("type", "2");
                    startAct(this, CardInfoHelpActivity.class, map);
                }
                break;
        }
    }

    /**
     * The dialog is built once and reused, and its result listener is attached only when it is
     * built.
     */
    private void showAddressDialog() {
        if (addressDialog != null && addressDialog instanceof TownAddressDialog) {
            addressDialog.show();
        } else {
            /**初始化选择地址 */
            addressDialog = new TownAddressDialog(getActivity(), this);
            addressDialog.setCancelable(false);
            addressDialog.show();
            addressDialog.setSelectAddressResultListener((city, pickedAreaId) -> {
                addressDialog.dismiss();
                // An empty city or area id closes the dialog with no change; the toast shows only
                // when no city has been displayed yet.
                if (TextUtils.isEmpty(city) || TextUtils.isEmpty(pickedAreaId)) {
                    //判断是否已选择过
                    if (TextUtils.isEmpty(mTvCity.getText())) {
                        showToast("位置信息不全~", 3);
                    }
                    return;
                }
                mTvCity.setText("" + city);
                // The mode comes from the picked city name alone. The picked id is only checked
                // for emptiness here, and the request reads its area from AppConstant.townId.
                queryType = TextUtils.equals(city.trim(), "东莞市") ? "2" : "4";
                // Goes through onRefresh so the list starts again at page 1.
                onRefresh(refreshLayout);//获得指定区域下，海外列表
            });
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Moves to the next page; getGoodsData steps it back if the load fails.
        ++page;
        getGoodsData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        getGoodsData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Passes the tapped list item itself to the detail screen.
        startAct(getFragment(), OneTownProductDetailActivity.class, listAdapter.getData().get(position));
    }

    @Override
    public int intiLayout() {
        return R.layout.fragment_one_town_product;
    }
}
