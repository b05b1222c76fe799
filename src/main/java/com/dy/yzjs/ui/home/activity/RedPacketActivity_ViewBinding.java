/*
 * Butter Knife binder for RedPacketActivity. It finds the nine views by id and stores them in the
 * activity's fields. It also wires the rob image's clicks to onViewClicked through a debouncing
 * listener. unbind nulls every field and detaches that listener. It must be called only once.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RedPacketActivity_ViewBinding implements Unbinder {
  private RedPacketActivity target;

  /**
   * Keeps the clickable rob view so unbind can remove its listener after the activity's fields are
   * cleared.
   */
  private View view2131296852;

  @UiThread
  public RedPacketActivity_ViewBinding(RedPacketActivity target) {
    // With no root given, the decor view of the activity's window is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedPacketActivity_ViewBinding(final RedPacketActivity target, View source) {
    this.target = target;

    View view;
    target.ivRedpacketStatebg = Utils.findRequiredViewAsType(source, R.id.iv_redpacket_statebg, "field 'ivRedpacketStatebg'", ImageView.class);
    // One lookup serves both the field and the click handler. The message names both, so an error
    // shows what depends on this id.
    view = Utils.findRequiredView(source, R.id.iv_redpacket_rob, "field 'ivRedpacketRob' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if the type does not match.
    target.ivRedpacketRob = Utils.castView(view, R.id.iv_redpacket_rob, "field 'ivRedpacketRob'", ImageView.class);
    view2131296852 = view;
    // Butter Knife's debouncing listener drops a click that comes straight after another, so quick
    // double taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured final target, so the listener keeps a reference to the
        // activity until unbind removes it.
        target.onViewClicked();
      }
    });
    target.rcRedpacketList = Utils.findRequiredViewAsType(source, R.id.rc_redpacket_list, "field 'rcRedpacketList'", RecyclerView.class);
    target.nsHome = Utils.findRequiredViewAsType(source, R.id.ns_home, "field 'nsHome'", NestedScrollView.class);
    target.sfreshHome = Utils.findRequiredViewAsType(source, R.id.sfresh_home, "field 'sfreshHome'", SmartRefreshLayout.class);
    target.tvRobMoney = Utils.findRequiredViewAsType(source, R.id.tv_rob_money, "field 'tvRobMoney'", TextView.class);
    target.tvRobedNexttime = Utils.findRequiredViewAsType(source, R.id.tv_robed_nexttime, "field 'tvRobedNexttime'", TextView.class);
    target.linRobedMoney = Utils.findRequiredViewAsType(source, R.id.lin_robed_money, "field 'linRobedMoney'", LinearLayout.class);
    target.tvEmptyNexttime = Utils.findRequiredViewAsType(source, R.id.tv_empty_nexttime, "field 'tvEmptyNexttime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RedPacketActivity target = this.target;
    // The first unbind nulls target, so calling it again fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRedpacketStatebg = null;
    target.ivRedpacketRob = null;
    target.rcRedpacketList = null;
    target.nsHome = null;
    target.sfreshHome = null;
    target.tvRobMoney = null;
    target.tvRobedNexttime = null;
    target.linRobedMoney = null;
    target.tvEmptyNexttime = null;

    // Removing the listener drops its reference to the activity. After that the stored view is
    // released as well.
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
  }
}
