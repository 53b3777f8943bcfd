/*
 * Hosts the "find" tab: the title bar shows "足迹", a row of recent search labels read from the
 * local footInfo table, and an ad carousel whose images come from a Volley request. onCreateView
 * sets up the shared ImageLoader, wires views owned by the host activity and this layout, and
 * sends the ad request. initAdPager builds the carousel from adDomains, so that list must be
 * filled before it runs. refreshFootMarks rebuilds the labels from loadFootMarks and runs on
 * resume, when the tab becomes visible and at the end of initAdPager. A single-thread scheduler
 * runs AdRotateTask every two seconds while the tab is visible, and the handler acts on each tick.
 */
package com.hc360.yellowpage.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.StringRequest;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CompanyInfoAdapter;
import com.hc360.yellowpage.database.DatabaseHelper;
import com.hc360.yellowpage.entity.AdDomain;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.entity.FindCompanyInfoEntity;
import com.hc360.yellowpage.entity.FootMark;
import com.hc360.yellowpage.entity.FootMark.FootMarkType;
import com.hc360.yellowpage.usercenter.auth.LoginManager;
import com.hc360.yellowpage.usercenter.ui.LoginActivity;
import com.hc360.yellowpage.view.FlowLayout;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import com.hc360.yellowpage.utils.UrlConfig;

/**
 * The no-argument constructor leaves context null, and refreshFootMarks then uses the host
 * activity instead. Android uses that constructor when it recreates the fragment.
 */
@SuppressLint("ValidFragment")
public class FragmentFind extends Fragment implements View.OnClickListener {
	
	/**
	 * Context used to inflate the foot mark labels; when null, refreshFootMarks falls back to
	 * getActivity() and stores that result here.
	 */
	private Context context;
	
    public FragmentFind() {
	}
	
	public FragmentFind(Context context) {
		this.context = context;
	}

	/**
	 * Inflated layout from onCreateView; initAdPager and the view lookups read from it, so they
	 * need onCreateView to have run first.
	 */
	View rootView = null;
	
	/**
	 * Shared layout params for all six foot mark labels; refreshFootMarks sets 15-pixel margins on
	 * every side each time it runs.
	 */
	private LinearLayout.LayoutParams footMarkParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
	private FlowLayout footMarkLayout;
	private CompanyInfoAdapter companyAdapter;
	
	private ImageView logisticsIcon;
	private ImageView loanIcon;
	
	private TextView titleView;
	private RelativeLayout titleBar;
	
	private ImageButton moreButton;
	
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	static public String cacheDirName = "imageloader/Cache";
	
	private LinearLayout footMarkContainer;
	
	View footMarkOne;
	View footMarkTwo;
	View footMarkThree;
	View footMarkFour;
	View footMarkFive;
	
	private LinearLayout searchLayout;//搜索框
	
	//小广告
	ViewPager adPager;
	/**
	 * Ads parsed from the server reply; loadAdImages creates one ImageView and shows one dot per
	 * entry, so the list must not exceed the five dot views.
	 */
	List<AdDomain> adDomains;
	List<ImageView> adImageViews;
	List<View> footMarkViews;
	/**
	 * Holds only the dots made visible in loadAdImages, one per loaded ad, in ad order.
	 */
	List<View> visibleFootMarkViews;
	/**
	 * Position counter for the carousel; it starts at the first page.
	 */
	int adIndex = 0;
	/**
	 * Receives the message posted by AdRotateTask from the scheduler thread and handles it on the
	 * thread it was created on.
	 */
	Handler handler = new FindHandler(this);
	
	//快捷方式
	TextView categoryLabel1;
	TextView categoryLabel2;
	TextView categoryLabel3;
	TextView categoryLabel4;
	
