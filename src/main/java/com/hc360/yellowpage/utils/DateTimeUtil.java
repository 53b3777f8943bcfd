/*
 * Converts between epoch milliseconds, decimal timestamp strings and several Chinese and numeric
 * date patterns, building each SimpleDateFormat per call in the default time zone and locale; it
 * also checks phone numbers and looks up the app version. Formatting methods take milliseconds,
 * except formatUnixSeconds, which takes seconds. The parse methods handle failure in two ways:
 * some return 0, and the others fall back to the current time. formatTimeAgo and parseTimeToMillis
 * try three readings of a string in turn, ending with parseDashDateTimeToMillis, and formatTimeAgo
 * passes older times on to formatSmartTime.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取时间戳的辅助类
 */
public class DateTimeUtil {
    public static boolean enabled = false;
    /**
     * Shared formatter slot written by getCurrentDate and several parse methods; each assigns a
     * new instance before using it, so its pattern is whatever the last caller set.
     */
    private static SimpleDateFormat sf = null;
    /**
     * 格式化时间（输出类似于 10:00, 8:01, 昨天 10:01, 08月21日 11:00, 12月21日 09:00, 2012年08月10日 11:22
     * 这样的时间格式）
     *
     * @param time
     * @return time
     */
    public static String formatSmartTime(long time) {
        // Today's year and day-of-year are read before the same Calendar is moved to the given
        // time, so both pairs come from one default-zone calendar.
        Calendar cal = Calendar.getInstance();
        int curYear = cal.get(Calendar.YEAR);
        int curDay = cal.get(Calendar.DAY_OF_YEAR);

        cal.setTime(new Date(time));
        int paramYear = cal.get(Calendar.YEAR);
        int paramDay = cal.get(Calendar.DAY_OF_YEAR);

        SimpleDateFormat format = null;

        // Any other year gets the full date; within the current year only the day-of-year decides:
        // one day earlier gives 昨天 HH:mm, the same day gives HH:mm, and any other day, future days
        // included, gives MM月dd日HH:mm.
        if (paramYear != curYear) {
            format = new SimpleDateFormat("yyyy年MM月dd日HH:mm");
            return format.format(new Date(time));
        }

        if (paramDay + 1 == curDay) {
            format = new SimpleDateFormat("昨天 HH:mm");
            return format.format(new Date(time));
        } else if (paramDay == curDay) {
            format = new SimpleDateFormat("HH:mm");
            return format.format(new Date(time));
        } else {
            format = new SimpleDateFormat("MM月dd日HH:mm");
            return format.format(new Date(time));
        }
    }

    /**
     * 判断是否是手机号 11 13 14 15 17 18
     *
     * @param number
     * @return
     */
    public static boolean isValidMobile(String number) {
        if (number == null)
            return false;
        // Eleven digits: a leading 1, a second digit from 1, 3, 4, 5, 7 or 8, then nine more;
        // matches() requires the whole string to fit, so a 12-digit string or one starting 12
        // fails.
        String regex = "^1[134578]\\d{9}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(number);
        return matcher.matches();
    }

    /**
     * 获取现在时间
     * 
     * @return 返回短时间字符串格式yyyy年MM月dd日
     */
    public static String getCurrentDate() {
        Date currentTime = new Date();
        // Replaces the shared sf before formatting the current moment.
        sf = new SimpleDateFormat("yyyy年MM月dd日");
        String dateString = sf.format(currentTime);
        return dateString;
    }

    public static String formatTimestampDate(String timestamp) {
        // A literal "0" means no time and yields an empty string; other text must be a decimal
        // millisecond count, or Long.valueOf throws NumberFormatException, and a null argument
        // fails at equals.
        if (timestamp.equals("0")) {
            return "";
        } else {
            SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd");
            Long a = Long.valueOf(timestamp);
            String t = dateformat2.format(new Date(a));
            return t;
        }
    }
    /**
     * Same "0" and parsing rules as formatTimestampDate; parseChineseMinuteToMillis reads this
     * pattern back.
     */
    public static String formatTimestampChineseMinute(String timestamp) {
        if (timestamp.equals("0")) {
            return "";
        } else {
            SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
            Long a = Long.valueOf(timestamp);
            String t = dateformat2.format(new Date(a));
            return t;
        }
    }
    /**
     * On ParseException orderTime keeps its initial new Date(), so unparseable text returns the
     * current time rather than 0.
     */
    public static long parseChineseMinuteToMillis(String timestamp) {
        SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        Date orderTime = new Date();
        try {
            orderTime = dateformat2.parse(timestamp);
        } catch (ParseException e) {
            e.printStackTrace(); }
        return orderTime.getTime();
    }


    public static String formatTimestampMinute(String timestamp) {
        if (timestamp.equals("0")) {
            return "";
        } else {
            SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Long a = Long.valueOf(timestamp);
            String t = dateformat2.format(new Date(a));
            return t;
        }
    }
    /**
     * Produces the text that parseChineseHourMinuteToMillis reads back, with the same "0" rule.
     */
    public static String formatTimestampChineseHourMinute(String timestamp) {
        if (timestamp.equals("0")) {
            return "";
        } else {
            SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
            Long a = Long.valueOf(timestamp);
            String t = dateformat2.format(new Date(a));
            return t;
        }
    }

