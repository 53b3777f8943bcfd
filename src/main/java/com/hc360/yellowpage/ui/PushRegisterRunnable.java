/*
 * Runs on the thread started by LoginSuccessListener.registerPush: it gets the PushAgent for the
 * application context and enables push, with PushEnableCallback receiving the outcome.
 */
package com.hc360.yellowpage.ui;

import com.umeng.message.PushAgent;

class PushRegisterRunnable implements Runnable {
    final LoginSuccessListener loginSuccessListener;
    private PushAgent pushAgent;

    PushRegisterRunnable(LoginSuccessListener loginSuccessListenerRef) {
        this.loginSuccessListener = loginSuccessListenerRef;
    }

    @Override
    public void run() {
        pushAgent = PushAgent.getInstance(loginSuccessListener.activity.getApplicationContext());
        pushAgent.enable(new PushEnableCallback(this));
    }
}
