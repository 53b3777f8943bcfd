/*
 * A list adapter over strings, built from a context and an item layout resource, that keeps a
 * reference to the UserFragment owning it.
 */
package com.hc360.yellowpage.fragment;

import android.content.Context;

class ClassifyAdapter extends com.joanzapata.android.QuickAdapter<String> {

    final UserFragment owner;

    ClassifyAdapter(UserFragment owner, Context context, int layoutResId) {
        super(context, layoutResId);
        this.owner = owner;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, String item) {
    }
}
