/*
 * Builds the speaking-practice home screen with the user's name, company line and avatar, two
 * fixed course entries, and links to the evaluation history and the personal recordings. loadData
 * fills the header through showUserInfo and creates the course list with its item listener. When a
 * device id is known, it then asks the server for teacher information, and the result is delivered
 * to SpeakPracticeListener. onClick logs analytics events with the device id before it opens the
 * history or recordings screens, and the back button closes the screen through initPage.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CourseAdapter;
import com.hc360.yellowpage.entity.CourseEntity;
import com.hc360.yellowpage.entity.UserInfo;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.hc360.yellowpage.view.CustomListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SpeakPracticeActivity extends ActivityBase implements View.OnClickListener {

    private TextView backButton;
    private TextView userNameText;
    private TextView userClassText;
    TextView myEvaluateTimeText, myExerciseTimeText;
    private TextView companyPositionText;
    private CircleImageView userAvatar;
    private CustomListView courseList;
    private LinearLayout evaluateHistoryLayout, practiceHistoryLayout;

    List<CourseEntity> courses;
    CourseAdapter courseAdapter;
    private UserInfo userInfo;
    private boolean hasLoaded;
    private HashMap<String, String>params;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_operation_practice);
    }

    @Override
    void initViews() {
        backButton = (TextView) findViewById(R.id.back_to_before);
        userAvatar = (CircleImageView) findViewById(R.id.user_picture_iv);
        userClassText = (TextView) findViewById(R.id.user_class_tv);
        userNameText = (TextView) findViewById(R.id.user_name_tv);
        companyPositionText = (TextView) findViewById(R.id.company_position_tv);
        myExerciseTimeText = (TextView) findViewById(R.id.my_exercise_time_tv);
        evaluateHistoryLayout = (LinearLayout) findViewById(R.id.evaluate_history_ly);
        practiceHistoryLayout = (LinearLayout) findViewById(R.id.practice_history_ly);
        courseList = (CustomListView) findViewById(R.id.course_model_list);
        myEvaluateTimeText = (TextView) findViewById(R.id.my_evaluate_time_tv);
        myExerciseTimeText = (TextView) findViewById(R.id.my_exercise_time_tv);
    }

    @Override
    void bindListeners() {
        backButton.setOnClickListener(this);
        userAvatar.setOnClickListener(this);
        userClassText.setOnClickListener(this);
        userNameText.setOnClickListener(this);
        evaluateHistoryLayout.setOnClickListener(this);
        practiceHistoryLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The imei map is built on every click, although only the two history cases pass it to an
        // analytics event.
        params = new HashMap<>();
        params.put("imei", AppUtils.getDeviceId(getApplicationContext()));

        switch (v.getId()) {
            case R.id.back_to_before:
                // initPage only calls finish, so this closes the screen.
                initPage();
                break;
            case R.id.user_picture_iv:
            case R.id.user_name_tv:
            case R.id.company_position_tv:
                Intent homepageIntent = new Intent(SpeakPracticeActivity.this, CommunityHomepageActivity.class);
                homepageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The homepage receives uid from AppInfo.osVersion and phone from
                // AppInfo.deviceId.
                homepageIntent.putExtra("uid", AppInfo.osVersion);
                homepageIntent.putExtra("phone", AppInfo.deviceId);
                startActivity(homepageIntent);
                break;
            case R.id.evaluate_history_ly:    //我的评播历史，跳转到评论历史页面
                MobclickAgent.onEvent(this, "sales_community_art_training_click_on_the_button_words_my_review", params);

                Intent intent = new Intent(this, CommentHistoryActivity.class);
                // Type 3 is the same history type that SpeakEvaluateActivity opens from its
                // history button.
                intent.putExtra("type", 3);
                startActivity(intent);
                break;
            case R.id.practice_history_ly:     //跳转到个人录音页面
                MobclickAgent.onEvent(this, "sales_community_art_training_click_on_the_button_words_I_prepared", params);
                startActivity(new Intent(this, PersonalSoundActivity.class));
                break;
        }

    }

    private void initPage() {
        finish();
    }

    @Override
    void loadData() {
        showUserInfo();

        // The two courses are fixed in code, and the order in which they are added sets their row
        // order in the list.
        courses = new ArrayList<>();
        CourseEntity course1 = new CourseEntity();
        course1.setTitle("话术测评");
        course1.setMessage("高能老师为你指点迷津");
        courses.add(course1);

        CourseEntity course2 = new CourseEntity();
        course2.setTitle("营销对练");
        course2.setMessage("实战话术，快速提升自我");
        courses.add(course2);

        courseAdapter = new CourseAdapter(this, courses);
        courseList.setAdapter(courseAdapter);

        courseList.setOnItemClickListener(new SpeakPracticeItemClickListener(this));

        showUserInfo();
        // Teacher info is requested only after the course list and its click listener are in
        // place.
        loadTeacherInfo();
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        SharedPreferences preferences = getSharedPreferences("User", MODE_PRIVATE);
        if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {
            if (AppInfo.userName != null && !TextUtils.isEmpty(AppInfo.userName)) {
                userNameText.setText(AppInfo.userName);
            } else {
                userNameText.setText(AppInfo.deviceId);
            }
            if (AppInfo.userPhone != null && !TextUtils.isEmpty(AppInfo.userPhone)) {
                companyPositionText.setText(AppInfo.userPhone);
            } else {
                companyPositionText.setText(AppInfo.userPhone);
            }
            if (AppInfo.userAvatar != null && !TextUtils.isEmpty(AppInfo.userAvatar)) {
                // Universal Image Loader fetches the avatar and puts it into the circular view;
                // nothing is shown when no avatar URL is set.
                ImageLoader.getInstance().displayImage(AppInfo.userAvatar, userAvatar);
            }
        }
        String cropname = preferences.getString("cropname", "");
        String aposition = preferences.getString("aposition", "");
        String cropLabel = cropname + " " + aposition;
        if (cropLabel != null && !TextUtils.isEmpty(cropLabel)) {
            companyPositionText.setText(cropLabel);
        }
    }

    /**
     * 加载老师信息
     */
    private void loadTeacherInfo() {
        if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {

            String url = ServerConfig.userTalkIndexUrl;
            Uri.Builder builder = Uri.parse(url).buildUpon();
            builder.appendQueryParameter("userid", AppInfo.osVersion);
            RequestHelper.getWithMediumTimeout(builder.toString()
                    , "getTeacherInfo"
                    , new SpeakPracticeListener(this)
                    , new SpeakPracticeErrorListener(this));
        }
    }
}
