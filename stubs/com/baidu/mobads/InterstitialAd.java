// Stand-in for the Baidu ads SDK: every interstitial request reports no ad.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private InterstitialAdListener listener;

    public InterstitialAd(Context c, String placeId) { }

    public void setListener(InterstitialAdListener l) { listener = l; }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() { if (listener != null) listener.onAdFailed("no ad"); }
        });
    }
}
