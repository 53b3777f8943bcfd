/*
 * Drives a screen with an auto-scrolling ad banner and a feed list whose header holds shortcut
 * buttons. onCreateView builds the views, then sends a user-info request whose reply fills the
 * banner and an index request whose IndexResponseListener fills the list; pull-to-refresh repeats
 * both. The pager, adapter, ad count, list adapter and footer are package-visible fields shared
 * with AdScrollHandler and the response listeners. AdScrollHandler and AdScrollRunnable keep the
 * banner moving every scrollIntervalMs, and touches on the pager pause them. Header clicks open
 * feature screens when AppInfo.deviceId is non-empty and the login screen otherwise.
 */
package com.hc360.yellowpage.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.baidu.mobads.InterstitialAd;
import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.BannerPagerAdapter;
import com.hc360.yellowpage.adapter.FeedAdapter2;
import com.hc360.yellowpage.entity.ChangeRoleEvent;
import com.hc360.yellowpage.entity.IndexFequcuEntity;
import com.hc360.yellowpage.entity.NewsCountEneity;
import com.hc360.yellowpage.entity.UserInfo;
import com.hc360.yellowpage.ui.CommunityFragmentActivity;
import com.hc360.yellowpage.ui.LoginActivity;
import com.hc360.yellowpage.ui.MarketingPracticeActivity;
import com.hc360.yellowpage.ui.SaleAskQustionActivity;
import com.hc360.yellowpage.ui.SpeakEvaluateActivity;
import com.hc360.yellowpage.ui.StudyReportActivity;
import com.hc360.yellowpage.ui.TeachersGuideActivity;
import com.hc360.yellowpage.ui.WebADActivity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.PreferenceStore;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ScreenUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.utils.UrlConfig;
import com.hc360.yellowpage.view.GuideBuilder;
import com.hc360.yellowpage.view.RingletChangeLight;
import com.hc360.yellowpage.view.VerticalSwipeRefreshLayout;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.CommUser;
import com.umeng.comm.core.impl.CommunityFactory;
import com.umeng.comm.core.utils.CommonUtils;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MeFragment extends Fragment implements View.OnClickListener {
    private SharedPreferences prefs;
    private RelativeLayout llFirst, llSecond, llThree, llFour, llFive, llSix, llSeven;
    /**
     * Same value that AdScrollHandler switches on for its auto-scroll message.
     */
    private static final int MSG_AUTO_SCROLL = 9527;
    /**
     * Number of ads in the current banner. setupAdPager and onPageSelected take pager positions
     * modulo it, so it must be above zero before the pager is built.
     */
    int adCount = 0;
    /**
     * Filled once by initWeekDates with seven formatted dates.
     */
    private ArrayList<String> weekDates = new ArrayList<>();

    private int highlightIndex;
    private List<UserInfo.ADEntity> adList;
    VerticalSwipeRefreshLayout swipeContainer;
    ListView lessonListView;
    /**
     * Shared with IndexResponseListener, which replaces or appends its items.
     */
    FeedAdapter2 listAdapter;
    /**
     * Footer row that IndexResponseListener shows only while the feed has messages.
     */
    RelativeLayout footerRefreshLayout;
    //自动翻页时间。。。。如果要更改直接更改这个值
    Runnable adScrollTask;
    /**
     * Created in startAdScroll; the pager's touch listener and onDestroy post and remove
     * adScrollTask on it.
     */
    Handler scrollHandler;
    final int scrollIntervalMs = 3000;
    private View rootView;
    private UserInfo userInfo;

    ViewPager adPager;
    ProgressBar showProgress;
    RingletChangeLight ringletIndicator;
    BannerPagerAdapter adPagerAdapter;
    private TextView unreadCountView;
    private KProgressHUD progressHud;
    /**
     * Starts as an empty entity, so IndexResponseListener can write an appended list into it even
     * before a replacing response has arrived.
     */
    IndexFequcuEntity indexEntity = new IndexFequcuEntity();
    private InterstitialAd interstitialAd;
    private LinearLayout linearContainer;
    private boolean communityEnabled;
    private GuideBuilder loadingView;
    /**
     * Set once a banner adapter exists; parseUserInfoAndHide reads it to keep the first banner
     * instead of rebuilding it.
     */
    private boolean adLoaded = false;
    public boolean fromPullRefresh = false;
    /**
     * RC4Utils encryption of AppInfo.deviceId, computed in onCreateView and sent as the phone
     * parameter of user-info requests.
     */
    String phone;

    public MeFragment() {
    }


    public static Fragment newInstance() {
        MeFragment fragment = new MeFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragement_me_layout, container, false);
        // Defaults to true; when true, initViews opens the guide popup.
        communityEnabled = PreferenceStore.getInstance(getActivity()).getBoolean("CommunityMeFragment", true);
        // Views are bound before any request goes out, because the response handlers write
        // straight into them.
        initViews(rootView);
        initWeekDates();
        phone = RC4Utils.encrypt(AppInfo.deviceId);
        if (MyApplication.flagC)
            unreadCountView.setVisibility(View.VISIBLE);

        // The guard keeps a repeated onCreateView from registering twice, which greenrobot
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        // isLogin is 1 with the encrypted device id when one exists, and 0 with an empty phone
        // otherwise; the refresh listener follows the same rule.
        if (AppInfo.deviceId != null) {
            fetchUserInfo(1, phone);
        } else {
            fetchUserInfo(0, "");
        }

        // Operate 0 makes IndexResponseListener replace the feed rather than append to it.
        requestIndexData(0);

        // Volley delivers responses on the main thread after onCreateView returns, so
        // scrollHandler is already set when the banner's touch listener first uses it.
        startAdScroll();
        return rootView;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity().getApplicationContext());
    }

    /**
     * Raised by the ChangeRoleEvent handler below; EventBus picks which onEvent overload to call
     * by the posted event's type.
     */
    private boolean roleChanged = false;

    /***
     *角色切换
     * @param event
     */
    public void onEvent(ChangeRoleEvent event) {
        roleChanged = true;
    }


    /**
     * 提醒
     */
    public void onEvent(NewsCountEneity eneity) {
        if (eneity.getType().equals("7")) {
            if (eneity.getCount() > 0) {
            }
        }
    }


    public void onEvent(String message) {
        if (!TextUtils.isEmpty(message) && message.equals("updateinfo")) {
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity().getApplicationContext());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending scroll task stops the handler from moving the pager after the
        // fragment is gone; unregistering balances the registration in onCreateView.
        scrollHandler.removeCallbacks(adScrollTask);
        EventBus.getDefault().unregister(this);
    }

    private void initListAdapter() {
        listAdapter = new FeedAdapter2(getActivity());
    }


    public int getVersionCode() {
        // Returned unchanged if the package lookup throws, so the request still carries
        // versionCode=1.
        int version = 1;
        try {
            version = getActivity().getPackageManager().getPackageInfo(getActivity()
                    .getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }


    private void requestIndexData(int operate) {
        // Builds the index URL and queues the request directly on the shared Volley queue, with
        // IndexResponseListener told whether to replace or append.
        Uri.Builder builder = Uri.parse(ServerConfig.indexDataUrl).buildUpon();
        // userid takes AppInfo.osVersion when it is non-empty, and an empty value otherwise.
        if (AppInfo.osVersion != null && !TextUtils.isEmpty(AppInfo.osVersion)) {
            builder.appendQueryParameter("userid", AppInfo.osVersion);
        } else {
            builder.appendQueryParameter("userid", "");
        }
        builder.appendQueryParameter("versionCode", getVersionCode() + "");
        // The current time in milliseconds makes each request URL distinct.
        builder.appendQueryParameter("time", System.currentTimeMillis() + "");
        StringRequest indexRequest = new StringRequest(Request.Method.GET,
                builder.toString(), new IndexResponseListener(this, operate), new IndexErrorListener(
                this));
        // 50 s timeout, one retry and a backoff multiplier of 1, so in Volley the retry waits up
        // to 50000 + 50000 × 1 = 100000 ms.
        DefaultRetryPolicy indexPolicy = new DefaultRetryPolicy(50000, 1, 1f);
        indexRequest.setRetryPolicy(indexPolicy);

        indexRequest.setShouldCache(true);
        MyApplication.volleyQueue.add(indexRequest);
    }

    private void requestShowMess(int operate) {
        // Same URL as requestIndexData minus versionCode, sent through RequestHelper under the tag
        // "GetShowMess"; pull-to-refresh calls it with operate 0.
        Uri.Builder builder = Uri.parse(ServerConfig.indexDataUrl).buildUpon();
        if (AppInfo.osVersion != null && !TextUtils.isEmpty(AppInfo.osVersion)) {
            builder.appendQueryParameter("userid", AppInfo.osVersion);
        } else {
            builder.appendQueryParameter("userid", "");
        }

        builder.appendQueryParameter("time", System.currentTimeMillis() + "");
        RequestHelper.getWithMediumTimeout(builder.toString(), "GetShowMess", new IndexResponseListener(this, operate), new IndexErrorListener(this));
    }

    final void requestUserInfo(int res, String s) {
        // Pull-to-refresh path for user info: same URL and parameters as fetchUserInfo, but sent
        // through RequestHelper to the UserInfo listeners.
        Uri.Builder builder = Uri.parse(ServerConfig.saleUserIndexUrl).buildUpon();
        builder.appendQueryParameter("phone", s);
        builder.appendQueryParameter("isLogin", res + "");
        RequestHelper.getWithMediumTimeout(builder.toString(), "get_userinfo", new UserInfoResponseListener(this), new UserInfoErrorListener(
                this));
    }

    public void fetchUserInfo(int res, String s) {
        // Initial-load path for user info, sent to the FetchUserInfo listeners.
        Uri.Builder builder = Uri.parse(ServerConfig.saleUserIndexUrl).buildUpon();
        builder.appendQueryParameter("phone", s);
        builder.appendQueryParameter("isLogin", res + "");

        StringRequest indexRequest = new StringRequest(Request.Method.GET,
                builder.toString(), new FetchUserInfoResponseListener(this), new FetchUserInfoErrorListener(
                this));
        // Same 50 s, one-retry policy as the index request.
        DefaultRetryPolicy indexPolicy = new DefaultRetryPolicy(50000, 1, 1f);
        indexRequest.setRetryPolicy(indexPolicy);
        indexRequest.setShouldCache(true);
        MyApplication.volleyQueue.add(indexRequest);
    }

    /**
     * On code 200 it stops the refresh spinner, stores the UserInfo and its ad list, and rebuilds
     * the banner whenever ads exist, hiding pager and indicator otherwise. Any parse failure,
     * including a missing code, is caught and only logged.
     */
    final void parseUserInfo(String s) {
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject object = new JSONObject(s);
                int code = object.getInt("code");
                if (code == 200) {
                    swipeContainer.setRefreshing(false);

                    userInfo = new Gson().fromJson(s, UserInfo.class);
                    adList = userInfo.getAdList();
                    if (adList != null && adList.size() > 0) {
                        adCount = adList.size();
                        // Gson fills List fields with ArrayList, so the cast holds for a
                        // Gson-built list. adCount is set first because setupAdPager divides by
                        // it.
                        setupAdPager((ArrayList<UserInfo.ADEntity>) adList);
                        adPager.setVisibility(View.VISIBLE);
                        ringletIndicator.setVisibility(View.VISIBLE);
                    } else {
                        adPager.setVisibility(View.GONE);
                        ringletIndicator.setVisibility(View.GONE);
                    }


                } else {
                    // Non-200 codes only show the retry toast and leave the banner as it was.
                    ToastHelper.getInstance().show("数据获取失败,下拉重新获取数据");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (userInfo != null && userInfo.getUserInfo() != null) {
            userInfo.getUserInfo();
        }

    }

    /**
     * Parses the reply as parseUserInfo does, but also dismisses the loading HUD, and once
     * adLoaded is true it keeps the existing banner adapter and only toggles visibility.
     */
    final void parseUserInfoAndHide(String s) {
        if (!TextUtils.isEmpty(s)) {
            try {
                JSONObject object = new JSONObject(s);
                int code = object.getInt("code");
                if (code == 200) {
                    swipeContainer.setRefreshing(false);

                    userInfo = new Gson().fromJson(s, UserInfo.class);
                    adList = userInfo.getAdList();
                    // Dismissed only on code 200; hideLoading copes with a HUD that was never
                    // created.
                    hideLoading();
                    if (adList != null && adList.size() > 0) {
                        adCount = adList.size();
                        if (!adLoaded) {
                            setupAdPager((ArrayList<UserInfo.ADEntity>) adList);
                        }
                        adPager.setVisibility(View.VISIBLE);
                        ringletIndicator.setVisibility(View.VISIBLE);
                    } else {
                        adPager.setVisibility(View.GONE);
                        ringletIndicator.setVisibility(View.GONE);
                    }


                } else {
                    ToastHelper.getInstance().show("数据获取失败,下拉重新获取数据");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (userInfo != null && userInfo.getUserInfo() != null) {
            userInfo.getUserInfo();
        }

    }


    /**
     * Builds a fresh BannerPagerAdapter, hooks the touch and page listeners, and sets adLoaded.
     * Requires adCount > 0, since positions are reduced modulo it.
     */
    private void setupAdPager(ArrayList<UserInfo.ADEntity> ads) {
        adLoaded = true;
        adPager.setVisibility(View.VISIBLE);
        adPagerAdapter = new BannerPagerAdapter(getActivity(), ringletIndicator);
        adPagerAdapter.addAds(ads);
        adPager.setAdapter(adPagerAdapter);

        // Starts near the middle of the int range on a multiple of adCount, so the first ad shows
        // and the user can swipe either way. With 4 ads, 1073741823 % 4 = 3 gives 1073741820,
        // which is 0 mod 4.
        int startPos = (Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % adCount;
        adPager.setCurrentItem(startPos);
        adPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Down and move cancel the pending auto-scroll; up reposts it scrollIntervalMs
                // later. Returning false leaves the pager to handle the swipe itself.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        scrollHandler.removeCallbacks(adScrollTask);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        scrollHandler.removeCallbacks(adScrollTask);
                        break;
                    case MotionEvent.ACTION_UP:
                        scrollHandler.postDelayed(adScrollTask, scrollIntervalMs);
                        break;
                }
                return false;
            }
        });
        // The dot count follows adList, the list this banner was built from.
        ringletIndicator.setIndicatorCount(adList.size());
        ringletIndicator.setHightlightIndicator(highlightIndex);
        adPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (adCount > 0) {
                    // Maps the virtual position onto a dot: position 1073741821 with 4 ads lights
                    // dot 1.
                    ringletIndicator.setHightlightIndicator(position % adCount);// 设置
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        // A single ad needs no indicator.
        if (adList.size() == 1) {
            ringletIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    private void initWeekDates() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd");
        Calendar calendar = Calendar.getInstance();
        int week = calendar.get(Calendar.DAY_OF_WEEK);
        // On a Wednesday (DAY_OF_WEEK 4) with Sunday as first weekday, +1 gives Thursday, −4 gives
        // the Sunday before, and the loop adds Monday through Sunday. With another first weekday
        // the +1 is skipped and the list runs Sunday through Saturday.
        if (calendar.getFirstDayOfWeek() == Calendar.SUNDAY) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        calendar.add(Calendar.DAY_OF_MONTH, -week);
        for (int i = 1; i <= 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            weekDates.add(format.format(calendar.getTime()));
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }


    private void initViews(View rootView) {
        lessonListView = (ListView) rootView.findViewById(R.id.me_lesson_listview);
        lessonListView.setFocusable(false);
        initListAdapter();

        // The header is a separate view, so its controls are looked up in headrView rather than in
        // rootView.
        View headrView = View.inflate(getActivity(), R.layout.fragement_me_head_layout, null);
        View footerView = View.inflate(getActivity(), R.layout.fragement_me_foot_layout, null);
        lessonListView.addFooterView(footerView);


        lessonListView.setAdapter(listAdapter);
        footerRefreshLayout = (RelativeLayout) footerView.findViewById(R.id.refreash_rl);
        footerRefreshLayout.setOnClickListener(this);
        // Hidden until IndexResponseListener sees a non-empty message list.
        footerRefreshLayout.setVisibility(View.GONE);


        llFirst = (RelativeLayout) headrView.findViewById(R.id.ll_first);
        llFirst.setOnClickListener(this);
        llSecond = (RelativeLayout) headrView.findViewById(R.id.ll_second);
        llSecond.setOnClickListener(this);
        llThree = (RelativeLayout) headrView.findViewById(R.id.ll_three);
        llThree.setOnClickListener(this);
        llFour = (RelativeLayout) headrView.findViewById(R.id.ll_four);
        llFour.setOnClickListener(this);
        llFive = (RelativeLayout) headrView.findViewById(R.id.ll_five);
        llFive.setOnClickListener(this);
        llSix = (RelativeLayout) headrView.findViewById(R.id.ll_six);
        llSix.setOnClickListener(this);
        llSeven = (RelativeLayout) headrView.findViewById(R.id.ll_seven);
        llSeven.setOnClickListener(this);

        showProgress = (ProgressBar) headrView.findViewById(R.id.show_progress);
        unreadCountView = (TextView) headrView.findViewById(R.id.redcircle_count);

        swipeContainer = (VerticalSwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads user info and replaces the feed; IndexResponseListener turns the spinner
                // off after the feed reply, and the user-info parsers do so on code 200.
                fromPullRefresh = false;
                if (AppInfo.deviceId != null) {
                    requestUserInfo(1, phone);
                } else {
                    requestUserInfo(0, "");
                }
                Map<String, String> map = new HashMap<>();
                map.put("imei", AppUtils.getDeviceId(getActivity().getApplicationContext()));
                MobclickAgent.onEvent(getActivity().getApplicationContext(), "Work_Circle_Pull_Refresh_ Bottom_Information", map);
                requestShowMess(0);
            }
        });


        adPager = (ViewPager) headrView.findViewById(R.id.viewpager);
        ViewGroup.LayoutParams lp = adPager.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth(getActivity());
        // Keeps a 750:270 ratio to the screen width: 1080 px wide gives 1080 * 270 / 750 = 388
        // after integer division.
        lp.height = lp.width * 270 / 750;
        adPager.setLayoutParams(lp);
        ringletIndicator = (RingletChangeLight) headrView.findViewById(R.id.aty_photoviewpager_ringlet);
        ringletIndicator.setIndicatorDrawables(R.drawable.circle_pint_gray, R.drawable.circle_pint_white);
        lessonListView.addHeaderView(headrView);
        // GuidePopupWindow shows itself in its constructor, so creating it is enough to display
        // the guide.
        if (getActivity() != null && communityEnabled) {
            GuidePopupWindow popup2 = new GuidePopupWindow(getActivity(), swipeContainer);
        }

    }


    /**
     * 登录微社区
     */
    private void loginCommunity() {
        // Signs in to the Umeng community with a CommUser built from AppInfo. The name falls back
        // to a fixed prefix plus AppInfo.osVersion, id and icon are set only when present, and
        // CommunityLoginListener opens the community screen on success.
        CommunitySDK mCommSDK = CommunityFactory.getCommSDK(getActivity().getApplicationContext());
        CommUser user = new CommUser();
        if (AppInfo.userName != null) {
            user.name = AppInfo.userName;
        } else {
            user.name = "用户" + AppInfo.osVersion;
        }
        if (AppInfo.deviceId != null) {
            user.id = AppInfo.deviceId;
        }
        if (AppInfo.userAvatar != null)
            user.iconUrl = AppInfo.userAvatar;
        mCommSDK.loginToUmengServerBySelfAccount(getActivity(), user, new CommunityLoginListener(
                this));

    }


    private void startAdScroll() {
        // Handler and task are kept in fields so the touch listener and onDestroy can remove and
        // repost the same Runnable; the first run comes scrollIntervalMs after creation.
        scrollHandler = new AdScrollHandler(this);
        adScrollTask = new AdScrollRunnable(this);
        scrollHandler.postDelayed(adScrollTask, scrollIntervalMs);
    }


    @Override
    public void onClick(View v) {
        // Every shortcut requires a non-empty AppInfo.deviceId; without one, any click opens
        // LoginActivity.
        if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {
            Map<String, String> map = new HashMap<>();
            // Device id sent with each Umeng click event below.
            map.put("imei", AppUtils.getDeviceId(getActivity().getApplicationContext()));
            switch (v.getId()) {
                case R.id.refreash_rl:
                    Intent intent3 = new Intent(getActivity(), SaleAskQustionActivity.class);
                    startActivity(intent3);
                    break;
                //微社区
                case R.id.ll_four:
                    // If not yet signed in to the community it calls loginCommunity, whose
                    // listener opens CommunityFragmentActivity on success; otherwise the screen
                    // opens at once.
                    if (!CommonUtils.isLogin(getActivity())) {
                        loginCommunity();
                    } else {
                        MobclickAgent.onEvent(getActivity().getApplicationContext(), "click_on_the_button_sales_community_community", map);
                        Intent intent7 = new Intent(getActivity(), CommunityFragmentActivity.class);
                        startActivity(intent7);
                    }
                    break;
                //答疑
                case R.id.ll_five:
                    // Clearing MyApplication.flagC keeps onCreateView from showing the badge
                    // again.
                    unreadCountView.setVisibility(View.GONE);
                    MyApplication.flagC=false;
                    MobclickAgent.onEvent(getActivity().getApplicationContext(), "click_on_the_button_community_sales_qa", map);
                    Intent intent8 = new Intent(getActivity(), SaleAskQustionActivity.class);
                    startActivity(intent8);
                    break;
                //话术训练
                case R.id.ll_three:
                    MobclickAgent.onEvent(getActivity().getApplicationContext(), "click_on_the_button_sales_community_words_training", map);
                    Intent intent9 = new Intent(getActivity(), MarketingPracticeActivity.class);
                    startActivity(intent9);
                    break;
                //点评
                case R.id.ll_second:
                    MobclickAgent.onEvent(getActivity().getApplicationContext(), "Click_button_bottom_navigation_surgery_Reviews", map);
                    Intent intent10 = new Intent(getActivity(), SpeakEvaluateActivity.class);
                    startActivity(intent10);
                    break;
                //全部课程
                case R.id.ll_first:
                    MobclickAgent.onEvent(getActivity().getApplicationContext(), "click_on_the_button_sales_community_all_course", map);
                    Intent intent11 = new Intent(getActivity(), TeachersGuideActivity.class);
                    startActivity(intent11);
                    break;
                //学习记录
                case R.id.ll_seven:
                    MobclickAgent.onEvent(getActivity().getApplicationContext(), "click_on_the_button_sales_study", map);
                    Intent intent12 = new Intent(getActivity(), StudyReportActivity.class);
                    startActivity(intent12);
                    break;
                //意见反馈
                case R.id.ll_six:
                    MobclickAgent.onEvent(getActivity().getApplicationContext(), "Click_button_bottom_navigation_Feedback", map);
                    Intent intentYj = new Intent(getActivity(), WebADActivity.class);
                    // The feedback page receives the device id as a query parameter.
                    intentYj.putExtra("url", UrlConfig.HOST_URL + "/page/114/person/feedback.html?deviceid="+ AppUtils.getDeviceId(getActivity()));
                    intentYj.putExtra("webT", "意见反馈");
                    startActivity(intentYj);
                    break;
            }

        } else {
            //登录
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);


        }

    }


    public void showLoading(Context context) {
        // Builds and shows a cancellable spinner HUD with 0.5 dimming. Any exception during
        // creation or show is caught and ignored, so callers get no failure signal.
        try {
            progressHud = KProgressHUD.create(getActivity())
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .a("首页数据初始化...")
                    .setDimAmount(0.5f)
                    .setCornerRadius(4.0f)
                    .setCancellable(true);
            progressHud.show();
        } catch (Exception e) {
        }
    }

    public void hideLoading() {
        try {
            if (progressHud != null) {
                progressHud.dismiss();
            }
        } catch (Exception e) {
        }

    }

    /**
     * Full-screen guide overlay that fades in and shows itself at the bottom of the parent as soon
     * as it is constructed; clicks on the guide layout go to a GuideClickListener given this
     * window and the fragment.
     */
    public class GuidePopupWindow extends PopupWindow {
        public GuidePopupWindow(Context context, View parent) {
            View view = View.inflate(context, R.layout.pop_showgudie_layout, null);
            Animation fadein = AnimationUtils.loadAnimation(context, R.anim.fade_ins);
            view.startAnimation(fadein);
            LinearLayout rlGuideLayout = (LinearLayout) view.findViewById(R.id.rl_guide_layout);
            this.setAnimationStyle(R.style.adpopwindow_anim_style);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // PopupWindow relies on a background drawable for setOutsideTouchable to dismiss on
            // outside touches on older platform versions.
            this.setBackgroundDrawable(new BitmapDrawable());
            this.setFocusable(true);
            this.setOutsideTouchable(true);
            this.setContentView(view);
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            this.update();

            rlGuideLayout.setOnClickListener(new GuideClickListener(this, MeFragment.this));
        }


    }
}
