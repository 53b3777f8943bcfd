/*
 * Success callback for the teacher profile request: it parses the JSON reply with Gson into a
 * TeacherMessageEntity and passes it to TeacherFragment.updateTeacherInfo only when the code is
 * 200.
 */
package com.hc360.yellowpage.fragment;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.TeacherMessageEntity;

class TeacherInfoListener implements Response.Listener<String> {
    final TeacherFragment fragment;

    TeacherInfoListener(TeacherFragment fragment) {
        this.fragment = fragment;
    }

    public void onResponse(String response) {
        parseResponse(response);
    }

    public void parseResponse(String response) {
        // Malformed JSON, a null parse result or an exception from updateTeacherInfo is printed
        // and otherwise ignored.
        try {
            TeacherMessageEntity entity = new Gson().fromJson(response, TeacherMessageEntity.class);
            if (entity.getCode() == 200) {
                fragment.updateTeacherInfo(entity);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
