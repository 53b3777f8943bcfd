/*
 * Shows one company's details, taken from a CompanyInfoEntity passed as the "corpInfo" intent
 * extra. Each field fills its value view, or hides its label, value and row together when the
 * field is empty. Phone entries that parseAddresses pulls from the entity's text field decide the
 * call button, the tappable number rows and whether the contact search link shows. Every click
 * goes through onClick, which dispatches on view ids, including the fixed ids 20000 and 201 given
 * to the number rows and tags built at runtime. The order button either sends a free booking
 * request through Volley or opens a signed web page; onActivityResult opens that same page for
 * request 300 with result 400.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.AddressEntity;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.usercenter.data.UserSession;
import com.hc360.yellowpage.utils.CallDialer;
import com.hc360.yellowpage.utils.CommonUtils;
import com.hc360.yellowpage.utils.CallNumberPopup;
import com.hc360.yellowpage.utils.DateUtils;
import com.hc360.yellowpage.utils.SignatureHelper;
import com.hc360.yellowpage.view.FlowLayout;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import com.hc360.yellowpage.utils.UrlConfig;

/**
 * The activity is its own click listener, so registered layout views and the views built in
 * onCreate all reach the single onClick switch.
 */
public class QualificationCorpInfoActivity extends ActivityBase implements View.OnClickListener {
    /**
     * Set once in onCreate from the intent and read again in onClick, so every click case assumes
     * onCreate found a non-null extra.
     */
    CompanyInfoEntity corpInfo;
    private ImageButton callButton;
    private ImageButton orderButton;
    private LinearLayout parentLayout;

    /**
     * One params object is reused for every tag view added to tagsLayout. The margins set in the
     * tag loop are the same on each pass, so all tags share identical spacing.
     */
    private LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    /**
     * Its displayed text is sent as the "entname" parameter by both order paths and by
     * onActivityResult.
     */
    TextView companyNameView;
    private TextView publicYearView;
    private TextView userNameView;
    private TextView capitalView;
    private TextView hcbuView;
    private TextView addressView;
    private LinearLayout addressListLayout;
    private TextView contactLinkView;


    private TextView zoneView;
    private FlowLayout tagsLayout;
    private ArrayList<String> tagList = new ArrayList<String>();
    private TextView yearsView;
    private LinearLayout backLayout;
    private RelativeLayout phoneSectionRow;
    private TextView titleLabel;
    private TextView publicYearLabel;
    private TextView userNameLabel;
    private TextView capitalLabel;
    private TextView hcbuLabel;
    private TextView addressLabel;
    private TextView categoryLabel;
    private TextView zoneLabel;
    private TextView yearsLabel;


    private RelativeLayout titleRow;

    private RelativeLayout publicYearRow;

    private RelativeLayout userNameRow;


    private RelativeLayout capitalRow;


    private RelativeLayout hcbuRow;

    private RelativeLayout addressRow;


    private RelativeLayout callRow;
    private TextView bespeakAmountLabel;


    private RelativeLayout bespeakRow;


    private RelativeLayout zoneRow;

    private RelativeLayout tagsRow;
    private TextView bespeakAmountView;

    @Override
    final void setLayout() {
        setContentView(R.layout.qualification_corp_info_activity);
    }

