/*
 * Binds the lucky wheel screen's views from the layout into the activity's fields and wires two of
 * them to the activity's click handler. The constructor looks up every view by id, then stores it
 * on the activity. For the record link and the start button, it also keeps a private reference and
 * attaches a debouncing listener that forwards to onViewClicked. unbind() reverses all of this and
 * may be called only once per binding.
 */
package com.dy.yzjs.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Has to be created after the activity's content view is set, because every lookup in the
 * constructor searches an existing view tree.
 */
public class LuckyWheelActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the binding is active; unbind() clears it, and that is how a second unbind() is
   * detected.
   */
  private LuckyWheelActivity target;

  /**
   * Kept only so unbind() can detach the click listener from this view after the activity's field
   * has been nulled.
   */
  private View tvSelfRecordView;
  private View ivLuckyBeginView;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's content can
   * be found.
   */
  public LuckyWheelActivity_ViewBinding(LuckyWheelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException, built from the quoted description, when
   * the id is absent or the view has another type, so a layout missing any of these ids fails here
   * rather than at first use.
   */
  public LuckyWheelActivity_ViewBinding(final LuckyWheelActivity target, View source) {
    this.target = target;

    target.rivUserHead = Utils.findRequiredViewAsType(source, R.id.riv_user_head, "field 'rivUserHead'", RoundedImageView.class);
    target.tvPigmoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_pigmoney_num, "field 'tvPigmoneyNum'", TextView.class);
    target.linUserInfo = Utils.findRequiredViewAsType(source, R.id.lin_user_info, "field 'linUserInfo'", LinearLayout.class);
    View view;
    // Looked up and cast in two steps because the same view is also stored and given a listener,
    // unlike the plain field bindings.
    view = Utils.findRequiredView(source, R.id.tv_self_record, "field 'tvSelfRecord' and method 'onViewClicked'");
    target.tvSelfRecord = Utils.castView(view, R.id.tv_self_record, "field 'tvSelfRecord'", TextView.class);
    tvSelfRecordView = view;
    // The debouncing listener drops a click that arrives before the previous click's re-enable has
    // run on the main thread. It passes the clicked view through so onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLuckyPrize1 = Utils.findRequiredViewAsType(source, R.id.iv_lucky_prize1, "field 'ivLuckyPrize1'", ImageView.class);
    target.tvLuckyPrize1 = Utils.findRequiredViewAsType(source, R.id.tv_lucky_prize1, "field 'tvLuckyPrize1'", TextView.class);
    target.linLuckyPrize1 = Utils.findRequiredViewAsType(source, R.id.lin_lucky_prize1, "field 'linLuckyPrize1'", LinearLayout.class);
    target.ivLuckyPrize2 = Utils.findRequiredViewAsType(source, R.id.iv_lucky_prize2, "field 'ivLuckyPrize2'", ImageView.class);
    target.tvLuckyPrize2 = Utils.findRequiredViewAsType(source, R.id.tv_lucky_prize2, "field 'tvLuckyPrize2'", TextView.class);
    target.linLuckyPrize2 = Utils.findRequiredViewAsType(source, R.id.lin_lucky_prize2, "field 'linLuckyPrize2'", LinearLayout.class);
    target.ivLuckyPrize3 = Utils.findRequiredViewAsType(source, R.id.iv_lucky_prize3, "field 'ivLuckyPrize3'", ImageView.class);
    target.tvLuckyPrize3 = Utils.findRequiredViewAsType(source, R.id.tv_lucky_prize3, "field 'tvLuckyPrize3'", TextView.class);
    target.linLuckyPrize3 = Utils.findRequiredViewAsType(source, R.id.lin_lucky_prize3, "field 'linLuckyPrize3'", LinearLayout.class);
    target.ivLuckyPrize8 = Utils.findRequiredViewAsType(source, R.id.iv_lucky_prize8, "field 'ivLuckyPrize8'", ImageView.class);
    target.tvLuckyPrize8 = Utils.findRequiredViewAsType(source, R.id.tv_lucky_prize8, "field 'tvLuckyPrize8'", TextView.class);
    target.linLuckyPrize8 = Utils.findRequiredViewAsType(source, R.id.lin_lucky_prize8, "field 'linLuckyPrize8'", LinearLayout.class);
    // Same pattern as the record link: the start button shares the single onViewClicked handler.
    view = Utils.findRequiredView(source, R.id.iv_lucky_begin, "field 'ivLuckyBegin' and method 'onViewClicked'");
    target.ivLuckyBegin = Utils.castView(view, R.id.iv_lucky_begin, "field 'ivLuckyBegin'", ImageView.class);
    ivLuckyBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivLuckyPrize4 = Utils.findRequiredViewAsType(source, R.id.iv_lucky_prize4, "field 'ivLuckyPrize4'", ImageView.class);
    target.tvLuckyPrize4 = Utils.findRequiredViewAsType(source, R.id.tv_lucky_prize4, "field 'tvLuckyPrize4'", TextView.class);
    target.linLuckyPrize4 = Utils.findRequiredViewAsType(source, R.id.lin_lucky_prize4, "field 'linLuckyPrize4'", LinearLayout.class);
    target.ivLuckyPrize7 = Utils.findRequiredViewAsType(source, R.id.iv_lucky_prize7, "field 'ivLuckyPrize7'", ImageView.class);
    target.tvLuckyPrize7 = Utils.findRequiredViewAsType(source, R.id.tv_lucky_prize7, "field 'tvLuckyPrize7'", TextView.class);
    target.linLuckyPrize7 = Utils.findRequiredViewAsType(source, R.id.lin_lucky_prize7, "field 'linLuckyPrize7'", LinearLayout.class);
    target.ivLuckyPrize6 = Utils.findRequiredViewAsType(source, R.id.iv_lucky_prize6, "field 'ivLuckyPrize6'", ImageView.class);
    target.tvLuckyPrize6 = Utils.findRequiredViewAsType(source, R.id.tv_lucky_prize6, "field 'tvLuckyPrize6'", TextView.class);
    target.linLuckyPrize6 = Utils.findRequiredViewAsType(source, R.id.lin_lucky_prize6, "field 'linLuckyPrize6'", LinearLayout.class);
    target.ivLuckyPrize5 = Utils.findRequiredViewAsType(source, R.id.iv_lucky_prize5, "field 'ivLuckyPrize5'", ImageView.class);
    target.tvLuckyPrize5 = Utils.findRequiredViewAsType(source, R.id.tv_lucky_prize5, "field 'tvLuckyPrize5'", TextView.class);
    target.linLuckyPrize5 = Utils.findRequiredViewAsType(source, R.id.lin_lucky_prize5, "field 'linLuckyPrize5'", LinearLayout.class);
    target.tvRemailTimes = Utils.findRequiredViewAsType(source, R.id.tv_remail_times, "field 'tvRemailTimes'", TextView.class);
    target.tvLuckySet = Utils.findRequiredViewAsType(source, R.id.tv_lucky_set, "field 'tvLuckySet'", TextView.class);
    target.rcPrizeList = Utils.findRequiredViewAsType(source, R.id.rc_prize_list, "field 'rcPrizeList'", RecyclerView.class);
    target.nsLuckyWheel = Utils.findRequiredViewAsType(source, R.id.ns_lucky_wheel, "field 'nsLuckyWheel'", NestedScrollView.class);
    // The refresh layout and scroll view are bound last, but the order of plain lookups has no
    // effect; all of them must succeed for construction to finish.
    target.sfreshLuckyWheel = Utils.findRequiredViewAsType(source, R.id.sfresh_lucky_wheel, "field 'sfreshLuckyWheel'", SmartRefreshLayout.class);
  }

  /**
   * Call at most once, typically when the activity is destroyed.
   */
  @Override
  public void unbind() {
    LuckyWheelActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a failure partway through still leaves the binding
    // marked as unbound.
    this.target = null;

    // Nulling each field drops the activity's references to views of the destroyed layout.
    target.rivUserHead = null;
    target.tvPigmoneyNum = null;
    target.linUserInfo = null;
    target.tvSelfRecord = null;
    target.ivLuckyPrize1 = null;
    target.tvLuckyPrize1 = null;
    target.linLuckyPrize1 = null;
    target.ivLuckyPrize2 = null;
    target.tvLuckyPrize2 = null;
    target.linLuckyPrize2 = null;
    target.ivLuckyPrize3 = null;
    target.tvLuckyPrize3 = null;
    target.linLuckyPrize3 = null;
    target.ivLuckyPrize8 = null;
    target.tvLuckyPrize8 = null;
    target.linLuckyPrize8 = null;
    target.ivLuckyBegin = null;
    target.ivLuckyPrize4 = null;
    target.tvLuckyPrize4 = null;
    target.linLuckyPrize4 = null;
    target.ivLuckyPrize7 = null;
    target.tvLuckyPrize7 = null;
    target.linLuckyPrize7 = null;
    target.ivLuckyPrize6 = null;
    target.tvLuckyPrize6 = null;
    target.linLuckyPrize6 = null;
    target.ivLuckyPrize5 = null;
    target.tvLuckyPrize5 = null;
    target.linLuckyPrize5 = null;
    target.tvRemailTimes = null;
    target.tvLuckySet = null;
    target.rcPrizeList = null;
    target.nsLuckyWheel = null;
    target.sfreshLuckyWheel = null;

    // The anonymous listeners capture the activity, so they are removed here to stop the views
    // from keeping the activity reachable.
    tvSelfRecordView.setOnClickListener(null);
    tvSelfRecordView = null;
    ivLuckyBeginView.setOnClickListener(null);
    ivLuckyBeginView = null;
  }
}
