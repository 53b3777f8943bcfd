/*
 * Opens the market detail screen for a tapped industry row, passing the value of the matching
 * category as the "list" extra.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class IndustryMarketItemClickListener implements AdapterView.OnItemClickListener {
    final IndustryMarketUiUpdater parentTask;

    IndustryMarketItemClickListener(IndustryMarketUiUpdater parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.parentTask.loader.activity, NationSpecialMarketDetailActivity.class);
        // categories is the same list the adapter was built from, so the position selects the
        // matching category.
        intent.putExtra("list", this.parentTask.loader.activity.categories.get(position).getValue());
        this.parentTask.loader.activity.startActivity(intent);
    }
}
