/*
 * Connects GoodsSelectActivity to its layout. The constructor looks up every required view under a
 * root view and stores it in the matching activity field. Clicks on back, info, select-all,
 * delete, anchor and confirm are routed to the activity's single onViewClicked handler. Each of
 * those six clickable views is also kept in this object so that unbind can remove its listener.
 * unbind clears the activity's fields first and then the listeners, and it may run only once per
 * binding.
 */
package com.dy.yzjs.ui.live.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;

public class GoodsSelectActivity_ViewBinding implements Unbinder {
  private GoodsSelectActivity target;

  private View tvBackView;

  private View ivInfoView;

  private View ivSelView;

  private View tvDelView;

  private View tvAnchorView;

  private View tvSureView;

  /**
   * Uses the window's decor view as the search root, so every bound id must be present in the
   * activity's content view.
   */
  public GoodsSelectActivity_ViewBinding(GoodsSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsSelectActivity_ViewBinding(final GoodsSelectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing, so
    // a layout without one of these views fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // The debouncing listener drops a repeated tap that arrives before the previous one is
    // handled, which keeps actions such as submit from firing twice on a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_info, "field 'ivInfo' and method 'onViewClicked'");
    target.ivInfo = Utils.castView(view, R.id.iv_info, "field 'ivInfo'", ImageView.class);
    ivInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only assigned to the activity; nothing here needs to keep
    // them, because no listener must be removed later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_sel, "field 'ivSel' and method 'onViewClicked'");
    target.ivSel = Utils.castView(view, R.id.iv_sel, "field 'ivSel'", ImageView.class);
    ivSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edPre = Utils.findRequiredViewAsType(source, R.id.ed_pre, "field 'edPre'", EditText.class);
    target.llAnchor = Utils.findRequiredViewAsType(source, R.id.ll_anchor, "field 'llAnchor'", LinearLayout.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tvGoods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onViewClicked'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_anchor, "field 'tvAnchor' and method 'onViewClicked'");
    target.tvAnchor = Utils.castView(view, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    tvAnchorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsSelectActivity target = this.target;
    // target doubles as the bound flag; nulling it first makes a second unbind call throw instead
    // of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.ivInfo = null;
    target.recyclerView = null;
    target.ivSel = null;
    target.edPre = null;
    target.llAnchor = null;
    target.tvGoods = null;
    target.tvDel = null;
    target.tvAnchor = null;
    target.tvSure = null;
    target.llBottom = null;
    target.rlRoot = null;

    // Each listener captures the activity, so clearing it from the stored view breaks the view's
    // reference to the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivInfoView.setOnClickListener(null);
    ivInfoView = null;
    ivSelView.setOnClickListener(null);
    ivSelView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
    tvAnchorView.setOnClickListener(null);
    tvAnchorView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
