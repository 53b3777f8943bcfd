/*
 * Runnable holding a SpeakEvaluateActivity; run reads that activity's needGuide field.
 */
package com.hc360.yellowpage.ui;

class SpeakEvaluateRunnable implements Runnable {
    final SpeakEvaluateActivity activity;

    SpeakEvaluateRunnable(SpeakEvaluateActivity speakEvaluateActivity) {
        activity = speakEvaluateActivity;
    }

    @Override
    public void run() {
        boolean unused = activity.needGuide;
    }
}
