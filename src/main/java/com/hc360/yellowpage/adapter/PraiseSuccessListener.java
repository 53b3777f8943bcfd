/*
 * Handles the response to FocusListAdapter.sendPraise: when the JSON body has code 200, the item
 * captured at request time is removed from the adapter's list and the list is redrawn.
 */
package com.hc360.yellowpage.adapter;

import android.text.TextUtils;

import com.android.volley.Response;

import org.json.JSONObject;

class PraiseSuccessListener implements Response.Listener<String> {

    final FocusListAdapter adapter;
    final int position;
    private final Object item;
    PraiseSuccessListener(FocusListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // Capturing the object rather than the position means the right entry is removed even if
        // the list shifted before the reply.
        this.item = adapter.items.get(position);
    }

    @Override
    public void onResponse(String s) {
        // 取消关注之后，从页面上移掉该问题
        handlePraiseResponse(s);
    }

    public void handlePraiseResponse(String s) {
        try {
            if(!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                int code = jsonObject.getInt("code");
                if (code == 200) {
                    adapter.items.remove(item);
                    adapter.notifyDataSetChanged();
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }
}
