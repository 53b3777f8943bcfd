/*
 * Builds the teacher's profile screen: a header with avatar, name, background and counts, plus
 * entries to course, photo, recording, question and number management screens. onCreateView first
 * shows the avatar and name cached in AppInfo, then loadTeacherInfo requests the profile from the
 * server. TeacherInfoListener parses the reply and calls updateTeacherInfo to fill the header. A
 * LoginReceiver registered for the "loginsucess" broadcast refreshes avatar and name after login
 * and is unregistered when the view is destroyed. Every tap first requires a non-empty
 * AppInfo.deviceId; otherwise LoginActivity opens instead.
 */
package com.hc360.yellowpage.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.TeacherMessageEntity;
import com.hc360.yellowpage.ui.CommentHistoryActivity;
import com.hc360.yellowpage.ui.CommunityHomepageActivity;
import com.hc360.yellowpage.ui.CourseManagerActivity;
import com.hc360.yellowpage.ui.CourseManagerEditActivity;
import com.hc360.yellowpage.ui.LoginActivity;
import com.hc360.yellowpage.ui.QuestionEvaluateActivity;
import com.hc360.yellowpage.ui.SoundEvaluateActivity;
import com.hc360.yellowpage.ui.TeacherCountActivity;
import com.hc360.yellowpage.ui.TeacherFansActivity;
import com.hc360.yellowpage.ui.TeacherPhotoManagerActivity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：个人中心页面的Fragment，老师身份
 */
public class TeacherFragment extends Fragment implements View.OnClickListener {
    private ImageView topBackgroundImg;    // 顶部背景图
    private TextView backgroundTypeTv;     // 背景图类型
    private CircleImageView avatarImg;    // 头像
    private TextView userNameTv;           // 老师名字
    private LinearLayout vRegisterLayout;      // v认证布局
    private LinearLayout studentLayout;     // 学生数量布局
    private LinearLayout commentLayout;         // 评论数量
    private LinearLayout fansLayout;     // 粉丝数量布局
    private RelativeLayout courseManagementLayout;      // 课程管理布局
    private RelativeLayout pictureManagementLayout;     // 图片管理布局
    private RelativeLayout soundManagementLayout;       // 语音管理布局
    private RelativeLayout questionManagementLayout;    // 问答管理布局
    private RelativeLayout numberManagementLayout;      // 号码管理布局
    private TextView uploadCourseBtn;       // 上传课程按钮
    private TextView studentCountTv;        // 学生数量
    private TextView commentCountTv;        // 评论数量

