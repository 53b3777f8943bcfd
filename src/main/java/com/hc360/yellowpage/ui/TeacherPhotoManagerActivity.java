/*
 * Manages a teacher's photo album: lists the photos, switches an edit mode for deleting, and
 * uploads new pictures chosen in MultiImageSelectorActivity. loadData finds the views, binds the
 * list to photoItems and then calls initPage, which fills the analytics params and loads photos up
 * to the current time. The title-bar button toggles isEditing, which the adapter and the delete
 * bar follow. An upload goes from request code 99 to onActivityResult, which keeps the chosen
 * paths, shows progressHud8 and starts a worker thread. uploadImages posts the images as Base64
 * JSON, and saveAlbum sends the album JSON to the add endpoint. Every network call takes listener
 * objects that get this activity.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.adapter.PhotoAlbumAdapter;
import com.hc360.yellowpage.entity.PhotoModel;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;
import com.hc360.yellowpage.utils.BitmapUtils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

public class TeacherPhotoManagerActivity extends ActivityBase implements View.OnClickListener
{

	private LinearLayout backLayout;

	private TextView titleView, editButton;

	XRecyclerView photoList;

	PhotoAlbumAdapter photoAdapter;
	
    private RelativeLayout  deleteBar;
    

	PhotoModel photoModel;
	/**
	 * Shared with PhotoAlbumAdapter, so changes to this list show up after the adapter is
	 * notified.
	 */
	List<PhotoModel.DataEntity> photoItems = new ArrayList<PhotoModel.DataEntity>();

	/**
	 * Flipped by the title-bar button and passed to the adapter, so that both stay in the same
	 * mode.
	 */
	public boolean isEditing = false;

	private ImageButton backButton;

	int photoIndex;
	
	private ImageView deleteIcon,uploadIcon;
	
	private int pageIndex=1;

	long timestamp;

	KProgressHUD progressHud8;

	/**
	 * Holds only the device IMEI and goes with every analytics event sent from onClick.
	 */
	HashMap<String, String> params;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	void setLayout()
	{
		setContentView(R.layout.activity_teacherphoto_layout);

	}
	
	@Override
	void initViews()
	{

	}

	@Override
	void bindListeners()
	{

	}

	@Override
	void loadData()
	{

		backLayout = (LinearLayout) findViewById(R.id.ll_back_btn);
		backLayout.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.ll_title);
		titleView.setText("相册编辑");

		editButton = (TextView) findViewById(R.id.title_right_tv);
		editButton.setText("编辑");
		editButton.setOnClickListener(this);

		uploadIcon = (ImageView) findViewById(R.id.activity_upload_iv);
		uploadIcon.setOnClickListener(this);

		photoList = (XRecyclerView) findViewById(R.id.activity_photo_listview);
		
		deleteBar=(RelativeLayout) findViewById(R.id.activity_del_rl);
		deleteIcon=(ImageView) findViewById(R.id.activity_del_iv);

		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		photoList.setLayoutManager(linearLayoutManager);

		photoList.setRefreshProgressStyle(17);
		photoList.setLoadingMoreProgressStyle(7);
		photoList.setArrowImageView(R.drawable.iconfont_downgrey);

		photoAdapter = new PhotoAlbumAdapter(photoItems, this);
		photoList.setAdapter(photoAdapter);
		photoList.setRefreshing(true);

		photoList.setPullRefreshEnabled(false);

		initPage();
		bindListeners3();
	}

	final void initPage()
	{
		params = new HashMap<String, String>();
		params.put("imei", AppUtils.getImei(getApplicationContext()));
		
		// The current time in milliseconds as endTime asks for the newest photos first.
		loadPhotos(System.currentTimeMillis() + "");

	}

	void loadPhotos(String timeEnd)
	{
		String albumUrl = ServerConfig.teacherAlbumsUrl;

		Uri.Builder uriBuilder = Uri.parse(albumUrl).buildUpon();
		uriBuilder.appendQueryParameter("userID", AppInfo.osVersion + "");
		uriBuilder.appendQueryParameter("endTime", timeEnd);
		RequestHelper.getWithMediumTimeout(uriBuilder.toString(), "get_photo", new TeacherPhotoResponseListener(this),
				new TeacherPhotoUploadErrorListener(this));

	}

	/**
	 * Serializes the ids as a JSON array, for example [3, 7], into the idsJson query parameter of
	 * the delete endpoint. Success and failure are handled by the two listeners.
	 */
	void loadComments(List<Integer> deleteList)
	{
		String deleteUrl = ServerConfig.delAlbumsUrl;

		Uri.Builder uriBuilder = Uri.parse(deleteUrl).buildUpon();

		String jsonStr = new Gson().toJson(deleteList);
		uriBuilder.appendQueryParameter("idsJson", jsonStr);
		RequestHelper.getWithMediumTimeout(uriBuilder.toString(), "get_comment",
				new TeacherPhotoClearResponseListener(this), new TeacherPhotoDeleteErrorListener(this));

	}

	/**
	 * The loading listener handles load-more, and the delete icon's listener uses the current
	 * selection in edit mode.
	 */
	private void bindListeners3()
	{
		photoList.setLoadingListener(new TeacherPhotoRefreshListener(this));
		deleteIcon.setOnClickListener(new DeletePhotosClickListener(this));

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{

		case R.id.ll_back_btn:
			finish();
			break;

		case R.id.title_right_tv:
			// Each tap reverses the mode. The delete bar is shown only while editing, and only
			// entering edit mode sends an analytics event.
			isEditing = !isEditing;
			photoAdapter.setEditMode(isEditing);

			if (isEditing)
			{
				MobclickAgent.onEvent(getApplicationContext(), "teacher_album_button_click_editor",params);
				deleteBar.setVisibility(View.VISIBLE);
			}
			else
			{
				deleteBar.setVisibility(View.GONE);
			}

			break;

		case R.id.activity_upload_iv:
			
			MobclickAgent.onEvent(getApplicationContext(),
					"teacher_editor_albums_to_upload_pictures_click_on_the_button", params);
			
			Intent intent = new Intent(TeacherPhotoManagerActivity.this, MultiImageSelectorActivity.class);
			// whether show camera
			intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true);
			// max select image amount
			intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, 9);
			// select mode (MultiImageSelectorActivity.MODE_SINGLE OR MultiImageSelectorActivity.MODE_MULTI)
			intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_MULTI);

			if (null != selectedPaths && selectedPaths.size() > 0)
			{
				intent.putExtra(MultiImageSelectorActivity.EXTRA_DEFAULT_SELECTED_LIST, selectedPaths);
			}

			// Request code 99 must match the check in onActivityResult.
			startActivityForResult(intent, 99);

		}

	}

	/**
	 * Starts empty and is replaced by the selector's result list each time a pick succeeds.
	 */
	ArrayList<String> selectedPaths = new ArrayList<String>();

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// 处理选择的照片(文件夹选择器传回来的集合)
		if (requestCode == 99 && data != null)
		{
			if (resultCode == RESULT_OK)
			{
				selectedPaths = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
				if (selectedPaths.size() > 9)
				{
					for (int i = 0; i < selectedPaths.size() - 9; i++)
					{
						selectedPaths.remove(i);
					}
				}

				// 显示上传的进度框
				progressHud8 = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setDimAmount(0.5f)
						.setCornerRadius(4f).setCancellable(true).a("上传中...");
				progressHud8.show();

				// The work after the HUD is shown runs on a new thread, which keeps the UI thread
				// free to draw the spinner.
				new Thread(new DeletePhotosRunnable(this)).start();

			}
		}
	}

	/**
	 * Each file is turned into a Base64 string with BitmapUtils.fileToBase64Uri(path, 200). The
	 * list is then serialized as a JSON array and posted as the imgsJson form field. The local
	 * params map is new, so the IMEI map in the field is never sent here.
	 */
	void uploadImages(List<String> imagePaths)
	{
		String uploadUrl = ServerConfig.uploadImageUrl;
		Map<String, String> params = new HashMap<String, String>();

		List<Object> dataList = new ArrayList<Object>();

		for (int i = 0; i < imagePaths.size(); i++)
		{
			dataList.add(BitmapUtils.fileToBase64Uri(imagePaths.get(i), 200));
		}

		String jsonStr = new Gson().toJson(dataList);
		params.put("imgsJson", jsonStr);

		RequestHelper.postWithParams(uploadUrl, params, "uploadimg", new PhotoAlbumsResponseListener(this),
				new TeacherPhotoSyncErrorListener(this));

	}

	/**
	 * Takes an already serialized JSON string and sends it as one query parameter. Its response
	 * goes to PhotoUploadResponseListener.
	 */
	void saveAlbum(String photoAlbumsJson)
	{
		String albumUrl = ServerConfig.addAlbumsUrl;
		Uri.Builder uriBuilder = Uri.parse(albumUrl).buildUpon();
		uriBuilder.appendQueryParameter("photoAlbumsJson", photoAlbumsJson);

		RequestHelper.getWithMediumTimeout(uriBuilder.toString(), "get_photo", new PhotoUploadResponseListener(this),
				new TeacherPhotoLoadErrorListener(this));
	}

}
