/*
 * Opens the city picker over the given activity with a fixed hot-city list and a fixed located
 * city, and reports the chosen city only as a short toast of its name. When the picker asks for a
 * location, a delayed task on the calling thread's looper sends another hard-coded city back after
 * two seconds; no location service is queried and nothing is returned to the caller.
 */
package com.dy.yzjs.utils;

import android.os.Handler;
import android.widget.Toast;

import com.example.mybase.base.BaseActivity;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

public class CityUtil {
    public static void pick(final BaseActivity activity) {
        // Each entry is a name, a province and a code string; the codes are passed to the picker
        // unchanged.
        List<HotCity> hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        CityPicker.from(activity)
                .enableAnimation(true)
                .setLocatedCity(new LocatedCity("杭州", "浙江", "101210101"))
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // The pick is only shown: no state is stored and no result reaches whoever
                        // called pick.
                        Toast.makeText(activity.getApplicationContext(), data.getName(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLocate() {
                        //开始定位，这里模拟一下定位
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 2000 ms after onLocate on the looper of the thread that
                                // created the Handler, reporting Shenzhen in place of the initial
                                // Hangzhou entry; the trailing 132 is handed to the library as is.
                                CityPicker.from(activity).locateComplete(new LocatedCity("深圳", "广东", "101280601"), 132);
                            }
                        }, 2000);
                    }

                    @Override
                    public void onCancel() {
                    }
                })
                .show();
    }
}
