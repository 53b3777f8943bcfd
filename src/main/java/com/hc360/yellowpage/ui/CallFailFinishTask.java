/*
 * Delayed Runnable that finishes the receiver's activity; CallStateReceiver2 posts it 3000 ms
 * after a failure state.
 */
package com.hc360.yellowpage.ui;

class CallFailFinishTask implements Runnable {
    final CallStateReceiver2 receiver;

    CallFailFinishTask(CallStateReceiver2 receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.finish();
    }
}
