/*
 * Posts its runnable to the handler's thread every time the timer fires; it never cancels the
 * timer, so it repeats until the timer is cancelled.
 */
package com.hc360.yellowpage.utils;

import android.os.Handler;

import java.util.TimerTask;

final class PeriodicPostTask extends TimerTask {
  
  final Handler handler;
  final Runnable runnable;
  
  PeriodicPostTask(Handler handler, Runnable runnable) {
    this.handler = handler;
    this.runnable = runnable;
  }
  
  @Override
  public void run() {
    handler.post(runnable);
  }

}
