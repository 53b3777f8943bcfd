/*
 * Captures List<ChapterListModel> as a runtime Type for Gson through TypeToken's subclass type
 * parameter.
 */
package com.hc360.yellowpage.ui;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.ChapterListModel;

import java.util.List;

class SaleEnterTypeToken extends TypeToken<List<ChapterListModel>> {
    final SaleEnterResponseListener parent;

    SaleEnterTypeToken(SaleEnterResponseListener parent) {
        this.parent = parent;
    }
}
