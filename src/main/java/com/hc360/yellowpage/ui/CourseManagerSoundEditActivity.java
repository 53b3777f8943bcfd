/*
 * Edits one course chapter's attachment (a title, up to four labels, pictures and audio clips) and
 * hands the edited CourseChapterEntity.DataBean back to the activity that started it. The starting
 * data arrives in the EXTRA_RESULT extra and is read in loadData. Pictures, labels and picked
 * audio files come back from sub-activities through onActivityResult, keyed by request codes 99,
 * 98 and 97. Audio can also come from a recording popup. Saving validates the title and the
 * picture and audio counts, copies the title and labels onto every audio entry and returns
 * RESULT_OK. Deleting returns RESULT_OK with a null payload. Touches outside the focused EditText
 * hide the soft keyboard.
 */
package com.hc360.yellowpage.ui;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CourseChapterEntity;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.ToastHelper;
import com.hc360.yellowpage.utils.VoiceRecorder;
import com.hc360.yellowpage.view.CustomListView;
import com.hc360.yellowpage.view.MyGridview;
import com.hc360.yellowpage.view.WaveLineView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 课程管理的课程编辑界面
 */
public class CourseManagerSoundEditActivity extends ActivityBase implements View.OnClickListener {
	
	/**
	 * Key used both for the incoming chapter extra and for the result extra, so the caller reads
	 * back the same key it sent.
	 */
	public static final String EXTRA_RESULT="extra_result";

	private TextView backView;
	private TextView courseNameView;
     EditText titleEdit;
	TextView titleNumView;
	ImageView titleResetImg;
	private RelativeLayout labelLayout;
	private TextView labelView;
	
	private RelativeLayout addPictureLayout;
	private MyGridview pictureGrid;
	
	private RelativeLayout addSoundLayout;
	private CustomListView soundList;
	
	private LinearLayout coursewareLayout;
	
	private TextView deleteWareView;
	private TextView addWareView;
	
	/**
	 * Label names and ids are parallel lists; both are replaced together from the label picker
	 * result and joined with commas onto each audio at save time.
	 */
	private ArrayList<String> labelNames;
	private ArrayList<String> labelIds;

	/**
	 * Replaced by the intent's lists when an EXTRA_RESULT chapter is supplied; otherwise these
	 * start empty. At save time the two lists must have equal sizes, so each audio pairs with one
	 * picture.
	 */
	List<CourseChapterEntity.DataBean.PictureListBean> pictures
			=new ArrayList<CourseChapterEntity.DataBean.PictureListBean>();

	List<CourseChapterEntity.DataBean.AudioListBean> audios
			=new ArrayList<CourseChapterEntity.DataBean.AudioListBean>();
	BaseAdapter pictureAdapter;
	BaseAdapter soundAdapter;
	
	/**
	 * Reset to false each time the recording popup opens, so every popup starts in the
	 * not-recording state.
	 */
	boolean isRecording;
	VoiceRecorder helper;
	
	ToastHelper toastHelper;
	
	private CourseChapterEntity.DataBean currentCourse;

	@Override
	void setLayout() {
		setContentView(R.layout.activity_course_manager_sound_edit);
	}

	@Override
	void initViews() {
		backView=(TextView) findViewById(R.id.back_to_before);
		backView.setOnClickListener(this);
		
		courseNameView=(TextView) findViewById(R.id.course_name_tv);
		courseNameView.setOnClickListener(this);
		
		titleEdit=(EditText) findViewById(R.id.course_title_tv);
		titleResetImg=(ImageView) findViewById(R.id.title_reset_img);
		titleResetImg.setOnClickListener(this);
		titleNumView=(TextView) findViewById(R.id.title_num_tv);
		titleNumView.setOnClickListener(this);
		
		labelView=(TextView) findViewById(R.id.select_label_tv);
		labelView.setOnClickListener(this);
		
		labelLayout=(RelativeLayout) findViewById(R.id.select_label_rly);
		labelLayout.setOnClickListener(this);
		
		pictureGrid=(MyGridview) findViewById(R.id.select_pictures_gv);
		
		soundList=(CustomListView) findViewById(R.id.sounds_listview);
		
		
		addPictureLayout=(RelativeLayout) findViewById(R.id.add_picture_img);
		addPictureLayout.setOnClickListener(this);
		
		addSoundLayout=(RelativeLayout) findViewById(R.id.add_sound_img);
		addSoundLayout.setOnClickListener(this);
		
		coursewareLayout=(LinearLayout) findViewById(R.id.select_courseware_rly);
		deleteWareView=(TextView) findViewById(R.id.delect_ware_tv);
		deleteWareView.setOnClickListener(this);

		addWareView=(TextView) findViewById(R.id.add_ware_tv);
		addWareView.setOnClickListener(this);
	}

