// Stand-in for the Yuntongxun IM SDK: login parameters; valid when user id, app key and token are set.
package com.yuntongxun.ecsdk;

import android.text.TextUtils;

public class ECInitParams {
    public enum LoginAuthType { NORMAL_AUTH }
    public enum LoginMode { FORCE_LOGIN }

    String userId;
    private String appKey, token;

    public static ECInitParams createParams() { return new ECInitParams(); }

    public void setUserid(String s) { userId = s; }
    public void setAppKey(String s) { appKey = s; }
    public void setToken(String s) { token = s; }
    public void setAuthType(LoginAuthType t) { }
    public void setMode(LoginMode m) { }

    public boolean validate() { return !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(token); }
}
