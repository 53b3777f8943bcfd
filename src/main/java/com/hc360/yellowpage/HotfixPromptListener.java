/*
 * Implements b from the hotfix package. Its method a ignores the int argument and shows a short
 * toast, using the application context, that asks the user to restart the app.
 */
package com.hc360.yellowpage;

import android.widget.Toast;

import com.taobao.hotfix.b;

class HotfixPromptListener implements b {

    final MyApplication application;

    HotfixPromptListener(MyApplication application) {
        this.application = application;
    }

    @Override
    public void a(int i) {
        Toast.makeText(application, "请重启应用进行更新", Toast.LENGTH_SHORT).show();
    }
}
