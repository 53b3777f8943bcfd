/*
 * Lets the user pick a loan term from five fixed options and returns it to the caller. Each option
 * puts its month count (3, 6, 12, 24 or 36) in the int extra "date", sets result code 1 and
 * finishes. The back button finishes without setting a result, so the caller gets RESULT_CANCELED
 * and LoanApplyActivity, which only accepts code 1, leaves its term unchanged.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.hc360.yellowpage.R;

public class DateChoiceActivity extends ActivityBase implements View.OnClickListener {

	/**
	 * Must equal the code that LoanApplyActivity.onActivityResult expects for a term, which is 1.
	 */
	private static final int RESULT_DATE_CHOSEN = 1;
	private ImageButton backButton;
	private TextView titleView;
	
	private TextView date3View;
	private TextView date6View;
	private TextView date12View;
	private TextView date24View;
	private TextView date36View;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_date_choice);
	}

	@Override
	void loadData() {
		
	}

	@Override
	void initViews() {
		date3View = (TextView) findViewById(R.id.loan_date_3);
		date6View = (TextView) findViewById(R.id.loan_date_6);
		date12View = (TextView) findViewById(R.id.loan_date_12);
		date24View = (TextView) findViewById(R.id.loan_date_24);
		date36View = (TextView) findViewById(R.id.loan_date_36);
		
		backButton = (ImageButton) findViewById(R.id.ib_funcbar_back_btn);
		titleView = (TextView) findViewById(R.id.tv_funcbar_title_text);
		titleView.setText("选择期限");
	}

	@Override
	void bindListeners() {
		date3View.setOnClickListener(this);
		date6View.setOnClickListener(this);
		date12View.setOnClickListener(this);
		date24View.setOnClickListener(this);
		date36View.setOnClickListener(this);
		
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Created on every click, but only the option branches attach it to a result.
		Intent i = new Intent();
		switch (v.getId()) {
		case R.id.loan_date_3:
			i.putExtra("date", 3);
			setResult(RESULT_DATE_CHOSEN, i);
			finish();
			break;
		case R.id.loan_date_6:
			i.putExtra("date", 6);
			setResult(RESULT_DATE_CHOSEN, i);
			finish();
			break;
		case R.id.loan_date_12:
			i.putExtra("date", 12);
			setResult(RESULT_DATE_CHOSEN, i);
			finish();
			break;
		case R.id.loan_date_24:
			i.putExtra("date", 24);
			setResult(RESULT_DATE_CHOSEN, i);
			finish();
			break;
		case R.id.loan_date_36:
			i.putExtra("date", 36);
			setResult(RESULT_DATE_CHOSEN, i);
			finish();
			break;
		case R.id.ib_funcbar_back_btn:
			finish();
			break;
		}
	}
}
