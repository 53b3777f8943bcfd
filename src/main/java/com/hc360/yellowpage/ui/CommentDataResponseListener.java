/*
 * Success callback for a request from the corporate info screen: the body is cast to String and
 * handed to importCorpJson on a new YellowPageDao built for each response.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.hc360.yellowpage.database.YellowPageDao;

class CommentDataResponseListener implements Response.Listener {
    final com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity;

    CommentDataResponseListener(com.hc360.yellowpage.ui.QualificationNewCorpInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        parseCommentData((String) response);
    }

    public void parseCommentData(String response) {
        YellowPageDao dao = new YellowPageDao(this.activity);
        try {
            // An import failure only prints its stack trace, and nothing reaches the screen.
            dao.importCorpJson(response);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
