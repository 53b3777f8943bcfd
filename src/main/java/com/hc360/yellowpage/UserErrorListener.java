/*
 * Volley error callback whose onErrorResponse is empty, so a failed request changes no state and
 * reports nothing.
 */
package com.hc360.yellowpage;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class UserErrorListener implements ErrorListener {

    final MyApplication application;

    UserErrorListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {

    }
}
