/*
 * Turns a chapter-list response into the fragment's playlist. Gson parses the JSON into
 * chapterList, the adapter is refilled and reattached, the entry matching currentChapterId becomes
 * selectedIndex, and a ChapterScrollRunnable is posted 50 ms later to scroll there. Empty
 * responses are ignored, and an exception is printed without undoing the steps already done.
 */
package com.hc360.yellowpage.fragment;

import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Response;
import com.google.gson.Gson;

class ChapterListResponseListener implements Response.Listener {
    final VideoPlayFragment fragment;
   ChapterListResponseListener(VideoPlayFragment owner){fragment=owner;}
    @Override
    public void onResponse(Object response) {
        this.loadChapters((String) response);
    }
    public void loadChapters(String response) {
        try {
            if (!TextUtils.isEmpty(response)) {

                if ( fragment.progressHud != null) {
                    fragment.progressHud.dismiss();
                }
                Gson gson = new Gson();
                fragment.chapterList.clear();

                fragment.chapterList = gson.fromJson(response, new ChapterListTypeToken(this).getType());
                fragment.chapterAdapter.clear();
                fragment.chapterAdapter.addAll(fragment.chapterList);
                fragment.playlistView.setAdapter(fragment.chapterAdapter);

                fragment.chapterAdapter.notifyDataSetChanged();
                // Read after addAll, so this is the number of chapters just bound, and the scroll
                // runnable receives it.
                final int scrollPosition = fragment.chapterAdapter.getCount();
                if (fragment.chapterList != null && fragment.chapterList.size() > 0) {
                    for (int i = 0; i < fragment.chapterList.size(); i++) {

                        // The loop keeps going after a match, so with repeated ids the last match
                        // wins; with no match, selectedIndex keeps its earlier value.
                        if ( fragment.currentChapterId == fragment.chapterList.get(i).getId()) {
                            fragment.selectedIndex = i;
                        }
                    }
                }
                new Handler().postDelayed(new ChapterScrollRunnable(ChapterListResponseListener.this,scrollPosition), 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
