/*
 * Links the activity's three view fields to the views found by id in the layout, and sets them
 * back to null on unbind.
 */
package com.dy.yzjs.ui.welfare;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class WelfareNewDetailActivity_ViewBinding implements Unbinder {
  private WelfareNewDetailActivity target;

  public WelfareNewDetailActivity_ViewBinding(WelfareNewDetailActivity target) {
    // When no root view is given, views are looked up in the window's decor view, so the
    // activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WelfareNewDetailActivity_ViewBinding(WelfareNewDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WelfareNewDetailActivity target = this.target;
    // A second call to unbind fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.webView = null;
  }
}
