/*
 * Receives the payment service binder, stores the converted interface in payer.service while
 * holding payer.lock, and notifies that lock, which wakes the PayResultRunnable waiting for the
 * connection.
 */
package com.hc360.yellowpage.utils;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

class PayServiceConnection implements ServiceConnection {

    final Payer payer;
    
    PayServiceConnection(Payer payer) {
        this.payer = payer;
    }
    
    @Override
    public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
        try {
            synchronized(payer.lock) {
                payer.service = com.yintong.a.a.a.a_2.a(ibinder);
                payer.lock.notify();
            }
        } catch(Exception e) {
            // A failed conversion is only logged; payer.service stays as it was and no notify
            // happens.
            Log.d("MobileSecurePayer", e.getLocalizedMessage());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentname) {
        payer.service = null;
    }
}
