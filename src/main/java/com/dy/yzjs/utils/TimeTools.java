/*
 * Formats times for display: a count of seconds becomes an HH:mm:ss string, and a Unix timestamp
 * in seconds becomes a relative label for a feed. For older timestamps the label relies on
 * calendar checks, isYesterday and isYear, that compare against the device clock and default time
 * zone.
 */
package com.dy.yzjs.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Calendar;
import java.util.Date;

public class TimeTools {

    /**
     * finishTime is a duration in seconds; e.g. 3725 gives hour 1, minute 2, second 5 and so
     * "01:02:05". Each part is padded to two digits, but hours are not capped, so 360000 gives
     * "100:00:00".
     */
    public static String getCountTimeByLong(long finishTime) {
        long totalTime = finishTime;//秒
        long hour = 0;
        long minute = 0;
        long second = 0;

        hour = totalTime / 3600;
        minute = (totalTime-hour*3600)/60;
        second = (totalTime-hour*3600)%60;

        StringBuffer sb = new StringBuffer();
        if(hour<10){
            sb.append("0");
            sb.append(hour);
            sb.append(":");
        }else{
            sb.append(hour);
            sb.append(":");
        }
        if(minute<10){
            sb.append("0");
            sb.append(minute);
            sb.append(":");
        }else{
            sb.append(minute);
            sb.append(":");
        }
        if(second<10){
            sb.append("0");
            sb.append(second);
        }else{
            sb.append(second);
        }
        return sb.toString();
    }

    public static String getFriendCircleTime(String timestamp) {
        long time = Long.parseLong(timestamp);
        // Elapsed seconds since the timestamp; a future timestamp makes this negative and so also
        // reads as "just now". A non-numeric timestamp makes parseLong throw.
        long now = System.currentTimeMillis()/1000-time;
        if (now<600){
            return "刚刚";
        }else if (now<60*60){
            // e.g. 1500 seconds gives "25分钟前", 25 minutes ago.
            return now/60+"分钟前";
        }else {
            long time1 = time * 1000;
            // Older than an hour but still today: whole hours elapsed, e.g. 7300 seconds gives 2.
            if (TimeUtils.isToday(time1)){
                return now/60/60+"小时前";
            }else if (isYesterday(time1)){
                return "昨天 "+TimeUtils.millis2String(time1,"HH:mm");
            }else if (isYear(time1)){
                return TimeUtils.millis2String(time1,"MM-dd");
            }else {
                return TimeUtils.millis2String(time1,"yy-MM-dd");
            }
        }
    }

    /**
     * True only when the time falls in the current calendar year; any exception gives false.
     */
    private static boolean isYear(long time) {
        try {
            Calendar pre = Calendar.getInstance();
            Date predate = new Date(System.currentTimeMillis());
            pre.setTime(predate);

            Calendar cal = Calendar.getInstance();
            Date date = TimeUtils.millis2Date(time);
            cal.setTime(date);
            if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * True when the time is in the same calendar year as now and its day of year is exactly one
     * less than today's.
     */
    public static boolean isYesterday(long time) {
        try {
            Calendar pre = Calendar.getInstance();
            Date predate = new Date(System.currentTimeMillis());
            pre.setTime(predate);

            Calendar cal = Calendar.getInstance();
            Date date = TimeUtils.millis2Date(time);
            cal.setTime(date);
            if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
                int diffDay = cal.get(Calendar.DAY_OF_YEAR)
                        - pre.get(Calendar.DAY_OF_YEAR);

                if (diffDay == -1) {
                    return true;
                }
            }
            return false;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }
}
