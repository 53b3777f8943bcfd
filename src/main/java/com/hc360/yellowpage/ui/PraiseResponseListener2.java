/*
 * Volley listener that reads the code field from a praise response with org.json and updates
 * AudioPlayActivity's praise icon and text.
 */
package com.hc360.yellowpage.ui;

import android.animation.ObjectAnimator;
import android.text.TextUtils;

import com.android.volley.Response;
import com.hc360.yellowpage.R;

import org.json.JSONObject;

/**
 * 文件描述：点赞响应
 */

class PraiseResponseListener2 implements Response.Listener {
    final AudioPlayActivity activity;

    PraiseResponseListener2(AudioPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object jsonObject) {
        // The cast assumes a String request and is not inside the try block.
        String jsonObject1 = (String) jsonObject;
        applyPraiseResult(jsonObject1);
    }

    public void applyPraiseResult(String jsonObject){
        // A malformed body or a missing code field throws a JSONException, which is printed and
        // leaves the views unchanged.
        try {
            if (!TextUtils.isEmpty(jsonObject)) {
                JSONObject jsonObject1 = new JSONObject(jsonObject);
                int code = jsonObject1.getInt("code");
                // Code 200 sets the praised state 已赞 and pulses the icon from scale 1 to 2 and
                // back on both axes over 500 ms; code 201 returns to 赞; any other code changes
                // nothing.
                if (code == 200) {
                    ObjectAnimator.ofFloat(activity.praiseIcon,   "scaleX",  new float[]{1.0F, 2.0F, 1.0F}).setDuration(500L).start();
                    ObjectAnimator.ofFloat(activity.praiseIcon,   "scaleY", new float[]{1.0F, 2.0F, 1.0F}).setDuration(500L).start();
                    activity.praiseText.setText("已赞");
                    activity.praiseIcon.setImageResource(R.drawable.video_haspraise);
                } else if (code == 201) {
                    activity.praiseText.setText("赞");
                    activity.praiseIcon.setImageResource(R.drawable.video_praise);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
