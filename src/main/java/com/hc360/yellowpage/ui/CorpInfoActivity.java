/*
 * Shows one company's details, taken from the CorpInfo extra of the launching Intent, and offers
 * calling, a qualification lookup, suggested contacts and similar companies. initViews fills each
 * labelled row, hides any row whose value is empty, then hides a whole section when none of its
 * rows is visible. onCreate then queues an asynchronous similar-company search on the shared
 * Volley queue and builds the suggested-contact list from the application-wide contacts. onClick
 * routes all clicks, including the main-product tags created at runtime, which all share one view
 * id.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ContactsAdapter;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.entity.CorpInfo;
import com.hc360.yellowpage.utils.CommonUtils;
import com.hc360.yellowpage.utils.DateUtils;
import com.hc360.yellowpage.utils.CallTypePopup;
import com.hc360.yellowpage.utils.CallDialer;
import com.hc360.yellowpage.utils.SignatureHelper;
import com.hc360.yellowpage.usercenter.data.UserSession;
import com.hc360.yellowpage.view.FlowLayout;

import java.util.ArrayList;
import com.hc360.yellowpage.utils.UrlConfig;

/**
 * 显示企业信息
 * 
 *
 */
public class CorpInfoActivity extends ActivityBase implements OnClickListener{
    private CorpInfo corpInfo;
    private ImageButton backButton;
    private LinearLayout backBtnLayout;
    private RelativeLayout hideButtonLayout;
    TextView companyNameView;
    private TextView companyLayout;
    private TextView creatDateView;
    private TextView creatDateLayout;
    private TextView legalPersonView;
    private TextView legalPersonLayout;
    private TextView yearsView;
    private TextView registeredCapitalView;
    private TextView registeredCapitalLayout;
    private TextView registrationNumView;
    private TextView registrationNumLayout;
    private TextView registrationAddrView;
    private TextView registrationAddrLayout;
    private TextView phoneNumView;
    private TextView phoneNumLayout;
    private TextView mobilePhoneView;
    private TextView mobilePhoneLayout;
    private TextView webShopView;
    private TextView webShopLayout;
    private TextView saleAddressView;
    private TextView saleAddressLayout;
    private FlowLayout mainProductFlow;
    private TextView mainProductLayout;
    private LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    private ListView suggestContactList;
    private ContactsAdapter contactsAdapter;
    private ImageButton freeCallButton;
    private LinearLayout corpInfoGsbaLayout;
    private LinearLayout businessInfoLayout;
    /**
     * Starts as "0" and is read once, when initViews builds the title text.
     */
    public String suggestCount= "0";
    LinearLayout suggestOutLayout;
    LinearLayout suggestLayout;
    TextView titleView;
    ArrayList<ContactsEntity> suggestContacts = new ArrayList<ContactsEntity>();
    // 主营产品标签的控件id
    private int flowTagId = 10001;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // loadSimilarCorps and fillSuggestContacts read corpInfo and suggestOutLayout, which are
        // assigned only in initViews, so both rely on super.onCreate having already run initViews.
        super.onCreate(savedInstanceState);
        //获取推荐公司家数及相应列表
        loadSimilarCorps();
        fillSuggestContacts();
    }
    
    private void loadSimilarCorps(){
        //如果没有主营产品，就不显示任何内容
        if(!CommonUtils.isEmpty(corpInfo.getMainProduct())){
            //显示进度条
            showHudProgress(this);
            // The request is only queued here. Its result arrives later in
            // CorpSimilarCountListener or CorpSimilarErrorListener, and both are given this
            // activity.
            RequestQueue mQueue = MyApplication.volleyQueue;
            Uri.Builder builder = Uri.parse(UrlConfig.SEARCH_URL).buildUpon();
            // tm carries the whole main-product string, delimiters included, and Uri.Builder
            // percent-encodes it.
            builder.appendQueryParameter("tm", corpInfo.getMainProduct());
            builder.appendQueryParameter("fc", "0");
            builder.appendQueryParameter("n", "1");
            builder.appendQueryParameter("e", "10");
            builder.appendQueryParameter("v", "608");
            builder.appendQueryParameter("sign", SignatureHelper.signParams("n=0","e=20","fc=0","v=608"));
            String url = builder.toString();
            Log.d("FM_TEST",url);
            CorpSimilarCountListener sucessListener = new CorpSimilarCountListener(this);
            CorpSimilarErrorListener errorListener = new CorpSimilarErrorListener(this);
          //传入泛型参数JSONObject
            JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null,sucessListener, errorListener);
          //加入请求队列
            mQueue.add(jsonRequest);
        }
    }
    
    private void fillSuggestContacts() {
    	// Accumulates the measured height of every suggestion row.
    	int height = 0;
    	// With an empty main area nothing is filtered, and suggestOutLayout keeps whatever
    	// visibility the layout gave it.
    	if(!TextUtils.isEmpty(corpInfo.getMainArea()) ){
    		try{
    			// MyApplication.contacts is application-wide state. Matches are appended to
    			// suggestContacts, which starts empty for each activity instance.
    			for(int index = 0;index<MyApplication.contacts.size();index++){
            		// Only enterprise contacts in the same main area are kept. A contact with a
            		// null main_area is skipped.
            		if(MyApplication.contacts.get(index).isEnterpriseUser && corpInfo.getMainArea().equals(MyApplication.contacts.get(index).main_area)){
            			suggestContacts.add(MyApplication.contacts.get(index));
            		}
            }
    			if(suggestContacts.size()>0){
    				
    			suggestOutLayout.setVisibility(View.VISIBLE);
    			} else {
    				suggestOutLayout.setVisibility(View.GONE);
    			}
        	suggestContactList = (ListView)findViewById(R.id.suggest_contact_lv);
          contactsAdapter = new ContactsAdapter(this,suggestContacts);
          // Each row is inflated and measured with unspecified size (measure(0, 0)), and the
          // heights are summed so the ListView can be sized to show every row at once inside the
          // ScrollView. For example, three rows of 120 px give a height of 360.
          for(int i = 0;i<contactsAdapter.getCount();i++){
              View temp = contactsAdapter.getView(i, null, suggestContactList);
              temp.measure(0, 0);  
              height += temp.getMeasuredHeight();  
          }
          ViewGroup.LayoutParams params = suggestContactList.getLayoutParams();  
          // Dividers are set to zero because the summed height leaves no room for them.
          suggestContactList.setDividerHeight(0);
          params.height = height;  
          suggestContactList.setAdapter(contactsAdapter);
          suggestContactList.setLayoutParams(params);  
          suggestContactList.setOnItemClickListener(new SuggestItemClickListener(this));
          // The list is made non-focusable so it does not take focus and scroll the page.
          // scrollTo(0, 0) then returns the page to its top.
          suggestContactList.setFocusable(false); 
          ScrollView scrollLayout = (ScrollView)findViewById(R.id.corp_info_scroll_view);
          scrollLayout.scrollTo(0,0);
    		}
    		catch(Exception e){
    			
    		}
    	}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.corp_info, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Main-product tags reach this switch through case 10001, the same value as flowTagId.
        switch(v.getId()){
            //返回按钮
            case R.id.ll_back_btn:{
                CorpInfoActivity.this.finish();
                break;
            }
            //主营产品的跳转
            case 10001:{
                Intent intent = new Intent(this,YPSearchResultListActivity.class);
                // All tags share one id, so the tapped tag's own text is what supplies the search
                // term.
                TextView tag = (TextView) v;
                intent.putExtra("searchName", tag.getText().toString());
                startActivity(intent);
                break;
            }
            //电话拨打   
            case R.id.corp_info_phoneNum_tv:{
	    
            	LinearLayout rootLayout = (LinearLayout)findViewById(R.id.ll_corp_info);
	
            	// The dialled number is the raw value from corpInfo, not the display text that
            	// initViews strips of its 86 prefix.
            	String phoneNum = corpInfo.getCorpLinkmanPhone();
            	// 记录拨号
            	String compName = corpInfo.getCorpName();
            	String id = "" + corpInfo.getCorpId();
            	// Each tap records the call twice: once against this company's name and id, and
            	// once under "local" with no id, around creating the CallDialer.
            	CommonUtils.recordCall(compName, id,UserSession.phone,phoneNum);
            	new CallDialer(this,rootLayout,phoneNum,"");
	            CommonUtils.recordCall("local", "", UserSession.phone,phoneNum);
		
            break;}
            //电话拨打
            case R.id.corp_info_phoneNum_tv2:{
            	
            	LinearLayout rootLayout = (LinearLayout)findViewById(R.id.ll_corp_info);
            	String phoneNum2 = corpInfo.getMobilephone();
            	// 记录拨号
            	String compName = corpInfo.getCorpName();
            	String id = "" + corpInfo.getCorpId();
            	CommonUtils.recordCall(compName, id,UserSession.phone,phoneNum2);
            	new CallDialer(this,rootLayout,phoneNum2,"");
	            CommonUtils.recordCall("local", "", UserSession.phone,phoneNum2);
		
                break;}
            case R.id.open_close_btn:
                // With no logged-in phone, a free company-info request is queued with the device's
                // phone number and the shown company name. Otherwise the qualification page opens
                // in NoTitileWebActivity.
                if(UserSession.phone==null){
                	
                	RequestQueue mQueue = MyApplication.volleyQueue;
                    Uri.Builder builder = Uri.parse(UrlConfig.INTERFACE_URL + "/mobileProduct/order/getcompanyinfofree").buildUpon();
                    builder.appendQueryParameter("phone", CommonUtils.getPhoneNumber(CorpInfoActivity.this));
                    builder.appendQueryParameter("entname", companyNameView.getText().toString());
                    builder.appendQueryParameter("type", "don_not_count");
                    String url = builder.toString();
                    CorpInfoReserveListener sucessListener = new CorpInfoReserveListener(CorpInfoActivity.this);
                    CompanyInfoErrorListener errorListener = new CompanyInfoErrorListener(CorpInfoActivity.this);
                  //传入泛型参数JSONObject
                    JsonObjectRequest jsonRequest = new JsonObjectRequest(url, null,sucessListener, errorListener);
                  //加入请求队列
                    mQueue.add(jsonRequest);
                } else {
                	// key is a signature over uid, phone and secret, sent alongside those same
                	// three values.
                	String secret = SignatureHelper.signParams("uid="+UserSession.uid,"phone="+UserSession.phone,"secret="+UserSession.secret);
                	Uri.Builder builder = Uri.parse(UrlConfig.H5_URL + "/page/company/qiyezizhi-utf8.html?").buildUpon();
                	builder.appendQueryParameter("entname",companyNameView.getText().toString());
                	builder.appendQueryParameter("uid", UserSession.uid);
                	builder.appendQueryParameter("phone",UserSession.phone);
                	builder.appendQueryParameter("secret",UserSession.secret);
                	builder.appendQueryParameter("key",secret);
                	String url = builder.toString();
                	Intent intent = new Intent(CorpInfoActivity.this,NoTitileWebActivity.class);
                	intent.putExtra("url", url);
                	startActivity(intent);
                }
                break;
            case R.id.suggest_layout:{
                Intent intent = new Intent(this,SimilarCorpsResultActivity.class);
                // Passes the whole main-product string, not a single tag, as the search name.
                intent.putExtra("searchName", corpInfo.getMainProduct());
                startActivity(intent);
                break;}
            case R.id.free_call_btn:
                // 免费通话
                LinearLayout rootLayout = (LinearLayout)findViewById(R.id.ll_corp_info);
                String phoneNum = corpInfo.getCorpLinkmanPhone();
                String cmpName = corpInfo.getCorpName();
                // 记录拨号
            	String compName = corpInfo.getCorpName();
            	String id = "" + corpInfo.getCorpId();
            	// Unlike the phone-number rows, this path records the call once, against the
            	// company only.
            	CommonUtils.recordCall(compName, id,UserSession.phone,corpInfo.getCorpLinkmanPhone());
                // The popup receives the root layout, the number, and the company name and id. The
                // reference is not used afterwards.
                CallTypePopup freeCallActivity = new CallTypePopup(this,rootLayout,phoneNum,cmpName,corpInfo.getCorpName(),"" + corpInfo.getCorpId());
                break;
            default:
                break;
        }
        
    }

    @Override
    void setLayout() {
        // Supplies the activity_corp_info layout that every findViewById in this class reads from.
        setContentView(R.layout.activity_corp_info);
        
    }

    @Override
    void initViews() {
    	
        // This button gets a listener but is hidden here, so its onClick case runs only once the
        // button is made visible.
        ImageButton openClose = (ImageButton)findViewById(R.id.open_close_btn);
        openClose.setVisibility(View.GONE);
        openClose.setOnClickListener(this);
        companyLayout = (TextView)findViewById(R.id.corp_info_company_layout);
        creatDateLayout = (TextView)findViewById(R.id.corp_info_creatDate_layout);
        legalPersonLayout = (TextView)findViewById(R.id.corp_info_legalperson_layout);
        registeredCapitalLayout = (TextView)findViewById(R.id.corp_info_registered_capital_layout);
        registrationNumLayout = (TextView)findViewById(R.id.corp_info_registrationNum_layout);
        registrationAddrLayout = (TextView)findViewById(R.id.corp_info_registrationAddr_layout);
        phoneNumLayout = (TextView)findViewById(R.id.corp_info_phoneNum_layout);
        mobilePhoneLayout = (TextView)findViewById(R.id.corp_info_phoneNum_layout2);
        webShopLayout = (TextView)findViewById(R.id.corp_info_web_shop_layout);
        saleAddressLayout = (TextView)findViewById(R.id.sale_address_layout);
        mainProductLayout = (TextView)findViewById(R.id.corp_info_mainProduct_layout);
        corpInfoGsbaLayout =  (LinearLayout)findViewById(R.id.ll_corpinfo_gsba);
        businessInfoLayout = (LinearLayout)findViewById(R.id.ll_cropinfo_jyxx);
        freeCallButton = (ImageButton)findViewById(R.id.free_call_btn);
        backButton = (ImageButton)findViewById(R.id.back_btn);
        backBtnLayout = (LinearLayout)findViewById(R.id.ll_back_btn);
        backButton.setOnClickListener(this);
        backBtnLayout.setOnClickListener(this);
        suggestOutLayout = (LinearLayout)findViewById(R.id.suggest_out_layout);
        suggestLayout = (LinearLayout)findViewById(R.id.suggest_layout);
        suggestLayout.setOnClickListener(this);
        titleView = (TextView)findViewById(R.id.item_title);
        // Builds the title from suggestCount as it stands at this moment, "0" unless it was set
        // earlier.
        titleView.setText("推荐"+ suggestCount +"家相似公司");
        hideButtonLayout = (RelativeLayout) findViewById(R.id.rl_hide_btn);
        hideButtonLayout.setVisibility(View.GONE);
        // corpInfo must be in the Intent under "CorpInfo", because every check below dereferences
        // it.
        corpInfo = (CorpInfo)getIntent().getSerializableExtra("CorpInfo");
        companyNameView = (TextView)findViewById(R.id.corp_info_company_tv);
        // Each field follows one pattern: an empty value hides its label, its value view and,
        // where one exists, its row container; otherwise the value is shown. These visibilities
        // feed the section checks at the end.
        if(CommonUtils.isEmpty(corpInfo.getCorpName())){
            companyLayout.setVisibility(View.GONE);
            companyNameView.setVisibility(View.GONE);
        } else {
            companyNameView.setText(corpInfo.getCorpName());
        }
        creatDateView = (TextView)findViewById(R.id.corp_info_creatDate_tv);
        // The creation time goes through DateUtils.parseTime and back through formatTime. The row
        // is hidden when the formatted text is empty.
        String date = DateUtils.formatTime("" + DateUtils.parseTime(corpInfo.getCreateTime()));
        if(CommonUtils.isEmpty(date)){
            creatDateLayout.setVisibility(View.GONE);
            creatDateView.setVisibility(View.GONE);
        } else {
            creatDateView.setText(date);
        }
        legalPersonView = (TextView)findViewById(R.id.corp_info_legalperson_tv);
        if(TextUtils.isEmpty(corpInfo.getLegalPeron())){
            legalPersonLayout.setVisibility(View.GONE);
            legalPersonView.setVisibility(View.GONE);
        } else {
            legalPersonView.setText(corpInfo.getLegalPeron());
        }
        registeredCapitalView = (TextView)findViewById(R.id.corp_info_registered_capital_tv);
        if(TextUtils.isEmpty(corpInfo.getRegistrationCapital())){
            registeredCapitalView.setVisibility(View.GONE);
            RelativeLayout zczbLayout = (RelativeLayout)findViewById(R.id.rl_cropinfo_zczb);
            zczbLayout.setVisibility(View.GONE);
            registeredCapitalLayout.setVisibility(View.GONE);
        } else {
            registeredCapitalView.setText(corpInfo.getRegistrationCapital());
        }
        registrationNumView = (TextView)findViewById(R.id.corp_info_registrationNum_tv);
        if(TextUtils.isEmpty(corpInfo.getRegistrationNo())){
            RelativeLayout zchLayout = (RelativeLayout)findViewById(R.id.rl_cropinfo_zch);
            zchLayout.setVisibility(View.GONE);
            registrationNumView.setVisibility(View.GONE);
            registrationNumLayout.setVisibility(View.GONE);
        } else {
            registrationNumView.setText(corpInfo.getRegistrationNo());       
        }
        registrationAddrView = (TextView)findViewById(R.id.corp_info_registrationAddr_tv);
        if(TextUtils.isEmpty(corpInfo.getRegistrationAddress())){
            registrationAddrView.setVisibility(View.GONE);
            registrationAddrLayout.setVisibility(View.GONE);
        } else {
            registrationAddrView.setText(corpInfo.getRegistrationAddress());
        }
        phoneNumView = (TextView)findViewById(R.id.corp_info_phoneNum_tv);
        phoneNumView.setOnClickListener(this);
        if(TextUtils.isEmpty(corpInfo.getCorpLinkmanPhone())){
        	RelativeLayout contactNumberRl =(RelativeLayout)findViewById(R.id.contact_number_rl);
            phoneNumView.setVisibility(View.GONE);
            phoneNumLayout.setVisibility(View.GONE);
            contactNumberRl.setVisibility(View.GONE);
        } else {
        	String corpLinkmanPhone = corpInfo.getCorpLinkmanPhone();
        	String corpInfoPhone = corpInfo.getCorpLinkmanPhone();
        	// The "86-" test must come first; testing "86" alone would turn "86-12345" into
        	// "-12345". "8612345" also displays as "12345".
        	if(corpLinkmanPhone.startsWith("86-")){
        		corpInfoPhone = corpLinkmanPhone.replaceFirst("86-", "");
        	}else if(corpLinkmanPhone.startsWith("86")){
        		corpInfoPhone = corpLinkmanPhone.replaceFirst("86", "");
        	}
            phoneNumView.setText(corpInfoPhone);
        }
        mobilePhoneView = (TextView)findViewById(R.id.corp_info_phoneNum_tv2);
        mobilePhoneView.setOnClickListener(this);
        if(TextUtils.isEmpty(corpInfo.getMobilephone())){
            mobilePhoneView.setVisibility(View.GONE);
            mobilePhoneLayout.setVisibility(View.GONE);
        } else {
        	String corpmobilephone = corpInfo.getMobilephone();
        	String corpInfoPhone = corpInfo.getMobilephone();
        	if(corpmobilephone.startsWith("86-")){
        		corpInfoPhone = corpmobilephone.replaceFirst("86-", "");
        	}else if(corpmobilephone.startsWith("86")){
        		corpInfoPhone = corpmobilephone.replaceFirst("86", "");
        	}
            mobilePhoneView.setText(corpInfoPhone);
        }
        webShopView = (TextView)findViewById(R.id.corp_info_web_shop_tv);
        if(TextUtils.isEmpty(corpInfo.getWebSite())){
            RelativeLayout webShopRl = (RelativeLayout)findViewById(R.id.web_shop_rl);
            webShopView.setVisibility(View.GONE);
            webShopLayout.setVisibility(View.GONE);
            webShopRl.setVisibility(View.GONE);
        } else {
            webShopView.setText(corpInfo.getWebSite());
        }
        saleAddressView = (TextView)findViewById(R.id.corp_info_sale_address_tv);
        if(TextUtils.isEmpty(corpInfo.getAddress())){
            RelativeLayout saleAddressRl = (RelativeLayout)findViewById(R.id.sale_address_rl);
            saleAddressRl.setVisibility(View.GONE);
            saleAddressView.setVisibility(View.GONE);
            saleAddressLayout.setVisibility(View.GONE);
        } else {
            saleAddressView.setText(corpInfo.getAddress());
        }
        yearsView = (TextView)findViewById(R.id.years_tv);
        if(TextUtils.isEmpty(corpInfo.getYears())){
            yearsView.setVisibility(View.GONE);
        } else {
            // A value of "0" is shown as 1, so the badge never reads zero years. Other values
            // appear unchanged.
            yearsView.setText("经营\n" + (corpInfo.getYears().equals("0") ? "1" : corpInfo.getYears()));
        }
        mainProductFlow = (FlowLayout)findViewById(R.id.main_product_flow_layout);
        if(!CommonUtils.isEmpty(corpInfo.getMainProduct())){
            // 按中文括号、逗号和顿号拆分主营产品
            String[] products = corpInfo.getMainProduct().replace("【", ";").replace("】", ";").replace(",", ";")
                    .replace("、", ";").split(";");
            for(int i = 0;i<products.length;i++){
                String product = products[i];
                // One LayoutParams instance is shared by all tags, so every tag gets the same
                // 10-pixel margins.
                layoutParams.setMargins(10, 10, 10, 10);
                TextView tag = (TextView)LayoutInflater.from(this).inflate(R.layout.text_view_flow_layout_yp, null);
                // Giving every tag flowTagId routes its clicks to the 10001 case in onClick.
                tag.setId(flowTagId);
                tag.setGravity(Gravity.CENTER);
                tag.setText(product);
                tag.setOnClickListener(this);
                mainProductFlow.addView(tag, layoutParams);
            }
        } else {
            RelativeLayout mainProductRl = (RelativeLayout)findViewById(R.id.main_product_rl);
            mainProductRl.setVisibility(View.GONE);
            mainProductLayout.setVisibility(View.GONE);
            mainProductFlow.setVisibility(View.GONE);
        }
        // The registration section is hidden only when its capital, number and address rows are
        // all not visible. This check must run after the field checks above.
        if(registeredCapitalLayout.getVisibility() != View.VISIBLE && registrationNumLayout.getVisibility() != View.VISIBLE
                && registrationAddrLayout.getVisibility() != View.VISIBLE){
            corpInfoGsbaLayout.setVisibility(View.GONE);
        }
        // Likewise, the business section disappears only when all five of its rows are hidden.
        if(phoneNumLayout.getVisibility() != View.VISIBLE && mobilePhoneLayout.getVisibility() != View.VISIBLE
                && webShopLayout.getVisibility() != View.VISIBLE && saleAddressLayout.getVisibility() != View.VISIBLE
                && mainProductLayout.getVisibility() != View.VISIBLE){
            businessInfoLayout.setVisibility(View.GONE);
        }
    }

	@Override
	void bindListeners() {
		// Only the free-call button is wired here. The other clickable views get this listener in
		// initViews.
		freeCallButton.setOnClickListener(this);
	}

    @Override
    void loadData() {
       
    }
    
}
