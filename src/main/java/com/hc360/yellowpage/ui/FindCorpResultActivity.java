/*
 * Shows a company search result list for one keyword. Intent extras and the user's choices (search
 * type, zone, sort mode, hide-read toggle) go into a paged query that searchCompanies or initPage
 * sends to the search server through Volley. Separate listener objects receive the replies, fill
 * the shared companies list and set lastPageSize. Scroll callbacks use that list and lastPageSize
 * to ask for the next page, show or hide the back-to-top button, and post a Boolean on EventBus
 * that turns dragging of the top layout on or off. The same screen also requests an ad, a
 * buying-request summary, and saved company ids from SharedPreferences to highlight.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AppActivity;
import com.baidu.mobads.InterstitialAd;
import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CompanyInfoAdapter3;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.entity.SearchTypeSubItemEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ScreenUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.UrlConfig;
import com.hc360.yellowpage.utils.cityandtown.ActivitySearchTypeCityMain;
import com.hc360.yellowpage.view.DragTopLayout;
import com.hc360.yellowpage.view.ListViewUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class FindCorpResultActivity extends ActivityBase implements View.OnClickListener,
        AbsListView.OnScrollListener {
    private LinearLayout backLayout;
    private TextView zoneTab;
    private TextView yearsTab;
    /**
     * Gets this activity as its scroll listener in initViews, so onScroll and onScrollStateChanged
     * drive paging and the back-to-top button.
     */
    ListView resultList;
    String pendingSearch;
    String centerName;
    private TextView haveCallTab;
    RelativeLayout haveCallLayout;
    View separatorLine;
    TextView addressText;
    private ImageView tucaoImage;
    ImageButton throwYpButton;
    ImageButton throwGsButton;

    ImageView scrollTopButton;
    DragTopLayout dragTopLayout;

    private EditText searchEdit;
    private ImageButton changeWordButton;
    private LinearLayout localTitleLayout;
    CompanyInfoAdapter3 resultAdapter;
    /**
     * Backing list handed to the adapter in loadData. Its size sets the offset of the next
     * request, so clearing it before a new search makes the query start again from offset 0.
     */
    ArrayList<CompanyInfoEntity> companies = new ArrayList<CompanyInfoEntity>();
    /**
     * Emptied at the start of each searchCompanies call, so it only ever holds rows from the
     * request that is in flight.
     */
    ArrayList<CompanyInfoEntity> pendingCompanies = new ArrayList<CompanyInfoEntity>();


    /**
     * For search type 0, true makes searchCompanies work out its offset from pageIndex. For types
     * 1 and 2, it narrows the s_id value to a single id.
     */
    boolean hideRead = false;

    /**
     * Static, so a value of 400 or 500 set by the switch buttons stays in place for later
     * instances of this activity. It is returned together with the selected zone when the search
     * box is tapped.
     */
    private static int resultCode = 300;

    private SearchTypeSubItemEntity selectedType;
    int searchType;
    String searchName;

    String pendingKeyword;
    String pendingAdText;
    ImageView adImage;
    String pendingAdUrl;
    String pendingAdId;
    RelativeLayout qiugouLayout;
    TextView qiugouCount;
    TextView qiugouInfo;
    TextView qiugouTime;
    private boolean flagQ = false;
    private int countR = 0;
    private SharedPreferences prefs;
    /**
     * 0 and 1 send the zone value and a fixed v value. Any other value (2, from the popup) leaves
     * out the zone and sends a different v.
     */
    private int sortMode = 0;

    /**
     * Filled in onResume from the JSON list stored under "companys". savedCompanySet holds the
     * same ids as a set.
     */
    private ArrayList<String> savedCompanies = new ArrayList<String>();
    Set<String> savedCompanySet = new HashSet<String>();
    private ImageView rotateImage;
    LinearLayout noResultLayout;
    TextView noResultTip;
    TextView qiugouDivider;
    private TextView qiugouScaleText;
    /**
     * Page length for every request. It is also the divisor that rounds offsets down to whole
     * pages.
     */
    static int pageSize = 20;
    /**
     * First visible position at the last direction change. onScroll compares against it to tell
     * whether the list is moving down or up.
     */
    private int lastFirstVisible = 0;
    /**
     * Paging only goes on while this equals pageSize. A shorter last page, for example 7 rows,
     * stops further load-more requests.
     */
    int lastPageSize;
    private RelativeLayout parentLayout;
    private AdView adView;
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onPause unregisters and onResume registers again only when not already registered, so
        // this first registration is not repeated on the first resume.
        EventBus.getDefault().register(this);
    }

    @Override
    void setLayout() {
        // Clears the nearest-first flag that setSortMode case 2 sets, so a fresh screen starts
        // without it.
        ServerConfig.pendingSync = false;
        setContentView(R.layout.activity_find_corp_result);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of the back key is handled. Auto-repeat events fall through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            setResult(200);
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts at 1. Reset to 1 on every new filter and raised by one for each load-more.
     */
    int pageIndex = 1;

    /**
     * 显示广告动态图
     */
    private void showBannerAd(String adId) {
        // The ad view is pinned to the bottom of parentLayout, so initViews must already have
        // assigned that layout before this runs.
        AppActivity.setActionBarColorTheme(AppActivity.ActionBarColorTheme.ACTION_BAR_RED_THEME);
        adView = new AdView(this, adId);
        adView.setListener(new AdViewLogListener(this));
        // 将adView添加到父控件中(注：该父控件不一定为您的根控件，只要该控件能通过addView能添加广告视图即可)
        RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        parentLayout.addView(adView, rllp);
    }


    @Override
    void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.funcbar_search_back_btn);
        throwYpButton = (ImageButton) findViewById(R.id.find_throw_yp_btn);
        throwGsButton = (ImageButton) findViewById(R.id.find_throw_gs_btn);
        changeWordButton = (ImageButton) findViewById(R.id.find_change_word_btn);
        noResultLayout = (LinearLayout) findViewById(R.id.find_no_result_layout);

        searchEdit = (EditText) findViewById(R.id.search_et);
        resultList = (ListView) findViewById(R.id.find_corp_result_lv);
        resultList.setOnScrollListener(this);

        haveCallLayout = (RelativeLayout) findViewById(R.id.tab_have_call_layout);
        separatorLine = findViewById(R.id.first_seperate_line);
        haveCallTab = (TextView) findViewById(R.id.tab_have_call);
        yearsTab = (TextView) findViewById(R.id.tab_years);
        zoneTab = (TextView) findViewById(R.id.tab_zone);
        zoneTab.setOnClickListener(this);
        noResultTip = (TextView) findViewById(R.id.tv_yellowpage_noresult_tip);
        localTitleLayout = (LinearLayout) findViewById(R.id.ll_local_title);
        addressText = (TextView) findViewById(R.id.address_tv);
        // The location text is copied once here. setSortMode case 2 copies it again when
        // nearest-first sorting is chosen.
        addressText.setText(MyApplication.locationText);
        tucaoImage = (ImageView) findViewById(R.id.serach_page_tucao);

        scrollTopButton = (ImageView) findViewById(R.id.scorll_top);
        dragTopLayout = (DragTopLayout) findViewById(R.id.drag_layout);
        adImage = (ImageView) findViewById(R.id.aty_findcropad_iv);
        qiugouLayout = (RelativeLayout) findViewById(R.id.find_qiugou_info);
        qiugouCount = (TextView) findViewById(R.id.qiugou_num);
        qiugouInfo = (TextView) findViewById(R.id.qiugou_info);
        qiugouTime = (TextView) findViewById(R.id.qiugou_time);
        rotateImage = (ImageView) findViewById(R.id.roate_img);
        qiugouDivider = (TextView) findViewById(R.id.qiugou_divider);

