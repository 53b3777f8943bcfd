/*
 * Formats epoch times in the default time zone and computes ages against the system clock. Units
 * differ by method: formatDateTime, formatDate, formatTimeOfDay and minutesSince take seconds,
 * while formatRelativeTime takes milliseconds and divides by 1000 itself. yesterdayDate and
 * todayDate give yyyy-MM-dd strings for calendar days around now.
 */
package com.hc360.yellowpage.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 关于时间戳的辅助类
 */
public class TimestampUtil {
    /**
     * 获取时间戳
     */
    public static long currentUnixSeconds() {
        // Whole seconds since the epoch, truncated by integer division.
        return System.currentTimeMillis() / 1000;
    }

    public static String yesterdayDate() {
        Calendar c = Calendar.getInstance();
        // Calendar.add rolls the month and year as needed, so on the first of January this gives
        // the last day of the previous year.
        c.add(Calendar.DATE, -1);
        SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd");
        String dat = dateformat2.format(c.getTime());
        return dat;
    }

    public static String todayDate() {

        SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd");
        String dat = dateformat2.format(new Date());
        return dat;
    }

    /**
     * 格式化日期时间
     */
    public static String formatDateTime(long timestamp) {

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The seconds are scaled to milliseconds, and DateFormat.format(Object) accepts the
        // resulting long as a Number.
        String result = dateformat.format(timestamp * 1000);
        return result;
    }

    /**
     * 格式化日期
     */
    public static String formatDate(long timestamp) {

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");
        String result = dateformat.format(timestamp * 1000);
        return result;
    }

    /**
     * 格式化时间，去掉日期显示，只显示时分秒，如：10：20：00
     */
    public static String formatTimeOfDay(long timestamp) {

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = dateformat.format(timestamp * 1000);

        // The pattern puts one space between the date and the time, so the second token is
        // HH:mm:ss, for example 10:20:00.
        String[] items = date.split("\\s");

        if (items.length > 1) {
            return items[1];
        } else {
            return null;
        }
    }

    /**
     * 格式化时间，显示时间到现在的已过去时间，如：10分钟前，3小时前
     */
    public static String formatRelativeTime(long timestamp) {

        long currentSeconds = System.currentTimeMillis() / 1000;
        // The millisecond input is converted to seconds before subtracting: a 7200-second gap
        // gives 2小时前 and 3456000 seconds (40 days) gives 1个月前, because months count as 30 days and
        // years as 360 (31104000 seconds); a negative gap from a future time reaches the last else
        // and gives 刚刚.
        long timeGap = currentSeconds - timestamp / 1000;//与现在时间相差秒数
        String timeStr = null;
        if (timeGap < 60 && timeGap >= 0) {
            timeStr = "刚刚" ;
        } else if (timeGap >= 60 && timeGap < 3600) {//1分钟~59分钟
            timeStr = timeGap / 60 + "分钟前";
        } else if (timeGap >= 3600 && timeGap < 86400) {//1小时~23小时
            timeStr = timeGap / 3600 + "小时前";
        } else if (timeGap >= 86400 && timeGap < 2592000) {//1天~29天
            timeStr = timeGap / 3600 / 24 + "天前";
        } else if (timeGap >= 2592000 && timeGap < 31104000) {//1月~12月
            timeStr = timeGap / 3600 / 24 / 30 + "个月前";
        } else if (timeGap >= 31104000) {//1年~
            timeStr = timeGap / 3600 / 24 / 30 / 12 + "年前";
        }else {
            timeStr = "刚刚";
        }
        return timeStr;
    }

    /**
     * 获取到现在为止已经过去了多少分钟
     *
     * @param timestamp
     * @return
     */
    public static String minutesSince(long timestamp) {
        // Takes seconds; integer division truncates, so 119 seconds ago gives "1", and a future
        // time gives zero or a negative count.
        return (System.currentTimeMillis() / 1000 - timestamp) / 60 + "";
    }
}
