/*
 * Shows short messages through one shared Toast, so a new message replaces the text of the one on
 * screen instead of queuing behind it. init must be called first, because getInstance returns null
 * until then, and each later init replaces both the instance and its context.
 */
package com.hc360.yellowpage.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

	private static ToastHelper instance;
	private static Context appContext;
	
	private Toast toast;
	
	public static ToastHelper getInstance() {
		return instance;
	}
	
	public static void init(Context context) {
		instance = new ToastHelper(context);
	}
	
	private ToastHelper(Context context) {
		// Stored statically and kept for as long as the process lives; each init overwrites it.
		appContext = context;
	}

	/**
	 * The first message uses the short duration; every later one reuses the same Toast with the
	 * long duration.
	 */
	public void show(String text) { 
		if (toast == null) {
			toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
			toast.setDuration(Toast.LENGTH_LONG);
		}
		toast.show();
		
	}
	
	public void cancel() {
		// 取消Toast显示，如果当前没有显示Toast，则没影响
		if (toast != null) {
			toast.cancel();
		}
	}
}
