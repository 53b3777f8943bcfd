// Stand-in for the Yzx UCPaaS VoIP SDK: its log helper, on android.util.Log.
package com.yzx.tools;

import android.util.Log;

public class CustomLog {
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void v(String tag, String msg) { Log.v(tag, msg); }
}
