/*
 * Shows a company's main members in a grid. The list arrives as a serializable extra named data
 * and goes straight to MainMemberAdapter, and tapping the back bar closes the screen.
 * bindListeners and loadData use views found in initViews, so initViews must run before them.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.MainMemberAdapter;
import com.hc360.yellowpage.entity.YellowPageMainMemberEntity;

import java.util.ArrayList;
import java.util.List;

public class YellowPageMainMemberActivity extends ActivityBase implements
		View.OnClickListener {

	private MainMemberAdapter adapter;
	private GridView memberGrid;

	private List<YellowPageMainMemberEntity> members = new ArrayList<YellowPageMainMemberEntity>();
	private RelativeLayout backLayout;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_memberinfo_glist);

	}

	@Override
	void initViews() {
		memberGrid = (GridView) findViewById(R.id.gv_main_member);
		backLayout = (RelativeLayout) findViewById(R.id.rl_midtext_back);
		((TextView) findViewById(R.id.tv_funcbar_title_text)).setText("主要成员");

	}

	@Override
	void bindListeners() {
		backLayout.setOnClickListener(this);

	}

	@Override
	void loadData() {
		// The empty list set at construction is replaced by the extra. If no data extra was sent,
		// getSerializableExtra returns null, and the adapter receives null.
		members = (List<YellowPageMainMemberEntity>) getIntent()
				.getSerializableExtra("data");
		adapter = new MainMemberAdapter(this, members);
		memberGrid.setAdapter(adapter);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_midtext_back:
			finish();

			break;
		}
	}
	

}
