/*
 * Drives the score-waiting screen's countdown and exit through message codes on the activity's
 * handler. Code 1 is the one-second tick, while codes 0 and 2 go straight to state 7.
 */
package com.hc360.yellowpage.ui;

import android.os.Handler;
import android.os.Message;

class ScoreCountdownHandler extends Handler {
    private final MarketingWiteScoreActivity activity;

    ScoreCountdownHandler(MarketingWiteScoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Unlisted what values fall through the switch and are ignored.
        switch (msg.what) {
            case 0:
                activity.handleState(7);
                break;

            case 1:
                long current = System.currentTimeMillis();
                // Remaining time is worked out from the clock, not by counting ticks, so late
                // messages do not drift. Example: waitSeconds 30 and 28500 ms elapsed give 30 - 28
                // = 2, since the division truncates.
                long remain = activity.waitSeconds - ((current - activity.startTime) / 1000);
                activity.countdownView.setText(remain + "S");
                // The next tick is queued before the check; when time is up, the
                // removeCallbacksAndMessages call below cancels it again.
                activity.handler.sendEmptyMessageDelayed(1, 1000);
                // remain can go negative if a tick arrives late, so the test is <= 0 and not == 0.
                if (remain <= 0) {
                    activity.handler.removeCallbacksAndMessages(null);
                    activity.handleState(7);
                }
                break;

            case 2:
                // Pending ticks are cleared first so that no tick runs after state 7 has been
                // handled.
                activity.handler.removeCallbacksAndMessages(null);
                activity.handleState(7);
                break;
        }
    }
}
