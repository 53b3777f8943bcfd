/*
 * Lets the user pick a local audio file, plays it in a sound player, and posts it with a title and
 * a name-visibility choice. Loading fills in the user's name, avatar and the current time, then
 * opens a system content picker straight away. The picked URI comes back through onActivityResult,
 * which turns it into a file path for the player, or closes the screen if the pick was cancelled.
 * The upload button shows a progress HUD and starts SoundUploadThread, and submitCourse sends the
 * save request only once uploadedAudioUrl holds a value.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.DateTimeUtil;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.SoundPlayerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SpeakSoundUploadActivity extends ActivityBase implements View.OnClickListener{

	private TextView backButton,historyTextView,messageText,userNameText,timeText,uploadButton;
	private CircleImageView avatarImage;
	private EditText titleEditText;
	private CheckBox anonymousCheckBox,allowEveryoneCheckBox;
	private RelativeLayout settingLayout;
	private SoundPlayerView soundPlayer;
	
	
	/**
	 * Absolute path of the picked file, set in onActivityResult only after the file is confirmed
	 * to exist.
	 */
	String audioPath;
	KProgressHUD progressHud7;
	String uploadedAudioUrl;
	
	@Override
	void setLayout() {
		setContentView(R.layout.activity_speak_sound_upload);
	}

	@Override
	void initViews() {
		backButton = (TextView)findViewById(R.id.back_to_before);
		historyTextView = (TextView)findViewById(R.id.evaluate_history_tv);
		avatarImage = (CircleImageView)findViewById(R.id.user_picture_img);
		userNameText = (TextView)findViewById(R.id.user_name_tv);
		timeText = (TextView)findViewById(R.id.time_tv);
		messageText = (TextView)findViewById(R.id.messate_tv);
		soundPlayer = (SoundPlayerView)findViewById(R.id.sound_player);
		anonymousCheckBox = (CheckBox)findViewById(R.id.anonymous_update);
		settingLayout = (RelativeLayout)findViewById(R.id.setting_userinfo);
		allowEveryoneCheckBox = (CheckBox)findViewById(R.id.allow_everyone_update);
		uploadButton = (TextView)findViewById(R.id.upload_btn);
		titleEditText  = (EditText)findViewById(R.id.title_edit_text);
	}

	@Override
	void bindListeners() {
		backButton.setOnClickListener(this);
		uploadButton.setOnClickListener(this);
	}

	@Override
	void loadData() {
		Intent intent = getIntent();
		// Gives the player the "path" extra at first; a file picked later replaces it.
		soundPlayer.setSoundPath(intent.getStringExtra("path"));
		
		//init userinfo
		if(AppInfo.deviceId!=null && !TextUtils.isEmpty(AppInfo.deviceId)){
			if(AppInfo.userName!=null && !TextUtils.isEmpty(AppInfo.userName)){
				userNameText.setText(AppInfo.userName);
			}else{
				userNameText.setText(AppInfo.deviceId);
			}
			if(AppInfo.userAvatar!=null && !TextUtils.isEmpty(AppInfo.userAvatar)){
				ImageLoader.getInstance().displayImage(AppInfo.userAvatar, avatarImage);
			}
		}
		timeText.setText(DateTimeUtil.formatSmartTime(System.currentTimeMillis()));
		// Any exception while starting the picker is printed and swallowed, so the screen stays
		// open without a picker.
		try {
			initPage();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    private void initPage(){
		String spdPath = Environment.getExternalStorageDirectory().getAbsolutePath()+"//114MediaFile";
		Log.e("TAG","sdpath::"+spdPath);
		File myFile=new File(spdPath);
		Intent intent = new Intent();
		// Points the picker at the 114MediaFile folder on external storage and limits it to audio
		// types; onActivityResult acts on the result whatever its request code.
		intent.setDataAndType(Uri.fromFile(myFile),"audio/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, 2);
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			Uri originalUri = data.getData();
			// Asks the media scanner to scan the picked URI before its path is resolved.
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, originalUri));
			
			String schema = originalUri.getScheme();
			// This local hides the field of the same name; the field is written only after the
			// file check below passes.
			String audioPath = null;
			// A URI with no scheme, or with a file scheme, already holds the path. A content URI
			// is resolved by reading its _data column, and the cursor is closed whether or not a
			// row came back. Any other scheme leaves the path null.
			if (schema == null) {
				audioPath = originalUri.getPath();
			} else if ("file".equals(schema)) {
				audioPath = originalUri.getPath();
			} else if ("content".equals(schema)) {
				Cursor cursor = getContentResolver().query(originalUri, new String[] {"_data"}, null, null, null);
				if (cursor != null) {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex("_data");
						if (columnIndex > -1) {
							audioPath = cursor.getString(columnIndex);
						}
					}
					cursor.close();
				}
			}

			// 本地不存在
			File file = audioPath == null ? null : new File(audioPath);
			// A null path or a missing file shows a toast and returns, so the screen stays open
			// and the player keeps whatever path it had before.
			if (file == null || !file.exists()) {
				Toast.makeText(this, "获取改音频地址失败，请使用其他选择方式！", Toast.LENGTH_SHORT).show();
				return;
			}
			this.audioPath = file.getAbsolutePath();
			soundPlayer.setSoundPath(this.audioPath);
		} else {
			Log.e("TAG", "");
			// Any result other than RESULT_OK, such as backing out of the picker, closes this
			// screen.
			finish();
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.back_to_before:
			finish();
			break;
		case R.id.upload_btn:
			startUpload();
			break;
		default:
			break;
		}
	}

	private void startUpload(){
		// The HUD can be cancelled, so the user can dismiss it while the upload thread runs.
		progressHud7 = KProgressHUD.create(this)
            .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
            .setDimAmount(0.5f)
            .setCornerRadius(4.0f)
            .setCancellable(true);
		progressHud7.show();
		new SoundUploadThread(this).start();
	}
	
	final void submitCourse() {
		// Nothing is sent while uploadedAudioUrl is null or empty.
		if(uploadedAudioUrl==null || TextUtils.isEmpty(uploadedAudioUrl))
			return;
		String mUrlLine = ServerConfig.saveMyTalkUrl;		
		Map<String, String> params = new HashMap<String,String>();
		params.put("userid",AppInfo.osVersion);
		params.put("audioUrl",uploadedAudioUrl);
		params.put("content", titleEditText.getText().toString());
		// A checked anonymous box sends isShowName "0"; an unchecked box sends "1".
		params.put("isShowName", anonymousCheckBox.isChecked()?"0":"1");
		// The player's sound time is turned into a string by concatenation.
		params.put("timeLength", soundPlayer.getSoundTime()+"");
		RequestHelper.postWithParams(mUrlLine, params, "courseEdit",new SaveResponseListener(this),
				new SaveErrorListener(this));
	}
}
