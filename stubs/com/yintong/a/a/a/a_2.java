// Stand-in for the yintong (LianLian) secure pay service: its binder; every payment answers unpaid.
package com.yintong.a.a.a;

import android.os.Binder;
import android.os.IBinder;

public class a_2 extends Binder implements a {
    public static a a(IBinder binder) { return binder instanceof a ? (a) binder : new a_2(); }

    public void a(b callback) { }

    public String b(String orderInfo) { return "{\"status\":\"unpaid\",\"message\":\"未支付\"}"; }

    public void b(b callback) { }
}
