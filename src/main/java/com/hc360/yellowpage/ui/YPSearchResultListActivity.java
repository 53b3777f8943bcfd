/*
 * Runs a keyword search and shows the results in three list tabs inside a ViewPager; with an empty
 * keyword no request is made and the search-history tags are left as shown. loadData reads the
 * keyword from the intent, binds each list view to its own adapter and result list, saves the
 * keyword as history unless a fromCallLog extra is set, and requests tab 0's first page.
 * loadSearchResults builds a signed, paged URL and passes the target list and adapter to the
 * Volley response listener; onScrollStateChanged calls it again when a list is scrolled to its
 * end. loadData uses views created in initViews, and the location receiver is registered from
 * onResume to onPause.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CompanyInfoAdapter3;
import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.entity.FootMark;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.SignatureHelperAlt;
import com.hc360.yellowpage.utils.UrlConfig;
import com.hc360.yellowpage.view.FlowLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索结果页
 */
public class YPSearchResultListActivity extends ActivityBase implements View.OnClickListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    /**
     * Rows requested per call and also the paging unit: the offset n is the list size rounded down
     * to a multiple of 20, and more rows are asked for only while the list size is an exact
     * multiple of 20.
     */
    private static final int PAGE_SIZE = 20;
    private ListView ypListView;
    private ListView gsListView;
    private ListView lgListView;

    /**
     * Adapters for the yp, gs and lg lists, created in loadData with tab types 0, 1 and 2; each is
     * given its matching result list, and that list is what it shows.
     */
    CompanyInfoAdapter3 ypAdapter;
    CompanyInfoAdapter3 gsAdapter;
    CompanyInfoAdapter3 lgAdapter;

    private FlowLayout historyFlow;
    LinearLayout tipLayout;
    Button categoryBtn1;
    Button categoryBtn2;

    String searchName;

    private LinearLayout searchBackBtn;
    private Button focusBtn;

    LinearLayout barLayout;
    EditText searchEdit;
    TextView tabYp;
    TextView tabGs;
    TextView tabLegal;

    View tabYpLine;
    View tabGsLine;

    View tabLegalLine;

    private TextView addressText;

    boolean fromHistory = false;

    ViewPager viewPager = null;
    PagerTabStrip tabStrip = null;
    /**
     * The three list views in page order 0, 1, 2, the same indices that selectTab and jumpToTab
     * pass to setCurrentItem.
     */
    ArrayList<View> tabViews = new ArrayList<View>();

    ArrayList<String> keywords = new ArrayList<String>();

    public String logTag = "FM_TEST";

    /**
     * Result lists filled by the response listener that loadSearchResults creates; each list's
     * size also sets the next request's offset, so clearing one restarts its paging from 0.
     */
    ArrayList<CompanyInfoEntity> ypList = new ArrayList<CompanyInfoEntity>();
    ArrayList<CompanyInfoEntity> gsList = new ArrayList<CompanyInfoEntity>();
    ArrayList<CompanyInfoEntity> lgList = new ArrayList<CompanyInfoEntity>();

    // 上次第一个可视元素
    private int lastFirstVisible = 0;
    // 上次第一个可视元素的顶部坐标
    private int lastItemTop = 0;
    // 是否是向上滚动
    private boolean scrollingUp = false;

    /**
     * One params object shared by all six history tags; initPage sets its margins to 15 on each
     * side before the tags are added.
     */
    private LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Rebuilds the history row from the stored footmarks: it clears the flow layout, inflates six
     * hidden tags, shows and fills the first N when the record list holds 1 to 6 entries, then
     * adds and binds all six. A null result adds nothing; with 0 or more than 6 entries all six
     * are added but stay hidden.
     */
    private void initPage() {
        // historyFlow is looked up in initViews just before this call, so this guard skips only
        // when the layout lacks that view.
        if (historyFlow != null) {
            historyFlow.removeAllViews();
            YellowPageDao dao = new YellowPageDao(this);
            // 获取搜索记录
            List<FootMark> datas = dao.getFootMarks(1);
            tagParams.setMargins(15, 15, 15, 15);
            TextView tag1 = (TextView) LayoutInflater.from(this).inflate(
                    R.layout.text_view_flow_layout_yp, null);
            TextView tag2 = (TextView) LayoutInflater.from(this).inflate(
                    R.layout.text_view_flow_layout_yp, null);
            TextView tag3 = (TextView) LayoutInflater.from(this).inflate(
                    R.layout.text_view_flow_layout_yp, null);
            TextView tag4 = (TextView) LayoutInflater.from(this).inflate(
                    R.layout.text_view_flow_layout_yp, null);
            TextView tag5 = (TextView) LayoutInflater.from(this).inflate(
                    R.layout.text_view_flow_layout_yp, null);
            TextView tag6 = (TextView) LayoutInflater.from(this).inflate(
                    R.layout.text_view_flow_layout_yp, null);
            // Every tag starts GONE, so slots without a record take no space in the flow.
            tag1.setVisibility(View.GONE);
            tag2.setVisibility(View.GONE);
            tag3.setVisibility(View.GONE);
            tag4.setVisibility(View.GONE);
            tag5.setVisibility(View.GONE);
            tag6.setVisibility(View.GONE);
            if (datas != null) {
                if (datas.size() == 1) {
                    tag1.setVisibility(View.VISIBLE);
                    tag1.setText(datas.get(0).getFootMarkLink());
                } else if (datas.size() == 2) {
                    tag1.setVisibility(View.VISIBLE);
                    tag1.setText(datas.get(0).getFootMarkLink());
                    tag2.setVisibility(View.VISIBLE);
                    tag2.setText(datas.get(1).getFootMarkLink());
                } else if (datas.size() == 3) {
                    tag1.setVisibility(View.VISIBLE);
                    tag1.setText(datas.get(0).getFootMarkLink());
                    tag2.setVisibility(View.VISIBLE);
                    tag2.setText(datas.get(1).getFootMarkLink());
                    tag3.setVisibility(View.VISIBLE);
                    tag3.setText(datas.get(2).getFootMarkLink());
                } else if (datas.size() == 4) {
                    tag1.setVisibility(View.VISIBLE);
                    tag1.setText(datas.get(0).getFootMarkLink());
                    tag2.setVisibility(View.VISIBLE);
                    tag2.setText(datas.get(1).getFootMarkLink());
                    tag3.setVisibility(View.VISIBLE);
                    tag3.setText(datas.get(2).getFootMarkLink());
                    tag4.setVisibility(View.VISIBLE);
                    tag4.setText(datas.get(3).getFootMarkLink());
                } else if (datas.size() == 5) {
                    tag1.setVisibility(View.VISIBLE);
                    tag1.setText(datas.get(0).getFootMarkLink());
                    tag2.setVisibility(View.VISIBLE);
                    tag2.setText(datas.get(1).getFootMarkLink());
                    tag3.setVisibility(View.VISIBLE);
                    tag3.setText(datas.get(2).getFootMarkLink());
                    tag4.setVisibility(View.VISIBLE);
                    tag4.setText(datas.get(3).getFootMarkLink());
                    tag5.setVisibility(View.VISIBLE);
                    tag5.setText(datas.get(4).getFootMarkLink());
                } else if (datas.size() == 6) {
                    tag1.setVisibility(View.VISIBLE);
                    tag1.setText(datas.get(0).getFootMarkLink());
                    tag2.setVisibility(View.VISIBLE);
                    tag2.setText(datas.get(1).getFootMarkLink());
                    tag3.setVisibility(View.VISIBLE);
                    tag3.setText(datas.get(2).getFootMarkLink());
                    tag4.setVisibility(View.VISIBLE);
                    tag4.setText(datas.get(3).getFootMarkLink());
                    tag5.setVisibility(View.VISIBLE);
                    tag5.setText(datas.get(4).getFootMarkLink());
                    tag6.setVisibility(View.VISIBLE);
                    tag6.setText(datas.get(5).getFootMarkLink());
                }
                historyFlow.addView(tag1, tagParams);
                historyFlow.addView(tag2, tagParams);
                historyFlow.addView(tag3, tagParams);
                historyFlow.addView(tag4, tagParams);
                historyFlow.addView(tag5, tagParams);
                historyFlow.addView(tag6, tagParams);

                // Each listener keeps the tag's text as read here, so the text has to be set
                // before binding; hidden tags are bound too, with whatever text they hold.
                bindHistoryClick(tag1, tag1.getText().toString());
                bindHistoryClick(tag2, tag2.getText().toString());
                bindHistoryClick(tag3, tag3.getText().toString());
                bindHistoryClick(tag4, tag4.getText().toString());
                bindHistoryClick(tag5, tag5.getText().toString());
                bindHistoryClick(tag6, tag6.getText().toString());
            }
        }
    }

    /**
     * Each tag gets its own HistorySearchClickListener, built with this activity and that tag's
     * text.
     */
    public void bindHistoryClick(TextView tag, String txt) {
        HistorySearchClickListener listener = new HistorySearchClickListener(this, txt);
        tag.setOnClickListener(listener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered on every resume, until the pause. The action string must match the sender's spelling exactly.
        IntentFilter haveLocationSucessFilter = new IntentFilter("have_location_sucess");
        registerReceiver(locationReceiver, haveLocationSucessFilter);
    }

    @Override
    protected void onPause() {
        // Must pair with the registration in onResume: unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        unregisterReceiver(locationReceiver);
        super.onPause();
    }

    /**
     * One instance for the activity's life, so the object unregistered in onPause is the same one
     * registered in onResume.
     */
    private BroadcastReceiver locationReceiver = new SearchResultReceiver(this);

    @Override
    void setLayout() {
        setContentView(R.layout.activity_ypsearch_result_list);
    }

    /**
     * Besides finding the layout views, this fills the history row through initPage once
     * historyFlow is found and builds the three result ListViews in code rather than from the
     * layout.
     */
    @Override
    void initViews() {
        tipLayout = (LinearLayout) findViewById(R.id.yp_search_result_tip_rl);
        categoryBtn1 = (Button) findViewById(R.id.category_btn_1);
        categoryBtn1.setOnClickListener(this);
        categoryBtn2 = (Button) findViewById(R.id.category_btn_2);
        categoryBtn2.setOnClickListener(this);
        focusBtn = (Button) findViewById(R.id.focus_btn);
        historyFlow = (FlowLayout) findViewById(R.id.yp_search_history_record);
        initPage();
        searchBackBtn = (LinearLayout) findViewById(R.id.funcbar_search_back_btn);
        searchBackBtn.setOnClickListener(this);
        barLayout = (LinearLayout) findViewById(R.id.yp_bar_layout);
        searchEdit = (EditText) findViewById(R.id.search_et);
        addressText = (TextView) findViewById(R.id.address_tv);
        ypListView = new ListView(this);
        // These tags are how onScrollStateChanged and onItemClick tell the lists apart; renaming
        // one means changing those string checks too.
        ypListView.setTag("yp");
        gsListView = new ListView(this);
        gsListView.setTag("gs");
        lgListView = new ListView(this);
        lgListView.setTag("lg");
        ypListView.setOnItemClickListener(this);
        gsListView.setOnItemClickListener(this);
        lgListView.setOnItemClickListener(this);

        ypListView.setOnScrollListener(this);
        gsListView.setOnScrollListener(this);
        lgListView.setOnScrollListener(this);


        tabYp = (TextView) findViewById(R.id.tab_corp_yp);
        tabGs = (TextView) findViewById(R.id.tab_corp_gs);
        tabLegal = (TextView) findViewById(R.id.tab_corp_legal);

        tabYpLine = findViewById(R.id.tab_corp_yp_line);
        tabGsLine = findViewById(R.id.tab_corp_gs_line);

        tabLegalLine = findViewById(R.id.tab_corp_legal_line);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With three pages, a limit of 2 keeps both neighbours of any page alive, so no list view
        // is torn down when tabs switch.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setEnabled(false);

        // The add order fixes the page indices: 0 yp, 1 gs, 2 lg.
        tabViews.add(ypListView);
        tabViews.add(gsListView);
        tabViews.add(lgListView);

        SearchResultPagerAdapter pagerAdapter = new SearchResultPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new SearchResultPageListener(this));

    }



    @Override
    void bindListeners() {
        searchBackBtn.setOnClickListener(this);
        addressText.setOnClickListener(this);

        tabYp.setOnClickListener(this);
        tabGs.setOnClickListener(this);
        tabLegal.setOnClickListener(this);
    }


    /**
     * Uses the list views, buttons and edit text from initViews, so it must run after them. Each
     * adapter also receives the keyword and its tab type.
     */
    @Override
    void loadData() {
        searchName = getIntent().getStringExtra("searchName");
        ypAdapter = new CompanyInfoAdapter3(this, searchName, 0);
        ypAdapter.setItems(ypList);
        ypListView.setAdapter(ypAdapter);
        gsAdapter = new CompanyInfoAdapter3(this, searchName, 1);
        gsAdapter.setItems(gsList);
        gsListView.setAdapter(gsAdapter);
        lgAdapter = new CompanyInfoAdapter3(this, searchName, 2);
        lgAdapter.setItems(lgList);
        lgListView.setAdapter(lgAdapter);

        searchEdit.setText(searchName);
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));

        // With an empty keyword nothing is saved or requested.
        if (!TextUtils.isEmpty(searchName)) {
            // Moving focus to focusBtn takes it away from searchEdit, which was just filled with
            // the keyword.
            focusBtn.setFocusable(true);
            focusBtn.setFocusableInTouchMode(true);
            focusBtn.requestFocus();
            barLayout.setVisibility(View.VISIBLE);
            // 非来自通话记录时保存搜索记录
            if (TextUtils.isEmpty(getIntent().getStringExtra("fromCallLog"))) {
                FootMark fm = new FootMark();
                fm.setFootMarkLink(searchName);
                new YellowPageDao(this).addFootMark(fm);
            }
            // Only tab 0 is requested here; the gs and lg lists stay empty until loadSearchResults
            // is called for them.
            loadSearchResults(ypList, ypAdapter, searchName, 0);
            // 查询成功次数上传
            AppUtils.monitorPointsUpload(searchName, "", "", "");
            MobclickAgent.onEvent(this, "yellow_page_seasrch");
        }
    }

    /**
     * Clears the color and underline of all three tabs, moves the pager by the given tab's id,
     * then highlights that tab and its line; an id outside the switch leaves the page as it was
     * but still highlights.
     */
    void selectTab(TextView tab, View tabLine) {
        tabYp.setTextColor(getResources().getColor(R.color.grey_800));
        tabGs.setTextColor(getResources().getColor(R.color.grey_800));
        tabLegal.setTextColor(getResources().getColor(R.color.grey_800));

        tabYpLine.setVisibility(View.GONE);
        tabGsLine.setVisibility(View.GONE);
        tabLegalLine.setVisibility(View.GONE);

        switch (tab.getId()) {
            case R.id.tab_corp_yp:
                viewPager.setCurrentItem(0);
                break;
            case R.id.tab_corp_gs:
                viewPager.setCurrentItem(1);
                break;
            case R.id.tab_corp_legal:
                viewPager.setCurrentItem(2);
                break;
            case R.id.tab_corp_nearby:
                viewPager.setCurrentItem(3);
                break;
        }
        tab.setTextColor(getResources().getColor(R.color.navigtion_bg_color));
        tabLine.setVisibility(View.VISIBLE);
    }

    /**
     * Maps a category button's text to a page. The texts come from tabName1 and tabName2 in
     * loadSearchResults, so the three strings here must match those exactly; any other text does
     * nothing. It only moves the pager and does not change tab colors or lines.
     */
    public void jumpToTab(View v) {
        TextView tab = (TextView) v;
        if (tab.getText().toString().equals("公司黄页")) {
            viewPager.setCurrentItem(0);
        } else if (tab.getText().toString().equals("工商信用")) {
            viewPager.setCurrentItem(1);
        } else if (tab.getText().toString().equals("企业法人")) {
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_tv:
                // With no location service the click does nothing and the label keeps its text.
                if (MyApplication.locationService != null) {
                    addressText.setText("正在定位...");
                    MyApplication.locationService.requestLocation();
                }
                break;
            case R.id.tab_corp_yp:
                selectTab(tabYp, tabYpLine);
                break;
            case R.id.tab_corp_gs:
                selectTab(tabGs, tabGsLine);
                break;
            case R.id.tab_corp_legal:
                selectTab(tabLegal, tabLegalLine);
                break;
            case R.id.category_btn_1:
                jumpToTab(v);
                break;
            case R.id.category_btn_2:
                jumpToTab(v);
                break;
            case R.id.funcbar_search_back_btn:
                this.finish();
                break;
        }
    }



    /**
     * Example with 45 rows already in resultList: 45 / 20 = 2, so n = 40 and e = 20. The analytics
     * event fires only for a first page, when the list is empty. Tab 2 sends the keyword with a
     * "SITE:" prefix under the same s_id as tab 1. The category buttons are relabelled with the
     * other two tabs' names for jumpToTab; a tabType outside 0 to 2 adds no s_id, w or sign and
     * blanks both buttons.
     */
    public void loadSearchResults(final ArrayList<CompanyInfoEntity> resultList,
                                  CompanyInfoAdapter3 adapter, String searchKey, int tabType) {

        // Hiding the history row and showing the bar and pager switches the screen to results on
        // every call, paging calls included.
        historyFlow.setVisibility(View.GONE);
        barLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);

        showHudProgress(YPSearchResultListActivity.this);
        RequestQueue requestQueue = MyApplication.volleyQueue;
        // 生成Uri
        Uri.Builder uriBuilder = Uri.parse(UrlConfig.SEARCH_URL).buildUpon();
        uriBuilder.appendQueryParameter("fc", "0");
        uriBuilder.appendQueryParameter("n", (resultList.size() / PAGE_SIZE) * PAGE_SIZE + "");
        uriBuilder.appendQueryParameter("e", PAGE_SIZE + "");
        uriBuilder.appendQueryParameter("v", "607");

        String tabName1 = "";
        String tabName2 = "";

        switch (tabType) {
            case 0:
                if (resultList.size() == 0) {
                    MobclickAgent.onEvent(this, "yellow_page_search_yp");
                }
                uriBuilder.appendQueryParameter("s_id", "001;003");
                uriBuilder.appendQueryParameter("w", searchKey);
                // The sign is computed from the same s_id, n, e, fc and v strings appended to the
                // URL, so a change to any of those values must be made in both places, in each of
                // the three cases.
                uriBuilder.appendQueryParameter("sign", SignatureHelperAlt.signParamsAltKey(
                        "s_id=" + "001;003", "n=" + (resultList.size() / PAGE_SIZE) * PAGE_SIZE
                                + "", "e=" + PAGE_SIZE, "fc=" + "0", "v=" + "607"));
                tabName1 = "工商信用";
                tabName2 = "企业法人";
                break;

            case 1:
                if (resultList.size() == 0) {
                    MobclickAgent.onEvent(this, "yellow_page_search_gs");
                }
                uriBuilder.appendQueryParameter("s_id", "001;002");
                uriBuilder.appendQueryParameter("w", searchKey);
                uriBuilder.appendQueryParameter("sign", SignatureHelperAlt.signParamsAltKey(
                        "s_id=" + "001;002", "n=" + (resultList.size() / PAGE_SIZE) * PAGE_SIZE
                                + "", "e=" + PAGE_SIZE, "fc=" + "0", "v=" + "607"));
                tabName1 = "公司黄页";
                tabName2 = "企业法人";
                break;

            case 2:
                if (resultList.size() == 0) {
                    MobclickAgent.onEvent(this, "yellow_page_search_lg");
                }
                uriBuilder.appendQueryParameter("s_id", "001;002");
                uriBuilder.appendQueryParameter("w", "SITE:"+searchKey);
                uriBuilder.appendQueryParameter("sign", SignatureHelperAlt.signParamsAltKey(
                        "s_id=" + "001;002", "n=" + (resultList.size() / PAGE_SIZE) * PAGE_SIZE
                                + "", "e=" + PAGE_SIZE, "fc=" + "0", "v=" + "607"));
                tabName1 = "公司黄页";
                tabName2 = "工商信用";
                break;
        }

        categoryBtn1.setText(tabName1);
        categoryBtn2.setText(tabName2);


        String url = uriBuilder.toString();
        Log.d(logTag, url);
        // A null request body makes Volley send this as a GET; the response listener receives the
        // list and adapter to fill, together with the keyword.
        JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null,
                new SearchResultResponseListener(this, resultList, adapter, searchKey),
                new SearchResultErrorListener(this));

        requestQueue.add(jsObjRequest);
    }




    /**
     * Sets scrollingUp by comparing with the previous call: a larger first visible index means up,
     * a smaller one down; with the same index, the first view's screen y decides. Example: index
     * stays 3 and y moves from 300 to 280, so lastItemTop 300 > 280 and scrollingUp becomes true.
     * Nothing changes when the list has no children or the looked-up view is null.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
        if (view.getChildCount() > 0) {
            View firstView = view.getChildAt(firstVisibleItem);
            int location[] = new int[2];
            if (firstView != null) {
                firstView.getLocationOnScreen(location);
                // 若lastFirstVisible不此次相同
                if (firstVisibleItem != lastFirstVisible) {
                    // 当前头部可视元素的索引比上次大，则是向上滚动
                    if (firstVisibleItem > lastFirstVisible) {
                        scrollingUp = true;
                    } else {
                        scrollingUp = false;
                    }
                    // 更新上一次的第一个可视元素索引
                    lastFirstVisible = firstVisibleItem;
                    // 更新上一次的第一个可视元素顶部坐标
                    lastItemTop = location[1];
                } else {
                    // 若上一次的顶部坐标比当前要大，则是向上滚动
                    if (lastItemTop > location[1]) {
                        scrollingUp = true;
                    } else {
                        // 向下滚动或位置未变
                        scrollingUp = false;
                    }
                    // 更新上一次的第一个可视元素顶部坐标
                    lastItemTop = location[1];
                }
            }
        }
    }

    /**
     * Picks the list, adapter and tab type from the view's tag, with tabType left at 0 for "yp".
     * The next page loads only when the list size is a multiple of 20, scrolling has stopped and
     * the last row is visible. Example: 20 rows with last visible position 19 = 20 − 1 sends a
     * request with n = 20; once a short page leaves 33 rows, 33 % 20 ≠ 0 and no further requests
     * are made.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        ArrayList<CompanyInfoEntity> resultList = null;
        CompanyInfoAdapter3 adapter = null;
        int tabType = 0;
        if (view.getTag().equals("yp")) {
            resultList = ypList;
            adapter = ypAdapter;
        }

        if (view.getTag().equals("gs")) {
            resultList = gsList;
            adapter = gsAdapter;
            tabType = 1;
        }

        if (view.getTag().equals("lg")) {
            resultList = lgList;
            adapter = lgAdapter;
            tabType = 2;
        }

        if (resultList.size() % PAGE_SIZE == 0) {
            switch (scrollState) {
                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    if (view.getLastVisiblePosition() == view.getCount() - 1) {
                        // 上拉的同时,重新请求数据
                        loadSearchResults(resultList, adapter, searchName, tabType);
                    }
                default:
                    break;
            }
        }
    }

    /**
     * true slides the bar up by its y plus its height over 1000 ms with a SlideAnimationListener
     * attached; false only sets the bar visible again, with no animation. Example: y 0 and height
     * 120 end the slide at −120, just above its top edge.
     */
    public void toggleBar(boolean flag) {
        if (flag) {

            TranslateAnimation mHiddenAction = new TranslateAnimation(0.0F, 0.0F, 0.0F, -(barLayout.getY() + barLayout.getHeight()));
            mHiddenAction.setDuration(1000);
            mHiddenAction.setAnimationListener(new SlideAnimationListener(this));
            barLayout.setAnimation(mHiddenAction);
            barLayout.startAnimation(mHiddenAction);
        } else {

            barLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static, so it is shared by every instance of this activity and keeps its value after the
     * activity closes; it holds "keyword;company" for the last clicked row.
     */
    private static String lastKey = null;

    /**
     * Logs a click event with the device id, picks the list from the parent's tag, and returns on
     * an empty list. With a non-empty AppInfo.deviceId it opens the company detail and reports the
     * search as successful; otherwise it opens the login screen instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("imei", AppUtils.getDeviceId(this.getApplicationContext()));
        MobclickAgent.onEvent(this, "yellow_page_result_click", map);

        ArrayList<CompanyInfoEntity> result = null;

        if (parent.getTag().equals("yp")) {
            result = ypList;
        }

        if (parent.getTag().equals("gs")) {
            result = gsList;
        }

        if (parent.getTag().equals("lg")) {
            result = lgList;
        }
        if (result == null || result.size() == 0)
            return;
        if (AppUtils.isEmptyOrNull(this.getIntent().getStringExtra("footPre"))) {
            // Example: keyword "steel" and company "ABC Co" give the key "steel;ABC Co".
            lastKey = searchName + ";" + result.get(position).getSearchResultfoCompany();
        } else {
            if (fromHistory) {

                lastKey = searchName + ";" + result.get(position).getSearchResultfoCompany();
            } else {
                lastKey = searchName + ";" + result.get(position).getSearchResultfoCompany();
            }
        }

        if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {

            Intent intent = new Intent(this, QualificationNewCorpInfoActivity.class);
            Bundle bundle = new Bundle();
            // The entity travels by Java serialization, so CompanyInfoEntity must implement
            // Serializable or this cast throws ClassCastException.
            bundle.putSerializable("corpInfo", (Serializable) result.get(position));
            intent.putExtras(bundle);
            intent.putExtra("key", lastKey);
            startActivity(intent);

            // 打开了企业信息详情 表示查询成功了 上传查询成功次数！
            AppUtils.monitorPointsUpload(searchName, result.get(position).getSearchResultfoProviderid(),
                    "", "");
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }
}
