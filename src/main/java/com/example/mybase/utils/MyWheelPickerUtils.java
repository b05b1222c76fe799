/*
 * Singleton shortcut to the shared date picker that forwards context, title and listener and
 * always passes untilToday as true, so future dates are blocked.
 */
package com.example.mybase.utils;

import android.content.Context;

/**
 * 生日等日期选择（只能选到今天）
 */
public class MyWheelPickerUtils {

    private static final MyWheelPickerUtils instance = new MyWheelPickerUtils();

    public static MyWheelPickerUtils getInstance() {
        return instance;
    }

    public void showTimeWheelPickerDay(Context context, String title, WheelPickerUtils.TimePickerListener listener) {
        WheelPickerUtils.getInstance().showTimeWheelPicker(context, title, true, listener);
    }
}
