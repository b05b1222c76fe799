/*
 * Lets the user pick a date in a DatePickerDialog that starts at today, and hands the chosen day
 * (at midnight) to the callback's onCallback as a Date.
 */
package app.auto.runner.base.widget;

import android.app.DatePickerDialog;

import java.util.Calendar;

import app.auto.AndroidInstance;
import app.auto.runner.base.intf.FunCallback;

public class DatePicker extends AndroidInstance {

    public void pick(final FunCallback callback) {
        Calendar now = Calendar.getInstance();
        new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                picked.set(year, month, dayOfMonth);
                callback.onCallback(picked.getTime(), null);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    public AndroidInstance use(Object object, Object... objects) {
        return null;
    }
}
