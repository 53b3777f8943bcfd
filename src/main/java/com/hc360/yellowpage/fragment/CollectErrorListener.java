/*
 * Volley error callback for a VideoPlayFragment's collect request; its handler leaves the fragment
 * and its views as they were.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CollectErrorListener implements Response.ErrorListener {
    final VideoPlayFragment fragment;
    CollectErrorListener(VideoPlayFragment fragment2){fragment=fragment2;}
    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
