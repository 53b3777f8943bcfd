/*
 * Updates a like counter after a toggle request. It reads the current number from the TextView and
 * adjusts it by the server's "code", then writes it back.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONObject;

class LikeCountResponseListener implements Response.Listener{
    final TextView countView;
    final VideoPlayFragment fragment;
    LikeCountResponseListener(VideoPlayFragment owner,TextView view){fragment=owner;
    countView=view;
    }
    @Override
    public void onResponse(Object response) {
        this.updateCount((String) response);
    }
    public void updateCount(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {
                JSONObject json = new JSONObject(response);
                int code = json.getInt("code");
                // Text that is not an integer throws NumberFormatException, which is caught below,
                // so the view keeps its text.
                int count = Integer.parseInt(countView.getText().toString());
                // Code 200 adds one and 201 subtracts one; any other code writes the same number
                // back. For example, text "5" with code 201 becomes "4".
                if (code == 200)
                    count += 1;
                else if (code == 201) {
                    count -= 1;
                }
                if (countView != null) {
                    countView.setText(String.valueOf(count));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
