/*
 * Opens the community homepage of a review's author when the avatar is tapped, passing the
 * author's userid as the "accountid" extra. EvaluateAdapter shows rows with isShowName 0 as
 * anonymous, and for those rows the tap does nothing.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.entity.SoundEvaluateEntity;
import com.hc360.yellowpage.ui.CommunityHomepageActivity;

class HomepageClickListener implements View.OnClickListener {
    final SoundEvaluateEntity.DataBean bean;
    final com.hc360.yellowpage.adapter.EvaluateAdapter adapter;


    HomepageClickListener(final com.hc360.yellowpage.adapter.EvaluateAdapter adapter, final SoundEvaluateEntity.DataBean bean) {
        super();
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View arg0) {
        if (bean.getIsShowName() != 0) {
            Intent intent = new Intent(adapter.activity, CommunityHomepageActivity.class);
            intent.putExtra("accountid", bean.getUserid());
            adapter.activity.startActivity(intent);
        }
    }
}
