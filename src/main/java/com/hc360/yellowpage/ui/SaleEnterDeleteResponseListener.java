/*
 * After a delete request, removes the chapter at the stored position and rebuilds the page, but
 * only when the JSON reply has code 200.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;

import org.json.JSONObject;

class SaleEnterDeleteResponseListener implements Response.Listener {
    final SaleEnterActivity activity;
    final int position;

    SaleEnterDeleteResponseListener(SaleEnterActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onResponse(Object response) {
        this.parseDeleteResponse((String)response);
    }

    public void parseDeleteResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if(json.getInt("code") == 200) {
                // position is fixed at construction, so it must still index the same chapter when
                // the reply arrives.
                activity.chapterList.remove(position);
                activity.initPage();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
