package com.hc360.yellowpage.utils;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.ConnectMessageEntity;
import com.hc360.yellowpage.entity.NewsCountEneity;
import com.hc360.yellowpage.ui.InviteDialogActivity;
import com.hc360.yellowpage.ui.MessageActivity;
import com.umeng.message.entity.UMessage;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConnectUtils {

	public static final int TIMEOUT_SHORT_MS = 5000;

	public static final int TIMEOUT_LONG_MS = 30000;

	public static final int DURATION_MS = 450000;
	
	public static final int RETRY_COUNT = 2;

	public static final String MEDIA_FILE_PREFIX = "//114MediaFile";

	public static final String MP3_SUFFIX = ".mp3";

	static AlertDialog selectDialog;

	public static final String NOTICE_ROOM_STATE = "noticeRoomState";

	public static final String NOTICE_USER_STATE = "noticeUserState";

	public static final String NO_SEND = "noSend";

	public static final String BEGIN_CALL = "beginCall";

	public static final String MARKET_ON_BACK = "marketOnback";

	public static final String MARKET_NOT_ON_BACK = "marketNotOnback";

	public static final int ROOM_LEVEL_0 = 0;

	public static final int ROOM_LEVEL_1 = 1;

	public static final int ROOM_LEVEL_2 = 2;

	public static final int ROOM_LEVEL_3 = 3;

	public static final int ROOM_LEVEL_4 = 4;

	public static final int ROOM_LEVEL_5 = 5;

	public static final int ROOM_LEVEL_6 = 6;

	public static final int ROOM_LEVEL_7 = 7;

	public static final int ROOM_LEVEL_8 = 8;

	public static final int USER_LEVEL_0 = 0;

	public static final int USER_LEVEL_1 = 1;

	public static final int USER_LEVEL_2 = 2;

	public static final int USER_LEVEL_3 = 3;

	public static final int USER_LEVEL_4 = 4;

	public static final int USER_LEVEL_5 = 5;

	public static final int USER_LEVEL_6 = 6;

	public static final int USER_LEVEL_7 = 7;

	public static final int MARKET_STATE_0 = 0;

	public static final int MARKET_STATE_1 = 1;

	public static final int MARKET_STATE_2 = 2;

	public static final int MARKET_STATE_3 = 3;

	public static final int MARKET_STATE_DEFAULT = 1;

	public static ConnectStatus connectStatus = new ConnectStatus();

	public static int connectState = 1;

	public static String marketType = null;

	public static void showSelectDialog(Context context, DialogCallback callback) {

		try {
			if (null == selectDialog) {
				selectDialog = new AlertDialog.Builder(context).create();
			} else {
				try{
					selectDialog.dismiss();
					}catch (Exception e){
					
					}
				selectDialog = new AlertDialog.Builder(context).create();
			}
			selectDialog.show();
			View view = View.inflate(context, R.layout.select_message_layout,
					null);
			TextView messageText = (TextView) view
					.findViewById(R.id.message_text);
			messageText.setText(callback.getMessage());
			TextView yesBtn = (TextView) view.findViewById(R.id.positive_btn);
			TextView noBtn = (TextView) view.findViewById(R.id.negative_btn);
			yesBtn.setOnClickListener(new DialogConfirmListener(callback));
			noBtn.setOnClickListener(new DialogConfirmClickListener(callback));
			selectDialog.getWindow().setContentView(view);
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("TAG", "showSelect Error  ConnectUtils.java:162");
		}
	}

	public static void showSingleDialog(Context context, DialogCallback callback) {
		if (null == selectDialog) {
			selectDialog = new AlertDialog.Builder(context).create();
		} else {
			selectDialog.dismiss();
			selectDialog = new AlertDialog.Builder(context).create();
		}
		selectDialog.show();
		View view = View.inflate(context, R.layout.select_message_layout, null);
		TextView messageText = (TextView) view.findViewById(R.id.message_text);
		messageText.setText(callback.getMessage());
		TextView yesBtn = (TextView) view.findViewById(R.id.positive_btn);
		TextView noBtn = (TextView) view.findViewById(R.id.negative_btn);
		noBtn.setVisibility(View.GONE);
		yesBtn.setOnClickListener(new DialogCancelClickListener(callback));
		selectDialog.getWindow().setContentView(view);
	}

	public static void bindPush(String token) {
		if (AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId)
				|| token == null || TextUtils.isEmpty(token))
			return;

		Uri.Builder ub = Uri.parse(ServerConfig.unbindPushUrl).buildUpon();
		String encodedPhone = RC4Utils.encrypt(AppInfo.deviceId);
		ub.appendQueryParameter("phone", encodedPhone);
		ub.appendQueryParameter("ticker", "android");

		RequestHelper.getWithMediumTimeout(ub.toString(), "bindPush",
				new UnbindPushResponseListener(), new SilentErrorListenerSecond());
	}

	public static void bindPushWithToken(String token) {
		if (AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId))
			return;

		Uri.Builder ub = Uri.parse(ServerConfig.bindPushUrl).buildUpon();
		String encodedPhone = RC4Utils.encrypt(AppInfo.deviceId);
		ub.appendQueryParameter("phone", encodedPhone);
		ub.appendQueryParameter("ticker", "android");
		ub.appendQueryParameter("token", token);
		
		Log.e("TAG", "bindPush:token::::"+ token);

		RequestHelper.getWithMediumTimeout(ub.toString(), "bindPush",
				new BindPushResponseListener(), new SilentErrorListenerThird());
	}

	public static void setReady(int courseId) {
		connectState = 2;
		if (AppInfo.osVersion == null || TextUtils.isEmpty(AppInfo.osVersion))
			return;

		Uri.Builder ub = Uri.parse(ServerConfig.prepareMatchUrl).buildUpon();
		ub.appendQueryParameter("userid", AppInfo.osVersion);
		if (courseId > 0) {
			ub.appendQueryParameter("courseid", courseId + "");
		} else {
			ub.appendQueryParameter("courseid", "");
		}

		RequestHelper.getWithMediumTimeout(ub.toString(), "setReady",
				new NoopResponseListener(), new SilentErrorListenerFourth());
	}

	public static void outReadyCheck(Context context) {
		outReady(context,true);
	}
	/**
	 * 退出匹配
	 * @param context
	 * @param check true需要，false不需要
	 */
	public static void outReady(Context context,boolean check) {	
		if (AppInfo.osVersion == null || TextUtils.isEmpty(AppInfo.osVersion))
			return;
		if(marketType==null||TextUtils.isEmpty(marketType)){
			marketType = context.getSharedPreferences("User", Context.MODE_PRIVATE)
		        .getString("marketType", "");
		}
		String current = getMarketType(context);
		if(check==false||current==null||TextUtils.isEmpty(current)||!marketType.equals(current)) {
			connectState = 1;
			Uri.Builder ub = Uri.parse(ServerConfig.deleteUserInMatchUrl).buildUpon();
			ub.appendQueryParameter("userid", AppInfo.osVersion);
			ub.appendQueryParameter("courseid", "");
			StringRequest stringRequest = new StringRequest(Request.Method.GET, ub.toString(),new LogoutResponseListener(), new LogoutErrorListener());
		    stringRequest.setShouldCache(true);
		    stringRequest.setTag("outReady");
		    MyApplication.volleyQueue.add(stringRequest);
		}
	
	}
	public static void handlePushMessage(Context context, UMessage msg) {
		Map<String, String> map = msg.extra;
		String type = (null == map.get("msgType")) ? "" : map.get("msgType");
		ConnectMessageEntity message = new ConnectMessageEntity();
		message.setMsgType(type);
		message.setState((null == map.get("state")) ? "" : map.get("state"));
		message.setRoomid(null == map.get("roomid") ? "" : map.get("roomid"));
		message.setCourseid((null == map.get("courseid")) ? "" : map
				.get("courseid"));
		message.setPartnerid((null == map.get("partnerid")) ? "" : map
				.get("partnerid"));
		message.setName((null == map.get("name")) ? "" : map.get("name"));
		message.setPhone((null == map.get("phone")) ? "" : map.get("phone"));
		message.setPhoto((null == map.get("photo")) ? "" : map.get("photo"));
		message.setClientId((null == map.get("clientId")) ? "" : map
				.get("clientId"));
		message.setTicker((null == map.get("ticker")) ? "" : map.get("ticker"));
		message.setTitle((null == map.get("title")) ? "" : map.get("title"));
		message.setText((null == map.get("text")) ? "" : map.get("text"));

		dispatchMessage(context, message);

	}

	public static void dispatchMessage(Context context,
			ConnectMessageEntity message) {

		switch (message.getMsgType()) {
		case "0":
			if(connectState==0){
				showMessageNotification(context, message);
				addNewsCount(context, "6");
				
				String objectId = ""+message.getPartnerid();
                String tips = "对练邀请";
                String title = "营销对练消息";
                String content = message.getName() != null && !TextUtils.isEmpty(message.getName()) ? message.getName() : message.getPartnerid();
                content += "邀请您进行营销对练对练";
                int courseid = TextUtils.isEmpty(message.getRoomid()) ? 0 : new Integer(message.getRoomid());
                sendMarchingRequest(objectId, AppInfo.osVersion, tips, title, content, courseid, 1, null);
				
					
			}else if(connectState>0 && connectState<3){
				showMessageNotification(context, message);
				addNewsCount(context, "6");
				startInviteDialog(context, message);

			}
			break;
		case "1":
			if(connectState==0){
				showMessageNotification(context, message);
				addNewsCount(context, "6");
				
			}else if(connectState>0 && connectState<3){
				showMessageNotification(context, message);
				addNewsCount(context, "6");
				startInviteDialog(context, message);
			}else {
				showMessageNotification(context, message);
				addNewsCount(context, "6");
			}
			break;
		default:
			EventBus.getDefault().post(message);
			break;
		}
	}

	public static void startInviteDialog(Context context,
			ConnectMessageEntity message) {
		Intent intent = new Intent(context, InviteDialogActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		Bundle bundle = new Bundle();
		bundle.putSerializable("message", message);
		intent.putExtras(bundle);
		context.startActivity(intent);

	}

	@NonNull
	public static String decodeContent(String content) {
		if (!TextUtils.isEmpty(content)) {
			try {
				content = URLDecoder.decode(content, "UTF-8");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return removeImageTags(content);
	}

	@NonNull
	public static String removeImageTags(String content) {
		String regx = "<(img|IMG)(.*?)(/>|></img>|>)";
		Pattern pp = Pattern.compile(regx);
		Matcher mm = pp.matcher(content);
		boolean result = mm.find();
		while (result) {
			// the matched tag is removed as literal text, not as a pattern
			content = content
					.replace(mm.group(0), "");
			result = mm.find();
		}
		content = content.replaceAll(" ", "");
		return content;
	}

	public static void sendMarchingMessage(String userid, String phone,
			String tips, String title, String content, String object,
			String type, String activity) {
		sendMarchingWithCallback(userid, phone, tips, title, content, object, type,
				activity, null);
	}

	public static void sendMarchingWithCallback(String userid, String phone,
			String tips, String title, String content, String object,
			String type, String activity, final MarchingCallback callback) {
		if (!AppInfo.osVersion.equals(userid)
				&& !TextUtils.equals(AppInfo.deviceId, phone)) {
			if (content != null && content.length() > 200) {
				content = content.substring(0, 200) + "...";
			}

			Uri.Builder ub = Uri.parse(ServerConfig.msgSaveUrl)
					.buildUpon();

			ub.appendQueryParameter("fromUserid", AppInfo.osVersion);
			ub.appendQueryParameter("fromPhone",
					AppInfo.deviceId == null ? "" : RC4Utils.encrypt(AppInfo.deviceId));
			ub.appendQueryParameter("toPhone",
					phone == null ? "" : RC4Utils.encrypt(phone));
			ub.appendQueryParameter("toUserid",
					userid == null ? "" : userid);
			ub.appendQueryParameter("tips", tips);
			try {
				ub.appendQueryParameter("content",
						URLEncoder.encode(content, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				ub.appendQueryParameter("content", content);
			}
			ub.appendQueryParameter("objectid", object);
			ub.appendQueryParameter("title", title);
			ub.appendQueryParameter("type", type + "");
			RequestHelper.getWithMediumTimeout(ub.toString(),
					"getMarching", new LeaveMessageSuccessListener(callback),
					new SilentErrorListener());
			Map<String, String> map = new HashMap<String, String>();
			map.put("type", activity);
			map.put("objectId", object);
			map.put("ticker", tips);
			map.put("title", title);
			map.put("text", content);
			map.put("partnerid", AppInfo.osVersion + "");
			map.put("name", AppInfo.userName + "");
			map.put("phone", AppInfo.deviceId + "");
			map.put("photo", AppInfo.userAvatar + "");
			Gson gson = new Gson();
			String extraJsonStr = gson.toJson(map);
			Uri.Builder ub1 = Uri.parse(ServerConfig.leaveMsgUrl)
					.buildUpon();
			ub1.appendQueryParameter("fromPhone", AppInfo.deviceId);
			ub1.appendQueryParameter("fromUserid", AppInfo.osVersion);
			ub1.appendQueryParameter("toPhone", phone == null ? "" : phone);
			ub1.appendQueryParameter("toUserid",
					userid == null ? "" : userid);
			ub1.appendQueryParameter("ticker", tips);
			ub1.appendQueryParameter("title", title);
			ub1.appendQueryParameter("text", content);
			ub1.appendQueryParameter("activity", "");
			ub1.appendQueryParameter("custom", "");
			ub1.appendQueryParameter("extraJsonStr", extraJsonStr + "");
			ub1.appendQueryParameter("type", "1");
			RequestHelper.getWithLongTimeout(ub1.toString(),
					"getMarching", new LeaveMessageCallbackBListener(callback),
					new SilentErrorListenerAlt());
		}
	}

	public static void sendMarchingByUser(String fromUserid, String tips,
			String title, String content, int objectId, int type,
			MarchingCallback callback) {
		sendMarchingRequest(AppInfo.osVersion, fromUserid, tips, title, content, objectId,
				type, callback);
	}

	public static void sendMarchingRequest(String userid, String fromUserid,
			String tips, String title, String content, int objectId, int type,
			final MarchingCallback callback) {
		Uri.Builder ub = Uri.parse(ServerConfig.msgSaveUrl).buildUpon();
		ub.appendQueryParameter("fromUserid", userid + "");
		ub.appendQueryParameter("toUserid", fromUserid);
		ub.appendQueryParameter("tips", tips);
		ub.appendQueryParameter("title", title);
		ub.appendQueryParameter("content", content);
		ub.appendQueryParameter("objectid", objectId + "");
		ub.appendQueryParameter("type", type + "");
		RequestHelper.getWithMediumTimeout(ub.toString(),
				"getMarching", new LeaveMessageCallbackCListener(callback),
				new ToastNetworkErrorListener());
	}

	public static void sendMarchingWithMap(String type, String userid, String tips,
			String title, String content, String phone, MarchingCallback callback) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		map.put("objectId", title);
		map.put("ticker", title);
		map.put("title", title);
		map.put("text", content);
		map.put("partnerid", AppInfo.osVersion + "");
		map.put("name", AppInfo.userName + "");
		map.put("phone", AppInfo.deviceId + "");
		map.put("photo", AppInfo.userAvatar + "");
		Gson gson = new Gson();
		String extraJsonStr = gson.toJson(map);
		sendMarchingToPhoneCallback(phone, tips, title, content, "", "",
				extraJsonStr, "1",callback);
	}

	/**
	 * 发送Push消息给指定的手机
	 */
	public static void sendMarchingToPhone(String phone, String ticker,
			String title, String text, String activity, String custom,
			String extraJsonStr, String type) {
		sendMarchingToPhoneCallback(phone, ticker, title, text, activity, custom,
				extraJsonStr, type,null);
	}

	public static void sendMarchingToPhoneCallback(String phone, String ticker,
			String title, String text, String activity, String custom,
			String extraJsonStr, String type, MarchingCallback callback) {
		Uri.Builder ub = Uri.parse(ServerConfig.leaveMsgUrl).buildUpon();
		ub.appendQueryParameter("fromPhone", AppInfo.deviceId);
		ub.appendQueryParameter("toPhone", phone);
		ub.appendQueryParameter("ticker", ticker);
		ub.appendQueryParameter("title", title);
		ub.appendQueryParameter("text", text);
		ub.appendQueryParameter("activity", activity);
		ub.appendQueryParameter("custom", custom);
		ub.appendQueryParameter("extraJsonStr", extraJsonStr + "");
		ub.appendQueryParameter("type", type);
		RequestHelper.getWithMediumTimeout(ub.toString(),
				"getMarching", new LeaveMessageCallbackCSilentListener(callback),
				new ToastNetworkErrorListenerB());
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void showNotification(Context context,
			Map<String, String> map) {
		Notification.Builder builder = new Notification.Builder(context);
		builder.setSmallIcon(R.drawable.user_center_head);
		builder.setTicker((null == map.get("ticker")) ? "企业114对练消息通知" : map
				.get("ticker"));
		builder.setContentTitle((null == map.get("title")) ? "企业114对练消息通知"
				: map.get("title"));
		builder.setContentText((null == map.get("text")) ? "" : map
				.get("text"));
		builder.setWhen(System.currentTimeMillis());
		builder.setDefaults(Notification.DEFAULT_ALL);
		builder.setAutoCancel(true);
					
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 101,
				new Intent(context,MessageActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
		
		Notification notification = builder.build();
		
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(11, notification);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public static void showMessageNotification(Context context,
			ConnectMessageEntity message) {
		Notification.Builder builder = new Notification.Builder(context);
		builder.setSmallIcon(R.drawable.user_center_head);
		builder.setTicker((null == message.getTicker()) ? "企业114对练消息通知"
				: message.getTicker());
		builder.setContentTitle((null == message.getTitle()) ? "企业114对练消息通知"
				: message.getTitle());
		builder.setContentText((null == message.getText()) ? "" : message
				.getText());
		builder.setWhen(System.currentTimeMillis());
		builder.setDefaults(Notification.DEFAULT_ALL);
		builder.setAutoCancel(true);
				
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 101,
				new Intent(context,MessageActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentIntent(pendingIntent);
		
		Notification notification = builder.build();
		
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.notify(11, notification);
	}

	public static void updateRoomState(String roomid, String state) {
		Uri.Builder ub = Uri.parse(ServerConfig.updateRoomStateUrl)
				.buildUpon();
		ub.appendQueryParameter("roomid", roomid);
		ub.appendQueryParameter("state", state);
		RequestHelper.getWithMediumTimeout(ub.toString(),
				"getMarching", new UpdateRoomSuccessListener(), new UpdateRoomErrorListener());
	}
	
	public static void addNewsCount(Context context, String type) {
		addNewsCountWithExtra(context, type, null);
	}
	
	public static void addNewsCountWithExtra(Context context, String type,
			Map<String, String> extra) {
		boolean exist = false;
		for (NewsCountEneity entity : MyApplication.newsCounts) {
			if (entity.getType().equals(type)) {
				entity.setCount(entity.getCount() + 1);
				exist = true;
			}
		}
		if (!exist) {
			NewsCountEneity entity = new NewsCountEneity();
			entity.setType(type);
			entity.setCount(1);
			MyApplication.newsCounts.add(entity);
		}
		Intent intent = new Intent(MyApplication.NEW_MESSAGE_ACTION);
		context.sendBroadcast(intent);
		Gson gson = new Gson();
		context.getSharedPreferences("first", Context.MODE_PRIVATE).edit()
				.putString("countlist", MyApplication.newsCounts==null?"":gson.toJson(MyApplication.newsCounts)).commit();
	}
	
	public static void saveMarketType(Context context,String type) {		
		marketType = type;
		context.getSharedPreferences("User",
				Context.MODE_PRIVATE).edit().putString("marketType", marketType)
				.commit();
	}
	
	public static String getMarketType(Context context) {
		if(marketType!=null) return marketType;
		marketType = context.getSharedPreferences("User", Context.MODE_PRIVATE)
        .getString("marketType", "");
		return marketType;
	}

	public static interface DialogCallback {
		public String getMessage();

		public void onPositive();

		public void onNegative();
	}

	public static class ConnectStatus {
		public int roomStatus = -1;
		public int courseStatus = -1;
		public int count;
		public int marketStatus = -1;
		public int partnerId = -1;
		public int partnerState = -1;
		public int roomId = -1;
		public int selfState = -1;
	}
	
	public static abstract class MarchingCallback {
		public void onPending(String tip) {}

		public void onSuccess(String tip) {}

		public void onFailure(String tip) {}
	}


}
