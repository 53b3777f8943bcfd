package com.hc360.yellowpage.utils;

import android.app.Activity;
import android.os.Handler;

/** Pays an order; the result string reaches handler as message requestCode. */
public class PayHelper {
    final Payer payer = new Payer();

    /** False while this helper's payment is still running. testServer is not used by the service. */
    public boolean pay(String orderInfo, Handler handler, int requestCode, Activity activity, boolean testServer) {
        return payer.pay(orderInfo, handler, requestCode, activity);
    }
}
