/*
 * Handles the score response for UserCenterFragment. The JSON's "score" is cached in
 * UserSession.score and shown in callCenterSignText. "ismodify" decides the state of
 * addInformationText: 1 hides it and logs an analytics event, and any other value shows it. A
 * failed parse shows "0".
 */
package com.hc360.yellowpage.fragment;

import android.view.View;

import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;

import com.hc360.yellowpage.usercenter.data.UserSession;

import org.json.JSONObject;

//积分监听器
class ScoreListener implements Response.Listener {
    final UserCenterFragment profileFragment;

    ScoreListener(UserCenterFragment profileFragment) {
        this.profileFragment = profileFragment;
    }

    @Override
    public void onResponse(Object response) {
        this.showScore((String) response);
    }

    public void showScore(String result) {
        try {
            JSONObject json = new JSONObject(result);
            String score = json.getString("score");
            // The score is cached before "ismodify" is read, so a response that has a score but no
            // ismodify still updates UserSession, while the catch block sets the text to "0".
            UserSession.score = score;
            int isModify = json.getInt("ismodify");
            this.profileFragment.callCenterSignText.setText(score);
            if (isModify == 1) {
                MobclickAgent.onEvent(this.profileFragment.getActivity(), "my_customer_Perfect_information_success", this.profileFragment.eventParams);
                this.profileFragment.addInformationText.setVisibility(View.GONE);
            } else {
                this.profileFragment.addInformationText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.profileFragment.callCenterSignText.setText("0");
        }
    }
}
