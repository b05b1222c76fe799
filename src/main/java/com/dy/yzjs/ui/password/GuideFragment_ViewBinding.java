/*
 * Binds the guide image to GuideFragment.imgGuide and routes its clicks to onViewClicked. unbind
 * clears both the field and the click listener.
 */
package com.dy.yzjs.ui.password;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View ivGuideView;

  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_guide, "field 'imgGuide' and method 'onViewClicked'");
    target.imgGuide = Utils.castView(view, R.id.iv_guide, "field 'imgGuide'", ImageView.class);
    ivGuideView = view;
    // ButterKnife's debouncing listener drops a rapid second click, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Because target is cleared before this line, a second unbind throws instead of reaching
    // ivGuideView again.
    target.imgGuide = null;

    ivGuideView.setOnClickListener(null);
    ivGuideView = null;
  }
}
