/*
 * Lets a user write a comment, reply or message and sends it by one of several routes, picked by
 * the "tag" intent extra when the send button is pressed. initLayout reads the intent extras into
 * fields, and initViews binds the views and sets maxLength. initListeners hooks the editor, and
 * initData may show a one-time tip. Most send routes first reject text longer than maxLength, call
 * ConnectUtils.sendMarchingMessage, then submit the editor text either as a POST form through
 * RequestHelper.postWithParams or as GET query parameters through getWithMediumTimeout. A
 * logged-in user with no tag posts through the community SDK instead. Images picked with request
 * code 99 are converted to base64 on a background thread and uploaded as a JSON array.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.fragment.FragmentActivityBase;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.BitmapUtils;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.HtmlEditText;
import com.rockerhieu.emojicon.EmojiconGridFragment;
import com.rockerhieu.emojicon.EmojiconsFragment;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.Comment;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.utils.CommonUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论/留言/回复
 *
 */
public class QuestionCommentActivity extends FragmentActivityBase implements
		View.OnClickListener, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

	/**
	 * Word limit used by the length checks in leaveMessage, sendUpdateTalk, sendTeacherReply,
	 * sendTalkComment and saveUserComment; initViews overwrites it to 100 or 5000. The SDK route
	 * and openCommentUrl send without checking it.
	 */
	int maxLength = 5000;

	// 主页面layout
	TextView sendTv;
	private LinearLayout sendLayout;
	RelativeLayout mainLayout;
	HtmlEditText editText;
	private ImageView photoBtn;// 添加图片

	// title
	private LinearLayout backLayout;
	private TextView titleTv;
	private RelativeLayout titleLayout;
	private ImageButton backBtn;

	private CommunitySDK commSdk;
	/**
	 * Chooses both the send route in onClick and the limit in initViews; a null or unmatched tag
	 * falls through to the final else branch.
	 */
	String tag;
	int position;
	private int chapterId;
	private int courseId;

	private SharedPreferences prefs;
	boolean isFirstVisit;

	// 表情相关
	private LinearLayout bottomLayout;
	ImageView emojiIcon;
	FrameLayout emojiContainer;
	boolean emojiShown;

	private String itemId;

	private View spacerView;
	/**
	 * When the caller passes a "url" extra, it replaces the default endpoint in sendTalkComment,
	 * saveUserComment and openCommentUrl, but not in sendUpdateTalk or sendTeacherReply.
	 */
	private String url;// 提交回复入口

	private String feedId;
	private CommUser creator;
	private int questionId;

	TextView showMessageTv;

	String draftText;
	TextView wordCountTv;// 字数统计

	/**
	 * Replaced, not appended to, by each request-code-99 result in onActivityResult.
	 */
	ArrayList<String> selectedImages = new ArrayList<String>();

	ArrayList<String> uploadedImages = new ArrayList<String>();

	@Override
	public void initLayout() {
		setContentView(R.layout.activity_questioncomment_layout);
		itemId = getIntent().getStringExtra("id");
		// Read as int extras and sent by openCommentUrl; a missing extra becomes 0 and is sent as
		// "0". saveUserComment reads the same keys with getStringExtra, which returns null for an
		// int extra, so it sends "" instead.
		chapterId = getIntent().getIntExtra("chapterid", 0);
		courseId = getIntent().getIntExtra("courseid", 0);
		tag = getIntent().getStringExtra("tag");
		feedId = getIntent().getStringExtra("feedid");
		creator = getIntent().getParcelableExtra("creator");
		questionId = getIntent().getIntExtra("questionid", 0);
		url = getIntent().getStringExtra("url");
		position = getIntent().getIntExtra("postion", 0);
	}

	@Override
	public void initViews() {
		backBtn = (ImageButton) findViewById(R.id.back_btn);
		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		backLayout.setOnClickListener(new FinishActivityClickListener(this));// 返回上一个页面

		sendLayout = (LinearLayout) findViewById(R.id.ll_send_btn);
		sendLayout.setOnClickListener(this);// 发送

		titleLayout = (RelativeLayout) findViewById(R.id.comment_title);
		editText = (HtmlEditText) findViewById(R.id.aty_comment_et_content);
		wordCountTv = (TextView) findViewById(R.id.aty_sendcard_tv_num);
		sendTv = (TextView) findViewById(R.id.comment_send_tv);
		spacerView = findViewById(R.id.tempview3);
		emojiIcon = (ImageView) findViewById(R.id.aty_comment_iv_emojiicon);// 表情
		emojiIcon.setOnClickListener(this);
		emojiContainer = (FrameLayout) findViewById(R.id.aty_comment_emojicons);// 表情容器
		bottomLayout = (LinearLayout) findViewById(R.id.comment_bottom);
		mainLayout = (RelativeLayout) findViewById(R.id.aty_comment_mainll);

		// Must run after mainLayout is found, since it registers on that view's tree observer.
		setupLayoutListener();
		commSdk = CommunityFactory.getCommSDK(getApplicationContext());// 友盟
		titleTv = (TextView) findViewById(R.id.title_tv);// 回复或者留言

		// 已登录且没有tag时限制为100字，否则5000字
		if (CommonUtils.isLogin(this) && TextUtils.isEmpty(tag)) {
			maxLength = 100;
		} else {
			maxLength = 5000;
		}
		// Shows the chosen limit from the start, e.g. "0/100" for a logged-in user with no tag.
		wordCountTv.setText("0/" + maxLength);

		showMessageTv = (TextView) findViewById(R.id.show_message_tv);

		showMessageTv.setOnClickListener(this);

		photoBtn = (ImageView) findViewById(R.id.aty_comment_iv_photo);
		photoBtn.setOnClickListener(new PhotoClickListener(this));
	}

	@Override
	public void initListeners() {
		// 点击时隐藏表情窗口
		editText.getEditText().setOnClickListener(new HideEmojiClickListener2(this));// 隐藏表情框
		// 输入统计
		editText.getEditText().addTextChangedListener(new QuestionCommentWatcher(this));// 设置textwatcher
	}

	@Override
	public void initData() {

		// The "comment_question_isfrist" flag in this file stays true, and so keeps the tip
		// showing, until the user taps the tip in onClick.
		prefs = getSharedPreferences("first", MODE_MULTI_PROCESS);
		isFirstVisit = prefs.getBoolean("comment_question_isfrist", true);// 第一次进入

		// 只有第一次显示
		if (isFirstVisit) {
			// && binds tighter than ||, so the tip shows for tag "回复" with any type, or for
			// "saveUserComment" only when type is 4; "saveUserComment" with type 2 shows nothing.
			if ("回复".equals(tag) || "saveUserComment".equals(tag)
					&& getIntent().getIntExtra("type", 0) == 4) {
				showMessageTv.setVisibility(View.VISIBLE);
				SpannableString spanString = new SpannableString("申请加入销售老师，可以语音做出评测奥~");
				// Underlines the whole text, from index 0 to its length.
				spanString.setSpan(new UnderlineSpan(), 0, spanString.length(),
						0);
				showMessageTv.setText(spanString);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 输入表情按钮
		case R.id.aty_comment_iv_emojiicon:
			// 1、隐藏键盘
			InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden first in both branches, so the emoji panel never opens over
			// it; when closing the panel, the keyboard is forced back. The panel itself opens
			// through EmojiShowHandler after a 200 ms delay.
			imm2.hideSoftInputFromWindow(QuestionCommentActivity.this
					.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			if (emojiShown) {
				// 2、自动显示键盘
				imm2.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
				// 3、隐藏表情布局
				emojiContainer.setVisibility(View.GONE);
				emojiShown = false;
			} else {
				// 4、延迟200ms打开emoji面板
				new EmojiShowHandler(QuestionCommentActivity.this)
						.sendEmptyMessageDelayed(0, 200);
			}
			break;
		// 示例信息
		case R.id.show_message_tv:
			// commit() writes synchronously, so the tip stays hidden on every later visit even if
			// the process ends right after.
			isFirstVisit = false;
			prefs.edit()
					.putBoolean("comment_question_isfrist", isFirstVisit)
					.commit();
			showMessageTv.setVisibility(View.GONE);
			Intent intent = new Intent(this, PersonalCenterWebActivity.class);
			intent.putExtra("url", ServerConfig.baseUrl
					+ "/page/114/person/huodongLiuChongYang/XiaoShouJiangShi/XiaoShouJiangShiFrame.html");
			startActivity(intent);
			break;
		// 发送
		case R.id.ll_send_btn:
			// Tags are compared as exact strings in this order. Only "回复" and "留言" also set the
			// title text before sending.
			if ("回复".equals(tag)) {// 回复
				titleTv.setText(tag);
				sendUpdateTalk();

			} else if ("replyQuestionTeacher".equals(tag)) {// 回复问题
				sendTeacherReply();

			} else if ("saveUserComment".equals(tag)) {// 评论
				saveUserComment();

			} else if ("talkComment".equals(tag)) {// 评论
				sendTalkComment();

			} else if ("留言".equals(tag)) {// 留言
				titleTv.setText(tag);
				leaveMessage();

			} else {

				// 已登录且tag为空时通过社区SDK发表评论，否则通过接口提交
				if (CommonUtils.isLogin(this) && TextUtils.isEmpty(tag)) {
					// 发布消息
					ConnectUtils.sendMarchingMessage(
							getIntent().getStringExtra("toUserid"), null,
							"社区消息", "社区消息", editText.getEditText().getText()
									.toString(), feedId, "7", "9");
					// feedId is set only when given, and replyUser and creator only when a creator
					// was passed, so a plain comment leaves both users unset.
					Comment comment = new Comment();

					if (feedId != null) {
						comment.feedId = feedId;// 被评论内容的feedId
					}
					if (creator != null) {
						comment.replyUser = creator;// 被回复评论的发布者
						comment.creator = MyApplication.commUser;// 评论的发布者
					}
					comment.text = editText.getEditText().getText().toString();// 评论内容

					// Sends the comment through the community SDK; CommentFetchListener2 receives
					// the result.
					commSdk.postComment(comment, new CommentFetchListener2(this));

				} else {
					// Reached when the user is not logged in, or when the tag is non-empty but
					// matches none of the branches above.
					openCommentUrl();
				}

			}
			break;
		default:
			break;
		}
	}

	/**
	 * 留言
	 */
	private void leaveMessage() {
		// The check is strictly greater-than: with a limit of 100, 100 characters pass and 101
		// show the toast.
		if (editText.getEditText().getText().toString().length() > maxLength) {
			Toast.makeText(QuestionCommentActivity.this, "字数超过" + maxLength + "字！",
					Toast.LENGTH_SHORT).show();// 字数超限
		} else {
			// 发布消息
			ConnectUtils.sendMarchingMessage(getIntent().getStringExtra(
					"toUserid"), null, "留言信息", "企业114私信信息", editText
					.getEditText().getText().toString(), questionId + "", "2",
					"10");

			// Closes the screen as soon as sendMarchingMessage returns; this route makes no server
			// request and handles no response.
			finish();
		}
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		// Both emoji callbacks act on the inner edit text of HtmlEditText, the same field the send
		// routes read.
		EmojiconsFragment.input(editText.getEditText(), emojicon);
	}

	@Override
	public void onEmojiconBackspaceClicked(View v) {
		EmojiconsFragment.backspace(editText.getEditText());
	}

	// 键盘监听器
	private void setupLayoutListener() {
		// 根据键盘响应调整layout
		mainLayout
				.getViewTreeObserver()
				.addOnGlobalLayoutListener(new KeyboardLayoutListener2(this));
	}

	/**
	 * 销售问答沟通
	 */
	private void sendUpdateTalk() {
		if (editText.getEditText().getText().toString().length() > maxLength) {
			Toast.makeText(QuestionCommentActivity.this, "字数超过" + maxLength + "字！",
					Toast.LENGTH_SHORT).show();// 字数超限
		} else {
			// This local url hides the field, so this route always posts to doInvitedQuestionsUrl
			// and ignores any "url" extra.
			final String url = ServerConfig.doInvitedQuestionsUrl;
			Map<String, String> map = new HashMap<String, String>();
			// userID is filled from AppInfo.osVersion, the same value the other requests in this
			// class send as the user id.
			map.put("userID", AppInfo.osVersion);
			map.put("questionID", questionId + "");
			// userType "0" here, against "1" in sendTeacherReply; both post to the same endpoint
			// with the same request tag.
			map.put("userType", "0");
			// UTF-8 support is guaranteed by Java, so in practice the encode does not throw. If it
			// did, the request would still go out without a content entry.
			try {
				map.put("content",
						URLEncoder.encode(editText.getEditText().getText()
								.toString(), "UTF-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The message body has image tags and newlines removed, while the server request gets
			// the full encoded text.
			String replyResult = ConnectUtils.removeImageTags(
					editText.getEditText().getText().toString()).replace("\n",
					"");

			// 发布消息
			ConnectUtils.sendMarchingMessage(getIntent().getStringExtra(
					"toUserid"), null, "问题提问消息", "企业114回复信息", replyResult,
					questionId + "", "3", "7");

			RequestHelper.postWithParams(url, map, "updateTalk",
					new CommentResponseListener2(this),
					new CommentErrorListener2(this));
		}
	}

	/**
	 * 问题回复
	 */
	private void sendTeacherReply() {
		if (editText.getEditText().getText().toString().length() > maxLength) {
			Toast.makeText(QuestionCommentActivity.this, "字数超过" + maxLength + "字！",
					Toast.LENGTH_SHORT).show();// 字数超限
		} else {

			// 发布消息
			ConnectUtils.sendMarchingMessage(getIntent().getStringExtra(
					"toUserid"), null, "问题提问消息", "老师回答了你的问题", editText
					.getEditText().getText().toString(),
					getIntent().getStringExtra("objectid"), "3", "7");

			final String url = ServerConfig.doInvitedQuestionsUrl;
			Map<String, String> map = new HashMap<String, String>();
			map.put("userID", AppInfo.osVersion);
			// Appending "" turns a missing "objectid" extra into the string "null".
			map.put("questionID", getIntent().getStringExtra("objectid") + "");
			map.put("userType", "1");
			try {
				map.put("content",
						URLEncoder.encode(editText.getEditText().getText()
								.toString(), "UTF-8"));
			} catch (Exception e) {
				e.printStackTrace();
			}

			RequestHelper.postWithParams(url, map, "updateTalk",
					new CommentSubmitResponseListener(this),
					new CommentErrorLogger(this));
		}
	}

	/**
	 * 销售答疑回复
	 */
	private void sendTalkComment() {
		if (editText.getEditText().getText().toString().length() > maxLength) {
			Toast.makeText(QuestionCommentActivity.this, "字数超过" + maxLength + "字！",
					Toast.LENGTH_SHORT).show();// 字数超限
		} else {
			// 发布消息
			ConnectUtils
					.sendMarchingMessage(getIntent().getStringExtra("toUserid"),
							null, "企业114消息", "销售问答回复", editText.getEditText()
									.getText().toString(),
							"" + getIntent().getStringExtra("objectid"), "4", "7");

			// As in the other routes, a non-null url field takes precedence over this default.
			final String url0 = ServerConfig.saveUserReplyUrl;

			Uri.Builder addUri = null;
			if (url != null) {
				addUri = Uri.parse(url).buildUpon();
			} else {
				addUri = Uri.parse(url0).buildUpon();
			}

			// The catch block is empty, so a failure part way through still sends the request with
			// only the parameters appended so far.
			try {
				addUri.appendQueryParameter(
						"content",
						URLEncoder
								.encode(editText.getEditText().getText()
										.toString(), "UTF-8"));
				addUri.appendQueryParameter("userid", "" + AppInfo.osVersion);

				Intent intent = getIntent();
				String objectid = "";
				if (intent.getStringExtra("objectid") != null) {
					objectid = intent.getStringExtra("objectid");
				}
				addUri.appendQueryParameter("objectid", objectid);

				String linkid = "";
				if (intent.getStringExtra("linkid") != null) {
					linkid = intent.getStringExtra("linkid");
				}
				addUri.appendQueryParameter("linkid", linkid);

				// The type defaults to 4 here, but to 0 in saveUserComment.
				addUri.appendQueryParameter("type", getIntent().getIntExtra(
						"type", 4)
						+ "");
			} catch (Exception e) {

			}

			RequestHelper.getWithMediumTimeout(addUri.toString(),
					"get_chapterlist", new CommentSaveResponseListener(this),
					new CommentSaveErrorListener(this));
		}
	}

	/**
	 * 销售答疑回复
	 */
	private void saveUserComment() {

		// 评论
		if (editText.getEditText().getText().toString().length() > maxLength) {
			Toast.makeText(QuestionCommentActivity.this, "字数超过" + maxLength + "字！",
					Toast.LENGTH_SHORT).show();// 字数超限
		} else {
			String source = "";
			// Maps the type extra to a source code: 1→"4", 2→"1", 3→"5", 4→"3", and anything else
			// to "". For example, type 4 gives source "3", which CommentReplyResponseListener
			// receives.
			switch (getIntent().getIntExtra("type", 0)) {
			case 1:
				source = "4";
				break;
			case 2:
				source = "1";
				break;
			case 3:
				source = "5";
				break;
			case 4:
				source = "3";
				break;
			default:
				break;
			}

			String url0 = ServerConfig.saveUserReplyUrl;
			if (url != null) {
				url0 = url;
			}
			String finalSource = source;
			// From here on, the local url hides the field and holds the chosen endpoint.
			final String url = url0;
			Map<String, String> map = new HashMap<String, String>();

			try {
				map.put("userid", "" + AppInfo.osVersion);
				map.put("content", URLEncoder.encode(editText.getEditText()
						.getText().toString(), "UTF-8"));

				Intent intent = getIntent();
				String courseid = "";
				// Each id is read as a string extra; a missing or empty one is sent as "" so the
				// key is always present in the form.
				if (!TextUtils.isEmpty(intent.getStringExtra("courseid"))) {
					courseid = intent.getStringExtra("courseid");
				}
				map.put("courseid", courseid);

				String chapterid = "";
				if (!TextUtils.isEmpty(intent.getStringExtra("chapterid"))) {
					chapterid = intent.getStringExtra("chapterid");
				}
				map.put("chapterid", chapterid);

				String objectid = "";
				if (!TextUtils.isEmpty(intent.getStringExtra("objectid"))) {
					objectid = intent.getStringExtra("objectid");
				}
				map.put("objectid", objectid);

				if (!TextUtils.isEmpty(intent.getStringExtra("linkid"))) {
					map.put("linkid", intent.getStringExtra("linkid"));
				} else {
					map.put("linkid", "");
				}

				map.put("type", getIntent().getIntExtra("type", 0) + "");
			} catch (Exception e) {
				e.printStackTrace();
			}

			RequestHelper.postWithParams(url, map, "get_chapterlist",
					new CommentReplyResponseListener(this, finalSource),
					new CommentSaveErrorToastListener(this));

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 99 is the request code this screen expects for picked images; other results are ignored,
		// as is a result with no data or an empty list.
		if (requestCode == 99) {
			if (data != null) {
				selectedImages = data.getStringArrayListExtra("select_result");
				if (selectedImages != null && selectedImages.size() > 0) {
					// Runs the upload on a new thread, so the file reading and base64 conversion
					// in uploadImages stay off the UI thread.
					new Thread() {
						public void run() {
							uploadImages(selectedImages);
						};
					}.start();
				}
			}
		}
	}

	/**
	 * 把从本地选择的图片转换为json串上传，每张图片以200为尺寸参数转换
	 * 
	 * @param pathList 本地图片路径
	 */
	void uploadImages(List<String> pathList) {
		final String url = ServerConfig.uploadImageUrl;
		Map<String, String> map = new HashMap<String, String>();

		ArrayList<String> imgs = new ArrayList<String>();
		for (int i = 0; i < pathList.size(); i++) {
			// Each path becomes one entry, in the same order, converted with size parameter 200;
			// the list is then serialized as a JSON array of strings under "imgsJson".
			imgs.add(BitmapUtils.fileToBase64Uri(pathList.get(i), 200));
		}
		Gson gson = new Gson();
		map.put("imgsJson", gson.toJson(imgs));
		// UploadResponseListener receives the original path list along with the response.
		RequestHelper.postWithParams(url, map, "uploadimg",
				new UploadResponseListener(this, pathList),
				new SyncErrorLogListener(this));
	}

	/**
	 * 提交评论，传入了URL时使用该URL
	 */
	private void openCommentUrl() {
		// Unlike sendTalkComment, the default endpoint here is saveUserCommentUrl, and there is no
		// length check before sending.
		String url2 = ServerConfig.saveUserCommentUrl;

		if (url != null) {
			url2 = url;
		}

		Uri.Builder addUri = Uri.parse(url2).buildUpon();

		try {
			addUri.appendQueryParameter(
					"content",
					URLEncoder.encode(editText.getEditText().getText()
							.toString(), "UTF-8"));
			addUri.appendQueryParameter("userid", "" + AppInfo.osVersion);
			// courseId and chapterId are the int extras read in initLayout, so an absent extra is
			// sent as "0".
			addUri.appendQueryParameter("courseid", courseId + "");
			addUri.appendQueryParameter("chapterid", chapterId + "");

		} catch (Exception e) {
			e.printStackTrace();
		}

		RequestHelper.getWithMediumTimeout(addUri.toString(),
				"get_chapterlist", new CommentResultListener3(QuestionCommentActivity.this),
				new CommentQuietErrorListener(this));
	}

}
