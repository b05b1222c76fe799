/*
 * Connects SmartLifeDetailActivity's annotated fields to the views of its layout and routes taps
 * on the minus, plus and buy views to onViewClicked. The constructor looks up each view by id in
 * the given root and fails at once if one is missing or of the wrong type. It keeps the three
 * clickable views so unbind can detach their listeners. unbind clears every field and listener and
 * may be called only once.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartLifeDetailActivity_ViewBinding implements Unbinder {
  private SmartLifeDetailActivity target;

  /**
   * Kept only so unbind can remove the click listeners set in the constructor.
   */
  private View minusButtonView;
  private View plusButtonView;
  private View buyAtOnceView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public SmartLifeDetailActivity_ViewBinding(SmartLifeDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartLifeDetailActivity_ViewBinding(final SmartLifeDetailActivity target, View source) {
    this.target = target;

    View view;
    // The text argument names the field in the error raised when the view cannot be found or cast.
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.rvShopTickets = Utils.findRequiredViewAsType(source, R.id.rv_shop_tickets, "field 'rvShopTickets'", RecyclerView.class);
    // Clickable views are found untyped first so the same View can both fill the field and receive
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_minus_button, "field 'ivMinusButton' and method 'onViewClicked'");
    target.ivMinusButton = Utils.castView(view, R.id.iv_minus_button, "field 'ivMinusButton'", ImageView.class);
    minusButtonView = view;
    // ButterKnife's debouncing listener ignores further taps, on any such view, until its posted
    // re-enable runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuynumSet = Utils.findRequiredViewAsType(source, R.id.tv_buynum_set, "field 'tvBuynumSet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_plus_button, "field 'ivPlusButton' and method 'onViewClicked'");
    target.ivPlusButton = Utils.castView(view, R.id.iv_plus_button, "field 'ivPlusButton'", ImageView.class);
    plusButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReturnInfo = Utils.findRequiredViewAsType(source, R.id.tv_return_info, "field 'tvReturnInfo'", TextView.class);
    target.tvQualityLimit = Utils.findRequiredViewAsType(source, R.id.tv_quality_limit, "field 'tvQualityLimit'", TextView.class);
    target.tvTimeLimit = Utils.findRequiredViewAsType(source, R.id.tv_time_limit, "field 'tvTimeLimit'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.srSmartlifeDetail = Utils.findRequiredViewAsType(source, R.id.sr_smartlife_detail, "field 'srSmartlifeDetail'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_atonce, "field 'tvBuyAtonce' and method 'onViewClicked'");
    target.tvBuyAtonce = Utils.castView(view, R.id.tv_buy_atonce, "field 'tvBuyAtonce'", TextView.class);
    buyAtOnceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nsShopDetail = Utils.findRequiredViewAsType(source, R.id.ns_shop_detail, "field 'nsShopDetail'", NestedScrollView.class);
    target.wvUseNotice = Utils.findRequiredViewAsType(source, R.id.wv_use_notice, "field 'wvUseNotice'", WebView.class);
  }

  @Override
  public void unbind() {
    SmartLifeDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so any later unbind call throws at the check above.
    this.target = null;

    target.tvShopName = null;
    target.rvShopTickets = null;
    target.ivMinusButton = null;
    target.tvBuynumSet = null;
    target.ivPlusButton = null;
    target.tvReturnInfo = null;
    target.tvQualityLimit = null;
    target.tvTimeLimit = null;
    target.tvGoodPrice = null;
    target.tvNeedPay = null;
    target.srSmartlifeDetail = null;
    target.tvBuyAtonce = null;
    target.nsShopDetail = null;
    target.wvUseNotice = null;

    // Detaching the listeners drops their references to the activity along with the field values.
    minusButtonView.setOnClickListener(null);
    minusButtonView = null;
    plusButtonView.setOnClickListener(null);
    plusButtonView = null;
    buyAtOnceView.setOnClickListener(null);
    buyAtOnceView = null;
  }
}
