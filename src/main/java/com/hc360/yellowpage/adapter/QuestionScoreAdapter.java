/*
 * Lists question entities in one of three row styles chosen by mode, and derives a score summary
 * from them. Each row view is inflated and bound once, stored in cachedViews by index and returned
 * as is on later calls, so rows are never recycled or rebound. In mode 1, the rating bars write
 * scores back into the question objects through RatingChangeListener, and averageScore and
 * getRatingLevel read those scores.
 */
package com.hc360.yellowpage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.QuestionMarketEntity;

import java.util.ArrayList;
import java.util.List;

public class QuestionScoreAdapter extends BaseAdapter {
    private Context context;
    List<QuestionMarketEntity> questions;
    /**
     * Holds one view per question index, built the first time that index is requested.
     */
    private List<View> cachedViews;
    // 显示mode
    // 0 - 只显示题目和回答
    // 1 - 显示题目和评分bar
    // 2 - 显示题目和只读评分bar
    private int mode;
    private int extraInt;

    public String questionsToJson() {
        Gson gson = new Gson();
        // A null list yields an empty string instead of Gson's output.
        return questions == null ? "" : gson.toJson(questions);
    }

    /**
     * Averages every question's score; for example, scores 4, 3 and 5 give 4.0, and an empty list
     * gives 0.
     */
    public float averageScore() {
        float average = 0L;
        float socres=0L;
        for (int i=0;i<questions.size();i++) {
            socres+=questions.get(i).getSocre();
        }
        if (questions.size()>0) {
            average=socres/questions.size();
        }
        return average;
    }

    public int getRatingLevel() {

        // Returns 1 only when the average is strictly above 3; for example, 3.0 gives 0 and 3.5
        // gives 1.
        return averageScore() > 3 ? 1:0;
    }

    public QuestionScoreAdapter(Context context, List<QuestionMarketEntity> questions) {
        this.context = context;
        this.questions = questions;
        mode = 0;
        cachedViews = new ArrayList<>();
    }

    public QuestionScoreAdapter(Context context, List<QuestionMarketEntity> questions, int modeValue) {
        this.context = context;
        this.questions = questions;
        mode = modeValue;
        cachedViews = new ArrayList<>();


    }


    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }

    @Override
    public Object getItem(int i) {
        return questions.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int index, View view, ViewGroup viewGroup) {
        View modelView;
        // Only a not-yet-cached index builds and binds a view, so later data changes or
        // notifyDataSetChanged do not alter rows already built.
        if (cachedViews.size() <= index) {
            modelView = View.inflate(context, R.layout.item_markting_score, null);
            ScoreViewHolder holder = new ScoreViewHolder(modelView, mode);
            modelView.setTag(holder);
            cachedViews.add(modelView);
            QuestionMarketEntity question = questions.get(index);
            holder.title.setText(question.getTittle());
            // mode为0时, 显示回答
            if (mode == 0) {
                holder.content.setText(question.getConnect());
            }
            // mode为1时, 设置评分事件
            else if (mode == 1) {
                // 更新rating
                holder.ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, question, index));
            }
            else if (mode == 2) {
                // Mode 2 shows the stored score on a disabled bar so it cannot be changed.
                holder.ratingBar.setRating(question.getSocre());
                holder.ratingBar.setEnabled(false);
            }
        }
        else {
            modelView = cachedViews.get(index);
        }
        return modelView;
    }

    public static class ScoreViewHolder {
        public View itemView;
        public TextView title;
        public RatingBar ratingBar;
        public TextView content;

        public ScoreViewHolder(View itemView, int mode) {
            this.itemView = itemView;
            title = (TextView) this.itemView.findViewById(R.id.tittle);
            ratingBar = (RatingBar) this.itemView.findViewById(R.id.ratingBar);
            content = (TextView) this.itemView.findViewById(R.id.content);
            // Mode 0 hides the rating bar; every other mode hides the answer text.
            if (0 == mode)
                ratingBar.setVisibility(View.GONE);
            else
                content.setVisibility(View.GONE);

        }
    }
}
