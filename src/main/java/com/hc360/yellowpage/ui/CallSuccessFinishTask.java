/*
 * Runnable that finishes the receiver's activity; CallStateReceiver2 posts it 1500 ms after a
 * callback-success broadcast.
 */
package com.hc360.yellowpage.ui;

class CallSuccessFinishTask implements Runnable {
    final CallStateReceiver2 receiver;

    CallSuccessFinishTask(CallStateReceiver2 receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.finish();
    }
}