    /**
     * No arguments are passed; all displayed state comes from AppInfo and the server reply.
     */
    public static Fragment newInstance() {
        return new TeacherFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragement_teacher_layout, container, false);
        initViews(view);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginsucess");
        loginReceiver = new LoginReceiver();
        // Registration here is paired with unregisterReceiver in onDestroyView, so each newly
        // created view registers a fresh receiver.
        getActivity().registerReceiver(loginReceiver, intentFilter);
        // Cached values are shown at once so the header is not blank while the network request
        // runs.
        if (AppInfo.userAvatar != null && !TextUtils.isEmpty(AppInfo.userAvatar)) {
            ImageLoader.getInstance().displayImage(AppInfo.userAvatar, avatarImg);
        }
        if (AppInfo.userName != null && !TextUtils.isEmpty(AppInfo.userName)) {
            userNameTv.setText(AppInfo.userName);
        }
        loadTeacherInfo();
        return view;
    }


    /**
     * The v badge layout and the two count text views get no click handler; every other view
     * looked up here routes to onClick.
     */
    private void initViews(View view) {
        topBackgroundImg = (ImageView) view.findViewById(R.id.top_background_img);
        topBackgroundImg.setOnClickListener(this);
        backgroundTypeTv = (TextView) view.findViewById(R.id.background_type_tv);
        backgroundTypeTv.setOnClickListener(this);
        avatarImg = (CircleImageView) view.findViewById(R.id.me_avtar_img);
        avatarImg.setOnClickListener(this);
        userNameTv = (TextView) view.findViewById(R.id.user_name_tv);
        userNameTv.setOnClickListener(this);
        vRegisterLayout = (LinearLayout) view.findViewById(R.id.v_regest_ly);
        studentLayout = (LinearLayout) view.findViewById(R.id.teacher_student_ly);
        studentLayout.setOnClickListener(this);
        commentLayout = (LinearLayout) view.findViewById(R.id.teacher_comment_ly);
        commentLayout.setOnClickListener(this);
        fansLayout = (LinearLayout) view.findViewById(R.id.teacher_fans_ly);
        fansLayout.setOnClickListener(this);
        courseManagementLayout = (RelativeLayout) view.findViewById(R.id.curse_management_rly);
        courseManagementLayout.setOnClickListener(this);
        pictureManagementLayout = (RelativeLayout) view.findViewById(R.id.picture_management_rly);
        pictureManagementLayout.setOnClickListener(this);
        soundManagementLayout = (RelativeLayout) view.findViewById(R.id.sound_management_rly);
        soundManagementLayout.setOnClickListener(this);
        questionManagementLayout = (RelativeLayout) view.findViewById(R.id.question_management_rly);
        questionManagementLayout.setOnClickListener(this);
        numberManagementLayout = (RelativeLayout) view.findViewById(R.id.number_management_rly);
        numberManagementLayout.setOnClickListener(this);
        uploadCourseBtn = (TextView) view.findViewById(R.id.upload_curse_btn);
        uploadCourseBtn.setOnClickListener(this);
        studentCountTv = (TextView) view.findViewById(R.id.student_nub_tv);
        commentCountTv = (TextView) view.findViewById(R.id.comment_nub_tv);
    }

    @Override
    public void onClick(View v) {
        // The analytics map carries the device IMEI and is built before the login check, so it is
        // ready for every event sent below.
        Map<String, String> map = new HashMap<>();
        map.put("imei", AppUtils.getDeviceId(getActivity().getApplicationContext()));
        // An empty deviceId counts as logged out: the tap opens LoginActivity, and no other screen
        // or analytics event follows.
        if (AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId)) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.user_name_tv:
            case R.id.me_avtar_img:
                if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {
                    Intent intent = new Intent(getActivity(), CommunityHomepageActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The homepage is opened for the current community user id, with the cached
                    // device id passed as phone.
                    intent.putExtra("uid", MyApplication.commUser.id);
                    intent.putExtra("phone", AppInfo.deviceId);
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.teacher_student_ly:   // 老师的学生布局
                MobclickAgent.onEvent(getActivity(), "click_on_the_button_sales_community_students", map);
                // Students and fans both open TeacherFansActivity and are told apart only by the
                // type extra.
                Intent mIntent = new Intent(getActivity(), TeacherFansActivity.class);
                mIntent.putExtra("type", "students");
                startActivity(mIntent);
                break;
            case R.id.teacher_comment_ly:       // 老师的评论语句
                MobclickAgent.onEvent(getActivity(), "click_on_the_button_sales_community_commentary", map);
                Intent commentHistoryIntent = new Intent(getActivity(), CommentHistoryActivity.class);
                // CommentHistoryActivity receives an int type of 1, unlike the string type extras
                // passed to the other screens.
                commentHistoryIntent.putExtra("type", 1);
                startActivity(commentHistoryIntent);
                break;
            case R.id.teacher_fans_ly:          // 老师的粉丝
                Intent fansIntent = new Intent(getActivity(), TeacherFansActivity.class);
                fansIntent.putExtra("type", "fans");
                startActivity(fansIntent);
                break;
            case R.id.curse_management_rly:      // 课程管理
                MobclickAgent.onEvent(getActivity(), "click_on_the_button_sales_community_my_management_course", map);
                Intent courseManagerIntent = new Intent(getActivity(), CourseManagerActivity.class);
                courseManagerIntent.putExtra("type", "management");
                startActivity(courseManagerIntent);
                break;
            case R.id.picture_management_rly:   //照片管理
                MobclickAgent.onEvent(getActivity(), "click_on_the_button_sales_community_photo_albums", map);
                startActivity(new Intent(getActivity(), TeacherPhotoManagerActivity.class));
                break;
            case R.id.sound_management_rly:     // 语音管理
                MobclickAgent.onEvent(getActivity(), "click_on_the_button_sales_community_the_recording_review_invitation", map);
                startActivity(new Intent(getActivity(), SoundEvaluateActivity.class));
                break;
            case R.id.question_management_rly:  // 问答管理
                MobclickAgent.onEvent(getActivity(), "click_on_the_button_sales_community_common_user_questions", map);
                startActivity(new Intent(getActivity(), QuestionEvaluateActivity.class));
                break;
            case R.id.number_management_rly:    // 号码管理
                startActivity(new Intent(getActivity(), TeacherCountActivity.class));
                break;
            case R.id.upload_curse_btn:   //课程录入编辑
                MobclickAgent.onEvent(getActivity(), "click_on_the_button_sales_community_upload_course", map);
                Intent courseAddIntent = new Intent(getActivity(), CourseManagerEditActivity.class);
                courseAddIntent.putExtra("type", "courseAdd");
                startActivity(courseAddIntent);
                break;

        }
    }

    /**
     * Nothing is sent when no device id is cached. Otherwise the id goes RC4-encrypted in the
     * phone query parameter of a GET, and the reply reaches updateTeacherInfo only through
     * TeacherInfoListener.
     */
    private void loadTeacherInfo() {
        if (AppInfo.deviceId != null && !TextUtils.isEmpty(AppInfo.deviceId)) {
            Uri.Builder uri = Uri.parse(ServerConfig.teacherInfoUrl).buildUpon();
            uri.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
            RequestHelper.getWithMediumTimeout(uri.toString(), "getTeacherInfo", new TeacherInfoListener(this), new TeacherInfoErrorListener(this));
        }
    }

    /**
     * Called by TeacherInfoListener for a code-200 reply; any exception thrown here is caught and
     * printed in that listener.
     */
    void updateTeacherInfo(TeacherMessageEntity entity) {
        TeacherMessageEntity.DataBean dataBean = entity.getData();
        String avatarUrl = dataBean.getHeaderimg();
        // Avatar and name are refreshed from AppInfo, not from the reply.
        if (AppInfo.userAvatar != null && !TextUtils.isEmpty(AppInfo.userAvatar)) {
            ImageLoader.getInstance().displayImage(AppInfo.userAvatar, avatarImg);
        }
        if (AppInfo.userName != null && !TextUtils.isEmpty(AppInfo.userName)) {
            userNameTv.setText(AppInfo.userName);
        }
        // The badge layout is only ever hidden here, never shown, so authenticated teachers keep
        // the layout's default visibility.
        if (!dataBean.isIsAuth()) {
            vRegisterLayout.setVisibility(View.GONE);
        }
        String backgroundUrl = dataBean.getImgUrl();
        if (backgroundUrl != null && !TextUtils.isEmpty(backgroundUrl)) {
            ImageLoader.getInstance().displayImage(backgroundUrl, topBackgroundImg);
        }
        // Counts are written as text; the student count view shows the fans value from the reply.
        int commentNum = dataBean.getComments();
        commentCountTv.setText(commentNum + "");
        int studentNum = dataBean.getFans();
        studentCountTv.setText(studentNum + "");

    }


    /**
     * Set in onCreateView and reset to null in onDestroyView. The null check in onDestroy then
     * skips a second unregisterReceiver, which Android rejects with IllegalArgumentException.
     */
    private LoginReceiver loginReceiver;

    /**
     * 类描述：登录监听的广播
     */
    private class LoginReceiver extends BroadcastReceiver {
        /**
         * On login success, the default head drawable replaces a missing avatar URL and the device
         * id replaces a missing user name, whereas onCreateView leaves the views untouched in
         * those cases.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("loginsucess")) {
                if (AppInfo.userAvatar != null && !TextUtils.isEmpty(AppInfo.userAvatar)) {
                    ImageLoader.getInstance().displayImage(AppInfo.userAvatar, avatarImg);
                } else {
                    avatarImg.setImageResource(R.drawable.user_center_head);
                }
                if (AppInfo.userName != null && !TextUtils.isEmpty(AppInfo.userName)) {
                    userNameTv.setText(AppInfo.userName);
                } else {
                    userNameTv.setText(AppInfo.deviceId);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (loginReceiver != null) {
            getActivity().unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (loginReceiver != null) {
            getActivity().unregisterReceiver(loginReceiver);
        }
        super.onDestroy();

    }
}
