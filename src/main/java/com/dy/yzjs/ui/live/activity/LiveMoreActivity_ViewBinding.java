/*
 * Fills LiveMoreActivity's back button, title and live content container from its view tree, and
 * sends taps on the back button to onViewClicked. The view that holds the click listener is kept
 * in its own field, so unbind can remove the listener after it has cleared the activity's fields.
 */
package com.dy.yzjs.ui.live.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

/**
 * Binds LiveMoreActivity's @BindView fields and @OnClick handlers, in the form ButterKnife generates (no
 * annotation processor runs in this build).
 */
public class LiveMoreActivity_ViewBinding implements Unbinder {
  private LiveMoreActivity target;

  private View tvBackView;

  public LiveMoreActivity_ViewBinding(LiveMoreActivity target) {
    // With no source given, the window's decor view is searched, so this only works once the
    // layout holding these ids has been set as content.
    this(target, target.getWindow().getDecorView());
  }

  public LiveMoreActivity_ViewBinding(final LiveMoreActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the tvBack field and its click handler, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // DebouncingOnClickListener filters out rapid repeated taps, so a quick double tap does not
    // call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.liveContent = Utils.findRequiredViewAsType(source, R.id.live_content, "field 'liveContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveMoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.tvTitle = null;
    target.liveContent = null;

    // Removing the listener stops the view from keeping a reference to the activity through the
    // anonymous listener.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
