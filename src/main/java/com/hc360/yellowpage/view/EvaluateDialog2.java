/*
 * Shows a rating dialog with a SeekBar score and a text field, and hands both to an
 * EvaluateListener. onCreate inflates the layout, widens the window by the screen width minus 50,
 * and attaches SeekBarProgressListener to the SeekBar and EvaluateClickListener to updateText. The
 * score, scoreText, editText and listener fields are package-visible so those listener classes can
 * use them. Nothing is sent until updateText is clicked.
 */
package com.hc360.yellowpage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hc360.yellowpage.R;

/**
 *
 * 带SeekBar评分的Dialog
 * 
 **/

@SuppressWarnings("FieldCanBeLocal")
public class EvaluateDialog2 extends Dialog {

    private Context context;

    // 自定义布局中含有的组件
    EditText editText;
    private TextView updateText;
    private SeekBar scoreSeekBar;// 评分SeekBar
    private WindowManager.LayoutParams layoutParams;
    TextView scoreText;// 评分文字
    /**
     * Holds Java's default 0 until something assigns it; EvaluateClickListener sends whatever
     * value it holds at click time.
     */
    int score;// 评分


    public EvaluateDialog2(Context context) {
        super(context, R.style.mycustom_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_evaluate_layout);

        scoreSeekBar = (SeekBar) findViewById(R.id.score_seekBar);
        scoreText = (TextView) findViewById(R.id.score_tv);
        editText = (EditText) findViewById(R.id.dialog_text_et);
        updateText = (TextView) findViewById(R.id.dialog_update_tv);


        Display d = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        layoutParams = getWindow().getAttributes();
        layoutParams.width = d.getWidth() - 50; // 宽度为屏幕宽度减50
        getWindow().setAttributes(layoutParams);

        editText.requestFocus();
        setCanceledOnTouchOutside(true);

        updateText.setOnClickListener(new EvaluateClickListener(this));
        scoreSeekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));// SeekBar监听

    }

    public void setListener(EvaluateListener evaluateListener) {
        listener = evaluateListener;
    }

    EvaluateListener listener;

    public interface EvaluateListener {
        void onEvaluate(int rating, String content);
    }
}
