/*
 * Logs the success or failure of an Umeng callback at error level under the tag "TAG". The failure
 * code and message are not written to the log, and no other state changes.
 */
package com.hc360.yellowpage;

import android.util.Log;

import com.umeng.message.IUmengCallback;

class UmengRegisterCallback implements IUmengCallback {

    final MyApplication application;

    UmengRegisterCallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onSuccess() {
        Log.e("TAG", "Umeng mRegisterCallback onSuccess");
    }

    @Override
    public void onFailure(String code, String msg) {
        Log.e("TAG", "Umeng mRegisterCallback onFailure");
    }

}
