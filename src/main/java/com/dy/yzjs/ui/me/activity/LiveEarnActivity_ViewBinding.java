/*
 * Links LiveEarnActivity's six @BindView fields to their views and clears them again. The
 * one-argument constructor searches the activity's whole window decor view. Each lookup throws if
 * its id is missing or holds the wrong view type, and names the field in the message.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class LiveEarnActivity_ViewBinding implements Unbinder {
  private LiveEarnActivity target;

  @UiThread
  public LiveEarnActivity_ViewBinding(LiveEarnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveEarnActivity_ViewBinding(LiveEarnActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'imgHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    target.tvGift = Utils.findRequiredViewAsType(source, R.id.tv_gift, "field 'tvGift'", TextView.class);
    target.layoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'layoutBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveEarnActivity target = this.target;
    // Unbinding twice is an error: the first call nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity let go of its views after unbind.
    target.recyclerView = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvGoods = null;
    target.tvGift = null;
    target.layoutBg = null;
  }
}
