package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.entity.NewsCountEneity;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.StandInServer;

/** Messages: a sent message reaches the receiver's message centre with unread counts per kind; start-up counts; the main tab's question badge. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	private StandInServer server;
	private MyApplication app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = (MyApplication) RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private String badge(Activity centre, int id) {
		TextView badge = (TextView) centre.findViewById(id);
		return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
	}

	@Test
	public void aLeftMessageIsCountedInTheMessageCentreAndListedWhenItsRowOpens() throws Exception {
		Screens.logIn("13800000003", "1003", "张小燕");
		ConnectUtils.sendMarchingMessage("1002", null, "留言信息", "企业114私信信息", "周末一起拜访客户吗", "0", "2", "10");
		Screens.settle(500);

		Screens.logIn("13800000002", "1002", "李经理");
		Activity centre = Screens.launch(new Intent(app, MessageActivity.class));
		Screens.settle(1000);
		assertEquals("", badge(centre, R.id.message_news_count_tv));
		assertEquals("1", badge(centre, R.id.message_notice_count_tv));
		assertEquals("1", badge(centre, R.id.message_activity_count_tv));
		assertEquals("2", badge(centre, R.id.message_comment_count_tv));
		assertEquals("1", badge(centre, R.id.message_leavetalk_count_tv));
		assertEquals("1", badge(centre, R.id.message_community_count_tv));
		assertEquals("春节期间客服时间调整", ((TextView) centre.findViewById(R.id.message_notice_first_tv)).getText().toString());
		assertEquals("你好，能交流一下吗？", ((TextView) centre.findViewById(R.id.message_leavetalk_first_tv)).getText().toString());

		centre.findViewById(R.id.message_comment_layout).performClick();
		Screens.settle(100);
		assertEquals("", badge(centre, R.id.message_comment_count_tv));
		Activity list = Screens.launch(Screens.nextStarted());
		Screens.settle(500);
		List<String> texts = Screens.visibleTexts(list.findViewById(R.id.recyclerview));
		assertTrue(texts.toString(), texts.contains("周末一起拜访客户吗"));
		assertTrue(texts.toString(), texts.contains("张小燕"));

		Activity conversation = Screens.launch(new Intent(app, ChatHistoryActivity.class).putExtra("type", 2)
				.putExtra("toUserid", "1003").putExtra("toUsername", "张小燕")); // as a user's page opens it
		Screens.settle(500);

		server.stop(); // offline: a pull to refresh fails, and its label goes
		XRecyclerView messages = (XRecyclerView) list.findViewById(R.id.recyclerview);
		XRecyclerView history = (XRecyclerView) conversation.findViewById(R.id.question_listview);
		messages.setRefreshing(true);
		history.setRefreshing(true);
		Screens.settle(1000);
		texts = Screens.visibleTexts(messages);
		assertTrue(texts.toString(), !texts.contains("正在刷新...") && texts.contains("周末一起拜访客户吗"));
		assertFalse(Screens.visibleTexts(history).toString(), Screens.visibleTexts(history).contains("正在刷新..."));
	}

	@Test
	public void startUpLoadsTheStoredCountsThenTheServerListReplacesThemWithNewsZeroed() throws Exception {
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit()
				.putString("countlist", "[{\"type\":\"9\",\"count\":4}]").commit();
		MyApplication.newsCounts = new ArrayList<NewsCountEneity>();
		app.onCreate();
		assertEquals(1, MyApplication.newsCounts.size());
		assertEquals(4, MyApplication.newsCounts.get(0).getCount());

		Robolectric.buildActivity(Activity.class).setup();
		Screens.settle(500);
		int news = -1, notices = -1;
		for (NewsCountEneity c : MyApplication.newsCounts) {
			assertTrue("stored count kept", c.getCount() != 4);
			news = "3".equals(c.getType()) ? c.getCount() : news;
			notices = "4".equals(c.getType()) ? c.getCount() : notices;
		}
		assertEquals(0, news);
		assertEquals(1, notices);
		String stored = app.getSharedPreferences("first", Context.MODE_PRIVATE).getString("countlist", "");
		assertTrue(stored, stored.contains("{\"count\":0,\"notSee\":1,\"type\":\"3\"}"));
	}

	@Test
	public void anUnseenSystemMessageKeepsTheSalesTabBadgeWhenTheCommunityMessagesAreRead() throws Exception {
		server.stop(); // offline: the stored counts stay
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false)
				.putString("countlist", "[{\"type\":\"7\",\"count\":1,\"notSee\":1},{\"type\":\"9\",\"count\":2}]").commit();
		app.onCreate();
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		Screens.settle(1000);
		Activity centre = Screens.launch(new Intent(app, MessageActivity.class));
		Screens.settle(500);
		assertEquals("2", badge(centre, R.id.message_community_count_tv));
		centre.findViewById(R.id.message_community_layout).performClick();
		Screens.settle(300);
		assertEquals("", badge(centre, R.id.message_community_count_tv));
		assertEquals("question badge on the sales tab", View.VISIBLE, main.findViewById(R.id.tv_red_question).getVisibility());
	}
}
