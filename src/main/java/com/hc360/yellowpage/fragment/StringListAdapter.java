/*
 * A list adapter over strings, built from a context and an item layout resource, that keeps a
 * reference to the ClassesFragment owning it.
 */
package com.hc360.yellowpage.fragment;

import android.content.Context;

class StringListAdapter extends com.joanzapata.android.QuickAdapter<String> {

    final ClassesFragment owner;

    StringListAdapter(ClassesFragment owner, Context context, int layoutResId) {
        super(context, layoutResId);
        this.owner = owner;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, String item) {
    }

}
