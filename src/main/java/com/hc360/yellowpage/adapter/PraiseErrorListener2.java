/*
 * Volley error callback that SpeakEvaluateAdapter2 pairs with PraiseResponseListener for its play
 * count request.
 */
package com.hc360.yellowpage.adapter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PraiseErrorListener2 implements Response.ErrorListener {

    final SpeakEvaluateAdapter2 adapter;

    PraiseErrorListener2(SpeakEvaluateAdapter2 a) {
        adapter = a;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }

}
