/*
 * Bridges the com.yzx UCS SDK to the rest of the app. onCreate registers this one object as the
 * SDK's connection, call and message listener and initialises the SDK. Most SDK callbacks then
 * become Intent broadcasts: login result, dial state, hang-up, callback, file progress and user
 * status. An incoming call instead starts WIFICallAnsweredActivity. Connecting is begun by
 * sendDetailedRequest or sendCommandAsync, each on a new thread. Call timing uses one Timer that
 * startCallTimer replaces and onHangUp stops, and presence results collect in the static
 * userStatusMap.
 */
package com.hc360.yellowpage.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.Process;
import android.os.StrictMode;

import com.hc360.yellowpage.ui.WIFICallAnsweredActivity;
import com.hc360.yellowpage.utils.PrefsUtil;
import com.yzx.api.ConferenceInfo;
import com.yzx.api.ConferenceState;
import com.yzx.api.UCSCall;
import com.yzx.api.UCSMessage;
import com.yzx.api.UCSService;
import com.yzx.listenerInterface.CallStateListener;
import com.yzx.listenerInterface.ConnectionListener;
import com.yzx.listenerInterface.MessageListener;
import com.yzx.tcp.packet.UcsMessage;
import com.yzx.tcp.packet.UcsStatus;
import com.yzx.tools.CustomLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class ConnectionService extends Service implements CallStateListener, ConnectionListener, MessageListener {
	// Registered in onCreate for the login, dial, start_time and SDK init-success actions, and
	// built with a reference to this service.
	private BroadcastReceiver stateReceiver = new StateReceiver(this);
	// Shared across the process. onUserState stores each status under its uid, replacing any older
	// entry, and onCreate empties the map. Readers learn of changes from the
	// com.yzx.user_status_callback broadcast.
	static public HashMap<String, UcsStatus> userStatusMap = new HashMap();
	// Tick counters for the call timer; startCallTimer sets all three back to zero.
	int dialTicks = 0;
	int ringTicks = 0;
	int callTicks = 0;
	String sessionId;
	String account;
	String token;
	// onConnectionSuccessful saves userId as the client id only when it is non-empty.
	String userId;
	private Timer timer = null;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null refuses every bind, so the service is only ever started.
		return null;
	}

	@SuppressLint("NewApi")
	@Override
	public void onCreate() {
		super.onCreate();
		ConnectionService.userStatusMap.clear();
		CustomLog.i("TCP","ConnectionService onCreate ... ");
		
		// The thread policy only logs disk and network access on the thread running onCreate. The
		// VM policy applies to the whole process and kills it when a leaked SQLite object is
		// detected.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());
			StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());
		}
		// The same object is registered for all three kinds of SDK events, and the SDK is then
		// initialised with this service as its context.
		UCSService.addConnectionListener(this);
		UCSCall.addCallStateListener(this);
		UCSMessage.addMessageListener(this);
		UCSService.init(this,true);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.yzx.login");
		intentFilter.addAction("com.yzx.dial");
		intentFilter.addAction("com.yzx.start_time");
		intentFilter.addAction(UCSService.ACTION_INIT_SUCCESS);
		registerReceiver(this.stateReceiver, intentFilter);
		UCSService.openSdkLog(false);
	}

	@Override
	public void onDestroy() {
		CustomLog.i("TCP","onDestroy ... ");
		// The receiver and the SDK are released, then the process is killed. Everything else in it
		// ends with the service, including userStatusMap and any running timer.
		unregisterReceiver(this.stateReceiver);
		UCSService.uninit();
		Process.killProcess(Process.myPid());
		super.onDestroy();
	}

	@Override
	public void onConnectionFailed(com.c.a aError) {
		CustomLog.i("TCP","CONNECTION_FAILED:" + aError.a());
		if (aError.b().length() > 0) {
			CustomLog.i("TCP","CONNECTION_FAILED:" + aError.b());
		}
		Intent intent = new Intent("com.yzx.tcp_login_client_response").putExtra("result", 1).putExtra("reason", aError.a());
		sendBroadcast(intent);
		if ((aError.a() == 300505) || (aError.a() == 300207)) {
			intent = new Intent("com.yzx.logout").putExtra("reason", aError.a());
			sendBroadcast(intent);
		}
	}

	@Override
	public void onConnectionSuccessful() {
		// Success uses the same action as failure, with result 0, so one receiver handles both
		// outcomes.
		Intent intent = new Intent("com.yzx.tcp_login_client_response").putExtra("result", 0);
		sendBroadcast(intent);
		CustomLog.i("TCP","CONNECTION_SUCCESS ... ");
		if ((this.userId != null) && (this.userId.length() > 0)) {
			PrefsUtil.setClientId(this, this.userId);
		}
	}

	// Calls are not deduplicated: each one starts its own thread running UcsConnectFullTask.
	public void sendDetailedRequest(String sid, String sidPwd, String clientId, String clientPwd, String sessionId, String account) {
		new Thread(new UcsConnectFullTask(this, sid, sidPwd, clientId, clientPwd, sessionId, account)).start();
	}

	// Shorter variant that passes the token, userId and account to UcsConnectBasicTask on a new
	// thread.
	public void sendCommandAsync(String token, String userId, String account) {
		new Thread(new UcsConnectBasicTask(this, token, userId, account)).start();
	}

	// stopCallTimer runs first because a cancelled java.util.Timer cannot accept new tasks, so the
	// null check below always creates a fresh Timer. CallTimerTask then runs at once and every
	// 1000 ms after.
	public void startCallTimer() {
		stopCallTimer();
		if (this.timer == null) {
			this.timer = new Timer();
		}
		this.callTicks = 0;
		this.ringTicks = 0;
		this.dialTicks = 0;
		this.timer.scheduleAtFixedRate(new CallTimerTask(this), 0L, 1000L);
	}

	// Does nothing when no timer is running. cancel() also discards any scheduled task.
	public void stopCallTimer() {
		if (this.timer != null) {
			this.timer.cancel();
			this.timer = null;
		}
	}

	@Override
	public void onAlerting(String callId) {
		CustomLog.i("TCP","onAlerting CURRENT_ID:" + callId);
		// Alerting always sends this one fixed state and does not go through broadcastDialState.
		Intent intent = new Intent("com.yzx.dial.state").putExtra("state", 300247);
		sendBroadcast(intent);
	}

	@Override
	public void onAnswer(String callId) {
		CustomLog.i("TCP","onAnswer CURRENT_ID:" + callId);
		Intent intent = new Intent("com.yzx.answer");
		sendBroadcast(intent);
	}

	@Override
	public void onDialFailed(String callId, com.c.a aError) {
		CustomLog.i("TCP","onDialFailed CURRENT_ID:" + callId + "          SERVICE:" + aError.a() + "   MSG:" + aError.b());
		broadcastDialState(aError);
	}

	// Turns a() into a com.yzx.dial.state broadcast. Most listed values are forwarded unchanged.
	// 300215 is sent as 300214 and 300224 as 300220, so receivers see a single value for each
	// pair; for example, a() = 300224 broadcasts state 300220. 300267 sends nothing.
	private void broadcastDialState(com.c.a aError) {
		Intent intent;
		switch (aError.a()) {
		case 300210:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300211:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300212:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300213:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300214:
		case 300215:
			intent = new Intent("com.yzx.dial.state").putExtra("state", 300214);
			sendBroadcast(intent);
			break;
		case 300216:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300217:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300218:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300219:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300220:
		case 300224:
			intent = new Intent("com.yzx.dial.state").putExtra("state", 300220);
			sendBroadcast(intent);
			break;
		case 300221:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300222:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300223:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300225:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300226:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300248:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300249:
			intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
			sendBroadcast(intent);
			break;
		case 300267:
			break;
		// For unlisted values, 10000 to 20000 are only logged, and 300233–300243 and 300301–300308
		// are forwarded unchanged. Any other value is dropped without a broadcast.
		default:
			if ((aError.a() >= 10000) && (aError.a() <= 20000)) {
				CustomLog.i("TCP","KC_REASON:" + aError.a());
				break;
			}
			if ((aError.a() >= 300233) && (aError.a() <= 300243)) {
				intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
				sendBroadcast(intent);
				break;
			}
			if ((aError.a() >= 300301) && (aError.a() <= 300308)) {
				intent = new Intent("com.yzx.dial.state").putExtra("state", aError.a());
				sendBroadcast(intent);
				break;
			}
		}
	}

	@Override
	public void onHangUp(String callId, com.c.a aError) {
		Intent intent;
		// Ringing stops first. The raw value goes out on com.yzx.dial.hangup and is also passed
		// through broadcastDialState, so a listed value produces two broadcasts. The call timer is
		// stopped last.
		UCSCall.stopCallRinging();
		intent = new Intent("com.yzx.dial.hangup").putExtra("state", aError.a());
		sendBroadcast(intent);
		CustomLog.i("TCP","onHangUp CURRENT_ID:" + callId + "          SERVICE:" + aError.a());
		broadcastDialState(aError);
		stopCallTimer();
	}

	@Override
	public void onIncomingCall(String callid, String callType, String callerAccount, String fromNickname, String extra) {
		CustomLog.v("TCP","收到新的来电 callType=" + callType);
		CustomLog.v("TCP","收到透传信息："+extra);
		Intent intent = new Intent();
		intent.setClass(this, WIFICallAnsweredActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a Service
		// context rather than an Activity. The call id, call type and extra are only logged.
		intent.putExtra("phoneNumber", callerAccount).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("inCall", true);
		intent.putExtra("nickName", fromNickname);
		startActivity(intent);
	}

	@Override
	public void onReceiveUcsMessage(com.c.a e, UcsMessage ucsMessage) {
		// A non-zero a() is only logged; no broadcast is sent for message results.
		if(e.a() != 0){
			CustomLog.v("TCP","下载文件失败:" + e.a());
		}
	
	}

	@Override
	public void onSendUcsMessage(com.c.a e, UcsMessage ucsMessage) {
		
	}

	
	@Override
	public void onNetworkState(int state) {
		
	}

	@Override
	public void onSendFileProgress(int percent) {
		CustomLog.d("TCP","发送文件进度:" + percent);
		// The percentage goes out as the result extra of com.yzx.send_file.
		Intent intent = new Intent("com.yzx.send_file").putExtra("result", percent);
		sendBroadcast(intent);
	}

	@Override
	public void onCallBackSuccess() {
		CustomLog.d("TCP","回拨请求成功 ... ");
		Intent intent = new Intent("com.yzx.callback");
		sendBroadcast(intent);
	}


	@Override
	public void onDownloadAttachedProgress(String sessionId, String fileId, int progress, int totalSize) {
		CustomLog.d("TCP","下载文件进度:" + progress + "    " + totalSize);
	}

	@Override
	public void onUserState(ArrayList userStates) {
		// Each status replaces the earlier one for the same uid. A single broadcast follows the
		// whole batch, even when the list is empty.
		for(int i = 0; i < userStates.size(); i++){
			UcsStatus status = (UcsStatus)userStates.get(i);
			userStatusMap.put(status.getUid(), status);
		}
		Intent intent = new Intent("com.yzx.user_status_callback");
		sendBroadcast(intent);
	}

	@Override
	public void onChatRoomIncomingCall(String from, String callid, String callType, String roomId,String host) {

		new Intent();
	}

	@Override
	public void onChatRoomModeConvert(String conference) {
		CustomLog.d("TCP","会议切换通知  ... ");
	}

	@Override
	public void onChatRoomState(String from, ArrayList conferenceInfos) {
		// Each participant's conference state is only logged; nothing is broadcast.
		for(int i = 0;i<conferenceInfos.size();i++){
			ConferenceState state = ((ConferenceInfo)conferenceInfos.get(i)).getConferenceState();
			switch (state) {
			case UNKNOWN:
				CustomLog.d("TCP",((ConferenceInfo)conferenceInfos.get(i)).getJoinConferenceNumber()+"处于未知状态 ...");
				break;
			case CALLING:
				CustomLog.d("TCP","正在呼叫" + ((ConferenceInfo)conferenceInfos.get(i)).getJoinConferenceNumber());
				break;
			case RINGING:
				CustomLog.d("TCP",((ConferenceInfo)conferenceInfos.get(i)).getJoinConferenceNumber()+"正在向铃 ... ");
				break;
			case JOINCONFERENCE:
				CustomLog.d("TCP",((ConferenceInfo)conferenceInfos.get(i)).getJoinConferenceNumber()+"加入会议  ... ");
				break;
			case EXITCONFERENCE:
				CustomLog.d("TCP",((ConferenceInfo)conferenceInfos.get(i)).getJoinConferenceNumber()+"退出会议  ... ");
				break;
			case OFFLINE:
				CustomLog.d("TCP",((ConferenceInfo)conferenceInfos.get(i)).getJoinConferenceNumber()+"不在线  ... ");
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onDTMF(int tone) {
		CustomLog.d("TCP","DTMF:" + tone);
	}

	

	@Override
	public void onConferenceModeConvert(String arg0) {
	}

	@Override
	public void onConferenceState(String arg0, ArrayList arg1) {
	}
}
