/*
 * Binds SecondKillDetailActivity's views and click handlers by resource id, and later releases
 * them. The constructor looks up each required view under a root view, stores most of them in the
 * activity's fields, and attaches a debouncing click listener to thirteen of them. Every listener
 * forwards to the single target.onViewClicked(View), so that method must tell the clicks apart by
 * the view's id. unbind reverses the work once: it nulls the activity's view fields, detaches the
 * thirteen listeners and drops the references this object holds. The target field is the shared
 * state that tells whether binding is still live.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.youth.banner.Banner;

/**
 * An Unbinder, so the activity can keep this object and call unbind() when its views should be
 * released.
 */
public class SecondKillDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() sets it to null, and a second unbind()
   * call detects that null and throws.
   */
  private SecondKillDetailActivity target;

  /**
   * These thirteen fields keep each view that got a click listener, so unbind() can detach it.
   * Seven of them (share, buyCar, upgrade, comment, service, address, coupon) have no field on the
   * activity, so this object holds the only reference to them.
   */
  private View collectView;
  private View specView;
  private View noticeView;
  private View buyView;
  private View goShopView;
  private View customerView;
  private View shareView;
  private View buyCarView;
  private View upgradeView;
  private View commentView;
  private View serviceView;
  private View addressView;
  private View couponView;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole activity
   * layout. The activity's content view must already be set, or the required lookups below fail.
   */
  public SecondKillDetailActivity_ViewBinding(SecondKillDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each Utils.findRequired… call fails with an exception if the id is absent under source, and
   * findRequiredViewAsType also fails if the view is not of the given class. The quoted string
   * names the field or method, so the failure message shows which binding broke. All lookups run
   * in this order, and the first missing view stops the rest.
   */
  public SecondKillDetailActivity_ViewBinding(SecondKillDetailActivity target, View source) {
    this.target = target;

    // One local that is reused for each view that needs both a field assignment and a listener.
    View view;
    // Plain bindings: the view is found, checked against the class and assigned to the activity
    // field, with no listener.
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
    // Views that are both fields and click targets are found once with findRequiredView and then
    // cast. The same instance therefore goes to the activity field, to collectView for unbind(),
    // and to the listener.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collection, "field 'tvCollect'", TextView.class);
    collectView = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind() removes the listener. DebouncingOnClickListener suppresses a rapid repeat click
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onViewClicked'");
    target.layoutSpec = Utils.castView(view, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
    specView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // More plain bindings. Only the views with listeners need an extra reference here, so these
    // need nothing beyond the activity field.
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
    // Countdown and progress views are bound the same way. Any of these ids missing from the
    // layout aborts the constructor.
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", RelativeLayout.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvHourTime = Utils.findRequiredViewAsType(source, R.id.tv_hour_time, "field 'tvHourTime'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvMinuteTime = Utils.findRequiredViewAsType(source, R.id.tv_minute_time, "field 'tvMinuteTime'", TextView.class);
    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tv_second, "field 'tvSecond'", TextView.class);
    target.tvSecondTime = Utils.findRequiredViewAsType(source, R.id.tv_second_time, "field 'tvSecondTime'", TextView.class);
    target.tvEconomizePrice = Utils.findRequiredViewAsType(source, R.id.tv_economize_price, "field 'tvEconomizePrice'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // tv_notice and tv_buy follow the same field-plus-listener pattern. Their clicks also land in
    // onViewClicked and have to be separated there by id.
    view = Utils.findRequiredView(source, R.id.tv_notice, "field 'tvNotice' and method 'onViewClicked'");
    target.tvNotice = Utils.castView(view, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    noticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "field 'tvGoShop' and method 'onViewClicked'");
    target.tvGoShop = Utils.castView(view, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
    goShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    customerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    target.layoutShareCoin = Utils.findRequiredViewAsType(source, R.id.layout_share_coin, "field 'layoutShareCoin'", LinearLayout.class);
    target.tvShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tvShareCoin'", TextView.class);
    // From here on, the views are looked up only to receive clicks. The description string
    // mentions only the method, and shareView and its siblings are the sole references kept.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_buy_car, "method 'onViewClicked'");
    buyCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onViewClicked'");
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once. The check on target turns a repeated call into an
   * IllegalStateException instead of a null pointer failure partway through.
   */
  @Override
  public void unbind() {
    SecondKillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the field before the teardown, so a later call hits the check above even if the
    // teardown below throws.
    this.target = null;

    // Nulls every activity field set in the constructor. After this, code in the activity that
    // touches these views gets null.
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
    target.tvEnd = null;
    target.layoutBg = null;
    target.tvHour = null;
    target.tvHourTime = null;
    target.tvMinute = null;
    target.tvMinuteTime = null;
    target.tvSecond = null;
    target.tvSecondTime = null;
    target.tvEconomizePrice = null;
    target.progressBar = null;
    target.tvProgress = null;
    target.tvNum = null;
    target.tvNotice = null;
    target.tvBuy = null;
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

    // Removing each listener breaks the link from the view to the activity that the anonymous
    // listener captured. Nulling the field then drops this object's own reference. The order
    // matters: the listener is cleared before the view reference is lost.
    collectView.setOnClickListener(null);
    collectView = null;
    specView.setOnClickListener(null);
    specView = null;
    noticeView.setOnClickListener(null);
    noticeView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    goShopView.setOnClickListener(null);
    goShopView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    buyCarView.setOnClickListener(null);
    buyCarView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
