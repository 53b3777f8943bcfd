package com.hc360.yellowpage.utils;

import android.os.Handler;

import java.util.Timer;

/**
 * Timer utilities.
 * 
 */
public class TimerUtils {
  
  /**
   * Posts a runnable on a handler created on the calling thread after a delay.
   *
   * @param runnable the runnable
   * @param delayMillis the delay in milliseconds
   * @return the timer, which can be cancelled
   */
  public static Timer postDelayed(Runnable runnable, int delayMillis) {
    // The Handler binds to the calling thread's Looper, so the runnable runs on that thread, not
    // on the Timer thread. A calling thread without a Looper causes an exception here.
    Handler handler = new Handler();
    Timer timer = new Timer();
    // Each call starts its own Timer thread, which the task cancels after posting.
    timer.schedule(new DelayedPostTask(handler, runnable, timer), delayMillis);
    return timer;
  }
  
  /**
   * Posts a runnable periodically on a handler created on the calling thread after a delay.
   *
   * @param runnable the runnable
   * @param delayMillis the delay in milliseconds
   * @param periodMillis the period in milliseconds
   * @return the timer, which can be cancelled
   */
  public static Timer schedulePeriodic(Runnable runnable, int delayMillis, int periodMillis) {
    Handler handler = new Handler();
    Timer timer = new Timer();
    // This is a fixed-delay schedule: each run is timed from the start of the previous one. Posts
    // can pile up if the handler thread is busy.
    timer.schedule(new PeriodicPostTask(handler, runnable), delayMillis, periodMillis);
    return timer;
  }
  
  /**
   * Cancels the timer.
   *
   * @param timer the timer, may be null
   */
  public static void cancelTimer(Timer timer) {
    if (timer != null) {
      timer.cancel();
    }
  }
  
  /**
   * Cancels the timer.
   *
   * @param timer the timer, may be null
   */
  public static void cancelTimerQuietly(Timer timer) {
    if (timer != null) {
      timer.cancel();
    }
  }
}
