/*
 * Lets a tap on the agreement text act like a tap on the checkbox.
 */
package com.dy.yzjs;

import android.view.View;
import android.widget.CheckBox;

class PrivacyAgreeClickListener implements View.OnClickListener {
    final PrivacyHelper privacyHelper;
    final CheckBox cb;

    PrivacyAgreeClickListener(PrivacyHelper privacyHelper, CheckBox cb) {
        this.privacyHelper = privacyHelper;
        this.cb = cb;
    }

    @Override
    public void onClick(View v) {
        // performClick toggles the box and fires its change listener, so the buttons swap as well.
        cb.performClick();
    }
}
