/*
 * Connects RealNameActivity to its layout. The constructor finds each required view under the
 * source view and stores it in the activity field of the matching type. It puts debounced click
 * listeners on the two photo views and the submit view, and all three forward to onViewClicked.
 * unbind clears the fields, removes the three listeners and throws if it is called a second time.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class RealNameActivity_ViewBinding implements Unbinder {
  private RealNameActivity target;

  /**
   * Kept, like the two fields below it, only so that unbind can remove the listener set on that
   * view.
   */
  private View view7f09021a;

  private View view7f09021b;

  private View view7f0906eb;

  public RealNameActivity_ViewBinding(RealNameActivity target) {
    // The window's decor view is the search root, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public RealNameActivity_ViewBinding(final RealNameActivity target, View source) {
    this.target = target;

    View view;
    // Found once and used both as the field and as the click target. A missing id, or a view that
    // is not an ImageView, throws IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_idcard_head, "field 'ivIdcardHead' and method 'onViewClicked'");
    target.ivIdcardHead = Utils.castView(view, R.id.iv_idcard_head, "field 'ivIdcardHead'", ImageView.class);
    view7f09021a = view;
    // DebouncingOnClickListener drops further clicks until the main thread has run its posted
    // re-enable, so taps in quick succession reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard_text, "field 'ivIdcardText' and method 'onViewClicked'");
    target.ivIdcardText = Utils.castView(view, R.id.iv_idcard_text, "field 'ivIdcardText'", ImageView.class);
    view7f09021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdle = Utils.findRequiredViewAsType(source, R.id.et_idle, "field 'etIdle'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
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
    RealNameActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIdcardHead = null;
    target.ivIdcardText = null;
    target.etName = null;
    target.etIdle = null;
    target.tvSubmit = null;

    view7f09021a.setOnClickListener(null);
    view7f09021a = null;
    view7f09021b.setOnClickListener(null);
    view7f09021b = null;
    view7f0906eb.setOnClickListener(null);
    view7f0906eb = null;
  }
}
