/*
 * A Gson type token for List<CompanyInfoEntity>, which SimilarCompanyResponseListener uses to
 * parse the searchResultInfo array into company entities.
 */
package com.hc360.yellowpage.fragment;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.CompanyInfoEntity;

import java.util.List;

class CompanyListTypeToken extends TypeToken<List<CompanyInfoEntity>> {

    final SimilarCompanyResponseListener outer;

    CompanyListTypeToken(SimilarCompanyResponseListener outer) {
        this.outer = outer;
    }
}
