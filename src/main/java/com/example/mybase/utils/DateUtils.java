/*
 * Parses date-time strings into epoch milliseconds in the device time zone, and formats second
 * counts as clock text.
 */
package com.example.mybase.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateUtils {

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒时间戳，格式不对时为 0
     */
    public static long getStringToDate(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm"（后面带秒也可以）转毫秒时间戳，格式不对时为 0
     */
    public static long getStringToDate2(String time) {
        try {
            // DateFormat.parse stops once the pattern is satisfied, so trailing seconds are
            // ignored.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /**
     * 秒数转 "HH:mm:ss"
     */
    public static String TimeStamp2HMS(long seconds) {
        // 3725 seconds gives 01:02:05; %02d sets only a minimum width, so 100 hours prints as 100.
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 秒数转 "d天HH时mm分ss秒"（不足一天时不带天）
     */
    public static String TimeStamp2HMS2(long seconds) {
        // 90061 seconds is 1 day plus 3661 seconds, giving 1天01时01分01秒.
        long day = seconds / 86400;
        String hms = String.format(Locale.CHINA, "%02d时%02d分%02d秒", seconds % 86400 / 3600, seconds % 3600 / 60, seconds % 60);
        return day > 0 ? day + "天" + hms : hms;
    }
}
