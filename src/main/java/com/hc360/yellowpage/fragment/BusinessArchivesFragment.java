/*
 * Shows a company's business profile: range text, introduction, tags split from the product text,
 * contact rows, registration facts and a product grid, all filled from the entities passed in
 * through newInstance's arguments. onCreateView reads those arguments, then findViews binds the
 * views and starts the member-info request, then fillData fills the views, then setClickListeners
 * attaches the expand and detail listeners. fillData writes into fields set by findViews, so that
 * order must hold. Most taps come back to onClick, which picks a branch by view id: the shared tag
 * id, address-row ids equal to list indices, and the five record rows. The record lists, addresses
 * and params are fields shared between onClick, the fill code and the listener objects that
 * receive this fragment.
 */
package com.hc360.yellowpage.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ProductGridAdapter;
import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.AddressEntity;
import com.hc360.yellowpage.entity.CompanyEneity;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.entity.CorpInfo;
import com.hc360.yellowpage.entity.SearchTypeSubItemEntity;
import com.hc360.yellowpage.entity.YellowPageChangeEntity;
import com.hc360.yellowpage.entity.YellowPageMainMemberEntity;
import com.hc360.yellowpage.entity.YellowPageShareholderEntity;
import com.hc360.yellowpage.greendao.QualificationCorpInfo;
import com.hc360.yellowpage.ui.ConfirmDialog;
import com.hc360.yellowpage.ui.FindCorpResultActivity;
import com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity;
import com.hc360.yellowpage.ui.YellowPageBranchActivity;
import com.hc360.yellowpage.ui.YellowPageChangeRecordActivity;
import com.hc360.yellowpage.ui.YellowPageInvestmentOutActivity;
import com.hc360.yellowpage.ui.YellowPageMainMemberActivity;
import com.hc360.yellowpage.ui.YellowPageShareholderActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.CallTypePopup;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.FlowLayout;
import com.hc360.yellowpage.view.MyGridview;
import com.hc360.yellowpage.view.NewFlowLayout;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own click listener so that tag views, contact rows and record rows all go through
 * one onClick switch on view id.
 */
public class BusinessArchivesFragment extends Fragment implements View.OnClickListener {

    TextView shareholderText, mainMemberText, investmentOutText, branchText, changeRecordText;
    TextView introduceText, introduceMore, shopMore;
    private LinearLayout rangeLayout, shopLayout, introduceLayout, peopleLayout, stateLayout, registerNumLayout,
            shareholderLayout, mainMemberLayout, investmentOutLayout, branchLayout, changeRecordLayout;
    private TextView rangeText, informationMore, infoText, peopleText, createTimeText, stateText, moneyText,
            registerNumText;
    private LinearLayout parentLayout, shopInfoLayout;
    private LinearLayout addViewLayout;
    /**
     * Id given to every tag TextView, so onClick sends any tag tap to the search branch. It must
     * differ from the address-row ids (0 and up) and from the R.id values used as cases.
     */
    private final int tagViewId = 10000;
    TextView similarCropText;
    private LinearLayout extraLayout;
    private AlertDialog alertDialog;
    /**
     * Sized to the whole address list, but fillData inflates rows only for the first two entries
     * at most.
     */
    private RelativeLayout[] addressItems;
    /**
     * Starts empty and is replaced only when the company has contact text. A contact row's view id
     * is its index here, and onClick uses that id to look the entry up again.
     */
    ArrayList<AddressEntity> addresses = new ArrayList<AddressEntity>();
    LinearLayout.LayoutParams tagLayoutParams;
    String[] tags;
    NewFlowLayout shopFlowLayout;
    FlowLayout longShopFlowLayout;
    int position;
    private GridView productGrid;
    private TextView spareText;
    CustomListView similarEnterpriseList;
    CompanyInfoEntity companyInfo;
    private SearchTypeSubItemEntity searchTypeItem;
    String searchKey;
    CompanyEneity memberInfo;
    /**
     * Holds only the device id, put in by onCreateView. It is sent as the attribute map of the
     * call analytics event in onClick.
     */
    Map<String, String> params = new HashMap<String, String>();
    int companyType;
    private int count = 0;
    /**
     * The five record lists start empty. onClick opens a detail screen only when the matching list
     * has at least one entry.
     */
    List<YellowPageShareholderEntity> shareholders = new ArrayList<YellowPageShareholderEntity>();
    List<YellowPageMainMemberEntity> mainMembers = new ArrayList<YellowPageMainMemberEntity>();
    List<YellowPageShareholderEntity> branches = new ArrayList<YellowPageShareholderEntity>();
    List<YellowPageChangeEntity> changeRecords = new ArrayList<YellowPageChangeEntity>();
    List<YellowPageShareholderEntity> investmentOuts = new ArrayList<YellowPageShareholderEntity>();

