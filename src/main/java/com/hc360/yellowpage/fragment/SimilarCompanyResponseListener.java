/*
 * The success callback for the similar-companies request. It reads the searchResultInfo array from
 * the JSON body and turns it into CompanyInfoEntity objects with Gson via CompanyListTypeToken. It
 * stores them in the fragment and binds them to similarEnterpriseList with a CompanyInfoAdapter
 * and an item-click listener. The similarCropText header is shown only on this path; an empty
 * body, a missing array or any parse error hides it.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.hc360.yellowpage.adapter.CompanyInfoAdapter;
import com.hc360.yellowpage.entity.CompanyInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class SimilarCompanyResponseListener implements Response.Listener {

    final BusinessArchivesFragment fragment;

    SimilarCompanyResponseListener(BusinessArchivesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        parseSearchResult((String) response);
    }

    public void parseSearchResult(String response) {
        Gson gson = new Gson();
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);
                // getJSONArray throws when the key is missing or is not an array; control then
                // goes to the catch, which hides the header.
                String list = jsonObject.getJSONArray("searchResultInfo").toString();
                if (!TextUtils.isEmpty(list)) {
                    fragment.similarCropText.setVisibility(View.VISIBLE);
                    fragment.companyInfos = gson.<List<CompanyInfoEntity>>fromJson(list, new CompanyListTypeToken(this).getType());
                    // The cast relies on Gson building an ArrayList for a List type, which is its
                    // default.
                    CompanyInfoAdapter adapter = new CompanyInfoAdapter(fragment.getActivity(), (ArrayList<CompanyInfoEntity>) fragment.companyInfos);
                    fragment.similarEnterpriseList.setAdapter(adapter);
                    // The item listener receives this listener so it can reach the fragment and
                    // the companyInfos just stored.
                    fragment.similarEnterpriseList.setOnItemClickListener(new SimilarCompanyItemClickListener(this));
                } else {
                    fragment.similarCropText.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                fragment.similarCropText.setVisibility(View.GONE);
            }
        } else {
            fragment.similarCropText.setVisibility(View.GONE);
        }
    }
}
