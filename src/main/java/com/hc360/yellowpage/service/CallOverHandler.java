package com.hc360.yellowpage.service;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

/** Receives the foreground reports of ForegroundAppWatcher. */
final class CallOverHandler extends Handler {
    final GeneralLogicService service;

    CallOverHandler(GeneralLogicService service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message msg) {
        Log.d("GeneralLogicService", "foreground " + msg.what + " " + msg.obj);
    }
}
