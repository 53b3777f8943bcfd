// Stand-in for the Baidu ads SDK: the splash ad shows nothing and reports no ad.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAd {
    public SplashAd(Context c, ViewGroup container, final SplashAdListener l, String placeId, boolean canClick) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() { if (l != null) l.onAdFailed("no ad"); }
        });
    }
}
