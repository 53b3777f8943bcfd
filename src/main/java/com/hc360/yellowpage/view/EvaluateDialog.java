package com.hc360.yellowpage.view;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.utils.AmrRecorder;

import java.io.File;

/**
 * Answer dialog: a text, an optional voice recorded while the record button is held, and a
 * submit button that hands both to the callback.
 */
public class EvaluateDialog extends Dialog implements View.OnClickListener, View.OnTouchListener {
    private final EditText editText;
    private final TextView recordButton;
    private AmrRecorder recorder;
    private CourseChapterEntity.DataBean.AudioListBean audio;
    private EvaluateCallback callback;

    public interface EvaluateCallback {
        void onSubmit(CourseChapterEntity.DataBean.AudioListBean audio, String text);
    }

    public EvaluateDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(30, 30, 30, 30);
        editText = new EditText(context);
        recordButton = new TextView(context);
        recordButton.setText("按住录音");
        recordButton.setPadding(0, 30, 0, 30);
        recordButton.setOnTouchListener(this);
        TextView submit = new TextView(context);
        submit.setText("提交");
        submit.setPadding(0, 30, 0, 30);
        submit.setOnClickListener(this);
        root.addView(editText);
        root.addView(recordButton);
        root.addView(submit);
        setContentView(root);
    }

    public void setCallback(EvaluateCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            recorder = new AmrRecorder(getContext());
            recorder.startRecording();
            recordButton.setText("松开结束");
        } else if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) && recorder != null) {
            audio = recorder.stopRecording();
            if (new File(audio.getUrl()).length() == 0) audio = null; // nothing recorded: the text goes alone
            recorder = null;
            recordButton.setText(audio == null ? "按住录音" : "已录音 " + audio.getTimeLength() / 1000 + "\u2033");
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        if (callback != null) callback.onSubmit(audio, editText.getText().toString());
    }
}
