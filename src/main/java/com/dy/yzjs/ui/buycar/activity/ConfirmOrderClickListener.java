/*
 * Fixes one activity and six views at construction, so that a click can later be handled against
 * that exact set. All fields are final and public, and the constructor stores its arguments in
 * parameter order without checking them.
 */
package com.dy.yzjs.ui.buycar.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/* Forwards the click together with the captured views to the activity. */
public final class ConfirmOrderClickListener implements View.OnClickListener {
    public final ConfirmOrderActivity activity;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    public ConfirmOrderClickListener(ConfirmOrderActivity confirmOrderActivity, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.activity = confirmOrderActivity;
        this.firstLayout = linearLayout;
        this.secondLayout = linearLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
    }

    @Override
    public final void onClick(View view) {
        // The order must match the activity method: two layouts, then four text views, then the
        // clicked view; swapping two views of the same type would still compile but would act on
        // the wrong ones.
        this.activity._lambda$null$15$ConfirmOrderActivity(this.firstLayout, this.secondLayout, this.firstText, this.secondText, this.thirdText, this.fourthText, view);
    }
}
