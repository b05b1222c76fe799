/*
 * Connects HealthStewardActivity's list, refresh layout and title fields to the views with
 * matching ids, and clears all three on unbind. It searches the decor view unless a source view is
 * passed in. There are no click bindings, so unbind only nulls fields.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HealthStewardActivity_ViewBinding implements Unbinder {
  private HealthStewardActivity target;

  @UiThread
  public HealthStewardActivity_ViewBinding(HealthStewardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HealthStewardActivity_ViewBinding(HealthStewardActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view has another type, and it names the field
    // in the message.
    target.rcSmartUniversity = Utils.findRequiredViewAsType(source, R.id.rc_smart_university, "field 'rcSmartUniversity'", RecyclerView.class);
    target.sfreshSmartUniversity = Utils.findRequiredViewAsType(source, R.id.sfresh_smart_university, "field 'sfreshSmartUniversity'", SmartRefreshLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HealthStewardActivity target = this.target;
    // A null target means unbind has already run, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcSmartUniversity = null;
    target.sfreshSmartUniversity = null;
    target.tvTitleName = null;
  }
}
