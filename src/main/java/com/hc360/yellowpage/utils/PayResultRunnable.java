/*
 * Runs one payment on a background thread: it waits until the payer's service is bound, hands it
 * the order text, then reports the outcome to a Handler. PayServiceConnection fills payer.service
 * and notifies payer.lock, which is what releases the wait here, so the bind must have been
 * started for this to finish. Success and failure both end with payer.running cleared, an unbind
 * attempt and one Message whose what is the requestCode.
 */
package com.hc360.yellowpage.utils;

import android.os.Handler;
import android.os.Message;

class PayResultRunnable implements Runnable {

    final Handler handler;
    final int requestCode;
    final String orderInfo;
    final Payer payer;

    PayResultRunnable(Payer payer, String orderInfo, int requestCode, Handler handler) {
        this.payer = payer;
        this.orderInfo = orderInfo;
        this.requestCode = requestCode;
        this.handler = handler;
    }

    @Override
    public void run() {
        try {
            // 等待支付服务连接
            synchronized(payer.lock) {
                if(payer.service == null) {
                    payer.lock.wait();
                }
            }

            payer.service.a(payer.payParams);

            // The string returned here is what gets logged and sent back as msg.obj.
            String payResult = payer.service.b(orderInfo);
            PayLog.log("MobileSecurePayer", (new StringBuilder()).append("\u670D\u52A1\u7AEF\u652F\u4ED8\u7ED3\u679C\uFF1A").append(payResult).toString());

            payer.running = false;
            payer.service.b(payer.payParams);
            payer.context.getApplicationContext().unbindService(payer.connection);

            // 将支付结果返回给主线程       
            Message msg = new Message();
            msg.what = requestCode;
            msg.obj = payResult;
            handler.sendMessage(msg); 
        }catch(Exception e) {
            e.printStackTrace();
            payer.running = false;
            try {
                payer.context.getApplicationContext().unbindService(payer.connection);
            } catch(Exception ignored) {
                // 连接可能已经解除
            }
            // 返回异常信息
            Message msg = new Message();
            msg.what = requestCode;
            // On failure obj carries the exception text instead of a result, with the same what
            // code, so the receiver must tell the two apart by content.
            msg.obj = e.toString();
            handler.sendMessage(msg);
        }
    }
}
