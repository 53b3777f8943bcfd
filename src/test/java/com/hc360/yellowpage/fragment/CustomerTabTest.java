package com.hc360.yellowpage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.PhoneProviders;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.entity.PersonTag;
import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.ormlite.DatabaseHelper;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ContactUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.j256.ormlite.table.TableUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/** The Customers tab: adding a customer from a contact, its tag and remark, sync with the server, the sub-lists. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTabTest {
	private static final String USER = "13900000001";
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		// logged in, as LoginActivity leaves it
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("phoneNumber", USER)
				.putString("prefrences_model_id", "1").commit();
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		AppInfo.setInfo(USER, null, null, null, "1", "销售员", null, null);
		clearTables(); // the DatabaseHelper singleton outlives a test
		ServerConfig.pendingText = null;
	}

	@After
	public void tearDown() throws Exception {
		server.stop();
		clearTables();
		MyApplication.contacts = new ArrayList<ContactsEntity>();
	}

	private void clearTables() throws Exception {
		DatabaseHelper helper = DatabaseHelper.getHelper(app);
		TableUtils.clearTable(helper.getConnectionSource(), Action.class);
		TableUtils.clearTable(helper.getConnectionSource(), CustomerNum.class);
		TableUtils.clearTable(helper.getConnectionSource(), CustomerManage.class);
	}

	private static Intent nextStarted(Class<?> type) {
		for (Intent next = Screens.nextStarted(); next != null; next = Screens.nextStarted()) {
			if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
				return next;
			}
		}
		throw new AssertionError("not started: " + type.getName());
	}

	/** Returns a result to the screen that asked for it, as the system does when the started screen finishes. */
	private static Intent finishWithResult(Activity caller, Intent request, Activity started) {
		assertTrue(started.isFinishing());
		shadowOf(caller).receiveResult(request, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
		Screens.settle(300);
		return shadowOf(started).getResultIntent();
	}

	private CustomerFragment customersTab(Activity main) {
		ViewPager pager = (ViewPager) main.findViewById(R.id.vp_pager);
		pager.setCurrentItem(1);
		Screens.settle(500);
		for (Fragment f : ((MainActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof CustomerFragment) {
				return (CustomerFragment) f;
			}
		}
		throw new AssertionError("no Customers tab");
	}

	private static List<String> rowTexts(ListView list, int position) {
		return Screens.visibleTexts(list.getAdapter().getView(position, null, list));
	}

	/** The texts of all rows that a list holds, shown or scrolled off. */
	private static List<String> listTexts(ListView list) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			texts.addAll(rowTexts(list, i));
		}
		return texts;
	}

	/** The phone's contacts hold one person; the app's own loader lists them. */
	private static void phoneContact(String name, String number) {
		PhoneProviders.contacts(new Object[] {7, name, "k7", null, number, 2, 0});
		ContactUtils.loadContacts();
	}

	/** Customers tab, add, import from the contacts, the first contact, OK; back on the tab, its follow-up list. */
	private ListView addFirstContactAsCustomer(Activity main) throws Exception {
		CustomerFragment tab = customersTab(main);
		tab.getView().findViewById(R.id.customer_add_iv).performClick();
		Activity add = Screens.launch(nextStarted(com.hc360.yellowpage.ui.CustomerManActivity.class));
		add.findViewById(R.id.customer_insert_contacts).performClick();
		Activity contacts = Screens.launch(nextStarted(com.hc360.yellowpage.ui.ContactsActivity.class));
		ListView list = (ListView) contacts.findViewById(R.id.contacts_list_view);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		contacts.findViewById(R.id.tv_ok).performClick();
		assertTrue(contacts.isFinishing());
		Screens.settle(1500);
		tab.getView().findViewById(R.id.ll_customer_followup).performClick();
		Screens.settle(300);
		return (ListView) tab.getView().findViewById(R.id.lv_customer_followup_list);
	}

	@Test
	public void aContactAddedFromTheTabShowsWithItsTagAndRemarkAndAnotherInstallRestoresItFromTheServer() throws Exception {
		phoneContact("张三", "13812345678");
		Activity main = Screens.launch(new Intent(app, MainActivity.class));
		ListView list = addFirstContactAsCustomer(main);

		CustomerManage stored = new CustomerManageDao(app).getCustomerList().get(0);
		assertEquals("张三", stored.getName());
		assertEquals("13812345678", new CustomerNumDao(app).getNumListByCmid(stored.getCmid()).get(0).getPhone());
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(rowTexts(list, 0).toString(), rowTexts(list, 0).contains("张三"));
		Map<String, Object> uploaded = server.store().one("personTags", "cmid", stored.getCmid());
		assertNotNull("uploaded", uploaded);
		assertEquals(USER, uploaded.get("phone"));

		// the detail: tag VIP, then a remark typed in
		Activity detail = openFirstCustomer(list);
		detail.findViewById(R.id.aty_headermodify_tag).performClick();
		Intent tagRequest = nextStarted(com.hc360.yellowpage.ui.SetTagActivity.class);
		Activity tags = Screens.launch(tagRequest);
		ListView tagList = (ListView) tags.findViewById(R.id.calltag_listview);
		tagList.performItemClick(tagList.getAdapter().getView(3, null, tagList), 3, 3);
		tags.findViewById(R.id.ll_setingback_btn).performClick();
		finishWithResult(detail, tagRequest, tags);
		assertTrue(Screens.visibleTexts(detail.getWindow().getDecorView()).contains("VIP客户"));
		assertEquals("3", new CustomerManageDao(app).getCustomerByid(stored.getCmid()).get(0).getTag());
		detail.findViewById(R.id.aty_headermodify_tag).performClick(); // opened again, left by its back button
		tagRequest = nextStarted(com.hc360.yellowpage.ui.SetTagActivity.class);
		tags = Screens.launch(tagRequest);
		tags.findViewById(R.id.ll_setingback_btn).performClick();
		finishWithResult(detail, tagRequest, tags);
		assertEquals("3", new CustomerManageDao(app).getCustomerByid(stored.getCmid()).get(0).getTag());

		addNote(detail, "下周三回电话");
		List<String> remarks = listTexts((ListView) detail.findViewById(R.id.pinnedListView));
		assertTrue(remarks.toString(), remarks.contains("下周三回电话"));
		Screens.settle(1000);
		assertEquals("下周三回电话", ((Map<?, ?>) ((List<?>) server.store().one("personTags", "cmid", stored.getCmid())
				.get("newremark")).get(0)).get("tagremark"));

		// the company name, typed in the header's dialog
		detail.findViewById(R.id.aty_headermodify).performClick();
		android.app.Dialog company = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		((EditText) company.findViewById(R.id.dialog_phone_et)).setText("华南贸易公司");
		company.findViewById(R.id.dialog_custombutton_ok).performClick();
		Screens.settle(1000);

		// another install of the same user: empty tables, the download that the app makes
		clearTables();
		DatabaseHelper.getHelper(app).getCustomerData();
		Screens.settle(1500);
		CustomerManage restored = new CustomerManageDao(app).getCustomerByid(stored.getCmid()).get(0);
		assertEquals("张三", restored.getName());
		assertEquals("华南贸易公司", restored.getSelfdata2());
		assertEquals("13812345678", new CustomerNumDao(app).getNumListByCmid(stored.getCmid()).get(0).getPhone());
		assertEquals("下周三回电话", new ActionDao(app).GetActionByCmid(stored.getCmid()).get(0).getContent());
	}

	@Test
	public void aCustomerWithoutNumbersKeepsItsPageAfterANoteIsSaved() throws Exception {
		CustomerManage customer = new CustomerManage(); // as a restore of a customer with no contacts stores it
		customer.setCmid("t3");
		customer.setName("周经理");
		customer.setTag("1");
		new CustomerManageDao(app).add(customer);
		Activity main = Screens.launch(new Intent(app, MainActivity.class));
		ListView list = (ListView) customersTab(main).getView().findViewById(R.id.lv_customer_followup_list);
		Activity detail = openFirstCustomer(list);

		Activity note = addNote(detail, "下周三回电话");
		assertEquals("no contact to keep the note under: not saved", Activity.RESULT_CANCELED, shadowOf(note).getResultCode());
		assertFalse(detail.isFinishing());
		assertTrue(Screens.visibleTexts(detail.getWindow().getDecorView()).contains("周经理"));
	}

	@Test
	public void aSyncThatFailsEndsThePullWithAMessage() throws Exception {
		ServerConfig.personTagGroups.add(new ArrayList<PersonTag>()); // a change that waits for the sync
		MainActivity main = (MainActivity) Screens.launch(new Intent(app, MainActivity.class));
		customersTab(main).getView().findViewById(R.id.ll_customer_todo).performClick();
		Screens.settle(300);
		SwipeRefreshLayout pull = (SwipeRefreshLayout) main.findViewById(R.id.refresh_layout);
		server.stop();
		pull.setRefreshing(true);
		((SwipeRefreshLayout.OnRefreshListener) main.getSupportFragmentManager().findFragmentByTag("todo")).onRefresh();
		Screens.settle(1000);
		ServerConfig.personTagGroups.clear();
		assertFalse(pull.isRefreshing());
		assertTrue(ShadowToast.showedToast("数据同步失败"));
	}

	private Activity openFirstCustomer(ListView list) throws Exception {
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Activity detail = Screens.launch(nextStarted(com.hc360.yellowpage.ui.CustomerManDetail.class));
		Screens.settle(300);
		return detail;
	}

	/** Types a note on the note screen that 添加备注 opens and brings its result back to the detail. */
	private Activity addNote(Activity detail, String text) throws Exception {
		detail.findViewById(R.id.ll_add_tag).performClick();
		Intent noteRequest = nextStarted(com.hc360.yellowpage.ui.CustomerNoteActiivty.class);
		Activity note = Screens.launch(noteRequest);
		((EditText) note.findViewById(R.id.user_info_content_edit)).setText(text);
		note.findViewById(R.id.tv_ok).performClick();
		finishWithResult(detail, noteRequest, note);
		return note;
	}

	private static CustomerManage customer(Context context, String cmid, String name, String phone, String actionType) {
		CustomerManage customer = new CustomerManage();
		customer.setCmid(cmid);
		customer.setName(name);
		customer.setTag("1");
		new CustomerManageDao(context).add(customer);
		CustomerNum number = new CustomerNum();
		number.setManage(customer);
		number.setName(name);
		number.setPhone(phone);
		new CustomerNumDao(context).add(number);
		Action action = new Action();
		action.setNum(number);
		action.setCmid(cmid);
		action.setName(name);
		action.setType(actionType);
		action.setTime(String.valueOf(System.currentTimeMillis()));
		action.setContent("1".equals(actionType) ? "约见面" : "报价已发");
		new ActionDao(context).addAction(action);
		return customer;
	}

	@Test
	public void theTodoListHoldsOnlyCustomersWithAnActionAndALongPressDeletesACustomer() throws Exception {
		customer(app, "t1", "李经理", "13811110000", "1"); // a follow-up action
		customer(app, "t2", "王经理", "13822220000", "2"); // a remark only
		Activity main = Screens.launch(new Intent(app, MainActivity.class));
		View tab = customersTab(main).getView();
		ListView followUp = (ListView) tab.findViewById(R.id.lv_customer_followup_list);
		assertEquals(2, followUp.getAdapter().getCount());

		tab.findViewById(R.id.ll_customer_todo).performClick();
		Screens.settle(300);
		List<String> todo = listTexts((ListView) tab.findViewById(R.id.lv_customer_followup_list));
		assertTrue(todo.toString(), todo.contains("李经理"));
		assertFalse(todo.toString(), todo.contains("王经理"));

		tab.findViewById(R.id.ll_customer_followup).performClick();
		Screens.settle(300);
		followUp = (ListView) tab.findViewById(R.id.lv_customer_followup_list);
		int row = rowTexts(followUp, 0).contains("王经理") ? 0 : 1;
		followUp.getOnItemLongClickListener().onItemLongClick(followUp, null, row, row);
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		Screens.settle(500);
		assertEquals(1, followUp.getAdapter().getCount());
		assertFalse(listTexts(followUp).contains("王经理"));
		assertTrue(new CustomerManageDao(app).getCustomerByid("t2").isEmpty());
	}
}
