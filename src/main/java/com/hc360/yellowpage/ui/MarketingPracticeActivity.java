/*
 * Lists practice courses in a pull-to-refresh, load-more XRecyclerView. Its header shows the
 * current user's name, phone or company and position, and avatar. loadData shows a spinner, fills
 * the header from AppInfo and the "User" preferences, sets the ready state to 0 and attaches the
 * adapter over courseItems. It then requests page pageNo with load mode 0. The response listeners
 * get that mode, and onLoadComplete switches on it. Each focus gain posts a guide check after 200
 * ms, initPage draws a one-time highlight over a course row, and onDestroy calls
 * ConnectUtils.outReadyCheck.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.MarketCourseAdapter;
import com.hc360.yellowpage.guide.BlurTransform;
import com.hc360.yellowpage.guide.CornerTransform;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.PreferenceStore;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.GuideBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 营销对练页面
 */
public class MarketingPracticeActivity extends ActivityBase
        implements View.OnClickListener {

    private TextView backButton;
    private TextView practiceHistoryTv;
    XRecyclerView courseList;

    private CircleImageView userAvatar;
    //个人信息
    private TextView userClassTv;

    private TextView userNameTv;

    private TextView companyPositionTv;

    private View headView;

    /**
     * Created in loadData just before the adapter that receives it.
     */
    List<MarketCourseEntity.CourseBean> courseItems;
    MarketCourseAdapter courseAdapter;

    private String text;
    private int count;

    /**
     * Sent as the page query parameter; onLoadComplete resets it to 1 after a refresh.
     */
    int pageNo = 1;
    int pageSize = 1;

    KProgressHUD loadingHud;

    GuideBuilder guideView;
    /**
     * Re-read on every focus gain from the PreferenceStore key "MarketingPracticeActivity". It
     * defaults to true, and initPage writes false.
     */
    boolean guideShown;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_marketing_practice);
    }

    @Override
    void initViews() {
        backButton = (TextView) findViewById(R.id.back_to_before);
        practiceHistoryTv = (TextView) findViewById(R.id.practice_history_tv);
        courseList = (XRecyclerView) findViewById(R.id.course_xrecyclerview);
        // The header is inflated detached, so its views are found through headView rather than the
        // activity. It joins the list only in loadData.
        headView = View.inflate(this, R.layout.activity_marketing_practice_head, null);
        userAvatar = (CircleImageView) headView.findViewById(R.id.user_picture_iv);
        userClassTv = (TextView) headView.findViewById(R.id.user_class_tv);
        userNameTv = (TextView) headView.findViewById(R.id.user_name_tv);
        companyPositionTv = (TextView) headView.findViewById(R.id.company_position_tv);
    }

    @Override
    void bindListeners() {
        backButton.setOnClickListener(this);
        practiceHistoryTv.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
        userClassTv.setOnClickListener(this);
        userNameTv.setOnClickListener(this);
        companyPositionTv.setOnClickListener(this);
    }

    @Override
    void loadData() {
        //加载对话框
        loadingHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCornerRadius((float) 4)
                .setCancellable(true);
        loadingHud.show();

        //加载基本信息
        loadUserInfo();
        //修改状态值
        resetStatistics();

        //加载基本课程列表
        courseItems = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        courseList.setLayoutManager(manager);
        courseList.setRefreshProgressStyle(17);
        courseList.setLoadingMoreProgressStyle(7);
        courseList.setArrowImageView(R.drawable.iconfont_downgrey);
        courseList.setRefreshing(true);
        // Added before setAdapter, so the header precedes the course rows.
        courseList.addHeaderView(headView);
        courseAdapter = new MarketCourseAdapter(this, courseItems);
        courseList.setAdapter(courseAdapter);
        //设置加载事件
        setLoadingListener();

        // Mode 0 marks the first load. onLoadComplete has no case for it, so it neither ends a
        // refresh nor a load-more.
        loadComments(0);

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Only gaining focus schedules the check. The Handler runs PracticeGuideCheckTask after
        // 200 ms, and every focus gain posts another one.
        if (hasFocus) {
            guideShown = PreferenceStore.getInstance
                    (MarketingPracticeActivity.this).getBoolean("MarketingPracticeActivity", true);
            Handler handler = new Handler();
            handler.postDelayed(new PracticeGuideCheckTask(this), 200);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    //显示练习引导
    final void initPage() {
        // Highlights the marketing_parent layout inside whatever the list has at child index 2,
        // with a corner transform of 25 and a blur. That child must exist and contain the id, or
        // this throws. The flag is stored as false right after show, so later focus gains read
        // false.
        guideView = new GuideBuilder(this)
                .addHighlight((LinearLayout) courseList.getChildAt(2).
                        findViewById(R.id.marketing_parent), R.layout.btn_practice_guide, new CornerTransform(25.0F), new BlurTransform())
                .setCancelable(false)
                .build()
                .setListener(new PracticeGuideStepListener(this));
        guideView.show();

        PreferenceStore.getInstance(MarketingPracticeActivity.this).putBoolean("MarketingPracticeActivity", false);

    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {

            case R.id.back_to_before:
                finish();
                break;
            case R.id.practice_history_tv:
                intent = new Intent(MarketingPracticeActivity.this, PersonalSoundActivity
                        .class);
                startActivity(intent);
                break;
            // The avatar, name and position open the user's own profile, with uid and phone taken
            // from AppInfo. user_class_tv also routes here but matches no case.
            case R.id.user_picture_iv:
            case R.id.user_name_tv:
            case R.id.company_position_tv:
                intent = new Intent(MarketingPracticeActivity.this, CommunityHomepageActivity
                        .class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("uid", AppInfo.osVersion);
                intent.putExtra("phone", AppInfo.deviceId);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * The name falls back from userName to deviceId, and none of the AppInfo fields are shown when
     * deviceId is empty. The company line always overwrites the phone because a space is always
     * inserted. With cropname "A" and aposition "B" it shows "A B". With both missing it shows "
     * ", which TextUtils.isEmpty does not treat as empty.
     */
    private void loadUserInfo() {
        SharedPreferences sharedPreferences = getSharedPreferences("User", MODE_PRIVATE);
        if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {
            if (AppInfo.userName != null && !TextUtils.isEmpty(AppInfo.userName)) {
                userNameTv.setText(AppInfo.userName);
            } else {
                userNameTv.setText(AppInfo.deviceId);
            }
            if (AppInfo.userPhone != null && !TextUtils.isEmpty(AppInfo.userPhone)) {
                companyPositionTv.setText(AppInfo.userPhone);
            } else {
                companyPositionTv.setText(AppInfo.userPhone);
            }
            if (AppInfo.userAvatar != null && !TextUtils.isEmpty(AppInfo.userAvatar))
                ImageLoader.getInstance().displayImage(AppInfo.userAvatar, userAvatar);
        }
        String companyPosition = sharedPreferences.getString("cropname", "") + " " +
                sharedPreferences.getString("aposition", "");
        if (companyPosition != null && !TextUtils.isEmpty(companyPosition)) {
            companyPositionTv.setText(companyPosition);
        }
    }

    /**
     * 请求课程列表数据
     */
    public void loadComments(int loadMode) {
        // loadMode travels to both listeners so the reply is handled per mode: 0 for the first
        // load, 1 for refresh, 2 for load more.
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.exerciseCourseListUrl).buildUpon();
        uriBuilder.appendQueryParameter("page", pageNo + "");
        RequestHelper.getWithMediumTimeout(uriBuilder.toString(),
                "getCommentData",
                new CourseListResponseListener2(this, loadMode),
                new CourseListErrorListener2(this, loadMode));
    }

    /***
     * 加载完毕后调用
     */
    final void onLoadComplete(int loadMode) {
        // Mode 1 resets pageNo to 1 and ends the refresh animation, and mode 2 ends load-more. Any
        // other value, such as 0, changes nothing.
        switch (loadMode) {
            case 1:
                pageNo = 1;
                courseList.refreshComplete();
                break;
            case 2:
                courseList.loadMoreComplete();
                break;
        }
    }

    /**
     * 设置监听事件
     */
    private void setLoadingListener() {
        courseList.setLoadingListener(new PracticeRefreshLoadListener(this));
    }

    private void resetStatistics() {
        // Pairs with releaseStatistics: the ready state is set to 0 when the screen loads and
        // checked out in onDestroy.
        ConnectUtils.setReady(0);
    }

    private void releaseStatistics() {
        ConnectUtils.outReadyCheck(this);
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the release happens while the activity is still valid.
        releaseStatistics();
        super.onDestroy();
    }
}
