/*
 * Collects feedback text and a contact field and posts them to the feedback server. initViews
 * routes the back and send buttons to this activity's onClick, and loadData sets the title and
 * button labels. On send, onClick builds a JSON object, serializes it under the single form key
 * "v" and hands it to RequestHelper.postWithParams with a success listener and an error listener,
 * each constructed with this activity.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.usercenter.data.UserSession;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.view.ClearEditText;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONObject;
import com.hc360.yellowpage.utils.ServerConfig;

public class UserFeedBackActivity extends ActivityBase implements
		View.OnClickListener {

	private TextView backButton;
	private TextView titleTextView;
	private TextView rightButton;

	private List<NameValuePair> feedbackList;
	private List<NameValuePair> contactList;

	private ClearEditText feedbackEdit;
	private ClearEditText contactEdit;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_user_feedback);
	}

	@Override
	void initViews() {
		backButton = (TextView) findViewById(R.id.backbtn);
		titleTextView = (TextView) findViewById(R.id.titlename);
		rightButton = (TextView) findViewById(R.id.rightbtn);

		feedbackEdit = (ClearEditText) findViewById(R.id.feededit);
		contactEdit = (ClearEditText) findViewById(R.id.conedit);
		rightButton.setVisibility(View.VISIBLE);
		backButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);
	}

	@Override
	void bindListeners() {

	}

	@Override
	void loadData() {
		titleTextView.setText("意见反馈");
		rightButton.setText("发送");
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backbtn:
			finish();
			break;
		case R.id.rightbtn:
			// The progress indicator appears before the JSON is built, so it shows even when the
			// request carries no usable payload.
			showHudProgress(this);
			String url = ServerConfig.feedbackUrl;
			// Stays null if any put in the try block throws; the map then carries "v" mapped to
			// null.
			String params = null;
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("systype", "12");
				jsonObject.put("usertype", "0");
				jsonObject.put("businessvalue", "");
				jsonObject.put("suggestion", feedbackEdit.getText().toString());
				jsonObject.put("typeid", "5");
				jsonObject.put("productline", "12");
				jsonObject.put("username",
						RC4Utils.encrypt(UserSession.phone));
				jsonObject.put("email", contactEdit.getText().toString());
				jsonObject.put("ssoid", "");
				jsonObject.put("title", "采购通建议");
				params = jsonObject.toString();
			} catch (Exception e) {
				e.printStackTrace();
			}

			Map paramsMap = new HashMap();
			// The whole payload travels as one JSON string under "v" rather than as separate form
			// fields.
			paramsMap.put("v", params);

			RequestHelper.postWithParams(ServerConfig.feedbackUrl, paramsMap, "user_feedback",
					new FeedbackSuccessListener(this), new FeedbackErrorListener(this));

			break;
		default:
			break;
		}
	}

}
