/*
 * Handles the course-detail reply for the matching screen. Gson parses the body into a course
 * entity stored on the activity. When the code is 200, the title, description and cover image
 * views are filled and the participant list is handed to the activity for binding. Other codes
 * leave the views untouched, and parse or lookup failures are printed and dropped.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.MarketCourseEntity;
import com.nostra13.universalimageloader.core.ImageLoader;

class CourseLoadListener implements Response.Listener {

    final MarketingMatchingActivity activity;

    @Override
    public void onResponse(Object response) {
        // Volley delivers the body as Object; this cast routes it to the String overload and sits
        // outside the try, so a non-String body throws here.
        onResponse((String) response);
    }

    public void onResponse(String response) {
        try
        {
            Gson gson = new Gson();
            // Stored on the activity even when the code is not 200, replacing any earlier entity.
            activity.courseEntity = gson.fromJson(response, MarketCourseEntity.class);
            if(activity.courseEntity.getCode() == 200)
            {
                activity.courseTitle.setText(activity.courseEntity.getCourse().getName());
                activity.courseMessage.setText(activity.courseEntity.getCourse().getDescription());
                ImageLoader.getInstance().displayImage(activity.courseEntity.getCourse().getCoverUrl(), activity.coursePhoto);
                activity.bindCourseUsers(activity.courseEntity.getCourse().getUserList());
            }
            
        }
        catch(Exception exception) {
            exception.printStackTrace();
        }
    }

    CourseLoadListener(MarketingMatchingActivity marketingmatchingactivity) {
        activity = marketingmatchingactivity;
    }
}
