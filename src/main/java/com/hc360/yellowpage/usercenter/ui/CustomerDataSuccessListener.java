package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.Response;
import com.hc360.yellowpage.ormlite.DatabaseHelper;

/** The signed-in user's customer tags, downloaded after login, go into the local customer tables. */
final class CustomerDataSuccessListener implements Response.Listener<String> {

    final LoginActivity activity;

    CustomerDataSuccessListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        DatabaseHelper.getHelper(activity).customerDataListener().onResponse(response);
    }
}
