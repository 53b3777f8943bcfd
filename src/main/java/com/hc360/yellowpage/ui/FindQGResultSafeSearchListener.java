/*
 * Parses a search response into QGInfoEntity, appends its results to the activity's list and
 * refreshes the adapter. When neither this response nor earlier ones returned results, it shows
 * the no-result layout and sends an analytics event. A response that fails to parse ends the call
 * without touching the screen.
 */
package com.hc360.yellowpage.ui;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.QGInfoEntity;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class FindQGResultSafeSearchListener implements Response.Listener {
    final FindQGResultActivity activity;
    final String keyword;

    FindQGResultSafeSearchListener(FindQGResultActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(Object response) {
        parseSearchResult((String) response);
    }

    public void parseSearchResult(String response) {
        // A null or empty response string is skipped entirely, including the adapter refresh.
        if (!TextUtils.isEmpty(response)) {
            Gson gson = new Gson();
            QGInfoEntity p = null;
            try {
                // Gson throws on malformed JSON and returns null for blank input; both cases leave
                // p null.
                p = gson.fromJson(response, QGInfoEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Unparseable response: nothing to show
            if (p == null) {
                return;
            }
            // New results are added after the existing ones in activity.results, so earlier
            // results stay listed.
            if (p != null && p.getSearchResultInfo() != null && p.getSearchResultInfo().size() > 0) {
                this.activity.results.addAll(p.getSearchResultInfo());
                this.activity.noResultLayout.setVisibility(View.GONE);
            } else if (((p == null || p.getSearchResultInfo() != null) && p.getSearchResultInfo().size() != 0) || this.activity.results.size() != 0) {
            } else {
                // Reached only when the response's result list is null or empty and
                // activity.results is still empty.
                this.activity.noResultLayout.setVisibility(View.VISIBLE);
                Map<String, String> customEvent = new HashMap();
                customEvent.put("key", this.keyword);
                customEvent.put("imei", AppUtils.getDeviceId(this.activity.getApplicationContext()));
                MobclickAgent.onEvent(this.activity, "find_search_noresult", customEvent);
            }
            // Runs after every branch, so searchType and the adapter are updated even when no rows
            // were added.
            this.activity.searchType = p.getSearchResultfoAllNum();
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
