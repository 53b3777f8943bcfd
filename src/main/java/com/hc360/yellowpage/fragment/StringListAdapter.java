package com.hc360.yellowpage.fragment;

import android.content.Context;

/**
 * String-item adapter holding its owning ClassesFragment and a layout resource id.
 */
class StringListAdapter extends com.b.a.d<String> {

    final ClassesFragment owner;

    StringListAdapter(ClassesFragment owner, Context context, int layoutResId) {
        super(context, layoutResId);
        this.owner = owner;
    }

    @Override
    protected void a(com.b.a.a helper, String item) {
    }

}
