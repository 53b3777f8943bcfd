package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.PhoneProviders;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

/** The phone book: the contact list by letter with its side bar, a contact's numbers and star, a number's calls and their deletion, the contact search. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
	private static final long NOW = System.currentTimeMillis();
	private StandInServer server;
	private Application app;
	private PhoneProviders.Rows phones;
	private PhoneProviders.Rows calls;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("prefrences_model_id", "1").commit();
		AppInfo.setInfo(null, null, null, null, null, null, null, null);
		MyApplication.contacts = new ArrayList<ContactsEntity>();
		MyApplication.callLogs = new ArrayList<CallLogEntity>();
		MyApplication.selectedContacts.clear();
		List<Object[]> rows = new ArrayList<Object[]>();
		rows.add(new Object[] {1, "张三", "k1", null, "13912345678", Phone.TYPE_MOBILE, 0});
		rows.add(new Object[] {1, "张三", "k1", null, "01088886666", Phone.TYPE_HOME, 0});
		rows.add(new Object[] {2, "王五", "k2", null, "13700002222", Phone.TYPE_MOBILE, 0});
		String[] xu = {"徐一", "徐二", "徐三", "徐四", "徐五", "徐六", "徐七", "徐八", "徐九", "徐十", "徐十一", "徐十二"};
		for (int i = 0; i < xu.length; i++) { // enough rows that the list scrolls
			rows.add(new Object[] {10 + i, xu[i], "x" + i, null, "1350000000" + i % 10, Phone.TYPE_MOBILE, 0});
		}
		rows.add(new Object[] {3, "李四", "k3", null, "18600001111", Phone.TYPE_MOBILE, 0});
		rows.add(new Object[] {4, "阿明", "k4", null, "13600003333", Phone.TYPE_MOBILE, 0});
		phones = PhoneProviders.contacts(rows.toArray(new Object[0][]));
		calls = PhoneProviders.callLog(new Object[] {3, CallLog.Calls.INCOMING_TYPE, "张三", 2, NOW - 60000, 75, "13912345678"},
				new Object[] {2, CallLog.Calls.MISSED_TYPE, null, 0, NOW - 120000, 0, "13910001234"},
				new Object[] {1, CallLog.Calls.OUTGOING_TYPE, "张三", 2, NOW - 180000, 10, "13912345678"});
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Starts the T9Service that the application starts and waits until it has loaded the phone book. */
	private void loadPhoneBook() {
		PhoneProviders.startT9Service();
		for (int i = 0; i < 60 && MyApplication.callLogs.isEmpty(); i++) {
			Screens.settle(250);
		}
		Screens.settle(500);
		assertEquals(16, MyApplication.contacts.size());
		assertEquals(2, MyApplication.callLogs.size()); // by number
	}

	private static List<String> rows(ListView list) {
		shadowOf(list).populateItems();
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(Screens.visibleTexts(list.getChildAt(i)).toString());
		}
		return texts;
	}

	private Activity open(Intent intent) throws Exception {
		Activity activity = Screens.launch(intent);
		Screens.settle(500);
		return activity;
	}

	@Test
	public void theListIsByLetterTheSideBarMovesToALetterAndAStarredContactIsAmongTheStarredOnes() throws Exception {
		loadPhoneBook();
		Activity main = Screens.launch(new Intent(app, MainActivity.class));
		Screens.settle(1000);
		main.findViewById(R.id.ll_bottom_tab4).performClick();
		Screens.settle(300);
		while (Screens.nextStarted() != null) {
		}
		main.findViewById(R.id.ll_search_yellowpage).performClick();
		Activity list = open(Screens.nextStarted());
		ListView contacts = (ListView) list.findViewById(R.id.contacts_list_view);

		List<String> names = new ArrayList<String>();
		for (int i = 0; i < contacts.getCount(); i++) {
			names.add(((ContactsEntity) contacts.getItemAtPosition(i)).getDisplayName());
		}
		assertEquals(names.toString(), "阿明,李四,王五,徐一", String.join(",", names.subList(0, 4)));
		assertEquals("张三", names.get(15));
		List<String> shown = rows(contacts);
		assertTrue(shown.get(0), shown.get(0).contains("A, 阿明"));
		assertTrue(shown.get(2), shown.get(2).contains("W, 王五"));
		assertTrue(shown.get(3), shown.get(3).contains("X, 徐一"));
		assertEquals("[二, 徐二, 13500000001]", shown.get(4)); // a letter heads only its first contact

		View sideBar = list.findViewById(R.id.sidrbar);
		float w = sideBar.getHeight() * 22.5f / 27; // the 23rd of the 27 letters: W
		long t = SystemClock.uptimeMillis();
		sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, w, 0));
		sideBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, w, 0));
		Screens.settle(300);
		assertEquals(2, contacts.getSelectedItemPosition()); // the list, now screen high, moves to W's row

		contacts.performItemClick(null, 15, 15);
		Activity info = open(Screens.nextStarted());
		assertEquals("张三", ((TextView) info.findViewById(R.id.contact_info_displayname)).getText().toString());
		assertEquals("13912345678", ((TextView) info.findViewById(R.id.contact_info_phone_number)).getText().toString());
		shown = rows((ListView) info.findViewById(R.id.contact_info_listview));
		assertEquals(shown.toString(), 2, shown.size());
		assertTrue(shown.get(0), shown.get(0).contains("01088886666") && shown.get(0).contains("座机"));
		assertTrue(shown.get(1), shown.get(1).contains("通话记录"));

		assertEquals(View.VISIBLE, info.findViewById(R.id.rl_star_btn).getVisibility());
		info.findViewById(R.id.rl_star_btn).performClick();
		for (int i = 0; i < 40 && MyApplication.selectedContacts.isEmpty(); i++) {
			Screens.settle(250);
		}
		assertEquals(1, phones.get(phones.rows.get(0), Phone.STARRED));
		Activity starred = open(new Intent(app, StarContactActivity.class));
		shown = rows((ListView) starred.findViewById(R.id.star_contact_lv));
		assertEquals(shown.toString(), 1, shown.size());
		assertTrue(shown.get(0), shown.get(0).contains("张三"));

		info.findViewById(R.id.rl_star_btn).performClick(); // the last starred contact leaves the list
		for (int i = 0; i < 40 && !Integer.valueOf(0).equals(phones.get(phones.rows.get(0), Phone.STARRED)); i++) {
			Screens.settle(250);
		}
		Screens.settle(1500);
		assertEquals(0, rows((ListView) starred.findViewById(R.id.star_contact_lv)).size());
	}

	@Test
	public void callingAContactThatCouldNotBeLoadedDoesNothing() throws Exception {
		ContactsEntity gone = new ContactsEntity();
		gone.setContactId(99); // no longer in the phone book
		Activity info = open(new Intent(app, ContactInfoActivity.class).putExtra("Contact", gone));
		assertEquals("联系人信息获取失败,请退出重新获取", ShadowToast.getTextOfLatestToast());
		info.findViewById(R.id.contact_info_call_btn).performClick();
		assertTrue(info.findViewById(R.id.contact_info_call_btn).isShown());
	}

	@Test
	public void theContactScreensStopListeningForContactChangesWhenTheyClose() {
		Intent changed = new Intent(ServerConfig.allContactChangedAction);
		int listening = shadowOf(app).getReceiversForIntent(changed).size();
		for (Class<? extends Activity> screen : Arrays.asList(ContactsActivity.class, ContactsListActivity.class,
				StarContactActivity.class, FragmentContactActivity.class)) {
			Robolectric.buildActivity(screen).setup().pause().resume().pause().stop().destroy();
			assertEquals(screen.getSimpleName(), listening, shadowOf(app).getReceiversForIntent(changed).size());
		}
	}

	@Test
	public void searchingByTheStartOfAContactsPinyinListsItOnce() throws Exception {
		loadPhoneBook();
		Activity list = open(new Intent(app, ContactsListActivity.class));
		list.findViewById(R.id.contact_filter_tv).performClick();
		Activity search = open(Screens.nextStarted());
		((TextView) search.findViewById(R.id.contact_filter_clear_edit)).setText("wang");
		Screens.settle(300);
		List<String> shown = rows((ListView) search.findViewById(R.id.search_contact_result_lv));
		assertEquals(shown.toString(), 1, shown.size());
		assertTrue(shown.get(0), shown.get(0).contains("王五"));
	}

	@Test
	public void aNumbersCallsAreListedAndDeletingThemRemovesThemFromTheCallLog() throws Exception {
		loadPhoneBook();
		Intent intent = new Intent(app, ContactInfoActivity.class);
		intent.putExtra("Contact", MyApplication.contacts.get(0)); // 张三, as the list hands it on
		Activity info = open(intent);
		ListView numbers = (ListView) info.findViewById(R.id.contact_info_listview);
		rows(numbers);
		numbers.performItemClick(null, 1, 1); // 通话记录
		Intent history = Screens.nextStarted();
		Activity details = open(history);
		List<String> shown = rows((ListView) details.findViewById(R.id.lv_calllog_details_list));
		assertEquals(shown.toString(), 2, shown.size());

		Activity delete = open(new Intent(app, CallLogDeleteActivity.class));
		ListView list = (ListView) delete.findViewById(R.id.lv_delectcalllog_list);
		shown = rows(list);
		assertEquals(shown.toString(), 2, shown.size());
		int row = shown.get(0).contains("张三") ? 0 : 1;
		list.getChildAt(row).findViewById(R.id.cb_delectcalllog_check).performClick();
		delete.findViewById(R.id.btn_delete_ok).performClick();
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
		assertTrue(delete.isFinishing());
		assertEquals(1, calls.rows.size());
		assertEquals("13910001234", calls.get(calls.rows.get(0), CallLog.Calls.NUMBER));
		assertEquals(1, MyApplication.callLogs.size());

		details = open(history); // nothing left for the number
		assertEquals("没有记录", ShadowToast.getTextOfLatestToast());
		assertTrue(details.isFinishing());
	}
}
