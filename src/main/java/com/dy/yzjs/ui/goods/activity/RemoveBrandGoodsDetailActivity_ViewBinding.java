/*
 * Binds the goods detail screen: it finds each required view by id in the given root, assigns it
 * to the matching field of RemoveBrandGoodsDetailActivity, and wires fifteen clickable views to
 * the single onViewClicked method. Seven of those clickable views also have a field; the other
 * eight are held only here so that their listeners can be removed. Every click lands in one method
 * with the clicked View as its argument, so the activity has to tell the source apart from that
 * view. unbind undoes the constructor: it clears the target, nulls every bound field, then
 * detaches each listener, and a second call throws.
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

public class RemoveBrandGoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to refuse a second call.
     */
    private RemoveBrandGoodsDetailActivity target;

    /**
     * Each of these fifteen references exists only so unbind can call setOnClickListener(null) on
     * the same view that received a listener.
     */
    private View tvSingleBuyView;
    private View tvGroupBuyView;
    private View tvAddShopCarView;
    private View tvCollectView;
    private View layoutSpecView;
    private View tvGoShopView;
    private View tvCustomerView;
    private View tvShareView;
    private View layoutBuyCarView;
    private View tvUpgradeView;
    private View layoutAddressView;
    private View layoutCommentView;
    private View layoutServiceView;
    private View layoutGroupView;
    private View tvCouponView;

    public RemoveBrandGoodsDetailActivity_ViewBinding(RemoveBrandGoodsDetailActivity target) {
        // Searches from the window's decor view, so setContentView must already have run or the
        // first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public RemoveBrandGoodsDetailActivity_ViewBinding(final RemoveBrandGoodsDetailActivity target, View source) {
        this.target = target;

        // Every lookup here is required. If an id is missing from the layout, or the view found is
        // not the stated class, the library throws IllegalStateException naming the field from the
        // description string, and binding stops at that point.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'webView'", WebView.class);
        // Field and id names differ here: the banner field takes the view whose id is iv_brand_ad,
        // so renaming either side means keeping the pair in step.
        target.banner = Utils.findRequiredViewAsType(source, R.id.iv_brand_ad, "field 'banner'", Banner.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", TextView.class);
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_deliver_money, "field 'tvDeliverMoney'", TextView.class);
        target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'recyclerViewService'", RecyclerView.class);
        // tvRetunOffer is filled from the view with id tv_gold_pig_coin; the description string
        // names the field, so a lookup error reports tvRetunOffer rather than the id.
        target.tvRetunOffer = Utils.findRequiredViewAsType(source, R.id.tv_gold_pig_coin, "field 'tvRetunOffer'", TextView.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recyclerViewList'", RecyclerView.class);
        // When a view is both a field and a click target, it is fetched once, cast to its field
        // type, saved for unbind, then given a listener; the next six such views repeat this
        // pattern.
        View view = Utils.findRequiredView(source, R.id.tv_single_buy, "field 'tvSingleBuy' and method 'onViewClicked'");
        target.tvSingleBuy = Utils.castView(view, R.id.tv_single_buy, "field 'tvSingleBuy'", TextView.class);
        tvSingleBuyView = view;
        // Each listener is a separate debouncing instance that forwards to the same onViewClicked,
        // so the activity receives the clicked view rather than having one method per view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_group_buy, "field 'tvGroupBuy' and method 'onViewClicked'");
        target.tvGroupBuy = Utils.castView(view, R.id.tv_group_buy, "field 'tvGroupBuy'", TextView.class);
        tvGroupBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'onViewClicked'");
        target.tvAddShopCar = Utils.castView(view, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
        tvAddShopCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collection, "field 'tvCollect'", TextView.class);
        tvCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // layoutSpec is a LinearLayout, so this cast checks for that class rather than TextView.
        view = Utils.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onViewClicked'");
        target.layoutSpec = Utils.castView(view, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
        layoutSpecView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These views are display-only: each is found and cast in one step, with no listener and
        // no extra reference held in this class.
        target.imgNextVip = Utils.findRequiredViewAsType(source, R.id.iv_next_vip, "field 'imgNextVip'", ImageView.class);
        target.tvNextName = Utils.findRequiredViewAsType(source, R.id.tv_next_name, "field 'tvNextName'", TextView.class);
        target.tvNextEquity = Utils.findRequiredViewAsType(source, R.id.tv_next_equity, "field 'tvNextEquity'", TextView.class);
        target.layoutNext = Utils.findRequiredViewAsType(source, R.id.layout_next, "field 'layoutNext'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", CircleImageView.class);
        target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvShopReply = Utils.findRequiredViewAsType(source, R.id.tv_shop_reply, "field 'tvShopReply'", TextView.class);
        target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment_pic, "field 'recyclerViewComment'", RecyclerView.class);
        target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_comment_content, "field 'layoutContent'", LinearLayout.class);
        target.layoutBuyList = Utils.findRequiredViewAsType(source, R.id.layout_buy_list, "field 'layoutBuyList'", LinearLayout.class);
        target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvGroupNum'", TextView.class);
        target.layoutcoin = Utils.findRequiredViewAsType(source, R.id.layout_coin, "field 'layoutcoin'", LinearLayout.class);
        target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
        target.tvPlayCoin = Utils.findRequiredViewAsType(source, R.id.tv_play_coin, "field 'tvPlayCoin'", TextView.class);
        target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_1, "field 'tvCoupon1'", TextView.class);
        target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_2, "field 'tvCoupon2'", TextView.class);
        target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
        target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'imgShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
        target.tvShopFans = Utils.findRequiredViewAsType(source, R.id.tv_shop_fans, "field 'tvShopFans'", TextView.class);
        // The shop entry and customer views follow the same field-plus-listener pattern as the
        // purchase buttons above.
        view = Utils.findRequiredView(source, R.id.tv_go_shop, "field 'tvGoShop' and method 'onViewClicked'");
        target.tvGoShop = Utils.castView(view, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
        tvGoShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
        target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        tvCustomerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvCarCount and the share-coin views are display-only fields placed between the clickable
        // groups; each lookup is independent, so their position in the sequence does not change
        // the result.
        target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
        target.layoutShareCoin = Utils.findRequiredViewAsType(source, R.id.layout_share_coin, "field 'layoutShareCoin'", LinearLayout.class);
        target.tvShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tvShareCoin'", TextView.class);
        // From here on the clickable views have no field on the activity. The description mentions
        // only the method, and the reference kept in this class is unbind's only handle for
        // removing the listener.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_buy_car, "method 'onViewClicked'");
        layoutBuyCarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onViewClicked'");
        tvUpgradeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
        layoutAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
        layoutCommentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
        layoutServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_group, "method 'onViewClicked'");
        layoutGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The last click target; like the seven before it, after binding it can be reached only
        // through tvCouponView.
        view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
        tvCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        RemoveBrandGoodsDetailActivity target = this.target;
        // Fails fast on a repeated unbind, which would otherwise call setOnClickListener on view
        // references already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from keeping the old view hierarchy reachable
        // through them.
        target.webView = null;
        target.banner = null;
        target.tvGoodsName = null;
        target.tvShopPrice = null;
        target.tvGroupPrice = null;
        target.tvSaleNum = null;
        target.tvCommentNum = null;
        target.tvDeliverMoney = null;
        target.recyclerViewService = null;
        target.tvRetunOffer = null;
        target.recyclerViewList = null;
        target.tvSingleBuy = null;
        target.tvGroupBuy = null;
        target.tvAddShopCar = null;
        target.tvCollect = null;
        target.layoutSpec = null;
        target.imgNextVip = null;
        target.tvNextName = null;
        target.tvNextEquity = null;
        target.layoutNext = null;
        target.tvAddress = null;
        target.tvCash = null;
        target.tvCoin = null;
        target.imgHead = null;
        target.tvComment = null;
        target.tvTime = null;
        target.tvType = null;
        target.tvName = null;
        target.tvShopReply = null;
        target.recyclerViewComment = null;
        target.layoutContent = null;
        target.layoutBuyList = null;
        target.tvGroupNum = null;
        target.layoutcoin = null;
        target.layoutCoupon = null;
        target.tvPlayCoin = null;
        target.tvCoupon1 = null;
        target.tvCoupon2 = null;
        target.layoutShop = null;
        target.imgShopLogo = null;
        target.tvShopName = null;
        target.tvShopNum = null;
        target.tvShopFans = null;
        target.tvGoShop = null;
        target.tvCustomer = null;
        target.tvCarCount = null;
        target.layoutShareCoin = null;
        target.tvShareCoin = null;

        // Listeners are removed after the fields are cleared. Each anonymous listener holds the
        // activity, so detaching them keeps the views from holding it.
        tvSingleBuyView.setOnClickListener(null);
        tvSingleBuyView = null;
        tvGroupBuyView.setOnClickListener(null);
        tvGroupBuyView = null;
        tvAddShopCarView.setOnClickListener(null);
        tvAddShopCarView = null;
        tvCollectView.setOnClickListener(null);
        tvCollectView = null;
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
        tvUpgradeView.setOnClickListener(null);
        tvUpgradeView = null;
        layoutAddressView.setOnClickListener(null);
        layoutAddressView = null;
        layoutCommentView.setOnClickListener(null);
        layoutCommentView = null;
        layoutServiceView.setOnClickListener(null);
        layoutServiceView = null;
        layoutGroupView.setOnClickListener(null);
        layoutGroupView = null;
        tvCouponView.setOnClickListener(null);
        tvCouponView = null;
    }
}
