/*
 * Runs a search when the keyboard search action fires in the search box. It takes the typed text
 * as the keyword and saves it as a footmark unless the screen was opened from the call log. It
 * then clears all three result lists and loads only the tab currently shown;
 * SearchResultPageListener loads the others when it finds them empty.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.FootMark;
import com.hc360.yellowpage.utils.AppUtils;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final YPSearchResultListActivity activity;

    SearchEditorActionListener(YPSearchResultListActivity activity) {
        this.activity = activity;
    }
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH; any other action returns false so the
        // default editor handling still runs.
        if(actionId == 3) {
            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
            activity.fromHistory = true;
            activity.barLayout.setVisibility(View.VISIBLE);
            activity.searchName = activity.searchEdit.getText().toString();
            // TextUtils.isEmpty is true for a missing or empty fromCallLog extra, so only searches
            // made outside that case are recorded.
            if ((TextUtils.isEmpty(activity.getIntent().getStringExtra("fromCallLog")))) {
                if (!AppUtils.isEmptyOrNull(activity.searchName)) {
                    FootMark footMark = new FootMark();
                    footMark.setFootMarkLink(activity.searchName);
                    YellowPageDao dao = new YellowPageDao(activity);
                    dao.addFootMark(footMark);
                }
            }

            activity.ypList.clear();
            activity.gsList.clear();
            activity.lgList.clear();
            activity.ypAdapter.setItemsWithKeyword(activity.ypList, activity.searchName);
            activity.gsAdapter.setItemsWithKeyword(activity.gsList, activity.searchName);
            activity.lgAdapter.setItemsWithKeyword(activity.lgList, activity.searchName);
            // The page index chooses the list and adapter and is also passed as the last argument,
            // 0, 1 or 2; any other index loads nothing.
            switch (activity.viewPager.getCurrentItem()) {
                case 0:
                    activity.loadSearchResults(activity.ypList, activity.ypAdapter, activity.searchName, 0);
                    break;
                case 1:
                    activity.loadSearchResults(activity.gsList, activity.gsAdapter, activity.searchName, 1);
                    break;
                case 2:
                    activity.loadSearchResults(activity.lgList, activity.lgAdapter, activity.searchName, 2);
                    break;
            }

            AppUtils.monitorPointsUpload(activity.searchName, "", "", "");
            // Returning true marks the search action as handled.
            return true;
        } else {
            return false;
        }
    }
}
