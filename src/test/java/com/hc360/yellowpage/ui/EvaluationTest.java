package com.hc360.yellowpage.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.Screens;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StandInServer;

/** The evaluation screens: a user's recording uploaded and listed, a teacher's review of it, answers and records. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {
	private StandInServer server;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = StandInServer.start(ServerConfig.fullAppId);
		app = RuntimeEnvironment.getApplication();
		Screens.grantManifestPermissions();
		app.getSharedPreferences("first", Context.MODE_PRIVATE).edit().putBoolean("isfrist", false).commit();
		app.getSharedPreferences("spealModel", 0).edit().putBoolean("first_update_sounds", true).commit();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** What LoginActivity.saveLoginInfo leaves in AppInfo for a user of the server. */
	private static void logIn(String phone, String uid, String nickname) {
		AppInfo.setInfo(phone, "s", "c", "p", uid, nickname, "", "");
	}

	/** The texts of each row of a list's own adapter (not its header). */
	@SuppressWarnings("unchecked")
	private static List<List<String>> rows(RecyclerView list, RecyclerView.Adapter adapter) {
		List<List<String>> texts = new ArrayList<List<String>>();
		for (int i = 0; i < adapter.getItemCount(); i++) {
			RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
			adapter.bindViewHolder(row, i);
			texts.add(Screens.visibleTexts(row.itemView));
		}
		return texts;
	}

	private static Intent started(Class<?> type) {
		for (Intent next = Screens.nextStarted(); next != null; next = Screens.nextStarted()) {
			if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
				return next;
			}
		}
		return null;
	}

	private File audioFile() throws Exception {
		File file = new File(app.getCacheDir(), "talk.amr");
		FileOutputStream out = new FileOutputStream(file);
		out.write("#!AMR\n".getBytes("US-ASCII"));
		out.write(new byte[320]);
		out.close();
		return file;
	}

	@Test
	public void aRecordingUploadedFromTheEvaluationScreenIsStoredAndListedOnReturn() throws Exception {
		logIn("13800000003", "1003", "张小燕");
		ActivityController<SpeakEvaluateActivity> screen = Robolectric.buildActivity(SpeakEvaluateActivity.class).setup();
		SpeakEvaluateActivity evaluate = screen.get();
		Screens.settle(1500);
		RecyclerView list = (RecyclerView) evaluate.findViewById(R.id.talk_model_list);
		assertEquals(1, evaluate.speakEvaluateAdapter.getItemCount());
		assertTrue(rows(list, evaluate.speakEvaluateAdapter).get(0).toString(),
				rows(list, evaluate.speakEvaluateAdapter).get(0).contains("我的开场白练习"));

		screen.pause();
		evaluate.findViewById(R.id.update_sound_btn).performClick(); // in the list's header
		Activity help = Screens.launch(started(SpeakSoundUpdateHelpeActivity.class));
		help.findViewById(R.id.update_sound_btn).performClick();
		assertTrue(help.isFinishing());
		Activity upload = Screens.launch(started(SpeakSoundUploadActivity.class));
		Intent pick = Screens.nextStarted();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(audioFile())));
		((EditText) upload.findViewById(R.id.title_edit_text)).setText("异议处理录音");
		upload.findViewById(R.id.upload_btn).performClick();
		Screens.settle(2500);
		assertEquals("保存成功!", ShadowToast.getTextOfLatestToast());
		assertTrue(upload.isFinishing());
		List<Map<String, Object>> mine = server.store().find("talks", "userid", 1003L);
		assertEquals(1, mine.size());
		assertEquals("异议处理录音", mine.get(0).get("content"));

		screen.resume();
		Screens.settle(1500);
		assertEquals(2, evaluate.speakEvaluateAdapter.getItemCount());
		assertTrue(rows(list, evaluate.speakEvaluateAdapter).get(0).contains("异议处理录音"));
	}

	/** Opens the answer dialog of the list row at the position, types the text and submits it. */
	@SuppressWarnings("unchecked")
	private static void answer(RecyclerView list, RecyclerView.Adapter adapter, int position, String text) {
		RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
		adapter.bindViewHolder(row, position);
		row.itemView.findViewById(R.id.select_button).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup form = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		((EditText) form.getChildAt(0)).setText(text);
		long t = android.os.SystemClock.uptimeMillis(); // holds 按住录音: this host's recorder records nothing
		form.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		form.getChildAt(1).dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 0, 0, 0));
		assertEquals("按住录音", ((TextView) form.getChildAt(1)).getText().toString());
		form.getChildAt(2).performClick(); // 提交
		Screens.settle(1500);
	}

	@Test
	public void aTeacherReviewsAWaitingRecordingAndAnswersAnInvitedQuestionAndBothAreStored() throws Exception {
		Map<String, Object> waiting = new java.util.LinkedHashMap<String, Object>(server.store().one("talks", "id", 701L));
		waiting.put("userid", 1003L);
		waiting.put("content", "报价电话录音");
		waiting = server.store().insert("talks", "id", waiting);
		logIn("13800000001", "1001", "王老师");

		SoundEvaluateActivity sounds = (SoundEvaluateActivity) Screens.launch(new Intent(app, SoundEvaluateActivity.class));
		Screens.settle(1500);
		RecyclerView list = (RecyclerView) sounds.findViewById(R.id.talk_model_list);
		assertEquals("only the recording without a review", 1, sounds.soundEvaluateAdapter.getItemCount());
		assertTrue(rows(list, sounds.soundEvaluateAdapter).get(0).contains("报价电话录音"));
		answer(list, sounds.soundEvaluateAdapter, 0, "开场太长");
		List<Map<String, Object>> reviews = server.store().find("talkReplies", "talkid", waiting.get("id"));
		assertEquals(1, reviews.size());
		assertEquals(1001L, ((Number) reviews.get(0).get("userid")).longValue());
		assertEquals("开场太长", URLDecoder.decode(String.valueOf(reviews.get(0).get("content")), "UTF-8"));
		assertEquals(0, sounds.soundEvaluateAdapter.getItemCount());

		QuestionEvaluateActivity questions = (QuestionEvaluateActivity) Screens.launch(new Intent(app, QuestionEvaluateActivity.class));
		Screens.settle(1500);
		list = (RecyclerView) questions.findViewById(R.id.talk_model_list);
		assertEquals(1, questions.adapter.getItemCount());
		assertTrue(rows(list, questions.adapter).get(0).contains("客户总说再考虑考虑怎么办？"));
		answer(list, questions.adapter, 0, "先认同再追问");
		List<Map<String, Object>> answers = server.store().find("replies", "questionid", 501L);
		assertEquals(3, answers.size());
		assertEquals("先认同再追问", URLDecoder.decode(String.valueOf(answers.get(2).get("content")), "UTF-8"));
		assertEquals(0, questions.adapter.getItemCount());
	}

	@Test
	public void withTheServerStoppedTheListsEndTheirLoadingAndAReviewSaysItFailed() throws Exception {
		addWaitingWork(); // two pages of each
		logIn("13800000001", "1001", "王老师");
		SoundEvaluateActivity sounds = (SoundEvaluateActivity) Screens.launch(new Intent(app, SoundEvaluateActivity.class));
		QuestionEvaluateActivity questions = (QuestionEvaluateActivity) Screens.launch(new Intent(app, QuestionEvaluateActivity.class));
		SpeakEvaluateHistoryActivity history = (SpeakEvaluateHistoryActivity) Screens.launch(new Intent(app, SpeakEvaluateHistoryActivity.class));
		Screens.settle(1500);
		XRecyclerView recordings = (XRecyclerView) sounds.findViewById(R.id.talk_model_list);
		XRecyclerView invited = (XRecyclerView) questions.findViewById(R.id.talk_model_list);
		assertEquals(10, sounds.soundEvaluateAdapter.getItemCount());
		assertEquals(10, questions.adapter.getItemCount());
		server.stop();
		Screens.scrollToTheEnd(recordings); // the second pages fail
		Screens.scrollToTheEnd(invited);
		answer(recordings, sounds.soundEvaluateAdapter, 0, "开场太长");
		assertTrue(ShadowToast.showedToast("评论失败!"));
		XRecyclerView evaluated = (XRecyclerView) history.findViewById(R.id.evaluate_history_list);
		evaluated.setRefreshing(true);
		Screens.settle(1500);
		assertFalse(Screens.visibleTexts(evaluated).toString(), Screens.visibleTexts(evaluated).contains("正在刷新..."));

		server = StandInServer.start(ServerConfig.fullAppId);
		addWaitingWork();
		Screens.scrollToTheEnd(recordings);
		Screens.scrollToTheEnd(invited);
		assertEquals(11, sounds.soundEvaluateAdapter.getItemCount());
		assertEquals(11, questions.adapter.getItemCount());
	}

	/** Eleven recordings waiting for a review and eleven questions that the teacher 1001 is invited to. */
	private void addWaitingWork() {
		for (int i = 0; i < 11; i++) {
			Map<String, Object> waiting = new java.util.LinkedHashMap<String, Object>(server.store().one("talks", "id", 701L));
			waiting.put("userid", 1003L);
			server.store().insert("talks", "id", waiting);
		}
		for (int i = 0; i < 10; i++) {
			server.store().insert("questions", "id", new java.util.LinkedHashMap<String, Object>(server.store().one("questions", "id", 501L)));
		}
	}

	@Test
	public void theHelpScreensRecordsOpenTheTalksTheUserHasEvaluated() throws Exception {
		logIn("13800000001", "1001", "王老师");
		Activity help = Screens.launch(new Intent(app, SpeakSoundUpdateHelpeActivity.class));
		help.findViewById(R.id.evaluate_history_tv).performClick();
		SpeakEvaluateHistoryActivity history = (SpeakEvaluateHistoryActivity) Screens.launch(started(SpeakEvaluateHistoryActivity.class));
		Screens.settle(1500);
		RecyclerView list = (RecyclerView) history.findViewById(R.id.evaluate_history_list);
		assertEquals(1, history.historyAdapter.getItemCount());
		assertTrue(rows(list, history.historyAdapter).get(0).toString(), rows(list, history.historyAdapter).get(0).contains("我的开场白练习"));
	}
}
