/*
 * Shows a course header (cover, title, description and up to six classmates) above a list of
 * people who can be invited to practise that course, and lets the user start matching or invite a
 * listed person. The course comes either from a serialized "course" extra or, for "notification"
 * and "toNext" launches, from a server request by course id. Every network call is a GET through
 * RequestHelper, and its result is handled by listener classes that receive this activity. The
 * course field is shared state read by the inviter-list, invite and matching requests. onResume
 * refreshes the inviter list and clears the "marketingCourse" preferences each time the screen
 * comes back.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.InvitationAdapter;
import com.hc360.yellowpage.guide.BlurTransform;
import com.hc360.yellowpage.guide.CornerTransform;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.hc360.yellowpage.entity.MarketPersonEntity;
import com.hc360.yellowpage.entity.PersonInformationEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ConnectUtils;
import com.hc360.yellowpage.utils.PreferenceStore;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.GuideBuilder;
import com.hc360.yellowpage.view.MyGridview;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class MarketingPracticeInvitationActivity extends ActivityBase implements View.OnClickListener {

    private TextView backView;
    private TextView practiceHistoryView;
    private View headerView;
    private TextView matchingButton;
    private RelativeLayout matchingLayout;
    private TextView courseProgress;
    private MyGridview friendsGrid;
    XRecyclerView recyclerView;
    /**
     * Backing list for InvitationAdapter, created in initRecyclerView; inviteAt reads invitees
     * from it by position.
     */
    List<PersonInformationEntity.MsgBodyBean> inviters;
    InvitationAdapter adapter;
    /**
     * Stays null until the intent extra or a later assignment fills it; the inviter-list and
     * matching requests send courseid 0 while it is null.
     */
    MarketCourseEntity.CourseBean course;
    MarketCourseEntity courseEntity;
    private String pageType;
    ImageView coursePhoto;
    TextView courseTitle;
    TextView courseMessage;
    TextView matchingText;
    private LinearLayout inviteLayout;
    ImageView guideImage;
    /**
     * Read in setLayout from PreferenceStore under this class's name, defaulting to true, and used
     * by initViews to show or hide the tip image, so setLayout has to run before initViews.
     */
    private boolean guideShown;

    GuideBuilder guideView;

    /**
     * All of its pending callbacks and messages are dropped in onStop and again in onDestroy.
     */
    Handler handler = new InvitationHandler(this);

    @Override
    void setLayout() {
        setContentView(R.layout.activity_marketing_practice_invitation);
        guideShown = PreferenceStore.getInstance(this).getBoolean("MarketingPracticeInvitationActivity", true);
    }

    @Override
    void initViews() {
        backView = (TextView) findViewById(R.id.back_to_before);
        practiceHistoryView = (TextView) findViewById(R.id.practice_history_tv);

        recyclerView = (XRecyclerView) findViewById(R.id.person_xrecyclerview);

        // The header is inflated without a parent and only attached by initRecyclerView, so its
        // children must be looked up on headerView rather than through the activity's
        // findViewById.
        headerView = View.inflate(this, R.layout.activity_marketing_invitation_head, null);
        matchingButton = (TextView) headerView.findViewById(R.id.marketing_matching_btn);
        matchingLayout = (RelativeLayout) headerView.findViewById(R.id.marketing_matching_rl);
        matchingText = (TextView) headerView.findViewById(R.id.marketing_matching_tv);
        coursePhoto = (ImageView) headerView.findViewById(R.id.course_photo);
        courseTitle = (TextView) headerView.findViewById(R.id.course_title);
        courseMessage = (TextView) headerView.findViewById(R.id.course_message);
        courseProgress = (TextView) headerView.findViewById(R.id.course_progress);
        friendsGrid = (MyGridview) headerView.findViewById(R.id.course_frends_list);
        // These two views belong to the activity layout itself, not to the header.
        inviteLayout= (LinearLayout) findViewById(R.id.invite_ly);
        guideImage = (ImageView) findViewById(R.id.invite_guider);

        if (guideShown) {
            guideImage.setVisibility(View.VISIBLE);
        } else {
            guideImage.setVisibility(View.GONE);
        }
        // The tip image gets its dismiss listener whether or not it is currently visible.
        guideImage.setOnClickListener(new InvitationTipDismissListener(this));
    }

    /**
     * Starts the highlight guide on the matching label. If the recycler view has no child views
     * yet, the guide is built and shown at once, stays on screen (autoRemove false) and reports
     * its steps to InvitationGuideStepListener; otherwise InvitationGuideRunnable is posted to run
     * one second later.
     */
    public void initPage() {
        if (recyclerView.getChildCount() <= 0) {
            guideView = new GuideBuilder(this).addHighlight(matchingText,
                    R.layout.btn_matchfocus_guide,
                    new CornerTransform(25.0F), new BlurTransform())
                    .autoRemove(false).enableNext()
                    .setListener(new InvitationGuideStepListener(this));
            guideView.show();
        } else {
            try {
                // A new Handler is bound to the calling thread's Looper, and the runnable fires
                // after 1000 ms.
                new Handler().postDelayed(new InvitationGuideRunnable(this), 1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    void bindListeners() {
        backView.setOnClickListener(this);
        practiceHistoryView.setOnClickListener(this);
        matchingLayout.setOnClickListener(this);
        matchingText.setOnClickListener(this);
    }

    @Override
    void loadData() {
        // The adapter and header must exist before handleIntent fills the header views and before
        // loadInviterData sends its request.
        initRecyclerView();
        handleIntent();
    }

    private void handleIntent() {
        Intent intent = getIntent();
        // The "type" extra selects one of three ways to get the course: by id for "notification"
        // and "toNext", or from a serialized object for any other value, including a missing one.
        pageType = intent.getStringExtra("type");
        if ("notification".equals(pageType)) {
            // getIntExtra returns 0 when no courseid extra was passed; if the course field is
            // still null when loadInviterData runs, that request also sends courseid 0.
            loadCourseById(intent.getIntExtra("courseid", 0));
            loadInviterData();
        } else if ("toNext".equals(pageType)) {
            // This branch differs from "notification" only in hiding inviteLayout.
            inviteLayout.setVisibility(View.GONE);
            loadCourseById(intent.getIntExtra("courseid", 0));
            loadInviterData();
        } else {
            inviteLayout.setVisibility(View.GONE);
            // Expects a serialized CourseBean under "course"; the header is filled directly from
            // it and its id is reported through recordCourseView.
            course = (MarketCourseEntity.CourseBean) intent.getSerializableExtra("course");
            recordCourseView();
            courseTitle.setText(course.getName());
            courseMessage.setText(course.getDescription());
            ImageLoader.getInstance().displayImage(course.getCoverUrl(), coursePhoto);

            bindCourseUsers(friendsGrid, course.getUserList());

            loadInviterData();
        }
    }

    /**
     * Fills the header grid with at most six course users: for example, ten users shows users 0 to
     * 5, and a null list leaves the grid empty.
     */
    private void bindCourseUsers(MyGridview friendsList, List<MarketCourseEntity.CourseBean.UserListBean> users) {
        com.joanzapata.android.QuickAdapter<MarketCourseEntity.CourseBean.UserListBean> rankAdapter = new CourseUserAdapter(this, this, R.layout.item_circle_image);
        rankAdapter.clear();
        if (users != null) {
            if (users.size() > 6) {
                rankAdapter.addAll(users.subList(0, 6));
            } else {
                rankAdapter.addAll(users);
            }
        }
        friendsList.setAdapter(rankAdapter);
        friendsList.setOnItemClickListener(new EmptyItemClickListener(this));
    }

    /**
     * Unlike bindCourseUsers, it shows every user without the six-user cap, uses the preview
     * adapter and InvitationItemClickListener, and replaces whatever adapter friendsGrid held.
     */
    void bindInviterUsers(List<MarketCourseEntity.CourseBean.UserListBean> users) {
        com.joanzapata.android.QuickAdapter<MarketCourseEntity.CourseBean.UserListBean> rankAdapter = new CourseUserPreviewAdapter(this, this, R.layout.item_circle_image);
        rankAdapter.clear();
        if (users != null) {
            rankAdapter.addAll(users);
        }
        friendsGrid.setAdapter(rankAdapter);
        friendsGrid.setOnItemClickListener(new InvitationItemClickListener(this));
    }

    /**
     * Passes the current course id, or 0 when no course is set, to ConnectUtils.setReady; it runs
     * when the intent supplies a course and on every onResume.
     */
    private void recordCourseView() {
        int courseid;
        if (course != null) {
            courseid = course.getId();
        } else {
            courseid = 0;
        }
        ConnectUtils.setReady(courseid);

    }

    private void releaseResources() {

    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setRefreshProgressStyle(17);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Pull-to-refresh is off while load-more stays on; the list is reloaded whenever
        // loadInviterData runs, for example from onResume.
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(true);
        // adds the course header above the list
        recyclerView.addHeaderView(headerView);

        inviters = new ArrayList<>();
        adapter = new InvitationAdapter(this, inviters);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_to_before:
                finish();
                break;
            case R.id.practice_history_tv:
                startActivity(new Intent(this, PersonalSoundActivity.class));
                break;
            // Both the matching row and its label open the matching screen.
            case R.id.marketing_matching_rl:
            case R.id.marketing_matching_tv:
                openMatching();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the current course, which may be null, with type 0, and waits for a result under
     * request code 99, the code that onActivityResult checks.
     */
    final void openMatching() {
        Intent intent = new Intent(this, MarketingMatchingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("course", course);
        bundle.putInt("type", 0);
        intent.putExtras(bundle);
        startActivityForResult(intent, 99);
    }

    /**
     * Precondition: index must be valid for inviters, and course must be non-null because
     * loadCourseOfPartner reads this.course.getId().
     */
    public void inviteAt(int index) {
        loadCourseOfPartner(inviters.get(index));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the screen started with code 99; its "message"
        // string is passed to the dialog listener.
        if (resultCode == RESULT_OK && requestCode == 99) {
            String msg = data.getStringExtra("message");
            ConnectUtils.showSingleDialog(this, new InvitationDialogListener(this, msg));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        recordCourseView();
        loadInviterData();
        // Clears every key in "marketingCourse", including the friend, isFirst and courseEntity
        // entries that MarketingWiteScoreActivity reads; commit writes synchronously.
        getSharedPreferences("marketingCourse", Activity.MODE_PRIVATE).edit().clear().commit();
    }

    @Override
    protected void onStop() {
        if (handler != null) {
            // Passing null removes every pending callback and message of this handler.
            handler.removeCallbacksAndMessages(null);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        releaseResources();
        super.onDestroy();
    }

    /**
     * Retrieve invitee list from the server.
     */
    public void loadInviterData() {
        // AppInfo.osVersion is sent as the userid parameter, as in the other request builders
        // here; Uri.Builder percent-encodes each appended value.
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.inviterListUrl).buildUpon();
        uriBuilder.appendQueryParameter("userid", AppInfo.osVersion);
        if (course != null) {
            uriBuilder.appendQueryParameter("courseid", course.getId() + "");
        } else {
            uriBuilder.appendQueryParameter("courseid", 0 + "");
        }
        String url = uriBuilder.toString();
        RequestHelper.getWithMediumTimeout(url, "getInviterData",
                new InvitationListResponseListener(this), new InvitationListErrorListener(this));
    }

    /**
     * The parameter named course is an invitee record, so the field is reached as this.course;
     * partnerid comes from the invitee's user id, and the invitee is also handed to
     * InviteUserResponseListener.
     */
    void loadCourseOfPartner(PersonInformationEntity.MsgBodyBean course) {
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.inviteUrl).buildUpon();
        uriBuilder.appendQueryParameter("userid", AppInfo.osVersion);
        uriBuilder.appendQueryParameter("courseid", this.course.getId() + "");
        uriBuilder.appendQueryParameter("partnerid", course.getUserid() + "");
        String url = uriBuilder.toString();
        RequestHelper.getWithMediumTimeout(url, "getCourse",
                new InviteUserResponseListener(this, course),
                new InviteUserErrorListener(this));
    }


    /**
     * Sends the same user and course parameters as loadInviterData, with the same 0 fallback, and
     * passes the invitee on to InviteStatusResponseListener.
     */
    void loadMatchingState(PersonInformationEntity.MsgBodyBean course) {
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.autoMatchUrl).buildUpon();
        uriBuilder.appendQueryParameter("userid", AppInfo.osVersion);
        if (this.course != null)
            uriBuilder.appendQueryParameter("courseid", this.course.getId() + "");
        else
            uriBuilder.appendQueryParameter("courseid", 0 + "");
        String url = uriBuilder.toString();
        RequestHelper.getWithMediumTimeout(url, "getMarching",
                new InviteStatusResponseListener(this, course),
                new InvitationErrorToastListener(this));
    }

    /**
     * 更新房间状态
     *
     * @param course
     */
    void loadRoomState(PersonInformationEntity.MsgBodyBean course, int connectState) {
        // The connectState argument is sent as roomid and the state is always 6; the invitee is
        // handed to InviteAcceptResponseListener.
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.updateRoomStateUrl).buildUpon();
        uriBuilder.appendQueryParameter("roomid", connectState + "");
        uriBuilder.appendQueryParameter("state", "6");
        String url = uriBuilder.toString();
        RequestHelper.getWithMediumTimeout(url, "getMarching",
                new InviteAcceptResponseListener(this, course),
                new InviteAcceptErrorListener(this));
    }

    /**
     * Opens matching with type 1 and the chosen friend; it uses startActivity, so onActivityResult
     * is not involved.
     */
    void openMatchingFriend(MarketPersonEntity friend) {
        Intent intent = new Intent(MarketingPracticeInvitationActivity.this, MarketingMatchingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putSerializable("friend", friend);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Retrieves course details by course id.
     *
     * @param courseId internal course id
     */
    private void loadCourseById(int courseId) {
        // Both parameters go in as strings; the response is handled by
        // CourseDetailResponseListener.
        Uri.Builder uriBuilder = Uri.parse(ServerConfig.exerciseCourseUrl).buildUpon();
        uriBuilder.appendQueryParameter("userid", "" + AppInfo.osVersion);
        uriBuilder.appendQueryParameter("courseid", courseId + "");
        String url = uriBuilder.toString();
        RequestHelper.getWithMediumTimeout(url, "getCoursea",
                new CourseDetailResponseListener(this), new CourseDetailErrorListener(this));
    }
}
