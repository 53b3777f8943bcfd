package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/** The user's settings: feedback to the server, the profile edited from the settings, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	private static final String PHONE = "13800000003";
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		AppInfo.setInfo(null, null, null, null, null, null, null, null);
		Activity login = Screens.launch(new Intent(app, LoginActivity.class)); // logs in by SMS code, as a user does
		Screens.logInBySmsCode(login, PHONE, server);
		assertEquals(PHONE, AppInfo.deviceId);
		while (Screens.nextStarted() != null) {
		}
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private Map<String, Object> user() {
		return server.store().one("users", "phonenum", PHONE);
	}

	@Test
	public void feedbackTypedAndSentIsStoredByTheServer() throws Exception {
		Screens.launch(new Intent(app, SettingActivity.class)).findViewById(R.id.setting_advice).performClick();
		String page = Screens.nextStarted().getStringExtra("url");
		assertTrue(page, page.startsWith("http://127.0.0.1:18114/page/114/person/feedback.html?deviceid="));
		assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(page).openConnection()).getResponseCode());
		Activity feedback = Screens.launch(new Intent(app, UserFeedBackActivity.class));
		((EditText) feedback.findViewById(R.id.feededit)).setText("拨号盘希望支持横屏");
		((EditText) feedback.findViewById(R.id.conedit)).setText("yan@example.com");
		feedback.findViewById(R.id.rightbtn).performClick();
		Screens.settle(1500);
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
		assertTrue(feedback.isFinishing());
		List<Map<String, Object>> stored = server.store().t("feedbacks");
		assertEquals(1, stored.size());
		String v = String.valueOf(stored.get(0).get("v"));
		assertTrue(v, v.contains("拨号盘希望支持横屏") && v.contains("yan@example.com"));
	}

	@Test
	public void profileEditsReachTheServerAndTheSettingsAndLoggingOutLeavesTheUserCentreLoggedOut() throws Exception {
		Activity settings = Screens.launch(new Intent(app, SettingActivity.class));
		assertEquals("张小燕", ((TextView) settings.findViewById(R.id.user_name_tv)).getText().toString());
		settings.findViewById(R.id.setting_userinfo).performClick();
		Intent edit = Screens.nextStarted();
		Activity profile = Screens.launch(edit);
		Screens.settle(1500); // the form is filled from the server
		EditText corp = (EditText) profile.findViewById(R.id.userinfo_cropnanme);
		assertEquals("北方电子科技", corp.getText().toString());
		((EditText) profile.findViewById(R.id.userinfo_name)).setText("燕子");
		corp.setText("北方电子集团");
		((EditText) profile.findViewById(R.id.userinfo_position)).setText("销售主管");
		profile.findViewById(R.id.btn_submit).performClick();
		Screens.settle(1500);
		assertTrue(profile.isFinishing());
		assertEquals("燕子", user().get("nickname"));
		assertEquals("北方电子集团", user().get("corpname"));
		assertEquals("销售主管", user().get("aposition"));
		shadowOf(settings).receiveResult(edit, Activity.RESULT_OK, null);
		assertEquals("燕子", ((TextView) settings.findViewById(R.id.user_name_tv)).getText().toString());
		assertEquals("北方电子集团", app.getSharedPreferences("User", Context.MODE_PRIVATE).getString("cropname", null));
		settings.findViewById(R.id.high_definition_video).performClick(); // the video quality is kept in "remember"
		assertTrue(app.getSharedPreferences("remember", Context.MODE_PRIVATE).getBoolean("highDefinition", false));

		settings.findViewById(R.id.login_out_tv).performClick();
		assertTrue(settings.isFinishing());
		assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
		assertNull(app.getSharedPreferences("User", Context.MODE_PRIVATE).getString("phoneNumber", null));
		assertNull(AppInfo.deviceId);
		Activity main = Screens.launch(new Intent(app, MainActivity.class));
		main.findViewById(R.id.ll_bottom_tab5).performClick();
		Screens.settle(2000);
		assertEquals("0分钟", ((TextView) main.findViewById(R.id.usercenter_time_tv)).getText().toString());
		assertEquals("0", ((TextView) main.findViewById(R.id.usercenter_score_tv)).getText().toString());
	}

	@Test
	public void aPortraitWhoseUploadFailedIsAskedForAgainOnSubmit() throws Exception {
		user().remove("headerimg"); // no portrait yet
		Activity profile = Screens.launch(new Intent(app, UpDateInfoActivity.class));
		Screens.settle(1500);
		File picture = new File(app.getCacheDir(), "portrait.jpg");
		FileOutputStream out = new FileOutputStream(picture);
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		while (Screens.nextStarted() != null) {
		}
		server.stop(); // the upload fails
		profile.findViewById(R.id.userinfo_headerimg).performClick();
		shadowOf(profile).receiveResult(Screens.nextStarted(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		shadowOf(profile).receiveResult(Screens.nextStarted(), Activity.RESULT_OK,
				new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture)));
		Screens.settle(1500);
		profile.findViewById(R.id.btn_submit).performClick();
		assertEquals("请上传图像", ShadowToast.getTextOfLatestToast());
	}
}
