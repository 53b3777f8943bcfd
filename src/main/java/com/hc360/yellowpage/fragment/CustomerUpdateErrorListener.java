/*
 * Error callback for single-customer uploads sent by uploadCustomer; request failures are dropped
 * without any message or change to the list.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CustomerUpdateErrorListener implements Response.ErrorListener {
    final CustomerFollowUpFragment fragment;
    CustomerUpdateErrorListener(CustomerFollowUpFragment fragment) {
        this.fragment=fragment;
    }

    public void onErrorResponse(VolleyError error) {
    }
}
