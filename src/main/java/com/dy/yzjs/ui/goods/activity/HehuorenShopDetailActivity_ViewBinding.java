/*
 * Connects a HehuorenShopDetailActivity to its layout. The constructor looks up each view by
 * resource id, stores it in the activity's fields, and attaches click listeners that all forward
 * to the activity's single onViewClicked(View) method. Views that only need a click handler are
 * kept in this class's private View fields, which exist so that unbind() can later detach their
 * listeners. Construction must happen after the activity's content view is set, because every
 * lookup is required and fails on a missing view. unbind() may run only once; after it, the
 * activity's view fields are null and the listeners are gone.
 */
package com.dy.yzjs.ui.goods.activity;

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

/**
 * Holds the bound activity in target and the clickable views in the view7f09 fields; both are
 * emptied by unbind().
 */
public class HehuorenShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind(), which uses it as its once-only guard.
   */
  private HehuorenShopDetailActivity target;

  /**
   * Each of these fifteen fields holds a view that got a click listener in the constructor, kept
   * so that unbind() can set that listener back to null; they are assigned in a different order
   * from their declaration.
   */
  private View view7f09086d;

  private View view7f090d50;

  private View view7f090fde;

  private View view7f090e5d;

  private View view7f090d86;

  private View view7f090df0;

  private View view7f090db8;

  private View view7f090fd7;

  private View view7f0908ab;

  private View view7f090872;

  private View view7f09103e;

  private View view7f090862;

  private View view7f0908a5;

  private View view7f09085a;

  private View view7f090de0;

  /**
   * Binds against the window's decor view, so views anywhere in the activity's layout are found;
   * getWindow() and the inflated layout must already exist when this runs.
   */
  public HehuorenShopDetailActivity_ViewBinding(HehuorenShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws if the id is absent from source, and the typed lookups also throw if the
   * view has another class, so a layout change that drops or retypes a view fails here at screen
   * start rather than later at first use.
   */
  public HehuorenShopDetailActivity_ViewBinding(final HehuorenShopDetailActivity target,
      View source) {
    this.target = target;

    // Reused for every clickable view: it holds the looked-up view long enough to cast it into the
    // activity's field, remember it in a view7f09 field and attach its listener.
    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'webView'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.iv_brand_ad, "field 'banner'", Banner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvMarktPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarktPrice'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_deliver_money, "field 'tvDeliverMoney'", TextView.class);
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'recyclerViewService'", RecyclerView.class);
    // The field tvRetunOffer is bound to the id tv_gold_pig_coin, so the field and id names
    // differ; search by id when editing the layout.
    target.tvRetunOffer = Utils.findRequiredViewAsType(source, R.id.tv_gold_pig_coin, "field 'tvRetunOffer'", TextView.class);
    // A clickable view with a field is looked up once without a type and then cast, so the same
    // View object fills the field, is remembered for unbind() and gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collection, "field 'tvCollect'", TextView.class);
    view7f090db8 = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // pending, so a rapid double tap on any of these views reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onViewClicked with the clicked view, so the activity must
        // tell views apart by v.getId(); a new clickable view needs a matching branch there.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onViewClicked'");
    target.layoutSpec = Utils.castView(view, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
    view7f0908ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    target.tvRed = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tvRed'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", CircleImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShopReply = Utils.findRequiredViewAsType(source, R.id.tv_shop_reply, "field 'tvShopReply'", TextView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment_pic, "field 'recyclerViewComment'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_comment_content, "field 'layoutContent'", LinearLayout.class);
    target.layoutcoin = Utils.findRequiredViewAsType(source, R.id.layout_coin, "field 'layoutcoin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'layoutCoupon' and method 'onViewClicked'");
    target.layoutCoupon = Utils.castView(view, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
    view7f090872 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPlayCoin = Utils.findRequiredViewAsType(source, R.id.tv_play_coin, "field 'tvPlayCoin'", TextView.class);
    target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_1, "field 'tvCoupon1'", TextView.class);
    target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_2, "field 'tvCoupon2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'onViewClicked'");
    target.tvAddShopCar = Utils.castView(view, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
    view7f090d50 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvShopFans = Utils.findRequiredViewAsType(source, R.id.tv_shop_fans, "field 'tvShopFans'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "field 'tvGoShop' and method 'onViewClicked'");
    target.tvGoShop = Utils.castView(view, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
    view7f090e5d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    view7f090df0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    target.layoutShareCoin = Utils.findRequiredViewAsType(source, R.id.layout_share_coin, "field 'layoutShareCoin'", LinearLayout.class);
    target.tvShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tvShareCoin'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tv_purchase, "field 'tvPurchase'", TextView.class);
    target.tvNewPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_price, "field 'tvNewPrice'", TextView.class);
    target.tvPurchase2 = Utils.findRequiredViewAsType(source, R.id.tv_purchase2, "field 'tvPurchase2'", TextView.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    target.tvShopInfo = Utils.findRequiredViewAsType(source, R.id.tv_shop_info, "field 'tvShopInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    // tvShare is bound as an ImageButton despite its tv prefix; since ImageButton is not a
    // TextView, casting this id to TextView would throw here.
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", ImageButton.class);
    view7f090fd7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view7f090d86 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_buy_car, "field 'layoutBuyCar' and method 'onViewClicked'");
    // layoutBuyCar is cast to FrameLayout, unlike the LinearLayout containers bound above, so the
    // layout must keep that class for this id.
    target.layoutBuyCar = Utils.castView(view, R.id.layout_buy_car, "field 'layoutBuyCar'", FrameLayout.class);
    view7f090862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views get a click listener but no field in the activity, so the view7f09
    // field set on the next line is the only reference kept to each of them.
    view = Utils.findRequiredView(source, R.id.tv_shop, "method 'onViewClicked'");
    view7f090fde = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onViewClicked'");
    view7f09103e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    view7f09086d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
    view7f0908a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    view7f09085a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    view7f090de0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears in two passes: first every field this binding wrote into the activity, then the
   * listener on each remembered view.
   */
  @Override
  public void unbind() {
    HehuorenShopDetailActivity target = this.target;
    // A second unbind() throws rather than passing silently, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the clears means this binding stays marked as cleared even if a later
    // step throws.
    this.target = null;

    // After this, the activity no longer holds its views; any activity code that touches these
    // fields later gets a NullPointerException.
    target.webView = null;
    target.banner = null;
    target.tvGoodsName = null;
    target.tvGoodsDesc = null;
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
    target.tvRed = null;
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
    target.tvCustomer = null;
    target.tvCarCount = null;
    target.layoutShareCoin = null;
    target.tvShareCoin = null;
    target.tvPurchase = null;
    target.tvNewPrice = null;
    target.tvPurchase2 = null;
    target.llNew = null;
    target.tvShopInfo = null;
    target.tvShare = null;
    target.tvBuy = null;
    target.layoutBuyCar = null;

    // Removing each listener drops the anonymous DebouncingOnClickListener, which holds target, so
    // the views no longer keep the activity reachable; the view field is then nulled as well.
    view7f090db8.setOnClickListener(null);
    view7f090db8 = null;
    view7f0908ab.setOnClickListener(null);
    view7f0908ab = null;
    view7f090872.setOnClickListener(null);
    view7f090872 = null;
    view7f090d50.setOnClickListener(null);
    view7f090d50 = null;
    view7f090e5d.setOnClickListener(null);
    view7f090e5d = null;
    view7f090df0.setOnClickListener(null);
    view7f090df0 = null;
    view7f090fd7.setOnClickListener(null);
    view7f090fd7 = null;
    view7f090d86.setOnClickListener(null);
    view7f090d86 = null;
    view7f090862.setOnClickListener(null);
    view7f090862 = null;
    view7f090fde.setOnClickListener(null);
    view7f090fde = null;
    view7f09103e.setOnClickListener(null);
    view7f09103e = null;
    view7f09086d.setOnClickListener(null);
    view7f09086d = null;
    view7f0908a5.setOnClickListener(null);
    view7f0908a5 = null;
    view7f09085a.setOnClickListener(null);
    view7f09085a = null;
    view7f090de0.setOnClickListener(null);
    view7f090de0 = null;
  }
}
