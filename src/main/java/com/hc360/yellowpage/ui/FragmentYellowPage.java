/*
 * Home-screen fragment that connects the header views of its host activity and the tiles in its
 * own layout to one click handler. That handler opens the city picker, search, qualification,
 * industry, login or web service pages. Web tiles build a URL from UrlConfig.H5_URL or
 * MyApplication.cityPinyin, log an analytics event, and pass the URL as the "url" extra. While the
 * fragment is resumed, it receives the "have_location_sucess" broadcast through LocationReceiver.
 * showWeather writes temperature and weather text into the activity's weathertext view.
 */
package com.hc360.yellowpage.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.WeatherEntity;
import com.hc360.yellowpage.usercenter.auth.LoginManager;
import com.hc360.yellowpage.usercenter.ui.LoginActivity;
import com.hc360.yellowpage.utils.LocationHelper;
import com.hc360.yellowpage.utils.cityandtown.ActivitySearchTypeCityMain;
import com.umeng.analytics.MobclickAgent;
import com.hc360.yellowpage.utils.UrlConfig;

public class FragmentYellowPage extends Fragment implements View.OnClickListener{

	TextView locationView;
	// 城市请求CODE
	private int locationRequestCode = 11;
	private View rootView = null;
	// 标签验证
	private ImageView searchIcon;
	private ImageView loginIcon;
	private LinearLayout loginLayout;
    private TableRow qualificationRow,industryRow;
    private LinearLayout resultLayout;
    /**
     * Created once per fragment instance and given this fragment. It must be registered only
     * between onResume and onPause, so each register has exactly one matching unregister.
     */
    private BroadcastReceiver locationReceiver=new LocationReceiver(this);
    
    
	/**
	 * Builds "temp1 weather" with a single space between the two parts, and looks the target view
	 * up in the host activity rather than in rootView.
	 */
	public final void showWeather(WeatherEntity wheather){
		String showStr=null;
		showStr=wheather.getTemp1()+" "+wheather.getWeather();
		// If the fragment is detached or the activity layout has no weathertext view, the text is
		// dropped silently instead of throwing.
		if (getActivity()!=null&&getActivity().findViewById(R.id.weathertext)!=null) {
			TextView headwelcome=(TextView)getActivity().findViewById(R.id.weathertext);
			headwelcome.setText(showStr);
		}
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// Ids come from two places: seclectCity, resultLayout and the login views live in the host
		// activity, and the rest live in rootView. Both sets are wired in onCreateView.
		switch (v.getId()) {

		case R.id.seclectCity:
			// 跳转城市查询地区
			Intent intent = new Intent(getActivity(), ActivitySearchTypeCityMain.class);
			startActivityForResult(intent, locationRequestCode);
			break;

		case R.id.searchIcon:
		// Falls through so that the search icon and the result area open the same search list
		// screen.
		case R.id.resultLayout:
			Intent Search_intent = new Intent(getActivity(), YPSearchResultListActivity.class);
			startActivity(Search_intent);
			break;
			
		case R.id.qualification_search:
			// 跳转资质验证
			Intent qualification_intent = new Intent(getActivity(),QualificationSearchActivity.class);
			startActivity(qualification_intent);
			break;
			
		case R.id.key_industry_market:
			//跳转标签页面
			Intent tag_intent = new Intent(getActivity(),IndustryMarktActivity.class); 
		    startActivity(tag_intent);
			break;
			
		case R.id.p_name:
			// Each web-service case logs its own analytics event id before starting the page, so
			// the event is recorded even if the page fails to load.
			MobclickAgent.onEvent(getActivity(), "yp_server_jd");
			Intent personalServerIntent =new Intent(getActivity(),NoTitileWebActivity.class);
			StringBuilder tempUrl=new StringBuilder();
			tempUrl.append(UrlConfig.H5_URL).append("/page/Yellow_Life/airportTiks.html");
			personalServerIntent.putExtra("url",tempUrl.toString());
			startActivity(personalServerIntent);
			break;
			
		case R.id.p_name2:
			MobclickAgent.onEvent(getActivity(), "yp_server_wuliukuaidi");
			Intent p_name2ServerIntent =new Intent(getActivity(),NoTitileWebActivity.class);
			StringBuilder wuliuUrl=new StringBuilder();
			// The openId is the fixed prefix "app114_" plus MyApplication.deviceId. For a device
			// id "abc", the query ends "flag=wuliu&openId=app114_abc".
			wuliuUrl.append(UrlConfig.H5_URL).append("/page/Yellow_Life/wuliukuaidi.html?flag=wuliu&openId=app114_").append(MyApplication.deviceId);	 
			p_name2ServerIntent.putExtra("url",wuliuUrl.toString());
			startActivity(p_name2ServerIntent);
			break;
		case R.id.p_name8:
			MobclickAgent.onEvent(getActivity(), "yp_server_daijia");
			Intent p_name8ServerIntent =new Intent(getActivity(),NoTitileWebActivity.class);
			StringBuilder daijiaUrl=new StringBuilder();
			daijiaUrl.append(UrlConfig.H5_URL).append("/page/Yellow_Life/daijiagongsiliebiao.html");			
			p_name8ServerIntent.putExtra("url",daijiaUrl.toString());
			startActivity(p_name8ServerIntent);
			break;
		case R.id.p_name6:
			MobclickAgent.onEvent(getActivity(), "yp_server_zuche");
			Intent p_name6ServerIntent =new Intent(getActivity(),NoTitileWebActivity.class);
			StringBuilder zuchheUrl=new StringBuilder();
			zuchheUrl.append(UrlConfig.H5_URL).append("/page/Yellow_Life/zuchegongsiliebiao.html");			
			p_name6ServerIntent.putExtra("url",zuchheUrl.toString());
			startActivity(p_name6ServerIntent);
			break;
			
		case R.id.p_name5:
			MobclickAgent.onEvent(getActivity(), "yp_server_dache");
			Intent p_name5ServerIntent =new Intent(getActivity(),NoTitileWebActivity.class);
			StringBuilder dacheUrl=new StringBuilder();
			dacheUrl.append(UrlConfig.H5_URL).append("/page/Yellow_Life/dachegongsiliebiao.html");			
			p_name5ServerIntent.putExtra("url",dacheUrl.toString());
			startActivity(p_name5ServerIntent);
			break;
			
		case R.id.p_name3:
			MobclickAgent.onEvent(getActivity(), "yp_server_gs");
			// These city cases use WebActivity, which also gets a "webT" title extra, instead of
			// NoTitileWebActivity.
			Intent p_name3ServerIntent =new Intent(getActivity(),WebActivity.class);
			StringBuilder gsUrl=new StringBuilder();
			// The city segment comes from MyApplication.cityPinyin. If it is null, StringBuilder
			// appends the text "null" into the path.
			gsUrl.append("http://m.58.com/").append(MyApplication.cityPinyin).append("/zhuce/");
			p_name3ServerIntent.putExtra("webT", "\u5de5\u5546\u6ce8\u518c");
			p_name3ServerIntent.putExtra("url",gsUrl.toString());
			startActivity(p_name3ServerIntent);
			break;
			
		case R.id.p_name4: 
			MobclickAgent.onEvent(getActivity(), "yp_server_legal");
			Intent p_name4ServerIntent =new Intent(getActivity(),WebActivity.class);
			StringBuilder findLawrUrl=new StringBuilder();
			findLawrUrl.append("http://m.58.com/").append(MyApplication.cityPinyin).append("/lvshi/");			
			p_name4ServerIntent.putExtra("webT", "\u6cd5\u5f8b\u54a8\u8be2");
			p_name4ServerIntent.putExtra("url",findLawrUrl.toString());
			startActivity(p_name4ServerIntent);
			break;
		case R.id.p_name7:
			MobclickAgent.onEvent(getActivity(), "yp_server_find_storage");
			Intent p_name7Intent =new Intent(getActivity(),WebActivity.class);
			StringBuilder findStoragekUrl=new StringBuilder();
			findStoragekUrl.append("http://m.58.com/").append(MyApplication.cityPinyin).append("/cangkucf/");
			p_name7Intent.putExtra("webT", "\u627e\u4ed3\u5e93");
			p_name7Intent.putExtra("url",findStoragekUrl.toString());
			startActivity(p_name7Intent);
			break;
			//登陆 和 注册
		case R.id.loginIcon:
		// Both login views share this branch, which prepares stored credentials and then always
		// opens LoginActivity.
		case R.id.loginLayout:
			
			
			SharedPreferences userInfo=getActivity().getSharedPreferences("User",Context.MODE_PRIVATE);
			//判断程序是否第一次运行                          
			Boolean isFirstLoad=userInfo.getBoolean("isFirstLoad", true);  
			if(isFirstLoad){  
			SharedPreferences.Editor editor=userInfo.edit();
			editor.putBoolean("isFirstLoad",false);  
			editor.putString("phoneNumber",null);
			editor.putString("password", null); 
			editor.putString("uid", null); 
			// commit writes synchronously, so the getString calls below see the cleared
			// phoneNumber and return null.
			editor.commit();
			} 
			//再次登录
			if (userInfo.getString("phoneNumber",null)!= null) {
				LoginManager.login(userInfo.getString("phoneNumber",null),userInfo.getString("password",null),userInfo.getString("clientId",null),userInfo.getString("clientPWD",null),userInfo.getString("uid",null));
			}else {
				LoginManager.login(null,null,null,null,null);
			}
			
			// LoginManager.user is read right after the login call. When it is null, is_login is
			// 0; when a user is present, it is 1, and LoginActivity gets the same intent with a
			// different flag.
			if (LoginManager.user== null) { 
				Intent loginIntent=new Intent(getActivity(),LoginActivity.class);
				loginIntent.putExtra("is_login", 0);
				startActivity(loginIntent);
				break;
			}else {    	
				Intent loginIntent=new Intent(getActivity(),LoginActivity.class);
				loginIntent.putExtra("is_login", 1);
				startActivity(loginIntent);
				break;  
			}
			default:
				break;		
			}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.fragmentyellowpage, container, false);
		
