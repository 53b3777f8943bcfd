// Stand-in for the Umeng share SDK: the UMQQ handler.
package com.umeng.socialize.sso;

import android.content.Context;

public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Context c, String appId, String appKey) { super(c, appId, appKey); }
}
