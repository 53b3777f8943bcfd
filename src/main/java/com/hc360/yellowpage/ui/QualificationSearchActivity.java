/*
 * Search form for company qualifications: the user types a company name, and the search button
 * opens SearchResultActivity with that name under the "corpName" extra.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppUtils;

public class QualificationSearchActivity extends Activity implements
		View.OnClickListener {

	private LinearLayout commonBackLayout;
	private ImageButton backButton;
	private TextView titleText;
	private ImageButton searchButton;
	private EditText searchEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qualification_search);
		initViews();
	}

	/**
	 * Inflates the qualification_search menu; returning true makes it show.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.qualification_search, menu);
		return true;
	}

	/**
	 * Both the back button and the layout around it finish the screen, so either tap target works.
	 */
	private void initViews() {
		titleText = (TextView) findViewById(R.id.yellow_page_funcbar_title);
		titleText.setText("企业资质查询");
		backButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
		commonBackLayout = (LinearLayout) findViewById(R.id.ll_common_back);
		backButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		commonBackLayout.setOnClickListener(this);

		searchButton = (ImageButton) findViewById(R.id.search_qualification_search_btn);
		searchButton.setOnClickListener(this);
		searchEdit = (EditText) findViewById(R.id.search_qualification_edit_text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_common_back:
			finish();
			break;
		case R.id.yellow_page_back_btn:
			finish();
			break;
		case R.id.search_qualification_search_btn:
			// Input that AppUtils.isEmptyOrNull flags gets a toast; otherwise the text is passed
			// on unchanged, with no trimming.
			if (AppUtils.isEmptyOrNull(searchEdit.getText().toString())) {
				Toast.makeText(this, "请输入公司名称", Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent(this, SearchResultActivity.class);
				intent.putExtra("corpName", searchEdit.getText().toString());
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

}
