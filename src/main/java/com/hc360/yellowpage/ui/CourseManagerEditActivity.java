/*
 * Lets the user create or edit either a course or a chapter on one screen. The intent's "type"
 * extra picks the mode, and that mode decides which sections are visible, which details are
 * fetched by id, and which endpoint a save posts to. Label, dependent course, cover and attachment
 * choices come from other activities, which return their results to onActivityResult under request
 * codes 95 to 99. Saving runs submit, which validates, shows progressHud4 and starts
 * CourseEditLoadThread. Then prepareUpload gathers local files into index-aligned url lists and
 * submitForm posts the form once picturesOnlineFlag and audioOnlineFlag are both true.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.CourseChapterAdapter;
import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.entity.GradeEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.BitmapUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.WheelView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 这是编辑和新建课程，两用
 */
public class CourseManagerEditActivity extends ActivityBase implements View.OnClickListener {
    private TextView backTv, titleTv, updateTv;
    EditText titleEdit, descriptionEdit;
    ImageView titleResetImg;
    TextView titleNumTv, selectCourseTv;
    private RelativeLayout selectCourseLayout;
    private TextView selectLabelTv;
    private RelativeLayout selectLabelLayout;
    ImageView coverImg;
    private RelativeLayout selectPictureLayout;
    private CustomListView coursewareListView;
    private TextView selectCoursewareTv;
    RelativeLayout selectCoursewareLayout;
    private LinearLayout courseEditLayout;
    private LinearLayout sonCourseLayout;
    private LinearLayout gradeLayout;
    private RelativeLayout selectGradeLayout;
    TextView selectGradeTv;
    /**
     * 页面类型
     */
    String type;
    public final static String TYPE_COURSE_EDIT = "courseEdit";
    public final static String TYPE_CHAPTER_EDIT = "chapterEdit";
    public final static String TYPE_COURSE_ADD = "courseAdd";
    public final static String TYPE_CHAPTER_ADD = "chapterAdd";
    /**
     * 选择的课程标签
     */
    ArrayList<String> labelNames, labelIds;
    /**
     * 选择的依赖课程
     */
    ArrayList<String> dependCourseNames, dependCourseIds;
    /**
     * 课件列表
     */
    List<CourseChapterEntity.DataBean> chapterList;
    CourseChapterAdapter chapterAdapter;
    /**
     * The chapterList position passed to editChapter, so the request-95 result knows which entry
     * to replace or remove.
     */
    private int editingChapterIndex;
    private String picturePath;
    /**
     * 年级列表
     */
    List<String> gradeNames;
    /**
     * 年级标签
     */
    List<GradeEntity> grades;
    /**
     * Stays null until a grade is chosen, and buildCourseParams then sends an empty string for it.
     */
    String gradeId;
    /**
     * 编辑的课程或章节id
     */
    private int itemId;
    /**
     * 课程封面路径
     */
    String coverUrl;
    /**
     * 保存课程
     */
    private void submit() {
        // Only an empty title blocks saving here. Any other content is sent unchanged in the name
        // field.
        String title = titleEdit.getText().toString();
        if (title == null || TextUtils.isEmpty(title)) {
            Toast.makeText(CourseManagerEditActivity.this, "请输入课程名称!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Because TextUtils.isEmpty(null) is true, this condition holds exactly when coverUrl is
        // null, that is, when no cover was loaded or picked.
        if (coverUrl == null && TextUtils.isEmpty(coverUrl)) {
            Toast.makeText(CourseManagerEditActivity.this, "请选择课程封面!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Chapter modes also need at least one attachment entry and a chosen dependent course.
        // Course modes skip both checks.
        if (type.equals(TYPE_CHAPTER_ADD) || type.equals(TYPE_CHAPTER_EDIT)) {
            if (chapterList == null || chapterList.size() < 1) {
                Toast.makeText(CourseManagerEditActivity.this, "请选择附件！", Toast.LENGTH_SHORT).show();
                return;
            }
            if (dependCourseNames.size() < 1) {
                Toast.makeText(CourseManagerEditActivity.this, "请选择依赖的课程！", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Creating the HUD also marks a save as in progress: onClick refuses a second submit while
        // progressHud4 is non-null.
        progressHud4 = KProgressHUD.create(CourseManagerEditActivity.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDimAmount(0.5f)
                .setCornerRadius(4)
                .setCancellable(true);
        progressHud4.show();
        new CourseEditLoadThread(this).start();
    }
    @Override
    void setLayout() {
        setContentView(R.layout.activity_course_manager_edit);
    }

    @Override
    void initViews() {
        backTv = (TextView) findViewById(R.id.back_to_before);
        titleTv = (TextView) findViewById(R.id.course_name_tv);
        updateTv = (TextView) findViewById(R.id.course_update_tv);
        titleEdit = (EditText) findViewById(R.id.course_title_tv);
        descriptionEdit = (EditText) findViewById(R.id.course_description_tv);
        titleResetImg = (ImageView) findViewById(R.id.title_reset_img);
        titleNumTv = (TextView) findViewById(R.id.title_num_tv);
        selectCourseTv = (TextView) findViewById(R.id.select_course_tv);
        selectCourseLayout = (RelativeLayout) findViewById(R.id.select_course_rly);
        selectLabelTv = (TextView) findViewById(R.id.select_label_tv);
        selectLabelLayout = (RelativeLayout) findViewById(R.id.select_label_rly);
        coverImg = (ImageView) findViewById(R.id.select_picture_tv);
        selectPictureLayout = (RelativeLayout) findViewById(R.id.select_picture_rly);
        coursewareListView = (CustomListView) findViewById(R.id.courseware_listview);
        selectCoursewareTv = (TextView) findViewById(R.id.select_courseware_tv);
        selectCoursewareLayout = (RelativeLayout) findViewById(R.id.select_courseware_rly);
        courseEditLayout = (LinearLayout) findViewById(R.id.course_edit_ly);
        sonCourseLayout = (LinearLayout) findViewById(R.id.son_course_ly);
        gradeLayout = (LinearLayout) findViewById(R.id.gradle_ly);
        selectGradeLayout = (RelativeLayout) findViewById(R.id.select_grade_rly);
        selectGradeTv = (TextView) findViewById(R.id.select_grade_tv);
    }

    @Override
    void bindListeners() {
        titleResetImg.setOnClickListener(this);
        backTv.setOnClickListener(this);
        updateTv.setOnClickListener(this);
        selectCourseLayout.setOnClickListener(this);
        selectLabelLayout.setOnClickListener(this);
        selectPictureLayout.setOnClickListener(this);
        selectCoursewareLayout.setOnClickListener(this);
        selectGradeLayout.setOnClickListener(this);
        titleEdit.addTextChangedListener(new TitleTextWatcher(CourseManagerEditActivity.this));
    }

    @Override
    void loadData() {
        // Every list starts empty before the intent is read, so the label, course and chapter code
        // never sees null before the first result arrives. The adapter wraps chapterList itself,
        // so later add, set and remove calls show up after notifyDataSetChanged.
        labelNames = new ArrayList<>();
        labelIds = new ArrayList<>();
        dependCourseNames = new ArrayList<>();
        dependCourseIds = new ArrayList<>();
        chapterList = new ArrayList<>();
        chapterAdapter = new CourseChapterAdapter(this, chapterList);
        gradeNames = new ArrayList<>();
        coursewareListView.setAdapter(chapterAdapter);
        loadIntentData();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        itemId = intent.getIntExtra("id", -1);
        // A fresh chapterEntity exists before any request is sent. buildChapterParams fills this
        // object and serializes it.
        chapterEntity = new CourseChapterEntity.DataBean();
        // Grades load for every mode. updateViewsByType may then start a course or chapter detail
        // request, and the teacher's course list is requested last.
        loadGrades();
        updateViewsByType();
        loadUserCourses();
    }
    /**
     * 上传本地图片
     */
    private void uploadPictures() {
        // Sends every queued picture as one Gson JSON array under "imgsJson". The array's order is
        // the uploadedPictureUrls order, which lines up with localPictureUrls.
        String uploadUrl = ServerConfig.uploadImageUrl;
        Map<String, String> imgParams = new HashMap<>();
        String imgsJosn = new Gson().toJson(uploadedPictureUrls);
        imgParams.put("imgsJson", imgsJosn);
        RequestHelper.postWithParams(uploadUrl, imgParams, "picUpdate",
                new CourseImageListListener(CourseManagerEditActivity.this),
                new CourseImageUploadErrorListener(CourseManagerEditActivity.this));
    }

    /**
     * Collects what still has to be uploaded, starts those uploads, and then calls submitForm. A
     * picture queued at index k of localPictureUrls has its base64 form at index k of
     * uploadedPictureUrls, and the build methods rely on that pairing.
     */
    final void prepareUpload() {
        //先把要上传的照片和音频收集起来
        localPictureUrls = new ArrayList<>();
        uploadedPictureUrls = new ArrayList<>();
        uploadedAudioUrls = new ArrayList<>();
        picturesOnline = new ArrayList<>();
        if (coverUrl != null && !coverUrl.startsWith("http")) {
            picturesOnlineFlag = false;
            localPictureUrls.add(coverUrl);
            String base64UriString = BitmapUtils.fileToBase64Uri(coverUrl.replace("file://", ""), 20);
            uploadedPictureUrls.add(base64UriString);
        }
        if (type.equals(TYPE_CHAPTER_ADD) || type.equals(TYPE_CHAPTER_EDIT)) {
            if (chapterList == null || chapterList.size() < 1) {
                Toast.makeText(CourseManagerEditActivity.this, "请选择附件！", Toast.LENGTH_SHORT).show();
                return;
            }
            List<CourseChapterEntity.DataBean.PictureListBean> pictureListBeen;
            // Only the first entry of chapterList supplies attachments. Any later entries are not
            // read here or in buildChapterParams.
            pictureListBeen = chapterList.get(0).getPictureList();
            List<CourseChapterEntity.DataBean.AudioListBean> audioListBeen;
            audioListBeen = chapterList.get(0).getAudioList();
            int picCount, audioCount;
            //若附件总数为0
            picCount = (pictureListBeen == null ? 0 : pictureListBeen.size());
            audioCount = (audioListBeen == null ? 0 : audioListBeen.size());
            if (picCount + audioCount == 0) {
                // The toast and the HUD reset are posted through runOnUiThread so they run on the
                // UI thread whichever thread calls this. Setting progressHud4 to null re-enables
                // the save button.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(CourseManagerEditActivity.this, "请选择附件！", Toast.LENGTH_SHORT).show();
                        progressHud4.dismiss();
                        progressHud4 = null;
                    }
                });
                return;
            }
            if (picCount > 0) {
                for (CourseChapterEntity.DataBean.PictureListBean pcB : pictureListBeen) {
                    String url = pcB.getUrl();
                    // Pictures marked isNetGet already have a remote url and are skipped. Only
                    // local ones clear picturesOnlineFlag and are queued with their base64 form.
                    if (url != null && !pcB.isNetGet()) {
                        picturesOnlineFlag = false;
                        localPictureUrls.add(url);
                        String base64UriString = BitmapUtils.fileToBase64Uri(url.replace("file://", ""), 20);
                        uploadedPictureUrls.add(base64UriString);
                    }
                }
            }
            if (audioCount > 0) {
                for (CourseChapterEntity.DataBean.AudioListBean ado : audioListBeen) {
                    String url = ado.getUrl();
                    // Local audio paths are queued as given, without conversion. Their uploaded
                    // addresses are expected in picturesOnline at the same index.
                    if (url != null && !ado.isNetGet()) {
                        audioOnlineFlag = false;
                        uploadedAudioUrls.add(url);
                    }
                }
            }
        }
        if (!picturesOnlineFlag) {
            uploadPictures();
        }
        if (!audioOnlineFlag) {
            uploadAudios();
        }
        // Called right after the uploads start. When either flag is false, submitForm posts
        // nothing on this call.
        submitForm();
    }

    private void uploadAudios() {
        // Starts one CourseImageUploadThread per queued audio path. For example, two local
        // recordings start two threads.
        for (int i = 0; i < uploadedAudioUrls.size(); i++) {
            new CourseImageUploadThread(CourseManagerEditActivity.this).start();
        }
    }

    /**
     * 根据不同情况更新显示布局
     * courseEdit:编辑课程
     * chapterEdit:编辑章节
     * courseAdd:添加课程
     * chapterAdd:添加章节
     */
    private void updateViewsByType() {
        switch (type) {
            case TYPE_COURSE_EDIT:
                // Course edit hides the dependent-course and attachment sections and fetches the
                // course's stored details with initPage.
                sonCourseLayout.setVisibility(View.GONE);
                courseEditLayout.setVisibility(View.GONE);
                initPage();
                titleTv.setText("编辑课程");
                break;
            case TYPE_CHAPTER_EDIT:
                // Chapter edit keeps attachments visible, hides the grade picker, and fetches the
                // chapter by itemId.
                courseEditLayout.setVisibility(View.VISIBLE);
                gradeLayout.setVisibility(View.GONE);
                loadChapterInfo();
                titleTv.setText("编辑章节");
                break;
            case TYPE_COURSE_ADD:
                sonCourseLayout.setVisibility(View.GONE);
                courseEditLayout.setVisibility(View.VISIBLE);
                gradeLayout.setVisibility(View.VISIBLE);
                titleTv.setText("上传课程");
                break;
            case TYPE_CHAPTER_ADD:
                sonCourseLayout.setVisibility(View.VISIBLE);
                courseEditLayout.setVisibility(View.VISIBLE);
                gradeLayout.setVisibility(View.GONE);
                titleTv.setText("上传章节");
                break;
            default:
                break;
        }
    }

    private void loadGrades() {
        String url = ServerConfig.allGradesUrl;
        // The tag "getGrade" labels this request for RequestHelper. GradeListListener receives the
        // response.
        RequestHelper.getWithMediumTimeout(url, "getGrade", new GradeListListener(CourseManagerEditActivity.this), new CourseEditErrorListener2(CourseManagerEditActivity.this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_to_before:
                finish();
                break;
            case R.id.title_reset_img:
                titleEdit.setText("");
                // The counter is reset by hand because clearing the text here does not itself set
                // titleNumTv to "0/20".
                titleNumTv.setText("0/20");
                break;
            case R.id.select_label_rly:
                openLabelSelector();
                break;
            case R.id.select_course_rly:
                openCourseSelector();
                break;
            case R.id.select_picture_rly:
                openImagePicker();
                break;
            case R.id.select_grade_rly:
                showGradePicker();
                break;
            case R.id.select_courseware_rly:
                // A null entity opens the chapter editor empty. Request code 96 makes its result
                // be appended to chapterList.
                openChapterEditor(null, 96);
                break;
            case R.id.course_update_tv:
                // A non-null HUD means a save is still running, so the tap only shows a wait
                // message.
                if (progressHud4 == null) {
                    submit();
                } else {
                    Toast.makeText(CourseManagerEditActivity.this, "请等待当前保存完成！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Opens the editor on an existing chapter with request code 95. Its result replaces or removes
     * the entry at this position.
     */
    public void editChapter(int position) {
        editingChapterIndex = position;
        openChapterEditor(chapterList.get(position), 95);
    }

    private void openImagePicker() {
        Intent intent = new Intent(CourseManagerEditActivity.this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", 10);
        // 选择模式
        intent.putExtra("select_count_mode", 0);
        // Request code 99 routes the picked images back to the cover handling in onActivityResult.
        startActivityForResult(intent, 99);
    }

    private void openChapterEditor(CourseChapterEntity.DataBean chapterEntity, int requestCode) {
        Intent intent = new Intent(CourseManagerEditActivity.this, CourseManagerSoundEditActivity.class);
        Bundle bundle = new Bundle();
        // The chapter, or null for a new one, travels as a Serializable under "extra_result", the
        // same key the results are read from.
        bundle.putSerializable("extra_result", chapterEntity);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    private void openCourseSelector() {
        Intent intent = new Intent(CourseManagerEditActivity.this, CourseLableActivity.class);
        intent.putExtra("type", "course");
        // Asks CourseLableActivity for at most one course and passes the current choice so it can
        // be preselected. Results come back under request code 97.
        intent.putExtra("num", 1);
        intent.putStringArrayListExtra("select_label", dependCourseNames);
        startActivityForResult(intent, 97);
    }

    private void openLabelSelector() {
        Intent intent = new Intent(CourseManagerEditActivity.this, CourseLableActivity.class);
        intent.putExtra("type", "label");
        // Allows up to four labels. Both the names and the ids are passed so the selector can
        // restore the current choice, and results come back under request code 98.
        intent.putExtra("num", 4);
        intent.putStringArrayListExtra("select_label", labelNames);
        intent.putStringArrayListExtra("select_id_label", labelIds);
        startActivityForResult(intent, 98);
    }

    /**
     * 选择年级
     */
    private void showGradePicker() {
        View contentView = View.inflate(this, R.layout.wheel_view, null);
        final WheelView gradleWV = (WheelView) contentView.findViewById(R.id.wheel_view_wv);
        // The wheel starts at the first grade. GradeWheelConfirmListener gets the wheel and the
        // dialog so it can read the choice and close the dialog.
        gradleWV.setOffset(2);
        gradleWV.setItems(gradeNames);
        gradleWV.setSeletion(0);
        TextView makeSureTv = (TextView) contentView.findViewById(R.id.make_sure_tv);
        final AlertDialog dialog = new AlertDialog.Builder(CourseManagerEditActivity.this).create();
        // The dialog is shown before its window gets the custom view, so the view replaces the
        // dialog's default content. The width is then stretched to match the parent.
        dialog.show();
        makeSureTv.setOnClickListener(new GradeWheelConfirmListener(CourseManagerEditActivity.this, gradleWV, dialog));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(contentView);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 99) {
            if (resultCode == Activity.RESULT_OK) {
                // 获取返回的图片列表
                List<String> path = data.getStringArrayListExtra("select_result");
                if (path.size() > 0) {
                    picturePath = path.get(0);
                    coverUrl = "file://" + picturePath;
                    //把图片显示到界面上
                    ImageLoader.getInstance().displayImage("file://" + picturePath, coverImg);
                }
                // Asks the media scanner to scan the DCIM/Camera path, so a photo taken with the
                // picker's camera can be indexed.
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Camera/")));
            }
        } else if (requestCode == 98) {
            if (resultCode == Activity.RESULT_OK) {
                // 获取返回的标签列表
                labelNames = data.getStringArrayListExtra("select_label");
                labelIds = data.getStringArrayListExtra("select_id_label");
                showLabels();
            }
        } else if (requestCode == 97) {
            if (resultCode == Activity.RESULT_OK) {
                // 获取返回的课程列表
                dependCourseNames = data.getStringArrayListExtra("select_label");
                selectCourseTv.setText("");
                // With no course chosen the page is a course add. With one chosen it becomes a
                // chapter add under that course. updateViewsByType then shows or hides the
                // matching sections.
                if (dependCourseNames == null) {
                    type = TYPE_COURSE_ADD;
                }
                if (dependCourseNames != null && dependCourseNames.size() > 0) {
                    type = TYPE_CHAPTER_ADD;
                    selectCourseTv.setText(dependCourseNames.get(0));
                } else {
                    type = TYPE_COURSE_ADD;
                }
                dependCourseIds = data.getStringArrayListExtra("select_id_label");
                updateViewsByType();
            }
        } else if (requestCode == 96) {
            if (resultCode == Activity.RESULT_OK) {
                CourseChapterEntity.DataBean c = (CourseChapterEntity.DataBean) data.getSerializableExtra("extra_result");
                // A null result leaves the list as it was and shows the attachment button again. A
                // returned chapter is appended and the button is hidden.
                if (c != null) {
                    chapterList.add(c);
                    chapterAdapter.notifyDataSetChanged();
                    selectCoursewareLayout.setVisibility(View.GONE);
                } else {
                    selectCoursewareLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == 95) {
            if (resultCode == Activity.RESULT_OK) {
                CourseChapterEntity.DataBean c = (CourseChapterEntity.DataBean) data.getSerializableExtra("extra_result");
                if (c != null) {
                    // A returned chapter overwrites the entry being edited. A null result deletes
                    // that entry and brings the attachment button back.
                    chapterList.set(editingChapterIndex, c);
                    selectCoursewareLayout.setVisibility(View.GONE);
                } else {
                    chapterList.remove(editingChapterIndex);
                    selectCoursewareLayout.setVisibility(View.VISIBLE);
                }
                chapterAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each label gets a trailing space and alternates between two colours by index, with each span
     * covering the label and its space. For example, ["A","B"] gives "A B ", where "A " (chars 0
     * to 2) is blue-grey and "B " (chars 2 to 4) is orange.
     */
    final void showLabels() {
        if (labelNames == null) {
            selectLabelTv.setText("");
        } else {
            SpannableStringBuilder style = new SpannableStringBuilder("");
            for (int i = 0; i < labelNames.size(); i++) {
                String label = labelNames.get(i) + " ";
                style.append(label);
                if (i % 2 == 0) {
                    Color color = new Color();
                    style.setSpan(new ForegroundColorSpan(color.argb(0xff, 0x5B, 0x7D, 0xac)), style.length() - label.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    style.setSpan(new ForegroundColorSpan(Color.argb(0xff, 0xd2, 0x8B, 0x26)), style.length() - label.length(), style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            //设置给TextView
            selectLabelTv.setText(style, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger down outside the focused EditText, the keyboard is hidden and focus moves to
        // titleEdit. The event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isOutsideEditText(view, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    titleEdit.requestFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its
     * window rectangle. Points on its edges also count as outside. A null or non-EditText view
     * returns false, so the keyboard stays open.
     */
    public boolean isOutsideEditText(View view, MotionEvent event) {
        if ((view != null) && (view instanceof EditText)) {
            int[] location = {0, 0};
            view.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + view.getHeight(), right = left + view.getWidth();
            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom));
        }
        return false;
    }

    public void initPage() {
        String url = ServerConfig.courseByIdUrl;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Sends itemId as courseID. With no "id" extra this is "-1".
        builder.appendQueryParameter("courseID", "" + itemId);
        RequestHelper.getWithMediumTimeout(builder.toString(), "getCourseInfo", new CourseDetailListener(CourseManagerEditActivity.this), new CourseEditErrorListener(CourseManagerEditActivity.this));
    }
    CourseChapterEntity.DataBean chapterEntity;
    private void loadChapterInfo() {
        String url = ServerConfig.courseChapterUrl;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // Uses the same request tag as initPage but its own listener pair, which fills the chapter
        // fields.
        builder.appendQueryParameter("chapterID", "" + itemId);
        RequestHelper.getWithMediumTimeout(builder.toString(), "getCourseInfo", new ChapterResponseListener(CourseManagerEditActivity.this), new ChapterErrorListener(CourseManagerEditActivity.this));
    }

    final void submitForm() {
        // Both flags start true and only prepareUpload clears them. A save with nothing local to
        // upload therefore posts at once.
        if (picturesOnlineFlag && audioOnlineFlag) {
            //若所有需要上传的图片和音频都已处理完成
            //封装数据，上传服务器
            switch (type) {
                case TYPE_COURSE_EDIT:
                    //封装参数请求后台
                    postData(ServerConfig.editCourseUrl, buildCourseParams());
                    break;
                case TYPE_COURSE_ADD:
                    postData(ServerConfig.addCourseUrl, buildCourseParams());
                    break;
                case TYPE_CHAPTER_ADD:
                    postData(ServerConfig.addCourseChapterUrl, buildChapterParams());
                    break;
                case TYPE_CHAPTER_EDIT:
                    postData(ServerConfig.editCourseChapterUrl, buildChapterParams());
                    break;
                default:
                    break;
            }
        }
    }

    private Map<String, String> buildCourseParams() {
        Map<String, String> loginParams = new HashMap<>();
        // Only course add omits the id, so an edit posts the itemId it was opened with.
        if (!TYPE_COURSE_ADD.equals(type)) {
            loginParams.put("id", "" + itemId);
        }
        String title = titleEdit.getText().toString();
        loginParams.put("name", title);
        String description = descriptionEdit.getText().toString();
        loginParams.put("description", description);
        // A null joined result becomes an empty string so the form field is always present.
        loginParams.put("labelids", AppUtils.joinWithComma(labelIds) == null ? "" : AppUtils.joinWithComma(labelIds));
        loginParams.put("labelNames", AppUtils.joinWithComma(labelNames) == null ? "" : AppUtils.joinWithComma(labelNames));
        // If the cover was a local file queued in prepareUpload, coverUrl is replaced with the
        // value at the same index in uploadedPictureUrls. For example, a local cover at index 0
        // becomes uploadedPictureUrls.get(0), and a remote cover is not found and stays as it is.
        int dki = localPictureUrls.indexOf(coverUrl);
        if (dki >= 0) {
            coverUrl = uploadedPictureUrls.get(dki);
        }
        loginParams.put("coverUrl", coverUrl);
        loginParams.put("gradeId", (gradeId == null ? "" : gradeId));
        // teacherId is taken from AppInfo.osVersion, the same value loadUserCourses sends as
        // userID.
        loginParams.put("teacherId", AppInfo.osVersion);
        return loginParams;
    }

    private Map<String, String> buildChapterParams() {
        Map<String, String> loginParams = new HashMap<>();
        String title = titleEdit.getText().toString();
        // Fills the shared chapterEntity instead of a new object, so fields set earlier, such as
        // by the chapter-edit load, are kept unless overwritten here.
        chapterEntity.setName(title);
        chapterEntity.setDescription("");
        chapterEntity.setLabelids(AppUtils.joinWithComma(labelIds) == null ? "" : AppUtils.joinWithComma(labelIds));
        chapterEntity.setLabelnames(AppUtils.joinWithComma(labelNames) == null ? "" : AppUtils.joinWithComma(labelNames));
        int dki = localPictureUrls.indexOf(coverUrl);
        if (dki >= 0) {
            coverUrl = uploadedPictureUrls.get(dki);
        }
        chapterEntity.setCoverUrl(coverUrl);
        chapterEntity.setType(2);
        // The parent course id is parsed from the first dependent course id string. submit has
        // already required that a dependent course name was chosen.
        chapterEntity.setCourseid(new Integer(dependCourseIds.get(0)));
        chapterEntity.setGradeId(gradeId);
        chapterEntity.setAudioList(chapterList.get(0).getAudioList());
        if (uploadedAudioUrls.size() > 0) {
            // Each audio url found in uploadedAudioUrls at index k is replaced by picturesOnline
            // entry k. Both lists must therefore keep the order in which prepareUpload filled
            // uploadedAudioUrls.
            for (CourseChapterEntity.DataBean.AudioListBean au : chapterEntity.getAudioList()) {
                dki = uploadedAudioUrls.indexOf(au.getUrl());
                if (dki >= 0) {
                    au.setUrl(picturesOnline.get(dki));
                }
            }
        }
        chapterEntity.setPictureList(chapterList.get(0).getPictureList());
        if (localPictureUrls.size() > 0) {
            // Local picture urls are swapped for their uploaded counterparts by the same index
            // pairing used for the cover. Remote ones are not in localPictureUrls and stay
            // unchanged.
            for (CourseChapterEntity.DataBean.PictureListBean au : chapterEntity.getPictureList()) {
                dki = localPictureUrls.indexOf(au.getUrl());
                if (dki >= 0) {
                    au.setUrl(uploadedPictureUrls.get(dki));
                }
            }
        }
        // The whole entity, with its swapped urls, is sent as one Gson JSON string under
        // "courseChapterJson".
        loginParams.put("courseChapterJson", new Gson().toJson(chapterEntity));
        return loginParams;
    }

    private void postData(String url, Map<String, String> loginParams) {
        if (loginParams != null) {
            // Every save shares the "courseEdit" tag. The outcome is handled by the SaveCourse
            // listeners.
            RequestHelper.postWithParams(url, loginParams, "courseEdit",
                    new SaveCourseResponseListener(CourseManagerEditActivity.this),
                    new SaveCourseErrorListener(CourseManagerEditActivity.this));
        }
    }

    private List<String> localPictureUrls;
    List<String> uploadedPictureUrls;
    List<String> uploadedAudioUrls;
    /**
     * 上传后的音频地址，与uploadedAudioUrls一一对应
     */
    List<String> picturesOnline;
    /**
     * true means nothing local of that kind is waiting for upload. prepareUpload sets a flag to
     * false as soon as it queues a local file of that kind.
     */
    boolean picturesOnlineFlag = true;
    boolean audioOnlineFlag = true;
    KProgressHUD progressHud4;

    private void loadUserCourses() {
        String url = ServerConfig.teacherCourseListUrl;
        Uri.Builder builder = Uri.parse(url).buildUpon();
        // The teacher's own courses are requested with AppInfo.osVersion as userID.
        // CourseListForEditResponseListener receives the list.
        builder.appendQueryParameter("userID", AppInfo.osVersion);
        RequestHelper.getWithMediumTimeout(builder.toString(), "", new CourseListForEditResponseListener(CourseManagerEditActivity.this), new CourseListForEditErrorListener(CourseManagerEditActivity.this));
    }

    final void handleCallbackState(int state) {
        // State 1 runs CourseEditExitRunnable on the UI thread. Any other value closes the screen
        // directly.
        if (state == 1) {
            runOnUiThread(new CourseEditExitRunnable(CourseManagerEditActivity.this));
        } else {
            finish();
        }
    }

}
