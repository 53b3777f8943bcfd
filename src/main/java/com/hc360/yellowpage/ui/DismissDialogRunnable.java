/*
 * Dismisses the ask activity's progressHud2 if it is showing. The field is then set to null, so
 * later checks see no dialog and a second run does nothing.
 */
package com.hc360.yellowpage.ui;

class DismissDialogRunnable implements Runnable {
    final AsKquestionResponseListener host;
    DismissDialogRunnable(AsKquestionResponseListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        if(host.askActivity.progressHud2 != null) {
            host.askActivity.progressHud2.dismiss();
            host.askActivity.progressHud2 = null;
        }

    }
}
