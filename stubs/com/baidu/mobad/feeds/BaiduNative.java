// Stand-in for the Baidu ads SDK: every native ad request reports no ad.
package com.baidu.mobad.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.List;

public class BaiduNative {
    public interface BaiduNativeNetworkListener {
        void onNativeFail(NativeErrorCode code);
        void onNativeLoad(List<NativeResponse> ads);
    }

    private final BaiduNativeNetworkListener listener;

    public BaiduNative(Context c, String placeId, BaiduNativeNetworkListener l) { listener = l; }

    public void makeRequest(RequestParameters p) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() { if (listener != null) listener.onNativeFail(NativeErrorCode.LOAD_AD_FAILED); }
        });
    }
}
