/*
 * Runs the dialer screen: a number input driven by a custom dial pad, a call log list with type
 * filters, a contact list, and popups for filter type and call mode. Both lists read the shared
 * MyApplication.callLogs and MyApplication.contacts lists. Broadcasts refresh the adapters at once
 * when the fragment is visible, or set pendingRefresh so that onResume refreshes them later. A
 * call log content observer sets pendingEnterpriseTip; a "getPostion" broadcast picks
 * selectedCallLog; onResume joins the two to show the end-of-call tip. onCreateView needs
 * initViews to run before initData and bindListeners, because both use the fields it fills.
 */
package com.hc360.yellowpage.fragment;

import android.Manifest;
import android.content.AsyncQueryHandler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CallLog;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CallLogAdapter;
import com.hc360.yellowpage.adapter.ContactsAdapter2;
import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.CallLogEntity;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.entity.CorpInfo;
import com.hc360.yellowpage.ui.CallEndTipActivity;
import com.hc360.yellowpage.ui.CallLogDeleteActivity;
import com.hc360.yellowpage.ui.FragmentContactActivity;
import com.hc360.yellowpage.ui.NoPermissionActivity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.CallLogFilter;
import com.hc360.yellowpage.utils.ContactUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.Numpad;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class CallFragment extends Fragment implements View.OnClickListener,View.OnLongClickListener {
	private View rootView = null;
	LinearLayout bottomDefaultTabLayout,bottomCallTabLayout,bottomTab5Layout,callLogDownLayout,talkModeLayout,searchYellowPageLayout,funcBarDefaultLayout;
	private LinearLayout deleteButtonLayout,personalCenterLayout,filterLayout,callLogTypeLayout;
	private RelativeLayout noPermissionLayout;
	private String tag = "FragmentCall";
	EditText funcBarInput;//拨号界面,输入的电话号码
	ListView contactListView,callLogListView;
	private ImageView tab4Icon,callLogDownIcon,solveNowIcon;
	ImageView addContactIcon;
	private TextView tab4Text,callButton;	
	private ImageView  dialHideButton;
	Numpad numpad;
	private String callModeKey = "callMode";
	private int callModeCallback = 2;
	private int callModeAuto = 1;
	private int noCallMode = -1;
	private CallLogEntity selectedCallLog;
	/**
	 * Holds the same list object as MyApplication.callLogs once initData or a refresh has run;
	 * filters pass derived lists to the adapter, so this field keeps the full log and "all" can
	 * restore it.
	 */
	private List<CallLogEntity> callLogs = new ArrayList<CallLogEntity>();
	TextView phoneNumDescription;
	public TextWatcher searchWatcher= new SearchTextWatcher(this);
	private int defaultMode = 3;
	private PopupWindow callLogTypePopup;
	/**
	 * Set by ActionReceiver when data changes while the fragment is hidden; onResume consumes it
	 * once.
	 */
	private boolean pendingRefresh=false;
	private ActionReceiver appActionReceiver = new ActionReceiver();
	private BroadcastReceiver keyboardReceiver = new KeyboardReceiver(this);
	public Handler uiHandler = new MessageHandler(this);
	/**
	 * -1 means no contact is selected; the "getPostion" broadcast sets it, and showCallEndTip
	 * resets it after the tip activity starts.
	 */
	private int selectedContactId=-1;
	private boolean resumeFlag = false;
	String pendingNumber;
	CallLogAdapter callLogAdapter;
	private String currentNumber;
	private AsyncQueryHandler queryHandler;
	private com.android.volley.RequestQueue requestQueue;
	private SharedPreferences rememberPrefs;
	private static int displayLimit=5;
	int searchType;
	ContactsAdapter2 contactAdapter;
	MyApplication app;
	/**
	 * Set when the call button is pressed so that the observer's next change, caused by our own
	 * dial, cancels the pending tip instead of raising it.
	 */
	public boolean justDialed=false;
	/**
	 * Raised by every call log change and consumed by onResume through showCallEndTip.
	 */
	private boolean pendingEnterpriseTip = false;	
	private CallLogObserver callLogObserver;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {


		// initViews must run first: initData and bindListeners dereference the views it finds, and
		// would throw on null fields otherwise.
		rootView=inflater.inflate(R.layout.fragment_call, container, false);
		initViews();
		initData();
		bindListeners();
	  callLogObserver = new CallLogObserver();
	  // notifyForDescendants is true, so a change under any call log sub-URI also fires; the
	  // observer is unregistered in onDestroyView.
	  getActivity().getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true, callLogObserver);


		
		return rootView;
	}
	
	/**
	 * @category 初始化视图
	 */
	public void initViews(){

		// Views found through getActivity() come from the host activity's layout, not rootView, so
		// the host must contain these ids or bindListeners will throw.
		deleteButtonLayout  =(LinearLayout) getActivity().findViewById(R.id.ll_delect_btn);
		funcBarInput = (EditText) rootView.findViewById(R.id.et_funcbar_input);
	    // Cleared before the search watcher is attached, so this reset starts no lookup.
	    funcBarInput.setText("");
	    numpad =(Numpad) rootView.findViewById(R.id.keyboard);
	    bottomCallTabLayout  =(LinearLayout) getActivity().findViewById(R.id.ll_bottom_calltab);
	    bottomDefaultTabLayout  =(LinearLayout) getActivity().findViewById(R.id.ll_bottom_deftab);
	    callLogListView  =(ListView) rootView.findViewById(R.id.lv_callloglist);
	    contactListView  =(ListView) rootView.findViewById(R.id.lv_contactlist);
	    callButton  =(TextView) getActivity().findViewById(R.id.tv_call_btn);
	    dialHideButton  =(ImageView) getActivity().findViewById(R.id.iv_dial_hide_btn);
	    callLogDownIcon  =(ImageView) rootView.findViewById(R.id.iv_funcbar_calllog_down);
	    callLogDownLayout  =(LinearLayout) rootView.findViewById(R.id.ll_funcbar_calllog_down);
	    funcBarDefaultLayout  =(LinearLayout) rootView.findViewById(R.id.ll_calllog_funcbar_default);
	    addContactIcon  =(ImageView) rootView.findViewById(R.id.iv_calllog_add);
	    phoneNumDescription = (TextView) rootView.findViewById(R.id.tv_phoneNum_description);
	    talkModeLayout  =(LinearLayout) rootView.findViewById(R.id.ll_talk_mode);
	    tab4Icon = (ImageView) getActivity().findViewById(R.id.im_tab4);
	    tab4Text = (TextView) getActivity().findViewById(R.id.tv_tab4);
	    searchYellowPageLayout = (LinearLayout) rootView.findViewById(R.id.ll_search_yellowpage);
	    personalCenterLayout  = (LinearLayout) rootView.findViewById(R.id.ll_call_personalCenter);
	    noPermissionLayout = (RelativeLayout) rootView.findViewById(R.id.rl_no_permiss_layout);
	    solveNowIcon = (ImageView) rootView.findViewById(R.id.iv_now_solve);
	    bottomTab5Layout =(LinearLayout) getActivity().findViewById(R.id.ll_bottom_tab5);
	}
	
	/**
	 * @category 绑定监听器
	 */
	public void bindListeners(){

		deleteButtonLayout.setOnClickListener(this);
		funcBarInput.addTextChangedListener(searchWatcher);
		deleteButtonLayout.setOnLongClickListener(this);
		callButton.setOnClickListener(this);
		dialHideButton.setOnClickListener(this);
		callLogDownIcon.setOnClickListener(this);
		callLogDownLayout.setOnClickListener(this);
		addContactIcon.setOnClickListener(this);
	    talkModeLayout.setOnClickListener(this);
	    searchYellowPageLayout.setOnClickListener(this);
	    personalCenterLayout.setOnClickListener(this);
	    solveNowIcon.setOnClickListener(this);
	    // bindListeners runs after initData, so this replaces any CallLogScrollListener set in
	    // setupAdapters; a ListView keeps only one scroll listener.
	    callLogListView.setOnScrollListener(new ListScrollListener(this));
	}
	
	/**
	 * Uses the local library name when one exists. Otherwise it picks by searchType: any value
	 * except 11 or 12 starts the async area query, and 11 or 12 go to lookupCorpName. The local
	 * name is computed again in each condition, up to three times per call.
	 */
	public void refreshPhoneDescription(){
		if(!TextUtils.isEmpty(AppUtils.getLocalLibraryName(funcBarInput.getText().toString(), getActivity()))){
			phoneNumDescription.setText(AppUtils.getLocalLibraryName(funcBarInput.getText().toString(),getActivity()));
		}
		else if(TextUtils.isEmpty(AppUtils.getLocalLibraryName(funcBarInput.getText().toString(), getActivity()))
				&&searchType != 11&&searchType != 12) {
			queryCorpInfo(getActivity(),funcBarInput.getText().toString().trim());
		} 
		else if(searchType == 11){
			lookupCorpName( funcBarInput.getText().toString().trim());
		}
		else if(searchType == 12){
			lookupCorpName( funcBarInput.getText().toString().trim());
		}
	}
	
	
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    	super.setUserVisibleHint(isVisibleToUser);
    }
	
    public void initData(){

    	// Takes the shared list itself, not a copy. Adapters are built only when the list is
    	// non-empty; with an empty list both stay null until a broadcast makes the refresh methods
    	// create them.
    	callLogs = MyApplication.callLogs;
    	if (callLogs.size()>0) {
    		  
    		setupAdapters(callLogs);

		}
        
		// The pad types straight into funcBarInput, so its edits reach searchWatcher like typed
		// text.
		numpad.setEditText(funcBarInput);       

	    // The input was just cleared in initViews, so this branch normally runs: it hides the call
	    // tab and shows the default tabs.
	    if(TextUtils.isEmpty(funcBarInput.getText())){
	    	bottomCallTabLayout.setVisibility(View.GONE);
	    	bottomTab5Layout.setVisibility(View.VISIBLE);
	    	bottomDefaultTabLayout.setVisibility(View.VISIBLE);
	    }
	    registerActionReceiver();


	    phoneNumDescription.setVisibility(View.INVISIBLE);
	    
	    IntentFilter keyboardFilter = new IntentFilter();
	    keyboardFilter.addAction("com.hc360.yellowpage.showOrHidekey");
	    getActivity().registerReceiver(keyboardReceiver, keyboardFilter);

	    addContactIcon.setImageResource(R.drawable.personalcenter);	
	    // The flag is read and then written false on every creation, so only the first creation
	    // after install reads true.
	    SharedPreferences settings = getActivity().getSharedPreferences("first", Context.MODE_PRIVATE);
		boolean first_time = settings.getBoolean("isfrist", true);
		if (first_time) {
		}
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("isfrist", false);
		editor.commit();
    }
    /**
     * Receives the five actions that ActionReceiver dispatches on; it is registered here and
     * unregistered in onDestroy.
     */
    private void registerActionReceiver(){
    	IntentFilter filter = new IntentFilter();
    	filter.addAction(ServerConfig.callLogChangedAction);
    	filter.addAction(ServerConfig.allContactChangedAction);
    	filter.addAction(ServerConfig.clearInputAction);
    	filter.addAction(ServerConfig.haveInfoAction);
    	filter.addAction("com.hc360.yellowpage.getPostion");
    	getActivity().registerReceiver(appActionReceiver, filter);
    }
   
    @Override
    public void onResume() {

    	// The no-permission overlay stays up while READ_CALL_LOG is not granted to this package,
    	// or while a sync is pending, even once permission exists.
    	if (checkPermission(getActivity(), Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED && !AppUtils.isSyncPending) {
    		noPermissionLayout.setVisibility(View.GONE);
    	}else {
    		noPermissionLayout.setVisibility(View.VISIBLE);
		}
    	// pendingRefresh is consumed at most once: when the call log branch clears it, the contact
    	// branch sees false and only notifies its adapter.
    	if(callLogAdapter!=null){

    		if(pendingRefresh){
    			pendingRefresh = false;
    			refreshCallLogAdapter();
    		}else{
    			callLogAdapter.notifyDataSetChanged();
    		}
    	}
    	if (contactAdapter != null) {
    		if(pendingRefresh){
    			pendingRefresh = false;
    			refreshCallLogAdapter();
    		}else{
    			contactAdapter.notifyDataSetChanged();
    		}
			
		}

    	// TextView accepts the same watcher twice, so removing it first makes sure it is attached
    	// exactly once across repeated resumes.
    	if (funcBarInput !=null) {
    		funcBarInput.removeTextChangedListener(searchWatcher);
    		funcBarInput.addTextChangedListener(searchWatcher);
		}
    	
		// All four must hold. The observer has flagged a change since the last tip, a contact id
		// arrived by broadcast, a matching call log was found, and that log is an enterprise user.
		// If any is missing, the flag waits for a later resume.
		if(pendingEnterpriseTip && selectedContactId != -1 && selectedCallLog != null && selectedCallLog.isEnterpriseUser){                
		    showCallEndTip();
		    pendingEnterpriseTip=false;
		}


	
		
    	super.onResume();
    }
    
	@Override
	public void onClick(View v) {
		// While callLogs is null, every click on this fragment is ignored.
		if (callLogs!=null) {
			

		switch (v.getId()) {

			// Dials and uploads the current input, clears the field, and marks justDialed so the
			// observer treats the next log change as our own call.
			case R.id.tv_call_btn://拨打电话
				 new com.hc360.yellowpage.utils.CallDialer(getActivity(),rootView,funcBarInput.getText().toString(),"");
				 AppUtils.monitorPointsUpload("local", "", AppInfo.deviceId, funcBarInput.getText().toString());
				 funcBarInput.setText("");
				 justDialed=true;
				 break;
			case R.id.iv_dial_hide_btn://呼叫界面收起键拨号盘
				// When the pad is hidden, this only shows it. When it is shown, it hides it and
				// swaps the bottom bar from tab 5 to the call tab.
				if(numpad.getVisibility()==View.GONE){
					numpad.setVisibility(View.VISIBLE);
				}
				else {
					numpad.setVisibility(View.GONE);
					bottomCallTabLayout.setVisibility(View.VISIBLE);
					bottomTab5Layout.setVisibility(View.GONE);
				}
			  break;
			case R.id.ll_delect_btn://退格
					numpad.backspace(); 
				break;
				
			case R.id.ll_funcbar_calllog_down://通话记录类型选择 
				showCallLogTypeMenu();
				break;
			case R.id.iv_funcbar_calllog_down://通话记录类型选择 
				showCallLogTypeMenu();
				break;
				
			case R.id.ll_talk_mode://选择通话模式
				
				new CallModePopup(getActivity(), talkModeLayout);
				
				break;
			case R.id.ll_search_yellowpage://企业搜索界面
				
				Intent intent = new Intent(getActivity(), FragmentContactActivity.class);
				startActivity(intent);
				
				break;
				
				// With empty input this checks the login state; with a number, it logs an
				// analytics event and adds the number to contacts. The add icon below behaves the
				// same way.
				case R.id.ll_call_personalCenter:
					
				  if (TextUtils.isEmpty(funcBarInput.getText())) {
					  AppUtils.checkLoginState(getActivity());
					}
				  else {
					  MobclickAgent.onEvent(getActivity(), "add_contact");
					  ContactUtils.addToContacts(funcBarInput.getText().toString());
				  }
				
					break;
				case R.id.iv_calllog_add://添加到通讯录
					
					if (TextUtils.isEmpty(funcBarInput.getText())) {
						 AppUtils.checkLoginState(getActivity());
					}
				else {
						MobclickAgent.onEvent(getActivity(), "add_contact");
						 ContactUtils.addToContacts(funcBarInput.getText().toString());
				}
				
				break;
				
			case R.id.iv_now_solve://无通话权限时的一键解决权限问题按钮
				Intent gotoNoPermissionPageIntent = new Intent(getActivity(),NoPermissionActivity.class);
				startActivity(gotoNoPermissionPageIntent);
				break;
			// Each filter replaces the adapter's data with a list derived from callLogs, leaving
			// callLogs itself whole.
			case R.id.tv_calllog_all:
				if(callLogAdapter!=null){
					callLogAdapter.setCallLogs(callLogs);
					callLogAdapter.notifyDataSetChanged();
				}
				if ( callLogTypePopup != null ) {
					callLogTypePopup.dismiss();
				}

				break;
			case R.id.tv_calllog_missed:
				// filterMissed runs twice here: once for the null check and once for the data.
				if(callLogAdapter!=null && CallLogFilter.filterMissed(callLogs) != null){
					callLogAdapter.setCallLogs(CallLogFilter.filterMissed(callLogs));
					callLogAdapter.notifyDataSetChanged();
				}
				
				if ( callLogTypePopup != null ) {
					    callLogTypePopup.dismiss();
				}
			
				break;
			case R.id.tv_calllog_outgoing:
				if(callLogAdapter!=null&&callLogs!=null&&callLogs.size()>0){
					callLogAdapter.setCallLogs(CallLogFilter.filterOutgoing(callLogs));
					callLogAdapter.notifyDataSetChanged();
				}
				if ( callLogTypePopup != null ) {
				    callLogTypePopup.dismiss();
		       }
				break;
			case R.id.tv_calllog_incoming:
				if(callLogAdapter!=null){
					callLogAdapter.setCallLogs(CallLogFilter.filterIncoming(callLogs));
					callLogAdapter.notifyDataSetChanged();
				}
				if ( callLogTypePopup != null ) {
					callLogTypePopup.dismiss();
		    }
				break;
			case R.id.tv_calllog_unknown:
				if(callLogAdapter!=null&&callLogs!=null&&callLogs.size()>0){
					callLogAdapter.setCallLogs(CallLogFilter.filterUnknown(callLogs));
					callLogAdapter.notifyDataSetChanged();
				}
				callLogTypePopup.dismiss();
				break;
				
			// Only closes the popup; the adapter's data is left unchanged.
			case R.id.tv_calllog_voip:
				if ( callLogTypePopup != null ) {
					callLogTypePopup.dismiss();
		    }
				break;
			case R.id.tv_calllog_reject:
				if(callLogAdapter!=null){
					callLogAdapter.setCallLogs(CallLogFilter.filterRejected(callLogs));
					callLogAdapter.notifyDataSetChanged();
				}
				if ( callLogTypePopup != null ) {
					callLogTypePopup.dismiss();
		    }
				break;
			// Opens the deletion screen, then closes the popup.
			case R.id.tv_calllog_clear:
					Intent gotoDeletePageIntent = new Intent(getActivity(),CallLogDeleteActivity.class);
					startActivity(gotoDeletePageIntent);
				if ( callLogTypePopup != null ) {
					callLogTypePopup.dismiss();
		        }
				break;
			default:
				
				break;
		}
	}
	}
	
	/**
	 * Builds a new popup on each open. Its width is a third of the function bar plus 50 px, so a
	 * 600 px bar gives 250 px. Every item routes back to onClick.
	 */
	private void showCallLogTypeMenu(){
		callLogTypeLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.pop_dialer_calllog_type_list,null);
		callLogTypePopup = new PopupWindow(callLogTypeLayout, funcBarDefaultLayout.getWidth()/3+50, ViewGroup.LayoutParams.WRAP_CONTENT);   
        callLogTypePopup.setOutsideTouchable(true);
        callLogTypePopup.setBackgroundDrawable(new BitmapDrawable());
        callLogTypePopup.setFocusable(true);
        callLogTypePopup.showAsDropDown(funcBarDefaultLayout,2, -5);  
        TextView tv_calllog_all = (TextView) callLogTypeLayout.findViewById(R.id.tv_calllog_all);
        TextView tv_calllog_missed = (TextView) callLogTypeLayout.findViewById(R.id.tv_calllog_missed);
        TextView tv_calllog_outgoing = (TextView) callLogTypeLayout.findViewById(R.id.tv_calllog_outgoing);
        TextView tv_calllog_incoming = (TextView) callLogTypeLayout.findViewById(R.id.tv_calllog_incoming);
        TextView tv_calllog_unknown = (TextView) callLogTypeLayout.findViewById(R.id.tv_calllog_unknown);
        TextView tv_calllog_reject = (TextView) callLogTypeLayout.findViewById(R.id.tv_calllog_reject);
        TextView tv_calllog_voip = (TextView) callLogTypeLayout.findViewById(R.id.tv_calllog_voip);
        TextView tv_calllog_clear = (TextView) callLogTypeLayout.findViewById(R.id.tv_calllog_clear);	     
        
        tv_calllog_all.setOnClickListener(this);
        tv_calllog_missed.setOnClickListener(this);
        tv_calllog_outgoing.setOnClickListener(this);
        tv_calllog_incoming.setOnClickListener(this);
        tv_calllog_unknown.setOnClickListener(this);
        tv_calllog_reject.setOnClickListener(this);
        tv_calllog_voip.setOnClickListener(this);
        tv_calllog_clear.setOnClickListener(this);
        
	}

	
	/**
	 * Shows a full-screen, focusable popup below the anchor. The stored mode (default 1) marks the
	 * current choice, and the three mode rows get click listeners that hold both this popup and
	 * the fragment.
	 */
	public class CallModePopup extends PopupWindow {   
	    Context context ;
	    View contentView ;
	    ImageView autoCheckIcon, callbackCheckIcon ,wifiCheckIcon;
		public CallModePopup(Context context, View anchor){
			this.context = context;
			contentView = View.inflate(context, R.layout.pop_callmode_choose, null);
			contentView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.fade_ins));//显示动画效果
			LinearLayout callmode_popup_layout = (LinearLayout) contentView.findViewById(R.id.ll_callmode_popup);
			callmode_popup_layout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.push_bottom_in_2));
			
			this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		    this.setHeight(ViewGroup.LayoutParams.FILL_PARENT);
		    this.setBackgroundDrawable(new BitmapDrawable());
		    this.setFocusable(true);  
		    this.setOutsideTouchable(true);
		  
		    this.setContentView(contentView);
		    this.showAsDropDown(anchor,2,40);
		    this.update();
		    LinearLayout autoModeLayout = (LinearLayout)contentView.findViewById(R.id.ll_callmode_auto);
		    LinearLayout callbackLayout = (LinearLayout)contentView.findViewById(R.id.ll_callmode_callback);
		    LinearLayout wifiCallLayout = (LinearLayout)contentView.findViewById(R.id.ll_callmode_wifi);
		    autoCheckIcon = (ImageView)contentView.findViewById(R.id.iv_call_mode_choose_auto);
		    callbackCheckIcon =  (ImageView)contentView.findViewById(R.id.iv_call_mode_choose_callback);
		    wifiCheckIcon =   (ImageView)contentView.findViewById(R.id.iv_call_mode_choose_wifi);
		    SharedPreferences callModePrefs =getActivity().getSharedPreferences("call_mode", Context.MODE_PRIVATE);
	    	SharedPreferences.Editor editor = callModePrefs.edit();
	    	// setCallMode also writes the value back, so opening the popup with no stored mode
	    	// saves 1.
	    	setCallMode(callModePrefs.getInt("callMode", 1));

		    autoModeLayout.setOnClickListener(new ModeOneClickListener(this,CallFragment.this));
		    callbackLayout.setOnClickListener(new ModeTwoClickListener(this,CallFragment.this));
		    wifiCallLayout.setOnClickListener(new ModeThreeClickListener(this,CallFragment.this));
		
		}
		/**
		 * Modes 1, 2 and 3 select the auto, callback and wifi icon. Any other value leaves the
		 * icons as they are but is still saved. It uses the fragment's activity, so the fragment
		 * must still be attached.
		 */
		public void setCallMode(int callMode){
			switch (callMode) {
			case 1:
				autoCheckIcon.setImageResource(R.drawable.ico_call_mode_selected);
				callbackCheckIcon.setImageResource(R.drawable.ico_call_mode_unselected);
				wifiCheckIcon.setImageResource(R.drawable.ico_call_mode_unselected);
				break;
			case 2:
				autoCheckIcon.setImageResource(R.drawable.ico_call_mode_unselected);
				callbackCheckIcon.setImageResource(R.drawable.ico_call_mode_selected);
				wifiCheckIcon.setImageResource(R.drawable.ico_call_mode_unselected);
				break;
			case 3:
				autoCheckIcon.setImageResource(R.drawable.ico_call_mode_unselected);
				callbackCheckIcon.setImageResource(R.drawable.ico_call_mode_unselected);
				wifiCheckIcon.setImageResource(R.drawable.ico_call_mode_selected);
				break;

			default:
				break;
			}
			SharedPreferences callModePrefs =getActivity().getSharedPreferences("call_mode", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = callModePrefs.edit();
			editor.putInt("callMode", callMode);
			editor.commit();

		}
		/**
		 * Dismissal runs through DismissRunnable, posted 400 ms later on the given view's queue.
		 */
		void dismissAfterDelay(final View view) {
			view.postDelayed(new DismissRunnable(this), 400);
			
		}
	}
	
	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
		case R.id.ll_delect_btn:
			funcBarInput.setText("");	
			break;
				}
				
		return false;
	}

	
	
		/**
		 * Builds both adapters at once: contacts from MyApplication.contacts and call logs from
		 * the given list. It also sets the call log item click and scroll listeners.
		 */
		private void setupAdapters(List<CallLogEntity> list) {
			    this.contactAdapter = new ContactsAdapter2(getActivity());
		        this.contactAdapter.setContacts(MyApplication.contacts);
		        contactListView.setAdapter(this.contactAdapter);
				this.callLogAdapter = new CallLogAdapter(getActivity());
				this.callLogAdapter.setCallLogs(list);
				this.callLogListView.setAdapter(callLogAdapter);
				this.callLogListView.setOnScrollListener(new CallLogScrollListener(this));
				this.callLogListView.setOnItemClickListener(new ItemClickListener(this));	
		}
		
		/**
		 * The Handler is created on the thread that builds the observer, so onChange is delivered
		 * on the UI thread and can touch fragment state without locking.
		 */
		private final class CallLogObserver extends ContentObserver {  
	        ArrayList<CallLogEntity> cachedLogs;
			public CallLogObserver() {
	            super(new Handler());  
	           
	        }  
	        @Override  
	        public void onChange(boolean selfChange) {
	        	// Every change arms the tip, but the first change after dialing from this screen
	        	// disarms it again and clears justDialed.
	        	pendingEnterpriseTip = true;
	        
				if (justDialed) {
					justDialed=false;
					pendingEnterpriseTip = false;

					
				}
				

	            super.onChange(selfChange);  
	        }  
	    }
	
		@Override
	 public void onDestroy() {
			// Exceptions are swallowed, for example when a receiver was never registered, so
			// destruction still reaches super.onDestroy.
			try {
				getActivity().unregisterReceiver(appActionReceiver);
				getActivity().unregisterReceiver(keyboardReceiver);
			} catch (Exception e) {
			}
	  super.onDestroy();

	 }
	
	/**
	 * Re-reads the shared list and gives it to the adapter, creating and attaching the adapter if
	 * needed. Any active type filter is replaced by the full log.
	 */
	private void refreshCallLogAdapter(){
		if(callLogAdapter==null){
			callLogAdapter = new CallLogAdapter(getActivity());
			this.callLogs = MyApplication.callLogs;
			callLogAdapter.setCallLogs(callLogs);
			callLogListView.setAdapter(callLogAdapter);
		}
		else {
			this.callLogs = MyApplication.callLogs;
			callLogAdapter.setCallLogs(callLogs);
			
		}
		
		
		callLogAdapter.notifyDataSetChanged();
	
	}
	/**
	 * Contacts are set only when the shared list is non-empty. An adapter created while the list
	 * is empty is not attached to the list view, so it stays detached until a later refresh.
	 */
	private void refreshContactAdapter(){
		if(contactAdapter==null){
			contactAdapter = new ContactsAdapter2(getActivity());
			if (MyApplication.contacts.size()>0) {
				contactAdapter.setContacts(MyApplication.contacts);
				contactListView.setAdapter(contactAdapter);
			}
		}
		else {

			if (MyApplication.contacts.size()>0) {
				contactAdapter.setContacts(MyApplication.contacts);
			}			
		}
		
		
		contactAdapter.notifyDataSetChanged();
	
	}
	
	
	/**
	 * Toggles the visibility of the keyboard.
	 */
	final void toggleKeyboard() {

		if (numpad.getVisibility() == View.GONE) {
			numpad.setVisibility(View.VISIBLE);
			tab4Icon.setBackgroundResource(R.drawable.ico_retract_key);
			tab4Text.setText("收起拨号");
			tab4Text.setTextColor(Color.rgb(56, 119, 196));
		} else {
			numpad.setVisibility(View.GONE);
			tab4Icon.setBackgroundResource(R.drawable.ico_open_key);
			tab4Text.setText("展开拨号");
			tab4Text.setTextColor(Color.rgb(56, 119, 196));
		}
	}
	
	 /**
	  * Looks in the local database first, and only on a miss asks the server through callbacks.
	  * When the fragment is detached, the database step is skipped and the request is sent
	  * directly.
	  */
	 private void lookupCorpName(String phoneNumber){
			CorpInfo findCorpByPhone = null;
			if (getActivity()!=null) {
				findCorpByPhone =  new YellowPageDao(getActivity()).findCorpByPhone(phoneNumber);
			}
			if (findCorpByPhone!=null) {
				phoneNumDescription.setText(findCorpByPhone.getCorpName());
			}
			else {
		         AppUtils.uploadEnterpriseInfo(getActivity(),phoneNumber,new CorpInfoResponseListener(this), new ErrorResponseListener(this));
			}
	 }

	 // 异步查询号码信息
 final void queryCorpInfo(Context context, String mNum) {
		   new AreaQueryTask(this,mNum,context).execute();
	  }

 /**
  * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED for this app's own package.
  */
 private int checkPermission(Context context, String permission){
    	
    			  PackageManager packageManager = context.getPackageManager();
    			  return packageManager.checkPermission(permission, context.getPackageName());
	
    	
    }
 
 	/**
 	 * Builds the company entity from selectedCallLog, which must be non-null. Only when the
 	 * "isopen" preference is true (the default) does it start the tip activity and reset
 	 * selectedContactId and pendingEnterpriseTip. Otherwise both stay set and the check repeats on
 	 * each resume.
 	 */
 	public void showCallEndTip(){
 		rememberPrefs = getActivity().getSharedPreferences("remember", Context.MODE_PRIVATE);
 		CompanyInfoEntity companyInfoEntity = new CompanyInfoEntity();
 		companyInfoEntity.setSearchResultfoTitle(selectedCallLog.enterpriseName);
 		companyInfoEntity.setSearchResultfoId(""+selectedCallLog.corpid);
 		companyInfoEntity.setSearchResultfoText(selectedCallLog.enterpriseName + ":" + selectedCallLog.Last_Contact_Number);
		if(rememberPrefs.getBoolean("isopen", true)){//普通弹窗提示
			Intent showCallEndIntent = new Intent(getActivity(),CallEndTipActivity.class);
			showCallEndIntent.putExtra("corpInfo", companyInfoEntity);
			showCallEndIntent.putExtra("phone",selectedCallLog.Last_Contact_Number );
			// The timestamp travels as a string of epoch milliseconds.
			showCallEndIntent.putExtra("time", ""+ System.currentTimeMillis());
			showCallEndIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			getActivity().startActivity(showCallEndIntent);
			getActivity().overridePendingTransition(R.anim.aty_translate_in, 0);
			selectedContactId=-1;
			pendingEnterpriseTip = false;

		}
 		
	}
	
	@Override
	public void onStop() {
		
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		// Matches the registration in onCreateView; nulling the field prevents a second
		// unregister.
		if (callLogObserver != null) {
			getActivity().getContentResolver().unregisterContentObserver(callLogObserver);
			callLogObserver = null;
		}
		super.onDestroyView();
	}

	/**
	 * Dispatches on the action. While hidden, call log changes defer through pendingRefresh, but
	 * contact changes are dropped. haveInfo re-reads the shared list and notifies. "getPostion"
	 * picks the call log for a contact id.
	 */
	class ActionReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (ServerConfig.callLogChangedAction.equals(intent.getAction())) {
				if (isVisible()) {
					refreshCallLogAdapter();
				} else {
					pendingRefresh = true;
				}
			} else if (ServerConfig.allContactChangedAction.equals(intent.getAction())) {
				if (isVisible()) {
					refreshContactAdapter();
				}
			} else if (ServerConfig.clearInputAction.equals(intent.getAction())) {
				funcBarInput.setText("");
			} else if (ServerConfig.haveInfoAction.equals(intent.getAction())) {
				if (callLogAdapter != null) {
					if (isVisible()) {
						callLogs = MyApplication.callLogs;
						callLogAdapter.notifyDataSetChanged();
					} else {
						pendingRefresh = true;
					}
				} else {
					pendingRefresh = true;
				}
			} else if ("com.hc360.yellowpage.getPostion".equals(intent.getAction())) {
				selectedContactId = intent.getIntExtra("contactId", -1);
				// 找出与该联系人id对应的通话记录
				for (int i = 0; i < callLogs.size(); i++) {
					if (callLogs.get(i).getId() == selectedContactId) {
						selectedCallLog = callLogs.get(i);
					}
				}
			}
		}
	}
}
