/*
 * Reacts to the Umeng update check result for the web bridge's activity. Status 0 opens Umeng's
 * own update dialog with the response, 1 tells the user the app is already current, and 3 reports
 * a timeout reaching the update server.
 */
package com.hc360.yellowpage.ui;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class AppUpdateResponseListener implements UmengUpdateListener {
    final PersonalCenterWebActivity.App owner;

    AppUpdateResponseListener(PersonalCenterWebActivity.App jsbridge) {
        owner = jsbridge;
    }

    @Override
    public void onUpdateReturned(int i, UpdateResponse updateresponse) {

        // Any other status code falls through the switch and the user sees nothing.
        switch (i) {
            case 0:
                UmengUpdateAgent.showUpdateDialog(owner.activity, updateresponse);
            break;

            case 1:
                Toast.makeText(owner.activity, "当前已经是最新版本", Toast.LENGTH_SHORT).show();
                break;

            case 3:
                Toast.makeText(owner.activity, "连接更新服务器超时", Toast.LENGTH_SHORT).show();
                break;
        }

    }

}
