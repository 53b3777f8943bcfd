/*
 * Runs a one-screen chat with a remote reply service: each non-empty send appends the typed text
 * as an outgoing message, fetches a reply over HTTP and appends that as an incoming one. All
 * entries live in the messages list, which the ChatMessageAdapter renders in the ListView. After
 * each change the adapter is notified and the list jumps to its last row. onCreate must run
 * initViews before showWelcome, because showWelcome uses listView and creates the adapter that the
 * send path later notifies.
 */
package com.hc360.yellowpage.chat.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.chat.adapter.ChatMessageAdapter;
import com.hc360.yellowpage.chat.bean.ChatMessage;
import com.hc360.yellowpage.chat.utils.StreamUtils;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONObject;

@SuppressLint("NewApi") public class ChatActivity extends Activity implements OnClickListener {

	private Button sendButton;
	private ImageButton backButton;
	/** 显示内容控件 */
	private ListView listView;
	private LinearLayout backLayout;
	/** 信息输入框 */
	private EditText messageInput;
	private ChatMessageAdapter adapter;

	/** 机器人接口地址与 API KEY */
	private String apiUrl = "http://www.tuling123.com/openapi/api";
	/**
	 * Sent URL-encoded as the key query parameter by requestRobotReply.
	 */
	private String apiKey = "YOUR_TULING_API_KEY";
	/** 保存消息数据 */
	private List<ChatMessage> messages = new ArrayList<ChatMessage>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 系统版本高于2.3时启用StrictMode检测
		String release = Build.VERSION.RELEASE;
    	 // Only the first three characters of the release string are parsed, so "4.4.2" yields 4.4
    	 // and "10" yields 10.0, both above 2.3. A prefix that is not a number makes Float.valueOf
    	 // throw.
    	 if(Float.valueOf(release.substring(0, Math.min(3, release.length())).trim())>2.3){
    		  StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork().penaltyLog().build());  
    		  StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().detectLeakedSqlLiteObjects().penaltyLog().penaltyDeath().build());
    	  }
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chat);

		initViews();
		showWelcome();
	}

	/**
	 * 显示欢迎语
	 */
	private void showWelcome() {
		TextView tv = (TextView)findViewById(R.id.yellow_page_funcbar_title);
		tv.setText("168客服");
		ChatMessage welcomMessage = new ChatMessage();
		welcomMessage.setTime(getCurrentTime());
		welcomMessage.setName("客服");
		welcomMessage.setIncoming(true);
		// 通过改变这里的内容，满足您的需求
		welcomMessage.setMessage("你好我是无所不知得168客服");
		// The welcome entry is added before the adapter exists, so it is the first row the adapter
		// shows.
		messages.add(welcomMessage);
		// 跳到底部
		listView.setSelection(listView.getCount() - 1);
		adapter = new ChatMessageAdapter(this, messages);
		listView.setAdapter(adapter);
	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		listView = (ListView) findViewById(R.id.listview);
		backButton = (ImageButton)findViewById(R.id.yellow_page_back_btn);
		backLayout = (LinearLayout)findViewById(R.id.ll_common_back);
		backLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		sendButton = (Button) findViewById(R.id.btn_send);
		sendButton.setOnClickListener(this);
		messageInput = (EditText) findViewById(R.id.et_sendmessage);
	}

	/**
	 * 发送点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_send:
			sendUserMessage();
			// The user message must be added first: sendRobotMessage clears the input box after
			// reading it, so reversing these calls would leave sendUserMessage with empty text and
			// it would add nothing.
			sendRobotMessage();
			break;
		case R.id.yellow_page_back_btn:
			goBack();
			break;
		case R.id.ll_common_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	private void sendUserMessage() {
		// 得到要发送的内容
		String text = messageInput.getText().toString();
		// Empty input adds nothing. The same check in sendRobotMessage skips the request too, so a
		// blank send changes no state.
		if (text.length() > 0) {
			ChatMessage message = new ChatMessage();
			message.setTime(getCurrentTime());
			message.setName("我");
			message.setIncoming(false);
			message.setMessage(text);
			messages.add(message);
			adapter.notifyDataSetChanged();
			// 跳到底部
			listView.setSelection(listView.getCount() - 1);
		}
	}

	private void sendRobotMessage() {
		// 得到要发送的内容
		String text = messageInput.getText().toString();
		if (text.length() > 0) {
			ChatMessage message = new ChatMessage();
			message.setTime(getCurrentTime());
			message.setName("客服");
			message.setIncoming(true);
			try {
				// 请求机器人接口获取回复内容
				String response = requestRobotReply(apiUrl, text, apiKey);
				// The reply's "text": {"code":1,"text":"hi"} gives hi.
				String res = new JSONObject(response).getString("text");
				message.setMessage(res);
			} catch (Exception e) {
				Toast.makeText(getBaseContext(), "访问服务器出错", Toast.LENGTH_SHORT).show();
				e.printStackTrace();
			}
			// Reached whether or not the request succeeded, so after a failure a reply entry with
			// no message text set is still appended.
			messages.add(message);
			adapter.notifyDataSetChanged();
			messageInput.setText("");
			// 跳到底部
			listView.setSelection(listView.getCount() - 1);
		}
	}

	/**
	 * 获取当前时间
	 */
	private String getCurrentTime() {
		// Fields are not zero-padded, and MONTH is zero-based, hence the +1. Hour 8 and minute 5
		// give "8:5" in the result.
		Calendar calendar = Calendar.getInstance();
		String year = String.valueOf(calendar.get(Calendar.YEAR));
		String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
		String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
		String h = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
		String m = String.valueOf(calendar.get(Calendar.MINUTE));
		String result = year + "-" + month + "-" + day + " " + h + ":" + m;
		StringBuffer sbBuffer = new StringBuffer().append(result);
		return sbBuffer.toString();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		goBack();
		return true;
	}

	private void goBack() {
		this.finish();
	}

	/**
	 * 发送信息给机器人
	 * 
	 * @param url 接口地址
	 * @param message 发送的内容
	 * @param apiKey 接口的 API KEY
	 * @return 接口返回的原始内容
	 * @throws Exception 请求失败或返回码不是200时抛出
	 */
	private static String requestRobotReply(String url, String message,
			String apiKey) throws ClientProtocolException, IOException, Exception {
		HttpClient httpClient = new DefaultHttpClient();
		// Encoding both values keeps spaces, ampersands and non-ASCII text from breaking the query
		// string. The single-argument encode uses the platform default charset.
		message = URLEncoder.encode(message);
		apiKey = URLEncoder.encode(apiKey);
		HttpGet httpGet = new HttpGet(url + "?key=" + apiKey + "&info="+ message);
		Log.d("dfdf",url + "?info="+ message);
		HttpResponse response = httpClient.execute(httpGet);
		if (response.getStatusLine().getStatusCode() == 200) {
			HttpEntity entity = response.getEntity();
			byte[] result = StreamUtils.readBytes(entity.getContent());

			// The body bytes are decoded with the platform default charset.
			return new String(result);
		} else {
			// Any status other than 200 becomes an exception, which sendRobotMessage catches and
			// reports with a toast.
			throw new IllegalStateException();
		}
	}

}
