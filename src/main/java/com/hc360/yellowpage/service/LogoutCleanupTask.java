package com.hc360.yellowpage.service;

import android.content.Intent;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.utils.ContactUtils;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ServerConfig;

class LogoutCleanupTask implements Runnable {

    final T9Service.CallLogObserver task;

    LogoutCleanupTask(T9Service.CallLogObserver callLogObserver) {
        this.task = callLogObserver;
    }

    @Override
    public void run() {
        // Reload the cached data, then broadcast the change.
        ContactUtils.loadContacts();
        ContactUtils.loadCallLogs();
        // Call logs are marked and then filled in place on the shared MyApplication.callLogs list,
        // after the contacts and call log reload. The broadcasts go out only once all steps have
        // returned.
        AppUtils.markEnterpriseCallLogs(MyApplication.callLogs, task.service);
        YellowPageDao dao = new YellowPageDao(task.service);
        dao.fillEnterpriseInfo(MyApplication.callLogs);

        Intent intent = new Intent();
        intent.setAction(ServerConfig.allContactChangedAction);
        task.service.getApplicationContext().sendBroadcast(intent);
        task.service.getApplicationContext().sendBroadcast(new Intent(ServerConfig.callLogChangedAction));
    }
}
