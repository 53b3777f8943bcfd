/*
 * Runs a search from FindCorpActivity's button. An empty query only shows a toast. Otherwise the
 * query is saved to the search history, tagged with a flag from the search type, and
 * FindCorpResultActivity is started for a result with the query, type, selected item and current
 * position. SearchEditorActionListener2 follows the same steps from the keyboard's search key.
 */
package com.hc360.yellowpage.ui;

import android.content.Intent;
import android.view.View;

import com.hc360.yellowpage.greendao.FootInfo;
import com.hc360.yellowpage.greendao.FootInfoDBHelper;
import com.hc360.yellowpage.utils.AppUtils;

class SearchClickListener implements View.OnClickListener {
	final FindCorpActivity activity;
	SearchClickListener(FindCorpActivity activity) {
		this.activity = activity;

	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isEmptyOrNull(activity.searchEdit.getText().toString())) {
			activity.showToast("检索内容不能为空");
		} else {
			FootInfo footInfo = new FootInfo();
			footInfo.setFootMarkLink(activity.searchEdit.getText().toString());

			// Search types 0, 1 and 2 map to flags 1, 2 and 3; any other type leaves the flag as
			// FootInfo starts it.
			switch (activity.searchType) {
			case 0:
				footInfo.setFootFlag(new Integer(1));
				break;
			case 1:
				footInfo.setFootFlag(new Integer(2));
				break;
			case 2:
				footInfo.setFootFlag(new Integer(3));
				break;
			default:
				break;
			}

			FootInfoDBHelper ftihelper = FootInfoDBHelper
					.getInstance(activity);
			// move an earlier identical search to the top of the history
			if (ftihelper.haveSaved(footInfo.getFootFlag() + "",
					footInfo.getFootMarkLink())) {
				// deleteCropInfo takes the query text first and the flag second, the reverse of
				// haveSaved's order.
				ftihelper.deleteCropInfo(
						footInfo.getFootMarkLink(), footInfo.getFootFlag() + "");
			}
			ftihelper.addToFootInfoTable(footInfo);

			Intent intent = new Intent(activity,
					FindCorpResultActivity.class);

			intent.putExtra("type", activity.searchType);
			intent.putExtra("searchName", activity.searchEdit.getText()
					.toString());
			intent.putExtra("resultName", activity.selectedItem);
			// The current_position extra is passed through from the intent that started this
			// activity.
			intent.putExtra("current_position",
					activity.getIntent().getStringExtra("current_position"));
			
			// Request code 100 lets FindCorpActivity's onActivityResult recognise the result of
			// this search.
			activity.startActivityForResult(intent, 100);
		}
	}
}
