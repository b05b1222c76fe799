/*
 * Connects the views of a BoutiqueShopDetailActivity layout to the activity's fields, wires click
 * handling, and undoes both on unbind. The constructor looks up each required view under the given
 * root and casts it to the field's type. For clickable views it keeps a private reference and
 * attaches a debouncing listener that forwards the clicked view to target.onViewClicked. unbind
 * reverses this: it clears the activity's view fields, detaches every listener it attached and
 * drops the stored view references. It may be called only once per instance.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the caller can release the bindings through unbind; each instance binds
 * one activity once.
 */
public class BoutiqueShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity from construction until unbind; a null value marks the bindings as
   * already cleared.
   */
  private BoutiqueShopDetailActivity target;

  /**
   * Each view7f field keeps one view that got a click listener in the constructor, so unbind can
   * detach it later. Thirteen are kept here; views bound only to an activity field get no entry.
   */
  private View view7f09053c;

  private View view7f0902ba;

  private View view7f0904f3;

  private View view7f0905b8;

  private View view7f09056f;

  private View view7f0906cb;

  private View view7f090287;

  private View view7f090516;

  private View view7f09070a;

  private View view7f090291;

  private View view7f0902b6;

  private View view7f090281;

  private View view7f090560;

  /**
   * Uses the activity's decor view as the root, so lookups search the whole window. The content
   * view must already be set when this runs, or the required lookups fail.
   */
  @UiThread
  public BoutiqueShopDetailActivity_ViewBinding(BoutiqueShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source and stores it in the activity. A lookup that finds nothing,
   * or finds a view of another class, throws, so the layout must contain every id used here with a
   * matching type.
   */
  @UiThread
  public BoutiqueShopDetailActivity_ViewBinding(BoutiqueShopDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view, so the same instance is cast into the field, kept for unbind
    // and given its listener.
    View view;
    // The quoted description only feeds the error message raised when this id is absent from
    // source.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'webView'", WebView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.iv_brand_ad, "field 'banner'", Banner.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
        target.tvMarktPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarktPrice'", TextView.class);
        target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
        target.tvDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_deliver_money, "field 'tvDeliverMoney'", TextView.class);
        target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'recyclerViewService'", RecyclerView.class);
        target.tvRetunOffer = Utils.findRequiredViewAsType(source, R.id.tv_gold_pig_coin, "field 'tvRetunOffer'", TextView.class);
        // For a view that is both a field and a click target, it is found once and castView then
        // checks its type against the field. The description names both uses, so a missing view
        // reports both in its error.
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollect' and method 'onViewClicked'");
        target.tvCollect = Utils.castView(view, R.id.tv_collection, "field 'tvCollect'", TextView.class);
        view7f09053c = view;
        // The anonymous listener captures the target parameter, so the view keeps a reference to
        // the activity until unbind removes it. DebouncingOnClickListener ignores further clicks
        // until a runnable posted after the current click has run, so two quick taps reach
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            // All thirteen listeners call this same method with the clicked view, so telling the
            // buttons apart is left to onViewClicked.
            target.onViewClicked(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onViewClicked'");
        target.layoutSpec = Utils.castView(view, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
        view7f0902ba = view;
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
        target.layoutCoupon = Utils.findRequiredViewAsType(source, R.id.layout_coupon, "field 'layoutCoupon'", LinearLayout.class);
        target.tvPlayCoin = Utils.findRequiredViewAsType(source, R.id.tv_play_coin, "field 'tvPlayCoin'", TextView.class);
        target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_1, "field 'tvCoupon1'", TextView.class);
        target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_2, "field 'tvCoupon2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "field 'tvAddShopCar' and method 'onViewClicked'");
        target.tvAddShopCar = Utils.castView(view, R.id.tv_add_shop_car, "field 'tvAddShopCar'", TextView.class);
        view7f0904f3 = view;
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
        view7f0905b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
        target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        view7f09056f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
        target.layoutShareCoin = Utils.findRequiredViewAsType(source, R.id.layout_share_coin, "field 'layoutShareCoin'", LinearLayout.class);
        target.tvShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tvShareCoin'", TextView.class);
        // From here on the views get only a listener and no activity field, so this class reaches
        // them solely through the view7f references.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        view7f0906cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.layout_buy_car, "method 'onViewClicked'");
        view7f090287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
        view7f090516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onViewClicked'");
        view7f09070a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
        view7f090291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
        view7f0902b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
        view7f090281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
        view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
        view7f090560 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
            target.onViewClicked(v);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoutiqueShopDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so this binding stops referring to the activity; the local copy serves the
    // rest of the method.
    this.target = null;

    // Nulling the activity's view fields lets the views be collected even while the activity
    // object is still referenced elsewhere. The listener-only views have no field here and are
    // handled below.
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

    // Removing each listener breaks the path from the view back to the activity that the captured
    // target created. Each view7f reference is then dropped as well.
    view7f09053c.setOnClickListener(null);
    view7f09053c = null;
    view7f0902ba.setOnClickListener(null);
    view7f0902ba = null;
    view7f0904f3.setOnClickListener(null);
    view7f0904f3 = null;
    view7f0905b8.setOnClickListener(null);
    view7f0905b8 = null;
    view7f09056f.setOnClickListener(null);
    view7f09056f = null;
    view7f0906cb.setOnClickListener(null);
    view7f0906cb = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f090516.setOnClickListener(null);
    view7f090516 = null;
    view7f09070a.setOnClickListener(null);
    view7f09070a = null;
    view7f090291.setOnClickListener(null);
    view7f090291 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f090281.setOnClickListener(null);
    view7f090281 = null;
    view7f090560.setOnClickListener(null);
    view7f090560 = null;
  }
}
