package com.hc360.yellowpage.utils;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

final class LogoutErrorListener implements Response.ErrorListener {

	@Override
	public void onErrorResponse(VolleyError error) {
    	Log.e("TAG", "退出匹配失败"+error.toString());
	}

}
