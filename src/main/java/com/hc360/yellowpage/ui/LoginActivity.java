/*
 * Logs a user in with a phone number and a code typed into the password field. The verify-code
 * button checks the phone format and opens a CaptchaDialog, and a 60-second CountDownTimer blocks
 * the button while it counts down. The login button sends the RC4-encrypted phone with the code,
 * plus stored preference fields when a reset flag is set. saveLoginInfo copies a server reply into
 * the "User" and "remember" preference files and into AppInfo. loginToUmeng, fetchCustomerData,
 * fetchCustomerInfo and the message loaders send follow-up requests, each handled by its own
 * listener object.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.RequestCode;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.UrlConfig;
import com.hc360.yellowpage.view.CaptchaDialog;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;

import java.util.HashMap;

public class LoginActivity extends Activity implements View.OnClickListener {


    /**
     * Created in onCreate as 60 s with 1 s ticks, so it is null until onCreate has run.
     */
    VerifyCountDownTimer countDownTimer;
    private EditText phoneInput;
    Button loginButton;
    EditText passwordInput;

    private SharedPreferences prefs;
    Button verifyCodeButton;
    private int countdownSeconds;
    private boolean isResumed = true;
    private boolean isActive = true;
    String phone;
    private boolean isSending = false;
    Thread timerThread;
    private LinearLayout backLayout;
    private CommunitySDK commSdk;
    private LinearLayout cancelLayout;
    String phoneText;
    HashMap<String, String> params;
    public static int retryLimit = 3;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // bindViews has to follow setContentView, because findViewById finds nothing before the
        // layout is set; bindListeners and updateLoginButton then rely on those views being
        // non-null.
        setContentView(R.layout.activity_login);
        params = new HashMap<>();
        bindViews();
        bindListeners();
        updateLoginButton();
        super.onCreate(savedInstanceState);
        countDownTimer = new VerifyCountDownTimer(60000, 1000);
        // 初始化SDK
        commSdk = CommunityFactory.getCommSDK(getApplicationContext());
    }

    private void bindViews() {

        phoneInput = (EditText) findViewById(R.id.phone_number_edit_text);
        passwordInput = (EditText) findViewById(R.id.password_edit_text);
        loginButton = (Button) findViewById(R.id.btn_login);
        verifyCodeButton = (Button) findViewById(R.id.btn_getVerifyCode);
        backLayout = (LinearLayout) findViewById(R.id.ll_login_back);
        cancelLayout = (LinearLayout) findViewById(R.id.ll_login_cancel);

    }

    private void bindListeners() {
        loginButton.setOnClickListener(this);
        verifyCodeButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        // Both fields get their own instance of the same watcher type, so editing either field
        // triggers it.
        passwordInput.addTextChangedListener(new PhoneInputWatcher(this));
        phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
    }

    private void updateLoginButton() {

        getIntent().getIntExtra("is_login", 0);

        // Login is enabled only when the phone has at least 11 characters and the password at
        // least 4. For example, "1381234567" (10 characters) keeps the button disabled whatever
        // the password is.
        if (phoneInput.getText().toString().length() > 10 && passwordInput.getText().toString().length() > 3) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {

        CaptchaDialog dialog;
        // phoneText is refreshed on every click, including back and cancel, so the branches below
        // always see the field's current text.
        phoneText = phoneInput.getText().toString();
        switch (v.getId()) {
            case R.id.ll_login_back:
                finish();//直接退出
                break;
            case R.id.ll_login_cancel:
                finish();
                break;
            case R.id.btn_getVerifyCode:
                // On an empty or badly formed number the button stays clickable so the user can
                // try again. On a valid number the captcha dialog is shown and LoginDialogCallback
                // gets both this activity and the dialog.
                if (AppUtils.isEmpty(phoneText)) {
                    showToast("请输入手机号");
                    verifyCodeButton.setClickable(true);
                } else if (!AppUtils.isMobileNumber(phoneText)) {
                    showToast("手机号码格式不符合，请重新输入");
                    verifyCodeButton.setClickable(true);
                } else {
                    dialog = new CaptchaDialog(this);
                    dialog.show();
                    dialog.setListener(new LoginDialogCallback(this, dialog));
                }
                break;
            case R.id.btn_login:
                if (AppUtils.isEmpty(phoneText)) {
                    showToast("请输入手机号");

                } else if (!AppUtils.isMobileNumber(phoneText)) {
                    showToast("手机号码格式不符合，请重新输入");
                } else {
                    // The password field's text is sent as the shortsecret value.
                    login(phoneText, passwordInput.getText().toString());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        // Each resume sets countdownSeconds back to 60 and restores the idle button label; onPause
        // clears isResumed again.
        countdownSeconds = 60;
        verifyCodeButton.setText("获取验证码");
        isResumed = true;
        super.onResume();
    }

    /**
     * Sends ctoken and valicode as query parameters of a POST through the shared Volley queue;
     * phoneNumber is not added to this request.
     */
    public void validateVerifyCode(String phoneNumber, String ctoken, String valicode) {

        RequestQueue queue = MyApplication.volleyQueue;
        Uri.Builder uri = Uri.parse(UrlConfig.INTERFACE_URL + "/mobileaccount/account/yzm_validate").buildUpon();
        uri.appendQueryParameter("ctoken", ctoken);
        uri.appendQueryParameter("valicode", valicode);
        queue.add(new LoginSignedRequest(this, Request.Method.POST, uri.toString(), new SmsCodeResponseListener(this),
                new LoginVolleyErrorListener(this)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        isResumed = false;
    }

    /**
     * Drives the verify-code button: each tick blocks clicks and shows the seconds left, and
     * onFinish restores the label, clickability and blue background.
     */
    class VerifyCountDownTimer extends CountDownTimer {

        public VerifyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            verifyCodeButton.setText("获取验证码");
            verifyCodeButton.setClickable(true);
            verifyCodeButton.setBackgroundResource(R.drawable.shape_btn_blue_bg);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            verifyCodeButton.setClickable(false);
            // Integer division drops the fraction, so 59400 ms left shows as "59秒后重发".
            verifyCodeButton.setText((millisUntilFinished / 1000) + "秒后重发");
        }

    }


    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Subclasses are tested in order. In Volley, NoConnectionError extends NetworkError, so it
     * must come first or it would get the generic network message. Any other VolleyError type
     * shows no toast.
     */
    public void showNetworkError(VolleyError error) {
        if (error instanceof NoConnectionError) {
            showToast("无连接错误...");
        } else if (error instanceof ServerError) {
            showToast("服务端错误...");
        } else if (error instanceof AuthFailureError) {
            showToast("认证失败...");
        } else if (error instanceof ParseError) {
            showToast("解析错误...");
        } else if (error instanceof NetworkError) {
            showToast("网络错误...");
        } else if (error instanceof TimeoutError) {
            showToast("连接超时,请检查您的网络...");
        }

    }


    private void login(String phone, String shortsecret) {
        // Disables the button before sending, so another tap cannot start a second login while
        // this one is pending.
        loginButton.setEnabled(false);
        Uri.Builder uri = Uri.parse(ServerConfig.loginByCodeUrl).buildUpon();
        // Only the phone is RC4-encrypted; the code goes as plain text.
        uri.appendQueryParameter("phone", RC4Utils.encrypt(phone));
        uri.appendQueryParameter("shortsecret", shortsecret);
        SharedPreferences user = getSharedPreferences("User", MODE_PRIVATE);
        // When prefrences_reset is true, the stored work age, industry and label ids and names are
        // sent with the login; saveLoginInfo later sets the flag back to false.
        if (user.getBoolean("prefrences_reset", false)) {
            uri.appendQueryParameter("workAge", String.valueOf(user.getInt("prefrences_year", 0)));
            uri.appendQueryParameter("mainind", user.getString("prefrences_industry", ""));
            uri.appendQueryParameter("labelids", user.getString("prefrences_model_id", ""));
            uri.appendQueryParameter("labelnames", user.getString("prefrences_model_name", ""));
        }
        RequestHelper.getWithMediumTimeout(uri.toString(), "login", new LoginSuccessListener(this), new LoginErrorListener(this));
    }

    final void sendReLoginBroadcast() {
        Intent intent = new Intent("com.hc360.yellowpage.service.YTXUtilsReceiver");
        intent.putExtra("type", "reLogin");
        sendBroadcast(intent);
    }

    @NonNull
    void saveLoginInfo(RequestCode response) {
        // The stored phone number is read from the input field, not from the response.
        String phoneNumber = phoneInput.getText().toString();
        prefs = getSharedPreferences("User", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("phoneNumber", phoneNumber);
        editor.putBoolean("isFirstLoad", false);
        editor.putString("password", response.getSecret());
        editor.putString("clientId", response.getClientNumber());
        editor.putString("clientPWD", response.getClientPwd());
        editor.putString("uid", response.getAccountid());
        // getUserInfo is called for each field; if it returns null, this line throws before
        // commit, so none of the queued values are written.
        editor.putString("nickname", response.getUserInfo().getNickname());
        editor.putString("cropname", response.getUserInfo().getCorpname());
        editor.putString("aposition", response.getUserInfo().getAposition());

        String headerimg = response.getUserInfo().getHeaderimg();

        editor.putString("headerimg", headerimg);

        editor.putString("mainind", response.getUserInfo().getMainind());

        editor.putString("address", response.getUserInfo().getAddress());
        editor.putString("level", String.valueOf(response.getUserInfo().getLevel()));
        editor.putBoolean("prefrences_reset", false);

        int usertype = response.getUserInfo().getUserType();
        editor.putInt("userType", usertype);
        editor.putString("username", response.getUserInfo().getUsername());
        // commit writes synchronously, so the prefs reads for AppInfo below already see these
        // values.
        editor.commit();


        SharedPreferences remember = getSharedPreferences("remember", MODE_PRIVATE);
        SharedPreferences.Editor editor1 = remember.edit();
        editor1.putInt("userType", usertype);
        // userType 1 sets teacherRole to true; any other value, including 0, sets it to false.
        if (usertype == 1) {
            editor1.putBoolean("teacherRole", true);
        } else {
            editor1.putBoolean("teacherRole", false);
        }
        editor1.commit();

        // AppInfo is filled from the preferences just committed, not straight from the response; a
        // missing key would give null.
        AppInfo.setInfo(prefs.getString("phoneNumber", null),
                prefs.getString("password", null),
                prefs.getString("clientId", null),
                prefs.getString("clientPWD", null),
                prefs.getString("uid", null),
                prefs.getString("nickname", null),
                prefs.getString("cropname", null),
                prefs.getString("headerimg", null));
    }

    final void loginToUmeng() {
        CommUser commUser = new CommUser();
        // Without a user name, one is built as "用户" plus AppInfo.osVersion and stored in AppInfo
        // and as the nickname. prefs is assigned in saveLoginInfo, so on this branch saveLoginInfo
        // must have run first or prefs is null.
        if (!TextUtils.isEmpty(AppInfo.userName)) {
            commUser.name = AppInfo.userName;
        } else {
            commUser.name = "用户" + AppInfo.osVersion;
            AppInfo.userName = "用户" + AppInfo.osVersion;
            prefs.edit().putString("nickname", AppInfo.userName).commit();
        }
        // deviceId is used as both id and sourceUid; when it is null, both stay unset.
        if (AppInfo.deviceId != null) {
            commUser.id = AppInfo.deviceId;
            commUser.sourceUid = AppInfo.deviceId;
        }
        if (AppInfo.userAvatar != null) commUser.iconUrl = AppInfo.userAvatar;
        commSdk.loginToUmengServerBySelfAccount(this, commUser, new LoginCompleteListener(this));
    }

    public void fetchCustomerData() {
        Uri.Builder uri = Uri.parse(ServerConfig.bindUmengIdUrl).buildUpon();
        // AppInfo.deviceId is RC4-encrypted and sent as "phone". MyApplication.commUser must
        // already be set, or reading its id throws a NullPointerException.
        uri.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
        uri.appendQueryParameter("umengid", MyApplication.commUser.id);
        Log.d("lvtie", "下载" + uri.toString());
        RequestHelper.getWithMediumTimeout(uri.toString(), "getcustomerData", new LoginIgnoredResponseListener(this), new LoginSilentErrorListener(this));
    }

    public void fetchCustomerInfo() {
        Uri.Builder uri = Uri.parse(ServerConfig.downPersonTagUrl).buildUpon();
        // Same encrypted "phone" value and request tag as fetchCustomerData, but a different URL
        // and listener pair.
        uri.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
        Log.d("lvtie", "下载" + uri.toString());
        RequestHelper.getWithMediumTimeout(uri.toString(), "getcustomerData", new PersonTagSyncListener(this), new LoginErrorLogListener(this));
    }

    private void loadMessages() {
        // Sends two independent requests with the same "getmsg" tag; each reply goes to its own
        // listener.
        loadSystemMessages();
        loadNoticeMessages();
    }

    private void loadSystemMessages() {
        LoginQuietErrorListener errorListener3 = new LoginQuietErrorListener(this);
        NewsCountSevenListener listener3 = new NewsCountSevenListener(this);
        Uri.Builder uri = Uri.parse(ServerConfig.msgGetUrl).buildUpon();
        uri.appendQueryParameter("toUserid", AppInfo.osVersion);
        // This request uses the plural "types" with a comma list, while loadNoticeMessages uses
        // the singular "type" with "1".
        uri.appendQueryParameter("types", "2,3,4,5,6");
        RequestHelper.getWithMediumTimeout(uri.toString(), "getmsg", listener3, errorListener3);
    }

    private void loadNoticeMessages() {
        LoginMuteErrorListener errorListener2 = new LoginMuteErrorListener(this);
        NewsCountSixListener listener2 = new NewsCountSixListener(this);
        Uri.Builder uri2 = Uri.parse(ServerConfig.msgGetUrl).buildUpon();
        uri2.appendQueryParameter("toUserid", AppInfo.osVersion);
        uri2.appendQueryParameter("type", "1");
        RequestHelper.getWithMediumTimeout(uri2.toString(), "getmsg", listener2, errorListener2);
    }

}
