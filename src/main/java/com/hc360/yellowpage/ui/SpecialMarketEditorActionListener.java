/*
 * Search action handler for the market search box. When the keyboard's search action fires, it
 * hides the keyboard, marks the screen as refreshing, shows the progress bar and saves a non-empty
 * query as a history footmark. It then starts a first-page search and logs the query. Other editor
 * actions return false, so the default handling runs.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.FootMark;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;

class SpecialMarketEditorActionListener implements TextView.OnEditorActionListener {
    final SelectSpecialMarketActivity activity;

    SpecialMarketEditorActionListener(SelectSpecialMarketActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            InputMethodManager imm = (InputMethodManager) v
                    .getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                            .getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

            // isRefreshing tells the item click handler to build its filter from the box text, not
            // from the footPre extra.
            activity.isRefreshing = true;
            activity.barLayout.setVisibility(View.VISIBLE);
            activity.searchName = activity.searchEdit.getText()
                    .toString();

            if (!AppUtils.isEmptyOrNull(activity.searchName)) {
                FootMark footMark = new FootMark();
                footMark.setFootMarkLink(activity.searchName);
                YellowPageDao yellowPageDao = new YellowPageDao(
                        activity);
                yellowPageDao.addFootMark(footMark);
            }

            // Mode 0 is a fresh search; the response listener scrolls back to the top for any mode
            // but 1.
            activity.searchMarket(
                    activity.searchEdit.getText().toString(), 0);

            // After this both fields refer to one list, which the response listener fills.
            activity.currentList = activity.allList;

            AppUtils.monitorPointsUpload(activity.searchName,"",AppInfo.deviceId,"");

            return true;
        }
        return false;
    }
}
