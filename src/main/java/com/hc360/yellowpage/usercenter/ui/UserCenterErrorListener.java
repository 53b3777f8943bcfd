package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed request of a user-centre screen: the screen shows that the network failed. */
final class UserCenterErrorListener implements Response.ErrorListener {

    final UserCenterBaseActivity activity;

    UserCenterErrorListener(UserCenterBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.showToast("网络连接失败，请稍后重试");
    }
}
