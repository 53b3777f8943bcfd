/*
 * Toggles the praise state of one evaluation entry on tap. It flips isPraise, moves praiseCnt by
 * one, updates the row's label and icon, pulses the icon and sends a request through
 * SpeakEvaluateAdapter2.postPraise.
 */
package com.hc360.yellowpage.adapter;

import android.animation.ObjectAnimator;
import android.view.View;

import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.SpeakEvaluateHistoryEntity;

class PraiseClickListener2 implements View.OnClickListener {

    final SpeakEvaluateAdapter2 adapter;
    final SpeakEvaluateHistoryEntity.DataBean bean;
    final SpeakEvaluateAdapter2.SpeakViewHolder holder;

    PraiseClickListener2(SpeakEvaluateAdapter2 speakEvaluateAdapter2, SpeakEvaluateHistoryEntity.DataBean bean, SpeakEvaluateAdapter2.SpeakViewHolder holder) {
        adapter = speakEvaluateAdapter2;
        this.bean = bean;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Starting from 0, an entry with praiseCnt 3 becomes 4 with isPraise 1; a second tap takes
        // it back to 3 and 0.
        if (bean.getIsPraise() == 0) {
            bean.setPraiseCnt(bean.getPraiseCnt()+1);
            bean.setIsPraise(1);
            holder.likeCountText.setText("已赞("+ bean.getPraiseCnt() + ")");
            holder.likeImage.setImageResource(R.drawable.playpraise);
        } else {
            bean.setIsPraise(0);
            bean.setPraiseCnt(bean.getPraiseCnt()-1);
            holder.likeCountText.setText("赞(" + bean.getPraiseCnt() + ")");
            holder.likeImage.setImageResource(R.drawable.praise);
        }
        // Both animators start together, so the icon grows to double size on both axes and shrinks
        // back over 500 ms.
        ObjectAnimator scaleXY1 = ObjectAnimator.ofFloat(holder.likeImage, "scaleX", 1f, 2f, 1f);
        scaleXY1.setDuration(500);
        scaleXY1.start();
        ObjectAnimator scaleXY2 = ObjectAnimator.ofFloat(holder.likeImage, "scaleY", 1f, 2f, 1f);
        scaleXY2.setDuration(500);
        scaleXY2.start();
        // The same call goes out whether praise was added or removed; type is 1 in both cases.
        adapter.postPraise(bean.getId(), 1);
    }

}
