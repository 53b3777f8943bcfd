package com.hc360.yellowpage.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidquery.AQuery;
import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.HotInquiryInfoEntity;
import com.hc360.yellowpage.entity.searchResultInfo;
import com.hc360.yellowpage.greendao.QGInfo;
import com.hc360.yellowpage.greendao.QGInfoDBHelper;
import com.hc360.yellowpage.guide.BlurTransform;
import com.hc360.yellowpage.guide.CenterCropTransform;
import com.hc360.yellowpage.guide.CornerTransform;
import com.hc360.yellowpage.ui.FindCorpActivity;
import com.hc360.yellowpage.ui.FindQGResultActivity;
import com.hc360.yellowpage.ui.IndustryMarktActivity;
import com.hc360.yellowpage.ui.MessageActivity;
import com.hc360.yellowpage.ui.MoreQGInfoActivity;
import com.hc360.yellowpage.ui.WebADActivity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.PreferenceStore;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ScreenUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.UrlConfig;
import com.hc360.yellowpage.view.FlowLayout;
import com.hc360.yellowpage.view.GuideBuilder;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.utils.Log;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Home tab of the yellow page screen: search entries, recent search tags, the hot inquiry list,
 * the message badge, native and popup ads, and a guide that is shown once. It subscribes to
 * EventBus and registers a broadcast receiver for new-message updates.
 */
public class YellowPageFragment extends Fragment implements OnClickListener {

	private View rootView = null;
	RelativeLayout yellowPageLayout;
	private LinearLayout searchBarLayout;
	private LinearLayout findCorpLayout;
	private LinearLayout corpInfoLayout;
	private LinearLayout corpLegalPersonLayout;
	private LinearLayout findIndustryLayout;
	private int qgIdBase = 11;
	private LinearLayout.LayoutParams tagParams;
	String currentPosition = null;
	FlowLayout recentQgLayout;

	private List<searchResultInfo> searchResults = new ArrayList<searchResultInfo>();
	private ImageView indicatorIcon;
	private RelativeLayout rightItemContainer;
	private TextView recentSearchView;
	private TextView tucaoView;
	private TextView searchGoView;
	private int tagIdBase = 11;
	private TextView searchMoreView;
	private static final int MODE_ALT = 1;
	private static final int MODE_DEFAULT = 0 ;
	List<View>flowViews=new ArrayList<View>();
	private String emptyText = "";
	private String emptyText2 = "";
	private LinearLayout hotMessageLayout;
	private RequestQueue requestQueue;
	private TextView badgeView;
	private float badgeTextSize;
	private ImageView headerIcon;
	private BroadcastReceiver badgeReceiver = new BadgeReceiver(this);
	
	private RelativeLayout templateLayout;
	InterstitialAd interstitialAd;
	SharedPreferences firstPrefs;
	private TableRow row1;
	private TableRow row2;
	RelativeLayout rightItemLayout;
	private boolean guideEnabled;
	GuideBuilder guideView;
	QGInfoDBHelper dbHelper;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Order matters here. dbHelper must be set before initViews, because initViews calls
		// refreshRecentQg, which reads from it.
		rootView = inflater.inflate(R.layout.fragment_yellow_page_114_3,
				container, false);
		
