package com.hc360.yellowpage.utils;

import android.util.Log;

final class PayLog {
    static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
