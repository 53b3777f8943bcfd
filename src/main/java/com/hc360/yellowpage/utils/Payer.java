package com.hc360.yellowpage.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;

/**
 * One payment through the secure pay service: binds to it, and PayResultRunnable hands over the
 * order once it is connected. payParams is the service's callback slot; the app registers none.
 */
final class Payer {
    final Object lock = new Object();
    com.yintong.a.a.a.a service;
    com.yintong.a.a.a.b payParams;
    boolean running;
    Activity context;
    final ServiceConnection connection = new PayServiceConnection(this);

    boolean pay(String orderInfo, Handler handler, int requestCode, Activity activity) {
        if (running) {
            return false;
        }
        running = true;
        context = activity;
        if (service == null) {
            Intent intent = new Intent(com.yintong.a.a.a.a.class.getName()).setPackage(activity.getPackageName());
            activity.getApplicationContext().bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
        new Thread(new PayResultRunnable(this, orderInfo, requestCode, handler)).start();
        return true;
    }
}
