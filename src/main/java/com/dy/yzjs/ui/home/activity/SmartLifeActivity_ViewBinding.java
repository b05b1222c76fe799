/*
 * Connects SmartLifeActivity's tab layout and view pager fields to views found by id. The lookup
 * root is the window's decor view unless another is given. unbind nulls both fields and throws if
 * it is called again.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class SmartLifeActivity_ViewBinding implements Unbinder {

  private SmartLifeActivity target;

  public SmartLifeActivity_ViewBinding(SmartLifeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartLifeActivity_ViewBinding(SmartLifeActivity target, View source) {
    this.target = target;

    target.tlSmartlifeType = Utils.findRequiredViewAsType(source, R.id.tl_smartlife_type, "field 'tlSmartlifeType'", TabLayout.class);
    target.vpSmartlifeList = Utils.findRequiredViewAsType(source, R.id.vp_smartlife_list, "field 'vpSmartlifeList'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SmartLifeActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlSmartlifeType = null;
    target.vpSmartlifeList = null;
  }
}
