// Working replacement for dou361 UpdateHelper: asks the server's version URL, parses with the app's parser, offers a newer version.
package com.dou361.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.dou361.update.bean.Update;
import com.dou361.update.listener.ForceListener;
import com.dou361.update.listener.UpdateListener;
import com.dou361.update.type.UpdateType;
import com.hc360.yellowpage.utils.ServerConfig;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateHelper {
    private static UpdateHelper instance;
    private Context appContext;
    private String checkUrl;
    private ParseData parser;
    private UpdateType type = UpdateType.autoupdate;
    private UpdateListener listener;
    private ForceListener forceListener;

    public static void init(Context c) { getInstance().appContext = c.getApplicationContext(); }

    public static synchronized UpdateHelper getInstance() {
        if (instance == null) instance = new UpdateHelper();
        return instance;
    }

    public UpdateHelper setCheckUrl(String url) { checkUrl = url; return this; }
    public UpdateHelper setCheckJsonParser(ParseData p) { parser = p; return this; }
    public UpdateHelper setUpdateType(UpdateType t) { type = t; return this; }
    public UpdateHelper setUpdateListener(UpdateListener l) { listener = l; return this; }
    public UpdateHelper setForceListener(ForceListener l) { forceListener = l; return this; }

    public void check(final Context context) {
        final String url = checkUrl != null ? checkUrl : ServerConfig.newAppVersionUrl;
        final ParseData p = parser;
        final UpdateType t = type;
        final UpdateListener l = listener;
        type = UpdateType.autoupdate;
        listener = null;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                Object result;
                try {
                    if (p == null) throw new IllegalStateException("no parser");
                    result = p.parse(fetch(url));
                } catch (Exception e) {
                    result = e;
                }
                final Object r = result;
                main.post(new Runnable() {
                    public void run() { done(context, r, t, l); }
                });
            }
        }).start();
    }

    private static String fetch(String url) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(10000);
        c.setReadTimeout(10000);
        if (c.getResponseCode() != 200) throw new java.io.IOException("HTTP " + c.getResponseCode());
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    private void done(final Context context, Object r, UpdateType t, UpdateListener l) {
        if (!(r instanceof Update)) {
            if (l != null) l.onCheckError(-1, r instanceof Exception ? String.valueOf(((Exception) r).getMessage()) : "bad reply");
            return;
        }
        final Update u = (Update) r;
        int current;
        try {
            current = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            current = 0;
        }
        if (u.getUpdateUrl() == null || u.getVersionCode() <= current) {
            if (l != null && t == UpdateType.checkupdate) l.noUpdate();
            return;
        }
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) return;
        AlertDialog.Builder b = new AlertDialog.Builder(context)
                .setTitle("发现新版本 " + (u.getVersionName() == null ? "" : u.getVersionName()))
                .setMessage(u.getUpdateContent())
                .setCancelable(false)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int w) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(u.getUpdateUrl())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                })
                .setNegativeButton(u.isForce() ? "退出" : "以后再说", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int w) {
                        if (u.isForce() && forceListener != null) forceListener.onUserCancel(true);
                    }
                });
        b.show();
    }
}
