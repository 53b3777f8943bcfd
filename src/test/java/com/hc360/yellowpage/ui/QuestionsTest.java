package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.fragment.FollowedQuestionsFragment;
import com.hc360.yellowpage.fragment.QuestionsWithMeFragment;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.HtmlEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/** Sales questions: the server's list and its paging, a question's replies, a reply and a like posted from the app. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		// What LoginActivity.saveLoginInfo leaves for user 1003 of the server.
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("phoneNumber", "13800000003")
				.putString("uid", "1003").putString("nickname", "张小燕").putInt("userType", 0).commit();
		AppInfo.setInfo("13800000003", null, null, null, "1003", "张小燕", null, null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static View rowWith(ListView list, String text) {
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, list);
			if (Screens.visibleTexts(row).contains(text)) {
				return row;
			}
		}
		return null;
	}

	private Activity openQuestion(String id) throws Exception {
		Activity detail = Screens.launch(new Intent(app, SolveQuestionDetail.class).putExtra("id", id));
		Screens.settle(1500);
		return detail;
	}

	@Test
	public void theListShowsTheServersQuestionsAndOpeningOneShowsItsReplies() throws Exception {
		Activity list = Screens.launch(new Intent(app, SaleAskQustionActivity.class));
		Screens.settle(1500);
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
		List<String> texts = Screens.visibleTexts(rows);
		assertTrue(texts.toString(), texts.contains("客户总说再考虑考虑怎么办？") && texts.contains("第一次打电话被挂断了"));

		View row = null;
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (Screens.visibleTexts(rows.getChildAt(i)).contains("客户总说再考虑考虑怎么办？")) {
				row = rows.getChildAt(i);
			}
		}
		row.performClick();
		Intent open = Screens.nextStarted();
		assertEquals(SolveQuestionDetail.class.getName(), open.getComponent().getClassName());
		Activity detail = Screens.launch(open);
		Screens.settle(1500);
		ListView replies = (ListView) detail.findViewById(R.id.question_listview);
		assertNotNull(rowWith(replies, "先问清楚顾虑是什么。"));
	}

	@Test
	public void theListPagesOnToTheLastPageAndNoFurther() throws Exception {
		for (int i = 0; i < 10; i++) {
			server.store().insert("questions", "id", new LinkedHashMap<String, Object>(server.store().one("questions", "id", 502)));
		}
		SaleAskQustionActivity list = (SaleAskQustionActivity) Screens.launch(new Intent(app, SaleAskQustionActivity.class));
		Screens.settle(1500);
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
		assertEquals(10, list.messageList.size());
		server.stop(); // offline: the next page fails, and the list asks for it again once the server is back
		Screens.scrollToTheEnd(rows);
		assertEquals(10, list.messageList.size());
		server = StandInServer.start(ServerConfig.fullAppId);
		for (int i = 0; i < 10; i++) {
			server.store().insert("questions", "id", new LinkedHashMap<String, Object>(server.store().one("questions", "id", 502)));
		}
		Screens.scrollToTheEnd(rows);
		assertEquals(12, list.messageList.size());
		Screens.scrollToTheEnd(rows);
		assertEquals(12, list.messageList.size());
		assertEquals("已加载底部", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void myQuestionsComeAPageAtATimeAndAPageThatFailedIsAskedForAgain() throws Exception {
		addMyQuestions(); // 22 questions of user 1003 with 502
		MyquestionsActivity list = (MyquestionsActivity) Screens.launch(new Intent(app, MyquestionsActivity.class));
		Screens.settle(1500);
		RecyclerView rows = (RecyclerView) list.findViewById(R.id.recyclerview);
		Screens.scrollToTheEnd(rows);
		assertEquals(20, list.questions.size());
		server.stop(); // the third page fails
		Screens.scrollToTheEnd(rows);
		server = StandInServer.start(ServerConfig.fullAppId);
		addMyQuestions();
		Screens.scrollToTheEnd(rows);
		assertEquals("each page once", 22, list.questions.size());
	}

	@Test
	public void theQuestionsITakePartInAndFollowPageOnPastAPageThatFailed() throws Exception {
		addMyQuestionsAndFollowThem(); // 22 questions of user 1003, each followed by the user
		MySolveActivity solve = (MySolveActivity) Screens.launch(new Intent(app, MySolveActivity.class));
		Screens.settle(1500);
		List<Fragment> tabs = solve.getSupportFragmentManager().getFragments();
		assertEquals(2, tabs.size());
		server.stop(); // the second pages fail
		for (Fragment tab : tabs) {
			Screens.scrollToTheEnd((RecyclerView) tab.getView().findViewById(R.id.focus_recycleview));
		}
		server = StandInServer.start(ServerConfig.fullAppId);
		addMyQuestionsAndFollowThem();
		for (Fragment tab : tabs) {
			Screens.scrollToTheEnd((RecyclerView) tab.getView().findViewById(R.id.focus_recycleview));
		}
		assertEquals(20, ((FollowedQuestionsFragment) tabs.get(0)).questions.size());
		assertEquals(20, ((QuestionsWithMeFragment) tabs.get(1)).questions.size());
	}

	private void addMyQuestionsAndFollowThem() {
		addMyQuestions();
		for (Map<String, Object> question : server.store().find("questions", "userid", 1003L)) {
			Map<String, Object> follow = new LinkedHashMap<String, Object>();
			follow.put("type", 1);
			follow.put("objectid", question.get("id"));
			follow.put("userid", 1003L);
			server.store().insert("concerns", "id", follow);
		}
	}

	private void addMyQuestions() {
		for (int i = 0; i < 21; i++) {
			server.store().insert("questions", "id", new LinkedHashMap<String, Object>(server.store().one("questions", "id", 502)));
		}
	}

	@Test
	public void aReplyPostedFromTheAppIsStoredAndShowsOnTheNextLoad() throws Exception {
		Activity detail = openQuestion("502");
		detail.findViewById(R.id.talk_ly).performClick();
		Intent open = Screens.nextStarted();
		assertEquals(QuestionCommentActivity.class.getName(), open.getComponent().getClassName());
		Activity comment = Screens.launch(open);
		((HtmlEditText) comment.findViewById(R.id.aty_comment_et_content)).getEditText().setText("先发邮件再打电话");
		comment.findViewById(R.id.ll_send_btn).performClick();
		Screens.settle(1500);
		assertTrue(comment.isFinishing());
		assertEquals(1, server.store().find("replies", "questionid", 502).size());

		detail = openQuestion("502");
		assertNotNull(rowWith((ListView) detail.findViewById(R.id.question_listview), "先发邮件再打电话"));
	}

	@Test
	public void addingACommentToADeletedQuestionOpensNothing() throws Exception {
		Activity detail = openQuestion("599");
		assertEquals("没有数据！", ShadowToast.getTextOfLatestToast());
		detail.findViewById(R.id.talk_ly).performClick();
		assertNull(Screens.nextStarted());
	}

	@Test
	public void aLikeOnAReplyIsStoredAndASecondTapTakesItBack() throws Exception {
		Activity detail = openQuestion("501");
		ListView replies = (ListView) detail.findViewById(R.id.question_listview);
		rowWith(replies, "先问清楚顾虑是什么。").findViewById(R.id.like_ly).performClick();
		Screens.settle(1000);
		assertEquals(1, server.store().find("likes", "objectid", 601).size());

		detail = openQuestion("501");
		replies = (ListView) detail.findViewById(R.id.question_listview);
		View row = rowWith(replies, "先问清楚顾虑是什么。");
		assertEquals("1", ((TextView) row.findViewById(R.id.like_nub_tv)).getText().toString());
		row.findViewById(R.id.like_ly).performClick();
		Screens.settle(1000);
		assertEquals(0, server.store().find("likes", "objectid", 601).size());
		row = rowWith(replies, "先问清楚顾虑是什么。");
		assertEquals("0", ((TextView) row.findViewById(R.id.like_nub_tv)).getText().toString());
	}

	@Test
	public void aReplyByAUserWithNoNicknameIsNamedByItsIdNotByTheRowShownBefore() throws Exception {
		Map<String, Object> user = new LinkedHashMap<String, Object>();
		user.put("phonenum", "13800000004");
		user.put("userType", 0);
		Object uid = server.store().insert("users", "accountid", user).get("accountid");
		for (Object author : new Object[]{1002, uid}) {
			Map<String, Object> reply = new LinkedHashMap<String, Object>(server.store().one("replies", "id", 602));
			reply.put("userid", author);
			server.store().insert("replies", "id", reply);
		}
		Activity thread = Screens.launch(new Intent(app, SolveQuestionCommentActivity.class).putExtra("questionid", 501).putExtra("replyid", 601));
		Screens.settle(1500);
		ListView list = (ListView) thread.findViewById(R.id.question_listview);
		ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		View row = rows.getView(0, null, list);
		assertEquals("李经理", ((TextView) row.findViewById(R.id.questionitem_name_tv)).getText().toString());
		// the list hands a row's view on to the next row it shows
		row = rows.getView(1, row, list);
		assertEquals("用户" + uid, ((TextView) row.findViewById(R.id.questionitem_name_tv)).getText().toString());
	}
}
