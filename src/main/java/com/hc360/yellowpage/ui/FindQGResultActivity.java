/*
 * Searches for purchase-request listings by keyword and region and shows them in a list that grows
 * page by page. loadData reads the "key" and "current_position" extras and fires the first
 * request. Every request sends results.size() as its "n" offset and the tag "QGLIST", and the
 * adapter is built over the same results list. Scrolling to the end repeats whichever kind of
 * request last ran, which specialSearch records. The years tab switches between the two kinds, and
 * the region row picks a new region through ActivitySearchTypeCityMain; both first clear results
 * so the offset restarts at 0.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.SearchTypeSubItemEntity;
import com.hc360.yellowpage.entity.searchResultInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.cityandtown.ActivitySearchTypeCityMain;

import java.util.ArrayList;
import java.util.List;

public class FindQGResultActivity extends ActivityBase implements
		View.OnClickListener, AbsListView.OnScrollListener {

	com.hc360.yellowpage.adapter.QgSearchAdapter adapter;

	/**
	 * Shared with the adapter, and its size is the paging offset sent as "n", so clearing it
	 * before a new search makes the server start again from the first row.
	 */
	protected List<searchResultInfo> results = new ArrayList<searchResultInfo>();

	private ListView resultList;

	/**
	 * Request code passed to the city picker and matched in onActivityResult; both sides read this
	 * one field, so they stay in step.
	 */
	private int requestCode = 3;

	private TextView yearsText;

	private String keyword;

	private String position;

	private EditText searchEdit;

	private LinearLayout backLayout;

	private TextView zoneText;

	private ImageView changeWordView;

	LinearLayout noResultLayout;

	private RelativeLayout urgentLayout;

	private RelativeLayout localLayout;

	/**
	 * Flips on each tap of the years tab: false means the next tap runs the plain search, true
	 * means it runs the b=5 search.
	 */
	private boolean cirleToggled = false;

	/**
	 * Each request method sets this to its own kind, so onScrollStateChanged fetches the next page
	 * of the same kind of search.
	 */
	private boolean specialSearch = false;

	protected String searchType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	void setLayout() {
		setContentView(R.layout.activity_find_qg_result);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a back press is handled here, and it returns result code 200 to
		// the caller; repeats from a held key fall through to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			setResult(200);
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	void initViews() {
		urgentLayout = (RelativeLayout) findViewById(R.id.rl_urgent_need);
		noResultLayout = (LinearLayout) findViewById(R.id.find_no_result_layout);
		localLayout = (RelativeLayout) findViewById(R.id.rl_local);
		noResultLayout.setVisibility(View.GONE);
		resultList = (ListView) findViewById(R.id.find_corp_result_lv);
		backLayout = (LinearLayout) findViewById(R.id.funcbar_search_back_btn);
		searchEdit = (EditText) findViewById(R.id.search_et);
		zoneText = (TextView) findViewById(R.id.tab_zone);
		yearsText = (TextView) findViewById(R.id.tab_years);
		changeWordView = (ImageView) findViewById(R.id.iv_change_word);
	}

	@Override
	void bindListeners() {
		localLayout.setOnClickListener(this);
		resultList.setOnScrollListener(this);
		backLayout.setOnClickListener(this);
		searchEdit.setOnClickListener(this);
		yearsText.setOnClickListener(this);
		changeWordView.setOnClickListener(this);
		resultList.setOnItemClickListener(new QGResultItemClickListener(this));
	}

	@Override
	void loadData() {
		// Both extras are expected here; a null "current_position" would fail in the substring
		// call below.
		keyword = getIntent().getStringExtra("key");
		position = getIntent().getStringExtra("current_position");
		requestResults(keyword, position);
		adapter = new com.hc360.yellowpage.adapter.QgSearchAdapter(this, results);
		resultList.setAdapter(adapter);
		searchEdit.setText(keyword);
		// Shows only the text after the last colon, e.g. "a:b:c" shows "c"; with no colon,
		// lastIndexOf gives -1, so the whole string is shown.
		zoneText.setText(position.substring(position.lastIndexOf(":") + 1,
				position.length()));
	}

	@Override
	protected void onActivityResult(int requestCodel, int resultCode,
			Intent data) {
		// Runs only for the city picker's request code with a non-null result Intent. The list is
		// cleared and searched again even when no entity came back, and then the old position is
		// kept.
		if (requestCodel == requestCode && data != null && !"".equals(data)) {
			SearchTypeSubItemEntity zoneResult = (SearchTypeSubItemEntity) data
					.getSerializableExtra("resultName");
			if (zoneResult != null) {
				// A value such as "X市" becomes "X" for the query, while the picker's display name
				// is shown unchanged.
				String result = zoneResult.value.replace("市", "");// 去掉“市”字
				zoneText.setText(zoneResult.name);
				position = result;
			}
			results.clear();
			requestResults(keyword, position);
		}
		super.onActivityResult(requestCodel, resultCode, data);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.tab_years:
				Drawable drawable;
				// The first tap (flag false) runs the plain search and shows the cirle icon. The
				// next tap runs requestSpecialResults with the cirle_pressed icon, and later taps
				// keep alternating.
				if (!cirleToggled) {
					results.clear();
					requestResults(keyword, position);
					drawable = getResources().getDrawable(R.drawable.cirle);
				} else {
					drawable = getResources().getDrawable(R.drawable.cirle_pressed);
					results.clear();
					requestSpecialResults(keyword, position);
				}
				cirleToggled = !cirleToggled;
				// Drawables given to setCompoundDrawables need explicit bounds, or they are drawn
				// at zero size.
				drawable
						.setBounds(0, 0, drawable.getMinimumWidth(),
								drawable.getMinimumHeight());
				yearsText.setCompoundDrawables(drawable,null, null, null);
				break;
		case R.id.iv_change_word :
			finish();
			break;
		case R.id.search_et:
			finish();
			break;
		case R.id.funcbar_search_back_btn:
			finish();
			break;
		case R.id.rl_local :
			// The pick comes back through onActivityResult under requestCode, which is 3.
			Intent intent = new Intent(this, ActivitySearchTypeCityMain.class);
			intent.putExtra("isComeYP", false);
			startActivityForResult(intent, requestCode);
			break;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A full list size is taken as a sign that more pages may exist: 40 or 80 rows load more,
		// 57 rows stop. An empty list also passes, since 0 % 40 is 0. The request is sent only
		// once scrolling stops with the last row visible; one still unanswered is cancelled, as
		// it asks for the same offset.
		if (results.size() % 40 == 0
				&& view.getLastVisiblePosition() == view.getCount() - 1) {
			if (scrollState == SCROLL_STATE_IDLE) {
				MyApplication.volleyQueue.cancelAll("QGLIST");
				if (specialSearch) {
					requestSpecialResults(keyword, position);
				} else {
					requestResults(keyword, position);
				}
			}
		}
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	// 搜索功能
	private void requestResults(String keyword, String position) {
		// Marks plain mode before sending, so later page loads from scrolling repeat this request.
		specialSearch = false;
		Uri.Builder urlbuilder = Uri.parse(ServerConfig.mmtLastUrl).buildUpon();
		// 搜索采购
		urlbuilder.appendQueryParameter("c", "求购信息");
		urlbuilder.appendQueryParameter("v", "6");
		urlbuilder.appendQueryParameter("z", position);
		// The offset equals the number of rows already held: 0 after a clear, 40 when 40 rows are
		// loaded.
		urlbuilder.appendQueryParameter("n", results.size()+"");
		urlbuilder.appendQueryParameter("w", keyword);
		
		// The "QGLIST" tag lets onScrollStateChanged cancel a request that is still pending;
		// replies go to FindQGResultSearchListener along with the keyword that was sent.
		RequestHelper.getWithShortTimeout(urlbuilder.toString(), "QGLIST",
				new FindQGResultSearchListener(this, keyword),
				new FindQGResultErrorListener(this));
	}

	// 附加 b=5 参数的搜索
	private void requestSpecialResults(String keyword, String position) {
		// Sends the same query as requestResults plus b=5, with a medium rather than a short
		// timeout and with its own success and error listeners.
		specialSearch = true;
		Uri.Builder urlbuilder = Uri.parse(ServerConfig.mmtLastUrl).buildUpon();
		urlbuilder.appendQueryParameter("c", "求购信息");
		urlbuilder.appendQueryParameter("v", "6");
		urlbuilder.appendQueryParameter("b", "5");
		urlbuilder.appendQueryParameter("z", position);
		urlbuilder.appendQueryParameter("n", results.size()+"");
		urlbuilder.appendQueryParameter("w", keyword);
		RequestHelper.getWithMediumTimeout(urlbuilder.toString(), "QGLIST",
				new FindQGResultSafeSearchListener(this, keyword),
				new FindQGResultSilentErrorListener(this));
	}
}
