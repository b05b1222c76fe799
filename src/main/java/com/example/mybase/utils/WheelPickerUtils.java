/*
 * Shared singleton that opens the platform's option list, date and time dialogs and reports the
 * choice through a listener. Options come back as an index into the passed list. Dates and times
 * come back as a Date built from a fresh Calendar. An empty title leaves the dialog untitled.
 */
package com.example.mybase.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 选项、日期、时间选择弹窗
 */
public class WheelPickerUtils {

    private static final WheelPickerUtils instance = new WheelPickerUtils();

    public interface OptionPickerListener {
        void onSelect(int index);
    }

    public interface TimePickerListener {
        void showTime(Date date);
    }

    public static WheelPickerUtils getInstance() {
        return instance;
    }

    /**
     * 单列选项，选中后回调所选的下标
     */
    public void initCustomOptionPicker(Context context, String title, List<WheelPickerBean> list, OptionPickerListener listener) {
        // Labels are taken in list order, so the index given to onSelect also indexes list.
        String[] items = new String[list.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = list.get(i).getContext();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(items, (dialog, which) -> listener.onSelect(which));
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();
    }

    /**
     * 选择年月日
     *
     * @param untilToday 只能选到今天
     */
    public void showTimeWheelPicker(Context context, String title, boolean untilToday, TimePickerListener listener) {
        Calendar now = Calendar.getInstance();
        // The dialog opens on today's date.
        DatePickerDialog dialog = new DatePickerDialog(context, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // The month is zero-based in both DatePicker and Calendar, so it passes straight
            // through; hour, minute and second are set to zero.
            picked.set(year, month, day, 0, 0, 0);
            listener.showTime(picked.getTime());
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        if (untilToday) {
            // The limit is the current moment, so today stays selectable and later days are
            // blocked.
            dialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        }
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.show();
    }

    /**
     * 选择时分
     */
    public void showTime(Context context, String title, TimePickerListener listener) {
        Calendar now = Calendar.getInstance();
        TimePickerDialog dialog = new TimePickerDialog(context, (view, hour, minute) -> {
            Calendar picked = Calendar.getInstance();
            // The date part stays today and only hour and minute come from the dialog: picking
            // 09:30 gives today at 09:30 with seconds zeroed.
            picked.set(Calendar.HOUR_OF_DAY, hour);
            picked.set(Calendar.MINUTE, minute);
            picked.set(Calendar.SECOND, 0);
            listener.showTime(picked.getTime());
        }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true);
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.show();
    }
}
