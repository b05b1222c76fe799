/*
 * Runs a goods home screen. It shows a cached home payload at once, then fetches a fresh one. From
 * that payload it fills a banner, four category tiles, a recommended-goods list and a flash-sale
 * countdown, and it opens other screens when the user taps them. A refresh calls getData, which
 * loads the home payload. A load-more calls getRecomGoods with the page counter. Both network
 * callbacks stop the refresh and load-more spinners, and the static infoBean holds the latest
 * payload read by setData and goType. When the countdown ends, onFinish reloads the home data,
 * which starts a new countdown only if the new sale has not already ended.
 */
package com.dy.yzjs.ui.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dy.yzjs.MainActivity;
import com.dy.yzjs.R;
import com.dy.yzjs.common.AdsBean;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.equity.activity.EquityActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopActivity;
import com.dy.yzjs.ui.goods.activity.BoutiqueShopDetailActivity;
import com.dy.yzjs.ui.goods.activity.OverseasShopActivity;
import com.dy.yzjs.ui.goods.activity.RemoveBrandGoodsActivity;
import com.dy.yzjs.ui.goods.activity.SecondKillActivity;
import com.dy.yzjs.ui.goods.activity.SecondKillDetailActivity;
import com.dy.yzjs.ui.home.activity.CarryGoodsExclusivelyActivity;
import com.dy.yzjs.ui.home.activity.CosmicShopActivity;
import com.dy.yzjs.ui.home.activity.JingDongGoodsListActivity;
import com.dy.yzjs.ui.home.activity.LuckyWheelActivity;
import com.dy.yzjs.ui.home.activity.OneYuanDrawActivity;
import com.dy.yzjs.ui.home.activity.PinDuoDuoGoodsListActivity;
import com.dy.yzjs.ui.home.activity.PriviteBankActivity;
import com.dy.yzjs.ui.home.activity.RedPacketActivity;
import com.dy.yzjs.ui.home.activity.TaobaoGoodsListActivity;
import com.dy.yzjs.ui.home.adapter.HomeSecondKillAdapter;
import com.dy.yzjs.ui.home.adapter.RecommendAdapter;
import com.dy.yzjs.ui.home.data.HomeData;
import com.dy.yzjs.ui.home.data.ThirdData;
import com.dy.yzjs.ui.password.activity.LoginActivity;
import com.dy.yzjs.utils.AppDiskCache;
import com.dy.yzjs.utils.GlideImageLoader;
import com.dy.yzjs.utils.SecondKillUtil;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.base.BaseFragment;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.CommItemDecoration;
import com.example.mybase.utils.SmartRefreshUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mmkv.MMKV;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The one instance registers itself for banner clicks, list item clicks, refresh and load-more,
 * countdown ticks and banner page changes. Each callback below is reached through one of those
 * registrations.
 */