    @Override
    final void initViews() {
        titleLabel =
                (TextView) findViewById(R.id.company_name_label);
        publicYearLabel =
                (TextView) findViewById(R.id.public_year_label);
        userNameLabel =
                (TextView) findViewById(R.id.user_name_label);
        capitalLabel =
                (TextView) findViewById(R.id.capital_label);
        hcbuLabel =
                (TextView) findViewById(R.id.hcbu_label);
        addressLabel =
                (TextView) findViewById(R.id.address_label);
        categoryLabel =
                (TextView) findViewById(R.id.category_label);

        bespeakAmountLabel =
                (TextView) findViewById(R.id.bespeak_amount_label);
        zoneLabel =
                (TextView) findViewById(R.id.zone_label);
        yearsLabel =
                (TextView) findViewById(R.id.years_label);


        titleRow = (RelativeLayout) findViewById(R.id.titleRow);
        publicYearRow = (RelativeLayout) findViewById(R.id.publicYearRow);
        userNameRow = (RelativeLayout) findViewById(R.id.user_name_row);
        capitalRow = (RelativeLayout) findViewById(R.id.capitalRow);
        hcbuRow = (RelativeLayout) findViewById(R.id.hcbuRow);
        addressRow = (RelativeLayout) findViewById(R.id.addressRow);
        callRow = (RelativeLayout) findViewById(R.id.callRow);
        bespeakRow = (RelativeLayout) findViewById(R.id.bespeakRow);
        zoneRow = (RelativeLayout) findViewById(R.id.zoneRow);
        tagsRow = (RelativeLayout) findViewById(R.id.tagsRow);
    }

    @Override
    final void bindListeners() {


    }

