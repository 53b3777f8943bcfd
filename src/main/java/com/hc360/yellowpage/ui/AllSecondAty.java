/*
 * Shows one list screen chosen by the "tag" intent extra, which also becomes the title. The
 * colleague, company and position tabs fill their adapters with six fixed strings; the course tab
 * requests courses for the "id" label from the server, and the topic tab fetches recommended
 * topics from the community SDK, each handing results to listeners built with this activity. All
 * setup happens in initViews, so the bindListeners and loadData hooks stay empty.
 */
package com.hc360.yellowpage.ui;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.LablesModel;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.umeng.comm.core.CommunitySDK;
import com.umeng.comm.core.beans.Topic;
import com.umeng.comm.core.impl.CommunityFactory;

import java.util.ArrayList;
import java.util.List;

public class AllSecondAty extends ActivityBase implements View.OnClickListener {

    private ListView listView;
    private TextView titleView;
    private LinearLayout backButton;
    private String tag;
    private int labelId;
    private CommunitySDK communitySDK;
    List<Topic> topics = new ArrayList<>();
    com.joanzapata.android.QuickAdapter<Topic> topicAdapter;
    com.joanzapata.android.QuickAdapter<LablesModel.CourseListEntity> lessonAdapter;
    LablesModel lables;

    @Override
    public void setLayout() {
        // The spinner shows before any content; ActivityBase.onDestroy dismisses it if it is still
        // up.
        showHudProgress(this);
        setContentView(R.layout.activity_seond_layout);
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    public void initViews() {
        listView = (ListView) findViewById(R.id.user_study_lv);
        titleView = (TextView) findViewById(R.id.ll_title);
        communitySDK = CommunityFactory.getCommSDK(getApplicationContext());

        titleView.setText(tag);
        // showTab needs listView and communitySDK, so it runs after both are looked up.
        showTab(tag);

        backButton = (LinearLayout) findViewById(R.id.ll_back_btn);
        backButton.setOnClickListener(new AllSecondBackClickListener(this));
    }

    @Override
    public void bindListeners() {
    }

    @Override
    public void loadData() {
    }

    private void showTab(String m) {
        List<String> l;
        // Switching on a String throws NullPointerException when the "tag" extra is missing; an
        // unmatched tag leaves the list without an adapter.
        switch (m) {
            case "同事":
                AllSecondAdapter two = new AllSecondAdapter(this, this, R.layout.item_worker_layout);
                l = new ArrayList<>();
                l.add("1");
                l.add("2");
                l.add("3");
                l.add("1");
                l.add("2");
                l.add("3");
                two.addAll(l);
                listView.setAdapter(two);
                break;
            case "公司":
                AllSecondAdapter2 three = new AllSecondAdapter2(this, this, R.layout.item_company_layout);
                l = new ArrayList<>();
                l.add("1");
                l.add("2");
                l.add("3");
                l.add("1");
                l.add("2");
                l.add("3");
                three.addAll(l);
                listView.setAdapter(three);
                break;
            case "职位":
                AllSecondStringAdapter four = new AllSecondStringAdapter(this, this, R.layout.item_company_layout);
                l = new ArrayList<>();
                l.add("1");
                l.add("2");
                l.add("3");
                l.add("1");
                l.add("2");
                l.add("3");
                four.addAll(l);
                listView.setAdapter(four);
                break;
            case "课程":
                // A missing "id" extra yields 0, which is then sent as labelId=0.
                labelId = getIntent().getIntExtra("id", 0);
                lessonAdapter = new CourseListAdapter2(this, this, R.layout.item_lesson_listview);
                listView.setAdapter(lessonAdapter);
                // Calls this class's own initPage, not ActivityBase's private one, so it only
                // sends the course request and does not rerun page setup.
                initPage();
                listView.setOnItemClickListener(new AllSecondItemClickListener(this));
                break;
            case "话题":
                topicAdapter = new TopicAdapter(this, this, R.layout.item_topgv_layout);
                listView.setAdapter(topicAdapter);
                listView.setOnItemClickListener(new CourseSecondItemClickListener(this));
                communitySDK.fetchRecommendedTopics(new AllSecondTopicFetchListener(this));
                break;
        }
    }

    private void initPage() {
        Uri.Builder b = Uri.parse(ServerConfig.courseListByLabelUrl).buildUpon();
        // appendQueryParameter adds and encodes the pair, e.g. label 7 gives "?labelId=7" after
        // the base URL, or "&labelId=7" if it already has a query.
        b.appendQueryParameter("labelId", "" + labelId);
        // "get_labs" is passed alongside the URL; responses go to LabelsResponseListener and
        // failures to AllSecondErrorListener, both holding this activity.
        RequestHelper.getWithMediumTimeout(b.toString(), "get_labs", new LabelsResponseListener(this), new AllSecondErrorListener(this));
    }

    @Override
    public void onClick(View v) {

    }
}
