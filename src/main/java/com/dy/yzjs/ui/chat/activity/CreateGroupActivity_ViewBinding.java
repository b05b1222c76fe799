/*
 * Binds CreateGroupActivity's two RecyclerViews from a root view and routes taps on tv_save to its
 * onClick. The save view is kept so unbind can remove its listener, and clearing target first
 * makes a second unbind throw.
 */
package com.dy.yzjs.ui.chat.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class CreateGroupActivity_ViewBinding implements Unbinder {
  private CreateGroupActivity target;

  /**
   * Kept only so unbind can detach the save button's listener.
   */
  private View tvSaveView;

  public CreateGroupActivity_ViewBinding(CreateGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateGroupActivity_ViewBinding(final CreateGroupActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.recyclerIndex = Utils.findRequiredViewAsType(source, R.id.recycler_index, "field 'recyclerIndex'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateGroupActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerIndex = null;

    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
