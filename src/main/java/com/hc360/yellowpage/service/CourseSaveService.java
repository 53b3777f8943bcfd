/*
 * Shows a full-width status strip at the top of the screen, labelled 上传中, and removes it on
 * request. Starting the service shows the strip. A SaveEvent posted on the default EventBus with
 * type 1 shows it too, and any other type removes it and drops the window references. showToast
 * adds a view only when none is held, so repeated starts never stack strips.
 */
package com.hc360.yellowpage.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hc360.yellowpage.R;

import de.greenrobot.event.EventBus;

public class CourseSaveService extends Service{
	private WindowManager windowManager;
	private LinearLayout toastView;

	@Override
	public IBinder onBind(Intent intent) {
		// Binding throws, so the service must be started rather than bound.
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.e("TAG", "CourseSaveService  onCreate");
		// Registering makes onEvent receive SaveEvent posts; onDestroy undoes it.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		showToast();
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Type 1 shows the strip. Type 2 and every other value remove it if present and clear both
	 * fields, so the next show fetches the WindowManager again and inflates a new view.
	 */
	public void onEvent(SaveEvent event) {
		if (event.type == 1) {
			showToast();
		} else if (event.type == 2) {
			if (windowManager != null && toastView!=null) {
				windowManager.removeView(toastView);
			}
			windowManager=null;
			toastView=null;
			System.gc();
		}else{
			
			if (windowManager != null && toastView!=null) {
				windowManager.removeView(toastView);
			}
			windowManager=null;
			toastView=null;
			System.gc();
		}

	}

	/**
	 * Builds an event to post on the default EventBus: 1 shows the strip, any other value hides
	 * it.
	 */
	public static SaveEvent createEvent(int type) {
		SaveEvent event = new SaveEvent();
		event.type = type;
		return event;
	}

	public static class SaveEvent {
		public int type;
	}

	private void showToast() {
		if (windowManager == null) {
			windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		}
		if (toastView == null) {
			WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();
			// With these flags, touches outside the strip and all key input go to the windows
			// below it.
			windowLayoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
			windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
			windowLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
			windowLayoutParams.x = 0;
			windowLayoutParams.y = 0;
			windowLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
			windowLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			windowLayoutParams.format = 1;
			toastView = (LinearLayout) View.inflate(this, R.layout.course_save_toast, null);
			// The label is set after the view is attached, and the same view stays on screen until
			// a hide event arrives.
			windowManager.addView(toastView, windowLayoutParams);
			((TextView) toastView.findViewById(R.id.save_type)).setText("上传中");
		}
	}
}
