/*
 * Test screen that builds a Volley queue when created and at once posts a single request to the
 * verification-code endpoint. The response and any error go to listener classes built with this
 * activity; showToast is package-visible so that such callers can use it.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

public class StringRequestTest extends Activity {
	private final String TAG = "MY_TAG";
	private ProgressDialog progressDialog;
	private RequestQueue requestQueue;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestQueue = Volley.newRequestQueue(this);
		sendSmsCodeRequest();
	}

	// 请求获取验证码
	private void sendSmsCodeRequest() {

		String baseUrl = "http://test.api.example/mobileaccount/account/yzm";
		Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
		builder.appendQueryParameter("type", "zc");
		builder.appendQueryParameter("phone", "10000000000");
		StringRequest postRequest = new StringRequestTestRequest(
				this,
				Request.Method.POST,
				"http://test.api.example/mobileaccount/account/yzm",
				new StringRequestTestResponseListener(this),
				new StringRequestTestErrorListener(this));

		// 设置缓存和tag
		postRequest.setShouldCache(true);
		// Besides the caching set just above, the tag lets queued requests be cancelled as a group
		// with requestQueue.cancelAll(TAG).
		postRequest.setTag(TAG);
		requestQueue.add(postRequest);
	}

	// 显示长Toast
	final void showToast(String info) {
		// Long toast for messages shown from outside this class.
		Toast.makeText(this, info, Toast.LENGTH_LONG).show();
	}
}
