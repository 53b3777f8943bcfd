/*
 * Posted to the UI thread by ContactReloadTask, where it rebinds the contact screen after the
 * reload.
 */
package com.hc360.yellowpage.ui;

class ContactRefreshTask implements Runnable {
    final ContactReloadTask task;

    ContactRefreshTask(ContactReloadTask task) {
        this.task = task;
    }

    public void run() {
        task.receiver.activity.bindContact();
    }
}
