/*
 * Binds the one-yuan draw activity's views from its layout and routes taps on the records and
 * rules texts to onViewClicked. The constructor looks up every required view by id under source;
 * the one-argument form uses the window's decor view. unbind clears the target's fields and both
 * listeners, and throws IllegalStateException if called again.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.example.mybase.utils.marquee.TextMarqueeVertical;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class OneYuanDrawActivity_ViewBinding implements Unbinder {
  private OneYuanDrawActivity target;

  /**
   * Both view fields exist only so unbind can remove the listeners set in the constructor.
   */
  private View view7f090108;

  private View view7f09058e;

  public OneYuanDrawActivity_ViewBinding(OneYuanDrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OneYuanDrawActivity_ViewBinding(final OneYuanDrawActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once, cast into editeBuycarTv, kept for unbind and given a debounced
    // listener. That listener passes the view to onViewClicked, where its id picks the action.
    view = Utils.findRequiredView(source, R.id.edite_buycar_tv, "field 'editeBuycarTv' and method 'onViewClicked'");
    target.editeBuycarTv = Utils.castView(view, R.id.edite_buycar_tv, "field 'editeBuycarTv'", TextView.class);
    view7f090108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bannerOneyuanBanner = Utils.findRequiredViewAsType(source, R.id.banner_oneyuan_banner, "field 'bannerOneyuanBanner'", Banner.class);
    target.rcOneyuanDraw = Utils.findRequiredViewAsType(source, R.id.rc_oneyuan_draw, "field 'rcOneyuanDraw'", RecyclerView.class);
    target.nsOneyuanDraw = Utils.findRequiredViewAsType(source, R.id.ns_oneyuan_draw, "field 'nsOneyuanDraw'", NestedScrollView.class);
    target.sfreshOneyuanDraw = Utils.findRequiredViewAsType(source, R.id.sfresh_oneyuan_draw, "field 'sfreshOneyuanDraw'", SmartRefreshLayout.class);
    target.tmvUserInfo = Utils.findRequiredViewAsType(source, R.id.tmv_user_info, "field 'tmvUserInfo'", TextMarqueeVertical.class);
    // The rules text is bound the same way; both listeners share onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_draw_ruler, "field 'tvDrawRuler' and method 'onViewClicked'");
    target.tvDrawRuler = Utils.castView(view, R.id.tv_draw_ruler, "field 'tvDrawRuler'", TextView.class);
    view7f09058e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layout_ad, "field 'layoutAd'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OneYuanDrawActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editeBuycarTv = null;
    target.bannerOneyuanBanner = null;
    target.rcOneyuanDraw = null;
    target.nsOneyuanDraw = null;
    target.sfreshOneyuanDraw = null;
    target.tmvUserInfo = null;
    target.tvDrawRuler = null;
    target.layoutAd = null;

    // Clearing the listeners drops the references they hold to the activity.
    view7f090108.setOnClickListener(null);
    view7f090108 = null;
    view7f09058e.setOnClickListener(null);
    view7f09058e = null;
  }
}
