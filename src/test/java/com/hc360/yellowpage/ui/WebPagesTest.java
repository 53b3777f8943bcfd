package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.fragment.MeFragment;
import com.hc360.yellowpage.fragment.SaleCommFragment;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.UrlConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StandInServer;

/** Web pages: the start ad, the news row and the banner open their links; the page's bridge opens screens and asks for a login. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		AppInfo.setInfo(null, null, null, null, null, null, null, null);
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static WebView web(Activity page, int id) {
		return (WebView) page.findViewById(id);
	}

	private static String title(Activity page) {
		return ((TextView) page.findViewById(R.id.yellow_page_funcbar_title)).getText().toString();
	}

	@Test
	public void theStartAdAndTheMessageCentresNewsRowOpenTheirLinksInTheWebScreen() throws Exception {
		Activity splash = Screens.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
		// The start's requests (the ad among them) go out as the first screen shows; the ad screen reads the answer.
		for (int i = 0; i < 50 && app.getSharedPreferences("first", Context.MODE_PRIVATE).getString("imgUrl", "").length() == 0; i++) {
			Screens.settle(200);
		}
		Activity ad = Screens.followTo(splash, ADActivity.class, 10, new java.util.ArrayList<String>());
		assertTrue(ad instanceof ADActivity);
		ad.findViewById(R.id.ad_img).performClick();
		Activity page = Screens.launch(Screens.nextStarted());
		assertTrue(page instanceof WebADActivity);
		assertEquals("beneath the page", MainActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
		assertEquals("http://127.0.0.1:18114/h5/page/camp.html",
				shadowOf(web(page, R.id.web_view_yellowpage)).getLastLoadedUrl());
		assertEquals("销售训练营开课", title(page));

		Activity centre = Screens.launch(new Intent(app, MessageActivity.class));
		TextView newsFirst = (TextView) centre.findViewById(R.id.message_news_first_tv);
		for (int i = 0; i < 50 && !"电话销售的十个习惯".contentEquals(newsFirst.getText()); i++) {
			Screens.settle(200);
		}
		centre.findViewById(R.id.message_news_layout).performClick();
		page = Screens.launch(Screens.nextStarted());
		assertTrue(page instanceof WebADActivity);
		assertEquals("http://127.0.0.1:18114/h5/page/news1.html",
				shadowOf(web(page, R.id.web_view_yellowpage)).getLastLoadedUrl());
		assertEquals("电话销售的十个习惯", title(page));

		// the page's own links stay in the screen that has the bridge; another site's open in the plain web screen
		WebView web = web(page, R.id.web_view_yellowpage);
		while (Screens.nextStarted() != null) {
		}
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, UrlConfig.H5_URL + "/page/news2.html");
		assertEquals(UrlConfig.H5_URL + "/page/news2.html", shadowOf(web).getLastLoadedUrl());
		assertNull(Screens.nextStarted());
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://shop.example/corp.html");
		Intent outside = Screens.nextStarted();
		assertEquals(WebActivity.class.getName(), outside.getComponent().getClassName());
		assertEquals("http://shop.example/corp.html", outside.getStringExtra("url"));
		assertEquals(UrlConfig.H5_URL + "/page/news2.html", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void theBannersPageAsksTheAppToOpenAScreenByClassNameWithExtras() throws Exception {
		FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle(3000);
		MeFragment me = null;
		for (Fragment comm : main.getSupportFragmentManager().getFragments()) {
			for (Fragment f : comm instanceof SaleCommFragment ? comm.getChildFragmentManager().getFragments()
					: new java.util.ArrayList<Fragment>()) {
				me = f instanceof MeFragment ? (MeFragment) f : me;
			}
		}
		assertNotNull(me);
		ViewPager banner = (ViewPager) me.getView().findViewById(R.id.viewpager);
		banner.getChildAt(0).findViewById(R.id.imageView).performClick();
		Activity page = Screens.launch(Screens.nextStarted());
		assertTrue(page instanceof PersonalCenterWebActivity);
		WebView web = web(page, R.id.notitle_web_view);
		assertEquals("http://127.0.0.1:18114/h5/page/corp.html", shadowOf(web).getLastLoadedUrl());

		PersonalCenterWebActivity.App bridge = (PersonalCenterWebActivity.App) shadowOf(web).getJavascriptInterface("PersonCenter");
		String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName.trim();
		assertEquals(version, bridge.getToActivity(MessageListActity.class.getName(),
				new String[]{"type", "types"}, new String[]{"10", "10"}));
		Intent open = Screens.nextStarted();
		assertEquals(MessageListActity.class.getName(), open.getComponent().getClassName());
		assertEquals("10", open.getStringExtra("type"));
		assertEquals("10", open.getStringExtra("types"));
		assertEquals(version, bridge.getToActivity("com.hc360.yellowpage.ui.NoSuchActivity"));
		assertNull(Screens.nextStarted());
	}

	@Test
	public void aPageNeedingALoginOpensTheLoginScreenAndIsToldWhenTheUserHasLoggedIn() throws Exception {
		Intent intent = new Intent(app, PersonalCenterWebActivity.class).putExtra("url", UrlConfig.H5_URL + "/page/114/person/index.html");
		Activity page = Screens.launch(intent);
		WebView web = web(page, R.id.notitle_web_view);
		PersonalCenterWebActivity.App bridge = (PersonalCenterWebActivity.App) shadowOf(web).getJavascriptInterface("PersonCenter");
		bridge.gotoPage(3, "我的任务");
		Intent open = Screens.nextStarted();
		assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());

		Screens.logInBySmsCode(Screens.launch(open), "13800000001", server);
		assertEquals("javascript:loginSucess('1001','13800000001')", shadowOf(web).getLastLoadedUrl());

		while (Screens.nextStarted() != null) {
		}
		bridge.gotoPage(3, "我的任务");
		open = Screens.nextStarted();
		assertEquals(PersonalCenterWebActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(UrlConfig.H5_URL + "/page/114/person/myTask.html?phone=" + RC4Utils.encrypt("13800000001"),
				open.getStringExtra("url"));
	}

	@Test
	public void aNoTitlePageKeepsItsOwnLinksOpensOthersInTheTitledScreenAndAsksALoggedOutCallerToLogIn() throws Exception {
		String home = UrlConfig.H5_URL + "/page/Yellow_Life/airportTiks.html";
		Activity page = Screens.launch(new Intent(app, NoTitileWebActivity.class).putExtra("url", home));
		WebView web = web(page, R.id.notitle_web_view);
		assertEquals(home, shadowOf(web).getLastLoadedUrl());
		android.webkit.WebViewClient links = shadowOf(web).getWebViewClient();

		links.shouldOverrideUrlLoading(web, UrlConfig.H5_URL + "/page/next.html");
		assertEquals(UrlConfig.H5_URL + "/page/next.html", shadowOf(web).getLastLoadedUrl());
		assertNull(Screens.nextStarted());

		links.shouldOverrideUrlLoading(web, "http://shop.example/corp.html");
		Activity outside = Screens.launch(Screens.nextStarted());
		assertTrue(outside instanceof WebActivity);
		assertEquals("http://shop.example/corp.html", shadowOf(web(outside, R.id.web_view_yellowpage)).getLastLoadedUrl());
		assertEquals("网站信息", title(outside));

		links.shouldOverrideUrlLoading(web, "tel:4006114114");
		Intent open = Screens.nextStarted();
		assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("114", open.getStringExtra("114"));
		links.shouldOverrideUrlLoading(web, "url:back");
		assertTrue(page.isFinishing());
	}

	@Test
	public void aPagesPayRequestOrdersTheProductFromTheServerAndEndsUnpaid() throws Exception {
		Screens.logInBySmsCode(Screens.launch(new Intent(app, LoginActivity.class)), "13800000002", server);
		Activity page = Screens.launch(new Intent(app, PersonalCenterWebActivity.class)
				.putExtra("url", UrlConfig.H5_URL + "/page/114/person/index.html"));
		PersonalCenterWebActivity.App bridge = (PersonalCenterWebActivity.App) shadowOf(web(page, R.id.notitle_web_view))
				.getJavascriptInterface("PersonCenter");
		bridge.payRequest("1", "");
		Screens.settle(2000);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("支付未完成"));
		assertEquals(1, server.store().find("orders", "uid", 1002).size());
		assertEquals("unpaid", server.store().one("waters", "uid", 1002).get("state"));
	}
}
