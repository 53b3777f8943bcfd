/*
 * A bound service that prepares the dialer's contact data and reports calls to a server. onCreate
 * starts ContactInitTask on a background thread, and LocalBinder gives in-process clients the
 * service object. Two ContentObserver subclasses debounce change bursts by scheduling their task
 * DELAY_MS after the last change through TimerUtils. uploadCallLog matches the newest entry in
 * MyApplication.callLogs against the number recorded in AppUtils.calledNumber. On a match it uses
 * up those static AppUtils fields and sends a signed GET request.
 */
package com.hc360.yellowpage.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.AsyncQueryHandler;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.SignatureHelperAlt;
import com.hc360.yellowpage.utils.TimerUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import com.hc360.yellowpage.utils.ServerConfig;

public class T9Service extends Service {

	/**
	 * Debounce window in milliseconds, shared by both observers.
	 */
	public final static int DELAY_MS = 500;

	/**
	 * Created on the thread that builds the service, which is the main thread. The observers pass
	 * it to ContentObserver, so their onChange runs on that thread.
	 */
	private final Handler handler = new Handler();

	/**
	 * Cleared by onDestroy.
	 */
	private boolean running = true;

	private ArrayList<ContactsEntity> contacts;
	private ArrayList<CallLogEntity> callLogs;
	private HashSet<String> phoneNumbers;
	private AsyncQueryHandler queryHandler;
	private String pendingNumber;

	private static final String TAG = "T9Service";

	boolean ready = false;

	Map<String, Integer> indexMap = null;

	ActivityManager activityManager;

	/**
	 * One binder instance, returned by every onBind call.
	 */
	private IBinder binder = new LocalBinder();

	Handler uiHandler = new T9Handler(this);

	@Override
	public void onCreate() {
		activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		// Contact loading runs off the main thread so that onCreate returns quickly.
		Thread t = new Thread(new ContactInitTask(this));
		t.start();
	}

	/**
	 * getService is package-private, so only classes in this package can reach the service through
	 * the binder.
	 */
	public class LocalBinder extends Binder {
		T9Service getService() {
			return T9Service.this;
		}
	}

	final class ContactsObserver extends ContentObserver {
		final T9Service service = T9Service.this;
		private boolean pending = false;
		private Timer timer;
		private Runnable refreshTask = new T9PostInitTask(this);

		public ContactsObserver() {
			super(handler);
		}

		/**
		 * Example: three changes 100 ms apart cancel the first two timers, so refreshTask runs
		 * once, 500 ms after the third change.
		 */
		@Override
		public void onChange(boolean self) {
			// debounce: cancel the previously scheduled refresh before scheduling a new one
			if (pending)
				TimerUtils.cancelTimerQuietly(timer);
			pending = true;

			timer = TimerUtils.postDelayed(refreshTask, DELAY_MS);


			super.onChange(self);
		}
	}

	final class CallLogObserver extends ContentObserver {
		final T9Service service = T9Service.this;
		private boolean pending = false;
		private Timer timer;
		private Runnable refreshTask = new LogoutCleanupTask(this);

		public CallLogObserver() {
			super(handler);
		}

		/**
		 * Same debounce as ContactsObserver, but the scheduled task is LogoutCleanupTask.
		 */
		@Override
		public void onChange(boolean self) {
			// debounce: cancel the previously scheduled refresh before scheduling a new one
			if (pending)
				TimerUtils.cancelTimerQuietly(timer);
			pending = true;

			timer = TimerUtils.postDelayed(refreshTask, DELAY_MS);

			super.onChange(self);
		}
	}

