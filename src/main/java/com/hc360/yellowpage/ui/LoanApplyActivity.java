/*
 * Collects a loan application and posts it to the server. Amount and term are not typed in but
 * picked in AmountChoiceActivity and DateChoiceActivity, and onActivityResult writes the results
 * into the two text views with units added. On submit validateInput must pass. A progress dialog
 * is then shown, and the five fields go to RequestHelper.postWithParams, with the phone encrypted
 * by RC4Utils and a signature over the same fields; the outcome arrives at responseListener or
 * errorListener.
 */
package com.hc360.yellowpage.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.CommonUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.LogUtils;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.SignatureHelper;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import com.hc360.yellowpage.utils.ServerConfig;

public class LoanApplyActivity extends ActivityBase implements View.OnClickListener {

	private TextView titleView;
	private ImageButton backButton;
	private TextView amountView;//求贷金额
	private TextView dateView;//求贷期限
	private EditText phoneEdit;//手机号码
	private EditText nameEdit;//申请人
	private EditText companyEdit;//公司名称
	private Button submitButton;//提交按钮
	
	/**
	 * Request codes that tell onActivityResult which picker is answering.
	 */
	private static final int REQUEST_AMOUNT = 1;
	private static final int REQUEST_DATE = 2;
	private static final String TAG = "LoanApplyActivity";
	
	ProgressDialog loadingDialog;
	
	@Override
	void setLayout() {
		setContentView(R.layout.activity_loan_apply);
		
	}

	@Override
	void initViews() {
		titleView = (TextView) findViewById(R.id.tv_funcbar_title_text);
		backButton = (ImageButton) findViewById(R.id.ib_funcbar_back_btn);
		amountView = (TextView) findViewById(R.id.tv_loan_getAmount);
		dateView = (TextView) findViewById(R.id.tv_loan_getData);
		phoneEdit = (EditText) findViewById(R.id.tv_loan_phoneNum);
		nameEdit = (EditText) findViewById(R.id.tv_loan_name);
		companyEdit = (EditText) findViewById(R.id.tv_loan_company_name);
		submitButton = (Button) findViewById(R.id.btn_loan_submit);
		
		titleView.setText("贷款申请");
	}

	@Override
	void bindListeners() {
		amountView.setOnClickListener(this);
		dateView.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	void loadData() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_loan_getAmount:
			Intent amountIntent = new Intent(this, AmountChoiceActivity.class);
			startActivityForResult(amountIntent,REQUEST_AMOUNT);
			break;
		case R.id.tv_loan_getData:
			Intent dateIntent = new Intent(this, DateChoiceActivity.class);
			startActivityForResult(dateIntent,REQUEST_DATE);
			break;
		case R.id.btn_loan_submit:
			if (validateInput()) {
				loadingDialog = ProgressDialog.show(this, "", getString(R.string.text_apply_loanning));
				Map<String, String> loanParams = new HashMap<String, String>();
				// Values are the visible texts with their units, so a 12-month term is sent as 12
				// followed by the month unit text.
				loanParams.put("je", amountView.getText().toString());
				loanParams.put("during", dateView.getText().toString());
				loanParams.put("companyname", companyEdit.getText().toString());
				loanParams.put("xm", nameEdit.getText().toString());
				loanParams.put("phone", RC4Utils.encrypt(phoneEdit.getText().toString()));
				// Signs key=value strings in the fixed order je, during, companyname, xm, phone,
				// built from the same texts as the map with the phone in encrypted form, plus
				// ServerConfig.signKey.
				loanParams.put("sign", SignatureHelper.signParams("je=" + amountView.getText().toString(),
					"during=" + dateView.getText().toString(),"companyname="+ companyEdit.getText().toString(),
					"xm="+nameEdit.getText().toString(),"phone="+ RC4Utils.encrypt(phoneEdit.getText().toString()), ServerConfig.signKey));
				
				RequestHelper.postWithParams(ServerConfig.applyLoanUrl, loanParams, "apply_loan", responseListener, errorListener);
			}
			break;
			
		case R.id.ib_funcbar_back_btn:
			finish();
			break;
		}
	}

	/**
	 * Field initializers run when the activity is constructed, so both listeners exist before any
	 * submit click even though they are declared below onClick.
	 */
	Response.Listener responseListener = new ResponseHandler(this);
	Response.ErrorListener errorListener = new ErrorHandler(this);
	
	/**
	 * Turns each entry into a key=value string in the map's iteration order, which is unspecified
	 * for a HashMap, and logs each one; an empty map gives an empty array.
	 */
	public String[] toKeyValueArray(Map<String, String> m) {
		String[] keyValues = new String[m.size()];
		int i = 0;
		String keyValue;
		Iterator<String> it = m.keySet().iterator();

		while (it.hasNext()) {
			String key = it.next();
			String value = m.get(key);
			keyValue = key + "=" + value;
			keyValues[(i++)] = keyValue;
			LogUtils.log(TAG, "Map:"+keyValue);
		}
		return keyValues;
	}
	
	/**
	 * Checks run in screen order and stop at the first failure, so only one toast appears; an
	 * empty amount reports only the amount message even if every other field is blank.
	 */
	private boolean validateInput() {
		boolean result = false;
		if (TextUtils.isEmpty(amountView.getText())) {
			Toast.makeText(this, "请选择贷款金额", Toast.LENGTH_LONG).show(); 
		} else if (TextUtils.isEmpty(dateView.getText())) {
			Toast.makeText(this, "请选择贷款时间", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(phoneEdit.getText()) || !CommonUtils.isPhoneNumber(phoneEdit.getText().toString())) {
			Toast.makeText(this, "请填写正确的手机号", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(nameEdit.getText())) {
			Toast.makeText(this, "请填写申请人姓名", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(companyEdit.getText())) {
			Toast.makeText(this, "请填写公司名称", Toast.LENGTH_LONG).show();
		} else {
			result = true;
		}
		return result;
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The result code differs per picker: the amount needs 2 and the term needs 1. Any other
		// code, such as a cancel from back, leaves the text unchanged, and a missing extra would
		// show 0.
		if (requestCode == REQUEST_AMOUNT) {
			if (resultCode == 2) {
				amountView.setText(data.getIntExtra("amount", 0) + "万元");
			}
		} else if (requestCode == REQUEST_DATE) {
			if (resultCode == 1) {
				dateView.setText(data.getIntExtra("date", 0) + "个月");
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
