package com.hc360.yellowpage.utils;

import android.util.Log;

import com.android.volley.Response;

final class LogoutResponseListener implements Response.Listener<String> {

	@Override
	public void onResponse(String response) {
		logLogout(response);
	}

	public void logLogout(String response) {
		try{
    		Log.e("Tag", "退出在线状态"+response);
    	}catch(Exception e){
    		e.printStackTrace();
    	}
	}
	
}
