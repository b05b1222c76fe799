/*
 * Stand-in for CityPicker (com.zaaach.citypicker.CityPicker): a dialog over the activity listing the
 * located city (or a row that asks the listener to locate) and the hot cities; a tap reports that
 * city and closes the dialog, a back press reports cancel. locateComplete fills in the located row
 * of the dialog that is showing.
 */
package com.zaaach.citypicker;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private static CityPicker showing;
    private final Activity activity;
    private LocatedCity locatedCity;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;
    private Dialog dialog;
    private TextView locatedRow;

    private CityPicker(Activity activity) {
        this.activity = activity;
    }

    public static CityPicker from(Activity activity) {
        return new CityPicker(activity);
    }

    /** There is no window animation to switch. */
    public CityPicker enableAnimation(boolean enable) {
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity location) {
        locatedCity = location;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> data) {
        hotCities = data;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        locatedRow = row(list, "");
        locatedRow.setOnClickListener(v -> {
            if (locatedCity != null) pick(0, locatedCity);
            else if (listener != null) listener.onLocate();
        });
        showLocated();
        row(list, "热门城市").setEnabled(false);
        for (int i = 0; i < hotCities.size(); i++) {
            final int position = i;
            row(list, hotCities.get(i).getName()).setOnClickListener(v -> pick(position, hotCities.get(position)));
        }
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        dialog = new Dialog(activity);
        dialog.setContentView(scroll);
        dialog.setOnCancelListener(d -> {
            if (listener != null) listener.onCancel();
        });
        dialog.show();
        showing = this;
    }

    /** Shows the newly located city in the open picker (state is not needed here). */
    public void locateComplete(LocatedCity location, int state) {
        if (showing == null) return;
        showing.locatedCity = location;
        showing.showLocated();
    }

    private void showLocated() {
        locatedRow.setText("定位城市：" + (locatedCity == null ? "点击定位" : locatedCity.getName()));
    }

    private TextView row(LinearLayout list, String text) {
        TextView row = new TextView(activity);
        row.setText(text);
        row.setPadding(40, 30, 40, 30);
        list.addView(row);
        return row;
    }

    private void pick(int position, City city) {
        dialog.dismiss();
        showing = null;
        if (listener != null) listener.onPick(position, city);
    }
}
