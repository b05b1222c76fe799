/*
 * Wires the views of CashWithdrawalActivity2's layout into that activity's fields. It also routes
 * clicks on eight of those views to the activity's single onViewClicked(View) handler. The
 * constructor looks up each view by resource id under a root view and casts it to the field's
 * declared type. Each clickable view is also kept in a private field, so that unbind can later
 * detach its listener. Every lookup is required, so the layout must contain every id used here.
 * unbind undoes both steps and may run only once per binder.
 */
package com.dy.yzjs.pay.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CashWithdrawalActivity2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private CashWithdrawalActivity2 target;

  /**
   * These fields hold the clickable views so unbind can remove their listeners. Each one is
   * assigned in the constructor right after its lookup and stays non-null until unbind.
   */
  private View view7f090e2f;

  private View view7f090d9f;

  private View view7f090eec;

  private View view7f090d9e;

  private View view7f090d47;

  private View view7f090fc5;

  private View view7f090043;

  private View view7f090060;

  /**
   * Binds against the activity's decor view. The content view must therefore already be set when
   * this runs, or the required lookups below throw.
   */
  public CashWithdrawalActivity2_ViewBinding(CashWithdrawalActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener below captures it. All listeners call the same
   * onViewClicked, so the activity has to tell clicks apart by the clicked view's id.
   */
  public CashWithdrawalActivity2_ViewBinding(final CashWithdrawalActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing under source, using the
    // description string in its message. castView likewise fails if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_empty_bank, "field 'mTvEmptyBank' and method 'onViewClicked'");
    target.mTvEmptyBank = Utils.castView(view, R.id.tv_empty_bank, "field 'mTvEmptyBank'", TextView.class);
    view7f090e2f = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable post runs on the main
    // thread. A rapid double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no stored reference here, because no listener has to be
    // removed from them later.
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", RoundedImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'mTvBankCardNumber'", TextView.class);
    target.mLinBankCard = Utils.findRequiredViewAsType(source, R.id.lin_bank_card, "field 'mLinBankCard'", LinearLayout.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'mTvMoney' and method 'onViewClicked'");
    target.mTvMoney = Utils.castView(view, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view7f090eec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvRemark1 = Utils.findRequiredViewAsType(source, R.id.tv_remark1, "field 'mTvRemark1'", TextView.class);
    target.mTvRemark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'mTvRemark2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    view7f090d9e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are cast to RadioButton, so the layout's widgets must be RadioButton or a
    // subclass, or binding fails immediately.
    target.checkBoxMoney = Utils.findRequiredViewAsType(source, R.id.radio_money, "field 'checkBoxMoney'", RadioButton.class);
    target.checkBoxCoin = Utils.findRequiredViewAsType(source, R.id.radio_coin, "field 'checkBoxCoin'", RadioButton.class);
    target.radio_ad_money = Utils.findRequiredViewAsType(source, R.id.radio_ad_money, "field 'radio_ad_money'", RadioButton.class);
    target.checkDeposit = Utils.findRequiredViewAsType(source, R.id.radio_deposit, "field 'checkDeposit'", RadioButton.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_coin_price, "field 'tvCoinPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ad_money, "field 'tv_ad_money' and method 'onViewClicked'");
    target.tv_ad_money = Utils.castView(view, R.id.tv_ad_money, "field 'tv_ad_money'", TextView.class);
    view7f090d47 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    // Bound for its click only: the activity gets no field for this view, and view7f090d9f exists
    // solely so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.tv_cash_bill, "method 'onViewClicked'");
    view7f090d9f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_bank_card, "method 'onViewClicked'");
    view7f090fc5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_balance, "method 'onViewClicked'");
    view7f090043 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_balance, "method 'onViewClicked'");
    view7f090060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches every listener set in the constructor. After
   * that, the views no longer hold the activity through the captured target.
   */
  @Override
  public void unbind() {
    CashWithdrawalActivity2 target = this.target;
    // A null target means unbind already ran. Calling it again throws rather than silently doing
    // nothing.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before the work, so any later call hits the check above, while the rest
    // of this method still uses the local copy.
    this.target = null;

    // Only the activity's view fields are nulled; the views themselves are left as they are.
    target.mTvEmptyBank = null;
    target.mIvImage = null;
    target.mTvBankName = null;
    target.mTvBankCardNumber = null;
    target.mLinBankCard = null;
    target.mEtMoney = null;
    target.mTvMoney = null;
    target.mTvRemark1 = null;
    target.mTvRemark2 = null;
    target.tvCash = null;
    target.checkBoxMoney = null;
    target.checkBoxCoin = null;
    target.radio_ad_money = null;
    target.checkDeposit = null;
    target.tvDeposit = null;
    target.tvTip = null;
    target.tvCoin = null;
    target.tvCoinPrice = null;
    target.tv_ad_money = null;
    target.recycler = null;
    target.ll_money = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep the
    // anonymous listener, and through it the activity.
    view7f090e2f.setOnClickListener(null);
    view7f090e2f = null;
    view7f090eec.setOnClickListener(null);
    view7f090eec = null;
    view7f090d9e.setOnClickListener(null);
    view7f090d9e = null;
    view7f090d47.setOnClickListener(null);
    view7f090d47 = null;
    view7f090d9f.setOnClickListener(null);
    view7f090d9f = null;
    view7f090fc5.setOnClickListener(null);
    view7f090fc5 = null;
    view7f090043.setOnClickListener(null);
    view7f090043 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
  }
}
