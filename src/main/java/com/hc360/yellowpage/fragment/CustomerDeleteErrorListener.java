/*
 * Volley error callback for deleting a customer entry; it logs the error under a debug tag and
 * changes nothing in the fragment or its data.
 */
package com.hc360.yellowpage.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CustomerDeleteErrorListener implements Response.ErrorListener{

	final CustomerFollowUpFragment2 fragment;

	CustomerDeleteErrorListener(CustomerFollowUpFragment2 customerfollowupfragment)
	{
		fragment = customerfollowupfragment;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		Log.d("zhangsan","数据删除失败"+volleyerror.toString());
		
	}

}
