/*
 * Error callback for the hot-inquiry request. It does nothing, so a failed request leaves the
 * fragment unchanged.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HotInquiryErrorListener2 implements Response.ErrorListener {
    final YellowPageFragment fragment;

    HotInquiryErrorListener2(YellowPageFragment yellowPageFragment) {
        fragment = yellowPageFragment;
    }

    public void onErrorResponse(VolleyError volleyError) {
    }
}
