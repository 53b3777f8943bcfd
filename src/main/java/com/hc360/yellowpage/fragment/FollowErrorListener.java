/*
 * Volley error callback for a VideoPlayFragment's follow request; its handler leaves the fragment
 * and its views as they were.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FollowErrorListener implements Response.ErrorListener {
   final VideoPlayFragment fragment;
   FollowErrorListener(VideoPlayFragment owner){fragment=owner;}
    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
