/*
 * Lets the user pick interest labels during profile setup, then saves them with the earlier year
 * and industry choices and either posts them to the server or goes straight to the main screen.
 * onCreate sets the layout, finds the views, caps selection on the flow layout and starts a Volley
 * GET for all labels, then binds the click and select listeners. The fields labels, selectedIds
 * and selectCount are package-private and shared with the listener objects, which get this
 * activity. submitModels turns the selected indexes into comma-joined ids and names, writes them
 * to the "User" preferences, marks setup as done in "first", and sends a POST only when a device
 * id is known.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.toolbox.StringRequest;
import com.hc360.yellowpage.MainActivity;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.LabelEntity;
import com.hc360.yellowpage.flowlayout.TagFlowLayout;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 完善个人信息界面（选择模型标签）
 */
public class PerfectModelActivity extends Activity implements View.OnClickListener {
	private LinearLayout backButton;// 返回上一步按钮
	TagFlowLayout flowLayout;// 标签布局
	private TextView nextButton;// 跳到下一个界面 或 完成
	private LinearLayout errorLayout;// 获取数据异常显示层
	private TextView overButton;// 跳到主界面
	List<LabelEntity> labels;// 标签信息数据
	/**
	 * submitModels refuses to go on while this is below minSelectCount, so it must track the size
	 * of selectedIds.
	 */
	int selectCount = 0;// 选中标签的个数
	/**
	 * These are positions in labels, not label ids; submitModels maps each one through labels.get
	 * to get the id and name.
	 */
	Set<Integer> selectedIds;// 存储选中标签的键
	/**
	 * Applied as the flow layout's selection cap in initData.
	 */
	private int maxSelectCount = 30;// 最多可以选择的标签数
	private int minSelectCount = 1;// 最少可选的标签数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViews, and findViews must run before initData and
		// bindListeners, because both use the views it finds.
		initContentView();
		findViews();
		initData();
		bindListeners();
	}

	/** 加载布局 */
	void initContentView() {
		setContentView(R.layout.activity_perfect_model);

	}

	/** 加载控件 */
	void findViews() {
		backButton = (LinearLayout) findViewById(R.id.back_to_before);
		flowLayout = (TagFlowLayout) findViewById(R.id.model_flowlayout);
		nextButton = (TextView) findViewById(R.id.to_next_activity);
		errorLayout = (LinearLayout) findViewById(R.id.getdata_error);
		overButton = (TextView) findViewById(R.id.over_tonext);

	}

	/** 绑定监听事件 */
	void bindListeners() {

		backButton.setOnClickListener(this);
		flowLayout.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		overButton.setOnClickListener(this);
		// The select listener gets this activity so it can update the shared selection fields.
		flowLayout.setOnSelectListener(new PerfectModelTagChangeListener(this));
	}

	/** 数据初始化 */
	void initData() {
		flowLayout.setMaxSelectCount(maxSelectCount);
		// The list starts empty and is handed to the adapter only in refreshAdapter, so entries
		// must be in it before that is called.
		labels = new ArrayList<LabelEntity>();
		requestLabels();// 获取所有标签
	}

	/** 设置各个控件的点击事件 */
	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.back_to_before:// 跳转到上个页面
			this.goBack();

			break;
		case R.id.to_next_activity:// 提交所选的模型标签
			this.submitModels();
			break;

		case R.id.over_tonext:// 直接跳转到主页面
			// Leaves without saving any label choice.
			Intent intent = new Intent(this, MainActivity.class);
			this.startActivity(intent);
			this.finish();
			break;
		default:
			break;
		}
	}

	/** 隐藏下一步按钮，显示异常层及跳转主界面按钮 */
	final void showFinishState() {
		// After this only overButton is usable, so the user can go on to the main screen without
		// labels.
		nextButton.setVisibility(View.GONE);
		overButton.setVisibility(View.VISIBLE);
		errorLayout.setVisibility(View.VISIBLE);

	}

	/** 返回上一布局 */
	private void goBack() {

		Intent intent = new Intent(this, WelcomeActivity.class);
		this.startActivity(intent);
		this.finish();
	}

	/** 提交所选的模型标签 */
	public void submitModels() {
		if (selectCount < minSelectCount) {
			Toast.makeText(this, "请至少选择一个标签哦~", Toast.LENGTH_SHORT)
					.show();
			return;
		}

		String selectIds = "";// 选中的标签id
		String selectNames = "";// 选中的标签名称
		Set<Integer> selectedIndexList = new HashSet<Integer>();
		if (selectedIds != null && selectedIds.size() > 0) {// 如果选择了标签

			for (Integer index : selectedIds) {// 获取选中标签的ID和名字
				// A comma goes in front of every entry but the first; for indexes whose labels
				// have ids 10 and 42 this gives "10,42", in the order the HashSet yields them.
				if (!selectIds.equals("")) {
					selectIds += ",";
					selectNames += ",";
				}
				selectIds += labels.get(index).getId();
				selectNames += labels.get(index).getName();
			}
		}
		Intent intent = getIntent();
		// Falls back to 6, the same default PerfectYearActivity sends when no year button was
		// pressed.
		int prefrences_year = intent.getIntExtra(
				"prefrences_year", 6);// 年资
		String prefrences_industry = intent
				.getStringExtra("prefrences_industry");// 行业
		SharedPreferences sp = this.getSharedPreferences("User",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor user_editor = sp.edit();
		user_editor.putInt("prefrences_year", prefrences_year);
		user_editor.putString("prefrences_industry", prefrences_industry);

		user_editor.putString("prefrences_model_id", selectIds);
		user_editor.putString("prefrences_model_name", selectNames);

		// This sets "isfrist" through its own editor, committed at once; user_editor's pending
		// values are committed on the next line.
		sp.edit().putBoolean("isfrist", true).commit();
		user_editor.commit();// 提交数据
		// A separate "first" file records that setup has finished, by setting its own "isfrist" to
		// false.
		SharedPreferences.Editor editor = this.getSharedPreferences("first", Context.MODE_PRIVATE)
				.edit();// 是否第一次

		editor.putBoolean("isfrist", false);
		editor.commit();
		// With a non-empty device id the labels are posted and no navigation happens here; without
		// one the choice is kept only on the device and the app moves on to the main screen.
		if (AppInfo.deviceId != null && !"".equals(AppInfo.deviceId)) {
			String url = ServerConfig.updatePersonInfoUrl;
			Map<String, String> params = new HashMap<String, String>();
			params.put("phone", "" + RC4Utils.encrypt(AppInfo.deviceId));
			params.put("workAge",
					"" + sp.getInt("prefrences_year", 0));
			params.put(
					"mainind",
					""
							+ sp.getString("prefrences_industry",
									""));
			params.put("labelids", "" + selectIds);
			params.put("labelnames", "" + selectNames);

			// 1 为 POST 请求
			PerfectModelParamsRequest modelsRequest = new PerfectModelParamsRequest(
					this, 1, url,
					new PerfectModelSuccessListener(this),
					new PerfectModelErrorListener(this), params);
			modelsRequest.setShouldCache(true);
			modelsRequest.setTag((Object) "saveModelLabels");
			// The result arrives in PerfectModelSuccessListener or PerfectModelErrorListener,
			// which both get this activity; the tag lets the queue cancel the request by name.
			MyApplication.volleyQueue.add(modelsRequest);
		} else {
			MobclickAgent.onEvent(this,
					"improve_information_choose_interest_tag_page");

			// This reuses user_editor after its earlier commit, so the reset flag goes into the
			// "User" file as its own commit.
			user_editor.putBoolean("prefrences_reset", true).commit();
			Intent mainIntent = new Intent(this, MainActivity.class);
			this.startActivity(mainIntent);
			this.finish();
		}

	}

	/** 重新获取标签列表 */
	public void fetchLabels() {

		// 向服务器获取模型列表
		String allModelsUrl = ServerConfig.allLabelsUrl;
		Log.e("TAG", "-----------------开始获取1");
		// Uses the same URL and tag as requestLabels, but runs through RequestHelper with a medium
		// timeout and its own pair of listeners.
		RequestHelper.getWithMediumTimeout(allModelsUrl,
				"getModelLabels",
				new LabelsResponseListener3(PerfectModelActivity.this),
				new LabelsErrorListener2(PerfectModelActivity.this));

	}

	/** 获取服务端模型列表 */
	private void requestLabels() {
		// 向服务器获取模型列表，0 为 GET 请求
		String allModelsUrl = ServerConfig.allLabelsUrl;
		StringRequest getModelsRequest = new StringRequest(
				0, allModelsUrl,
				new AllLabelsResponseListener2(this),
				new AllLabelsErrorListener2(this));

		getModelsRequest.setShouldCache(true);
		getModelsRequest.setTag((Object) "getModelLabels");
		// This is the first label fetch, started from initData; the response listener gets this
		// activity so it can fill labels.
		MyApplication.volleyQueue.add(getModelsRequest);

	}

	/** 构建标签向适配器，并向FlowLayout添加数据 */
	final void refreshAdapter() {
		LayoutInflater mInflater = LayoutInflater.from(this);
		// Builds a new adapter over the current labels list each time, so the flow layout shows
		// whatever the list holds now.
		flowLayout.setAdapter(new LabelFlowAdapter(this, labels, mInflater));
	}

}
