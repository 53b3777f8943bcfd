package com.hc360.yellowpage.usercenter.ui;

import android.app.Activity;
import android.widget.Toast;

/**
 * 用户中心页面基类
 */
public class UserCenterBaseActivity extends Activity {

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
