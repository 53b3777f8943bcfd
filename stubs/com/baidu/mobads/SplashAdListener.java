// Stand-in for the Baidu ads SDK: splash callback (the stand-in only ever reports failure).
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdFailed(String reason);
}