	@Override
	void bindListeners() {
		pictureGrid.setOnItemClickListener(new SoundEditItemClickListener(this));
		pictureGrid.setOnItemLongClickListener(new SoundPrimaryItemRemoveListener(this));
		soundList.setOnItemLongClickListener(new SoundItemRemoveListener(this));
		titleEdit.addTextChangedListener(new CharLimitTextWatcher(this));
	}

	@Override
	void loadData() {
		loadIntentData();
		initPage();
		refreshLabelText();

		soundList.setAdapter(soundAdapter);
		pictureGrid.setAdapter(pictureAdapter);
		
		toastHelper=ToastHelper.getInstance();
	}
	private void initPage(){
		
		pictureAdapter=new PictureAdapter(this);
		soundAdapter=new SoundListAdapter(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.back_to_before:
			finish();
			break;
		case R.id.title_reset_img:
			// Resetting the title also resets the character counter directly to zero out of the 20
			// allowed.
			titleEdit.setText("");
			titleNumView.setText("0/20");
			break;
		case R.id.select_label_rly:
			openLabelPicker();
			break;
		case R.id.add_picture_img:
			openImagePicker();
			break;
		case R.id.add_sound_img:
			showRecordingPopup();
			break;
		case R.id.delect_ware_tv:
			deleteCourseware();
			break;
		case R.id.add_ware_tv:
				saveCourseware();
			break;
		}
	}
	private void loadIntentData(){
		Intent intent =this.getIntent();
		// When the extra is present, labels and the title are taken from the first audio entry
		// only, since save writes the same values onto every audio.
		CourseChapterEntity.DataBean curCourse=(CourseChapterEntity.DataBean) intent.getSerializableExtra(EXTRA_RESULT);
		if(curCourse!=null){
			this.pictures=curCourse.getPictureList();
			this.audios=curCourse.getAudioList();
			labelNames=AppUtils.splitToList(audios.get(0).getLabelnames());
			labelIds=AppUtils.splitToList(audios.get(0).getLabelids());
			titleEdit.setText(this.audios.get(0).getDescription());
		}
	}
	private void saveCourseware(){
		// Checks run in order: an empty title is reported first, then a missing recording, then a
		// count mismatch. For example, 3 pictures with 2 audios shows the mismatch toast and
		// nothing is returned.
		String title=this.titleEdit.getText().toString();
		if(title!=null&&title.length()>0){
			if(this.audios.size()<1){
				toastHelper.show("请添加课程录音！");
			}else if(this.audios.size()!=this.pictures.size()){
				toastHelper.show("图片和音频数量需要一致！");
			}else{
				// A fresh DataBean is built, so only the picture and audio lists are carried back;
				// the audio beans themselves are the same objects that were edited in place.
				currentCourse=new CourseChapterEntity.DataBean();
				for(CourseChapterEntity.DataBean.AudioListBean a:this.audios){
					a.setDescription(title);
					a.setLabelids(AppUtils.joinWithComma(this.labelIds));
					a.setLabelnames(AppUtils.joinWithComma(this.labelNames));
				}
				this.currentCourse.setPictureList(this.pictures);
				this.currentCourse.setAudioList(this.audios);
				
				Intent intent =new Intent();
				Bundle bundle=new Bundle();
				bundle.putSerializable(EXTRA_RESULT, this.currentCourse);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		}else{
			toastHelper.show("请输入附件标题！");
		}
	}
	private void deleteCourseware(){
		Intent intent =new Intent();
		Bundle bundle=new Bundle();
		// The caller receives RESULT_OK with a null EXTRA_RESULT, which is what separates a
		// deletion from a save carrying a bean.
		bundle.putSerializable(EXTRA_RESULT, null);
		intent.putExtras(bundle);
		setResult(RESULT_OK, intent);
		finish();
	}
	private void openLabelPicker(){
        Intent labelIntent =new Intent(CourseManagerSoundEditActivity.this,CourseLableActivity.class);
        labelIntent.putExtra("type", "label");
        // Lets the label picker allow up to 4 labels; the current names are passed so the picker
        // can show them as already chosen.
        labelIntent.putExtra("num", 4);
		labelIntent.putStringArrayListExtra("select_label",labelNames);
        startActivityForResult(labelIntent,98);
    }
	
	private void showRecordingPopup(){
		final View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.sound_recording_popupwindow, null);
		 // 创建 PopupWindow 对象
        final PopupWindow pw = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        pw.setFocusable(true);
        pw.setBackgroundDrawable(new ColorDrawable(0xb0000000));  
        pw.setAnimationStyle(R.style.soundpopwindow_anim_style);
        pw.showAtLocation((View) findViewById(R.id.add_sound_img), Gravity.BOTTOM, 0, 0);
        
        LinearLayout recordingLay=(LinearLayout) v.findViewById(R.id.sound_save_ly);
        WaveLineView waveLink=(WaveLineView) v.findViewById(R.id.wave_view);
		TextView recordingText=(TextView) v.findViewById(R.id.save_text_tv);
		TextView selectNativeText=(TextView) v.findViewById(R.id.select_native);
		
		isRecording=false;
        recordingLay.setOnClickListener(new RecordToggleListener(this,recordingText,pw,waveLink));
        selectNativeText.setOnClickListener(new PopupCancelClickListener(this,pw));
        pw.setOnDismissListener(new RecordPopupDismissListener(this));
	}
	 
