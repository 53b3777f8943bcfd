package com.hc360.yellowpage.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ConnectRecive;
import com.hc360.yellowpage.entity.ConnectSend;
import com.hc360.yellowpage.ui.InviteDialogActivity;
import com.hc360.yellowpage.ui.MarketingPracticeInvitationActivity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Arrays;

/**
 * 长连接 Service
 * 循环读消息
 * 处理消息
 * 带有心跳检测机制.
 */
public class LongConnectService extends Service {

    // 消息接收到的Action
    public final static String MESSAGE_ACTION = "hc360.mobile.message_actiom";
    public final static String HEART_BEAT_ACTION = "hc360.mobile.heart_beat_ACTION";
    private final static String TAG = "LongService"; // Log

    final static long HEART_BEAT_INTERVAL = 30 * 1000; // 心跳间隔
    private final static int RECONNECT_DELAY = 3 * 1000;      // 重连间隔
    public String accessKey = "ACCESS_KEY_PLACEHOLDER";
    public String secretKey = "SECRET_KEY_PLACEHOLDER";

    WeakReference<Socket> socketRef;
    SocketReader socketReader;

    /**
     * socket状态 1-空闲 0-忙碌 2-准备中
     * */
    int state = 1;
    Handler handler = new Handler();

    /**
     * Check last send time
     */
    long lastSendTime = 0;

    /**
     * 心跳任务
     */
    private Runnable heartBeatTask = new HeartbeatTask(this);

