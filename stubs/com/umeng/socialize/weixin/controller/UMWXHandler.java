// Stand-in for the Umeng share SDK: the WeChat handler (chat or moments).
package com.umeng.socialize.weixin.controller;

import android.content.Context;

public class UMWXHandler extends com.umeng.socialize.sso.UMSsoHandler {
    private boolean toCircle;

    public UMWXHandler(Context c, String appId, String appSecret) { super(c, appId, appSecret); }
    public void setToCircle(boolean b) { toCircle = b; }
}
