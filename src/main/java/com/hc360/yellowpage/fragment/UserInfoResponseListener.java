package com.hc360.yellowpage.fragment;

import com.android.volley.Response;

/** Pull-to-refresh reply of the user info: rebuilds the banner. */
class UserInfoResponseListener implements Response.Listener<String> {
    final MeFragment fragment;

    UserInfoResponseListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        fragment.parseUserInfo(response);
    }
}
