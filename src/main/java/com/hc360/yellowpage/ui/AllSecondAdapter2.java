package com.hc360.yellowpage.ui;

import android.content.Context;

/**
 * Keeps the owning AllSecondAty; the context and layout id go to the base class.
 */
class AllSecondAdapter2 extends com.b.a.d<String> {

    final AllSecondAty aty;

    AllSecondAdapter2(AllSecondAty aty,Context context, int layoutResId) {
        super(context, layoutResId);
        this.aty = aty;
    }

    @Override
    protected void a(com.b.a.a helper, String  item) {

    }
}
