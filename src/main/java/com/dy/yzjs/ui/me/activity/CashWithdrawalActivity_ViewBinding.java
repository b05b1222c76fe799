/*
 * Connects CashWithdrawalActivity's annotated fields to views found under a source view, and
 * routes clicks on four views to its onViewClicked. Every lookup is required, so a layout missing
 * one of these ids fails at bind time rather than later. unbind reverses the work by nulling every
 * field on the activity and detaching the click listeners it stored.
 */
package com.dy.yzjs.ui.me.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dy.yzjs.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
    private CashWithdrawalActivity target;

    /**
     * The click views are held here only so unbind can remove their listeners. tv_cash_bill and
     * tv_select_bank_card have no field on the activity itself.
     */
    private View view7f090599;

    private View view7f09052a;

    private View view7f09052b;

    private View view7f0906be;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CashWithdrawalActivity_ViewBinding(final CashWithdrawalActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the view is
        // absent.
        view = Utils.findRequiredView(source, R.id.tv_empty_bank, "field 'mTvEmptyBank' and method 'onViewClicked'");
        target.mTvEmptyBank = Utils.castView(view, R.id.tv_empty_bank, "field 'mTvEmptyBank'", TextView.class);
        view7f090599 = view;
        // DebouncingOnClickListener filters rapid repeat clicks, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // findRequiredViewAsType combines the lookup and the type check in one call for views that
        // only need a field.
        target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", RoundedImageView.class);
        target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
        target.mTvBankCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_number, "field 'mTvBankCardNumber'", TextView.class);
        target.mLinBankCard = Utils.findRequiredViewAsType(source, R.id.lin_bank_card, "field 'mLinBankCard'", LinearLayout.class);
        target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", EditText.class);
        target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
        target.mTvRemark1 = Utils.findRequiredViewAsType(source, R.id.tv_remark1, "field 'mTvRemark1'", TextView.class);
        target.mTvRemark2 = Utils.findRequiredViewAsType(source, R.id.tv_remark2, "field 'mTvRemark2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
        // castView checks that the found view is a TextView and fails with the given description
        // if it is not.
        target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
        view7f09052a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.checkBoxMoney = Utils.findRequiredViewAsType(source, R.id.radio_money, "field 'checkBoxMoney'", CompoundButton.class);
        target.checkBoxCoin = Utils.findRequiredViewAsType(source, R.id.radio_coin, "field 'checkBoxCoin'", CompoundButton.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
        target.tvCoinPrice = Utils.findRequiredViewAsType(source, R.id.tv_coin_price, "field 'tvCoinPrice'", TextView.class);
        // This view is click-only, so it is looked up without assigning any activity field.
        view = Utils.findRequiredView(source, R.id.tv_cash_bill, "method 'onViewClicked'");
        view7f09052b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_bank_card, "method 'onViewClicked'");
        view7f0906be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CashWithdrawalActivity target = this.target;
        // A second unbind throws; target is cleared right after this check so the check holds.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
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
        target.tvTip = null;
        target.tvCoin = null;
        target.tvCoinPrice = null;

        // Listeners are removed because through them the views would keep referring back to
        // target.
        view7f090599.setOnClickListener(null);
        view7f090599 = null;
        view7f09052a.setOnClickListener(null);
        view7f09052a = null;
        view7f09052b.setOnClickListener(null);
        view7f09052b = null;
        view7f0906be.setOnClickListener(null);
        view7f0906be = null;
    }
}