    /**
     * Null returns 0, while unparseable text returns the current time from the initial new Date().
     */
    public static long parseChineseHourMinuteToMillis(String time) {
        if (time == null) {
            return 0;
        } else {
            sf = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
            Date orderTime = new Date();
            try {
                orderTime = sf.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return orderTime.getTime();
        }
    }

    /**
     * A ParseException leaves the current time as the result.
     */
    public static long parseSlashDateTimeToMillis(String time) {
        sf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date orderTime = new Date();
        try {
            orderTime = sf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return orderTime.getTime();
    }

    /**
     * The only parser here that maps both null and unparseable text to 0; formatTimeAgo and
     * parseTimeToMillis use it as their last fallback, so they get 0 when every reading fails.
     */
    public static long parseDashDateTimeToMillis(String time) {
        if (time == null) {
            return 0;
        } else {
            Date orderTime = new Date();
            try {
                sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                orderTime = sf.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
            return orderTime.getTime();
        }
    }
    /**
     * Like parseDashDateTimeToMillis without seconds, but a ParseException returns the current
     * time instead of 0.
     */
    public static long parseDashMinuteToMillis(String time) {
        if (time == null) {
            return 0;
        } else {
            Date orderTime = new Date();
            try {
                sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                orderTime = sf.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return orderTime.getTime();
        }
    }
    /**
     * 秒级时间戳格式化为 2012/11/12 17:25:23
     * @param timestamp
     * @return
     */
    public static String formatUnixSeconds(String timestamp) { /// 1375859655

        // Input is in seconds, so it is multiplied by 1000: 1375859655 becomes 1375859655000 ms;
        // non-numeric or null text throws NumberFormatException from Long.valueOf.
        SimpleDateFormat dateformat2 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Long a = Long.valueOf(timestamp);
        String t = dateformat2.format(new Date(a * 1000));
        return t;
    }

    public static String formatTimeAgo(String timestamp) {
        StringBuffer sb = new StringBuffer();
        Long mistamp = null;
        Date d1;
        // Three readings are tried in order: text that Date(String) can parse, then a decimal
        // millisecond count, then yyyy-MM-dd HH:mm:ss through parseDashDateTimeToMillis.
        try {
            d1 = new Date(timestamp);
            mistamp = d1.getTime();
        } catch (Exception e) {
            try {
                d1 = new Date(Long.parseLong(timestamp));
                mistamp = d1.getTime();
            } catch (Exception e1) {
                mistamp = parseDashDateTimeToMillis(timestamp);
            }
        }
        // Despite its name this holds elapsed milliseconds; sec uses whole-number division, while
        // minute, hour and day end in a float division, so ceil rounds up: 90000 ms gives sec 90,
        // minute ceil(1.5)=2, hour 1 and day 1, hence 2分钟前.
        Long seconds = (System.currentTimeMillis() - mistamp);
        long sec = (long) Math.ceil(seconds / 1000);
        long minute = (long) Math.ceil(seconds / 60 / 1000f);
        long hour = (long) Math.ceil(seconds / 60 / 60 / 1000f);
        long day = (long) Math.ceil(seconds / 24 / 60 / 60 / 1000f);
        // Once day exceeds 1, the relative text is dropped and formatSmartTime returns an absolute
        // time.
        if (day - 1 > 0) {
            sb.append(day + "天");
            return formatSmartTime(mistamp);
        }

        // Each test is value - 1 > 0, so a unit is used only when its rounded-up count is at least
        // 2; the == 60 and >= 24 checks turn a full unit into the next one, and zero or negative
        // elapsed time from a future timestamp ends in 刚刚, the only result without 前.
        if (hour - 1 > 0) {
            if (hour >= 24) {
                sb.append("1天");
            } else {
                sb.append(hour + "小时");
            }
        } else if (minute - 1 > 0) {
            if (minute == 60) {
                sb.append("1小时");
            } else {
                sb.append(minute + "分钟");
            }
        } else if (sec - 1 > 0) {
            if (sec == 60) {
                sb.append("1分钟");
            } else {
                sb.append(sec + "秒");
            }
        } else {
            sb.append("刚刚");
        }
        if (!sb.toString().equals("刚刚")) {
            sb.append("前");
        }
        return sb.toString();
    }

    /**
     * 获取当前应用的版本号
     * @return
     */
    public static String getAppVersionName(Context context) {
        // Stays null if the package manager cannot find this app's own package name.
        String versionName = null;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * 格式化时间（输出类似于 2016年01月08日 16:55:39）
     *
     * @param time
     * @return time
     */
    public static String formatFullDateTime(long time) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date(time));
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
        return format.format(new Date(time));
    }

    /**
     * Same three-step fallback as formatTimeAgo without the formatting; it returns 0 when no
     * reading succeeds, and every path assigns mistamp, so the boxed result is not null.
     */
    public static Long parseTimeToMillis(String time) {
        Long mistamp = null;
        Date d1;
        try {
            d1 = new Date(time);
            mistamp = d1.getTime();
        } catch (Exception e) {
            try {
                d1 = new Date(Long.parseLong(time));
                mistamp = d1.getTime();
            } catch (Exception e1) {
                mistamp = parseDashDateTimeToMillis(time);
            }
        }
        return mistamp;
    }
}
