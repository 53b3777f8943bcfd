// Umeng community SDK replacement: logging, handed to android.util.Log.
package com.umeng.comm.core.utils;

public class Log {
    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
