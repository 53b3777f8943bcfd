/*
 * Volley success listener that forwards each response string to handleSyncResponse, which has an
 * empty body, so a reply changes nothing in the fragment or its views.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;

class SyncResponseListener implements Response.Listener<String> {
    final CustomerFollowUpFragment fragment;

    SyncResponseListener(CustomerFollowUpFragment fragment) {
        this.fragment = fragment;
    }

    public void handleSyncResponse(String response) {
        // the response is ignored
    }

    @Override // com.android.volley.Response$Listener
    public void onResponse(String response) {
        handleSyncResponse(response);
    }
}
