/*
 * Preview pager for a list of image URLs, with a dot indicator and a title bar whose right area is
 * wired to DeletePhotoClickListener. It uses its own layout but looks up the same pager, indicator
 * and save-button ids, and it hides the save button. loadData finds every view, reads the start
 * position and the URL list from the intent, and attaches PreviewPagerAdapter and
 * PreviewPageChangeListener. It then builds the display options and sizes the indicator.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.view.RingletChangeLight;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;

public class PreViewPagerActivity extends ActivityBase {
	private LinearLayout backButton;
	private TextView titleView;
	private RelativeLayout titleRightLayout;
	ViewPager viewPager;
	RingletChangeLight indicator;
	private ImageView saveButton;
	DisplayImageOptions displayOptions;
	int imagePosition;
	ArrayList<String> imageUrls;
	HashMap<Integer, Bitmap> bitmapCache = new HashMap<>();
	
	@Override
	void setLayout() {
		setContentView(R.layout.activity_prephotoviewpager);
	}

	@Override
	void initViews() {
		
	}

	@Override
	void bindListeners() {
		// titleRightLayout is assigned only in loadData, so this line needs loadData to have run
		// before bindListeners.
		titleRightLayout.setOnClickListener(new DeletePhotoClickListener(this));
	}

	@Override
	void loadData() {
		backButton = (LinearLayout) findViewById(R.id.ll_back_btn);
		backButton.setOnClickListener(new PreviewCloseClickListener(this));
		titleView = (TextView) findViewById(R.id.ll_title);
		titleView.setText("预览");
		titleRightLayout = (RelativeLayout) findViewById(R.id.title_right_tv);
		viewPager = (ViewPager) findViewById(R.id.aty_photoviewpager_vp);
		indicator = (RingletChangeLight) findViewById(R.id.aty_photoviewpager_ringlet);
		saveButton = (ImageView) findViewById(R.id.aty_photoviewpager_iv_save);
		// The save control stays hidden in preview, although setupSaveButton still gives it a
		// listener.
		saveButton.setVisibility(View.GONE);
		imagePosition = getIntent().getIntExtra("imgposition", 0);
		imageUrls = getIntent().getStringArrayListExtra("imglist");
		initPage();
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565) 
				.build();
		indicator.setIndicatorDrawables(R.drawable.circle_pint_gray, R.drawable.circle_pint_white);
		indicator.setIndicatorCount(imageUrls.size());
		indicator.setHightlightIndicator(imagePosition);
		// One image hides the dots.
		if(imageUrls.size() == 1) {
			indicator.setVisibility(View.GONE);
		}
		setupSaveButton();
	}

	private void initPage() {
		viewPager.setAdapter(new PreviewPagerAdapter(this));
		viewPager.setOnPageChangeListener(new PreviewPageChangeListener(this));
		// Opens at the position the caller chose.
		viewPager.setCurrentItem(imagePosition);
	}
	
	private void setupSaveButton() {
		saveButton.setOnClickListener(new SavePreviewBitmapClickListener(this));
	}
}
