/*
 * Volley error callback that only logs the failure with the error text under the tag TAG. The
 * activity is held but not touched, so no state changes.
 */
package com.hc360.yellowpage.ui;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TagFetchErrorListener implements Response.ErrorListener {
    final AsKquestionActivity activity;

    TagFetchErrorListener(AsKquestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("TAG", "标签获取失败" + error.toString());
    }
}
