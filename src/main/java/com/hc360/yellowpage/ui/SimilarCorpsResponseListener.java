/*
 * Turns a similar-companies JSON response into CompanyInfoEntity rows, appends them to the
 * activity's corpsList and rebinds the adapter.
 */
package com.hc360.yellowpage.ui;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.entity.CompanyInfoEntity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SimilarCorpsResponseListener implements Response.Listener {
    /**
     * Outer reference.
     */
    final SimilarCorpsResultActivity activity;

    SimilarCorpsResponseListener(SimilarCorpsResultActivity similarCorpsResultActivity) {
        activity = similarCorpsResultActivity;
    }

    @Override
    public void onResponse(Object response) {
        onSimilarCorpsLoaded((JSONObject) response);
    }

    /**
     * 解析相似企业列表
     */
    public void onSimilarCorpsLoaded(JSONObject json) {
        try {
            // Hidden first so the indicator goes away even when parsing fails.
            activity.hideHudProgress();
            JSONArray cataArray = json.getJSONArray("searchResultInfo");
            if (cataArray.length() != 0) {
                for (int i = 0; i < cataArray.length(); i++) {
                    // Each array element is turned back into JSON text and parsed by Gson, and
                    // every entity gets the same fixed special-market label.
                    Object item = cataArray.get(i);
                    String jsSON = item.toString();
                    CompanyInfoEntity testBean = new Gson().fromJson(jsSON,
                            CompanyInfoEntity.class);
                    testBean.setSpecialMarket("工商备案企业");
                    // The list is appended to rather than cleared, so rows from earlier responses
                    // stay in it.
                    activity.corpsList.add(testBean);
                }

            }
            activity.corpsAdapter.setItemsWithKeyword(activity.corpsList, "");
        } catch (JSONException e) {
            e.printStackTrace();
            activity.showToast("请求错误");
        }

    }
}
