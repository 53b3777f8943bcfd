/*
 * Opens the sale-entry screen for a tapped lesson row, passing that row's id and name from the
 * activity's lesson adapter as intent extras.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class AllSecondItemClickListener implements AdapterView.OnItemClickListener {
    final AllSecondAty activity;

    AllSecondItemClickListener(AllSecondAty activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.activity, SaleEnterActivity.class);
        // The position indexes lessonAdapter directly, so both extras come from the same adapter
        // item.
        intent.putExtra("id", this.activity.lessonAdapter.getItem(position).getId());
        intent.putExtra("name", this.activity.lessonAdapter.getItem(position).getName());
        this.activity.startActivity(intent);
    }
}
