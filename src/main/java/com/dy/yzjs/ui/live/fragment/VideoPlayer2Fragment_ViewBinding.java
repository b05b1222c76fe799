package com.dy.yzjs.ui.live.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.widget.VerticalViewPager;

/**
 * Binds the pager and the back TextView by id, and routes clicks on the back view to
 * onViewClicked, which finishes the activity. unbind clears the fields and the click listener, and
 * throws if called a second time.
 */
public class VideoPlayer2Fragment_ViewBinding implements Unbinder {
  private VideoPlayer2Fragment target;

  private View playerTvBackView;

  public VideoPlayer2Fragment_ViewBinding(final VideoPlayer2Fragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", VerticalViewPager.class);
    View view;
    // The view is looked up once and used both for the field and for the click listener, so it is
    // kept in playerTvBackView for unbind.
    view = Utils.findRequiredView(source, R.id.player_tv_back, "field 'playerTvBack' and method 'onViewClicked'");
    target.playerTvBack = Utils.castView(view, R.id.player_tv_back, "field 'playerTvBack'", TextView.class);
    playerTvBackView = view;
    // The debouncing listener drops further clicks that come in before the first has been handled,
    // so the activity is not finished twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VideoPlayer2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.playerTvBack = null;

    // Removing the listener drops the view's reference to the fragment once it is unbound.
    playerTvBackView.setOnClickListener(null);
    playerTvBackView = null;
  }
}
