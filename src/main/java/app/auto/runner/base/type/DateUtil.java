/*
 * Date words in Chinese: the half of the day of an hour and the weekday of a date.
 */
package app.auto.runner.base.type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    private static final String[] WEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * "上午" for hours 0 to 11, "下午" from 12.
     */
    public static String getAMPM(String hour) {
        return Integer.parseInt(hour.trim()) < 12 ? "上午" : "下午";
    }

    /**
     * The weekday of a date written yyyy/MM/dd, e.g. "2024/05/20" gives 星期一.
     */
    public static String dateToWeek(String date) throws ParseException {
        Date d = new SimpleDateFormat("yyyy/MM/dd").parse(date);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }
}
