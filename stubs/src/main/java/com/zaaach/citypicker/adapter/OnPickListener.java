/* Stand-in for CityPicker's OnPickListener (com.zaaach.citypicker.adapter): pick, locate request, cancel. */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
