/*
 * Wires the views of CashWithdrawalActivity's withdrawal layout into that activity's fields, and
 * sends clicks on thirteen of them to its single onViewClicked(View) handler. The layout covers a
 * bank-card area, amount fields, and a set of RadioButton choices: radio_money, radio_coin,
 * radio_ad_money, radio_deposit, radio_yzfh, radio_wallet and radio_sc_money. The constructor
 * finds each view by id under a root view, casts it to the field's type, and keeps each clickable
 * view in a private field. unbind later clears the activity's fields and detaches those listeners,
 * and it may run only once.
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

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and a later call that finds null throws.
   */
  private CashWithdrawalActivity target;

  /**
   * References to clickable views, kept only so unbind can remove their listeners. All thirteen
   * are assigned in the constructor, and unbind dereferences every one of them.
   */
  private View view7f090e2f;

  private View view7f090d9f;

  private View view7f090eec;

  private View view7f090d9e;

  private View view7f090d47;

  private View view7f09105d;

  private View view7f09106e;

  private View view7f090069;

  private View view7f090068;

  private View view7f090fc5;

  private View view7f090043;

  private View view7f090060;

  private View view7f090be5;

  /**
   * Uses the decor view as the lookup root, so the activity's content view must already be set
   * before this binder is created.
   */
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it. Every listener forwards to the
   * same onViewClicked, so the activity must switch on the view id to know which view was tapped.
   */
  public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, with this description in the message, when
    // the id is absent. castView fails the same way if the found view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_empty_bank, "field 'mTvEmptyBank' and method 'onViewClicked'");
    target.mTvEmptyBank = Utils.castView(view, R.id.tv_empty_bank, "field 'mTvEmptyBank'", TextView.class);
    view7f090e2f = view;
    // The debouncing listener drops repeated clicks until its re-enable post runs on the main
    // thread. This keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Field-only bindings keep no extra reference, because no listener is attached to them.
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
    // These views and radio_yzfh, radio_wallet and radio_sc_money further down are all cast to
    // RadioButton. The layout must use RadioButton or a subclass for each, or binding fails at
    // once.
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
    // Bound both as a field and for clicks: tvWalletMoney receives the view, and view7f09105d
    // keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_wallet_money, "field 'tvWalletMoney' and method 'onViewClicked'");
    target.tvWalletMoney = Utils.castView(view, R.id.tv_wallet_money, "field 'tvWalletMoney'", TextView.class);
    view7f09105d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above, for tvYzfhMoney, with view7f09106e kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_yzfh_money, "field 'tvYzfhMoney' and method 'onViewClicked'");
    target.tvYzfhMoney = Utils.castView(view, R.id.tv_yzfh_money, "field 'tvYzfhMoney'", TextView.class);
    view7f09106e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.radio_yzfh = Utils.findRequiredViewAsType(source, R.id.radio_yzfh, "field 'radio_yzfh'", RadioButton.class);
    target.radio_wallet = Utils.findRequiredViewAsType(source, R.id.radio_wallet, "field 'radio_wallet'", RadioButton.class);
    target.radio_sc_money = Utils.findRequiredViewAsType(source, R.id.radio_sc_money, "field 'radio_sc_money'", RadioButton.class);
    // ad_yzfh_txt and ad_wallet_txt give the activity no field. Their taps arrive only through
    // onViewClicked, carrying their own ids.
    view = Utils.findRequiredView(source, R.id.ad_yzfh_txt, "method 'onViewClicked'");
    view7f090069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_wallet_txt, "method 'onViewClicked'");
    view7f090068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // sc_balance is the last of the thirteen click targets. Any click target added to this
    // constructor also needs its own field and its own removal in unbind.
    view = Utils.findRequiredView(source, R.id.sc_balance, "method 'onViewClicked'");
    view7f090be5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor: it nulls the activity's view fields and clears the listeners. This
   * breaks the reference chain from the views back to the activity.
   */
  @Override
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // A second unbind finds target already null and throws, instead of repeating the work.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The field is cleared before any other work, so the state check above holds for later calls
    // even though the rest of the method keeps using the local copy.
    this.target = null;

    // Every field assigned in the constructor is nulled here. A field added to the constructor
    // without a matching line here stays pointing at its view after unbind.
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
    target.tvWalletMoney = null;
    target.tvYzfhMoney = null;
    target.radio_yzfh = null;
    target.radio_wallet = null;
    target.radio_sc_money = null;

    // Each stored view has its listener set to null before the reference is dropped. Otherwise the
    // view would keep the listener, and through it the activity.
    view7f090e2f.setOnClickListener(null);
    view7f090e2f = null;
    view7f090eec.setOnClickListener(null);
    view7f090eec = null;
    view7f090d9e.setOnClickListener(null);
    view7f090d9e = null;
    view7f090d47.setOnClickListener(null);
    view7f090d47 = null;
    view7f09105d.setOnClickListener(null);
    view7f09105d = null;
    view7f09106e.setOnClickListener(null);
    view7f09106e = null;
    view7f090069.setOnClickListener(null);
    view7f090069 = null;
    view7f090068.setOnClickListener(null);
    view7f090068 = null;
    view7f090d9f.setOnClickListener(null);
    view7f090d9f = null;
    view7f090fc5.setOnClickListener(null);
    view7f090fc5 = null;
    view7f090043.setOnClickListener(null);
    view7f090043 = null;
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f090be5.setOnClickListener(null);
    view7f090be5 = null;
  }
}