	/**
	 * 登入图标
	 */
	private ImageView loginIcon;
	/**
	 * 登入布局
	 */
	private LinearLayout loginLayout;
	
	
	/**
	 * Null until the tab first becomes visible; setUserVisibleHint creates it, onStop and a hidden
	 * tab shut it down, and onResume replaces it only if it exists and has been shut down.
	 */
	private ScheduledExecutorService scheduler;
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_find, container, false);
		
		//配置ImageLoader
		File cacheDir = StorageUtils.getOwnCacheDirectory(getActivity(), cacheDirName);
	
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.build();
	
		// Global ImageLoader setup: 12 MB LRU memory cache, disk cache in cacheDir, lowered thread
		// priority and LIFO order, so the most recently requested image loads first.
		ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(getActivity())
			.defaultDisplayImageOptions(defaultOptions)
			.memoryCache(new LruMemoryCache(12 * 1024 * 1024))
			.memoryCacheSize(12 * 1024 * 1024)
			.discCacheSize(32 * 1024 * 1024)
			.discCacheFileCount(100)
			.discCache(new UnlimitedDiskCache(cacheDir))
			.threadPriority(Thread.NORM_PRIORITY - 2)
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.build();
		ImageLoader.getInstance().init(configuration);
		
		imageLoader = ImageLoader.getInstance();
		// Options for ad images: the same placeholder drawable stands in while loading, for an
		// empty URL and on failure, and RGB_565 uses 2 bytes per pixel instead of 4.
		displayOptions = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.dk_decoration_bg)
			.showImageForEmptyUri(R.drawable.dk_decoration_bg)
			.showImageOnFail(R.drawable.dk_decoration_bg)
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.imageScaleType(ImageScaleType.EXACTLY)
			.build();
		
		// Search bar, title, more button and login views come from the host activity's layout, not
		// rootView, so the activity must already contain them; this tab shows the search bar and
		// login layout and hides the more button.
		searchLayout = (LinearLayout) getActivity().findViewById(R.id.fragment_search);
		searchLayout.setOnClickListener(this);
		searchLayout.setVisibility(LinearLayout.VISIBLE);
		
		logisticsIcon = (ImageView) rootView.findViewById(R.id.logistics_icon);
	    loanIcon = (ImageView) rootView.findViewById(R.id.loan_icon);
	    
	    

	    /**
	     * 获得标题文本框
	     */
	    titleView = (TextView) getActivity().findViewById(R.id.title);
	    titleBar = (RelativeLayout) getActivity().findViewById(R.id.title_bar);
	    moreButton = (ImageButton) getActivity().findViewById(R.id.more_button);
	    moreButton.setVisibility(View.GONE);
	    
	    footMarkContainer = (LinearLayout) rootView.findViewById(R.id.foot_mark_container);
		footMarkLayout = (FlowLayout) rootView.findViewById(R.id.foot_mark);
		
		
		
		loginIcon = (ImageView) getActivity().findViewById(R.id.login_icon);
		loginLayout = (LinearLayout) getActivity().findViewById(R.id.login_layout);
		loginLayout.setVisibility(LinearLayout.VISIBLE);
		
		loginIcon.setOnClickListener(this);
		loginLayout.setOnClickListener(this);
		
	   
	    logisticsIcon.setOnClickListener(this);
	    loanIcon.setOnClickListener(this);
	    
		// Adapter built from three empty FindCompanyInfoEntity placeholders.
		ArrayList<CompanyInfoEntity> fe = new ArrayList<CompanyInfoEntity>();
		fe.add(new FindCompanyInfoEntity());
		fe.add(new FindCompanyInfoEntity());
		fe.add(new FindCompanyInfoEntity());
		companyAdapter = new CompanyInfoAdapter(getActivity(), fe);
		titleView.setText("足迹");
		
		
		//广告
		adDomains = new ArrayList<AdDomain>();
		adImageViews = new ArrayList<ImageView>();
		// Ad request for type 5, kind 1; the success and error listeners receive this fragment so
		// they can reach its fields.
		StringRequest stringRequest = new StringRequest(UrlConfig.HOST_URL + "/mobileweb/m/get/Ad?type=5&kind=1&mainind=999", new AdLoadListener(this), new FindAdErrorListener(this));
		MyApplication.volleyQueue.add(stringRequest);
		

		return rootView;
	}
	
	/**
	 * 搜索点击监听类
	 */
	private class SearchClickListener implements View.OnClickListener {
		//搜索字符串
		String searchText;
		
		/**
		 * 构造器
		 * @param searchText 文本框中的搜索字符串
		 */
		public SearchClickListener(String searchText) {
			// Text captured when the listener is bound; later changes to the label do not change
			// what is searched.
			this.searchText = searchText;
		}
		
		@Override
		public void onClick(View v) {
			// Opens the search result list with the captured text as the "searchName" extra.
			Intent intent = new Intent(getActivity(), YPSearchResultListActivity.class);
			intent.putExtra("searchName", this.searchText);			
			startActivity(intent);
		}
		
	}
	
	/**
	 * 动态绑定搜索
	 * @param label
	 * @param searchText
	 */
	private void bindSearchClick(TextView label, String searchText) {
		// Each call replaces any listener the label had before.
		label.setOnClickListener(new SearchClickListener(searchText));
	}
	
	
	/**
	 * 刷新足迹
	 */
	final void refreshFootMarks() {
		// Returns early when onCreateView has not yet run, for example when setUserVisibleHint
		// fires before the view exists.
		if (footMarkLayout == null) {
			return;
		}
		
		//清理数据
		footMarkLayout.removeAllViews();
		// Returns the newest six rows at most, or null when a row's text splits into no pieces at
		// all.
		List<FootMark> footMarkList = loadFootMarks();
		// Margins are in pixels.
		footMarkParams.setMargins(15, 15, 15, 15);
		
		// Without a context the host activity is used. This check runs after removeAllViews, so
		// a fragment with neither ends up with an empty foot mark layout.
		if (null == context) {
			context = getActivity();
		}
		if (null == context) {
			return;
		}
		// Six labels are always inflated and added, one for each row the query in loadFootMarks
		// can return; all start hidden and only the first n are shown, n being the list size.
		TextView  footMarkLabel1= (TextView)LayoutInflater.from(context).inflate(R.layout.foot, null);
		TextView footMarkLabel2 = (TextView)LayoutInflater.from(context).inflate(R.layout.foot, null);
		TextView footMarkLabel3 = (TextView)LayoutInflater.from(context).inflate(R.layout.foot, null);
		TextView footMarkLabel4 = (TextView)LayoutInflater.from(context).inflate(R.layout.foot, null);
		TextView  footMarkLabel5 = (TextView)LayoutInflater.from(context).inflate(R.layout.foot, null);
		TextView  footMarkLabel6= (TextView)LayoutInflater.from(context).inflate(R.layout.foot, null);
		

		footMarkLabel1.setVisibility(TextView.GONE);
		footMarkLabel2.setVisibility(TextView.GONE);
		footMarkLabel3.setVisibility(TextView.GONE);
		footMarkLabel4.setVisibility(TextView.GONE);
		footMarkLabel5.setVisibility(TextView.GONE);
		footMarkLabel6.setVisibility(TextView.GONE);
		// A non-null empty list leaves the container's visibility unchanged and adds six hidden
		// labels; only a null list hides the container.
		if (footMarkList != null) {
			if (footMarkContainer != null && footMarkList.size()>0) {
				footMarkContainer.setVisibility(LinearLayout.VISIBLE);
			}
			
			// Label k shows row k-1; for example, with three rows, labels 1 to 3 show rows 0 to 2
			// and labels 4 to 6 stay hidden.
			if(footMarkList.size()==1) {
				
				footMarkLabel1.setVisibility(TextView.VISIBLE);
				footMarkLabel1.setText(footMarkList.get(0).getFootMarkLink());
				
			}else if(footMarkList.size()==2) {
				
				footMarkLabel1.setVisibility(TextView.VISIBLE);
				footMarkLabel1.setText(footMarkList.get(0).getFootMarkLink());
				
				footMarkLabel2.setVisibility(TextView.VISIBLE);
				footMarkLabel2.setText(footMarkList.get(1).getFootMarkLink());
			}else if(footMarkList.size()==3) {
				
				footMarkLabel1.setVisibility(TextView.VISIBLE);
				footMarkLabel1.setText(footMarkList.get(0).getFootMarkLink());
				
				footMarkLabel2.setVisibility(TextView.VISIBLE);
				footMarkLabel2.setText(footMarkList.get(1).getFootMarkLink());
				
				footMarkLabel3.setVisibility(TextView.VISIBLE);
				footMarkLabel3.setText(footMarkList.get(2).getFootMarkLink());
			}
			
			else if(footMarkList.size()==4) {
				
				footMarkLabel1.setVisibility(TextView.VISIBLE);
				footMarkLabel1.setText(footMarkList.get(0).getFootMarkLink());
				
				footMarkLabel2.setVisibility(TextView.VISIBLE);
				footMarkLabel2.setText(footMarkList.get(1).getFootMarkLink());
				
				footMarkLabel3.setVisibility(TextView.VISIBLE);
				footMarkLabel3.setText(footMarkList.get(2).getFootMarkLink());
				
				footMarkLabel4.setVisibility(TextView.VISIBLE);
				footMarkLabel4.setText(footMarkList.get(3).getFootMarkLink());
			}else if(footMarkList.size()==5) {
				
				footMarkLabel1.setVisibility(TextView.VISIBLE);
				footMarkLabel1.setText(footMarkList.get(0).getFootMarkLink());
				
				footMarkLabel2.setVisibility(TextView.VISIBLE);
				footMarkLabel2.setText(footMarkList.get(1).getFootMarkLink());
				
				footMarkLabel3.setVisibility(TextView.VISIBLE);
				footMarkLabel3.setText(footMarkList.get(2).getFootMarkLink());
				
				footMarkLabel4.setVisibility(TextView.VISIBLE);
				footMarkLabel4.setText(footMarkList.get(3).getFootMarkLink());
				
				footMarkLabel5.setVisibility(TextView.VISIBLE);
				footMarkLabel5.setText(footMarkList.get(4).getFootMarkLink());
			}else if(footMarkList.size()==6) {
				
				footMarkLabel1.setVisibility(TextView.VISIBLE);
				footMarkLabel1.setText(footMarkList.get(0).getFootMarkLink());
				
				footMarkLabel2.setVisibility(TextView.VISIBLE);
				footMarkLabel2.setText(footMarkList.get(1).getFootMarkLink());
				
				footMarkLabel3.setVisibility(TextView.VISIBLE);
				footMarkLabel3.setText(footMarkList.get(2).getFootMarkLink());
				
				footMarkLabel4.setVisibility(TextView.VISIBLE);
				footMarkLabel4.setText(footMarkList.get(3).getFootMarkLink());
				
				footMarkLabel5.setVisibility(TextView.VISIBLE);
				footMarkLabel5.setText(footMarkList.get(4).getFootMarkLink());
				
				footMarkLabel6.setVisibility(TextView.VISIBLE);
				footMarkLabel6.setText(footMarkList.get(5).getFootMarkLink());
			}
			
			// Insertion order sets the order in the FlowLayout, so label 1 with the newest row
			// comes first.
			footMarkLayout.addView(footMarkLabel1, footMarkParams);
			footMarkLayout.addView(footMarkLabel2, footMarkParams);
			footMarkLayout.addView(footMarkLabel3, footMarkParams);
			footMarkLayout.addView(footMarkLabel4, footMarkParams);
			footMarkLayout.addView(footMarkLabel5, footMarkParams);
			footMarkLayout.addView(footMarkLabel6, footMarkParams);
			
			//绑定搜索点击
			this.bindSearchClick(footMarkLabel1, footMarkLabel1.getText().toString());
			this.bindSearchClick(footMarkLabel2, footMarkLabel2.getText().toString());
			this.bindSearchClick(footMarkLabel3, footMarkLabel3.getText().toString());
			this.bindSearchClick(footMarkLabel4, footMarkLabel4.getText().toString());
			this.bindSearchClick(footMarkLabel5, footMarkLabel5.getText().toString());
			this.bindSearchClick(footMarkLabel6, footMarkLabel6.getText().toString());
		} else {
			if (footMarkContainer != null) {
				footMarkContainer.setVisibility(LinearLayout.GONE);
			}
		}
	}

	
	/**
	 * Synchronized on the fragment, so two refreshes cannot read at the same time; each call opens
	 * its own helper and closes the database before returning.
	 */
	private synchronized ArrayList<FootMark> loadFootMarks() {
		SQLiteDatabase database = (new DatabaseHelper(MyApplication.application)).getReadableDatabase();
		ArrayList<FootMark> footMarkList = null;
		
		// Highest id first, capped at six rows, which matches the six labels in refreshFootMarks.
		Cursor cursor = database.rawQuery("select * from footInfo order by id desc limit 6", null);
		
		footMarkList = new ArrayList<FootMark>();
		while (cursor.moveToNext()) {
		   FootMark curFootMark = new FootMark(); 
		   // Ids 1, 2 and 3 select a foot mark type; any other id leaves the type unset.
		   switch(cursor.getInt(cursor.getColumnIndex("Id"))){
		      case 1:
		    	 curFootMark.setType(FootMarkType.SearchFootMark);
		    	 break;
		      case 2:
		    	 curFootMark.setType(FootMarkType.IndustryFootMark);
		    	 break;
		      case 3:
		    	 curFootMark.setType(FootMarkType.SpecialMarktFootMark);
		    	 break;
		      default:
		    	 break;
		   }
		   // The whole stored text becomes the label text, while the pieces split on '>' are kept
		   // as elements.
		   curFootMark.setFootMarkLink(cursor.getString(cursor.getColumnIndex("footMarkElements")));
		   // For example "a>b" gives two elements; a value of ">" alone gives none.
		   String[] footMarkLinks = cursor.getString(cursor.getColumnIndex("footMarkElements")).split(">");
			
			// One row without elements discards the whole list: the method returns null, and
			// refreshFootMarks then hides the container.
			if (footMarkLinks == null || footMarkLinks.length == 0) {
				footMarkList = null;
				break;
			}
			
			curFootMark.setFootMarkElments(Arrays.asList(footMarkLinks));
			footMarkList.add(curFootMark);
		}
		
		
		cursor.close();
		database.close();
		
		return footMarkList;
	}
	
	/**
	 * 初始化广告轮播、小圆点和快捷方式
	 */
	final void initAdPager() {
		// The five dot views, in order, decide the most ads the carousel can mark; loadAdImages
		// indexes them by ad position.
		footMarkViews = new ArrayList<View>();
		visibleFootMarkViews = new ArrayList<View>();
		footMarkOne = rootView.findViewById(R.id.ad_dot1);
		footMarkTwo = rootView.findViewById(R.id.ad_dot2);
		footMarkThree = rootView.findViewById(R.id.ad_dot3);
		footMarkFour = rootView.findViewById(R.id.ad_dot4);
		footMarkFive = rootView.findViewById(R.id.ad_dot5);
		footMarkViews.add(footMarkOne);
		footMarkViews.add(footMarkTwo);
		footMarkViews.add(footMarkThree);
		footMarkViews.add(footMarkFour);
		footMarkViews.add(footMarkFive);
		
		categoryLabel1 = (TextView) rootView.findViewById(R.id.category_text1);
		categoryLabel2 = (TextView) rootView.findViewById(R.id.category_text2);
		categoryLabel3 = (TextView) rootView.findViewById(R.id.category_text3);
		categoryLabel4 = (TextView) rootView.findViewById(R.id.category_text4);
		
		// Must run after footMarkViews and visibleFootMarkViews exist and before the adapter is
		// set, because the adapter pages over adImageViews.
		loadAdImages();
		
		adPager = (ViewPager) rootView.findViewById(R.id.ad_pager);
		adPager.setAdapter(new AdPagerAdapter(this));
		adPager.setOnPageChangeListener(new AdPageChangeListener(this));
		// Refreshes the labels again once the carousel is built.
		refreshFootMarks();
	}
	
	//点击监听
	@Override
	public void onClick(View view) {
		
		// One listener serves the search bar, the shortcut icons and the three login views; ids
		// with no case do nothing.
		switch (view.getId()) {
		   case R.id.fragment_search:
		    	
			    Intent intent = new Intent(this.getActivity(), YPSearchResultListActivity.class);
				startActivity(intent);
			
		    	break;
		    case R.id.logistics_icon:
		    	
		    	Intent it4 = new Intent(this.getActivity(), NoTitileWebActivity.class);
		    	// Opens the logistics page from the H5 host in the title-less web activity.
		    	it4.putExtra("url",UrlConfig.H5_URL + "/page/Yellow_Life/wuliukuaidi.html");
		    	startActivity(it4);
		    	break;
			case R.id.loan_icon:
				
				Intent it5 = new Intent(this.getActivity(), LoanApplyActivity.class);
				getActivity().startActivity(it5);
				break;
		    case R.id.imageView_dk:
		    	
		    	Intent it6 = new Intent(this.getActivity(), LoanApplyActivity.class);
				getActivity().startActivity(it6);
		    	break;
		    case R.id.category_label1:
		    	
		    	Intent it7= new Intent(this.getActivity(), NoTitileWebActivity.class);
		    	// Same page with a flag and an openId made of a prefix plus the device id.
		    	it7.putExtra("url",UrlConfig.H5_URL + "/page/Yellow_Life/wuliukuaidi.html?flag=wuliu&openId=app114_" + MyApplication.deviceId);
		    	startActivity(it7);
		    	break;
		    case R.id.login_entry:
		    	
				// On the very first run, the stored phone,
				// password and uid are cleared before any session is restored.
				SharedPreferences sp2 = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
				// The flag defaults to true, so this block runs once per install and then writes
				// false.
				if(sp2.getBoolean("isFirstLoad", true)){
					
					SharedPreferences.Editor ed2=sp2.edit();
					ed2.putBoolean("isFirstLoad", false);
					ed2.putString("phoneNumber", null);
					ed2.putString("password", null);
					ed2.putString("uid", null);
					ed2.commit();
				}
				
				
				// Restores a session from stored credentials when a phone number exists; otherwise
				// logs in with all nulls, and LoginManager.user is checked afterwards.
				if(sp2.getString("phoneNumber", null)!=null){
					LoginManager.login(sp2.getString("phoneNumber", null),sp2.getString("password", null), 
							sp2.getString("clientId", null), sp2.getString("clientPWD", null),
							sp2.getString("uid", null));
				}else{
					LoginManager.login(null,null, 
							null, null,null);
				}
				
				// LoginActivity always opens: is_login is 0 when no user resulted, 1 when one did.
				if(LoginManager.user==null){
					Intent it8= new Intent(this.getActivity(), LoginActivity.class);
					it8.putExtra("is_login", 0);
					startActivity(it8);
				}else{
					Intent it8= new Intent(this.getActivity(), LoginActivity.class);
					it8.putExtra("is_login", 1);
					startActivity(it8);
				}
		    	break;
		    case R.id.login_layout:
                
			
				// Same steps as the login_entry case: first-run reset, login attempt, then
				// LoginActivity with the is_login flag.
				SharedPreferences sp = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
				if(sp.getBoolean("isFirstLoad", true)){
					
					SharedPreferences.Editor ed=sp.edit();
					ed.putBoolean("isFirstLoad", false);
					ed.putString("phoneNumber", null);
					ed.putString("password", null);
					ed.putString("uid", null);
					ed.commit();
				}
				
				
				if(sp.getString("phoneNumber", null)!=null){
					LoginManager.login(sp.getString("phoneNumber", null),sp.getString("password", null), 
							sp.getString("clientId", null), sp.getString("clientPWD", null),
							sp.getString("uid", null));
				}else{
					LoginManager.login(null,null, 
							null, null,null);
				}
				
				if(LoginManager.user==null){
					Intent it8= new Intent(this.getActivity(), LoginActivity.class);
					it8.putExtra("is_login", 0);
					startActivity(it8);
				}else{
					Intent it8= new Intent(this.getActivity(), LoginActivity.class);
					it8.putExtra("is_login", 1);
					startActivity(it8);
				}
                break;
		    
		    case R.id.login_icon:
		    	
		    	
				// Same steps again for the login icon.
				SharedPreferences sp1 = getActivity().getSharedPreferences("User", Context.MODE_PRIVATE);
				if(sp1.getBoolean("isFirstLoad", true)){
					
					SharedPreferences.Editor ed1=sp1.edit();
					ed1.putBoolean("isFirstLoad", false);
					ed1.putString("phoneNumber", null);
					ed1.putString("password", null);
					ed1.putString("uid", null);
					ed1.commit();
				}
				
				
				if(sp1.getString("phoneNumber", null)!=null){
					LoginManager.login(sp1.getString("phoneNumber", null),sp1.getString("password", null), 
							sp1.getString("clientId", null), sp1.getString("clientPWD", null),
							sp1.getString("uid", null));
				}else{
					LoginManager.login(null,null, 
							null, null,null);
				}
				
				if(LoginManager.user==null){
					Intent it8= new Intent(this.getActivity(), LoginActivity.class);
					it8.putExtra("is_login", 0);
					startActivity(it8);
				}else{
					Intent it8= new Intent(this.getActivity(), LoginActivity.class);
					it8.putExtra("is_login", 1);
					startActivity(it8);
				}
		    	
		    	
		    	break;
		    default:
		    	break;
		}
	}
	
	/**
	 * 把广告图片加载到内存
	 */
	final void loadAdImages() {
		// For each ad, loads its image into a new full-size view and reveals the matching dot; for
		// example, three ads show dots 1 to 3 and leave dots 4 and 5 as the layout set them.
		for (int i = 0; i < adDomains.size(); i++) {
            ImageView imageView = new ImageView(getActivity());
			String imgURL = adDomains.get(i).getImgUrl();
			// The image loads in the background; the placeholder shows until it arrives.
			imageLoader.displayImage(imgURL, imageView, displayOptions);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			adImageViews.add(imageView);
			
			//小圆点显示出来
			footMarkViews.get(i).setVisibility(View.VISIBLE);
			visibleFootMarkViews.add(footMarkViews.get(i));
		}
	}
	
	/**
	 * 每两秒钟分配的循环滚动
	 */
	private class AdRotateTask implements Runnable {

		@Override
		public void run() {
			// Runs before adPager is assigned are skipped. This task only posts message 0, and
			// the handler turns the page.
			if (adPager == null) {
				return;
			}
			// Locks on the pager while posting, so it waits on any other code that holds the same
			// lock.
			synchronized (adPager) {
				handler.sendEmptyMessage(0);
			}
		}
		
	}
	
	//resume
	@Override
	public void onResume() {		
		// Labels are rebuilt on every resume, so new searches show up on return.
		refreshFootMarks();
		// A scheduler that onStop shut down is replaced by a new one with the same schedule: first
		// tick after 1 second, then every 2 seconds.
		if (scheduler != null && scheduler.isShutdown()) {
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleAtFixedRate(new AdRotateTask(), 1, 2, TimeUnit.SECONDS);
		}
		super.onResume();
	}
	
	@Override
	public void onStop() {
		// Stops ad rotation while the fragment is not visible on screen.
		if (scheduler != null) {
			scheduler.shutdown();
		}
		super.onStop();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		// Becoming visible rebuilds the labels and starts a fresh scheduler without shutting any
		// previous one.
		if (isVisibleToUser) {
			refreshFootMarks();	
			//定时器
			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleAtFixedRate(new AdRotateTask(), 1, 2, TimeUnit.SECONDS);
		} else {
			if (scheduler != null) {
				scheduler.shutdown();
			}
			// Cleared so onResume, which checks for a non-null, shut-down scheduler, does not
			// restart rotation for a hidden tab.
			scheduler = null;
		}
		super.setUserVisibleHint(isVisibleToUser);
	}

	
}
