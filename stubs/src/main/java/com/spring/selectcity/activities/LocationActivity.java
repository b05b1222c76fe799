/*
 * Stand-in for selectcity's LocationActivity (com.spring.selectcity.activities): a city list screen.
 * onCreate asks the subclass to load the cities (initTotalCityList), which then calls postInitData
 * to show the located city, its districts (curCities / curCitiesPlus), the hot cities and all
 * cities under their first letter; tapping a city calls showSetCityDialog with its name and code.
 */
package com.spring.selectcity.activities;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.spring.selectcity.model.CityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationActivity extends AppCompatActivity {
    protected List<CityEntity> hotCityList = new ArrayList<>();
    protected List<CityEntity> totalCityList = new ArrayList<>();
    protected List<CityEntity> cur_CityList = new ArrayList<>();
    protected CityEntity locationCityEntity;
    private LinearLayout list, districts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        list = new LinearLayout(this);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        setContentView(scroll);
        initTotalCityList();
    }

    public void initTotalCityList() {
    }

    protected void setLocationCityEntity(String name, String cityCode) {
        locationCityEntity = new CityEntity();
        locationCityEntity.name = name;
        locationCityEntity.cityCode = cityCode;
    }

    /** Shows the lists once the subclass has filled them. */
    protected void postInitData() {
        list.removeAllViews();
        title("定位城市");
        if (locationCityEntity != null) cityRow(list, locationCityEntity);
        row(list, "选择区县").setOnClickListener(v -> curCities());
        districts = new LinearLayout(this);
        districts.setOrientation(LinearLayout.VERTICAL);
        list.addView(districts);
        title("热门城市");
        for (CityEntity city : hotCityList) cityRow(list, city);
        List<CityEntity> all = new ArrayList<>(totalCityList);
        Collections.sort(all, (a, b) -> String.valueOf(a.first).compareTo(String.valueOf(b.first)));
        String letter = null;
        for (CityEntity city : all) {
            if (!String.valueOf(city.first).equals(letter)) {
                letter = String.valueOf(city.first);
                title(letter);
            }
            cityRow(list, city);
        }
    }

    /** Shows the located city's districts; a subclass may load cur_CityList first. */
    public void curCities() {
        curCitiesPlus();
    }

    protected void curCitiesPlus() {
        if (districts == null) return;
        districts.removeAllViews();
        for (CityEntity city : cur_CityList) cityRow(districts, city);
    }

    public void showSetCityDialog(String curCity, String citycode) {
    }

    protected void showLoadingDialog() {
    }

    protected void showLoadingDialog(String tip) {
    }

    protected void dismissLoadingDialog() {
    }

    private void title(String text) {
        row(list, text).setBackgroundColor(0xfff2f2f2);
    }

    private void cityRow(LinearLayout parent, CityEntity city) {
        row(parent, city.name).setOnClickListener(v -> showSetCityDialog(city.name, city.cityCode));
    }

    private TextView row(LinearLayout parent, String text) {
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(40, 28, 40, 28);
        parent.addView(row);
        return row;
    }
}
