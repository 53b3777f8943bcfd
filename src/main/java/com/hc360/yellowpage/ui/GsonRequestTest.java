/*
 * Builds its own Volley request queue, and sendRequest issues a GET whose response GsonRequest
 * parses into ContactsEntity, passing the result to the success or error listener field.
 */
package com.hc360.yellowpage.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.os.Bundle;

import com.android.volley.RequestQueue;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.Volley;
import com.hc360.yellowpage.entity.ContactsEntity;
import com.hc360.yellowpage.utils.GsonRequest;

public class GsonRequestTest extends Activity {
private final String TAG = "MY_TAG";
private RequestQueue requestQueue;
GsonRequest<ContactsEntity> request;
private ProgressDialog progressDialog;

//添加请求成功和错误回调监听

Listener<ContactsEntity> successListener = new GsonContactsResponseListener(this);
ErrorListener errorListener = new GsonRequestErrorListener(this);

@Override
protected void onCreate(Bundle savedInstanceState) {
 super.onCreate(savedInstanceState);
 
 // Built from the application context, so the queue does not hold a reference to this activity.
 requestQueue = Volley.newRequestQueue(this.getApplicationContext());
}

private void sendRequest() {
 Uri.Builder uriBuilder = Uri.parse("https://baidu.com").buildUpon();
 uriBuilder.appendQueryParameter("key", "value");
 
 // The tag set below lets every request carrying it be cancelled together with
 // requestQueue.cancelAll(TAG).
 request = new GsonRequest<ContactsEntity>(com.android.volley.Request.Method.GET,
   
   uriBuilder.toString(), ContactsEntity.class, null, successListener, errorListener);
 
 //给该请求设置tag
 request.setTag(TAG);
 
 //将请求加入全局队列中
 requestQueue.add(request);
}

}
