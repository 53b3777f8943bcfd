// Stand-in for the Baidu ads SDK: interstitial callbacks (only onAdFailed is ever called).
package com.baidu.mobads;

public interface InterstitialAdListener {
    void onAdReady();
    void onAdPresent();
    void onAdClick();
    void onAdDismissed();
    void onAdFailed(String reason);
}