    private LocalBroadcastManager broadcastManager;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onEvent(ConnectSend connectSend) {
        int s = connectSend.getState();
        if ("noticeRoomState".equals(connectSend.getType()) || "noticeUserState".equals(connectSend.getType())) {
            Gson gson = new Gson();
            String json = gson.toJson(connectSend);
            sendMsg(json);
        }

        if ("noSend".equals(connectSend.getType())) {
            //自己切换道忙碌
            if (s == 0) {
                sendMsg(secretKey);
                try {
                    state = s;
                    handler.removeCallbacksAndMessages(null);
                    closeSocket(socketRef);
                    socketRef = null;
                    socketReader.stopReading();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //当忙碌解除
            if (state == 0 && s == 1) {
                handler.removeCallbacksAndMessages(heartBeatTask);
                handler.postDelayed(heartBeatTask, 1000L);
                try {
                    handler.removeCallbacksAndMessages(null);
                    socketReader.stopReading();
                    closeSocket(socketRef);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                new ConnectThread().start();
            }

            if (s == 2) {
                sendReady(connectSend.getCourseid());
            }
            if (state == 2 && s == 1) {
                sendOutReady();
            }
            state = s;
            ConnectUtils.connectState = s;
        }

        if (connectSend.getType().equals("activity1")) {
            Intent intent = new Intent(this, InviteDialogActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bd = new Bundle();
            bd.putSerializable("recive", "");
            intent.putExtras(bd);
            this.startActivity(intent);
            showDialogNotification();
        }

        if (connectSend.getType().equals("activity2")) {
            showInviteNotification();
        }
    }


    public void showInviteNotification() {

        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder1 = new NotificationCompat.Builder(this);

        RemoteViews mRemoteViews = new RemoteViews(getPackageName(), R.layout.activity_invite_dialog);


        NotificationCompat.Builder builder = new NotificationCompat.Builder(this); //得到创建器

        //配置属性---链式法
        builder.setContent(mRemoteViews)
                .setWhen(System.currentTimeMillis()) //设置通知时间
                .setTicker("ceshi") //设置状态栏图标上的提示文字
                .setPriority(Notification.PRIORITY_DEFAULT) //优先级 MAX表示会优先于其它通知栏显示，MIN则会压在栏底
                .setOngoing(false) //设置通知是否为常驻通知
                .setSmallIcon(R.drawable.user_center_head); //设置状态栏小图标


        Intent i = new Intent(this, MarketingPracticeInvitationActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        PendingIntent pi = PendingIntent.getActivity(this,0,i,PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pi); //设置通知栏被点击后的事件
        Notification notification=builder.build();
        notification.contentView = mRemoteViews;
        mNotificationManager.notify(100,notification);

    }


    @TargetApi(16)
    public void showDialogNotification() {

        Notification.Builder builder1 = new Notification.Builder(this);

        builder1.setSmallIcon(R.drawable.user_center_head);

        builder1.setTicker("显示第二个通知");
        builder1.setContentTitle("对练邀请通知");
        builder1.setContentText("xxx" + "邀请您进行营销对练");
        builder1.setWhen(System.currentTimeMillis());
        builder1.setDefaults(Notification.DEFAULT_ALL);
        builder1.setAutoCancel(true);
        Intent intent = new Intent(this, MainActivity.class);

        builder1.setContentIntent(PendingIntent.getActivity(this, 0, intent, 0));
        Notification notify3 = builder1.build();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.notify(124, notify3);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("LongService", "LongConnectService onCreate-----------------------------");
        EventBus.getDefault().register(this);
        new ConnectThread().start();
        broadcastManager = LocalBroadcastManager.getInstance(this);
    }

    /**
     * 发送消息
     *
     * @param msg 发送的消息
     * @return 返回true发送成功
     */
    public boolean sendMsg(String msg) {
        if (null == socketRef || null == socketRef.get()) {
            return false;
        }

        Socket soc = socketRef.get();
        if (soc.isClosed() || soc.isOutputShutdown()) {
            return false;
        }

        try {
            handler.removeCallbacksAndMessages(null);

            OutputStream os = soc.getOutputStream();
            String message = msg;
            os.write(message.getBytes());
            os.flush();

            lastSendTime = System.currentTimeMillis();
            Log.e(TAG, "socket sendMsg, length:" + message.length());

            handler.postDelayed(heartBeatTask, HEART_BEAT_INTERVAL);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }


    class ConnectThread extends Thread {
        public void run() {
            super.run();
            initSocket();
        }
    }

    /**
     * 初始化Socket
     */
    private void initSocket() {
        Log.e(TAG, "-------初始化Socket-------");
        try {
            Socket so = new Socket();
            so.connect(new InetSocketAddress(getString(R.string.long_connect_host), getResources().getInteger(R.integer.long_connect_port)));

            socketRef = new WeakReference<Socket>(so);

            socketReader = new SocketReader(so);
            socketReader.start();

            // 初始化成功后, 就准备发送心跳包
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(heartBeatTask, HEART_BEAT_INTERVAL);
            Log.e(TAG, "-------Socket开启-------");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "-------链接服务器异常-------");
            Intent msgIntent = new Intent(MESSAGE_ACTION);
            msgIntent.putExtra("message", "404");
            broadcastManager.sendBroadcast(msgIntent);
        }
    }

    class SocketReader extends Thread {

        private boolean running = true;

        private WeakReference<Socket> socketRef;

        public SocketReader(Socket socket) {
            this.socketRef = new WeakReference<Socket>(socket);
        }

        public void stopReading() {
            this.running = false;
            closeSocket(this.socketRef);
        }

        @TargetApi(9)
        @Override
        public void run() {
            super.run();
            Socket so = this.socketRef.get();

            if (null == so) {
                return;
            }

            try {
                InputStream is = so.getInputStream();
                byte[] buffer = new byte[1024];
                int length = 0;
                while ((null != so) && (!so.isClosed()) && (!so.isInputShutdown()) && this.running) {
                    // 循环取服务端发来的数据
                    length = is.read(buffer);
                    if (length == -1) {
                        break;
                    }
                    if (length > 0) {
                        String message = new String(Arrays.copyOf(buffer, length)).trim();
                        // Notify client
                        handleServerMessage(message);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void closeSocket(WeakReference<Socket> socketRef) {
        if (null == socketRef) {
            return;
        }
        try {
            Socket socket = socketRef.get();
            if (!socket.isClosed()) {
                socket.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析服务器发送来的消息
     *
     * @param message 服务器消息
     */
    private void handleServerMessage(String message) {
        Log.e(TAG, "Server get:::::" + message);
        int s = message.indexOf("{");
        int e = message.indexOf("}");

        if (e < 0 || s < 0) {
            return;
        }

        message = message.substring(s, e + 1);
        try {
            ConnectRecive connectRecive = new Gson().fromJson(message, ConnectRecive.class);

            /**判断当前用户ID是否与收包中的用户ID在否一致*/
            if (AppInfo.osVersion.equals(connectRecive.getPartnerid() + "")) {
                /** 将变为当前用户的真实状态 */
                if (connectRecive.getType().equals("noticeRoomState")) {
                    ConnectUtils.connectStatus.roomStatus = connectRecive.getState();
                } else if (connectRecive.getType().equals("noticeUserState")) {
                }

                if (ConnectUtils.connectState == 1 || (ConnectUtils.connectState == 2 && connectRecive.getType().equals("noticeRoomState") && connectRecive.getState() == 2)) {
                    Intent intent = new Intent(this, InviteDialogActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bd = new Bundle();
                    bd.putSerializable("recive", connectRecive);
                    intent.putExtras(bd);
                    this.startActivity(intent);
                }
                EventBus.getDefault().post(connectRecive);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    @Override
    public void onDestroy() {
        EventBus bus = EventBus.getDefault();
        if (bus != null) {
            bus.unregister(this);
        }
        handler.removeCallbacksAndMessages(null);
        if (socketReader != null) {
            socketReader.stopReading();
        }
        Log.e("LongService", "LongConnectService onDestroy-----------------------------");
        super.onDestroy();
    }



    private void sendReady(int courseid) {
        String url = ServerConfig.prepareMatchUrl;
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter("userid", AppInfo.osVersion);
        if (courseid > 0) {
            uriBuilder.appendQueryParameter("courseid", courseid + "");
        } else {
            uriBuilder.appendQueryParameter("courseid", "");
        }

        RequestHelper.getWithMediumTimeout(uriBuilder.toString(), "setReady", new LongConnectResponseListener(this),
                new LongConnectErrorListener(this));
    }

    private void sendOutReady() {
        String url = ServerConfig.deleteUserInMatchUrl;
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        uriBuilder.appendQueryParameter("userid", AppInfo.osVersion);
        uriBuilder.appendQueryParameter("courseid", "");

        StringRequest strRequest = new StringRequest(Request.Method.GET, uriBuilder.toString(), new LongConnectLogListener(
                this), new LongConnectErrorLogListener(this));
        String marketTag = "outReady";
        strRequest.setShouldCache(true);
        strRequest.setTag(marketTag);
        MyApplication.volleyQueue.add(strRequest);
    }
}
