/*
 * Drives the cloud-communication IM client behind the ECDevice SDK. An "init" broadcast
 * initializes the SDK, and the onInitialized callback then logs in. A "reLogin" broadcast logs in
 * directly, or initializes first when needed. The receiver also listens for connection and chat
 * events. Incoming text messages, live or offline, are parsed from JSON into ConnectMessageEntity:
 * types "6" and "8" go to ConnectUtils, and every other type goes to a new MessageDispatchThread,
 * which calls back into showNotification. Each onReceive stores the receiver in a static field and
 * sets the application context that later calls rely on.
 */
package com.hc360.yellowpage.service;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ConnectMessageEntity;
import com.hc360.yellowpage.ui.MarketingPracticeInvitationActivity;
import com.hc360.yellowpage.ui.MessageActivity;
import com.hc360.yellowpage.ui.VideoPlayActivity;
import com.hc360.yellowpage.ui.WebADActivity;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.AppInfo;
import com.umeng.comm.core.beans.CommConfig;
import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.OnChatReceiveListener;
import com.yuntongxun.ecsdk.im.ECMessageNotify;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.ecsdk.im.group.ECGroupNoticeMessage;

import java.util.List;

/**
 * YTXUtils 消息接收广播
 *
 */
public class YTXUtilsReceiver extends BroadcastReceiver implements ECDevice.InitListener, ECDevice.OnECDeviceConnectListener, OnChatReceiveListener {

	/**
	 * Replaced on every onReceive, so it holds the most recent receiver, or null before the first
	 * broadcast.
	 */
	public static YTXUtilsReceiver instance;
	/**
	 * Assigned only in onReceive, so initSdk and showNotification need a broadcast to have arrived
	 * first.
	 */
	Context context;
	/**
	 * Overwritten by onOfflineMessageCount, with 10 before the SDK reports a count.
	 */
	private int offlineCount = 10;


	/**
	 * Filled lazily by MessageDispatchThread the first time it saves counters.
	 */
	SharedPreferences preferences;

	@Override
	public void onReceive(Context context, Intent intent) {
		// The application context outlives this onReceive call, which matters because the receiver
		// is kept in a static field and used later.
		this.context = MyApplication.application;
		this.instance = this;
		String stype = intent.getStringExtra("type");
		if ("init".equals(stype)) {
			initSdk();
		} else if ("reLogin".equals(stype)) {
			reconnect();
		}
	}

	public static YTXUtilsReceiver getInstance() {
		if (instance == null) {
		}
		return instance;
	}

	/**
	 * 初始化云通讯sdk
	 */
	public void initSdk() {
		// 初始化SDK
		if (!ECDevice.isInitialized())
			ECDevice.initial(context, this);
		// If the SDK is already initialized, nothing else happens here and login is not triggered;
		// reconnect handles that case by calling login itself.
		Log.i("YtxIM", "初始化SDK及登陆代码完成");
	}

	/**
	 * 重连
	 */
	public void reconnect() {
		if (ECDevice.isInitialized()) {
			login();
		} else {
			initSdk();
		}
	}

