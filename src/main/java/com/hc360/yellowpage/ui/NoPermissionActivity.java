/*
 * Shows a tip image about missing permissions, with a back bar that closes the screen. The "title"
 * extra, read in setLayout, decides the header text and whether taps on the image are handled.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;

public class NoPermissionActivity extends ActivityBase implements View.OnClickListener {

	private ImageView tipImage;
	private TextView titleView;
	private RelativeLayout backLayout;
	private String title;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_no_permiss_tip);
		title = this.getIntent().getStringExtra("title");
	}

	@Override
	void initViews() {
		titleView = (TextView) findViewById(R.id.tv_funcbar_title_text);
		backLayout = (RelativeLayout) findViewById(R.id.rl_midtext_back);
		tipImage = (ImageView) findViewById(R.id.iv_guidep_01);
		backLayout.setOnClickListener(this);
		// Only the exact title "了解免费电话" is shown as is; any other or missing title shows "解决方案"
		// instead, and only then does the image get MiuiPermissionClickListener.
		if (!TextUtils.isEmpty("title")&&"了解免费电话".equals(title)) {
			titleView.setText(title);
			tipImage.setImageResource(R.drawable.pic_nopermissions_tip);
		} else {
			titleView.setText("解决方案");
			tipImage.setImageResource(R.drawable.pic_nopermissions_tip);
			tipImage.setOnClickListener(new MiuiPermissionClickListener(this));
		}
	}

	@Override
	void bindListeners() {

	}

	@Override
	void loadData() {

	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.rl_midtext_back:
			finish();
			break;

		default:
			break;
		}
	}

}
