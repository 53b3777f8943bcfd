/*
 * A Runnable whose run method is empty; it keeps a reference to the LocalCallClickListener that
 * created it but never reads it.
 */
package com.hc360.yellowpage.utils;

class NoOpRunnable implements Runnable {
    final LocalCallClickListener owner;

    NoOpRunnable(LocalCallClickListener localCallClickListener) {
        this.owner = localCallClickListener;
    }

    @Override // java.lang.Runnable
    public void run() {
    }
}