		new HashMap<String, HashMap<String, String>>();
		dbHelper = QGInfoDBHelper.getInstance(getActivity());
		IntentFilter filter = new IntentFilter();
		filter.addAction(MyApplication.NEW_MESSAGE_ACTION);
		getActivity().registerReceiver(badgeReceiver, filter);
		initViews();
		loadBaiduAd(getActivity(), "YOUR_BAIDU_AD_PLACE_ID");
		requestShowMessage();
		guideEnabled=PreferenceStore.getInstance(getActivity()).getBoolean("FragmentYellowPage", true);
		return rootView;

	}

	@Override
	public void onResume() {
		// Rebuilds the recent tags so that searches made in other screens appear on return.
		// firstPrefs is assigned here, so the ad popup, the ad response and onDestroy all depend
		// on onResume having run first.
		refreshRecentQg();
		firstPrefs=getActivity().getSharedPreferences("first", getActivity().MODE_PRIVATE);
		super.onResume();
		IntentFilter filter = new IntentFilter();
		filter.addAction("have_location_sucess");
		filter.addAction("contactsChangedFilter");
		newsTypeText = getActivity().getSharedPreferences("yp_news_type", Context.MODE_MULTI_PROCESS).getString("NEWS_TYPE_TEXT", "");
		refreshBadge();
		// The hot inquiry list is requested again on every resume. showHotMessages clears the old
		// rows, so repeated responses replace the list instead of appending to it.
		requestShowMessage(); 
		getActivity().getSharedPreferences("first", getActivity().MODE_PRIVATE);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}
	
	
	/**
	 * EventBus subscriber for String events. The preference is reread on each event because
	 * GuideDismissListener sets it to false. The guide shows only for "enter" while the preference
	 * is still true, and it defaults to true.
	 */
	public void onEvent(String event){
		guideEnabled=PreferenceStore.getInstance(getActivity()).getBoolean("FragmentYellowPage", true);
		if(!(TextUtils.isEmpty(event))&&event.equals("enter")&&guideEnabled){
			showGuide();
		}
	}
	
	
	/**
	 * Sums the counts in MyApplication.newsCounts; a null list counts as zero. Example: counts 40
	 * and 70 give 110, which is shown as "99+" in 9sp text. INVISIBLE is used rather than GONE so
	 * the badge keeps its space in the layout.
	 */
	final void refreshBadge() {
		int badgeNumber = 0;
		if (MyApplication.newsCounts != null) {
			for (int i = 0; i < MyApplication.newsCounts.size(); i++) {
				badgeNumber = badgeNumber + MyApplication.newsCounts.get(i).getCount();
			}
		}
		if (badgeNumber > 0) {
			if (badgeNumber > 99) {
				badgeView.setTextSize(9);
				badgeView.setText("99+");
			} else {
				badgeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, badgeTextSize);
				badgeView.setText("" + badgeNumber);
			}
			badgeView.setVisibility(View.VISIBLE);
		} else {
			badgeView.setVisibility(View.INVISIBLE);
		}
	}
	
	/**
	 * The response goes to AdDataResponseListener, which may open an AdPopupWindow. Failures go to
	 * ScoreErrorListener and are ignored.
	 */
	private void requestAdData() {
		Uri.Builder builder = Uri.parse(UrlConfig.HOST_URL + "/mobileweb/m/get/Ad").buildUpon();
		builder.appendQueryParameter("type", "5");
		builder.appendQueryParameter("kind", "2");
		builder.appendQueryParameter("mainind","999");
		String scoreUrl = builder.toString();
		RequestHelper.getWithMediumTimeout(scoreUrl, "getscore", scoreResponseListener, scoreErrorListener);
	}
	
	Response.ErrorListener scoreErrorListener = new ScoreErrorListener(this);
	Response.Listener<String> scoreResponseListener = new AdDataResponseListener(this);
	String newsTypeText =  null;
	
	/**
	 * Must run after rootView is inflated. tagParams is created before refreshRecentQg runs,
	 * because that method sets margins on it.
	 */
	private void initViews() {
		initCurrentPosition();
		tagParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		
		
		findCorpLayout = (LinearLayout) rootView.findViewById(R.id.find_corp_layout);
		findCorpLayout.setOnClickListener(this);
		corpInfoLayout = (LinearLayout) rootView.findViewById(R.id.corp_info_layout);
		corpInfoLayout.setOnClickListener(this);
		corpLegalPersonLayout = (LinearLayout) rootView.findViewById(R.id.corp_legal_person_layout);
		corpLegalPersonLayout.setOnClickListener(this);
		findIndustryLayout = (LinearLayout) rootView.findViewById(R.id.find_industry_layout);
		findIndustryLayout.setOnClickListener(this);
		
		yellowPageLayout=(RelativeLayout)rootView.findViewById(R.id.ll_yellowpage_fragment);
		
		indicatorIcon = (ImageView) rootView
				.findViewById(R.id.lbs_indicator_funcbar_right_item);
		rightItemContainer = (RelativeLayout) rootView
				.findViewById(R.id.ll_indicator_funcbar_right_item);
		badgeView=(TextView)rootView.findViewById(R.id.lbs_indicator_funcbar_redcircle1);
		badgeTextSize = badgeView.getTextSize();
		indicatorIcon.setOnClickListener(this);
		rightItemContainer.setOnClickListener(this);
		
		searchBarLayout = (LinearLayout) rootView.findViewById(R.id.yellow_page_searchbar_114);
		searchBarLayout.setOnClickListener(this);
		recentQgLayout =(FlowLayout) rootView.findViewById(R.id.fl_recent_qg);
		recentSearchView = (TextView) rootView.findViewById(R.id.fl_recent_qg_serach);
		searchMoreView= (TextView) rootView.findViewById(R.id.tv_yellowpage_search_more);
		searchMoreView.setOnClickListener(this);
		refreshRecentQg();
		// This is the same id as rightItemContainer, so both fields point to one view. Hiding
		// rightItemLayout while the ad popup is up also hides the message entry.
		rightItemLayout= (RelativeLayout) rootView.findViewById(R.id.ll_indicator_funcbar_right_item);
		rightItemLayout.setOnClickListener(this);
		tucaoView = (TextView) rootView.findViewById(R.id.yellow_page_tucao);
		tucaoView.setOnClickListener(new FeedbackClickListener(this));
		hotMessageLayout = (LinearLayout) rootView.findViewById(R.id.show_hot_message);
		templateLayout=(RelativeLayout)rootView.findViewById(R.id.rlTemplate2);
		// EventBus throws when the same subscriber registers twice, so this check keeps a repeated
		// initViews from failing.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent in=null;
		switch (v.getId()) {
		// The icon and its container both open the message center.
		case R.id.ll_indicator_funcbar_right_item:	
		case R.id.lbs_indicator_funcbar_right_item:
			
			HashMap<String, String> data1 = new HashMap<String, String>();
			data1.put("imei",AppUtils.getDeviceId(getActivity()));
			MobclickAgent.onEvent(getActivity(), "Message_center");
			in=new Intent(getActivity(),MessageActivity.class);
			startActivity(in);
			break;
		// The search bar and find_corp_layout start the same screen with the same extras.
		case R.id.yellow_page_searchbar_114:
			MobclickAgent.onEvent(getActivity(), "yp_click_search_bar");
			in = new Intent(getActivity(), FindCorpActivity.class);
			// current_position is either "中国" or "中国:" followed by the city, as built by
			// initCurrentPosition.
			in.putExtra("current_position", currentPosition);
			in.putExtra("findType", "找企业电话");
			startActivity(in);
			break;
		case R.id.find_corp_layout:
			MobclickAgent.onEvent(getActivity(), "yp_click_find_call");
			in = new Intent(getActivity(), FindCorpActivity.class);
			in.putExtra("findType", "找企业电话");
			in.putExtra("current_position", currentPosition);
			startActivity(in);
			break;
		case R.id.corp_info_layout:
			MobclickAgent.onEvent(getActivity(), "click_corp_search");
			in = new Intent(getActivity(), FindCorpActivity.class);
			in.putExtra("current_position", currentPosition);
			in.putExtra("findType", "企业信用查询");
			startActivity(in);
			break;
		case R.id.corp_legal_person_layout:
			MobclickAgent.onEvent(getActivity(), "click_find_legal_person");
			in = new Intent(getActivity(), FindCorpActivity.class);
			in.putExtra("current_position", currentPosition);
			in.putExtra("findType", "查法人");
			startActivity(in);
			break;
		case R.id.find_industry_layout:
			MobclickAgent.onEvent(getActivity(), "click_find_by_industry");
			in = new Intent(getActivity(), IndustryMarktActivity.class);
			startActivity(in);
			break;
		case R.id.tv_yellowpage_search_more:
			HashMap<String, String> data = new HashMap<String, String>();
			data.put("imei",AppUtils.getDeviceId(this.getActivity().getApplicationContext()));
			MobclickAgent.onEvent(getActivity(), "Customer_Get_Hot_Buying_Info_Button_Click_Search_Now",data);
			in = new Intent(getActivity(), MoreQGInfoActivity.class);
			startActivity(in);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent dataIntent) {
		super.onActivityResult(requestCode, resultCode, dataIntent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(badgeReceiver);
		EventBus.getDefault().unregister(this);
		if (requestQueue != null) {
			requestQueue.stop();
			requestQueue = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		// Saves the message counts as JSON under "countlist". This happens only when the list has
		// at least one entry and onResume has set firstPrefs. commit writes synchronously, before
		// the fragment goes away.
		if (MyApplication.newsCounts != null && MyApplication.newsCounts.size() > 0) {
			Gson convert = new Gson();
			String countsJson = convert.toJson(MyApplication.newsCounts);
			if (firstPrefs != null) {
				firstPrefs.edit().putString("countlist", countsJson).commit();
			}
		}
		super.onDestroy();
	}

	/**
	 * Fills currentPosition only while it is empty, so later calls keep the first value. Example:
	 * locationCity "X市" gives "中国:X", and no city gives "中国".
	 */
	public void initCurrentPosition() {
		if (TextUtils.isEmpty(currentPosition)) {
			if (!TextUtils.isEmpty(MyApplication.locationCity)) {
				String cp = MyApplication.locationCity;
				if (MyApplication.locationCity.endsWith("市")) {
					cp = cp.replace("市", "");
				}
				currentPosition = "中国:" + cp;
			} else {
				currentPosition = "中国";
			}
		}
	}

	/**
	 * Rebuilds the recent search tags from the database on every call. removeAllViews runs first
	 * so tags don't pile up. An empty table hides both the tags and their title.
	 */
	public void refreshRecentQg() {
		recentQgLayout.removeAllViews();
		List<QGInfo> qgInfos = dbHelper.getQGInfoAll();
		int size=0;
		if (qgInfos.size()==0){
			recentQgLayout.setVisibility(View.GONE);
			recentSearchView.setVisibility(View.GONE);
		}
		else{
			recentQgLayout.setVisibility(View.VISIBLE);
			recentSearchView.setVisibility(View.VISIBLE);
			tagParams.setMargins(10, 8, 10, 8);
			if (qgInfos.size()>5){
				// only the five newest entries, newest first
				size=qgInfos.size();
				// Walks backward from the end of the list. With 8 entries, size runs from 8 down
				// to 4, which shows indices 7 to 3 with ids 12010 to 12014.
				int recentQGId = 12010;
				while (size>qgInfos.size()-5){	
					String qgKey=qgInfos.get(size-1).getQgkey();
					tagParams.setMargins(5, 10, 5, 10);
					TextView flowTextView = (TextView) LayoutInflater
							.from(getActivity()).inflate(
									R.layout.text_view_flow_layout, null);
					flowTextView.setText(qgInfos.get(size-1).getQgkey());
					flowTextView.setId(recentQGId);
					flowTextView.setOnClickListener(this);
					recentQgLayout.addView(flowTextView, tagParams);
					flowTextView
							.setOnClickListener(new SearchTagClickListener(
									flowTextView));
					size--;
					recentQGId++;
				}
			}
			else{
				// Five or fewer entries are shown in list order with ids from 11000 upward, a
				// range separate from the 12010 ids of the other branch.
				for (int i = 0; i < qgInfos.size(); i++) {
					String qgKey=qgInfos.get(i).getQgkey();
					tagParams.setMargins(5, 10, 5, 10);
					TextView flowTextView = (TextView) LayoutInflater
							.from(getActivity()).inflate(
									R.layout.text_view_flow_layout, null);
					flowTextView.setText(qgInfos.get(i).getQgkey());
					flowTextView.setId(i + 11000);
					flowTextView.setOnClickListener(this);
					recentQgLayout.addView(flowTextView, tagParams);
					flowTextView
							.setOnClickListener(new SearchTagSelectListener(
									flowTextView));
				}
			}
		}
	}

	/**
	 * Both tag listeners search with the tag's text and the current position. They differ only in
	 * which branch of refreshRecentQg creates them.
	 */
	class SearchTagSelectListener implements OnClickListener {
		TextView view;

		public SearchTagSelectListener(TextView v) {
			view = v;
		}

		@Override
		public void onClick(View arg0) {
			doSearch(currentPosition, view.getText().toString());
		}

	}

	class SearchTagClickListener implements OnClickListener {
		TextView view;

		public SearchTagClickListener(TextView v) {
			view = v;
		}

		@Override
		public void onClick(View arg0) {
			doSearch(currentPosition, view.getText().toString());
		}

	}

	/**
	 * Every tag search goes through here. searchCity becomes the "current_position" extra and
	 * searchKey becomes "key".
	 */
	private void doSearch(String searchCity, String searchKey) {
		MobclickAgent.onEvent(getActivity(), "yp_click_search_button");
		Intent in = new Intent(getActivity(), FindQGResultActivity.class);
		in.putExtra("current_position", searchCity);
		in.putExtra("key", searchKey);
		startActivity(in);
	}
	
	/**
	 * Builds and loads an interstitial ad. All listener callbacks are empty, so load results,
	 * including failures, produce no visible effect.
	 */
	public void loadInterstitialAd(String id) {
		interstitialAd = new InterstitialAd(this.getActivity(), id);
		interstitialAd.setListener(new InterstitialAdListener() {
			@Override
			public void onAdReady() {
				// 广告已经下载完成
			}
	
			@Override
			public void onAdPresent() {
				// 广告已经显示
			}
	
			@Override
			public void onAdClick() {
				// 广告被点击
			}
	
			@Override
			public void onAdDismissed() {
				// 广告展示结束时回调
			}
	
			@Override
			public void onAdFailed(String reason) {
				// 广告加载失败
			}
		});
		interstitialAd.loadAd();
	}
	
		
	
	/**
	 * Fetches the hot inquiry URL through RequestHelper. Parse failures are printed and network
	 * errors are ignored, so the current rows stay as they are.
	 */
	private void loadShowMessage(final int index) {
		String getShowMessageUrl = ServerConfig.hotInquiryInfoUrl;
		Log.i("TAG", "getShowMessage:" + getShowMessageUrl);
		RequestHelper.getWithMediumTimeout(getShowMessageUrl, "getShowMessage", new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				HotInquiryInfoEntity showMessage;
				try {
					showMessage = new Gson().fromJson(response, HotInquiryInfoEntity.class);
					showHotMessages(showMessage);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError arg0) {

			}
		});
	}
	
	
	/**
	 * One Volley queue is created lazily and reused. DefaultRetryPolicy(20000, 1, 1.0f) gives a 20
	 * s timeout and one retry, whose timeout grows by 100% to 40 s.
	 */
	private void requestShowMessage() {
		if (requestQueue == null) {
			requestQueue = Volley.newRequestQueue(getActivity());
		}
		String hotinquiryInfoUrl = ServerConfig.hotInquiryInfoUrl;
		StringRequest req = new StringRequest(Request.Method.GET,
				hotinquiryInfoUrl, new HotInquiryResponseListener(this),
				new HotInquiryErrorListener(this));
		req.setRetryPolicy(new DefaultRetryPolicy(20000, 1, 1.0f));
		req.setShouldCache(true);
		req.setTag("getShowMessage");
		requestQueue.add(req);
	}
	
	/**
	 * Requests native ads for the given placement. BaiduAdLoadListener shows only the first ad
	 * returned.
	 */
	public void loadBaiduAd(Activity activity,String adPlacementId){
		RequestParameters requestParameters = new RequestParameters.Builder()
				.downloadAppConfirmPolicy(1)
				.build();
		BaiduNative baiduNative = new BaiduNative(activity, adPlacementId, new BaiduAdLoadListener(this));
		baiduNative.makeRequest(requestParameters);
	}
	
	/**
	 * Lays a guide over the activity's main_container that highlights the search bar and
	 * rl_qiugou. It is not cancelable, so only GuideDismissListener closes it, and that listener
	 * stores false so the guide does not come back.
	 */
	public void showGuide(){
		guideView = new GuideBuilder(getActivity())
		.setRootView(getActivity().findViewById(R.id.main_container))
		.setContentView(rootView.findViewById(R.id.ll_yellowpage_fragment))
		.addHighlight(rootView.findViewById(R.id.yellow_page_searchbar_114),R.layout.btn_search_guide, new CornerTransform(10F),new CenterCropTransform())
		.addHighlight(rootView.findViewById(R.id.rl_qiugou), R.layout.btn_qiugou_guide,new CornerTransform(10F),new BlurTransform())
		.setCancelable(false)
		.build()
		.setListener(new GuideDismissListener(this));
		guideView.show();
	}
	String adImageUrlCache;
	String adUrl;

	/**
	 * Fills the template with the ad's title, description, icon and a call-to-action label that
	 * depends on isDownloadApp. The impression is recorded against templateLayout, and clicks are
	 * passed back to the SDK through NativeAdClickListener.
	 */
	public void showNativeAd(final NativeResponse nrAd){
		com.androidquery.AQuery glance = new AQuery(getActivity());
		glance.id(R.id.iv_title2).text(nrAd.getTitle());
		glance.id(R.id.iv_desc2).text(nrAd.getDesc());
		glance.id(R.id.iv_icon2).image(nrAd.getIconUrl());
		glance.id(R.id.iv_cta).text(nrAd.isDownloadApp() ? "免费下载" : "查看详情");
		nrAd.recordImpression(templateLayout);
		templateLayout.setOnClickListener(new NativeAdClickListener(this, nrAd));
	}
	
	/**
	 * Opens the ad link in WebADActivity. It also undoes what AdDataResponseListener did when
	 * showing the popup: the right item becomes visible again and flagT is set back to true.
	 */
	class AdBannerClickListener implements OnClickListener{
		AdPopupWindow win;
		public AdBannerClickListener(AdPopupWindow win){
			this.win = win;
		}

		@Override
		public void onClick(View v) {
			win.dismiss();
			Intent intent = new Intent(getActivity(), WebADActivity.class);
			intent.putExtra("webT","www.directory.example");
			intent.putExtra("url", adUrl);
			startActivity(intent);
			rightItemLayout.setVisibility(View.VISIBLE);
			MyApplication.flagT=true;
		}
		
	}
	/**
	 * Tapping the popup background closes it with the same restore as the banner click, but does
	 * not open the link.
	 */
	class AdCloseClickListener implements OnClickListener{
		
		AdPopupWindow win;
		public AdCloseClickListener(AdPopupWindow win){
			this.win = win;
		}

		@Override
		public void onClick(View v) {
			win.dismiss();
			rightItemLayout.setVisibility(View.VISIBLE);
			MyApplication.flagT=true;
		}
		
	}
	
	/**
	 * Full-screen popup that shows the ad image over parent, anchored at the bottom. It reads
	 * firstPrefs, so onResume must have run before it is created.
	 */
	public class AdPopupWindow extends PopupWindow { 

		 @SuppressWarnings("deprecation")   
		public AdPopupWindow(Context context,View parent) {   

			 View view = View.inflate(context, R.layout.pop_adshow_layout, null); 
			 view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));  
			 RelativeLayout insett_layout=(RelativeLayout)view.findViewById(R.id.rl_adshow_layout);
			 ImageView ad_img=(ImageView)view.findViewById(R.id.iv_showad_img);
			 setAnimationStyle(R.style.adpopwindow_anim_style); 
			 // Alpha 180 out of 255 dims the background while leaving it partly see-through.
			 insett_layout.getBackground().setAlpha(180);
			 this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);   
			 this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);  
			 // An empty background drawable is needed for outside touches and the back key to
			 // dismiss the popup on older platform levels.
			 this.setBackgroundDrawable(new BitmapDrawable());
			 this .setFocusable(true);   
			 this .setOutsideTouchable(true);   
			 this .setContentView(view);
			 showAtLocation(parent, Gravity.BOTTOM, 0, 0);
			 update();
			 ViewGroup.LayoutParams params=ad_img.getLayoutParams();
			 int widthPx=ScreenUtils.getScreenWidth(getActivity().getApplicationContext())-AppUtils.dpToPx(20f, getActivity());
			 params.width=widthPx;
			 // Keeps a 669:887 width-to-height ratio. Multiplying before dividing keeps integer
			 // precision. Example: a 1020 px width gives 1020*887/669 = 1352 px height.
			 params.height=widthPx*887/669;
			 ad_img.setLayoutParams(params);
			 // When the fields are empty, falls back to the values AdDataResponseListener saved in
			 // firstPrefs.
			 if(adImageUrlCache==null||"".equals(adImageUrlCache)){
				 adImageUrlCache = firstPrefs.getString("imgurl", "");	
			 }
			 if(adUrl==null||"".equals(adUrl)){
				 adUrl = firstPrefs.getString("url", "");	
			 }
			 DisplayImageOptions imgopts = new DisplayImageOptions.Builder()
					 .considerExifParams(true)
					 .showStubImage(R.drawable.defualt)
					 .showImageForEmptyUri(R.drawable.defualt)
					 .showImageOnFail(R.drawable.defualt)
					 .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)  
					 .bitmapConfig(Bitmap.Config.RGB_565)
					 .cacheInMemory(true)
					 .cacheOnDisk(true)
					 .resetViewBeforeLoading(true)
					 .displayer(new com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer())
					 .build();
			 ImageLoader.getInstance().displayImage(adImageUrlCache,ad_img,imgopts);
			 ad_img.setOnClickListener(new AdBannerClickListener(AdPopupWindow.this));
			 insett_layout.setOnClickListener(new AdCloseClickListener(AdPopupWindow.this));
		 }
	}  
	
	
	/**
	 * Replaces the hot inquiry rows with the response's items. A null entity or null body leaves
	 * the old rows in place. Each row's tag holds its dataBody, which HotInquiryClickListener
	 * reads as the search key.
	 */
	void showHotMessages(HotInquiryInfoEntity showMessage){
		if(showMessage!=null&&showMessage.getMsgBody()!=null){
			hotMessageLayout.removeAllViews();
			for (int i = 0; i < showMessage.getMsgBody().size(); i++) {
				// Each item has its own try, so one bad item skips only its own row.
				try {
					HotInquiryInfoEntity.MsgBodyBean item = showMessage.getMsgBody().get(i);
					View contentView = View.inflate(getActivity(), R.layout.fragment_yellow_page_114_item, null);  
					contentView.setTag(item.getDataBody());
					contentView.setOnClickListener(new HotInquiryClickListener(this));
					TextView dataBody = (TextView) contentView.findViewById(R.id.item_dataBody);
					TextView total = (TextView) contentView.findViewById(R.id.item_total);
					dataBody.setText(item.getDataBody());
					total.setText(""+item.getTotal());
					
					// The last row hides its divider line.
					if(i==showMessage.getMsgBody().size()-1){
						TextView line = (TextView) contentView.findViewById(R.id.item_line);
						line.setVisibility(View.GONE);
					}
					hotMessageLayout.addView(contentView);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
