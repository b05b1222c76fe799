/*
 * Assigns SmartUniversityActivity's three view fields from its layout by id and clears them again
 * on unbind. Lookups fail at once on a missing or wrongly typed view, and the one-argument
 * constructor searches the window's decor view.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SmartUniversityActivity_ViewBinding implements Unbinder {
  private SmartUniversityActivity target;

  public SmartUniversityActivity_ViewBinding(SmartUniversityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartUniversityActivity_ViewBinding(SmartUniversityActivity target, View source) {
    this.target = target;

    target.rcSmartUniversity = Utils.findRequiredViewAsType(source, R.id.rc_smart_university, "field 'rcSmartUniversity'", RecyclerView.class);
    target.sfreshSmartUniversity = Utils.findRequiredViewAsType(source, R.id.sfresh_smart_university, "field 'sfreshSmartUniversity'", SmartRefreshLayout.class);
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
  }

  @Override
  public void unbind() {
    SmartUniversityActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind throw instead of running twice.
    this.target = null;

    target.rcSmartUniversity = null;
    target.sfreshSmartUniversity = null;
    target.tvTitleName = null;
  }
}
