/*
 * Binds the welfare goods detail screen: it finds 55 views in a layout tree, stores them into
 * fields of a WelfareGoodsDetailActivity, and gives 11 of them a click listener that forwards to
 * that activity's onViewClicked. Each clickable view goes through the same three steps: a required
 * lookup, a typed cast into the activity field, and a copy into a private field of this class.
 * unbind later nulls all 55 activity fields and then uses those private copies to detach the 11
 * listeners. Construction must come before unbind, and unbind may run only once.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public class WelfareGoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set once in the constructor and cleared at the start of unbind; a null value means the
   * bindings are gone.
   */
  private WelfareGoodsDetailActivity target;

  /**
   * This and the ten fields below each hold one clickable view, so unbind can still reach it after
   * the activity's own field has been set to null.
   */
  private View viewTvUpgrade;

  private View viewLayoutSpec;

  private View viewLayoutAddress;

  private View viewLayoutService;

  private View viewLayoutComment;

  private View viewTvGoShop;

  private View viewTvShare;

  private View viewTvCollection;

  private View viewTvCustomer;

  private View viewTvBuy;

  private View viewLayoutBuyCar;

  /**
   * Searches from the window's decor view, so it is valid only after the activity's content view
   * is in place; a view that is not yet inflated makes a required lookup throw.
   */
  public WelfareGoodsDetailActivity_ViewBinding(WelfareGoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: one missing id or one view of an unexpected class stops binding with
   * an exception naming the quoted field, and any fields set before that point stay assigned.
   */
  public WelfareGoodsDetailActivity_ViewBinding(final WelfareGoodsDetailActivity target,
      View source) {
    this.target = target;

    // Reused scratch holder for each clickable view between its lookup, its cast and its listener
    // setup.
    View view;
    // The banner is typed through the library's Banner class, so the view under this id must be a
    // Banner or a subclass of it.
    target.ivBrandAd = Utils.findRequiredViewAsType(source, R.id.iv_brand_ad, "field 'ivBrandAd'", Banner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvPurchase2 = Utils.findRequiredViewAsType(source, R.id.tv_purchase2, "field 'tvPurchase2'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.ivNextVip = Utils.findRequiredViewAsType(source, R.id.iv_next_vip, "field 'ivNextVip'", ImageView.class);
    target.tvNextName = Utils.findRequiredViewAsType(source, R.id.tv_next_name, "field 'tvNextName'", TextView.class);
    target.tvNextEquity = Utils.findRequiredViewAsType(source, R.id.tv_next_equity, "field 'tvNextEquity'", TextView.class);
    // Clickable views take the two-step path: the untyped lookup gives the View that the listener
    // needs, and castView then checks the class before storing it in the activity.
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "field 'tvUpgrade' and method 'onViewClicked'");
    target.tvUpgrade = Utils.castView(view, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    viewTvUpgrade = view;
    // Each listener calls the same target.onViewClicked, so that method must branch on the clicked
    // View or its id; the debouncing base filters out rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutNext = Utils.findRequiredViewAsType(source, R.id.layout_next, "field 'layoutNext'", LinearLayout.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvGoldPigCoin = Utils.findRequiredViewAsType(source, R.id.tv_gold_pig_coin, "field 'tvGoldPigCoin'", TextView.class);
    target.layoutMoney = Utils.findRequiredViewAsType(source, R.id.layout_money, "field 'layoutMoney'", LinearLayout.class);
    target.tvShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tvShareCoin'", TextView.class);
    target.layoutShareCoin = Utils.findRequiredViewAsType(source, R.id.layout_share_coin, "field 'layoutShareCoin'", LinearLayout.class);
    // The spec row is a LinearLayout used as a clickable area, so touches on any child that does
    // not consume them reach this listener.
    view = Utils.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onViewClicked'");
    target.layoutSpec = Utils.castView(view, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
    viewLayoutSpec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPlayCoin = Utils.findRequiredViewAsType(source, R.id.tv_play_coin, "field 'tvPlayCoin'", TextView.class);
    target.layoutCoin = Utils.findRequiredViewAsType(source, R.id.layout_coin, "field 'layoutCoin'", LinearLayout.class);
    target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_1, "field 'tvCoupon1'", TextView.class);
    target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_2, "field 'tvCoupon2'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The address row follows the same pattern; tvAddress just above is bound as a plain field and
    // gets no listener of its own.
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    viewLayoutAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_deliver_money, "field 'tvDeliverMoney'", TextView.class);
    // The service list is bound here only as a view; its adapter and layout manager must be set by
    // the activity before it shows rows.
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'recyclerViewService'", RecyclerView.class);
    // Clicks on the row that holds the service list come here, but taps inside the RecyclerView
    // items may be consumed by the items themselves.
    view = Utils.findRequiredView(source, R.id.layout_service, "field 'layoutService' and method 'onViewClicked'");
    target.layoutService = Utils.castView(view, R.id.layout_service, "field 'layoutService'", LinearLayout.class);
    viewLayoutService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    // The comment header is clickable, while the comment body views bound after it have no
    // listener here.
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment' and method 'onViewClicked'");
    target.layoutComment = Utils.castView(view, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    viewLayoutComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // CircleImageView is the app's own class, so its layout entry must use that class for the cast
    // to pass.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.recyclerViewCommentPic = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment_pic, "field 'recyclerViewCommentPic'", RecyclerView.class);
    target.tvShopReply = Utils.findRequiredViewAsType(source, R.id.tv_shop_reply, "field 'tvShopReply'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.layoutCommentContent = Utils.findRequiredViewAsType(source, R.id.layout_comment_content, "field 'layoutCommentContent'", LinearLayout.class);
    target.ivShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvShopFans = Utils.findRequiredViewAsType(source, R.id.tv_shop_fans, "field 'tvShopFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "field 'tvGoShop' and method 'onViewClicked'");
    target.tvGoShop = Utils.castView(view, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
    viewTvGoShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
    // Bound to the id web_view_detail even though the field is named webView; a layout change must
    // keep this id.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    // The check here is for ImageButton, so the view under tv_share has to be an ImageButton or a
    // subclass of it.
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", ImageButton.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    viewTvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    viewTvCustomer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The buy button is one of the 11 views routed to onViewClicked; the activity tells it apart
    // by the View it receives.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_buy_car, "field 'layoutBuyCar' and method 'onViewClicked'");
    // The cart area is typed as a FrameLayout, while tvCarCount just above is bound as a separate
    // plain field.
    target.layoutBuyCar = Utils.castView(view, R.id.layout_buy_car, "field 'layoutBuyCar'", FrameLayout.class);
    viewLayoutBuyCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below works on
    // the activity while this binding already counts as unbound.
    WelfareGoodsDetailActivity target = this.target;
    // Guards against a second unbind: the target is null then, and going on would call
    // setOnClickListener on listener views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all 55 fields drops this object's strong references into the view tree; any activity
    // code that uses these fields after unbind will get a NullPointerException.
    target.ivBrandAd = null;
    target.tvGoodsName = null;
    target.tvShopPrice = null;
    target.tvNewPrice = null;
    target.tvMarketPrice = null;
    target.tvPurchase = null;
    target.tvPurchase2 = null;
    target.tvSaleNum = null;
    target.ivNextVip = null;
    target.tvNextName = null;
    target.tvNextEquity = null;
    target.tvUpgrade = null;
    target.layoutNext = null;
    target.tvCash = null;
    target.tvCoin = null;
    target.tvNum = null;
    target.tvGoldPigCoin = null;
    target.layoutMoney = null;
    target.tvShareCoin = null;
    target.layoutShareCoin = null;
    target.layoutSpec = null;
    target.tvPlayCoin = null;
    target.layoutCoin = null;
    target.tvCoupon1 = null;
    target.tvCoupon2 = null;
    target.tvCoupon = null;
    target.layoutCoupon = null;
    target.tvAddress = null;
    target.layoutAddress = null;
    target.tvDeliverMoney = null;
    target.recyclerViewService = null;
    target.layoutService = null;
    target.tvCommentNum = null;
    target.layoutComment = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvComment = null;
    target.recyclerViewCommentPic = null;
    target.tvShopReply = null;
    target.tvTime = null;
    target.tvType = null;
    target.layoutCommentContent = null;
    target.ivShopLogo = null;
    target.tvShopName = null;
    target.tvShopNum = null;
    target.tvShopFans = null;
    target.tvGoShop = null;
    target.layoutShop = null;
    target.webView = null;
    target.tvShare = null;
    target.tvCollection = null;
    target.tvCustomer = null;
    target.tvBuy = null;
    target.tvCarCount = null;
    target.layoutBuyCar = null;

    // Listeners are detached only after the fields are cleared; this works because the 11 private
    // copies were kept apart from the activity fields.
    viewTvUpgrade.setOnClickListener(null);
    viewTvUpgrade = null;
    viewLayoutSpec.setOnClickListener(null);
    viewLayoutSpec = null;
    viewLayoutAddress.setOnClickListener(null);
    viewLayoutAddress = null;
    viewLayoutService.setOnClickListener(null);
    viewLayoutService = null;
    viewLayoutComment.setOnClickListener(null);
    viewLayoutComment = null;
    viewTvGoShop.setOnClickListener(null);
    viewTvGoShop = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvCollection.setOnClickListener(null);
    viewTvCollection = null;
    viewTvCustomer.setOnClickListener(null);
    viewTvCustomer = null;
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    // The last pair: after this, this object holds no views and no target, and only a new binding
    // can restore the activity's fields.
    viewLayoutBuyCar.setOnClickListener(null);
    viewLayoutBuyCar = null;
  }
}
