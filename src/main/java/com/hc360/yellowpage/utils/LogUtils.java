package com.hc360.yellowpage.utils;

import android.util.Log;

public class LogUtils {

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
