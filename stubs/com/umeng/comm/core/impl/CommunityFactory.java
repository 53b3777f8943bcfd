// Umeng community SDK replacement: gives the one community of the running application (a new application starts an empty one).
package com.umeng.comm.core.impl;

import android.content.Context;

import com.umeng.comm.core.CommunitySDK;

public class CommunityFactory {
    private static CommunitySDK sdk;

    /** With a null context, the current community (or null). */
    public static synchronized CommunitySDK getCommSDK(Context c) {
        Context app = c == null || c.getApplicationContext() == null ? c : c.getApplicationContext();
        if (app != null && (sdk == null || sdk.app != app)) sdk = new CommunitySDK(app);
        return sdk;
    }
}
