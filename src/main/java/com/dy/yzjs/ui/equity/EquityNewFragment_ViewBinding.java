/*
 * Wires a fragment's layout to its fields and click handling: the constructor looks up each view
 * by ID inside the given root, checks its type, stores it on the target, and gives ten of them a
 * click listener. Every listener forwards to the same target.onViewClicked, so the fragment has to
 * tell the clicks apart by the clicked view. The instance keeps the target and the ten clickable
 * views so that unbind can later undo both kinds of wiring. Binding must happen once after the
 * layout exists, and unbind must run at most once afterwards.
 */
package com.dy.yzjs.ui.equity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so its owner can hold it and release every view reference when the view
 * hierarchy goes away.
 */
public class EquityNewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment whose fields are filled; set to null by unbind, which is also how a
   * repeated unbind is detected.
   */
  private EquityNewFragment target;

  /**
   * Each of these fields keeps one view that received a click listener, so unbind can remove that
   * listener; views without listeners are not kept here.
   */
  private View view2131230908;

  private View view2131231539;

  private View view2131231516;

  private View view2131231527;

  private View view2131231520;

  private View view2131231533;

  private View view2131231517;

  private View view2131231524;

  private View view2131231519;

  private View view2131231537;

  /**
   * Lookups run in a fixed order, and the first ID that is missing or has the wrong type aborts
   * the constructor with an exception naming the field, leaving earlier fields already assigned.
   */
  public EquityNewFragment_ViewBinding(final EquityNewFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the handler; the library only uses it in the
    // error message when this ID is absent from source.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onViewClicked'");
    // castView checks the found view against ImageButton and throws with this description on
    // mismatch, rather than failing later with a ClassCastException at use.
    target.ivReturn = Utils.castView(view, R.id.iv_return, "field 'ivReturn'", ImageButton.class);
    // The same view object is stored twice, once on the fragment for its own use and once here so
    // unbind can detach its listener even after the fragment field is nulled.
    view2131230908 = view;
    // DebouncingOnClickListener routes through doClick and suppresses a repeat click that lands
    // before the previous one has been processed, so a double tap does not fire onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures the final target parameter, so the view holds a
        // reference to the fragment until unbind clears the listener.
        target.onViewClicked(p0);
      }
    });
    // Views that need only a field and no click handling are found and type-checked in one call
    // and are not kept on this object.
    target.ivMemberHead = Utils.findRequiredViewAsType(source, R.id.iv_member_head, "field 'ivMemberHead'", CircleImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.ivMemberLevel = Utils.findRequiredViewAsType(source, R.id.iv_member_level, "field 'ivMemberLevel'", ImageView.class);
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    target.layoutMemeberEquity = Utils.findRequiredViewAsType(source, R.id.layout_memeber_equity, "field 'layoutMemeberEquity'", LinearLayout.class);
    target.ivVip2 = Utils.findRequiredViewAsType(source, R.id.iv_vip2, "field 'ivVip2'", ImageView.class);
    target.tvVip2Name = Utils.findRequiredViewAsType(source, R.id.tv_vip2_name, "field 'tvVip2Name'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tvMoney1'", TextView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progress1'", ProgressBar.class);
    target.tvData1 = Utils.findRequiredViewAsType(source, R.id.tv_data_1, "field 'tvData1'", TextView.class);
    target.tvMoney11 = Utils.findRequiredViewAsType(source, R.id.tv_money_11, "field 'tvMoney11'", TextView.class);
    // Same lookup, cast, store and listener pattern as the return button; the only difference is
    // the ID and the field it fills.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    view2131231539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progress2'", ProgressBar.class);
    target.tvData2 = Utils.findRequiredViewAsType(source, R.id.tv_data_2, "field 'tvData2'", TextView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number_1, "field 'tvNumber1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    view2131231516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tvMoney2'", TextView.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress_3, "field 'progress3'", ProgressBar.class);
    target.tvData3 = Utils.findRequiredViewAsType(source, R.id.tv_data_3, "field 'tvData3'", TextView.class);
    target.tvMoney21 = Utils.findRequiredViewAsType(source, R.id.tv_money_21, "field 'tvMoney21'", TextView.class);
    // llVip2 and llAllVip2 are plain layout fields here; any showing or hiding of these groups is
    // left to the fragment.
    target.llVip2 = Utils.findRequiredViewAsType(source, R.id.ll_vip2, "field 'llVip2'", LinearLayout.class);
    target.llAllVip2 = Utils.findRequiredViewAsType(source, R.id.ll_all_vip2, "field 'llAllVip2'", LinearLayout.class);
    target.tvVip3Name = Utils.findRequiredViewAsType(source, R.id.tv_vip3_name, "field 'tvVip3Name'", TextView.class);
    // A whole LinearLayout is made clickable here, so taps anywhere inside it reach onViewClicked
    // with this layout as the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_vip3, "field 'llVip3' and method 'onViewClicked'");
    target.llVip3 = Utils.castView(view, R.id.ll_vip3, "field 'llVip3'", LinearLayout.class);
    view2131231527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound out of the order of its field declaration, which does not matter because each pair of
    // field and listener is independent.
    view = Utils.findRequiredView(source, R.id.tv_upgrade2, "field 'tvUpgrade2' and method 'onViewClicked'");
    target.tvUpgrade2 = Utils.castView(view, R.id.tv_upgrade2, "field 'tvUpgrade2'", TextView.class);
    view2131231537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVip3Money = Utils.findRequiredViewAsType(source, R.id.tv_vip3_money, "field 'tvVip3Money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay3, "field 'tvPay3' and method 'onViewClicked'");
    target.tvPay3 = Utils.castView(view, R.id.tv_pay3, "field 'tvPay3'", TextView.class);
    view2131231533 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVip3Fufei = Utils.findRequiredViewAsType(source, R.id.ll_vip3_fufei, "field 'llVip3Fufei'", LinearLayout.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money_3, "field 'tvMoney3'", TextView.class);
    target.progress33 = Utils.findRequiredViewAsType(source, R.id.progress_33, "field 'progress33'", ProgressBar.class);
    target.tvData33 = Utils.findRequiredViewAsType(source, R.id.tv_data_33, "field 'tvData33'", TextView.class);
    target.tvNumberAfter3 = Utils.findRequiredViewAsType(source, R.id.tv_number_after3, "field 'tvNumberAfter3'", TextView.class);
    // tvBuyNow3 gets only a field; unlike tvBuyNow it has no listener, so its clicks never reach
    // onViewClicked through this binding.
    target.tvBuyNow3 = Utils.findRequiredViewAsType(source, R.id.tv_buy_now3, "field 'tvBuyNow3'", TextView.class);
    target.progress32 = Utils.findRequiredViewAsType(source, R.id.progress_32, "field 'progress32'", ProgressBar.class);
    target.tvData32 = Utils.findRequiredViewAsType(source, R.id.tv_data_32, "field 'tvData32'", TextView.class);
    target.tvNumber33 = Utils.findRequiredViewAsType(source, R.id.tv_number_33, "field 'tvNumber33'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite3, "field 'tvInvite3' and method 'onViewClicked'");
    target.tvInvite3 = Utils.castView(view, R.id.tv_invite3, "field 'tvInvite3'", TextView.class);
    view2131231524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVip3Mianfei = Utils.findRequiredViewAsType(source, R.id.ll_vip3_mianfei, "field 'llVip3Mianfei'", LinearLayout.class);
    // Description rows are clickable containers like llVip3, and they dispatch to the same shared
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_vip3_desc, "field 'llVip3Desc' and method 'onViewClicked'");
    target.llVip3Desc = Utils.castView(view, R.id.ll_vip3_desc, "field 'llVip3Desc'", LinearLayout.class);
    view2131231520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyAfter = Utils.findRequiredViewAsType(source, R.id.tv_money_after, "field 'tvMoneyAfter'", TextView.class);
    target.progressAfter = Utils.findRequiredViewAsType(source, R.id.progress_after, "field 'progressAfter'", ProgressBar.class);
    target.tvDataAfter = Utils.findRequiredViewAsType(source, R.id.tv_data_after, "field 'tvDataAfter'", TextView.class);
    target.tvMoneyAfter3 = Utils.findRequiredViewAsType(source, R.id.tv_money_after3, "field 'tvMoneyAfter3'", TextView.class);
    target.progressAfter3 = Utils.findRequiredViewAsType(source, R.id.progress_after3, "field 'progressAfter3'", ProgressBar.class);
    target.tvDataAfter3 = Utils.findRequiredViewAsType(source, R.id.tv_data_after3, "field 'tvDataAfter3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_invite_after3, "field 'tvInviteAfter3' and method 'onViewClicked'");
    target.tvInviteAfter3 = Utils.castView(view, R.id.tv_invite_after3, "field 'tvInviteAfter3'", TextView.class);
    view2131231517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llVip3After = Utils.findRequiredViewAsType(source, R.id.ll_vip3_after, "field 'llVip3After'", LinearLayout.class);
    // The refresh layout is only stored; its refresh callbacks are not set here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_vip2_desc, "field 'llVip2Desc' and method 'onViewClicked'");
    target.llVip2Desc = Utils.castView(view, R.id.ll_vip2_desc, "field 'llVip2Desc'", LinearLayout.class);
    view2131231519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; once it returns, every field listed in unbind is non-null, which the fragment
    // can rely on until unbind runs.
    target.tvNumber3 = Utils.findRequiredViewAsType(source, R.id.tv_number3, "field 'tvNumber3'", TextView.class);
  }

  /**
   * Releases all references so the destroyed view hierarchy and the fragment do not keep each
   * other reachable.
   */
  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared before the per-view nulling below still
    // needs the fragment.
    EquityNewFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps so that even a failure partway through leaves this binder
    // marked as unbound.
    this.target = null;

    // Nulls every field the constructor set, including the clickable ones, so the fragment stops
    // pointing at views that are being torn down.
    target.ivReturn = null;
    target.ivMemberHead = null;
    target.tvMemberName = null;
    target.ivMemberLevel = null;
    target.layoutUser = null;
    target.layoutMemeberEquity = null;
    target.ivVip2 = null;
    target.tvVip2Name = null;
    target.tvMoney1 = null;
    target.progress1 = null;
    target.tvData1 = null;
    target.tvMoney11 = null;
    target.tvBuyNow = null;
    target.tvNumber = null;
    target.progress2 = null;
    target.tvData2 = null;
    target.tvNumber1 = null;
    target.tvInvite = null;
    target.tvMoney2 = null;
    target.progress3 = null;
    target.tvData3 = null;
    target.tvMoney21 = null;
    target.llVip2 = null;
    target.llAllVip2 = null;
    target.tvVip3Name = null;
    target.llVip3 = null;
    target.tvUpgrade2 = null;
    target.tvVip3Money = null;
    target.tvPay3 = null;
    target.llVip3Fufei = null;
    target.tvMoney3 = null;
    target.progress33 = null;
    target.tvData33 = null;
    target.tvNumberAfter3 = null;
    target.tvBuyNow3 = null;
    target.progress32 = null;
    target.tvData32 = null;
    target.tvNumber33 = null;
    target.tvInvite3 = null;
    target.llVip3Mianfei = null;
    target.llVip3Desc = null;
    target.tvMoneyAfter = null;
    target.progressAfter = null;
    target.tvDataAfter = null;
    target.tvMoneyAfter3 = null;
    target.progressAfter3 = null;
    target.tvDataAfter3 = null;
    target.tvInviteAfter3 = null;
    target.llVip3After = null;
    target.refreshLayout = null;
    target.llVip2Desc = null;
    target.tvNumber3 = null;

    // Detaching each listener drops the anonymous object that captured the fragment; without this,
    // a view that stays alive would still pin the fragment.
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131231539.setOnClickListener(null);
    view2131231539 = null;
    view2131231516.setOnClickListener(null);
    view2131231516 = null;
    view2131231527.setOnClickListener(null);
    view2131231527 = null;
    view2131231537.setOnClickListener(null);
    view2131231537 = null;
    view2131231533.setOnClickListener(null);
    view2131231533 = null;
    view2131231524.setOnClickListener(null);
    view2131231524 = null;
    view2131231520.setOnClickListener(null);
    view2131231520 = null;
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
    // Every stored clickable view is handled the same way, so adding a clickable binding needs a
    // field, a constructor block and a matching pair of lines here.
    view2131231519.setOnClickListener(null);
    view2131231519 = null;
  }
}
