/*
 * Volley error callback that SpeakEvaluateAdapter2.postPraise pairs with ReplyResponseListener for
 * its praise request.
 */
package com.hc360.yellowpage.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReplyErrorListener implements Response.ErrorListener {

    final SpeakEvaluateAdapter2 adapter;

    ReplyErrorListener(SpeakEvaluateAdapter2 a) {
        adapter = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }

}
