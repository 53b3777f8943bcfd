/*
 * Counts how many of the app's activities are currently started, on the shared application object,
 * to tell whether any screen is visible. The start that takes the count from 0 to 1 sets flagQ to
 * true and calls startAppRequest. Each stop lowers the count, clears flagQ when it reaches 0, and
 * stops any audio that is playing. The other callbacks do nothing.
 */
package com.hc360.yellowpage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.hc360.yellowpage.utils.AudioPlayer;

class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    final MyApplication application;

    ActivityLifecycleTracker(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Android starts the new activity before it stops the old one. Switching from A to B
        // therefore runs 1→2→1, and the 0→1 request fires only when the app comes to the
        // foreground.
        application.valueP++;
        if (application.valueP == 1) {
            // 第一个页面出现时置页面状态为真
            application.flagQ = true;
            // 发起app请求
            application.startAppRequest();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        application.valueP--;
        // Only the stop that brings the count back to 0 clears flagQ, so moving between screens
        // keeps it true.
        if (application.valueP == 0) {
            // 当最后一个页面消失时
            application.flagQ = false;
        }

        // This runs on every stop, not only the last one, so switching to another activity also
        // stops playback.
        AudioPlayer player = AudioPlayer.getInstance();
        player.stopIfPlaying();
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
