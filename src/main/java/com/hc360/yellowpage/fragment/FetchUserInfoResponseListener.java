package com.hc360.yellowpage.fragment;

import com.android.volley.Response;

/** First reply of the user info: hides the loading view and builds the banner. */
class FetchUserInfoResponseListener implements Response.Listener<String> {
    final MeFragment fragment;

    FetchUserInfoResponseListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.parseUserInfoAndHide(response);
    }
}
