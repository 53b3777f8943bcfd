/*
 * Full-screen pager over a list of image URLs passed in the intent, with a dot indicator and a
 * save button. loadData reads the start position and the URL list and sizes the indicator to the
 * list. It then attaches PhotoPagerAdapter and PhotoPageChangeListener and jumps to the start
 * page. Pages load their images through loadImage, which uses the shared ImageLoader singleton.
 * copyFile is a separate helper that copies one file into a directory under a new name.
 */
package com.hc360.yellowpage.ui;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.view.RingletChangeLight;
import com.hc360.yellowpage.ximageview.XImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;

public class PhotoViewPagerActivity extends ActivityBase {

	ViewPager viewPager;
	RingletChangeLight indicator;
	private ImageView saveButton;
	private int imagePosition;
	ArrayList<String> imageUrls;
	private DisplayImageOptions displayOptions;
	HashMap<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();

	@Override
	void setLayout() {
		setContentView(R.layout.activity_photoviewpager);
	}

	@Override
	void initViews() {
	}

	@Override
	void bindListeners() {
	}

	@Override
	void loadData() {
		// Views are looked up here, not in initViews, which is left empty.
		viewPager = (ViewPager) findViewById(R.id.aty_photoviewpager_vp);
		saveButton = (ImageView) findViewById(R.id.aty_photoviewpager_iv_save);
		imagePosition = getIntent().getIntExtra("imgposition", 0);
		imageUrls = getIntent().getStringArrayListExtra("imglist");
		// RGB_565 stores two bytes per pixel instead of four, which halves bitmap memory for large
		// photos.
		displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565) 
				.build();
		indicator = (RingletChangeLight) findViewById(R.id.aty_photoviewpager_ringlet);
		indicator.setIndicatorDrawables(R.drawable.circle_pint_gray, R.drawable.circle_pint_white);
		indicator.setIndicatorCount(imageUrls.size());
		indicator.setHightlightIndicator(imagePosition);
		// A single image needs no position dots.
		if (imageUrls.size() == 1) {
			indicator.setVisibility(View.GONE);
		}
		initPage();
		setupSaveButton();
	}

	private void initPage() {
		viewPager.setAdapter(new PhotoPagerAdapter(this));
		viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
		// setCurrentItem runs after the adapter is set, because the pager has no pages to select
		// before that.
		viewPager.setCurrentItem(imagePosition);
	}

	/**
	 * Takes the URL at position and starts a load whose listener is given the target view. The
	 * view's action listener gets the same URL and the progress bar.
	 */
	void loadImage(final XImageView imgView,
			final ProgressBar progressBar, int position) {
		ImageLoader imageLoader = ImageLoader.getInstance();
		String imageUrl = imageUrls.get(position);
		imageLoader.loadImage(imageUrl, new PhotoImageLoadListener(this, imageLoader, imageUrl, imgView));
		imgView.setActionListener(new PhotoImageViewListener(this, imageUrl, progressBar));
	}

	private void setupSaveButton() {
		saveButton.setOnClickListener(new SavePhotoClickListener(this));
	}

	/** Copy file */
	public File copyFile(File sourceFile, File targetDir, String fileName) {
		File newFile = null;
		if (!sourceFile.exists()) {
			System.out.println("源文件不存在");
		} else if (!targetDir.exists()) {
			System.out.println("目标目录不存在");
		} else if (fileName == null) {
			System.out.println("文件名为null");
		} else {
			FileChannel inChannel = null;
			FileChannel outChannel = null;
			try {
				inChannel = new FileInputStream(sourceFile)
						.getChannel();
				newFile = new File(targetDir, fileName);
				outChannel = new FileOutputStream(newFile)
						.getChannel();
				long l = inChannel.size();
				// transferTo copies from offset 0 for the full size of the channel in a single
				// call.
				inChannel
						.transferTo(0, inChannel.size(), outChannel);
				inChannel.close();
				outChannel.close();
			} catch (Exception e) {
				e.printStackTrace();
				// A failed copy is reported to the caller by returning null.
				newFile = null;
			} finally {
				// Closing again here covers the exception path. Closing a channel that is already
				// closed has no effect, and any error here is ignored.
				try {
					if (inChannel != null) inChannel.close();
				} catch (Exception ignored) {
				}
				try {
					if (outChannel != null) outChannel.close();
				} catch (Exception ignored) {
				}
			}
		}
		return newFile;
	}
}
