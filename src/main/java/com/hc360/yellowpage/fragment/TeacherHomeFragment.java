/*
 * Shows a teacher's home page. onCreateView finds the views, reads the "userid" argument and sends
 * the detail request; TeacherDetailResponseListener stores the parsed TeacherDetalMode in
 * teacherDetail and calls bindTeacherData, which fills the header and course list and styles the
 * subscribe bar from issub. Tapping that bar calls subscribeCourse, whose reply
 * OrderStatusResponseListener applies to the same orderButton and likeLayout. The listener classes
 * in this package read and write the fields that are not private.
 */
package com.hc360.yellowpage.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.TeacherDetalMode;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CustomListView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TeacherHomeFragment extends Fragment implements View.OnClickListener {

    /**
     * Null until the detail reply is parsed; bindTeacherData and the subscribe reply both
     * dereference it.
     */
    TeacherDetalMode teacherDetail;
    /**
     * Teacher id from the "userid" argument; it is sent as teacherid in both requests and as
     * toUserid when leaving a message.
     */
    String userId;

    /**
     * Found in the host activity's layout, not in this fragment's view; it is restyled on each
     * bind and on each subscribe reply.
     */
    TextView orderButton;
    private ImageView avatarView;
    private TextView nameView;
    private TextView jobView;
    private TextView cityView;
    private TextView studentCountView;
    private TextView courseCountView;
    private CustomListView contentListView;
    private TextView descriptionView;

    private CustomListView courseListView;
    com.joanzapata.android.QuickAdapter<TeacherDetalMode.DataEntity.UserEntity> friendAdapter;

    private TextView introView;
    /**
     * Subscribe bar, also taken from the activity layout; its background color marks subscribed or
     * not, and it receives the subscribe tap.
     */
    RelativeLayout likeLayout;
    private TextView orderAllView;
    private TextView questionView;

    /**
     * Pass the teacher id this way: onCreateView reads it back from the arguments under "userid",
     * and a fragment built without arguments fails there because getArguments returns null.
     */
    public static Fragment newInstance(String userId) {
        Fragment fragment = new TeacherHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userid", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragement_teachermehome_layout, viewGroup, false);
        bindViews(rootView);
        Bundle teacher = getArguments();
        // userId must be set before loadTeacherDetail, which puts it in the query string.
        userId = teacher.getString("userid");
        loadTeacherDetail();
        return rootView;
    }

    final void bindTeacherData() {
        // A fresh course adapter is made on every call, so binding again replaces the rows instead
        // of adding to the old ones.
        com.joanzapata.android.QuickAdapter<TeacherDetalMode.CourseListEntity> curseAdapter = new CourseListAdapter(this, getActivity(), R.layout.item_operation_talk);
        friendAdapter = new FriendAvatarAdapter(this, getActivity(), R.layout.item_circle_image);
        courseListView.setAdapter(curseAdapter);

        // A null or empty course list leaves the new adapter empty, which clears any previous
        // rows.
        if (null != teacherDetail.getCourseList() && teacherDetail.getCourseList().size() > 0) {
            curseAdapter.addAll(teacherDetail.getCourseList());
            curseAdapter.notifyDataSetChanged();
        }

        ImageLoader.getInstance().displayImage(teacherDetail.getData().getImgUrl(), avatarView);
        nameView.setText(teacherDetail.getData().getUsername());
        // Shown as the corporate name and the position joined by "---".
        jobView.setText(teacherDetail.getData().getUser().getCorpname() + "---" + teacherDetail.getData().getUser().getAposition());
        descriptionView.setText(teacherDetail.getData().getDescription());
        // A coursecnt of 12 reads "12节课" (12 lessons); fans of 30 gives "30学生".
        courseCountView.setText(teacherDetail.getData().getCoursecnt() + "节课");
        studentCountView.setText(teacherDetail.getData().getFans() + "学生");
        cityView.setText(teacherDetail.getData().getUser().getArea());

        // Any issub other than 1 gets the unsubscribed look, matching the code 300 branch of
        // OrderStatusResponseListener.
        if (teacherDetail.getData().getIssub() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.hasorder);
            // The bounds must be set before setCompoundDrawables, which draws with the drawable's
            // current bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            orderButton.setCompoundDrawables(drawable, null, null, null);
            orderButton.setTextColor(Color.parseColor("#adadad"));
            likeLayout.setBackgroundColor(Color.parseColor("#ebebeb"));
            orderButton.setText("已订阅");
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.order);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            orderButton.setCompoundDrawables(drawable, null, null, null);
            orderButton.setText("订阅课程");
            likeLayout.setBackgroundColor(Color.parseColor("#3c5ea4"));// 设置整条颜色
            orderButton.setTextColor(Color.parseColor("#f38a35"));
        }
    }

    private void loadTeacherDetail() {
        // The request is sent under the "get_labs" tag, the same tag subscribeCourse uses.
        Uri.Builder builder = Uri.parse(ServerConfig.teacherIndexUrl).buildUpon();
        builder.appendQueryParameter("teacherid", userId);
        builder.appendQueryParameter("userid", AppInfo.osVersion);
        String url = builder.toString();
        RequestHelper.getWithMediumTimeout(url, "get_labs", new TeacherDetailResponseListener(this), new TeacherDetailErrorListener(this));
    }

    final void subscribeCourse() {
        // Same query as loadTeacherDetail but against the subscribe endpoint; the reply's code of
        // 200 or 300 decides the new state.
        Uri.Builder builder = Uri.parse(ServerConfig.subscribeCourseUrl).buildUpon();
        builder.appendQueryParameter("teacherid", userId);
        builder.appendQueryParameter("userid", AppInfo.osVersion);
        String url = builder.toString();
        RequestHelper.getWithMediumTimeout(url, "get_labs", new OrderStatusResponseListener(this), new OrderStatusErrorListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void bindViews(View rootView) {
        // These header views live in the fragment's own inflated layout and send their clicks to
        // this fragment's onClick.
        courseListView = (CustomListView) rootView.findViewById(R.id.teacerhomer_content_listview);
        avatarView = (ImageView) rootView.findViewById(R.id.teacerhomer_imageview_iv);
        avatarView.setOnClickListener(this);
        nameView = (TextView) rootView.findViewById(R.id.teacerhomer_teachername_tv);
        nameView.setOnClickListener(this);
        jobView = (TextView) rootView.findViewById(R.id.teacerhomer_job_tv);
        jobView.setOnClickListener(this);
        cityView = (TextView) rootView.findViewById(R.id.teacerhomer_city_tv);
        cityView.setOnClickListener(this);
        studentCountView = (TextView) rootView.findViewById(R.id.teacerhomer_student_tv);
        studentCountView.setOnClickListener(this);
        courseCountView = (TextView) rootView.findViewById(R.id.teacerhomer_class_tv);
        courseCountView.setOnClickListener(this);
        contentListView = (CustomListView) rootView.findViewById(R.id.teacerhomer_content_listview);
        descriptionView = (TextView) rootView.findViewById(R.id.teacerhomer_descrip_tv);

        // These lookups go through getActivity(), so the activity's content must already hold
        // these views when onCreateView runs; a missing view is null, and the setOnClickListener
        // calls below then throw.
        orderAllView = (TextView) getActivity().findViewById(R.id.teacerhomer_orderall_tv);
        questionView = (TextView) getActivity().findViewById(R.id.teacerhomer_question_tv);
        likeLayout = (RelativeLayout) getActivity().findViewById(R.id.teacher_like_rl);
        questionView.setOnClickListener(new TeacherMessageClickListener(this));
        orderButton = (TextView) getActivity().findViewById(R.id.teacerhomer_orderall_tv);
        likeLayout.setOnClickListener(new OrderClickListener(this));
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
    }
}
