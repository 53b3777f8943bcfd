/*
 * Posts its runnable to the handler's thread once, then cancels the owning Timer so that timer's
 * background thread ends.
 */
package com.hc360.yellowpage.utils;

import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

final class DelayedPostTask extends TimerTask {
  
  final Handler handler;
  final Runnable runnable;
  final Timer timer;
  
  DelayedPostTask(Handler handler, Runnable runnable, Timer timer) {
    this.handler = handler;
    this.runnable = runnable;
    this.timer = timer;
  }
  
  @Override
  public void run() {
    handler.post(runnable);
    timer.cancel();
  }

}
