/*
 * Parses the purchase-information JSON with Gson and drives the activity's purchase banner. When
 * the result list has entries, it shows the banner with a capped total count, the first entry's
 * title with the keyword highlighted, and the days left until that entry's end time. Otherwise it
 * hides the banner and divider. An empty response string changes nothing.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.QGInfoEntity;
import com.hc360.yellowpage.utils.DateTimeUtil;

/**
 * Shows a purchase/requirement entry when a relevant search result exists.
 */
class QGInfoResponseListener implements Response.Listener<String> {
    final FindCorpResultActivity activity;

    QGInfoResponseListener(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleQGInfoResponse(response);
    }

    public void handleQGInfoResponse(String response) {
        String countText;
        // Any failure is printed, and views already changed before the failure keep their new
        // state.
        try {
            Gson gson = new Gson();
            if (!TextUtils.isEmpty(response)) {
                QGInfoEntity qGInfoEntity = gson.fromJson(response, QGInfoEntity.class);
                if (qGInfoEntity != null && qGInfoEntity.getSearchResultInfo() != null && qGInfoEntity.getSearchResultInfo().size() > 0) {
                    this.activity.qiugouLayout.setVisibility(View.VISIBLE);
                    this.activity.qiugouDivider.setVisibility(View.VISIBLE);
                    // The total arrives as a string, so parseInt throws on non-numeric text and
                    // goes to the catch below after the banner was made visible.
                    int total = Integer.parseInt(qGInfoEntity.getSearchResultfoAllNum());
                    // Totals of 100 or more show as 99+ at text size 25; for example 150 gives
                    // 99+, while 42 shows as 42 at size 31.
                    if (total >= 100) {
                        countText = "99+";
                        this.activity.qiugouCount.setTextSize(25.0f);
                    } else {
                        countText = "" + total;
                        this.activity.qiugouCount.setTextSize(31.0f);
                    }
                    this.activity.qiugouCount.setText(countText);
                    // An empty title keeps the info view's previous text.
                    if (!TextUtils.isEmpty(qGInfoEntity.getSearchResultInfo().get(0).getSearchResultfoTitle())) {
                        this.activity.qiugouInfo.setText(qGInfoEntity.getSearchResultInfo().get(0).getSearchResultfoTitle());
                    }
                    this.activity.highlightKeyword(this.activity.qiugouInfo, qGInfoEntity.getSearchResultInfo().get(0).getSearchResultfoTitle());
                    // Days remaining until the request's end time
                    this.activity.qiugouTime.setText(((int) (((DateTimeUtil.parseDashMinuteToMillis(qGInfoEntity.getSearchResultInfo().get(0).getSearchResultfoEndTime()) - System.currentTimeMillis()) / 1000) / 3600 / 24)) + "天");
                } else {
                    this.activity.qiugouLayout.setVisibility(View.GONE);
                    this.activity.qiugouDivider.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
