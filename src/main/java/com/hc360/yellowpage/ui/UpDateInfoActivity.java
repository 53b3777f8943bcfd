/*
 * Profile completion screen: it collects a nickname, company, position and header image, then
 * saves them with a GET request. initPage requests the current profile, keyed by the RC4-encrypted
 * device id, and fillUserInfo copies the non-null fields of userHome into the form. A new header
 * image is picked and cropped square, its local path goes into selectedPaths, and a background
 * thread uploads it; uploadImages sends files as base64 JSON. submitUserInfo takes the header URL
 * from imagePaths or headerImageUrl, checks the nickname and sends the request. A "login" tag
 * hides the back button and blocks the back key.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.UserHomeModel;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.BitmapUtils;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.ToastHelper;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.soundcloud.android.crop.Crop;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.impl.CommunityFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpDateInfoActivity extends ActivityBase implements View.OnClickListener {

	private LinearLayout backLayout;
	private TextView titleView;
	private TextView rightTextView;

	/**
	 * Local file paths of the image chosen for upload; handleCropResult replaces the contents with
	 * the single cropped file.
	 */
	ArrayList<String> selectedPaths = new ArrayList<>();
	/**
	 * submitUserInfo treats the first entry, when present, as the header image URL and lets it
	 * override headerImageUrl.
	 */
	ArrayList<String> imagePaths = new ArrayList<>();
	EditText nameEdit, corpNameEdit, positionEdit;

	/**
	 * Empty means no header image yet; submitUserInfo refuses to save in that case.
	 */
	String headerImageUrl = "";
	private TextView submitButton;

	SharedPreferences prefs;

	CommunitySDK sdk;
	private ImageView bigHeaderImageView;

	private TextView positionTextView;
	private RelativeLayout positionLayout;
	private TextView likeTextView;
	private RelativeLayout likeLayout;
	private ImageView headerImageView;
	UserHomeModel userHome;
	private String tag;
	private HashMap<String, String> eventParams;
	TextView errorTextView;

	private void initPage() {
		Uri uri = Uri.parse(ServerConfig.userCenterUrl);
		Uri.Builder builder = uri.buildUpon();
		builder.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
		// The phone parameter carries the encrypted device id, so the profile is looked up per
		// device rather than from any form input.
		RequestHelper.getWithMediumTimeout(builder.toString(), "get_chapterlist", new UserHomeInfoListener(this), new UpdateInfoErrorIgnoreListener(this));
	}

	/**
	 * userHome must already be set, because its getUserInfo() is read without a null check. Null
	 * fields leave the matching input unchanged. A non-null header image is shown and also stored
	 * in headerImageUrl, so a profile that already has an image can be saved without uploading a
	 * new one.
	 */
	final void fillUserInfo() {
		if (userHome.getUserInfo().getNickname() != null) {
			nameEdit.setText(userHome.getUserInfo().getNickname());
		}
		if (userHome.getUserInfo().getCorpname() != null) {
			corpNameEdit.setText(userHome.getUserInfo().getCorpname());
		}
		if (userHome.getUserInfo().getAposition() != null) {
			positionEdit.setText(userHome.getUserInfo().getAposition());
		}
		if (userHome.getUserInfo().getHeaderimg() != null) {
			ImageLoader.getInstance().displayImage(userHome.getUserInfo().getHeaderimg(), bigHeaderImageView);
			headerImageUrl = userHome.getUserInfo().getHeaderimg();
		}
	}

	@Override
	void setLayout() {
		setContentView(R.layout.activity_update_info);
		// The SDK handle and the "tag" extra are fetched here, ahead of loadData, where tag
		// decides whether the back button is shown.
		sdk = CommunityFactory.getCommSDK(getApplicationContext());
		tag = getIntent().getStringExtra("tag");
	}

	@Override
	void initViews() {
	}

	@Override
	void bindListeners() {
	}

	@Override
	void loadData() {
		// All views and click handlers are bound here; initViews and bindListeners are left empty.
		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		backLayout.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.ll_title);
		titleView.setOnClickListener(this);
		titleView.setText("完善个人信息");
		// A tag of exactly "login" hides the back button; an absent or different tag keeps it
		// visible.
		if (!TextUtils.isEmpty(tag) && tag.equals("login")) {
			backLayout.setVisibility(View.GONE);
		} else {
			backLayout.setVisibility(View.VISIBLE);
		}
		rightTextView = (TextView) findViewById(R.id.title_right_tv);
		rightTextView.setOnClickListener(this);
		nameEdit = (EditText) findViewById(R.id.userinfo_name);
		corpNameEdit = (EditText) findViewById(R.id.userinfo_cropnanme);
		positionEdit = (EditText) findViewById(R.id.userinfo_position);
		likeTextView = (TextView) findViewById(R.id.userinfo_like_tv);
		likeTextView.setOnClickListener(this);
		likeLayout = (RelativeLayout) findViewById(R.id.userinfo_like_rl);
		likeLayout.setOnClickListener(this);
		positionTextView = (TextView) findViewById(R.id.userinfo_pos_tv);
		positionTextView.setOnClickListener(this);
		positionLayout = (RelativeLayout) findViewById(R.id.userinfo_pos_rl);
		positionLayout.setOnClickListener(this);
		headerImageView = (ImageView) findViewById(R.id.userinfo_headerimg);
		bigHeaderImageView = (ImageView) findViewById(R.id.userinfo_bigheaderimg);
		headerImageView.setOnClickListener(this);
		submitButton = (TextView) findViewById(R.id.btn_submit);
		// Starts the profile request before eventParams is built; the analytics map only needs the
		// device id.
		initPage();
		eventParams = new HashMap<>();
		eventParams.put("imei", AppUtils.getDeviceId(getApplicationContext()));
		submitButton.setOnClickListener(new UpdateInfoSubmitClickListener(this));
		errorTextView = (TextView) findViewById(R.id.show_error_tv);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_back_btn:
			finish();
			break;
		case R.id.userinfo_headerimg:
			// The picked image comes back through onActivityResult as Crop.REQUEST_PICK and is
			// then cropped.
			Crop.pickImage(this);
			break;
		case R.id.userinfo_like_rl:
			Intent likeIntent = new Intent(this, LabelsActivity.class);
			likeIntent.putExtra("tag", "兴趣爱好");
			// Both label screens use request code 100 and differ only in the "tag" extra.
			startActivityForResult(likeIntent, 100);
			break;
		case R.id.userinfo_pos_rl:
			Intent posIntent = new Intent(this, LabelsActivity.class);
			posIntent.putExtra("tag", "行业");
			startActivityForResult(posIntent, 100);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 99) {
			if (data != null) {
				selectedPaths = data.getStringArrayListExtra("select_result");
				if (selectedPaths != null && selectedPaths.size() > 0) {
					ImageLoader.getInstance().displayImage("file://" + selectedPaths.get(0),
							bigHeaderImageView);
				}
				new PortraitUploadThread(this).start();
			}
		} else if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK && data != null) {
			cropImage(data.getData());
		} else if (requestCode == Crop.REQUEST_CROP && data != null) {
			handleCropResult(resultCode, data);
		}
	}

	private void cropImage(Uri source) {
		// A fixed "cropped" file in the cache directory, so every crop overwrites the previous
		// one.
		Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped"));
		new Crop(source).output(destination).asSquare().start(this);
	}

	private void handleCropResult(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			Uri resultUri = Crop.getOutput(data);
			try {
				// The bitmap is loaded only for the preview. If loading fails, the stack trace is
				// printed and the path is still recorded and uploaded.
				Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), resultUri);
				bigHeaderImageView.setImageBitmap(bitmap);
			} catch (Exception e) {
				e.printStackTrace();
			}
			selectedPaths.clear();
			selectedPaths.add(resultUri.getPath());
			new PortraitUploadRetryThread(this).start();
		} else if (resultCode == Crop.RESULT_ERROR) {
			// Any result code other than OK or RESULT_ERROR, such as a cancel, falls through
			// silently.
			Toast.makeText(this, Crop.getError(data).getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Each path is turned into a base64 string with BitmapUtils using the argument 200, and the
	 * strings are sent as one JSON array under "imgsJson". For example, two paths give a
	 * two-element array, and an empty list sends "[]".
	 */
	void uploadImages(final List<String> imgs) {
		String url = ServerConfig.uploadImageUrl;
		Map<String, String> params = new HashMap<>();
		ArrayList<String> base64s = new ArrayList<>();
		for (int i = 0; i < imgs.size(); i++) {
			String base64Uri = BitmapUtils.fileToBase64Uri(imgs.get(i), 200);
			base64s.add(base64Uri);
		}
		Gson gson = new Gson();
		params.put("imgsJson", gson.toJson(base64s));
		RequestHelper.postWithParams(url, params, "uploadimg", new TagListResponseListener(this), new UpdateInfoSyncErrorListener(this));
	}

	/**
	 * rate becomes inSampleSize: 4 decodes at a quarter of the width and height, so one sixteenth
	 * of the pixels. System.gc() only requests a collection before the decode.
	 */
	BitmapFactory.Options createOptions(int rate) {
		System.gc();
		BitmapFactory.Options bof = new BitmapFactory.Options();
		bof.inPurgeable = true;
		bof.inSampleSize = rate;
		return bof;
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onEvent(getApplicationContext(), "improve_information_fill_head/nickname_page", eventParams);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With the "login" tag, back is consumed and only shows a toast, so the user cannot
			// leave this screen with the back key.
			if (!TextUtils.isEmpty(tag) && tag.equals("login")) {
				ToastHelper.getInstance().show("请完善你的信息");
				return true;
			}
			// Otherwise the activity finishes itself and returns false, leaving the key
			// unconsumed.
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	final void submitUserInfo() {
		Uri uri = Uri.parse(ServerConfig.accountPersonInfoUrl);
		Uri.Builder builder = uri.buildUpon();
		if (imagePaths != null && imagePaths.size() > 0) {
			headerImageUrl = imagePaths.get(0);
		}
		// Without a header URL nothing is sent. A non-empty selectedPaths means an upload was
		// started, so the user is told to wait; otherwise the user is asked to upload an image.
		if (!TextUtils.isEmpty(headerImageUrl)) {
			builder.appendQueryParameter("headerimg", headerImageUrl);
		} else {
			if (selectedPaths != null && selectedPaths.size() > 0) {
				ToastHelper.getInstance().show("图像上传中,稍后点击...");
				return;
			} else {
				ToastHelper.getInstance().show("请上传图像");
			}
			return;
		}
		// An empty nickname returns silently, without a message.
		if (TextUtils.isEmpty(nameEdit.getText().toString())) {
			return;
		}
		if (!TextUtils.isEmpty(nameEdit.getText().toString())) {
			// The limit counts Java chars: "ABCDEFGHI" has 9 and is rejected, while 8 are
			// accepted.
			if (nameEdit.getText().toString().length() > 8) {
				ToastHelper.getInstance().show("昵称不能超过8个字奥");
				return;
			}
		}
		// Company and position are added only when non-empty, so empty fields are left out of the
		// request.
		if (!TextUtils.isEmpty(corpNameEdit.getText().toString())) {
			builder.appendQueryParameter("corpname", corpNameEdit.getText().toString());
		}
		if (!TextUtils.isEmpty(positionEdit.getText().toString())) {
			builder.appendQueryParameter("aposition", positionEdit.getText().toString());
		}
		builder.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
		builder.appendQueryParameter("nickname", nameEdit.getText().toString());
		RequestHelper.getWithMediumTimeout(builder.toString(), "get_photo", new ProfileSaveResponseListener(this), new ProfileUpdateErrorListener(this));
	}
}
