/*
 * Full-screen bottom popup that lets the user place a call either as a server-triggered free
 * callback or as an ordinary phone call. The constructor normalises the number, shows the popup at
 * once and wires one listener object per button. It then either prompts for login or queries the
 * remaining free minutes. The listener classes reach back into this object's package-visible
 * fields: the balance callback writes freeCallTimeView and howToGetView. FreeCallClickListener
 * stores callNumber and cropName before checkCallAvailable so FreeCallConfirmListener can read
 * them later. Server calls are GET requests through RequestHelper carrying RC4-encrypted phone
 * values.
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
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.ui.CallBackWaittingActivity;
import com.yzx.api.UCSService;

public class CallTypePopup extends PopupWindow {
	/** 本地电话模式 */
	private static final int MODE_LOCAL = 1;

	/** 免费回拨 */
	private static final int MODE_FREE = 0;

	/**
	 * Must be an Activity whenever callback runs, because it is cast for startActivityForResult.
	 */
	Context context;
	
	// 拨打电话的方式
	int callType = 2;

	// 显示免费回拨剩余时间
	TextView freeCallTimeView;

	// 显示如何获取免费电话
	TextView howToGetView;

	private RelativeLayout rootLayout;

	// 默认呼叫模式
	private int defaultMode = MODE_LOCAL;

	private int unsetMode = -1;

	// 呼叫模式设置项
	private String callModeKey = "callMode";

	public String phoneNumber;

	// 监控呼叫时所传递的该条目的ID
	private String extraId;

	// 监控呼叫时所传递的该条目的name
	private String extraName;

	private String popupTag = "PopupWindows";

	/**
	 * Set by FreeCallClickListener to the callNumber given to the constructor, and read back by
	 * FreeCallConfirmListener.
	 */
	String callNumber;

	/**
	 * FreeCallClickListener stores the cleaned phone text (phoneText from the constructor) here,
	 * and FreeCallConfirmListener passes it as the phone argument of callIfConnected.
	 */
	String cropName;

	public CallTypePopup(final Context context, View parent,
			final String phone, String callNumber, String extraId,
			String extraName) {

		// 记录普通电话拨打的ID和name
		this.extraId = extraId;
		this.extraName = extraName;

		// 如果回拨服务未连接，先发广播登录
		if (!UCSService.isConnected()) {
			// When the callback service reports no connection, a login broadcast carrying values
			// from AppInfo is sent; the constructor does not wait for any result.
			context.sendBroadcast(new Intent("com.yzx.login")
					.putExtra("cliend_id", AppInfo.appVersion)
					.putExtra("cliend_pwd", AppInfo.channel)
					.putExtra("sid", "YOUR_UCS_SID")
					.putExtra("sid_pwd", "YOUR_UCS_SID_TOKEN"));
		}

		// 如果是以86指定国家区号的，去掉国家区号
		String mPhone = phone;
		// Example: "86-010-1234 5678" loses the leading 86, then its dashes, then the space,
		// giving "01012345678".
		if (mPhone != null && mPhone.startsWith("86")) {
			mPhone = mPhone.substring(2, mPhone.length());
			mPhone = mPhone.replace("-", "");
		}

		// 去掉有中划线的
		mPhone = mPhone == null ? null : mPhone.replace("-", "");
		// 去掉有空格的
		mPhone = mPhone == null ? null : mPhone.replaceAll(" ", "");

		// 进行赋值
		this.context = context;
		this.phoneNumber = mPhone;

		// phoneText is the empty string when no phone was given, and a null callNumber also
		// becomes empty; these are what the button listeners receive.
		String phoneText = mPhone == null ? "" : mPhone;
		if (callNumber == null) {
			callNumber = "";
		}

		// 加载布局
		View view = View.inflate(context, R.layout.pop_calltype_popu, null);

		// 整体淡入动画
		view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));

		// 底部主要操作
		LinearLayout ll_popup = (LinearLayout) view
				.findViewById(R.id.ll_calltype_popup);
		ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));

		this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		// A non-null background lets PopupWindow handle back-key and outside-touch dismissal
		// together with the focusable and outside-touchable flags.
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		this.setContentView(view);

		this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
		this.update();

		// 最外层的根布局
		rootLayout = (RelativeLayout) view
				.findViewById(R.id.rl_pop_calltype_layout);

		// 三个button作为三个操作
		Button callFree = (Button) view
				.findViewById(R.id.btn_calltype_freecall);
		Button callLocal = (Button) view
				.findViewById(R.id.btn_calltype_localcall);
		Button callCancel = (Button) view
				.findViewById(R.id.btn_calltype_cancel);

		// 显示免费电话剩余分钟数
		freeCallTimeView = (TextView) view
				.findViewById(R.id.tv_calltype_freecalltime);

		// 姓名
		TextView usernameTextView = (TextView) view
				.findViewById(R.id.tv_calltype_username);

		// 显示联系人名称，如果没有，则直接显示电话
		String contactName = AppUtils.getContactNameByPhone(phoneNumber);
		// AppUtils.getContactNameByPhone must return a non-null string here; an empty result falls
		// back to showing the phone number.
		usernameTextView.setText(contactName.equals("") ? phoneNumber
				: contactName);

		// 如何获取免费电话
		howToGetView = (TextView) view.findViewById(R.id.tv_calltype_howget);

		// 默认不显示
		freeCallTimeView.setText("免费回拨电话还剩"+AppInfo.startTime+"分钟");
		// The preset minutes text stays hidden until the balance reply or the not-logged-in branch
		// below makes the label visible.
		freeCallTimeView.setVisibility(View.GONE);
		// 免费回拨
		callFree.setOnClickListener(new FreeCallClickListener(this, callNumber, phoneText));

		// 本地拨打
		callLocal.setOnClickListener(new LocalCallClickListener(this, callNumber, extraId, extraName));

		// 取消按钮
		callCancel.setOnClickListener(new CloseClickListener(this));

		// 点击外层后，销毁之
		rootLayout.setOnClickListener(new OutsideTouchListener(this));

		// 跳转登录
		howToGetView.setOnClickListener(new FreeCallLoginClickListener(this));

		// 为空说明未登录
		if (TextUtils.isEmpty(AppInfo.deviceId)) {
			// Without a stored deviceId the label becomes a login prompt, and howToGetView reads
			// 立即登录; its click opens the login flow through FreeCallLoginClickListener.
			freeCallTimeView.setVisibility(View.VISIBLE);
			freeCallTimeView.setText("登陆后使用免费电话功能");
			// 如何领取
			howToGetView.setVisibility(View.VISIBLE);
			howToGetView.setText("立即登录");
		} else {
			// 获取用户的免费电话分钟数。
			queryCallBalance(AppInfo.deviceId);
		}

	}

	/**
	 * 发送服务器回拨号码
	 */
	protected void postCallStart(String caller, String calledMobile,
			String type, String appType) {
		// Reports a placed callback to the server. CallStartResponseListener handles the reply and
		// CallStartErrorListener handles errors, and both leave the popup unchanged.
		Uri.Builder ub = Uri.parse(ServerConfig.callStartUrl).buildUpon();
		ub.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
		ub.appendQueryParameter("callid", RC4Utils.encrypt(caller)); // 呼叫
		ub.appendQueryParameter("calledid", RC4Utils.encrypt(calledMobile)); // 被呼叫
		ub.appendQueryParameter("type", type);
		ub.appendQueryParameter("apptype", appType);
		final String url = ub.toString();

		Response.Listener<String> onResponse = new CallStartResponseListener(
				this);

		Response.ErrorListener onErrorResponse = new CallStartErrorListener(
				this);

		RequestHelper.getWithMediumTimeout(url, "callstart", onResponse,
				onErrorResponse);

	}

	/**
	 * Checks connectivity before opening the callback screen; when offline, only a long toast is
	 * shown.
	 */
	public void callIfConnected(String phone, String name) {
		// 如果已经连接上网络
		if (NetworkUtils.isNetworkAvailable(context)) {
			callback(phone, name);
		} else {
			Toast.makeText(context, "无法连接网路，请检查网络设置", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 打开回拨等待页面
	 */
	public void callback(String phone, String name) {
		// prepareCallback is an empty hook run before the waiting screen starts. The intent
		// carries phone as phoneNum and the popup's cleaned number as your_phoneNum; request code
		// 3 identifies the result in the calling Activity.
		prepareCallback(context, phoneNumber);
		Intent intent = new Intent(context, CallBackWaittingActivity.class);
		intent.putExtra("phoneNum", phone);
		intent.putExtra("cropName", name);
		intent.putExtra("SDKID", 2);
		intent.putExtra("your_phoneNum", phoneNumber);
		((Activity) context).startActivityForResult(intent, 3);
	}

	public void prepareCallback(Context context, String phone) {
	}

	/**
	 * 判断是否可以拨打电话
	 */
	protected void checkCallAvailable() {
		// Asks the server whether a free callback may be placed. The sign parameter is computed
		// over the encrypted phone and AppInfo.deviceModel, and the handset ID from
		// TelephonyManager is appended, which needs the phone-state permission. What follows is up
		// to CallAvailableResponseListener and CallAvailableErrorListener.
		Uri.Builder ub = Uri.parse(ServerConfig.callCountUrl).buildUpon();

		// 添加参数
		ub.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));

		// 添加签名

		String action = SignatureHelperAlt.signParams("phone="
				+ RC4Utils.encrypt(AppInfo.deviceId), "password="
				+ AppInfo.deviceModel);

		ub.appendQueryParameter("sign", action);
		ub.appendQueryParameter("deviceid",
				((TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE))
						.getDeviceId());

		RequestHelper.getWithMediumTimeout(ub.toString(), "isCancall",
				new CallAvailableResponseListener(this),
				new CallAvailableErrorListener(this));

	}

	/**
	 * 显示确认对话框
	 */
	protected void showConfirmDialog(String msg) {
		// Confirm starts the free callback through FreeCallConfirmListener; cancel only dismisses
		// the popup.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg);
		builder.setTitle("提示");

		builder.setPositiveButton("确认", new FreeCallConfirmListener(this));

		builder.setNegativeButton("取消", new DismissNegativeListener(this));

		builder.create().show();
	}

	/**
	 * 显示提示对话框
	 */
	protected void showNoticeDialog(String msg) {
		// Single-button notice; confirming dismisses the popup.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(msg);
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DismissPositiveListener(this));
		builder.create().show();
	}

	/**
	 * 请求剩余回拨的分钟数
	 */
	protected void queryCallBalance(String mobile) {
		// The mobile argument is not read; the request uses AppInfo.deviceId, encrypted, plus the
		// handset ID. CallBalanceResponseListener then fills freeCallTimeView and howToGetView
		// from the reply.
		Uri.Builder ub = Uri.parse(ServerConfig.balanceUrl).buildUpon();
		ub.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
		ub.appendQueryParameter("deviceid",
				((TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE))
						.getDeviceId());
		final String url = ub.toString();

		Response.Listener<String> onResponse = new CallBalanceResponseListener(
				this);

		Response.ErrorListener onErrorResponse = new CallBalanceErrorListener(
				this);

		RequestHelper.getWithMediumTimeout(url, "callsbalance", onResponse,
				onErrorResponse);

	}
}
