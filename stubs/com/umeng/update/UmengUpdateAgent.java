// Stand-in for the Umeng update SDK: a check always reports "no update" (status 1) to the listener.
package com.umeng.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void setUpdateAutoPopup(boolean b) { }

    public static void setUpdateListener(UmengUpdateListener l) { listener = l; }

    public static void forceUpdate(Context c) {
        final UmengUpdateListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() { if (l != null) l.onUpdateReturned(1, null); }
        });
    }

    public static void showUpdateDialog(Context c, UpdateResponse r) { }
}
