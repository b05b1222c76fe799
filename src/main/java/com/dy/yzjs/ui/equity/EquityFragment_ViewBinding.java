/*
 * Binds the views of an EquityFragment's layout into that fragment's fields and routes clicks on
 * six views to the fragment's single onViewClicked method. Construction does all lookups by id
 * under the given source view. A missing id or a view of the wrong type fails at that point, so
 * the layout must contain every id used here. The six clickable views are also kept in this object
 * so unbind can detach their listeners. unbind clears every field it set and may run only once; a
 * second call throws.
 */
package com.dy.yzjs.ui.equity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.dy.yzjs.ui.custom.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class EquityFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private EquityFragment target;

  /**
   * The click view fields are held only so unbind can remove their listeners later.
   */
  private View layoutUpgradeNowClick;

  private View tvMoreClick;

  private View tvReturnClick;

  private View tvBuyNowClick;

  private View tvPayClick;

  private View tvInviteClick;

  public EquityFragment_ViewBinding(final EquityFragment target, View source) {
    this.target = target;

    // Reused scratch reference for each view that gets a click listener, so the raw View can be
    // stored before or without a cast.
    View view;
    // The quoted description appears only in the exception raised when the id is absent or the
    // view is not of the requested type.
    target.recycler_view_list = Utils.findRequiredViewAsType(source, R.id.recycler_view_list, "field 'recycler_view_list'", RecyclerView.class);
    target.ll_equity_ordinary_detail = Utils.findRequiredViewAsType(source, R.id.ll_equity_ordinary_detail, "field 'll_equity_ordinary_detail'", LinearLayout.class);
    target.ll_equity_entity_detail = Utils.findRequiredViewAsType(source, R.id.ll_equity_entity_detail, "field 'll_equity_entity_detail'", LinearLayout.class);
    target.ll_equity_ordinary = Utils.findRequiredViewAsType(source, R.id.ll_equity_ordinary, "field 'll_equity_ordinary'", LinearLayout.class);
    target.ll_equity_entity = Utils.findRequiredViewAsType(source, R.id.ll_equity_entity, "field 'll_equity_entity'", LinearLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    // The lookup and the cast are split so that the uncast view can be saved in
    // layoutUpgradeNowClick and given a listener.
    view = Utils.findRequiredView(source, R.id.layout_upgrade_now, "field 'layout_upgrade_now' and method 'onViewClicked'");
    target.layout_upgrade_now = Utils.castView(view, R.id.layout_upgrade_now, "field 'layout_upgrade_now'", LinearLayout.class);
    layoutUpgradeNowClick = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous click's
    // re-enable has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every listener here calls the same method, so the fragment must tell the source apart,
        // for example by clicked.getId().
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tv_more' and method 'onViewClicked'");
    target.tv_more = Utils.castView(view, R.id.tv_more, "field 'tv_more'", TextView.class);
    tvMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgMemeberLevel = Utils.findRequiredViewAsType(source, R.id.iv_member_level, "field 'imgMemeberLevel'", ImageView.class);
    target.imgMemberHead = Utils.findRequiredViewAsType(source, R.id.iv_member_head, "field 'imgMemberHead'", CircleImageView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvLevelEquity = Utils.findRequiredViewAsType(source, R.id.tv_level_equity, "field 'tvLevelEquity'", TextView.class);
    target.tvInviteRate1 = Utils.findRequiredViewAsType(source, R.id.tv_invite_rate1, "field 'tvInviteRate1'", TextView.class);
    target.tvInviteRate2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_rate2, "field 'tvInviteRate2'", TextView.class);
    target.tvBonusMonth1 = Utils.findRequiredViewAsType(source, R.id.tv_bonus_month1, "field 'tvBonusMonth1'", TextView.class);
    target.tvBonusMonth2 = Utils.findRequiredViewAsType(source, R.id.tv_bonus_month2, "field 'tvBonusMonth2'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.tvPayMoneyRate = Utils.findRequiredViewAsType(source, R.id.tv_pay_money_rate, "field 'tvPayMoneyRate'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutMemberEquity = Utils.findRequiredViewAsType(source, R.id.layout_memeber_equity, "field 'layoutMemberEquity'", LinearLayout.class);
    target.layoutEquity = Utils.findRequiredViewAsType(source, R.id.layout_equity, "field 'layoutEquity'", LinearLayout.class);
    target.layoutUser = Utils.findRequiredViewAsType(source, R.id.layout_user, "field 'layoutUser'", LinearLayout.class);
    // The id is iv_return while the field is tvReturn, and the cast requires that view to be an
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'tvReturn' and method 'onViewClicked'");
    target.tvReturn = Utils.castView(view, R.id.iv_return, "field 'tvReturn'", ImageButton.class);
    tvReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'imgLevel'", ImageView.class);
    target.tvUpgrade = Utils.findRequiredViewAsType(source, R.id.tv_upgrade, "field 'tvUpgrade'", TextView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money_1, "field 'tvMoney1'", TextView.class);
    target.tvMoney11 = Utils.findRequiredViewAsType(source, R.id.tv_money_11, "field 'tvMoney11'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money_2, "field 'tvMoney2'", TextView.class);
    target.tvMoney21 = Utils.findRequiredViewAsType(source, R.id.tv_money_21, "field 'tvMoney21'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvNumber1 = Utils.findRequiredViewAsType(source, R.id.tv_number_1, "field 'tvNumber1'", TextView.class);
    target.tvData1 = Utils.findRequiredViewAsType(source, R.id.tv_data_1, "field 'tvData1'", TextView.class);
    target.tvData2 = Utils.findRequiredViewAsType(source, R.id.tv_data_2, "field 'tvData2'", TextView.class);
    target.tvData3 = Utils.findRequiredViewAsType(source, R.id.tv_data_3, "field 'tvData3'", TextView.class);
    target.progressBar1 = Utils.findRequiredViewAsType(source, R.id.progress_1, "field 'progressBar1'", ProgressBar.class);
    target.progressBar2 = Utils.findRequiredViewAsType(source, R.id.progress_2, "field 'progressBar2'", ProgressBar.class);
    target.progressBar3 = Utils.findRequiredViewAsType(source, R.id.progress_3, "field 'progressBar3'", ProgressBar.class);
    // tv_buy_now, tv_pay and tv_invite get a click handler but no fragment field, so the only
    // reference to each is kept here.
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "method 'onViewClicked'");
    tvBuyNowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onViewClicked'");
    tvPayClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onViewClicked'");
    tvInviteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local first so this.target can be nulled before the fields are
    // cleared.
    EquityFragment target = this.target;
    // A second unbind fails here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields leaves the fragment holding no references to the bound views once the
    // bindings are cleared.
    target.recycler_view_list = null;
    target.ll_equity_ordinary_detail = null;
    target.ll_equity_entity_detail = null;
    target.ll_equity_ordinary = null;
    target.ll_equity_entity = null;
    target.view_pager = null;
    target.layout_upgrade_now = null;
    target.tv_more = null;
    target.imgMemeberLevel = null;
    target.imgMemberHead = null;
    target.tvMemberName = null;
    target.tvLevelEquity = null;
    target.tvInviteRate1 = null;
    target.tvInviteRate2 = null;
    target.tvBonusMonth1 = null;
    target.tvBonusMonth2 = null;
    target.tvPayMoney = null;
    target.tvPayMoneyRate = null;
    target.refreshLayout = null;
    target.layoutMemberEquity = null;
    target.layoutEquity = null;
    target.layoutUser = null;
    target.tvReturn = null;
    target.imgLevel = null;
    target.tvUpgrade = null;
    target.tvRecommend = null;
    target.tvMoney1 = null;
    target.tvMoney11 = null;
    target.tvMoney2 = null;
    target.tvMoney21 = null;
    target.tvNumber = null;
    target.tvNumber1 = null;
    target.tvData1 = null;
    target.tvData2 = null;
    target.tvData3 = null;
    target.progressBar1 = null;
    target.progressBar2 = null;
    target.progressBar3 = null;

    // Removing each listener drops the view's hold on the anonymous listener, which still captures
    // the fragment.
    layoutUpgradeNowClick.setOnClickListener(null);
    layoutUpgradeNowClick = null;
    tvMoreClick.setOnClickListener(null);
    tvMoreClick = null;
    tvReturnClick.setOnClickListener(null);
    tvReturnClick = null;
    tvBuyNowClick.setOnClickListener(null);
    tvBuyNowClick = null;
    tvPayClick.setOnClickListener(null);
    tvPayClick = null;
    tvInviteClick.setOnClickListener(null);
    tvInviteClick = null;
  }
}
