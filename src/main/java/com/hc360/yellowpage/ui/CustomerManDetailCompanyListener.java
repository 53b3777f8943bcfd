/*
 * Handles the company-info network response for CustomerManDetail by parsing the JSON string into
 * CompanyInfoEntity and storing it on the screen. It shares the currentTab counter with the
 * CompanyEneity listener, and the response that brings the counter to 2 dismisses the progress
 * dialog and builds the tabs.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CompanyInfoEntity;

class CustomerManDetailCompanyListener implements com.android.volley.Response.Listener {

    final CustomerManDetail detail;

    CustomerManDetailCompanyListener(CustomerManDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onResponse(Object response) {
        parseCompanyInfo((String) response);
    }

    public void parseCompanyInfo(String info) {
        Gson gson = new Gson();
        try {
            if(info != null){
                // The count is raised before parsing, so a non-null body that fails to parse still
                // counts toward the two needed for tabs.
                detail.currentTab ++;
            }
            detail.companyInfo=gson.fromJson(info,CompanyInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
            // This sits outside the try, so the tab check still runs when parsing throws.
            if(detail.currentTab==2) {
                if (detail.progressHud != null) {
                    detail.progressHud.dismiss();
                }
                detail.initTabs();

            }
    }
}
