/*
 * Reruns a search from a tapped history entry on the search results screen. It puts the keyword
 * into the search box, records it as a footmark, empties the three result lists and fetches only
 * the first tab. The other tabs are filled later by SearchResultPageListener, which loads a tab
 * when it is shown with an empty list.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.FootMark;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

class HistorySearchClickListener implements View.OnClickListener {
    final YPSearchResultListActivity activity;
    final String keyword;

    HistorySearchClickListener(YPSearchResultListActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) this.activity.searchEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard using the window token of whichever view currently has focus.
        imm.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        activity.fromHistory = true;
        activity.barLayout.setVisibility(View.VISIBLE);
        activity.searchEdit.setText(keyword);
        Editable etable = activity.searchEdit.getText();
        // Moves the cursor to the end of the inserted keyword.
        Selection.setSelection(etable, etable.length());
        activity.searchName = this.keyword;
        // A blank keyword is still searched but is not saved as a footmark.
        if (!AppUtils.isEmptyOrNull(activity.searchName)) {
            FootMark footMark = new FootMark();
            footMark.setFootMarkLink(activity.searchName);
            YellowPageDao dao = new YellowPageDao(activity);
            dao.addFootMark(footMark);
        }

        // Clearing every list before resetting the adapters keeps results for the previous keyword
        // out of all three tabs.
        activity.selectTab(activity.tabYp, activity.tabYpLine);
        activity.ypList.clear();
        activity.gsList.clear();
        activity.lgList.clear();
        activity.ypAdapter.setItemsWithKeyword(activity.ypList, activity.searchName);
        activity.gsAdapter.setItemsWithKeyword(activity.gsList, activity.searchName);
        activity.lgAdapter.setItemsWithKeyword(activity.lgList, activity.searchName);
        activity.loadSearchResults(activity.ypList, activity.ypAdapter, activity.searchName, 0);

        AppUtils.monitorPointsUpload(activity.searchName, "", "", "");

        MobclickAgent.onEvent(activity, "yellow_page_seasrch");
    }
}
