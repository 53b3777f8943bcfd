// Stand-in for the Umeng share SDK: the QZone handler.
package com.umeng.socialize.sso;

import android.content.Context;

public class QZoneSsoHandler extends UMSsoHandler {
    public QZoneSsoHandler(Context c, String appId, String appKey) { super(c, appId, appKey); }
}
