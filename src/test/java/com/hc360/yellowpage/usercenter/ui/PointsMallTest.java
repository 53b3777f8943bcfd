package com.hc360.yellowpage.usercenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.usercenter.auth.LoginManager;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** The points mall from the user centre tab: the server's prizes, an exchange that spends points, too few points. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {
	private static final String PHONE = "13800000002"; // 120 points; prizes of 100 and 450
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		LoginManager.login(null, null, null, null, null); // no session from an earlier test
		// What ui/LoginActivity.saveLoginInfo leaves for the user of the server.
		AppInfo.setInfo(PHONE, "s", "c", "p", "1002", "李经理", "南方包装材料厂", "");
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private Object serverScore() {
		return server.store().one("users", "phonenum", PHONE).get("score");
	}

	/** The user centre's own login by SMS code. */
	private void logInToTheUserCentre() throws Exception {
		Activity login = Screens.launch(new Intent(app, LoginActivity.class));
		((EditText) login.findViewById(R.id.phone_number_edit_text)).setText(PHONE);
		login.findViewById(R.id.btn_getVerifyCode).performClick();
		Screens.settle(1000);
		((EditText) login.findViewById(R.id.password_edit_text)).setText(server.codeFor(PHONE));
		login.findViewById(R.id.btn_login).performClick();
		Screens.settle(1500);
	}

	/** Opens the user centre tab, checks the score it shows, and opens the mall from the score row. */
	private IntegralMallActivity openMallFromTheUserCentre(String score) throws Exception {
		Activity main = Screens.launch(new Intent(app, MainActivity.class));
		main.findViewById(R.id.ll_bottom_tab5).performClick();
		Screens.settle(2000);
		assertEquals(score, ((TextView) main.findViewById(R.id.usercenter_score_tv)).getText().toString());
		while (Screens.nextStarted() != null) {
		}
		main.findViewById(R.id.usercenter_score_layout).performClick();
		Intent open = Screens.nextStarted();
		assertEquals(IntegralMallActivity.class.getName(), open.getComponent().getClassName());
		IntegralMallActivity mall = (IntegralMallActivity) Screens.launch(open);
		Screens.settle(1000);
		assertEquals(score, ((TextView) mall.findViewById(R.id.raffle_user_score_tv)).getText().toString());
		return mall;
	}

	/** Taps the exchange button of the prize of that name. */
	private static void exchange(IntegralMallActivity mall, String prize) {
		ListView list = (ListView) mall.findViewById(R.id.integral_mall_lv);
		View row = null;
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View r = list.getAdapter().getView(i, null, list);
			if (Screens.visibleTexts(r).contains(prize)) {
				row = r;
			}
		}
		assertNotNull(prize, row);
		row.findViewById(R.id.raffle_item_exchange_btn).performClick();
	}

	@Test
	public void theMallListsTheServersPrizesAndAnExchangeLowersTheScoreOnTheServerAndOnScreen() throws Exception {
		logInToTheUserCentre();
		IntegralMallActivity mall = openMallFromTheUserCentre("120");
		ListView list = (ListView) mall.findViewById(R.id.integral_mall_lv);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("[通话10分钟, 100积分, 兑换]", Screens.visibleTexts(list.getAdapter().getView(0, null, list)).toString());

		exchange(mall, "通话10分钟");
		Screens.settle(1500);
		assertEquals(20L, ((Number) serverScore()).longValue());
		assertEquals(1, server.store().t("draws").size());
		assertEquals("20", ((TextView) mall.findViewById(R.id.raffle_user_score_tv)).getText().toString());
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tooFewPointsShowsTheMessageAndSendsNothingAndAfterTheMainLoginTheExchangeGoesThrough() throws Exception {
		// Signed in by the main login only (ui/LoginActivity, which the start reaches), with a code the server sent.
		Map<String, Object> code = new HashMap<String, Object>();
		code.put("phone", PHONE);
		code.put("code", "246810");
		server.store().t("codes").add(code);
		Activity login = Screens.launch(new Intent(app, com.hc360.yellowpage.ui.LoginActivity.class));
		((EditText) login.findViewById(R.id.phone_number_edit_text)).setText(PHONE);
		((EditText) login.findViewById(R.id.password_edit_text)).setText("246810");
		login.findViewById(R.id.btn_login).performClick();
		Screens.settle(3000);
		IntegralMallActivity mall = openMallFromTheUserCentre("120");

		exchange(mall, "通话50分钟");
		Screens.settle(1000);
		assertEquals("积分这么少，还想兑奖品！！！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, server.store().t("draws").size());

		exchange(mall, "通话10分钟");
		Screens.settle(1500);
		assertEquals("成功", ShadowToast.getTextOfLatestToast());
		assertEquals(1, server.store().t("draws").size());
		assertEquals(20L, ((Number) serverScore()).longValue());
		assertEquals("20", ((TextView) mall.findViewById(R.id.raffle_user_score_tv)).getText().toString());
	}
}
