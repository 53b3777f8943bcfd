/*
 * Lets the user pick a limited number of course or label tags from a server-loaded list and
 * returns the chosen names and ids to the caller. initPage resets the selection state, reads the
 * maximum count and the type from the intent, and requests courses or labels according to that
 * type. setupTagLayout binds the names to the flow layout and turns labels preselected by the
 * caller into positions. The finish text converts the selected positions into parallel name and id
 * lists and returns them with RESULT_OK, while the back text returns RESULT_CANCELED.
 * addCourseLabel posts a new label name to the server.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.flowlayout.TagAdapter;
import com.hc360.yellowpage.flowlayout.TagFlowLayout;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CourseLableActivity extends ActivityBase implements View.OnClickListener {
    private TextView backBtn;
    private TextView selectOverBtn;
    TagFlowLayout tagLayout;
    /**
     * Placeholder entry that may appear in names; a position holding it is never returned as a
     * selection.
     */
    public static String ADD_TAG = "{ADD}";
    public static final String TYPE_COURSE = "course";
    public static final String TYPE_LABEL = "label";
    private int maxSelect = 4;
    public static final String EXTRA_NUM = "num";
    private String type;
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_SELECT_LABEL = "select_label";
    /**
     * Positions into names chosen so far; may contain -1 for a preselected label that is not in
     * names.
     */
    Set<Integer> selectedPositions;
    /**
     * names and ids are parallel lists: the finish button reads both at the same position, so
     * ids.get(i) must belong to names.get(i).
     */
    List<String> names;
    private ArrayList<String> selectedNames;
    public static final String EXTRA_SELECT_ID_LABEL = "select_id_label";

    TagAdapter<String> tagAdapter;
    ToastHelper tagSession;
    List<String> ids;
    private ArrayList<String> selectedIds;

    @Override
    void setLayout() {
        setContentView(R.layout.activity_course_lable);
    }

    @Override

    void initViews() {
        backBtn = (TextView) findViewById(R.id.back_to_before);
        selectOverBtn = (TextView) findViewById(R.id.select_over_tv);
        tagLayout = (TagFlowLayout) findViewById(R.id.course_label_tfl);
    }

    @Override
    void bindListeners() {
        backBtn.setOnClickListener(this);
        selectOverBtn.setOnClickListener(this);
        tagLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_to_before:
                // An empty intent is returned so the caller's result handler still receives
                // non-null data.
                setResult(Activity.RESULT_CANCELED, new Intent());
                finish();
                break;
            case R.id.select_over_tv:
                // Walks the positions in HashSet order, not screen order. Example: with positions
                // {-1, 1, 2} and names[1] equal to "{ADD}", -1 is skipped as unknown, 1 as the
                // placeholder, and only names[2] with ids[2] are returned.
                Set<Integer> keys = selectedPositions;
                Integer key;
                String name;
                String id;
                for (Iterator<Integer> iterator = keys.iterator(); iterator.hasNext(); ) {
                    key = iterator.next();
                    if (key.intValue() < 0)
                        continue;
                    name = names.get(key.intValue());
                    if (ADD_TAG.equals(name))
                        continue;
                    selectedNames.add(name);
                    id = ids.get(key);
                    selectedIds.add(id);
                }

                Intent data = new Intent();
                // These keys equal EXTRA_SELECT_LABEL and EXTRA_SELECT_ID_LABEL, the constants the
                // caller reads back.
                data.putStringArrayListExtra("select_label", selectedNames);
                data.putStringArrayListExtra("select_id_label", selectedIds);
                setResult(Activity.RESULT_OK, data);
                finish();
                break;
            default:
                break;
        }

    }

    @Override

    void loadData() {
        initPage();

    }

    private void initPage() {
        tagSession = ToastHelper.getInstance();
        // Fresh collections on every call, so a repeated load starts with nothing selected and no
        // stale names or ids.
        selectedPositions = new HashSet<Integer>();
        selectedNames = new ArrayList<String>();
        selectedIds = new ArrayList<String>();
        names = new ArrayList<String>();
        ids = new ArrayList<String>();
        final Intent intent = getIntent();
        // Falls back to 4 when the caller passes no "num" extra; the flow layout is given the same
        // limit.
        maxSelect = intent.getIntExtra(EXTRA_NUM, 4);
        tagLayout.setMaxSelectCount(maxSelect);
        type = intent.getStringExtra(EXTRA_TYPE);
        // Only "course" or "label" start a request; any other or missing type leaves the list
        // empty.
        if (TYPE_COURSE.equals(type)) {
            loadCourses();
        } else if (TYPE_LABEL.equals(type)) {
            loadLabels();
        }
    }

    /**
     * Expects names to be filled already, since the adapter is built over that list and
     * preselected labels are looked up in it. Each label passed in EXTRA_SELECT_LABEL becomes its
     * index in names; an unknown label yields -1, which the finish button later skips. Listeners
     * and preselected positions are in place before the adapter is set on the layout.
     */
    final void setupTagLayout() {


        LayoutInflater mInflater = LayoutInflater.from(this);

        tagAdapter = new CourseLabelAdapter2(CourseLableActivity.this, names, mInflater);

        tagLayout.setOnSelectListener(new LabelSelectListener2(this));
        tagLayout.setOnTagClickListener(new LabelClickListener(this));

        final Intent intent = getIntent();

        final ArrayList<String> selectedLabels = intent.getStringArrayListExtra(EXTRA_SELECT_LABEL);
        if (selectedLabels != null) {
            for (String selectedLabel : selectedLabels) {
                int index = names.indexOf(selectedLabel);
                selectedPositions.add(index);
            }
        }
        tagLayout.setAdapter(tagAdapter);

    }

    private void loadCourses() {

        Uri.Builder builder = Uri.parse(ServerConfig.teacherCourseListUrl).buildUpon();
        // The userID parameter carries AppInfo.osVersion; both listeners are built with this
        // activity.
        builder.appendQueryParameter("userID", AppInfo.osVersion);
        RequestHelper.getWithMediumTimeout(builder.toString(), "", new CourseLabelsResponseListener(this),
                new com.hc360.yellowpage.ui.CourseLabelsErrorListener(this));
    }

    private void loadLabels() {
        Uri.Builder builder = Uri.parse(ServerConfig.allLabelsUrl).buildUpon();
        builder.appendQueryParameter("userID", AppInfo.osVersion);
        RequestHelper.getWithMediumTimeout(builder.toString(), "", new AllLabelsResponseListener(this),
                new AllLabelsErrorListener(this));
    }

    /**
     * Posts the new name under "name" to saveLabelUrl; the success listener is also given the
     * label text.
     */
    final void addCourseLabel(String label) {
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("name", label);
        RequestHelper.postWithParams(ServerConfig.saveLabelUrl, paramMap, "", new SaveLabelResponseListener(this, label),
                new com.hc360.yellowpage.ui.SaveLabelErrorListener(this));
    }

}
