// Stand-in for the Baidu ads SDK: banner callbacks (only onAdFailed is ever called).
package com.baidu.mobads;

import org.json.JSONObject;

public interface AdViewListener {
    void onAdSwitch();
    void onAdShow(JSONObject info);
    void onAdReady(AdView view);
    void onAdFailed(String reason);
    void onAdClick(JSONObject info);
    void onAdClose(JSONObject info);
}