    boolean loaded = false;
    /**
     * Set to true by fillData when the people, state, registration-number or years-in-business
     * data is present. At the end of fillData it decides whether infoText is shown.
     */
    private boolean hasInfo = false;
    // 用来显示 同类企业
    List<CompanyInfoEntity> companyInfos = new ArrayList<CompanyInfoEntity>();
    private TextView timeText;

    /**
     * @param key 搜索关键字
     */
    public static Fragment newInstance(CompanyInfoEntity params, String key, CompanyEneity member, int type) {
        // Packs the arguments under the keys "key", "entity", "member" and "type". onCreateView
        // reads them back under those keys, so the fragment has to be built here for
        // getArguments() to be non-null.
        BusinessArchivesFragment fragment = new BusinessArchivesFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        bundle.putSerializable("entity", params);
        bundle.putSerializable("member", member);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_businessarchives_layout, null);
        // getArguments() is non-null only when the fragment was built through newInstance;
        // otherwise this line throws.
        companyInfo = (CompanyInfoEntity) getArguments().getSerializable("entity");
        memberInfo = (CompanyEneity) getArguments().getSerializable("member");
        searchKey = getArguments().getString("key");
        companyType = getArguments().getInt("type", 0);
        // Puts the same companyInfo reference into companyInfos ten times, so every entry is one
        // object.
        for (int i = 0; i < 10; i++) {
            companyInfos.add(companyInfo);
        }
        // Stores the device id in params before any click can happen, so the call event in onClick
        // always has the imei attribute.
        params.put("imei", AppUtils.getDeviceId(getActivity().getApplicationContext()));
        // findViews must run first: it assigns the view fields that fillData writes to, and it
        // needs companyInfo to be read already because it starts the member request.
        findViews(view);
        fillData();
        setClickListeners(); // 有了商家信息后绑定点击
        return view;
    }

    /**
     * 初始化各种点击事件
     */
    private void setClickListeners() {
        // 基本信息 查看更多点击跳转
        informationMore.setOnClickListener(new MoreDetailClickListener(this));
        // 企业介绍的点击事件
        introduceMore.setOnClickListener(new IntroToggleClickListener(this));
        /**
         * 店铺信息 查看更多点击事件
         */
        shopMore.setOnClickListener(new TagExpandClickListener(this));
    }

    /**
     * The whole body sits inside a try that catches every Exception and does nothing with it. If a
     * step fails, for example because companyInfo is null, every section after that step stays
     * unfilled and no error is shown.
     */
    private void fillData() {
        try {
            // One LayoutParams object is shared by every tag view added below; the margins are set
            // to the same values on each pass.
            tagLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // 当厂房位置信息为空时隐藏该布局
            if (!TextUtils.isEmpty(companyInfo.getSearchResultfoMeasureUnit())) {
                rangeText.setText(companyInfo.getSearchResultfoMeasureUnit());
                rangeLayout.setVisibility(View.VISIBLE);
            } else {
                rangeLayout.setVisibility(View.GONE);
            }
            // 当企业介绍信息为空时 也隐藏掉
            if (memberInfo != null && !TextUtils.isEmpty(memberInfo.getIntroduce())) {
                introduceText.setText(memberInfo.getIntroduce());
                introduceLayout.setVisibility(View.VISIBLE);
            } else {
                introduceLayout.setVisibility(View.GONE);
            }

            /**
             *
             * 简介默认显示两行 点击查看全部 之后显示全部
             *
             */
            introduceText.getViewTreeObserver().addOnGlobalLayoutListener(new EllipsisLayoutListener(this));

            // 当店铺信息为空时 隐藏
            String searchResultfoTp = companyInfo.getSearchResultfoTp();
            if (!TextUtils.isEmpty(searchResultfoTp)) {
                shopLayout.setVisibility(View.VISIBLE);
            } else {
                shopLayout.setVisibility(View.GONE);
                // Resetting to an empty string keeps the replace chain and split below from
                // working on null; an empty string yields no tags.
                searchResultfoTp = "";
            }

            // 各种分隔符统一替换为分号后拆分成标签
            searchResultfoTp = searchResultfoTp.replace("【", ";");
            searchResultfoTp = searchResultfoTp.replace(" ", ";");
            searchResultfoTp = searchResultfoTp.replace("。", ";");
            searchResultfoTp = searchResultfoTp.replace("】", ";");
            searchResultfoTp = searchResultfoTp.replace("：", ";");
            searchResultfoTp = searchResultfoTp.replace("；", ";");
            searchResultfoTp = searchResultfoTp.replace("，", ";");
            searchResultfoTp = searchResultfoTp.replace(",", ";");
            searchResultfoTp = searchResultfoTp.replace("、", ";");

            String tagsString = searchResultfoTp.trim().trim();
            // Example: "钢材，管材 阀门" becomes "钢材;管材;阀门" and splits into three tags. Separators next
            // to each other, such as "】：", leave empty pieces, and the loop skips those.
            tags = tagsString.split(";");
            for (int i = 0; i < tags.length; i++) {
                String tagString = tags[i];
                if (TextUtils.isEmpty(tagString)) {
                    continue;
                }
                tagLayoutParams.setMargins(2, 8, 8, 8);
                TextView textView = (TextView) LayoutInflater.from(getActivity()).inflate(
                        R.layout.acivity_flowlayout_item_tv, null);
                textView.setText(tagString);
                textView.setTextSize(14);
                // Every tag gets the same id, so onClick cannot tell tags apart by id and reads
                // the text of the tapped view instead.
                textView.setId(tagViewId);
                textView.setOnClickListener(this);
                shopFlowLayout.addView(textView, tagLayoutParams);
            }
            // 当现实2行的时候 隐藏 展开收起键
            new Handler().postDelayed(new LinkVisibilityRunnable(this), 100);
            // 联系方式 数据不为空时显示
            if (!TextUtils.isEmpty(companyInfo.getSearchResultfoText())) {
                // When the contact text is empty, addresses keeps its earlier value, which is the
                // empty list from the field initializer.
                addresses = AppUtils.parseAddressList(companyInfo.getSearchResultfoText());
            }

            // This local params hides the params field. Each contact row is full width and 65 dp
            // tall.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                    AppUtils.dpToPx(65, getActivity()));
            addressItems = new RelativeLayout[addresses.size()];
            // 当无联系方式 显示 查看联系方式的通栏
            if (addresses.size() == 0) {
                // With no contacts, a single placeholder row with fixed labels is added. It has
                // its own click listener instead of going through the address cases of onClick.
                View addView = View.inflate(getActivity(), R.layout.fragment_businessaraddview_item, null);
                addView.setLayoutParams(params);
                ImageView imgCallPhone = (ImageView) addView.findViewById(R.id.fragement_business_img_call);
                TextView business_telphone_tv = (TextView) addView.findViewById(R.id.business_telphone_tv);
                TextView business_name_tv = (TextView) addView.findViewById(R.id.business_name_tv);
                imgCallPhone.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.yanjing));
                business_telphone_tv.setText("查看联系方式");
                business_name_tv.setText("百度");
                addViewLayout.addView(addView);
                // 点击事件
                addView.setOnClickListener(new ContactClickListener2(this));
            } else {
                // Shows at most two contact rows. With 5 addresses the loop runs for i = 0 and 1;
                // with 1 address it runs for i = 0 only.
                for (int i = 0; i < (addresses.size() > 2 ? 2 : addresses.size()); i++) {
                    addressItems[i] = (RelativeLayout) View.inflate(getActivity(),
                            R.layout.fragment_businessaraddview_item, null);
                    addressItems[i].setLayoutParams(params);
                    // The row's id is its index in addresses, so onClick can find the entry with
                    // addresses.get(v.getId()). These rows only ever get ids 0 and 1.
                    addressItems[i].setId(i);
                    addressItems[i].setOnClickListener(this);
                    ImageView business_fuwu_img = (ImageView) addressItems[i]
                            .findViewById(R.id.fragement_business_img_call);

                    TextView business_telphone_tv = (TextView) addressItems[i]
                            .findViewById(R.id.business_telphone_tv);
                    TextView business_name_tv = (TextView) addressItems[i].findViewById(R.id.business_name_tv);
                    business_fuwu_img.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.dianhua));
                    business_telphone_tv.setText(addresses.get(i).getAddress());
                    business_name_tv.setText(addresses.get(i).getType());
                    addViewLayout.addView(addressItems[i]);
                }
            }
            // 如果无数据 成立时间显示数据暂无
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date format = null;
            if (!TextUtils.isEmpty(companyInfo.getSearchResultfoPublicYearTime())) {
                try {
                    format = simpleDateFormat.parse(companyInfo.getSearchResultfoPublicYearTime());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (format == null) {
                    createTimeText.setText("数据暂无");
                } else {
                    long time = format.getTime();

                    String dateString = simpleDateFormat.format(new Date(time));
                    // This exact date is shown as no data. The field is also cleared, so the
                    // peopleLayout check below treats the founding date as missing.
                    if ("2015-06-30".equals(dateString)) {
                        createTimeText.setText("数据暂无");
                        companyInfo.setSearchResultfoPublicYearTime("");
                    } else {
                        createTimeText.setText(dateString);
                    }
                }
            } else {
                createTimeText.setText("数据暂无");

            }
            // The people block is hidden only when both the legal representative and the founding
            // date are empty. The date check sees the value cleared above.
            if (TextUtils.isEmpty(companyInfo.getSearchResultfoUserName())
                    && TextUtils.isEmpty(companyInfo.getSearchResultfoPublicYearTime())) {
                peopleLayout.setVisibility(View.GONE);
            } else {
                peopleLayout.setVisibility(View.VISIBLE);
                hasInfo = true;
            }

            // The state block is shown when either the operating status or the registered capital
            // is present.
            if (TextUtils.isEmpty(companyInfo.getSearchResultfoBespeakAmount())
                    && TextUtils.isEmpty(companyInfo.getSearchResultfoCapital())) {
                stateLayout.setVisibility(View.GONE);
            } else {
                stateLayout.setVisibility(View.VISIBLE);
                hasInfo = true;
            }

            if (!TextUtils.isEmpty(companyInfo.getSearchResultfohcbu())) {
                registerNumLayout.setVisibility(View.VISIBLE);
                hasInfo = true;
            } else {
                registerNumLayout.setVisibility(View.GONE);
            }

            infoText.setText(companyInfo.getSpecialMarket());

            // 经营年数
            if (!TextUtils.isEmpty(companyInfo.getYears()) && parseYears(companyInfo.getYears()) > 0) {
                timeText.setText("已经营" + companyInfo.getYears() + "年");
                hasInfo = true;
            } else {
                timeText.setVisibility(View.GONE);
            }
            // 法定代表人
            if (!TextUtils.isEmpty(companyInfo.getSearchResultfoUserName())) {
                peopleText.setText(companyInfo.getSearchResultfoUserName());
            } else {
                peopleText.setText("数据暂无");
            }

            // 在业状态
            if (!TextUtils.isEmpty(companyInfo.getSearchResultfoBespeakAmount())) {
                stateText.setText(companyInfo.getSearchResultfoBespeakAmount());
            } else {
                stateText.setText("数据暂无");
            }

            if (!TextUtils.isEmpty(companyInfo.getSearchResultfoCapital())) {
                moneyText.setText(companyInfo.getSearchResultfoCapital() + companyInfo.getSearchResultfoCapitalUnit());
            } else {
                moneyText.setText("数据暂无");
            }
            if (!TextUtils.isEmpty(companyInfo.getSearchResultfohcbu())) {
                registerNumText.setText("" + companyInfo.getSearchResultfohcbu());
            } else {
                registerNumText.setText("数据暂无");
            }

            if (hasInfo) {
                infoText.setVisibility(View.VISIBLE);
            } else {
                infoText.setVisibility(View.GONE);
            }

            // 店铺信息和相应的商品
            if (memberInfo != null && memberInfo.getProducts() != null && memberInfo.getProducts().size() > 0) {
                shopInfoLayout.setVisibility(View.VISIBLE);
                ProductGridAdapter adapter = new ProductGridAdapter(getActivity(), memberInfo.getProducts());
                productGrid.setAdapter(adapter);
                productGrid.setOnItemClickListener(new ProductItemClickListener2(this));
            } else {
                shopInfoLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns 0 whenever Integer.parseInt throws NumberFormatException. That covers null, empty
     * text, surrounding spaces and values outside the int range, so callers can treat anything not
     * above 0 as absent.
     */
    private int parseYears(String years) {
        try {
            return Integer.parseInt(years);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Besides binding the views, this ends by calling requestMemberInfo, so the network request
     * starts during onCreateView, before fillData runs.
     */
    private void findViews(View view) {
        rangeText = (TextView) view.findViewById(R.id.business_range_cotent);
        shopFlowLayout = (NewFlowLayout) view.findViewById(R.id.business_shop_fl);
        longShopFlowLayout = (FlowLayout) view.findViewById(R.id.business_shop_fl_long);
        introduceText = (TextView) view.findViewById(R.id.business_introduce_tv);
        informationMore = (TextView) view.findViewById(R.id.business_information_more);
        addViewLayout = (LinearLayout) view.findViewById(R.id.fragement_addview_ll);
        parentLayout = (LinearLayout) view.findViewById(R.id.layout_parent);

        rangeLayout = (LinearLayout) view.findViewById(R.id.business_range_ll);
        shopLayout = (LinearLayout) view.findViewById(R.id.business_shop_ll);
        introduceLayout = (LinearLayout) view.findViewById(R.id.business_introduce_ll);
        introduceMore = (TextView) view.findViewById(R.id.business_introduce_more);
        shopMore = (TextView) view.findViewById(R.id.business_shop_more);
        peopleLayout = (LinearLayout) view.findViewById(R.id.indus_people_ll);
        stateLayout = (LinearLayout) view.findViewById(R.id.indus_state_ll);
        registerNumLayout = (LinearLayout) view.findViewById(R.id.indus_registernum_ll);

        timeText = (TextView) view.findViewById(R.id.indus_time_tv);
        infoText = (TextView) view.findViewById(R.id.indus_info_tv);
        peopleText = (TextView) view.findViewById(R.id.indus_people_tv);
        createTimeText = (TextView) view.findViewById(R.id.indus_creattime_tv);
        stateText = (TextView) view.findViewById(R.id.indus_state_tv);
        moneyText = (TextView) view.findViewById(R.id.indus_money_tv);
        registerNumText = (TextView) view.findViewById(R.id.indus_registernum_tv);

        shareholderText = (TextView) view.findViewById(R.id.tv_shareholder);
        mainMemberText = (TextView) view.findViewById(R.id.tv_main_member);
        investmentOutText = (TextView) view.findViewById(R.id.tv_investment_out);
        branchText = (TextView) view.findViewById(R.id.tv_branch);
        changeRecordText = (TextView) view.findViewById(R.id.tv_change_record);

        shareholderLayout = (LinearLayout) view.findViewById(R.id.ll_shareholder);
        // The five record rows send their taps to onClick, which matches on these layout ids.
        shareholderLayout.setOnClickListener(this);
        mainMemberLayout = (LinearLayout) view.findViewById(R.id.ll_main_member);
        mainMemberLayout.setOnClickListener(this);
        investmentOutLayout = (LinearLayout) view.findViewById(R.id.ll_investment_out);
        investmentOutLayout.setOnClickListener(this);
        branchLayout = (LinearLayout) view.findViewById(R.id.ll_branch);
        branchLayout.setOnClickListener(this);
        changeRecordLayout = (LinearLayout) view.findViewById(R.id.ll_change_record);
        changeRecordLayout.setOnClickListener(this);

        // Cast to MyGridview, so the layout must declare that view type under this id or the cast
        // throws.
        productGrid = (MyGridview) view.findViewById(R.id.fragement_productdisplay_grid);
        shopInfoLayout = (LinearLayout) view.findViewById(R.id.show_shop_info_ll);
        similarEnterpriseList = (CustomListView) view.findViewById(R.id.similar_enterprise);
        similarCropText = (TextView) view.findViewById(R.id.aty_tv_simicrop);

        requestMemberInfo();
    }

    /**
     * 请求同类企业
     */
    private void requestSimilarEnterprises() {
        // Builds a GET for similar companies from lat, lon, the search key (w) and the company
        // title. The response goes to similarListener or errorListener under the tag
        // "getsimicropinfo".
        com.android.volley.RequestQueue queue = MyApplication.volleyQueue;
        Uri.Builder uri = Uri.parse(ServerConfig.similarCorpInfoUrl).buildUpon();
        uri.appendQueryParameter("lat", MyApplication.latitude);
        uri.appendQueryParameter("lon", MyApplication.longitude);
        uri.appendQueryParameter("w", searchKey);

        String provinceName = null;
        if (!TextUtils.isEmpty(companyInfo.getSearchResultfoZone())) {
            // The province is the text between the first and the last colon. For example
            // "中国:浙江:杭州" gives "浙江".
            int start = companyInfo.getSearchResultfoZone().indexOf(":");
            int end = companyInfo.getSearchResultfoZone().lastIndexOf(":");
            provinceName = companyInfo.getSearchResultfoZone().substring(start + 1, end);
        }
        uri.appendQueryParameter("corpName", companyInfo.getSearchResultfoTitle());
        RequestHelper.getWithMediumTimeout(uri.toString(), "getsimicropinfo", similarListener, errorListener);
    }

    /**
     * Created along with the fragment and bound to it. errorListener handles failures for both the
     * similar-company request and the member request.
     */
    Response.Listener<String> similarListener = new SimilarCompanyResponseListener(this);
    Response.ErrorListener errorListener = new SimilarCompanyErrorListener(this);

    /**
     * Requests the organisation data by company name and device id under the tag "memberInfo"; the
     * reply goes to memberListener.
     */
    private void requestMemberInfo() {
        com.android.volley.RequestQueue queue = MyApplication.volleyQueue;
        QualificationCorpInfo corpInfo = new QualificationCorpInfo();

        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission at run time.
        String deviceId = tm.getDeviceId();
        Uri.Builder builder = Uri.parse(ServerConfig.companyOrgUrl).buildUpon();
        builder.appendQueryParameter("companyname", companyInfo.getSearchResultfoTitle() + "");
        builder.appendQueryParameter("deviceid", deviceId);
        RequestHelper.getWithMediumTimeout(builder.toString(), "memberInfo", memberListener, errorListener);
        corpInfo.setCorpId(companyInfo.getSearchResultfoProviderid());
        corpInfo.setCorpName(companyInfo.getSearchResultfoTitle());
        corpInfo.setCreateTime(System.currentTimeMillis() + "");
        corpInfo.setRegistrationAddress(companyInfo.getSearchResultfoAddress());
        corpInfo.setCapital(companyInfo.getSearchResultfoCapital());
        corpInfo.setCapitalUnit(companyInfo.getSearchResultfoCapitalUnit());
        corpInfo.setFohcbu(companyInfo.getSearchResultfohcbu());
        corpInfo.setMainArea(companyInfo.getSearchResultfoMeasureUnit());
        corpInfo.setMainProducts(companyInfo.getSearchResultfoTp());
        corpInfo.setText(companyInfo.getSearchResultfoText());
        corpInfo.setYears(companyInfo.getYears());
        corpInfo.setSpecialMarket(companyInfo.getSpecialMarket());
        corpInfo.setUserName(companyInfo.getSearchResultfoUserName());
        corpInfo.setPublicTime(companyInfo.getSearchResultfoPublicYearTime());
    }

    Response.Listener<String> memberListener = new MemberInfoResponseListener(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case tagViewId:// 商品跳转搜索
        case 20000:
        case 30000:
            TextView textView = (TextView) v;
            String name = textView.getText().toString();
            // Names longer than 8 characters open a ConfirmDialog showing the name and the search
            // key. Shorter ones, for example "钢管", log an analytics event and go straight to a
            // company search.
            if (name.length() > 8) {
                final ConfirmDialog dialog = new ConfirmDialog(getActivity());
                dialog.show();
                dialog.setContent(name, searchKey);
                dialog.setOnOkListener(new DialogCancelListener(this, dialog));
            } else {
                Map<String, String> extra = new HashMap<String, String>();
                extra.put("imei", AppUtils.getDeviceId(getActivity()));
                extra.put("key", ((TextView) v).getText().toString());
                MobclickAgent.onEvent(getActivity(), "yellow_page_commodities", extra);
                SearchTypeSubItemEntity intentEntity = new SearchTypeSubItemEntity();
                intentEntity.name = MyApplication.currentCity;
                // The region value uses colon-separated levels, country:province-level
                // city:current city, the same form as the zone text split in
                // requestSimilarEnterprises.
                intentEntity.value = "中国:" + MyApplication.locationCity + ":" + MyApplication.currentCity;

                Intent intent = new Intent(getActivity(), FindCorpResultActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("searchName", ((TextView) v).getText().toString());
                intent.putExtra("resultName", intentEntity);
                startActivity(intent);
            }
            break;
        case R.id.ll_shareholder: // 主要股东
            if (shareholders.size() > 0) {
                Intent intent = new Intent(getActivity(), YellowPageShareholderActivity.class);
                // The cast works because the field was set to an ArrayList. If it were replaced
                // with a List type that is not Serializable, the cast would throw
                // ClassCastException.
                intent.putExtra("data", (Serializable) shareholders);
                Bundle bundle = new Bundle();
                startActivity(intent);
            }
            break;
        case R.id.ll_main_member: // 主要成员
            if (mainMembers.size() > 0) {
                Intent intent = new Intent(getActivity(), YellowPageMainMemberActivity.class);
                intent.putExtra("data", (Serializable) mainMembers);
                startActivity(intent);
            }
            break;
        case R.id.ll_investment_out: // 投资企业
            if (investmentOuts.size() > 0) {
                Intent intent = new Intent(getActivity(), YellowPageInvestmentOutActivity.class);
                intent.putExtra("data", (Serializable) investmentOuts);
                startActivity(intent);
            }
            break;
        case R.id.ll_branch: // 分支机构
            if (branches.size() > 0) {
                Intent intent = new Intent(getActivity(), YellowPageBranchActivity.class);
                intent.putExtra("data", (Serializable) branches);
                startActivity(intent);
            }
            break;
        case R.id.ll_change_record: // 变更记录
            if (changeRecords.size() > 0) {
                Intent intent = new Intent(getActivity(), YellowPageChangeRecordActivity.class);
                intent.putExtra("data", (Serializable) changeRecords);
                startActivity(intent);
            }
            break;
        // Contact rows carry their address index as the view id. The flag, analytics event and
        // ServerConfig.tempValue are set before the lookup and the CallTypePopup for the tapped
        // number.
        case 0:
        case 1:
        case 2:
            QualificationNewCorpInfoActivity.callEndTipPending = true;
            MobclickAgent.onEvent(getActivity(), "yellow_page_info_call", params);
            int index = v.getId();
            ServerConfig.tempValue = addresses.get(index).getAddress();
            loadCorpInfo(addresses.get(index).getAddress());
            new CallTypePopup(getActivity(), parentLayout, addresses.get(index).getAddress(),
                    companyInfo.getSearchResultfoTitle(), searchKey, "");
            break;
        default:

            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Umeng session tracking needs onResume and onPause called in pairs for each screen, which
        // these two overrides do.
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Does nothing when the fragment is detached. Otherwise it looks the phone number up in the
     * local database and uploads the enterprise info only when no record is found. Any exception
     * is printed and not passed on.
     */
    private void loadCorpInfo(final String phone) {
        if (getActivity() != null) {
            CorpInfo corpInfo = null;
            try {
                if (getActivity() != null) {
                    YellowPageDao dao = new YellowPageDao(getActivity());
                    corpInfo = dao.findCorpByPhone(phone);
                }
                if (null == corpInfo) {
                    AppUtils.uploadEnterpriseInfo(getActivity(), phone, new ProcessResponseListener(this),
                            new HostErrorListener(this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
