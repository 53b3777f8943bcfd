/*
 * Runs a search from FindCorpActivity when the keyboard's search action fires. It hides the soft
 * keyboard and rejects an empty query with a toast. Otherwise it records the query in the search
 * history, with a flag taken from the search type, and starts FindCorpResultActivity for a result.
 * These steps match SearchClickListener's button path.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hc360.yellowpage.greendao.FootInfo;
import com.hc360.yellowpage.greendao.FootInfoDBHelper;
import com.hc360.yellowpage.utils.AppUtils;

class SearchEditorActionListener2 implements TextView.OnEditorActionListener {
	final FindCorpActivity activity;

	SearchEditorActionListener2(FindCorpActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Only IME_ACTION_SEARCH is handled; other actions return false, so the editor's default
		// handling still runs.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			handled = true;
			((InputMethodManager) v.getContext().getSystemService(
					Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
					activity.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			if (AppUtils.isEmptyOrNull(activity.searchEdit.getText().toString())) {
				activity.showToast("检索内容不能为空");
			} else {
				FootInfo footInfo = new FootInfo();
				footInfo.setFootMarkLink(activity.searchEdit.getText()
						.toString());

				// Types 0, 1 and 2 become flags 1, 2 and 3. The flag and the query text together
				// identify a history entry, so the same text under another search type is stored
				// separately.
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
					// Arguments here are text then flag, the reverse of haveSaved's flag then
					// text.
					ftihelper.deleteCropInfo(
							footInfo.getFootMarkLink(), footInfo.getFootFlag()
									+ "");
				}
				ftihelper.addToFootInfoTable(footInfo);

				Intent intent = new Intent(activity,
						FindCorpResultActivity.class);

				intent.putExtra("type", activity.searchType);
				intent.putExtra("searchName", activity.searchEdit.getText()
						.toString());
				intent.putExtra("resultName", activity.selectedItem);
				intent.putExtra("current_position", activity.getIntent().getStringExtra("current_position"));
				activity.startActivityForResult(intent, 100);
			}
		}
		// The return is true for any search action, even an empty query, so the action counts as
		// consumed.
		return handled;
	}
}
