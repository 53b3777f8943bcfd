/*
 * Sends a request whose body is a caller-supplied JSON string and turns the reply into one
 * instance of the given class with Gson. Volley calls getBody and getBodyContentType when sending.
 * It calls parseNetworkResponse on its worker thread to decode the reply, then deliverResponse
 * with the parsed object. Decoding failures become a ParseError, which Volley routes to the error
 * listener instead of the success listener.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * 封装Gson，使类可以是任意bean
 *
 * @param <T>
 */
public class GsonRequest<T> extends Request<T> {

    private static final String ENCODING = "utf-8";
    private static final String CONTENT_TYPE = String.format("application/json; charset=%s", ENCODING);

    private final Response.Listener<T> listener;
    /**
     * Returned as-is by getHeaders and never filled here, so no extra headers are added beyond
     * Volley's own and the Content-Type from getBodyContentType.
     */
    private Map<String, String> headers = new HashMap<String, String>();
    /**
     * Target type for Gson; the whole response body must map to one object of this class.
     */
    private Class<T> clazz;
    private Gson gson = new Gson();

    private final String requestBody;

    public GsonRequest(int method, String url, Class<T> clazz, String requestBody,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
        this.requestBody = requestBody;
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return headers;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response<T> volleyResponse = null;
        try {
            // Bytes are decoded with the charset named in the response's Content-Type header, or
            // with Volley's default charset when the header names none.
            String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            T res = gson.fromJson(jsonString, clazz);
            // The cache entry is built from the response headers, so a later identical request may
            // be answered from Volley's cache.
            volleyResponse = Response.success(res, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            // Both failures map to ParseError, so the error listener sees one error type whether
            // charset decoding or JSON parsing failed.
            volleyResponse = Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            volleyResponse = Response.error(new ParseError(e));
        }
        return volleyResponse;
    }

    /**
     * 请求体为JSON，content-type使用utf-8编码的application/json。
     */
    @Override
    public String getBodyContentType() {
        return CONTENT_TYPE;
    }

    /**
     * 将请求体按utf-8编码为字节数组，请求体为空时返回null。
     */
    @Override
    public byte[] getBody() {
        byte[] body = null;
        try {
            if (requestBody != null) {
                body = requestBody.getBytes(ENCODING);
            }
        } catch (UnsupportedEncodingException e) {
            // The failure is only logged; body stays null and the request is sent with no body.
            VolleyLog.d("Unsupported Encoding while trying to get the bytes of %s using %s",
                    requestBody, ENCODING);
        }
        return body;
    }
}
