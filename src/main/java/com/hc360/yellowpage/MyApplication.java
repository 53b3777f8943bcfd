package com.hc360.yellowpage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.entity.NewsCountEneity;
import com.hc360.yellowpage.greendao.DaoMaster;
import com.hc360.yellowpage.greendao.DaoSession;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.utils.UpdateChecker;
import com.mcxiaoke.packer.helper.PackerNg;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.taobao.hotfix.HotFixManager;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.message.PushAgent;

import java.util.ArrayList;

public class MyApplication extends Application {

    public static final String NEW_MESSAGE_ACTION = "com.hc360.yellowpage.newMessage";

    public static MyApplication application;
    public static RequestQueue volleyQueue;
    public static ArrayList<NewsCountEneity> newsCounts = new ArrayList<NewsCountEneity>();
    public static ArrayList<CallLogEntity> callLogs = new ArrayList<CallLogEntity>();
    public static ArrayList<ContactsEntity> contacts = new ArrayList<ContactsEntity>();
    public static ArrayList<ContactsEntity> selectedContacts = new ArrayList<ContactsEntity>();
    public static CommUser commUser;
    public static SharedPreferences configPrefs;
    public static String deviceId;
    public static String longitude, latitude, currentCity, locationCity, locationText, cityPinyin;
    public static LocationService locationService;
    public static boolean exitToHome, firstLaunch, firstLaunchEvent, isInBackground, showLoginEntry, hasRegistered, flagT;
    public static boolean flagC = true;
    private static DaoSession daoSession;

    // 已启动未停止的页面数, 应用是否在前台
    int valueP;
    boolean flagQ;
    SharedPreferences firstRunPrefs;

    /** The location client; no location SDK is in the tree, so nothing sets it. */
    public interface LocationService {
        void requestLocation();

        void refreshLocation();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // UrlConfig reads it when it loads
        application = this;
        volleyQueue = Volley.newRequestQueue(this);
        firstRunPrefs = getSharedPreferences("first", MODE_PRIVATE);
        String countList = firstRunPrefs.getString("countlist", null);
        if (countList != null) {
            newsCounts = new Gson().fromJson(countList, new AppCountListType(this).getType());
        }
        configPrefs = getSharedPreferences("config", MODE_PRIVATE);
        deviceId = AppUtils.getDeviceId(this);
        ToastHelper.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this));
        PushAgent.getInstance(this).enable(new UmengRegisterCallback(this));
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        HotFixManager.getInstance().initialize(this, version, null, new HotfixPromptListener(this));
        UpdateChecker.checkForUpdate(this, PackerNg.getMarket(this));
        new Handler().post(new ServiceStarter(this));
        // 恢复已登录用户并登录社区
        SharedPreferences prefs = getSharedPreferences("User", MODE_PRIVATE);
        if (!TextUtils.isEmpty(prefs.getString("phoneNumber", null))) {
            AppInfo.setInfo(prefs.getString("phoneNumber", null), prefs.getString("password", null),
                    prefs.getString("clientId", null), prefs.getString("clientPWD", null),
                    prefs.getString("uid", null), prefs.getString("nickname", null),
                    prefs.getString("cropname", null), prefs.getString("headerimg", null));
            CommUser user = new CommUser();
            user.id = AppInfo.deviceId;
            user.sourceUid = AppInfo.deviceId;
            user.name = AppInfo.userName;
            user.iconUrl = AppInfo.userAvatar;
            CommunityFactory.getCommSDK(this).loginToUmengServerBySelfAccount(this, user, new LoginBroadcaster(this));
        }
    }

    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), "yellowpage-db", null);
            daoSession = new DaoMaster(helper.getWritableDatabase()).newSession();
        }
        return daoSession;
    }

    // 应用回到前台时的请求: 启动记录、配置、广告消息、消息数
    void startAppRequest() {
        Uri.Builder b = Uri.parse(ServerConfig.appStartUrl).buildUpon();
        b.appendQueryParameter("deviceid", deviceId);
        b.appendQueryParameter("userid", AppInfo.osVersion);
        RequestHelper.getWithShortTimeout(b.toString(), "appstart", new IdleResponseListener(this), new AppInitErrorListener(this));
        RequestHelper.getWithShortTimeout(ServerConfig.appConfigUrl, "appconfig", new UnusedResponseListener(this), new ConfigErrorListener(this));
        RequestHelper.getWithMediumTimeout(ServerConfig.msgInfoUrl, "getmsginfo", new MessageInfoListener(this), new MessageErrorListener(this));
        b = Uri.parse(ServerConfig.msgCountListUrl).buildUpon();
        b.appendQueryParameter("toUserid", AppInfo.osVersion);
        RequestHelper.getWithMediumTimeout(b.toString(), "getcount", new CountListLoader(this), new MsgFetchFallback(this));
    }

    // 各类型消息数: 7 系统消息, 9 与 10 用户消息
    void loadAllMessages() {
        RequestHelper.getWithMediumTimeout(msgUrl("2,3,4,5,6"), "getmsg", new CountType7Listener(this), new CountErrorListener(this));
        RequestHelper.getWithMediumTimeout(msgUrl("9"), "getmsg", new CountType9Listener(this), new UserErrorListener(this));
        RequestHelper.getWithMediumTimeout(msgUrl("10"), "getmsg", new CountType10Listener(this), new UserErrorListener(this));
    }

    private String msgUrl(String types) {
        Uri.Builder b = Uri.parse(ServerConfig.msgGetUrl).buildUpon();
        b.appendQueryParameter("toUserid", AppInfo.osVersion);
        b.appendQueryParameter("types", types);
        return b.toString();
    }
}
