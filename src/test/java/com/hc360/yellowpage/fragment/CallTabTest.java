package com.hc360.yellowpage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.PhoneProviders;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.ui.CallBackWaittingActivity;
import com.hc360.yellowpage.ui.LoginActivity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The Call tab: dial pad, T9 contact match and the call; the call log's company marks; number to area. */
@RunWith(RobolectricTestRunner.class)
public class CallTabTest {
	private static final long NOW = System.currentTimeMillis();
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("prefrences_model_id", "1").commit();
		// static state as a fresh process has it: logged out (as the logout leaves it), nothing loaded
		AppInfo.setInfo(null, null, null, null, null, null, null, null);
		MyApplication.contacts = new ArrayList<ContactsEntity>();
		MyApplication.callLogs = new ArrayList<CallLogEntity>();
		PhoneProviders.contacts(new Object[] {1, "张三", "k1", null, "139 1234 5678", 2, 0},
				new Object[] {2, "李四", "k2", null, "186-0000-1111", 2, 0});
		PhoneProviders.callLog(new Object[] {3, 1, null, 0, NOW - 60000, 60, "13900000001"}, // a number of 华东机械有限公司 (corps.json)
				new Object[] {2, 2, null, 0, NOW - 120000, 30, "13910001234"},
				new Object[] {1, 2, "张三", 2, NOW - 180000, 10, "13912345678"});
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Starts the T9Service that the application starts, and lets it load contacts and call log and ask the server. */
	private void loadPhoneBook() {
		PhoneProviders.startT9Service();
		for (int i = 0; i < 60 && app.getSharedPreferences("hc360freecall", 0).getInt("callLogChangeNum", 0) == 0; i++) {
			Screens.settle(250);
		}
		assertEquals(2, MyApplication.contacts.size());
		assertEquals(3, MyApplication.callLogs.size());
	}

	private Activity openCallTab() throws Exception {
		Activity main = Screens.launch(new Intent(app, MainActivity.class));
		Screens.settle(1000);
		main.findViewById(R.id.ll_bottom_tab4).performClick();
		Screens.settle(300);
		View pad = main.findViewById(R.id.keyboard);
		if (pad.getVisibility() != View.VISIBLE) { // the tab toggles the pad, as its label says
			main.findViewById(R.id.ll_bottom_tab4).performClick();
			Screens.settle(300);
		}
		assertEquals(View.VISIBLE, pad.getVisibility());
		while (Screens.nextStarted() != null) {
		}
		return main;
	}

	/** Presses the keys of the dial pad (key 11 is 0) and returns what the number field shows. */
	private String dial(Activity main, String digits) {
		View pad = main.findViewById(R.id.keyboard);
		for (char c : digits.toCharArray()) {
			pad.findViewById(c == '0' ? 11 : c - '0').performClick();
			Screens.settle(100);
		}
		Screens.settle(1000);
		return ((EditText) main.findViewById(R.id.et_funcbar_input)).getText().toString();
	}

