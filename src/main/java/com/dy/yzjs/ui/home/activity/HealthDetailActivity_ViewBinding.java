/*
 * Connects HealthDetailActivity's ten view fields to the views with matching ids and sends clicks
 * on the buy button to onViewClicked. The constructor looks up every view in the source, which is
 * the activity's decor view by default. unbind nulls all the fields and removes the click
 * listener, using the button reference this class keeps for that purpose.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.example.library.AutoFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthDetailActivity_ViewBinding implements Unbinder {
  private HealthDetailActivity target;

  /**
   * The button is kept here so unbind can remove its listener after the target's own field has
   * been nulled.
   */
  private View tvBuyAtonceView;

  @UiThread
  public HealthDetailActivity_ViewBinding(HealthDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthDetailActivity_ViewBinding(final HealthDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivSchoolPicture = Utils.findRequiredViewAsType(source, R.id.iv_school_picture, "field 'ivSchoolPicture'", ImageView.class);
    target.tvSchoolDescribe = Utils.findRequiredViewAsType(source, R.id.tv_school_describe, "field 'tvSchoolDescribe'", TextView.class);
    target.aflSchoolFeature = Utils.findRequiredViewAsType(source, R.id.afl_school_feature, "field 'aflSchoolFeature'", AutoFlowLayout.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvMemberReturn = Utils.findRequiredViewAsType(source, R.id.tv_member_return, "field 'tvMemberReturn'", TextView.class);
    target.wvUniversityDetail = Utils.findRequiredViewAsType(source, R.id.wv_university_detail, "field 'wvUniversityDetail'", WebView.class);
    target.sfreshUniversityDetail = Utils.findRequiredViewAsType(source, R.id.sfresh_university_detail, "field 'sfreshUniversityDetail'", SmartRefreshLayout.class);
    // The button is first looked up as a plain View so that one reference can be cast into the
    // field and also receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_buy_atonce, "field 'tvBuyAtonce' and method 'onViewClicked'");
    target.tvBuyAtonce = Utils.castView(view, R.id.tv_buy_atonce, "field 'tvBuyAtonce'", TextView.class);
    tvBuyAtonceView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener calls through the final target captured by the constructor, not the field
        // that unbind clears.
        target.onViewClicked();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthDetailActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSchoolPicture = null;
    target.tvSchoolDescribe = null;
    target.aflSchoolFeature = null;
    target.tvShopPrice = null;
    target.tvMarketPrice = null;
    target.tvMemberReturn = null;
    target.wvUniversityDetail = null;
    target.sfreshUniversityDetail = null;
    target.tvBuyAtonce = null;
    target.tvTitleName = null;

    // Removing the listener stops the button from keeping a reference to the activity through the
    // captured target.
    tvBuyAtonceView.setOnClickListener(null);
    tvBuyAtonceView = null;
  }
}
