/*
 * Receives the result of a community sign-in started from MeFragment. On status 0 it stores the
 * returned user in MyApplication.commUser and opens CommunityFragmentActivity; on any other status
 * it shows a failure toast.
 */
package com.hc360.yellowpage.fragment;

import android.content.Intent;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.ui.CommunityFragmentActivity;
import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.login.LoginListener;

class CommunityLoginListener implements LoginListener {
    final MeFragment fragment;

    CommunityLoginListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int stCode, CommUser userInfo) {
        // Only status code 0 counts as success; every other code leads to the toast.
        if (stCode == 0) {
            MyApplication.commUser = userInfo;
            Intent intent = new Intent(fragment.getActivity(), CommunityFragmentActivity.class);
            fragment.startActivity(intent);
        } else {
            ToastHelper.getInstance().show("登陆失败 重新登陆");
        }
    }
}
