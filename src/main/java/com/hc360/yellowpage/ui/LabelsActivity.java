/*
 * Shows a grid of labels under a title taken from the "tag" intent extra. When the tag is "兴趣爱好",
 * initPage sends a server request, and showMsgLabels later fills the grid from the allLabels
 * field. For any other tag, the grid is filled at once from the fixed industries array.
 * ActivityBase calls the setLayout, initViews, bindListeners and loadData hooks, and only the
 * first two do work here.
 */
package com.hc360.yellowpage.ui;

import android.net.Uri;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanzapata.android.QuickAdapter;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.AllLabelsEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;

import java.util.ArrayList;
import java.util.Arrays;

public class LabelsActivity extends ActivityBase {

    private String tag;
    private GridView labelsGrid;
    AllLabelsEntity allLabels;
    private LinearLayout backLayout;
    private TextView titleView;
    private ArrayList<String> labelList = new ArrayList<>();
    /**
     * The fixed list used for every tag other than "兴趣爱好"; each string becomes one grid cell
     * through LabelsAdapter.
     */
    private String[] industries = new String[]{
            "食品行业", "机械行业", "化工行业", "电子行业", "安防行业",
            "五金行业", "建筑行业", "塑料行业", "家具行业", "服装行业",
            "汽车行业", "酒店行业", "采暖行业", "矿产行业", "热泵行业",
            "IT行业", "涂料行业", "环保行业"};


    @Override
    void setLayout() {
        setContentView(R.layout.activity_labsayout);
    }

    @Override
    void initViews() {

        labelsGrid = (GridView) findViewById(R.id.lables_gv);
        // tag drives both the title and the branch below; if the extra is missing, tag is null and
        // tag.equals throws.
        tag = getIntent().getStringExtra("tag");

        backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
        backLayout.setOnClickListener(new LabelsCloseListener(this));
        titleView = (TextView) findViewById(R.id.ll_title);
        titleView.setText(tag);

        if (tag.equals("兴趣爱好")) {
            initPage();
        } else {
            QuickAdapter adapter = new LabelsAdapter(this, this, R.layout.teacherguider_girdview_item);
            adapter.addAll(Arrays.asList(industries));
            labelsGrid.setAdapter(adapter);
        }
    }

    @Override
    void bindListeners() {
    }

    @Override
    void loadData() {
    }

    private void initPage() {
        Uri.Builder uri = Uri.parse(ServerConfig.allLabelsUrl).buildUpon();
        // The request passes AppInfo.osVersion as userID, and the response and error objects both
        // get this activity so they can reach its members.
        uri.appendQueryParameter("userID", AppInfo.osVersion);
        RequestHelper.getWithMediumTimeout(uri.toString(), "", new LabelsResponseListener2(this), new LabelsErrorListener(this));
    }

    /**
     * Reads allLabels, so it has to run only after allLabels is set; if it is still null,
     * getMsgBody throws. It is package-visible, so listener classes in this package can call it.
     */
    final void showMsgLabels() {
        QuickAdapter<AllLabelsEntity.MsgBodyBean> adapter = new LabelsAdapter2(this, this, R.layout.teacherguider_girdview_item);
        adapter.addAll(allLabels.getMsgBody());
        labelsGrid.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
