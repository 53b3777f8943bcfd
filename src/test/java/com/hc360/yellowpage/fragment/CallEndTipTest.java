package com.hc360.yellowpage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.PhoneProviders;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.ormlite.Action;
import com.hc360.yellowpage.ormlite.ActionDao;
import com.hc360.yellowpage.ormlite.CustomerManage;
import com.hc360.yellowpage.ormlite.CustomerManageDao;
import com.hc360.yellowpage.ormlite.CustomerNum;
import com.hc360.yellowpage.ormlite.CustomerNumDao;
import com.hc360.yellowpage.ui.CallEndTipActivity;
import com.hc360.yellowpage.ui.CustomerFragmentActivity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** The end-of-call tip: a call to a company from the call log ends, the tip marks the company as a customer or sets a reminder. */
@RunWith(RobolectricTestRunner.class)
public class CallEndTipTest {
	private StandInServer server;
	private Application app;
	private PhoneProviders.Rows calls;
	private ListView callLog;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("prefrences_model_id", "1")
				.putString("phoneNumber", "13800000009").commit();
		AppInfo.setInfo("13800000009", "secret", "c1", "p1", "u1", "小王", "", ""); // as LoginActivity leaves it
		MyApplication.contacts = new ArrayList<ContactsEntity>();
		MyApplication.callLogs = new ArrayList<CallLogEntity>();
		PhoneProviders.contacts();
		calls = PhoneProviders.callLog(new Object[] {1, 1, null, 0, System.currentTimeMillis() - 60000, 60, "13900000001"}); // 华东机械有限公司
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Calls the company from the Call tab's log; the call ends and the tip for the company shows. */
	private Activity tipAfterTheCall() throws Exception {
		PhoneProviders.startT9Service();
		for (int i = 0; i < 60 && app.getSharedPreferences("hc360freecall", 0).getInt("callLogChangeNum", 0) == 0; i++) {
			Screens.settle(250);
		}
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Activity main = controller.get();
		Screens.settle(1000);
		main.findViewById(R.id.ll_bottom_tab4).performClick();
		Screens.settle(300);
		while (Screens.nextStarted() != null) {
		}

		callLog = (ListView) main.findViewById(R.id.lv_callloglist);
		shadowOf(callLog).populateItems();
		callLog.getChildAt(0).findViewById(R.id.ll_dial_contactxx).performClick();
		Screens.settle(100);
		assertEquals(Uri.parse("tel:13900000001"), Screens.nextStarted().getData());
		controller.pause().stop(); // the call: the dialer covers the app, then the call log changes
		calls.rows.add(0, new Object[] {2, 2, null, 0, System.currentTimeMillis(), 30, "13900000001"});
		app.getContentResolver().notifyChange(CallLog.Calls.CONTENT_URI, null);
		Screens.settle(100);
		controller.restart().start().resume();
		Screens.settle(100);

		Intent tip = Screens.nextStarted();
		assertEquals(CallEndTipActivity.class.getName(), tip.getComponent().getClassName());
		Activity shown = Screens.launch(tip);
		assertEquals("标记华东机械有限公司为：", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
		return shown;
	}

	@Test
	public void aCallToACompanyFromTheCallLogEndsInTheTipThatMarksItAsACustomer() throws Exception {
		Activity shown = tipAfterTheCall();
		ListView tags = (ListView) shown.findViewById(R.id.calltip_listview);
		shadowOf(tags).populateItems();
		assertEquals(ServerConfig.customerStatusLabels.length, tags.getChildCount());
		shadowOf(tags).performItemClick(3); // VIP客户
		shown.findViewById(R.id.tv_callend_save).performClick();
		Screens.settle(1000);

		assertEquals(CustomerFragmentActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
		CustomerManage marked = null;
		for (CustomerManage c : new CustomerManageDao(app).getCustomerList()) {
			if ("13900000001".equals(c.getTagphone())) {
				marked = c;
			}
		}
		assertEquals("华东机械有限公司", marked.getName());
		assertEquals("3", marked.getTag());
		assertEquals("13900000001", new CustomerNumDao(app).getNumListByCmid(marked.getCmid()).get(0).getPhone());
		List<java.util.Map<String, Object>> uploaded = server.store().find("personTags", "phone", "13800000009");
		assertEquals(uploaded.toString(), 1, uploaded.size());
		assertEquals(marked.getCmid(), uploaded.get(0).get("cmid"));
		assertEquals("3", uploaded.get(0).get("tag"));

		Screens.settle(1000); // the Call tab shows the new call without a restart
		shadowOf(callLog).populateItems();
		assertTrue(Screens.visibleTexts(callLog.getChildAt(0)).toString(), Screens.visibleTexts(callLog.getChildAt(0)).contains("(2)"));
	}

	@Test
	public void theTipsReminderKeepsTheNumberAndACustomActionAndTime() throws Exception {
		Activity shown = tipAfterTheCall();
		shadowOf((ListView) shown.findViewById(R.id.calltip_listview)).performItemClick(3); // VIP客户
		shown.findViewById(R.id.calltip_remember).performClick();
		Activity remind = Screens.launch(Screens.nextStarted());

		GridView actions = (GridView) remind.findViewById(R.id.aty_remindaction_gv);
		actions.getAdapter().getView(3, null, actions).findViewById(R.id.action_tv_name).performClick(); // 自定义
		Dialog add = ShadowDialog.getLatestDialog();
		add.findViewById(R.id.dialog_ok_tv).performClick();
		assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
		((EditText) add.findViewById(R.id.dialog_conetent_tv)).setText("送样品");
		add.findViewById(R.id.dialog_ok_tv).performClick();
		actions.getAdapter().getView(3, null, actions).findViewById(R.id.action_tv_name).performClick();

		GridView times = (GridView) remind.findViewById(R.id.aty_remindtime_gv);
		times.getAdapter().getView(5, null, times).findViewById(R.id.action_tv_name).performClick(); // 自定义
		PopupWindow picker = shadowOf(app).getLatestPopupWindow();
		assertTrue(picker.isShowing());
		((ViewGroup) ((ViewGroup) picker.getContentView()).getChildAt(0)).getChildAt(1).performClick(); // 保存
		assertEquals(7, times.getAdapter().getCount());
		PhoneProviders.calendar();
		remind.findViewById(R.id.icon_save).performClick();
		Screens.settle(1000);

		assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
		CustomerManage marked = new CustomerManageDao(app).getCustomerList().get(0);
		assertEquals("3", marked.getTag());
		List<CustomerNum> numbers = new CustomerNumDao(app).getNumListByCmid(marked.getCmid());
		assertEquals(1, numbers.size());
		assertEquals("13900000001", numbers.get(0).getPhone());
		assertEquals("华东机械有限公司", numbers.get(0).getName());
		List<Action> done = new ActionDao(app).GetActionByCmid(marked.getCmid());
		assertEquals(1, done.size());
		assertEquals("送样品", done.get(0).getContent());
		long alarm = Long.parseLong(done.get(0).getAlarmdate()); // the picker's time: the minute it opened at
		assertTrue(done.get(0).getAlarmdate(), Math.abs(alarm - System.currentTimeMillis()) < 120000);
	}
}
