// Stand-in for the Umeng share SDK: a platform handler; adding it to the SDK does nothing.
package com.umeng.socialize.sso;

import android.content.Context;

public class UMSsoHandler {
    public UMSsoHandler(Context c, String appId, String appKey) { }
    public void addToSocialSDK() { }
}
