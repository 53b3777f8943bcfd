/*
 * Searches companies by keyword and shows them in a list under five filter tabs, with up to six
 * recent search terms from a local table shown as tags. initViews reads the keyword from the
 * intent, saves it as a footprint and runs a first-page search. Each tab points currentList at its
 * own cached list and reuses that list if it already has rows; otherwise searchMarket builds a
 * signed query for that filter. The five lists, currentList and the static currentFilter together
 * record which filter is shown and how much of it has loaded.
 */
package com.hc360.yellowpage.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CompanyInfoAdapter3;
import com.hc360.yellowpage.database.DatabaseHelper;
import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.entity.FootMark;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.SignatureHelperAlt;
import com.hc360.yellowpage.utils.UrlConfig;
import com.hc360.yellowpage.view.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SelectSpecialMarketActivity extends ActivityBase implements
	OnClickListener {

    ListView marketList;

    private TextView allTab;
    private TextView nearTab;
    private TextView produceTab;
    private TextView yearsTab;
    private TextView allBuyTab;

    private LinearLayout backLayout;

    private Button focusButton;

    EditText searchEdit;

    static String lastFilter = null;

    CompanyInfoAdapter3 adapter;
    boolean isRefreshing = false;

    /**
     * One result cache per tab. A first-page search clears all five, while a tab switch only reads
     * them.
     */
    List<CompanyInfoEntity> allList = new ArrayList<CompanyInfoEntity>();
    private List<CompanyInfoEntity> nearList = new ArrayList<CompanyInfoEntity>();
    private List<CompanyInfoEntity> produceList = new ArrayList<CompanyInfoEntity>();
    private List<CompanyInfoEntity> yearsList = new ArrayList<CompanyInfoEntity>();
    private List<CompanyInfoEntity> buyList = new ArrayList<CompanyInfoEntity>();
    /**
     * Points at whichever of the five lists the selected tab uses. searchMarket derives the page
     * offset from its size, so it must not be null when a search runs; initViews sets it to
     * allList.
     */
    List<CompanyInfoEntity> currentList = null;

    /**
     * Load type for a fresh search and also the offset of the first page; tab clicks pass 2
     * instead.
     */
    private static final int FIRST_PAGE = 0;
    /**
     * Rows asked for per request; the offset n is the loaded count rounded down to a multiple of
     * this.
     */
    private static final int PAGE_SIZE = 20;
    String searchName;

    LinearLayout barLayout;

    /**
     * Static, so every instance shares this value and it outlives any one of them. Only a
     * first-page search or a tab click changes it, and searchMarket picks its filter parameters
     * from it.
     */
    private static String currentFilter = "all";

    private FlowLayout historyLayout;

    /**
     * 创建LayoutParams布局参数
     */
    private LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    /**
     * 从数据库读取最近的浏览足迹
     */
    public synchronized ArrayList<FootMark> initPage() {
        // 获取历史记录
        SQLiteDatabase db = new DatabaseHelper(MyApplication.application).getReadableDatabase();
        // Reads the newest six rows, matching the six tag views. The loop calls moveToNext before
        // each read, starting before the first row, so every row is read.
        Cursor c = db.rawQuery("select * from footInfo order by id desc limit 6",
                null);
        // Stays null when the table has no rows, so callers get null rather than an empty list.
        ArrayList<FootMark> footMarks = null;
        if (c.getCount() > 0) {
            ArrayList<FootMark> myFootMarks = new ArrayList<FootMark>();
            while (c.moveToNext()) {
                FootMark footMark = new FootMark();
                // Only stored ids 1, 2 and 3 get a type; any other id leaves the type unset.
                switch (c.getInt(c.getColumnIndex("Id"))) {
                    case 1:
                        footMark.setType(FootMark.FootMarkType.SearchFootMark);
                        break;
                    case 2:
                        footMark.setType(FootMark.FootMarkType.IndustryFootMark);
                        break;
                    case 3:
                        footMark.setType(FootMark.FootMarkType.SpecialMarktFootMark);
                        break;
                }
                footMark.setFootMarkLink(c.getString(c
                        .getColumnIndex("footMarkElements")));
                String[] items = c.getString(
                        c.getColumnIndex("footMarkElements")).split(">");
                // split never returns null. It gives an empty array only when the stored text
                // consists of '>' characters alone, and then the method returns null, dropping any
                // rows already read.
                if (items == null || items.length == 0) {
                    c.close();
                    db.close();
                    return footMarks;
                }
                List<String> itemList = Arrays.asList(items);
                footMark.setFootMarkElments(itemList);
                myFootMarks.add(footMark);
            }
            footMarks = myFootMarks;
        }
        // The cursor and database are closed on every return path, since each call opens a new
        // helper.
        c.close();
        db.close();
        return footMarks;

    }

    /**
     * 初始化流式布局里标签
     */
    private void refreshHistoryTags() {
        // Guards against a call made before initViews has looked up the layout.
        if (historyLayout == null) {
            return;
        }
        // Clearing first lets this run again without stacking a second set of tags.
        historyLayout.removeAllViews();
        List<FootMark> footMarks = initPage();
        // One params object, with 15-pixel margins on every side, is shared by all six tags.
        tagParams.setMargins(15, 15, 15, 15);
        TextView textView1 = (TextView) LayoutInflater.from(this).inflate(R.layout.text_view_flow_layout_yp, null);
        TextView textView2 = (TextView) LayoutInflater.from(this).inflate(R.layout.text_view_flow_layout_yp, null);
        TextView textView3 = (TextView) LayoutInflater.from(this).inflate(R.layout.text_view_flow_layout_yp, null);
        TextView textView4 = (TextView) LayoutInflater.from(this).inflate(R.layout.text_view_flow_layout_yp, null);
        TextView textView5 = (TextView) LayoutInflater.from(this).inflate(R.layout.text_view_flow_layout_yp, null);
        TextView textView6 = (TextView) LayoutInflater.from(this).inflate(R.layout.text_view_flow_layout_yp, null);
        textView1.setVisibility(View.GONE);
        textView2.setVisibility(View.GONE);
        textView3.setVisibility(View.GONE);
        textView4.setVisibility(View.GONE);
        textView5.setVisibility(View.GONE);
        textView6.setVisibility(View.GONE);
        // With n footprints (at most six, because of the query limit) the first n views become
        // visible with their texts. For example, three rows show textView1 to textView3 and leave
        // the rest hidden.
        if (footMarks != null) {
            if (footMarks.size() == 1) {
                textView1.setVisibility(View.VISIBLE);
                textView1.setText(footMarks.get(0).getFootMarkLink());
            } else if (footMarks.size() == 2) {
                textView1.setVisibility(View.VISIBLE);
                textView1.setText(footMarks.get(0).getFootMarkLink());
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(footMarks.get(1).getFootMarkLink());
            } else if (footMarks.size() == 3) {
                textView1.setVisibility(View.VISIBLE);
                textView1.setText(footMarks.get(0).getFootMarkLink());
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(footMarks.get(1).getFootMarkLink());
                textView3.setVisibility(View.VISIBLE);
                textView3.setText(footMarks.get(2).getFootMarkLink());
            } else if (footMarks.size() == 4) {
                textView1.setVisibility(View.VISIBLE);
                textView1.setText(footMarks.get(0).getFootMarkLink());
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(footMarks.get(1).getFootMarkLink());
                textView3.setVisibility(View.VISIBLE);
                textView3.setText(footMarks.get(2).getFootMarkLink());
                textView4.setVisibility(View.VISIBLE);
                textView4.setText(footMarks.get(3).getFootMarkLink());
            } else if (footMarks.size() == 5) {
                textView1.setVisibility(View.VISIBLE);
                textView1.setText(footMarks.get(0).getFootMarkLink());
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(footMarks.get(1).getFootMarkLink());
                textView3.setVisibility(View.VISIBLE);
                textView3.setText(footMarks.get(2).getFootMarkLink());
                textView4.setVisibility(View.VISIBLE);
                textView4.setText(footMarks.get(3).getFootMarkLink());
                textView5.setVisibility(View.VISIBLE);
                textView5.setText(footMarks.get(4).getFootMarkLink());
            } else if (footMarks.size() == 6) {
                textView1.setVisibility(View.VISIBLE);
                textView1.setText(footMarks.get(0).getFootMarkLink());
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(footMarks.get(1).getFootMarkLink());
                textView3.setVisibility(View.VISIBLE);
                textView3.setText(footMarks.get(2).getFootMarkLink());
                textView4.setVisibility(View.VISIBLE);
                textView4.setText(footMarks.get(3).getFootMarkLink());
                textView5.setVisibility(View.VISIBLE);
                textView5.setText(footMarks.get(4).getFootMarkLink());
                textView6.setVisibility(View.VISIBLE);
                textView6.setText(footMarks.get(5).getFootMarkLink());
            }
            // All six views are added and bound, hidden ones included, and each listener gets the
            // text its view holds at this point.
            historyLayout.addView(textView1, tagParams);
            historyLayout.addView(textView2, tagParams);
            historyLayout.addView(textView3, tagParams);
            historyLayout.addView(textView4, tagParams);
            historyLayout.addView(textView5, tagParams);
            historyLayout.addView(textView6, tagParams);

            bindTagClick(textView1, textView1.getText().toString());
            bindTagClick(textView2, textView2.getText().toString());
            bindTagClick(textView3, textView3.getText().toString());
            bindTagClick(textView4, textView4.getText().toString());
            bindTagClick(textView5, textView5.getText().toString());
            bindTagClick(textView6, textView6.getText().toString());
        }
    }

    public void bindTagClick(TextView tagView, final String key) {
        // The key is fixed when the listener is made, so later text changes on the view do not
        // change what it searches.
        tagView.setOnClickListener(new SpecialMarketSearchClickListener(this, key));
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initViews() {
        // Must come before refreshHistoryTags, which returns early while historyLayout is null.
        historyLayout = (FlowLayout) findViewById(R.id.search_history_record);
        refreshHistoryTags();

        searchName = getIntent().getStringExtra("searchName");

        barLayout = (LinearLayout) findViewById(R.id.fragment_bar_layout);

        allTab = (TextView) findViewById(R.id.fragment_all);
        allTab.setOnClickListener(this);
        nearTab = (TextView) findViewById(R.id.fragment_near);
        nearTab.setOnClickListener(this);
        produceTab = (TextView) findViewById(R.id.fragment_produce);
        produceTab.setOnClickListener(this);
        yearsTab = (TextView) findViewById(R.id.fragment_years);
        yearsTab.setOnClickListener(this);
        allBuyTab = (TextView) findViewById(R.id.fragment_all_buy);
        allBuyTab.setOnClickListener(this);

        backLayout = (LinearLayout) findViewById(R.id.funcbar_search_back_btn);
        backLayout.setOnClickListener(this);

        searchEdit = (EditText) findViewById(R.id.search_et);

        // currentList must be set before the adapter and any search, since both read it.
        currentList = allList;

        marketList = (ListView) findViewById(R.id.special_market_lv);
        adapter = new CompanyInfoAdapter3(this, searchName, 1);
        adapter.setItems(currentList);
        marketList.setAdapter(adapter);
        marketList.setOnItemClickListener(new SpecialMarketItemClickListener(this));
        marketList
                .setOnScrollListener(new SpecialMarketScrollListener(this));

        // A search runs only for a non-empty keyword; otherwise the history tags stay visible and
        // no request is sent.
        if (searchName != null && !searchName.equals("")) {
            // Focus moves to this button, away from the search box.
            focusButton = (Button) findViewById(R.id.focus_btn);
            focusButton.setFocusable(true);
            focusButton.setFocusableInTouchMode(true);
            focusButton.requestFocus();

            barLayout.setVisibility(View.VISIBLE);

            /**
             * 添加到浏览痕迹
             */
            FootMark footMark = new FootMark();
            footMark.setFootMarkLink(searchName);
            // The keyword is saved as a footprint before the search, so the next
            // refreshHistoryTags can list it.
            YellowPageDao dao = new YellowPageDao(this);
            dao.addFootMark(footMark);

            searchMarket(searchName, FIRST_PAGE);
            AppUtils.monitorPointsUpload(searchName,"",AppInfo.deviceId,"");
        }
        // Runs whether or not a keyword arrived, including when it is absent.
        searchEdit.setText(searchName);
        searchEdit.setOnEditorActionListener(new SpecialMarketEditorActionListener(this));
    }


    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.select_special_market, menu);
        return true;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.funcbar_search_back_btn:
                finish();
                break;
            // Every view that reaches this branch is one of the five tabs, which are TextViews, so
            // the cast holds. resetTabs clears all five, and then the clicked tab is highlighted.
            default:
                resetTabs();
                ((TextView) v).setBackgroundResource(R.drawable.flag_03);
                ((TextView) v).setTextColor(getResources().getColor(
                        R.color.white_color));
                switch (v.getId()) {
                    case R.id.fragment_all:
                        currentList = allList;
                        currentFilter = "all";
                        // Load type 2 reuses the tab's cached rows when it already has some; only
                        // an empty cache sends a request.
                        searchMarket(searchName, 2);
                        break;
                    case R.id.fragment_near:
                        currentList = nearList;
                        currentFilter = "near";
                        searchMarket(searchName, 2);
                        break;
                    case R.id.fragment_produce:
                        currentList = produceList;
                        currentFilter = "produce";
                        searchMarket(searchName, 2);
                        break;
                    case R.id.fragment_years:
                        currentList = yearsList;
                        // The years tab uses the filter value "three", which searchMarket maps to
                        // the B and E bounds.
                        currentFilter = "three";
                        searchMarket(searchName, 2);
                        break;
                    case R.id.fragment_all_buy:
                        currentList = buyList;
                        currentFilter = "sale";
                        searchMarket(searchName, 2);
                        break;
                }
                break;
        }
    }

    /**
     * Sets all five tabs to the unselected background and colour; callers then highlight one tab.
     */
    private void resetTabs() {
        allTab.setBackgroundResource(R.drawable.flag_02);
        allTab.setTextColor(getResources().getColor(R.color.navigtion_bg_color));
        nearTab.setBackgroundResource(R.drawable.flag_02);
        nearTab.setTextColor(getResources().getColor(R.color.navigtion_bg_color));
        produceTab.setBackgroundResource(R.drawable.flag_02);
        produceTab.setTextColor(getResources().getColor(
                R.color.navigtion_bg_color));
        yearsTab.setBackgroundResource(R.drawable.flag_02);
        yearsTab.setTextColor(getResources().getColor(R.color.navigtion_bg_color));
        allBuyTab.setBackgroundResource(R.drawable.flag_02);
        allBuyTab.setTextColor(getResources()
                .getColor(R.color.navigtion_bg_color));
    }

    void searchMarket(String searchString, int loadType) {

        // Every search call hides the history tags and shows the progress indicator, even one that
        // ends up served from the cache.
        historyLayout.setVisibility(View.GONE);
        showHudProgress(this);

        RequestQueue volleyQueue = MyApplication.volleyQueue;
        Uri.Builder builder = Uri.parse(UrlConfig.SEARCH_URL).buildUpon();

        // Tab switch with cached rows: the progress indicator shown above is hidden, the adapter
        // gets the tab's list and the view scrolls to the top, with no request.
        if (loadType == 2) {
            if (currentList.size() > 0) {
                hideHudProgress();
				adapter.setItemsWithKeyword(currentList, searchName);
				marketList.smoothScrollToPosition(0);
                return;
            }
        } else if (loadType == FIRST_PAGE) {
            currentList = allList;
            currentFilter = "all";
            allList.clear();
            nearList.clear();
            produceList.clear();
            yearsList.clear();
            buyList.clear();

            resetTabs();
            allTab.setBackgroundResource(R.drawable.flag_03);
            allTab.setTextColor(getResources().getColor(R.color.white_color));
        }

        // The keyword comes from the searchName field, not the searchString argument, and it is
        // not part of the signature.
        builder.appendQueryParameter("w", searchName);
        builder.appendQueryParameter("fc", "0");
        // 起始位置按已加载条数取整到整页
        builder.appendQueryParameter("n", currentList.size() / PAGE_SIZE
		                                  * PAGE_SIZE + "");
        builder.appendQueryParameter("e", PAGE_SIZE + "");

        // Every branch signs fc, n, e and its own filter parameters, using the same values it
        // appends. A parameter added to the URL must also be added to the signed strings, or the
        // two will differ.
        if (currentFilter.equals("produce")) {
            // 生产厂商
            builder.appendQueryParameter("j", "1");
            builder.appendQueryParameter("v", "607");
            builder.appendQueryParameter(
                    "sign",
                    SignatureHelperAlt.signParamsAltKey("fc=0","n=" + currentList.size() / PAGE_SIZE * PAGE_SIZE,
                            "e=" + PAGE_SIZE, "j=1", "v=607"));
        } else if (currentFilter.equals("sale")) {
            builder.appendQueryParameter("j", "2");
            builder.appendQueryParameter("v", "607");
            builder.appendQueryParameter(
                    "sign",
                    SignatureHelperAlt.signParamsAltKey("fc=0","n=" + currentList.size() / PAGE_SIZE * PAGE_SIZE,
                            "e=" + PAGE_SIZE, "j=2", "v=607"));
        } else if (currentFilter.equals("near")) {
            // The near filter sends the coordinates held in MyApplication as read at the time of
            // this call, and signs them too.
            builder.appendQueryParameter("v", "60");
            builder.appendQueryParameter("lon", MyApplication.longitude);
            builder.appendQueryParameter("lat", MyApplication.latitude);
            builder.appendQueryParameter(
                    "sign",
                    SignatureHelperAlt.signParamsAltKey("fc=0","n=" + currentList.size() / PAGE_SIZE * PAGE_SIZE,
                            "e=" + PAGE_SIZE, "v=60", "lon="
                            + MyApplication.longitude, "lat="
                            + MyApplication.latitude));
        } else if (currentFilter.equals("three")) {
            // 按年限
            builder.appendQueryParameter("v", "607");
            // 最低年限
            builder.appendQueryParameter("B", "19700601");
            // 最高年限
            builder.appendQueryParameter("E", "20120801");
            builder.appendQueryParameter(
                    "sign",
                    SignatureHelperAlt.signParamsAltKey("fc=0",
                            "n=" + currentList.size() / PAGE_SIZE * PAGE_SIZE,
                            "e=" + PAGE_SIZE, "v=607", "B=19700601",
                            "E=20120801"));
        } else {
            // Any other filter value, "all" included, falls through to this plain query.
            builder.appendQueryParameter("v", "607");
            builder.appendQueryParameter(
                    "sign",
                    SignatureHelperAlt.signParamsAltKey("fc=0","n=" + currentList.size() / PAGE_SIZE * PAGE_SIZE,
                            "e=" + PAGE_SIZE, "v=607"));
        }
        String url = builder.toString();

        // loadType is passed on to the response listener along with this activity.
        JsonRequest request = new JsonObjectRequest(url, null,
                new SpecialMarketResponseListener(this, loadType), new SpecialMarketErrorListener(this));
        volleyQueue.add(request);
    }


    @Override
    void setLayout() {
	// The only layout set in this class; the lookups in initViews need it to be in place.
	setContentView(R.layout.activity_select_special_market);

    }

    @Override
    void bindListeners() {

    }

    @Override
    void loadData() {

    }
}