	private static List<String> rows(ListView list) {
		shadowOf(list).populateItems();
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(Screens.visibleTexts(list.getChildAt(i)).toString());
		}
		return texts;
	}

	@Test
	public void theDialPadMatchesContactsByT9AndPlacesTheCallOrAsksToLogIn() throws Exception {
		loadPhoneBook();
		Activity main = openCallTab();
		ListView contacts = (ListView) main.findViewById(R.id.lv_contactlist);

		assertEquals("57", dial(main, "57")); // l-s: 李四's initials
		assertEquals(View.VISIBLE, contacts.getVisibility());
		List<String> shown = rows(contacts);
		assertEquals(shown.toString(), 1, shown.size());
		assertTrue(shown.toString(), shown.get(0).contains("李四"));

		main.findViewById(R.id.ll_delect_btn).performLongClick();
		assertEquals("139", dial(main, "139")); // part of 张三's number
		shown = rows(contacts);
		assertEquals(shown.toString(), 1, shown.size());
		assertTrue(shown.toString(), shown.get(0).contains("张三"));
		assertEquals("13912345678", dial(main, "12345678"));

		main.findViewById(R.id.tv_call_btn).performClick();
		Intent login = Screens.nextStarted();
		assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
		assertEquals("114", login.getStringExtra("114"));
		assertEquals("", ((EditText) main.findViewById(R.id.et_funcbar_input)).getText().toString());

		// logged in, as LoginActivity leaves it
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("phoneNumber", "13800000001").commit();
		AppInfo.setInfo("13800000001", "secret", "c1", "p1", "u1", "小王", "", "");
		dial(main, "13912345678");
		main.findViewById(R.id.tv_call_btn).performClick();
		Intent call = Screens.nextStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals(Uri.parse("tel:13912345678"), call.getData());

		// the call-back and the VoIP dial, as the Call tab's mode popup stores them
		int[] modes = {R.id.ll_callmode_callback, R.id.ll_callmode_wifi};
		for (int i = 0; i < modes.length; i++) {
			main.findViewById(R.id.ll_talk_mode).performClick();
			shadowOf(app).getLatestPopupWindow().getContentView().findViewById(modes[i]).performClick();
			Screens.settle(500);
			dial(main, "13912345678");
			main.findViewById(R.id.tv_call_btn).performClick();
			Intent placed = Screens.nextStarted();
			assertEquals(CallBackWaittingActivity.class.getName(), placed.getComponent().getClassName());
			assertEquals(i + 1, placed.getIntExtra("SDKID", 0));
			Screens.launch(placed);
			Screens.settle(1000);
		}
		assertEquals("callback", server.store().find("calls", "called", "13912345678").get(0).get("type"));
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		Intent voip = sent.get(sent.size() - 1);
		assertEquals("com.yzx.dial", voip.getAction());
		assertEquals("13912345678", voip.getStringExtra("call_phone"));
	}

	@Test
	public void theCallLogNamesTheCompanyOfAStoredNumberAndShowsTheAreaOfOthers() throws Exception {
		loadPhoneBook();
		Activity main = openCallTab();
		ListView callLog = (ListView) main.findViewById(R.id.lv_callloglist);
		rows(callLog);
		Screens.settle(1000); // the rows look their areas up
		List<String> shown = rows(callLog);
		assertEquals(shown.toString(), 3, shown.size());
		assertTrue(shown.get(0), shown.get(0).contains("华东机械有限公司"));
		assertTrue(shown.get(1), shown.get(1).contains("北京  中国移动"));
		assertFalse(shown.get(1), shown.get(1).contains("公司"));
		assertTrue(shown.get(2), shown.get(2).contains("张三"));

		// typed in full, a company's number is described by the company's name
		dial(main, "13900000001");
		assertEquals("华东机械有限公司", ((TextView) main.findViewById(R.id.tv_phoneNum_description)).getText().toString());
	}

	@Test
	public void theDialPadDescribesANumberByItsAreaAndOperator() throws Exception {
		Activity main = openCallTab();
		TextView description = (TextView) main.findViewById(R.id.tv_phoneNum_description);
		View delete = main.findViewById(R.id.ll_delect_btn);

		dial(main, "1391000");
		assertEquals("北京  中国移动", description.getText().toString());
		dial(main, "1234"); // no company has it: the area stays
		assertEquals("北京  中国移动", description.getText().toString());

		delete.performLongClick();
		dial(main, "0755");
		assertEquals("广东 深圳", description.getText().toString());
		delete.performLongClick();
		dial(main, "1389999"); // an operator's prefix of no known area
		assertEquals("中国移动", description.getText().toString());
		for (int i = 0; i < 6; i++) {
			delete.performClick();
		}
		assertEquals("1501234", dial(main, "501234")); // a prefix of no operator
		assertEquals("", description.getText().toString());
	}
}
