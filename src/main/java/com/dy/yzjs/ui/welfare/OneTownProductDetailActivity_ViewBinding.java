/*
 * Connects OneTownProductDetailActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor fills the activity's view fields for the product header, prices, origin, services,
 * coin and coupon rows, comment preview and shop card. It also attaches a debouncing listener to
 * thirteen views, and each listener forwards the tapped view to the activity's single
 * onViewClicked. unbind undoes both halves, so any activity code that runs after it sees null
 * fields.
 */
package com.dy.yzjs.ui.welfare;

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

public class OneTownProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; the check on it is what rejects a second unbind.
     */
    private OneTownProductDetailActivity target;

    /**
     * The thirteen clickable views are kept only so unbind can remove their listeners. The nine
     * from tvShareClick onward have no matching activity field.
     */
    private View tvCollectionClick;
    private View layoutSpecClick;
    private View tvAddShopCarClick;
    private View tvGoShopClick;
    private View tvShareClick;
    private View layoutBuyCarClick;
    private View tvCustomerClick;
    private View tvBuyClick;
    private View tvUpgradeClick;
    private View layoutCommentClick;
    private View layoutServiceClick;
    private View layoutAddressClick;
    private View tvCouponClick;

    /**
     * Searches from the window's decor view, which works only after the layout has been set as
     * content, because every lookup below is required.
     */
    public OneTownProductDetailActivity_ViewBinding(OneTownProductDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup happens eagerly here, so a layout missing any of these ids fails construction
     * at once with an exception naming the quoted member, instead of leaving a null field to fail
     * later.
     */
    public OneTownProductDetailActivity_ViewBinding(final OneTownProductDetailActivity target, View source) {
        this.target = target;

        // Each view is cast to the declared class, so a mismatch between the layout and that class
        // also throws here.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'webView'", WebView.class);
        // The field and id names differ here (banner is read from iv_brand_ad); only the id in the
        // call decides which layout view is bound.
        target.banner = Utils.findRequiredViewAsType(source, R.id.iv_brand_ad, "field 'banner'", Banner.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvMarktPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarktPrice'", TextView.class);
        // The cast requires the layout to declare CircleImageView or a subclass of it; a plain
        // ImageView would throw.
        target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", CircleImageView.class);
        target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_deliver_money, "field 'tvDeliverMoney'", TextView.class);
        target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'recyclerViewService'", RecyclerView.class);
        // tvRetunOffer is read from tv_gold_pig_coin, another case where the field name does not
        // follow the id.
        target.tvRetunOffer = Utils.findRequiredViewAsType(source, R.id.tv_gold_pig_coin, "field 'tvRetunOffer'", TextView.class);
        // Views that are both fields and click targets are found once without a type and then cast
        // for the field, so the same instance receives the listener and fills the field.
        View view1 = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view1, R.id.tv_collection, "field 'tvCollect'", TextView.class);
        tvCollectionClick = view1;
        // Debouncing drops a second tap that arrives before the main thread re-enables clicks. The
        // flag is shared by all such listeners, so near-simultaneous taps on two controls also
        // produce one call.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All thirteen listeners call the same method and pass the tapped view, which is
                // its only way to tell the controls apart.
                target.onViewClicked(p0);
            }
        });
        // The spec row is a LinearLayout clicked as one unit, so taps on its children land here
        // unless a child consumes them.
        View view2 = Utils.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onViewClicked'");
        target.layoutSpec = Utils.castView(view2, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
        layoutSpecClick = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These plain fields get no listener, so tapping them does nothing unless a handler is
        // attached elsewhere.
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
        // recyclerViewComment is read from recycler_view_comment_pic and bound as a view only;
        // nothing here sets an adapter or layout manager for it.
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment_pic, "field 'recyclerViewComment'", RecyclerView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_comment_content, "field 'layoutContent'", LinearLayout.class);
        target.layoutcoin = Utils.findRequiredViewAsType(source, R.id.layout_coin, "field 'layoutcoin'", LinearLayout.class);
        target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
        target.tvPlayCoin = Utils.findRequiredViewAsType(source, R.id.tv_play_coin, "field 'tvPlayCoin'", TextView.class);
        // The two coupon labels and layoutCoupon are bound separately from the tv_coupon click
        // target wired at the end, and none of them gets a listener.
        target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_1, "field 'tvCoupon1'", TextView.class);
        target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_2, "field 'tvCoupon2'", TextView.class);
        // The add-to-cart button is kept as a field and is also clickable, unlike tv_buy below,
        // which is click-only.
        View view3 = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'onViewClicked'");
        target.tvAddShopCar = Utils.castView(view3, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
        tvAddShopCarClick = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
        target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'imgShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
        target.tvShopFans = Utils.findRequiredViewAsType(source, R.id.tv_shop_fans, "field 'tvShopFans'", TextView.class);
        // tvGoShop is the shop card's only tappable control here; layoutShop itself has no
        // listener.
        View view4 = Utils.findRequiredView(source, R.id.tv_go_shop, "field 'tvGoShop' and method 'onViewClicked'");
        target.tvGoShop = Utils.castView(view4, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
        tvGoShopClick = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
        target.layoutShareCoin = Utils.findRequiredViewAsType(source, R.id.layout_share_coin, "field 'layoutShareCoin'", LinearLayout.class);
        target.tvShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tvShareCoin'", TextView.class);
        // From here on each view is bound for clicks only. No activity field receives it, so this
        // object's own field is the only handle unbind has.
        View view5 = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        tvShareClick = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view6 = Utils.findRequiredView(source, R.id.layout_buy_car, "method 'onViewClicked'");
        layoutBuyCarClick = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.tv_customer, "method 'onViewClicked'");
        tvCustomerClick = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_buy and tv_upgrade follow the same click-only pattern. Adding a field for either
        // means casting view8 or view9 the way view3 is cast.
        View view8 = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        tvBuyClick = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onViewClicked'");
        tvUpgradeClick = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The comment, service and address rows are clickable as whole units, so taps on their
        // child views forward here unless a child consumes them.
        View view10 = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
        layoutCommentClick = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
        layoutServiceClick = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
        layoutAddressClick = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view13 = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
        tvCouponClick = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the activity's view fields and detaches the listeners, since each anonymous
     * listener captures the activity.
     */
    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared first, so a second unbind call is rejected
        // even if a later step throws.
        OneTownProductDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, covering both the plain views
        // and the clickable views that also have fields.
        target.webView = null;
        target.banner = null;
        target.tvGoodsName = null;
        target.tvShopPrice = null;
        target.tvMarktPrice = null;
        target.ivCountry = null;
        target.tvCountry = null;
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
        target.layoutContent = null;
        target.layoutcoin = null;
        target.layoutCoupon = null;
        target.tvPlayCoin = null;
        target.tvCoupon1 = null;
        target.tvCoupon2 = null;
        target.tvAddShopCar = null;
        target.layoutShop = null;
        target.imgShopLogo = null;
        target.tvShopName = null;
        target.tvShopNum = null;
        target.tvShopFans = null;
        target.tvGoShop = null;
        target.tvCarCount = null;
        target.layoutShareCoin = null;
        target.tvShareCoin = null;

        // Listeners are cleared through the saved views rather than through activity fields, which
        // are already null here and do not exist for the nine click-only views.
        tvCollectionClick.setOnClickListener(null);
        tvCollectionClick = null;
        layoutSpecClick.setOnClickListener(null);
        layoutSpecClick = null;
        tvAddShopCarClick.setOnClickListener(null);
        tvAddShopCarClick = null;
        tvGoShopClick.setOnClickListener(null);
        tvGoShopClick = null;
        tvShareClick.setOnClickListener(null);
        tvShareClick = null;
        layoutBuyCarClick.setOnClickListener(null);
        layoutBuyCarClick = null;
        tvCustomerClick.setOnClickListener(null);
        tvCustomerClick = null;
        tvBuyClick.setOnClickListener(null);
        tvBuyClick = null;
        tvUpgradeClick.setOnClickListener(null);
        tvUpgradeClick = null;
        layoutCommentClick.setOnClickListener(null);
        layoutCommentClick = null;
        layoutServiceClick.setOnClickListener(null);
        layoutServiceClick = null;
        layoutAddressClick.setOnClickListener(null);
        layoutAddressClick = null;
        tvCouponClick.setOnClickListener(null);
        tvCouponClick = null;
    }
}
