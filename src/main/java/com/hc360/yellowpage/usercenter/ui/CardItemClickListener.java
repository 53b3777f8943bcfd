package com.hc360.yellowpage.usercenter.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/** A tapped card is the picker's result, under the "Card" extra that RechargeActivity reads. */
final class CardItemClickListener implements AdapterView.OnItemClickListener {

    final SelectRechargeNumberActivity activity;

    CardItemClickListener(SelectRechargeNumberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent data = new Intent();
        data.putExtra("Card", activity.cards.get(position));
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
