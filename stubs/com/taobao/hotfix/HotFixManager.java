// Stand-in for the taobao hotfix SDK: initialising finds no patch and does nothing.
package com.taobao.hotfix;

import android.content.Context;

public class HotFixManager {
    private static final HotFixManager instance = new HotFixManager();

    public static HotFixManager getInstance() { return instance; }

    public void initialize(Context c, String appVersion, String secret, b listener) { }
}
