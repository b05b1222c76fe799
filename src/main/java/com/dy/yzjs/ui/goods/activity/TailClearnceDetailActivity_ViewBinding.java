/*
 * Connects the views of a goods detail layout to fields of TailClearnceDetailActivity and routes
 * clicks on thirteen views to the activity's single onViewClicked method. The two-argument
 * constructor does every lookup against a source view. The one-argument form uses the activity
 * window's decor view as that source. Each lookup throws if its id is absent or has an unexpected
 * class, so the layout must contain every id used here. unbind undoes the wiring: it nulls the
 * activity's fields and detaches every listener, and it may run only once.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.youth.banner.Banner;

/**
 * Created per binding and returned as an Unbinder; the constructor fills the activity's fields and
 * the caller must call unbind when the views go away.
 */
public class TailClearnceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind, which treats a null value as proof that it has
     * already run.
     */
    private TailClearnceDetailActivity target;

    /**
     * The thirteen click targets are kept here so unbind can detach their listeners after the
     * activity's fields are nulled; nine of them have no activity field at all, so these
     * references are the only path to them.
     */
    private View tvCollectionView;
    private View layoutSpecView;
    private View tvGoShopView;
    private View tvCustomerView;
    private View tvShareView;
    private View layoutBuyCarView;
    private View tvAddShopCarView;
    private View tvBuyView;
    private View tvUpgradeView;
    private View layoutCommentView;
    private View layoutServiceView;
    private View layoutAddressView;
    private View tvCouponView;

    /**
     * Searches the whole window, so the layout must already be in the window when this runs,
     * otherwise the first required lookup throws.
     */
    public TailClearnceDetailActivity_ViewBinding(TailClearnceDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous click listener below captures it and calls back into
     * it.
     */
    public TailClearnceDetailActivity_ViewBinding(final TailClearnceDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up under source and casts it to the given class; a
        // missing view or a wrong class throws IllegalStateException, and the quoted text names
        // the field in that message.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'webView'", WebView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.iv_brand_ad, "field 'banner'", Banner.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvMarktPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarktPrice'", TextView.class);
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_deliver_money, "field 'tvDeliverMoney'", TextView.class);
        target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'recyclerViewService'", RecyclerView.class);
        // The field name and the id name differ here; the id alone decides which view gets bound.
        target.tvRetunOffer = Utils.findRequiredViewAsType(source, R.id.tv_gold_pig_coin, "field 'tvRetunOffer'", TextView.class);
        // A view that is both a field and a click target is found once and then cast, so the field
        // and the listener share one instance; the description names both uses for the error
        // message.
        View tvCollectionClickView = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(tvCollectionClickView, R.id.tv_collection, "field 'tvCollect'", TextView.class);
        // Kept here so unbind can remove this listener later.
        tvCollectionView = tvCollectionClickView;
        // ButterKnife's DebouncingOnClickListener disables every debounced listener while one
        // click is handled and re-enables them on the next main-loop pass, so a quick double tap,
        // even across two of these views, reaches doClick only once.
        tvCollectionClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this class calls the same method, so onViewClicked has to tell
                // the views apart by the view it is given, such as its id.
                target.onViewClicked(v);
            }
        });
        // castView throws if layout_spec is not a LinearLayout, so changing its type in the layout
        // needs a matching change to the activity's field.
        View layoutSpecClickView = Utils.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onViewClicked'");
        target.layoutSpec = Utils.castView(layoutSpecClickView, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
        layoutSpecView = layoutSpecClickView;
        layoutSpecClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgNextVip = Utils.findRequiredViewAsType(source, R.id.iv_next_vip, "field 'imgNextVip'", ImageView.class);
        target.tvNextName = Utils.findRequiredViewAsType(source, R.id.tv_next_name, "field 'tvNextName'", TextView.class);
        target.tvNextEquity = Utils.findRequiredViewAsType(source, R.id.tv_next_equity, "field 'tvNextEquity'", TextView.class);
        target.layoutNext = Utils.findRequiredViewAsType(source, R.id.layout_next, "field 'layoutNext'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", CircleImageView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvShopReply = Utils.findRequiredViewAsType(source, R.id.tv_shop_reply, "field 'tvShopReply'", TextView.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment_pic, "field 'recyclerViewComment'", RecyclerView.class);
        target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'imgShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
        target.tvShopFans = Utils.findRequiredViewAsType(source, R.id.tv_shop_fans, "field 'tvShopFans'", TextView.class);
        View tvGoShopClickView = Utils.findRequiredView(source, R.id.tv_go_shop, "field 'tvGoShop' and method 'onViewClicked'");
        target.tvGoShop = Utils.castView(tvGoShopClickView, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
        tvGoShopView = tvGoShopClickView;
        tvGoShopClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The comment content id is bound to layoutContent, separate from layout_comment, which is
        // wired further down as a click target only.
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_comment_content, "field 'layoutContent'", LinearLayout.class);
        target.layoutcoin = Utils.findRequiredViewAsType(source, R.id.layout_coin, "field 'layoutcoin'", LinearLayout.class);
        target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
        target.tvPlayCoin = Utils.findRequiredViewAsType(source, R.id.tv_play_coin, "field 'tvPlayCoin'", TextView.class);
        target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_1, "field 'tvCoupon1'", TextView.class);
        target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_2, "field 'tvCoupon2'", TextView.class);
        target.layoutHot = Utils.findRequiredViewAsType(source, R.id.layout_hot, "field 'layoutHot'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
        // tv_customer is both a field and a click target, like tv_collection above.
        View tvCustomerClickView = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
        target.tvCustomer = Utils.castView(tvCustomerClickView, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        tvCustomerView = tvCustomerClickView;
        tvCustomerClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
        target.layoutShareCoin = Utils.findRequiredViewAsType(source, R.id.layout_share_coin, "field 'layoutShareCoin'", LinearLayout.class);
        target.tvShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tvShareCoin'", TextView.class);
        // From here on views are found only to receive clicks; the activity gets no field for
        // them, but a missing id still throws.
        View tvShareClickView = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        tvShareView = tvShareClickView;
        tvShareClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layoutBuyCarClickView = Utils.findRequiredView(source, R.id.layout_buy_car, "method 'onViewClicked'");
        layoutBuyCarView = layoutBuyCarClickView;
        layoutBuyCarClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvAddShopCarClickView = Utils.findRequiredView(source, R.id.tv_add_shop_car, "method 'onViewClicked'");
        tvAddShopCarView = tvAddShopCarClickView;
        tvAddShopCarClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvBuyClickView = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        tvBuyView = tvBuyClickView;
        tvBuyClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View tvUpgradeClickView = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onViewClicked'");
        tvUpgradeView = tvUpgradeClickView;
        tvUpgradeClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layoutCommentClickView = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
        layoutCommentView = layoutCommentClickView;
        layoutCommentClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layoutServiceClickView = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
        layoutServiceView = layoutServiceClickView;
        layoutServiceClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View layoutAddressClickView = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
        layoutAddressView = layoutAddressClickView;
        layoutAddressClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_coupon is the click target; layoutCoupon, tvCoupon1 and tvCoupon2 above are plain
        // fields bound to other ids and get no listener.
        View tvCouponClickView = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
        tvCouponView = tvCouponClickView;
        tvCouponClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called once, after which the activity's bound fields are null and none of the views
     * below call back into it.
     */
    @Override
    public void unbind() {
        // Copied to a local before this.target is cleared, so the lines below can still reach the
        // activity.
        TailClearnceDetailActivity target = this.target;
        // A second call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding its views; code in the activity that
        // reads them after unbind gets null.
        target.webView = null;
        target.banner = null;
        target.tvGoodsName = null;
        target.tvShopPrice = null;
        target.tvMarktPrice = null;
        target.tvSaleNum = null;
        target.tvCommentNum = null;
        target.tvDeliverMoney = null;
        target.recyclerViewService = null;
        target.tvRetunOffer = null;
        target.tvCollect = null;
        target.layoutSpec = null;
        target.imgNextVip = null;
        target.tvNextName = null;
        target.tvNextEquity = null;
        target.layoutNext = null;
        target.tvAddress = null;
        target.tvCoin = null;
        target.tvCash = null;
        target.imgHead = null;
        target.tvComment = null;
        target.tvTime = null;
        target.tvType = null;
        target.tvName = null;
        target.tvShopReply = null;
        target.recyclerViewComment = null;
        target.imgShopLogo = null;
        target.tvShopName = null;
        target.tvShopNum = null;
        target.tvShopFans = null;
        target.tvGoShop = null;
        target.layoutContent = null;
        target.layoutcoin = null;
        target.layoutCoupon = null;
        target.tvPlayCoin = null;
        target.tvCoupon1 = null;
        target.tvCoupon2 = null;
        target.layoutHot = null;
        target.recyclerView = null;
        target.layoutShop = null;
        target.tvCustomer = null;
        target.tvCarCount = null;
        target.layoutShareCoin = null;
        target.tvShareCoin = null;

        // Each listener holds the final target captured in the constructor, so removing the
        // listeners stops the views from keeping the activity reachable.
        tvCollectionView.setOnClickListener(null);
        tvCollectionView = null;
        layoutSpecView.setOnClickListener(null);
        layoutSpecView = null;
        tvGoShopView.setOnClickListener(null);
        tvGoShopView = null;
        tvCustomerView.setOnClickListener(null);
        tvCustomerView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        layoutBuyCarView.setOnClickListener(null);
        layoutBuyCarView = null;
        tvAddShopCarView.setOnClickListener(null);
        tvAddShopCarView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        tvUpgradeView.setOnClickListener(null);
        tvUpgradeView = null;
        layoutCommentView.setOnClickListener(null);
        layoutCommentView = null;
        layoutServiceView.setOnClickListener(null);
        layoutServiceView = null;
        layoutAddressView.setOnClickListener(null);
        layoutAddressView = null;
        tvCouponView.setOnClickListener(null);
        tvCouponView = null;
    }
}
