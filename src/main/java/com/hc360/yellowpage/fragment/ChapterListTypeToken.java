/*
 * Subclasses Gson's TypeToken so that getType() yields List<ChapterListModel>, the target type the
 * chapter response listener passes to Gson.fromJson.
 */
package com.hc360.yellowpage.fragment;

import com.google.gson.reflect.TypeToken;
import com.hc360.yellowpage.entity.ChapterListModel;

import java.util.List;

class ChapterListTypeToken extends TypeToken<List<ChapterListModel>> {
    final ChapterListResponseListener owner;
   ChapterListTypeToken(ChapterListResponseListener listener){owner=listener;}
}
