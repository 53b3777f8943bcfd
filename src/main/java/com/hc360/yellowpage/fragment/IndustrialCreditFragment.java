/*
 * Shows a company's registration details from the CompanyInfoEntity passed in its arguments. It
 * also shows counts of shareholders, main members, outward investments, branches and change
 * records that are fetched over the network. onCreateView reads the entity, then initViews binds
 * the views, registers the section clicks and starts the member-info request. After that, bindData
 * fills the texts and visibilities. MemberInfoResponseListener2 fills the five package-private
 * lists and count labels when the reply arrives. onClick opens a section's detail screen only once
 * its list has entries. hasData collects whether any detail row was shown, and that decides
 * whether infoTv appears.
 */
package com.hc360.yellowpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.entity.YellowPageChangeEntity;
import com.hc360.yellowpage.entity.YellowPageMainMemberEntity;
import com.hc360.yellowpage.entity.YellowPageShareholderEntity;
import com.hc360.yellowpage.greendao.QualificationCorpInfo;
import com.hc360.yellowpage.ui.YellowPageBranchActivity;
import com.hc360.yellowpage.ui.YellowPageChangeRecordActivity;
import com.hc360.yellowpage.ui.YellowPageInvestmentOutActivity;
import com.hc360.yellowpage.ui.YellowPageMainMemberActivity;
import com.hc360.yellowpage.ui.YellowPageShareholderActivity;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 工商信息的fragment
 */
public class IndustrialCreditFragment extends Fragment implements View.OnClickListener {

    //相关人员布局
    private LinearLayout peopleLayout;

    //经营状态布局
    private LinearLayout stateLayout;
    //注册号布局
    private LinearLayout registerNumLayout;

    /**
     * Set in onCreateView from the arguments and used by bindData and requestMemberInfo without a
     * null check, so the fragment must be made through newInstance with a non-null entity.
     */
    private CompanyInfoEntity companyInfo;

    //经营年限
    private TextView timeTv;

    //信息
    private TextView infoTv;

    //相关人员信息
    private TextView peopleTv;
    //数据创建时间
    private TextView createTimeTv;

    //经营状态
    private TextView stateTv;
    //注册资金
    private TextView moneyTv;
    //注册号
    private TextView registerNumTv;
    //股东信息数量
    TextView shareholderTv;
    //主要人员数量
    TextView mainMemberTv;
    //对外投资数量
    TextView investmentOutTv;
    //分支机构数量
    TextView branchTv;
    //变更记录数量
    TextView changeRecordTv;

    //股东布局
    private LinearLayout shareholderLayout;
    //主要人员布局
    private LinearLayout mainMemberLayout;
    //对外投资布局
    private LinearLayout investmentOutLayout;
    //分支机构布局
    private LinearLayout branchLayout;
    //变更记录布局
    private LinearLayout changeRecordLayout;

    //股东信息
    List<YellowPageShareholderEntity> shareholders = new ArrayList<>();
    //主要人员
    List<YellowPageMainMemberEntity> mainMembers = new ArrayList<>();
    //分支机构
    List<YellowPageShareholderEntity> branches = new ArrayList<>();
    //变更记录
    List<YellowPageChangeEntity> changes = new ArrayList<>();
    //对外投资
    List<YellowPageShareholderEntity> investments = new ArrayList<>();
    //是否有数据
    private boolean hasData = false;


