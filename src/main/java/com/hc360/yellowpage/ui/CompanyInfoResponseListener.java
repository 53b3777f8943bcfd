/*
 * Success callback for the company request: it dismisses the progress HUD, parses the body into a
 * CompanyEneity stored on the activity, then builds the views and binds the page listeners.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CompanyEneity;

class CompanyInfoResponseListener implements Response.Listener {
    final com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity;

    CompanyInfoResponseListener(com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        parseCompanyInfo((String) response);
    }

    public void parseCompanyInfo(String response) {
        if (activity.progressHud != null) {
            activity.progressHud.dismiss();
        }
        Gson gson = new Gson();
        // A null body or a parse failure leaves activity.company as it was, but the views are
        // still built.
        if (response != null) {
            try {
                activity.company = gson.fromJson(response, CompanyEneity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        activity.initViews();
        activity.bindPageListeners();
    }
}