    @Override
    final void loadData() {


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 300 returning result 400 opens the signed page, and only once
        // UserSession.phone is set. Otherwise the result is ignored.
        if (requestCode == 300 && resultCode == 400) {

            if (UserSession.phone != null) {

                // Signs the session values as "name=value" strings. The raw values and the
                // resulting key are then all sent as query parameters, matching the logged-in
                // branch of the order button.
                final String uid = "uid=" + UserSession.uid;
                final String phone = "phone=" + UserSession.phone;
                final String secret = "secret=" + UserSession.secret;
                final String key = SignatureHelper.signParams(uid, phone, secret);

                // buildUpon plus appendQueryParameter encodes each value, so a company name with
                // spaces or non-ASCII characters stays one intact parameter.
                Uri.Builder b = Uri.parse(UrlConfig.H5_URL + "/page/company/qiyezizhi-utf8.html?").buildUpon();
                b.appendQueryParameter("entname", companyNameView.getText().toString());
                b.appendQueryParameter("uid",
                        UserSession.uid);
                b.appendQueryParameter("phone",
                        UserSession.phone);
                b.appendQueryParameter("secret",
                        UserSession.secret);
                b.appendQueryParameter("key",
                        key);
                String url = b.toString();
                Intent intent = new Intent(QualificationCorpInfoActivity.this,
                        NoTitileWebActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Layout views are matched by their resource ids. Runtime number rows all share id 20000
        // and tags all share id 201, so those cases read the tapped view's own text instead of an
        // index.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.contactButton:
                MobclickAgent.onEvent(QualificationCorpInfoActivity.this, "yellow_page_info_call");
                // Each address is prefixed with a space, so for entries "123" and "456" the popup
                // receives " 123 456", with a leading space unlike the callButton case.
                String newStr = "";
                ArrayList<AddressEntity> addressList = parseAddresses(corpInfo.getSearchResultfoText());
                for (int i = 0; i < addressList.size(); i++) {
                    newStr += " " + addressList.get(i).getAddress();
                }
                // The popup also receives the company's provider id and the "key" extra from the
                // launching intent, which is null if that extra was not supplied.
                new CallNumberPopup(QualificationCorpInfoActivity.this,
                        parentLayout, newStr,
                        corpInfo.getSearchResultfoProviderid(), getIntent()
                        .getStringExtra("key"),
                        corpInfo.getSearchResultfoTitle());
                break;
            case 20000:
                // a phone number from the address list
                MobclickAgent.onEvent(QualificationCorpInfoActivity.this, "yellow_page_info_call");
                // Dials the number shown on the tapped row, so the text set on that view in
                // onCreate must be the bare stripped number.
                new CallDialer(QualificationCorpInfoActivity.this,
                        parentLayout,
                        ((TextView) v).getText().toString(),
                        corpInfo.getSearchResultfoTitle());
                break;
            case R.id.zixun_contact_link:
                // Opens a Baidu web search for the company title followed by a space and a fixed
                // search word. Uri.encode keeps that query inside the single wd parameter.
                Intent baiduIntent = new Intent(QualificationCorpInfoActivity.this, WebActivity.class);
                baiduIntent.putExtra("webT", "联系方式");
                baiduIntent.putExtra("url", "https://www.baidu.com/s?wd=" + Uri.encode(corpInfo.getSearchResultfoTitle() + " 电话"));
                startActivity(baiduIntent);
                break;
            case R.id.bespeak_amount:
                // Opens the entity's shop URL unchanged. The row is hidden when the bespeak amount
                // is empty, but the URL itself is not checked here.
                Intent intent = new Intent(QualificationCorpInfoActivity.this,
                        WebActivity.class);
                intent.putExtra("webT", "网上店铺");
                intent.putExtra("url", corpInfo.getSearchResultfoUrl());
                startActivity(intent);
                break;
            case 201:
                // a tag from the flow layout
                Intent intentTag = new Intent(QualificationCorpInfoActivity.this,
                        YPSearchResultListActivity.class);
                // Starts a result-list search using the tapped tag text, which is already split on
                // the normalised separators.
                intentTag.putExtra("searchName", ((TextView) v).getText().toString());
                startActivity(intentTag);
                break;
            case R.id.callButton:
                MobclickAgent.onEvent(QualificationCorpInfoActivity.this, "yellow_page_info_call");
                // Parses the addresses again on each tap rather than caching them. The count picks
                // the action: zero does nothing, one dials directly, and more than one shows a
                // chooser popup.
                String newStr1 = "";
                ArrayList<AddressEntity> addressList1 = parseAddresses(corpInfo.getSearchResultfoText());
                if (addressList1.size() == 1) {
                    new CallDialer(QualificationCorpInfoActivity.this, parentLayout,
                            addressList1.get(0).getAddress(),
                            corpInfo.getSearchResultfoTitle());
                } else if (addressList1.size() > 1) {
                    // Joins the numbers without a leading space, so ["123","456"] becomes "123
                    // 456".
                    for (int i = 0; i < addressList1.size(); i++) {
                        if (i == 0)
                            newStr1 = addressList1.get(i).getAddress();
                        else
                            newStr1 += " " + addressList1.get(i).getAddress();
                    }

                    new CallNumberPopup(QualificationCorpInfoActivity.this, parentLayout,
                            newStr1,
                            corpInfo.getSearchResultfoProviderid(),
                            getIntent().getStringExtra("key"),
                            corpInfo.getSearchResultfoTitle());
                }
                break;
            case R.id.orderButton:
                // With no phone in UserSession, the booking is sent straight to the server instead
                // of opening the signed page, and the return skips the logged-in code below.
                if (UserSession.phone == null) {


                    // Uses the application-wide Volley queue, so the request can outlive this tap,
                    // and its callbacks are delivered on the main thread where the toasts run.
                    final RequestQueue mQueue = MyApplication.volleyQueue;
                    Uri.Builder builder = Uri.parse(
                            UrlConfig.INTERFACE_URL + "/mobileProduct/order/getcompanyinfofree").buildUpon();
                    // The phone number comes from CommonUtils.getPhone for this device, because
                    // the session phone is known to be null on this path.
                    builder.appendQueryParameter("phone", CommonUtils.getPhone(QualificationCorpInfoActivity.this));
                    builder.appendQueryParameter("entname", companyNameView.getText().toString());
                    builder.appendQueryParameter("type", "don_not_count");
                    String url = builder.toString();
                    JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(url,
                            null,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    try {
                                        // The toast depends only on status being "success". Volley
                                        // errors and a missing status key show the failure toast.
                                        String status = (String) response.get("status");
                                        if (status.equals("success")) {
                                            CommonUtils.showToast(QualificationCorpInfoActivity.this, "预约成功,我们的客服会尽快联系你.");
                                        } else {
                                            CommonUtils.showToast(QualificationCorpInfoActivity.this, "预约失败,请再试一下.");
                                        }
                                    } catch (JSONException e) {

                                        e.printStackTrace();
                                        CommonUtils.showToast(QualificationCorpInfoActivity.this, "预约失败,请再试一下.");
                                    }
                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    CommonUtils.showToast(QualificationCorpInfoActivity.this, "预约失败,请再试一下.");
                                }
                            }
                    );

                    // Queuing is asynchronous; onClick returns before any response arrives, and
                    // the result is reported only by a toast.
                    mQueue.add(jsonObjectRequest);

                    return;
                }


                // Logged-in path: builds the same signed URL as onActivityResult and opens it in
                // NoTitileWebActivity.
                final String uid = "uid=" + UserSession.uid;
                final String phone = "phone=" + UserSession.phone;
                final String secret = "secret=" + UserSession.secret;
                final String key = SignatureHelper.signParams(uid, phone, secret);

                Uri.Builder b = Uri.parse(UrlConfig.H5_URL + "/page/company/qiyezizhi-utf8.html?").buildUpon();
                b.appendQueryParameter("entname", companyNameView.getText().toString());
                b.appendQueryParameter("uid",
                        UserSession.uid);
                b.appendQueryParameter("phone",
                        UserSession.phone);
                b.appendQueryParameter("secret",
                        UserSession.secret);
                b.appendQueryParameter("key",
                        key);
                String url = b.toString();
                Intent intent1 = new Intent(QualificationCorpInfoActivity.this,
                        NoTitileWebActivity.class);
                intent1.putExtra("url", url);
                startActivity(intent1);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs first so the base class can set up the activity. The label and row fields read
        // below come from initViews.
        super.onCreate(savedInstanceState);
        addressListLayout = (LinearLayout) findViewById(R.id.addressList);
        callButton = (ImageButton) this.findViewById(R.id.callButton);
        callButton.setOnClickListener(this);
        orderButton = (ImageButton) this.findViewById(R.id.orderButton);
        orderButton.setOnClickListener(this);
        ImageButton trust = (ImageButton) this
                .findViewById(R.id.activity_search_business_input_button_back);
        backLayout = (LinearLayout) findViewById(R.id.back);
        trust.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        parentLayout = (LinearLayout) findViewById(R.id.parentLayout);
        // A missing extra makes corpInfo null, and the next getter call throws, so callers must
        // always pass "corpInfo".
        corpInfo = (CompanyInfoEntity) getIntent().getSerializableExtra("corpInfo");

        companyNameView = (TextView) findViewById(R.id.company_name);
        // The title is checked with CommonUtils.isEmpty while most later fields use
        // TextUtils.isEmpty, which treats null and "" as empty.
        if (CommonUtils.isEmpty(corpInfo.getSearchResultfoTitle())) {
            titleLabel.setVisibility(View.GONE);
            companyNameView.setVisibility(View.GONE);
            titleRow.setVisibility(View.GONE);
        } else {
            companyNameView.setText(corpInfo.getSearchResultfoTitle());
        }

        publicYearView = (TextView) findViewById(R.id.public_year);
        if (CommonUtils.isEmpty(corpInfo.getSearchResultfoPublicYearTime())) {
            publicYearLabel.setVisibility(View.GONE);
            publicYearView.setVisibility(View.GONE);
            publicYearRow.setVisibility(View.GONE);
        } else {
            // Converts the stored time to milliseconds, turns that number into a string, and
            // formats it back for display.
            String publicTime = DateUtils.formatDate(DateUtils.toTimeMillis(corpInfo.getSearchResultfoPublicYearTime()) + "");

            publicYearView.setText(publicTime);
        }


        userNameView = (TextView) findViewById(R.id.user_name);
        if (TextUtils.isEmpty(corpInfo.getSearchResultfoUserName())) {
            userNameLabel.setVisibility(View.GONE);
            userNameView.setVisibility(View.GONE);
            userNameRow.setVisibility(View.GONE);
        } else {
            userNameView.setText(corpInfo.getSearchResultfoUserName());
        }


        capitalView = (TextView) findViewById(R.id.capital);
        // Capital and its unit are concatenated before the check, so the row is hidden only when
        // the joined text is empty, and the same joined text is displayed.
        if (TextUtils.isEmpty(corpInfo.getSearchResultfoCapital() + corpInfo.getSearchResultfoCapitalUnit())) {
            capitalView.setVisibility(View.GONE);
            capitalLabel.setVisibility(View.GONE);
            capitalRow.setVisibility(View.GONE);
        } else {
            capitalView.setText(corpInfo.getSearchResultfoCapital() + corpInfo.getSearchResultfoCapitalUnit());
        }


        hcbuView = (TextView) findViewById(R.id.hcbu);
        if (TextUtils.isEmpty(corpInfo.getSearchResultfohcbu())) {
            hcbuView.setVisibility(View.GONE);
            hcbuLabel.setVisibility(View.GONE);
            hcbuRow.setVisibility(View.GONE);
        } else {
            hcbuView.setText(corpInfo.getSearchResultfohcbu());
        }


        addressView = (TextView) findViewById(R.id.address);
        if (TextUtils.isEmpty(corpInfo.getSearchResultfoAddress())) {
            addressView.setVisibility(View.GONE);
            addressLabel.setVisibility(View.GONE);
            addressRow.setVisibility(View.GONE);
        } else {
            addressView.setText(corpInfo.getSearchResultfoAddress());
        }


        // When address, hcbu and capital are all empty, the whole basic group and the social table
        // row are hidden as well as their individual rows.
        if (TextUtils.isEmpty(corpInfo.getSearchResultfoAddress())
                && TextUtils.isEmpty(corpInfo.getSearchResultfohcbu())
                && TextUtils.isEmpty(corpInfo.getSearchResultfoCapital() + corpInfo.getSearchResultfoCapitalUnit())) {
            LinearLayout basicLayout = (LinearLayout) findViewById(R.id.group_basic_layout);
            basicLayout.setVisibility(View.GONE);
            TableRow socialRow = (TableRow) findViewById(R.id.table_row_social);
            socialRow.setVisibility(View.GONE);
        }
        phoneSectionRow = (RelativeLayout) findViewById(R.id.phone_section_layout);
        contactLinkView = (TextView) findViewById(R.id.zixun_contact_link);
        contactLinkView.setOnClickListener(this);

        // This parsed list drives both the call controls and the rows built below; the same parse
        // runs again on each call click.
        ArrayList<AddressEntity> addressList = parseAddresses(corpInfo.getSearchResultfoText());

        // With no phone entries the call button and call row go away; otherwise the phone section
        // holding the contact search link is hidden, so exactly one of the two shows.
        if (addressList.size() == 0) {
            callButton.setVisibility(View.GONE);
            callRow.setVisibility(View.GONE);
        } else {
            phoneSectionRow.setVisibility(View.GONE);
        }
        for (int i = 0; i < addressList.size(); i++) {
            AddressEntity entity = addressList.get(i);
            entity.setAddress(entity.getAddress());
            entity.setType(entity.getType());

            // Builds one vertical block per entry: the number on top and its type text beneath,
            // both sharing one MATCH_PARENT by WRAP_CONTENT params object.
            LinearLayout linearLayout = new LinearLayout(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            TextView addressText = (TextView) LayoutInflater.from(this).inflate(
                    R.layout.qualification_address_layout,
                    null);
            // Every number view gets id 20000 so onClick can route any of them through a single
            // case.
            addressText.setId(20000);
            addressText.setTextColor(getResources().getColor(R.color.dark_blue));
            addressText.setTextSize(19);
            addressText.setOnClickListener(this);
            addressText.setText(entity.getAddress());
            addressText.setPadding(20, 0, 0, 0);
            TextView addressTextType = (TextView) LayoutInflater.from(this).inflate(
                    R.layout.address_type_phone_layout,
                    null);
            addressTextType.setText(entity.getType());
            addressTextType.setPadding(25, 0, 0, 0);
            linearLayout.addView(addressText);
            linearLayout.addView(addressTextType);

            // Wraps the block in a horizontal row with a leading phone icon, vertically centred,
            // and reuses the same layoutParams object.
            LinearLayout linearLayout2 = new LinearLayout(this);
            linearLayout2.setLayoutParams(layoutParams);
            linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout2.setPadding(20, 10, 0, 10);
            ImageView phoneIcon = new ImageView(this);
            phoneIcon.setImageDrawable(getResources().getDrawable(R.drawable.call_small));
            linearLayout2.addView(phoneIcon);
            linearLayout2.addView(linearLayout);

            // Rows are appended in parse order, so the first shown number matches the one dialled
            // when only a single entry exists.
            addressListLayout.addView(linearLayout2);
        }

        bespeakAmountView = (TextView) findViewById(R.id.bespeak_amount);
        if (TextUtils.isEmpty(corpInfo.getSearchResultfoBespeakAmount())) {
            bespeakAmountView.setVisibility(View.GONE);
            bespeakAmountLabel.setVisibility(View.GONE);
            bespeakRow.setVisibility(View.GONE);
        } else {
            bespeakAmountView.setText(corpInfo.getSearchResultfoBespeakAmount());
        }


        zoneView = (TextView) findViewById(R.id.zone);
        if (TextUtils.isEmpty(corpInfo.getSearchResultfoZone())) {
            zoneView.setVisibility(View.GONE);
            zoneLabel.setVisibility(View.GONE);
            zoneRow.setVisibility(View.GONE);
        } else {
            zoneView.setText(corpInfo.getSearchResultfoZone());
        }


        yearsView = (TextView) findViewById(R.id.years2);

        // An empty years value hides the label and value but leaves no row hidden, unlike the
        // other fields.
        if (TextUtils.isEmpty(corpInfo.getYears())) {
            yearsLabel.setVisibility(View.GONE);
            yearsView.setVisibility(View.GONE);
        } else {
            // A value of "0" is shown as 1 year, so "0" displays as 1. This also changes corpInfo
            // itself.
            if (corpInfo.getYears().equals("0")) {
                corpInfo.setYears("1");
            }
            yearsView.setText("经营\n" + corpInfo.getYears() + "年");
        }
        RelativeLayout measureLayout = (RelativeLayout) findViewById(R.id.measurelayout);
        // The measure block is set visible or gone in both branches, so its layout default has no
        // effect here.
        if(CommonUtils.isEmpty(corpInfo.getSearchResultfoMeasureUnit())){
            measureLayout.setVisibility(View.GONE);
        }else{
            measureLayout.setVisibility(View.VISIBLE);
            TextView measureTextView = (TextView) findViewById(R.id.measure_unit);
            measureTextView.setText(corpInfo.getSearchResultfoMeasureUnit());
        }

        tagsLayout = (FlowLayout) findViewById(R.id.tagsLayout);
        // Normalises the ASCII semicolon and three full-width separators to commas, so "a;b、c"
        // becomes "a,b,c". getSearchResultfoTp must be non-null, or replace throws.
        String tagText = corpInfo.getSearchResultfoTp().replace(";", ",").replace("、", ",").replace("，", ",").replace("；", ",");
        corpInfo.setSearchResultfoTp(tagText);
        if (!CommonUtils.isEmpty(corpInfo.getSearchResultfoTp())) {
            // Empty pieces from adjacent separators are skipped below, so "a,,b" yields two tags,
            // not three.
            String[] tags = corpInfo.getSearchResultfoTp().split(",");
            for (int i = 0; i < tags.length; i++) {
                String tag = tags[i];
                if (!TextUtils.isEmpty(tag)) {
                    tagLayoutParams.setMargins(10, 10, 10, 10);
                    TextView tagView = (TextView) LayoutInflater
                            .from(QualificationCorpInfoActivity.this).inflate(
                                    R.layout.tag_layout, null);
                    tagView.setGravity(Gravity.CENTER);
                    tagView.setText(tag);
                    // All tags share id 201; onClick uses that shared id and reads the text from
                    // the tapped view.
                    tagView.setId(201);
                    tagView.setOnClickListener(this);
                    tagsLayout.addView(tagView, tagLayoutParams);
                }
            }
        } else {
            // With no tags the years label is hidden here too, along with the tag layout and its
            // row.
            yearsLabel.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
            tagsRow.setVisibility(View.GONE);
        }
        // Any non-empty "comefromeQuali" extra hides the years label, the tags and the call
        // button, overriding what the earlier branches set.
        if (!CommonUtils.isEmpty(this.getIntent().getStringExtra("comefromeQuali"))) {
            yearsLabel.setVisibility(View.GONE);
            tagsLayout.setVisibility(View.GONE);
            callButton.setVisibility(View.GONE);
        }
        // getSearchResultfoAs must be non-null; exactly "0" hides the order button and any other
        // value leaves it shown.
        if (corpInfo.getSearchResultfoAs().equals("0")) {
            orderButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.qualification_corp_info, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    /**
     * Turns a raw contact string into phone entries: ";" separates entries and ":" separates the
     * parts within one entry. raw must not be null, because split is called on it directly.
     */
    public static ArrayList<AddressEntity> parseAddresses(String raw) {
        ArrayList<AddressEntity> returnList = new ArrayList<AddressEntity>();
        // Example: "86-10-1234:Office;86-10-1234" gives two entries. If CommonUtils.isNumeric
        // accepts the digits, the first keeps address "10-1234" with type "Office".
        String[] addressList = raw.split(";");
        boolean isNeedDel = false;
        for (int i = 0; i < addressList.length; i++) {
            AddressEntity entity = new AddressEntity();
            entity.setType("");
            String addressStr = addressList[i];
            String[] addressArray = addressStr.split(":");
            // Reset for each entry, so one duplicate part drops only the entry that contains it.
            isNeedDel = false;
            for (int j = 0; j < addressArray.length; j++) {
                String newStr = new String(addressArray[j]);
                // Each part is compared with the addresses already kept. The comparison uses the
                // part as written, before the 86 prefix below is removed.
                for (int k = 0; k < returnList.size(); k++) {
                    AddressEntity tempEntity = returnList.get(k);
                    if (tempEntity.getAddress().equals(newStr)) {
                        isNeedDel = true;
                        break;
                    }
                }
                // Dashes, spaces and dots are removed only for the numeric test; the address that
                // is stored keeps its dashes.
                String testStr = newStr.replace("-","").replace(" ","").replace(".","");
                if (CommonUtils.isNumeric(testStr)) {
                    // A blank part that still passes the numeric test marks the entry for
                    // dropping.
                    if (newStr.equals("") || newStr.equals(" ")) {
                        isNeedDel = true;
                    }
                    String tempStr = addressArray[j];
                    String tempStr2 = addressArray[j];
                    // Strips the country prefix. For "86-10-1234" the "-" form uses replaceFirst, so
                    // only the leading "86-" is removed, giving "10-1234". The plain "86" form
                    // uses replaceFirst, so "8610..." becomes "10...".
                    if (tempStr.startsWith("86-")) {
                        tempStr2 = tempStr.replaceFirst("86-", "");
                    } else if (tempStr.startsWith("86")) {
                        tempStr2 = tempStr.replaceFirst("86", "");
                    }
                    // Each numeric part overwrites the address, so when an entry has several
                    // numbers only the last one is kept.
                    entity.setAddress(tempStr2);
                } else {
                    // Non-numeric parts are appended to the type in order with no separator. A
                    // blank part replaces the whole type with a fixed contact label.
                    if (!newStr.equals("") && !newStr.equals(" ")) {
                        entity.setType(entity.getType() + addressArray[j]);
                    } else {
                        entity.setType("联系人");
                    }
                }
            }
            // An entry is kept only if it is not a duplicate and has a non-null, non-empty address
            // with no dot, so an entry of text parts alone is dropped.
            if (isNeedDel == false && entity.getAddress() != null && !entity.getAddress().equals("") && !entity.getAddress().contains(".") ) {
                returnList.add(entity);
            }
        }
        return returnList;
    }
}