	/**
	 * Asks the system to pick an audio file via ACTION_GET_CONTENT, starting at the app's media
	 * folder on external storage. The picked file is handled in the request code 97 branch of
	 * onActivityResult.
	 */
	final void openSoundPicker(){
        String path = Environment.getExternalStorageDirectory().getAbsolutePath()+"//114MediaFile";
        Log.e("TAG","sdpath::"+path);
        File target = new File(path);
        Intent intent = new Intent();
        intent.setDataAndType(Uri.fromFile(target), "audio/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.putExtra("return-data", true);
        startActivityForResult(intent,97);
	}
	
	 private void openImagePicker(){
	       Intent intentImage =new Intent(CourseManagerSoundEditActivity.this,MultiImageSelectorActivity.class);
	        intentImage.putExtra("show_camera", true);
	        intentImage.putExtra("select_count_mode", 1);
	        if(pictures!=null&&pictures.size()>0){
	            ArrayList<String> corner=new ArrayList<>();
	            // Caps the picker so the total stays at 10 pictures; for example, 4 existing
	            // pictures allow 6 more. With no pictures yet, no cap is passed and the picker
	            // uses its own default.
	            intentImage.putExtra("max_select_count", 10-pictures.size());
	            intentImage.putExtra("default_list", corner);
	        }
	        startActivityForResult(intentImage,99);
	    }

	@Override
	protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==99){
			if(resultCode==RESULT_OK){
				ArrayList<String> corner=new ArrayList<>();
                for(CourseChapterEntity.DataBean.PictureListBean d:pictures){
                    corner.add(d.getUrl());
                }
                ArrayList<String> image=data.getStringArrayListExtra("select_result");
                // Each returned path becomes a new PictureListBean flagged as not fetched from the
                // network and is appended after the existing pictures.
                for(String path:image){
                	CourseChapterEntity.DataBean.PictureListBean d
                			=new CourseChapterEntity.DataBean.PictureListBean();
                	d.setUrl(path);
                	d.setIsNetGet(false);
                	this.pictures.add(d);
                }
                this.pictureAdapter.notifyDataSetChanged();
                // 刷新图库
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + "/Camera/")));
			}
		}else if(requestCode==98){
			if(resultCode==RESULT_OK){
                // Both lists are replaced wholesale by the picker's result rather than merged.
                labelNames=data.getStringArrayListExtra("select_label");
                labelIds=data.getStringArrayListExtra("select_id_label");
                refreshLabelText();
            }
		}else if(requestCode==97){
			 if (resultCode == RESULT_OK) {  
		            Uri uri = data.getData();
		            sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",uri));
		            String audioPath = null;
					// The file path is resolved three ways: a URI without a scheme, or a file URI,
					// uses its path directly, while a content URI is queried for its DATA column.
					// Any other scheme leaves the path null and shows the failure toast.
					String scheme = uri.getScheme();
		            if (scheme == null)
		            	audioPath = uri.getPath();
		            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
		            	audioPath = uri.getPath();
		            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
		                Cursor cursor = getContentResolver().query(uri, new String[] { MediaStore.Images.ImageColumns.DATA }, null, null, null);
		                if (null != cursor) {
		                    if (cursor.moveToFirst()) {
		                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
		                        if (index > -1) {
		                        	audioPath = cursor.getString(index);
		                        }
		                    }
		                    cursor.close();
		                }
		            }
		            if (audioPath == null){
		            	Toast.makeText(this, "获取改音频地址失败，请使用其他选择方式！", Toast.LENGTH_SHORT).show();
		                return ;
		            }
		            final File file = new File(audioPath);
		            if (!file.exists()){
		            	Toast.makeText(this, "获取改音频地址失败，请使用其他选择方式！", Toast.LENGTH_SHORT).show();
		                return ;
		            }
		            // The suffix check is case-insensitive, so "clip.MP3" passes and "clip.wav" is
		            // rejected.
		            if(!audioPath.toLowerCase().endsWith(".mp3")){
		            	Toast.makeText(this, "当前版本只支持mp3格式音频！", Toast.LENGTH_SHORT).show();
		                return ;
		            }
		            // Only a path that resolved, exists and ends in .mp3 reaches the loader
		            // thread.
		            new LocalAudioLoadThread(this,file,audioPath).start();
			 }
		}
	}
	private void refreshLabelText(){
        if(labelNames==null){
            labelView.setText("");
        }else{
            // Each name is appended with a trailing space, and the colour span covers that name
            // plus its space. Colours alternate by index: ["a","b","c"] gives "a b c " with a and
            // c in the first colour and b in the second.
            SpannableStringBuilder searchSpan = new SpannableStringBuilder("");
            for(int i=0;i<labelNames.size();i++){
            	String namei=labelNames.get(i)+" ";
                searchSpan.append(namei);
                if(i%2==0){
                	Color c=new Color();
                    searchSpan.setSpan(new ForegroundColorSpan(c.argb(0xff,0x5b,0x7d,0xac)), searchSpan.length()-namei.length(), searchSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else{
                    searchSpan.setSpan(new ForegroundColorSpan(android.graphics.Color.argb(0xff,0xd2,0x8b,0x26)), searchSpan.length()-namei.length(), searchSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            labelView.setText(searchSpan, TextView.BufferType.SPANNABLE);
        }
    }
	
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is inspected: if the focused view is an EditText and the press lands
		// outside it, the keyboard is hidden and focus moves to the title field, and the event is
		// still dispatched normally.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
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
     * Returns true only when target is an EditText and the touch point lies outside its window
     * rectangle. The bounds are strict, so a view at left 100 with width 200 treats x=100 as
     * outside and x=150 as inside. A null or non-EditText target returns false.
     */
    public boolean isTouchOutsideEditText(View  target, MotionEvent e){
        if (target != null) {
            if (target instanceof EditText) {// 判断当前焦点对象是否是EditText
                int top,left,right,bottom;
                int[] pos = new int[]{0,0};
                //获取可被输入的组件的坐标
                target.getLocationInWindow(pos);
                left = pos[0];
                top = pos[1];
                bottom = top+target.getHeight();
                right = left+target.getWidth();
                //判断点击位置是否在输入框内
                if (e.getX() > left && e.getX()<right&&
                        e.getY() > top && e.getY()<bottom) {
                    return false;// 如果点击的是可输入组件，保持原焦点，
                } else {
                    //如果点击了可输入组件以外的区域，必须要清除焦点
                    return true;
                }
            }
        }
        return false;
    }
}
