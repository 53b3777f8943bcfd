/*
 * Posted to the UI thread by ContactInfoLoader, where it rebinds the activity's views to the
 * reloaded contact.
 */
package com.hc360.yellowpage.ui;

class ContactInfoRefresher implements Runnable {
    final ContactInfoLoader loader;

    ContactInfoRefresher(ContactInfoLoader loader) {
        this.loader = loader;
    }

    public void run() {
        loader.activity.bindContact();
    }
}
