/*
 * Gson type token that captures ArrayList<NewsEneity> for the news list parser.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.NewsEneity;

import java.util.ArrayList;

class NewsListTypeToken extends TypeToken<ArrayList<NewsEneity>> {
    private final NewsListResponseListener owner;

    NewsListTypeToken(NewsListResponseListener owner) {
        super();
        // The owner listener is stored but not read by the token.
        this.owner = owner;
    }
}
