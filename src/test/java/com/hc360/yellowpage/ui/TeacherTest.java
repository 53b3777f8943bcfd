package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.fragment.SaleCommFragment;
import com.hc360.yellowpage.fragment.TeacherFragment;
import com.hc360.yellowpage.utils.ServerConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import server.StandInServer;

/** The teacher side: a course created, listed and deleted; a teacher's page with its courses and fans, and subscribing. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {
	private StandInServer server;
	private MyApplication app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = (MyApplication) RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Leaves the prefs as LoginActivity.saveLoginInfo writes them; the application's start restores the user. */
	private void logIn(String phone, String uid, String nickname, int userType) {
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("phoneNumber", phone)
				.putString("password", "s").putString("clientId", "c").putString("clientPWD", "p").putString("uid", uid)
				.putString("nickname", nickname).putString("cropname", "").putString("headerimg", "")
				.putInt("userType", userType).putString("prefrences_model_id", "1").commit();
		app.getSharedPreferences("remember", 0).edit().putInt("userType", userType)
				.putBoolean("teacherRole", userType == 1).commit();
		app.onCreate();
		Screens.settle(300);
	}

	private static TeacherFragment teacherPage(FragmentActivity main) {
		for (Fragment comm : main.getSupportFragmentManager().getFragments()) {
			if (comm instanceof SaleCommFragment && comm.isAdded()) {
				for (Fragment page : comm.getChildFragmentManager().getFragments()) {
					if (page instanceof TeacherFragment) {
						return (TeacherFragment) page;
					}
				}
			}
		}
		return null;
	}

	/** The next started activity of the given class, skipping others. */
	private static Intent started(Class<?> type) {
		for (Intent next = Screens.nextStarted(); next != null; next = Screens.nextStarted()) {
			if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
				return next;
			}
		}
		return null;
	}

	private static int rowWith(ListView list, String text) {
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			if (Screens.visibleTexts(adapter.getView(i, null, list)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	private File picture() throws Exception {
		File file = new File(app.getCacheDir(), "cover.jpg");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}

	@Test
	public void aTeachersNewCourseShowsInTheCourseListAndDeletingItThereRemovesItFromTheServer() throws Exception {
		logIn("13800000001", "1001", "王老师", 1);
		FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle(1000);
		View teacher = teacherPage(main).getView();
		teacher.findViewById(R.id.upload_curse_btn).performClick();
		Intent open = started(CourseManagerEditActivity.class);
		Activity edit = Screens.launch(open);
		Screens.settle(500);
		((EditText) edit.findViewById(R.id.course_title_tv)).setText("成交信号识别");
		((EditText) edit.findViewById(R.id.course_description_tv)).setText("听出客户的购买信号");

		edit.findViewById(R.id.select_label_rly).performClick();
		Intent pick = started(CourseLableActivity.class);
		Activity labels = Screens.launch(pick);
		Screens.settle(500);
		ViewGroup tags = (ViewGroup) labels.findViewById(R.id.course_label_tfl);
		tags.getChildAt(0).performClick();
		tags.getChildAt(2).performClick();
		labels.findViewById(R.id.select_over_tv).performClick();
		shadowOf(edit).receiveResult(pick, shadowOf(labels).getResultCode(), shadowOf(labels).getResultIntent());

		edit.findViewById(R.id.select_picture_rly).performClick();
		Intent picker = started(MultiImageSelectorActivity.class);
		ArrayList<String> chosen = new ArrayList<String>();
		chosen.add(picture().getPath());
		shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", chosen));
		edit.findViewById(R.id.course_update_tv).performClick();
		Screens.settle(2000);
		Map<String, Object> saved = server.store().one("courses", "name", "成交信号识别");
		assertNotNull("saved on the server", saved);
		assertEquals("听出客户的购买信号", saved.get("description"));
		assertEquals("电话销售,谈判技巧", saved.get("labelNames"));
		assertTrue(String.valueOf(saved.get("coverUrl")), String.valueOf(saved.get("coverUrl")).startsWith("http"));
		assertTrue(edit.isFinishing());

		teacher.findViewById(R.id.curse_management_rly).performClick();
		Activity courses = Screens.launch(started(CourseManagerActivity.class));
		Screens.settle(1000);
		ListView list = (ListView) courses.findViewById(R.id.curse_manager_list);
		int row = rowWith(list, "成交信号识别");
		assertTrue("listed from the server", row >= 0);
		assertTrue(rowWith(list, "电话开场白三步法") >= 0);
		list.performItemClick(null, row, row);
		courses.findViewById(R.id.practice_history_tv).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.delect_course).performClick();
		Screens.settle(1000);
		assertNull(server.store().one("courses", "name", "成交信号识别"));
		assertEquals(-1, rowWith(list, "成交信号识别"));
		assertTrue(rowWith(list, "电话开场白三步法") >= 0);
	}

	@Test
	public void aUserSeesATeachersCoursesAndFansAndSubscribingMakesThemAFan() throws Exception {
		logIn("13800000003", "1003", "张小燕", 0);
		Intent page = new Intent(app, TeacherDetailActivity.class).putExtra("userid", "1001").putExtra("name", "王老师");
		Activity detail = Screens.launch(page);
		Screens.settle(1000);
		List<String> texts = Screens.visibleTexts(detail.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("电话开场白三步法") && texts.contains("价格谈判")
				&& texts.contains("3节课") && texts.contains("1学生") && texts.contains("订阅课程"));

		detail.findViewById(R.id.teacher_like_rl).performClick();
		Screens.settle(500);
		texts = Screens.visibleTexts(detail.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("已订阅"));
		detail = Screens.launch(page);
		Screens.settle(1000);
		texts = Screens.visibleTexts(detail.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("2学生") && texts.contains("已订阅"));

		logIn("13800000001", "1001", "王老师", 1);
		Activity fans = Screens.launch(new Intent(app, TeacherFansActivity.class).putExtra("type", "fans"));
		Screens.settle(1000);
		texts = Screens.visibleTexts(fans.getWindow().getDecorView());
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		assertTrue(texts.toString(), texts.contains("粉丝") && texts.contains("2026-03-01") && texts.contains(today));
	}

	@Test
	public void savingWithoutANameOrACoverOrEditingWithNoCourseChosenShowsTheMessageAndSendsNothing() throws Exception {
		logIn("13800000001", "1001", "王老师", 1);
		Activity edit = Screens.launch(new Intent(app, CourseManagerEditActivity.class).putExtra("type", "courseAdd"));
		Screens.settle(500);
		edit.findViewById(R.id.course_update_tv).performClick();
		assertEquals("请输入课程名称!", ShadowToast.getTextOfLatestToast());
		((EditText) edit.findViewById(R.id.course_title_tv)).setText("成交信号识别");
		edit.findViewById(R.id.course_update_tv).performClick();
		assertEquals("请选择课程封面!", ShadowToast.getTextOfLatestToast());
		Screens.settle(500);
		assertEquals(3, server.store().t("courses").size());
		assertFalse(edit.isFinishing());

		Activity courses = Screens.launch(new Intent(app, CourseManagerActivity.class));
		Screens.settle(500);
		courses.findViewById(R.id.practice_history_tv).performClick();
		assertEquals("请选择一个课程！", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void aPhotoCheckedForDeletingStillShowsCheckedWhenEditingIsLeftAndTakenUpAgain() throws Exception {
		logIn("13800000001", "1001", "王老师", 1);
		Activity album = Screens.launch(new Intent(app, TeacherPhotoManagerActivity.class));
		Screens.settle(1000);
		View edit = album.findViewById(R.id.title_right_tv);
		edit.performClick();
		Screens.settle(100);
		((CheckBox) album.findViewById(R.id.techer_checkBox)).setChecked(true);
		edit.performClick();
		edit.performClick();
		Screens.settle(100);
		assertTrue(((CheckBox) album.findViewById(R.id.techer_checkBox)).isChecked());
	}

	@Test
	public void aTeachersReviewsPageOnPastAPageThatFailed() throws Exception {
		addReviews(); // eleven: two pages
		logIn("13800000003", "1003", "张小燕", 0);
		Activity detail = Screens.launch(new Intent(app, TeacherDetailActivity.class).putExtra("userid", "1001").putExtra("name", "王老师"));
		Screens.settle(1000);
		detail.findViewById(R.id.talk).performClick();
		Screens.settle(1500);
		android.support.v7.widget.RecyclerView reviews = (android.support.v7.widget.RecyclerView) detail.findViewById(R.id.evalute_recyclerview);
		int shown = reviews.getAdapter().getItemCount();
		server.stop(); // the second page fails
		Screens.scrollToTheEnd(reviews);
		server = StandInServer.start(ServerConfig.fullAppId);
		addReviews();
		Screens.scrollToTheEnd(reviews);
		assertEquals(shown + 1, reviews.getAdapter().getItemCount());
	}

	private void addReviews() {
		for (int i = 0; i < 9; i++) {
			server.store().insert("comments", "id", new java.util.LinkedHashMap<String, Object>(server.store().one("comments", "id", 901L)));
		}
	}

	@Test
	public void subscribingAgainUnsubscribes() throws Exception {
		logIn("13800000002", "1002", "李经理", 0);
		Activity detail = Screens.launch(new Intent(app, TeacherDetailActivity.class).putExtra("userid", "1001").putExtra("name", "王老师"));
		Screens.settle(1000);
		assertTrue(Screens.visibleTexts(detail.getWindow().getDecorView()).contains("已订阅"));
		detail.findViewById(R.id.teacher_like_rl).performClick();
		Screens.settle(500);
		assertTrue(Screens.visibleTexts(detail.getWindow().getDecorView()).contains("订阅课程"));
		assertTrue(server.store().find("follows", "teacherid", 1001L).isEmpty());
	}
}
