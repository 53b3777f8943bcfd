/*
 * Base for fragment-hosting screens. onCreate reports app start to the Umeng push agent, stores
 * the new instance in the static currentActivity, then runs initPage, which calls the four
 * abstract hooks in a fixed order. showLoading and hideLoading share the progressHud field.
 */
package com.hc360.yellowpage.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.message.PushAgent;

/**
 * 所有的主页面继承自此类
 * 
 * */
public abstract class FragmentActivityBase extends FragmentActivity {
    //最近创建的activity
    public static Activity currentActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PushAgent.getInstance(this).onAppStart();
        super.onCreate(savedInstanceState);
        // Each new instance overwrites this field, and nothing here clears it, so it holds the
        // most recently created one.
        currentActivity = this;
        initPage();
    }
    /**
     * 初始化页面
     */
    public void initPage() {
        // The layout comes first, then views, because listeners and data setup need them.
        initLayout();
        initViews();
        initListeners();
        initData();
    }

    /**
     * 绑定布局文件
     */
    public abstract void initLayout();

    /**
     * 初始化页面布局
     */
    public abstract void initViews();

    /**
     * 初始化监听器
     */
    public abstract void initListeners();

    /**
     *  初始化Data
     */
    public abstract void initData();

    /**
     * 进度加载
     */
    public void showLoading(Context context) {
        try {
            // The context argument is not used; the HUD is built on this activity. If building it
            // throws, progressHud stays as it was.
            progressHud = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f).setCornerRadius(4.0f).setCancellable(true).show();
        } catch (Exception e) {
        }
    }

    KProgressHUD progressHud;

    public void hideLoading() {
        // Only the latest HUD is dismissed, and the field is not reset afterwards.
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }
}
