/*
 * Volley error listener with a body-less handler; a failed request ends without any reaction.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

//现有方法不处理任何事件  没有网络异常处理
final class SilentErrorListenerThird implements Response.ErrorListener {

    @Override
    public void onErrorResponse(VolleyError error) {

    }


}
