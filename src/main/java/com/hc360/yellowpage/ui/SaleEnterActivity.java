/*
 * Shows one course's chapters as swipeable pages loaded by courseId from the chapter list URL,
 * each page with its cover, name, part number, completion count and up to five users. chapterList
 * is read by initPage to build the pages and by onClick and deleteChapter through the pager's
 * current index, so page positions and list positions must stay aligned. A "type" extra of "edit"
 * turns on editing: the delete image is shown, the title and add button change, and each page's
 * confirm view is hidden. Tapping a cover or study view opens the video player for chapter type 1
 * and the audio player otherwise, passing the chapter id.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.ViewListPagerAdapter;
import com.hc360.yellowpage.entity.ChapterListModel;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.MyGridview;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SaleEnterActivity extends ActivityBase implements View.OnClickListener {

    private LinearLayout backLayout;
    private TextView titleView;
    private TextView addButton;
    private ImageView coverImage;
    private ImageView deleteImage;
    private TextView nameView;

    private ViewPager viewPager;
    private ViewListPagerAdapter pagerAdapter;

    private TextView studyView;
    private TextView confirmView;
    private TextView completeNumView;

    /**
     * Pages are built in list order, so index i here is pager page i, the same index onClick and
     * deleteChapter use.
     */
    List<ChapterListModel> chapterList = new ArrayList<>();
    private HashMap<String, String> params;
    private LinearLayout editControlLayout;
    private TextView editButton;
    private TextView deleteButton;
    private String type;
    private int courseId;


    @Override
    void setLayout() {
        setContentView(R.layout.activity_saleenter_activity);
        showHudProgress(this);
    }

    @Override
    void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
        viewPager = (ViewPager) findViewById(R.id.aty_saleenter_viewpaper);
        editControlLayout = (LinearLayout) findViewById(R.id.edit_control_ly);
        editButton = (TextView) findViewById(R.id.curse_edit_btn);
        deleteButton = (TextView) findViewById(R.id.curse_delete_btn);
        titleView = (TextView) findViewById(R.id.tv_title);
        addButton = (TextView) findViewById(R.id.tv_action_add);
        deleteImage = (ImageView) findViewById(R.id.curse_delete_img);
    }

    @Override
    void bindListeners() {
        backLayout.setOnClickListener(this);
        editButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        addButton.setOnClickListener(this);
        deleteImage.setOnClickListener(this);
    }

    @Override
    void loadData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        // courseId may arrive as an int extra or as a String extra under the same "id" key;
        // getIntExtra yields 0 when the value is a String, and a non-empty String then wins.
        // Example: "id" = "42" gives courseId 42, while a non-numeric string throws
        // NumberFormatException.
        courseId = intent.getIntExtra("id", 0);
        String id = intent.getStringExtra("id");
        if (id != null && !TextUtils.isEmpty(id)) {
            courseId = new Integer(id);
        }
        // The name extra stays the title only outside edit mode; edit mode overwrites it below.
        titleView.setText(getIntent().getStringExtra("name"));
        loadChapters();
        if ("edit".equals(type)) {
            deleteImage.setVisibility(View.VISIBLE);
            titleView.setText("章节编辑");
            addButton.setText("编辑");
        } else {
            addButton.setVisibility(View.GONE);
        }
    }

    final void initPage() {
        // 10 dp between pages; up to 10 pages on each side stay attached, so their views and grids
        // are not rebuilt on swipe.
        viewPager.setPageMargin(AppUtils.dpToPx(10.0F, this));
        viewPager.setOffscreenPageLimit(10);// 保存10个页面
        List<View> chapterViews = new ArrayList<>();
        // With no chapters the add action and delete image are hidden; their handlers read
        // chapterList.get(currentItem), which throws on an empty list.
        if (chapterList == null || chapterList.size() < 1) {
            deleteImage.setVisibility(View.GONE);
            addButton.setVisibility(View.GONE);
        }
        for (int i = 0; i < chapterList.size(); i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_saleenter_viewpaper, null);

            // studyView, confirmView, completeNumView, coverImage and nameView are overwritten on
            // each pass, so after the loop they point at the last page's views; clicks take the
            // chapter from the view tag or the pager index instead.
            studyView = (TextView) layout.findViewById(R.id.saleenter_study);
            studyView.setOnClickListener(this);
            // Tagged with the chapter so onClick can read its type from the tapped view.
            studyView.setTag(chapterList.get(i));
            confirmView = (TextView) layout.findViewById(R.id.saleenter_confirm);
            confirmView.setOnClickListener(this);
            GridView gridView = (MyGridview) layout.findViewById(R.id.saleenter_gv);
            completeNumView = (TextView) layout.findViewById(R.id.complte_num);
            TextView subtitleView = (TextView) layout.findViewById(R.id.titleview);
            coverImage = (ImageView) layout.findViewById(R.id.lesson_bg);
            coverImage.setOnClickListener(this);
            coverImage.setTag(chapterList.get(i));
            nameView = (TextView) layout.findViewById(R.id.saleenter_name);
            nameView.setText(chapterList.get(i).getName());
            // Parts are numbered from 1: index 0 shows "第1部分".
            subtitleView.setText("第" + (i + 1) + "部分");
            if ("edit".equals(type)) {
                confirmView.setVisibility(View.GONE);
            }
            completeNumView.setText(chapterList.get(i).getFinishUserCnt() + "人完成");
            ImageLoader.getInstance().displayImage(chapterList.get(i).getCoverUrl(), coverImage);
            layout.setLayoutParams(layoutParams);
            chapterViews.add(layout);
            SaleEnterAdapter adapter = new SaleEnterAdapter(this, this, R.layout.sale_enter_item);
            ArrayList tempList = new ArrayList<>();
            // Only the first five users are shown: a list of 8 gives indices 0 to 4. A null user
            // list leaves the grid without an adapter.
            if (chapterList.get(i).getUserlist() != null && chapterList.get(i).getUserlist().size() <= 5) {
                tempList.addAll(chapterList.get(i).getUserlist());
                adapter.addAll(tempList);
                gridView.setAdapter(adapter);
            } else if (chapterList.get(i).getUserlist() != null && chapterList.get(i).getUserlist().size() > 5) {
                for (int j = 0; j < 5; j++) {
                    tempList.add(chapterList.get(i).getUserlist().get(j));
                }
                adapter.addAll(tempList);
                gridView.setAdapter(adapter);
            }
            // The page index is stored on the grid, and the grid itself is passed to its item
            // click listener.
            gridView.setTag(i);
            gridView.setOnItemClickListener(new SaleEnterGridItemClickListener(this, gridView));

        }
        // The adapter takes the views in chapter order, so pager page i shows chapterList entry i.
        pagerAdapter = new ViewListPagerAdapter(chapterViews);
        viewPager.setAdapter(pagerAdapter);

    }

    final void loadChapters() {
        Uri.Builder builder = Uri.parse(ServerConfig.chapterListUrl).buildUpon();
        // For courseId 42 this adds courseId=42 to the URL; 0 is sent when no id was given.
        builder.appendQueryParameter("courseId", "" + courseId);
        RequestHelper.getWithMediumTimeout(builder.toString(), "get_chapterlist", new SaleEnterResponseListener(this),
                new SaleEnterErrorListener(this));
    }

    @Override
    public void onClick(View v) {
        // Read before the switch; every chapter lookup below uses it, so it must be a valid
        // chapterList index.
        int currentItem = viewPager.getCurrentItem();
        switch (v.getId()) {
            case R.id.ll_back_btn:
                finish();
                break;
            case R.id.lesson_bg:
            case R.id.saleenter_study:
                params = new HashMap<String, String>();
                params.put("imei", AppUtils.getDeviceId(getApplicationContext()));
                // Logs an analytics event carrying the device id before the player opens.
                MobclickAgent.onEvent(getApplicationContext(), "video_directory_uniting_the_click", params);

                // The player type comes from the tapped view's chapter tag, while the id comes
                // from the pager's current chapter.
                if (((ChapterListModel) v.getTag()).getType() == 1
                        ) {
                    Intent intentVideo = new Intent(this, VideoPlayActivity.class);
                    intentVideo.putExtra("id", chapterList.get(currentItem).getId());
                    startActivity(intentVideo);

                } else {
                    Intent intentAudio = new Intent(this, AudioPlayActivity.class);
                    intentAudio.putExtra("id", chapterList.get(currentItem).getId());
                    startActivity(intentAudio);
                }
                break;
            case R.id.tv_action_add:
            case R.id.curse_edit_btn:
                // Only chapters whose type is not 1 open the editor; for type 1 the click does
                // nothing.
                if (chapterList.get(currentItem).getType()!=1){
                    Intent intentEdit = new Intent(this, CourseManagerEditActivity.class);
                    intentEdit.putExtra("id", chapterList.get(currentItem).getId());
                    intentEdit.putExtra("courseId", courseId);
                    intentEdit.putExtra("type", "chapterEdit");
                    startActivity(intentEdit);
                }
                break;
            case R.id.curse_delete_img:
            case R.id.curse_delete_btn:
                deleteChapter();
                break;

        }
    }

    private void deleteChapter() {
        int currentItem = viewPager.getCurrentItem();
        // This local courseId shadows the field and holds the current chapter's id, which is sent
        // as chapterID.
        int courseId = chapterList.get(currentItem).getId();
        String url = ServerConfig.delChapterUrl;
        Map<String, String> params = new HashMap<>();
        params.put("chapterID", "" + courseId);
        // The current page index goes to the response listener along with this activity.
        RequestHelper.postWithParams(url, params, "delectChapter", new SaleEnterDeleteResponseListener(this, currentItem), new SaleEnterDeleteErrorListener(this));
    }
}
