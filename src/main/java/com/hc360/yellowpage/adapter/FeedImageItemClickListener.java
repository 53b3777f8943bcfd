package com.hc360.yellowpage.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.hc360.yellowpage.entity.IndexFequcuEntity.Item;
import com.hc360.yellowpage.ui.PhotoViewPagerActivity;

import java.util.ArrayList;

/** Opens the photo pager at the tapped picture of a post; the blank padding cells do nothing. */
class FeedImageItemClickListener implements AdapterView.OnItemClickListener {
    final FeedAdapter2 adapter;
    final Item item;

    FeedImageItemClickListener(FeedAdapter2 adapter, Item item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Adapter grid = parent.getAdapter();
        ArrayList<String> urls = new ArrayList<String>();
        int index = 0;
        for (int i = 0; i < grid.getCount(); i++) {
            String url = (String) grid.getItem(i);
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            if (i == position) {
                index = urls.size();
            }
            urls.add(url);
        }
        if (TextUtils.isEmpty((String) grid.getItem(position))) {
            return;
        }
        Intent intent = new Intent(adapter.context, PhotoViewPagerActivity.class);
        intent.putStringArrayListExtra("imglist", urls);
        intent.putExtra("imgposition", index);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        adapter.context.startActivity(intent);
    }
}
