/*
 * Bottom sheet for buying in-app coins. On first show it fetches the balance, the agreement text
 * and the recharge options, splits the options into pages of six and shows them in a swipeable
 * banner of three-column grids. Tapping an option passes it to RechargeCallBack and closes the
 * popup unless setAutoDismiss(false) was called. The agreement link opens a web view with the text
 * from the last fetch, and updateCoins reloads everything on demand.
 */
package com.dy.yzjs.ui.live.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dy.yzjs.R;
import com.dy.yzjs.common.HttpFactory;
import com.dy.yzjs.ui.live.adapter.ItemCurrencyAdapter;
import com.dy.yzjs.ui.live.data.CurrencyData;
import com.dy.yzjs.utils.AppDiskCache;
import com.example.mybase.base.BaseActivity;
import com.example.mybase.base.BaseWebViewActivity;
import com.example.mybase.entity.BaseWebViewData;
import com.example.mybase.http.HttpObserver;
import com.example.mybase.utils.ToastUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CurrencyPopup extends BottomPopupView {
    private RechargeCallBack callBack;
    private MZBannerView mMZBanner;
    private LifecycleOwner lifecycleOwner;
    /**
     * Pages of recharge options. Null or empty until the first successful fetch, which is what
     * onShow checks to avoid refetching.
     */
    private List<List<CurrencyData.ListBean>> dataList;
    private BaseActivity activity;
    /**
     * Agreement HTML from the last successful fetch; empty until then.
     */
    private String contract = "";
    /**
     * false: picking an option leaves the popup up, so the caller can refresh the balance on return.
     */
    private boolean autoDismiss = true;

    public CurrencyPopup(BaseActivity activity, LifecycleOwner lifecycleOwner, RechargeCallBack callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mMZBanner = findViewById(R.id.banner);
        // The same drawable is given for both indicator states.
        mMZBanner.setIndicatorRes(R.drawable.white_radius, R.drawable.white_radius);
        findViewById(R.id.tv_contract).setOnClickListener(v -> {
            BaseWebViewData baseWebViewData = new BaseWebViewData();
            baseWebViewData.title = "宇宙集市充值协议";
            baseWebViewData.content = contract+"";
            // The agreement is passed as the web view's content with isAddBody set, so the link
            // opens whatever text the last fetch stored.
            baseWebViewData.isAddBody = true;
            activity.startAct(activity, BaseWebViewActivity.class, baseWebViewData);
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Fetches only when no pages are cached, so reopening the popup reuses the earlier options
        // and balance.
        if (dataList == null || dataList.size() < 1){
            getList();
        }
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_currency_popup;
    }

    private void getList(){
        HttpFactory.getInstance().currency(
                AppDiskCache.getLogin().token
        ).compose(HttpObserver.schedulers(getContext())).as(HttpObserver.life(lifecycleOwner)).subscribe(new HttpObserver<CurrencyData>(data -> {
            if (data.getStatus().equals("9999")){
                contract = data.getInfo().getAgree();
                ((TextView)findViewById(R.id.tv_acount)).setText(data.getInfo().getUserScore()+"币");
                // Split the recharge options into banner pages of six
                List<List<CurrencyData.ListBean>> dataList = new ArrayList<>();
                // Page count is a ceiling division: 14 options give 14/6 + 1 = 3 pages, covering
                // [0,6), [6,12) and [12,14).
                int page = data.getInfo().getList().size()%6 == 0?data.getInfo().getList().size()/6:(data.getInfo().getList().size()/6+1);
                for (int i=0; i<page; i++){
                    int start = i*6;
                    int end = start+6;
                    // Full pages take six items and the final partial page takes the remainder;
                    // each page is a subList view of the response list.
                    if (end <= data.getInfo().getList().size()){
                        dataList.add(data.getInfo().getList().subList(start, end));
                    }else if (end > data.getInfo().getList().size()){
                        dataList.add(data.getInfo().getList().subList(start, data.getInfo().getList().size()));
                    }else if (data.getInfo().getList().size() < 6){
                        dataList.add(data.getInfo().getList().subList(0, data.getInfo().getList().size()));
                    }
                }
                initBannerData(dataList);
            }else {
                ToastUtils.show(getContext(), data.getMessage(), 2);
            }
        }, e -> {
            ToastUtils.show(getContext(), e.getMessage(), 2);
        }));
    }

    /**
     * Replaces the cached pages, so a reload through updateCoins re-renders the banner with fresh
     * data.
     */
    private void initBannerData(List<List<CurrencyData.ListBean>> dataList) {
        this.dataList = dataList;
        CurrencyPopup.BannerViewHolder holder = new CurrencyPopup.BannerViewHolder();
        holder.setClick(bean -> {
            callBack.recharge(bean);
            if (autoDismiss) dismiss();
        });
        // The provider returns the same holder instance each time, and that instance carries the
        // click handler set above.
        mMZBanner.setPages(this.dataList, () -> holder);
    }

    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /**
     * Reloads the balance (and the options) from the server.
     */
    public void updateCoins() {
        getList();
    }

    public interface RechargeCallBack {
        void recharge(CurrencyData.ListBean bean);
    }


    public static class BannerViewHolder implements MZViewHolder<List<CurrencyData.ListBean>> {

        /**
         * Grid for the page being bound; it is set in createView and filled in onBind.
         */
        private RecyclerView rvEmoji;
        private CurrencyPopup.BannerViewHolder.HolderItemCilck click;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.emoji_banner_item, null);
            rvEmoji = view.findViewById(R.id.rv_emoji);
            return view;
        }

        public void setClick(CurrencyPopup.BannerViewHolder.HolderItemCilck click) {
            this.click = click;
        }

        @Override
        public void onBind(Context context, int i, List<CurrencyData.ListBean> data) {
            // A fresh adapter is made on each bind; with three columns, a full page of six shows
            // as two rows.
            final ItemCurrencyAdapter adapter = new ItemCurrencyAdapter(R.layout.item_currency);
            rvEmoji.setAdapter(adapter);
            rvEmoji.setLayoutManager(new GridLayoutManager(context, 3));
            adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> {
                // position indexes this page's sublist, not the whole option list.
                if (click != null){
                    click.click(data.get(position));
                }
            });
            adapter.setNewData(data);
        }

        public interface HolderItemCilck{
            void click(CurrencyData.ListBean bean);
        }
    }
}
