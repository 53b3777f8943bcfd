/*
 * Help screen for sound evaluation. Loading it clears a stored flag and builds a device-id map
 * that is sent with each analytics event. Its three buttons either close the screen, open the
 * evaluation history, or move on to the upload screen.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class SpeakSoundUpdateHelpeActivity extends ActivityBase  implements View.OnClickListener{

	private TextView backButton,historyTextView,updateSoundButton;
	private HashMap<String,String> params;
	
	@Override
	void setLayout() {
		setContentView(R.layout.activity_speak_sound_update_help);
	}

	@Override
	void initViews() {
		backButton = (TextView)findViewById(R.id.back_to_before);
		historyTextView = (TextView)findViewById(R.id.evaluate_history_tv);
		updateSoundButton = (TextView)findViewById(R.id.update_sound_btn);
	}

	@Override
	void bindListeners() {
		backButton.setOnClickListener(this);
		historyTextView.setOnClickListener(this);
		updateSoundButton.setOnClickListener(this);
	}

	@Override
	void loadData() {
		// Writes first_update_sounds as false into the private "spealModel" preferences; commit()
		// finishes the write before the rest of loading continues.
		getSharedPreferences("spealModel", MODE_PRIVATE).edit().putBoolean("first_update_sounds", false).commit();
		params = new HashMap<String, String>();
		// Both analytics events in onClick send this one map, so each event carries the device id
		// under "imei".
		params.put("imei", AppUtils.getDeviceId(getApplicationContext()));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_to_before:
			initPage();
			break;
		case R.id.evaluate_history_tv:
			MobclickAgent.onEvent(this, "sales_community_art_training_words_click_on_the_button_operation_evaluation_meter_records",params);
			startActivity(new Intent(this,SpeakEvaluateHistoryActivity.class));
			break;
		case R.id.update_sound_btn:
			MobclickAgent.onEvent(this, "sales_community_art_training_words_words_click_on_the_button_operation_evaluation_to_upload_my_recording",params);
			openUploadActivity();
			break;
		default:
			break;
		}
	}


	private void initPage() {
		finish();
	}
	
	private void openUploadActivity(){
		startActivity(new Intent(this,SpeakSoundUploadActivity.class));
		// Finishing here takes this help screen off the back stack, so backing out of the upload
		// screen does not come back to it.
		finish();
	}
}
