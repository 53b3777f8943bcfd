package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.service.ConnectionService;
import com.hc360.yellowpage.service.YTXUtilsReceiver;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/** Role-play practice: a course, matching with a second user through the server, the call, scoring and history. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		// What LoginActivity.saveLoginInfo leaves for user 1002.
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("phoneNumber", "13800000002")
				.putString("uid", "1002").putString("nickname", "李经理").putInt("userType", 0).commit();
		AppInfo.setInfo("13800000002", null, null, null, "1002", "李经理", null, null);
		// The IM login that LoginActivity broadcasts; an "init" keeps an IM login that an earlier test left (user
		// 1001, the partner, whose messages then come back to this device).
		app.sendBroadcast(new Intent("com.hc360.yellowpage.service.YTXUtilsReceiver").putExtra("type", "reLogin"));
		Screens.settle(200);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** What the other device sends to the server. */
	private static String get(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		InputStream in = c.getInputStream();
		String s = new java.util.Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return s;
	}

	private static View rowWith(RecyclerView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (Screens.visibleTexts(list.getChildAt(i)).contains(text)) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void aCourseMatchesASecondUserThenTheCallAndTheScoreEndInThePartnersHistory() throws Exception {
		Activity practice = Screens.launch(new Intent(app, MarketingPracticeActivity.class));
		Screens.settle(2000);
		RecyclerView courses = (RecyclerView) practice.findViewById(R.id.course_xrecyclerview);
		courses.measure(0, 0);
		courses.layout(0, 0, 1080, 4000);
		View course = rowWith(courses, "陌生拜访电话");
		assertNotNull(course);
		course.findViewById(R.id.marketing_course).performClick();
		Activity invitation = Screens.launch(Screens.nextStarted());
		Screens.settle(1000);
		invitation.findViewById(R.id.marketing_matching_tv).performClick();
		Intent open = Screens.nextStarted();
		assertEquals(MarketingMatchingActivity.class.getName(), open.getComponent().getClassName());
		MarketingMatchingActivity matching = (MarketingMatchingActivity) Screens.launch(open);
		Screens.settle(500);
		// setReady put this user in the server's queue; the other device, polling, finds it.
		assertNotNull(server.store().one("waiting", "userid", 1002L));
		get(ServerConfig.autoMatchUrl + "?userid=1001&courseid=301");
		Screens.settle(6000);
		Map<String, Object> room = server.store().one("rooms", "partnerid", 1002L);
		assertNotNull(room);
		assertEquals(2, matching.person.getRole());
		List<String> texts = Screens.visibleTexts(matching.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("准备中") && texts.contains("客户"));

		// Ready here, then the partner's ready message arrives over the IM SDK.
		matching.findViewById(R.id.begin_btn).performClick();
		ECMessage ready = ECMessage.createECMessage(ECMessage.Type.TXT);
		ready.setBody(new ECTextMessageBody("{\"type\":\"8\",\"msgType\":\"4\",\"partnerid\":\"1001\",\"clientId\":\"c1001\"}"));
		YTXUtilsReceiver.getInstance().OnReceivedMessage(ready);
		Screens.settle(1000);

		// The seller calls; the VoIP SDK reports the incoming call to the app's service.
		Robolectric.buildService(ConnectionService.class).create().get()
				.onIncomingCall("call1", "0", "c1001", "王老师", "");
		// the seller's WIFICallingActivity saved the room's first row (score 0) as it called
		get(ServerConfig.saveResultUrl + "?roomid=" + room.get("roomid") + "&courseid=301&userid=1001&evaluate=$&score=0&partnerid=1002&isPass=3&audioUrl=&timeLength=");
		Intent ring = Screens.nextStarted();
		assertEquals(WIFICallAnsweredActivity.class.getName(), ring.getComponent().getClassName());
		Activity answered = Screens.launch(ring);
		Screens.settle(500);
		answered.findViewById(R.id.ll_wifianswer_answered).performClick();
		Activity calling = Screens.launch(Screens.nextStarted());
		Screens.settle(500);
		calling.findViewById(R.id.ly_hangup).performClick();
		Screens.settle(3500);
		Intent score = Screens.nextStarted();
		assertEquals(MarketingWiteScoreActivity.class.getName(), score.getComponent().getClassName());
		Activity scoring = Screens.launch(score);
		Screens.settle(500);
		// the course's criteria, one row each, rated 5, 4 and 4
		ListView criteria = (ListView) scoring.findViewById(R.id.score_list);
		assertEquals(3, criteria.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			((RatingBar) criteria.getAdapter().getView(i, null, criteria).findViewById(R.id.ratingBar)).setRating(i == 0 ? 5 : 4);
		}
		scoring.findViewById(R.id.upload_btn).performClick();
		Screens.settle(1000);
		assertEquals(1, server.store().find("results", "userid", 1001L).size());
		assertEquals(1002L, ((Number) server.store().find("results", "userid", 1001L).get(0).get("partnerid")).longValue());
		assertEquals(13 / 3.0, ((Number) server.store().find("results", "userid", 1001L).get(0).get("score")).doubleValue(), 0.001);

		// round two in the same room, roles swapped
		Intent again = Screens.nextStarted();
		assertEquals(MarketingMatchingActivity.class.getName(), again.getComponent().getClassName());
		MarketingMatchingActivity round2 = (MarketingMatchingActivity) Screens.launch(again);
		Screens.settle(1500);
		assertEquals(((Number) room.get("roomid")).intValue(), round2.person.getRoomid());
		assertEquals(1, round2.person.getRole());

		Intent history = new Intent(app, PersonalSoundActivity.class).putExtra("userId", "1001");
		Activity sounds = Screens.launch(history);
		Screens.settle(1500);
		RecyclerView list = (RecyclerView) sounds.findViewById(R.id.sound_history_list);
		list.measure(0, 0);
		list.layout(0, 0, 1080, 4000);
		assertNotNull(rowWith(list, "陌生拜访电话"));

		// the result, opened from the history: the course and the score
		rowWith(list, "陌生拜访电话").performClick();
		Intent result = Screens.nextStarted();
		assertEquals(MarketingOverActivity.class.getName(), result.getComponent().getClassName());
		Activity over = Screens.launch(result);
		Screens.settle(1500);
		texts = Screens.visibleTexts(over.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("陌生拜访电话") && texts.contains("4分"));
	}

	@Test
	public void withNoPartnerTheMatchingScreenKeepsWaitingAndLeavingThePracticeScreenTakesTheUserOffTheQueue() throws Exception {
		org.robolectric.android.controller.ActivityController<MarketingPracticeActivity> practice =
				Robolectric.buildActivity(MarketingPracticeActivity.class).setup();
		// The course as the invitation screen hands it on.
		Intent open = new Intent(app, MarketingMatchingActivity.class).putExtra("type", 0).putExtra("course",
				new com.google.gson.Gson().fromJson("{\"id\":301,\"name\":\"陌生拜访电话\"}",
						com.hc360.yellowpage.entity.MarketCourseEntity.CourseBean.class));
		MarketingMatchingActivity matching = (MarketingMatchingActivity) Screens.launch(open);
		Screens.settle(6000);
		assertEquals(null, matching.person);
		assertEquals(View.VISIBLE, matching.findViewById(R.id.gif_loading).getVisibility());
		assertTrue(server.store().find("rooms", "partnerid", 1002L).isEmpty());
		assertNotNull(server.store().one("waiting", "userid", 1002L));

		matching.findViewById(R.id.back_to_before).performClick();
		assertTrue(matching.isFinishing());
		practice.pause().stop().destroy();
		Screens.settle(1000);
		assertEquals(null, server.store().one("waiting", "userid", 1002L));
	}
}
