/*
 * A screen for composing a question from typed text, up to two kinds of labels and an optional
 * recorded voice clip, then sending it to the server. Labels come from either a selector activity
 * (onActivityResult replaces labelNames and labelIds) or a server-loaded tag flow layout. On
 * submit, the question needs either text or audio, plus at least one label. With audio, the first
 * clip is handed to AsKquestionRecordThread. Without audio, commitData sends the title, joined
 * labels and the first entry of audioUrls, if any, as a GET query. The helper listeners and the
 * handler all receive this activity and share its package-visible fields, such as audioList,
 * audioUrls and submitting.
 */
package com.hc360.yellowpage.ui;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.entity.LabelEntity;
import com.hc360.yellowpage.flowlayout.TagFlowLayout;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.utils.VoiceRecorder;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.SoundSaveRelativeLayout;
import com.hc360.yellowpage.view.WaveLineView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AsKquestionActivity
  extends ActivityBase
  implements View.OnClickListener
{
  /**
   * Key for the serialized DataBean, both in the launching intent (read by loadIntentData) and in
   * the result built by returnEmptyResult.
   */
  public static final String EXTRA_RESULT = "extra_result";
  private TextView backText;
  private TextView courseNameText;
  EditText titleEdit;
  ImageView titleResetImage;
  TextView titleNumText;
  private TextView selectLabelText;
  private RelativeLayout selectLabelLayout;
  private CustomListView soundsListView;
  private RelativeLayout addPictureLayout;
  private RelativeLayout addSoundLayout;
  private LinearLayout selectCoursewareLayout;
  private TextView deleteWareText;
  private TextView addWareText;
  /**
   * Voice clips of the question; when the screen is opened with existing data, this list is
   * replaced and its first element supplies the labels and description.
   */
  List<CourseChapterEntity.DataBean.AudioListBean> audioList = new ArrayList();
  BaseAdapter adapter;
  boolean soundSaved;
  private TextView practiceHistoryText;
  ToastHelper toastHelper;
  private CourseChapterEntity.DataBean.AudioListBean currentAudio;
  private ImageView showLabelsImage;
  private RelativeLayout selectNewLabelsLayout;
  TagFlowLayout modelFlowLayout;
  List<LabelEntity> labelList;
  /**
   * labelNames and labelIds are parallel lists that are replaced together by the selector result
   * and joined into the labelnames and labelids query parameters.
   */
  ArrayList<String> labelNames = new ArrayList();
  ArrayList<String> labelIds = new ArrayList();
  VoiceRecorder soundRecorder;
  KProgressHUD progressHud2;
  /**
   * Only the first entry is sent by commitData, together with the first clip's timeLength.
   */
  List<String> audioUrls = new ArrayList();
  /**
   * Set to true before upload or commit starts. While true, further submit taps do nothing, so one
   * tap cannot send two requests.
   */
  boolean submitting = false;
  /**
   * Keeps the last non-empty title text; commitData sends this value, which stays empty if the
   * field was always blank.
   */
  String title = "";
  CourseChapterEntity.DataBean.AudioListBean selectedAudio;
  CourseChapterEntity.DataBean.AudioListBean pendingAudio;
  private CourseChapterEntity.DataBean submitData;
  Handler handler = new AsKquestionHandler(this);
  SoundSaveRelativeLayout answerLayout;
  TextView answerText;
  private EditText questionTitleEdit;
  private ImageView volumeImage;
  LinearLayout beginRecordLayout;
  private LinearLayout recordSizeLayout;
  private HashMap<String, String> eventParams;
  
  @Override
  void setLayout()
  {
    setContentView(R.layout.activity_askquestion_layout);
    // Spinner HUD that dims the background by half and can be dismissed by the user; submit shows
    // it and it is reused across submissions.
    this.progressHud2 = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5F).setCornerRadius(4.0F).setCancellable(true);
  }
  
  @Override
  void initViews()
  {
    this.backText = ((TextView)findViewById(R.id.back_to_before));
    this.backText.setOnClickListener(this);
    this.courseNameText = ((TextView)findViewById(R.id.course_name_tv));
    this.courseNameText.setOnClickListener(this);
    this.titleEdit = ((EditText)findViewById(R.id.course_title_tv));
    this.titleResetImage = ((ImageView)findViewById(R.id.title_reset_img));
    this.titleResetImage.setOnClickListener(this);
    this.titleNumText = ((TextView)findViewById(R.id.title_num_tv));
    this.titleNumText.setOnClickListener(this);
    this.selectLabelText = ((TextView)findViewById(R.id.select_label_tv));
    this.selectLabelText.setOnClickListener(this);
    this.selectLabelLayout = ((RelativeLayout)findViewById(R.id.select_label_rly));
    this.selectLabelLayout.setOnClickListener(this);
    
    this.soundsListView = ((CustomListView)findViewById(R.id.sounds_listview));
    this.addPictureLayout = ((RelativeLayout)findViewById(R.id.add_picture_img));
    this.addPictureLayout.setOnClickListener(this);
    this.addSoundLayout = ((RelativeLayout)findViewById(R.id.add_sound_img));
    this.addSoundLayout.setOnClickListener(this);
    this.selectCoursewareLayout = ((LinearLayout)findViewById(R.id.select_courseware_rly));
    this.deleteWareText = ((TextView)findViewById(R.id.delect_ware_tv));
    this.deleteWareText.setOnClickListener(this);
    this.addWareText = ((TextView)findViewById(R.id.add_ware_tv));
    this.addWareText.setOnClickListener(this);
    this.practiceHistoryText = ((TextView)findViewById(R.id.practice_history_tv));
    this.practiceHistoryText.setOnClickListener(this);
    this.selectNewLabelsLayout = ((RelativeLayout)findViewById(R.id.select_new_labels));
    this.selectNewLabelsLayout.setOnClickListener(this);
    this.modelFlowLayout = ((TagFlowLayout)findViewById(R.id.model_flowlayout));
    this.showLabelsImage = ((ImageView)findViewById(R.id.show_labels_img));
    this.showLabelsImage.setOnClickListener(this);
    
    this.answerLayout = ((SoundSaveRelativeLayout)findViewById(R.id.answer_ly));
    this.answerText = ((TextView)findViewById(R.id.answer_tv));
    this.questionTitleEdit = ((EditText)findViewById(R.id.question_title_tv));
    this.volumeImage = ((ImageView)findViewById(R.id.volume_img));
    this.beginRecordLayout = ((LinearLayout)findViewById(R.id.begin_record_ly));
    this.recordSizeLayout = ((LinearLayout)findViewById(R.id.record_size));
  }
  
  @Override
  void bindListeners()
  {
    this.titleEdit.setOnTouchListener(new TitleEditTouchListener(this));
    

    this.titleEdit.addTextChangedListener(new QuestionTextWatcher(this));
  }
  
  @Override
  void loadData()
  {
    // Every analytics event sent from onClick carries this device id map.
    this.eventParams = new HashMap();
    this.eventParams.put("imei", AppUtils.getImei(getApplicationContext()));
    // Intent data must load first, because it replaces labelNames and audioList, which
    // refreshLabelText and the adapter then read; the adapter must exist before setAdapter.
    loadIntentData();
    initAdapter();
    refreshLabelText();
    this.soundsListView.setAdapter(this.adapter);
    this.toastHelper = ToastHelper.getInstance();
    loadModelLabels();
    initPage();
  }
  
  // Shows as many volume bars (bottom up) as the given level
  void showRecordLevel(int level)
  {
    // Children are indexed from the top, so 9 - i walks the bars bottom up. For level 3, i = 0..3
    // shows children 9, 8, 7 and 6 and hides the rest. A negative level hides all bars, and level
    // 9 or more shows all 10. The layout needs at least ten children.
    for (int i = 0; i < 10; i++)
    {
      View bar = this.recordSizeLayout.getChildAt(9 - i);
      if (level >= i) {
        bar.setVisibility(View.VISIBLE);
      } else {
        bar.setVisibility(View.GONE);
      }
    }
  }
  
  @TargetApi(21)
  private void initPage()
  {
    // The touch listener on the answer area receives this activity, so it can drive recording and
    // the level bars.
    this.answerLayout.setOnOnSoundSaveTouchEventListener(new AskRecordTouchListener(this));
  }
  
  private void loadModelLabels()
  {
    // The list starts empty on each load; initFlowLayout hands whatever this list holds at call
    // time to the tag adapter.
    this.labelList = new ArrayList();
    String url = ServerConfig.allLabelsUrl;
    // The tag lets this request be cancelled by name.
    StringRequest request = new StringRequest(Request.Method.GET, url, new AskLabelsResponseListener(this), new TagFetchErrorListener(this));
    // Cached GET, so a repeat load can be answered from the Volley cache.
    request.setShouldCache(true);
    request.setTag((Object)"getModelLabels");
    MyApplication.volleyQueue.add(request);
  }
  
  final void initFlowLayout()
  {
    LayoutInflater inflater = LayoutInflater.from(this);
    // The adapter reads labelList as it is when this runs, so labels must be present before the
    // call for tags to show.
    this.modelFlowLayout.setAdapter(new CourseLabelAdapter(this, this.labelList, inflater));
    this.modelFlowLayout.setOnSelectListener(new LabelSelectListener(this));
  }
  
  private void initAdapter()
  {
    this.adapter = new SoundItemAdapter(this);
  }
  
  @Override
  public void onClick(View view)
  {
    // Holds the new "shown" state, which ends up as the inverse of the current tag.
    boolean bool = true;
    switch (view.getId())
    {
    default: 
      break;
    case R.id.back_to_before: 
      finish();
      break;
    case R.id.practice_history_tv: 
      startActivity(new Intent(this, MyquestionsActivity.class));
      break;
    case R.id.title_reset_img: 
      this.titleEdit.setText("");
      // Clearing the text also resets the counter to zero of the 500-character limit.
      this.titleNumText.setText("0/500");
      break;
    case R.id.select_label_rly: 
      openLabelSelector();
      break;
    case R.id.select_new_labels: 
      // Toggles the label flow layout and rotates the arrow image
      Boolean labelsShown = (Boolean)this.showLabelsImage.getTag();
      // No tag yet means the flow layout has never been opened, so the first tap takes the show
      // branch.
      if (labelsShown == null) {
        labelsShown = Boolean.valueOf(false);
      }
      Object animation;
      if (labelsShown.booleanValue())
      {
        // Hide path: the arrow rotates from 180 back to 360 degrees, then the layout collapses
        // vertically to zero height in 500 ms. fillAfter keeps it collapsed until
        // AnimationHideListener runs at the end.
        animation = new RotateAnimation(180.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        ((RotateAnimation)animation).setDuration(1000L);
        ((RotateAnimation)animation).setFillAfter(true);
        this.showLabelsImage.startAnimation((Animation)animation);
        animation = new ScaleAnimation(1.0F, 1.0F, 1.0F, 0.0F);
        ((ScaleAnimation)animation).setDuration(500L);
        ((ScaleAnimation)animation).setFillAfter(true);
        ((ScaleAnimation)animation).setAnimationListener(new AnimationHideListener(this));
        this.modelFlowLayout.startAnimation((Animation)animation);
      }
      else
      {
        animation = new RotateAnimation(0.0F, 180.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        ((RotateAnimation)animation).setDuration(1000L);
        ((RotateAnimation)animation).setFillAfter(true);
        this.showLabelsImage.startAnimation((Animation)animation);
        // The layout is made visible before the grow animation, or the scale from 0 to 1 would
        // play on a hidden view.
        this.modelFlowLayout.setVisibility(View.VISIBLE);
        animation = new ScaleAnimation(1.0F, 1.0F, 0.0F, 1.0F);
        ((ScaleAnimation)animation).setDuration(500L);
        ((ScaleAnimation)animation).setFillAfter(true);
        this.modelFlowLayout.startAnimation((Animation)animation);
      }
      if (labelsShown.booleanValue()) {
        bool = false;
      }
      this.showLabelsImage.setTag(Boolean.valueOf(bool));
      break;
    case R.id.add_sound_img: 
      MobclickAgent.onEvent(getApplicationContext(), "click_on_the_button_sales_qa_voice_supplement", this.eventParams);
      
      showSoundRecordPopup();
      break;
    case R.id.delect_ware_tv: 
      // Returns a null courseware result to the caller and closes the screen.
      returnEmptyResult();
      break;
    case R.id.add_ware_tv: 
      MobclickAgent.onEvent(getApplicationContext(), "click_on_the_button_sales_qa_submitted", this.eventParams);
      
      submit();
    }
  }
  
  private void loadIntentData()
  {
    CourseChapterEntity.DataBean dataBean = (CourseChapterEntity.DataBean)getIntent().getSerializableExtra("extra_result");
    if (dataBean != null)
    {
      this.audioList = dataBean.getAudioList();
      // When a DataBean is present, its audio list must hold at least one element, since labels
      // and description come from element 0.
      this.labelNames = AppUtils.splitToList(this.audioList.get(0).getLabelnames());
      this.labelIds = AppUtils.splitToList(this.audioList.get(0).getLabelids());
      this.titleEdit.setText(this.audioList.get(0).getDescription());
    }
  }
  
  private void submit()
  {
    String questionText = this.titleEdit.getText().toString();
    // Input is rejected only when both sources are empty: no clips and blank text. A clip with
    // blank text, or text with no clips, passes this check.
    if (((this.audioList == null) || (this.audioList.size() < 1)) && (
      (questionText == null) || (questionText.length() <= 0))) {
      this.toastHelper.show("请输入问题或添加语音提问！");
    } else if ((this.labelNames == null) || (this.labelNames.size() < 1)) {
      this.toastHelper.show("请选择标签！");
    } else if (!this.submitting)
    {
      if (this.progressHud2 != null) {
        this.progressHud2.show();
      }
      
      this.submitting = true;
      

      // Wraps the current clips; clips go to the upload thread, while a question with no clips
      // goes straight to commitData.
      this.submitData = new CourseChapterEntity.DataBean();
      this.submitData.setAudioList(this.audioList);
      if ((this.audioList != null) && (this.audioList.size() > 0))
      {
        if (this.progressHud2 != null) {
          this.progressHud2.show();
        }
        uploadAudios(this.audioList);
      }
      else
      {
        commitData();
      }
    }
  }
  
  final void commitData()
  {
    String url = ServerConfig.teacherGuideUserQuestionUrl;
    Uri.Builder builder = Uri.parse(url).buildUpon();
    builder.appendQueryParameter("userid", AppInfo.osVersion);
    // A blank field leaves title at its previous value rather than clearing it.
    if ((this.titleEdit.getText().toString() != null) && (!TextUtils.isEmpty(this.titleEdit.getText().toString()))) {
      this.title = this.titleEdit.getText().toString();
    }
    builder.appendQueryParameter("title", this.title);
    builder.appendQueryParameter("labelids", AppUtils.joinList(this.labelIds));
    builder.appendQueryParameter("labelnames", AppUtils.joinList(this.labelNames));
    if ((this.audioUrls != null) && (this.audioUrls.size() > 0))
    {
      // These two values are sent only when an uploaded URL exists, and they assume audioList
      // still has its first clip.
      builder.appendQueryParameter("audioUrl", this.audioUrls.get(0));
      builder.appendQueryParameter("timeLength", "" + this.audioList.get(0).getTimeLength());
    }
    url = builder.toString();
    // Sent under the tag "CommitData" with the medium timeout; the result reaches
    // AsKquestionResponseListener or QuestionErrorListener.
    RequestHelper.getWithMediumTimeout(url, "CommitData", new AsKquestionResponseListener(this), new QuestionErrorListener(this));
  }
  
  private void returnEmptyResult()
  {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // A null value under the result key tells the caller that no courseware is attached.
    bundle.putSerializable("extra_result", null);
    intent.putExtras(bundle);
    setResult(RESULT_OK, intent);
    finish();
  }
  
  private void openLabelSelector()
  {
    Intent intent = new Intent(this, CourseLableActivity.class);
    intent.putExtra("type", "label");
    intent.putExtra("num", 2);
    // The current names are sent so the selector can preselect them; request code 98 is not
    // checked when the result comes back.
    intent.putStringArrayListExtra("select_label", this.labelNames);
    startActivityForResult(intent, 98);
  }
  
  private void showSoundRecordPopup()
  {
    // "layout_inflater" is the name of the system inflater service.
    Object popupView = (LayoutInflater)getSystemService("layout_inflater");
    popupView = ((LayoutInflater)popupView).inflate(R.layout.sound_recording_popupwindow, null);
    // MATCH_PARENT in both directions, so the popup covers the screen. Focusable lets
    // it take key and touch input.
    PopupWindow popupWindow = new PopupWindow((View)popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // Fills the screen and takes focus, so touches and the back key go to the popup rather than
    // the activity.
    popupWindow.setFocusable(true);
    popupWindow.setBackgroundDrawable(new ColorDrawable(-1342177280));
    popupWindow.setAnimationStyle(R.style.soundpopwindow_anim_style);
    // The popup is anchored to the bottom of the window.
    popupWindow.showAtLocation((View) findViewById(R.id.add_sound_img), Gravity.BOTTOM, 0, 0);
    LinearLayout soundSaveLayout = (LinearLayout)((View)popupView).findViewById(R.id.sound_save_ly);
    WaveLineView waveView = (WaveLineView)((View)popupView).findViewById(R.id.wave_view);
    TextView saveText = (TextView)((View)popupView).findViewById(R.id.save_text_tv);
    
    // Reset each time the popup opens, so the click and dismiss listeners see the state of this
    // recording session only.
    this.soundSaved = false;
    // The save area gets the popup, its text and the wave view, so that it can drive recording and
    // close the popup itself.
    soundSaveLayout.setOnClickListener(new RecordClickListener(this, saveText, popupWindow, waveView));
    

    popupWindow.setOnDismissListener(new AskQuestionPopupDismissListener(this));
  }
  
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK)
    {
      // Any OK result replaces both label lists, whatever the request code. The result must carry
      // both extras, as refreshLabelText reads labelNames next.
      this.labelNames = data.getStringArrayListExtra("select_label");
      this.labelIds = data.getStringArrayListExtra("select_id_label");
      refreshLabelText();
    }
  }
  
  // Shows the selected labels in alternating colors
  private void refreshLabelText()
  {
    if (this.labelNames == null)
    {
      this.selectLabelText.setText("");
    }
    else
    {
      SpannableStringBuilder labelBuilder = new SpannableStringBuilder("");
      for (int i = 0; i < this.labelNames.size(); i++)
      {
        String label = this.labelNames.get(i) + " ";
        labelBuilder.append(label);
        // Colors alternate by index: for labels A, B and C, A and C get the first color and B the
        // second.
        if (i % 2 == 0)
        {
          ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.argb(255, 91, 125, 172));
          // The span covers the label and its trailing space. Its start is computed after the
          // append.
          labelBuilder.setSpan(colorSpan, labelBuilder.length() - label.length(), labelBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        else
        {
          labelBuilder.setSpan(new ForegroundColorSpan(Color.argb(255, 210, 139, 38)), labelBuilder.length() - label.length(), labelBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
      }
      this.selectLabelText.setText(labelBuilder, TextView.BufferType.SPANNABLE);
    }
  }
  
  // Hides the soft keyboard when a touch lands outside the focused EditText
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // Only a finger-down checks focus. Other actions go to the window first and fall back to
    // onTouchEvent if the window does not consume them.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      View focusedView = getCurrentFocus();
      if (isTouchOutside(focusedView, event))
      {
        InputMethodManager inputMethodManager = 
          (InputMethodManager)getSystemService("input_method");
        if (inputMethodManager != null)
        {
          // After the keyboard hides, focus moves to the title field, so the view that had it no
          // longer counts as the focused EditText.
          inputMethodManager.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
          this.titleEdit.requestFocus();
        }
      }
      return super.dispatchTouchEvent(event);
    }
    if (getWindow().superDispatchTouchEvent(event)) {
      return true;
    }
    return onTouchEvent(event);
  }
  
  public boolean isTouchOutside(View view, MotionEvent event)
  {
    // Null or non-EditText focus counts as inside, so the keyboard is left alone.
    if ((view != null) && ((view instanceof EditText)))
    {
      int[] location = { 0, 0 };
      view.getLocationInWindow(location);
      int left = location[0];
      int top = location[1];
      int bottom = top + view.getHeight();
      int right = left + view.getWidth();
      // The view's window rectangle is compared with the touch point, and points on an edge count
      // as outside.
      return (event.getX() <= left) || (event.getX() >= right) || (event.getY() <= top) || (event.getY() >= bottom);
    }
    return false;
  }
  
  private void uploadAudios(List<CourseChapterEntity.DataBean.AudioListBean> list)
  {
    // Only the first clip is uploaded; submit calls this only with a non-empty list, so subList(0,
    // 1) is valid.
    AsKquestionRecordThread recordThread = new AsKquestionRecordThread(this, list.subList(0, 1));
    recordThread.start();
  }
  
  @Override
  protected void onDestroy()
  {
    // If recording is still running when the screen goes away, it is finished and its file is
    // deleted. A failure is only printed, so destruction still completes.
    if ((this.soundRecorder != null) && (this.soundRecorder.isRecording()))
    {
      CourseChapterEntity.DataBean.AudioListBean audio = this.soundRecorder.convertAndFinish();
      if (audio != null) {
        try
        {
          new File(audio.getUrl()).delete();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    super.onDestroy();
  }
  
  // Whether the EditText's content is taller than its visible area
  private boolean isScrollable(EditText editText)
  {
    int scrollY = editText.getScrollY();
    // Range is content height minus the visible height between the compound paddings. For example,
    // a 300 px layout in a 200 px view with 20 px top and bottom padding gives 300 - 160 = 140.
    int scrollRange = editText.getLayout().getHeight() - (editText
      .getHeight() - editText.getCompoundPaddingTop() - 
      editText.getCompoundPaddingBottom());
    if (scrollRange == 0) {
      return false;
    }
    // With range 140, scrollY 0 gives true, since 0 < 139. When the content fits, the range is
    // zero or negative, so the result is false.
    return (scrollY > 0) || (scrollY < scrollRange - 1);
  }
}
