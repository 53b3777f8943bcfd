/*
 * Offers a choice between a free callback and an ordinary call for one phone number, and holds the
 * network requests behind the free-call path. The constructor cleans the number and asks for a
 * UCSService login when disconnected. It then shows the window, wires the buttons and either shows
 * a log-in prompt or starts loadBalance, whose listener fills the minutes labels. callNum and
 * callerNum are package fields that FreeCallClickListener2 writes and FreeCallConfirmListener2
 * reads, so a confirm relies on an earlier click.
 */
package com.hc360.yellowpage.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.ui.CallBackWaittingActivity;
import com.yzx.api.UCSService;

public class CallTypePopup2 extends PopupWindow {
    private static final int FLAG_FREE = 0;
    private static final int FLAG_LOCAL = 1;
    /**
     * Null until FreeCallClickListener2 copies its two numbers here. FreeCallConfirmListener2
     * reads them back when the confirm dialog is accepted.
     */
    String callNum;
    String callerNum;
    /**
     * Both free-call listeners set this to 2 just before dialing.
     */
    int state = 2;
    private int kind = 1;
    private int selected = -1;
    private String modeKey = "callMode";
    private String popupKey = "PopupWindows";
    private RelativeLayout freeCallLayout;
    /**
     * Package-private so BalanceResponseListener can reveal and rewrite these two labels once the
     * balance reply arrives.
     */
    TextView freeCallTimeText;
    TextView howToGetText;
    Context context;
    public String phoneNumber;
    private String appId;
    private String appKey;

