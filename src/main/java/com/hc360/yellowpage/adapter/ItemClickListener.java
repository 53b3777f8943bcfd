/*
 * Opens a detail screen for one feed item when a cell of its grid is tapped, picking the screen by
 * item type, or opens login first. The tapped position is ignored, so every cell opens the item
 * given to the constructor. The FeedAdapter2 supplies the context used to start activities.
 */
package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.hc360.yellowpage.entity.IndexFequcuEntity;
import com.hc360.yellowpage.ui.FeeddetailActivity;
import com.hc360.yellowpage.ui.LoginActivity;
import com.hc360.yellowpage.ui.SaleEnterActivity;
import com.hc360.yellowpage.ui.SolveQuestionDetail;
import com.hc360.yellowpage.utils.AppInfo;

class ItemClickListener implements AdapterView.OnItemClickListener {
	final FeedAdapter2 adapter;

	final IndexFequcuEntity.Item item;

	ItemClickListener(FeedAdapter2 adapter, IndexFequcuEntity.Item item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A null or empty AppInfo.deviceId routes to LoginActivity instead of any detail screen.
		if (AppInfo.deviceId!=null&&!TextUtils.isEmpty(AppInfo.deviceId)) {
			// Type 0 opens SaleEnterActivity with the course's id and name. Type 1 opens
			// SolveQuestionDetail, and any other type opens FeeddetailActivity, both with the
			// item's own id. Ids are sent as strings, so 42 becomes "42".
			if (item.getType() == 0) {
				Intent intent = new Intent(adapter.context,
						SaleEnterActivity.class);
				intent.putExtra("id", item.getCourse().getId() + "");
				intent.putExtra("name",
						item.getCourse().getName());
				adapter.context.startActivity(intent);
			} else if (item.getType() == 1) {
				Intent intent = new Intent(adapter.context,
						SolveQuestionDetail.class);
				intent.putExtra("id", item.getId() + "");
				adapter.context.startActivity(intent);
			} else {
				Intent intent = new Intent(adapter.context,
						FeeddetailActivity.class);
				intent.putExtra("id", item.getId() + "");
				adapter.context.startActivity(intent);
			}
		} else {
			Intent intent = new Intent(adapter.context,
					LoginActivity.class);
			adapter.context.startActivity(intent);
		}
	}
}
