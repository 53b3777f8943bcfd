/*
 * Toggles the like state of one SpeakEvaluateAdapter row. It flips isPraise between 0 and 1 and
 * moves praiseCnt by one in the matching direction. It then updates the label and icon in the
 * row's holder and plays a scale pulse on the icon. Only after that does it send the request
 * through adapter.praise, so the screen changes before any server reply.
 */
package com.hc360.yellowpage.adapter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.SpeakEvaluateHistoryEntity;

class PraiseClickListener implements android.view.View.OnClickListener {
    final SpeakEvaluateAdapter adapter;
    final SpeakEvaluateHistoryEntity.DataBean bean;
    final SpeakEvaluateAdapter.SpeakEvaluateHolder holder;

    PraiseClickListener(SpeakEvaluateAdapter adapter, SpeakEvaluateHistoryEntity.DataBean bean, SpeakEvaluateAdapter.SpeakEvaluateHolder holder) {
        this.adapter = adapter;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Only 0 counts as not liked. Any other value takes the unlike path and lowers the count
        // by one.
        if (bean.getIsPraise() == 0) {
            bean.setPraiseCnt((bean.getPraiseCnt() + 1));
            bean.setIsPraise(1);

            holder.likeCount.setText("已赞(" + (bean.getPraiseCnt()) + ")");
            holder.likeImage.setImageResource(R.drawable.playpraise);
        } else {
            bean.setIsPraise(0);
            bean.setPraiseCnt((bean.getPraiseCnt() - 1));
            holder.likeCount.setText("赞(" + bean.getPraiseCnt() + ")");
            holder.likeImage.setImageResource(R.drawable.praise);
        }
        // The X and Y animators start together and last 500 ms each, so the icon grows to twice
        // its size and back evenly.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(holder.likeImage, "scaleX",
                1.0f, 2f, 1f)
                .setDuration(500);
        animatorX.start();
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(holder.likeImage, "scaleY",
                1.0f, 2f, 1f)
                .setDuration(500);
        animatorY.start();

        adapter.praise(bean.getId(), 1);
    }
}
