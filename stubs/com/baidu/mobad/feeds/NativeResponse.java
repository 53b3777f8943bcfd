// Stand-in for the Baidu ads SDK: a native ad (never delivered, since every request reports no ad).
package com.baidu.mobad.feeds;

import android.view.View;

public interface NativeResponse {
    String getTitle();
    String getDesc();
    String getIconUrl();
    String getAdLogoUrl();
    String getBaiduLogoUrl();
    String getBrandName();
    boolean isDownloadApp();
    void recordImpression(View v);
    void handleClick(View v);
}
