/*
 * Listener for a banner ad from the mobads SDK on the corporate info screen; it logs each ad event
 * at warning level under an empty tag, ignores clicks and never changes the screen.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;

import org.json.JSONObject;

class CorpAdListener implements AdViewListener {
    final QualificationNewCorpInfoActivity activity;

    CorpAdListener(QualificationNewCorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClick(JSONObject jsonobject) {
    }

    @Override
    public void onAdClose(JSONObject jsonobject) {
        Log.w("", "onAdClose");
    }

    @Override
    public void onAdFailed(String s) {
        Log.w("", "onAdFailed " + s);
    }

    @Override
    public void onAdReady(AdView adview) {
        Log.w("", "onAdReady " + adview);
    }

    @Override
    public void onAdShow(JSONObject jsonobject) {
        // The show payload is logged as its JSON text.
        Log.w("", "onAdShow " + jsonobject.toString());
    }

    @Override
    public void onAdSwitch() {
        Log.w("", "onAdSwitch");
    }
}
