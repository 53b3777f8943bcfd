/*
 * Lets the user enter a title and pick a recording before moving on to the upload screen. Picking
 * starts SpeakSoundSelectActivity for a result, and onActivityResult stores the returned path and
 * name and shows the name. Uploading passes only that path to SpeakSoundUploadActivity and closes
 * this screen. A text watcher on the title and the reset button keep the counter text, one reused
 * Toast shows messages, and that Toast is cancelled when back is pressed.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;

public class SpeakSoundEditActivity extends ActivityBase implements View.OnClickListener{

    private LinearLayout rootLayout;
    private TextView backButton, confirmButton, selectedSoundText, uploadButton;
    /**
     * Shows the title length as count/20; the reset button sets it back to 0/20.
     */
    TextView textCountText;
    private RelativeLayout selectSoundLayout;
    EditText titleEditText;
    ImageView resetButton;
    private String soundPath, soundName;
    private Toast toast;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_speak_sound_edit);
    }

    @Override
    void initViews() {
        backButton = (TextView) findViewById(R.id.back_to_before);
        confirmButton = (TextView) findViewById(R.id.over_select);
        titleEditText = (EditText) findViewById(R.id.title_edit_text);
        resetButton = (ImageView) findViewById(R.id.reset_text);
        selectedSoundText = (TextView) findViewById(R.id.select_sound_text);
        selectSoundLayout = (RelativeLayout) findViewById(R.id.select_sound_btn);
        uploadButton = (TextView) findViewById(R.id.upload_btn);
        textCountText = (TextView) findViewById(R.id.text_num);
        rootLayout = (LinearLayout) findViewById(R.id.all_lineralayout);
    }

    @Override
    void bindListeners() {
        backButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        selectSoundLayout.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        rootLayout.setOnClickListener(this);
        titleEditText.addTextChangedListener(new SpeakSoundEditWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_sound_btn:
                // Request code 1 is sent, but onActivityResult checks only the result code, not
                // the request code.
                startActivityForResult(new Intent(SpeakSoundEditActivity.this, SpeakSoundSelectActivity.class), 1);
                break;
            case R.id.reset_text:
                titleEditText.setText("");
                textCountText.setText("0/20");
                break;
            case R.id.upload_btn:
                uploadSound();
                break;
            case R.id.back_to_before:
                close();
                break;
            // A tap on the background moves focus to the root layout, which takes it off the title
            // field, and hides the reset button.
            case R.id.all_lineralayout:
                rootLayout.setFocusable(true);
                rootLayout.setFocusableInTouchMode(true);
                rootLayout.requestFocus();
                resetButton.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 跳转到录音上传页面
     */
    private void uploadSound() {
        // soundPath stays null until a selection comes back with RESULT_OK, so until then a toast
        // is shown; the title text is not passed to the upload screen.
        if(soundPath != null) {
            Intent intent = new Intent(SpeakSoundEditActivity.this, SpeakSoundUploadActivity.class);
            intent.putExtra("path", soundPath);
            startActivity(intent);
            // Finishing removes the editor, so pressing back on the upload screen does not return
            // here.
            finish();
        } else {
            showToast("请选择要上传的录音文件！");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On any other result code the earlier path and name, if there are any, are kept.
        if(resultCode == RESULT_OK) {
            soundPath = data.getStringExtra("path");
            soundName = data.getStringExtra("name");

            selectedSoundText.setText(soundName);
        }
    }

    @Override
    void loadData() {

    }

    /**
     * 关闭当前页面
     */
    private void close() {
        finish();
    }

    /**
     * Toast 防止Toast重复弹出
     * @param e
     */
    @Override
    public void showToast(String e) {
        // Reusing one Toast means a new message replaces the text of the current toast rather than
        // queueing another toast behind it.
        if (toast == null) {
            toast = Toast.makeText(this, e, Toast.LENGTH_SHORT);
        } else {
            toast.setText(e);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public void initPage() {
        // Cancelling the shared toast keeps it from staying on screen after the user leaves.
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void onBackPressed() {
        // The toast is cancelled before super.onBackPressed finishes the activity.
        initPage();
        super.onBackPressed();
    }
}
