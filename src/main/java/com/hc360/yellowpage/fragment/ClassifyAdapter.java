package com.hc360.yellowpage.fragment;

import android.content.Context;

/**
 * String-item adapter holding its owning UserFragment and a layout resource id.
 */
class ClassifyAdapter extends com.b.a.d<String> {

    final UserFragment owner;

    ClassifyAdapter(UserFragment owner, Context context, int layoutResId) {
        super(context, layoutResId);
        this.owner = owner;
    }

    @Override
    protected void a(com.b.a.a helper, String item) {
    }
}
