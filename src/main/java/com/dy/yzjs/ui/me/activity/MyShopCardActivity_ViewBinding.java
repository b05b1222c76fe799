/*
 * Binds MyShopCardActivity's refreshLayout and recyclerView fields, and routes clicks on the help
 * text and the add layout to its onViewClicked. The two clickable views are kept in fields so that
 * unbind can detach their listeners. unbind then nulls every reference and throws if called twice.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyShopCardActivity_ViewBinding implements Unbinder {
  private MyShopCardActivity target;

  /**
   * This view and layoutAddView are held only so that unbind can remove their click listeners.
   */
  private View tvHelpView;

  private View layoutAddView;

  public MyShopCardActivity_ViewBinding(MyShopCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyShopCardActivity_ViewBinding(final MyShopCardActivity target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_help, "method 'onViewClicked'");
    tvHelpView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, so rapid
    // taps do not open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_add, "method 'onViewClicked'");
    layoutAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyShopCardActivity target = this.target;
    // A second unbind fails here before any listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    tvHelpView.setOnClickListener(null);
    tvHelpView = null;
    layoutAddView.setOnClickListener(null);
    layoutAddView = null;
  }
}
