/*
 * Lists a company's shareholders from a serializable extra named data. Tapping a row whose holder
 * name is long enough opens FindCorpActivity with an enterprise credit search for that name, and
 * tapping the back bar closes the screen. bindListeners and loadData rely on views found in
 * initViews, which must run first.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ShareholderInvestmentAdapter;
import com.hc360.yellowpage.entity.YellowPageShareholderEntity;

import java.util.ArrayList;
import java.util.List;

public class YellowPageShareholderActivity extends ActivityBase implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	private List<YellowPageShareholderEntity> shareholders = new ArrayList<YellowPageShareholderEntity>();
	private RelativeLayout backLayout;
	private ListView listView;
	private ShareholderInvestmentAdapter adapter;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_memberinfo_list);

	}

	@Override
	void initViews() {
		listView = (ListView) findViewById(R.id.lv_change_records);
		backLayout = (RelativeLayout) findViewById(R.id.rl_midtext_back);
		((TextView) findViewById(R.id.tv_funcbar_title_text)).setText("股东");

	}

	@Override
	void bindListeners() {
		backLayout.setOnClickListener(this);

	}

	@Override
	void loadData() {
		// The list given to the adapter is the same list that onItemClick indexes, so a row
		// position maps directly to an entry.
		shareholders = (List<YellowPageShareholderEntity>) getIntent()
				.getSerializableExtra("data");
		adapter = new ShareholderInvestmentAdapter(this, shareholders);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_midtext_back:
			finish();

			break;

		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Short holder names are persons; only company names can be looked up
		if (shareholders.get(position).getUser().length() > 5) {
			Intent intent = new Intent(this, FindCorpActivity.class);
			intent.putExtra("findType", "企业信用查询");
			intent.putExtra("searchName", shareholders.get(position).getUser());
			startActivity(intent);

		}
	}

}
