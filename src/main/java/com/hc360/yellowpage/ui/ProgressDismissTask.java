/*
 * Runnable that dismisses the activity's second progress HUD, reached through
 * QuestionErrorListener, and clears the field, so a repeated run does nothing.
 */
package com.hc360.yellowpage.ui;

class ProgressDismissTask implements Runnable {
    final QuestionErrorListener holder;

    ProgressDismissTask(QuestionErrorListener holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        if (holder.activity.progressHud2 != null) {
            holder.activity.progressHud2.dismiss();
            holder.activity.progressHud2 = null;
        }
    }
}
