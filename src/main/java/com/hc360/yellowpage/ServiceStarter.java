/*
 * Runnable that starts GeneralLogicService and then T9Service with the application context.
 * Calling startService on a service that is already running delivers the intent again rather than
 * creating a second instance.
 */
package com.hc360.yellowpage;

import android.content.Intent;

import com.hc360.yellowpage.service.GeneralLogicService;
import com.hc360.yellowpage.service.T9Service;

// 启动后台服务
class ServiceStarter implements Runnable {

    final MyApplication application;

    ServiceStarter(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        application.startService(new Intent(application, GeneralLogicService.class));
        Intent intent = new Intent(application, T9Service.class);
        application.startService(intent);
    }
}
