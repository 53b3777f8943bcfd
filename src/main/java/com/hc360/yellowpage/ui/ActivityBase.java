/*
 * Base for the app's screens: onCreate registers app start with the push agent and then runs four
 * subclass hooks in a fixed order, while resume and pause are reported to analytics. Subclasses
 * also get a toast helper, a cancellable spinner and a network error tip; onDestroy cancels this
 * screen's queued Volley requests and dismisses the spinner.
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

public abstract class ActivityBase extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        initPage();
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


    private void initPage() {
        // Views must exist before loadData uses them, and loadData runs before bindListeners, so
        // listeners are still attached even when loadData has already called finish().
        setLayout();
        initViews();
        loadData();
        bindListeners();
    }

    /**
     * 根据Activity重写该方法并绑定布局文件.
     */
    abstract void setLayout();

    /**
     * 根据Activity重写该方法完成控件初始化和从Intent中获取数据.
     */
    abstract void initViews();

    /**
     * 根据Activity重写该方法给控件绑定事件监听器.
     */
    abstract void bindListeners();

    /**
     * 根据Activity重写该方法加载数据.
     */
    abstract void loadData();


    /**
     * 进度加载
     */
    private KProgressHUD progressHud;

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    /**
     * The spinner is built on this activity rather than the passed context; each call overwrites
     * the previous reference, and any exception is swallowed.
     */
    public void showHudProgress(Context context) {
        try {
            progressHud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDimAmount(0.5f)
                    .setCornerRadius(4.0f)
                    .setCancellable(true);
            progressHud.show();
        } catch (Exception e) {

        }
    }

    public void hideHudProgress() {
        try {
            if (null != progressHud) {
                progressHud.dismiss();
            }
        } catch (Exception e) {

        }
    }


    @Override
    protected void onDestroy() {
        // Requests are matched by a filter built from this activity, so cancelled requests deliver
        // no responses to a destroyed screen.
        MyApplication.volleyQueue.cancelAll(new ActivityRequestFilter(this));
        hideHudProgress();
        super.onDestroy();
    }

    /**
     * 错误请求给出错误提示
     */
    public void ShowErrTip(VolleyError error) {
        showToast("您的网络不稳定,请稍后再试...");
    }
}
