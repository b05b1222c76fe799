/*
 * Keeps exactly one of the dialog's two buttons shown: checking the agreement box reveals sure and
 * hides cancel, and unchecking does the reverse.
 */
package com.dy.yzjs;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

class PrivacyCheckListener implements CompoundButton.OnCheckedChangeListener{
    final PrivacyHelper privacyHelper;
    final TextView sure;
    final TextView cancel;

    PrivacyCheckListener(PrivacyHelper privacyHelper, TextView sure, TextView cancel) {
        this.privacyHelper = privacyHelper;
        this.sure = sure;
        this.cancel = cancel;
    }

    /**
     * GONE rather than INVISIBLE, so the shown button can take the space the hidden one frees.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            sure.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.GONE);
        } else {
            sure.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
        }

    }
}
