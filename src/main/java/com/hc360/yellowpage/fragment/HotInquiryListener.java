/*
 * Receives the hot-inquiry response body as a string, parses it with Gson into a
 * HotInquiryInfoEntity and hands that to the fragment's showHotMessages.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.HotInquiryInfoEntity;

class HotInquiryListener implements Response.Listener {
    final YellowPageFragment fragment;

    HotInquiryListener(YellowPageFragment yellowPageFragment) {
        fragment = yellowPageFragment;
    }

    public void onResponse(Object response) {
        parseHotInquiry((String) response);
    }

    public void parseHotInquiry(String jsonString) {
        // Parse failures and exceptions thrown inside showHotMessages are both caught and only
        // printed, so bad input shows nothing.
        try {
            Gson gson = new Gson();
            HotInquiryInfoEntity hotInquiry = gson.fromJson(jsonString, HotInquiryInfoEntity.class);
            fragment.showHotMessages(hotInquiry);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
