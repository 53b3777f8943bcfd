/*
 * Builds the settings screen. It shows the app version, the cache and downloaded-video sizes, and
 * the signed-in name and avatar, then handles taps in one click handler. Video quality, mobile
 * play and download, call-end sharing and the teacher role are each read from and written to the
 * same "remember" preferences, so each view mirrors a stored flag. Clearing the cache or downloads
 * hands deletion to a background thread and then measures the folder again. Logging out wipes
 * stored credentials, the AppInfo fields and three local tables before opening the login screen.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dou361.update.UpdateHelper;
import com.dou361.update.type.UpdateType;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ChangeRoleEvent;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.service.YTXUtilsReceiver;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.UrlConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;

public class SettingActivity extends ActivityBase implements
        View.OnClickListener {

    private LinearLayout backBtnLayout;
    private RelativeLayout loginOutLayout;
    private CheckBox callEndCheck;
    private RelativeLayout userInfoLayout;
    private RelativeLayout phoneEndLayout;
    private RelativeLayout adviceLayout;
    private RelativeLayout versionLayout;
    private RelativeLayout userLayout;
    private TextView versionText;
    private TextView cacheText;
    private TextView downloadText;
    private RelativeLayout videoLayout;
    private CheckBox videoPlayCheck;
    private CheckBox videoDownCheck;
    private TextView fluentVideoText;
    private TextView highDefVideoText;
    /**
     * Opened in initViews; loadData and the click handler read it, so initViews must run before
     * either.
     */
    SharedPreferences prefs;
    private RelativeLayout switchRoleLayout;
    private TextView switchRoleText;
    /**
     * Loaded only when userType is 1; otherwise the switch row is hidden and this stays false.
     */
    private boolean teacherRole;
    private RelativeLayout cacheLayout;//缓存设置
    private RelativeLayout downLayout;//下载设置
    private TextView loginOutText;//安全退出
    private CircleImageView headImage;//头像
    private TextView userNameText;//用户名

    @Override
    void setLayout() {
        setContentView(R.layout.activity_setting_layout);
    }

    @Override
    void initViews() {
        backBtnLayout = (LinearLayout) findViewById(R.id.ll_setingback_btn);
        loginOutLayout = (RelativeLayout) findViewById(R.id.rl_login_out);
        phoneEndLayout = (RelativeLayout) findViewById(R.id.setting_phoneend);
        userInfoLayout = (RelativeLayout) findViewById(R.id.setting_userinfo);
        adviceLayout = (RelativeLayout) findViewById(R.id.setting_advice);
        versionLayout = (RelativeLayout) findViewById(R.id.setting_version);
        versionText = (TextView) findViewById(R.id.setting_version_tv);
        userLayout = (RelativeLayout) findViewById(R.id.setting_user);
        callEndCheck = (CheckBox) findViewById(R.id.callend_cb);
        prefs = getSharedPreferences("remember", Context.MODE_PRIVATE);
        // The call-end toggle defaults to on when the key has never been written.
        callEndCheck.setChecked(prefs.getBoolean("isopen", true));
        cacheText = (TextView) findViewById(R.id.cache_data);
        downloadText = (TextView) findViewById(R.id.download_data);
        fluentVideoText = (TextView) findViewById(R.id.fluent_video);
        highDefVideoText = (TextView) findViewById(R.id.high_definition_video);
        videoLayout = (RelativeLayout) findViewById(R.id.setting_video);
        videoPlayCheck = (CheckBox) findViewById(R.id.video_play_cb);
        videoDownCheck = (CheckBox) findViewById(R.id.video_down_cb);
        switchRoleLayout = (RelativeLayout) findViewById(R.id.setting_switch);
        switchRoleText = (TextView) findViewById(R.id.switch_role_tv);
        cacheLayout = (RelativeLayout) findViewById(R.id.setting_cache);
        downLayout = (RelativeLayout) findViewById(R.id.setting_down);
        loginOutText = (TextView) findViewById(R.id.login_out_tv);
        headImage = (CircleImageView) findViewById(R.id.user_center_head);
        userNameText = (TextView) findViewById(R.id.user_name_tv);

    }

    @Override
    void bindListeners() {
        backBtnLayout.setOnClickListener(this);
        loginOutLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        adviceLayout.setOnClickListener(this);
        versionLayout.setOnClickListener(this);
        userLayout.setOnClickListener(this);
        //自定义的CheckBox点击监听
        HashMap hashMap = new HashMap();
        // The call-end listener receives the device id under the key imei along with each toggle.
        hashMap.put("imei", AppUtils.getDeviceId(getApplicationContext()));
        callEndCheck.setOnCheckedChangeListener(new SettingShareCheckListener(this, hashMap));
        // Both video toggles persist through their own listeners, and initCheckBoxes sets their
        // starting state from mobilePlay and mobileDown.
        videoPlayCheck.setOnCheckedChangeListener(new SettingMobilePlayListener(this));
        videoDownCheck.setOnCheckedChangeListener(new SettingMobileDownListener(this));
        fluentVideoText.setOnClickListener(this);
        highDefVideoText.setOnClickListener(this);
        switchRoleLayout.setOnClickListener(this);
        cacheLayout.setOnClickListener(this);
        downLayout.setOnClickListener(this);
        loginOutText.setOnClickListener(this);
    }

    @Override
    void loadData() {
        versionText.setText(initPage());
        cacheText.setText(getCacheSize());
        downloadText.setText(getSdCardSize());
        updateVideoQualityView();
        initCheckBoxes();
        initRoleView();
        // Name and avatar are shown only when a device id is known. The name falls back to the
        // device id when no user name is stored, and the avatar loads only for a non-empty URL.
        if (!TextUtils.isEmpty(AppInfo.deviceId)) {
            if (!TextUtils.isEmpty(AppInfo.userName)) {
                userNameText.setText(AppInfo.userName);
            } else {
               userNameText.setText(AppInfo.deviceId);
            }

            if (AppInfo.userAvatar != null && !TextUtils.isEmpty(AppInfo.userAvatar)) {
                ImageLoader.getInstance().displayImage(AppInfo.userAvatar, headImage);
            }
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_setingback_btn:
                finish();
                break;
            case R.id.setting_userinfo:
                intent = new Intent(this, UpDateInfoActivity.class);
                // Request code 100 is matched in onActivityResult, which refreshes the name and
                // avatar when that screen returns.
                startActivityForResult(intent, 100);
                break;
            case R.id.fluent_video:
                // Tapping the option that is already selected does nothing. Otherwise the flag
                // flips and is committed synchronously, and the chosen label turns blue while the
                // other turns grey, matching updateVideoQualityView.
                if (prefs.getBoolean("highDefinition", false)) {
                    prefs.edit().putBoolean("highDefinition", false).commit();
                    fluentVideoText.setTextColor(Color.parseColor("#438bce"));
                    highDefVideoText.setTextColor(Color.parseColor("#999999"));
                }
                break;

            case R.id.high_definition_video:
                if (!prefs.getBoolean("highDefinition", false)) {
                    prefs.edit().putBoolean("highDefinition", true).commit();
                    highDefVideoText.setTextColor(Color.parseColor("#438bce"));
                    fluentVideoText.setTextColor(Color.parseColor("#999999"));
                }
                break;
            case R.id.setting_cache:
                clearCache();
                break;
            case R.id.setting_down:
                clearDownload();
                break;
            case R.id.setting_advice:
                intent = new Intent(this, WebADActivity.class);
                // The feedback page URL carries the device id as its deviceid query parameter.
                intent.putExtra("url", UrlConfig.HOST_URL + "/page/114/person/feedback.html?deviceid=" + AppUtils.getDeviceId(this));
                intent.putExtra("webT", "意见反馈");
                startActivity(intent);
                break;

            case R.id.setting_switch:
                // Flip, persist, relabel, then post ChangeRoleEvent so subscribers can react to
                // the new role. The label names the role that the next tap switches to.
                teacherRole = !teacherRole;
                prefs.edit().putBoolean("teacherRole", teacherRole).commit();
                if (teacherRole) {
                    switchRoleText.setText("切换至普通用户身份");
                } else {
                    switchRoleText.setText("切换至老师身份");
                }
                EventBus.getDefault().post(new ChangeRoleEvent(""));
                Toast.makeText(this, "切换身份成功！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.setting_version:
                // Runs an update check and passes the result to SettingUpdateListener, using this
                // activity as the context.
                UpdateHelper.getInstance().setUpdateType(UpdateType.checkupdate)
                        .setUpdateListener(new SettingUpdateListener(this))
                        .check(SettingActivity.this);
                break;
            case R.id.setting_user:
                // ACTION_DIAL only fills the dialer with the number; the user still has to place
                // the call.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "010-55550100");
                dialIntent.setData(data);
                startActivity(dialIntent);
                break;
            case R.id.rl_login_out://退出登录
            case R.id.login_out_tv://退出登录
                // Logout order: unbind push, null the saved login fields in the User preferences,
                // reset AppInfo, then empty the three DAO tables.
                ConnectUtils.bindPush("");
                SharedPreferences pref = getSharedPreferences("User", MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putString("phoneNumber", null);
                editor.putString("password", null);
                editor.putString("clientId", null);
                editor.putString("clientPWD", null);
                editor.putString("uid", null);
                editor.commit();
                AppInfo.setInfo(null, null, null, null, null, null, null, null);
                CustomerManageDao cmdao = new CustomerManageDao(this);
                CustomerNumDao cndao = new CustomerNumDao(this);
                cndao.delectAll();
                cmdao.delectAll();
                ActionDao actionDao = new ActionDao(this);
                actionDao.delectAll();
                // finish is called before the login screen starts. FLAG_ACTIVITY_CLEAR_TOP also
                // removes any activities above an existing LoginActivity in the task.
                finish();
                Intent loginIntent = new Intent(this,LoginActivity.class);
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
                // The userinfo preferences are cleared, and ChangeRoleEvent and the
                // YTXUtilsReceiver logout run, after the login screen has been requested.
                SharedPreferences userPrefs = getSharedPreferences("userinfo", MODE_PRIVATE);
                userPrefs.edit().clear().commit();
                EventBus.getDefault().post(new ChangeRoleEvent(""));
                YTXUtilsReceiver.getInstance().logout();
                break;

        }
    }

    public String initPage() {
        String version;
        String currentVersion;
        try {
            // A missing package or a null versionName throws into the catch, so the row shows a
            // failure message instead of crashing.
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName.trim();

            version = currentVersion;

        } catch (Exception e) {
            version = "版本获取失败";
            e.printStackTrace();
        }
        return version;
    }

    public void updateVideoQualityView() {
        if (prefs.getBoolean("highDefinition", false)) {
            highDefVideoText.setTextColor(Color.parseColor("#438bce"));
            fluentVideoText.setTextColor(Color.parseColor("#999999"));
        } else {
            fluentVideoText.setTextColor(Color.parseColor("#438bce"));
            highDefVideoText.setTextColor(Color.parseColor("#999999"));
        }
    }

    //获取缓存大小
    private String getCacheSize() {
        // The internal cache is always counted; the external cache is added only while external
        // storage is mounted.
        long size = calculateSize(getCacheDir());

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            size += calculateSize(getExternalCacheDir());
        }

        String strSize = AppUtils.formatFileSize(size);
        return strSize;
    }

    //计算文件夹下所有文件大小
    private long calculateSize(File dir) {
        long size = 0;
        try {
            // listFiles gives null for an unreadable path or a non-directory, and the resulting
            // exception is caught so the size summed so far is returned. Subfolders are walked
            // recursively, so a 10-byte file here plus a 20-byte file in a nested folder yields
            // 30.
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size += calculateSize(files[i]);
                } else {
                    size += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    //清除缓存
    private void clearCache() {
        cacheText.setText("正在清理中...");
        // The clearing thread runs concurrently, and the size shown next is measured at once on
        // the UI thread.
        new CacheClearThread(this).start();
        cacheText.setText(getCacheSize());
    }

    //删除指定文件夹下所有文件
    final boolean deleteDirectory(File dir) {
        // Depth-first: children are deleted before their parent, and the walk stops at the first
        // failure, returning false without touching the remaining siblings. A plain file skips the
        // loop and is deleted directly.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDirectory(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

    //获取下载视频文件夹大小
    private String getSdCardSize() {
        long size = 0;
        String sizeText = "";

        // The download folder path is the external storage root joined with
        // ServerConfig.videoFolderName. Without mounted storage, a message replaces the size.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            size += calculateSize(new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + ServerConfig.videoFolderName));
            sizeText = AppUtils.formatFileSize(size);

        } else {
            sizeText = "未获取到存储卡信息";
        }
        return sizeText;
    }

    //清除下载
    private void clearDownload() {
        // Same pattern as clearCache, using ExternalCacheClearThread for the download folder.
        downloadText.setText("正在清理中...");
        new ExternalCacheClearThread(this).start();
        downloadText.setText(getSdCardSize());
    }

    //CheckBox
    private void initCheckBoxes() {
        videoPlayCheck.setChecked(prefs.getBoolean("mobilePlay", false));
        videoDownCheck.setChecked(prefs.getBoolean("mobileDown", false));
    }

    //切换角色
    private void initRoleView() {
        //非老师无授权，隐藏此项功能
        int r = prefs.getInt("userType", 0);
        // Only userType 1 sees the role switch. Any other value, including the default 0 when
        // unset, hides the row and leaves teacherRole false.
        if (r != 1) {
            switchRoleLayout.setVisibility(View.GONE);
            return;
        } else {
            teacherRole = prefs.getBoolean("teacherRole", false);
            if (teacherRole) {
                switchRoleText.setText("切换至普通用户身份");
            } else {
                switchRoleText.setText("切换至老师身份");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes from AppInfo whatever the result code, so a cancelled edit simply redraws the
        // current values.
        switch (requestCode){
            case 100:
                SharedPreferences prefs = getSharedPreferences("User", MODE_PRIVATE);

                if (AppInfo.userAvatar != null ){
                    ImageLoader.getInstance().displayImage(AppInfo.userAvatar, headImage);

                }

                if (AppInfo.userName != null){
                    userNameText.setText(AppInfo.userName);
                }

                break;
        }
    }
}
