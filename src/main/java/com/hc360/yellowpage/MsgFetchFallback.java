/*
 * Volley error callback that, when the earlier request fails, sends a second GET to
 * ServerConfig.msgGetUrl with toUserid and types=1. The request is tagged "getmsg" and uses
 * RequestHelper's medium timeout. Success goes to CountType6Listener, which appends a type "6"
 * count; failure goes to MsgFetchErrorListener, which does nothing.
 */
package com.hc360.yellowpage;

import android.net.Uri;

import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

// 请求出错后,改为从消息接口获取消息数
class MsgFetchFallback implements ErrorListener {

    final MyApplication application;

    MsgFetchFallback(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Both callbacks receive this object so they can reach the application through owner.
        ErrorListener failCallback = new MsgFetchErrorListener(this);
        Listener successCallback = new CountType6Listener(this);
        // buildUpon keeps any query already in msgGetUrl, and appendQueryParameter URL-encodes
        // each value.
        Uri.Builder param2Builder = Uri.parse(ServerConfig.msgGetUrl).buildUpon();
        param2Builder.appendQueryParameter("toUserid", AppInfo.osVersion);
        param2Builder.appendQueryParameter("types", "1");
        RequestHelper.getWithMediumTimeout(param2Builder.toString(), "getmsg", successCallback,
                failCallback);
    }
}
