package com.hc360.yellowpage.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/** Dates as "yyyy-MM-dd" text and as milliseconds; text that does not parse gives 0. */
public class DateUtils {

    public static long parseTime(String time) {
        return toTimeMillis(time);
    }

    public static long toTimeMillis(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** "" for 0, otherwise the day of the milliseconds as "yyyy-MM-dd". */
    public static String formatTime(String millis) {
        long time = Long.parseLong(millis);
        return time == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    public static String formatDate(String millis) {
        long time = Long.parseLong(millis);
        return time == 0 ? "" : new SimpleDateFormat("yyyy年MM月dd日").format(time);
    }
}