public class ChildHomeFragment extends BaseFragment implements OnBannerListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener, SecondKillUtil.OnCountDownCallBack, ViewPager.OnPageChangeListener {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_index)
    TextView tvIndex;

    @BindView(R.id.tv_home_new)
    TextView tvHomeNew;
    @BindView(R.id.iv_home_new)
    ImageView imgHomeNew;
    @BindView(R.id.tv_home_beauty)
    TextView tvHomeBeauty;
    @BindView(R.id.iv_home_beauty)
    ImageView imgHomeBeauty;
    @BindView(R.id.tv_home_sale)
    TextView tvHomeSale;
    @BindView(R.id.iv_home_sale)
    ImageView imgHomeSale;
    @BindView(R.id.tv_home_clean)
    TextView tvHomeClean;
    @BindView(R.id.iv_home_clean)
    ImageView imgHomeClean;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.layout_kill)
    LinearLayout layoutKill;
    @BindView(R.id.recycler_view_kill)
    RecyclerView recyclerViewKill;
    @BindView(R.id.tv_time_h)
    TextView tvTimeH;
    @BindView(R.id.tv_time_m)
    TextView tvTimeM;
    @BindView(R.id.tv_time_s)
    TextView tvTimeS;

    /**
     * Backs the recommended-goods grid: setData replaces its items with likeGoods, and
     * getRecomGoods hands it to SmartRefreshUtils.loadMore.
     */
    private RecommendAdapter recommendAdapter;
    /**
     * Backs the flash-sale row; its items are replaced only when a sale with an end time still in
     * the future is shown.
     */
    private HomeSecondKillAdapter killAdapter;

    /**
     * Index of the last requested recommended-goods page. onLoadMore raises it before the request,
     * and a failed request lowers it again but never below 1. For example, if the request for page
     * 3 fails, page goes back to 2, so the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Static, so its value outlives this fragment instance and is shared with every instance. It
     * stays null until the cache or the server supplies a payload, and goType does nothing while
     * it is null.
     */
    public static HomeData.InfoBean infoBean;
    /**
     * Kept in the same order as the image URLs given to the banner, so a banner position indexes
     * this list directly.
     */
    private List<HomeData.InfoBean.BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Created lazily in setData with this fragment's lifecycle.
     */
    private SecondKillUtil killUtil;

    public ChildHomeFragment() {
    }

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static ChildHomeFragment newInstance() {
        Bundle args = new Bundle();
        ChildHomeFragment fragment = new ChildHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int intiLayout() {
        return R.layout.fragment_home_child;
    }

    @Override
    protected void onViewReallyCreated(View view) {
        banner.setOnBannerListener(this);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        recommendAdapter = new RecommendAdapter(R.layout.item_home_recommendgoods);
        recyclerView.setAdapter(recommendAdapter);
        recommendAdapter.setOnItemClickListener(this);
        // The guard stops a second pair of 5dp gaps from being stacked if this setup runs again on
        // a RecyclerView that already has decorations.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(
                    CommItemDecoration.createHorizontal(mContext, ContextCompat.getColor(mContext, R.color.bg_color),
                            ConvertUtils.dp2px(5f)));
            recyclerView.addItemDecoration(
                    CommItemDecoration.createVertical(mContext, ContextCompat.getColor(mContext, R.color.bg_color),
                            ConvertUtils.dp2px(5f)));
        }
        killAdapter = new HomeSecondKillAdapter(R.layout.item_home_second_kill);
        recyclerViewKill.setAdapter(killAdapter);
        // The flash-sale item's seckillId is passed to the detail screen as the first
        // BaseWebViewData value.
        killAdapter.setOnItemClickListener((adapter, view12, position) -> {
            startAct(getFragment(), SecondKillDetailActivity.class,
                    new BaseWebViewData(killAdapter.getData().get(position).seckillId, ""));
        });
        // Keeps the "current | total" label in step with the banner page; see onPageSelected.
        banner.setOnPageChangeListener(this);
        // autoRefresh leads to onRefresh, which resets page to 1 and loads the home data.
        // autoLoadMore leads to onLoadMore, which advances page and loads the recommended goods.
        refreshLayout.autoRefresh();
        refreshLayout.autoLoadMore();
    }

    @OnClick({
            R.id.lin_home_oneyuan,
            R.id.lin_home_wheelsurf,
            R.id.lin_home_redpacket,
            R.id.tv_home_lingyuan,
            R.id.tv_home_jiuyuan,
            R.id.tv_home_factory,
            R.id.tv_home_taobao,
            R.id.tv_home_jingdong,
            R.id.tv_home_seas,
            R.id.tv_home_pinduoduo,
            R.id.tv_home_jiancai,
            R.id.layout_new,
            R.id.layout_beauty,
            R.id.layout_sale,
            R.id.layout_clean,
            R.id.tv_more,
            R.id.tv_home_member_goods,
            R.id.tv_home_equity,
            R.id.bt_home_gongyi,
            R.id.bt_home_jinrong,
            R.id.bt_home_shop
    })
    void onViewClick(View v) {
        // Only the Taobao branch changes thirdType, to "1"; the JD and Pinduoduo entries pass "0".
        // The keyword is empty for all three.
        String thirdType = "0";
        String keyword = "";
        switch (v.getId()) {
            case R.id.tv_home_jiancai:
                // The three BoutiqueShopActivity entries differ only in the string passed: "6",
                // "1" or "2".
                startAct(getFragment(), BoutiqueShopActivity.class, "6");
                break;
            case R.id.tv_home_lingyuan:
                startAct(getFragment(), BoutiqueShopActivity.class, "1");
                break;
            case R.id.tv_home_jiuyuan:
                startAct(getFragment(), BoutiqueShopActivity.class, "2");
                break;
            case R.id.tv_home_factory:
                startAct(getFragment(), OverseasShopActivity.class);
                break;
            case R.id.tv_home_seas:
                startAct(getFragment(), RemoveBrandGoodsActivity.class);
                break;
            case R.id.tv_home_taobao:
                thirdType = "1";
                startAct(getFragment(), TaobaoGoodsListActivity.class, new ThirdData("taobao", keyword, thirdType, "淘宝", ""));
                break;
            case R.id.tv_home_jingdong:
                startAct(getFragment(), JingDongGoodsListActivity.class, new ThirdData("Jingdong", keyword, thirdType, "京东", ""));
                break;
            case R.id.tv_home_pinduoduo:
                startAct(getFragment(), PinDuoDuoGoodsListActivity.class, new ThirdData("pinduoduo", keyword, thirdType, "拼多多", ""));
                break;
            case R.id.lin_home_oneyuan:
                startAct(getFragment(), OneYuanDrawActivity.class);
                break;
            case R.id.lin_home_wheelsurf:
                startAct(getFragment(), LuckyWheelActivity.class);
                break;
            case R.id.lin_home_redpacket:
                startAct(getFragment(), RedPacketActivity.class);
                break;
            case R.id.tv_more:
                startAct(getFragment(), SecondKillActivity.class);
                break;
            case R.id.layout_new://新品
                goType(0);
                break;
            case R.id.layout_beauty://美妆
                goType(1);
                break;
            case R.id.layout_sale:
                goType(2);
                break;
            case R.id.layout_clean://清洁
                goType(3);
                break;
            case R.id.tv_home_member_goods:
                startAct(getFragment(), CarryGoodsExclusivelyActivity.class);
                break;
            case R.id.tv_home_equity://会员权益
                // Without a login, member equity opens the login screen instead and returns before
                // the equity screen starts.
                if (AppDiskCache.getLogin() == null) {
                    startAct(getFragment(), LoginActivity.class);
                    return;
                }
                startAct(getFragment(), EquityActivity.class);
                break;
            case R.id.bt_home_gongyi:
                // A logged-in user is switched to tab 3 of the host; the cast requires the host
                // activity to be MainActivity.
                if (AppDiskCache.getLogin() == null) {
                    startAct(getFragment(), LoginActivity.class);
                    return;
                }
                ((MainActivity) getActivity()).switchTab(3);
                break;
            case R.id.bt_home_jinrong:
                startAct(getFragment(), PriviteBankActivity.class);
                break;
            case R.id.bt_home_shop:
                startAct(getFragment(), CosmicShopActivity.class);
                break;
        }
    }

    /**
     * Maps tile index 0 to 3 onto ads1 to ads4. Each ad is held as a loose object whose toString
     * text is parsed by GsonUtils into its typed bean, and the bean's fields are copied into one
     * AdsBean for routing.
     */
    private void goType(int type) {
        String goType = "";
        String adFile = "";
        String adName = "";
        String adURL = "";
        // With no payload yet, a tap on a tile does nothing and shows no message.
        if (infoBean == null)
            return;
        switch (type) {
            case 0:
                if (ObjectUtils.isEmpty(infoBean.ads1))
                    return;
                HomeData.InfoBean.Ads1Bean ads1Bean = GsonUtils.fromJson(infoBean.ads1.toString(), HomeData.InfoBean.Ads1Bean.class);
                adFile = ads1Bean.adFile;
                adName = ads1Bean.adName;
                adURL = ads1Bean.adURL;
                goType = ads1Bean.goType;
                break;
            case 1:
                if (ObjectUtils.isEmpty(infoBean.ads2))
                    return;
                HomeData.InfoBean.Ads2Bean ads2Bean = GsonUtils.fromJson(infoBean.ads2.toString(), HomeData.InfoBean.Ads2Bean.class);
                adFile = ads2Bean.adFile;
                adName = ads2Bean.adName;
                adURL = ads2Bean.adURL;
                goType = ads2Bean.goType;
                break;
            case 2:
                if (ObjectUtils.isEmpty(infoBean.ads3))
                    return;
                HomeData.InfoBean.Ads3Bean ads3Bean = GsonUtils.fromJson(infoBean.ads3.toString(), HomeData.InfoBean.Ads3Bean.class);
                adFile = ads3Bean.adFile;
                adName = ads3Bean.adName;
                adURL = ads3Bean.adURL;
                goType = ads3Bean.goType;
                break;
            case 3:
                if (ObjectUtils.isEmpty(infoBean.ads4))
                    return;
                HomeData.InfoBean.Ads4Bean ads4Bean = GsonUtils.fromJson(infoBean.ads4.toString(), HomeData.InfoBean.Ads4Bean.class);
                adFile = ads4Bean.adFile;
                adName = ads4Bean.adName;
                adURL = ads4Bean.adURL;
                goType = ads4Bean.goType;
                break;
        }
        // An empty goType, including the case of an index outside 0 to 3, which leaves it "",
        // shows an error toast instead of navigating.
        if (TextUtils.isEmpty(goType)) {
            showToast("参数有误~", 3);
            return;
        }
        AdsBean adsBean = new AdsBean();
        adsBean.setAdFile(adFile);
        adsBean.setAdName(adName);
        adsBean.setAdURL(adURL);
        adsBean.setGoType(goType);
        // Routing is left to MainActivity.jumpGoTo, the same path the banner uses, so tiles and
        // banners behave alike for the same goType.
        MainActivity.jumpGoTo((BaseActivity) getActivity(), adsBean);
    }

    @Override
    public void OnBannerClick(int position) {
        AdsBean adsBean = new AdsBean();
        adsBean.setAdFile(bannerBeanList.get(position).adFile);
        adsBean.setAdName(bannerBeanList.get(position).adName);
        adsBean.setAdURL(bannerBeanList.get(position).adURL);
        adsBean.setGoType(bannerBeanList.get(position).goType);
        MainActivity.jumpGoTo((BaseActivity) getActivity(), adsBean);
    }

    private void getData() {
        //先显示缓存;
        String cache = MMKV.defaultMMKV().decodeString("cache", "");
        // Logged-out users send an empty token.
        String token = "";
        if (!TextUtils.isEmpty(cache)) {
            infoBean = new Gson().fromJson(cache, HomeData.InfoBean.class);
            setData();
        }
        if (AppDiskCache.getLogin() != null)
            token = AppDiskCache.getLogin().token;
        HttpFactory.getInstance().getHomeIndex(token)
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(data -> {
                    // Both spinners are stopped because this request can come from a refresh, from
                    // the first autoRefresh or from the countdown's onFinish.
                    refreshLayout.finishRefresh().finishLoadMore();
                    // "9999" is the success status. Any other status only shows the server
                    // message, and the data already on screen stays.
                    if ("9999".equals(data.status)) {
                        infoBean = data.info;
                        setData();
                    } else {
                        showToast(data.message, 2);
                    }
                }, e -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    showToast(e.getMessage(), 2);
                }));
    }

    private void getRecomGoods() {
        // The page number is sent as a string.
        HttpFactory.getInstance().indexRecomGoods(page + "")
                .compose(HttpObserver.schedulers(getActivity()))
                .as(HttpObserver.life(this))
                .subscribe(new HttpObserver<>(goods -> {
                    refreshLayout.finishRefresh().finishLoadMore();
                    if (TextUtils.equals("9999", goods.status))
                        SmartRefreshUtils.loadMore(recommendAdapter, page, Integer.parseInt(goods.info.page), goods.info.list, refreshLayout);
                    else {
                        // A failed page is taken back so the next load-more asks for it again.
                        if (page > 1) page--;
                        showToast(goods.message, 2);
                    }
                }, e -> {
                    refreshLayout.finishLoadMore().finishRefresh();
                    if (page > 1) page--;
                    showToast(e.getMessage(), 2);
                }));
    }

    /**
     * 赋值
     */
    private void setData() {
        // Skips UI work once the fragment is detached, since a response can arrive late.
        if (isDetached()) return;
        List<String> bans = new ArrayList<>();
        bannerBeanList.clear();
        // infoBean.banner must be non-null. Each entry adds its ad to bannerBeanList and its
        // adFile URL to the banner's image list.
        for (HomeData.InfoBean.BannerBean bannerBean : infoBean.banner) {
            bannerBeanList.add(bannerBean);
            bans.add(bannerBean.adFile);
        }
        // The label starts at the first page; with four banners it reads "1 | 4".
        tvIndex.setText(1 + " | " + bannerBeanList.size());
        banner.setImageLoader(new GlideImageLoader()).setImages(bans).start();

        // Each of the four tiles is updated only when its ad is present. A failed image load falls
        // back to that tile's own placeholder.
        if (!ObjectUtils.isEmpty(infoBean.ads1)) {
            HomeData.InfoBean.Ads1Bean ads1Bean = GsonUtils.fromJson(infoBean.ads1.toString(), HomeData.InfoBean.Ads1Bean.class);
            if (ads1Bean != null) {
                tvHomeNew.setText(ads1Bean.adName);
                Glide.with(mContext).load(ads1Bean.adFile).error(R.mipmap.shop_4).into(imgHomeNew);
            }
        }
        if (!ObjectUtils.isEmpty(infoBean.ads2)) {
            HomeData.InfoBean.Ads2Bean ads2Bean = GsonUtils.fromJson(infoBean.ads2.toString(), HomeData.InfoBean.Ads2Bean.class);
            if (ads2Bean != null) {
                tvHomeBeauty.setText(ads2Bean.adName);
                Glide.with(mContext).load(ads2Bean.adFile).error(R.mipmap.shop_5).into(imgHomeBeauty);
            }
        }
        if (!ObjectUtils.isEmpty(infoBean.ads3)) {
            HomeData.InfoBean.Ads3Bean ads3Bean = GsonUtils.fromJson(infoBean.ads3.toString(), HomeData.InfoBean.Ads3Bean.class);
            if (ads3Bean != null) {
                tvHomeSale.setText(ads3Bean.adName);
                Glide.with(mContext).load(ads3Bean.adFile).error(R.mipmap.shop_6).into(imgHomeSale);
            }
        }
        if (!ObjectUtils.isEmpty(infoBean.ads4)) {
            HomeData.InfoBean.Ads4Bean ads4Bean = GsonUtils.fromJson(infoBean.ads4.toString(), HomeData.InfoBean.Ads4Bean.class);
            if (ads4Bean != null) {
                tvHomeClean.setText(ads4Bean.adName);
                Glide.with(mContext).load(ads4Bean.adFile).error(R.mipmap.shop_7).into(imgHomeClean);
            }
        }
        // Replaces the recommended list with likeGoods from the home payload, so a refresh shows
        // that first batch again.
        recommendAdapter.setNewData(infoBean.likeGoods);
        if (infoBean.act != null) {
            // One SecondKillUtil, bound to this fragment's lifecycle, serves every setData call:
            // starting it again stops the earlier countdown.
            if (killUtil == null) killUtil = new SecondKillUtil(getLifecycle());
            // end_time is in seconds and is multiplied by 1000 to give milliseconds; "1700000000"
            // becomes 1700000000000.
            long endTimeMillis = Long.parseLong(infoBean.act.end_time) * 1000;
            // An already ended sale starts no countdown and leaves the flash-sale list with its
            // earlier items.
            if (endTimeMillis < System.currentTimeMillis())
                return;
            killUtil.start(endTimeMillis, this);
            killAdapter.setNewData(infoBean.act.goods);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BaseWebViewData baseWebViewData = new BaseWebViewData();
        // The goods id travels in the title field, with content set to "0".
        baseWebViewData.title = "" + recommendAdapter.getData().get(position).goodsId;
        baseWebViewData.content = "0";
        startAct(getFragment(), BoutiqueShopDetailActivity.class, baseWebViewData);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The page counter moves on and the next page of recommended goods is fetched.
        page++;
        getRecomGoods();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh starts paging again from page 1, with load-more on again.
        page = 1;
        refreshLayout.setEnableLoadMore(true);
        getData();
    }

    @Override
    public void onDestroy() {
        // The banner is released before the base class is destroyed.
        banner.releaseBanner();
        super.onDestroy();
    }

    /**
     * 秒杀倒计时
     *
     * @param day
     * @param hour
     * @param minute
     * @param second
     */
    @Override
    public void onProcess(String day, String hour, String minute, String second) {
        // Only hours, minutes and seconds are shown; the day value is not displayed.
        tvTimeH.setText(hour + "");
        tvTimeM.setText(minute + "");
        tvTimeS.setText(second + "");
    }

    @Override
    public void onFinish() {
        // The expired sale is refetched. setData then starts a new countdown if the server sends a
        // later end time.
        getData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // position counts from 0, so the third of five banners shows "3 | 5".
        tvIndex.setText((position + 1) + " | " + bannerBeanList.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
