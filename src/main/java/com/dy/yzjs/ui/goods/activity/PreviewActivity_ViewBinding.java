/*
 * Binds PreviewActivity's imgPreview to the iv_preview view, and clears it on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must be set
 * first.
 */
package com.dy.yzjs.ui.goods.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  private PreviewActivity target;

  public PreviewActivity_ViewBinding(PreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
    this.target = target;

    target.imgPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'imgPreview'", ImageView.class);
  }

  @Override
  public void unbind() {
    PreviewActivity target = this.target;
    // Clearing this.target next makes any later unbind call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPreview = null;
  }
}
