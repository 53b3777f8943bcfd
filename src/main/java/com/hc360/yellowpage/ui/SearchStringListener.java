/*
 * Turns the commodity-search string response into list rows. It hides the progress HUD, the
 * no-result layout and the header, then parses the body with org.json. On results it shows a
 * full-width tip banner and appends rows mapped by Gson. On an empty result it reports an
 * analytics event and shows the no-result layout. Either way the adapter is then refreshed with
 * the display type and keyword.
 */
package com.hc360.yellowpage.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.MyApplication;
import com.hc360.yellowpage.R;
import com.hc360.yellowpage.entity.CompanyInfoEntity;
import com.hc360.yellowpage.utils.AppInfo;
import com.hc360.yellowpage.utils.ScreenUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Processes commodity search results returned as a JSON string.
 */
class SearchStringListener implements Response.Listener<String> {
    final FindCorpResultActivity activity;

    SearchStringListener(FindCorpResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        handleStringSearchResponse(response);
    }

    /**
     * Handles a commodity search. A non-empty result sets searchType to 5 and appends every row to
     * companies. An empty one logs the keyword and shows the no-result layout. Any exception,
     * including malformed JSON, is printed and also shows the no-result layout.
     */
    public void handleStringSearchResponse(String response) {
        this.activity.hideHudProgress();
        this.activity.noResultLayout.setVisibility(View.GONE);
        ((LinearLayout) this.activity.findViewById(R.id.ll_findcorp_header)).setVisibility(View.GONE);
        try {
            // Both a malformed body and a missing searchResultInfo key throw here and go to the
            // catch.
            JSONArray jSONArray = new JSONObject(response).getJSONArray("searchResultInfo");
            if (jSONArray.length() != 0) {
                ((LinearLayout) this.activity.findViewById(R.id.ll_findcorpresult_tip)).setVisibility(View.VISIBLE);
                ImageView imageView = (ImageView) this.activity.findViewById(R.id.iv_noresult_tip);
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                // The banner spans the screen width and keeps a 720:188 ratio; for example a
                // 1080-pixel screen gives 1080*188/720 = 282 with integer division.
                layoutParams.width = ScreenUtils.getScreenWidth(this.activity.getApplicationContext());
                layoutParams.height = (layoutParams.width * 188) / 720;
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(R.drawable.search_tip);
                // Setting type 5 before the adapter call below makes rows use that display type,
                // and ResultItemClickListener sends its extra commodity event for type 5.
                this.activity.searchType = 5;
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
            } else {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("keyword", this.activity.searchName);
                hashMap.put("deviceid", MyApplication.deviceId);
                // phoneNum carries AppInfo.deviceId while deviceid carries MyApplication.deviceId;
                // these are two separate values.
                hashMap.put("phoneNum", AppInfo.deviceId);
                MobclickAgent.onEvent(this.activity, "Commodity_search_noresult", hashMap);
                // The tip is hidden only when nothing was loaded before; earlier rows keep it
                // visible.
                if (this.activity.companies.size() == 0) {
                    this.activity.noResultTip.setVisibility(View.GONE);
                }
                this.activity.noResultLayout.setVisibility(View.VISIBLE);
            }
            this.activity.resultAdapter.setDisplayType(this.activity.searchType);
            this.activity.resultAdapter.setItemsWithKeyword(this.activity.companies, this.activity.searchName);
            this.activity.resultAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
            // The adapter is not refreshed here, so rows already shown stay under the no-result
            // layout.
            this.activity.noResultLayout.setVisibility(View.VISIBLE);
        }
    }
}
