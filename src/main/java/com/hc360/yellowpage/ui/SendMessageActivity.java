/*
 * Composes and posts a community feed entry made of emoji-capable text, up to nine picked images,
 * @-mentioned friends and chosen topics. The picker activities report back through
 * onActivityResult under request codes 99, 100 and 200. Their results fill selectedImagePaths,
 * atUsers and topics, which the send branch of onClick reads later. On send, the code checks
 * login, empty text and a 300-character limit, then shows a progress HUD and builds a FeedItem.
 * With images it starts one upload per path; without images it posts at once.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.view.MyGridview;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ScreenUtils;
import com.hc360.yellowpage.utils.ToastHelper;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.beans.FeedItem;
import com.umeng.comm.core.beans.ImageItem;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class SendMessageActivity extends FragmentActivity implements
		View.OnClickListener, com.rockerhieu.emojicon.EmojiconGridFragment.OnEmojiconClickedListener,
		com.rockerhieu.emojicon.EmojiconsFragment.OnEmojiconBackspaceClickedListener {


	private RelativeLayout titleBackLayout;
	private ImageButton backButton;
	private TextView titleText;
	private LinearLayout rightFindLayout;
	private RelativeLayout findLayout;
	private ImageView photoButton;
	private ImageView emojiButton;
	private ImageView atFriendButton;
	private ImageView topicButton;
	FrameLayout emojiContainer;
	/**
	 * Tracks whether the emoji panel is open, so the emoji button and the image-picker result know
	 * to hide it and bring the keyboard back.
	 */
	boolean emojiShown = false;
	TextView titleLabel;
	LinearLayout bottomContentLayout;
	EmojiconEditText contentEditText;
	private BaseAdapter imageAdapter;
	RelativeLayout mainLayout;
	private MyGridview imageGrid;
	/**
	 * Sent back to the picker as "default_list" so earlier picks stay selected. On a successful
	 * return the picker's own list replaces it rather than merging with it.
	 */
	ArrayList<String> selectedImagePaths = new ArrayList<String>();
	/**
	 * Cleared and refilled on every post that has images, then handed to the feed as its
	 * imageUrls.
	 */
	private ArrayList<ImageItem> uploadedImages = new ArrayList<ImageItem>();
	int pendingCount = 0;
	/**
	 * Each friend-picker result appends one user, repeats included, and the shown code never
	 * removes any.
	 */
	ArrayList<CommUser> atUsers = new ArrayList<CommUser>();
	private ArrayList<Topic> topics = new ArrayList<Topic>();
	TextView countText;
	TextView topicContentText;
	CommunitySDK communitySdk;
	/**
	 * Holds the device ID under "imei" and is filled once in initViews.
	 */
	HashMap<String, String> extraParams;
	private LinearLayout bottomLayout;
	private KProgressHUD progressHud;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews must run before setListeners, because setListeners uses contentEditText, which
		// initViews looks up.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sendmessage_layout);
		initViews();
		setListeners();
	}


	private void setListeners() {
		// setOnClickListener replaces the listener that initViews set to this activity, so taps on
		// the text box go to SendMessageClickListener and not to onClick.
		contentEditText.setOnClickListener(new SendMessageClickListener(this));
		contentEditText
				.addTextChangedListener(new SendMessageTextWatcher(this));

	}

	public void initViews() {
		backButton = (ImageButton) findViewById(R.id.ib_funcbar_back_btn);
		titleBackLayout = (RelativeLayout) findViewById(R.id.rl_midtext_back);
		titleBackLayout.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.tv_funcbar_title_text);
		titleText.setOnClickListener(this);
		titleLabel = (TextView) findViewById(R.id.usercenter_setting);
		rightFindLayout = (LinearLayout) findViewById(R.id.ll_right_find);
		rightFindLayout.setOnClickListener(this);
		findLayout = (RelativeLayout) findViewById(R.id.rl_funcbar_find);
		findLayout.setOnClickListener(this);
		photoButton = (ImageView) findViewById(R.id.aty_sendcard_iv_photo);
		photoButton.setOnClickListener(this);
		emojiButton = (ImageView) findViewById(R.id.aty_sendcard_iv_emojiicon);
		emojiButton.setOnClickListener(this);
		atFriendButton = (ImageView) findViewById(R.id.aty_sendcard_iv_atfriend);
		atFriendButton.setOnClickListener(this);
		topicButton = (ImageView) findViewById(R.id.aty_sendcard_iv_huati);
		topicButton.setOnClickListener(this);
		emojiContainer = (FrameLayout) findViewById(R.id.aty_sendcard_emojicons);
		emojiContainer.setOnClickListener(this);
		bottomLayout = (LinearLayout) findViewById(R.id.activity_bootom_ll);
		bottomLayout.setOnClickListener(this);
		contentEditText = (EmojiconEditText) findViewById(R.id.aty_sendcard_et_content);
		contentEditText.setOnClickListener(this);
		imageGrid = (MyGridview) findViewById(R.id.aty_sendcard_gv);
		mainLayout = (RelativeLayout) findViewById(R.id.aty_sendcard_mainll);
		bottomContentLayout = (LinearLayout) findViewById(R.id.activity_bootomcontent_ll);
		topicContentText = (TextView) findViewById(R.id.aty_sendcard_iv_huaticontent);
		countText = (TextView) findViewById(R.id.aty_sendcard_tv_num);

		// The SDK handle is kept in a field because both the no-image post and every image upload
		// go through it.
		communitySdk = CommunityFactory.getCommSDK(getApplicationContext());
		extraParams = new HashMap<String, String>();
		String imei = AppUtils.getDeviceId(getApplicationContext());
		extraParams.put("imei", imei);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_midtext_back:
			finish();
			break;
		case R.id.ll_right_find:
			if (CommonUtils.isLogin(this)) {
				if (TextUtils.isEmpty(contentEditText.getText())) {
					ToastHelper.getInstance().show("请输入内容");
					return;
				}

				// Counts UTF-16 chars of the untrimmed text, so spaces count and 301 chars are
				// refused. The topic prefix added below is not part of this count.
				if (contentEditText.getText().toString().length() > 300) {
					Toast.makeText(this, "字数超过300字！", Toast.LENGTH_SHORT).show();
					return;
				}
				showProgress(this);
				titleLabel.setText("发送中....");
				FeedItem feedItem = new FeedItem();
				// The topic label is joined to the text with no separator and is empty when no
				// topic was picked; only the user's text is trimmed.
				feedItem.text = topicContentText.getText().toString()
						+ contentEditText.getText().toString().trim();
				feedItem.media_type = 1;
				feedItem.atFriends = atUsers;
				feedItem.topics = topics;
				if (atUsers.size() > 0) {
					feedItem.atFriends = atUsers;
				}
				// 如果有图片,上传图片
				if (selectedImagePaths.size() > 0) {
					uploadImages(feedItem);
				}
				// 如果没图片,直接发送
				else {
					communitySdk.postFeed(feedItem,
							new SendMessageFeedListener(this));
				}

			} else {
				startActivity(new Intent(this, LoginActivity.class));
			}

			break;
		case R.id.aty_sendcard_iv_photo:

			// Opens the multi-image picker with the camera option and a cap of 9 images, under
			// request code 99.
			Intent intent = new Intent(this, MultiImageSelectorActivity.class);
			// 是否显示调用相机拍照
			boolean showCamera = true;
			int selectedMode = 1;
			int maxNum = 9;
			intent.putExtra("show_camera",
					showCamera);
			intent.putExtra("max_select_count",
					maxNum);
			intent.putExtra("select_count_mode",
					selectedMode);

			if (selectedImagePaths != null && selectedImagePaths.size() > 0) {
				intent.putExtra("default_list",
						selectedImagePaths);
			}
			startActivityForResult(intent, 99);
			break;
		case R.id.aty_sendcard_iv_emojiicon:
			// Hides the keyboard for the focused window before the panel state is changed.
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// When the panel is open, the click closes it and asks the keyboard to come back
			// instead.
			if (emojiShown) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				emojiContainer.setVisibility(View.GONE);
				emojiShown = false;
			} else {
				// The panel is not opened here. Message 0 is posted to SendMessageEmojiHandler 200
				// ms after the keyboard hide request above.
				SendMessageEmojiHandler emojiHandler = new SendMessageEmojiHandler(
						this);
				emojiHandler.sendEmptyMessageDelayed(0, 200L);
			}
			break;
		case R.id.aty_sendcard_iv_atfriend:
			// The friend picker answers under request code 100; the topic picker below answers
			// under 200.
			Intent atFriendIntent = new Intent(this, MyFriendActivity.class);
			atFriendIntent.putExtra("title", "我的好友");
			startActivityForResult(atFriendIntent, 100);
			break;
		case R.id.aty_sendcard_iv_huati:

			Intent topicIntent=new Intent(this,AllSecondAty.class);
			topicIntent.putExtra("tag", "话题");
			startActivityForResult(topicIntent, 200);
			break;
		}
	}

	private void uploadImages(final FeedItem feedItem) {
		pendingCount = 0;
		final ImageItem[] imageItems = new ImageItem[selectedImagePaths.size()];
		for (int i = 0; i < selectedImagePaths.size(); i++) {
			final int index = i;
			communitySdk.uploadImage("file://" + selectedImagePaths.get(i),
					new SendMessageImageListener(this, imageItems, index,
							feedItem));
		}
	}

	/**
	 * Replaces uploadedImages with the uploaded items and posts. If postFeed throws, the progress and
	 * the 发布 title are restored so the user can send again.
	 */
	final void postFeedWithImages(final FeedItem feedItem,
			final ImageItem[] imageItems) {
		// add already uploaded images
		uploadedImages.clear();
		// Copies each slot in index order, so the posted images keep the order of
		// selectedImagePaths.
		if (imageItems.length > 0) {
			for (int j = 0; j < imageItems.length; j++) {
				uploadedImages.add(imageItems[j]);
			}
		}

		feedItem.imageUrls = uploadedImages;
		// If postFeed throws, the HUD is closed and the title label is reset so the user can press
		// send again.
		try {
			communitySdk.postFeed(feedItem, new SendMessageResultListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			dismissProgress();
			titleLabel.setText("发布");
			ToastHelper.getInstance().show("发帖失败,重新发送");
		}

	}

	/**
	 * The dialog is shown before its window gets the inflated content. Its width is the screen
	 * width less AppUtils.dpToPx(20.0F) pixels. Cancel closes it; confirm passes the tag field and
	 * the dialog to TagConfirmListener.
	 */
	private void showTagDialog() {
		final Dialog dialog = new Dialog(this, R.style.mycustom_dialog);
		Window dialogWindows = dialog.getWindow();
		dialog.show();
		LayoutInflater inflater = LayoutInflater.from(this);

		View dialogContainer = inflater.inflate(
				R.layout.activity_tagcontent_layout, null);
		dialogWindows.setContentView(dialogContainer);

		WindowManager.LayoutParams wmlp = dialogWindows.getAttributes();
		wmlp.width =
				ScreenUtils.getScreenWidth(this)
						- AppUtils.dpToPx(20.0F, this);

		// 把调整好的属性set进去
		dialogWindows.setAttributes(wmlp);

		EditText tagEditText = (EditText) dialogContainer
				.findViewById(R.id.dialog_tag_et);

		TextView cancelText = (TextView) dialogContainer
				.findViewById(R.id.dialog_custombutton_cancel);
		TextView confirmText = (TextView) dialogContainer
				.findViewById(R.id.dialog_custombutton_ok);
		cancelText.setOnClickListener(new DialogDismissListener(this, dialog));
		confirmText.setOnClickListener(new TagConfirmListener(this,
				tagEditText, dialog));

	}

	/**
	 * Only warns with a toast when the trimmed text is blank; it blocks nothing and returns
	 * nothing.
	 */
	private void checkContent() {
		if (TextUtils.isEmpty(contentEditText.getText().toString().trim())) {
			Toast.makeText(this, "来点经验分享、行业评论吧", Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	public void onEmojiconBackspaceClicked(View v) {
		// Both emoji callbacks pass contentEditText to the library's static helpers, so deletes
		// and inserts act at its current cursor.
		com.rockerhieu.emojicon.EmojiconsFragment.backspace(contentEditText);
	}

	@Override
	public void onEmojiconClicked(Emojicon emojicon) {
		com.rockerhieu.emojicon.EmojiconsFragment.input(contentEditText, emojicon);
	}

	private void setupImageGrid() {
		// The adapter is created once; later calls only refresh it. The item click listener is set
		// again on every call.
		if (imageAdapter == null) {
			imageAdapter = new SendMessageImageAdapter(this);
			imageGrid.setAdapter(imageAdapter);
		} else {
			imageAdapter.notifyDataSetChanged();
		}
		imageGrid.setOnItemClickListener(new SendMessageImageClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		// The emoji panel is closed for any picker return that carries data, even a cancelled one.
		if (requestCode == 99 && data != null) {
			if (emojiShown) {
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				emojiContainer.setVisibility(View.GONE);
				emojiShown = false;
			}
			if (resultCode == Activity.RESULT_OK) {
				selectedImagePaths.clear();
				selectedImagePaths = data
						.getStringArrayListExtra("select_result");
				if (selectedImagePaths.size() > 9) {
					for (int i = 0; i < selectedImagePaths.size() - 9; i++) {
						selectedImagePaths.remove(i);
					}

				}
				setupImageGrid();
				imageAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == 100 && data != null) {
			// The user is added to atUsers even when the name is empty; the text gets "@name" only
			// for a non-empty name. For example, "hello" and name "abc" give "hello @abc ", with
			// the cursor moved to the end.
			String atedname = data.getStringExtra("name");
			String atedId = data.getStringExtra("id");
			CommUser atedUser = new CommUser();
			atedUser.name = atedname;
			atedUser.id = atedId;
			atUsers.add(atedUser);
			if (!TextUtils.isEmpty(atedname)) {
				String content = contentEditText.getText().toString();

				contentEditText.setText(content + " @" + atedname + " ");
				contentEditText
						.setSelection(contentEditText.getText().length());
			}
		}else if (requestCode == 200 && resultCode == 100 && data != null) {
			Topic t=	data.getParcelableExtra("topic");
			topicContentText.setVisibility(View.VISIBLE);
			topicContentText.setText(t.name);
			topics.add(t);
		}

		// 通知媒体库扫描相机目录

		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		String path = Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_DCIM).getPath()
				+ "/Camera/";
		Uri contentUri = Uri.parse("file://" + path);
		mediaScanIntent.setData(contentUri);
		this.sendBroadcast(mediaScanIntent);

	}

	/**
	 * 监听主布局的全局布局变化
	 **/
	private void addLayoutListener() {
		// Registers SendMessageKeyboardListener for every global layout pass of the main layout.
		mainLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				new SendMessageKeyboardListener(this));

	}

	/**
	 * Builds a cancellable spinner HUD with dimmed background on this activity. Any exception is
	 * swallowed, so sending goes on without a HUD.
	 */
	public void showProgress(Context context) {
		try {
			progressHud = KProgressHUD.create(this)
					.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f).setCornerRadius(4.0f)
					.a("发送中...").setCancellable(true);
			progressHud.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Removes each ASCII and full-width punctuation mark in the class, then trims. For example,
	 * "Hi, 你好！" becomes "Hi 你好".
	 */
	public static String stripPunctuation(String content)
			throws PatternSyntaxException {
		Pattern pattern = Pattern
				.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");
		Matcher m = pattern.matcher(content);
		return m.replaceAll("").trim();
	}

	public void dismissProgress() {
		try {
			// The null check covers a call made before showProgress ever set the HUD.
			if (progressHud != null) {
				progressHud.dismiss();
			}
		} catch (Exception e) {
		}

	}

}
