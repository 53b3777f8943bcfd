package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.StandInServer;

/** The community: posting, commenting, liking and following, each seen in the next fetch of the list and detail. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {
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

	/** Logs in as the app's login leaves it; the application's start logs in to the community. */
	private void logIn(String phone, String uid, String nickname) {
		Screens.logIn(phone, uid, nickname);
		assertEquals(phone, MyApplication.commUser.sourceUid);
	}

	/** The feed list that the community screen fetches; its first feed's detail is opened by a click. */
	private Activity openFirstFeed(List<String> listTexts) throws Exception {
		Activity community = Screens.launch(new Intent(app, CommunityFragmentActivity.class));
		Screens.settle(500);
		View list = community.findViewById(R.id.hotcommunity_recycleview);
		listTexts.addAll(Screens.visibleTexts(list));
		((View) list.findViewById(R.id.hotcommunity_name_tv).getParent()).performClick();
		Intent detail = Screens.nextStarted();
		assertEquals(FeeddetailActivity.class.getName(), detail.getComponent().getClassName());
		Activity activity = Screens.launch(detail);
		Screens.settle(500);
		return activity;
	}

	private Activity postFeedAsWang(String text) throws Exception {
		logIn("13800000001", "1001", "王老师");
		Activity send = Screens.launch(new Intent(app, SendMessageActivity.class));
		((TextView) send.findViewById(R.id.aty_sendcard_et_content)).setText(text);
		send.findViewById(R.id.ll_right_find).performClick();
		Screens.settle(300);
		assertTrue(send.isFinishing());
		return send;
	}

	@Test
	public void aPostedFeedCommentedLikedAndItsAuthorFollowedShowsEachChangeInTheNextFetch() throws Exception {
		Activity send = postFeedAsWang("今天签了第一单");
		assertEquals(200, shadowOf(send).getResultCode());

		logIn("13800000002", "1002", "李经理");
		List<String> texts = new ArrayList<String>();
		Activity detail = openFirstFeed(texts);
		assertTrue(texts.toString(), texts.contains("今天签了第一单"));
		assertTrue(texts.toString(), texts.contains("王老师"));

		detail.findViewById(R.id.feeddetail__comment_ll).performClick();
		Screens.settle(500);
		Intent comment = Screens.nextStarted();
		assertNotNull(comment);
		Activity commentScreen = Screens.launch(comment);
		((TextView) commentScreen.findViewById(R.id.aty_comment_et_content)).setText("恭喜恭喜");
		commentScreen.findViewById(R.id.ll_send_btn).performClick();
		Screens.settle(300);
		assertTrue(commentScreen.isFinishing());
		detail.findViewById(R.id.feeddetail__praise_ll).performClick();
		detail.findViewById(R.id.feeddetail_addfriend_tv).performClick();
		Screens.settle(300);

		texts.clear();
		detail = openFirstFeed(texts);
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("已关注", "恭喜恭喜", "李经理:")));
		assertEquals("1", ((TextView) detail.findViewById(R.id.feeddetail__praisetv)).getText().toString());
		assertEquals("1", ((TextView) detail.findViewById(R.id.feeddetail__comment)).getText().toString());
		assertEquals("已关注", ((TextView) detail.findViewById(R.id.feeddetail_addfriend_tv)).getText().toString());
		((RecyclerView) detail.findViewById(R.id.activity_feeddetail_xlistview)).scrollToPosition(2);
		Screens.settle(100);
		assertTrue(Screens.visibleTexts(detail.getWindow().getDecorView()).contains("恭喜恭喜"));
	}

	@Test
	public void theFollowedFeedsTabSaysThereIsNoMoreEachTimeTheListsEndIsReached() throws Exception {
		postFeedAsWang("今天签了第一单");
		FragmentActivity community = (FragmentActivity) Screens.launch(new Intent(app, CommunityFragmentActivity.class));
		community.findViewById(R.id.community_btn_attention).performClick();
		Screens.settle(500);
		RecyclerView list = (RecyclerView) community.getSupportFragmentManager().findFragmentByTag("attention")
				.getView().findViewById(R.id.hotcommunity_recycleview);
		assertTrue(Screens.visibleTexts(list).contains("今天签了第一单"));

		int toasts = ShadowToast.shownToastCount();
		for (int i = 0; i < 2; i++) {
			list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE); // a scroll ends with the list's end in view
			Screens.settle(100);
		}
		assertEquals(toasts + 2, ShadowToast.shownToastCount());
		assertEquals("已没有最新数据", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPullOnAnEmptyCommunityEnds() throws Exception {
		Activity community = Screens.launch(new Intent(app, CommunityFragmentActivity.class));
		Screens.settle(500);
		XRecyclerView feeds = (XRecyclerView) community.findViewById(R.id.hotcommunity_recycleview);
		feeds.setRefreshing(true);
		Screens.settle(300);
		assertFalse(Screens.visibleTexts(feeds).contains("正在刷新..."));
	}

	@Test
	public void aFeedWhoseTextEndsInAnAtSignIsListedAndOpened() throws Exception {
		postFeedAsWang("今天签了第一单@");

		List<String> texts = new ArrayList<String>();
		Activity detail = openFirstFeed(texts);
		assertTrue(texts.toString(), texts.contains("今天签了第一单@"));
		assertEquals("今天签了第一单@", ((TextView) detail.findViewById(R.id.feeddetail_content_tv)).getText().toString());
	}
}
