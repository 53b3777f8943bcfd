/*
 * On a failed sound-list request, logs the failure and calls finishLoading with the mode given at
 * construction, as SoundListResponseListener2 does after parsing.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SoundListErrorListener implements Response.ErrorListener {


    final PersonalSoundActivity activity;
    final int loadMode;

    SoundListErrorListener(PersonalSoundActivity activity, int i) {
        this.activity = activity;
        loadMode = i;
    }

    @Override
    public void onErrorResponse(VolleyError arg0) {
        Log.e("TAG", "联网失败");
        activity.finishLoading(loadMode);
    }
}
