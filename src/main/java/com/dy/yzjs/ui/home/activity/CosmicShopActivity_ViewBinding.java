/*
 * Connects CosmicShopActivity's tab layout and pager fields to the views with matching ids, and
 * clears both fields on unbind. The one-argument constructor searches the activity's whole decor
 * view; the two-argument one searches the source view it is given.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.google.android.material.tabs.TabLayout;

public class CosmicShopActivity_ViewBinding implements Unbinder {
  private CosmicShopActivity target;

  @UiThread
  public CosmicShopActivity_ViewBinding(CosmicShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CosmicShopActivity_ViewBinding(CosmicShopActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and it
    // names the quoted field in the failure message.
    target.tlSmartlifeType = Utils.findRequiredViewAsType(source, R.id.tl_smartlife_type, "field 'tlSmartlifeType'", TabLayout.class);
    target.vpSmartlifeList = Utils.findRequiredViewAsType(source, R.id.vp_smartlife_list, "field 'vpSmartlifeList'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CosmicShopActivity target = this.target;
    // The target is cleared after this check, so a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlSmartlifeType = null;
    target.vpSmartlifeList = null;
  }
}
