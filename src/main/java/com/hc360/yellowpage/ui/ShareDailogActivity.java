/*
 * Shows a centred, title-less dialog-style screen for sharing. Its width is the screen width minus
 * what dpToPx returns for 60, and its height wraps the content. It reads the content text and
 * question id from the launching intent. It wires the close and share buttons to separate listener
 * classes that each receive this activity. Closing plays a fade-out exit animation.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ScreenUtils;

public class ShareDailogActivity extends Activity implements
        View.OnClickListener {
    private String content = "";
    private TextView shareButton;
    private ImageView closeButton;
    private TextView contentText;
    private TextView titleText;
    private TextView cancelText;
    private int questionId;
    private String shareUrl;
    private int shareType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_sharedialog_layout);
        final Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        int width = ScreenUtils.getWidth(this)
                - AppUtils.dpToPx(60.0F, this);
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
        initData();
    }

    @Override
    public void finish() {
        super.finish();
        // Setting the animation inside finish covers every close path, including the listeners.
        // The 0 means no enter animation for the screen shown next.
        overridePendingTransition(0, R.anim.fade_out);
    }
    void initViews() {
        content = getIntent().getStringExtra("content");
        // Defaults to 0 when the launching intent carries no question id.
        questionId = getIntent().getIntExtra("questionid", 0);
        shareButton = (TextView) findViewById(R.id.share_btn);
        closeButton = (ImageView) findViewById(R.id.share_close);
        closeButton.setOnClickListener(new ShareCancelClickListener(this));
        shareButton.setOnClickListener(new ShareConfirmClickListener(this));
    }

    void initData() {
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }
}