	/**
	 * DAO failures are only printed, so the caller never learns whether the import succeeded.
	 */
	final void startSync() {
		try {
			YellowPageDao t9Dao = new YellowPageDao(this);
			t9Dao.importLocalLibrary(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
	}

	@Override
	public void onDestroy() {
		running = false;
	}

	@Override
	public IBinder onBind(Intent arg0) {
		return binder;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onRebind(Intent intent) {
	}

	/**
	 * Returning true makes the system call onRebind, not onBind, when clients bind again.
	 */
	@Override
	public boolean onUnbind(Intent intent) {

		return true;
	}




	/**
	 * Runs only when call logs are loaded and AppUtils.getCallLogChangeDiff reports a positive
	 * difference for the current list size. Index 0 is treated as the newest call.
	 */
	final void uploadCallLog() {
		if (MyApplication.callLogs != null && AppUtils.getCallLogChangeDiff(this, MyApplication.callLogs.size()) > 0 ) {

			if (MyApplication.callLogs == null || MyApplication.callLogs.size() ==0) return;

			TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId needs the READ_PHONE_STATE permission on the device.
			String deviceId = tm.getDeviceId();

			if (! TextUtils.isEmpty(AppUtils.calledNumber) && AppUtils.calledNumber.equals(MyApplication.callLogs.get(0).Last_Contact_Number)) {
				String corpId = AppUtils.corpId;
				String sw = AppUtils.calledNumber;
				String code = AppUtils.switchCode;

				// The statics are cleared before the request is sent, so a later call fails the
				// match above and the same call is not uploaded twice.
				AppUtils.calledNumber = null;
				AppUtils.corpId = null;
				AppUtils.switchCode = null;

				Uri.Builder b = Uri.parse(ServerConfig.callLogUrl).buildUpon();
				b.appendQueryParameter("p1", "" + RC4Utils.encrypt(AppInfo.deviceId));
				b.appendQueryParameter("p2", "" + RC4Utils.encrypt(MyApplication.callLogs.get(0).Last_Contact_Number));
				// Example mapping: call type 2 sends kind 1, type 1 sends kind 2, and type 3 is
				// sent unchanged as 3.
				int kind = 0;

				// call types 1 and 2 are swapped for the server
				if (MyApplication.callLogs.get(0).Last_Contact_Call_Type == 2) {
					kind = 1;
				} else if (MyApplication.callLogs.get(0).Last_Contact_Call_Type == 1) {
					kind = 2;
				} else {
					kind = MyApplication.callLogs.get(0).Last_Contact_Call_Type;
				}
				b.appendQueryParameter("kind", "" + kind);
				b.appendQueryParameter("apptype", "114");
				b.appendQueryParameter("sw", code);
				b.appendQueryParameter("corpid", corpId);
				b.appendQueryParameter("during", "" + MyApplication.callLogs.get(0).Last_Contact_Duration);
				b.appendQueryParameter("dos", "" + Build.VERSION.RELEASE);
				b.appendQueryParameter("dtype", "" + Build.MODEL);
				b.appendQueryParameter("deviceid", deviceId);
				b.appendQueryParameter("msgid", AppUtils.msgId);
				// The signature covers only p1, p2, kind, apptype, sw and corpid, in that order.
				// Changing any of those parameters above needs the same change here, while during,
				// dos, dtype, deviceid and msgid are outside the signature.
				b.appendQueryParameter("sign", SignatureHelperAlt.signParams("p1=" + RC4Utils.encrypt(AppInfo.deviceId), "p2=" + RC4Utils.encrypt(MyApplication.callLogs.get(0).Last_Contact_Number), "kind=" + kind, "apptype=114", "sw=" + code, "corpid=" + corpId));

				String url = b.toString();
				// Both listeners get this service, so results are handled with access to its
				// state.
				RequestHelper.getWithMediumTimeout(url, "uploagcalllog", new T9ResponseListener(this), new T9ErrorListener(this));
			}

		}
	}

	/**
	 * Returns true when at least one activity can handle the action under MATCH_DEFAULT_ONLY,
	 * meaning it declares the default category.
	 */
	public static boolean isIntentAvailable(Context context, String action) {
		final PackageManager packageManager = context.getPackageManager();
		final Intent intent = new Intent(action);
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}


	public void refresh() {

	}

	public void release() {

	}
}
