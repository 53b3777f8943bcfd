/*
 * Handles a page of the user's questions. Code 100 shows the no-data layout. Code 200 shows the
 * list, stores the total page count, appends any questions and ends the refresh and load-more
 * spinners. When the screen was opened right after asking a question, a 200 reply also opens the
 * share dialog for that question.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.QuestionListModel;

class MyquestionsResponseListener implements
        Response.Listener {

    final MyquestionsActivity myquestionsActivity;

    MyquestionsResponseListener(MyquestionsActivity myquestionsActivity) {
        this.myquestionsActivity = myquestionsActivity;
    }


    @Override
    public void onResponse(Object object) {
        handleQuestionListResponse((String) object);

    }

    public void handleQuestionListResponse(String responseStr) {
        try {
            // An empty response, or a code other than 100 or 200, leaves the views and the
            // spinners as they are.
            if (!TextUtils.isEmpty(responseStr)) {
                Gson gson = new Gson();
                myquestionsActivity.questionModel = gson.fromJson(responseStr, QuestionListModel.class);
                if (myquestionsActivity.questionModel.getCode() == 100) {//没有数据
                    myquestionsActivity.noDataLayout.setVisibility(View.VISIBLE);
                    myquestionsActivity.recyclerView.setVisibility(View.GONE);

                } else if (myquestionsActivity.questionModel.getCode() == 200) {
                    myquestionsActivity.noDataLayout.setVisibility(View.GONE);
                    myquestionsActivity.recyclerView.setVisibility(View.VISIBLE);
                    myquestionsActivity.totalPages = myquestionsActivity.questionModel.getTotalPage();
                    if (myquestionsActivity.questionModel.getMsgBody() != null && myquestionsActivity.questionModel.getMsgBody().size() > 0) {
                        // Questions are appended to the existing list, so each page follows the
                        // ones already shown.
                        myquestionsActivity.questions.addAll(myquestionsActivity.questionModel.getMsgBody());
                        myquestionsActivity.adapter.notifyDataSetChanged();
                    }
                    myquestionsActivity.recyclerView.refreshComplete();
                    myquestionsActivity.recyclerView.loadMoreComplete();
                    // The content and questionid extras are the ones the ask flow put on this
                    // activity's launching intent; questionid defaults to 0 if absent, and request
                    // code 200 marks the share dialog's result.
                    if (myquestionsActivity.isSkip) {
                        Intent shareIntent = new Intent(myquestionsActivity.getApplicationContext(), ShareDailogActivity.class);
                        shareIntent.putExtra("content", myquestionsActivity.getIntent().getStringExtra("content"));
                        shareIntent.putExtra("questionid", myquestionsActivity.getIntent().getIntExtra("questionid", 0));
                        myquestionsActivity.startActivityForResult(shareIntent, 200);

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A parse failure still stops both spinners so the list can be pulled again.
            myquestionsActivity.recyclerView.refreshComplete();
            myquestionsActivity.recyclerView.loadMoreComplete();
        }
    }
}
