/*
 * Shows a transparent, full-window guide whose background image is picked by the intent's "type"
 * code. A listener on the parent layout handles taps, and touching outside the window also
 * finishes it. Every finish uses a custom exit animation.
 */
package com.hc360.yellowpage.ui;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;

/**
 * 引导界面
 * 
 * 
 */
public class XiaomiGuideActivity extends ActivityBase {
	private LinearLayout guideParent;
	private TextView background;
	private String type;
	
	@Override
	void setLayout() {
		setContentView(R.layout.activity_transparent_layout);
		// Pins the window to the top and stretches it to full size; setFinishOnTouchOutside lets
		// an outside tap close it.
		getWindow().setGravity(Gravity.TOP);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		setFinishOnTouchOutside(true);
	}

	@Override
	void initViews() {
		guideParent = (LinearLayout) this.findViewById(R.id.guide_parent);
		background = (TextView) this.findViewById(R.id.img_bg);
		type = getIntent().getStringExtra("type");
		// "type" must be present, since equals is called on it. A code with no match leaves the
		// layout's default background.
		if (type.equals("101"))
			background.setBackgroundResource(R.drawable.startbelieve);
		else if (type.equals("102"))
			background.setBackgroundResource(R.drawable.startwidow);
		else if (type.equals("201"))
			background.setBackgroundResource(R.drawable.callphonepession);
		else if (type.equals("202"))
			background.setBackgroundResource(R.drawable.gudiebg);
		else if (type.equals("301"))
			background.setBackgroundResource(R.drawable.huaweiprotect);
		else if (type.equals("302"))
			background.setBackgroundResource(R.drawable.huaweicallphone);
		else if (type.equals("303"))
			background.setBackgroundResource(R.drawable.huaweifloat);
	}

	@Override
	void bindListeners() {
		guideParent.setOnClickListener(new CloseClickListener(this));

	}

	@Override
	void loadData() {

	}
	
	@Override
	public void finish() {
		super.finish();
		// Runs after super.finish so the exit animation applies. The 0 gives the screen underneath
		// no enter animation.
		overridePendingTransition(0, R.anim.activity_end_out);
	}

}
