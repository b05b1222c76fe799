/*
 * Finds six banner views in VideoPlayerActivity's layout by id and assigns them to its fields;
 * unbind nulls those fields again and may be called only once.
 */
package com.dy.yzjs.ui.live.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.ivGet = Utils.findRequiredViewAsType(source, R.id.iv_get, "field 'ivGet'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.llGet = Utils.findRequiredViewAsType(source, R.id.ll_get, "field 'llGet'", LinearLayout.class);
    target.ivGet2 = Utils.findRequiredViewAsType(source, R.id.iv_get2, "field 'ivGet2'", ImageView.class);
    target.ivClose2 = Utils.findRequiredViewAsType(source, R.id.iv_close2, "field 'ivClose2'", ImageView.class);
    target.llGet2 = Utils.findRequiredViewAsType(source, R.id.ll_get2, "field 'llGet2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // A second unbind throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGet = null;
    target.ivClose = null;
    target.llGet = null;
    target.ivGet2 = null;
    target.ivClose2 = null;
    target.llGet2 = null;
  }
}
