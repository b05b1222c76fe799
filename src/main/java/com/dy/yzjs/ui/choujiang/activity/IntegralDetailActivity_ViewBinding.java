/*
 * Binds IntegralDetailActivity's view fields by id and wires tv_submit and iv_close to
 * onViewClicked through debouncing listeners, which drop rapid repeat taps. The two clickable
 * views are kept in fields so that unbind() can detach their listeners after it clears the
 * target's view fields.
 */
package com.dy.yzjs.ui.choujiang.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  private View tvSubmit;

  private View ivClose;

  /**
   * Uses the activity window's decor view as the root searched for every id.
   */
  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.tv_numOfInte = Utils.findRequiredViewAsType(source, R.id.tv_numOfInte, "field 'tv_numOfInte'", TextView.class);
    target.mTvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'mTvLimitNum'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // Both clickable views share one handler, and onViewClicked tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // Calling unbind() twice throws; target is nulled first, so the binding counts as spent from
    // that point on.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mIvImage = null;
    target.mTvName = null;
    target.tv_numOfInte = null;
    target.mTvLimitNum = null;
    target.mTvStock = null;
    target.mWebView = null;

    // Listeners are removed before the stored views are dropped, so a tap after unbind no longer
    // reaches the activity.
    tvSubmit.setOnClickListener(null);
    tvSubmit = null;
    ivClose.setOnClickListener(null);
    ivClose = null;
  }
}
