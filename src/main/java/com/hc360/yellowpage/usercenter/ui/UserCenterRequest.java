package com.hc360.yellowpage.usercenter.ui;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;

import java.io.UnsupportedEncodingException;

/**
 * The user centre's string requests: the account server's replies are UTF-8 JSON
 * ({code, message, msgBody}), read as UTF-8 even when the reply names no charset (Volley would
 * read ISO-8859-1 and garble the Chinese messages). Subclasses add their form parameters.
 */
class UserCenterRequest extends StringRequest {

    UserCenterRequest(int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String body;
        try {
            body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            body = new String(response.data);
        }
        return Response.success(body, HttpHeaderParser.parseCacheHeaders(response));
    }
}
