// Stand-in for the Umeng update SDK: a check asks the app's version URL (as stubs/com/dou361/update does) and reports
// 0 with the offered version when it is newer than the installed one, 1 when not, 3 when the server cannot be reached.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.hc360.yellowpage.utils.ServerConfig;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import org.json.JSONObject;

public class UmengUpdateAgent {
    private static UmengUpdateListener listener;

    public static void setUpdateAutoPopup(boolean b) { }

    public static void setUpdateListener(UmengUpdateListener l) { listener = l; }

    public static void forceUpdate(final Context c) {
        final UmengUpdateListener l = listener;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            public void run() {
                int status = 3;
                UpdateResponse r = null;
                try {
                    HttpURLConnection con = (HttpURLConnection) new URL(ServerConfig.newAppVersionUrl).openConnection();
                    con.setConnectTimeout(10000);
                    con.setReadTimeout(10000);
                    InputStream in = con.getInputStream();
                    JSONObject v = new JSONObject(new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next()).getJSONObject("msgBody");
                    in.close();
                    int current = c.getPackageManager().getPackageInfo(c.getPackageName(), 0).versionCode;
                    status = v.optInt("versionCode") > current ? 0 : 1;
                    if (status == 0) r = new UpdateResponse(v.optString("versionName"), v.optString("description"), v.optString("downUrl"));
                } catch (Exception e) {
                    status = 3;
                }
                final int s = status;
                final UpdateResponse u = r;
                main.post(new Runnable() {
                    public void run() { if (l != null) l.onUpdateReturned(s, u); }
                });
            }
        }).start();
    }

    public static void showUpdateDialog(final Context c, final UpdateResponse r) {
        new AlertDialog.Builder(c).setTitle("发现新版本 " + r.version).setMessage(r.updateLog)
                .setPositiveButton("立即更新", new android.content.DialogInterface.OnClickListener() {
                    public void onClick(android.content.DialogInterface d, int w) {
                        c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(r.path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                })
                .setNegativeButton("以后再说", null).show();
    }
}
