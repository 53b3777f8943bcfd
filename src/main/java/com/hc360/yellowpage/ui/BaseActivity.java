/*
 * Base activity that reports resume and pause to Umeng analytics and signals app start to Umeng
 * push. It gives subclasses a toast, a modal spinner and a network-error message, and on destroy
 * it cancels this activity's Volley requests and hides the spinner.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.hc360.yellowpage.MyApplication;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

/**
 * 基于友盟统计的activity基类。
 */
public abstract class BaseActivity extends Activity {

    private KProgressHUD progressHud; // 提示层

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 显示toast
     * 
     * @param msg
     *            toast中显示的内容
     */
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示提示
     * @param context
     *          Context类型，主要指的是启动的Activity
     */
    public void showProgress(Context context) {
        try {
            // Built on this activity rather than on the context argument; it is cancellable, so
            // the back key can dismiss it. Any exception while creating or showing it is ignored.
            progressHud = KProgressHUD.create(BaseActivity.this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f)
                    .setCornerRadius(4.0f).setCancellable(true);
            progressHud.show();
        } catch (Exception e) {
        }

    }

    /**
     * 隐藏提示
     */
    public void hideProgress() {
    	try {
			if (progressHud != null) {
			    progressHud.dismiss();
			}
		} catch (Exception e) {
		}
    }

    @Override
    protected void onDestroy() {
    	// Cancels queued Volley requests that BaseRequestFilter matches to this activity, then
    	// hides the spinner so it does not outlive the window.
    	MyApplication.volleyQueue.cancelAll(new BaseRequestFilter(this));
        hideProgress();
        super.onDestroy();
    }

    /*
     * 当网络出错时会调用该方法
     */
    public void onNetworkError(VolleyError error) {
        showToast("您的网络不稳定,请稍后再试...");
    }
}
