/*
 * Parses a search response into QGInfoEntity and appends its results to the activity, or shows the
 * no-result layout with an analytics event when no results exist at all. Any exception is caught
 * and printed.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.QGInfoEntity;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

class FindQGResultSearchListener implements Response.Listener {
    final FindQGResultActivity activity;
    final String keyword;

    FindQGResultSearchListener(FindQGResultActivity activity, String keyword) {
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    public void onResponse(Object response) {
        parseSearchResult((String) response);
    }

    public void parseSearchResult(String response) {
        try {
            // Gson returns null for a null or blank response; the next line then throws, the catch
            // swallows it, and the screen stays unchanged.
            QGInfoEntity p = new Gson().fromJson(response, QGInfoEntity.class);
            if (p.getSearchResultInfo() != null && p.getSearchResultInfo().size() > 0) {
                this.activity.results.addAll(p.getSearchResultInfo());
                this.activity.noResultLayout.setVisibility(View.GONE);
            } else if ((p.getSearchResultInfo() == null || p.getSearchResultInfo().size() == 0) && this.activity.results.size() == 0) {
                this.activity.noResultLayout.setVisibility(View.VISIBLE);
                Map<String, String> customEvent = new HashMap();
                customEvent.put("key", this.keyword);
                customEvent.put("imei", AppUtils.getDeviceId(this.activity.getApplicationContext()));
                MobclickAgent.onEvent(this.activity, "find_search_noresult", customEvent);
            }
            // Skipped when anything above throws, so searchType and the adapter keep their
            // previous state.
            this.activity.searchType = p.getSearchResultfoAllNum();
            this.activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
