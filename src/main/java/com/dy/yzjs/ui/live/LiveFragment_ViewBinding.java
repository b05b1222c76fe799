/*
 * Butter Knife binding for LiveFragment: it finds the two radio buttons, the pager and the live
 * button in the source view, failing if any is missing. Debounced clicks on the live button go to
 * onViewClicked, and unbind clears these fields and the listener.
 */
package com.dy.yzjs.ui.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class LiveFragment_ViewBinding implements Unbinder {
  private LiveFragment target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View ivLiveView;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    View view;
    target.radioRecomnd = Utils.findRequiredViewAsType(source, R.id.radio_recomnd, "field 'radioRecomnd'", RadioButton.class);
    target.radioCare = Utils.findRequiredViewAsType(source, R.id.radio_care, "field 'radioCare'", RadioButton.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_live, "field 'imgLive' and method 'onViewClicked'");
    target.imgLive = Utils.castView(view, R.id.iv_live, "field 'imgLive'", ImageView.class);
    ivLiveView = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps does not start several
    // live checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    // Unbinding is allowed once; target is nulled at the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioRecomnd = null;
    target.radioCare = null;
    target.vp = null;
    target.imgLive = null;

    ivLiveView.setOnClickListener(null);
    ivLiveView = null;
  }
}
