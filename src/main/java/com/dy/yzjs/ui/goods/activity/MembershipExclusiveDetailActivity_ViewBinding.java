/*
 * Binds forty-one view fields of MembershipExclusiveDetailActivity to their layout ids and
 * attaches click listeners to thirteen views. Every click goes to the single onViewClicked, which
 * must tell the views apart by id. Four clickable views are also stored as fields (tvCollect,
 * layoutSpec, tvGoShop, tvCustomer); the other nine exist here only as private View references.
 * unbind nulls every field first and then detaches all thirteen listeners, using the references
 * kept in this object.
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

public class MembershipExclusiveDetailActivity_ViewBinding implements Unbinder {
  private MembershipExclusiveDetailActivity target;

  /**
   * Each private View below holds one clicked view so unbind can detach its listener; for the nine
   * click-only ids it is the only reference anywhere in this binding.
   */
  private View collectionView;

  private View specLayoutView;

  private View goShopView;

  private View customerView;

  private View shareView;

  private View buyCarLayoutView;

  private View addressLayoutView;

  private View addShopCarView;

  private View buyView;

  private View upgradeView;

  private View commentLayoutView;

  private View serviceLayoutView;

  private View couponView;

  public MembershipExclusiveDetailActivity_ViewBinding(MembershipExclusiveDetailActivity target) {
    // The decor view is searched, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MembershipExclusiveDetailActivity_ViewBinding(final MembershipExclusiveDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Every required lookup throws if its id is missing or has the wrong type, so the layout must
    // contain all of these ids; a single gap stops construction, and no Unbinder is returned.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view_detail, "field 'webView'", WebView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.iv_brand_ad, "field 'banner'", Banner.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvDeliverMoney = Utils.findRequiredViewAsType(source, R.id.tv_deliver_money, "field 'tvDeliverMoney'", TextView.class);
    target.recyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'recyclerViewService'", RecyclerView.class);
    // The field name and the id differ; the lookup is by R.id.tv_gold_pig_coin, so renaming either
    // side must keep this pairing.
    target.tvRetunOffer = Utils.findRequiredViewAsType(source, R.id.tv_gold_pig_coin, "field 'tvRetunOffer'", TextView.class);
    // One lookup serves both the field and the listener; castView checks the type, and the
    // description string names both uses in any error message.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collection, "field 'tvCollect'", TextView.class);
    collectionView = view;
    // The anonymous listener captures the final target parameter, which is why the constructor
    // declares it final; the activity stays reachable from this view until unbind clears the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same field-plus-click pattern for the spec layout; a click anywhere inside the layout
    // reaches onViewClicked unless a child view consumes it.
    view = Utils.findRequiredView(source, R.id.layout_spec, "field 'layoutSpec' and method 'onViewClicked'");
    target.layoutSpec = Utils.castView(view, R.id.layout_spec, "field 'layoutSpec'", LinearLayout.class);
    specLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain field bindings follow, with no listeners, up to tv_go_shop.
    target.imgNextVip = Utils.findRequiredViewAsType(source, R.id.iv_next_vip, "field 'imgNextVip'", ImageView.class);
    target.tvNextName = Utils.findRequiredViewAsType(source, R.id.tv_next_name, "field 'tvNextName'", TextView.class);
    target.tvNextEquity = Utils.findRequiredViewAsType(source, R.id.tv_next_equity, "field 'tvNextEquity'", TextView.class);
    target.layoutNext = Utils.findRequiredViewAsType(source, R.id.layout_next, "field 'layoutNext'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    // The expected type is the app's CircleImageView, so a plain ImageView at R.id.iv_head would
    // fail the type check here.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", CircleImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvShopReply = Utils.findRequiredViewAsType(source, R.id.tv_shop_reply, "field 'tvShopReply'", TextView.class);
    target.recyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycler_view_comment_pic, "field 'recyclerViewComment'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_comment_content, "field 'layoutContent'", LinearLayout.class);
    // The field name is layoutcoin in lower case, and unbind must clear it under that exact name.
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
    // tvGoShop and tvCustomer are the last two views bound both as fields and for clicks.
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
    // Three more plain fields, placed between the click bindings; the order of lookups does not
    // change how clicks are routed.
    target.tvCarCount = Utils.findRequiredViewAsType(source, R.id.tv_car_count, "field 'tvCarCount'", TextView.class);
    target.layoutShareCoin = Utils.findRequiredViewAsType(source, R.id.layout_share_coin, "field 'layoutShareCoin'", LinearLayout.class);
    target.tvShareCoin = Utils.findRequiredViewAsType(source, R.id.tv_share_coin, "field 'tvShareCoin'", TextView.class);
    // From here on, every binding is click-only: tv_share through tv_coupon have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A container layout, like layout_address and the comment and service layouts below, so its
    // children's clicks reach the same handler unless a child consumes them.
    view = Utils.findRequiredView(source, R.id.layout_buy_car, "method 'onViewClicked'");
    buyCarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "method 'onViewClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add-to-cart and buy views are separate ids that share onViewClicked, so the handler's id
    // switch decides which action runs.
    view = Utils.findRequiredView(source, R.id.tv_add_shop_car, "method 'onViewClicked'");
    addShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy, "method 'onViewClicked'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Upgrade is bound the same way as the other click-only views, and is detached in unbind
    // through upgradeView.
    view = Utils.findRequiredView(source, R.id.tv_upgrade, "method 'onViewClicked'");
    upgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "method 'onViewClicked'");
    commentLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service, "method 'onViewClicked'");
    serviceLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup; if it throws, the listeners attached above stay on their views, because no
    // Unbinder was returned to remove them.
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MembershipExclusiveDetailActivity target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, so any activity code that runs after unbind sees null for every
    // bound view.
    target.webView = null;
    target.banner = null;
    target.tvGoodsName = null;
    target.tvShopPrice = null;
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

    // Each of the thirteen listeners is removed through its saved View, dropping the captured
    // target.
    collectionView.setOnClickListener(null);
    collectionView = null;
    specLayoutView.setOnClickListener(null);
    specLayoutView = null;
    goShopView.setOnClickListener(null);
    goShopView = null;
    customerView.setOnClickListener(null);
    customerView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    buyCarLayoutView.setOnClickListener(null);
    buyCarLayoutView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    addShopCarView.setOnClickListener(null);
    addShopCarView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    upgradeView.setOnClickListener(null);
    upgradeView = null;
    commentLayoutView.setOnClickListener(null);
    commentLayoutView = null;
    serviceLayoutView.setOnClickListener(null);
    serviceLayoutView = null;
    // After this last pair is cleared, the binding object holds no views and no activity.
    couponView.setOnClickListener(null);
    couponView = null;
  }
}
