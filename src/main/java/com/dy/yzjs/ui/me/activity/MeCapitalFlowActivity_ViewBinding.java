/*
 * Connects MeCapitalFlowActivity to its layout: the constructor looks up every view the activity
 * uses, stores them in its fields and routes clicks on five controls to onViewClicked, and unbind
 * reverses each step. The one-argument constructor binds against the window's decor view, so the
 * layout must already be set. A required view that is missing or of the wrong type makes the
 * lookup throw.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.example.library.AutoFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeCapitalFlowActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MeCapitalFlowActivity target;

  /**
   * Each of these keeps one clicked view so unbind can remove the listener set on it.
   */
  private View view7f0c0169;

  private View view7f0c016a;

  private View view7f0c0146;

  private View view7f0c01c1;

  private View view7f0c00e7;

  @UiThread
  public MeCapitalFlowActivity_ViewBinding(MeCapitalFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeCapitalFlowActivity_ViewBinding(final MeCapitalFlowActivity target, View source) {
    this.target = target;

    View view;
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mAflSpec = Utils.findRequiredViewAsType(source, R.id.afl_spec, "field 'mAflSpec'", AutoFlowLayout.class);
    // tv_start is both a field and a click target, so it is found once, cast to TextView and then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onViewClicked'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    view7f0c0169 = view;
    // The debouncing listener drops a repeat click arriving before the previous one has been
    // handled, then forwards the view to onViewClicked, which tells the controls apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'mTvEnd' and method 'onViewClicked'");
    target.mTvEnd = Utils.castView(view, R.id.tv_end, "field 'mTvEnd'", TextView.class);
    view7f0c016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinSelect = Utils.findRequiredViewAsType(source, R.id.lin_select, "field 'mLinSelect'", LinearLayout.class);
    // tv_screen, tv_reset and tv_ok have no field in the activity and are kept here only for their
    // click listeners.
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
    view7f0c0146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
    view7f0c01c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    view7f0c00e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeCapitalFlowActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and detaching listeners drops the references between views and
    // activity once unbound.
    target.mRecycler = null;
    target.mRefresh = null;
    target.mAflSpec = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mLinSelect = null;

    view7f0c0169.setOnClickListener(null);
    view7f0c0169 = null;
    view7f0c016a.setOnClickListener(null);
    view7f0c016a = null;
    view7f0c0146.setOnClickListener(null);
    view7f0c0146 = null;
    view7f0c01c1.setOnClickListener(null);
    view7f0c01c1 = null;
    view7f0c00e7.setOnClickListener(null);
    view7f0c00e7 = null;
  }
}
