package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Logging in by SMS code on the login screen, and the user centre tab that then shows the user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	private static final String PHONE = "13800000001";
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		AppInfo.setInfo(null, null, null, null, null, null, null, null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Types the phone, asks for a code through the captcha dialog (a wrong captcha code first), and returns the login screen. */
	private Activity askForCode() throws Exception {
		Activity login = Screens.launch(new Intent(app, LoginActivity.class));
		((EditText) login.findViewById(R.id.phone_number_edit_text)).setText(PHONE);
		login.findViewById(R.id.btn_getVerifyCode).performClick();
		Dialog captcha = ShadowDialog.getLatestDialog();
		((EditText) captcha.findViewById(R.id.ctv_yzm)).setText(Screens.captchaCode(captcha, server) + "0");
		captcha.findViewById(R.id.dialog_custombutton_ok).performClick();
		Screens.settle(1500);
		assertEquals("图片验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull("no code sent", server.codeFor(PHONE));
		login.findViewById(R.id.btn_getVerifyCode).performClick();
		captcha = ShadowDialog.getLatestDialog();
		((EditText) captcha.findViewById(R.id.ctv_yzm)).setText(Screens.captchaCode(captcha, server));
		captcha.findViewById(R.id.dialog_custombutton_ok).performClick();
		Screens.settle(1500);
		assertNotNull("code sent", server.codeFor(PHONE));
		return login;
	}

	private void logIn(Activity login, String code) {
		((EditText) login.findViewById(R.id.password_edit_text)).setText(code);
		login.findViewById(R.id.btn_login).performClick();
		Screens.settle(3000);
	}

	@Test
	public void theCodeFromTheServerLogsInAndTheUserCentreShowsTheUsersBalanceAndScore() throws Exception {
		Activity login = askForCode();
		logIn(login, server.codeFor(PHONE));
		assertTrue(login.isFinishing());
		assertEquals(PHONE, app.getSharedPreferences("User", Context.MODE_PRIVATE).getString("phoneNumber", null));
		assertEquals(PHONE, AppInfo.deviceId);
		assertEquals("1001", AppInfo.osVersion);

		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		Activity main = Screens.launch(new Intent(app, MainActivity.class));
		main.findViewById(R.id.ll_bottom_tab5).performClick();
		Screens.settle(2000);
		assertEquals(4, ((ViewPager) main.findViewById(R.id.vp_pager)).getCurrentItem());
		assertEquals("60分钟", ((TextView) main.findViewById(R.id.usercenter_time_tv)).getText().toString());
		assertEquals("300", ((TextView) main.findViewById(R.id.usercenter_score_tv)).getText().toString());
	}

	@Test
	public void aWrongCodeKeepsTheUserLoggedOutWithTheServersMessage() throws Exception {
		Activity login = askForCode();
		logIn(login, "000000".equals(server.codeFor(PHONE)) ? "111111" : "000000");
		assertFalse(login.isFinishing());
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		assertNull(app.getSharedPreferences("User", Context.MODE_PRIVATE).getString("phoneNumber", null));
		assertNull(AppInfo.deviceId);
	}
}
