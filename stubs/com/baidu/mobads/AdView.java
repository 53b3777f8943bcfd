// Stand-in for the Baidu ads SDK: an empty banner view that reports no ad.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
    private AdViewListener listener;

    public AdView(Context c, String placeId) {
        super(c);
        setVisibility(GONE);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() { if (listener != null) listener.onAdFailed("no ad"); }
        });
    }

    public void setListener(AdViewListener l) { listener = l; }

    public void destroy() { listener = null; }
}
