/* Stand-in for PickerView's OnOptionsSelectListener (com.bigkoo.pickerview.listener): gets the chosen option. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
