/*
 * Step of profile setup where the user picks a level of experience before going on to choose an
 * industry. Each of the three level buttons hides all arrows, shows its own arrow and level name,
 * and sets years to 6, 12 or 24. The next button sends years to PerfectIndustryActivity as
 * "prefrences_year", and back returns to RSplashActivity with a slide animation.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 完善个人信息-确定年资
 */
public class PerfectYearActivity extends ActivityBase implements
		View.OnClickListener {
	private LinearLayout backButton;// 返回键

	private TextView halfYearText;// 新手文字
	private ImageView halfYearImage;// 新手按下时的箭头
	private TextView oneYearText;// 成熟文字
	private ImageView oneYearImage;// 成熟按下时的箭头
	private TextView twoYearText;// 专家文字
	private ImageView twoYearImage;// 专家按下时的箭头
	private TextView messageText;// 分级状态显示文本
	private TextView nextButton;// 下一步按钮
	private List<ImageView> yearImages;// 年资级别三种箭头
	private List<TextView> yearTexts; // 年资三种文本
	/**
	 * Indexed by the same position as the arrow lists: 0 新手, 1 成熟, 2 专家.
	 */
	private String[] levelNames = { "新手", "成熟", "专家" };// 年资级别
	/**
	 * Keeps 6 if the user presses next without choosing, matching the first button.
	 */
	private int years = 6;// 年限

	@Override
	void setLayout() {
		setContentView(R.layout.activity_perfect_year);
	}

	@Override
	void initViews() {

		halfYearText = (TextView) findViewById(R.id.half_year_select);// 半年
		halfYearImage = (ImageView) findViewById(R.id.half_year_select_img);// 半年选择箭头
		oneYearText = (TextView) findViewById(R.id.one_year_select);// 一年
		oneYearImage = (ImageView) findViewById(R.id.one_year_select_img);// 一年选择箭头
		twoYearText = (TextView) findViewById(R.id.two_year_select);// 两年
		twoYearImage = (ImageView) findViewById(R.id.two_year_select_img);// 两年选择箭头
		messageText = (TextView) findViewById(R.id.show_message);// 显示信息
		nextButton = (TextView) findViewById(R.id.to_next_activity);// 下一步
		backButton = (LinearLayout) findViewById(R.id.back_to_before);

	}

	@Override
	void bindListeners() {

		halfYearText.setOnClickListener(this);
		oneYearText.setOnClickListener(this);
		twoYearText.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		backButton.setOnClickListener(this);

	}

	@Override
	void loadData() {

		// 将年资级别的文本及箭头分为一种类型
		yearImages = new ArrayList<ImageView>();
		// Order matters: list position 0, 1, 2 must match the positions selectYear receives and
		// the levelNames entries.
		yearImages.add(halfYearImage);// 半年
		yearImages.add(oneYearImage);// 一年
		yearImages.add(twoYearImage);// 两年
		yearTexts = new ArrayList<TextView>();
		yearTexts.add(halfYearText);// 半年
		yearTexts.add(oneYearText);// 一年
		yearTexts.add(twoYearText);// 两年

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_to_before:// 返回上一页按钮
			this.goBack();
			break;
		case R.id.to_next_activity:// 进入下一个界面
			this.initPage();
			break;
		case R.id.half_year_select:// 半年
			selectYear(0);
			// The value is set apart from the display, so the two must be changed together if a
			// level is added or moved.
			years = 6;
			break;
		case R.id.one_year_select:// 一年
			selectYear(1);
			years = 12;
			break;
		case R.id.two_year_select:// 两年
			selectYear(2);
			years = 24;
			break;
		default:
			break;
		}

	}

	/** 返回上一个界面 */
	private void goBack() {
		Intent intent = new Intent(this, RSplashActivity.class);
		this.startActivity(intent);
		this.overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		this.finish();
	}

	/**
	 *点击按钮传值
	 *
	 * @param possion 年资类型
	 */
	private void selectYear(int possion) {
		// Hiding every arrow first leaves only one shown; for selectYear(1) only oneYearImage
		// stays visible and messageText reads "成熟".
		for (ImageView imageView : yearImages) {
			imageView.setVisibility(View.GONE);
		}

		yearImages.get(possion).setVisibility(View.VISIBLE);// 显示某个possion箭头
		messageText.setText(levelNames[possion]);// 显示某个possion下的年資名称
	}

	/** 选择完年资后调整下个界面初期化传值 */
	public void initPage() {
		Intent intent = new Intent(this, PerfectIndustryActivity.class);
		// Read by the next screen and passed on, until PerfectModelActivity finally stores it.
		intent.putExtra("prefrences_year", years);
		startActivity(intent);
		finish();

	}

}
