/*
 * Turns the teacher-detail reply into a TeacherDetalMode with Gson, stores it on the fragment and
 * calls bindTeacherData to fill the page.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.TeacherDetalMode;

class TeacherDetailResponseListener implements Response.Listener {

    final TeacherHomeFragment owner;

    TeacherDetailResponseListener(TeacherHomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Object o) {
        final String response = (String)o;
        parseTeacherDetail(response);
    }

    public void parseTeacherDetail(final String json) {
        try {
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                owner.teacherDetail = gson.fromJson(json, TeacherDetalMode.class);
                // Binding runs inside the try, so an exception while filling views, for example
                // from a null user block, is also caught and printed, and the page is left partly
                // filled.
                owner.bindTeacherData();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
