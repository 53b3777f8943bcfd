package com.hc360.yellowpage.service;

import com.hc360.yellowpage.utils.ToastHelper;

/**
 * Shows one of DownLoadService's messages; posted to the main thread, as a toast needs.
 */
class DownloadToast implements Runnable {
    final String text;

    DownloadToast(String text) {
        this.text = text;
    }

    @Override
    public void run() {
        ToastHelper.getInstance().show(text);
    }
}
