/*
 * Looks up the cart screen's views by id, stores them in the activity's fields, and sends clicks
 * on the edit label, the select-all checkbox and the pay button to target.onViewClicked(View). The
 * findRequired calls throw at once if a view is missing or has the wrong type, so a layout change
 * surfaces at construction. The three clickable views are also kept here so that unbind can detach
 * their listeners. unbind may run only once; it clears every field it set.
 */
package com.dy.yzjs.ui.buycar.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyCarActivity_ViewBinding implements Unbinder {
  private BuyCarActivity target;

  private View editeBuycarTvView;

  private View cbTotalSelectView;

  private View tvPayAtonceView;

  public BuyCarActivity_ViewBinding(BuyCarActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public BuyCarActivity_ViewBinding(final BuyCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.edite_buycar_tv, "field 'editeBuycarTv' and method 'onViewClicked'");
    target.editeBuycarTv = Utils.castView(view, R.id.edite_buycar_tv, "field 'editeBuycarTv'", TextView.class);
    editeBuycarTvView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished, and
    // passing the View lets one handler tell the three buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvBuycar = Utils.findRequiredViewAsType(source, R.id.rv_buycar, "field 'rvBuycar'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_total_select, "field 'cbTotalSelect' and method 'onViewClicked'");
    target.cbTotalSelect = Utils.castView(view, R.id.cb_total_select, "field 'cbTotalSelect'", CheckBox.class);
    cbTotalSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_atonce, "field 'tvPayAtonce' and method 'onViewClicked'");
    target.tvPayAtonce = Utils.castView(view, R.id.tv_pay_atonce, "field 'tvPayAtonce'", TextView.class);
    tvPayAtonceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buycarBottomLl = Utils.findRequiredViewAsType(source, R.id.buycar_bottom_ll, "field 'buycarBottomLl'", LinearLayout.class);
    target.linTotalPrice = Utils.findRequiredViewAsType(source, R.id.lin_total_price, "field 'linTotalPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BuyCarActivity target = this.target;
    // target was set to null by the first call, so a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editeBuycarTv = null;
    target.rvBuycar = null;
    target.refresh = null;
    target.cbTotalSelect = null;
    target.tvTotalPrice = null;
    target.tvPayAtonce = null;
    target.buycarBottomLl = null;
    target.linTotalPrice = null;

    // Each anonymous listener holds the activity, so clearing it stops these views from keeping
    // the activity reachable.
    editeBuycarTvView.setOnClickListener(null);
    editeBuycarTvView = null;
    cbTotalSelectView.setOnClickListener(null);
    cbTotalSelectView = null;
    tvPayAtonceView.setOnClickListener(null);
    tvPayAtonceView = null;
  }
}
