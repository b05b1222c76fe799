/*
 * Connects PigMoneyGoodsActivity to its layout. The constructor finds each required view by id
 * under the source view and casts it into the matching activity field. It also attaches debounced
 * click listeners to the close and submit views, and both forward to onViewClicked. unbind
 * reverses this by nulling the fields and removing the listeners, and it may run only once.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class PigMoneyGoodsActivity_ViewBinding implements Unbinder {
  private PigMoneyGoodsActivity target;

  /**
   * Kept so that unbind can remove the close view's listener, just as the next field does for the
   * submit view.
   */
  private View view7f0901f0;

  private View view7f0906eb;

  public PigMoneyGoodsActivity_ViewBinding(PigMoneyGoodsActivity target) {
    // Uses the activity window's decor view as the search root, so the content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PigMoneyGoodsActivity_ViewBinding(final PigMoneyGoodsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, throws IllegalStateException naming the field given
    // in the quoted text.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPigMoney = Utils.findRequiredViewAsType(source, R.id.tv_pig_money, "field 'mTvPigMoney'", TextView.class);
    target.mTvLimitNum = Utils.findRequiredViewAsType(source, R.id.tv_limit_num, "field 'mTvLimitNum'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view7f0901f0 = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its posted
    // re-enable, so taps in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view7f0906eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PigMoneyGoodsActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImage = null;
    target.mTvName = null;
    target.mTvPigMoney = null;
    target.mTvLimitNum = null;
    target.mTvStock = null;
    target.mWebView = null;

    view7f0901f0.setOnClickListener(null);
    view7f0901f0 = null;
    view7f0906eb.setOnClickListener(null);
    view7f0906eb = null;
  }
}
