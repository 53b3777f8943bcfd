/*
 * Runnable that finishes the receiver's activity, posted by CallStateReceiver2 1500 ms after a
 * dial-hangup broadcast.
 */
package com.hc360.yellowpage.ui;

class HangupFinishTask implements Runnable {
    final CallStateReceiver2 receiver;

    HangupFinishTask(CallStateReceiver2 receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.finish();
    }
}
