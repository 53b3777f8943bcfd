/*
 * One step in a profile flow: shows ServerConfig.industryNames in a grid and requires a choice
 * before moving on. selectedIndex starts at -1 and is package-visible so that
 * PerfectIndustryItemClickListener, which receives this activity, can work with it. The next
 * button sends the year carried over from the previous step and the chosen industry name to
 * PerfectModelActivity. The back button returns to PerfectYearActivity.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.IndustryAdapter;

import java.util.ArrayList;
import java.util.List;
import com.hc360.yellowpage.utils.ServerConfig;

public class PerfectIndustryActivity extends ActivityBase implements View.OnClickListener {

	private LinearLayout backLayout;
	private GridView industryGrid;
	com.hc360.yellowpage.adapter.IndustryAdapter industryAdapter;
	private List<String> industries;
	private String[] industryNames;
	/**
	 * -1 means no industry chosen; initPage refuses to continue while it is -1, otherwise it
	 * indexes industryNames.
	 */
	int selectedIndex = -1;
	private TextView nextBtn;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_perfect_industry);
	}

	@Override
	void initViews() {
		backLayout = (LinearLayout) findViewById(R.id.back_to_before);
		industryGrid = (GridView) findViewById(R.id.industry_gridview);
		nextBtn = (TextView) findViewById(R.id.to_next_activity);

	}

	@Override
	void bindListeners() {
		backLayout.setOnClickListener(this);
		nextBtn.setOnClickListener(this);
		industryGrid.setOnItemClickListener(new PerfectIndustryItemClickListener(this));
	}

	@Override
	void loadData() {
		industryNames = ServerConfig.industryNames;
		industries=new ArrayList<String>();
		// Copies the configured names into a list for the adapter, keeping the same order, so grid
		// position i maps to industryNames[i].
		for (int i = 0; i < industryNames.length; i++) {
			industries.add(industryNames[i]);
		}
		industryAdapter=new IndustryAdapter(this,industries,selectedIndex);
		industryGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));//去掉gridview的蓝框
		industryGrid.setAdapter(industryAdapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_to_before:
			openPerfectYear();
			break;
		case R.id.to_next_activity:
			initPage();
			break;

		default:
			break;
		}
	}
	/**
	 * 返回年份完善页
	 */
	private void openPerfectYear() {
		// Opens the year page with a slide animation and finishes this one, so going back replaces
		// the screen rather than stacking it.
		startActivity(new Intent(this, PerfectYearActivity.class));
		overridePendingTransition(android.R.anim.slide_in_left,
				android.R.anim.slide_out_right);
		finish();
	}
	/**
	 * 校验已选行业并进入下一页
	 */
	public void initPage() {
		if (selectedIndex==-1) {
			Toast.makeText(this,"请选择行业！",Toast.LENGTH_SHORT).show();
		}else {
			// The year from the previous step is passed on; when the extra is missing it defaults
			// to 6.
			int year = this.getIntent().getIntExtra("prefrences_year", 6);
			Intent intent = new Intent(this, PerfectModelActivity.class);
			intent.putExtra("prefrences_year", year);
			intent.putExtra("prefrences_industry", industryNames[selectedIndex]);
			startActivity(intent);
			finish();
		}
	}
}
