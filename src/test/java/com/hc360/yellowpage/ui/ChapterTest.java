package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.SoundPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StandInServer;

/** A course chapter: its details, like and comment kept by the server; an audio chapter; a chapter's download. */
@RunWith(RobolectricTestRunner.class)
public class ChapterTest {
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		// What LoginActivity.saveLoginInfo leaves for user 1002 of the server.
		app.getSharedPreferences("User", Context.MODE_PRIVATE).edit().putString("phoneNumber", "13800000002")
				.putString("uid", "1002").putString("nickname", "李经理").putInt("userType", 0).commit();
		AppInfo.setInfo("13800000002", null, null, null, "1002", "李经理", null, null);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** Opens a chapter as SaleEnterActivity does: its id as an int extra. */
	private FragmentActivity openChapter(int id) throws Exception {
		FragmentActivity video = (FragmentActivity) Screens.launch(new Intent(app, VideoPlayActivity.class).putExtra("id", id));
		Screens.settle(2000);
		return video;
	}

	private static String text(View screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static View rowWith(ListAdapter rows, ListView parent, String text) {
		for (int i = 0; i < rows.getCount(); i++) {
			View row = rows.getView(i, null, parent);
			if (Screens.visibleTexts(row).contains(text)) {
				return row;
			}
		}
		return null;
	}

	/** The texts of the comment rows (the list's own rows, not its header), in order. */
	@SuppressWarnings("unchecked")
	private static List<String> commentRows(RecyclerView list) {
		RecyclerView.Adapter rows = list.getAdapter();
		List<String> texts = new java.util.ArrayList<String>();
		for (int i = 0; i < rows.getItemCount(); i++) {
			if (rows.getItemViewType(i) == 0) {
				RecyclerView.ViewHolder row = rows.createViewHolder(list, 0);
				rows.bindViewHolder(row, i);
				texts.addAll(Screens.visibleTexts(row.itemView));
			}
		}
		return texts;
	}

	@Test
	public void aChapterShowsItsDetailsAndKeepsALikeAndACommentForTheNextLoad() throws Exception {
		FragmentActivity video = openChapter(201);
		View screen = video.getWindow().getDecorView();
		List<String> texts = Screens.visibleTexts(screen);
		assertTrue(texts.toString(), texts.contains("第一节 自我介绍") && texts.contains("播放: 30次"));
		assertEquals("4", text(screen, R.id.videoplay_praise_num));
		ListView recommended = (ListView) screen.findViewById(R.id.videomain_recommd_listview);
		assertNotNull(rowWith(recommended.getAdapter(), recommended, "第二节 引起兴趣"));

		screen.findViewById(R.id.videoplay_praise_iv).performClick();
		screen.findViewById(R.id.comment_content_et).performClick();
		Screens.settle(500);
		DialogFragment dialog = (DialogFragment) video.getSupportFragmentManager().findFragmentByTag("dialog_fragment");
		((EditText) dialog.getDialog().findViewById(R.id.dialog_comment_content)).setText("讲得很清楚");
		dialog.getDialog().findViewById(R.id.dialog_comment_send).performClick();
		Screens.settle(1500);
		// The app sends the text URL-encoded, and decodes it when it shows it.
		assertEquals(1, server.store().find("comments", "content", java.net.URLEncoder.encode("讲得很清楚", "UTF-8")).size());

		screen = openChapter(201).getWindow().getDecorView();
		texts = Screens.visibleTexts(screen);
		assertTrue(texts.toString(), texts.contains("已赞") && texts.contains("播放: 31次"));
		assertEquals("5", text(screen, R.id.videoplay_praise_num));
		assertEquals("3", text(screen, R.id.video_comment_sum));
		texts = commentRows((RecyclerView) screen.findViewById(R.id.video_comment_xrecycle));
		assertTrue(texts.toString(), texts.contains("讲得很实用。") && texts.indexOf("讲得很清楚") >= 0
				&& texts.indexOf("讲得很清楚") < texts.indexOf("学到了。"));

		// The user's comment history, opened as the teacher page opens it.
		Activity history = Screens.launch(new Intent(app, CommentHistoryActivity.class).putExtra("type", CommentHistoryActivity.TYPE_COMMENT));
		Screens.settle(1500);
		texts = commentRows((RecyclerView) history.findViewById(R.id.comment_list));
		assertTrue(texts.toString(), texts.contains("讲得很清楚") && texts.contains("讲得很实用。") && !texts.contains("学到了。"));
	}

	@Test
	public void anAudioChapterOpensFromTheRecommendationsAndListsItsAudio() throws Exception {
		View screen = openChapter(201).getWindow().getDecorView();
		ListView recommended = (ListView) screen.findViewById(R.id.videomain_recommd_listview);
		recommended.performItemClick(null, 0, 0);
		Intent open = Screens.nextStarted();
		assertEquals(AudioPlayActivity.class.getName(), open.getComponent().getClassName());
		Activity audio = Screens.launch(open);
		Screens.settle(1500);
		assertTrue(Screens.visibleTexts(audio.getWindow().getDecorView()).contains("第二节 引起兴趣"));
		ListView sounds = (ListView) audio.findViewById(R.id.sound_list);
		assertEquals(1, sounds.getAdapter().getCount());
		SoundPlayerView item = (SoundPlayerView) sounds.getAdapter().getView(0, null, sounds).findViewById(R.id.sound_player);
		assertTrue(item.getSoundPaht(), item.getSoundPaht().startsWith(ServerConfig.audioFileUrl) && item.getSoundPaht().contains("objectId=202"));
	}

	@Test
	public void aDownloadStartedOnAChapterShowsWithItsProgressAndGoesWhenDeleted() throws Exception {
		View screen = openChapter(203).getWindow().getDecorView();
		screen.findViewById(R.id.video_save_ll).performClick();
		assertNull("mobile data, 移动网络下载 off", Screens.nextStarted());
		app.getSharedPreferences("remember", Context.MODE_PRIVATE).edit().putBoolean("mobileDown", true).commit();
		screen.findViewById(R.id.video_save_ll).performClick();
		Intent open = Screens.nextStarted();
		assertEquals(VideoSaveActivity.class.getName(), open.getComponent().getClassName());
		VideoSaveActivity saves = (VideoSaveActivity) Screens.launch(open);
		Screens.settle(500);
		String url = "http://127.0.0.1:18114/h5/video/203.mp4";
		ListView rows = saves.listView;
		View row = rowWith(rows.getAdapter(), rows, url);
		assertNotNull(row);
		assertTrue(Screens.visibleTexts(row).contains("0%"));

		row.findViewById(R.id.item_right).performClick();
		Screens.settle(500);
		assertNull(rowWith(rows.getAdapter(), rows, url));
	}
}
