/*
 * Toggles the shop-tag area, using the shopMore label as the state. When the label reads 收起展开, the
 * tags are rebuilt into shopFlowLayout and the label becomes 展开全部>>. Otherwise they are rebuilt
 * into longShopFlowLayout and the label becomes 收起展开. Both branches clear the target layout first.
 * They then inflate one TextView per non-empty tag, with id 10000 and the fragment as click
 * listener.
 */
package com.hc360.yellowpage.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.hc360.yellowpage.R;

class TagExpandClickListener implements View.OnClickListener {

    final BusinessArchivesFragment fragment;

    TagExpandClickListener(BusinessArchivesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Any other label text, including whatever the label starts with, takes the expand branch
        // below.
        if (fragment.shopMore.getText().toString().equals("收起展开")) {
            fragment.shopFlowLayout.removeAllViews();
            fragment.shopFlowLayout.setVisibility(View.VISIBLE);
            fragment.longShopFlowLayout.setVisibility(View.GONE);
            // Null or empty entries are skipped; if every entry is empty, the label never changes,
            // so the next click takes the same branch again.
            for (int i = 0; i < fragment.tags.length; i++) {
                String tag = fragment.tags[i];
                if (!TextUtils.isEmpty(tag)) {
                    fragment.tagLayoutParams.setMargins(2, 5, 5, 5);
                    // Inflating with a null parent drops the item layout's root layout params;
                    // tagLayoutParams supplies them when the view is added.
                    TextView tv = (TextView) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.acivity_flowlayout_item_tv, null);
                    tv.setText(tag);
                    tv.setTextSize(14);
                    // Every tag gets the same id, 10000, so the id alone cannot tell one tag from
                    // another.
                    tv.setId(10000);
                    tv.setOnClickListener(fragment);
                    fragment.shopFlowLayout.addView(tv, fragment.tagLayoutParams);
                    fragment.shopMore.setText("展开全部>>");
                }
            }
        } else {
            // The long layout is shown and the short one hidden before rebuilding, the reverse of
            // the branch above.
            fragment.longShopFlowLayout.setVisibility(View.VISIBLE);
            fragment.shopFlowLayout.setVisibility(View.GONE);
            fragment.longShopFlowLayout.removeAllViews();
            for (int i = 0; i < fragment.tags.length; i++) {
                String tag = fragment.tags[i];
                if (!TextUtils.isEmpty(tag)) {
                    fragment.tagLayoutParams.setMargins(2, 5, 5, 5);
                    TextView tv = (TextView) LayoutInflater.from(fragment.getActivity()).inflate(R.layout.acivity_flowlayout_item_tv, null);
                    fragment.position = tv.getHeight();
                    tv.setText(tag);
                    tv.setTextSize(14);
                    tv.setId(10000);
                    tv.setOnClickListener(fragment);
                    fragment.longShopFlowLayout.addView(tv, fragment.tagLayoutParams);

                    fragment.shopMore.setText("收起展开");
                }
            }
        }
    }
}
