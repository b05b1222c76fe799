/*
 * Binds NickNameActivity's mEtName field to the et_name EditText and sends clicks on the clear
 * icon and the save text to onViewClicked through debouncing listeners. Each clickable view is
 * stored so that unbind can remove its listener. unbind clears the target and all views, and
 * throws if the bindings were already cleared.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View ivCleanView;

  private View tvPreservationView;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    // Binding fails with a message naming mEtName if et_name is missing or is not an EditText.
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_clean, "method 'onViewClicked'");
    ivCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_preservation, "method 'onViewClicked'");
    tvPreservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    // A null target means unbind already ran, so the stored views are not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;

    ivCleanView.setOnClickListener(null);
    ivCleanView = null;
    tvPreservationView.setOnClickListener(null);
    tvPreservationView = null;
  }
}