	/**
	 * 用户登陆
	 */
	public void login() {
		// 设置登录监听
		ECDevice.setOnDeviceConnectListener(this);
		// 设置消息接收监听
		ECDevice.setOnChatReceiveListener(this);
		// The listeners above are already registered even when login stops here for lack of a
		// device id.
		if (AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId))
			return;
		// 第三方注册的用户账号信息
		ECInitParams params = ECInitParams.createParams();
		params.setUserid(AppInfo.deviceId);
		params.setAppKey("YOUR_APP_KEY");
		params.setToken("YOUR_APP_TOKEN");
		params.setAuthType(ECInitParams.LoginAuthType.NORMAL_AUTH);
		params.setMode(ECInitParams.LoginMode.FORCE_LOGIN);
		Log.i("YtxIM", "k强制上线");
		// 验证参数是否合法
		if (params.validate()) {

			ECDevice.login(params);
		} else {
			Log.i("YtxIM", "验证参数错误");
		}
	}

	/**
	 * 注销
	 */
	public void logout() {
		if (ECDevice.isInitialized()) {
			// Does nothing when the SDK was never initialized.
			ECDevice.logout(new LogoutListener(this));
		}
	}

	/**
	 * 检查用户状态
	 */
	public void checkUsersState(String[] users) {
		// The queried ids are also handed to the listener along with the SDK's reply.
		ECDevice.getUsersState(users, new UsersStateListener(this, users));
	}

	/**
	 * 发送消息
	 */
	public void sendMarketMessage(final String sendMobile, final String content) {
		Log.i("YtxIM", "sendMarketMessage:" + content);
		ECMessage msg = null;
		try {
			msg = ECMessage.createECMessage(ECMessage.Type.TXT);
			msg.setForm(AppInfo.deviceId);
			msg.setMsgTime(System.currentTimeMillis());
			msg.setTo(sendMobile);
			msg.setSessionId(sendMobile);
			msg.setDirection(ECMessage.Direction.SEND);
			ECTextMessageBody msgBody = new ECTextMessageBody(content);
			msg.setBody(msgBody);
			msg.setUserData("msgType://Market");
			ECDevice.getECChatManager().sendMessage(msg, new SendMessageListener(this));
		} catch (Exception e) {
			Log.e("ECSDK_Demo", "send message fail , e=" + e.getMessage());
		}
	}

	/**
	 * 处理文本消息
	 */
	private void handleTextMessage(ECMessage msg) {
		// The body's string form is cleaned before parsing. For a string such as
		// ECTextMessageBody:"{"type":"7"}", the prefix is removed and then one leading and one
		// trailing quote, leaving {"type":"7"}.
		String body = msg.getBody() + "";
		try {
			body = body.replace("ECTextMessageBody:", "");
			if (body.startsWith("\""))
				body = body.substring(1);
			if (body.endsWith("\""))
				body = body.substring(0, body.length() - 1);
			ConnectMessageEntity entity = new Gson().fromJson(body, ConnectMessageEntity.class);
			// Types "6" and "8" are handled right here on the callback thread. Every other type,
			// including null, goes to a new dispatch thread.
			if (!"6".equals(entity.getType()) && !"8".equals(entity.getType())) {
				dispatchMessage(entity);
			} else {
				ConnectUtils.dispatchMessage(context, entity);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始SDK，回调
	 */
	@Override
	public void onInitialized() {
		Log.i("YtxIM", "初始化SDK成功");
		login();
	}

	/**
	 * 错误回调
	 */
	@Override
	public void onError(Exception exception) {
		Log.i("YtxIM", "onError:" + exception.getMessage());
	}

	/**
	 * 网络连接成功回调
	 */
	@Override
	public void onConnect() {
		Log.i("YtxIM", "onConnect");
	}

	/**
	 * 网络断开连接
	 */
	@Override
	public void onDisconnect(ECError error) {
		Log.i("YtxIM", "onDisconnect");
	}

	/**
	 * 云通讯账号连接状态回调
	 */
	@Override
	public void onConnectState(ECDevice.ECConnectState state, ECError error) {
		if (state == ECDevice.ECConnectState.CONNECT_FAILED) {
			// Code 175004 is logged apart from every other failure code; neither case triggers a
			// new login.
			if (error.errorCode == 175004) {
				Log.i("YtxIM", "==帐号异地登陆");
			} else {
				Log.i("YtxIM", "==其他登录失败,错误码：" + error.errorCode);
			}
		} else if (state == ECDevice.ECConnectState.CONNECT_SUCCESS) {
			Log.i("YtxIM", "==登陆成功");
		}
	}

	/**
	 * 接收到新消息
	 */
	@Override
	public void OnReceivedMessage(ECMessage msg) {
		Log.i("YtxIM", "==收到新消息");
		Log.i("YtxIM", "type" + msg.getType());
		Log.i("YtxIM", "msg:" + msg.getBody());
		// The type is matched by its enum name, so only text messages are parsed, but every
		// message still gets a read receipt below.
		if (msg.getType().toString().equals("TXT")) {
			handleTextMessage(msg);
		}

		// 回执已读状态
		ECChatManager msgManager = ECDevice.getECChatManager();
		if (msgManager != null) {
			msgManager.readMessage(msg, new ReadReceiptListener(this));
		}
	}

	/**
	 * 收到消息通知
	 */
	@Override
	public void onReceiveMessageNotify(ECMessageNotify ecMsgNty) {
		Log.i("YtxIM", "==onReceiveMessageNotify");
	}

	/**
	 * 收到群组通知消息（邀请成员、删除成员、更新群组等...）
	 */
	@Override
	public void OnReceiveGroupNoticeMessage(ECGroupNoticeMessage groupNoticeMsg) {
		Log.i("YtxIM", "==收到群组通知消息（有人加入、退出...）");
	}

	/**
	 * 离线消息个数
	 */
	@Override
	public void onOfflineMessageCount(int count) {
		Log.i("YtxIM", "==onOfflineMessageCount" + count);
		offlineCount = count;
	}

	/**
	 * 获取离线消息
	 */
	@Override
	public int onGetOfflineMessage() {
		Log.i("YtxIM", "==onGetOfflineMessage");
		return -1;
	}

	/**
	 * 接收到离线消息
	 */
	@Override
	public void onReceiveOfflineMessage(List<ECMessage> msgs) {
		Log.i("YtxIM", "==onReceiveOfflineMessage");
		// Offline messages are handled in list order through the same text path, but no read
		// receipt is sent for them.
		for (ECMessage msg : msgs) {
			Log.i("YtxIM", "type" + msg.getType());
			Log.i("YtxIM", "type" + msg.getBody());
			if (msg.getType().toString().equals("TXT")) {
				handleTextMessage(msg);
			}
		}
	}

	/**
	 * 离线消息接收完成
	 */
	@Override
	public void onReceiveOfflineMessageCompletion() {
		Log.i("YtxIM", "==onReceiveOfflineMessageCompletion");
	}

	@Override
	public void onServicePersonVersion(int version) {
		Log.i("YtxIM", "==onServicePersonVersion:" + version);
	}

	@Override
	public void onReceiveDeskMessage(ECMessage msg) {
		Log.i("YtxIM", "==onReceiveDeskMessage");
	}

	@Override
	public void onSoftVersion(String version, int size) {
		Log.i("YtxIM", "==onSoftVersion");
	}

	/**
	 * 收到信息时候，启动新的线程分发
	 */
	private void dispatchMessage(ConnectMessageEntity entity) {
		// Each message gets a new, unpooled thread, so a burst of messages starts one thread per
		// message.
		new MessageDispatchThread(this, entity).start();
	}

	/**
	 * 在状态栏显示一条通知
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void showNotification(ConnectMessageEntity entity) {
		// A null type becomes "0", which matches no branch below, so the notification has no tap
		// action.
		String type = entity.getType() == null ? "0" : entity.getType();
		Notification.Builder builder = new Notification.Builder(context);
		// 设置通知栏消息标题的头像
		builder.setSmallIcon(R.drawable.ico_app);
		// 设置通知栏横幅
		builder.setTicker(entity.getTicker() == null ? "企业114消息通知" : entity.getTicker());
		// 设置通知栏点击后的动作（自己设置）
		PendingIntent pi = null;
		// 设置通知栏展开时的标题
		builder.setContentTitle(entity.getTitle() == null ? "企业114消息通知" : entity.getTitle());
		// 设置通知栏展开时的内容
		builder.setContentText(entity.getText() == null ? "" : entity.getText());

		// 设置当前的时间
		builder.setWhen(System.currentTimeMillis());
		// 设置指示灯效果
		builder.setDefaults(Notification.DEFAULT_ALL);

		// 设置横幅是否可以直接删除
		builder.setAutoCancel(true);
		// Each type uses its own request code, so FLAG_UPDATE_CURRENT replaces only the pending
		// intent of the same type. A newer message of that type overwrites the older one's extras.
		if (type.equals("3") || type.equals("4") || type.equals("5")) {// Web
			Intent intent = new Intent(context, WebADActivity.class);
			intent.putExtra("url", CommConfig.url);
			intent.putExtra("webT", "");
			pi = PendingIntent.getActivity(context, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (type.equals("2")) {

			Intent intent = null;
			try {
				// The activity is loaded by its class name from the message; if that class is not
				// found, VideoPlayActivity is used instead.
				intent = new Intent(context, Class.forName(entity.getActivity()));
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				if (entity.getActivity().indexOf("AudioPlayActivity") >= 0)
					intent = new Intent(context, VideoPlayActivity.class);
				else
					intent = new Intent(context, VideoPlayActivity.class);
			}

			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("objectid", entity.getObjectid());
			// The object id is parsed as a decimal integer; a non-numeric id throws out of
			// showNotification and no notification is posted.
			intent.putExtra("id", new Integer(entity.getObjectid()));

			pi = PendingIntent.getActivity(context, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (type.equals("6")) {
			Intent intent = new Intent(context, MarketingPracticeInvitationActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("type", "notification");
			intent.putExtra("courseid", entity.getCourseid());
			pi = PendingIntent.getActivity(context, 106, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (type.equals("7")) {
			Intent intent = new Intent(context, MessageActivity.class);
			pi = PendingIntent.getActivity(context, 107, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (type.equals("9")) {
			Intent intent = new Intent(context, MessageActivity.class);
			pi = PendingIntent.getActivity(context, 109, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (type.equals("10")) {
			Intent intent = new Intent(context, MessageActivity.class);
			pi = PendingIntent.getActivity(context, 110, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		} else if (type.equals("1")) {
			// If the class cannot be found, pi stays null and the notification is still shown,
			// with no tap action.
			try {
				Intent intent = new Intent(context, Class.forName(entity.getActivity()));
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("id", entity.getObjectid());
				pi = PendingIntent.getActivity(context, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}
		}
		builder.setContentIntent(pi);
		Notification isNotification = builder.build();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The fixed id 11 means each new notification replaces the previous one, so only the
		// latest message stays in the status bar.
		manager.notify(11, isNotification);
	}
}
