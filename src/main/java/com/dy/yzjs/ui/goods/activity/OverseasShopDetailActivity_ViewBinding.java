/*
 * Binds OverseasShopDetailActivity's view fields to the views in its layout and sends clicks on
 * thirteen of those views to the activity's one onViewClicked method. The constructor does all
 * lookups up front. Each lookup throws if the id is missing from the source view or the view has
 * the wrong class, so a layout change that drops or retypes a view fails when the binding is
 * built. Each clickable view is also kept in a field of its own so that unbind can detach its
 * listener. The target field marks the binding as live, and unbind may run only once.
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

public class OverseasShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. Its being null is how unbind detects a second
   * call.
   */
  private OverseasShopDetailActivity target;

  /**
   * Holds a view that got a click listener. The field exists only so unbind can reach that view
   * again and remove the listener. Each such field is assigned once, in the constructor.
   */
  private View view2131297596;

  private View view2131296954;

  private View view2131297720;

  private View view2131297647;

  private View view2131297995;

  private View view2131296903;

  private View view2131297523;

  private View view2131297558;

  private View view2131298058;

  private View view2131296913;

  private View view2131296950;

  private View view2131296897;

  private View view2131297632;

  /**
   * Looks up views in the window's decor view. The activity's content view must already be set
   * when this runs, or every required lookup throws.
   */
  public OverseasShopDetailActivity_ViewBinding(OverseasShopDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it and call back into the
   * activity.
   */
  public OverseasShopDetailActivity_ViewBinding(final OverseasShopDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. Each is first found as a plain View so the same object can
    // be cast into an activity field and also stored for unbind.
    View view;
    // The quoted string only names the field in the exception message. It plays no part in the
    // lookup.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'webView'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.iv_brand_ad, "field 'banner'", Banner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvMarktPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarktPrice'", TextView.class);
    target.ivCountry = Utils.findRequiredViewAsType(source, R.id.iv_country, "field 'ivCountry'", CircleImageView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_deliver_money, "field 'tvDeliverMoney'", TextView.class);
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'recyclerViewService'", RecyclerView.class);
    // The tvRetunOffer field is bound to the view with id tv_gold_pig_coin, so a search by field
    // name will not find the layout id.
    target.tvRetunOffer = Utils.findRequiredViewAsType(source, R.id.tv_gold_pig_coin, "field 'tvRetunOffer'", TextView.class);
    // This id fills a field and also gets a listener, so the view is found once and reused for
    // both instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collection, "field 'tvCollect'", TextView.class);
    view2131297596 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks. Every listener in this
    // constructor forwards to the same onViewClicked, so that method must branch on the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onViewClicked'");
    target.layoutSpec = Utils.castView(view, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain bindings with no listener. The activity sets their content, and only unbind touches
    // them again.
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
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
    target.imgShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'imgShopLogo'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopNum = Utils.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvShopFans = Utils.findRequiredViewAsType(source, R.id.tv_shop_fans, "field 'tvShopFans'", TextView.class);
    // Like tv_collection and layout_spec, the shop and customer views are both stored in fields
    // and made clickable.
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "field 'tvGoShop' and method 'onViewClicked'");
    target.tvGoShop = Utils.castView(view, R.id.tv_go_shop, "field 'tvGoShop'", TextView.class);
    view2131297720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer' and method 'onViewClicked'");
    target.tvCustomer = Utils.castView(view, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
    view2131297647 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    target.layoutShareCoin = Utils.findRequiredViewAsType(source, R.id.layout_share_coin, "field 'layoutShareCoin'", LinearLayout.class);
    target.tvShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tvShareCoin'", TextView.class);
    // From here on the clickable views have no activity field. The listener-holding field is the
    // only reference this class keeps to them.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    view2131297995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_buy_car, "method 'onViewClicked'");
    view2131296903 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "method 'onViewClicked'");
    view2131297523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    view2131297558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A missing tv_upgrade or any later id makes the constructor throw after earlier listeners are
    // already attached.
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onViewClicked'");
    view2131298058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    view2131296913 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
    view2131296950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    view2131296897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    view2131297632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases every reference set up by the constructor. A later call throws instead of silently
   * doing nothing.
   */
  @Override
  public void unbind() {
    OverseasShopDetailActivity target = this.target;
    // Clearing this.target right after the check is what makes a second call reach the throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's bound fields are null, so any activity code that still uses them,
    // such as a late network callback, would throw.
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

    // Listeners are removed because each anonymous listener captures target. While set, they keep
    // the activity reachable from its views.
    view2131297596.setOnClickListener(null);
    view2131297596 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131297720.setOnClickListener(null);
    view2131297720 = null;
    view2131297647.setOnClickListener(null);
    view2131297647 = null;
    view2131297995.setOnClickListener(null);
    view2131297995 = null;
    view2131296903.setOnClickListener(null);
    view2131296903 = null;
    view2131297523.setOnClickListener(null);
    view2131297523 = null;
    view2131297558.setOnClickListener(null);
    view2131297558 = null;
    view2131298058.setOnClickListener(null);
    view2131298058 = null;
    view2131296913.setOnClickListener(null);
    view2131296913 = null;
    view2131296950.setOnClickListener(null);
    view2131296950 = null;
    view2131296897.setOnClickListener(null);
    view2131296897 = null;
    view2131297632.setOnClickListener(null);
    view2131297632 = null;
  }
}