    public CallTypePopup2(Context context, View parent, String phoneNummber,
                          String callerNum, String app_id, String app_key) {

        this.appId = app_id;
        this.appKey = app_key;

        // Fires only when UCSService reports no connection, at most once per popup built.
        if (!UCSService.isConnected())
            context.sendBroadcast(new Intent("com.yzx.login")
                    .putExtra("cliend_id", AppInfo.appVersion)
                    .putExtra("cliend_pwd", AppInfo.channel)
                    .putExtra("sid", "YOUR_SID")
                    .putExtra("sid_pwd", "YOUR_SID_PASSWORD"));

        String phoneNumber;
        if (phoneNummber != null) {
            // Trace for "86010-1234 5678": the prefix and dash go here, giving "0101234 5678", and
            // the space removal below gives "01012345678". A null number stays null through every
            // step.
            if (phoneNummber.startsWith("86")) {
                phoneNumber = phoneNummber.substring(2, phoneNummber.length()).replace("-", "");
            } else {
                phoneNumber = phoneNummber;
            }
        } else {
            phoneNumber = phoneNummber;
        }

        phoneNumber = phoneNumber == null ? null : phoneNumber.replace("-", "");

        phoneNumber = phoneNumber == null ? null : phoneNumber.replaceAll(" ", "");

        this.context = context;
        this.phoneNumber = phoneNumber;
        // The called number passed to the free-call listener is never null, since a missing number
        // becomes an empty string, and callerNum is treated the same way.
        String calledNum = phoneNumber == null ? "" : phoneNumber;
        if (callerNum == null) {
            callerNum = "";
        }
        View view = View.inflate(context, R.layout.pop_calltype_popu, null);
        view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));
        LinearLayout ll_callnum_popup = (LinearLayout) view.findViewById(R.id.ll_calltype_popup);
        ll_callnum_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
        // 设置窗口的尺寸
        setWidth(LayoutParams.FILL_PARENT);
        setHeight(LayoutParams.FILL_PARENT);
        // 设置窗口的背景
        setBackgroundDrawable(new BitmapDrawable());
        // 设置窗口可点击
        setFocusable(true);
        setOutsideTouchable(true);
        // 设置窗口的内容
        setContentView(view);
        // 将窗口显示在指定位置
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // 更新窗口的状态
        update();
        // 配置回拨方式
        freeCallLayout = (RelativeLayout) view.findViewById(R.id.rl_pop_calltype_layout);
        Button btn_free = (Button) view.findViewById(R.id.btn_calltype_freecall);
        Button btn_local = (Button) view.findViewById(R.id.btn_calltype_localcall);
        Button btn_cancel = (Button) view.findViewById(R.id.btn_calltype_cancel);
        // 免费回拨电话剩余时间
        freeCallTimeText = (TextView) view.findViewById(R.id.tv_calltype_freecalltime);
        // 被叫人username
        TextView username = (TextView) view.findViewById(R.id.tv_calltype_username);
        // 如何获取信息
        howToGetText = (TextView) view.findViewById(R.id.tv_calltype_howget);
        // The lookup uses the cleaned number, and an empty contact name falls back to showing the
        // number itself.
        String name = AppUtils.getContactNameByPhone(phoneNumber);
        username.setText(name.equals("") ? phoneNumber : name);
        // 免费电话显示剩余时间信息
        freeCallTimeText.setText("免费回拨电话还剩" + AppInfo.startTime + "分钟");
        // The placeholder minutes text is hidden at once. It becomes visible only in the log-in
        // branch below or when the balance reply is shown.
        freeCallTimeText.setVisibility(View.GONE);

        // Arguments bind by position, so the listener's callNum receives this constructor's
        // callerNum and its callerNum receives calledNum. On click, dialIfOnline therefore gets
        // calledNum as phoneNum and callerNum as cropName.
        btn_free.setOnClickListener(new FreeCallClickListener2(this, callerNum, calledNum));

        btn_local.setOnClickListener(new CallClickListener(this, callerNum, appId, appKey));

        btn_cancel.setOnClickListener(new CloseClickListener2(this));
        freeCallLayout.setOnClickListener(new CancelClickListener(this));
        howToGetText.setOnClickListener(new LoginClickListener(this));
        // 免费电话显示剩余时间信息
        if (TextUtils.isEmpty(AppInfo.deviceId)) {
            freeCallTimeText.setVisibility(View.VISIBLE);
            freeCallTimeText.setText("登陆后使用免费电话功能");
            howToGetText.setVisibility(View.VISIBLE);
            howToGetText.setText("立即登录");
        } else {
            // Runs only after freeCallTimeText and howToGetText are assigned, which the balance
            // listener relies on.
            loadBalance(AppInfo.deviceId);
        }
    }

    // 拨打免费电话
    protected void requestCallStart(String cropName, String phoneNum, String flag, String did) {
        // deviceId, cropName and phoneNum are encrypted by RC4Utils, flag and did are sent as
        // given, and the IMEI is appended in plain text. The reply goes to StringResponseListener2
        // or DialogErrorListener2 under the "callstart" tag.
        Uri uri = Uri.parse(ServerConfig.callStartUrl);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
        builder.appendQueryParameter("callid", RC4Utils.encrypt(cropName));
        builder.appendQueryParameter("calledid", RC4Utils.encrypt(phoneNum));
        builder.appendQueryParameter("type", flag);
        builder.appendQueryParameter("apptype", did);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        builder.appendQueryParameter("deviceid", imei);
        String url = builder.toString();
        RequestHelper.getWithMediumTimeout(url, "callstart", new StringResponseListener2(this),
                new DialogErrorListener2(this));
    }

    // 免费拨号到企业
    public void dialIfOnline(String phoneNum, String cropName) {
        // Without a network the callback screen is never opened, and a long toast tells the user
        // the network can't be reached.
        if (NetworkUtils.isNetworkAvailable(context)) {
            openCallBackActivity(phoneNum, cropName);
        } else {
            Toast.makeText(context, "无法连接网路，请检查网络设置", Toast.LENGTH_LONG).show();
        }
    }

    public void openCallBackActivity(String phoneNum, String cropName) {
        Intent intent = new Intent(context, CallBackWaittingActivity.class);
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("cropName", cropName);
        intent.putExtra("SDKID", 2);
        // your_phoneNum carries the cleaned number from the constructor, not phoneNum. The cast on
        // the next line needs an Activity context, and the result returns with request code 3.
        intent.putExtra("your_phoneNum", phoneNumber);
        ((Activity) context).startActivityForResult(intent, 3);
    }

    // 免费电话可拨打次数
    protected void checkCanCall(String cropName) {
        // The encrypted deviceId goes both into the query and into the signed text, with
        // AppInfo.deviceModel as the password part of the signature.
        Uri uri = Uri.parse(ServerConfig.callCountUrl);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
        builder.appendQueryParameter("requesttype", "qiugou");
        builder.appendQueryParameter("requesttype", "qiugou");
        String encrypy1 = "phone=" + RC4Utils.encrypt(AppInfo.deviceId);
        String encrypy2 = "password=" + AppInfo.deviceModel;
        // SignatureHelperAlt computes the signature from the two name=value strings built just
        // above.
        String sign = SignatureHelperAlt.signParams(encrypy1, encrypy2);
        builder.appendQueryParameter("sign", sign);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        builder.appendQueryParameter("deviceid", imei);
        String url = builder.toString();
        // The reply goes to FreeCallResponseListener and failures go to DialogErrorListener3,
        // under the "isCancall" tag.
        RequestHelper.getWithMediumTimeout(url, "isCancall", new FreeCallResponseListener(this),
                new DialogErrorListener3(this));
    }

    protected void showConfirmDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(content);
        builder.setTitle("提示");
        // Accepting dials with the callNum and callerNum stored on this popup, while declining
        // only dismisses it.
        builder.setPositiveButton("确认", new FreeCallConfirmListener2(this));
        builder.setNegativeButton("取消", new CancelDialogListener(this));
        AlertDialog alerDialog = builder.create();
        alerDialog.show();
    }

    protected void showMessageDialog(String content) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(content);
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new OkDialogListener(this));
        AlertDialog alerDialog = builder.create();
        alerDialog.show();
    }

    // 余额
    protected void loadBalance(String deviceId) {
        // The request names the user by the encrypted AppInfo.deviceId plus the IMEI.
        // BalanceResponseListener then writes the minutes into this popup's labels.
        Uri uri = Uri.parse(ServerConfig.balanceUrl);
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = telephonyManager.getDeviceId();
        builder.appendQueryParameter("deviceid", imei);
        String url = builder.toString();
        RequestHelper.getWithMediumTimeout(url, "callsbalance", new BalanceResponseListener(this),
                new DialogErrorListener(this));
    }

}
