/*
 * Failure callback held by UserCenterFragment; its body is empty, so a failed request changes
 * nothing on screen.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求失败监听器
 */
class TalkCountErrorListener implements Response.ErrorListener {
    final UserCenterFragment profileFragment;
    TalkCountErrorListener(UserCenterFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
