// Stand-in for the yintong (LianLian) secure pay service: the bound service (action com.yintong.a.a.a.a); it answers unpaid.
package com.yintong.a.a.a;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PayService extends Service {
    @Override
    public IBinder onBind(Intent intent) { return new a_2(); }
}
