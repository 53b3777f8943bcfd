/*
 * Parses the sound screen's data and, on code 200, fills in the talk and exercise user counts and
 * appends each user list to its adapter.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.SpeakPersonEntity;

class MySoundResponseListener implements
        Response.Listener {

    final MySoundActivity soundActivity;

    MySoundResponseListener(MySoundActivity soundActivity) {
        this.soundActivity = soundActivity;
    }

    @Override
    public void onResponse(Object object) {
        handleSpeakPersonResponse((String) object);
    }

    public void handleSpeakPersonResponse(String responseStr) {
        try {
            Gson gson = new Gson();
            SpeakPersonEntity entity = gson.fromJson(responseStr, SpeakPersonEntity.class);
            if (entity.getCode() == 200) {
                soundActivity.peopleNumText1.setText("" + entity.getTalkUserCount());
                soundActivity.peopleNumText2.setText("" + entity.getExerciseUserCount());
                // Lists are appended, not replaced, so a second successful response adds its users
                // after the first. Other codes, and parse errors caught below, leave the screen
                // unchanged.
                soundActivity.adapter1.addAll(entity.getTalkUserList());
                soundActivity.adapter1.notifyDataSetChanged();
                soundActivity.adapter2.addAll(entity.getExerciseUserList());
                soundActivity.adapter2.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
