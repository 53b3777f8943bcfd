package com.hc360.yellowpage.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.database.DatabaseHelper;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.NewsCountEneity;
import com.hc360.yellowpage.ui.MessageActivity;
import com.hc360.yellowpage.ui.TipDailogActivity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/** Background parts: boot and service restarts, the company name on a ringing call, IM messages to counts and notifications. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		Screens.settle(100);
		while (shadowOf(app).getNextStartedService() != null) { // what the application starts by itself
		}
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private String nextStartedService() {
		Intent started = shadowOf(app).getNextStartedService();
		return started == null ? null : started.getComponent().getClassName();
	}

	@Test
	public void bootAndTheLogicServicesOwnEndStartTheLogicService() {
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Screens.settle(50);
		assertEquals(GeneralLogicService.class.getName(), nextStartedService());
		assertNull(nextStartedService());

		Robolectric.buildService(GeneralLogicService.class).create().startCommand(0, 1).destroy();
		Screens.settle(50);
		assertEquals(GeneralLogicService.class.getName(), nextStartedService());
	}

	@Test
	public void aRingingCallFromAStoredCompanysNumberShowsTheCompanysName() {
		// the call log's lookup stores the company of a number (华东机械有限公司, corps.json)
		CallLogEntity called = new CallLogEntity();
		called.Last_Contact_Number = "13900000001";
		MyApplication.callLogs = new ArrayList<CallLogEntity>();
		MyApplication.callLogs.add(called);
		AppUtils.markEnterpriseCallLogs(MyApplication.callLogs, app);
		for (int i = 0; i < 60 && AppUtils.getCallLogChangeDiff(app, 1) != 0; i++) {
			Screens.settle(100);
		}

		int toasts = ShadowToast.shownToastCount();
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13900000001");
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
				.putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
				.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13900000001"));
		Screens.settle(100);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("华东机械有限公司", ShadowToast.getTextOfLatestToast());

		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
		shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13910001234"); // no company has it
		Screens.settle(100);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
	}

	@Test
	public void callsFromTwoContactsOfOneCompanyStoreEachContactOnce() {
		// 华东机械有限公司 has a second contact on the server, its landline written with dashes
		Map<String, Object> second = new HashMap<String, Object>(server.store().t("links").get(0));
		second.put("corpLinkman", "钱经理");
		second.put("corpLinkmanPhone", "021-5000-0009");
		second.put("mobilephone", "13900000009");
		server.store().t("links").add(second);
		MyApplication.callLogs = new ArrayList<CallLogEntity>();
		for (String number : new String[] {"13900000001", "13900000009"}) {
			CallLogEntity called = new CallLogEntity();
			called.Last_Contact_Number = number;
			MyApplication.callLogs.add(called);
		}
		AppUtils.markEnterpriseCallLogs(MyApplication.callLogs, app); // each number's lookup brings both contacts
		for (int i = 0; i < 60 && AppUtils.getCallLogChangeDiff(app, 2) != 0; i++) {
			Screens.settle(100);
		}

		List<String> stored = new ArrayList<String>();
		Cursor rows = new DatabaseHelper(app).getReadableDatabase()
				.rawQuery("select corpLinkman, corpLinkmanPhone from corpLinkInfo where corpId = 2001 order by Id", null);
		while (rows.moveToNext()) {
			stored.add(rows.getString(0) + " " + rows.getString(1));
		}
		rows.close();
		assertEquals(Arrays.asList("赵经理 02150000001", "钱经理 02150000009"), stored);
	}

	private static int count(String type) {
		int count = 0;
		for (NewsCountEneity entity : MyApplication.newsCounts) {
			if (type.equals(entity.getType())) {
				count = entity.getCount();
			}
		}
		return count;
	}

	/** Sends an IM message to this device's own user, as the receiver sends market messages, and waits for its notification. */
	private Notification receive(String json) {
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancelAll();
		ShadowNotificationManager notices = shadowOf(manager);
		YTXUtilsReceiver.getInstance().sendMarketMessage(AppInfo.deviceId, json);
		for (int i = 0; i < 40 && notices.getNotification(11) == null; i++) {
			Screens.settle(50);
		}
		return notices.getNotification(11);
	}

	@Test
	public void anImMessageIsCountedAndNotifiedAndATipMessageOpensTheTipDialog() throws Exception {
		// logged in, as LoginActivity leaves it; a fresh process with no saved counts
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("phoneNumber", "13800000009").commit();
		AppInfo.setInfo("13800000009", "secret", "c1", "p1", "u1", "小王", "", "");
		MyApplication.newsCounts = new ArrayList<NewsCountEneity>();
		app.sendBroadcast(new Intent("com.hc360.yellowpage.service.YTXUtilsReceiver").putExtra("type", "reLogin"));
		Screens.settle(200);

		for (int n = 1; n <= 2; n++) {
			Notification shown = receive("{\"type\":\"7\",\"title\":\"系统消息\",\"text\":\"明天系统维护\"}");
			assertNotNull(shown);
			assertEquals("系统消息", shown.extras.getString(Notification.EXTRA_TITLE));
			assertEquals("明天系统维护", shown.extras.getString(Notification.EXTRA_TEXT));
			assertEquals(MessageActivity.class.getName(),
					shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
			assertEquals(1, MyApplication.newsCounts.size());
			assertEquals("7", MyApplication.newsCounts.get(0).getType());
			assertEquals(n, MyApplication.newsCounts.get(0).getCount());
		}
		assertTrue(app.getSharedPreferences("first", 0).getString("countlist", "").contains("\"count\":2"));
		while (Screens.nextStarted() != null) {
		}

		Notification tip = receive("{\"type\":\"1\",\"title\":\"提示\",\"text\":\"您有新的客户\",\"objectid\":\"5\","
				+ "\"activity\":\"com.hc360.yellowpage.ui.MessageActivity\"}");
		assertNotNull(tip);
		assertEquals(2, MyApplication.newsCounts.get(0).getCount()); // a tip is not counted
		Intent dialog = Screens.nextStarted();
		assertEquals(TipDailogActivity.class.getName(), dialog.getComponent().getClassName());
		Activity shown = Screens.launch(dialog);
		assertEquals("您有新的客户", ((TextView) shown.findViewById(R.id.show_text_tv)).getText().toString());
		shown.findViewById(R.id.tip_manage_tv).performClick();
		Intent target = Screens.nextStarted();
		assertEquals(MessageActivity.class.getName(), target.getComponent().getClassName());
		assertEquals("5", target.getStringExtra("id"));

		server.stop(); // the counts that the dialog's start fetched are in by now, or never come to reset the count below
		Screens.settle(300);
		int practice = count("6");
		for (int n = 1; n <= 2; n++) {
			assertNotNull(receive("{\"type\":\"6\",\"msgType\":\"1\",\"title\":\"营销对练消息\",\"text\":\"邀请您对练\"}"));
		}
		assertEquals("each practice message counted once", practice + 2, count("6"));
	}
}
