package com.hc360.yellowpage.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.ui.SaleEnterActivity;
import com.hc360.yellowpage.ui.SettingActivity;
import com.hc360.yellowpage.ui.StudyReportActivity;
import com.hc360.yellowpage.ui.VideoPlayActivity;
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

import java.util.List;

import server.StandInServer;

/** The Sales tab: the server's feed and courses, a course's chapters and chapter details; the teacher-role switch. */
@RunWith(RobolectricTestRunner.class)
public class SalesTabTest {
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** What LoginActivity.saveLoginInfo leaves for a user of the server. */
	static void logIn(String phone, String uid, String nickname, int userType) {
		Application app = RuntimeEnvironment.getApplication();
		SharedPreferences prefs = app.getSharedPreferences("User", Context.MODE_PRIVATE);
		prefs.edit().putString("phoneNumber", phone).putString("uid", uid).putString("nickname", nickname)
				.putInt("userType", userType).putString("prefrences_model_id", "1").commit();
		app.getSharedPreferences("remember", 0).edit().putInt("userType", userType)
				.putBoolean("teacherRole", userType == 1).commit();
		AppInfo.setInfo(phone, null, null, null, uid, nickname, null, null);
	}

	private static Fragment salesPage(FragmentActivity main, Class<?> type) {
		for (Fragment comm : main.getSupportFragmentManager().getFragments()) {
			if (comm instanceof SaleCommFragment && comm.isAdded()) {
				for (Fragment page : comm.getChildFragmentManager().getFragments()) {
					if (type.isInstance(page)) {
						return page;
					}
				}
			}
		}
		return null;
	}

	private static View rowWith(ListAdapter adapter, ViewGroup parent, String text) {
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, parent);
			if (Screens.visibleTexts(row).contains(text)) {
				return row;
			}
		}
		return null;
	}

	@Test
	public void theFeedShowsTheServersItemsAndACourseOpensItsChaptersAndThenAChapter() throws Exception {
		logIn("13800000002", "1002", "李经理", 0);
		// Enough feed items on the first page that the adapter always mixes a course in.
		for (int i = 0; i < 6; i++) {
			java.util.Map<String, Object> q = new java.util.LinkedHashMap<String, Object>(server.store().one("questions", "id", 502));
			server.store().insert("questions", "id", q);
		}
		FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle(3000);
		MeFragment me = (MeFragment) salesPage(main, MeFragment.class);
		assertNotNull(me);
		ListView feed = (ListView) me.getView().findViewById(R.id.me_lesson_listview);
		ListAdapter items = ((HeaderViewListAdapter) feed.getAdapter()).getWrappedAdapter();
		assertNotNull("question from the server", rowWith(items, feed, "客户总说再考虑考虑怎么办？"));
		assertNotNull("talk from the server", rowWith(items, feed, "我的开场白练习"));
		// The server puts the courses of the user's own labels first; the first course is mixed in.
		View course = rowWith(items, feed, "挖掘客户需求");
		assertNotNull("course from the server", course);

		course.findViewById(R.id.all_data).performClick();
		Intent open = Screens.nextStarted();
		assertEquals(SaleEnterActivity.class.getName(), open.getComponent().getClassName());
		Activity chapters = Screens.launch(open);
		Screens.settle(2000);
		ViewPager pager = (ViewPager) chapters.findViewById(R.id.aty_saleenter_viewpaper);
		assertEquals(1, pager.getAdapter().getCount());
		List<String> texts = Screens.visibleTexts(pager);
		assertTrue(texts.toString(), texts.contains("第一节 开放式提问"));

		pager.findViewById(R.id.saleenter_study).performClick();
		open = Screens.nextStarted();
		assertEquals(VideoPlayActivity.class.getName(), open.getComponent().getClassName());
		Activity video = Screens.launch(open);
		Screens.settle(2000);
		texts = Screens.visibleTexts(video.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("第一节 开放式提问") && texts.contains("播放: 20次"));
	}

	@Test
	public void theMorePagesAllCompaniesAndAllJobsEntriesOpenTheirOwnLists() throws Exception {
		FragmentActivity main = (FragmentActivity) Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle(3000);
		View more = salesPage(main, MoreFriendFragment.class).getView();
		while (Screens.nextStarted() != null) {
		}
		more.findViewById(R.id.more_all_company).performClick();
		assertEquals("公司", Screens.nextStarted().getStringExtra("tag"));
		more.findViewById(R.id.more_all_job).performClick();
		assertEquals("职位", Screens.nextStarted().getStringExtra("tag"));
	}

	@Test
	public void switchingTheTeacherRoleInTheSettingsSwapsTheTeacherPageForTheCoursesPage() throws Exception {
		logIn("13800000001", "1001", "王老师", 1);
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		Screens.settle(1000);
		assertNotNull(salesPage(controller.get(), TeacherFragment.class));

		controller.pause();
		Activity settings = Screens.launch(new Intent(app, SettingActivity.class));
		settings.findViewById(R.id.setting_switch).performClick();
		controller.resume();
		Screens.settle(1000);
		assertNotNull(salesPage(controller.get(), MeFragment.class));
		assertNull(salesPage(controller.get(), TeacherFragment.class));
	}

	@Test
	public void theOfflineClassesListEndsItsLoadingWhenTheServerCannotBeReached() throws Exception {
		server.stop();
		Activity classes = Screens.launch(new Intent(app, StudyReportActivity.class));
		Screens.settle(1000);
		assertTrue(!Screens.visibleTexts(classes.findViewById(R.id.study_xrecyclerview)).contains("正在刷新..."));
	}
}
