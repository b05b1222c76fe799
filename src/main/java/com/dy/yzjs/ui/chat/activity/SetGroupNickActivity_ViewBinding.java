/*
 * Connects SetGroupNickActivity to its layout. The constructor finds the edit field and the save
 * button under a root view and routes save clicks to onViewClicked, and unbind drops those
 * references and can run only once.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class SetGroupNickActivity_ViewBinding implements Unbinder {
  private SetGroupNickActivity target;

  private View tvSaveView;

  public SetGroupNickActivity_ViewBinding(SetGroupNickActivity target) {
    // When no root is passed, the activity window's decor view serves as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SetGroupNickActivity_ViewBinding(final SetGroupNickActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing from the layout or is not an EditText.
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
    SetGroupNickActivity target = this.target;
    // target is cleared on the first unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editRemark = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
