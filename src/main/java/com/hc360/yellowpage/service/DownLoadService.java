package com.hc360.yellowpage.service;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownLoadService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownLoadService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("TAG", "DownLoadService onCreate-----------------------------");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String fileUrl = intent.getStringExtra("fileUrl");
        String path = intent.getStringExtra("path");
        int startIDO;
        if (fileUrl == null || TextUtils.isEmpty(fileUrl) || path == null || TextUtils.isEmpty(path)) {
            startIDO = super.onStartCommand(intent, flags, startId);
            return startIDO;
        }
        new FileDownloadThread(this, fileUrl, path).start();
        startIDO = super.onStartCommand(intent, flags, startId);
        return startIDO;
    }

    public void downloadFile(String fileUrl, String path){

        FileOutputStream foutput = null;
        URL url;
        try {
            url = new URL(fileUrl);

            //打开链接
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            String s = Environment.getExternalStorageDirectory() + "";

            conn.connect();
            //判断如果响应码为200则下载sd文件
            if (conn.getResponseCode() == 200) {

                File file = new File(path);

                InputStream input = conn.getInputStream();
                if (file.exists()) {
                    System.out.println("exits");
                    handler.post(new DownloadToast("该文件本地已经存在！"));
                } else {

                    String dir = s + "/" + path;

                    //创建文件夹
                    File folder = new File(dir);

                    folder.mkdir();

                    //创建文件

                    file.createNewFile();

                    foutput = new FileOutputStream(file);

                    byte[] temp = new byte[1024*4];

                    int length;
                    while ((length = input.read(temp)) != -1) {

                        foutput.write(temp, 0, length);

                    }

                    foutput.flush();
                    handler.post(new DownloadToast("录音文件下载成功！" + file.getAbsolutePath()));
                }
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
                handler.post(new DownloadToast("录音文件下载失败！"));
            } catch (IOException e) {
                e.printStackTrace();
                handler.post(new DownloadToast("录音文件下载失败！"));
            } finally {

                if (null != foutput) {
                    try {
                        foutput.close();
                    } catch (IOException e) {
                        handler.post(new DownloadToast("录音文件下载失败！"));
                        e.printStackTrace();
                    }
                }
    }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
