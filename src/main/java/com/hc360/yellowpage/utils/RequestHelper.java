/*
 * Builds Volley string requests with a chosen method, timeout and tag, and adds them to the
 * app-wide queue. Every request has caching on and a tag, so callers can cancel a group with the
 * queue's cancelAll(tag). The POST helpers send the params map as form fields through the two
 * StringRequest subclasses. The GET helpers differ only in the timeout of their
 * DefaultRetryPolicy.
 */
package com.hc360.yellowpage.utils;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.hc360.yellowpage.MyApplication;

import java.io.UnsupportedEncodingException;
import java.util.Map;

/**
 * 网络请求帮助类
 */
public class RequestHelper {

    private static RequestQueue requestQueue;

    static {
        // Read once when the class first loads, so MyApplication.volleyQueue must already be set
        // before any method here is first called.
        requestQueue = MyApplication.volleyQueue;
    }

    /**
     * 发送带参post请求
     * @param url 地址
     * @param params 参数
     * @param tag 标记
     * @param listener 成功监听
     * @param errorListener 失败监听
     */
    public static void postWithParams(final String url, final Map params, final String tag, final Response.Listener listener, final Response.ErrorListener errorListener) {
        String correctUrl = null;
        try {
            // Encodes with the platform default charset and decodes as UTF-8; Android's default
            // charset is UTF-8, so the URL text comes back unchanged there.
            correctUrl = new String(url.getBytes(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // No retry policy is set, so Volley's default timeout and retry count apply.
        StringRequest request = new ParamsStringRequest(Request.Method.POST,correctUrl,listener,errorListener,params);
        request.setShouldCache(true);
        request.setTag(tag);
        requestQueue.add(request);
    }

    /**
     * 发送带参post请求，使用长超时时间
     */
    public static void postWithParamsAndRetry(final String url, final Map params, final String tag, final Response.Listener listener, final Response.ErrorListener errorListener) {
        String correctUrl = null;
        try {
            correctUrl = new String(url.getBytes(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        StringRequest request = new ParamsRetryStringRequest(Request.Method.POST,correctUrl,listener,errorListener,params);
        // 50000 ms timeout, one retry, multiplier 1.0: after a timeout Volley adds timeout times
        // multiplier, so the retry waits 100 seconds and the whole request can take about 150
        // seconds before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(50000,1,1.0F));
        request.setShouldCache(true);
        request.setTag(tag);
        requestQueue.add(request);
    }

    /**
     * 发送中等超时时间的get请求
     * @param url 地址
     * @param tag 标记
     * @param listener 成功监听
     * @param errorListener 失败监听
     */
    public static void getWithMediumTimeout(String url, String tag, Response.Listener listener, Response.ErrorListener errorListener){
        StringRequest request = new StringRequest(Request.Method.GET,url,listener,errorListener);
        // Same scheme with 20000 ms: 20 seconds, then one 40-second retry.
        request.setRetryPolicy(new DefaultRetryPolicy(20000,1,1.0F));
        request.setShouldCache(true);
        request.setTag(tag);
        requestQueue.add(request);
    }

    /**
     * 发送短超时时间的get请求
     * @param url 地址
     * @param tag 标记
     * @param listener 成功监听
     * @param errorListener 失败监听
     */
    public static void getWithShortTimeout(String url, String tag, Response.Listener listener, Response.ErrorListener errorListener){
        StringRequest request = new StringRequest(Request.Method.GET,url,listener,errorListener);
        // 5000 ms: 5 seconds, then one 10-second retry.
        request.setRetryPolicy(new DefaultRetryPolicy(5000,1,1.0F));
        request.setShouldCache(true);
        request.setTag(tag);
        requestQueue.add(request);
    }

    /**
     * 发送长超时时间的get请求
     * @param url 地址
     * @param tag 标记
     * @param listener 成功监听
     * @param errorListener 失败监听
     */
    public static void getWithLongTimeout(String url, String tag, Response.Listener listener, Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(Request.Method.GET,url,listener,errorListener);
        // Same 50-second policy as postWithParamsAndRetry.
        request.setRetryPolicy(new DefaultRetryPolicy(50000,1,1.0F));
        request.setShouldCache(true);
        request.setTag(tag);
        requestQueue.add(request);
    }
}
