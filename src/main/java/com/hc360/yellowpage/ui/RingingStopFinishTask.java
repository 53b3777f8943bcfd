/*
 * Runnable that finishes the receiver's activity, posted 1500 ms after CallStateReceiver2 stops
 * ringing for a hang-up state code.
 */
package com.hc360.yellowpage.ui;

class RingingStopFinishTask implements Runnable {
    final CallStateReceiver2 receiver;

    RingingStopFinishTask(CallStateReceiver2 receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        receiver.activity.finish();
    }
}
