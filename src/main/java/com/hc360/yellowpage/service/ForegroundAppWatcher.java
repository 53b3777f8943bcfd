package com.hc360.yellowpage.service;

import android.app.ActivityManager;
import android.os.SystemClock;

import java.util.List;

/** Polls the foreground activity and reports its type (1 dialer, 2 contacts, 0 other) when it changes. */
final class ForegroundAppWatcher implements Runnable {
    final GeneralLogicService service;

    ForegroundAppWatcher(GeneralLogicService service) {
        this.service = service;
    }

    @Override
    public void run() {
        String last = null;
        while (service.running) {
            List<ActivityManager.RunningTaskInfo> tasks = service.activityManager.getRunningTasks(1);
            if (service.enabled && tasks != null && !tasks.isEmpty()) {
                String top = tasks.get(0).topActivity.getClassName();
                if (!top.equals(last)) {
                    last = top;
                    Integer type = service.activityTypes.get(top);
                    service.handler.obtainMessage(type == null ? 0 : type, top).sendToTarget();
                }
            }
            SystemClock.sleep(GeneralLogicService.POLL_INTERVAL);
        }
    }
}
