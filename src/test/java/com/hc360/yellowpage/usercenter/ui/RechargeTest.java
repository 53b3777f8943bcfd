package com.hc360.yellowpage.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.usercenter.data.UserSession;
import com.hc360.yellowpage.utils.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The user centre's own login by SMS code, then a recharge whose payment the pay service leaves unpaid. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
	private static final String PHONE = "13800000002";
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void aRechargeAfterLoginEndsUnpaidAndLeavesNoPaidOrder() throws Exception {
		Activity login = Screens.launch(new Intent(app, LoginActivity.class));
		((EditText) login.findViewById(R.id.phone_number_edit_text)).setText(PHONE);
		login.findViewById(R.id.btn_getVerifyCode).performClick();
		Screens.settle(1000);
		((EditText) login.findViewById(R.id.password_edit_text)).setText(server.codeFor(PHONE));
		login.findViewById(R.id.btn_login).performClick();
		Screens.settle(1500);
		assertTrue(login.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
		assertEquals("1002", UserSession.uid);

		Activity recharge = Screens.launch(new Intent(app, RechargeActivity.class));
		recharge.findViewById(R.id.select_recharge_number_row).performClick();
		Intent pick = Screens.nextStarted();
		Activity picker = Screens.launch(pick);
		Screens.settle(1000);
		shadowOf((ListView) picker.findViewById(R.id.card_list)).performItemClick(0);
		assertTrue(picker.isFinishing());
		shadowOf(recharge).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals("通话100分钟(回拨通话时长)", ((TextView) recharge.findViewById(R.id.selected_card_tv)).getText().toString());

		recharge.findViewById(R.id.complete_recharge_btn).performClick();
		Screens.settle(2000);
		assertEquals("支付未完成：未支付", ShadowToast.getTextOfLatestToast());
		assertFalse(recharge.isFinishing());

		Activity records = Screens.launch(new Intent(app, RechargeRecordActivity.class));
		Screens.settle(1000);
		assertEquals(0, ((ListView) records.findViewById(R.id.recharge_record_lv)).getAdapter().getCount());
		assertEquals("暂无充值记录", ShadowToast.getTextOfLatestToast());
	}
}