		// Hands the current city, the host activity and this fragment to LocationHelper before any
		// views are wired.
		LocationHelper.startLocation(MyApplication.currentCity, getActivity(), this);
		
		// These lookups go through getActivity(), so the header views must already be in the
		// activity's layout. If one is missing, the setOnClickListener call that follows throws
		// NullPointerException.
		resultLayout=(LinearLayout)getActivity().findViewById(R.id.resultLayout);
		resultLayout.setOnClickListener(this);
		loginIcon = (ImageView)getActivity().findViewById(R.id.loginIcon);
		loginLayout = (LinearLayout)getActivity().findViewById(R.id.loginLayout);
		loginIcon.setOnClickListener(this);
		loginLayout.setOnClickListener(this);
		
		locationView = (TextView) getActivity().findViewById(R.id.seclectCity);
		locationView.setOnClickListener(this);
		// Shows the cached city name right away, before any new location arrives.
		locationView.setText(MyApplication.currentCity);
		
		//58服务点击事件
		RelativeLayout  busiLx58 =(RelativeLayout) rootView.findViewById(R.id.p_name2);
		// Every service tile uses this fragment as its listener, and onClick tells them apart by
		// view id.
		busiLx58.setOnClickListener(this);
		RelativeLayout  busiLx58J =(RelativeLayout) rootView.findViewById(R.id.p_name);
		busiLx58J.setOnClickListener(this);
		//找仓库
		RelativeLayout  busistorage =(RelativeLayout) rootView.findViewById(R.id.p_name7);
		busistorage.setOnClickListener(this);
		//工商注册
		RelativeLayout  busiZc =(RelativeLayout) rootView.findViewById(R.id.p_name3);
		busiZc.setOnClickListener(this);
		//法律咨询 p_name4
		RelativeLayout  busiLow =(RelativeLayout) rootView.findViewById(R.id.p_name4);
		busiLow.setOnClickListener(this);
		//代驾 p_name8
		RelativeLayout busiDj=(RelativeLayout) rootView.findViewById(R.id.p_name8);
		busiDj.setOnClickListener(this);	
		RelativeLayout  busiZc1 =(RelativeLayout) rootView.findViewById(R.id.p_name6);
		// The p_name6 and p_name5 tiles open the vehicle-rental and taxi company list pages in
		// onClick.
		busiZc1.setOnClickListener(this);
		RelativeLayout  busiZc2 =(RelativeLayout) rootView.findViewById(R.id.p_name5);
		busiZc2.setOnClickListener(this);
		//标签搜索
		searchIcon = (ImageView)rootView.findViewById(R.id.searchIcon);
		// The search icon sits in rootView, while resultLayout, which opens the same screen, comes
		// from the activity.
		searchIcon.setOnClickListener(this);
		
		qualificationRow = (TableRow)rootView.findViewById(R.id.qualification_search);
		qualificationRow.setOnClickListener(this);
		
		industryRow = (TableRow)rootView.findViewById(R.id.key_industry_market);
		industryRow.setOnClickListener(this);
		
		return rootView;
		
	}
	
	@Override
	public void onResume(){
		super.onResume();
		//注册广播接收器
		IntentFilter intentFilter=new IntentFilter("have_location_sucess");
		// Listens only for the "have_location_sucess" action while the fragment is visible.
		getActivity().registerReceiver(locationReceiver, intentFilter);
	} 

	@Override
	public void onPause(){
		// Unregisters before super.onPause(), matching the registration in onResume. Unregistering
		// a receiver that is not registered throws IllegalArgumentException, so these two calls
		// must stay paired.
		getActivity().unregisterReceiver(locationReceiver);
		super.onPause();
	}
}
