/*
 * Connects LivePlanActivity's view fields and click handling to its layout. The constructor looks
 * up each view by id under the given root, stores four of them in the activity's fields, and
 * routes clicks from six views to onClicked. It keeps its own references to those six so that
 * unbind can detach their listeners. unbind clears the activity fields and the listeners and may
 * run only once.
 */
package com.dy.yzjs.ui.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class LivePlanActivity_ViewBinding implements Unbinder {
  private LivePlanActivity target;

  private View tvSwitchLightView;
  private View ivHeadView;
  private View tvSwitchCamerView;
  private View tvCamerBeautyView;
  private View ivGoodsView;
  private View tvStartView;

  @UiThread
  public LivePlanActivity_ViewBinding(LivePlanActivity target) {
    // The one-argument form searches under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlanActivity_ViewBinding(final LivePlanActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing under the root; the quoted text names the
    // field or method in the message.
    target.cloudVideoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'cloudVideoView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_switch_light, "field 'tvSwitchLight' and method 'onClicked'");
    target.tvSwitchLight = Utils.castView(view, R.id.tv_switch_light, "field 'tvSwitchLight'", TextView.class);
    tvSwitchLightView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap on a button runs onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'roundedImageView' and method 'onClicked'");
    target.roundedImageView = Utils.castView(view, R.id.iv_head, "field 'roundedImageView'", RoundedImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.editTitle = Utils.findRequiredViewAsType(source, R.id.edit_title, "field 'editTitle'", EditText.class);
    // tv_switch_camer, tv_camer_beauty, iv_goods and tv_start have no field in the activity; only
    // their listeners are set.
    view = Utils.findRequiredView(source, R.id.tv_switch_camer, "method 'onClicked'");
    tvSwitchCamerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camer_beauty, "method 'onClicked'");
    tvCamerBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_goods, "method 'onClicked'");
    ivGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start, "method 'onClicked'");
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlanActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloudVideoView = null;
    target.tvSwitchLight = null;
    target.roundedImageView = null;
    target.editTitle = null;

    // Each listener is an anonymous class that holds target, and clearing it lets those views stop
    // referring to the activity.
    tvSwitchLightView.setOnClickListener(null);
    tvSwitchLightView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvSwitchCamerView.setOnClickListener(null);
    tvSwitchCamerView = null;
    tvCamerBeautyView.setOnClickListener(null);
    tvCamerBeautyView = null;
    ivGoodsView.setOnClickListener(null);
    ivGoodsView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
  }
}
