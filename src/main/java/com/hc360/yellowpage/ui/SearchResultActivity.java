/*
 * Shows the companies that match a name passed in through the launching intent. onCreate wires up
 * the list, title bar and buttons, then searchCompanies sends one signed query for the first
 * twenty matches through the shared Volley queue. The response and any failure go to listener
 * objects that hold this activity. The qualification button opens a login screen for a result, and
 * when that returns the expected codes, requestCompanyList sends a second query keyed by device id
 * and company name. Both requests read corpName, so onCreate must set it before either one runs.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CompanySearchAdapter;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.SignatureHelperAlt;
import com.hc360.yellowpage.utils.UrlConfig;

import java.util.ArrayList;

public class SearchResultActivity extends ActivityBase implements
	OnClickListener {

    @Override
    void setLayout() {
	// onCreate's view lookups need this layout to be set already, and in this class only this
	// method sets it.
	setContentView(R.layout.activity_search_result);

    }

    @Override
    void initViews() {

    }

    @Override
    void bindListeners() {

    }

    @Override
    void loadData() {

    }

    private ListView resultListView;

    ArrayList<CompanyInfoEntity> companyList = new ArrayList<CompanyInfoEntity>();
    CompanySearchAdapter adapter;

    Boolean resultFlag = false;

    private ImageButton backButton;

    private TextView titleText;

    private String corpName;
    private LinearLayout backLayout;

    ImageButton qualificationButton;

    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);


	qualificationButton = (ImageButton) findViewById(R.id.searh_qualification_btn);
	qualificationButton.setOnClickListener(this);

	// Read before any request is built, because both request methods put this value into the URL;
	// a missing extra leaves it null.
	corpName = getIntent().getStringExtra("corpName");
	resultListView = (ListView) findViewById(R.id.searh_result_lv);
	adapter = new CompanySearchAdapter(this, companyList);
	resultListView.setAdapter(adapter);
	resultListView
		.setOnItemClickListener(new SearchResultItemClickListener(this));

	titleText = (TextView) findViewById(R.id.yellow_page_funcbar_title);
	titleText.setText("查询结果");

	backButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
	backButton.setVisibility(View.VISIBLE);
	backButton.setOnClickListener(this);

	backLayout = (LinearLayout) findViewById(R.id.ll_common_back);
	backLayout.setOnClickListener(this);

	initPage();
    }

    private void initPage() {
	searchCompanies();
    }

    private void searchCompanies() {
	showHudProgress(this);
	RequestQueue volleyQueue = MyApplication.volleyQueue;
	Uri.Builder builder = Uri.parse(UrlConfig.SEARCH_URL).buildUpon();
	builder.appendQueryParameter("w", corpName);
	builder.appendQueryParameter("n", "0");
	builder.appendQueryParameter("e", "20");
	// The signature covers only n and e, and w is sent unsigned. Changing the paging values means
	// changing both the query parameters and these signed strings.
	builder.appendQueryParameter("sign", SignatureHelperAlt
		.signParamsAltKey("n=0", "e=20"));
	String url = builder.toString();

	JsonRequest request = new JsonObjectRequest(url, null, new SearchResultJsonResponseListener(this),
			  new SearchResultErrorListener2(this));
	volleyQueue.add(request);
    }

    final void requestCompanyList() {
	showHudProgress(this);
	RequestQueue volleyQueue = MyApplication.volleyQueue;
	Uri.Builder builder = Uri
		.parse(UrlConfig.INTERFACE_URL + "/mobileProduct/order/getcompanylist?")
		.buildUpon();
	// The device id goes out under the phone parameter. onActivityResult calls this only when that
	// id is non-null, and this request carries no signature.
	builder.appendQueryParameter("phone", AppInfo.deviceId);
	builder.appendQueryParameter("entname", corpName);

	String url = builder.toString();

	Request request = new JsonObjectRequest(url, null, new SearchResultListener(this),
			  new SearchResultErrorListener3(this));
	volleyQueue.add(request);
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.search_result, menu);
        return true;
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	    case R.id.searh_qualification_btn: {
		// 证照查询
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("is_login", 0);
		intent.putExtra("qualifation_search", "qualifation_search");
		// Request code 300 is the value onActivityResult checks to recognise the result of this
		// login.
		startActivityForResult(intent, 300);
	    }
		break;
	    // The back layout and the back button share one action, which closes this screen.
	    case R.id.ll_common_back:
	    case R.id.yellow_page_back_btn:
		this.finish();
		break;
	}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
	// Acts only when the login started above (request 300) returns result code 400 and a device id
	// exists. The button is then hidden, so it cannot start this login again.
	if (requestCode == 300 && resultCode == 400 && AppInfo.deviceId != null) {
	    qualificationButton.setVisibility(View.GONE);
	    requestCompanyList();
	}
    }
}
