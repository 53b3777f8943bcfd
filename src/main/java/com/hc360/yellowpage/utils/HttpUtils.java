package com.hc360.yellowpage.utils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** Blocking HTTP GETs for background threads. */
public class HttpUtils {

    /** Texts for the VoIP SDK's dial states ("com.yzx.dial.state"), as the call screens show them. */
    public static final Map<Integer, String> ErrorCodeMap = new HashMap<Integer, String>();
    static {
        ErrorCodeMap.put(300211, "余额不足");
        ErrorCodeMap.put(300219, "不能拨打自己绑定号码");
    }

    public static InputStream openStream(String url) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(20000);
        conn.setReadTimeout(30000);
        return conn.getInputStream();
    }

    /** The body of a GET of url with params appended as query, read as UTF-8. */
    public static String requestText(String url, Map<String, String> params) throws Exception {
        StringBuilder sb = new StringBuilder(url);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                sb.append(sb.indexOf("?") < 0 ? '?' : '&').append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue(), "UTF-8"));
            }
        }
        InputStream in = openStream(sb.toString());
        try {
            Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
            return s.hasNext() ? s.next() : "";
        } finally {
            in.close();
        }
    }
}
