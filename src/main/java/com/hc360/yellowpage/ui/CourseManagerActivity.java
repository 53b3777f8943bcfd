/*
 * Lists courses fetched from ServerConfig.teacherCourseListUrl and offers edit, delete and
 * section-edit actions for the selected course. loadData creates the list adapter, and each
 * onResume after that requests the course list, provided AppInfo.osVersion is non-empty.
 * refreshList copies the courses field into the adapter, attaching it to the ListView on type 0
 * and only notifying on other types. The practice-history text opens an action dialog only when a
 * course is selected; its three items are handled by listener classes built with this activity and
 * the dialog.
 */
package com.hc360.yellowpage.ui;

import android.app.AlertDialog;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CourseListEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class CourseManagerActivity extends ActivityBase implements View.OnClickListener {

    private TextView titleView;
    private TextView backBtn;
    private TextView practiceHistoryBtn;
    private ListView listView;

    /**
     * Source list that refreshList copies into the adapter.
     */
    List<CourseListEntity.DataBean> courses;
    private com.joanzapata.android.QuickAdapter<CourseListEntity.DataBean> adapter;
    /**
     * Null means no course is chosen; the practice-history text then shows a toast instead of the
     * dialog.
     */
    CourseListEntity.DataBean selectedCourse;

    private String pendingAction;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_course_manager);
    }

    @Override

    void initViews() {
        titleView = (TextView) findViewById(R.id.activity_title_tv);
        backBtn = (TextView) findViewById(R.id.back_to_before);
        practiceHistoryBtn = (TextView) findViewById(R.id.practice_history_tv);
        listView = (ListView) findViewById(R.id.curse_manager_list);
    }

    @Override
    void bindListeners() {
        practiceHistoryBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        listView.setOnItemClickListener(new CourseItemClickListener(this));
    }

    @Override
    void loadData() {
        // The adapter is built here but attached to the ListView only when refreshList runs with
        // type 0.
        adapter = new CourseListAdapter(this, this, R.layout.item_lesson_listview);
    }

    private void initPage() {
        // No request is sent when osVersion is null or empty.
        if (AppInfo.osVersion != null && !TextUtils.isEmpty(AppInfo.osVersion)) {
            Uri.Builder builder = Uri.parse(ServerConfig.teacherCourseListUrl).buildUpon();
            builder.appendQueryParameter("userID", AppInfo.osVersion);
            RequestHelper.getWithMediumTimeout(builder.toString(), "", new CourseListResponseListener(this),
                    new CourseListErrorListener(this));
        }
    }

    /**
     * Replaces the adapter's contents with courses. Type 0 attaches the adapter to the list, which
     * also draws it; any other value only notifies, which assumes the adapter is already attached.
     */
    final void refreshList(int type) {

        adapter.clear();
        adapter.addAll(courses);
        if (type == 0) {
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.back_to_before:
                this.finish();
                break;
            case R.id.practice_history_tv:
                if (selectedCourse != null) {
                    // The analytics event is recorded before the dialog opens.
                    MobclickAgent.onEvent(this, "sales_community_I_click_on_the_button_of_course_management_changes");
                    showEditDialog();
                } else {
                    Toast.makeText(this, "请选择一个课程！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }

    }

    private void showEditDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown before its window content is replaced; an AlertDialog installs its
        // own content when first shown, so a custom view set earlier would be overwritten.
        dialog.show();
        View viewsex = View.inflate(this, R.layout.select_edit, null);
        TextView select_course = (TextView) viewsex.findViewById(R.id.select_course);
        TextView delect_course = (TextView) viewsex.findViewById(R.id.delect_course);
        TextView select_class = (TextView) viewsex.findViewById(R.id.select_class);
        select_course.setOnClickListener(new EditCourseClickListener(this,dialog));
        delect_course.setOnClickListener(new DeleteCourseClickListener(this,dialog));
        select_class.setOnClickListener(new EditSectionClickListener(this,dialog));

        Window window = dialog.getWindow();
        window.setContentView(viewsex);

        //设置window
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The dialog spans the full window width and is only as tall as the inflated layout.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // adapter is null until loadData runs, so no request is made before the adapter exists;
        // after that, every resume reloads the list.
        if (adapter != null) {
            initPage();
        }
    }

}
