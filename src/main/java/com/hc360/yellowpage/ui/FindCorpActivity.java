/*
 * Entry screen for three company lookups: phone search, credit query and legal-person search.
 * loadData picks searchType, the tip preference key, the hint and the tip image from the
 * "findType" extra, and sets the region, which defaults to nationwide. onResume shows past
 * searches of that type as tappable chips and opens the keyboard shortly after. A chip tap or a
 * "searchName" extra opens FindCorpResultActivity with the type, the term and the region. A native
 * ad is requested at startup and bound into templateLayout.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.SearchTypeSubItemEntity;
import com.hc360.yellowpage.greendao.FootInfo;
import com.hc360.yellowpage.greendao.FootInfoDBHelper;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.cityandtown.ActivitySearchTypeCityMain;
import com.hc360.yellowpage.view.FlowLayout;

import java.util.List;
import java.util.Timer;

public class FindCorpActivity extends ActivityBase implements View.OnClickListener {
    EditText searchEdit;
    private FlowLayout historyFlow;
    private TextView historyTitleText;
    private TextView searchText;
    private TextView zoneText;
    private LinearLayout commonBackLayout;
    private LinearLayout historyLayout;
    private TextView titleText;
    private RelativeLayout templateLayout;
    RelativeLayout popWindow;
    /**
     * 0, 1 or 2 for the three lookup kinds. It is sent as the "type" extra, and searchType + 1
     * selects history records.
     */
    int searchType;
    private View backButton;
    private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    private String findType;
    boolean showTip = false;
    private ImageView tipImage;
    /**
     * Chosen region, sent to the result screen as "resultName".
     */
    SearchTypeSubItemEntity selectedItem;
    /**
     * SharedPreferences key in "Setting" that decides whether the tip popup shows for this search
     * kind.
     */
    String prefKey = "";
    /**
     * Every history chip gets this same id, which onClick matches as case 10000, so the handler
     * reads the search term from the clicked view's text.
     */
    private int flowViewId = 10000;
    /**
     * Created in onResume and cancelled in onPause; a cancelled Timer cannot be scheduled again.
     */
    private Timer keyboardTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    void setLayout() {
        setContentView(R.layout.activity_find_corp);
    }

    @Override
    void initViews() {
        historyLayout = (LinearLayout) findViewById(R.id.history_layout);
        tipImage = (ImageView) findViewById(R.id.find_tip_view);
        popWindow = (RelativeLayout) findViewById(R.id.find_pop_window);
        zoneText = (TextView) findViewById(R.id.select_zone_tv);
        zoneText.setOnClickListener(FindCorpActivity.this);
        titleText = (TextView) findViewById(R.id.yellow_page_funcbar_title);
        backButton = (ImageButton) findViewById(R.id.yellow_page_back_btn);
        backButton.setVisibility(View.VISIBLE);
        commonBackLayout = (LinearLayout) findViewById(R.id.ll_common_back);
        historyFlow = (FlowLayout) findViewById(R.id.find_search_history_record);
        historyTitleText = (TextView) findViewById(R.id.find_search_history_tv);
        templateLayout = (RelativeLayout) findViewById(R.id.rlTemplate2);
        searchEdit = (EditText) findViewById(R.id.search_bar_edit_text);
        searchEdit.setFocusable(true);
        searchEdit.setFocusableInTouchMode(true);
        searchEdit.requestFocus();
        searchText = (TextView) findViewById(R.id.tv_serach);
        searchText.setOnClickListener(new SearchClickListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener2(this));
        showBaiduAd(this, "YOUR_BAIDU_AD_PLACE_ID");
    }

    /**
     * Request 100 comes back from the result screen. Result 400 switches to phone search, 500 to
     * credit query, and 300 only changes the region. Request 300 is the city picker, which returns
     * the region under "resultName". Each branch reads data, so data must be non-null there.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 400) {
            searchType = 0;
            prefKey = "isFirstSearchCorpCall";
            findType = "找企业电话";
            titleText.setText(findType);
            selectedItem = (SearchTypeSubItemEntity) data.getSerializableExtra("item");
            zoneText.setText(selectedItem.name);
        }
        if (requestCode == 100 && resultCode == 500) {
            searchType = 1;
            prefKey = "isFirstSearchCorpInfo";
            findType = "企业信用查询";
            titleText.setText(findType);
            selectedItem = (SearchTypeSubItemEntity) data.getSerializableExtra("item");
            zoneText.setText(selectedItem.name);
        }
        if (requestCode == 100 && resultCode == 300) {
            selectedItem = (SearchTypeSubItemEntity) data.getSerializableExtra("item");
            zoneText.setText(selectedItem.name);
        }
        if (requestCode == 300 && resultCode == Activity.RESULT_OK) {
            selectedItem = (SearchTypeSubItemEntity) data.getSerializableExtra("resultName");
            zoneText.setText(selectedItem.name);
        }
    }

    /**
     * Records are read by the field this.searchType + 1. An empty list hides the history section.
     * With more than six records, j runs from size down to size-5: for nine records it shows
     * indices 8 down to 3, last entry first. With six or fewer, all are shown in stored order.
     */
    private void loadSearchHistory(int searchType) {
        List<FootInfo> history = FootInfoDBHelper.getInstance(this).getCropInfoBytype(this.searchType + 1);
        historyFlow.removeAllViews();
        if (history.size() == 0) {
            historyLayout.setVisibility(View.GONE);
            historyTitleText.setVisibility(View.GONE);
        } else if (history.size() > 6) {
            for (int j = history.size(); j > history.size() - 6; j--) {
                // One shared LayoutParams object serves every chip; the margins are the same on
                // each pass.
                layoutParams.setMargins(10, 10, 3, 10);
                TextView textView = (TextView) LayoutInflater.from(this).inflate(
                        R.layout.text_view_flow_layout, null);
                textView.setText(history.get(j - 1).getFootMarkLink());
                textView.setId(flowViewId);
                textView.setOnClickListener(this);
                historyFlow.addView(textView, layoutParams);
            }
        } else {
            for (int i = 0; i < history.size(); i++) {
                layoutParams.setMargins(10, 10, 3, 10);
                TextView textView = (TextView) LayoutInflater.from(this).inflate(
                        R.layout.text_view_flow_layout, null);
                textView.setText(history.get(i).getFootMarkLink());
                textView.setId(flowViewId);
                textView.setOnClickListener(this);
                historyFlow.addView(textView, layoutParams);
            }
        }
    }

    @Override
    void bindListeners() {
        commonBackLayout.setOnClickListener(this);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    void loadData() {
        // With no region extra, the region defaults to the nationwide entry.
        selectedItem = (SearchTypeSubItemEntity) getIntent().getSerializableExtra(
                "resultName");
        if (selectedItem == null) {
            selectedItem = new SearchTypeSubItemEntity();
            selectedItem.name = "全国";
            selectedItem.value = "中国";
        }
        zoneText.setText(selectedItem.name);
        findType = getIntent().getStringExtra("findType");
        titleText.setText(findType);
        // findType must be present in the Intent, because equals is called on it. An unmatched
        // value leaves searchType at 0 and prefKey empty.
        if (findType.equals("找企业电话")) {
            searchType = 0;
            prefKey = "isFirstSearchCorpCall";
            searchEdit.setHint("输入企业名称/商品");
            tipImage.setImageDrawable(getResources().getDrawable(
                    R.drawable.find_tip_pop_view_qy));
        } else if (findType.equals("企业信用查询")) {
            searchType = 1;
            prefKey = "isFirstSearchCorpInfo";
            searchEdit.setHint("输入企业名称,查看工商信息!");
            tipImage.setImageDrawable(getResources().getDrawable(
                    R.drawable.find_tip_pop_view_gs));
        } else if (findType.equals("查法人")) {
            searchType = 2;
            prefKey = "isFirstSearchCorpLegalPerson";
            searchEdit.setHint("输入法人姓名,查看工商信息!");
            tipImage.setImageDrawable(getResources().getDrawable(
                    R.drawable.find_tip_pop_view_fr));
        }
        // Defaults to true, so the tip popup stays visible unless this search kind's key holds
        // false.
        showTip = FindCorpActivity.this.getSharedPreferences("Setting",
                Context.MODE_PRIVATE).getBoolean(
                prefKey, true);
        if (!showTip) {
            popWindow.setVisibility(View.GONE);
        }

        String sName = getIntent().getStringExtra("searchName");
        
        // When a search term was passed in, the term is placed in the box with the cursor at the
        // end. The screen then opens the result screen directly and finishes itself.
        if (!AppUtils.isEmptyOrNull(sName)) {
            searchEdit.setText(sName);
            Editable etext = searchEdit.getText();
            Selection.setSelection(etext, etext.length());
            Intent resultIntent = new Intent(this, FindCorpResultActivity.class);

            resultIntent.putExtra("type", searchType);
            resultIntent.putExtra("searchName", sName);
            resultIntent.putExtra("resultName", selectedItem);
            resultIntent.putExtra("current_position", getIntent().getStringExtra("current_position"));
            startActivityForResult(resultIntent, 100);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_zone_tv:
                Intent intent = new Intent(FindCorpActivity.this, ActivitySearchTypeCityMain.class);
                intent.putExtra("isComeYP", false);
                startActivityForResult(intent, 300);
                break;
            case R.id.ll_common_back:
                finish();
                break;
            // History chip: searches its text right away, then mirrors the text into the search
            // box with the cursor at the end.
            case 10000:
                Intent resultIntent = new Intent(this, FindCorpResultActivity.class);

                resultIntent.putExtra("type", searchType);
                resultIntent.putExtra("searchName", ((TextView) v).getText().toString());
                resultIntent.putExtra("resultName", selectedItem);
                resultIntent.putExtra("current_position", getIntent().getStringExtra("current_position"));
                startActivityForResult(resultIntent, 100);
                searchEdit.setText(((TextView) v).getText().toString());
                Editable etext = searchEdit.getText();
                Selection.setSelection(etext, etext.length());
                break;
            default:
                break;
        }
    }

    /**
     * Opens the keyboard 300 ms later on the Timer's thread. History is reloaded on every resume,
     * so searches made on the result screen appear on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        keyboardTimer = new Timer();
        keyboardTimer.schedule(new ShowKeyboardTask(this), 300L);
        loadSearchHistory(0);
    }

    /**
     * Cancels the pending keyboard task so it cannot fire after the screen leaves. The field is
     * nulled so onResume builds a new Timer.
     */
    @Override
    protected void onPause() {
        if (keyboardTimer != null) {
            keyboardTimer.cancel();
            keyboardTimer = null;
        }
        super.onPause();
    }

    /**
     * Ad responses and errors arrive through BaiduNativeListener, which is given this activity.
     */
    public void showBaiduAd(Activity context, String adId) {
        BaiduNative baiduNative = new BaiduNative(context, adId,
                (new BaiduNativeListener(this)));
        RequestParameters requestParameters= new RequestParameters.Builder()
                .downloadAppConfirmPolicy(1)
                .build();
        baiduNative.makeRequest(requestParameters);
    }

    /**
     * Fills the ad template with title, description and icon. The button reads "免费下载" for
     * app-download ads and "查看详情" for others. Reports the impression against templateLayout and
     * forwards clicks on it to NativeAdClickListener.
     */
    public void bindNativeAd(final NativeResponse nrAd) {
        AQuery aq = new AQuery(this);
        aq.id(R.id.iv_title2).text(nrAd.getTitle());
        aq.id(R.id.iv_desc2).text(nrAd.getDesc());
        aq.id(R.id.iv_icon2).image(nrAd.getIconUrl());
        aq.id(R.id.iv_cta).text(nrAd.isDownloadApp() ? "免费下载" : "查看详情");
        nrAd.recordImpression(templateLayout);

        templateLayout.setOnClickListener(new NativeAdClickListener(this, nrAd));
    }
}
