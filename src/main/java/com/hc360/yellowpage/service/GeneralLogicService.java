package com.hc360.yellowpage.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Service;
import android.content.AsyncQueryHandler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.ContactsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class GeneralLogicService extends Service {
    private String tag;
    private ArrayList<ContactsEntity> contacts;
    private ArrayList<CallLogEntity> callLogs;
    private AsyncQueryHandler queryHandler;
    private final Handler mainHandler = new Handler();
    private Thread worker;
    boolean running = true;
    private boolean paused = false;
    boolean enabled = true;
    public static final int POLL_INTERVAL = 500;

    Handler handler = new CallOverHandler(this);

    private IBinder binder = new LocalBinder();
    // Service to Activity interaction
    public class LocalBinder extends Binder {
        GeneralLogicService getService() {
            return GeneralLogicService.this;
        }
    }

    public void onCreate() {
        activityManager = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        AlarmManager alarmManager = (AlarmManager) GeneralLogicService.this
                .getSystemService("alarm");
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    @Override
    public void onDestroy() {
        enabled = false;
        running = false;
        Intent closeIntent = new Intent("com.hc360.yellowpage.service_destory");
        sendBroadcast(closeIntent);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        if(android.os.Build.VERSION.SDK!=null)
        {
            try {
                int sdkVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
                if(sdkVersion<= 20)
                {
                    if(android.os.Build.VERSION.RELEASE.startsWith("5"))
                    {
                        //android 5.0以上不支持。
                    }
                    else
                    {

                        try {
                            loadHomeAndDialerActivities();
                            startWhitelistWorker();

                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }catch (Exception e){e.printStackTrace();}

        }
        return super.onStartCommand(intent, START_STICKY,startId);
    }


    @Override
    public void onRebind(Intent intent) {
    }

    public boolean onUnbind(Intent intent) {
        return true;
    }

    private static final String TAKEOVER_SERVICE_NAME = "takeoverService";

    private void startWhitelistWorker() {
        new Thread(new ForegroundAppWatcher(this)).start();
    }

    ActivityManager activityManager;

    public static boolean hasActivityFor(Context context, String action) {
        Intent intent = new Intent(action);
        return context.getPackageManager()
                .queryIntentActivities(intent, 65536).size() > 0;
    }


    String homePackage;
    HashSet<String> homeActivities;
    Map<String, Integer> activityTypes = null;



    public void loadHomeAndDialerActivities() {
        handler.removeMessages(5);
        if (activityTypes == null) {
            activityTypes = new HashMap();
        }
        homeActivities = new HashSet();
        Intent homeIntent = new Intent();
        homeIntent.setAction("android.intent.action.MAIN");
        homeIntent.addCategory("android.intent.category.HOME");
        for (ResolveInfo info : getPackageManager().queryIntentActivities(homeIntent, 65536)){
            String activityName = info.activityInfo.name;
            homeActivities.add(activityName);
        }

        if ("meizu".equalsIgnoreCase(android.os.Build.BRAND)) {
            activityTypes.put("com.android.contacts.DialtactsActivity", Integer.valueOf(1));
            handler.sendEmptyMessageDelayed(5, 100L);
            return;
        }

        Intent intent = new Intent();
        intent.setAction("android.intent.action.DIAL");
        for(ResolveInfo info : getPackageManager().queryIntentActivities(intent, 65536)){
            String activityName = info.activityInfo.name;
            if ((activityName.startsWith("com.android")) || (activityName.startsWith("com.sonyericsson")) || (activityName.startsWith("com.yulong")) || (activityName.startsWith("com.lewa")) || (activityName.startsWith("com.google"))) {
                activityTypes.put(activityName, Integer.valueOf(1));
            }
        }

        Intent viewContactsIntent = new Intent();
        viewContactsIntent.setAction("android.intent.action.VIEW");
        viewContactsIntent.setType("vnd.android.cursor.dir/contact");
        for( ResolveInfo info : getPackageManager().queryIntentActivities(viewContactsIntent, 65536)){
            String activityName = info.activityInfo.name;
            if ((activityName.startsWith("com.android")) || (activityName.startsWith("com.sonyericsson")) || (activityName.startsWith("com.yulong")) || (activityName.startsWith("com.lewa")) || (activityName.startsWith("com.google"))) {
                activityTypes.put(activityName, Integer.valueOf(2));
            }
        }

    }



}
