/*
 * Runnable that closes the activity's second progress dialog, reached through the upload
 * listener's thread. The null check and the reset to null make repeated runs harmless.
 */
package com.hc360.yellowpage.ui;

class DismissDialogTask implements Runnable {

    final VoiceUploadListener owner;

    DismissDialogTask(VoiceUploadListener listener) {
        owner = listener;
    }

    @Override
    public void run() {
        if(owner.thread.activity.progressHud2 != null) {
            owner.thread.activity.progressHud2.dismiss();
            owner.thread.activity.progressHud2 = null;
        }

    }
}
