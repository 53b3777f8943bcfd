/*
 * Detail screen for one purchase request, identified by the bcid intent extra. loadData sends the
 * detail request, whose success listener receives the activity and the bcid, and then sets the
 * title and sets up an image loader. fetchUserInfo sends a second request for the same bcid. The
 * free-call button opens LoginActivity when no device id is stored; otherwise it asks the server
 * whether a call to calledNumber is allowed. showConfirmDialog builds a two-button prompt and
 * showAlertDialog a one-button prompt.
 */
package com.hc360.yellowpage.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.RC4Utils;
import com.hc360.yellowpage.utils.RequestHelper;
import com.hc360.yellowpage.utils.ServerConfig;
import com.hc360.yellowpage.utils.SignatureHelper;
import com.hc360.yellowpage.utils.UrlConfig;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class QGinfoDetailPageActivity extends ActivityBase implements View.OnClickListener {
	private TextView ggText;
	private RelativeLayout midBackLayout;
	private TextView funcbarTitle;
	private TextView tipText;
	TextView sendTimeView;
	TextView endTimeView;
	TextView titleView;
	TextView countView;
	TextView contentView;
	LinearLayout qgLayout;
	RelativeLayout freeCallLayout;
	TextView addressView;
	ImageView imageView;
	TextView companyNameView;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;
	/**
	 * Number sent as the called parameter in checkCallAllowed; it starts empty and is not set
	 * anywhere in this class.
	 */
	String calledNumber = "";
	
	@Override
	void setLayout() {
		setContentView(R.layout.activity_qgdetail_page);
	}
	
	@Override
	void initViews() {
		titleView = (TextView) findViewById(R.id.tv_qgdetail_title);
		ggText = (TextView) findViewById(R.id.tv_qgdetail_gg);
		titleView = (TextView) findViewById(R.id.tv_qgdetail_title);
		sendTimeView = (TextView) findViewById(R.id.tv_qgdetail_sendtime);
		endTimeView = (TextView) findViewById(R.id.tv_qgdetail_endtime);
		contentView = (TextView) findViewById(R.id.tv_qgdetail_content);
		freeCallLayout = (RelativeLayout) findViewById(R.id.iv_qgdetail_freecall);
		addressView = (TextView) findViewById(R.id.tv_qgdetail_addr);
		qgLayout = (LinearLayout) findViewById(R.id.ll_qg_layout);
		countView = (TextView) findViewById(R.id.tv_qgdetail_count);
		funcbarTitle = (TextView) findViewById(R.id.tv_funcbar_title_text);
		midBackLayout = (RelativeLayout) findViewById(R.id.rl_midtext_back);
		imageView = (ImageView) findViewById(R.id.iv_qgdetail_01);
		companyNameView = (TextView) findViewById(R.id.tv_qgdetail_crpname);
	}
	
	@Override
	void bindListeners() {
		freeCallLayout.setOnClickListener(this);
		midBackLayout.setOnClickListener(this);
	}
	
	@Override
	void loadData() {
		String bcid = this.getIntent().getStringExtra("bcid");
		// The detail request is sent first; the title and the image loader are set up only after
		// it has been issued.
		loadDetail(bcid);
		
		funcbarTitle.setText("采购信息详情");
		imageLoader = ImageLoader.getInstance();
		// Initialises the global ImageLoader singleton with the default configuration for this
		// context.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true).resetViewBeforeLoading(true)
				.build();
	}
	
	private void loadDetail(String bcid) {
		Uri.Builder builder = Uri.parse(ServerConfig.qgInfoUrl).buildUpon();
		builder.appendQueryParameter("c", "求购信息");
		builder.appendQueryParameter("bcid", bcid);
		// Both listeners receive this activity, and the success listener also receives bcid.
		RequestHelper.getWithMediumTimeout(builder.toString(), "QGCALL", new InfoDetailResponseListener(this, bcid), new InfoDetailEmptyErrorListener(this));
	}
	
	final void fetchUserInfo(String bcid) {
		// bcid is joined into the query string as given, not through appendQueryParameter, so the
		// builder does not encode it.
		Uri uri = Uri.parse(UrlConfig.HOST_URL + "/detail/turbine/action/ajax.MobileBcidAjaxAction?bcid=" + bcid);
		Uri.Builder builder = uri.buildUpon();
		RequestHelper.getWithMediumTimeout(builder.toString(), "getuserinfo", new InfoDetailPhoneListener(this), new InfoDetailQuietErrorListener(this));
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_qgdetail_freecall:
			// A missing or empty device id opens the login screen instead of the call check.
			if (AppInfo.deviceId == null || TextUtils.isEmpty(AppInfo.deviceId)) {
				Intent intent = new Intent(this, LoginActivity.class);
				intent.putExtra("114", "114");
				startActivity(intent);
			} else {
				checkCallAllowed(calledNumber);
			}
			break;
		case R.id.rl_midtext_back:
			finish();
			break;
		}
	}
	
	/**
	 * 免费通话开关是否打开
	 */
	protected void checkCallAllowed(String calledNumber) {
		// Sends the encrypted device id, the request type qiugou, the called number, a signature
		// and the handset device id. The short-timeout reply goes to FreeCallResponseListener and
		// errors go to InfoDetailErrorClassifier.
		Uri.Builder builder = Uri.parse(ServerConfig.callCountUrl).buildUpon();
		builder.appendQueryParameter("phone", RC4Utils.encrypt(AppInfo.deviceId));
		builder.appendQueryParameter("requesttype", "qiugou");
		builder.appendQueryParameter("called", calledNumber);
		// The signature covers the string phone= plus the encrypted device id and the string
		// password= plus AppInfo.deviceModel.
		builder.appendQueryParameter("sign", SignatureHelper.signParams("phone=" + RC4Utils.encrypt(AppInfo.deviceId), "password=" + AppInfo.deviceModel));
		TelephonyManager tManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// TelephonyManager.getDeviceId requires the READ_PHONE_STATE permission.
		builder.appendQueryParameter("deviceid", tManager.getDeviceId());
		RequestHelper.getWithShortTimeout(builder.toString(), "isCancall", new FreeCallResponseListener(this), new InfoDetailErrorClassifier(this));
	}
	
	/**
	 * Confirm goes to FreeCallActivePageClickListener and cancel goes to
	 * InfoDetailDismissListener.
	 */
	protected void showConfirmDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle("提示");

		builder.setPositiveButton("确认", new FreeCallActivePageClickListener(this));

		builder.setNegativeButton("取消", new InfoDetailDismissListener(this));

		builder.create().show();
	}

	/**
	 * Notice with only a confirm button, handled by InfoDetailDismissListener2.
	 */
	protected void showAlertDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new InfoDetailDismissListener2(this));
		builder.create().show();
	}
}
