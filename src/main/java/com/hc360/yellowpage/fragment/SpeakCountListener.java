/*
 * Parses the talk-statistics JSON with Gson into SpeakPersonEntity. When code is 200, it shows the
 * sum of the talk and exercise counts in UserCenterFragment's soundSaveNumberText. Any other code
 * or any exception leaves the text as it was.
 */
package com.hc360.yellowpage.fragment;

import android.widget.TextView;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.SpeakPersonEntity;

/**
 * 谈客统计响应监听器
 */
class SpeakCountListener implements Response.Listener {

    final UserCenterFragment profileFragment;
    SpeakCountListener(UserCenterFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onResponse(Object response) {
        showSpeakCount((String) response);
    }

    public void showSpeakCount(String result) {
        try {
            Gson gson = new Gson();
            SpeakPersonEntity entity = gson.fromJson(result, SpeakPersonEntity.class);
            if (entity.getCode() == 200) {
                TextView countText = profileFragment.soundSaveNumberText;
                int talkCount = entity.getMyTalkCount();
                // The expression is evaluated left to right, so the two ints are added before the
                // string join: 3 + 4 + "" gives "7", not "34".
                countText.setText(talkCount + entity.getMyExerciseCount() + "");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