//初始化旋转动画
        Animation rAnim = AnimationUtils.loadAnimation(this, R.anim.tip_roate);
        // One linear interpolator is shared by the rotation and scale animations, so both run at a
        // constant rate.
        LinearInterpolator lin1 = new LinearInterpolator();
        rAnim.setInterpolator(lin1);
        rotateImage.startAnimation(rAnim);
//		初始化缩放动画
        qiugouScaleText = (TextView) findViewById(R.id.qiugou_scale_text);
        Animation sAnim = AnimationUtils.loadAnimation(this, R.anim.tip_scale);
        sAnim.setInterpolator(lin1);
        qiugouScaleText.startAnimation(sAnim);

        parentLayout = (RelativeLayout) findViewById(R.id.rl_parent);
    }

    /**
     * The id is passed to the load listener, which can use it to tell which slot the native ad was
     * asked for.
     */
    void loadBaiduAd(int id, String adid) {

        // Activity为该sdk所在的Activity

        BaiduNative baiduNative = new BaiduNative(this, adid, new BaiduAdLoadListener(this, id));
        // 请求广告，并声明下载确认策略
        baiduNative.makeRequest(new RequestParameters.Builder().downloadAppConfirmPolicy(1).build());
    }


    @Override
    void bindListeners() {
        backLayout.setOnClickListener(this);
        searchEdit.setOnClickListener(this);
        haveCallTab.setOnClickListener(this);
        yearsTab.setOnClickListener(this);
        throwYpButton.setOnClickListener(this);
        throwGsButton.setOnClickListener(this);
        changeWordButton.setOnClickListener(this);
        addressText.setOnClickListener(this);
        // Each of these click targets gets its own listener object bound to this activity. All
        // other taps go through onClick.
        tucaoImage.setOnClickListener(new FeedbackClickListener(this));
        scrollTopButton.setOnClickListener(new BackToTopClickListener(this));
        qiugouLayout.setOnClickListener(new BuyInfoClickListener(this));

        resultList.setOnItemClickListener(new ResultItemClickListener(this));
    }

    /**
     * 请求求购列表
     */
    private void loadQiugouList(String keyword, String centerName) {
        // Builds the buying-request query from the keyword and the center name. The results go to
        // the QG listeners under the "QGLIST" tag.
        Uri.Builder fireUri = Uri.parse(ServerConfig.mmtLastUrl).buildUpon();
        fireUri.appendQueryParameter("c", "求购信息");
        fireUri.appendQueryParameter("v", "6");
        fireUri.appendQueryParameter("z", centerName);
        fireUri.appendQueryParameter("n", "0");
        fireUri.appendQueryParameter("w", keyword);
        RequestHelper.getWithShortTimeout(fireUri.toString(), "QGLIST", new QGInfoResponseListener(this), new QGInfoErrorListener(this));
    }

    /**
     * 设置关键词高亮
     */
    void highlightKeyword(TextView textView, String addredd) {
        // If the keyword is not in the text, the TextView is left untouched. Example: searchName
        // "ab" in "xabc" gives start 1 and end 3, so "ab" turns red. The exclusive-inclusive flag
        // makes text typed right after the match red too.
        int startIndex = addredd.indexOf(searchName);
        int enIndex = 0;
        if (startIndex != -1) {
            enIndex = startIndex + searchName.length();
            SpannableStringBuilder style = new SpannableStringBuilder(
                    addredd);
            style.setSpan(new ForegroundColorSpan(Color.RED), startIndex,
                    enIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            textView.setText(style);
        }
    }

    private void requestAd() {
        // Asks for ads that match the current keyword. The reply goes to the responseListener and
        // errorListener fields below.
        Uri.Builder adFireUri = Uri.parse(ServerConfig.picByTypeUrl).buildUpon();
        adFireUri.appendQueryParameter("type", "2");
        adFireUri.appendQueryParameter("keywords", searchName);
        RequestHelper.getWithMediumTimeout(adFireUri.toString(), "getad", responseListener, errorListener);
    }

    /**
     * These listeners are created as the object is built and keep a reference to it.
     * locationReceiver is registered in loadData and unregistered in onDestroy.
     */
    Response.ErrorListener errorListener = new AdErrorListener2(this);
    Response.Listener<String> responseListener = new AdInfoResponseListener(this);
    BroadcastReceiver locationReceiver = new CorpNameReceiver(this);

    @Override
    void loadData() {
        // selectedType must be set before searchCompanies runs, because sort modes 0 and 1 read
        // selectedType.value to build the zone parameter.
        selectedType = (SearchTypeSubItemEntity) getIntent().getSerializableExtra("resultName");  //设置区域查询
        zoneTab.setText(selectedType.name);
        searchType = getIntent().getIntExtra("type",
                0);
        searchName = getIntent().getStringExtra("searchName");
        // The buying-request list is always asked for with this fixed country-wide center, not the
        // chosen zone.
        pendingSearch = "中国";
        searchEdit.setText(searchName);


        // All three requests are sent without waiting for each other. The adapter is attached
        // further down, before any Volley reply can arrive on the main thread.
        requestAd();
        searchCompanies();
        loadQiugouList(searchName, pendingSearch);

        AppUtils.monitorPointsUpload(searchName, "", AppInfo.deviceId, "");

        switch (searchType) {
            case 0:
                MobclickAgent.onEvent(this, "yellow_page_search_yp");
                break;
            case 1:
                MobclickAgent.onEvent(this, "yellow_page_search_gs");
                break;
            case 2:
                MobclickAgent.onEvent(this, "yellow_page_search_lg");
                break;
            default:
                break;
        }

        // The adapter gets the companies list itself, so listeners that fill that list also change
        // what the adapter shows.
        resultAdapter = new CompanyInfoAdapter3(this, "",
                searchType);
        resultAdapter.setItems(companies);
        resultList.setAdapter(resultAdapter);

        // Both branches show the tab and the separator. Only the throw button shown and the tab
        // label depend on the search type.
        if (searchType == 0) {
            haveCallLayout.setVisibility(View.VISIBLE);
            separatorLine.setVisibility(View.VISIBLE);
            throwYpButton.setVisibility(View.GONE);
            throwGsButton.setVisibility(View.VISIBLE);
            haveCallTab.setText("隐藏已读");
        } else {
            haveCallLayout.setVisibility(View.VISIBLE);
            separatorLine.setVisibility(View.VISIBLE);
            throwYpButton.setVisibility(View.VISIBLE);
            throwGsButton.setVisibility(View.GONE);
            haveCallTab.setText("联系方式");
        }

        IntentFilter locationFilter = new IntentFilter("have_location_sucess");
        registerReceiver(locationReceiver, locationFilter);
    }

    final
    void searchCompanies() {
        // Logs a different analytics event for each search type 0 to 2. Other types send no event
        // but still search.
        if (searchType == 0) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("type", searchType + "");
            map.put("keyword", searchName);
            map.put("imei", AppUtils.getDeviceId(getApplicationContext()));
            MobclickAgent.onEvent(this, "yellow_search_business_call", map);
        } else if (searchType == 1) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("type", searchType + "");
            map.put("keyword", searchName);
            map.put("imei", AppUtils.getDeviceId(getApplicationContext()));
            MobclickAgent.onEvent(this, "yellow_search_enterprise_credit", map);
        } else if (searchType == 2) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("type", searchType + "");
            map.put("keyword", searchName);
            map.put("imei", AppUtils.getDeviceId(getApplicationContext()));
            MobclickAgent.onEvent(this, "yellow_search_legalperson", map);
        }
        // The progress HUD is shown here. It is left to the response or error listener to close
        // it.
        showHudProgress(this);
        Uri.Builder searchUri;
        RequestQueue httpQueue = MyApplication.volleyQueue;
        searchUri = Uri.parse(UrlConfig.SEARCH_URL).buildUpon();
        searchUri.appendQueryParameter("fc", "0");
        searchUri.appendQueryParameter("e", "" + pageSize);
        // Any rows still held from an earlier request are dropped before the new request is built.
        if (pendingCompanies.size() > 0) {
            pendingCompanies.clear();
        }
        if (searchType == 0 && hideRead) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("type", searchType + "");
            map.put("keyword", searchName);
            map.put("imei", AppUtils.getDeviceId(getApplicationContext()));
            MobclickAgent.onEvent(this, "yellow_search_Hide_button");
            // With read rows hidden, the offset comes from pageIndex instead: pageIndex 2 gives n
            // = 20.
            searchUri.appendQueryParameter("n", "" + pageSize * (pageIndex - 1));
        } else {
            // Rounds the loaded count down to a whole page. With 45 rows loaded, 45 / 20 * 20 =
            // 40, so the last partial page is fetched again. With none loaded the offset is 0.
            searchUri.appendQueryParameter("n", "" + companies.size() / pageSize * pageSize);
        }
        searchUri.appendQueryParameter("lon", MyApplication.longitude);
        searchUri.appendQueryParameter("lat", MyApplication.latitude);
        // Sort modes 0 and 1 are limited to the chosen zone. Mode 2 leaves out z, so the search is
        // not limited by zone.
        if (sortMode == 0) {
            searchUri.appendQueryParameter("z", selectedType.value);
            searchUri.appendQueryParameter("v", "609");
        } else if (sortMode == 1) {
            searchUri.appendQueryParameter("z", selectedType.value);
            searchUri.appendQueryParameter("v", "612");
        } else {
            searchUri.appendQueryParameter("v", "60");
        }
        if (searchType == 0) {
            searchUri.appendQueryParameter("s_id", "001;003");
            searchUri.appendQueryParameter("gs", "37");
            searchUri.appendQueryParameter("w", searchName);
        } else if (searchType == 1) {
            // For types 1 and 2, hiding read entries swaps the two-id s_id list for a single id.
            // Type 0 keeps its s_id and changes the offset instead.
            if (hideRead) {
                searchUri.appendQueryParameter("s_id", "001");
            } else {
                searchUri.appendQueryParameter("s_id", "001;002");
            }
            searchUri.appendQueryParameter("gs", "1");
            searchUri.appendQueryParameter("w", searchName);
        } else if (searchType == 2) {
            if (hideRead) {
                searchUri.appendQueryParameter("s_id", "001");
            } else {
                searchUri.appendQueryParameter("s_id", "001;002");
            }
            searchUri.appendQueryParameter("gs", "256");
            // For type 2 the keyword is sent with a "SITE:" prefix. Types 0 and 1 send the plain
            // keyword.
            searchUri.appendQueryParameter("w", "SITE:" + searchName);
        }
        String url = searchUri.toString();
        SearchJsonListener listener = new SearchJsonListener(this);
        // The success listener handles the JSON reply and the error listener handles a failed
        // request. Neither gets any more state than this activity.
        JsonObjectRequest request = new JsonObjectRequest(url, null, listener, new FindCorpErrorListener(this));
        httpQueue.add(request);
    }

    /**
     * 请求无结果时的数据
     */
    final
    void searchNoResult() {
        // Asks for fallback data when the main search comes back empty. It uses the same rounded
        // offset and page size, and always sends the chosen zone regardless of sort mode.
        Map<String, String> map = new HashMap<String, String>();
        map.put("keyword", searchName);
        map.put("imei", AppUtils.getDeviceId(getApplicationContext()));
        MobclickAgent.onEvent(this, "Commodity_search_access", map);
        Uri.Builder netFindProductUri = Uri.parse(ServerConfig.corpInfoNoDataUrl).buildUpon();
        netFindProductUri.appendQueryParameter("n", "" + companies.size() / pageSize * pageSize);
        netFindProductUri.appendQueryParameter("e", "" + pageSize);
        netFindProductUri.appendQueryParameter("lon", MyApplication.longitude);
        netFindProductUri.appendQueryParameter("lat", MyApplication.latitude);
        netFindProductUri.appendQueryParameter("z", selectedType.value);
        netFindProductUri.appendQueryParameter("w", searchName);
        Response.Listener<String> stringListener = new SearchStringListener(this);
        Response.ErrorListener errorListener = new EmptyErrorListener(this);
        // Sent with a short timeout under the "getNoResult" tag, with string listeners instead of
        // JSON ones.
        RequestHelper.getWithShortTimeout(netFindProductUri.toString(), "getNoResult", stringListener, errorListener);
    }

    // 按当前条件重新请求搜索结果
    protected void initPage() {
        // Rebuilds the same query as searchCompanies but always takes the offset from
        // companies.size(), even when read rows are hidden. It sends no analytics, leaves
        // pendingCompanies as it is, and sends the reply to the fallback listener and the
        // tip-showing error listener.
        showHudProgress(this);
        Uri.Builder searchUri;
        RequestQueue httpQueue = MyApplication.volleyQueue;
        searchUri = Uri.parse(UrlConfig.SEARCH_URL).buildUpon();
        searchUri.appendQueryParameter("fc", "0");
        searchUri.appendQueryParameter("n", "" + companies.size() / pageSize * pageSize);
        searchUri.appendQueryParameter("e", "" + pageSize);
        searchUri.appendQueryParameter("lon", MyApplication.longitude);
        searchUri.appendQueryParameter("lat", MyApplication.latitude);
        if (sortMode == 0) {
            searchUri.appendQueryParameter("z", selectedType.value);
            searchUri.appendQueryParameter("v", "609");
        } else if (sortMode == 1) {
            searchUri.appendQueryParameter("z", selectedType.value);
            searchUri.appendQueryParameter("v", "612");
        } else {
            searchUri.appendQueryParameter("v", "60");
        }
        if (searchType == 0) {
            searchUri.appendQueryParameter("s_id", "001;003");
            searchUri.appendQueryParameter("gs", "37");
            searchUri.appendQueryParameter("w", searchName);
        } else if (searchType == 1) {
            if (hideRead) {
                searchUri.appendQueryParameter("s_id", "001");
            } else {
                searchUri.appendQueryParameter("s_id", "001;002");
            }
            searchUri.appendQueryParameter("gs", "1");
            searchUri.appendQueryParameter("w", searchName);
        } else if (searchType == 2) {
            if (hideRead) {
                searchUri.appendQueryParameter("s_id", "001");
            } else {
                searchUri.appendQueryParameter("s_id", "001;002");
            }
            searchUri.appendQueryParameter("gs", "256");
            searchUri.appendQueryParameter("w", "SITE:" + searchName);
        }
        String url = searchUri.toString();
        SearchFallbackListener listener = new SearchFallbackListener(this);
        Response.ErrorListener errorListener = new FindCorpErrorTipListener(this);
        JsonObjectRequest request = new JsonObjectRequest(url, null, listener, errorListener);
        httpQueue.add(request);
    }


    private void toggleHaveCall() {
        // Scrolls to the top and empties the list so that the toggled search starts from offset 0
        // and page 1.
        resultList.setSelection(0);
        companies.clear();
        pageIndex = 1;
        Drawable drawable;
        // The icon is picked from the state before the flip. Going from shown to hidden picks the
        // pressed circle, and going back picks the plain one.
        if (hideRead) {
            drawable = getResources().getDrawable(R.drawable.cirle);
        } else {
            drawable = getResources().getDrawable(R.drawable.cirle_pressed);
        }
        hideRead = !hideRead;
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        haveCallTab.setCompoundDrawables(drawable, null, null, null);
        searchCompanies();
    }

    private void showYearsSort() {
        showFilterPopup(yearsTab);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 300 matches the request code used when the zone tab opens the city picker. A cancelled
        // pick leaves everything as it was.
        if (requestCode == 300
                && resultCode == RESULT_OK) {
            //   **** 设置查询默认为综合排序 ****
            pageIndex = 1;
            yearsTab.setText("综合排序");
            sortMode = 0;
            selectedType = (SearchTypeSubItemEntity) data.getSerializableExtra("resultName");
            zoneTab.setText(selectedType.name);
            resultList.setSelection(0);
            companies.clear();
            searchCompanies();
            Map<String, String> map = new HashMap<String, String>();
            map.put("city", selectedType.name);
            MobclickAgent.onEvent(this, "search_sort_area", map);
            localTitleLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.funcbar_search_back_btn:
                setResult(200);
                finish();
                break;
            case R.id.search_et:
                intent = new Intent();
                intent.putExtra("item", selectedType);
                // Sends the selected zone back with the static resultCode: 300, or 400 or 500
                // after a switch button was tapped.
                setResult(resultCode, intent);
                finish();
                break;
            case R.id.tab_have_call:
                toggleHaveCall();
                break;
            case R.id.tab_years:
                showYearsSort();
                break;
            case R.id.find_throw_yp_btn:
                // Switches the search type and searches again without clearing companies, so the
                // offset comes from the rows already loaded.
                searchType = 0;
                resultCode = 400;
                noResultLayout.setVisibility(View.GONE);
                searchCompanies();
                break;
            case R.id.find_throw_gs_btn:
                searchType = 1;
                resultCode = 500;
                noResultLayout.setVisibility(View.GONE);
                searchCompanies();
                break;
            case R.id.find_change_word_btn:
                Map<String, String> map = new HashMap<String, String>();
                map.put("imei", AppUtils.getDeviceId(getApplicationContext()));
                map.put("key", searchName);
                MobclickAgent.onEvent(this, "no_result_qichacha", map);
                intent = new Intent(FindCorpResultActivity.this, WebADActivity.class);
                // Opens a web search with the URL-encoded keyword and closes this screen. The
                // toast is still shown after finish.
                intent.putExtra("url", "http://link.qichacha.com/example-partner/#/?token=YOUR_QICHACHA_TOKEN&key=" + Uri.encode(searchName));
                intent.putExtra("webT", "工商信用搜索");
                startActivity(intent);
                finish();
                Toast.makeText(this, "搜索可能缓慢，请耐心等待", Toast.LENGTH_SHORT).show();
                break;
            case R.id.address_tv:
                // Asks for a new location fix. The text in addressText is updated here only
                // through loadData and setSortMode.
                MyApplication.locationService.refreshLocation();
                break;
            case R.id.tab_zone:
                intent = new Intent(FindCorpResultActivity.this, ActivitySearchTypeCityMain.class);
                intent.putExtra("isComeYP", false);
                startActivityForResult(intent, 300);
                break;

            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        int isScreenOffset = getScrollOffset();
        Log.i("scrennheig", "a:" + isScreenOffset + "b:" + ScreenUtils.getScreenHeight(this));
        // The button only reacts to touch scrolling (isScrolling) once the estimated offset
        // reaches one screen height. Moving down shows it and moving up hides it.
        if (isScrolling && isScreenOffset >= ScreenUtils.getScreenHeight(this)) {

            if (firstVisibleItem > lastFirstVisible) {
                scrollTopButton.setVisibility(View.VISIBLE);

            } else if (firstVisibleItem < lastFirstVisible) {

                scrollTopButton.setVisibility(View.GONE);

            } else {
                // When the first visible item has not changed, this returns early, so no top-state
                // event is posted for that callback.
                return;
            }

            lastFirstVisible = firstVisibleItem;// 记录当前第一个可见的item
        }
        boolean isListViewTop = ListViewUtils.isAtTop(view);
        // Tells the onEvent handler whether the list is at its top, which turns dragging of the
        // top layout on or off.
        EventBus.getDefault().post(isListViewTop);
    }

    /**
     * True only in the touch-scroll state. Flinging and idle set it to false.
     */
    boolean isScrolling;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_FLING: // 甩动状态
                isScrolling = false;
                break;
            case SCROLL_STATE_IDLE: // 静止状态
                isScrolling = false;
                // When scrolling stops, the button shows once a position past 6 is visible (not
                // for search type 5) and hides whenever the first row is at the top. The hide
                // check runs last and wins.
                if (resultList.getLastVisiblePosition() > 6 && searchType != 5) {
                    scrollTopButton.setVisibility(View.VISIBLE);

                }
                if (resultList.getFirstVisiblePosition() == 0) {
                    scrollTopButton.setVisibility(View.GONE);
                }
                break;
            case SCROLL_STATE_TOUCH_SCROLL: // 正在滚动状态
                isScrolling = true;
                break;
        }
        // The next page is loaded only if the last reply filled a whole page, the last row is
        // visible, the list has no footer and scrolling has stopped.
        if (lastPageSize == pageSize) {
            if (view.getLastVisiblePosition() == view.getCount() - 1
                    && resultList.getFooterViewsCount() == 0 && scrollState == SCROLL_STATE_IDLE) {
                pageIndex += 1;
                searchCompanies();
            }
        }
    }

    public int getScrollOffset() {
        // Returns 0 while the list has no children.
        View firstChild = resultList.getChildAt(0);
        if (firstChild == null) {
            return 0;
        }
        int firstVisiblePosition = resultList.getFirstVisiblePosition();
        int top = -firstChild.getTop();
        int itemHeight = firstChild.getHeight();
        // Takes every row to be as tall as the first visible one. Position 3, height 100 and top
        // -30 give 3 * 100 + 30 = 330 pixels.
        int offset = firstVisiblePosition * itemHeight + top;
        return offset;
    }

    /**
     * Each case sets the sort label and resets the zone to a country-wide entry, so
     * selectedType.value is always set before searchCompanies reads it.
     */
    public void setSortMode(int viewId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("keyword", searchName);
        switch (viewId) {
            case 0:

                // Turned off for composite sorting. Case 1 leaves the flag as it was, and only
                // case 2 turns it on.
                ServerConfig.pendingSync = false;   // 离我最近的标记
                yearsTab.setText("综合排序");
                selectedType = new SearchTypeSubItemEntity();
                selectedType.name = "全国";
                selectedType.value = "中国";
                zoneTab.setText(selectedType.name);
                localTitleLayout.setVisibility(View.GONE);
                MobclickAgent.onEvent(this, "search_sort_composite", map);
                break;
            case 1:
                yearsTab.setText("经营最久");
                selectedType = new SearchTypeSubItemEntity();
                selectedType.name = "全国";
                selectedType.value = "中国";
                zoneTab.setText(selectedType.name);
                localTitleLayout.setVisibility(View.GONE);
                MobclickAgent.onEvent(this, "search_sort_longest", map);
                break;
            case 2:

                /*离我最近的标记*/
                ServerConfig.pendingSync = true;
                yearsTab.setText("离我最近");
                selectedType = new SearchTypeSubItemEntity();
                selectedType.name = "全国";
                selectedType.value = "中国";
                zoneTab.setText(selectedType.name);
                localTitleLayout.setVisibility(View.GONE);
                addressText.setText(MyApplication.locationText);
                MobclickAgent.onEvent(this, "search_sort_newly", map);
                break;
        }
        // Shared by every mode: store the mode, go back to page 1, scroll to the top and clear the
        // list, so the new search starts at offset 0.
        sortMode = viewId;
        pageIndex = 1;
        resultList.setSelection(0);
        companies.clear();
        searchCompanies();
    }

    private void showFilterPopup(View parent) {

        // The popup shows itself from its constructor, so it needs no reference kept here.
        new FilterPopup(this, parent, sortMode);
    }


    @Override
    protected void onDestroy() {
        // All four teardown steps share one try block: the first step that throws ends the rest
        // and the exception is ignored. super.onDestroy always runs.
        try {
            unregisterReceiver(locationReceiver);
            rotateImage.clearAnimation();
            qiugouScaleText.clearAnimation();
            adView.destroy();

        } catch (Exception e) {

        }

        super.onDestroy();
    }

    /**
     * Receives the Boolean posted from onScroll; the activity registers with EventBus in onCreate
     * and again in onResume, after onPause unregisters it.
     */
    public void onEvent(Boolean changed) {
        dragTopLayout.setDragEnabled(changed);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 读取已收藏的公司
        prefs = getSharedPreferences("remember", MODE_PRIVATE);
        // Read on every resume, so ids saved on another screen are picked up when the user comes
        // back.
        String unParsedJson = prefs.getString("companys", "");
        if (!TextUtils.isEmpty(unParsedJson)) {
            Gson gson = new Gson();
            savedCompanies = gson.fromJson(unParsedJson, new StringListTypeToken2(this).getType());
            savedCompanySet = new HashSet<String>(savedCompanies);
            // The highlight is only set when the adapter exists and the parsed list is not empty.
            // An empty stored string leaves the earlier lists as they were.
            if (resultAdapter != null && savedCompanies != null && savedCompanies.size() > 0) {
                resultAdapter.setHighlightIds(savedCompanies);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistered while paused, so Boolean events posted from onScroll are not delivered to
        // this activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * A full-screen drop-down with three sort choices. It marks the current mode when opened and
     * calls setSortMode on the outer activity when one is picked.
     */
    public class FilterPopup extends PopupWindow implements View.OnClickListener {
        //上下文作用
        Context context;
        //全部  年限  距离  3个选项
        TextView allItem;
        TextView yearItem;
        TextView distanceItem;
        View contentView;


        //要加载的视图和相对于它定位
        public FilterPopup(Context context, View parent, int style) {
            this.context = context;
            //加载视图
            contentView = View.inflate(context, R.layout.pop_window_filter, null);
            //设置宽、高、背景图片
            setWidth(ViewGroup.LayoutParams.FILL_PARENT);
            setHeight(ViewGroup.LayoutParams.FILL_PARENT);
            setBackgroundDrawable(new BitmapDrawable());
            //要想所有的设置的生效后两个属性必须设置
            setFocusable(true);
            setOutsideTouchable(true);

            setContentView(contentView);
            showAsDropDown(parent);
            ((LinearLayout) contentView.findViewById(R.id.find_select_bg)).setOnClickListener(this);
            allItem = (TextView) contentView.findViewById(R.id.find_select_all_item);
            allItem.setOnClickListener(this);
            yearItem = (TextView) contentView.findViewById(R.id.find_select_year_item);
            yearItem.setOnClickListener(this);
            distanceItem = (TextView) contentView.findViewById(R.id.find_select_distance_item);
            distanceItem.setOnClickListener(this);
            setTouchable(true);

            //标记当前选中的排序项
            TextView view = null;
            // Maps sort mode 0, 1 and 2 to the three items, in that order.
            switch (style) {
                case 0:
                    view = allItem;
                    break;
                case 1:
                    view = yearItem;
                    break;
                case 2:
                    view = distanceItem;
                    break;
            }
            view.setTextColor(getResources().getColor(R.color.navigtion_bg_color));
            Drawable drawable = getResources().getDrawable(R.drawable.selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            view.setCompoundDrawables(null, null, drawable, null);
        }

        @Override
        public void onClick(View v) {
            // A tap on the background closes the popup without changing the sort.
            if (v.getId() == R.id.find_select_bg) {
                dismiss();
            } else {
                // All three items are reset first, so only the tapped one stays marked.
                allItem.setTextColor(context.getResources().getColor(R.color.grey_800));
                allItem.setCompoundDrawables(null, null, null, null);
                yearItem.setTextColor(getResources().getColor(R.color.grey_800));
                yearItem.setCompoundDrawables(null, null, null, null);
                distanceItem.setTextColor(getResources().getColor(R.color.grey_800));
                distanceItem.setCompoundDrawables(null, null, null, null);
                ((TextView) v).setTextColor(getResources().getColor(R.color.navigtion_bg_color));
                Drawable drawable = getResources().getDrawable(R.drawable.selected);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) v).setCompoundDrawables(null, null, drawable, null);
                //根据视图的ID来进行切换样式
                switch (v.getId()) {
                    case R.id.find_select_all_item://全部
                        setSortMode(0);
                        break;
                    case R.id.find_select_year_item://年限
                        setSortMode(1);
                        break;
                    case R.id.find_select_distance_item://距离
                        setSortMode(2);
                        break;
                }
                // The popup closes after setSortMode has already sent the new search.
                dismiss();
            }

        }
    }
}
