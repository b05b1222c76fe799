/*
 * Links ShopApplyRecordActivity's four view fields to the views with matching ids and clears them
 * again on unbind. The one-argument constructor searches the activity's decor view.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopApplyRecordActivity_ViewBinding implements Unbinder {
  private ShopApplyRecordActivity target;

  public ShopApplyRecordActivity_ViewBinding(ShopApplyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopApplyRecordActivity_ViewBinding(ShopApplyRecordActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopApplyRecordActivity target = this.target;
    // unbind can run only once. A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlTitle = null;
    target.recyclerView = null;
    target.refresh = null;
  }
}
