// Umeng community SDK replacement: whether someone is logged in to the community, and which user.
package com.umeng.comm.core.utils;

import android.content.Context;

import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;

public class CommonUtils {
    public static boolean isLogin(Context c) {
        return CommunityFactory.getCommSDK(c).loginUser() != null;
    }

    public static void saveLoginUserInfo(Context c, CommUser user) {
        CommunityFactory.getCommSDK(c).useLogin(user);
    }
}
