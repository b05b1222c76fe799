/*
 * Connects SetRemarkActivity to its layout. The constructor finds the edit field and the save
 * button under a root view and routes save clicks to onViewClicked, and unbind drops those
 * references; a second unbind throws.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class SetRemarkActivity_ViewBinding implements Unbinder {
  private SetRemarkActivity target;

  private View tvSaveView;

  public SetRemarkActivity_ViewBinding(SetRemarkActivity target) {
    // The decor view of the activity window is used as the root when none is given.
    this(target, target.getWindow().getDecorView());
  }

  public SetRemarkActivity_ViewBinding(final SetRemarkActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent or the view is not an EditText.
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetRemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRemark = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
