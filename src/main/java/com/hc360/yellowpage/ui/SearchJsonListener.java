/*
 * Parses one page of the paged company search. Each row of searchResultInfo is tagged and buffered
 * in pendingCompanies, then merged into companies. When searchType is 0 and hideRead is set, rows
 * whose id is in savedCompanySet are dropped. An empty yellow-page search switches searchType to 1
 * and calls initPage; other empty searches log an event and show the no-result layout. A full page
 * that still leaves fewer than 10 companies loads the next page, and pages 1 to 3 request a Baidu
 * ad that is inserted into the same list.
 */
package com.hc360.yellowpage.ui;

import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.utils.ToastHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Processes paged company search JSON responses.
 */
class SearchJsonListener implements Response.Listener<JSONObject> {
    final FindCorpResultActivity activity;

    SearchJsonListener(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        handleSearchResponse(jSONObject);
    }

    public void handleSearchResponse(JSONObject jSONObject) {
        this.activity.hideHudProgress();
        this.activity.noResultLayout.setVisibility(View.GONE);
        try {
            JSONArray jSONArray = jSONObject.getJSONArray("searchResultInfo");
            if (jSONArray == null) {
                ToastHelper.getInstance().show("数据为空");
                return;
            }
            // lastPageSize records the raw row count before filtering, for example 20 for a full
            // page even if read rows are removed later.
            this.activity.lastPageSize = jSONArray.length();
            if (jSONArray.length() != 0) {
                int i = 0;
                while (true) {
                    int i2 = i;
                    if (i2 >= jSONArray.length()) {
                        break;
                    }
                    CompanyInfoEntity companyInfoEntity = new Gson().fromJson(jSONArray.get(i2).toString(), CompanyInfoEntity.class);
                    companyInfoEntity.setSpecialMarket("工商备案企业");
                    this.activity.pendingCompanies.add(companyInfoEntity);
                    i = i2 + 1;
                }
            } else if (this.activity.companies.size() == 0) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("keyword", this.activity.searchName);
                if (this.activity.searchType == 0) {
                    // No yellow-page result: retry with the next search type
                    this.activity.searchType = 1;
                    this.activity.initPage();
                    MobclickAgent.onEvent(this.activity, "no_result_yp", hashMap);
                    return;
                } else if (this.activity.searchType == 1) {
                    MobclickAgent.onEvent(this.activity, "no_result_gs", hashMap);
                    this.activity.noResultLayout.setVisibility(View.VISIBLE);
                } else if (this.activity.searchType == 2) {
                    MobclickAgent.onEvent(this.activity, "no_result_fr", hashMap);
                    this.activity.noResultLayout.setVisibility(View.VISIBLE);
                }
            }
            this.activity.resultAdapter.setDisplayType(this.activity.searchType);
            // Filtering applies only to type 0 with hideRead on; in every other case the buffer is
            // appended unchanged.
            if (this.activity.searchType != 0 || !this.activity.hideRead) {
                this.activity.companies.addAll(this.activity.pendingCompanies);
            } else {
                Iterator<CompanyInfoEntity> it = this.activity.pendingCompanies.iterator();
                while (true) {
                    if (it.hasNext()) {
                        CompanyInfoEntity next = it.next();
                        // Rows are removed through the iterator, so the buffer can shrink while it
                        // is walked.
                        if (this.activity.savedCompanySet.size() > 0 && this.activity.savedCompanySet.contains(next.getSearchResultfoId())) {
                            it.remove();
                        }
                    } else {
                        this.activity.companies.addAll(this.activity.pendingCompanies);
                        break;
                    }
                }
            }
            // The reload needs a full page of 20 and fewer than 10 companies after merging; for
            // example 20 rows of which 14 were read add 6 to an empty list, so the next page loads
            // instead of rendering.
            if (jSONArray.length() != 20 || this.activity.companies.size() >= 10) {
                this.activity.resultAdapter.setItemsWithKeyword(this.activity.companies, this.activity.searchName);
            } else {
                // A full page left too few entries after filtering: load the next one
                this.activity.pageIndex++;
                // The adapter is not updated on this path; a later response renders the combined
                // list.
                this.activity.searchCompanies();
            }
            // The ad loads only for pages 1 to 3, each with its own fixed id.
            if (this.activity.pageIndex == 1) {
                // pageIndex is read after any increment above, so a page that triggered a reload
                // requests the ad for the next index.
                this.activity.loadBaiduAd(this.activity.pageIndex, "2995058");
            } else if (this.activity.pageIndex == 2) {
                this.activity.loadBaiduAd(this.activity.pageIndex, "2998976");
            } else if (this.activity.pageIndex == 3) {
                this.activity.loadBaiduAd(this.activity.pageIndex, "2998985");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.activity.showToast("请求错误");
        }
        // The footer depends on the final searchType: type 0 shows the throwGs button and hides
        // throwYp, and other types do the reverse. This also runs after a JSON error, but not
        // after the early switch to type 1.
        if (this.activity.searchType == 0) {
            this.activity.haveCallLayout.setVisibility(View.VISIBLE);
            this.activity.separatorLine.setVisibility(View.VISIBLE);
            this.activity.throwYpButton.setVisibility(View.GONE);
            this.activity.throwGsButton.setVisibility(View.VISIBLE);
            return;
        }
        this.activity.haveCallLayout.setVisibility(View.VISIBLE);
        this.activity.separatorLine.setVisibility(View.VISIBLE);
        this.activity.throwYpButton.setVisibility(View.VISIBLE);
        this.activity.throwGsButton.setVisibility(View.GONE);
    }
}
