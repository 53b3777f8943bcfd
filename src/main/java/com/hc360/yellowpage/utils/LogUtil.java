/*
 * Logs errors under one fixed tag, only while the static enabled flag is true.
 */
package com.hc360.yellowpage.utils;

import android.util.Log;

public class LogUtil {

    private static boolean enabled = true;
    private final static String TAG = "HighLight";

    public static void error(String content) {
        if (enabled) {
            Log.e(TAG, content);
        }
    }
}
