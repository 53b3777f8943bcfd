/*
 * Parses a Volley string response describing a banner ad and uses it to drive
 * FindCorpResultActivity's adImage. The three JSON fields are copied into the activity's pending
 * fields, and pendingKeyword, read from msgPic, then serves as the image URL. When that URL is
 * non-empty, the banner is sized to the screen width, loaded through the shared ImageLoader and
 * given a SearchAdClickListener. Otherwise, or on any parse failure, the banner is hidden.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.utils.ScreenUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import org.json.JSONObject;

class AdInfoResponseListener implements com.android.volley.Response.Listener<String> {
	final FindCorpResultActivity activity;

	AdInfoResponseListener(FindCorpResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(String response) {
		onAdInfoLoaded(response);
	}

	public void onAdInfoLoaded(String adresp) {
		try {
			JSONObject jsonObject = new JSONObject(adresp);
			if(jsonObject!=null){
				// getString throws JSONException when a key is missing, so any absent field goes
				// to the catch and hides the banner; fields assigned before the failure stay set
				// on the activity.
				activity.pendingKeyword =jsonObject.getString("msgPic");
				activity.pendingAdText =jsonObject.getString("msgUrl");
				activity.pendingAdUrl =jsonObject.getString("msgTitle");
				
				if(!TextUtils.isEmpty(activity.pendingKeyword)){
					activity.adImage.setVisibility(View.VISIBLE);
					ViewGroup.LayoutParams para = activity.adImage.getLayoutParams();
					
					// full screen width, 720x223 banner proportions
					int screenwidth =ScreenUtils.getScreenWidth(activity);
					para.width = screenwidth;
					// Integer division truncates: a 1080 px width gives 1080*223/720 = 334 px.
					para.height = screenwidth*223/720;
			
			        // The defualt drawable shows while loading, for an empty URI and on failure,
			        // and EXACTLY_STRETCHED scales the bitmap to the view's size.
			        DisplayImageOptions options = new DisplayImageOptions.Builder()
					.resetViewBeforeLoading(true).showImageOnLoading(R.drawable.defualt).showImageForEmptyUri(R.drawable.defualt)
					.showImageOnFail(R.drawable.defualt)
					.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
					.bitmapConfig(Bitmap.Config.RGB_565)
					.cacheInMemory(true)// 是否緩存都內存中  
					.cacheOnDisk(true)// 是否緩存到本地
					.considerExifParams(true)
					.displayer(new SimpleBitmapDisplayer())
					.build();
					ImageLoader.getInstance().displayImage(activity.pendingKeyword,activity.adImage,options);
					// The click listener is given this listener, which holds the activity
					// reference.
					activity.adImage.setOnClickListener(new SearchAdClickListener(AdInfoResponseListener.this)); 
				}else{
					activity.adImage.setVisibility(View.GONE);
				}
			}else{
				activity.adImage.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any exception, including malformed JSON, leaves the banner hidden.
			activity.adImage.setVisibility(View.GONE);
		}
	}
}
