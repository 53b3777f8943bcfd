/*
 * Takes the JSON response of the fallback business-registration query and drops any buffered page
 * rows. It appends each entry of searchResultInfo straight to the activity's companies list,
 * tagged with a fixed market label. When nothing comes back and the list is empty, it logs a
 * no-result event for the search type and shows the matching empty state. It then refreshes the
 * adapter and, except for type 0 with no results, switches the footer to the call layout with both
 * throw buttons hidden.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.utils.AppUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the second-stage fallback request after a yellow-page search returns
 * no result.
 */
class SearchFallbackListener implements Response.Listener<JSONObject> {
    final FindCorpResultActivity activity;

    SearchFallbackListener(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        handleEmptyFallbackResponse(jSONObject);
    }

    public void handleEmptyFallbackResponse(JSONObject jSONObject) {
        this.activity.hideHudProgress();
        this.activity.noResultLayout.setVisibility(View.GONE);
        // Clears the page buffer that SearchJsonListener merges into companies, so rows from an
        // earlier page are not merged in later.
        if (this.activity.pendingCompanies.size() > 0) {
            this.activity.pendingCompanies.clear();
        }
        try {
            // getJSONArray throws JSONException when the key is missing or not an array; that goes
            // to the catch, which shows an error toast.
            JSONArray jSONArray = jSONObject.getJSONArray("searchResultInfo");
            if (jSONArray.length() != 0) {
                HashMap<String, String> hashMap = new HashMap<>();
                hashMap.put("type", "" + this.activity.searchType);
                hashMap.put("keyword", this.activity.searchName);
                hashMap.put("imei", AppUtils.getDeviceId(this.activity.getApplicationContext()));
                MobclickAgent.onEvent(this.activity, "yellowpage_to_corp", hashMap);
                this.activity.noResultTip.setVisibility(View.VISIBLE);
                this.activity.noResultTip.setText("未查询到合适的黄页信息，以下为工商信用信息");
                if (jSONArray.length() == 0) {
                }
                this.activity.noResultTip.setVisibility(View.VISIBLE);
                this.activity.noResultTip.setText("未查询到合适的黄页信息，以下为工商信用信息");
                // Rows go straight into companies here, not through pendingCompanies, so
                // SearchJsonListener's hideRead filtering does not apply.
                int i = 0;
                while (true) {
                    int i2 = i;
                    if (i2 >= jSONArray.length()) {
                        break;
                    }
                    CompanyInfoEntity companyInfoEntity = new Gson().fromJson(jSONArray.get(i2).toString(), CompanyInfoEntity.class);
                    companyInfoEntity.setSpecialMarket("工商备案企业");
                    this.activity.companies.add(companyInfoEntity);
                    i = i2 + 1;
                }
            } else if (this.activity.companies.size() == 0) {
                Map<String, String> hashMap2 = new HashMap<>();
                hashMap2.put("keyword", this.activity.searchName);
                hashMap2.put("imei", AppUtils.getDeviceId(this.activity.getApplicationContext()));
                // Type 1 keeps the tip text and calls searchNoResult instead of showing the empty
                // layout; types other than 0, 1 and 2 only re-render.
                if (this.activity.searchType == 0) {
                    MobclickAgent.onEvent(this.activity, "no_result_yp", hashMap2);
                    this.activity.noResultLayout.setVisibility(View.VISIBLE);
                    return;
                } else if (this.activity.searchType == 1) {
                    this.activity.noResultTip.setText("未查询到合适的黄页信息，以下为工商信用信息");
                    MobclickAgent.onEvent(this.activity, "yellowpage_to_corp_noresult", hashMap2);
                    this.activity.searchNoResult();
                } else if (this.activity.searchType == 2) {
                    MobclickAgent.onEvent(this.activity, "no_result_fr", hashMap2);
                    this.activity.noResultLayout.setVisibility(View.VISIBLE);
                }
            }
            this.activity.resultAdapter.setDisplayType(this.activity.searchType);
            this.activity.resultAdapter.setItemsWithKeyword(this.activity.companies, this.activity.searchName);
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.showToast("请求错误");
        }
        // Also runs after a JSON error, so the footer still switches.
        this.activity.haveCallLayout.setVisibility(View.VISIBLE);
        this.activity.separatorLine.setVisibility(View.VISIBLE);
        this.activity.throwYpButton.setVisibility(View.GONE);
        this.activity.throwGsButton.setVisibility(View.GONE);
    }
}
