/*
 * Handles the CompanyEneity network response for CustomerManDetail and stores the parsed object on
 * the screen. It shares the currentTab counter with the company-info listener: each non-null
 * response adds one, and whichever response brings it to 2 dismisses the progress dialog and calls
 * initTabs.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CompanyEneity;

class CustomerManDetailEneityListener implements com.android.volley.Response.Listener {

    final CustomerManDetail detail;

    CustomerManDetailEneityListener(CustomerManDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(Object response) {
        parseCompanyEneity((String) response);
    }

    public void parseCompanyEneity(String info) {
        Gson gson = new Gson();
        try {
            if(info != null){
                // A null body adds nothing. For example, starting from 0, one null body and one
                // valid body leave the counter at 1, and no tabs are built.
                detail.currentTab ++;
            }
            try {
                detail.company=gson.fromJson(info,CompanyEneity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A parse failure above is caught on its own, so the dismiss and tab setup still
            // run.
            if(detail.currentTab==2) {
                if (detail.progressHud != null) {
                    detail.progressHud.dismiss();
                }
                detail.initTabs();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
