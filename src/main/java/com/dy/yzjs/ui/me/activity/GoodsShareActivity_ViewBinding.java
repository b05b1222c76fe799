/*
 * Wires GoodsShareActivity to its layout: twelve views are looked up by id and stored in the
 * activity's fields, and the edit icon is bound both as a field and as a click target. Taps on the
 * edit icon and on the earn, care and fans rows all go to the activity's single onClick. Each
 * clickable view is kept here so unbind can detach its listener and clear the activity's
 * references.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class GoodsShareActivity_ViewBinding implements Unbinder {
  private GoodsShareActivity target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; the three rows have
   * no field in the activity.
   */
  private View imgEditView;

  private View layoutEarnView;

  private View layoutCareView;

  private View layoutFansView;

  @UiThread
  public GoodsShareActivity_ViewBinding(GoodsShareActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsShareActivity_ViewBinding(final GoodsShareActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is not found under source or if the view is of a different
    // class.
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvCare = Utils.findRequiredViewAsType(source, R.id.tv_care, "field 'tvCare'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvEarn = Utils.findRequiredViewAsType(source, R.id.tv_earn, "field 'tvEarn'", TextView.class);
    target.radioAll = Utils.findRequiredViewAsType(source, R.id.radio_all, "field 'radioAll'", RadioButton.class);
    target.radioAdd = Utils.findRequiredViewAsType(source, R.id.radio_add, "field 'radioAdd'", RadioButton.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    // The edit icon is both a field and a click target, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'imgEdit' and method 'onClick'");
    target.imgEdit = Utils.castView(view, R.id.iv_edit, "field 'imgEdit'", ImageView.class);
    imgEditView = view;
    // Debouncing ignores a tap that follows right after another, so a quick double tap opens the
    // next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so onClick can choose the action by its id.
        target.onClick(p0);
      }
    });
    // The earn, care and fans rows only get listeners; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.layout_earn, "method 'onClick'");
    layoutEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_care, "method 'onClick'");
    layoutCareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fans, "method 'onClick'");
    layoutFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsShareActivity target = this.target;
    // Unbinding twice is an error, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view the activity holds so it no longer refers to the old view hierarchy.
    target.layoutBg = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvNumber = null;
    target.ivStatus = null;
    target.tvCare = null;
    target.tvFans = null;
    target.tvEarn = null;
    target.radioAll = null;
    target.radioAdd = null;
    target.viewPager = null;
    target.layoutTitle = null;
    target.imgEdit = null;

    // Detaching each listener drops its reference to the activity.
    imgEditView.setOnClickListener(null);
    imgEditView = null;
    layoutEarnView.setOnClickListener(null);
    layoutEarnView = null;
    layoutCareView.setOnClickListener(null);
    layoutCareView = null;
    layoutFansView.setOnClickListener(null);
    layoutFansView = null;
  }
}
