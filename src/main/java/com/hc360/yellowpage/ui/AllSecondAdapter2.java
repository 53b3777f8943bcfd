/*
 * Binds String items into rows of the given layout through QuickAdapter, and keeps the owning
 * AllSecondAty screen so row binding can reach it.
 */
package com.hc360.yellowpage.ui;

import android.content.Context;

class AllSecondAdapter2 extends com.joanzapata.android.QuickAdapter<String> {

    final AllSecondAty aty;

    AllSecondAdapter2(AllSecondAty aty,Context context, int layoutResId) {
        super(context, layoutResId);
        this.aty = aty;
    }

    @Override
    protected void convert(com.joanzapata.android.BaseAdapterHelper helper, String  item) {

    }
}