    /**
     * 创建fragment
     */
    public static Fragment newInstance(CompanyInfoEntity companyInfo) {
        // The entity goes into the arguments Bundle under "entity"; onCreateView reads it back
        // with the same key.
        IndustrialCreditFragment fragment = new IndustrialCreditFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("entity", companyInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // applied.
        View view = inflater.inflate(R.layout.fragement_industrialcredit_layout, null);
        // getArguments is only non-null when the fragment was built by newInstance.
        companyInfo = (CompanyInfoEntity) getArguments().getSerializable("entity");
        initViews(view);
        bindData();
        return view;
    }


    /**
     * Fills each text view, putting "数据暂无" wherever a value is empty, and shows each row layout
     * only when one of its values exists. Any shown row sets hasData, which is read at the end.
     */
    private void bindData() {
        //数据创建时间，日期为2015-06-30时按无数据处理
        if (TextUtils.isEmpty(companyInfo.getSearchResultfoPublicYearTime())) {
            createTimeTv.setText("数据暂无");
        } else {
            // Parsing and then formatting again makes the text comparable. "2015-6-30" or
            // "2015-06-30 10:00" both come back as "2015-06-30", because the default lenient parse
            // reads only the leading date. An unparseable value leaves date null and shows "数据暂无".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date date = null;
            try {
                date = formatter.parse(companyInfo.getSearchResultfoPublicYearTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            String sDateTime = date == null ? null : formatter.format(new Date(date.getTime()));
            if (sDateTime == null || sDateTime.equals("2015-06-30")) {
                createTimeTv.setText("数据暂无");
                // Clearing the field makes the people check below treat the time as missing.
                // requestMemberInfo has already run from initViews, so its record read the value
                // before it was cleared.
                companyInfo.setSearchResultfoPublicYearTime("");
            } else {
                createTimeTv.setText(sDateTime);
            }
        }





        // The people row stays visible when either the user name or the (possibly just cleared)
        // public time is present.
        if(TextUtils.isEmpty(companyInfo.getSearchResultfoUserName()) && TextUtils.isEmpty(companyInfo.getSearchResultfoPublicYearTime())) {
            peopleLayout.setVisibility(View.GONE);
        } else {
            peopleLayout.setVisibility(View.VISIBLE);
            hasData = true;
        }
        // The state row needs only one of the two values; when only capital is set, stateTv still
        // shows "数据暂无" while moneyTv has the amount.
        if(TextUtils.isEmpty(companyInfo.getSearchResultfoBespeakAmount()) && TextUtils.isEmpty(companyInfo.getSearchResultfoCapital())) {
            stateLayout.setVisibility(View.GONE);
        } else {
            stateLayout.setVisibility(View.VISIBLE);
            hasData = true;
        }
        if( !TextUtils.isEmpty(companyInfo.getSearchResultfohcbu())) {
            registerNumLayout.setVisibility(View.VISIBLE);
            hasData = true;
        } else {
            registerNumLayout.setVisibility(View.GONE);
        }

        infoTv.setText(companyInfo.getSpecialMarket());
        // Years must be empty or an integer string; parseInt throws on anything else, such as
        // "3.5", and nothing here catches it. "0" or "-1" hide the label.
        if( TextUtils.isEmpty(companyInfo.getYears()) ||  Integer.parseInt(companyInfo.getYears())<=0) {
            timeTv.setVisibility(View.GONE);
        } else {
            // The else branch sets only the text, so timeTv relies on its layout visibility; "5"
            // shows as 已经营5年.
            timeTv.setText("已经营" + companyInfo.getYears() + "年");
            hasData = true;
        }

        if(!TextUtils.isEmpty(companyInfo.getSearchResultfoUserName())) {
            peopleTv.setText(companyInfo.getSearchResultfoUserName());
        } else {
            peopleTv.setText("数据暂无");
        }

        if(!TextUtils.isEmpty(companyInfo.getSearchResultfoBespeakAmount())) {
            stateTv.setText(companyInfo.getSearchResultfoBespeakAmount());
        } else {
            stateTv.setText("数据暂无");
        }


        if(!TextUtils.isEmpty(companyInfo.getSearchResultfoCapital())) {
            // Amount and unit are joined as strings, so "500" and "万元" show as "500万元".
            moneyTv.setText(companyInfo.getSearchResultfoCapital() + companyInfo.getSearchResultfoCapitalUnit());
        } else {
            moneyTv.setText("数据暂无");
        }


        if(!TextUtils.isEmpty(companyInfo.getSearchResultfohcbu())) {
            registerNumTv.setText(companyInfo.getSearchResultfohcbu() + "");
        } else {
            registerNumTv.setText("数据暂无");
        }

        //是不是显示信息
        if (hasData) {
            infoTv.setVisibility(View.VISIBLE);
        } else {
            infoTv.setVisibility(View.GONE);
        }
    }

    /**
     * Besides binding views, it ends by sending the member-info request, so the request goes out
     * before bindData runs.
     */
    private void initViews(View view) {
        peopleLayout = (LinearLayout)view.findViewById(R.id.indus_people_ll) ;
        stateLayout = (LinearLayout)view.findViewById(R.id.indus_state_ll) ;
        registerNumLayout = (LinearLayout)view.findViewById(R.id.indus_registernum_ll) ;
        timeTv = (TextView)view.findViewById(R.id.indus_time_tv);
        infoTv = (TextView)view.findViewById(R.id.indus_info_tv);
        peopleTv = (TextView)view.findViewById(R.id.indus_people_tv);
        createTimeTv = (TextView)view.findViewById(R.id.indus_creattime_tv);
        stateTv = (TextView)view.findViewById(R.id.indus_state_tv);
        moneyTv = (TextView)view.findViewById(R.id.indus_money_tv);
        registerNumTv = (TextView)view.findViewById(R.id.indus_registernum_tv);

        shareholderTv = (TextView) view.findViewById(R.id.tv_shareholder);
        mainMemberTv = (TextView) view.findViewById(R.id.tv_main_member);
        investmentOutTv = (TextView) view.findViewById(R.id.tv_investment_out);
        branchTv = (TextView) view.findViewById(R.id.tv_branch);
        changeRecordTv = (TextView) view.findViewById(R.id.tv_change_record);


        //股东信息布局
        shareholderLayout = (LinearLayout) view.findViewById(R.id.ll_shareholder) ;
        // All five section layouts send their clicks to onClick, which tells them apart by view
        // id.
        shareholderLayout.setOnClickListener(this);

        //主要人员布局
        mainMemberLayout = (LinearLayout)view.findViewById(R.id.ll_main_member) ;
        mainMemberLayout.setOnClickListener(this);


        //对外投资布局
        investmentOutLayout = (LinearLayout) view.findViewById(R.id.ll_investment_out);
        investmentOutLayout.setOnClickListener(this);

        //分支机构布局
        branchLayout = (LinearLayout) view.findViewById(R.id.ll_branch);
        branchLayout.setOnClickListener(this);

        //变更记录
        changeRecordLayout = (LinearLayout) view.findViewById(R.id.ll_change_record);
        changeRecordLayout.setOnClickListener(this);

       // Sent here, while the fragment is attached, because requestMemberInfo needs getActivity
       // for the telephony service.
       requestMemberInfo();


    }

        //获取附加信息
    private void requestMemberInfo() {
        // Sends the member-info request by company name and device id, then builds a
        // QualificationCorpInfo record from companyInfo; the record stays local to this method.
        com.android.volley.RequestQueue requestQueue = MyApplication.volleyQueue;
        QualificationCorpInfo info = new QualificationCorpInfo();
        Uri.Builder uri = Uri.parse(ServerConfig.companyOrgUrl).buildUpon();
        uri.appendQueryParameter("companyname", companyInfo.getSearchResultfoTitle());
        TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager.getDeviceId needs the READ_PHONE_STATE permission and throws a
        // SecurityException without it.
        String deviceId = tm.getDeviceId();
        uri.appendQueryParameter("deviceid", deviceId);
        // The listener fields are set by field initializers during construction, so they are
        // already non-null when onCreateView gets here.
        RequestHelper.getWithMediumTimeout(uri.toString(), "memberInfo", responseListener, errorListener);

        info.setCorpId(companyInfo.getSearchResultfoProviderid());
        info.setCorpName(companyInfo.getSearchResultfoTitle());
        // The creation time is stored as epoch milliseconds in string form.
        info.setCreateTime(System.currentTimeMillis() + "");
        info.setRegistrationAddress(companyInfo.getSearchResultfoAddress());
        info.setCapital(companyInfo.getSearchResultfoCapital());
        info.setCapitalUnit(companyInfo.getSearchResultfoCapitalUnit());
        info.setFohcbu(companyInfo.getSearchResultfohcbu());
        info.setMainArea(companyInfo.getSearchResultfoMeasureUnit());
        info.setMainProducts(companyInfo.getSearchResultfoTp());
        info.setText(companyInfo.getSearchResultfoText());
        info.setYears(companyInfo.getYears());
        info.setSpecialMarket(companyInfo.getSpecialMarket());
        info.setUserName(companyInfo.getSearchResultfoUserName());
        info.setPublicTime(companyInfo.getSearchResultfoPublicYearTime());
    }
    /**
     * Field initializers run at construction, so the listener holds this fragment from the start.
     */
    Response.ErrorListener errorListener = new IndustrialCreditErrorListener(this);


    Response.Listener<String> responseListener = new MemberInfoResponseListener2(this);

    //友盟统计
    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking needs onResume and onPause called in pairs, one in each matching
        // lifecycle callback.
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    @Override
    public void onClick(View v) {
        // A tap does nothing until MemberInfoResponseListener2 has added entries to that section's
        // list. The lists start as ArrayLists and are only ever added to, so the Serializable
        // casts hold.
        switch (v.getId()) {
            //股东信息
            case R.id.ll_shareholder:
                if (shareholders.size() > 0) {
                    Intent shareholderIntent = new Intent(getActivity(), YellowPageShareholderActivity.class);
                    shareholderIntent.putExtra("data", (Serializable) shareholders);
                    Bundle bundle = new Bundle();
                    startActivity(shareholderIntent);
                }
                break;


            //主要人员
            case R.id.ll_main_member:
                if (mainMembers.size() > 0) {
                    Intent mainMemberIntent = new Intent(getActivity(), YellowPageMainMemberActivity.class);
                    mainMemberIntent.putExtra("data", (Serializable) mainMembers);
                    startActivity(mainMemberIntent);
                }
                break;

            //对外投资布局
            case R.id.ll_investment_out:
                if (investments.size() > 0) {
                    Intent investmentIntent = new Intent(getActivity(), YellowPageInvestmentOutActivity.class);
                    investmentIntent.putExtra("data", (Serializable) investments);
                    startActivity(investmentIntent);
                }
                break;

            //分支机构
            case R.id.ll_branch:
                if (branches.size() > 0) {
                    Intent branchIntent = new Intent(getActivity(), YellowPageBranchActivity.class);
                    branchIntent.putExtra("data", (Serializable) branches);
                    startActivity(branchIntent);
                }
                break;


            //变更记录
            case R.id.ll_change_record:
                if (changes.size() > 0) {
                    Intent changeIntent = new Intent(getActivity(), YellowPageChangeRecordActivity.class);
                    changeIntent.putExtra("data", (Serializable) changes);
                    startActivity(changeIntent);
                }
                break;

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
