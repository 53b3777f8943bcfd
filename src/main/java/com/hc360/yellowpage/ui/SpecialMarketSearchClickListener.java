/*
 * Click handler that runs a search for a fixed keyword through the same flow as the search key. It
 * hides the keyboard, fills the box with the keyword and stores the keyword as a footmark when it
 * is not empty. It then starts a first-page search and logs it.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hc360.yellowpage.database.YellowPageDao;
import com.hc360.yellowpage.entity.FootMark;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.AppUtils;

class SpecialMarketSearchClickListener implements View.OnClickListener {
    final SelectSpecialMarketActivity activity;
    final String keyword;

    SpecialMarketSearchClickListener(SelectSpecialMarketActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.searchEdit
                .getContext().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus()
                        .getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        // isRefreshing makes later item clicks take their filter from the box text.
        activity.isRefreshing = true;
        activity.barLayout.setVisibility(View.VISIBLE);
        // The box is filled before the search, so the search call and later item clicks read this
        // keyword.
        activity.searchEdit.setText(keyword);
        activity.searchName = keyword;

        if (!AppUtils.isEmptyOrNull(activity.searchName)) {
            FootMark footMark = new FootMark();
            footMark.setFootMarkLink(activity.searchName);
            YellowPageDao yellowPageDao = new YellowPageDao(activity);
            yellowPageDao.addFootMark(footMark);
        }

        activity.searchMarket(activity.searchEdit.getText().toString(), 0);

        // Both list fields now refer to the one list the response listener fills.
        activity.currentList = activity.allList;

        AppUtils.monitorPointsUpload(activity.searchName,"", AppInfo.deviceId,"");
    }
}
